/*
 * Holds the reply to one remote call: a list of SimpleCyWikiModelModel entries, a needShowLink
 * flag and a list of WikiLinkDataModel entries, each tagged with @SerializeField giving its index,
 * kind and server type. The constructor fixes the service code, and clone() builds on
 * super.clone() and then reassigns both lists from BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.SimpleCyWikiModelModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.WikiLinkDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class CyWikiSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Fields carry index 0, 1 and 2 in declaration order; both lists start empty rather than null,
     * so a bean that is never filled still has lists to read.
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, type = SerializeType.List, serverType = "SimpleCyWikiModel")
    public ArrayList<SimpleCyWikiModelModel> cyWikiList = new ArrayList<>();
    @SerializeField(index = 1, format = "", length = 1, require = false, type = SerializeType.Default, serverType = "Boolean")
    public boolean needShowLink = false;
    @SerializeField(index = 2, format = "", length = 0, require = false, type = SerializeType.List, serverType = "WikiLinkData")
    public ArrayList<WikiLinkDataModel> wikiLinkDataList = new ArrayList<>();

    public CyWikiSearchResponse() {
        // No other class shown here uses this service code.
        super.realServiceCode = "22016801";
    }

    /**
     * If super.clone() throws, the stack trace is printed and null is returned; if a cloneList
     * call throws, the partly built copy is returned instead.
     */
    public CyWikiSearchResponse clone() {
        CyWikiSearchResponse result = null;
        try {
            result = (CyWikiSearchResponse)super.clone();
            // needShowLink is a primitive and stays as super.clone() set it; only the two list
            // fields are reassigned.
            result.cyWikiList = BusinessListUtil.cloneList(this.cyWikiList);
            result.wikiLinkDataList = BusinessListUtil.cloneList(this.wikiLinkDataList);
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return result;
        }
    }
}
