/*
 * Renders the rows of the travel-note list. Each row shows a cover image, publish time, author
 * name, avatar, level icon and title, plus picture, comment and view counts and a label badge.
 * getView recycles rows through a TrNoteListViewHolder stored as the view tag. Because of that,
 * every bind must set each widget's state explicitly, or a recycled row keeps the previous item's
 * values.
 */
package ctrip.android.destination.view.travels;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.DistrictJournalItemModel;
import ctrip.android.destination.sender.destination.help.ImageHelper;
import ctrip.android.destination.view.common.CompatArrayAdapter;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.travels.cenum.IteLabel;
import ctrip.android.destination.view.travels.helper.TrNoteUiHelper;
import ctrip.android.destination.view.travels.my.TrNoteListViewHolder;
import ctrip.android.destination.view.util.GSDateUtil;
import ctrip.base.logical.component.widget.CtripCircleImageView;
import ctrip.foundation.util.StringUtil;

public class TrNoteListAdapter extends CompatArrayAdapter<DistrictJournalItemModel> {

    private LayoutInflater inflater;

    public TrNoteListAdapter(Context context) {
        // getView inflates its own row layout, so the resource id passed up here plays no part in
        // building rows.
        super(context, 0);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrNoteListViewHolder holder;
        //视图复用
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dest_gs_ite_item, null);
            holder = new TrNoteListViewHolder(convertView);
            convertView.setTag(holder);

            // Cover height is set once, when the row is inflated, and recycled rows keep the
            // height set here.
            TrNoteUiHelper.setHeightByScreenWidth(holder.coverFrame);

        } else {
            holder = (TrNoteListViewHolder) convertView.getTag();
        }

        final DistrictJournalItemModel item = getItem(position);
        // An empty cover URL shows the bundled default cover, cropped to fill. A real URL is
        // stretched to the frame with FIT_XY, and coverProgress is passed to the loader.
        if (TextUtils.isEmpty(item.coverImageUrl)) {
            holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageHelper.setDefaultImage(parent.getContext(), holder.coverImage, R.drawable.dest_gs_travels_default_cover);
        } else {
            holder.coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoaderHelper.displayLargeImage(holder.coverImage, item.coverImageUrl, holder.coverProgress);
        }

        //发表日期
        String time = GSDateUtil.normalizeDateWithPattern(item.publishTime, "yyyyMMddHHmmss");
        // formatDateString turns the value normalized against yyyyMMddHHmmss into the string shown
        // on the row.
        time = GSDateUtil.formatDateString(time);
        holder.createTime.setText(time);

        holder.travelerName.setText(item.authorName);
        holder.picNumber.setText(String.valueOf(item.picCount));
        // Each counter is hidden when it is zero and shown otherwise, so a recycled row never
        // keeps a counter from an earlier item.
        holder.picNumberView.setVisibility(item.picCount == 0 ? View.GONE : View.VISIBLE);
        holder.commentsCount.setText(String.valueOf(item.commentCount));
        holder.commentNumberView.setVisibility(item.commentCount == 0 ? View.GONE : View.VISIBLE);
        holder.looksCount.setText(String.valueOf(item.lookCount));
        holder.lookView.setVisibility(item.lookCount == 0 ? View.GONE : View.VISIBLE);
        //游客级别icon
        TrNoteUiHelper.setTravelerLevelIcon(holder.travelerLevel, item.authorLevel);

        //作者头像
        loadAuthorAvatar(holder.headIcon, item);
        //标题
        holder.title.setText(item.journalTitle);
        // The label code maps to an IteLabel; an unknown code gives null, and the badge becomes
        // INVISIBLE but keeps its space in the layout.
        IteLabel iteLabel = IteLabel.getIteLabelByType(item.label);

        if (iteLabel == null) {
            holder.labelIcon.setVisibility(View.INVISIBLE);
        } else {
            switch (iteLabel) {
                case PRACTICAL:
                    holder.labelIcon.setBackgroundResource(R.drawable.gs_travel_note_lab_practical);
                    holder.labelIcon.setText(convertView.getResources().getString(R.string.destination_itinerary_practical));
                    holder.labelIcon.setVisibility(View.VISIBLE);
                    break;
                case CLASSIC:
                    holder.labelIcon.setBackgroundResource(R.drawable.gs_travel_note_lab_archives);
                    holder.labelIcon.setText(convertView.getResources().getString(R.string.destination_itinerary_archives));
                    holder.labelIcon.setVisibility(View.VISIBLE);
                    break;
                case BEAUTIFUL_PIC:
                    holder.labelIcon.setBackgroundResource(R.drawable.gs_travel_note_lab_beautiful);
                    holder.labelIcon.setText(convertView.getResources().getString(R.string.destination_itinerary_beautiful));
                    holder.labelIcon.setVisibility(View.VISIBLE);
                    break;
                case HIGH_QUALITY:
                    holder.labelIcon.setBackgroundResource(R.drawable.gs_travel_note_lab_essence);
                    holder.labelIcon.setText(convertView.getResources().getString(R.string.destination_itinerary_essence));
                    holder.labelIcon.setVisibility(View.VISIBLE);
                    break;
                case NEED_MODIFY:
                    // Only this label uses a plain color background instead of a drawable.
                    holder.labelIcon.setBackgroundColor(convertView.getResources().getColor(R.color.itinery_bottom_lab_needmodify));
                    holder.labelIcon.setText(convertView.getResources().getString(R.string.destination_itinerary_needmodify));
                    holder.labelIcon.setVisibility(View.VISIBLE);
                    break;
                case RECOMMAND:
                    // RECOMMAND removes the badge with GONE, so it takes no space, unlike the
                    // INVISIBLE used for unknown labels.
                    holder.labelIcon.setVisibility(View.GONE);
                    break;
                default:
                    holder.labelIcon.setVisibility(View.INVISIBLE);
                    break;
            }
        }
        return convertView;
    }

    /**
     * 加载作者头像，无头像时隐藏
     */
    private void loadAuthorAvatar(CtripCircleImageView imageView, DistrictJournalItemModel item) {

        // A null or empty avatar URL hides the image view entirely. Otherwise the image is loaded
        // without disk caching and decoded as ARGB_8888, with one placeholder resource used for
        // both an empty URI and a failed load. Visibility is set in both branches because the view
        // may come from a recycled row.
        if (StringUtil.emptyOrNull(item.authorAvatar)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            DisplayImageOptions.Builder imageOptionBuilder = new DisplayImageOptions.Builder();
            imageOptionBuilder.cacheOnDisc(false);
            imageOptionBuilder.bitmapConfig(Bitmap.Config.ARGB_8888);
            imageOptionBuilder.showImageForEmptyUri(2130838871);
            imageOptionBuilder.showImageOnFail(2130838871);
            DisplayImageOptions options = imageOptionBuilder.build();
            ImageLoaderHelper.displayImage(item.authorAvatar, imageView, options, null);
        }
    }
}
