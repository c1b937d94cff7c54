/*
 * Holds three sub-scores as server Decimals kept in Strings, indexed 0 to 2, with a clone that
 * returns the superclass copy or null after logging.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class SubScoreItemModel extends CtripBusinessBean implements Cloneable{

    /**
     * The 0.# pattern allows at most one fraction digit and drops a zero one, so 4.0 reads 4 and
     * 4.5 reads 4.5. All three scores share it.
     */
    @SerializeField(format = "0.#", index = 0, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String score1 = "";

    @SerializeField(format = "0.#", index = 1, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String score2 = "";

    @SerializeField(format = "0.#", index = 2, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String score3 = "";
	
	public SubScoreItemModel(){
		realServiceCode = "22006901";
	}

	public SubScoreItemModel clone() {
		SubScoreItemModel _result = null;
		try {
			_result = (SubScoreItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return _result;
	}

}
