/*
 * Classifies a longitude/latitude point as domestic, mainland, Taiwan, Hong Kong, Macao or
 * overseas by testing it against tables of axis-aligned boxes. isInRegions is the one test every
 * check reduces to, and it returns true on the first box that contains the point, edges included.
 * Overseas is decided from a coarse continental table minus overseas carve-outs, independent of
 * the finer domestic table, so the two checks are not complements. getLatLngFromLocation builds a
 * LatLng from raw or Baidu coordinates, tags it GCJ02 inside any Chinese table and WGS84
 * elsewhere, and returns null when the point is invalid.
 */
package ctrip.android.destination.library.utils.location;

import com.baidu.location.BDLocation;

import ctrip.android.destination.library.utils.location.latlng.LatLng;

/**
 * Each table entry is a pair of LatLng built as (longitude, latitude): index 0 is the west/north
 * corner and index 1 the east/south corner. The domestic table overlaps the Taiwan, Hong Kong and
 * Macao tables, which is why the mainland check subtracts them. A box whose two corners are equal
 * matches only that exact point. The continental and overseas tables are read only by the overseas
 * check.
 */
public class WorldMapSection {
    /*
     * bounds对应于经纬度（矩形的左上角，矩形的右下角）
     */
    private static final LatLng[][] domesticRegions = {
            {new LatLng(85.374342, 41.697126),
                    new LatLng(124.486996, 28.705892)},
            {new LatLng(98.942349, 28.714002),
                    new LatLng(122.527683, 23.331042)},
            {new LatLng(108.012216, 23.415965),
                    new LatLng(119.252965, 17.294543)},
            {new LatLng(120.025651, 51.286036),
                    new LatLng(126.391116, 41.330674)},
            {new LatLng(82.936701, 46.727439),
                    new LatLng(90.553182, 41.621242)},
            {new LatLng(126.188746, 48.211817),
                    new LatLng(129.757821, 42.485061)},
            {new LatLng(129.518656, 47.611932),
                    new LatLng(131.46877, 44.959641)},
            {new LatLng(131.376783, 47.487374),
                    new LatLng(133.805226, 46.225387)},
            {new LatLng(79.753968, 41.87613),
                    new LatLng(85.604309, 30.872189)},
            {new LatLng(113.457816, 44.802677),
                    new LatLng(120.117638, 41.517618)},
            {new LatLng(118.977005, 23.526282),
                    new LatLng(121.975765, 21.629857)},
            {new LatLng(109.667973, 17.321053),
                    new LatLng(119.050594, 14.580095)},
            {new LatLng(76.258482, 40.359687),
                    new LatLng(80.011530, 35.915704)},
            {new LatLng(90.534784, 44.710915),
                    new LatLng(94.030271, 41.531444)},
            {new LatLng(80.710628, 45.077082),
                    new LatLng(83.028687, 41.862379)},
            {new LatLng(85.935460, 48.414308),
                    new LatLng(88.437492, 46.645143)},
            {new LatLng(93.975079, 42.559912),
                    new LatLng(101.462779, 41.600531)},
            {new LatLng(93.956681, 44.157262),
                    new LatLng(95.354876, 42.491869)},
            {new LatLng(116.695740, 46.301949),
                    new LatLng(120.117638, 44.619006)},
            {new LatLng(116.401384, 49.444657),
                    new LatLng(120.191227, 48.057877)},
            {new LatLng(121.000708, 53.244099),
                    new LatLng(124.569783, 51.210984)},
            {new LatLng(106.724405, 42.232628),
                    new LatLng(113.494611, 41.683336)},
            {new LatLng(112.133211, 44.355602),
                    new LatLng(113.568200, 42.123151)},
            {new LatLng(110.918989, 43.155464),
                    new LatLng(112.206800, 42.232628)},
            {new LatLng(115.150367, 45.324216),
                    new LatLng(116.769330, 44.724032)},
            {new LatLng(126.299129, 49.588397),
                    new LatLng(128.102064, 48.057877)},
            {new LatLng(128.065270, 49.131761),
                    new LatLng(129.757821, 48.131826)},
            {new LatLng(129.721026, 48.622090),
                    new LatLng(130.530508, 47.611932)},
            {new LatLng(124.349016, 52.822665),
                    new LatLng(125.710416, 51.095279)},
            {new LatLng(122.325313, 28.884167),
                    new LatLng(123.760302, 25.662561)},
            {new LatLng(111.029373, 14.651757),
                    new LatLng(118.388292, 10.605300)},
            {new LatLng(109.778357, 10.095218),
                    new LatLng(109.778357, 10.095218)},
            {new LatLng(109.631178, 10.459649),
                    new LatLng(116.548562, 7.753573)},
            {new LatLng(110.514249, 7.826971),
                    new LatLng(113.678584, 4.734480)},
            {new LatLng(124.330619, 41.399976),
                    new LatLng(125.480450, 40.689610)},
            {new LatLng(126.345123, 42.512290),
                    new LatLng(128.046872, 41.827986)},
            {new LatLng(127.973283, 42.539507),
                    new LatLng(129.104717, 42.143692)},
            {new LatLng(74.510739, 40.162360),
                    new LatLng(76.350468, 38.678393)},
            {new LatLng(119.087389, 21.629857),
                    new LatLng(120.706351, 20.142916)},
            {new LatLng(106.853187, 23.339537),
                    new LatLng(108.067408, 21.990651)},
            {new LatLng(129.707229, 44.975967),
                    new LatLng(130.985841, 43.017244)},
            {new LatLng(130.958245, 44.582859),
                    new LatLng(131.169814, 43.104932)},
            {new LatLng(131.418177, 46.247729),
                    new LatLng(133.129126, 45.359896)},
            {new LatLng(133.073934, 48.054793),
                    new LatLng(134.269758, 47.409374)},
            {new LatLng(99.701237, 23.386249),
                    new LatLng(101.577762, 22.174986)},
            {new LatLng(100.179567, 22.243514),
                    new LatLng(101.559364, 21.745927)},
            {new LatLng(101.485775, 23.437187),
                    new LatLng(104.24537, 22.875776)},
            {new LatLng(98.008686, 25.240784),
                    new LatLng(99.057332, 24.181992)},
            {new LatLng(124.463999, 40.686109),
                    new LatLng(124.905534, 40.461646)},
            {new LatLng(125.457453, 41.334141),
                    new LatLng(126.055365, 40.979564)},
            {new LatLng(126.368119, 41.824546),
                    new LatLng(126.607284, 41.645397)},
            {new LatLng(125.47585, 40.979564),
                    new LatLng(125.687419, 40.853958)},
            {new LatLng(124.477797, 40.46516),
                    new LatLng(124.72846, 40.343852)},
            {new LatLng(124.470898, 40.347371),
                    new LatLng(124.618076, 40.285757)},
            {new LatLng(124.891736, 40.694862),
                    new LatLng(125.153898, 40.607283)},
            {new LatLng(126.046166, 41.332407),
                    new LatLng(126.262335, 41.165784)},
            {new LatLng(127.214395, 41.836586),
                    new LatLng(128.083667, 41.546995)},
            {new LatLng(126.386516, 50.257998),
                    new LatLng(126.386516, 50.257998)},
            {new LatLng(126.280732, 50.257998),
                    new LatLng(127.513351, 49.580921)},
            {new LatLng(126.36352, 50.934256),
                    new LatLng(127.117809, 50.225552)},
            {new LatLng(125.669022, 52.39849),
                    new LatLng(126.276133, 51.247082)},
            {new LatLng(80.948643, 30.905163),
                    new LatLng(81.403976, 30.280446)},
            {new LatLng(83.574857, 30.911112),
                    new LatLng(85.488176, 29.214825)},
            {new LatLng(98.136317, 28.872274),
                    new LatLng(99.079179, 27.642374)},
            {new LatLng(111.25399, 21.257314),
                    new LatLng(118.79061, 11.683099)},
            {new LatLng(110.57284, 11.510906),
                    new LatLng(117.45028, 9.2850385)},
            {new LatLng(109.03475, 8.7533664),
                    new LatLng(114.3741, 5.5489422)},
    };


    /**
     * 整个大陆（经，纬）
     */
    private static final LatLng[][] continentalBounds = {  //东经，北纬
            {new LatLng(73.083331, 54.006559),
                    new LatLng(135.266195, 17.015367)},
            {new LatLng(109.806384, 17.579908),
                    new LatLng(112.529184, 3.638301)},
            {new LatLng(112.124443, 17.773916),
                    new LatLng(115.583135, 7.159653)},
            {new LatLng(115.251984, 17.562261),
                    new LatLng(117.422865, 9.541550)},
            {new LatLng(117.054919, 17.773916),
                    new LatLng(118.931443, 11.507795)},
    };
    /**
     * 海外
     */
    private static final LatLng[][] overseasRegions = {
            {new LatLng(125.478833, 40.538425),
                    new LatLng(135.928497, 16.590044)},
            {new LatLng(128.054454, 54.437790),
                    new LatLng(136.370032, 49.918776)},
            {new LatLng(89.567309, 54.351906),
                    new LatLng(115.617882, 47.881407)},
            {new LatLng(71.832315, 54.566279),
                    new LatLng(82.28198, 46.323836)},
            {new LatLng(72.788974, 28.001436),
                    new LatLng(85.88785, 16.590044)},
            {new LatLng(92.510877, 48.029708),
                    new LatLng(111.570476, 45.034268)},
            {new LatLng(85.593493, 26.157025),
                    new LatLng(97.294174, 16.519064)},
            {new LatLng(97.073406, 20.935216),
                    new LatLng(107.743838, 16.305964)},
            {new LatLng(98.324422, 45.190596),
                    new LatLng(109.142033, 42.854577)},
            {new LatLng(71.979493, 45.863038),
                    new LatLng(78.896877, 41.817208)},
            {new LatLng(72.374784, 34.326035),
                    new LatLng(78.372303, 27.905294)},
            {new LatLng(120.131867, 19.569888),
                    new LatLng(125.411891, 15.992375)},
    };
    /*
         * bounds对应于经纬度（矩形的左上角，矩形的右下角）
         */
    private static final LatLng[][] taiwanRegions = {
            {new LatLng(120.492553, 25.319199),
                    new LatLng(122.085570, 23.155511)},
            {new LatLng(119.240111, 23.951114),
                    new LatLng(121.646117, 21.611470)}
    };

    /*
         * bounds对应于经纬度（矩形的左上角，矩形的右下角）
         */
    private static final LatLng[][] hongkongRegions = {
            {new LatLng(113.9970582, 22.49289015),
                    new LatLng(114.451617, 22.14861424)},
            {new LatLng(113.840503, 22.4307039),
                    new LatLng(114.37196669, 22.12889756)}
    };

    /*
         * bounds对应于经纬度（矩形的左上角，矩形的右下角）
         */
    private static final LatLng[][] macaoRegions = {
            {new LatLng(113.528594, 22.2303135),
                    new LatLng(113.607558, 22.125717)},
            {new LatLng(113.450660, 22.1511581),
                    new LatLng(113.596572, 22.064003)},
    };

    /**
     * 根据经纬度判断海外
     *
     * @param latLng 经纬度对象
     * @return 在海外范围内
     */
    public static boolean isOverseaLocation(LatLng latLng) {
        // Null is treated as unknown and returns false, as every check in this class does for
        // null.
        if (latLng == null) {
            return false;
        }

        //判断是否在（规则的）中国范围即可
        boolean isChinaLocation = isInRegions(
                latLng.getLongitude(), latLng.getLatitude(), continentalBounds);
        // A point outside every continental box is overseas; inside one it is still overseas if an
        // overseas box holds it. For longitude 130, latitude 35 the first continental box
        // (73.08–135.27, 17.02–54.01) matches, and so does the first overseas box (125.48–135.93,
        // 16.59–40.54), giving true. For longitude 120, latitude 53.8 no overseas box and no
        // domestic box matches, so that point is neither overseas nor domestic.
        return !isChinaLocation || isInRegions(
                latLng.getLongitude(), latLng.getLatitude(), overseasRegions);
    }

    /**
     * 根据经纬度判断国内
     *
     * @param latLng 经纬度对象
     * @return 在国内范围内
     */
    public static boolean isDomesticLocation(LatLng latLng) {
        if (latLng == null) {
            return false;
        }

        // True when any domestic box holds the point, Taiwan, Hong Kong and Macao boxes included.
        return isInRegions(
                latLng.getLongitude(), latLng.getLatitude(), domesticRegions);
    }

    /**
     * 判断是否在大陆（中国除开港澳台）
     *
     * @param latLng 经纬度
     * @return true 是
     */
    public static boolean isMainlandLocation(LatLng latLng) {
        if (latLng == null) {
            return false;
        }

        // Mainland is the domestic area with the three smaller tables taken away; the chain stops
        // at the first failing test, so a non-domestic point never reaches the other lookups.
        return isDomesticLocation(latLng)
                && !isTaiwanLocation(latLng)
                && !isHongkongLocation(latLng)
                && !isMacaoLocation(latLng);
    }

    /**
     * 判断是否在台湾
     *
     * @param latLng 经纬度
     * @return true 是
     */
    public static boolean isTaiwanLocation(LatLng latLng) {
        if (latLng == null) {
            return false;
        }

        // True only inside one of the two Taiwan boxes.
        return isInRegions(
                latLng.getLongitude(), latLng.getLatitude(), taiwanRegions);
    }

    /**
     * 判断是否在香港
     *
     * @param latLng 经纬度
     * @return true 是
     */
    public static boolean isHongkongLocation(LatLng latLng) {
        if (latLng == null) {
            return false;
        }

        // True only inside one of the two Hong Kong boxes.
        return isInRegions(
                latLng.getLongitude(), latLng.getLatitude(), hongkongRegions);
    }

    /**
     * 判断是否在澳门
     *
     * @param latLng 经纬度
     * @return true 是
     */
    public static boolean isMacaoLocation(LatLng latLng) {
        if (latLng == null) {
            return false;
        }

        // True only inside one of the two Macao boxes.
        return isInRegions(
                latLng.getLongitude(), latLng.getLatitude(), macaoRegions);
    }

    /**
     * 从百度定位对象得到对应的经纬度对象(包含地址）
     *
     * @param location 百度定位对象
     * @return 经纬度对象
     */
    public static LatLng getLatLngFromLocation(BDLocation location) {
        LatLng latLng = null;
        // A null location yields null; otherwise its longitude, latitude and address string go to
        // the overload below.
        if (location != null) {
            latLng = getLatLngFromLocation(location.getLongitude(), location.getLatitude(), location.getAddrStr());
        }
        return latLng;
    }

    /**
     * 由经纬度和地址得到经纬度对象，国内及港澳台为GCJ02，其余为WGS84
     *
     * @param longitude longitude
     * @param latitude  latitude
     * @param address   address
     * @return 经纬度对象
     */
    public static LatLng getLatLngFromLocation(double longitude, double latitude, String address) {

        // The address is passed to the constructor and set again on the next line.
        LatLng latLng = new LatLng(longitude, latitude, address);
        latLng.setAddress(address);
        // Points failing isValid are not tagged and return null, so callers must handle a null
        // result.
        if (latLng.isValid()) {
            // Any Chinese table match, domestic or the three smaller ones, means GCJ02; everything
            // else, including points the overseas check would not call overseas, becomes WGS84.
            if (isDomesticLocation(latLng)|| isHongkongLocation(latLng) || isMacaoLocation(latLng) || isTaiwanLocation(latLng) ) {
                latLng.setType(LatLng.Type.GCJ02);
            } else {
                latLng.setType(LatLng.Type.WGS84);
            }
            return latLng;
        } else {
            return null;
        }
    }

    /**
     * 判断某个坐标是否属于某一个region
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @param regions   地图范围
     * @return 是否
     */
    private static boolean isInRegions(
            double longitude, double latitude, LatLng[][] regions) {

        // Multiplying by the float 1.0 widens it to double and leaves each value unchanged.
        double longitude2Point = longitude * 1.0f;
        double latitude2Point = latitude * 1.0f;
        // Linear scan in table order; an empty table never matches and returns false.
        for (int i = 0; i < regions.length; i++) {
            double longitude1 = regions[i][0].getLongitude() * 1.0f;
            double latitude1 = regions[i][0].getLatitude() * 1.0f;
            double longitude3 = regions[i][1].getLongitude() * 1.0f;
            double latitude3 = regions[i][1].getLatitude() * 1.0f;
            // Longitude must lie between the west and east corners and latitude between the north
            // and south corners, both inclusive. For longitude 114.1, latitude 22.3 the first Hong
            // Kong box (113.997–114.452, 22.149–22.493) matches.
            if (longitude2Point >= longitude1 && longitude2Point <= longitude3) {
                if (latitude2Point <= latitude1
                        && latitude2Point >= latitude3) {
                    return true;
                }
            }
        }

        // Reached only when no box contains the point.
        return false;
    }
}
