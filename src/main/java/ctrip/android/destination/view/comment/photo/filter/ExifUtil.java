/*
 * Reads GPS coordinates and the capture time from an image's EXIF data into public string fields,
 * writes GPS coordinates into a file, and converts EXIF degree/minute/second rationals into
 * decimal degrees. Reading needs createInFile to run first. readExifLatLon and readEifDateTime use
 * the ExifInterface it stores and leave the fields untouched while that is null.
 * saveLatLngIntoExif opens its own ExifInterface on the given path and neither uses nor changes
 * the stored one.
 */
package ctrip.android.destination.view.comment.photo.filter;

import android.location.Location;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 相片属性
 */


public class ExifUtil {

    //exif定位信息，其中纬度信息如“3,16,8.96”（度、分、秒），“N”为北纬；“S”为南纬
    //exif定位信息，其中经度信息“31,10,20.00”（度、分、秒），“E”为东经；“W”为西经；
    //exif拍摄时间 yyyy:MM:dd hh:mm:ss
    public String gpsLatitude = null;
    public String gpsLatitudeRef = null;
    public String gpsLongitude = null;
    public String gpsLongitudeRef = null;
    public String dateTime = null;

    private ExifInterface inFile = null;

    public ExifUtil() {
        super();
    }

    /**
     * 创建ExifInterface
     *
     * @param filePath
     * @throws java.io.IOException
     */
    public void createInFile(String filePath) throws IOException {

        // If the file cannot be opened, the IOException propagates and any earlier inFile stays in
        // place.
        ExifInterface inFile = new ExifInterface(filePath);
        this.inFile = inFile;
    }

    /**
     * 保存地理位置信息
     */
    public void saveLatLngIntoExif(String filePath, double latitude, double longitude) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // Location.convert with FORMAT_SECONDS gives "degrees:minutes:seconds.fraction". The
            // sign is dropped here and expressed by the N/S reference instead.
            String latitudeStr = Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS);
            String[] latitudeSplit = latitudeStr.split(":");
            // The fractional seconds are cut off. The split uses both '.' and ',' because the
            // decimal separator follows the locale. For example, 31.1722 becomes "31:10:19.92" and
            // is written as "31/1,10/1,19/1".
            String[] latitudeSecondSplit = latitudeSplit[2].split("[.,]");
            if (latitudeSecondSplit.length == 0) {
                latitudeSecondSplit = new String[]{latitudeSplit[2]};
            }
            StringBuilder tag1Builder = new StringBuilder();
            tag1Builder.append(latitudeSplit[0]).append("/1,").append(latitudeSplit[1]).append("/1,").append(latitudeSecondSplit[0]).append("/1");
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, tag1Builder.toString());
            // A latitude of exactly 0 is written as "S", and a longitude of 0 below as "W".
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude > 0 ? "N" : "S");
            String longitudeStr = Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS);
            String[] longitudeSplit = longitudeStr.split(":");
            String[] longitudeSecondSplit = longitudeSplit[2].split("[.,]");
            if (longitudeSecondSplit.length == 0) {
                longitudeSecondSplit = new String[]{longitudeSplit[2]};
            }
            StringBuilder tag2Builder = new StringBuilder();
            tag2Builder.append(longitudeSplit[0]).append("/1,").append(longitudeSplit[1]).append("/1,").append(longitudeSecondSplit[0]).append("/1");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, tag2Builder.toString());
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude > 0 ? "E" : "W");

            // Writes the changed tags back to the file. Any exception is printed and swallowed, so
            // the caller gets no error.
            exif.saveAttributes();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从相片Exif中读取拍摄的经纬度数据
     */
    public void readExifLatLon() {
        if (null != inFile) {
            gpsLatitude = inFile.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            gpsLatitudeRef = inFile.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            gpsLongitude = inFile.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            gpsLongitudeRef = inFile.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
        }
    }


    //------------------Time----------------
    /**
     * 读取拍摄时间
     */
    public void readEifDateTime() {

        if (null != inFile) {
            dateTime = inFile.getAttribute(ExifInterface.TAG_DATETIME);
        }
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    //---------------------------------------

    //------------------GPS----------------

    //将度、分、秒形式的经纬度转换成十进制度数
    public double convertRationalLatLonToFloat(String rationalString, String ref) {

        try {
            // Expects three "numerator/denominator" parts. For example, "31/1,10/1,2000/100" with
            // ref "E" gives 31 + 10/60 + 20/3600 ≈ 31.1722.
            String[] parts = rationalString.split(",");

            String[] pair;
            pair = parts[0].split("/");
            double degrees = Double.parseDouble(pair[0].trim()) / Double.parseDouble(pair[1].trim());

            pair = parts[1].split("/");
            double minutes = Double.parseDouble(pair[0].trim()) / Double.parseDouble(pair[1].trim());

            pair = parts[2].split("/");
            double seconds = Double.parseDouble(pair[0].trim()) / Double.parseDouble(pair[1].trim());

            double result = degrees + (minutes / 60) + (seconds / 3600);
            // South and west references make the result negative. Any other ref, null included,
            // leaves it positive.
            if ("S".equals(ref) || "W".equals(ref)) {
                return (float) -result;
            }
            return result;
        } catch (NumberFormatException e) {
            // 有可能NumberFormatException
        } catch (ArrayIndexOutOfBoundsException e) {
            // 有可能ArrayIndexOutOfBoundsException
        }
        // Non-numeric values, fewer than three parts, or a part without '/' all end here as
        // IllegalArgumentException.
        throw new IllegalArgumentException();
    }
    //---------------------------------------
}
