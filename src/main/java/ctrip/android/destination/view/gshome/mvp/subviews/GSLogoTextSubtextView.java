/*
 * Shows a titled grid panel of entries, each with an SVG icon, a title and a subtitle, built on
 * GSGeneralPanel. The initialize overload that takes a LogoTextSubtextListener stores the data and
 * the listener, then configures the panel in one builder chain that registers this view as its
 * GeneralGridHelper, so bindViewsAndListeners fills each cell and onGridWindowClicked forwards
 * taps. The other two overloads wrap a LogoTextSubTextItemClickListener or an
 * ILogoTextSubTextCallback in a LogoTextSubtextListener and delegate to that overload, so every
 * tap reaches the caller through the stored listener.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.gshome.mvp.general.GSGeneralPanel;
import ctrip.android.destination.view.gshome.mvp.general.GSGeneralPanel.GeneralGridHelper;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLogoTextSubTextModel;
import ctrip.android.view.svg.SVGImageView;

import java.util.ArrayList;

public class GSLogoTextSubtextView extends GSGeneralPanel implements
		GeneralGridHelper {

	private String title;
	private ArrayList<GSLogoTextSubTextModel> data;
	private String subTitle;
	/**
	 * Read on each grid tap; when it is null, taps do nothing.
	 */
	private LogoTextSubtextListener listener;

	public GSLogoTextSubtextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GSLogoTextSubtextView(Context context) {
		super(context);
	}

	public void initialize(ArrayList<GSLogoTextSubTextModel> data,
			String title, String subTitle, LogoTextSubtextListener listener) {
		this.data = data;
		this.title = title;
		this.subTitle = subTitle;
		this.listener = listener;
		// The helper is set before beginToWork ends the chain, so binding and tap callbacks come
		// back to this view. The list is passed as plain objects, and bindViewsAndListeners casts
		// each one back to GSLogoTextSubTextModel.
		setGeometryParams(8, 8, 8, 8, 20, 15, 3, 15, 2, 0.f)
				.setTitles(title, subTitle)
				.setItemLayoutResource(R.layout.gs_home_friends_community)
				.setData(GSGeneralPanel.toObjectList(data)).removeArrow()
				.setHelper(this).beginToWork();
	}

	@Override
	public void bindViewsAndListeners(View itemView, ArrayList<Object> datas,
			int index) {
		GSLogoTextSubTextModel model = (GSLogoTextSubTextModel) datas
				.get(index);
		SVGImageView image = (SVGImageView) itemView
				.findViewById(R.id.gs_home_friends_community_item_icon);
		// Picks the raw SVG by the model's ImageKeys value. SVG_HOTEL has no case, so a hotel
		// entry, like the default branch, leaves setSvgSrc uncalled for that cell.
		switch (model.getImgRes()) {
		case SVG_LOCAL_GUIDE:
			image.setSvgSrc(R.raw.gs_svg_local_guide, getContext());
			break;

		case SVG_VACATION:
			image.setSvgSrc(R.raw.gs_destination_svg_vacation, getContext());
			break;

		case SVG_FLIGHT:
			image.setSvgSrc(R.raw.gs_destination_svg_flight, getContext());
			break;

		case SVG_SERVICE:
			image.setSvgSrc(R.raw.gs_destination_svg_service, getContext());
			break;

		case SVG_ASK:
			image.setSvgSrc(R.raw.gs_destination_svg_ask, getContext());
			break;

		case SVG_ACCOMPANY:
			image.setSvgSrc(R.raw.gs_destination_svg_acompany, getContext());
			break;

		default:
			break;
		}

		TextView txt_title = (TextView) itemView
				.findViewById(R.id.gs_home_friends_community_item_title);
		txt_title.setText(model.getTitle());

		TextView sub_title = (TextView) itemView
				.findViewById(R.id.gs_home_friends_community_item_sub_title);

		sub_title.setText(model.getSubTitle());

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

		SVG_LOCAL_GUIDE, // local guide

		SVG_HOTEL, // hotel

		SVG_VACATION, // vacation

		SVG_FLIGHT, // flight

		SVG_SERVICE, // service

		SVG_ASK, // ask

		SVG_ACCOMPANY // accompany
	}

	public interface LogoTextSubtextListener {

		/**
		 * Called when a specified icon is clicked
		 * 
		 * @param index position of the clicked item
		 */
		void onGridWindowClicked(int index);
	}

	/** Told the tapped entry and its index. */
	public interface LogoTextSubTextItemClickListener {
		void onClicked(GSLogoTextSubTextModel model, int position);
	}

	/** Told that an entry was tapped, to open the whole list. */
	public interface ILogoTextSubTextCallback {
		void onClickMoreButton();
	}

	public void initialize(final ArrayList<GSLogoTextSubTextModel> data, String title, String subTitle,
			final LogoTextSubTextItemClickListener listener) {
		initialize(data, title, subTitle, new LogoTextSubtextListener() {
			@Override
			public void onGridWindowClicked(int index) {
				// The tapped index selects the model from the list captured here, which is the
				// same list handed to the panel.
				listener.onClicked(data.get(index), index);
			}
		});
	}

	public void initialize(ArrayList<GSLogoTextSubTextModel> data, String title, String subTitle,
			final ILogoTextSubTextCallback callback) {
		initialize(data, title, subTitle, new LogoTextSubtextListener() {
			@Override
			public void onGridWindowClicked(int index) {
				// The index is dropped, so a tap on any entry reports the same more-button event.
				callback.onClickMoreButton();
			}
		});
	}
}
