/*
 * Pairs the two source kinds with the numeric codes 1 and 2, held in the type field.
 */
package ctrip.android.destination.view.travels.cenum;

/**
 * 攻略来源
 *
 */
public enum IteFromType {
    COMPUTER(1),
    MOBILE(2);

    public int type;

    IteFromType(int type) {
        this.type = type;
    }
}
