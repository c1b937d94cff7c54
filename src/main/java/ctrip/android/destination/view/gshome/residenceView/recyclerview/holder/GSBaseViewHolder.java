/*
 * Base holder for the home list cards: subclasses implement setUpView to bind a model and
 * changeView to refresh it, and call the chained helpers here to set text, visibility and images
 * by view id. Each view is found once per id and kept in a SparseArray keyed by that id, so
 * repeated binds skip findViewById. Static and instance formatters turn counts, timestamps and
 * names into display strings, and tabName carries the adapter's current tab into the trace data
 * that subclasses log.
 */
package ctrip.android.destination.view.gshome.residenceView.recyclerview.holder;

import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.view.gshome.mvp.util.ViewSizeUtil;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.MultiRecyclerAdapter;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.business.comm.CommLogUtil;
import ctrip.business.util.DeviceInfoUtil;

import java.math.BigDecimal;
import java.util.Date;

/**
 * GS首页列表项基类View；
 * 泛型是绑定的实体类型
 */
public abstract class GSBaseViewHolder<T> extends RecyclerView.ViewHolder {

    private View mItemView;
    /**
     * Cache from view id to view for this item view; entries live as long as the holder.
     */
    private SparseArray<View> views;
    private String tabName = "";

    /**
     * Counts below unit are returned as plain digits; otherwise the count is divided by 10000,
     * rounded half up to one decimal and suffixed. With unit 10000: 12345 becomes 1.2345, rounded
     * to 1.2, giving 1.2万; 20000 gives 2.0, which equals its int value, so it prints as 2万 with no
     * trailing .0.
     */
    public static String formatCount(int count,int unit){
        if(count >= unit ){
            BigDecimal bigCount = new BigDecimal(count);
            double v = bigCount.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_HALF_UP).doubleValue();
            String suffix = "";
            switch (unit){
                case 1000:suffix = "千";
                    break;
                default:suffix = "万";
            }
            if (v == (int)v)
                return (int)v + suffix;
            else
                return v + suffix;
        }else {
            return String.valueOf(count);
        }
    }

    public String formatTime(long createTime){
        //计算时间
        Date date = new Date();
        Date createDate = new Date(createTime);
        // Whole days elapsed, truncated by integer division; a createTime in the future gives a
        // negative count and lands in the first bucket. Example: 45 days fails day < 30 and passes
        // day < 60, so the second label is returned.
        long day = (date.getTime() - createDate.getTime()) / (24 * 60 * 60 * 1000);
        if (day < 30)
            return "近一个月收藏";
        else if (day < 60)
            return "一个月前收藏";
        else if (day < 90)
            return "二个月前收藏";
        else if (day < 365)
            return "三个月前收藏";
        else
            return "一年前收藏";
    }

    public String formatName(String cardModelUserName) {

        // Throws NullPointerException on null. Names longer than eight characters keep their first
        // nine characters followed by ....
        if(cardModelUserName.length() > 8)
            return cardModelUserName.substring(0,9) + "...";
        return cardModelUserName;
    }

    public GSBaseViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
        views = new SparseArray<>();
    }

    public View getmItemView(){
        return mItemView;
    }
    protected <T extends View> T getView(int viewId){
        View view = views.get(viewId);
        // A null from findViewById is stored too, but SparseArray.get then returns null again, so
        // a missing id is searched for on every call.
        if(view == null){
            view = mItemView.findViewById(viewId);
            views.put(viewId,view);
        }
        // Unchecked cast: the caller's target type must match the real view class, or a
        // ClassCastException surfaces at the caller's assignment.
        return (T) view;
    }

    /**
     * Sets VISIBLE; every setter here returns this so that calls can be chained.
     */
    public GSBaseViewHolder<T> setVisibility(int id) {
        getView(id).setVisibility(View.VISIBLE);
        return this;
    }

    public GSBaseViewHolder<T> setGone(int id) {
        getView(id).setVisibility(View.GONE);
        return this;
    }
    public GSBaseViewHolder<T> setInvisibility(int id) {
        getView(id).setVisibility(View.INVISIBLE);
        return this;
    }
    public GSBaseViewHolder<T> setText(int id,String text) {
        TextView tv = getView(id);
        tv.setText(text);
        return this;
    }
    public GSBaseViewHolder displayImage(int id,String url) {
        ImageView imageView = getView(id);
        ImageLoaderHelper.displayImage(imageView,url);
        return this;
    }
    public void resizeWidth(int imgview){
        View imageView = getView(imgview);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Width comes from ViewSizeUtil with fixed arguments, so every view passed here gets the
        // same width; height fills the parent.
        layoutParams.width = ViewSizeUtil.calcDesignedWidth(16, 3, 6);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        imageView.setLayoutParams(layoutParams);
    }
    public GSBaseViewHolder displayImage(int id,String url,ImageView.ScaleType scaleType) {
        ImageView imageView = getView(id);
        // Unlike the two-argument overload, loader failures are caught and only logged, so a bad
        // URL or scale type does not abort the bind.
        try {
            ImageLoaderHelper.displayImage(imageView,url,scaleType);
        } catch (Exception e) {

            CommLogUtil.d("displayImage",e.getMessage());
        }
        return this;
    }

    public void observeText(int outlayout, final int contentid, final int lefticon, final int righticon, final int px){

        final TextView textView = getView(contentid);
        final View out = getView(outlayout);
        final View right = getView(righticon);
        final View left = getView(lefticon);
        // Widths are zero until layout has run, so the max width is computed in a global layout
        // callback.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 当布局加载完毕时移除这个global事件监听
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // removeOnGlobalLayoutListener exists only from API 16; below that the
                    // listener stays registered and recomputes on every layout pass.
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // Room left for the text: outer width minus both side views minus px converted
                // from dp. Example: outer 300px, side views 40px each, px 30dp at density 2 (60px)
                // gives a max width of 160px.
                int maxw = out.getWidth() - right.getWidth() - left.getWidth() - DeviceInfoUtil.getPixelFromDip(px);
                textView.setMaxWidth(maxw);
            }
        });
    }

    /**
     * No-op by default; the card holders override it to log a one-time exposure event.
     */
    public void writeTrace(){
    }

    /**
     * Called from MultiRecyclerAdapter.bindHolder on every bind; subclasses cast the model from
     * Object to their own type.
     */
    public abstract void setUpView(T model,int index,MultiRecyclerAdapter adapter);
    /**
     * Refresh hook taking a model of the same type; subclasses route it to their own refresh
     * method.
     */
    public abstract void changeView(T model);

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
