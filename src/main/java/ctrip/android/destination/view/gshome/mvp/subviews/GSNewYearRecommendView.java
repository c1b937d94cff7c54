/*
 * Shows recommended destinations four at a time with a button that pages to the next batch.
 * initialize trims the list to a multiple of BATCH_AMOUNT, computes the batch count and shows the
 * first batch; changeBatch advances currentIndex, points usingObjects at the next subList and
 * notifies the adapter, which reads usingObjects for its count and items. After the first batch
 * change, cells are filled after a 400 ms delay while a blink animation plays. The title also
 * steers tracking: two fixed title strings choose which trace events are written on batch change
 * and on cell click.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.repository.remote.models.http.DistrictMainResidenceResponse.RecommendDistrictsBean;
import ctrip.android.destination.view.gshome.mvp.general.GSGridView;
import ctrip.android.destination.view.gshome.mvp.util.GSAnimationUtil;
import ctrip.android.destination.view.gshome.mvp.util.ViewSizeUtil;
import ctrip.android.destination.view.gshome.travelbefore.GSDestFragment;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 目的地新年榜
 */

public class GSNewYearRecommendView extends LinearLayout {
    private Context context;
    private View rootView;
    private GSNewYearRecommendViewAdapter adapter;
    private List<RecommendDistrictsBean> objects = new ArrayList<RecommendDistrictsBean>();
    /**
     * The current batch window, a subList view of the list given to initialize, so changing that
     * list afterwards changes what the grid shows.
     */
    private List<RecommendDistrictsBean> usingObjects = new ArrayList<RecommendDistrictsBean>();
    /**
     * Start offset of the current batch in objects; traces report currentIndex / BATCH_AMOUNT as
     * the screen number.
     */
    int currentIndex = 0;
    int BATCH_AMOUNT = 4;
    int BATCH_COUNT = 1;
    int BATCH_LEFT = 0;
    /**
     * False until the first batch change, then stays true, so every later binding uses the delayed
     * fill and blink.
     */
    boolean ifUseEffect = false;
    private int lastDestId = 0;

    private String title = "";
    private View changeBatch;

    private GSGridView gridView;
    private Activity activity;

    public GSNewYearRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.gs_new_year__recommend_view, this);
        changeBatch = rootView.findViewById(R.id.change_batch);
        gridView = (GSGridView)rootView.findViewById(R.id.gv);


        changeBatch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBatch();
            }
        });
    }

    private void changeBatch(){
        // BATCH_COUNT starts at 1 and is recomputed by initialize; zero means there is nothing to
        // page through.
        if(BATCH_COUNT == 0)
            return;
        ifUseEffect = true;
        currentIndex += BATCH_AMOUNT;

        // Wraps once the offset passes the last batch. With 12 items BATCH_COUNT is 3, clicks move
        // the offset 4, 8, then 12, and at 12 it resets to 0 and shows items 0 to 3.
        if(currentIndex == BATCH_AMOUNT * BATCH_COUNT){
            // 可能存在左边几个
            if(BATCH_LEFT > 0){
                // Shows the leftover items and sets the offset to -BATCH_AMOUNT, so the next click
                // adds BATCH_AMOUNT and lands on 0.
                usingObjects = objects.subList(currentIndex, objects.size());
                currentIndex = - BATCH_AMOUNT;
            }else{
                currentIndex = 0;
                usingObjects = objects.subList(currentIndex, BATCH_AMOUNT);
            }


        }else{
            // Otherwise the window is the next BATCH_AMOUNT items, e.g. offset 4 shows items 4 to
            // 7.
            usingObjects = objects.subList(currentIndex, currentIndex + BATCH_AMOUNT);
        }

        adapter.notifyDataSetChanged();
        Map map = new HashMap();
        // Screen number is the batch index, e.g. offset 8 with BATCH_AMOUNT 4 logs "2".
        map.put("screen", String.valueOf(currentIndex/ BATCH_AMOUNT));
        List list = new ArrayList();
        if(title.equals("海外热门目的地")){
            TraceUtil.write("c_change_des");
        }else if(title.equals("推荐目的地")){
            map.put("list",list);
            TraceUtil.write("o_strategy_destination", map);
        }
        // One entry per shown destination with its district id, city id and status "0".
        for(RecommendDistrictsBean model : usingObjects){
            Map recommend = new HashMap();
            recommend.put("districtid", model.getDistrictId());
            recommend.put("cityid", model.getCityId());
            recommend.put("status", "0");
            list.add(recommend);
        }


    }

    public void initialize(Activity activity, List<RecommendDistrictsBean> objects, String title, int lastDestId){
        // Needs at least four items; fewer, or null, hides the whole view.
        if(objects != null && objects.size() >= 4){
            this.title = title;
            this.activity = activity;
            this.lastDestId = lastDestId;
            this.currentIndex = 0;
            this.setVisibility(VISIBLE);

            // Integer division drops the tail: 10 items give 10 / 4 * 4 = 8, so only items 0 to 7
            // are kept.
            this.objects = objects.subList(0, objects.size() / BATCH_AMOUNT * BATCH_AMOUNT);
            BATCH_COUNT = this.objects.size() / BATCH_AMOUNT;
            BATCH_LEFT = this.objects.size() % BATCH_AMOUNT;

            // With at least four items the trimmed size is at least 4, so BATCH_COUNT is at least
            // 1 here.
            if(BATCH_COUNT == 0){
                usingObjects = objects.subList(0, BATCH_LEFT);
            }else{
                // Taken from the argument list; its first BATCH_AMOUNT items are the same ones the
                // trimmed list starts with.
                usingObjects = objects.subList(0, BATCH_AMOUNT);
            }
            // A new adapter per initialize; it reads usingObjects live rather than holding its own
            // list.
            adapter = new GSNewYearRecommendViewAdapter();
            gridView.setAdapter(adapter);


            TextView view = (TextView)rootView.findViewById(R.id.title);
            view.setText(title);

           // Exactly four items is a single batch, so the change button is hidden and the
           // placeholder takes its place.
           if(objects.size() == 4){
               changeBatch.setVisibility(GONE);
               rootView.findViewById(R.id.place_holder).setVisibility(VISIBLE);
           }else{
               changeBatch.setVisibility(VISIBLE);
               rootView.findViewById(R.id.place_holder).setVisibility(GONE);
           }


        }else{
            setVisibility(GONE);
        }

    }

    private class GSNewYearRecommendViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return usingObjects.size();
        }

        @Override
        public Object getItem(int position) {
            return usingObjects.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            // Captured by the click listener and the delayed fill, so both use the item bound at
            // this position.
            final RecommendDistrictsBean model = usingObjects.get(position);

            if (v == null) {
                v = LayoutInflater.from(getContext()).inflate(R.layout.gs_new_year_recomment_item, parent, false);

            }

            final RoundImageView roundImageView = (RoundImageView) v.findViewById(R.id.img);
            final TextView title = (TextView) v.findViewById(R.id.title);
            final TextView introduction = (TextView) v.findViewById(R.id.introduction);

            ViewSizeUtil.regulateSize(roundImageView, ViewSizeUtil.calcDesignedWidth(15, 2, 10), 0.66666667f);

            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GSDestFragment.goToGSDestFragment(
                            activity, model.getDistrictId(), "", lastDestId);
                    if(GSNewYearRecommendView.this.title.equals("海外热门目的地")){
                        TraceUtil.write("c_recommendout_des");
                    }else if(GSNewYearRecommendView.this.title.equals("推荐目的地")){

                        Map map = new HashMap();
                        // Values are read at click time; position is the index within the current
                        // batch, e.g. the third cell of the second batch logs screen "1" and
                        // location "2".
                        map.put("screen", String.valueOf(currentIndex/ BATCH_AMOUNT));
                        map.put("location", String.valueOf(position));
                        map.put("districtid", String.valueOf(model.getDistrictId()));
                        map.put("cityid", String.valueOf(model.getCityId()));
                        map.put("status", "0");
                        TraceUtil.write("c_strategy_destination", map);
                    }
                }
            });

            // Text and image are set 400 ms after binding while the blink animator starts at once,
            // so a recycled cell shows its earlier content during that delay.
            if (ifUseEffect) {
                // 换批时延迟填充内容，与闪烁动画配合
                title.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        title.setText(model.getDistrictName());
                        ImageViewHelper.displaySmallImage(roundImageView, model.getCovImgUrl());
                        introduction.setText(model.getDistrictEnName());
                    }
                }, 400);

                GSAnimationUtil.getBlinkAnimator(v).start();
            }

            else {
                // Before any batch change, content is set immediately with no animation.
                title.setText(model.getDistrictName());
                ImageViewHelper.displaySmallImage(roundImageView, model.getCovImgUrl());
                introduction.setText(model.getDistrictEnName());
            }
            return v;
        }

    }
}
