/*
 * Serializable and Cloneable record for a media file: a type code, file id, location, capture
 * time, thumbnail and file paths, names, author, description and rotation.
 */
package ctrip.android.destination.view.widget;

import java.io.Serializable;

public class MediaInfo implements Serializable, Cloneable {
    public int mediaType;
    public long fileId;
    public String lon;//经度
    public String lat;//纬度
    public String createTime;//拍摄时间
    public String thumbPath;//缩略图path
    public String filePath;//原图path
    public String fileName;
    public String name = "";
    public String author = "";
    public String description = "";//详情描述
    public int rotate;//旋转角度
    /**
     * The argument goes into fileName, not filePath, which stays null.
     */
    public static MediaInfo obtain(String imgPath) {
        MediaInfo imageInfo = new MediaInfo();
        imageInfo.fileName = imgPath;
        return imageInfo;
    }

    public static MediaInfo buildOneImage(String imgPath) {
        return null;
    }

}
