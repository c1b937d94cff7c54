/*
 * Lays out a horizontal RecyclerView and draws text labels above it, so POI names appear over the
 * list and move with it. setPoiDistanceData supplies x positions and names. The activity passes
 * each scroll dx to updateScrollOffsetX, which shifts every label by the opposite amount. Labels
 * are drawn in dispatchDraw after the children, on a strip reserved by topMargin.
 */
package ctrip.android.destination.view.map.schedulemap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ctrip.android.destination.view.util.GSDeviceHelper;

import java.util.ArrayList;

public class ScheduleEditMapHorizontalView extends LinearLayout {
    public RecyclerView mRecyclerView;

    /**
     * Space above the list for labels drawn at labelBaseline; bottomPadding stretches the list
     * past the view's measured height.
     */
    private int topMargin = GSDeviceHelper.getPixelFromDip(25);
    private int bottomPadding = GSDeviceHelper.getPixelFromDip(65);
    private int labelBaseline = GSDeviceHelper.getPixelFromDip(17);
    private int measuredWidth;
    private int measuredHeight;
    private Paint labelPaint;
    /**
     * Accumulated opposite of scroll dx; e.g. scrolling 30px then 20px gives -50, moving every
     * label 50px left.
     */
    private int scrollOffsetX;

    private ArrayList<Float> distanceValues = new ArrayList<>();
    private ArrayList<String> poiNames = new ArrayList<>();

    public ScheduleEditMapHorizontalView(Context context) {
        super(context);
        labelPaint = new Paint();
        initViews(context);
    }

    public ScheduleEditMapHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint = new Paint();
        initViews(context);
    }

    public ScheduleEditMapHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labelPaint = new Paint();
        initViews(context);
    }

    private void initViews(Context context) {
        mRecyclerView = new RecyclerView(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(GSDeviceHelper.getPixelFromDip(9)));
        addView(mRecyclerView);

        // The final text color is #666666, because the later setColor replaces the ARGB value.
        // Text size 22 is in raw pixels.
        labelPaint.setStrokeWidth(3);
        labelPaint.setARGB(255, 51, 51, 51);//#333333
        labelPaint.setTextSize(22);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.parseColor("#666666"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        // Cached for onLayout, which positions the list from them.
        measuredHeight = getMeasuredHeight();
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The list spans the measured width and runs from 25dp down to measured height plus 65dp,
        // i.e. 40dp taller than the view.
        mRecyclerView.layout(0, topMargin, measuredWidth, measuredHeight + bottomPadding);
    }

    public void updateScrollOffsetX(int offset) {
        scrollOffsetX -= offset;
    }

    public void setScrollOffsetX(int offset) {
        scrollOffsetX = offset;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first so labels sit on top of the list.
        super.dispatchDraw(canvas);
        drawLabels(canvas);
    }

    public void reSetScrollOffsetX() {
        scrollOffsetX = 0;
    }

    /**
     * Stores the given lists themselves and redraws.
     */
    public void setPoiDistanceData(ArrayList<Float> distanceValues, ArrayList<String> poiNames) {
        this.distanceValues = distanceValues;
        this.poiNames = poiNames;
        invalidate();
    }

    private void drawLabels(Canvas canvas) {
        if (distanceValues != null && distanceValues.size() != 0) {
            // Labels pair by index; positions beyond the last name are skipped.
            for (int index = 0; index < distanceValues.size(); index++) {
                if (index < poiNames.size()) {
                    canvas.drawText(poiNames.get(index), scrollOffsetX + distanceValues.get(index), labelBaseline, labelPaint);
                }

            }
        }
    }
}
