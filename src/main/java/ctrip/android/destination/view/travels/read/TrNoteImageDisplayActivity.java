/*
 * Shows a list of note pictures in a ViewPager. start puts the list and a start index into the
 * intent, onCreate reads them back, and each page change calls showPage, which updates the
 * "n/total" counter and the text panel. Picture addresses come from getDisplayImageUrl, which
 * follows the reading quality saved in shared preferences. The pager adapter and a layout listener
 * on the text view are both given this activity, and showInfoLayout and hideInfoLayout toggle the
 * info panel.
 */
package ctrip.android.destination.view.travels.read;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.JournalNodeModel;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.travels.cenum.TravelsReadingType;
import ctrip.android.destination.view.travels.helper.TrNoteSharedPreferencesHelper;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.DestFileUtil;

import java.util.ArrayList;

/**
 * A note's pictures full screen, one a page, starting at the tapped one, with the page number and
 * the picture's text; a tap on a picture shows or hides them.
 */
public class TrNoteImageDisplayActivity extends GSBaseActivity {

    private static final String KEY_INDEX = "KEY_INDEX";
    private static final String KEY_IMAGES = "KEY_IMAGES";

    /**
     * Empty by default, so if the intent carries no list, imageCount is 0 and showPage ignores
     * every position.
     */
    ArrayList<JournalNodeModel> imageList = new ArrayList<>();
    int imageCount;
    View infoLayout;
    View descriptionLayout;
    TextView descriptionTextView;
    private TextView indexText;

    /**
     * Opens nothing for a missing or empty list; a negative index is raised to 0 here, and an
     * index past the end is lowered in onCreate.
     */
    public static void start(Activity activity, int index, ArrayList<JournalNodeModel> images) {
        if (Checker.needBreak(activity) || images == null || images.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, TrNoteImageDisplayActivity.class);
        intent.putExtra(KEY_INDEX, Math.max(index, 0));
        // The list travels as a Serializable extra, so its node models must be serializable.
        intent.putExtra(KEY_IMAGES, images);
        activity.startActivity(intent);
    }

    /** The picture's address: its common-quality one when the reader chose common quality and the note has one, else its full one. */
    static String getDisplayImageUrl(TrNoteImageDisplayActivity activity, JournalNodeModel model) {
        // mediaElementModel must be non-null for every picture passed in.
        String url = model.mediaElementModel.url;
        // Example: common-quality reading with a non-empty lowQualityUrl gives that address; any
        // other setting, or an empty lowQualityUrl, keeps url.
        if (TrNoteSharedPreferencesHelper.getReadingType() == TravelsReadingType.READING_TYPE_COMMON_PIC.type
                && !StringUtil.emptyOrNull(model.mediaElementModel.lowQualityUrl)) {
            url = model.mediaElementModel.lowQualityUrl;
        }
        // Whichever address was chosen goes through DestFileUtil.getImgUrl before being returned.
        return DestFileUtil.getImgUrl(url);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "travelnotes_detail_photo";
        setContentView(R.layout.dest_gs_itinerary_image_display);
        ArrayList<JournalNodeModel> images = (ArrayList<JournalNodeModel>) getIntent().getSerializableExtra(KEY_IMAGES);
        // A missing list leaves the empty default in place.
        if (images != null) {
            imageList = images;
        }
        imageCount = imageList.size();
        infoLayout = findViewById(R.id.info_layout);
        descriptionLayout = findViewById(R.id.description_layout);
        descriptionTextView = (TextView) findViewById(R.id.description_text);
        indexText = (TextView) findViewById(R.id.image_index);
        descriptionTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ImageLayoutListener(this));

        ViewPager pager = (ViewPager) findViewById(R.id.image_pager);
        pager.setAdapter(new TrNoteImagePagerAdapter(this));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // Clamped to the last page, with 0 as the bound for an empty list; example: index 7 with 5
        // pictures gives 4.
        int index = Math.min(getIntent().getIntExtra(KEY_INDEX, 0), Math.max(imageCount - 1, 0));
        // No animation, so the pager opens straight on the chosen picture.
        pager.setCurrentItem(index, false);
        // Called directly because the page listener does not fire when the pager is already on the
        // chosen page, as it is for index 0.
        showPage(index);
    }

    private void showPage(int position) {
        if (position < 0 || position >= imageCount) {
            return;
        }
        // 1-based for display: position 0 of 5 shows "1/5".
        indexText.setText((position + 1) + "/" + imageCount);
        String text = imageList.get(position).textElement;
        descriptionTextView.setText(text);
        // The text panel is hidden for a picture without text.
        descriptionLayout.setVisibility(StringUtil.emptyOrNull(text) ? View.GONE : View.VISIBLE);
    }

    void showInfoLayout() {
        infoLayout.setVisibility(View.VISIBLE);
    }

    void hideInfoLayout() {
        infoLayout.setVisibility(View.GONE);
    }
}
