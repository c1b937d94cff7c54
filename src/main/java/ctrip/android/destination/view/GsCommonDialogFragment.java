/*
 * Shows a full-screen modal confirmation dialog from a bundled layout, in either a two-button
 * (positive and negative) form or a single-button form. Factory methods put the texts and flags
 * into the arguments bundle and keep the click callbacks in fields. onCreateDialog reads the
 * bundle, builds the Dialog, binds the views and wires the clicks, and onResume later fills in the
 * texts, the icon and which buttons are visible. Every button click first asks for the fragment to
 * be removed by the tag that show stored, then runs its callback. The back key is swallowed.
 */
package ctrip.android.destination.view;

import ctrip.android.destination.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.base.component.CtripBaseApplication;

public class GsCommonDialogFragment extends DialogFragment
    implements DialogInterface.OnKeyListener {
  private String title;
  private String positiveText;
  private String negativeText;
  private String message;
  /**
   * -1 means no icon, and updateViews hides the icon view for it; the value stays -1 when there
   * are no arguments.
   */
  private int imageResId = -1;
  private TextView positiveButton;
  private TextView negativeButton;
  private TextView singleButton;
  private TextView messageView;
  private ImageView iconView;
  private boolean single = false;
  /**
   * Controls only outside-touch cancelling in createDialog; every factory here stores false.
   */
  private boolean cancelable = false;
  private View.OnClickListener positiveListener;
  private View.OnClickListener negativeListener;
  private View.OnClickListener singleListener;
  private Dialog dialog;
  /**
   * Set by show and used by dismissSelf to find this fragment again.
   */
  private String tag;

  public GsCommonDialogFragment() {}

  public static GsCommonDialogFragment newInstance(
      String title,
      String message,
      String positive,
      String negtive,
      View.OnClickListener positiveListener) {
    // Passes no negative callback, so the negative button only dismisses.
    return newInstance1(title, message, positive, negtive, positiveListener, null);
  }

  public static GsCommonDialogFragment newInstance(
      String message, View.OnClickListener positiveListener) {
    // Empty button texts make updateViews fall back to fixed default button labels.
    return newInstance("", message, "", "", positiveListener);
  }

  public static GsCommonDialogFragment newInstance1(
      String title,
      String message,
      String positive,
      String negtive,
      View.OnClickListener positiveListener,
      View.OnClickListener negativeListener) {
    GsCommonDialogFragment f = new GsCommonDialogFragment();
    Bundle args = new Bundle();
    args.putString("title", title);
    args.putString("message", message);
    args.putString("positive", positive);
    args.putString("negtive", negtive);
    args.putInt("imageResId", -1);
    args.putBoolean("isSingle", false);
    args.putBoolean("cancelable", false);
    // Callbacks go into fields rather than the bundle, so readArguments reads back only the texts
    // and flags.
    f.positiveListener = positiveListener;
    f.negativeListener = negativeListener;
    f.setArguments(args);
    return f;
  }

  public static GsCommonDialogFragment newInstance(
      String message, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
    return newInstance1("", message, "", "", positiveListener, negativeListener);
  }

  public static GsCommonDialogFragment newInstanceSingle(
      String message, View.OnClickListener singleListener) {
    GsCommonDialogFragment f = new GsCommonDialogFragment();
    Bundle args = new Bundle();
    args.putString("title", "");
    // isSingle true makes updateViews show only the single button, whose click runs
    // singleListener.
    args.putBoolean("isSingle", true);
    args.putString("message", message);
    args.putString("positive", "");
    args.putString("negtive", "");
    args.putInt("imageResId", -1);
    args.putBoolean("cancelable", false);
    f.singleListener = singleListener;
    f.setArguments(args);
    return f;
  }

  private void bindViews(View v) {
    this.singleButton = (TextView) v.findViewById(R.id.gs_common_dialog_single_button);
    this.negativeButton = (TextView) v.findViewById(R.id.gs_common_dialog_negative_button);
    this.positiveButton = (TextView) v.findViewById(R.id.gs_common_dialog_positive_button);
    this.messageView = (TextView) v.findViewById(R.id.gs_common_dialog_message);
    this.iconView = (ImageView) v.findViewById(R.id.gs_common_dialog_icon);
  }

  private void setClickListeners() {
    this.positiveButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Removal is requested before the callback runs; all three buttons use this same
            // order.
            GsCommonDialogFragment.this.dismissSelf();
            if (GsCommonDialogFragment.this.positiveListener != null) {
              GsCommonDialogFragment.this.positiveListener.onClick(v);
            }
          }
        });
    this.negativeButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            GsCommonDialogFragment.this.dismissSelf();
            if (GsCommonDialogFragment.this.negativeListener != null) {
              GsCommonDialogFragment.this.negativeListener.onClick(v);
            }
          }
        });
    this.singleButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            GsCommonDialogFragment.this.dismissSelf();
            if (GsCommonDialogFragment.this.singleListener != null) {
              GsCommonDialogFragment.this.singleListener.onClick(v);
            }
          }
        });
  }

  private void updateViews() {
    if (!TextUtils.isEmpty(this.message)) {
      this.messageView.setText(this.message);
    }
    if (!TextUtils.isEmpty(this.positiveText)) {
      this.positiveButton.setText(this.positiveText);
    } else {
      // Null or empty text falls back to a fixed default label; the negative button below does the
      // same.
      this.positiveButton.setText("确定");
    }
    if (!TextUtils.isEmpty(this.negativeText)) {
      this.negativeButton.setText(this.negativeText);
    } else {
      this.negativeButton.setText("取消");
    }
    // Example: imageResId -1 sets the icon to GONE, so it takes no layout space; any other value
    // is set as the image and shown.
    if (this.imageResId != -1) {
      this.iconView.setImageResource(this.imageResId);
      this.iconView.setVisibility(View.VISIBLE);
    } else {
      this.iconView.setVisibility(View.GONE);
    }
    // Single mode hides both paired buttons and returns early, so the two-button branch below is
    // skipped.
    if (this.single) {
      this.singleButton.setVisibility(View.VISIBLE);
      this.negativeButton.setVisibility(View.GONE);
      this.positiveButton.setVisibility(View.GONE);
      return;
    }
    this.singleButton.setVisibility(View.GONE);
    this.positiveButton.setVisibility(View.VISIBLE);
    this.negativeButton.setVisibility(View.VISIBLE);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    LayoutInflater inflater = LayoutInflater.from(getActivity());
    // Inflated with no parent because the view becomes the Dialog's content in createDialog.
    View v = inflater.inflate(R.layout.ctrip_gs_common_dialog, null, false);
    // Order matters: the arguments must be read before createDialog uses cancelable, and the views
    // must be bound before the listeners are set. The texts are applied later, in onResume.
    readArguments();
    createDialog(v);
    bindViews(v);
    setClickListeners();
    // Returns the dialog built in createDialog instead of calling super.
    return dialog;
  }

  private void readArguments() {
    Bundle arguments = getArguments();
    // Without arguments the field defaults stay, for example imageResId -1 and single false.
    if (arguments != null) {
      this.title = arguments.getString("title");
      this.positiveText = arguments.getString("positive");
      this.negativeText = arguments.getString("negtive");
      this.message = arguments.getString("message");
      this.imageResId = arguments.getInt("imageResId");
      this.single = arguments.getBoolean("isSingle");
      this.cancelable = arguments.getBoolean("cancelable");
    }
  }

  private void createDialog(View v) {
    this.dialog = new Dialog(getActivity(), R.style.ctrip_gs_dialog);
    this.dialog.setOnKeyListener(this);
    this.dialog.setContentView(v);
    if (this.cancelable) {
      this.dialog.setCanceledOnTouchOutside(true);
    } else {
      this.dialog.setCanceledOnTouchOutside(false);
    }
    // -1 for width and height is MATCH_PARENT, so the window fills the screen.
    this.dialog.getWindow().setLayout(-1, -1);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Texts and visibility are applied on each resume, after onCreateDialog has bound the views.
    updateViews();
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    // Returning true consumes the back key so it never reaches the dialog; all other keys get
    // default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      return true;
    }
    return false;
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    // Stored so dismissSelf can remove the fragment by the same tag.
    this.tag = tag;
    FragmentTransaction ft = manager.beginTransaction();
    ft.add(this, tag);
    // Committing while allowing state loss means showing does not throw after the activity's state
    // is saved; the add itself runs later, not at once.
    ft.commitAllowingStateLoss();
  }

  public void dismissSelf() {
    // Looks up the fragment manager of the application's current activity and removes the fragment
    // stored under tag.
    CtripFragmentExchangeController.removeFragment(
        CtripBaseApplication.getInstance().getCurrentActivity().getSupportFragmentManager(),
        this.tag);
  }
}
