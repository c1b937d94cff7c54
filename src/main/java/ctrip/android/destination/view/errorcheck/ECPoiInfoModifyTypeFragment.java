/*
 * Presents a checkable list drawn from one of two fixed type catalogs and returns the checked
 * entries to the launching fragment. onAttach picks the catalog from the title argument and
 * pre-checks entries equal to those in the caller's initial list, all before onViewCreated hands
 * this fragment to a TypeListAdapter for the list. On submit the isChecked flags on typeList are
 * collected into the result under "response_key" with RESULT_OK.
 */
package ctrip.android.destination.view.errorcheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.support.Checker;
import ctrip.base.core.util.CommonUtil;

import java.util.ArrayList;

public class ECPoiInfoModifyTypeFragment extends Fragment implements View.OnClickListener {
	/**
	 * Stays an empty list when the title matches neither catalog, so submit then returns an empty
	 * list.
	 */
	ArrayList<ECTypeEntity> typeList = new ArrayList<ECTypeEntity>();
	private String titleText = "";
	private ArrayList<ECTypeEntity> initialList = null;

	public static void start(Fragment fragment, int requestCode, String titlePrefix, ArrayList<ECTypeEntity> initList) {
		if(Checker.needBreak(fragment)){
			CommonUtil.showToast("数据格式不对");
			return;
		}
		Bundle args = new Bundle();
		args.putString("title_prefix", titlePrefix);
		args.putParcelableArrayList("key_init_list", initList);
		GSGenericFragmentActivity.startForResultFromFragment(fragment, requestCode, ECPoiInfoModifyTypeFragment.class, args);
	}

	FragmentActivity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (FragmentActivity) activity;
		Bundle args = getArguments();
		if (args != null) {
			titleText = args.getString("title_prefix", "");
			// The title doubles as the catalog selector, so callers must pass exactly one of these
			// two strings as titlePrefix to get any entries.
			if ("餐厅设施".equals(titleText)) {
				typeList = ECUtil.getFacilityTypes();
			} else if ("刷卡种类".equals(titleText)) {
				typeList = ECUtil.getCreditCardTypes();
			}

			initialList = args.getParcelableArrayList("key_init_list");
			if (initialList != null) {
				// Matching relies on ECTypeEntity.equals, so the caller's entries need not be the
				// same objects; a duplicate just sets the flag again and an entry absent from the
				// catalog matches nothing.
				for (ECTypeEntity type : initialList) {
					for (ECTypeEntity entity : typeList) {
						if (type.equals(entity)) {
							entity.isChecked = true;
						}
					}
				}
			}
		}
	}

	private TextView titleView;
	private ListView listView;
	private TypeListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = LayoutInflater.from(activity).inflate(R.layout.gs_ec_poiinfo_modify_type_fragment, null);
		titleView = (TextView) view.findViewById(R.id.mTitleTV);
		listView = (ListView) view.findViewById(R.id.mListView);
		view.findViewById(R.id.mBtnBack).setOnClickListener(this);
		view.findViewById(R.id.mBtnSubmit).setOnClickListener(this);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		titleView.setText(titleText);
		adapter = new TypeListAdapter(this);
		listView.setAdapter(adapter);

	}

	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
		if (id == R.id.mBtnSubmit) {
			Intent data = new Intent();
			// The result follows typeList order, not the order items were checked; with nothing
			// checked an empty list is still returned with RESULT_OK.
			ArrayList<ECTypeEntity> list = new ArrayList<ECTypeEntity>();
			for (ECTypeEntity entity : typeList) {
				if (entity.isChecked) {
					list.add(entity);
				}
			}

			data.putParcelableArrayListExtra("response_key", list);
			activity.setResult(Activity.RESULT_OK, data);
			ECShutdownPoiFragment.goBack(activity);
		} else if (id == R.id.mBtnBack) {
			ECShutdownPoiFragment.goBack(activity);
		}
	}
}
