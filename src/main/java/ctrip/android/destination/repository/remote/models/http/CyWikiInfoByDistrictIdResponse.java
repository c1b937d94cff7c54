/*
 * Wraps a list of CyWikiDataBean items that starts empty, so getCyWikiDatas returns non-null
 * unless a null list was set.
 */
package ctrip.android.destination.repository.remote.models.http;

import java.util.ArrayList;
import java.util.List;

public class CyWikiInfoByDistrictIdResponse  {

	public List<CyWikiDataBean> cyWikiDatas=new ArrayList<CyWikiDataBean>();

	public List<CyWikiDataBean> getCyWikiDatas() {
		return cyWikiDatas;
	}

	/**
	 * Stores the given list itself without copying, so later changes made by the caller show
	 * through here.
	 */
	public void setCyWikiDatas(List<CyWikiDataBean> cyWikiDatas) {
		this.cyWikiDatas = cyWikiDatas;
	}

	@Override
	public String toString() {
		return "CyWikiInfoByDistrictIdResponse{CyWikiDataBean=" + cyWikiDatas + "}";
	}
	
}
