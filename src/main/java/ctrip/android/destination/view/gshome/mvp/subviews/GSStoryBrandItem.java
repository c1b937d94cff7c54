/*
 * Builds one card from an XTravelItemInfoModel: it inflates its layout into itself, shows the
 * description, loads the image and colors the first run of digits in the count label orange. The
 * image size comes from screenWidth, which the constructor computes once.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.XTravelItemInfoModel;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.base.component.CtripBaseApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GSStoryBrandItem extends RelativeLayout {
    Context mContext;
    RoundImageView mImg;
    TextView mDesc;
    TextView mInfo;
    private GSDeviceUtil deviceUtil = new GSDeviceUtil(
            CtripBaseApplication.getInstance().getApplicationContext());
    private int screenWidth;

    public GSStoryBrandItem(Context context) {
        super(context);
        mContext = context;
        // The width in pixels left for the image row. For example, on a 1080-pixel screen where
        // dip2pix(30) gives 90, this is 1080 - 90 - 40 = 950.
        screenWidth = deviceUtil.getScreenWidth() - deviceUtil.dip2pix(30) - 40;
        View view = LayoutInflater.from(context).inflate(R.layout.gs_story_brand_item, this);
        mImg = (RoundImageView) view.findViewById(R.id.img);
        mDesc = (TextView) view.findViewById(R.id.desc);
        mInfo = (TextView) view.findViewById(R.id.info);
    }

    public void initialize(final XTravelItemInfoModel item) {
        SpannableStringBuilder infoBuilder = new SpannableStringBuilder();
        infoBuilder.append(item.labelXTravelCount);
        String number = getNumbers(item.labelXTravelCount);
        // getNumbers returns only the first run of digits, so for "3 of 45 trips" the span covers
        // just "3".
        int startIndex = infoBuilder.toString().indexOf(number);
        // With no digits, number is "" and startIndex is 0, which gives a zero-length exclusive
        // span that setSpan rejects; the catch leaves the label uncolored.
        try {
            infoBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9a14")), startIndex,
                    startIndex + number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception ignored) {
        }

        mDesc.setText(item.desc);
        mInfo.setText(infoBuilder);

        ImageLoaderHelper.displayImage(mImg, item.imageUrl);
        // Example: with screenWidth 950, dim is 316.67, so the image is 316 wide and 243 high
        // (316.67 / 1.3, truncated).
        regulateViewSize(mImg, 3, (float) 1.3);
    }

    private void regulateViewSize(View view, float styleValue, float ratio) {
        float dim = (float) screenWidth / styleValue;
        // New params replace the view's existing ones, so rules or margins from the layout
        // resource are not kept.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = (int) dim;
        params.height = (int) (dim / ratio);
        view.setLayoutParams(params);
    }

    private String getNumbers(String content) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        return matcher.find() ? matcher.group(0) : "";
    }

}
