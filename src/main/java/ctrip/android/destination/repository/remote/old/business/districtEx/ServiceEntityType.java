/*
 * Maps a numeric service id to a response class or, when an entry has no class, to the entry's
 * name. The table is filled once in the static block and read through getClass and getMethodName.
 * The single constant uses the no-argument constructor, so its clazz is null and the table ends up
 * holding only 220001 mapped to the String DistrictMustPlaySearchResponse.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * 行程规划用到的响应对象。
 * 协议服务码对应的响应类型。用于反序列化的异步回调。
 */
public enum ServiceEntityType {
	
	DistrictMustPlaySearchResponse,
	
	
	;

    /**
     * Returns a value only when the stored entry is a Class. For 220001 the entry is a String, so
     * this returns null, as it does for an unknown id.
     */
    public static Class getClass(int reqCode) {
        Object obj = lookup.get(reqCode);
        if (obj instanceof Class) {
            return (Class) obj;
        }
        return null;
    }
    /**
     * Mirror of getClass for String entries: getMethodName(220001) returns
     * DistrictMustPlaySearchResponse.
     */
    public static String getMethodName(int reqCode) {
        Object obj = lookup.get(reqCode);
        if (obj instanceof String) {
            return (String) obj;
        }
        return null;
    }
    private static Map<Integer, Object> lookup = new HashMap<Integer, Object>();
    
    static {
        for (ServiceEntityType item : EnumSet.allOf(ServiceEntityType.class)) {
            if (item.getClazz() != null) {
                int serviceID = 220001;
                try {
                	// Instantiates the class, takes the first six characters of its service code
                	// and parses them, so 22016301 gives 220163. If any step throws, 220001 is
                	// kept.
                	serviceID = Integer.parseInt(((CtripBusinessBean)item.getClazz().newInstance()).getRealServiceCode().substring(0, 6));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lookup.put(serviceID, item.getClazz());
            } else {
                // Every class-less entry lands on key 220001, so a later one replaces an earlier
                // one.
                lookup.put(220001, item.name());
            }
        }
    }
    private Class clazz;

    ServiceEntityType() {
    }

    ServiceEntityType(Class clazz) {
        this.clazz = clazz;
    }

    public Class getClazz() {
        return clazz;
    }


    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }


}
