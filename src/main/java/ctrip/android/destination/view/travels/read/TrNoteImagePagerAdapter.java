/*
 * Pager adapter that builds one zoomable photo page per entry of the activity's image list. Each
 * page is inflated, added to the pager and returned as its own key, then its image is loaded
 * asynchronously. Tapping a photo toggles the activity's info layout, and a failed or empty load
 * swaps the photo for the page's load layout. Removing a page cancels its pending image task
 * first.
 */
package ctrip.android.destination.view.travels.read;

import android.graphics.Bitmap;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.JournalNodeModel;
import ctrip.android.destination.view.support.ICallBack;
import ctrip.android.destination.view.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.base.logical.component.controler.CtripAppController;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

class TrNoteImagePagerAdapter extends PagerAdapter {
    private final TrNoteImageDisplayActivity activity;

    TrNoteImagePagerAdapter(TrNoteImageDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count comes from imageCount rather than the list's size, so the two must agree or
        // get(position) in instantiateItem can go out of range.
        return this.activity.imageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The object returned by instantiateItem is the page's root view itself, so an identity
        // check is enough.
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View rootLayout = (View) object;
        ImageView imageView = (ImageView) rootLayout.findViewById(R.id.photo_view);
        if (imageView != null) {
            // Cancelling stops a late load from drawing into a view that has already left the
            // pager.
            ImageLoader.getInstance().cancelDisplayTask(imageView);
        }
        ((ViewPager) container).removeView(rootLayout);
    }

    // POSITION_NONE: pages are always recreated when the data set changes
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = ((LayoutInflater) container.getContext().getSystemService("layout_inflater")).inflate(R.layout.dest_gs_itinerary_image_pager_layout, null);
        // The layout is inflated without a parent, so it is attached here, and the same view is
        // returned as the page key.
        container.addView(layout, 0);
        final View imageLoadLayout = layout.findViewById(R.id.image_load_layout);
        ProgressBar progress = (ProgressBar) layout.findViewById(R.id.pb_loading);
        // The bar starts hidden and is passed to the image helper below.
        progress.setVisibility(View.GONE);
        JournalNodeModel imageModel = (JournalNodeModel) this.activity.imageList.get(position);
        String imageUrl = TrNoteImageDisplayActivity.getDisplayImageUrl(this.activity, imageModel);
        final PhotoView photoView = (PhotoView) layout.findViewById(R.id.photo_view);
        // Tagging the view with its model lets code that holds only the view find the journal
        // image it shows.
        photoView.setTag(imageModel);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) photoView.getLayoutParams();
        // Sizing the photo to the whole window lets FIT_CENTER scale the image within the screen.
        lp.width = CtripAppController.getWindowWidth();
        lp.height = CtripAppController.getWindowHeight();
        // Whether the info layout is currently shown decides if a tap hides it or shows it.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            public void onPhotoTap(View view, float x, float y) {
                if (TrNoteImagePagerAdapter.this.activity.infoLayout.isShown()) {
                    TrNoteImagePagerAdapter.this.activity.hideInfoLayout();
                } else {
                    TrNoteImagePagerAdapter.this.activity.showInfoLayout();
                }
            }
        });
        // The helper loads the image without a placeholder drawable and reports back through
        // ICallBack.
        ImageLoaderHelper.displayImage(imageUrl, photoView, progress, ImageView.ScaleType.FIT_CENTER, AsyncImageLoaderHelper.getCtripDispalyWithoutLoadingImageOption(), new ICallBack() {
            public void handleResult(String url, Bitmap result) {
                // An empty url or a null bitmap is handled like a
                // failure: the photo is hidden and the load layout is shown.
                if (TextUtils.isEmpty(url) || result == null) {
                    imageLoadLayout.setVisibility(View.VISIBLE);
                    photoView.setVisibility(View.GONE);
                }
            }

            public void handleFailure(String arg) {
                imageLoadLayout.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);
            }

            // The generic ICallBack methods cast their arguments and forward to the typed handlers
            // above.
            @Override
            public void success(Object url, Object result) {
                handleResult((String) url, (Bitmap) result);
            }

            @Override
            public void fail(Object arg) {
                handleFailure((String) arg);
            }
        });
        return layout;
    }
}
