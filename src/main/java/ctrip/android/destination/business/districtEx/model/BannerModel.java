/*
 * Plain serializable banner record with an id, type, image, link and text fields; hashCode adds
 * the type to the hashes of the five strings.
 */
package ctrip.android.destination.business.districtEx.model;

import java.io.Serializable;

public class BannerModel implements Serializable {

    private static final long serialVersionUID = 1L;
    public long BannerId;
    public int BannerType = 0; //0.（城市）首页banner 1.（区县）首页banner
    public String ImgUrl = ""; //封面图
    public String LinkUrl = ""; //跳转链接
    public String Title = ""; //标题
    public String SubTitle = ""; //副标题
    public String Desc = ""; //介绍

    public BannerModel() {
    }

    @Override
    public int hashCode() {
        // BannerId is left out of the hash. All five strings must be non-null or this throws
        // NullPointerException, and the sum may overflow and wrap.
        return BannerType + ImgUrl.hashCode() + LinkUrl.hashCode() + Title.hashCode() + SubTitle.hashCode() + Desc.hashCode();
    }
}
