/* Host stand-in: the host picture gallery's shared settings (share data and the business code a gallery page reports). */
package ctrip.base.ui.gallery;

import java.util.List;

public class Gallery {
    public static List<Object> hybridShareDataList;
    public static Object nativeShareDataSourceListener;
    public static String galleryBusinessCode;
}
