/*
 * Maps each transport kind among three int codes: a resource type, a transport type and an
 * alternate type. Each lookup scans values() in declaration order and returns the first match.
 */
package ctrip.android.destination.view.transport;

public enum TransportType
{
  AIRPORT(10, 0, 4, "机场"),
  SHIP(13, 1, 5, "港口"),
  TRAIN(14, 2, 6, "火车"),
  BUS(15, 3, 7, "汽车");

  private int alternateType;
  String displayName;
  public int resourceType;
  public int transportType;

  private TransportType(int resourceType, int transportType, int alternateType, String displayName)
  {
    this.resourceType = resourceType;
    this.transportType = transportType;
    this.alternateType = alternateType;
    this.displayName = displayName;
  }

  public static TransportType getTransportTypeByResourceType(int type)
  {
    TransportType[] types = values();
    int length = types.length;
    for (int index = 0; index < length; ++index)
    {
      TransportType transport = types[index];
      // Either code matches, so 10 and 4 both give AIRPORT. A value such as 11 gives null.
      if ((transport.resourceType == type) || (transport.alternateType == type))
        return transport;
    }
    return null;
  }

  /**
   * Takes a transport type, not a resource type. For example, 2 finds TRAIN and returns 14, while
   * an unknown value returns -1.
   */
  public static int getResourceType(int type)
  {
    TransportType[] types = values();
    int length = types.length;
    for(int index = 0; index < length; ++index){
    if (types[index].transportType != type)
     continue;
    return types[index].resourceType;
    }
    return -1;
  }

  public static boolean isTransportType(int type)
  {
    // This returns true for 12 and for 15, 13 and 14. AIRPORT's 10 and every alternate type return
    // false.
    if ((type == 12) || (type == BUS.resourceType) || (type == SHIP.resourceType) || (type == TRAIN.resourceType))
      return true;
    return false;
  }
}
