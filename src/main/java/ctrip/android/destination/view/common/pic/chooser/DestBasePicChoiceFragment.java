/*
 * Abstract grid screen for choosing several images. initView inflates the layout, clears
 * selectedImages, fills pictures from loadImages and binds the title, count and hint views into a
 * ChoiceViewHolder. If there are images, it attaches a PicGridAdapter, sends grid clicks to
 * onItemClicked and calls setupHeader. With no images it returns early, so the grid gets no
 * adapter or click handler and setupHeader is not called.
 */
package ctrip.android.destination.view.common.pic.chooser;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.base.logical.component.widget.CtripTitleView;

import java.util.ArrayList;

/**
 * 选择多个图片的Fragment
 */
public abstract class DestBasePicChoiceFragment extends GSBaseFragment {

    /**
     * Replaced on each initView by loadImages, which may return null.
     */
    protected ArrayList<ImageInfo> pictures = new ArrayList<>();
    /**
     * Public and cleared on each view creation, so selections do not survive a rebuilt view.
     */
    public ArrayList<ImageInfo> selectedImages = new ArrayList<>();
    private ChoiceViewHolder viewHolder;

    @Override
    public View initView(View savedView, ViewGroup container, Bundle savedInstanceState) {

        View contentView = layoutInflater().inflate(R.layout.gs_itinerary_album_pic, null);

        selectedImages.clear();//防止多次进入list重复

        //initData
        pictures = loadImages();

        GridView gridView = (GridView) contentView.findViewById(R.id.gsitinerary_album_pic_gv);

        viewHolder = new ChoiceViewHolder(this);
        viewHolder.titleView = (CtripTitleView) contentView.findViewById(R.id.titleView);
        viewHolder.countView = (TextView) contentView
                .findViewById(R.id.itinerary_album_pic_select_count);
        viewHolder.hintView = (TextView) contentView.findViewById(R.id.album_pic_hint);


        // The early return skips the adapter, the click listener and setupHeader.
        if (pictures == null || pictures.size() == 0){
            //空图片
            return contentView;
        }

        // The adapter is built with this fragment and its activity.
        gridView.setAdapter(new PicGridAdapter(this,getActivity()));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemClicked(parent, view, position, id);
            }
        });


        // Runs only after the adapter is attached, with the holder's views already bound.
        setupHeader(viewHolder);
        return contentView;
    }

    /**
     * 加载要展示的图片集合
     */
    public abstract ArrayList<ImageInfo> loadImages();

    /**
     * 配置标题栏等头部视图
     */
    public abstract void setupHeader(ChoiceViewHolder viewHolder);

    /**
     * Receives the grid's raw click arguments; what a click selects is up to the subclass.
     */
    public abstract void onItemClicked(AdapterView<?> adapterView, View view, int position, long arg3);



}
