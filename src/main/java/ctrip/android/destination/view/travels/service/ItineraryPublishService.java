/*
 * Publishes a travel journal in two phases. First, processNode walks journal.nodeList in order and
 * uploads each image node (type 1 or 2) that has no positive media id but does have a local file.
 * Then submitJournalEdit builds the edit request JSON and sends it. Each step is started either
 * from the previous upload callback or from a runnable posted on the Handler, so nodes are handled
 * one at a time and never in parallel. The running flag gates every step, and saveJournal,
 * saveLocalJournal and the draft-removal callbacks clear it, which stops further work. A failed
 * submit saves the journal locally; a successful one removes the local draft and asks the holder
 * to show the journal detail.
 */
package ctrip.android.destination.view.travels.service;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.business.districtEx.DistrictJournalEditRequest;
import ctrip.android.destination.business.districtEx.model.JournalAuthorModel;
import ctrip.android.destination.business.districtEx.model.JournalEditNodeModel;
import ctrip.android.destination.business.districtEx.model.JournalNodeModel;
import ctrip.android.destination.business.districtEx.model.JournalTagModel;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.sender.destination.help.DateHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.support.DistanceHelper;
import ctrip.android.destination.view.travels.edit.EditHeadTravelWithDialog$goWith;
import ctrip.android.destination.view.travels.edit.TrNoteEditFragment;
import ctrip.android.destination.view.travels.service.inter.IProcessHolder;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.business.cache.SessionCache;
import ctrip.business.login.UserInfoViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.FileUtil;
import ctrip.sender.destination.help.PathUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItineraryPublishService {

	/**
	 * Created with the constructing thread's Looper; postNextNode uses it so that a skipped node
	 * resumes in a later message rather than a nested call, and a long run of skipped nodes does
	 * not deepen the call stack.
	 */
	Handler handler = new Handler();
	/**
	 * True from start until a save, a failure or draft removal finishes; processNode and
	 * submitJournalEdit check it, so clearing it halts the pipeline at the next step.
	 */
	Boolean running = false;

	public Boolean isRunning() {
		return running;
	}

	/**
	 * These four fields are set only by start, and only when no run is active; the asynchronous
	 * callbacks read them later.
	 */
	IProcessHolder processHolder;
	DistrictJournalDetailSearchResponse journal;
	String localId;
	FragmentActivity activity;

	/**
	 * 发表游记
	 */
	public void start(IProcessHolder processHolder, String localId,
			DistrictJournalDetailSearchResponse journal,FragmentActivity activity) {
		// A second start during an active run is ignored, so the held journal and holder are not
		// swapped mid-run.
		if (!running) {
			running = true;
			this.processHolder = processHolder;
			this.journal = journal;
			this.localId = localId;
			this.activity = activity;
			processNode(0);
		}
	}

	/**
	 * 保存草稿
	 */
	public void saveJournal() {
		// Only acts during a run, and clears running before saving, so any upload or submit
		// callback still pending finds it false and stops; the save result itself is ignored.
		if (running) {
			running = false;
			DestinationSender.getItineraryAction().saveDistrictJournal(
					new ProcessCallback() {

						@Override
						public void onProcessFinish(int errCode, Object obj) {
						}
					}, localId, journal);
		}

	}

	/**
	 * 对列表中每个节点处理，如果是图片节点，则开始上传，上传成功后更新节点Id和封面图，接着调用processNode(index +
	 * 1);继续处理下一个节点
	 */
	void processNode(int index) {
		// Once index passes the last node, the run moves on to submission; for example, with three
		// nodes, processNode(3) calls submitJournalEdit.
		if (running) {
			// 没有节点兄弟们，这篇就过啦，直接提交游记
			if (index >= journal.nodeList.size()) {
				submitJournalEdit();
				return;
			}
			final JournalNodeModel node = journal.nodeList.get(index);
			// 是不是图片节点啊
			if (node.nodeType == 1 || node.nodeType == 2) {
				// 图片小弟有ID,不再去折腾它啦
				if (node.mediaElementModel.id > 0) {
					// Posted rather than called directly, like the other skips, so the next node
					// runs on a later Handler message.
					postNextNode(index + 1);
				} else {
					// 文件都没有，也甭折腾它啦
					String path = PathUtil
							.getLocalImagePath(node.mediaElementModel.bigUrl);
					// The local path is derived from the node's bigUrl, so a node whose cached
					// file is missing is skipped without any upload.
					if (!FileUtil.exists(path)) {
						postNextNode(index + 1);
					} else {
						// Holds this node's position for the callback, which resumes at fai + 1.
						final int fai = index;
						try {
							String locationName = "";
							String gpsResult = "";
							// Location name and GPS are filled in only for nodes with a location
							// model, and only when attachAttribute splits on '|' into exactly two
							// parts: "A|B" gives "A" and "B", while "A|B|C" or "A|" leave both
							// empty.
							if (node.locationElementModel != null) {

								String attAttr = node.mediaElementModel.attachAttribute;
								if (!StringUtil.emptyOrNull(attAttr)) {
									String[] sps = attAttr.split("[|]");
									if (sps != null && sps.length == 2) {
										locationName = sps[0];
										gpsResult = sps[1];
									}
								}
							}
							// The callback decides how the run goes on: -1 saves the draft and
							// ends the run, 0 with a body applies the image, and any other result
							// marks the node and continues.
							DestinationSender
									.getDestinationService()
									.uploadDistrictJournalImg(
											new ProcessCallback() {
												@Override
												public void onProcessFinish(
														int errCode, Object obj) {
													String result = (String) obj;
													// saveLocalJournal clears running, so nodes after
													// this one are never processed.
													if (errCode == -1) {
														saveLocalJournal();
													} else if (errCode == 0
															&& result != null) {
														try {
															// Expects data[0] with a "data" picture id and a
															// "fullUrl"; any missing key or a bad cast lands in
															// the catch below, which saves the draft and ends
															// the run.
															JSONObject json = new JSONObject(
																	result);
															JSONArray jarr = json
																	.getJSONArray("data");
															JSONObject ob = (JSONObject) jarr
																	.get(0);
															int picid = StringUtil
																	.toInt(ob.getString("data"));
															String bigUrl = ob
																	.getString("fullUrl");
															if (bigUrl
																	.length() == 0) {
																// -1 marks the upload as done without a usable
																// image; the submit then sends -1 as this node's
																// PhsId.
																node.mediaElementModel.id = -1;
																processNode(fai + 1);
															} else {
																// Continues by a direct call from the callback, not
																// through the Handler.
																applyUploadedImage(
																		node,
																		picid,
																		bigUrl);
																processNode(fai + 1);
															}
														} catch (Exception ex) {
															ex.printStackTrace();
															saveLocalJournal();
														}
													} else {
														// 上传失败，继续处理下一个节点
														node.mediaElementModel.id = -1;
														// As with an empty fullUrl, the node is marked -1 so
														// the submit carries -1 for it.
														processNode(fai + 1);

													}

												}
											}, "journals", "1",
											"UPLOAD_APP_KEY_PLACEHOLDER",
											"xxx", "1", "2", path, "2",
											locationName, gpsResult,
											node.date

											);
						} catch (Exception e) {
							e.printStackTrace();
							// An exception while starting the upload skips this node with a direct
							// call instead of ending the run.
							processNode(index + 1);
						}
					}

				}
			} else {
				// Node types other than 1 and 2 need no upload.
				postNextNode(index + 1);
			}
		}
	}

	private void postNextNode(int index) {
		final int fai = index;
		handler.post(new Runnable() {
			@Override
			public void run() {
				processNode(fai);
			}
		});
	}

	/**
	 * 如果上传过程中有封面的话，则更新
	 */
	void applyUploadedImage(JournalNodeModel node, int picid, String bigUrl) {
		// The cover check has to run before url is overwritten below, because it compares the
		// pre-upload url with coverImg; url must be non-null here.
		node.mediaElementModel.id = picid;
		if (node.mediaElementModel.url.equals(journal.coverImg)) {
			// The cover id is stored as a string, so picid 57 becomes "57".
			journal.coverImgId = picid + "";
			journal.coverImg = bigUrl;
		}
		// 把本地缓存的图片改成以bigUrl保存
		String coverPath = PathUtil.getLocalImagePath(bigUrl);
		// bigPath is read from the old bigUrl, so this lookup has to happen before bigUrl is
		// reassigned; the file is then copied to the path for the new bigUrl, so the cache is
		// found under the server URL.
		String bigPath = PathUtil
				.getLocalImagePath(node.mediaElementModel.bigUrl);
		// 本地缓存不存在，直接从原始的bigUrl复制
		if (!FileUtil.exists(bigPath)) {
			FileUtil.copyFile(node.mediaElementModel.bigUrl, coverPath);
		} else {
			FileUtil.copyFile(bigPath, coverPath);
		}
		node.mediaElementModel.bigUrl = bigUrl;
		node.mediaElementModel.url = bigUrl;
		// Lets the holder redraw this node with its new id and URLs.
		processHolder.showJournalNode(node);

	}

	/**
	 * 开始提交游记，提交之前组装节点，组装完成后提交，提交成功后删除本地草稿，失败则保存本地
	 */
	void submitJournalEdit() {
		if (running) {
			// Tells the holder that node processing has ended before the network request begins.
			processHolder.onProcessEnd();
			ArrayList<JournalEditNodeModel> editList = new ArrayList<JournalEditNodeModel>();
			for (JournalNodeModel node : journal.nodeList) {
				// Nodes of type 6 are left out of the submitted list.
				if (node.nodeType == 6) {
					continue;
				}
				JournalEditNodeModel ed = new JournalEditNodeModel();
				ed.index = node.index;
				ed.date = node.date;
				// Only the media id is sent for each node; mediaType is always 0.
				ed.mediaElementModel.id = node.mediaElementModel.id;
				ed.mediaElementModel.mediaType = 0;
				ed.nodeId = node.nodeId;
				ed.nodeType = node.nodeType;
				ed.textElement = node.textElement;
				// POI fields are copied only when a location exists; otherwise they keep
				// JournalEditNodeModel's defaults.
				if (node.locationElementModel != null) {
					ed.poiNodeId = node.locationElementModel.poiNodeId;
					ed.poiId = node.locationElementModel.poiId;
					ed.poiType = node.locationElementModel.poiType;
					ed.isLocal = node.locationElementModel.isLocal;
					ed.districtId = node.locationElementModel.districtId;
					ed.relatedStatus = node.locationElementModel.relatedStatus;
				}
				editList.add(ed);
			}
			try {

				DistrictJournalEditRequest request = new DistrictJournalEditRequest();
				request.journalId = journal.journalId;
				request.title = journal.title;
				request.coverImgId = journal.coverImgId;
				request.editNodeList = editList;
				// A JSONException thrown while building falls into the outer catch, which saves
				// the draft locally.
				String jsonString = buildEditRequestJson(request);
				DestinationSender.getDestinationService().editDistrictJournal(
						new ProcessCallback() {
							@Override
							public void onProcessFinish(int errCode, Object obj) {
								String result = (String) obj;
								// Publishing counts as successful only when Ack equals "Success";
								// a missing ResponseStatus or Model throws inside the try, and the
								// draft is saved locally.
								if (errCode == 0 && result != null) {
									try {
										JSONObject json = new JSONObject(
												result);
										JSONObject statusJson = json
												.getJSONObject("ResponseStatus");
										JSONObject pushlishObject=json
										.getJSONObject("Model");
										String ack = statusJson
												.getString("Ack");
										if (ack.equals("Success")) {
										
											// opt getters are used, so missing keys give "" or 0
											// instead of throwing.
											journal.shareUrl =pushlishObject.optString("Url") ;
											journal.journalId =pushlishObject.optInt("Id");
											journal.authorModel = new JournalAuthorModel();
											journal.authorModel.nickName = pushlishObject.optString("Nickname");
											
											journal.lastUpdateTime = pushlishObject.optString("UpdateTime");
											journal.serverVersion = pushlishObject.optInt("Version");
											journal.journalState = pushlishObject.optInt("TravelStatus");
											
											// If Extension is missing, the catch below runs after
											// the journal fields above have already been
											// overwritten, so the saved draft carries them.
											JSONArray arr = statusJson
													.getJSONArray("Extension");
											JSONObject extenjson = arr
													.getJSONObject(0);
											final String extensionValue = extenjson
													.getString("Value");
											// With no activity, status 2 takes the else branch and
											// the draft is removed without a dialog.
											if (2 == pushlishObject
													.optInt("TravelStatus") && activity!=null) {//重新发表/删除草稿
											
												DialogHelper
														.showDialog(
																activity,
																"这篇游记已被删除，发表失败",
																"重新发表",
																"确认删除",
																new OnClickListener() {
																	@Override
																	public void onClick(
																			View v) {
																		
																		// running is still true on this path, so the
																		// resubmission goes through and calls onProcessEnd
																		// again, now with journalId 0.
																		journal.journalId = 0;
																		
																		submitJournalEdit();

																	}
																},
																new OnClickListener() {

																	@Override
																	public void onClick(
																			View v) {
																		// 从本地删除草稿
																		DestinationSender.getItineraryAction().removeDistrictJournal(
																				new ProcessCallback() {
																					@Override
																					public void onProcessFinish(
																							int errCode,
																							Object obj) {
																						// The detail is shown only if the run has not
																						// already been stopped; running is then cleared
																						// whatever errCode is.
																						if (running) {
																							processHolder
																									.showJournalDetail(
																											journal,
																											extensionValue);
																						}
																						running = false;
																					}
																				},
																				localId);
																	}
																}, false);
											} else {
												// 从本地删除草稿
												DestinationSender.getItineraryAction().removeDistrictJournal(
														new ProcessCallback() {
															@Override
															public void onProcessFinish(
																	int errCode,
																	Object obj) {
																// Same ending as the dialog's delete path: the
																// detail is shown if the run is still active, then
																// running is cleared regardless of the removal
																// result.
																if (running) {
																	processHolder
																			.showJournalDetail(
																					journal,
																					extensionValue);
																}
																running = false;
															}
														},
														localId);
											}

										} else {

											// 保存本地
											saveLocalJournal();
										}
									} catch (Exception ex) {
										// 保存本地
										saveLocalJournal();
										ex.printStackTrace();
									}
								} else {
									// 保存本地
									saveLocalJournal();

								}
							}
						}, jsonString);
			} catch (Exception e) {
				// 保存本地
				saveLocalJournal();
				e.printStackTrace();
			}

		}
	}

	/**
	 * Called on failure paths without checking running. After the save, the holder's
	 * onProcessStart is called only if the run was still active, and running is then cleared.
	 */
	void saveLocalJournal() {
		DestinationSender.getItineraryAction().saveDistrictJournal(
				new ProcessCallback() {

					@Override
					public void onProcessFinish(int errCode, Object obj) {
						if (running) {
							processHolder.onProcessStart();
						}
						running = false;
					}
				}, localId, journal);
	}

	/**
	 * Reads the session's user info, which must be non-null because its authentication is
	 * dereferenced below. putOpt skips null values, so for example a null title leaves the "Title"
	 * key out.
	 */
	private String buildEditRequestJson(DistrictJournalEditRequest request) throws JSONException {
		UserInfoViewModel userInfo = SessionCache.getInstance()
				.getUserInfoViewModel();
		String uuid = CtripAppController.getMobileUUID();
		JSONObject rootOjb = new JSONObject();
		rootOjb.putOpt("PlatformVersion", "Android " + Build.VERSION.RELEASE);
		rootOjb.putOpt("Id", request.journalId);
		rootOjb.putOpt("Title", request.title);
		rootOjb.putOpt("CoverImageId", request.coverImgId);
		rootOjb.putOpt("Consume", journal.averagePrice);
		rootOjb.putOpt("PublishTime", currentTimeString());
		rootOjb.putOpt("DepartureDate", journal.travelTime);
		// Version comes from the edit fragment's shared view model, not from
		// journal.serverVersion.
		rootOjb.putOpt("Version",
				TrNoteEditFragment.getEditViewModel().serverVersion);
		rootOjb.putOpt("MobileModel", "安卓");
		rootOjb.putOpt("CompanionType",
				EditHeadTravelWithDialog$goWith
						.getTravelTypeByString(journal.travelFriend));
		rootOjb.putOpt("ClientId", uuid);
		rootOjb.putOpt("Lat", DistanceHelper.getLatitude(""));
		rootOjb.putOpt("Lon", DistanceHelper.getLongitude(""));
		JSONObject headObject = new JSONObject();
		headObject.putOpt("auth", userInfo.authentication);
		rootOjb.putOpt("head", headObject);
		JSONArray districtIds = new JSONArray();
		// A null or empty list still sends an empty DistrictIds array; Tags below behaves the same
		// way.
		if (journal.districtLocationList != null
				&& journal.districtLocationList.size() > 0) {
			for (LocationItemModel model : journal.districtLocationList) {
				districtIds.put(model.districtId);
			}
		}
		rootOjb.putOpt("DistrictIds", districtIds);

		JSONArray tags = new JSONArray();
		if (journal.tagList != null && journal.tagList.size() > 0) {
			for (JournalTagModel model : journal.tagList) {
				JSONObject tagobjt = new JSONObject();
				tagobjt.putOpt("Id", model.tagId);
				tagobjt.putOpt("Name", model.tagName);
				tags.put(tagobjt);
			}
		}
		rootOjb.putOpt("Tags", tags);
		JSONArray nodearr = new JSONArray();
		// One object per edit node; the POI name is a fixed string, ResourceType and ResourceId
		// reuse nodeType and nodeId, and the media Date is always empty.
		for (JournalEditNodeModel nodemodel : request.editNodeList) {
			JSONObject nodeJsObject = new JSONObject();
			nodeJsObject.putOpt("Text", nodemodel.textElement);
			nodeJsObject.putOpt("NodeType", nodemodel.nodeType);
			nodeJsObject.putOpt("Date", formatDate(nodemodel.date));
			JSONObject poiObject = new JSONObject();
			poiObject.putOpt("PoiId", nodemodel.poiId);
			poiObject.putOpt("PoiName", "空地点");
			poiObject.putOpt("DistrictId", nodemodel.districtId);
			poiObject.putOpt("IsNewPoi", nodemodel.isLocal);
			poiObject.putOpt("RelatedStatus", nodemodel.relatedStatus);
			poiObject.putOpt("ResourceType", nodemodel.nodeType);
			poiObject.putOpt("ResourceId", nodemodel.nodeId);
			nodeJsObject.putOpt("Poi", poiObject);
			JSONObject mediaObject = new JSONObject();
			mediaObject.putOpt("Date", "");
			mediaObject.putOpt("PhsId", nodemodel.mediaElementModel.id);
			nodeJsObject.putOpt("Media", mediaObject);
			nodearr.put(nodeJsObject);
		}
		rootOjb.putOpt("Nodes", nodearr);
		return rootOjb.toString();
	}

	@SuppressLint("SimpleDateFormat")
	private String currentTimeString() {
		// Current time in the device's default time zone, second precision.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		return sdf.format(date);
	}

	@SuppressLint("SimpleDateFormat")
	private String formatDate(String date) {
		// The padded timestamp is parsed as yyyyMMddHHmmss and re-emitted as yyyy-MM-dd HH:mm:ss,
		// so a 14-digit value gains the separators.
		date = DateHelper.padTimestamp(date);
		SimpleDateFormat format4 = new SimpleDateFormat("yyyyMMddHHmmss");
		SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d = null;
		try {
			d = format4.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return format2.format(d);
	}

}
