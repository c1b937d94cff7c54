/*
 * Keeps a short list of recently selected spots in the itinerary temporary store under journalTag,
 * one entry per poiId holding the serialized LocationItemModel. loadSelectedSpots reads all
 * entries before adding a new spot. If an entry with the same poiId exists, it deletes that entry
 * first; if five entries are present, it deletes one to make room. Each delete waits for its
 * callback before addSelectedSpot runs, so a spot already present is not stored twice.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.sender.destination.core.tempdata.TempDataType;
import ctrip.android.destination.sender.destination.help.ObjectUtil;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.sender.destination.inter.IItineraryAction;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.base.logical.component.CtripBaseApplication;

import java.util.ArrayList;
import java.util.List;

public abstract class SpotBaseSearchFragment extends GSBaseFragment {
	protected void loadSelectedSpots(final LocationItemModel model) {
		final IItineraryAction action = DestinationSender.getItineraryAction(CtripBaseApplication.getInstance());
		action.getAllTempDataByType(new ProcessCallback() {
			public void onProcessFinish(int seqid, Object value) {
				handleTempSpots(seqid, (List<String>) value);
			}

			public void handleTempSpots(int seqid, List<String> value) {
				// 尚无已存数据
				if (value == null || value.size() == 0) {
					addSelectedSpot(model);
					return;
				}

				// 2. 解析已存的对象并查看是否存在
				List<LocationItemModel> models = new ArrayList<LocationItemModel>();
				LocationItemModel _model;
				for (String item : value) {
					// Entries that fail to deserialize are dropped, so the count checked below can
					// be lower than the number stored.
					_model = ObjectUtil.deserialize(item, LocationItemModel.class);
					if (_model != null)
						models.add(_model);
				}
				// 3. 移除已经存在的，避免重复
				LocationItemModel pop = null;
				for (LocationItemModel item : models) {
					// Matching is by poiId only; the first match is deleted and then added again,
					// and the size check is skipped.
					if (item.poiId == model.poiId) {
						pop = item;
						break;
					}
				}
				if (pop != null) {
					models.remove(pop);
					
					action.removeTempDataByTypeAndId(new ProcessCallback() {
						public void onProcessFinish(int seqid, Object value) {
							onSpotRemoved(seqid, (Boolean) value);
						}

						public void onSpotRemoved(int seqid, Boolean value) {
							// The removal result is ignored, and the add goes ahead either way.
							addSelectedSpot(model);
						}
					}, TempDataType.journalTag, "" + pop.poiId);
					return;
				}

				// 4. 如果数据量已经是五条，则移除掉最后一条
				if (models.size() == 5) {
					action.removeTempDataByTypeAndId(new ProcessCallback() {
						public void onProcessFinish(int seqid, Object value) {
							onOverflowSpotRemoved(seqid, (Boolean) value);
						}

						public void onOverflowSpotRemoved(int seqid, Boolean value) {
							addSelectedSpot(model);
						}
					}, TempDataType.journalTag, "" + models.remove(4).poiId);
					return;
				}

				addSelectedSpot(model);
			}
		}, TempDataType.journalTag);
	}

	protected void addSelectedSpot(LocationItemModel model) {
		// 存入临时数据
		DestinationSender.getItineraryAction(CtripBaseApplication.getInstance()).addTempDataByType(new ProcessCallback() {
			public void onProcessFinish(int seqid, Object value) {
				onSpotAdded(seqid, (Boolean) value);
			}

			// The add result is not used.
			public void onSpotAdded(int seqid, Boolean value) {

			}
		}, TempDataType.journalTag, "" + model.poiId, ObjectUtil.serialize(model));
	}
}
