package ctrip.android.destination.view.travels.cenum;

/**
 * 网络状态枚举值
 *
 */
public enum NetworkPingStatus {
    /**
     * These constants carry no numeric code; only identity and order distinguish them.
     */
    PING_INVALID, // 无效值
    PING_2G, // 2G网络
    PING_200, // 网络延迟在200ms以下
    PING_200_500, // 网络延迟在200~500ms
    PING_500// 网络延迟在500ms以上

}
