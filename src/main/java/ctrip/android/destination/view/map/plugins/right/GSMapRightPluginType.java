package ctrip.android.destination.view.map.plugins.right;

/**
 * Each type has its own flag bits per map processor in GSMapRightPluginItem.getFlags.
 */
public enum GSMapRightPluginType {
    TRANSPORT,// 交通
    RESTAURANT,// 餐厅
    FUNNY,// 玩乐
    SIGHT,// 景点
    SHOPPING,// 购物
    HOTEL,// 酒店
}
