/*
 * Handles the reply to one impression-list request for a given page. On success it turns each
 * impression into adapter entries. A header is added whenever the title differs from the last one
 * seen, with a spacer before it unless it is the page's first item. Each impression then gets a
 * row with styled text, author, time and photos, and its photos also join the fragment's
 * imageGroups. The callback then attaches or refreshes the adapter, advances pageIndex, and tells
 * the list whether more pages remain. On failure it shows an error view or ends the footer, and it
 * toasts the error text.
 */
package ctrip.android.destination.view.poi.detail;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.Toast;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictImpressListSearchResponse;
import ctrip.android.destination.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.android.destination.business.districtEx.model.UserImpressItemModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.poi.viewmodel.PoiImageModel;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;

class GSPoiImageFragment$3 implements ResponseCallback {
    final GSPoiImageFragment fragment;
    /**
     * The page this request asked for. It selects first-load or load-more handling in both
     * outcomes.
     */
    final int page;
    GSPoiImageFragment$3(GSPoiImageFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }
    @Override
    public void onSuccess(Object data) {
        handleResponse((DistrictImpressListSearchResponse) data);
    }

    public void handleResponse(DistrictImpressListSearchResponse response) {
        fragment.loadingView.hideLoading();
        // An empty result marks the list fully loaded. pageIndex is still advanced below.
        if (response.totalCount == 0) {
            fragment.listView.resetAll();
            fragment.listView.onAllLoaded();
        } else {

            ArrayList<UserImpressItemModel> items = response.userImpressList;
            for (int i = 0; i < items.size(); i++) {
                PoiImageModel t = new PoiImageModel();
                t.setTitle(items.get(i).title);
                // lastTitle lives on the fragment, so a title that continues from the previous
                // page adds no new header. Example: titles A, A, B give header A, row, row,
                // spacer, header B, row.
                if (!fragment.lastTitle.equals(t.getTitle())) {
                    // Because of this check, the first item of every page gets no spacer, even
                    // when its title starts a new group.
                    if (i != 0) {
                        // itemCount counts headers and spacers, the entries that are not
                        // impressions, so the end test below can compare impressions with
                        // totalCount.
                        fragment.itemCount += 1;
                        fragment.adapter.add(null);
                    }
                    fragment.lastTitle = t.getTitle();
                    t.setSelected(true);
                    fragment.itemCount += 1;
                    fragment.adapter.add(t);
                } else {
                    t.setSelected(false);
                }

                //standard blue color
                String insertPart = "#" + items.get(i).tag + "#";
                SpannableStringBuilder content = new SpannableStringBuilder();
                content.append(insertPart).append(items.get(i).introduce);
                content.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.dest_btn_blue_16_txt),
                        0, insertPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //standard dark_1 color
                content.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.dest_text_dark_17_txt_static),
                        insertPart.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ArrayList<DistrictPictrueItemModel> images = items.get(i).imageList;
                ArrayList<ImageInfo> imageInfos = new ArrayList<ImageInfo>();
                // Every photo of one impression gets the same plain-text caption (toString drops
                // the spans) and the same "nickname time" display name.
                for (DistrictPictrueItemModel model : images) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.allPath = model.pictrueUrl;
                    imageInfo.desp = content.toString();
                    imageInfo.displayName = items.get(i).nickName + " " + items.get(i).time;
                    imageInfos.add(imageInfo);
                }
                // A header entry shows only the title, so the impression's content goes into a
                // second model, t2. Otherwise t itself becomes the row.
                if (t.isSelected()) {
                    PoiImageModel t2 = new PoiImageModel();
                    t2.setSelected(false);
                    t2.setStyledTitle(content);
                    t2.setThumbnailUrl(items.get(i).time);
                    t2.setImageUrl(items.get(i).nickName);
                    t2.setImages(imageInfos);
                    // Only impressions with photos get a group. The position then indexes that
                    // group in imageGroups; a row without photos leaves its position unset.
                    if (imageInfos.size() > 0) {
                        fragment.imageGroups.add(imageInfos);
                        t2.setPosition(fragment.imageGroups.size() - 1);
                    }
                    fragment.adapter.add(t2);
                } else {
                    t.setStyledTitle(content);
                    t.setThumbnailUrl(items.get(i).time);
                    t.setImageUrl(items.get(i).nickName);
                    t.setImages(imageInfos);
                    if (imageInfos.size() > 0) {
                        fragment.imageGroups.add(imageInfos);
                        t.setPosition(fragment.imageGroups.size() - 1);
                    }
                    fragment.adapter.add(t);
                }
            }
            // The adapter receives the fragment's own list object, so groups appended on later
            // pages appear in the same list.
            fragment.adapter.setImageGroups(fragment.imageGroups);
            // The first page attaches the adapter. Later pages only notify it of the added
            // entries.
            if (page == 1) {
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.notifyDataSetChanged();
            }
        }
        fragment.pageIndex++;
        // Adapter entries minus headers and spacers gives the number of impressions loaded. Once
        // that reaches totalCount, the footer switches to all-loaded. Example: 6 entries with
        // itemCount 3 and totalCount 3 ends paging.
        if (fragment.adapter.getCount() - fragment.itemCount >= response.totalCount) {
            fragment.listView.resetAll();
            fragment.listView.onAllLoaded();
        } else {
            fragment.listView.resetAll();
            fragment.listView.onLoadMoreComplete();
        }
    }

    @Override
    public void onFail(int reqID, ResponseModel responseModel) {
        fragment.loadingView.hideLoading();
        // A first-page failure replaces the page with the network error view. A later failure
        // keeps the loaded rows and just ends the footer's loading state. pageIndex is not
        // advanced, so the next load-more retries the same page.
        if (page == 1) {
            fragment.loadingView.showNetworkError();
        } else {
            fragment.listView.resetAll();
            fragment.listView.onLoadMoreComplete();
        }
        Toast.makeText(fragment.getActivity(), responseModel.getErrorInfo(), Toast.LENGTH_SHORT).show();
    }

}
