/*
 * A filter screen for travel itineraries with four single-choice filters: trip length, departure
 * month, travel companion and itinerary type. The choices live in one ItineraryFilterModel taken
 * from the fragment arguments. Each info bar shows one model field. Tapping a bar opens a
 * DestSingleChoiceFragment that starts on the model's current item, and a pick writes back to both
 * the bar and the model. The title button resets the model. The confirm button counts the bars
 * that differ from their defaults and returns that count and the model to the calling activity.
 * onCreate must supply the model before onCreateView, because refreshBars reads it at once.
 */
package ctrip.android.destination.view.travels.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.List;

import ctrip.android.destination.R;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.sender.destination.inter.TtdSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.travels.filter.model.DepartureMonthItem;
import ctrip.android.destination.view.travels.filter.model.ItineraryFilterModel;
import ctrip.android.destination.view.travels.filter.model.ItinerayTypeItem;
import ctrip.android.destination.view.travels.filter.model.JourneyDurationItem;
import ctrip.android.destination.view.travels.filter.model.TogetherFriendItem;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.DestSingleChoiceFragment;
import ctrip.android.destination.view.widget.DestSingleChoiceFragment.OnItemSelectedListener;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;

/**
 * 用途：行程筛选
 */
public class ItineraryFilterFragment extends GSBaseFragment {

	/**
	 * Shared state for all four pickers: each picker replaces one field, reset() clears them, and
	 * submitResult sends the whole object back.
	 */
	ItineraryFilterModel filterModel;

	DestSingleChoiceFragment<JourneyDurationItem> durationFragment;

	DestSingleChoiceFragment<DepartureMonthItem> monthFragment;

	DestSingleChoiceFragment<TogetherFriendItem> friendFragment;

	DestSingleChoiceFragment<ItinerayTypeItem> typeFragment;

	CtripInfoBar durationBar;

	CtripInfoBar monthBar;

	CtripInfoBar friendBar;

	CtripInfoBar typeBar;

	private CtripTitleView titleView;

	private Button confirmButton;

	/**
	 * Number of bars whose text differs from the default item's text; submitResult adds to it.
	 */
	private int selectedCount;

	private TtdSender sender = DestinationSender.getTtdSender();

	/**
	 * Stays -1 only when the fragment has no arguments.
	 */
	private int districtId = -1; // 地区筛选ID

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			filterModel = (ItineraryFilterModel) bundle
					.getSerializable("KEY_FILE_MODEL");

			// Bundle.getInt returns 0 when the key is absent, so a bundle without this key sets 0,
			// not -1.
			districtId = bundle.getInt("KEY_DISTRICT_ID");
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		PageCode = "travelnotes_destination_filter_search";
		View parentView = inflater.inflate(R.layout.dest_itinerary_travel_filter, container, false);
		durationBar = (CtripInfoBar) parentView.findViewById(R.id.infobarDuration);
		monthBar = (CtripInfoBar) parentView.findViewById(R.id.infobarMonth);
		friendBar = (CtripInfoBar) parentView.findViewById(R.id.infoBarFriend);
		typeBar = (CtripInfoBar) parentView.findViewById(R.id.infoBarType);

		// All four bars share one listener, which picks the picker from the clicked view's id.
		durationBar.setOnClickListener(clickListener);
		monthBar.setOnClickListener(clickListener);
		friendBar.setOnClickListener(clickListener);
		typeBar.setOnClickListener(clickListener);

		confirmButton = (Button) parentView.findViewById(R.id.btn_ok);
		titleView = (CtripTitleView) parentView.findViewById(R.id.title_view);

		// Runs after the bars are looked up, because it writes the model's current values into
		// them.
		refreshBars();
		bindListeners();
		return parentView;
	}

	private void bindListeners() {
		titleView.setOnTitleClickListener(new CtripTitleView.SimpleTitleClickListener(){
			@Override
			public void onButtonClick(View view) {
				// The trace is logged before the model is reset. refreshBars then makes the bars
				// match the defaults.
				TraceUtil.logCode("c_default");
				// 默认
				filterModel.reset();

				// refresh current page
				refreshBars();
			}
		});

		confirmButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				TraceUtil.logCode("c_yes");
				// 确认
				submitResult();
			}
		});
	}

	private OnClickListener clickListener = new OnClickListener() {
		public void onClick(View v) {
			// Ids that match no bar fall through and do nothing.
			int id = v.getId();
			if (id == R.id.infobarDuration) {
				TraceUtil.logCode("c_day");
				showDurationPicker();
			} else if (id == R.id.infobarMonth) {
				TraceUtil.logCode("c_time");
				showMonthPicker();
			} else if (id == R.id.infoBarFriend) {
				TraceUtil.logCode("c_who");
				showFriendPicker();
			} else if (id == R.id.infoBarType) {
				TraceUtil.logCode("c_type");
				showTypePicker();
			}

		}

	};

	public void showDurationPicker() {
		String title = "行程天数";
		// The data listener reads the durationFragment field, so its onStart depends on this
		// assignment having finished. newInstance hands the listener to the choice fragment, which
		// calls onStart to fill its list.
		durationFragment = DestSingleChoiceFragment.newInstance(title,
				new DestSingleChoiceFragment.OnRequestDataListener<JourneyDurationItem>() {
					private static final long serialVersionUID = 1L;

					@Override
					public void onStart(FrameLayout4Loading frameLoading) {
						List<JourneyDurationItem> list = JourneyDurationItem
								.getJourneyDurationItemList();
						// Starts on the model's current item: its getIndex value is the position
						// to mark as chosen.
						durationFragment.setData(list,
								filterModel.mDuration.getIndex());
						durationFragment.setOnItemSelectedListener(new OnItemSelectedListener<JourneyDurationItem>() {
							@Override
							public void onItemSelected(int position,
									JourneyDurationItem item) {
								TraceUtil.logCode(item.getTraceCode());
								// The bar text and the model field change together. submitResult
								// compares the bar text while the caller receives the model, so
								// the two must stay in step.
								durationBar.setValueText(item.toString());
								filterModel.mDuration = item;
							}
						});
					}
				});
		addFragment(durationFragment);
	}

	/**
	 * Same flow as the duration picker, for departure month: the list comes from
	 * DepartureMonthItem, and the pick updates monthBar and mMonth.
	 */
	final void showMonthPicker() {
		String title = "出发时间";
		monthFragment = DestSingleChoiceFragment.newInstance(title,
				new DestSingleChoiceFragment.OnRequestDataListener<DepartureMonthItem>() {
					private static final long serialVersionUID = 1L;

					@Override
					public void onStart(FrameLayout4Loading frameLoading) {
						List<DepartureMonthItem> list = DepartureMonthItem
								.getDepartureMonthItemList();
						monthFragment.setData(list,
								filterModel.mMonth.getIndex());
						monthFragment.setOnItemSelectedListener(new OnItemSelectedListener<DepartureMonthItem>() {
							@Override
							public void onItemSelected(int position,
									DepartureMonthItem item) {
								TraceUtil.logCode(item
										.getTraceCode());
								monthBar.setValueText(item
										.toString());
								filterModel.mMonth = item;
							}
						});
					}
				});
		addFragment(monthFragment);
	}

	/**
	 * Same flow for the travel companion: the pick updates friendBar and mFriend.
	 */
	final void showFriendPicker() {
		String title = "和谁出行";
		friendFragment = DestSingleChoiceFragment.newInstance(title,
				new DestSingleChoiceFragment.OnRequestDataListener<TogetherFriendItem>() {
					private static final long serialVersionUID = 1L;

					@Override
					public void onStart(FrameLayout4Loading frameLoading) {
						List<TogetherFriendItem> list = TogetherFriendItem
								.getTogetherFriendItemList();
						friendFragment.setData(list,
								filterModel.mFriend.getIndex());
						friendFragment.setOnItemSelectedListener(new OnItemSelectedListener<TogetherFriendItem>() {
							@Override
							public void onItemSelected(int position,
									TogetherFriendItem item) {
								TraceUtil.logCode(item
										.getTraceCode());
								friendBar.setValueText(item
										.toString());
								filterModel.mFriend = item;
							}
						});
					}
				});
		addFragment(friendFragment);
	}

	/**
	 * Same flow for the itinerary type. Its list comes from getDefaultList, and the pick updates
	 * typeBar and mType.
	 */
	final void showTypePicker() {
		String title = "游记类型";
		typeFragment = DestSingleChoiceFragment.newInstance(title,
				new DestSingleChoiceFragment.OnRequestDataListener<ItinerayTypeItem>() {
					private static final long serialVersionUID = 1L;

					@Override
					public void onStart(FrameLayout4Loading frameLoading) {
						List<ItinerayTypeItem> list = ItinerayTypeItem
								.getDefaultList();
						typeFragment.setData(list,
								filterModel.mType.getIndex());
						typeFragment.setOnItemSelectedListener(new OnItemSelectedListener<ItinerayTypeItem>() {
							@Override
							public void onItemSelected(int position, ItinerayTypeItem item) {
								TraceUtil.logCode(item.getTraceCode());
								typeBar.setValueText(item.toString());
								filterModel.mType = item;
							}
						});
					}
				});
		addFragment(typeFragment);
	}

	/**
	 * A new, not yet added fragment has a null tag, so the controller receives null as the tag for
	 * these pickers.
	 */
	private void addFragment(Fragment fragment) {
		CtripFragmentExchangeController.addFragment(getFragmentManager(), fragment, fragment.getTag());
	}

	/**
	 * Needs all four model fields to be non-null. Each item's toString is the text shown in its
	 * bar.
	 */
	final void refreshBars() {
		durationBar.setValueText(filterModel.mDuration.toString());
		monthBar.setValueText(filterModel.mMonth.toString());
		friendBar.setValueText(filterModel.mFriend.toString());
		typeBar.setValueText(filterModel.mType.toString());
	}

	public void submitResult() {
		Intent intent = new Intent();

		// Non-default choices are counted from the bar text, not from the model, by comparing the
		// trimmed text with the default item's toString. For example, if only the month and the
		// type were changed, two checks add to the count and the other two do not.
		String sDuration = durationBar.getmValueText().getText().toString()
				.trim();
		if (!sDuration.equals(JourneyDurationItem
				.getDefaultJourneyDurationItem().toString())) {
			selectedCount++;
		}
		String sMonth = monthBar.getmValueText().getText().toString().trim();
		if (!sMonth.equals(DepartureMonthItem.getDefaultDepartureMonthItem()
				.toString())) {
			selectedCount++;
		}
		String sFriend = friendBar.getmValueText().getText().toString().trim();
		if (!sFriend.equals(TogetherFriendItem.getDefaultTogetherFriendItem()
				.toString())) {
			selectedCount++;
		}
		String type = typeBar.getmValueText().getText().toString().trim();
		// The type is checked last. After this check, each of the four bars has added at most one,
		// so this call raises selectedCount by zero to four.
		if (!type.equals(ItinerayTypeItem.getDefaultItem().toString())) {
			selectedCount++;
		}

		// 选中的数量
		intent.putExtra("TOTAL_SELECT_NUM", selectedCount + "");
		// 保存上一次筛选条件
		intent.putExtra("KEY_FILE_MODEL", filterModel);

		// The result carries the count as a string extra and the model under the same key it was
		// read from, so the caller can reopen the screen with these choices. finish() then hands
		// RESULT_OK and the intent to the caller.
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

}
