/*
 * Builds a static map once, at class load, from six-digit service codes to either a bean class or
 * a constant's name, and answers lookups through getClass and getMethodName. The static block
 * walks every constant, creates an instance of its class to read the bean's service code, and
 * files the class under that code.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ServiceEntityType {
    DistrictMustPlaySearchResponse(DistrictMustPlaySearchResponse.class);

    /**
     * Declared before the static block, so it already exists when the block fills it.
     */
    private static Map<Integer, Object> serviceMap = new HashMap<Integer, Object>();

    private Class clazz;

    ServiceEntityType(Class clazz) {
        this.clazz = clazz;
    }

    public Class getClazz() {
        return clazz;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    static {
        for (ServiceEntityType ent : EnumSet.allOf(ServiceEntityType.class)) {
            if (ent.getClazz() != null) {
                int serviceCode = 220001;
                try {
                    CtripBusinessBean bean = (CtripBusinessBean) ent.getClazz().newInstance();
                    // For example, "22015901" gives "220159", which parses to 220159; a code
                    // shorter than six characters or one with non-digits throws, and the fallback
                    // 220001 is kept.
                    String realCode = bean.getRealServiceCode().substring(0, 6);
                    serviceCode = Integer.parseInt(realCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Two beans with the same six-digit prefix land on one key, and the later
                // constant's class replaces the earlier one.
                serviceMap.put(serviceCode, ent.getClazz());

            } else {
                /**
                 * 不需要提供请求类型的 getClass()返回null
                 */
                serviceMap.put(220001, ent.name());
            }
        }
    }

    /**
     * @param serviceCode:6位server code
     */
    public static Class getClass(int serviceCode) {
        Object ret = serviceMap.get(serviceCode);
        if (ret instanceof Class) {
            return (Class) ret;
        } else {
            return null;
        }
    }

    public static String getMethodName(int serviceCode) {
        Object ret = serviceMap.get(serviceCode);
        if (ret instanceof String) {
            return (String) ret;
        } else {
            return null;
        }
    }

}
