/*
 * Builds the list of filter thumbnails for the photo screen, backed by filter model files that
 * ship as app assets and are copied to app-specific external storage. getThumbData walks the
 * filter groups in one of two orders and asks getFilterModels for each group's model paths. It
 * pairs each path, by position, with a thumbnail key and display name from the parallel arrays.
 * getFilterModels gets those paths from copyFilterModelFiles and reorders them.
 * copyFilterModelFiles copies any missing assets through copyFileIfNeed and getFilePath, then
 * lists what is actually on disk.
 */
package ctrip.android.destination.view.comment.photo.filter;

import android.content.Context;

import com.ctrip.lib.speechrecognizer.utils.LogUtils;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsFilterItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GsFilterRepository {
    /**
     * Format for thumbnail keys: the %s takes an entry of a UrlNames array, or "original" for the
     * unfiltered entry, so "izu" gives image_filter_icon_izu.
     */
    private static String thumbUrlFormat = "image_filter_icon_%s";

    /**
     * Group order used when isFood is true, with the food group first; each entry is also the
     * asset folder and the external-storage folder that hold that group's model files.
     */
    private static final String[] modelFoodTypes =
        new String[] {"filter_food", "filter_still_life", "filter_scenery", "filter_portrait"};

    private static final String[] modelTypes =
        new String[] {"filter_scenery", "filter_still_life", "filter_portrait", "filter_food"};

    /**
     * UrlNames and Names arrays are parallel: position i in both describes the i-th model after
     * getFilterModels reorders it, so each pair must keep the same length and order as that
     * group's permutation.
     */
    private static final String[] sceneryUrlNames =
        new String[] {"fortune", "izu", "forest", "gothic", "vintage"};
    private static final String[] sceneryNames =
        new String[] {"蓝调", "日系", "森林", "哥特", "古都"};

    private static final String[] portraitUrlNames =
        new String[] {"babypink", "lofi", "cherry", "elegant", "sakura", "peach", "pretty", "danube", "sofina", "bright"};
    private static final String[] portraitNames =
        new String[] {"纯真", "岁月", "樱桃", "泛黄", "粉红", "桃子", "甜美", "蓝宝石", "淡雅", "极光"};

    private static final String[] stillUrlNames =
        new String[] {"ueno", "a6", "c1", "1973", "grace", "chaplin"};
    private static final String[] stillNames =
        new String[] {"绚丽", "光阴", "文艺", "夕阳", "晨露", "老电影"};

    private static final String[] foodUrlNames = new String[] {"macbeth", "curve"};
    private static final String[] foodNames =
        new String[] {"夜市", "轻食"};

    /**
     * Returns the unfiltered entry first, preselected with index 0, followed by every model of
     * each group in the chosen group order; indexes restart at 0 within each group, so an index
     * alone doesn't identify an item across groups.
     */
    public static List<GsFilterItem> getThumbData(Context context, boolean isFood) {
        String[] types = isFood ? modelFoodTypes : modelTypes;

        List<GsFilterItem> thumbList = new ArrayList<>();
        GsFilterItem origin = new GsFilterItem();

        origin.setIndex(0);
        origin.setIsSelected(true);
        origin.setSelfName("原图");
        origin.setThumUrl(String.format(thumbUrlFormat, "original"));
        thumbList.add(origin);

        for (String type : types) {
            // Any type not matched below falls into the scenery group, which also selects the
            // scenery name arrays further down.
            String groupName = "风景";
            if (type.equalsIgnoreCase("filter_portrait")) {
                groupName = "人像";
            } else if (type.equalsIgnoreCase("filter_food")) {
                groupName =  "美食";
            } else if (type.equalsIgnoreCase("filter_still_life")) {
                groupName = "静物";
            }

            List<String> models = getFilterModels(context, type);
            // i indexes the group's name arrays directly, so a group must not have more model
            // files on disk than entries in those arrays.
            for (int i = 0; i < models.size(); i++) {
                GsFilterItem item = new GsFilterItem();

                item.setIndex(i);
                if (groupName.equalsIgnoreCase("风景")) {
                    item.setThumUrl(String.format(thumbUrlFormat, sceneryUrlNames[i]));
                    item.setSelfName(sceneryNames[i]);
                } else if (groupName.equalsIgnoreCase("人像")) {
                    item.setThumUrl(String.format(thumbUrlFormat, portraitUrlNames[i]));
                    item.setSelfName(portraitNames[i]);
                } else if (groupName.equalsIgnoreCase("美食")) {
                    item.setThumUrl(String.format(thumbUrlFormat, foodUrlNames[i]));
                    item.setSelfName(foodNames[i]);
                } else {
                    item.setThumUrl(String.format(thumbUrlFormat, stillUrlNames[i]));
                    item.setSelfName(stillNames[i]);
                }

                item.setModel(models.get(i));
                item.setGroupName(groupName);
                thumbList.add(item);
            }
        }

        return thumbList;
    }

    private static List<String> getFilterModels(Context context, String fillerName) {
        List<String> models = new ArrayList<>();
        List<String> backs = new ArrayList<>();

        models.addAll(copyFilterModelFiles(context, fillerName));

        // Display order of the copied model files within each filter group
        int[] index;
        // Each array is a permutation over the group's path-sorted file list: for scenery with
        // sorted files m0..m4, the result is m1, m3, m0, m2, m4. The food permutation is the
        // fallback for any other name.
        if (fillerName.equalsIgnoreCase("filter_scenery")) {
            index = new int[]{1,3,0,2,4};
        } else if (fillerName.equalsIgnoreCase("filter_portrait")) {
            index = new int[]{0,5,2,4,8,6,7,3,9,1};
        } else if (fillerName.equalsIgnoreCase("filter_still_life")) {
            index = new int[]{5,1,2,0,4,3};
        } else {
            index = new int[]{1, 0};
        }

        // The loop runs to models.size(), so index needs at least that many entries, and every
        // value it reads must be below the size.
        for (int i = 0; i < models.size(); i++) {
            backs.add(models.get(index[i]));
        }

        return backs;
    }

    /**
     * Returns absolute paths of the group's model files in external storage, sorted by path, or an
     * empty list when external storage is unavailable; assets are copied first so the listing
     * includes them.
     */
    private static List<String> copyFilterModelFiles(Context context, String filterName) {
        ArrayList<String> files = new ArrayList<>();
        String filterModelPath;
        String[] model_list = null;
        try{
            // A failed asset listing leaves model_list null, which skips the copy step but still
            // lists any files already on disk.
            model_list = context.getAssets().list(filterName);
        } catch (IOException e){
            e.printStackTrace();
        }
        File externalDir = context.getExternalFilesDir(null);
        if (externalDir != null) {
            filterModelPath = externalDir.getAbsolutePath() + File.separator + filterName;
            File filterDir = new File(filterModelPath);
            if (!filterDir.exists()) {
                // The group folder must exist before copyFileIfNeed creates files inside it.
                filterDir.mkdir();
            }
        } else {
            filterModelPath = null;
        }
        if (model_list != null) {
            for (String fileName: model_list) {
                // Only asset names containing .model are copied; the copy result is ignored, so a
                // failed copy just leaves that file out of the listing below.
                if (fileName.indexOf(".model") != -1) {
                    copyFileIfNeed(context, fileName, filterName);
                }
            }
        }
        if (filterModelPath == null) {
            return files;
        }
        File[] fileArray = new File(filterModelPath).listFiles();
        if (fileArray != null && fileArray.length != 0) {
            // Sorting by path fixes the base order that the permutations in getFilterModels refer
            // to.
            Arrays.sort(fileArray);
            for (int i = 0; i< fileArray.length; i++) {
                if (!fileArray[i].isDirectory()) {
                    String absolutePath = fileArray[i].getAbsolutePath();
                    // Keeps regular files whose path ends in .model, ignoring case and surrounding
                    // spaces, and contains filter; the group folder names already contain it.
                    if (absolutePath.trim().toLowerCase().endsWith(".model")
                        && absolutePath.indexOf("filter") != -1) {
                        files.add(absolutePath);
                    }
                }
            }
        }
        return files;
    }

    /**
     * Copies one asset to the same relative path under external storage unless a file is already
     * there, so an existing file is never refreshed. Returns true when nothing needed copying or
     * there is no external path, and false when the copy fails, after deleting the partial file.
     */
    private static boolean copyFileIfNeed(Context context, String dstName, String relativePath) {
        String filePath = getFilePath(context, relativePath + File.separator + dstName);
        if (filePath == null) {
            return true;
        }
        File dstFile = new File(filePath);
        if (!dstFile.exists()) {
            try {
                if (dstFile.exists()) {
                    dstFile.delete();
                }
                dstFile.createNewFile();
                InputStream is = context.getAssets().open(relativePath + File.separator + dstName);
                if (is == null) {
                    LogUtils.e("copyMode", "the src is not existed");
                    return false;
                }
                OutputStream os = new FileOutputStream(dstFile);
                byte[] buffer = new byte[1024 * 4];
                int len;
                while ((len = is.read(buffer)) > 0) {
                    os.write(buffer, 0, len);
                }
                is.close();
                os.close();
            } catch (IOException e) {
                dstFile.delete();
                return false;
            }
        }
        return true;
    }

    /**
     * Resolves against the application context's external files directory and returns null when
     * that directory is unavailable.
     */
    private static String getFilePath(Context context, String dstName) {
        String filePath = null;
        Context applicationContext = context.getApplicationContext();
        File externalDir = applicationContext.getExternalFilesDir(null);
        if (externalDir != null) {
            filePath = externalDir.getAbsolutePath() + File.separator + dstName;
        }
        return filePath;
    }
}
