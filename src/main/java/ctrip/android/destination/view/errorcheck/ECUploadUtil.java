/*
 * Uploads a fragment's chosen images one after another behind a progress dialog, then hands the
 * returned int ids to an ImageSubmitCallback. submit opens the dialog and starts uploadImage at
 * uploadedCount. Each successful response is parsed, its id stored, a progress message posted to
 * the handler, the count advanced, and the next upload started from inside that callback. When the
 * index reaches the list size, callback.onSubmit receives the collected models. Any failure closes
 * the dialog and shows an error but keeps uploadedCount and uploadedModels, so a later submit
 * resumes at the image that failed.
 */
package ctrip.android.destination.view.errorcheck;

import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.BaseInt10Model;
import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.gshome.mvp.util.GSNetWorkUtil;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.util.handler.GSHandler;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class ECUploadUtil {

	private CtripProcessDialogFragment processDialog;

	Fragment fragment;

	GSHandler uploadHandler;
	private ImageSubmitCallback callback;
	
	/**
	 * Index of the next image to upload, equal to the number of entries in uploadedModels;
	 * failures do not change it.
	 */
	int uploadedCount = 0;
	
	ArrayList<ImageInfo> imageList = new ArrayList<ImageInfo>();
	ArrayList<BaseInt10Model> uploadedModels = new ArrayList<BaseInt10Model>();
	
	public ECUploadUtil(Fragment fragment, ImageSubmitCallback callback) {
		this.fragment = fragment;
		this.callback = callback;
		
		// The handler is bound to the fragment's activity and does nothing once the fragment or
		// its target should break. Message what 1 shows the 1-based count in arg1 as progress; any
		// other what closes the dialog.
		uploadHandler = new GSHandler(this.fragment.getActivity()) {
			@Override
			public void handleMessage(Message message) {
				if (Checker.needBreak(ECUploadUtil.this.fragment)) return;
				if (Checker.needBreak(getTarget())) return;
				
				switch (message.what) {
				case 1:
					updateProgressText("已完成第" + message.arg1 + "张图片的上传");
					break;
				default:
					dismissDialog();
					break;
				}
				super.handleMessage(message);
			}
		};
	}
	
	public ArrayList<ImageInfo> getImageList() {
		return imageList;
	}
	
	public int getImageCount() {
		return imageList.size();
	}
	
	public void submit() {
		// Without a network the error appears at once and no dialog or upload starts.
		if(!GSNetWorkUtil.isNetWorkConnected()){
			showErrorAndReset();
			return;
		}
		// If a dialog is already showing, showDialog only changes its text.
		if (uploadHandler != null) {
			showDialog(false, "", false, false, "提交中", null);
			uploadImage(uploadedCount);
		}
	}
	
	private void uploadImage(final int index) {
		if(!GSNetWorkUtil.isNetWorkConnected()){
			showErrorAndReset();
			return;
		}
		// Ends the chain on an empty list or when index equals the size, e.g. with 3 images the
		// call with index 3 finishes. When a callback is set the dialog stays open, because the
		// callback's owner closes it after its own request.
		if (imageList == null || imageList.size() == 0 || imageList.size() == index) {
			LogUtil.e("jdoe", "图片全部上传完，共 " + (imageList == null ? "null" : imageList.size()) + "张，进行最终提交...");
			if (callback != null) {
				callback.onSubmit(uploadedModels);
			} else {
				dismissDialog();
			}
			return;
		}
		
		LogUtil.e("jdoe", "正在上传 第 " + (index + 1) + "张图片，共 " + imageList.size() + "张");
		try {
			DestinationSender.getDestinationService().uploadDistrictJournalImg(new ProcessCallback() {
				@Override
				public void onProcessFinish(int what, Object response) {
					handleUploadResult(what, (String) response);
				}

				public void handleUploadResult(int what, String response) {
					// If the fragment is gone, the dialog is closed and no further image is
					// uploaded.
					if (Checker.needBreak(fragment)) {
						dismissDialog();
						return;
					}
					if (what != 0) {
						LogUtil.e("jdoe", "上传 第 " + (index + 1) + "张图片失败 what ！=0");
						showErrorAndReset();
						return;
					}
					try {
						// The response must be an object whose "data" array has a first element
						// with a non-empty "fullUrl". That element's "data" string becomes
						// intValue through StringUtil.toInt, and missing keys throw into the catch
						// below.
						JSONObject rootJson = new JSONObject(response);
						JSONArray dataArray = rootJson.getJSONArray("data");
						JSONObject data = (JSONObject) dataArray.get(0);
						String url = data.getString("fullUrl");
						if (TextUtils.isEmpty(url)) {
							LogUtil.e("jdoe", "上传 第 " + (index + 1) + "张图片失败 url 为空\n" + rootJson.toString());
							showErrorAndReset();
							return;
						}
						
						BaseInt10Model model = new BaseInt10Model();
						model.intValue = StringUtil.toInt(data.getString("data"));
						uploadedModels.add(model);//成功上传一张就放进集合中，失败的不放
						
						Message msg = new Message();
						msg.what = 1;
						// arg1 is computed before the increment, so the first success reports 1.
						msg.arg1 = uploadedCount + 1;
						uploadHandler.sendMessage(msg);
						
						LogUtil.e("jdoe", "已上传完 第 " + (index + 1) + "张图片，共 " + imageList.size() + "张");
						uploadedCount++;
						// Starting the next upload here keeps uploads strictly sequential, each
						// one only after the previous one succeeds.
						uploadImage(uploadedCount);
					} catch (Exception e) {
						e.printStackTrace();
						LogUtil.e("jdoe", "上传 第 " + (index + 1) + "张图片失败 解析错误", e);
						showErrorAndReset();
						return;
					}
				}

			}, 
					"comment",
					"2",
					"BUSINESS_TOKEN_PLACEHOLDER",
					"xxx",
					"1",
					"2",
					imageList.get(index).allPath,
					"2",
					String.valueOf(CityModelHelper.getCachedLatitude()), 
					String.valueOf(CityModelHelper.getCachedLongitude()), 
					"");

		} catch (Exception e) {
			// Handles exceptions thrown while starting the request, in the same way as a failed
			// response.
			e.printStackTrace();
			LogUtil.e("jdoe", "上传 第 " + (index + 1) + "张图片错误：", e);
			showErrorAndReset();
		}

	}

	private void updateProgressText(String text){
		if (processDialog == null) {
			return;
		}
		// Writes straight into the dialog's progresstext view when it exists; otherwise it passes
		// the text through setContentTxt.
		if (processDialog.getView() != null) {
			TextView progress = (TextView) processDialog.getView().findViewById(R.id.progresstext);
			progress.setText(text);
		} else {
			processDialog.setContentTxt(text);
		}
	}

	public void showDialog(boolean cancelable, String bussinessCode, boolean bussinessCancelable, boolean spaceable, String contentText,
			View.OnClickListener onClickListener) {
		// The dialog is created and added only once, with commitAllowingStateLoss so the add does
		// not throw after state is saved; later calls only change its text.
		if(processDialog == null){
			processDialog = new CtripProcessDialogFragment();
			processDialog.setContentTxt(contentText);
			processDialog.setSpaceable(spaceable);
			processDialog.setCancleable(cancelable);
			processDialog.setBussinessCancelable(bussinessCancelable);
			processDialog.setmBussinessCode(bussinessCode);
			if (onClickListener != null) {
				processDialog.setSingleClickListener(onClickListener);
			}
			FragmentTransaction mTransaction = fragment.getFragmentManager().beginTransaction();
			mTransaction.add(processDialog, "CtripProcessDialog");
			mTransaction.commitAllowingStateLoss();
		} else {
			updateProgressText(contentText);
		}
	}
	
	public void showErrorAndReset() {
		// Only the dialog is reset; the upload position and the collected ids are kept.
		dismissDialog();
		DialogHelper.showInfo(fragment.getActivity(), fragment.getResources().getString(R.string.gs_submit_failed_try_later));
	}

	public void dismissDialog() {
		if (processDialog != null) {
			processDialog.dismiss();
		}
		// Cleared even when already null, so the next showDialog builds a new dialog.
		processDialog = null;
	}
}
