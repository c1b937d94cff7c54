/*
 * Four node kinds that carry no data, told apart only by name and ordinal.
 */
package ctrip.android.destination.view.travels.cenum;

/**
 * 攻略节点枚举
 *
 */
public enum DestIteNodeEnum {
    IMAGE,
    POI,
    NOTE,
    DATA,
}
