/*
 * Holds a sight's three sub-scores as strings and joins them into one labelled score line.
 */
package ctrip.android.destination.view.poi.viewmodel;

public class SightDetailModel extends BasePoiDetailModel {
	private static final long serialVersionUID = 1L;
	public String sceneScore="";
	public String interestScore="";
	public String priceScore="";

	@Override
	public String getScoreInfo(){
		String result="";
		// The labels mean scenery, fun and value for money, always in this order and separated by
		// two spaces.
		result="景色 "+ getElemScoreInfo(sceneScore)
				+ "  趣味 "+ getElemScoreInfo(interestScore)
				+ "  性价比 "+getElemScoreInfo(priceScore);
		return result;
	}
}
