/*
 * Shows a text editor prefilled with caller-supplied content and hands the trimmed text back to
 * the launching fragment as an activity result. start packs the title prefix and content into
 * arguments, onAttach reads them back before any view exists, and onViewCreated pushes them into
 * the views that onCreateView inflated and wired. Submit sets RESULT_OK with the text under
 * "response_key"; back sets no result of its own.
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
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.KeyboardUtil;
import ctrip.android.view.svg.SVGImageView;
import ctrip.base.core.util.CommonUtil;

public class ECPoiInfoModifyMsgFragment extends Fragment implements View.OnClickListener {

	private String titlePrefix = "";
	private String content = "";

	/**
	 * Launches the screen so its result reaches fragment under requestCode; when
	 * Checker.needBreak(fragment) holds, only a toast is shown and nothing is launched.
	 */
	public static void start(Fragment fragment, int requestCode, String titlePrefix, String content) {
		if(Checker.needBreak(fragment)){
			CommonUtil.showToast("数据格式不对");
			return;
		}
		Bundle args = new Bundle();
		args.putString("title_prefix", titlePrefix);
		args.putString("CONTENT", content);
		GSGenericFragmentActivity.startForResultFromFragment(fragment, requestCode, ECPoiInfoModifyMsgFragment.class, args);
	}

	private FragmentActivity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (FragmentActivity) activity;
		Bundle args = getArguments();
		if (args != null) {
			// Empty-string defaults apply when a key is absent or null, so the title and hint
			// never show "null" after concatenation.
			titlePrefix = args.getString("title_prefix", "");
			content = args.getString("CONTENT", "");
		}

	}

	private TextView titleView;
	private SVGImageView backButton;
	private TextView  submitButton;
	private TextView toastView;
	private EditText messageEdit;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = LayoutInflater.from(activity).inflate(R.layout.gs_ec_poiinfo_modify_msg_fragment, null);
		titleView = (TextView) view.findViewById(R.id.mTitleTV);
		backButton = (SVGImageView) view.findViewById(R.id.mBtnBack);
		submitButton = (TextView) view.findViewById(R.id.mBtnSubmit);
		toastView = (TextView) view.findViewById(R.id.mToastTV);
		messageEdit = (EditText) view.findViewById(R.id.mMsgTV);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The prefix is reused twice: with prefix "餐厅设施" the title reads "餐厅设施补充纠错" and the hint
		// text shows "餐厅设施" alone.
		titleView.setText(titlePrefix + "补充纠错");
		toastView.setText(titlePrefix);
		messageEdit.setText(content);
		KeyboardUtil.showKeyboard(messageEdit);
	}

	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
		if (id == R.id.mBtnSubmit) {
			// Trimming means whitespace-only input is returned as an empty string; nothing blocks
			// submitting it.
			String msg = messageEdit.getText().toString().trim();
			Intent data = new Intent();
			data.putExtra("response_key", msg);
			activity.setResult(Activity.RESULT_OK, data);
			ECShutdownPoiFragment.goBack(activity);
		} else if (id == R.id.mBtnBack) {
			ECShutdownPoiFragment.goBack(activity);
		}
	}
}
