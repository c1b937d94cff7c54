/*
 * Two content kinds with the codes 1 and 2 held in type, separate from their ordinals.
 */
package ctrip.android.destination.view.travels.cenum;

/**
 * 攻略类型
 *
 */
public enum IteType {
    JOURNALTYPE_MINI(1), // 游记
    JOURNALTYPE_NORMAL(2);// 攻略

    public int type;

    IteType(int type) {
        this.type = type;
    }
}
