/*
 * Host stand-in: the host's full-screen picture gallery. Pages the pictures of the option in a
 * ViewPager, starting at its position, loading each through the host image loader; a tap on a
 * picture reports to the option's listener.
 */
package ctrip.base.ui.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import ctrip.business.imageloader.CtripImageLoader;

public class GalleryView extends FrameLayout {

    public interface GalleryClickListener {
        void onCalleryClick();
    }

    public static class GalleryOption {
        public ArrayList<ImageItem> arrayList;
        public View thumbView;
        public int position;
        public String buName;
        public boolean needHideShareBtn;
        public HashMap<Integer, View> positionList;
        public GalleryClickListener listener;
    }

    private final ViewPager pager;

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initData(final GalleryOption option) {
        final ArrayList<ImageItem> items = option.arrayList == null ? new ArrayList<ImageItem>() : option.arrayList;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setContentDescription(items.get(position).description);
                CtripImageLoader.getInstance().displayImage(items.get(position).largeUrl, image);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (option.listener != null) {
                            option.listener.onCalleryClick();
                        }
                    }
                });
                if (option.positionList != null) {
                    option.positionList.put(position, image);
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(option.position, false);
    }

    public boolean isViewPagerVisiableNew() {
        return pager.getVisibility() == View.VISIBLE && getVisibility() == View.VISIBLE;
    }

    public void finishPageViewWithNoAnim() {
        pager.setVisibility(View.GONE);
    }
}
