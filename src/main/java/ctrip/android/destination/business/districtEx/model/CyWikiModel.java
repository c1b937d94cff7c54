/*
 * Plain Serializable record of a wiki destination. The fixed serialVersionUID lets stored
 * instances be read back only while the field types stay compatible.
 */
package ctrip.android.destination.business.districtEx.model;

import java.io.Serializable;

public class CyWikiModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public long CyDestinationId;
    public String NameZhCn = "";
    public String NameEn = "";
    public String ImageUrl = "";
    public boolean IsParent;
    public long ChildWikiCount;
    public long DistrictId;
    public String JsonHash = "";
    public String JsonUrl = "";
}
