/*
 * Shows a full-screen dialog describing one map place: show inflates the layout, adds it as a
 * fading dialog fragment through showDialog, then fillViews fills it from the entity. fillViews
 * first hides every optional view, then reveals each one only when StringUtil.emptyOrNull finds
 * its data present, choosing the set of views by the place's type: RESTAURANT, SHOPPING, HOTEL or
 * FUNNY. The cover image is the exception and is always shown. Tapping the background or the close
 * button dismisses the dialog 200 ms later on the main thread, and when a phone is present,
 * tapping the phone line opens the dialer.
 */
package ctrip.android.destination.view.map.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.gshome.footprints.ui.GSDialogFragment;
import ctrip.android.destination.view.gshome.footprints.ui.GSViewInDialogFragmentInterface;
import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.foundation.util.StringUtil;

public class GSInfoWindow {


    /**
     * The activity must be a FragmentActivity, or the cast throws ClassCastException.
     */
    public static void show(final Activity activity, final GSMapItemBIZEntity entity) {
        FragmentActivity fa = (FragmentActivity) activity;
        fa.getSupportFragmentManager().beginTransaction();
        View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.layout_gs_infowindow_fragment, null);
        // The layout is inflated with no parent, so showDialog applies the match-parent params
        // itself; fillViews then works on the view directly, whether or not the fragment is
        // attached yet.
        final GSDialogFragment dialogFragment = showDialog(fa,view,true,false,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fillViews(view,entity,fa, dialogFragment);
    }

    private static void fillViews(View layout, final GSMapItemBIZEntity entity , final Activity activity, final GSDialogFragment dialogFragment) {

        RelativeLayout bgLayout = (RelativeLayout) layout.findViewById(R.id.bgLayout);
        ImageView corImg = (ImageView) layout.findViewById(R.id.corImg);
        ImageView closeButton = (ImageView) layout.findViewById(R.id.btn_close);
        TextView cnName = (TextView) layout.findViewById(R.id.CNName);
        TextView enName = (TextView) layout.findViewById(R.id.ENName);
        TextView commentScore = (TextView) layout.findViewById(R.id.comment_score);
        TextView commentPersonsCount = (TextView) layout.findViewById(R.id.comment_persons_count);
        TextView comentPrice = (TextView) layout.findViewById(R.id.coment_price);
        LinearLayout layoutTag = (LinearLayout) layout.findViewById(R.id.layoutTag);
        TextView showPrice = (TextView) layout.findViewById(R.id.showprice);
        TextView showAddr = (TextView) layout.findViewById(R.id.showaddr);
        TextView showTel = (TextView) layout.findViewById(R.id.showtel);
        TextView showTime = (TextView) layout.findViewById(R.id.showtime);
        TextView showDesc = (TextView) layout.findViewById(R.id.showdesc);
        TextView showrecommond = (TextView) layout.findViewById(R.id.showrecommd);
        // The background and the close button each post the dismissal to the main looper 200 ms
        // after the tap, so a second tap within that window posts a second dismiss.
        bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogFragment.dismiss();
                    }
                }, 200);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogFragment.dismiss();
                    }
                }, 200);
            }
        });

        // Every optional view starts hidden, so only the views with data for this place's type
        // show below; corImg is made visible again without a condition.
        corImg.setVisibility(View.GONE);
        cnName.setVisibility(View.GONE);
        enName.setVisibility(View.GONE);
        commentScore.setVisibility(View.GONE);
        commentPersonsCount.setVisibility(View.GONE);
        comentPrice.setVisibility(View.GONE);
        layoutTag.setVisibility(View.GONE);
        showPrice.setVisibility(View.GONE);
        showAddr.setVisibility(View.GONE);
        showTel.setVisibility(View.GONE);
        showTime.setVisibility(View.GONE);
        showDesc.setVisibility(View.GONE);
        showrecommond.setVisibility(View.GONE);

        // With no Chinese name the whole title stays hidden, even when an English name exists.
        if (!StringUtil.emptyOrNull(entity.getItemName())) {
            cnName.setVisibility(View.VISIBLE);
            // The English name is appended directly after the Chinese name, with no separator
            // between them.
            String name = entity.getItemName() + (StringUtil.emptyOrNull(entity.getItemEName()) ? "" : entity.getItemEName());
            SpannableStringBuilder builder = new SpannableStringBuilder(name);
            if (!TextUtils.isEmpty(entity.getItemEName())) {
                // lastIndexOf finds the appended English part so the grey 12dp span covers only
                // it: names "Tower" and "Top" give "TowerTop", with the span running from 5 to 8.
                int stringStart = name.lastIndexOf(entity.getItemEName());
                int stringEnd = name.length();

                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), stringStart, stringEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
                builder.setSpan(sizeSpan, stringStart, stringEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            cnName.setText(builder);
        }

        corImg.setVisibility(View.VISIBLE);
        // The cover image is requested even when the URL is empty; what shows then depends on
        // ImageLoaderHelper.
        ImageLoaderHelper.displaySmallImage(corImg, entity.getCovImgUrl());
        // The dial handler is attached whenever a phone exists, but showTel becomes visible only
        // in the RESTAURANT and SHOPPING branches, so for other types the handler sits on a hidden
        // view.
        if (!StringUtil.emptyOrNull(entity.getPhone())) {
            showTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The platform's dial action: it opens the dialer with the number and needs
                    // no call permission, which the module does not hold.
                    intent.setAction("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + entity.getPhone()));
                    activity.startActivity(intent);
                }
            });
        }

        if (!StringUtil.emptyOrNull(entity.getScore())) {
            commentScore.setVisibility(View.VISIBLE);
            // The score text gets "分" appended, so "4.5" is shown as "4.5分".
            commentScore.setText(entity.getScore() + "分");
        }

        if (!StringUtil.emptyOrNull(entity.getCommentCount())) {
            commentPersonsCount.setVisibility(View.VISIBLE);
            // A count of "120" is shown as "(120条点评)".
            commentPersonsCount.setText("(" + entity.getCommentCount() + "条点评)");
        }


        // Each type check calls equals on the constant, so a null type matches no branch and only
        // the name, image, score and count above are shown.
        if (PoiType.RESTAURANT.equals(entity.getCommonPoiType())) {
            if (!StringUtil.emptyOrNull(entity.getPrice())) {
                comentPrice.setVisibility(View.VISIBLE);
                comentPrice.setText(entity.getPrice());
            }

            if (!StringUtil.emptyOrNull(entity.getFoodLabel())) {
                layoutTag.setVisibility(View.VISIBLE);
                // Labels are split on commas with no trimming, and each piece becomes one tag
                // view: "Spicy, Noodles" gives "Spicy" and " Noodles". Empty pieces between commas
                // still become tags, while split drops trailing empty ones.
                String[] fs = entity.getFoodLabel().split(",");
                for (String f : fs) {
                    TextView textView = new TextView(activity);
                    textView.setText(f);
                    textView.setTextColor(android.graphics.Color.parseColor("#666666"));
                    textView.setBackgroundColor(android.graphics.Color.parseColor("#f0f1f5"));
                    // setTextSize(12) is in scaled pixels, while the padding and the margins below
                    // are raw pixels.
                    textView.setTextSize(12);
                    textView.setPadding(7, 7, 7, 7);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(10, 10, 10, 10);
                    textView.setLayoutParams(layoutParams);
                    // Tags are added to whatever the layout already holds; a fresh layout is
                    // inflated on each show, so tags do not pile up across calls.
                    layoutTag.addView(textView);
                }
            }

            if (!StringUtil.emptyOrNull(entity.getAddress())) {
                showAddr.setVisibility(View.VISIBLE);
                showAddr.setText("地址: " + entity.getAddress());
            }

            if (!StringUtil.emptyOrNull(entity.getPhone())) {
                showTel.setVisibility(View.VISIBLE);
                showTel.setText("电话: " + entity.getPhone());
                // Label and number go into separate font elements that Html.fromHtml turns into
                // styled text; the \n inside the markup counts as HTML whitespace, not as a line
                // break.
                showTel.setText(Html.fromHtml(String.format("<font style=\"font-size:30px;color:#333333\">\n" +
                        "电话: </font><font style=\"font-size:30px;color:#039cdd\">\n" +
                        "%s</font>", entity.getPhone())));
            }

            if (!StringUtil.emptyOrNull(entity.getOpeningTime())) {
                showTime.setVisibility(View.VISIBLE);
                showTime.setText("营业时间: " + entity.getOpeningTime());
            }

            if (!StringUtil.emptyOrNull(entity.getRecommendFoods())) {
                showrecommond.setVisibility(View.VISIBLE);
                showrecommond.setText("推荐菜: " + entity.getRecommendFoods());
            }
        }

        // SHOPPING shows address, phone, opening time and description, but no price or tags.
        if (PoiType.SHOPPING.equals(entity.getCommonPoiType())) {
            if (!StringUtil.emptyOrNull(entity.getAddress())) {
                showAddr.setVisibility(View.VISIBLE);
                showAddr.setText("地址: " + entity.getAddress());
            }

            if (!StringUtil.emptyOrNull(entity.getPhone())) {
                showTel.setVisibility(View.VISIBLE);
                showTel.setText(Html.fromHtml(String.format("<font style=\"font-size:30px;color:#333333\">\n" +
                        "电话: </font><font style=\"font-size:30px;color:#039cdd\">\n" +
                        "%s</font>", entity.getPhone())));
            }

            if (!StringUtil.emptyOrNull(entity.getOpeningTime())) {
                showTime.setVisibility(View.VISIBLE);
                showTime.setText("营业时间: " + entity.getOpeningTime());
            }

            if (!StringUtil.emptyOrNull(entity.getDescription())) {
                showDesc.setVisibility(View.VISIBLE);
                showDesc.setText("简介: " + entity.getDescription());
            }
        }

        // HOTEL puts its price in showPrice rather than the comentPrice used for RESTAURANT, and
        // also shows the address.
        if (PoiType.HOTEL.equals(entity.getCommonPoiType())) {
            if (!StringUtil.emptyOrNull(entity.getPrice())) {
                showPrice.setVisibility(View.VISIBLE);
                showPrice.setText("价格: " + entity.getPrice());
            }

            if (!StringUtil.emptyOrNull(entity.getAddress())) {
                showAddr.setVisibility(View.VISIBLE);
                showAddr.setText("地址: " + entity.getAddress());
            }

        }

        if (PoiType.FUNNY.equals(entity.getCommonPoiType())) {
            if (!StringUtil.emptyOrNull(entity.getPrice())) {
                showPrice.setVisibility(View.VISIBLE);
                showPrice.setText("价格: " + entity.getPrice());
            }

            if (!StringUtil.emptyOrNull(entity.getAddress())) {
                showAddr.setVisibility(View.VISIBLE);
                showAddr.setText("地址: " + entity.getAddress());
            }

            if (!StringUtil.emptyOrNull(entity.getOpeningTime())) {
                showTime.setVisibility(View.VISIBLE);
                // This branch uses a different opening-time label from the RESTAURANT and SHOPPING
                // branches.
                showTime.setText("开放时间: " + entity.getOpeningTime());
            }
        }
    }

    /**
     * Builds a GSDialogFragment around the view, passing isNeedAnimat to setCancleable and
     * cancleable to setSpaceable, then adds it with fade animations and no tag.
     */
    public static GSDialogFragment showDialog(FragmentActivity fa, View view, boolean isNeedAnimat, boolean cancleable, ViewGroup.LayoutParams params) {
        GSDialogFragment dailog = new GSDialogFragment();
        dailog.setCancleable(isNeedAnimat);
        dailog.setSpaceable(cancleable);
        dailog.setCtripContextView(view, R.id.load_layout_dail_btn);
        view.setLayoutParams(params);
        // A view implementing GSViewInDialogFragmentInterface is handed the fragment; other views
        // are left unchanged.
        if (view instanceof GSViewInDialogFragmentInterface)
            ((GSViewInDialogFragmentInterface)view).setBaseDialogFragment(dailog);
        // commitAllowingStateLoss lets the add proceed even after the activity has saved its
        // state, and the commit runs later, so the returned fragment may not be attached yet.
        fa.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.common_fade_in, R.anim.common_fade_out,
                R.anim.common_fade_in, R.anim.common_fade_out).
                add(dailog, null).commitAllowingStateLoss();
        return dailog;

    }
}
