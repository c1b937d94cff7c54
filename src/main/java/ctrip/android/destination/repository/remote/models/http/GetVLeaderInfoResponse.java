/*
 * Holds the display data for one entry: an int entry type code, an icon URL, a label text and a
 * vLeaderSchame string, each with a getter and setter, plus toString for logging.
 */
package ctrip.android.destination.repository.remote.models.http;

public class GetVLeaderInfoResponse {

    /**
     * businessEntryType : 3
     * iconUrl :
     * text : 专属
     * vLeaderSchame :
     */

    public int businessEntryType;
    /**
     * Strings default to empty strings rather than null, and businessEntryType defaults to 0 until
     * set.
     */
    public String iconUrl="";
    public String text="";
    public String vLeaderSchame="";

    public int getBusinessEntryType() {
        return businessEntryType;
    }

    public void setBusinessEntryType(int businessEntryType) {
        this.businessEntryType = businessEntryType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getVLeaderSchame() {
        return vLeaderSchame;
    }

    public void setVLeaderSchame(String vLeaderSchame) {
        this.vLeaderSchame = vLeaderSchame;
    }

    @Override
    public String toString() {
        // Strings appear inside single quotes, so an empty text prints as text='' and a null one
        // as text='null'.
        return "GetVLeaderInfoResponse{" +
                "businessEntryType=" + businessEntryType +
                ", iconUrl='" + iconUrl + '\'' +
                ", text='" + text + '\'' +
                ", vLeaderSchame='" + vLeaderSchame + '\'' +
                '}';
    }
}
