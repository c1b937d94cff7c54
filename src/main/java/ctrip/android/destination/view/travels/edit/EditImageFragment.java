/*
 * Lets the user edit one photo of a travel note: view it, change its place or date, set it as the
 * note's cover, or delete it. The constructor clones the incoming model, so pickers write into
 * editModel while originalModel keeps the values the photo had. initView fills the views from
 * editModel and sends each tappable view to one shared click listener. On back, commitChanges
 * swaps the original node for the edited copy in the edit page's node list. Cover and delete
 * notify the callback with true, while a changed date or place notifies it with false.
 */
package ctrip.android.destination.view.travels.edit;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.SimpleImageLoadingListener;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.sender.destination.help.DateHelper;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.travels.cenum.SpotTypeEnum;
import ctrip.android.destination.view.travels.helper.ItineraryNodeHelper;
import ctrip.android.destination.view.travels.model.ItineraryImageViewModel;
import ctrip.android.destination.view.travels.model.ItineraryLocationViewModel;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.DestFileUtil;
import ctrip.sender.destination.help.FileUtil;
import ctrip.sender.destination.help.PathUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 *
 * 旅行游记照片编辑页面
 *
 */

@SuppressLint("ValidFragment")
public class EditImageFragment extends GSBaseFragment {
    ItineraryImageViewModel originalModel; // 初始照片model
    /**
     * originalModel is the key for finding the photo's node in nodeList when committing or
     * deleting, so it must keep the values the photo had on entry.
     */
    ItineraryImageViewModel editModel; // 包含编辑新修改的照片model
    private ImageView imageView;
    TextView spotNameView;
    TextView dateView;
    RelativeLayout poiLayout;
    FrameLayout addPoiLayout;
    ImageView sightBarArrow;
    View deleteButton;
    /**
     * Optional; every call site checks it for null, so with no callback edits still reach the node
     * list but no one is notified.
     */
    ImageEditCallback callback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one passed when the cover preview is started, and the cover
        // is set only when the preview returns RESULT_OK; a cancelled preview leaves the cover as
        // it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            setAsCover();
        }
    }

    public void setCallback(ImageEditCallback callback) {
        this.callback = callback;
    }

    /**
     * The photo arrives as a constructor argument instead of an arguments bundle, which is why
     * lint's fragment-constructor check is suppressed on the class.
     */
    public EditImageFragment(ItineraryImageViewModel model) {
        this.originalModel = model;
        try { // clone to keep new model
            // The clone gives editModel its own identity, so commitChanges can compare the edited
            // date and poiId against the original.
            this.editModel = (ItineraryImageViewModel) originalModel.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View initView(View arg0, ViewGroup arg1, Bundle arg2) {
        PageCode = "travelnotes_photo";
        View root = layoutInflater().inflate(R.layout.dest_gs_itinerary_edit_image, null);
        root.findViewById(R.id.image_date_rt).setOnClickListener(clickListener);
        root.findViewById(R.id.it_edit_del).setOnClickListener(clickListener);
        root.findViewById(R.id.set_face).setOnClickListener(clickListener);
        deleteButton = root.findViewById(R.id.it_edit_del);
        addPoiLayout = (FrameLayout) root.findViewById(R.id.add_new_poi);
        sightBarArrow = (ImageView) root.findViewById(R.id.sight_bar_arrow);
        poiLayout = (RelativeLayout) root.findViewById(R.id.image_poi_rt);

        if (editModel.mediaElementModel.id < 0) { //图像处理失败,显示失败提示
            root.findViewById(R.id.lt_img_fail_lt).setVisibility(View.VISIBLE);
        }

        spotNameView = (TextView) root.findViewById(R.id.it_edit_spot_tv);
        dateView = (TextView) root.findViewById(R.id.it_edit_date_tv);
        dateView.setText(DateHelper.formatTimestampAsDate(editModel.date));
        if (editModel.locationElementModel.poiType == SpotTypeEnum.UNKNOWN.type) // 无类型的poi使用UNKNOWN的名称
        {
            editModel.locationElementModel.poiName = SpotTypeEnum.UNKNOWN.name;
        }
        // With no known place, only the add prompt is clickable and the place row gets no listener
        // until a place is picked in openPoiSearch; otherwise the name is shown after two spaces
        // and the row itself opens the search.
        if (editModel.locationElementModel.poiType == SpotTypeEnum.UNKNOWN.type) {
            addPoiLayout.setVisibility(View.VISIBLE);
            addPoiLayout.setOnClickListener(clickListener);
            sightBarArrow.setVisibility(View.INVISIBLE);
        } else {
            sightBarArrow.setVisibility(View.VISIBLE);
            addPoiLayout.setVisibility(View.INVISIBLE);
            spotNameView.setText("  " + editModel.locationElementModel.poiName);
            poiLayout.setOnClickListener(clickListener);
        }
        deleteButton.setOnClickListener(clickListener);

        imageView = (ImageView) root.findViewById(R.id.image_iv);
        loadImage(imageView, editModel.mediaElementModel.url);
        return root;
    }

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The add prompt and an existing place row open the same search; when offline a dialog
            // is shown and nothing is traced.
            if (id == R.id.add_new_poi || id == R.id.image_poi_rt) {
                if (!NetworkStateUtil.checkNetworkState()) {
                    DialogHelper.showNoNetwork(getActivity());
                    return;
                }
                TraceUtil.logAction("c_photo_addplace");
                TraceUtil.logTrace("GS11402", "目的地|游记|编辑图片|添加地点");
                openPoiSearch();
            } else if (id == R.id.image_date_rt) {
                TraceUtil.logAction("c_photo_adddate");
                TraceUtil.logTrace("GS11403", "目的地|游记|编辑图片|添加时间");
                showDatePicker();
            } else if (id == R.id.it_edit_del) {
                TraceUtil.logAction("c_photo_delete");
                TraceUtil.logTrace("GS11404", "目的地|游记|编辑图片|删除");
                showDeleteConfirm();
            } else if (id == R.id.set_face) {
                TraceUtil.logAction("c_photo_frontcover");
                TraceUtil.logTrace("GS11401", "目的地|游记|编辑图片|设为封面");
                // Takes the note title from the edit page's static view model; the preview result
                // comes back to onActivityResult with request code 1.
                Bundle b = CoverPreViewFragment.buildArguments(TrNoteEditFragment.editViewModel.title, editModel);
                GSGenericFragmentActivity.startFragmentForResult(EditImageFragment.this, 1, CoverPreViewFragment.class, b);
            }

        }
    };

    @Override
    public boolean onBack() {
        // commitChanges is called only from here in this class, so edits reach the node list when
        // the user goes back.
        commitChanges();
        return false;
    }

    // 提交编辑修改到游记编辑页
    private void commitChanges() {
        // The edited copy replaces the original node first, then cleanNodes runs over the updated
        // list.
        ItineraryNodeHelper.replaceImageNode(TrNoteEditFragment.getInstance().nodeList, originalModel, editModel);
        ItineraryNodeHelper.cleanNodes(TrNoteEditFragment.getInstance().nodeList);
        // Uses equals on originalModel.date, so it must not be null; picking the same day again
        // rebuilds an equal yyyyMMdd000000 string and fires no callback.
        if (!originalModel.date.equals(editModel.date)
                || originalModel.locationElementModel.poiId != editModel.locationElementModel.poiId) { // 如果日期或者poi有变动,则回调
            if (callback != null) // 回调图片改变的回调
            {
                callback.onImageEdited(editModel, false);
            }
        }
    }


    private void loadImage(ImageView imgvView, String url) {

        // The URL passes through DestFileUtil.getImgUrl first; started and cancelled loads show
        // the loading drawable stretched, failures show the empty drawable, and success shows the
        // bitmap centred.
        ImageLoaderHelper.displayImage(DestFileUtil.getImgUrl(url), imgvView,
                AsyncImageLoaderHelper.getCtripDisplayLargeImageOption(),
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        ImageView imgView = (ImageView) view;
                        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imgView.setImageResource(R.drawable.destination_travels_list_item_image_loading);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        ImageView imgView = (ImageView) view;
                        // A completed load with an empty URI shows the edit-page drawable instead
                        // of the bitmap.
                        if (StringUtil.emptyOrNull(imageUri)) {
                            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                            imgView.setImageResource(R.drawable.destination_travels_editpage_image);
                        } else {
                            imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            imgView.setImageBitmap(loadedImage);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        ImageView imgView = (ImageView) view;
                        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imgView.setImageResource(R.drawable.destination_travels_popular_empty_hdpi);
                    }

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        ImageView imgView = (ImageView) view;
                        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imgView.setImageResource(R.drawable.destination_travels_list_item_image_loading);
                    }
                });
    }

    // 设置为封面
    private void setAsCover() {
        Toast.makeText(getActivity(), "游记封面已设定", Toast.LENGTH_SHORT).show();
        // The cover id stays "0" unless the media id is positive; for example id 57 gives "57",
        // while 0 or a negative id marking failed processing gives "0".
        TrNoteEditFragment.getInstance().coverImg = editModel.mediaElementModel.url;
        TrNoteEditFragment.getInstance().coverImgId = "0";
        if (editModel.mediaElementModel.id > 0) {
            TrNoteEditFragment.getInstance().coverImgId = editModel.mediaElementModel.id + "";
        }
        if (callback != null) // 回调封面设置的回调
        {
            callback.onImageEdited(editModel, true);
        }
    }

    void openPoiSearch() {
        String districtId = "";
        String mapInfo = "";
        // The regex "[|]" splits on a literal pipe; only exactly two parts are used, so "12|abc"
        // gives district "12" and map info "abc", while "12", "12|" (the trailing empty part is
        // dropped) or "a|b|c" leave both empty.
        if (!StringUtil.emptyOrNull(editModel.mediaElementModel.attachAttribute)) {
            String[] splits = editModel.mediaElementModel.attachAttribute.split("[|]");
            if (splits != null && splits.length == 2) {
                districtId = splits[0];
                mapInfo = splits[1];
            }
        }

        SpotSearchFragment spotSearchFragment = new SpotSearchFragment(
                hasPoi() ? SpotSearchFragment.SpotSearchType.MODIFY : SpotSearchFragment.SpotSearchType.NEW, districtId, mapInfo) {

            @Override
            public void onLocationSelected(LocationItemModel model) {
                // The count is read once and popped count minus one times, leaving the bottom
                // entry; with 3 entries, 2 pops are made.
                int fragmentCount = getFragmentManager().getBackStackEntryCount();
                if (fragmentCount > 1) {
                    for (int i = 1; i < fragmentCount; i++) {
                        getFragmentManager().popBackStack();
                    }
                }
                // A null selection only closes the search and leaves the place unchanged.
                if (model != null) {
                    spotNameView.setText(model.poiName);
                    editModel.locationElementModel = ItineraryLocationViewModel.fromLocationItemModel(model);
                    // The new location takes the photo's date so the two stay in step.
                    editModel.locationElementModel.date = editModel.date;
                    sightBarArrow.setVisibility(View.VISIBLE);
                    addPoiLayout.setVisibility(View.INVISIBLE);
                    poiLayout.setOnClickListener(clickListener);
                }
            }
        };
        CtripFragmentExchangeController.addFragment(getFragmentManager(), spotSearchFragment, spotSearchFragment.getClass().getName());
    }

    private boolean hasPoi() {
        // A null location or a type of zero or below counts as no place.
        return editModel.locationElementModel != null && editModel.locationElementModel.poiType > 0;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    void showDatePicker() {
        Calendar c = Calendar.getInstance();
        // Reads the shown text as yyyy.MM.dd, the format onDateSet writes; if parsing fails the
        // calendar keeps the current time.
        if (!StringUtil.emptyOrNull(dateView.getText().toString())) {
            DateFormat df = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            try {
                c.setTime(df.parse(dateView.getText().toString().trim().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else
            c.setTime(new Date());
        int theme = 3; // THEME_HOLO_LIGHT
        // Below API 11 an app resource id is used as the theme instead of the platform holo
        // constant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            theme = 2131165206; // API 11 之前使用应用自带的主题
        }

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), theme,
                new DatePickerDialog.OnDateSetListener() {
                    // Per dialog instance, only the first onDateSet call takes effect; any later
                    // call is ignored.
                    boolean dateSet = false;

                    @Override
                    public void onDateSet(DatePicker arg0, int year, int monthOfYear,
                                          int dayOfMonth) {

                        if (!dateSet) {
                            String month = "";
                            String day = "";
                            // monthOfYear is zero-based, so 1 is added before zero-padding; month
                            // index 2 and day 5 become "03" and "05".
                            if (monthOfYear + 1 < 10) {
                                month = "0" + (monthOfYear + 1);
                            } else {
                                month = (monthOfYear + 1) + "";
                            }

                            if (dayOfMonth < 10) {
                                day = "0" + dayOfMonth;
                            } else {
                                day = dayOfMonth + "";
                            }
                            // The same choice gives year.03.05 on screen and year0305000000 in the
                            // model.
                            dateView.setText(year + "." + month + "." + day);
                            // The stored form is yyyyMMdd plus six zeros for the time, written to
                            // both the photo and its location.
                            editModel.date = year + month + day + "000000";
                            editModel.locationElementModel.date = year + month + day + "000000";
                            dateSet = true;
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle("选择游玩日期");

        dialog.show();
    }

    /**
     * The cancel button has no listener, so cancelling changes nothing.
     */
    void showDeleteConfirm() {
        DialogHelper.showDialog(getActivity(), "您记录的文字也会同时被删除 您确定要删除这张照片吗？", "确定", "取消",
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Order: the node is removed, the list is cleaned, this screen is closed,
                        // and only then is the callback told, with true as for a cover change.
                        deleteImage();
                        ItineraryNodeHelper.cleanNodes(TrNoteEditFragment.getInstance().nodeList);
                        removeTopFragment();
                        if (callback != null) // 删除后回调修改
                        {
                            callback.onImageEdited(editModel, true);
                        }
                    }
                }, null);
    }

    // 删除图片
    final void deleteImage() {
        // The node is removed before any file work, so a failing file step still leaves the photo
        // out of the note.
        ItineraryNodeHelper.removeNode(TrNoteEditFragment.getInstance().nodeList, originalModel);
        String localPath = PathUtil.getLocalImagePath(editModel.mediaElementModel.url);
        try {
            // Only photos with a local path touch the cover or the disk; the photo and cover paths
            // are compared case-insensitively, and on a match the cover URL is cleared before the
            // file is deleted.
            if (!StringUtil.emptyOrNull(localPath)) {
                // 若图片被设置为封面
                if (PathUtil.getImagePath(editModel.mediaElementModel.url).equalsIgnoreCase(
                        PathUtil.getImagePath(TrNoteEditFragment.getInstance().coverImg))) {

                    TrNoteEditFragment.getInstance().coverImg = ""; // 清空封面url
                }
                FileUtil.delFile(localPath);
            }
        } catch (Exception e) {
            // Any exception from the path or file steps is printed and swallowed, so the confirm
            // handler still goes on to clean the list and close the screen.
            e.printStackTrace();
        }
    }


}
