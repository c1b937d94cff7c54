/*
 * Lets the user pick photos and adds them to the travel-note being edited as image nodes, then
 * closes the screen with a result. Tapping the title button builds image models and shows a
 * progress dialog. On a worker HandlerThread, addPics scales a local copy of each image and
 * reports percent progress to the UI through the handler field. It then sends the pictures'
 * coordinates to the server to look up places. Every outcome, including cancel, failure, no
 * network and no coordinates, ends in finishAddingPics, which updates the shared node list, stops
 * the worker thread and finishes the activity.
 */
package ctrip.android.destination.view.travels.edit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictPictruePoiListSearchResponse;
import ctrip.android.destination.business.districtEx.model.DistrictLngLatItemModel;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.business.districtEx.model.MediaItemModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.help.ImageHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.common.ProgressDialogFragment;
import ctrip.android.destination.view.common.pic.chooser.DestMultiPicChoiceFragment;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.GalleryHelper;
import ctrip.android.destination.view.travels.cenum.SpotTypeEnum;
import ctrip.android.destination.view.travels.helper.ItineraryNodeHelper;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.travels.model.ItineraryImageViewModel;
import ctrip.android.destination.view.travels.model.ItineraryLocationViewModel;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.view.CtripBaseDialogFragment;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.PathUtil;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public abstract class PicListFragment extends DestMultiPicChoiceFragment {
    ProgressDialogFragment progressDialog;
    CtripBaseDialogFragment loadingDialog;
    int maxPicCount = 50;
    boolean cancelled = false;
    /**
     * Bound to the looper of the thread that constructs the fragment; msg.what carries a percent
     * from 0 to 100. It dereferences progressDialog, so messages must only be sent after
     * onButtonClick has created the dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.setProgress(msg.what);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reset on each view creation so a cancel from an earlier run cannot silence the server
        // callbacks of a new one.
        cancelled = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setupTitle(CtripTitleView titleView) {
        titleView.setOnTitleClickListener(new CtripTitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onLogoClick(View view) {
                TraceUtil.logLegacy("GS11201", "目的地|游记|加图片|取消");
            }

            @Override
            public void onButtonClick(View view) {
                // An empty selection does nothing: no dialog, no result.
                if (selectedImages.size() != 0) {
                    final ArrayList<ItineraryImageViewModel> pics = ItineraryNodeHelper.buildImageModels(selectedImages);
                    // maxPicCount is also reported to the chooser through getMaxCount; this check
                    // runs on the built models before any work starts.
                    if (pics.size() <= maxPicCount) {
                        progressDialog = new ProgressDialogFragment() {
                            @Override
                            public void initViews(View rootView) {
                                // Turns the dialog's cancel button into a plain text label, since
                                // setCancelable(false) below makes the dialog non-dismissable
                                // anyway.
                                cancelButton.setBackgroundResource(0);
                                cancelButton.setTextSize(22);
                                cancelButton.setText("读取图片中…...");
                                progressView.setTextColor(Color.WHITE);
                            }

                            @Override
                            public void initData() {
                                setStyle(2, 2131165282);
                            }
                        };
                        progressDialog.setCancelable(false);
                        progressDialog.show(getActivity().getSupportFragmentManager(), "addImg");
                        progressDialog.setProgress(0);
                        addPics(pics);
                    } else {
                        Toast.makeText(getActivity(), getLimitMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public int getMaxCount() {
        return maxPicCount;
    }

    /**
     * Heavy work runs on a fresh HandlerThread per call. The thread is passed along so
     * finishAddingPics can quit its looper; each exit path must reach that call or the thread
     * keeps running.
     */
    private void addPics(final ArrayList<ItineraryImageViewModel> pics) {
        final HandlerThread thread = new HandlerThread("pic");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Frees cached bitmaps before decoding and scaling every selected image.
                ImageLoader.getInstance().clearMemoryCache();
                System.gc();
                // Must run before the coordinate scan: it removes pictures that failed to copy, so
                // the indexes stored below refer to the shortened list.
                cacheLocalImages(pics);
                final ArrayList<Integer> indexList = new ArrayList<>();
                final ArrayList<DistrictLngLatItemModel> request = new ArrayList<>();
                request.clear();
                String longitude = "";
                // indexList and request are parallel: request entry j belongs to
                // pics.get(indexList.get(j)). For example, if only pictures 0 and 2 carry
                // coordinates, indexList is [0, 2] and request holds their two coordinate pairs.
                for (int i = 0; i < pics.size(); i++) {
                    MediaItemModel mediaElementModel = pics.get(i).mediaElementModel;
                    if (mediaElementModel == null) {
                        continue;
                    }
                    // attachAttribute holds "latitude|longitude"
                    String latitude = null;
                    if (!StringUtil.emptyOrNull(mediaElementModel.attachAttribute)) {
                        String s = mediaElementModel.attachAttribute;
                        // The pattern is a regex character class, so it splits on a literal pipe:
                        // "12.3|45.6" gives ["12.3", "45.6"]. Any other number of parts leaves
                        // latitude null and the picture is skipped.
                        String[] split = s.split("[|]");
                        if (split != null && split.length == 2) {
                            latitude = split[0];
                            longitude = split[1];
                        }
                    }
                    if (!StringUtil.emptyOrNull(latitude, longitude)) {
                        indexList.add(Integer.valueOf(i));
                        DistrictLngLatItemModel districtLngLatItemModel = new DistrictLngLatItemModel();
                        districtLngLatItemModel.latitude = latitude;
                        districtLngLatItemModel.longitude = longitude;
                        request.add(districtLngLatItemModel);
                    }
                }
                // With nothing to look up, or no network, the pictures are added without locations
                // and no loading dialog is shown.
                if (request.isEmpty() || !NetworkStateUtil.checkNetworkState()) {
                    finishAddingPics(pics, thread);
                    return;
                }
                loadingDialog = new CtripBaseDialogFragment() {
                    @Override
                    public View onCreateView(LayoutInflater inflater,
                                             ViewGroup container, Bundle savedInstanceState) {
                        final View rootView = getLayoutInflater(null).inflate(R.layout.dest_gs_itinerary_load_pic_layout, null);
                        if (rootView != null) {
                            View view = rootView.findViewById(R.id.cancelBtn);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Marks the run as cancelled so the server callbacks return
                                    // early. Without this flag, finishAddingPics would run a
                                    // second time after this direct call.
                                    cancelled = true;
                                    TraceUtil.logLegacy("GS11202", "目的地|游记|加图片|整理照片-取消");
                                    finishAddingPics(pics, thread);
                                }
                            });
                        }
                        return rootView;
                    }
                };
                loadingDialog.setCancleable(false);
                // Only one dialog shows at a time: the copy progress dialog gives way to the
                // location loading dialog.
                if (progressDialog.isVisible()) {
                    progressDialog.dismissAllowingStateLoss();
                }
                loadingDialog.show(
                        getActivity().getSupportFragmentManager(), "loading");
                DestinationSender.getDistrictJournalSender()
                        .searchDistrictPictruePoiList(new ResponseCallback() {
                            @Override
                            public void onSuccess(Object t) {
                                DistrictPictruePoiListSearchResponse response = (DistrictPictruePoiListSearchResponse) t;
                                handleSearchResult(response);
                            }

                            public void handleSearchResult(DistrictPictruePoiListSearchResponse response) {
                                // Returns early when Checker.needBreak reports true for this
                                // fragment or the user cancelled; in the cancel case
                                // finishAddingPics has already run.
                                if (Checker.needBreak(PicListFragment.this) || cancelled) {
                                    return;
                                }

                                try {
                                    if (response == null) {
                                        finishAddingPics(pics, thread);
                                        return;
                                    }
                                    ArrayList<LocationItemModel> itemList = response.itemList;
                                    if (itemList == null || itemList.isEmpty()) {
                                        finishAddingPics(pics, thread);
                                        return;
                                    }
                                    // the returned items follow the order of the request list
                                    for (int i = 0; i < itemList.size(); i++) {
                                        ItineraryImageViewModel img = pics.get(indexList.get(i));
                                        LocationItemModel locationItemModel = itemList.get(i);
                                        // Items with an unknown POI type, and null items or
                                        // pictures, are skipped, so those pictures keep no
                                        // location. A matched location takes the picture's date.
                                        if (locationItemModel != null && img != null && locationItemModel.poiType != SpotTypeEnum.UNKNOWN.type) {
                                            img.locationElementModel = ItineraryLocationViewModel.fromLocationItemModel(locationItemModel);
                                            img.locationElementModel.date = img.date;
                                        }
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                finishAddingPics(pics, thread);
                            }

                            @Override
                            public void onFail(int t, ResponseModel responseModel) {
                                // A failed lookup still adds the pictures, only without locations,
                                // unless the run was cancelled or the fragment check breaks.
                                if (Checker.needBreak(PicListFragment.this) || cancelled) {
                                    return;
                                }
                                finishAddingPics(pics, thread);
                            }
                        }, request);
            }
        });
    }

    /**
     * Runs on the worker thread. For each picture it writes a scaled and rotated copy to the local
     * image path and points url and bigUrl at the copy. It also reports progress after each
     * picture, whether it succeeded or not.
     */
    final void cacheLocalImages(ArrayList<ItineraryImageViewModel> pics) {
        ArrayList<ItineraryImageViewModel> failPics = new ArrayList<>();
        failPics.clear();
        for (int i = 0; i < pics.size(); i++) {
            ItineraryImageViewModel model = pics.get(i);
            String url = model.mediaElementModel.url;
            String fileName = GalleryHelper.getFileName(url);
            // Adds the current time in milliseconds next to the file name, so each run writes to a
            // different local path even for the same source picture.
            String newUrl = url.substring(0, url.lastIndexOf(fileName) + 1)
                    + System.currentTimeMillis() + fileName;
            try {
                ImageHelper.scalAndRotaing(url, PathUtil.getLocalImagePath(newUrl));
                // Updated only after the copy succeeds, so a failed picture keeps its original url
                // until it is removed below.
                model.mediaElementModel.url = newUrl;
                model.mediaElementModel.bigUrl = newUrl;
            } catch (Throwable e) {
                e.printStackTrace();
                failPics.add(pics.get(i));
            }
            if (pics.size() == 1) {
                handler.sendEmptyMessage(100);
            } else {
                // Integer percent of pictures processed; with 3 pictures this sends 33, 66 and
                // 100. A single picture sends 100 directly.
                handler.sendEmptyMessage((i + 1) * 100 / pics.size());
            }
        }
        // Failed pictures are gathered and removed after the loop. Removing them inside the loop
        // would shift the indexes it is walking.
        if (!failPics.isEmpty()) {
            for (ItineraryImageViewModel model : failPics) {
                pics.remove(model);
            }
            Toast.makeText(getActivity(), "有部分图片添加失败", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Posts to the UI thread because callers include the worker thread and the server callbacks.
     * The result it sets is read by whatever started this activity.
     */
    final void finishAddingPics(final ArrayList<ItineraryImageViewModel> pics,
                                final HandlerThread thread) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ends the worker HandlerThread started in addPics.
                thread.getLooper().quit();
                if (progressDialog != null && progressDialog.isVisible()) {
                    progressDialog.dismissAllowingStateLoss();
                }
                if (loadingDialog != null && loadingDialog.isVisible()) {
                    loadingDialog.dismissAllowingStateLoss();
                }
                // Inserts the pictures into the edit model that TrNoteEditFragment exposes
                // statically, then tidies that same list. The position search below must read the
                // list after both steps.
                ItineraryNodeHelper.insertImageNodes(TrNoteEditFragment.getEditViewModel().nodeList, pics);
                ItineraryNodeHelper.cleanNodes(TrNoteEditFragment.getEditViewModel().nodeList);
                final ArrayList<ItineraryBaseNodeViewModel> itineraryNodes = TrNoteEditFragment.getEditViewModel().nodeList;
                // Stays -1 when there are no pictures or the first picture is not found in the
                // cleaned node list.
                int position = -1;
                if (pics != null && pics.size() > 0) {
                    for (int i = 0; i < itineraryNodes.size(); i++) {
                        if (itineraryNodes.get(i).equals(pics.get(0))) {
                            position = i;
                            break;
                        }
                    }
                }
                System.gc();
                Intent data = new Intent();
                // "size" is the count after failed copies were removed; "position" is the node
                // index of the first added picture.
                data.putExtra("size", pics.size());
                data.putExtra("position", position);
                getActivity().setResult(Activity.RESULT_OK, data);
                finishCurrentActivity();
            }
        });
    }
}
