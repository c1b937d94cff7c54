/*
 * Builds Dialogs, not yet shown, from layouts with one, two or three buttons, a title with
 * content, or a copy prompt. Each builder inflates its layout and fills in the texts. It wires
 * every button to call the matching listener method and then dismiss, and ends with the same
 * window setup: a transparent background and wrap-content size. Callers must call show() on the
 * returned dialog. The input variant reuses the two-button builder and appends an EditText beside
 * its content text.
 */
package ctrip.android.destination.view.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.destination.R;

/**
 * Dialog Util
 */

public class DialogUtil {
	/**
	 * One Button Listener
	 */
	public static interface OneButtonListener {
		public void onYes();
	}

	/**
	 * Create One Button Dialog
	 * 
	 * @param context
	 * @param content
	 *            content
	 * @param cancelable
	 *            cancelable
	 * @param oneButtonListener
	 *            One Button Listener
	 * @return Dialog
	 */
	public static Dialog createOneButtonDialog(Context context,
			String content, String buttonText, boolean cancelable, final OneButtonListener oneButtonListener) {
		final Dialog dialog = new Dialog(context);

		// set custom Layout
		LayoutInflater factory = LayoutInflater.from(context);
		final View dialogLayout = factory.inflate(
				R.layout.dialog_with_one_btns, null);

		// The yes button is looked up by a literal id rather than an R field.
		TextView btnYes = (TextView) dialogLayout.findViewById(2131624625);
		
		TextView tvContent = (TextView) dialogLayout
				.findViewById(R.id.content_text);
		
		tvContent.setText(content);
		btnYes.setText(buttonText);
		
		// The listener runs before dismiss. A null listener means the button only closes the
		// dialog.
		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (oneButtonListener != null) {
					oneButtonListener.onYes();
				}
				dialog.dismiss();
			}
		});

		dialog.setContentView(dialogLayout);
		// This only governs taps outside the window; setCancelable is never called here. Closing
		// the dialog that way calls no listener method.
		dialog.setCanceledOnTouchOutside(cancelable);

		Window dialogWindow = dialog.getWindow();
		// A fully transparent background lets the inflated layout's own background show instead of
		// the default dialog frame.
		dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		// -2 is ViewGroup.LayoutParams.WRAP_CONTENT for width and height, so the window sizes
		// itself to the layout.
		dialogWindow.setLayout(-2, -2);

		return dialog;
	}

	/**
	 * Two Button Listener
	 */
	public static interface TwoButtonListener {
		public void onYes();

		public void onCancel();
	}

	/**
	 * Create Two Button Dialog
	 * 
	 * @param context
	 * @param content
	 *            content
	 * @param cancelable
	 *            cancelable
	 * @param twoButtonListener
	 *            Two Button Listener
	 * @return Dialog
	 */
	public static Dialog createTwoButtonDialog(Context context, String content, String yesText, String cancelText, boolean cancelable,
			final TwoButtonListener twoButtonListener) {
		final Dialog dialog = new Dialog(context);

		// set custom Layout
		LayoutInflater factory = LayoutInflater.from(context);
		final View dialogLayout = factory.inflate(
				R.layout.dialog_with_two_btns, null);

		TextView btnYes = (TextView) dialogLayout.findViewById(2131624627);
		TextView btnCancel = (TextView) dialogLayout
				.findViewById(R.id.cancel_btn);

		TextView tvContent = (TextView) dialogLayout
				.findViewById(R.id.content_text);

		tvContent.setText(content);
		btnYes.setText(yesText);
		btnCancel.setText(cancelText);

		// Yes and cancel each call their own callback and then dismiss, so no button press leaves
		// the dialog open.
		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (twoButtonListener != null) {
					twoButtonListener.onYes();
				}
				dialog.dismiss();
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (twoButtonListener != null) {
					twoButtonListener.onCancel();
				}
				dialog.dismiss();
			}
		});

		dialog.setContentView(dialogLayout);
		// The same outside-touch rule and window setup as the one-button dialog apply here.
		dialog.setCanceledOnTouchOutside(cancelable);

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		dialogWindow.setLayout(-2, -2);

		return dialog;
	}

	/**
	 * Two Button Listener whose yes hears what was typed in the dialog's box
	 */
	public static interface TwoButtonHasInputListener {
		public void onYes(String input);

		public void onCancel();
	}

	/**
	 * The two-button dialog above with the title as its text and, when hasInputBox, a box to type
	 * in under it; yes hands the box's text to the listener.
	 */
	public static Dialog createTwoButtonDialog(Context context, String title, boolean hasInputBox, String yesText, String cancelText,
			boolean cancelable, final TwoButtonHasInputListener listener) {
		// The box is made before the dialog so the anonymous listener can read it when yes is
		// pressed. It is created even without hasInputBox, in which case onYes reads a box that
		// was never shown.
		final EditText input = new EditText(context);
		// The title is passed in the content slot, so it appears in the content_text view.
		Dialog dialog = createTwoButtonDialog(context, title, yesText, cancelText, cancelable, new TwoButtonListener() {
			@Override
			public void onYes() {
				if (listener != null) {
					listener.onYes(input.getText().toString());
				}
			}

			@Override
			public void onCancel() {
				if (listener != null) {
					listener.onCancel();
				}
			}
		});
		if (hasInputBox) {
			((ViewGroup) dialog.findViewById(R.id.content_text).getParent()).addView(input);
		}
		return dialog;
	}

	/**
	 * Three Button Listener
	 */
	public static interface ThreeButtonListener {
		public void onYes();

		public void onMiddle();

		public void onCancel();
	}

	/**
	 * Create Three Button Dialog
	 * 
	 * @param context
	 * @param content
	 *            content
	 * @param cancelable
	 *            cancelable
	 * @param listener
	 *            Three Button Listener
	 * @return Dialog
	 */
	public static Dialog createThreeButtonDialog(Context context,
			String content, String yesText, String middleText, String cancelText, boolean cancelable, final ThreeButtonListener listener) {
		final Dialog dialog = new Dialog(context);

		// set custom Layout
		LayoutInflater factory = LayoutInflater.from(context);
		final View dialogLayout = factory.inflate(
				R.layout.dialog_with_three_btns, null);

		TextView btnYes = (TextView) dialogLayout.findViewById(R.id.cancel_btn);
		TextView btnCancel = (TextView) dialogLayout
				.findViewById(2131624627);
		// The middle button maps to onMiddle, a third outcome beside yes and cancel.
		TextView btnMiddle = (TextView) dialogLayout.findViewById(R.id.middle_btn);

		TextView tvContent = (TextView) dialogLayout
				.findViewById(R.id.content_text);

		tvContent.setText(content);
		
		btnYes.setText(yesText);
		btnCancel.setText(cancelText);
		btnMiddle.setText(middleText);

		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onYes();
				}
				dialog.dismiss();
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCancel();
				}
				dialog.dismiss();
			}
		});
		
		// All three buttons dismiss after their callback.
		btnMiddle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onMiddle();
				}
				dialog.dismiss();
			}
		});

		dialog.setContentView(dialogLayout);
		dialog.setCanceledOnTouchOutside(cancelable);

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		dialogWindow.setLayout(-2, -2);

		return dialog;
	}
	

	/**
	 * Title Content Listener
	 */
	public static interface TitleContentListener {
		public void onCancel();
	}

	/**
	 * Shows a title above the content text with one button, which calls onCancel and then
	 * dismisses.
	 */
	public static Dialog createTitleContentDialog(Context context, String title,
									   String content, boolean cancelable,
									   final TitleContentListener listener) {
		final Dialog dialog = new Dialog(context);

		LayoutInflater factory = LayoutInflater.from(context);
		final View dialogLayout = factory.inflate(
				R.layout.dest_dialog_title_layout, null);
		// Found as a plain View, since only a click listener is set on it and no text.
		View btnCancel = dialogLayout
				.findViewById(2131624625);
		TextView textView = (TextView) dialogLayout
				.findViewById(R.id.content_text);

		textView.setText(content);
		TextView tv = (TextView) dialogLayout
				.findViewById(R.id.title_text);
		tv.setText(title);


		// Like the other builders, the callback runs before dismiss, and a null listener means the
		// button just closes the dialog.
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCancel();
				}
				dialog.dismiss();
			}
		});

		dialog.setContentView(dialogLayout);
		dialog.setCanceledOnTouchOutside(cancelable);

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		dialogWindow.setLayout(-2, -2);

		return dialog;
	}

	/**
	 * Shows a prompt whose copy label hands the click to the given listener.
	 */
	public static Dialog createClipDialog(final Context context,boolean cancelable,View.OnClickListener listener){
		final Dialog dialog = new Dialog(context);

		LayoutInflater factory = LayoutInflater.from(context);
		final View dialogLayout = factory.inflate(
				R.layout.dest_dialog_comment_remind, null);
		TextView copy = (TextView) dialogLayout
				.findViewById(R.id.comment_copy);
		copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The copy itself is left to the listener. After it returns, a short toast
				// confirming the copy is shown and the dialog closes.
				listener.onClick(v);
				Toast.makeText(context,"成功复制内容到剪贴板",Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});
		dialog.setContentView(dialogLayout);
		// The same outside-touch rule and transparent, wrap-content window as the other builders
		// apply.
		dialog.setCanceledOnTouchOutside(cancelable);

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		dialogWindow.setLayout(-2, -2);

		return dialog;
	}

}
