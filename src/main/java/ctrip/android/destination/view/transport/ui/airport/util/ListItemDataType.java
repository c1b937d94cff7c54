package ctrip.android.destination.view.transport.ui.airport.util;

/**
 * Row kinds in a list. Reordering the constants changes their ordinal() values.
 */
public enum ListItemDataType {
    GOWHERE, // 引导用户选择乘车出发地
    ITEMDATA, // 固定单位的可配置信息集合
    TAXIDAYNIGHT, // 出租车日夜数据
    TAXIITEM// 出租车可配置的数据
}
