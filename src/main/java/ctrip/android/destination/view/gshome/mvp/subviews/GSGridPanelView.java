/*
 * Shows a titled grid of recommendation cells on top of GSGeneralPanel. initialize stores the
 * title, subtitle, listener and column count, then configures the panel and hands it this object
 * as the helper. Through that helper, bindViewsAndListeners fills each cell from a
 * GSGridPanelModel, and cell and link clicks are forwarded to the stored listener. A second
 * initialize adapts a one-method TitleClickListener onto the same path by turning each click into
 * a string tag.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.gshome.mvp.definition.GSHomeStandard;
import ctrip.android.destination.view.gshome.mvp.general.GSGeneralPanel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSGridPanelModel;
import ctrip.android.destination.view.gshome.mvp.util.ImageViewGeoHelper;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;

import java.util.ArrayList;

/**
 * Name:GSGridPanelView
 * 
 * <p>
 * This is a <b>body</b> class for those reused grid panel.
 * <p>
 */
public class GSGridPanelView extends GSGeneralPanel implements GSGeneralPanel.GeneralGridHelper {

	public interface GridPanelListener
	{
		void onGridWindowClicked(int index);

		void onHyperLinkClicked();
	}

	private String title;
	private String subTitle;
	private GridPanelListener listener;
	/**
	 * The column count drives both the panel geometry and the cell image width; initialize
	 * overwrites the default of 2.
	 */
	private int columns = 2; // default is 2

	public GSGridPanelView( Context context, AttributeSet attrs ) {
		super(context, attrs);
	}

	public GSGridPanelView( Context context ) {
		super(context);
	}

	/**
	 * The fields are set before the builder chain because setGeometryParams takes this.columns and
	 * bindViewsAndListeners reads columns for the image width. The models are handed over as plain
	 * objects, and bindViewsAndListeners casts them back to GSGridPanelModel.
	 */
	public void initialize(ArrayList<GSGridPanelModel> dataList, String title,
			String subTitle, GridPanelListener listener, int columns) {
		this.title = title;
		this.subTitle = subTitle;
		this.listener = listener;
		this.columns = columns;

		//@formatter:off
		this.setGeometryParams(8, 8, 8, 8, 20, 15, 3, 15, this.columns, 0.0f)
			.setData(toObjectList(dataList))
			.setTitles(this.title, this.subTitle)
			.setHelper(this)
			.setItemLayoutResource(R.layout.gs_home_around_recomment_item)
			.beginToWork();
		//@formatter:on
	}

	@Override
	public void bindViewsAndListeners( View view, ArrayList<Object> data, int index ) {
		// index selects the cell's model in the list given to setData; an element of any other
		// type would fail this cast.
		GSGridPanelModel m = (GSGridPanelModel) data.get(index);

		//keep a fixed 2:3 aspect ratio
	    ImageView moduleImageView = ((ImageView) view.findViewById(R.id.gs_home_around_recommend_img));
	    ImageViewGeoHelper.resizeImageView(moduleImageView, GSHomeStandard.calcImageWidthByColumnsAndRatio(columns, getContext()), 2.0f/3.0f);
		
		ImageViewHelper.displayImage(moduleImageView, m.getImgRes());

		// Each text is set when present and otherwise hidden with GONE so it takes no space. For
		// distance, the whole distance module is hidden, not just its text.
		if (!emptyOrNull(m.getTitle())) {
			((TextView) view.findViewById(R.id.gs_home_around_recommend_title)).setText(m.getTitle());
		} else {
			((TextView) view.findViewById(R.id.gs_home_around_recommend_title)).setVisibility(View.GONE);
		}

		if (!emptyOrNull(m.getSubTitle())) {
			((TextView) view.findViewById(R.id.gs_home_around_recommend_sub_title)).setText(m.getSubTitle());
		} else {
			((TextView) view.findViewById(R.id.gs_home_around_recommend_sub_title)).setVisibility(View.GONE);
		}

		if (!emptyOrNull(m.getDistance())) {
			((TextView) view.findViewById(R.id.gs_home_around_recommend_text)).setText(m.getDistance());
		} else {
			((LinearLayout) view.findViewById(R.id.gs_home_around_recommend_distance_module)).setVisibility(View.GONE);
		}
	}

	@Override
	public void onHyperLinkClicked() {
		// Clicks are dropped without effect when no listener was given.
		if (listener != null) {
			listener.onHyperLinkClicked();
		}
	}

	@Override
	public void onGridWindowClicked( int index ) {
		if (listener != null) {
			listener.onGridWindowClicked(index);
		}
	}

	/** The tag onMoreClicked gets for the "more" link; a cell gives its index as text. */
	public static final String TAG_MORE = "more";

	/** Told of a click in the panel: the "more" link (TAG_MORE) or a cell (its index). */
	public interface TitleClickListener {
		void onMoreClicked(String tag);
	}

	/**
	 * Wraps the TitleClickListener in a GridPanelListener: a click on cell 3 reaches onMoreClicked
	 * as "3", and a click on the link reaches it as TAG_MORE. listener must be non-null, since the
	 * wrapper calls it without a check.
	 */
	public void initialize(ArrayList<GSGridPanelModel> dataList, String title, String subTitle,
			final TitleClickListener listener, int columns) {
		initialize(dataList, title, subTitle, new GridPanelListener() {
			@Override
			public void onGridWindowClicked(int index) {
				listener.onMoreClicked(String.valueOf(index));
			}

			@Override
			public void onHyperLinkClicked() {
				listener.onMoreClicked(TAG_MORE);
			}
		}, columns);
	}
}
