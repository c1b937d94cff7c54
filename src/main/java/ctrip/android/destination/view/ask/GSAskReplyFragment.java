/*
 * Builds the screen where a signed-in user writes an answer to a question and attaches up to five
 * pictures before submitting it. An entry comes from doAction or launchAskReply, which sign the
 * user in first if needed and then open the fragment with the question id and title as arguments.
 * Pictures picked from the album or returned in an activity result fill picAdapter, which drives
 * the thumbnail strip and the add-picture button. Submitting uploads the pictures one at a time
 * through chained callbacks, collects their server ids into pictureModels, and then sends the
 * answer text with those pictures. The progress view is shown and hidden through handler messages
 * around this whole chain.
 */
package ctrip.android.destination.view.ask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictAskReplyResponse;
import ctrip.android.destination.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.comment.CommentPicAdapter;
import ctrip.android.destination.view.comment.GSCommentImageFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.HorizontalListView;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

public class GSAskReplyFragment extends GSBaseFragment implements
		View.OnClickListener, ActionHolder {
	/**
	 * Holds the pictures chosen for the answer; its count drives the five-picture cap, the strip
	 * layout and the upload loop.
	 */
	CommentPicAdapter picAdapter;
	TextView questionView;

	EditText bodyEdit;
	CtripTitleView titleView;
	HorizontalListView photoList;
	ArrayList<DistrictPictrueItemModel> pictureModels;
	DistrictPictrueItemModel pictureModel;
	Button takePhotoButton;
	/**
	 * Scratch list rebuilt from picAdapter before each change, so it mirrors the adapter rather
	 * than keeping its own state.
	 */
	ArrayList<ImageInfo> selectedImages = new ArrayList<ImageInfo>();
	/**
	 * Index of the next picture to upload; it must be 0 when a submit starts, and every end of the
	 * upload chain resets it to 0.
	 */
	int uploadCount = 0;
	/**
	 * Read once when the fragment is created and sent with every picture upload as text.
	 */
	double latitude = CityModelHelper.getCachedLatitude();
    double longitude = CityModelHelper.getCachedLongitude();
	int askId = -1;
	String askTitle = "";

	@Override
	public void doAction(final Activity activity,
			Map<String, String> paramsMap) {
		// askID must be present and numeric, since parseInt throws otherwise; the title is
		// URL-encoded here because launchAskReply decodes it again.
		int askId = Integer.parseInt(paramsMap.get("askID"));
		String askTitle = paramsMap.get("askTitle");
		if (askTitle == null) {
			askTitle = "";
		}
		try {
			launchAskReply(activity, askId, URLEncoder.encode(askTitle, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public static void launchAskReply(final Activity activity, final int askId,
			final String title) {
		// Without a member login the page opens only if the login screen returns RESULT_OK; a
		// cancelled login leaves the user where they were.
		if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin) {
			LoginHelper.startLogin((FragmentActivity) activity,
					new ActivityStarter.OnActivityResultCallback() {
						@Override
						public void onActivityResult(int requestCode,
								int resultCode, Intent data) {
							if (resultCode == Activity.RESULT_OK) {
								try {
									Bundle b = new Bundle();
									b.putInt("askId", askId);
									b.putString("askTitle", URLDecoder.decode(
											title, "UTF-8"));
									GSGenericFragmentActivity
											.start(activity, GSAskReplyFragment.class, b);
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

							}
						}
					});
		} else {
			try {
				Bundle b = new Bundle();
				b.putInt("askId", askId);
				b.putString("askTitle", URLDecoder.decode(title, "UTF-8"));
				GSGenericFragmentActivity
						.start(activity, GSAskReplyFragment.class, b);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window is set to resize for the soft keyboard so the text box and picture strip stay
		// visible while typing.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		super.onCreate(savedInstanceState);
		PageCode = "ask_add";

		Bundle b = getArguments();
		// Without arguments the fragment keeps askId -1 and an empty title.
		if (b != null) {
			askId = b.getInt("askId");
			askTitle = b.getString("askTitle");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dest_gs_ask_reply_layout, null);
		titleView = (CtripTitleView) view.findViewById(R.id.baseTitleView);
		questionView = (TextView) view.findViewById(R.id.txt_qustion);
		bodyEdit = (EditText) view.findViewById(R.id.body_context);
		photoList = (HorizontalListView) view.findViewById(R.id.photos_gv);
		takePhotoButton = (Button) view.findViewById(R.id.takepoto);

		picAdapter = new CommentPicAdapter(getActivity(), true);
		photoList.setAdapter(picAdapter);
		photoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The viewer gets a fresh snapshot of all adapter pictures and opens at the tapped
				// position; the image memory cache is cleared before it opens.
				int nCount = picAdapter.getCount();
				selectedImages.clear();
				for (int i = 0; i < nCount; i++) {
					selectedImages.add(picAdapter.getItem(i));
				}
				ImageLoader.getInstance().clearMemoryCache();
				GSCommentImageFragment.goWithActivity(
						GSAskReplyFragment.this, position, selectedImages);

			}
		});

		takePhotoButton.setOnClickListener(this);

		titleView.setOnTitleClickListener(titleClickListener);
		titleView.setTitleButtonText("提交");
		bodyEdit.addTextChangedListener(textWatcher);
		// The submit button starts disabled until the body reaches ten characters; see
		// updateSubmitButton.
		updateSubmitButton(titleView);

		// The add button is sized like one thumbnail, and the strip is 55 pixels taller than a
		// thumbnail, so a 100-pixel item gives a 155-pixel strip.
		ViewGroup.LayoutParams linearParams = takePhotoButton.getLayoutParams();
		linearParams.height = picAdapter.askcomputeItemSize();
		linearParams.width = picAdapter.askcomputeItemSize();
		takePhotoButton.setLayoutParams(linearParams);

		ViewGroup.LayoutParams phlp = photoList.getLayoutParams();
		phlp.height = picAdapter.askcomputeItemSize() + 55;
		photoList.setLayoutParams(phlp);

		questionView.setText(askTitle);

		return view;
	}

	@Override
	public boolean onBack() {
		// Returns true to stop the normal back action whenever there is unsent text or any
		// picture; leaving then happens only through the dialog's confirm button, and cancel just
		// closes the dialog.
		boolean isIntercept = false;
		hideInputMethodWindows(bodyEdit);
		if (!StringUtil.emptyOrNull(bodyEdit.getText().toString().trim())
				|| picAdapter.getCount() > 0) {

			DialogHelper.showDialog(getActivity(), "回答还未提交，确定要离开吗？", "确定离开", "取消",
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getActivity().finish();
						}
					}, null);
			isIntercept = true;
		}

		return isIntercept;
	}

	@Override
	public void onActivityResult(final int requestCode, int resultCode,
			final Intent data) {
		// Only request code 666 reloads pictures from the result, but any OK result refreshes the
		// strip layout.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 666) {
				loadImagesFromIntent(data);
			}
			updatePhotoLayout();
		}
	}

	private void updatePhotoLayout() {
		int nCount = photoList.getAdapter().getCount();
		if (nCount > 0) {
			photoList.setVisibility(View.VISIBLE);
			// Five pictures is the cap, so the add button is hidden once the adapter holds five or
			// more.
			if (nCount >= 5) {
				takePhotoButton.setVisibility(View.GONE);
			} else {
				takePhotoButton.setVisibility(View.VISIBLE);
			}
		} else {
			photoList.setVisibility(View.GONE);
			takePhotoButton.setVisibility(View.VISIBLE);
		}
		ViewGroup.LayoutParams params = photoList.getLayoutParams();
		// The strip width is count times the item size plus 40 per picture: three pictures of 100
		// pixels give 3*100+3*40 = 420 pixels, with a height of 160.
		params.width = picAdapter.askcomputeItemSize() * picAdapter.getCount()
				+ picAdapter.getCount() * 40;
		params.height = picAdapter.askcomputeItemSize() + 60;
		photoList.setLayoutParams(params);

		picAdapter.notifyDataSetChanged();
	}

	void appendImages(ArrayList<ImageInfo> images) {
		// The pictures already in the adapter are copied first so they stay ahead of the new ones
		// when the adapter is refilled.
		selectedImages.clear();
		int nCount = picAdapter.getCount();

		for (int i = 0; i < nCount; i++) {
			selectedImages.add(picAdapter.getItem(i));
		}
		picAdapter.clear();
		int nCurCount = remainingSlots();
		if (remainingSlots() > 0) {
			int nImageCount = 0;

			for (ImageInfo img : images) {
				if (nImageCount == nCurCount) {
					break;
				}
				selectedImages.add(img);
				nImageCount++;
			}

			picAdapter.addAll(selectedImages);
			updatePhotoLayout();
		}
	}

	void loadImagesFromIntent(Intent data) {
		// Replaces every current picture with the result's "piclist" and copies only allPath into
		// new ImageInfo objects. The layout refresh is left to onActivityResult.
		selectedImages.clear();
		picAdapter.clear();

		ArrayList<ImageInfo> images = (ArrayList<ImageInfo>) data
				.getSerializableExtra("piclist");

		for (ImageInfo image : images) {
			ImageInfo img = new ImageInfo();
			img.allPath = image.allPath;
			selectedImages.add(img);
		}
		picAdapter.addAll(selectedImages);

	}

	/**
	 * Five minus the current picture count; this is also the limit passed to the album chooser.
	 */
	int remainingSlots() {
		return 5 - picAdapter.getCount();
	}

	private CtripTitleView.OnTitleClickListener titleClickListener = new CtripTitleView.OnTitleClickListener() {
		@Override
		public void onTitleClick(View v) {

		}

		@Override
		public void onButtonClick(View v) {
			TraceUtil.trace("ask_add");

			// The length check counts the untrimmed text, while updateSubmitButton counts trimmed
			// text.
			if (bodyEdit.getText().length() > 3000) {
				Toast.makeText(getActivity(), "详细描述不可大于3000字",
						Toast.LENGTH_SHORT).show();
			} else {
				// Message 0 shows the progress view. Each end of the upload and submit chain sends
				// -1 to remove it.
				handler.sendEmptyMessage(0);
				try {
					uploadImage(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onLogoClick(View v) {
			// The logo behaves like the hardware back key, so the activity's back handling and
			// onBack's unsent-content dialog still apply.
			KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
					KeyEvent.KEYCODE_BACK);
			getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, event);
			hideInputMethodWindows(bodyEdit);
		}
	};
	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable editable) {
			String source = editable.toString();
			String titileTmp = editable.toString().trim();
			// setText calls this watcher again. On that second pass the text is trimmed and at
			// most 3000 characters, so neither branch fires and the loop stops.
			if (source.length() > 3000) {
				if (titileTmp.length() > 3000) {
					titileTmp = titileTmp.substring(0, 3000);
				}
				bodyEdit.setText(titileTmp);
				bodyEdit.setSelection(titileTmp.length());
			} else {
				// A leading space is stripped right away, so " abc" becomes "abc" with the cursor
				// moved to the end.
				if (source.startsWith(" ")) {
					bodyEdit.setText(titileTmp);
					bodyEdit.setSelection(titileTmp.length());
				}
			}
			updateSubmitButton(titleView);
		}

		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1,
				int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1,
				int i2) {

		}
	};

	private void updateSubmitButton(CtripTitleView titileSubmit) {
		String text = bodyEdit.getText().toString().trim();
		// The trimmed body must have at least ten characters, so nine letters with spaces around
		// them still keeps the button disabled.
		if (!StringUtil.emptyOrNull(text) && text.length() >= 10) {
			titileSubmit.setTitleButtonEnable(true);
		} else {
			titileSubmit.setTitleButtonEnable(false);
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			// Message 0 shows the submitting progress view; any other value, -1 in this class,
			// removes it.
			switch (msg.what) {
			case 0:
				showProcessView(false, "", false, false, "问题提交中", null);
				break;
			default:
				removeProcessView();
				break;
			}
			super.handleMessage(msg);
		};
	};

	@Override
	public void onClick(View v) {
		int viewId = v.getId();

		if (viewId == R.id.takepoto) {
			// The chooser is limited to the slots left; an empty selection changes nothing.
			int icount = remainingSlots();
			MultiAlbumImageChooser.chooseImages(getActivity(),
					new MultiAlbumImageChooser.LoadListener() {
						@Override
						public void finishLoad(ArrayList<ImageInfo> imagelist) {
							if (!imagelist.isEmpty()) {
								appendImages(imagelist);
							}
						}
					}, icount);

		}

	}

	// Uploads the pictures one after another, then submits the reply
	public void uploadImage(int nIndex) {
		// Uploads start at index 0; each successful upload calls this again with the next index,
		// and reaching the adapter count ends the chain by submitting the answer.
		int nCount = picAdapter.getCount();
		if (nCount == nIndex) {
			uploadCount = 0;
			submit();
		} else {
			DestinationSender
					.getUploadSender()
					.uploadDistrictJournalImg(
							new ProcessCallback() {

								@Override
								public void onProcessFinish(int code,
										Object responseBody) {
									String s = (String) responseBody;
									// Code 0 means the upload request finished; the body is
									// expected to be JSON whose "data" array holds the uploaded
									// picture in its first element.
									if (code == 0) {
										try {
											JSONObject josnObj = new JSONObject(
													s);
											JSONArray josnArrar = josnObj
													.getJSONArray("data");
											JSONObject item = (JSONObject) josnArrar
													.get(0);
											// The nested "data" string becomes the picture id that
											// the answer request later sends.
											int pictureId = StringUtil
													.toInt(item
															.getString("data"));
											String fullUrl = item
													.getString("fullUrl");
											// An empty fullUrl ends the chain: collected pictures
											// are dropped and the progress view is removed without
											// a message.
											if (fullUrl.length() != 0) {
												ImageInfo imageInfo = new ImageInfo();
												imageInfo.id = pictureId;
												imageInfo.allPath = fullUrl;
												imageInfo.createTime = item
														.getString("shootTime");
												imageInfo.displayName = item
														.getString("fileUrl");
												imageInfo.path = item
														.getString("fileUrl");
												imageInfo.thumbPath = item
														.getString("thumbUrl");

												// The picture is recorded before the next upload
												// starts, so pictureModels keeps the adapter's
												// order.
												addPictureModel(imageInfo,
														pictureId, fullUrl);
												android.os.Message uploadImageMsg = new android.os.Message();
												uploadImageMsg.what = 1;
												uploadImageMsg.arg1 = uploadCount + 1;
												// Pre-increment moves uploadCount to the next index
												// before the recursive call, so after picture 0
												// succeeds the chain continues with picture 1.
												uploadImage(++uploadCount);
											} else {
												uploadCount = 0;
												pictureModels = null;
												handler.sendEmptyMessage(-1);
											}
										} catch (Exception e) {
											e.printStackTrace();
											uploadCount = 0;
											pictureModels = null;
											DialogHelper
													.showInfo(
															getActivity(),
															getActivity()
																	.getResources()
																	.getString(
																			2131296884));
											handler.sendEmptyMessage(-1);
										}
									} else {
										DialogHelper
												.showInfo(
														getActivity(),
														getActivity()
																.getResources()
																.getString(
																		2131296884));
										handler.sendEmptyMessage(-1);
										uploadCount = 0;
										if (pictureModels != null) {
											pictureModels = null;
										}
									}
								}
							},
							"comment",
							"2",
							"UPLOAD_APP_ID_PLACEHOLDER",
							"xxx",
							"1",
							"2",
							picAdapter.getItem(nIndex).allPath,
							"2", String.valueOf(latitude), String.valueOf(longitude), "");

		}
	}

	void addPictureModel(ImageInfo bean, int id, String uploadResult) {

		// The list is created lazily on the first successful upload and is null again after any
		// reset.
		if (pictureModels == null) {
			pictureModels = new ArrayList<DistrictPictrueItemModel>();
		}
		pictureModel = new DistrictPictrueItemModel();
		// The id and URLs come from the ImageInfo built from the upload response.
		pictureModel.pictureId = bean.id;
		pictureModel.tinyPictrueUrl = bean.thumbPath;
		pictureModel.pictrueUrl = bean.allPath;
		pictureModels.add(pictureModel);

	}

	private void submit() {
		submitAsk();
	}

	void submitAsk() {
		// Sends the question id, the trimmed body, the uploaded pictures (null when none were
		// attached) and the device id.
		DestinationSender.getAskSender().AskReply(new ResponseCallback() {

			@Override
			public void onSuccess(Object response) {
				DistrictAskReplyResponse askResponse = (DistrictAskReplyResponse) response;
				// On an accepted reply the server's message is shown if present, otherwise a
				// default thank-you; any linkUrl opens in a web page before this screen closes.
				if (askResponse.result) {
					if (!StringUtil.emptyOrNull(askResponse.resultMessage)) {
						Toast.makeText(getActivity(),
								askResponse.resultMessage, Toast.LENGTH_SHORT)
								.show();
					} else {
						Toast.makeText(getActivity(), "回答成功，感谢你帮助了大家！",
								Toast.LENGTH_SHORT).show();
					}
					if (!StringUtil.emptyOrNull(askResponse.linkUrl)) {
						GSH5Util.openUrl(getActivity(),askResponse.linkUrl, "");
					}
					handler.sendEmptyMessage(-1);
					getActivity().finish();
				} else {
					if (!StringUtil.emptyOrNull(askResponse.resultMessage)) {
						Toast.makeText(getActivity(),
								askResponse.resultMessage, Toast.LENGTH_SHORT)
								.show();
					} else {
						Toast.makeText(
								getActivity(),
								getActivity().getResources().getString(
										2131296884),
								Toast.LENGTH_SHORT).show();
					}
					// A rejected reply clears the collected pictures because addPictureModel
					// appends; keeping them would add duplicates when the user submits again.
					if (pictureModels != null) {
						pictureModels = null;
					}
					handler.sendEmptyMessage(-1);
				}

			}

			@Override
			public void onFail(int errorCode, ResponseModel errorResponse) {
				if (errorResponse != null
						&& !StringUtil.emptyOrNull(errorResponse.getErrorInfo())) {
					Toast.makeText(getActivity(), errorResponse.getErrorInfo(),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(
							getActivity(),
							getActivity().getResources().getString(
									2131296884),
							Toast.LENGTH_SHORT).show();
				}
				// A transport failure clears the collected pictures, as the rejected-result path
				// does, since the next submit re-uploads all of them.
				pictureModels = null;
				handler.sendEmptyMessage(-1);
			}
		}, askId, bodyEdit.getText().toString().trim(), pictureModels,
				CtripAppController.getMobileUUID());
	}
}
