/*
 * Shows recommended cheap flights in a GSGridView four at a time, with a button that cycles to the
 * next batch. initialize trims the list to whole batches, puts the first batch into usingObjects
 * and sets a fresh adapter. changeBatch moves currentIndex along objects, swaps usingObjects and
 * refreshes the adapter. The adapter always reads usingObjects. Once the first change sets
 * ifUseEffect, rows fill in after a delay behind a blink animation.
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
import ctrip.android.destination.business.districtEx.model.RecommendFlightInfoModel;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.general.GSGridView;
import ctrip.android.destination.view.gshome.mvp.util.GSAnimationUtil;
import ctrip.android.destination.view.gshome.mvp.util.ViewSizeUtil;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;
import java.util.List;

public class GSSpecialPriceTicketView extends LinearLayout {
    private Context context;
    private View rootView;
    private GSGridView gridView;
    private GSNewYearRecommendViewAdapter adapter;
    /**
     * The whole-batch prefix of the data, from which each batch is cut.
     */
    private List<RecommendFlightInfoModel> objects = new ArrayList<>();
    private Activity activity;
    private List<RecommendFlightInfoModel> usingObjects = new ArrayList<>();//正在使用的
    private View changeBatch;
    /**
     * Offset into objects of the batch now shown.
     */
    int currentIndex = 0;
    int BATCH_AMOUNT = 4;//一组的个数
    int BATCH_COUNT = 1;//有几组
    int BATCH_LEFT = 0;//剩下几个
    /**
     * Stays false until the first batch change; initialize does not reset it.
     */
    boolean ifUseEffect = false;

    public GSSpecialPriceTicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.gs_special_price_ticket_view, this);
        changeBatch = rootView.findViewById(R.id.change_batch);
        gridView = (GSGridView) rootView.findViewById(2131625244);
        changeBatch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBatch();
            }
        });

    }

    public void initialize(Activity activity1, List<RecommendFlightInfoModel> data, String names) {
        // Fewer than one batch hides the section, and the activity used for clicks is kept only
        // when the section shows.
        if (data == null || data.size() < 4) {
            setVisibility(GONE);
            return;
        } else
            activity = activity1;
        setVisibility(VISIBLE);
        // Integer division drops the tail: 10 items give 10 / 4 * 4 = 8, so objects holds the
        // first 8 and BATCH_COUNT is 2.
        objects = data.subList(0, data.size() / BATCH_AMOUNT * BATCH_AMOUNT);
        BATCH_COUNT = (objects.size() / BATCH_AMOUNT);
        BATCH_LEFT = (objects.size() % BATCH_AMOUNT);
        if (BATCH_COUNT == 0) {//不足一组
            usingObjects = data.subList(0, BATCH_LEFT);
        } else {
            usingObjects = data.subList(0, BATCH_AMOUNT);
        }
        // currentIndex is reset here, so a second initialize starts cycling from the first batch.
        currentIndex = 0;
        gridView.setAdapter(adapter = new GSNewYearRecommendViewAdapter());
        ((TextView) rootView.findViewById(2131624115)).setText(names);
        // With exactly one batch there is nothing to cycle, so the change button is hidden and a
        // placeholder takes its place.
        if (data.size() == BATCH_AMOUNT) {
            changeBatch.setVisibility(GONE);
            rootView.findViewById(R.id.place_holder).setVisibility(VISIBLE);
        } else {
            changeBatch.setVisibility(VISIBLE);
            rootView.findViewById(R.id.place_holder).setVisibility(GONE);
        }

    }

    private void changeBatch() {
        // With no whole batch there is nothing to cycle to.
        if (BATCH_COUNT == 0)
            return;
        ifUseEffect = true;
        // Trace with 8 objects: the first tap moves currentIndex to 4 and shows items 4 to 7; the
        // next reaches 8, which equals 4 * 2, and with BATCH_LEFT 0 it wraps to 0 and shows items
        // 0 to 3.
        currentIndex += BATCH_AMOUNT;
        if (currentIndex == BATCH_AMOUNT * BATCH_COUNT) {
            // With a remainder, the tail is shown and the index is set to -BATCH_AMOUNT, so the
            // next tap adds back to 0.
            if (BATCH_LEFT > 0) {
                usingObjects = objects.subList(currentIndex, objects.size());
                currentIndex = -BATCH_AMOUNT;
            } else {
                currentIndex = 0;
                usingObjects = objects.subList(currentIndex, BATCH_AMOUNT);
            }
        } else
            usingObjects = objects.subList(currentIndex, (currentIndex + BATCH_AMOUNT));
        // The grid rebinds its rows from the new usingObjects.
        adapter.notifyDataSetChanged();
        TraceUtil.write("c_dijia_destination_change");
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // The model is read up front because the click listener and the delayed runnable both
            // capture it.
            final RecommendFlightInfoModel model = usingObjects.get(position);
            if (convertView == null)
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.gs_special_price_ticket_item, parent, false);
            final RoundImageView roundImageView = (RoundImageView) convertView.findViewById(R.id.img);
            final TextView fromCity = (TextView) convertView.findViewById(R.id.from_city);
            final TextView toCity = (TextView) convertView.findViewById(R.id.to_city);
            final TextView introduction = (TextView) convertView.findViewById(R.id.introduction);
            final TextView taxView = (TextView) convertView.findViewById(R.id.tax_tv);
            // The image size is applied on every bind, recycled rows included.
            ViewSizeUtil.regulateSize(roundImageView, ViewSizeUtil.calcDesignedWidth(15, 2, 10), 0.66666666f);

            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GSH5Util.goByUrl(activity, model.redirectUrl, "");
                    TraceUtil.write("c_dijia_destination_poi");
                }
            });

            if (ifUseEffect) {
                // The new text and image appear 400 ms after the row's blink animation starts, not
                // at once.
                fromCity.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fromCity.setText(model.takeOffDistrictName);
                        toCity.setText(model.landingDistrictName);
                        taxView.setVisibility(model.hasTax ? VISIBLE : GONE);
                        introduction.setText(model.flightPrice);
                        ImageViewHelper.displaySmallImage(roundImageView, model.imgUrl);
                    }
                }, 400);
                GSAnimationUtil.getBlinkAnimator(convertView).start();
            } else {
                ImageViewHelper.displaySmallImage(roundImageView, model.imgUrl);
                fromCity.setText(model.takeOffDistrictName);
                taxView.setVisibility(model.hasTax ? VISIBLE : GONE);
                toCity.setText(model.landingDistrictName);
                introduction.setText(model.flightPrice);
            }
            return convertView;
        }
    }

}
