/*
 * Holds one picture's URLs, author nickname and date for display, built from
 * DistrictImageItemModel records, with a field-by-field copy.
 */
package ctrip.android.destination.view.common;

import ctrip.android.destination.business.district.model.DistrictImageItemModel;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

public class DestinationImageViewModel implements Cloneable {
	public String imageUrl = "";
	public String tinyImageUrl = "";
	public String nickName = "";
	public String createDate = "";
	
	public DestinationImageViewModel copy()
	{
		DestinationImageViewModel cloneObj = null;
        try
        {
        	// Object.clone gives a shallow copy, which here copies the four String references; if
        	// it throws, copy logs and returns null.
        	cloneObj = (DestinationImageViewModel)super.clone();
        }
        catch (Exception e)
        {
           LogUtil.d("Exception", e);
        }
        return cloneObj;
	}
	
	@Override
	public Object clone()
	{
		return copy();
	}
	
	public static DestinationImageViewModel fromDistrictImageItem(DistrictImageItemModel source){
		DestinationImageViewModel destA = new DestinationImageViewModel();
		// A null source gives a model whose fields are all empty strings.
		if(source != null){
			destA.createDate = source.createDate;
			destA.imageUrl = source.imageUrl;
			destA.nickName = source.nickName;
			destA.tinyImageUrl = source.tinyImageUrl;
		}
		return destA;
	}
	public static ArrayList<DestinationImageViewModel> fromDistrictImageItems(ArrayList<DistrictImageItemModel> sources){
		ArrayList<DestinationImageViewModel> dest = new ArrayList<DestinationImageViewModel>();
		// Null or empty input gives an empty list; a null item inside becomes an all-empty model.
		if(sources != null && sources.size() > 0){
			for (DistrictImageItemModel districtImageItemModel : sources) {
				dest.add(DestinationImageViewModel.fromDistrictImageItem(districtImageItemModel));
			}
		}
		return dest;
	}
}
