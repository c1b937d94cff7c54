/*
 * Stateless static helpers for travel-note screens: blank-text checks, an image size from a
 * width/height ratio, capped count labels, level icon choice, tag text joining, image loading
 * through DestFileUtil URLs and a background host ping. Helpers that take views change them in
 * place, so they belong on the UI thread; pingHostAsync returns as soon as its thread starts.
 */
package ctrip.android.destination.view.travels.helper;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.JournalTagModel;
import ctrip.android.destination.view.widget.GSImageView;
import ctrip.business.comm.HostPinger;
import ctrip.business.controller.BusinessController;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.DestFileUtil;

import java.util.ArrayList;

public class TrNoteUiHelper {

  /**
   * Returns true only if every argument is null or empty; with no arguments the loop never runs
   * and the result is true.
   */
  public static boolean allEmptyOrNull(String... texts) {
    for (String str : texts) {
      if (!StringUtil.emptyOrNull(str)) {
        return false;
      }
    }
    return true;
  }

    /**
     * Either string being empty or "0" gives three quarters of imageMaxWidth, e.g. 600 → 450.
     * Otherwise the result is width × max ÷ height in integer math, e.g. "400", "300", 600 → 800.
     * Non-numeric strings make Integer.parseInt throw NumberFormatException.
     */
    public static int scaleByRatio(String imageWidthString, String imageHeightString, int imageMaxWidth) {
        return TextUtils.isEmpty(imageWidthString) || TextUtils.isEmpty(imageHeightString) || imageWidthString.equals("0") || imageHeightString.equals("0") ? imageMaxWidth * 3 / 4 : (Integer.parseInt(imageWidthString) * imageMaxWidth) / Integer.parseInt(imageHeightString);
    }

    /**
     * Values above the cap become the cap plus "+", e.g. 1000 → "999+"; the cap itself and
     * negative numbers print unchanged. The three methods below follow the same rule with larger
     * caps.
     */
    public static final String formatCappedTo999(int num) {
        return num > 999 ? "999+" : "" + num;
    }

    public static final String formatCappedTo9999(int num) {
        return num > 9999 ? "9999+" : "" + num;
    }

    public static final String formatCappedTo999999(int num) {
        return num > 999999 ? "999999+" : "" + num;
    }

    public static final String formatCappedTo9999999(int num) {
        return num > 9999999 ? "9999999+" : "" + num;
    }

    public static void setHeightByScreenWidth(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Height is 60% of the first screen-size value minus 24dp in pixels, rounded; e.g. 1080
        // minus 72 px gives 1008 × 0.6 = 604.8 → 605.
        lp.height = Math.round((DeviceInfoUtil.getScreenSize(BusinessController.getApplication().getResources().getDisplayMetrics())[0] - DeviceInfoUtil.getPixelFromDip(24.0f)) * 0.6f);
        view.setLayoutParams(lp);
    }

    public static void setTravelerLevelIcon(ImageView travelerLevelIconImageView, String travelerLevelIdString) {
        if (TextUtils.isEmpty(travelerLevelIdString)) {
            travelerLevelIconImageView.setVisibility(View.GONE);
            return;
        }
        travelerLevelIconImageView.setVisibility(View.VISIBLE);

        // Only the last three characters pick the icon, e.g. a string ending "Lv2" selects level
        // 2, and any other suffix hides the view. A string shorter than three characters makes
        // substring throw StringIndexOutOfBoundsException.
        String levelString = travelerLevelIdString.substring(travelerLevelIdString.length() - 3, travelerLevelIdString.length());
        if (levelString.equals("Lv1")) {
            travelerLevelIconImageView.setImageResource(R.drawable.gs_traveler_lv1);
        } else if (levelString.equals("Lv2")) {
            travelerLevelIconImageView.setImageResource(R.drawable.gs_traveler_lv2);
        } else if (levelString.equals("Lv3")) {
            travelerLevelIconImageView.setImageResource(R.drawable.gs_traveler_lv3);
        } else {
            travelerLevelIconImageView.setVisibility(View.GONE);
        }
    }

    public static void pingHostAsync(final String host, final HostPinger.HostPingFinishedListener hostPingFinishedListener) {
        // Each call starts a new thread running a PingTask, so concurrent calls are neither pooled
        // nor serialized.
        new Thread(new PingTask(hostPingFinishedListener, host)).start();
    }

    public static SpannableStringBuilder buildTagText(ArrayList<JournalTagModel> tagList, boolean needPrefix) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (needPrefix) {
            spannableStringBuilder.append("玩法：");
        }
        // Names are joined with a separator placed only between items, e.g. three tags give
        // "a、b、c"; an empty list yields only the optional prefix, or nothing.
        for (int i = 0; i < tagList.size(); i++) {
            spannableStringBuilder.append(tagList.get(i).tagName);
            if (i != tagList.size() - 1) {
                spannableStringBuilder.append("、");
            }
        }
        return spannableStringBuilder;
    }

    public static void loadGsImage(String imagePath, GSImageView gsImageView) {
        gsImageView.displayLargeImageWithProgress(DestFileUtil.getImgUrl(imagePath));
    }

  public static void loadGsImageSecondary(String imagePath, GSImageView gsImageView) {
    gsImageView.displaySmallImageWithProgress(DestFileUtil.getImgUrl(imagePath));
  }


}
