package ctrip.android.destination.view.common.pic.chooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.base.logical.component.widget.CtripTitleView;

import java.util.ArrayList;

/**
 * Single-image picker built on the multi-pic fragment with the cap fixed at 1. It sends no
 * arguments bundle.
 */
public class SingleAlbumImageChooser extends BaseAlbumFragment {

    ImageLoadController imageLoader;

    public static void startForResult(FragmentActivity activity, final LoadListener listener) {
        GSGenericFragmentActivity.startForResult(activity, SingleAlbumImageChooser.class, null,
                new ActivityStarter.OnActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK && listener != null && data != null && data.hasExtra("extra_image_infos")) {
                            ArrayList<ImageInfo> infos = (ArrayList<ImageInfo>) data.getSerializableExtra("extra_image_infos");
                            // Only the first image is passed on. An empty list means the listener
                            // is not called at all.
                            if (!infos.isEmpty()) listener.finishLoad(infos.get(0));
                        }
                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike the multi chooser, no listener is given here. The caller gets its image only
        // through the startForResult callback.
        imageLoader = new ImageLoadController(this);
    }

    @Override
    public DestBasePicChoiceFragment getPicChoiceFragment(final ArrayList<ImageInfo> imageInfos) {
        return new DestMultiPicChoiceFragment() {
            @Override
            public void initTitleView(CtripTitleView titleView) {
                titleView.setOnTitleClickListener(new CtripTitleView.SimpleTitleClickListener() {
                    @Override
                    public void onButtonClick(View view) {
                        // A click with nothing checked is ignored.
                        if (checkedImages.size() != 0) {
                            imageLoader.load(checkedImages);
                        }
                    }
                });
            }

            @Override
            public ArrayList<ImageInfo> getImageContent() {
                return imageInfos;
            }

            @Override
            public int getMaxPicNum() {
                // The fixed cap is what makes this picker single-choice.
                return 1;
            }
        };
    }

    @Override
    public void cameraCallBack(String cameraPath) {
        imageLoader.load(cameraPath);
    }

    public interface LoadListener {
        void finishLoad(ImageInfo info);
    }
}
