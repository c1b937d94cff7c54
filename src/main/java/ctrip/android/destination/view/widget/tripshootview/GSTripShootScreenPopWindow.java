/*
 * Popup listing Double filter values in a vertical RecyclerView with divider lines. Picking an
 * item forwards its value and position to IOnItemClickListener and then closes the popup. Tapping
 * the popup root or its background view also closes it. Construct it, call setData, then show it
 * with PopupWindow's own methods.
 */
package ctrip.android.destination.view.widget.tripshootview;

import ctrip.android.destination.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.view.story.adapter.GSTrioShootScreenPopAdapter;

import java.util.List;

public class GSTripShootScreenPopWindow extends PopupWindow {
    /**
     * Set before initPopWindow in every constructor, because inflation and the adapter need it.
     */
    private Context mContext;
    private RecyclerView mRv;
    private GSTrioShootScreenPopAdapter mAdapter;
    private View mBgView;
    private IOnItemClickListener onItemClickListener;

    public GSTripShootScreenPopWindow(Context context) {
        super(context);
        mContext = context;
        initPopWindow();
    }

    public GSTripShootScreenPopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initPopWindow();
    }

    public GSTripShootScreenPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initPopWindow();
    }


    private void initPopWindow() {
        //加载弹出框的布局
        View popView = LayoutInflater.from(mContext).inflate(R.layout.trip_shoot_screen_pop_window, null);

        mRv = popView.findViewById(R.id.rv);
        mAdapter = new GSTrioShootScreenPopAdapter(mContext);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mBgView = popView.findViewById(R.id.bg_view);
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        setContentView(popView);
        //点击外部可关闭
        setOutsideTouchable(true);
        //设置背景
        setBackgroundDrawable(null);
        // Taps on the root that no child consumes close the window; the background view below does
        // the same for its own area.
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Passes the list and checkPos straight to the adapter and binds the adapter's listener again
     * on each call. The outer listener is read at click time, so setOnItemClickListener may come
     * before or after this.
     */
    public void setData(List<Double> dataList, int checkPos) {
        mAdapter.setData(dataList, checkPos);

        mAdapter.setOnItemClickListener(new GSTrioShootScreenPopAdapter.IOnItemClickListener() {
            @Override
            public void onItemClicked(Double filterType, int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(filterType, position);
                }
                // The popup closes after every item click, whether or not a listener is set.
                dismiss();
            }
        });
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface IOnItemClickListener {
        /**
         * filterType is the Double shown at position in the list given to setData.
         */
        void onItemClicked(Double filterType, int position);
    }


}
