/*
 * A plain holder for a long score and a message string. It is not Serializable, and its fields
 * start at 0 and null.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

public class GsPublishRewardInfo {
    private long score;
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }
}
