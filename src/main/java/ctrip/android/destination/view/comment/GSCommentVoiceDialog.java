/*
 * Drives a voice recognizer through the Bus call "voice/voiceRecognizerListener", sending status
 * "0" to start, "1" to finish and "2" to close. Only the start request registers a listener, and
 * it receives every later status code. Volume codes light up to five bars, and error codes close
 * the dialog with a toast. Recognised text is stored, and it is passed to VoiceCallBack only once
 * commit has set isCommit. Commit shows a progress dialog while the result is awaited, and cancel
 * or the back key send the close request before dismissing.
 */
package ctrip.android.destination.view.comment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.destination.R;
import ctrip.android.destination.view.widget.dialog.GSDialog;
import ctrip.android.destination.view.widget.dialog.GSDialogProgress;
import ctrip.business.bus.Bus;
import ctrip.business.bus.BusObject;

import java.util.HashMap;
import java.util.Map;

public class GSCommentVoiceDialog extends GSDialog {
	private TextView btn_cancel;
	private TextView btn_commit;
	private VoiceCallBack callBack;
	/**
	 * Volume bars, lit in index order from 0 up to the reported level.
	 */
	private View[] volumeViews = new View[5];
	private String voice_result = "";
	private GSDialogProgress progressDialog = null;
	/**
	 * Set by commit. A result that arrives before commit is only stored in voice_result.
	 */
	private boolean isCommit = false;

	public void setCallBack(VoiceCallBack callBack) {
		this.callBack = callBack;
	}
	
	public static GSCommentVoiceDialog newInstance(VoiceCallBack callBack){
		GSCommentVoiceDialog dialog = new GSCommentVoiceDialog();
		dialog.setCallBack(callBack);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View contentView = inflater.inflate(R.layout.gs_comment_voice_dialog,
				container, false);

		btn_commit = (TextView) contentView.findViewById(R.id.btn_commit);
		btn_cancel = (TextView) contentView.findViewById(R.id.btn_cancel);
		
		volumeViews[0] = contentView.findViewById(R.id.volume_01);
		volumeViews[1] = contentView.findViewById(R.id.volume_02);
		volumeViews[2] = contentView.findViewById(R.id.volume_03);
		volumeViews[3] = contentView.findViewById(R.id.volume_04);
		volumeViews[4] = contentView.findViewById(R.id.volume_05);
		
		final Thread ttt = new Thread(new Runnable() {
			
			@Override
			public void run() {
				
				// start recognition and listen for its status codes
				Map map = new HashMap<String, String>();
				map.put("status", "0");
				map.put("vad", "0");
				map.put("language", "zh_cn");
				// This listener also receives the results of the later commit request, because
				// that request passes no listener of its own.
				Bus.asyncCallData(getActivity(), "voice/voiceRecognizerListener", new BusObject.AsyncCallResultListener() {

					@Override
					public void asyncCallResult(String busType, Object... args) {
						Log.d("GSCommentVoiceDialog", "识别码 " + busType);
						// "-3" is treated as a missing microphone permission, which the toast
						// reports.
						if (busType.equals("-3")) {
							if (null != progressDialog) {
								progressDialog.mDialog.dismiss();
							}
							dismiss();
							
							Toast.makeText(getActivity(), "没有获得麦克风权限", Toast.LENGTH_SHORT).show();
						} else if (busType.equals("0") || busType.equals("1")) {
							if (null != args && args.length>0 && null != args[0]) {
								if (args[0] instanceof String) {
									String result = (String) args[0];
									voice_result = result;
									Log.d("GSCommentVoiceDialog", "识别成功，语音为 " + voice_result);
									if (isCommit) {
										if (null != progressDialog) {
											progressDialog.mDialog.dismiss();
										}
										callBack.callBack(voice_result);
										dismiss();
									}
									
								}
							}
						} else if (busType.equals("6") && null != args[0] && args[0] instanceof Integer) {
							int volume = (Integer) args[0];
							// Example: a level of 20 gives 20 / 6 = 3 bars, and 40 gives 6, which
							// is clamped to 5; a negative level lights no bars.
							volume /= 6;
							volume = volume > 5 ? 5 : volume;
							// All bars are hidden first so that a lower level clears the bars
							// above it.
							for (int i=0;i<5;++i) {
								volumeViews[i].setVisibility(View.INVISIBLE);
							}
							for (int i=0;i<volume;++i) {
								volumeViews[i].setVisibility(View.VISIBLE);
							}
							Log.d("GSCommentVoiceDialog", "音量： "+volume);
						} else if (busType.equals("-4")) {
							if (null != progressDialog) {
								progressDialog.mDialog.dismiss();
							}
							dismiss();
							Toast.makeText(getActivity(), "识别失败,请重试", Toast.LENGTH_SHORT).show();
						} else {
							if (null != progressDialog) {
								progressDialog.mDialog.dismiss();
							}
							dismiss();
							Toast.makeText(getActivity(), "识别失败,请重试", Toast.LENGTH_SHORT).show();
						}
					}
				}, map);
			}
		});
		// run() executes the Runnable on the current thread, so the start request is sent during
		// onCreateView and no thread is started.
		ttt.run();
		
		btn_commit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Thread commitThread = new Thread(new Runnable() {
					
					@Override
					public void run() {
						Map map = new HashMap<String, String>();
						map.put("status", "1");
						map.put("language", "zh_cn");
						map.put("vad", "0");
						// The finish request carries no listener; its result arrives through the
						// start listener registered above.
						Bus.asyncCallData(getActivity(), "voice/voiceRecognizerListener", null, map);
						progressDialog = new GSDialogProgress(getActivity(), "正在识别语音", false);
						progressDialog.mDialog.show();
						// The flag is set after the progress dialog exists, so the result branch
						// can dismiss it before invoking the callback.
						isCommit = true;
					}
				});
				commitThread.run();
			}
		});
		
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendCloseRequest();
				dismiss();
			}
		});
		
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				boolean handled = false;
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					// Back sends the same close request as cancel and consumes the key.
					sendCloseRequest();
					dismiss();
					handled = true;
				}
				return handled;
			}
		});

		return contentView;
	}
	
	private void sendCloseRequest() {
		Map map = new HashMap<String, String>();
		map.put("status", "2");
		map.put("vad", "0");
		map.put("language", "zh_cn");
		Bus.asyncCallData(getActivity(), "voice/voiceRecognizerListener", null, map);
	}

	/**
	 * Receives the recognised text once, after commit, just before the dialog is dismissed.
	 */
	public interface VoiceCallBack {
		public void callBack(String value);
	}

}
