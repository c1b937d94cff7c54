/*
 * The view holds one ViewPager that fills it, and every call to loadData installs a new adapter
 * over the list it is given. The pager asks for each page as it needs it; the page is an
 * ImageView, cropped to fill and loaded from the slide's image URL, and it is removed again when
 * the pager drops it. Taps go out by index. The model-based overload wraps its listener so that it
 * also receives the slide, looked up in the list it was given.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import ctrip.android.destination.view.gshome.mvp.submodels.GSHomeSlideModel;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;

/**
 * A carousel of slides (picture and link) that pages sideways; a tapped slide goes to the listener
 * given with the data.
 */
public class GSHomeSlideView extends FrameLayout {

    /** Told the index of a tapped slide. */
    public interface SlideListener {
        void onSlideClicked(int index);
    }

    /** Told the tapped slide and its index. */
    public interface SlideClickListener {
        void onSlideClicked(GSHomeSlideModel model, int position);
    }

    private final ViewPager pager;
    /**
     * loadData replaces this reference with the list it is given and does not copy it. The adapter
     * reads this field, so getData returns the very list being shown; it starts as an empty list.
     */
    private ArrayList<GSHomeSlideModel> data = new ArrayList<>();

    public GSHomeSlideView(Context context) {
        this(context, null);
    }

    public GSHomeSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ArrayList<GSHomeSlideModel> getData() {
        return data;
    }

    /**
     * Looks the slide up in the list passed here, so with slides {a, b} a tap on page 1 reports
     * (b, 1).
     */
    public void loadData(final ArrayList<GSHomeSlideModel> slides, final SlideClickListener listener) {
        loadData(slides, new SlideListener() {
            @Override
            public void onSlideClicked(int index) {
                listener.onSlideClicked(slides.get(index), index);
            }
        });
    }

    public void loadData(ArrayList<GSHomeSlideModel> slides, final SlideListener listener) {
        data = slides;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, since instantiateItem returns
                // the view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageViewHelper.displayImage(image, data.get(position).getImgUrl());
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null listener is allowed; taps then do nothing.
                        if (listener != null) {
                            listener.onSlideClicked(position);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
