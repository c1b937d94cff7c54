/*
 * Plain serializable holder with an accessor pair per field and no checks. Until set, type and
 * messageId are null, newCount is 0 and both flags are false, so a fresh instance matches none of
 * the three type values.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

/**
 * Message status of the trip-shoot home: type is "Message" (newCount unread), "RedDot" (a dot
 * only) or "Default" (nothing new); hasAttent tells of unseen posts by followed users.
 */
public class GsTripShootMessage implements Serializable {
    private String type;
    private String messageId;
    private int newCount;
    private boolean hasActivity;
    private boolean hasAttent;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public boolean isHasActivity() {
        return hasActivity;
    }

    public void setHasActivity(boolean hasActivity) {
        this.hasActivity = hasActivity;
    }

    /**
     * getHasAttent and isHasAttent read the same field, so either name sees what setHasAttent
     * stored.
     */
    public boolean getHasAttent() {
        return hasAttent;
    }

    public boolean isHasAttent() {
        return hasAttent;
    }

    public void setHasAttent(boolean hasAttent) {
        this.hasAttent = hasAttent;
    }
}
