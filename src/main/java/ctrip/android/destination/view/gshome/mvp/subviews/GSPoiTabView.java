/*
 * Shows five counts (sight, hotel, food, shop, play), each in a tappable block, and blinks a set
 * of ball views the first time it is filled. Each initializeBasic overload turns its callbacks
 * into five OnClickListeners and passes them to the first form. That form sets the counts and
 * listeners and hides the hotel block when there are no hotels. The views list and flag are shared
 * with startAnimations.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.gshome.mvp.submodels.GSNewPoiModel;
import ctrip.android.destination.view.gshome.mvp.util.GSAnimationUtil;

import java.util.ArrayList;
import ctrip.android.destination.view.gshome.GSNewPoiEntryModel;
import ctrip.android.destination.view.gshome.GSPoiItem;

public class GSPoiTabView extends LinearLayout
{

	public GSPoiTabView(Context context)
	{
		this(context, null);
	}

	/**
	 * Inflated into this view itself, so the looked-up children belong to this layout.
	 */
	private LinearLayout rootView;
	private TextView sightView, hotelView, foodView, shopView, playView;// 更新时调用这五个控件的 setText 即可。
	private View sightBlock, hotelBlock, foodBlock, shopBlock, playBlock;// 五个 onClick 点击事件。
	private Context context;

	public GSPoiTabView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;

		rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.gs_poi_tab_layout, this);
		sightView = (TextView) rootView.findViewById(R.id.sight_text);
		hotelView = (TextView) rootView.findViewById(R.id.hotel_text);
		foodView = (TextView) rootView.findViewById(R.id.food_text);
		shopView = (TextView) rootView.findViewById(R.id.shop_text);
		playView = (TextView) rootView.findViewById(R.id.play_text);
		sightBlock = rootView.findViewById(R.id.sight_block);
		hotelBlock = rootView.findViewById(R.id.hotel_block);
		foodBlock = rootView.findViewById(R.id.food_block);
		shopBlock = rootView.findViewById(R.id.shop_block);
		playBlock = rootView.findViewById(R.id.play_block);

		// Java runs the field initializer for views before this constructor body, even though the
		// field is declared lower down, so the list already exists here.
		views.add(rootView.findViewById(R.id.ball_1));
		views.add(rootView.findViewById(R.id.ball_2));
		views.add(rootView.findViewById(R.id.ball_3));
		views.add(rootView.findViewById(R.id.ball_4));
		views.add(rootView.findViewById(R.id.ball_5));
	}

	/**
	 * Ball views that get a blink animation, in layout order from ball_1 to ball_5.
	 */
	private ArrayList<View> views = new ArrayList<>();

	/*
	* badges - 五个模块的数量
	* sightClickListener - 景点
	* hotelListener - 住宿
	* foodListener - 美食
	* shopListener - 购物
	* playListener - 玩乐
	* */
	public void initializeBasic(GSNewPoiModel badges, OnClickListener sightClickListener, OnClickListener hotelListener, OnClickListener foodListener,
								OnClickListener shopListener, OnClickListener playListener)
	{
		// The view is made visible before anything else, so even a model with all counts at zero
		// is shown.
		this.setVisibility(View.VISIBLE);
		sightView.setText(String.valueOf(badges.getSightCount()));
		hotelView.setText(String.valueOf(badges.getHotelCount()));
		foodView.setText(String.valueOf(badges.getFoodCount()));
		shopView.setText(String.valueOf(badges.getShopingCount()));
		playView.setText(String.valueOf(badges.getPlayCount()));
		// Each listener is set on its whole block, not just on its count text.
		sightBlock.setOnClickListener(sightClickListener);
		hotelBlock.setOnClickListener(hotelListener);
		foodBlock.setOnClickListener(foodListener);
		shopBlock.setOnClickListener(shopListener);
		playBlock.setOnClickListener(playListener);

		// With no hotels, the hotel block is hidden and the second ball is taken out of the
		// animation list. This shifts the later balls down one index, so their blink animations
		// come from indexes 1 to 3.
		if (badges.getHotelCount() == 0) {
			hotelBlock.setVisibility(GONE);
			if (views != null && views.size() >= 2) {
				views.remove(1);
			}
		}

		// 增加特效。
		if (!flag)
		{
			startAnimations();
		}
	}

	/**
	 * Set by startAnimations; initializeBasic checks it so only its first call starts the
	 * blinking.
	 */
	private boolean flag = false;

	/**
	 * Each ball gets the blink animation for its current list index. Calling this directly
	 * restarts every animation and also sets flag.
	 */
	public void startAnimations()
	{
		for (int i = 0; i < views.size(); i++)
		{
			views.get(i).startAnimation(GSAnimationUtil.getBlinkAnimation(i));
		}
		flag = true;
	}

	/** Tab types the POI blocks stand for, in the order of the blocks. */
	public static final int TAB_SIGHT = 0, TAB_HOTEL = 1, TAB_FOOD = 2, TAB_SHOP = 3, TAB_PLAY = 4;

	/** Told a block was tapped: the district and the block's tab type. */
	public interface PoiTitleClickListener {
		/**
		 * tabType is one of the TAB_ constants above.
		 */
		void onMoreClicked(int districtId, int tabType);
	}

	public interface PoiEntryClickListener {
		void onEntryViewClicked(GSNewPoiEntryModel entryModel, GSNewPoiModel poiModel, int position);
	}

	public interface PoiPoiItemClickListener {
		void onPoiItemClicked(GSNewPoiEntryModel entryModel, GSPoiItem poiItem, int position);
	}

	public interface PoiRecommendItemClickListener {
		void onRecommendItemClicked(GSNewPoiEntryModel entryModel, GSPoiItem recommendModel, int position);
	}

	public interface PoiPoiMoreItemClickListener {
		void onMoreClicked(int districtId, int type, int startIndex);
	}

	/** Told which block was tapped; each caller answers the block it passes the callback for. */
	public interface IPoiTabViewCallback {
		default void onClickHotel() {
		}

		default void onClickEat() {
		}

		default void onClickPlay() {
		}

		default void onClickScene() {
		}

		default void onClickShopping() {
		}
	}

	/**
	 * The five blocks with their counts; a tapped block tells the title listener its tab type. The
	 * view shows counts only, so the entry and item listeners have nothing to answer here.
	 */
	public void initializeBasic(final GSNewPoiModel badges, final PoiTitleClickListener titleListener, PoiEntryClickListener entryListener,
								PoiPoiItemClickListener itemListener, PoiRecommendItemClickListener recommendListener,
								PoiPoiMoreItemClickListener moreListener)
	{
		// The entry, item, recommend and more listeners are accepted but not called by this view.
		initializeBasic(badges, tab(badges, titleListener, TAB_SIGHT), tab(badges, titleListener, TAB_HOTEL),
				tab(badges, titleListener, TAB_FOOD), tab(badges, titleListener, TAB_SHOP), tab(badges, titleListener, TAB_PLAY));
	}

	/**
	 * Builds the listener for one block. badges.districtID is read when the block is tapped, so it
	 * uses the value the model holds at that moment.
	 */
	private static OnClickListener tab(final GSNewPoiModel badges, final PoiTitleClickListener listener, final int tabType)
	{
		return new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				listener.onMoreClicked(badges.districtID, tabType);
			}
		};
	}

	/**
	 * The order of the parameters differs from the order of the blocks. The mapping is: scene to
	 * sight, hotel to hotel, eat to food, shopping to shop, play to play. Each callback only
	 * receives the method for its own block.
	 */
	public void initializeBasic(GSNewPoiModel badges, final IPoiTabViewCallback hotel, final IPoiTabViewCallback eat,
								final IPoiTabViewCallback play, final IPoiTabViewCallback scene, final IPoiTabViewCallback shopping)
	{
		initializeBasic(badges, new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				scene.onClickScene();
			}
		}, new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				hotel.onClickHotel();
			}
		}, new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				eat.onClickEat();
			}
		}, new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				shopping.onClickShopping();
			}
		}, new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				play.onClickPlay();
			}
		});
	}
}
