/*
 * A LinearLayout that inflates a title block above a grid, sizes the grid's cells from screen
 * width, margins and column count, and hands item binding and clicks to a GeneralGridHelper.
 * Callers chain setGeometryParams, setItemLayoutResource, setData, setHelper and setTitles, then
 * call beginToWork to attach the adapter. The adapter reads the panel's data, layoutResId, cell
 * sizes, helper and popToggle fields on every call. So these must be set before the grid draws,
 * and later changes show up on the next binding.
 */
package ctrip.android.destination.view.gshome.mvp.general;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.gshome.mvp.util.GSAnimationUtil;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;

import java.util.ArrayList;

/**
 * 抽象三元素：有标题，行间距，列数目
 */
public class GSGeneralPanel extends LinearLayout {
    private int space_one;
    private int space_two;
    private RelativeLayout titleBlock;
    private GSGridView grid;
    private LinearLayout rootView, container;
    private TextView title, subTitle;
    private ImageView hyper_link;
    private String _title, _subTitle;
    private int bottomMargin;
    private int leftMargin;
    private int rightMargin;
    private int verticalSpace;
    private int horizontalSpace;
    private int columns;
    private int topMargin;
    ArrayList<Object> data;
    int layoutResId;
    private boolean isExpanded=true;
    Context context;
    GeneralGridHelper helper;
    int item_width, item_height;
    /**
     * Starts true in the constructor and is cleared when setGeometryParams gets a ratio of 0.
     * While true, the adapter forces every cell to item_width by item_height pixels.
     */
    boolean ifAdjustGeoRatio;
    /**
     * Cell width divided by height, so item_height = item_width / ratio. It stays 0 until
     * setGeometryParams gets a nonzero value.
     */
    float ratio;
    private View bottomLine;
    /**
     * Read by startAction when it builds the pop animation.
     */
    private int sequenceIndex=0;//模块序号
    /**
     * When true, each cell gets a touch listener that animates presses and reports the click on
     * release, instead of a plain click listener.
     */
    boolean popToggle=false;//弹出动画开关

    public int getSequenceIndex() {
        return sequenceIndex;
    }

    public void setSequenceIndex(int sequenceIndex) {
        this.sequenceIndex = sequenceIndex;
    }

    /**
     * Runs the pop animation on the whole panel and passes sequenceIndex, so setSequenceIndex
     * should come first.
     */
    public void startAction(){
        GSAnimationUtil.getPopAnimation(this,sequenceIndex,200,600).start();
    }

    public GSGeneralPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // inflate with a non-null root attaches the layout to this panel and returns that root, so
        // rootView is the panel itself and the cast holds.
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.gs_general_pannel, this);
        grid = (GSGridView) rootView.findViewById(R.id.grid);
        title = (TextView) rootView.findViewById(R.id.title);
        subTitle = (TextView) rootView.findViewById(R.id.sub_title);
        hyper_link = (ImageView) rootView.findViewById(R.id.hyper_link);
        titleBlock = (RelativeLayout) rootView.findViewById(R.id.title_block);
        container = (LinearLayout) rootView.findViewById(R.id.container_one);
        bottomLine = (View) rootView.findViewById(R.id.bottom_line);
        // The whole title block, not only the arrow image, is the tap target. Taps made before
        // setHelper are dropped.
        titleBlock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper!=null){
                    helper.onHyperLinkClicked();
                }
            }
        });
        // Built here because every geometry setter converts dp to px through it.
        deviceInfoUtil=new GSDeviceUtil(context);
        // Cells are resized by default. setGeometryParams turns this off when it gets ratio 0.
        ifAdjustGeoRatio=true;
    }

    public GSGeneralPanel(Context context) {
        this(context,null);
    }

    private GSDeviceUtil deviceInfoUtil;
    /**
     * @param sp1 模块内部标题与单元格的间距
     * @param sp2 模块外部标题与第一排的间距
     * @param columns 列数
     */
    public GSGeneralPanel setGeometryParams(int leftMargin, int rightMargin, int verticalSpace, int horizontalSapce,
                                            int top, int bottom, int sp1, int sp2, int columns,float ratio) {
        // Every spacing argument is in dp and is stored unconverted. Each use converts it with
        // dip2pix.
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSapce;
        this.topMargin=top;
        this.bottomMargin = bottom;
        this.space_one = sp1;
        this.space_two = sp2;
        this.columns = columns;
        // top is applied as padding inside the container rather than as a margin.
        container.setPadding(0, deviceInfoUtil.dip2pix(top), 0, 0);
        ViewGroup.MarginLayoutParams params=(ViewGroup.MarginLayoutParams)titleBlock.getLayoutParams();
        // The title block gets the right margin and sp2 below it, which sets the gap to the first
        // grid row. Its left and top margins are zero.
        params.setMargins(0, deviceInfoUtil.dip2pix(0),deviceInfoUtil.dip2pix(rightMargin),deviceInfoUtil.dip2pix(sp2));

        grid.setNumColumns(columns);
        // Same formula as GSHomeStandard's helper. With a 1080 px screen, 24 px margins and
        // spacing, and 3 columns, this gives 328 px.
        item_width = (deviceInfoUtil.getScreenWidth() - deviceInfoUtil.dip2pix(leftMargin)
                - deviceInfoUtil.dip2pix(rightMargin) - deviceInfoUtil.dip2pix(horizontalSapce) * (columns - 1)) / columns;
       // With ratio 0.6666667, a 328 px width gives 491.99..., which the cast truncates to 491 px.
       // With ratio 0, cells keep the item layout's own size, and any earlier this.ratio and
       // item_height stay as they were.
       if (ratio!=0.0f){
           this.ratio=ratio;
           item_height = (int) (item_width/ratio);
       }else {
           ifAdjustGeoRatio=false;
       }

        grid.setColumnWidth(item_width);
        ViewGroup.MarginLayoutParams grid_params=(ViewGroup.MarginLayoutParams)grid.getLayoutParams();
        // The top margin is zero because the gap above the grid comes from the title block's
        // bottom margin.
        grid_params.setMargins(deviceInfoUtil.dip2pix(leftMargin),
                deviceInfoUtil.dip2pix(0), deviceInfoUtil.dip2pix(rightMargin),
                deviceInfoUtil.dip2pix(bottom));
        // The margin params were edited in place, so the grid must be laid out again to apply
        // them.
        grid.requestLayout();
        grid.setVerticalSpacing(deviceInfoUtil.dip2pix(verticalSpace));
        grid.setHorizontalSpacing(deviceInfoUtil.dip2pix(horizontalSapce));
        return this;
    }

    public GSGeneralPanel setHelper(GeneralGridHelper helper) {
        this.helper = helper;
        return this;
    }

    /**
     * 默认不滚动，如果要滚动，可以修改GSGridView
     */
    public GSGeneralPanel setData(ArrayList<Object> data) {
        this.data = data;
        return this;
    }

    /**
     * Reuses the margins and horizontalSpace stored by setGeometryParams, so that call must come
     * first, and a newColumns of 0 divides by zero. The adapter is kept, so cells pick up the new
     * size when they are next bound.
     */
    public GSGeneralPanel resizeByColumns(int newColumns) {
        grid.setNumColumns(newColumns);
        // The width is recomputed here, and item_height follows it when a ratio was set.
        item_width = (deviceInfoUtil.getScreenWidth() - deviceInfoUtil.dip2pix(leftMargin)
                - deviceInfoUtil.dip2pix(rightMargin) - deviceInfoUtil.dip2pix(horizontalSpace)
                * (newColumns - 1)) / newColumns;
        if (ratio != 0.0f) {
            item_height = (int) (item_width / ratio);
        }
        grid.setColumnWidth(item_width);
        return this;
    }


    public GSGeneralPanel setItemLayoutResource(int resID) {
        this.layoutResId = resID;
        return this;
    }

    public GSGeneralPanel setTitles(String title, String subTitle) {
        this._title = title;
        this._subTitle = subTitle;
        // A null or empty title hides the whole block, subtitle included. Otherwise only an empty
        // subtitle is hidden. Both texts are set either way.
        if (emptyOrNull(title)) {
            titleBlock.setVisibility(GONE);
        } else {
            if (emptyOrNull(subTitle)) {
                this.subTitle.setVisibility(GONE);
            }
        }
        this.title.setText(title);
        this.subTitle.setText(subTitle);
        return this;
    }
    /**
     * height is applied as raw pixels, unlike the dp values the other setters take.
     */
    public  GSGeneralPanel setBottomLine(int height){
        ViewGroup.LayoutParams params= bottomLine.getLayoutParams();
        params.height=height;
        bottomLine.setLayoutParams(params);
        return this;
    }


    /**
     * Converts dp to px for the grid only. The stored verticalSpace field keeps its old value.
     */
    public GSGeneralPanel setVerticalSpace(int dp) {
        grid.setVerticalSpacing(deviceInfoUtil.dip2pix(dp));
        return this;
    }

    public GSGeneralPanel removeArrow() {
        hyper_link.setVisibility(GONE);
        return this;
    }

    /**
     * The adapter holds this panel rather than copies of its fields, so data and layoutResId must
     * be set before this call lets the grid start binding.
     */
    public GSGeneralPanel beginToWork() {
        GeneralGridTabAdapter adapter = new GeneralGridTabAdapter(this);
        grid.setAdapter(adapter);
        return this;
    }

    public ArrayList<Object> getData() {
        return data;
    }

    protected boolean emptyOrNull(String input) {
        // Treats null and "" alike, while whitespace-only text counts as non-empty.
        return input == null || input.equals("");
    }

    /**
     * A static nested class that holds the panel explicitly and reads its package-private fields
     * on every call.
     */
    private static class GeneralGridTabAdapter extends BaseAdapter {
        final GSGeneralPanel panel;
        GeneralGridTabAdapter(GSGeneralPanel panel) {
            this.panel = panel;
        }

        @Override
        public int getCount() {
            // Calls size() on data, so setData must come before beginToWork.
            return panel.data.size();
        }

        @Override
        public Object getItem(int position) {
            return panel.data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled views are reused as they are. The sizing, binding and listener below
            // therefore run on every call and must overwrite whatever the previous position left.
            if (convertView == null) {
                convertView = LayoutInflater.from(panel.context).inflate(
                        panel.layoutResId, parent, false);
            }
            // Inflating with the parent and attachToRoot false gives the view layout params from
            // the grid, so getLayoutParams is non-null here.
            if(panel.ifAdjustGeoRatio) {
                ViewGroup.LayoutParams params=convertView.getLayoutParams();
                params.width=panel.item_width;
                params.height=panel.item_height;
                convertView.setLayoutParams(params);
            }
            // The helper receives the whole list plus the position, and it is called on every
            // bind, recycled cells included.
            if (panel.helper != null) {
                panel.helper.bindViewsAndListeners(convertView, panel.data, position);
            }

            if(panel.popToggle){
                // Returning true consumes every touch event, so no click listener fires.
                // ACTION_DOWN starts the pop-in animation, and ACTION_CANCEL only reverses it.
                // ACTION_UP reverses it and reports the click without checking where the finger
                // lifted.
                convertView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                GSAnimationUtil.getPopInAnimtor(v,0,0,200).start();
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                GSAnimationUtil.getPopOutAnimtor(v,0,0,200).start();
                                break;
                            case MotionEvent.ACTION_UP:
                                GSAnimationUtil.getPopOutAnimtor(v, 0, 0, 200).start();
                                if (panel.helper != null) {
                                    panel.helper.onGridWindowClicked(position);
                                }
                                break;
                        }
                        return true;
                    }
                });
            }else {
                // A new listener is set on each bind, so a recycled cell reports its current
                // position.
                convertView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (panel.helper != null) {
                            panel.helper.onGridWindowClicked(position);
                        }
                    }
                });
            }

            return convertView;
        }
    }

    /**
     * 这个数据源的静态工厂
     */
    public static <E> ArrayList<Object> toObjectList(ArrayList<E> input) {
        // Copies the element references into a new list of the type setData takes. The elements
        // themselves are shared, not copied.
        ArrayList<Object> out = new ArrayList<>();
        for (E object : input) {
            out.add(object);
        }
        return out;
    }

    /**
     * The cast is unchecked and clazz only fixes E. A wrong element type passes here and fails
     * with ClassCastException where the caller reads it.
     */
    public static <E> ArrayList<E> toSpecifiedList(ArrayList<Object> input, Class<E> clazz) {
        ArrayList<E> out = new ArrayList<>();
        for (Object object : input) {
            out.add((E) object);
        }
        return out;
    }


    /**
     * bindViewsAndListeners runs on every getView, onGridWindowClicked gets the cell's adapter
     * position, and onHyperLinkClicked fires when the title block is tapped.
     */
    public interface GeneralGridHelper {
        void bindViewsAndListeners(View itemGrid, ArrayList<Object> data, int index);

        void onGridWindowClicked(int position);

        void onHyperLinkClicked();
    }
}
