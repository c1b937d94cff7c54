/*
 * Opens a one-picture album picker in the generic host activity and reports a single ImageInfo to
 * the caller. It reuses the multi chooser's ChoicePage grid with a cap of 1. It also uses an
 * ImageLoadController, which onViewCreated builds without a listener and which serves both the
 * grid's confirm button and camera captures. The result intent's "extra_image_infos" list is
 * unpacked in the startForResult callback.
 */
package ctrip.android.destination.view.common.pic.chooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.support.ActivityStarter;

import java.util.ArrayList;

public class SingleAlbumImageChooser extends BaseAlbumFragment {

    ImageLoadController imageLoader;

    /**
     * No arguments bundle is passed, because the cap is fixed and nothing else is read from
     * arguments.
     */
    public static void startForResult(FragmentActivity activity, final LoadListener listener) {
        GSGenericFragmentActivity.startForResult(activity, SingleAlbumImageChooser.class, null,
                new ActivityStarter.OnActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK && listener != null && data != null && data.hasExtra("extra_image_infos")) {
                            ArrayList<ImageInfo> infos = (ArrayList<ImageInfo>) data.getSerializableExtra("extra_image_infos");
                            // Only the head of the list is reported: a list of three pictures
                            // yields the first, and an empty list calls nothing.
                            if (!infos.isEmpty()) listener.onImageChosen(infos.get(0));
                        }
                    }
                });
    }

    // The names the callers use; each opens the chooser as startForResult does.

    public static void launch(FragmentActivity activity, LoadListener listener) {
        startForResult(activity, listener);
    }

    public static void choose(FragmentActivity activity, LoadListener listener) {
        startForResult(activity, listener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller gets no listener, so the caller's listener is reached only through the
        // result callback in startForResult.
        imageLoader = new ImageLoadController(this);
    }

    @Override
    public DestBasePicChoiceFragment createChoiceFragment(final ArrayList<ImageInfo> imageInfos) {
        // The fixed cap of 1 is what makes this picker single-choice.
        return MultiAlbumImageChooser.ChoicePage.create(imageInfos, 1, imageLoader);
    }

    @Override
    public void onPhotoCaptured(String cameraPath) {
        // The camera path goes to the same controller that the grid's confirm button uses.
        imageLoader.load(cameraPath);
    }

    public interface LoadListener {
        void onImageChosen(ImageInfo info);
    }
}
