/*
 * Pager adapter over a list that can act as endless. In circular mode with two or more items it
 * reports Integer.MAX_VALUE pages and maps each page to an item by position modulo the list size.
 * Subclasses build each page view in getView. instantiateItem adds that view to the ViewPager and
 * routes a tap to the listener the fragment sets.
 */
package ctrip.android.destination.view.common.slide;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SlideAdapter<T> extends PagerAdapter {
    List<T> mData = new ArrayList<T>();
    private boolean isCircle;

    public SlideAdapter(List<T> datas) {
        mData = datas;
    }

    public int getRealCount() {
        return mData.size();
    }
    public void setScroll2Circle(boolean isCircle) {
        this.isCircle = isCircle;
    }

    @Override
    public int getCount() {
        //mData至少有两个的时候才支持循环
        return isCircle && (mData.size() > 1) ?  Integer.MAX_VALUE :mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public T getItem(int position) {
        // Maps a virtual page to a real item, so page 7 over 3 items gives item 1.
        return mData.get(position % mData.size());
    }

    protected OnSlideClickListener<?> mOnItemClickListener;
    void setOnItemClickListener(OnSlideClickListener<?> listener) {
        mOnItemClickListener = listener;
    }

    public OnSlideClickListener<?> getOnSlideClickListener() {
        return mOnItemClickListener;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getView gets the real index, so subclasses never see the virtual page number.
        View v = getView(inflater, position % mData.size(), container);
        v.setClickable(true);
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                @SuppressWarnings("rawtypes")
                OnSlideClickListener listener = getOnSlideClickListener();
                if (listener != null) {
                    // The listener also gets the real index: page 1000 over 3 items reports item 1
                    // at position 1.
                    listener.onClick(getItem(position % mData.size()), position % mData.size());
                }
            }
        });
        ((ViewPager) container).addView(v);
        return v;
    }

    public abstract View getView(LayoutInflater inflater, int pos, ViewGroup container);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (container != null) {
            ((ViewPager) container).removeView((View) object);
        }
    }
}
