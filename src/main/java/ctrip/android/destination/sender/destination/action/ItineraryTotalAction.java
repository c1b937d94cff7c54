/*
 * Computes statistics for a journal response: its serialized size in MB, the count and total MB of
 * local image files for nodes of type 1 or 2, and whether any node has a location whose poiType is
 * positive. Results go into an ItineraryTotalModel, with both MB values rounded to two decimals.
 */
package ctrip.android.destination.sender.destination.action;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.business.districtEx.model.JournalNodeModel;
import ctrip.android.destination.sender.destination.help.ObjectUtil;
import ctrip.sender.destination.help.FileUtil;
import ctrip.sender.destination.help.PathUtil;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;

public class ItineraryTotalAction {

	/**
	 * Rounds half-even to two decimals, then raises any result at or below zero to 0.01. For
	 * example 0.004 rounds to 0.00 and is reported as 0.01, so even a zero total shows 0.01.
	 */
	double dotAfterTwo(double num){
		BigDecimal big = new BigDecimal(num);
		double result = big.setScale(2,BigDecimal.ROUND_HALF_EVEN).doubleValue();
		if(result<=0){
			result =0.01;
		}
		return result;
	}

	public ItineraryTotalModel getItineraryTotalModel(DistrictJournalDetailSearchResponse response){
		ItineraryTotalModel model = new ItineraryTotalModel();
		model.itineraryDataMB = dotAfterTwo(FileUtil.bytes2Mb(ObjectUtil.object2String(response).getBytes().length));
		// Both response and its nodeList must be non-null, since both are dereferenced here.
		for(JournalNodeModel node : response.nodeList){
			if(!model.isHasPoi && node.locationElementModel!=null && node.locationElementModel.poiType>0){
				model.isHasPoi = true;
			}
			// only nodes of type 1 or 2 are counted as local images
			if(node.nodeType != 1 && node.nodeType != 2){
				continue;
			}
			String fileStr = PathUtil.getLocalImagePath(node.mediaElementModel.bigUrl);
			// An image counts only when its file exists at the local path and its media id is zero
			// or negative, and its file length in bytes is converted to MB before being added.
			if(FileUtil.exists(fileStr) && node.mediaElementModel.id<=0){
				model.imageCount+=1;
				model.imageFileMB += FileUtil.bytes2Mb(new File(fileStr).length());
			}
		}
		// Rounding is done once on the sum, so the sizes of single files are not rounded one by
		// one.
		model.imageFileMB = dotAfterTwo(model.imageFileMB);
		return model;
	}
	
	public static class ItineraryTotalModel implements Serializable{
		private static final long serialVersionUID = 1L;
		public int imageCount = 0;
		public double imageFileMB = 0;
		public double itineraryDataMB = 0;
		public boolean isHasPoi = false;
	}

}
