/*
 * A plain Serializable holder of wiki data with capitalized public fields; unlike its neighbours
 * it has no annotations, no service code and no clone method.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import java.io.Serializable;

public class CyWikiModel implements Serializable
{
	/**
	 * A fixed serialVersionUID of 1L keeps Java serialization compatible across builds of this
	 * class.
	 */
	private static final long serialVersionUID = 1L;
	public long CyDestinationId;
	public String NameZhCn = "";
	public String NameEn = "";
	public String ImageUrl = "";
	public String JsonHash = "";
	public String JsonUrl = "";
	public long ChildWikiCount;
	public boolean IsParent;
	public long DistrictId;
}
