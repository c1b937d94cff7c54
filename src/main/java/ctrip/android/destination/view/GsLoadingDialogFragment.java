/*
 * Shows a borderless loading dialog with a message, a round progress bar and a close button.
 * Callers set the message with setName before the view is created. They then drive the bar through
 * setMax and updateProgress and close the dialog with dimissDialog. A close click is only handed
 * to the callback.
 */
package ctrip.android.destination.view;

import ctrip.android.destination.R;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ctrip.android.destination.view.widget.GsLoadingDialogCloseCallback;
import ctrip.business.util.CheckDoubleClick;

/**
 * The close button only reports the click and does not dismiss.
 */
public class GsLoadingDialogFragment extends DialogFragment implements View.OnClickListener {
  private ImageView closeView;
  private RoundProgressBar progressBar;
  private String name;
  private TextView messageView;
  private GsLoadingDialogCloseCallback closeCallback;

  public GsLoadingDialogCloseCallback getOnClickListener() {
    return closeCallback;
  }

  public void setOnClickListener(GsLoadingDialogCloseCallback l) {
    this.closeCallback = l;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Removing the title and making the background transparent lets the inflated layout define the
    // dialog's whole look.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    View v = inflater.inflate(R.layout.gs_loading_dialog, container);
    closeView = (ImageView) v.findViewById(R.id.ctrip_destination_gs_loading_dialog_close_btn);
    messageView = (TextView) v.findViewById(R.id.tv_loading_dialog_msg);
    // name is read only here, so calling setName after the view exists does not change the shown
    // text.
    messageView.setText(name);
    progressBar = (RoundProgressBar) v.findViewById(R.id.im_progressbar);
    closeView.setOnClickListener(this);

    return v;
  }

  public void setMax(int max) {
    // Calls made before onCreateView find progressBar null and are ignored; updateProgress behaves
    // the same way.
    if (progressBar != null) {
      progressBar.setMax(max);
    }
  }

  public void setName(String name) {
    this.name = name;
  }

  public void updateProgress(int step) {
    if (progressBar != null) {
      progressBar.setProgress(step);
    }
  }

  @Override
  public void show(FragmentManager manager, String tag) {

    // An IllegalStateException from super.show, such as one thrown after state is saved, is caught
    // and ignored, and the dialog then does not appear.
    try {
      super.show(manager, tag);
    } catch (IllegalStateException e) {

    }
  }

  public void dimissDialog() {
    // Skips dismissal when there is no activity or the activity is finishing; otherwise it
    // dismisses while allowing state loss.
    if (getActivity() == null || (getActivity() != null && getActivity().isFinishing())) {
      return;
    }
    super.dismissAllowingStateLoss();
  }

  @Override
  public void onClick(View v) {
    // Rapid repeat clicks are dropped before they reach the close callback.
    if (CheckDoubleClick.isFastDoubleClick()) {
      return;
    }
    if (v.getId() == R.id.ctrip_destination_gs_loading_dialog_close_btn) {
      if (closeCallback != null) {
        closeCallback.onDialogCloseClick();
      }
    }
  }
}
