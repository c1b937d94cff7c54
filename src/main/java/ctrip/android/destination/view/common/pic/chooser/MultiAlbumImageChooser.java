/*
 * Opens an album picker fragment inside a generic host activity and carries the selection cap in
 * its arguments under "KEY_VALUE". Callers either use startForH5, which leaves a listener in a
 * static field, or use startForResult and its aliases, which get the picked list back through an
 * activity-result callback. onViewCreated must run first: it reads the cap and builds the
 * ImageLoadController with the static listener. createChoiceFragment then gives that same
 * controller and cap to a ChoicePage grid. The grid's confirm button and onPhotoCaptured both hand
 * their pictures to this one controller.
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
import ctrip.base.logical.component.widget.CtripTitleView;

import java.util.ArrayList;

public class MultiAlbumImageChooser extends BaseAlbumFragment {

    /**
     * Built in onViewCreated and shared with every ChoicePage this fragment creates, so
     * createChoiceFragment and onPhotoCaptured rely on onViewCreated having run first.
     */
    ImageLoadController imageLoader;

    /**
     * Selection cap passed to ChoicePage; it stays 0 when the fragment has no arguments.
     */
    private int maxLimit = 0;
    /**
     * Static, so it is shared by every instance, and the last startForH5 call wins. It is read
     * only in onViewCreated. startForResult clears it.
     */
    static LoadListener loadListener;

    /**
     * Nothing comes back through a result callback here; the caller is reached only through the
     * static listener, which onViewCreated passes to the controller.
     */
    public static void startForH5(FragmentActivity activity, LoadListener listener, int maxLimit) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_VALUE", maxLimit);
        GSGenericFragmentActivity.start(activity, MultiAlbumImageChooser.class, bundle);
        loadListener = listener;
    }

    public static void startForResult(FragmentActivity activity, final LoadListener listener, int maxLimit) {
        // Clearing the field keeps a listener left by an earlier startForH5 from reaching this
        // chooser's controller; this listener is reached only through the callback below.
        loadListener = null;
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_VALUE", maxLimit);
        GSGenericFragmentActivity.startForResult(activity, MultiAlbumImageChooser.class, bundle,
                new ActivityStarter.OnActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        // The listener runs only on RESULT_OK, with a non-null listener and the
                        // "extra_image_infos" extra present; a cancel or a missing extra calls
                        // nothing.
                        if (resultCode == Activity.RESULT_OK && listener != null && data != null && data.hasExtra("extra_image_infos")) {
                            ArrayList<ImageInfo> infos = (ArrayList<ImageInfo>) data.getSerializableExtra("extra_image_infos");
                            listener.finishLoad(infos);
                        }
                    }
                });
    }

    // The names the callers use; each opens the chooser as startForResult does.

    public static void chooseImages(FragmentActivity activity, LoadListener listener, int maxLimit) {
        startForResult(activity, listener, maxLimit);
    }

    public static void pickImages(FragmentActivity activity, LoadListener listener, int maxLimit) {
        startForResult(activity, listener, maxLimit);
    }

    public static void launch(FragmentActivity activity, LoadListener listener, int maxLimit) {
        startForResult(activity, listener, maxLimit);
    }

    public static void launchWithCallback(FragmentActivity activity, LoadListener listener, int maxLimit) {
        startForResult(activity, listener, maxLimit);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            maxLimit = getArguments().getInt("KEY_VALUE", 0);
        }
        // Takes whatever loadListener holds at this moment, so after startForResult the controller
        // gets null.
        imageLoader = new ImageLoadController(this, loadListener);
    }

    @Override
    public DestBasePicChoiceFragment createChoiceFragment(final ArrayList<ImageInfo> imageInfos) {
        // Made after onViewCreated, so it takes the cap read there.
        return ChoicePage.create(imageInfos, maxLimit, imageLoader);
    }

    @Override
    public void onPhotoCaptured(String cameraPath) {
        imageLoader.load(cameraPath);
    }

    public interface LoadListener {
        void finishLoad(ArrayList<ImageInfo> list);
    }

    /**
     * The grid of one album's pictures; its confirm button hands the picked ones to the loader. A
     * public static class, as a fragment must be to be added.
     */
    public static class ChoicePage extends DestMultiPicChoiceFragment {
        private ArrayList<ImageInfo> imageInfos;
        private int maxLimit;
        private ImageLoadController imageLoader;

        /**
         * The fields are set directly on the new instance, not through fragment arguments.
         */
        static ChoicePage create(ArrayList<ImageInfo> imageInfos, int maxLimit, ImageLoadController imageLoader) {
            ChoicePage page = new ChoicePage();
            page.imageInfos = imageInfos;
            page.maxLimit = maxLimit;
            page.imageLoader = imageLoader;
            return page;
        }

        @Override
        public void setupTitle(CtripTitleView titleView) {
            titleView.setOnTitleClickListener(new CtripTitleView.SimpleTitleClickListener() {
                @Override
                public void onButtonClick(View view) {
                    // A confirm tap with nothing selected is ignored, so the loader never gets an
                    // empty list from here.
                    if (selectedImages.size() != 0) {
                        imageLoader.load(selectedImages);
                    }
                }
            });
        }

        @Override
        public ArrayList<ImageInfo> loadImages() {
            return imageInfos;
        }

        @Override
        public int getMaxCount() {
            // Either the cap read from "KEY_VALUE" or the fixed 1 passed by the single chooser.
            return maxLimit;
        }
    }
}
