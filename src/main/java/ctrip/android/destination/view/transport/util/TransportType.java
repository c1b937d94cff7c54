/*
 * Maps each transport hub kind between three numeric codes: a resource type, a transport index and
 * a detail type. For example, 4 and 10 both resolve to AIRPORT, and transport index 2 maps back to
 * resource type 14.
 */
package ctrip.android.destination.view.transport.util;

/**
 * 交通枢纽点类型
 * 用于区别是机场，火车站，还是车站
 */
public enum TransportType {
    AIRPORT(10, 0, 4, "机场"),
    SHIP(13, 1, 5, "港口"),
    TRAIN(14, 2, 6, "火车"),
    BUS(15, 3, 7, "汽车");

    public int resourceType;
    public int transportType;
    private int detailType;
    String displayName;
    TransportType(int resourceType, int transportType, int detailType, String displayName) {
        this.resourceType = resourceType;
        this.transportType = transportType;
        this.detailType = detailType;
        this.displayName = displayName;
    }

    public static TransportType getTransportTypeByResourceType(int type) {
        for (TransportType transportType : TransportType.values()) {
            // Either code matches, so callers may pass a resource type or a detail type; the
            // method returns null when neither matches.
            if (transportType.resourceType == type || transportType.detailType==type) {
                return transportType;
            }
        }
        return null;
    }

    /**
     * 获取当前枢纽点类型
     * @param transportType 交通工具
     */
    public static int getResourceType(int transportType) {
        for (TransportType resourceType : TransportType.values()) {
            if (resourceType.transportType == transportType) {
                return resourceType.resourceType;
            }
        }
        // -1 means no constant has this transport index.
        return -1;
    }

    /**
     * 判断是否交通枢纽点类型
     * @param resourceType 交通工具ID
     */
    public static boolean  isTransportType(int resourceType) {
        // Returns true for 12, 13, 14 and 15, and false for every other value.
        return (resourceType == 12 || resourceType == BUS.resourceType || resourceType == SHIP.resourceType || resourceType == TRAIN.resourceType);
    }
}
