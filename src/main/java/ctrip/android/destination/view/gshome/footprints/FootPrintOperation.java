package ctrip.android.destination.view.gshome.footprints;

import java.util.ArrayList;
import java.util.List;

/**
 * 足迹的操作接口
 */
public interface FootPrintOperation {
    //增加足迹
    void addFootPrint(FootPrintModel item);
    //增加足迹
    void addFootPrint(FootPrintType footPrintType, String displayContent, String subTitle, String jumpSchema, String mapSchema);
    //增加足迹,带目的地id
    void addFootPrint(FootPrintType footPrintType, String displayContent, String subTitle, String jumpSchema, String mapSchema, int districtId);


    //删除足迹,按索引
    void removeFootPrint(int index);
    //删除足迹, 按对象
    void removeFootPrint(FootPrintModel item);
    //清空足迹
    void clearFootPrints();
    //查找足迹
    FootPrintModel findFootPrint(String displayContent);
    //查看所有的足迹
    List<FootPrintModel> listAllFootPrints();
    //依据类型查看足迹
    List<FootPrintModel> listFootPrintsByTypes(ArrayList<Integer> typeIndexes);
}
