/*
 * Names the kinds of cached temp data, each carrying the string stored for it as typeName.
 */
package ctrip.android.destination.sender.destination.core.tempdata;

/**
 * 临时缓存数据类型
 *
 */
public enum TempDataType {
	
	type4OfflineJournal("OFFLINE_JOURNAL"),
	userDefinelocation("USER_DEFINE_LOCATION"),
	journalTag("JOURNAL_TAG"),
	;
	public String typeName = "";
	
	private TempDataType(String name)
	{
		typeName = name;
	}
	
}
