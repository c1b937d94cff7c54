/*
 * Declares the calls a photo editing view supports: rendering, showing filter samples with a none
 * flag, license failure, apply to all, and giving a Context.
 */
package ctrip.android.destination.view.comment.photo;

import android.content.Context;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsFilterItem;

import java.util.List;

/**
 * 照片编辑 VIEW 接口
 */
public interface IGsPhotoEditView {

    void renderView();

    void initFilterSampleView(List<GsFilterItem> filterItemList, boolean isNone);

    void checkLicenseFail();

    void onClickApplyAll();

    Context getContext();

}
