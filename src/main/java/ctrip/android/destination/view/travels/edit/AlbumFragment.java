/*
 * Imports a captured photo into the shared note edit model. A capture shows a progress view,
 * starts a HandlerThread and runs importImage on its looper. importImage builds an image model,
 * writes a scaled and rotated copy to a new local path, and asks the server for places near the
 * photo's coordinates. That response leads to saveImageNodes, which inserts the node, cleans the
 * list and returns the node's position to the caller. It then finishes the activity, quitting the
 * thread and removing the progress view.
 */
package ctrip.android.destination.view.travels.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import ctrip.android.destination.business.districtEx.model.DistrictLngLatItemModel;
import ctrip.android.destination.business.districtEx.model.MediaItemModel;
import ctrip.android.destination.sender.destination.help.ImageHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.common.pic.chooser.BaseAlbumFragment;
import ctrip.android.destination.view.common.pic.chooser.DestBasePicChoiceFragment;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.support.GalleryHelper;
import ctrip.android.destination.view.travels.helper.ItineraryNodeHelper;
import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.destination.view.travels.model.ItineraryImageViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.PathUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 游记图片选择页
 */
public class AlbumFragment extends BaseAlbumFragment {
    /**
     * Created for each capture in onPhotoCaptured. It is quit either by finishWithPosition or by
     * the import task when it fails.
     */
    HandlerThread handlerThread;

    @Override
    public DestBasePicChoiceFragment createChoiceFragment(final ArrayList<ImageInfo> images) {
        return new AlbumFragment$1(this, images);
    }

    /**
     * @param path 照片文件路径
     */
    @Override
    public void onPhotoCaptured(final String path) {
        // 这时候要等获取到照片信息后再返回
        showProcessView(false, "", false, false, "导入中...", null);
        // Running the import on its own looper keeps file reading and image scaling off the main
        // thread.
        handlerThread = new HandlerThread("pic");
        handlerThread.start();
        new Handler(handlerThread.getLooper()).post(new AlbumFragment$2(this, path));
    }

    /**
     * 将照片视图数据初始化添加到编辑模型中
     *
     * @param path 照片文件路径
     */
    void importImage(String path) throws java.io.IOException {
        ImageInfo image = new ImageInfo();
        image.allPath = path;
        // Splits the path at the last slash. For example, "/a/b/c.jpg" gives path "/a/b" and
        // displayName "c.jpg". With no slash, substring throws, and the task's catch reports the
        // failure.
        int lastSlashIndex = path.lastIndexOf("/");
        image.path = path.substring(0, lastSlashIndex);
        image.displayName = path.substring(lastSlashIndex + 1);
        // lastModified is in milliseconds, so dividing by 1000 gives whole seconds: 1500000000123
        // becomes "1500000000". A missing file yields 0.
        image.createTime = "" + (new File(path).lastModified()) / 1000;
        ArrayList<ImageInfo> images = new ArrayList<>();
        images.add(image);
        ArrayList<ItineraryImageViewModel> list = ItineraryNodeHelper.buildImageModels(images);
        // An empty result becomes an IOException so that the task's failure path runs.
        if (list == null || list.isEmpty()) throw new java.io.IOException("no image model");

        ItineraryImageViewModel imageElement = list.get(0);
        String url = imageElement.mediaElementModel.url;
        String name = GalleryHelper.getFileName(url);
        // Builds a new url that keeps the original prefix and name with the current time in
        // milliseconds added, so repeated captures map to different local files.
        url = url.substring(0, url.lastIndexOf(name) + 1) + System.currentTimeMillis() + name;
        ImageHelper.scalAndRotaing(path, PathUtil.getLocalImagePath(url));

        imageElement.mediaElementModel.url = url;
        imageElement.mediaElementModel.bigUrl = url;

        // 查询这个地点疑似相关的地点
        DestinationSender.getDistrictJournalSender()
                .searchDistrictPictruePoiList(new AlbumFragment$3(this, list), buildLocationList(imageElement));
    }

    /**
     * Parses "latitude|longitude" from attachAttribute: "31.2|121.4" gives latitude "31.2". Any
     * other shape, or no attribute, leaves both empty, and exactly one entry is still sent.
     */
    private ArrayList<DistrictLngLatItemModel> buildLocationList(ItineraryImageViewModel imageElement) {
        ArrayList<DistrictLngLatItemModel> list = new ArrayList<>();

        MediaItemModel mediaItemModel = imageElement.mediaElementModel;
        String latitude = "";
        String longitude = "";
        if (!StringUtil.emptyOrNull(mediaItemModel.attachAttribute)) {
            String[] split = mediaItemModel.attachAttribute.split("[|]");
            if (split != null && split.length == 2) {
                latitude = split[0];
                longitude = split[1];
            }
        }
        DistrictLngLatItemModel model = new DistrictLngLatItemModel();
        model.latitude = latitude;
        model.longitude = longitude;
        list.add(model);

        return list;
    }

    /**
     * 将图片节点加入编辑模型并返回
     *
     * @param models 模型列表
     */
    void saveImageNodes(ArrayList<ItineraryImageViewModel> models) {
        // 取出引用然后保存
        ArrayList<ItineraryBaseNodeViewModel> baseModels = TrNoteEditFragment.getEditViewModel().nodeList;
        // Insert and clean both change the shared list in place, so the node is looked up after
        // cleaning.
        ItineraryNodeHelper.insertImageNodes(baseModels, models);
        ItineraryNodeHelper.cleanNodes(baseModels);
        finishWithPosition(findNodeIndex(models));
    }

    private void finishWithPosition(int position) {
        Intent data = new Intent();
        // size is 1 because each capture imports one photo. position is the node's index, or -1 if
        // it was not found.
        data.putExtra("size", 1);
        data.putExtra("position", position);
        getActivity().setResult(Activity.RESULT_OK, data);

        handlerThread.quit();
        removeProcessView();
        finishCurrentActivity();
    }

    /**
     * Returns the first index whose node equals the first model, or -1. models must not be empty.
     */
    private int findNodeIndex(ArrayList<ItineraryImageViewModel> models) {
        ArrayList<ItineraryBaseNodeViewModel> list = TrNoteEditFragment.getEditViewModel().nodeList;
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            ItineraryBaseNodeViewModel node = list.get(i);
            if (node.equals(models.get(0))) {
                index = i;
                break;
            }
        }
        return index;
    }
}
