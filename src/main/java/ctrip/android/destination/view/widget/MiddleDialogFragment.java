/*
 * A DialogFragment that lists the given strings under an optional title and reports the tapped
 * row's position to a listener. onCreateDialog makes the window as wide as the app window, centers
 * it, and lets an outside tap cancel it only when the cancelable flag is set. The strings and
 * listener live only in fields set by the constructors, so an instance the system recreates
 * dismisses itself in onCreate. PhoneListAdapter fills each row from phoneList, reusing row views
 * through TelephoneItemHolder.
 */
package ctrip.android.destination.view.widget;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.view.view.CtripAlertDialog;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.foundation.util.StringUtil;

public class MiddleDialogFragment extends DialogFragment {
	/**
	 * One row per element, in order; the row position is what the listener receives.
	 */
	private String[] phoneList;
	private ListView mContentList;
	private CtripAlertDialog.OnItemSelectedListener listener;
	/**
	 * Stays false with the two-argument constructor, so that dialog ignores outside taps.
	 */
	private boolean mCancelable = false;
	private TextView mTitleView;
	/**
	 * When null or empty, the title view keeps the text from its layout.
	 */
	private String mTitle;

	/** For the fragment manager only, when it makes the dialog again; that copy closes in onCreate. */
	public MiddleDialogFragment() {
		super();
	}

	public MiddleDialogFragment(String[] phoneList,CtripAlertDialog.OnItemSelectedListener listener) {
		super();
		this.phoneList = phoneList;
		this.listener = listener;
	}

	public MiddleDialogFragment(String[] phoneList,
			CtripAlertDialog.OnItemSelectedListener listener,boolean cancelable,String title) {
		super();
		this.phoneList = phoneList;
		this.listener = listener;
		mCancelable = cancelable;
		mTitle = title;
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Inflated against the container without attaching, so the root's layout params are
		// resolved but the fragment machinery adds the view.
		View view = inflater.inflate(R.layout.dest_alert_dialog_menu_with_title_layout, container, false);
		mTitleView = (TextView) view.findViewById(R.id.title_tv);
		if (!StringUtil.emptyOrNull(mTitle)){
			mTitleView.setText(mTitle);
		}
		mContentList = (ListView) view.findViewById(R.id.item_list_lv);
		mContentList.setAdapter(new PhoneListAdapter());
		mContentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				// Only the position is passed on; this handler does not dismiss the dialog.
				listener.onItemSelected(position);
			}
		});
		view.setMinimumWidth(2000);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The list and the listener are held only by the instance its caller built, so one the
		// system makes again after a rotation or process death closes instead of offering rows
		// that nothing answers.
		if (savedInstanceState != null) {
			dismissAllowingStateLoss();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// setStyle must come before super.onCreateDialog, which builds the Dialog with the theme
		// stored here; STYLE_NO_FRAME removes the standard frame.
		setStyle(STYLE_NO_FRAME, 2131165209);
		Dialog dialog =  super.onCreateDialog(savedInstanceState);
		Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window width comes from the app controller rather than from the layout.
        lp.width = CtripAppController.getWindowWidth();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // An outside tap cancels the dialog only when mCancelable was passed as true.
        dialog.setCanceledOnTouchOutside(mCancelable);
		return dialog;
	}
	

	private class PhoneListAdapter extends BaseAdapter
  {
    private PhoneListAdapter()
    {
    }

    public int getCount()
    {
      return phoneList.length;
    }

    public Object getItem(int position)
    {
      // The row's position is returned, not its string.
      return Integer.valueOf(position);
    }

    public long getItemId(int position)
    {
      return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
      MiddleDialogFragment.TelephoneItemHolder holder = null;
      // A new row is inflated only when none is offered for reuse; recycled rows carry their
      // holder in the tag.
      if (convertView == null)
      {
        holder = new MiddleDialogFragment.TelephoneItemHolder();
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflater = (LayoutInflater)MiddleDialogFragment.this.getActivity().getSystemService("layout_inflater");
        convertView = inflater.inflate(R.layout.dest_gs_alter_telephone_item, parent, false);
        holder.telephoneText = ((TextView)convertView.findViewById(R.id.item_textView_telephone));
        convertView.setTag(holder);
      }
      else
      {
        holder = (MiddleDialogFragment.TelephoneItemHolder)convertView.getTag();
      }

      // Runs for both new and recycled rows, so a reused view always shows its current position's
      // string.
      holder.telephoneText.setText(phoneList[position]);
      return convertView;
    }
  }
 

  /**
   * Caches the row's text view so rebinding a recycled row skips findViewById.
   */
  private class TelephoneItemHolder
  {
    TextView telephoneText;

    private TelephoneItemHolder()
    {
    }
  }
}
