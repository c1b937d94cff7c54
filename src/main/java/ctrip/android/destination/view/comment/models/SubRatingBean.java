/*
 * Holds one sub score with its logic name and value; name and value are fixed at construction,
 * with a null name stored as empty text, and only the score can change later, as clearContent does
 * when zeroing ratings.
 */
package ctrip.android.destination.view.comment.models;

public class SubRatingBean {
    private String logicName = "";
    private int logicValue;
    private float ratingValue = 0;

    public SubRatingBean(float ratingValue, String logicName, int logicValue){
        this.logicName = logicName == null ? "" : logicName;
        this.logicValue = logicValue;
        this.ratingValue = ratingValue;
    }

    public int getLogicValue() {
        return logicValue;
    }

    public String getLogicName() {
        return logicName;
    }

    public float getRatingValue() {
        return ratingValue;
    }

    public void setRatingValue(float rate){
        this.ratingValue = rate;
    }
}
