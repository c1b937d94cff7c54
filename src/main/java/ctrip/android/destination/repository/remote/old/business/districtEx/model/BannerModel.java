/*
 * Plain Serializable banner record with public fields and its own hash code.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import java.io.Serializable;

public class BannerModel implements Serializable {

    private static final long serialVersionUID = 1L;
    public long BannerId;
    public int BannerType = 0;
    public String ImgUrl = "";
    public String LinkUrl = "";
    public String Title = "";
    public String SubTitle = "";
    public String Desc = "";

    @Override
    public int hashCode() {
        // Sums the type and the hashes of the five strings, so ImgUrl through Desc must be
        // non-null here; BannerId takes no part.
        return BannerType + ImgUrl.hashCode() + LinkUrl.hashCode() + Title.hashCode() + SubTitle.hashCode() + Desc.hashCode();
    }
}
