/*
 * Carries one live-stream entry block: header text and links, an entry type, an auto-play flag and
 * a list of LiveInfoModel streams. Fields bear @SerializeField indexes 0 through 8 in declaration
 * order and start as empty strings, an empty list, 0 or false rather than null. The constructor
 * sets the inherited service code, and clone copies the bean and then hands the copy the result of
 * BusinessListUtil.cloneList for its stream list.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class LiveEntryInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * 标题
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    /**
     * 点击更多后跳转的url
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String moreUrl = "";

    /**
     * 标题图标
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String icon = "";

    /**
     * 直播相关数据
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "LiveInfo", type = SerializeType.List)
    public ArrayList<LiveInfoModel> liveInfosList = new ArrayList<LiveInfoModel>();

    /**
     * 直播入口文案
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String entryText = "";

    /**
     * 主播头像url
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String anchorHeadImgUrl = "";

    /**
     * 入口类型(1:可展开type入口,0:无否则为其他类型)
     */
    @SerializeField(format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int entryType = 0;

    /**
     * 可展开入口点击跳转url
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String entryUrl = "";

    /**
     * 是否需要服务端自动滑动
     */
    @SerializeField(format = "", index = 8, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean needAutoPlay = false;

    public LiveEntryInfoModel() {
        super();
        // Runs after super(), so this value overrides anything the parent constructor put in
        // realServiceCode.
        this.realServiceCode = "22014101";
    }

    @Override
    public LiveEntryInfoModel clone() {
        LiveEntryInfoModel object = null;
        try {
            object = (LiveEntryInfoModel) super.clone();
            // Without this step the copy would keep whatever list reference super.clone() carried
            // over, so adding streams through one object could show up in the other.
            object.liveInfosList = BusinessListUtil.cloneList(liveInfosList);
        } catch (Exception e) {
            // A failure in super.clone() leaves object null and the method returns null; a failure
            // in cloneList returns the copy with its list left as super.clone() made it.
            e.printStackTrace();
        }
        return object;
    }

}
