/*
 * Serializable record for one local image: location strings, capture time, thumbnail and original
 * paths, folder, names, description, rotation, and a NORMAL or SPECIAL type. obtain builds one
 * with only imgPath set; the other fields keep their defaults.
 */
package ctrip.android.destination.view.widget;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    public static final int NORMAL = 0;//普通类型
    public static final int SPECIAL = 1;

    public long id;
    public String lon;//经度
    public String lat;//纬度
    public String createTime;//拍摄时间
    public String thumbPath;//缩略图path
    public String imgPath;//原图path
    public String imgName = "";
    public String nickName = "";
    public String description = "";//详情描述
    public String imgFolderPath;//图片所属文件夹路径
    public int rotate;//旋转角度
    public int type = NORMAL;

    public static ImageInfo obtain(String imgPath) {
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.imgPath = imgPath;
        return imageInfo;
    }
}
