/*
 * Pairs an Int32 logic value with a score that is kept as a String under a Decimal server type.
 * clone returns the super.clone copy, and these two fields need no extra step.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 类型	字段名	注释
 * Int32	logicValue	logic value
 * Decimal 	score	score
 */
public class CommentScoreInfoModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(
            index = 0,
            length = 10,
            require = false,
            format = "",
            type = SerializeType.Default,
            serverType = "Int32")
    public int logicValue = 0;
    /**
     * Format "#0.0" is a pattern with one digit after the point, so a score reads like "4.5". The
     * field uses length 8 and the Decimal type, and it defaults to an empty string.
     */
    @SerializeField(
            index = 1,
            length = 8,
            require = false,
            format = "#0.0",
            type = SerializeType.Decimal,
            serverType = "Decimal")
    public String score = "";

    public CommentScoreInfoModel() {
        super.realServiceCode = "22008701";
    }

    @Override
    public CommentScoreInfoModel clone() {
        CommentScoreInfoModel cln = null;
        try {
            cln = (CommentScoreInfoModel)super.clone();
        }
        catch (Exception e) {
            // Prints the trace, and null is returned.
            e.printStackTrace();
        }
        return cln;
    }
}
