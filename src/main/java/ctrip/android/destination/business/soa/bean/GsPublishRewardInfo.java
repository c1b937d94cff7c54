/*
 * Holds a message string and a long score, which read as null and 0 until their setters run.
 * GsPublish and GsTravelShootAttention each embed one.
 */
package ctrip.android.destination.business.soa.bean;

public class GsPublishRewardInfo {
    private String message;
    private long score;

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
