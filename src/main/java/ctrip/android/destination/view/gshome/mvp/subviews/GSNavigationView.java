/*
 * Shows a borderless grid of navigation entries, each an SVG icon with a title, on top of
 * GSGeneralPanel. initialize configures the panel with this view as its GeneralGridHelper.
 * bindViewsAndListeners then fills each cell and hides its dividers by position, and
 * onGridWindowClicked passes taps to the stored NavigationListener. A single entry gets a
 * one-column layout, and an empty list hides the view.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.gshome.mvp.general.GSGeneralPanel;
import ctrip.android.destination.view.gshome.mvp.general.GSGeneralPanel.GeneralGridHelper;
import ctrip.android.destination.view.gshome.mvp.submodels.GSNavModel;
import ctrip.android.view.svg.SVGImageView;

import java.util.ArrayList;

public class GSNavigationView extends GSGeneralPanel implements
		GeneralGridHelper {

	private String title;
	private NavigationListener listener;

	/**
	 * use this constructor to inflate the view from XML.
	 */
	public GSNavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GSNavigationView(Context context) {
		super(context);
	}

	public void initialize(ArrayList<GSNavModel> data,
			NavigationListener listener) {
		// May be null, in which case taps are ignored.
		this.listener = listener;
		// A null list becomes an empty one so the size checks below work on it; that empty list
		// then hides the panel.
		if (data == null) {
			data = new ArrayList<GSNavModel>();
		}
		// Empty titles are passed. beginToWork is left out of this chain because the call that
		// follows depends on the item count.
		setGeometryParams(0, 0, 0, 0, 0, 0, 0, 0, 2, 0f)
				.setItemLayoutResource(R.layout.gs_nav_panel_item)
				.setTitles("", "").setData(GSGeneralPanel.toObjectList(data))
				.setHelper(this);
		// With one item the panel is resized to a single column before it is built; any other
		// count keeps the setup above.
		if (data.size() == 1) {
			resizeByColumns(1).beginToWork();
		} else {
			beginToWork();
		}
		if (data.size() == 0 || data == null) {
            this.setVisibility(GONE);
        }
	}

	@Override
	public void bindViewsAndListeners(View itemView, ArrayList<Object> datas,
			int index) {
		TextView text = (TextView) itemView
				.findViewById(R.id.gs_home_guide_item_text);
		text.setText(((GSNavModel) datas.get(index)).getTitle());

		SVGImageView img = (SVGImageView) itemView
				.findViewById(R.id.gs_home_guide_item_icon);
		// The cases cover the four ImageKeys values; the icon is only set when one of them
		// matches.
		switch (((GSNavModel) datas.get(index)).getImgRes()) {
		case IMAGE_ONE:
			img.setSvgSrc(R.raw.gs_destination_svg_koudaigonglue, getContext());
			break;

		case IMAGE_TWO:
			img.setSvgSrc(R.raw.gs_destination_svg_shenduyouwan, getContext());
			break;

		case IMAGE_THREE:
			img.setSvgSrc(R.raw.gs_destination_svg_jingdianxingcheng, getContext());
			break;

		case IMAGE_FOUR:
			img.setSvgSrc(R.raw.gs_destination_svg_jingxuanyouji, getContext());
			break;
		}

		View top = itemView.findViewById(R.id.gs_nav_top);
		View left = itemView.findViewById(R.id.gs_nav_left);
		View right = itemView.findViewById(R.id.gs_nav_right);
		View bottom = itemView.findViewById(R.id.gs_nav_bottom);

		// Divider hiding repeats every four items. For example, index 6 gives 6 % 4 = 2, so top,
		// bottom and left are hidden and only right stays. Views are only hidden here and never
		// made visible again.
		switch (index % 4) {
		case 0:
			// 第一个：隐藏上、左（只有一项时也隐藏下）
			if (datas.size() == 1) {
				top.setVisibility(View.GONE);
				left.setVisibility(View.GONE);
				bottom.setVisibility(View.GONE);
			} else {
				left.setVisibility(View.GONE);
				top.setVisibility(View.GONE);
			}
			break;
		case 1:
			// 第二个：隐藏上、左、右
			top.setVisibility(View.GONE);
			right.setVisibility(View.GONE);
			left.setVisibility(View.GONE);
			break;
		case 2:
			// 第三个：隐藏上、下、左
			top.setVisibility(View.GONE);
			bottom.setVisibility(View.GONE);
			left.setVisibility(View.GONE);
			break;
		case 3:
			// 第四个：上下左右隐藏
			bottom.setVisibility(View.GONE);
			top.setVisibility(View.GONE);
			right.setVisibility(View.GONE);
			left.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

	@Override
	public void onHyperLinkClicked() {

	}

	@Override
	public void onGridWindowClicked(int index) {
		if (listener != null) {
			listener.onGridWindowClicked(index);
		}
	}

	/**
	 * Define enums to distinguish images.
	 */
	public enum ImageKeys {

		IMAGE_ONE,

		IMAGE_TWO,

		IMAGE_THREE,

		IMAGE_FOUR

	}

	public interface NavigationListener {

		/**
		 * Called when a specified icon is clicked
		 * 
		 * @param index position of the clicked item
		 */
		void onGridWindowClicked(int index);
	}
}
