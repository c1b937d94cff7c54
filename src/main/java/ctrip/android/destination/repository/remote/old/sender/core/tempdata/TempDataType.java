/*
 * Three kinds of temporary data, each holding a fixed string in typeName, for example
 * "JOURNAL_TAG" for journalTag.
 */
package ctrip.android.destination.repository.remote.old.sender.core.tempdata;

public enum TempDataType {

    // 草稿箱游记
    type4OfflineJournal("OFFLINE_JOURNAL"),

    // 手动定位
    userDefinelocation("USER_DEFINE_LOCATION"),

    journalTag("JOURNAL_TAG");

    public String typeName;

    TempDataType(String typeName) {
        this.typeName = typeName;
    }
}
