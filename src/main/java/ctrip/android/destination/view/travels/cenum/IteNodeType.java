/*
 * Six node types whose codes run from 1 to 6, each one above its constant's ordinal.
 */
package ctrip.android.destination.view.travels.cenum;

/**
 * 攻略节点类型
 *
 */
public enum IteNodeType {

    IMAGENOTE(1),
    IMAGE(2),
    NOTE(3),
    NOTEWITHOUTPOI(4),
    POI(5),
    DATE(6);

    public int type;

    IteNodeType(int type) {
        this.type = type;
    }
}
