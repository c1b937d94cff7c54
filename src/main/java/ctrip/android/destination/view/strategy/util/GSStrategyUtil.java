/*
 * Manages offline travel guides on external storage. It builds folder paths under the app's
 * Android/data directory and names each local file by the MD5 of its URL, so a cached copy and a
 * per-guide copy of the same image share one file name. It keeps guide.json in the guide root as
 * an index of guides, with a progress value per record, and offers read, upsert, remove and query
 * helpers over that index. It parses a guide's JSON into category, page and section entities to
 * list the images to fetch, then copies those images from the shared cache into the guide's folder
 * or deletes them. The filesystem is the only state shared between the static helpers.
 */
package ctrip.android.destination.view.strategy.util;

import android.os.Environment;
import android.text.TextUtils;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import ctrip.android.bundle.util.StringUtil;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.strategy.download.GSStrategyModel;
import ctrip.android.destination.view.strategy.model.entity.OneCategoryEntity;
import ctrip.android.destination.view.strategy.model.entity.OnePageEntity;
import ctrip.android.destination.view.strategy.model.entity.OnePageItemParentEntity;
import ctrip.foundation.util.LogUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GSStrategyUtil {
    public static final String TAG = "GSStrategyUtil";
    /**
     * Evaluated once when the class loads. Every folder helper appends to it, and its trailing "/"
     * lets them concatenate sub-folder names directly.
     */
    public static final String GS_CACHE_FOLDER = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + "ctrip.android.view" + "/";
    public static final String DIVISION_LINE = "|";
    /**
     * String.split takes a regular expression, and a bare "|" there means alternation, so the pipe
     * is escaped; readSDStrategyRootFile splits index lines with it.
     */
    public static final String DIVISION_LINE_REGULAR = "\\|";
    public static final String GS_GUIDE_ROOT_FILE_NAME = "guide.json";
    /**
     * getImageUri puts this in front of an absolute local path when a cached copy exists.
     */
    public static final String GS_GUIDE_PIC_PATH_PREFIX = "file:///";
    public static final String GS_GUIDE_PIC_SUFFIX = "";

    /**
     * Creates the cache folder on every call as a side effect, so callers can write into the
     * returned path at once.
     */
    public static final String getCacheFilePath() {
        String filePath = GS_CACHE_FOLDER + "cache/";
        initPath(filePath);
        return filePath;
    }

    /**
     * A null titleEn throws NullPointerException. Trimming means " Paris " and "Paris" share one
     * folder, which is also created on every call.
     */
    public static final String getGuidePath(String titleEn) {
        String filePath = GS_CACHE_FOLDER + "guide/" + titleEn.trim() + "/";
        initPath(filePath);
        return filePath;
    }

    /**
     * Unlike the other folder helpers, this does not create the folder. Writers of guide.json go
     * through createFile, and readers catch the missing-file exception.
     */
    public static final String getGuideRootPath() {
        String filePath = GS_CACHE_FOLDER + "guide/";
        return filePath;
    }
    /**
     * The folder is created if absent, like the cache folder.
     */
    public static final String getCacheDbPath() {
        String filePath = GS_CACHE_FOLDER + "data/";
        initPath(filePath);
        return filePath;
    }
    /**
     * Returns the same folder as getCacheFilePath but skips mkdirs, so the folder may not exist
     * yet.
     */
    public static final String getCacheMusicPath() {
        String filePath = GS_CACHE_FOLDER + "cache/";
        return filePath;
    }

    /**
     * 本地缓存存在时返回 file:///mnt/sdcard/xxs，否则返回原路径
     */
    public static final String getImageUri(String path) {
        // Existence of the MD5-named file in the cache folder alone picks the result. A cached
        // image gives the prefixed local path; otherwise the caller gets its URL back unchanged.
        String localPath = getLocalCacheImagePath(path);
        File file = new File(localPath);
        return file.exists() ? (GSStrategyUtil.GS_GUIDE_PIC_PATH_PREFIX + localPath) : path;
    }

    public static final String getImagePath(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "";
        } else {
            int pos = imageUrl.lastIndexOf("?");

            if (pos != -1) {
                imageUrl = imageUrl.substring(0, pos);
            }
        }

        return imageUrl;
    }

    /**
     * 返回 类似 file:///mnt/sdcard/xxs
     */
    public static final String getLocalFileUri(String path) {
        File file = new File(path);
        return "file://" + file.getAbsolutePath();
    }

    /**
     * 返回 类似 /mnt/sdcard/xxs
     */
    public static final String getLocalCacheImagePath(String path) {
        // An empty path gives an empty file name, so the result is just the cache folder path.
        return getCacheFilePath() + getImageFileNameForMd5(path);
    }

    /**
     * 返回 类似 /mnt/sdcard/guide/titleEn/xxs
     */
    public static final String getLocalGuidePath(String path, String titleEn) {
        // The folder is created through getGuidePath before the name is appended.
        return getGuidePath(titleEn) + getImageFileNameForMd5(path);
    }

    /**
     * 返回 类似 /mnt/sdcard/guide/titleEn/
     */
    public static final String getLocalGuidePicPath(String titleEn) {
        return getGuidePath(titleEn);
    }

    /**
     * The hash depends only on the path string, so the same URL maps to the same file name in
     * every folder. That is how cache and guide copies are matched.
     */
    public static final String getImageFileNameForMd5(String path) {
        if (!TextUtils.isEmpty(path)) {
            return new Md5FileNameGenerator().generate(path);
        }
        return "";
    }

    /**
     * mkdirs also creates missing parent folders. Its boolean result is ignored, so a failure
     * shows up only when a later write fails.
     */
    private static void initPath(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Ensures the folder and an empty file both exist so that later reads find a file. folderPath
     * must end with a separator because the name is concatenated. Failures are swallowed silently.
     */
    public static void createFile(String folderPath, String fileName) {
        File destDir = new File(folderPath);
        if (!destDir.exists()) {
            try {
                destDir.mkdirs();
            } catch (Exception e) {
            }
        }
        File destFile = new File(folderPath + fileName);
        if (!destFile.exists()) {
            try {
                destFile.createNewFile();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Lines are joined without separators, so line breaks are lost. Any error, including a missing
     * file, returns "".
     */
    public String readSDFile(String fileName) {
        try {

            StringBuilder sb = new StringBuilder();
            InputStream input = new FileInputStream(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            input.close();
            reader.close();
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Expects lines shaped as "nameZh|nameEn|image|jsonUrl|hash|id". Lines with fewer than six
     * fields are skipped, and split drops trailing empty strings, so "a|b|c|d|e|" yields five
     * fields and is skipped. A non-numeric id throws outside the loop, which ends reading and
     * returns the models parsed so far.
     */
    public static ArrayList<GSStrategyModel> readSDStrategyRootFile(String fileName) {
        ArrayList<GSStrategyModel> list = new ArrayList<>();
        try {
            InputStream input = new FileInputStream(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));
            String line = "";
            while ((line = reader.readLine()) != null) {
                String[] arrayLine = line.split(DIVISION_LINE_REGULAR);
                if (arrayLine.length >= 6) {
                    GSStrategyModel model = new GSStrategyModel();
                    model.NameZhCn = arrayLine[0];
                    model.NameEn = arrayLine[1];
                    model.ImageUrl = arrayLine[2];
                    model.JsonUrl = arrayLine[3];
                    model.JsonHash = arrayLine[4];
                    model.cyDestinationId = Long.parseLong(arrayLine[5]);
                    list.add(model);
                }

            }
            input.close();
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Appends to the file, creating it if needed. Each call writes pData, then "\n", then the
     * platform line separator. A failed write closes whatever was opened and otherwise does
     * nothing.
     */
    public static void printData(String pFilePath, String pData) {
        File file = new File(pFilePath);
        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            fw = new FileWriter(file, true);
            bw = new BufferedWriter(fw);
            bw.write(pData + "\n");
            bw.newLine();
            bw.flush();
            bw.close();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (bw != null) {
                    bw.close();
                }
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException e1) {
            }
        }
    }

    /**
     * 将文件从一个目录拷贝到另一个目录
     */
    public static void copyFile(String oldPath, String newPath, String newName) {
        try {

            File oldFile = new File(oldPath + newName);
            if (oldFile.exists()) { // 文件存在时
            InputStream inStream = new FileInputStream(oldPath + newName); // 读入原文件
            FileOutputStream fs = new FileOutputStream(newPath + newName);
            byte[] buffer = new byte[1024];
            int byteread = 0; // 读取的字节数
            while ((byteread = inStream.read(buffer)) != -1) {
                fs.write(buffer, 0, byteread);
            }
            inStream.close();
            fs.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从sdcard中读取json
     */
    public static JSONObject readJsonFile(String fileName) {
        // Returns null for a missing file, an empty file (an empty string is not a JSON object) or
        // malformed JSON. saveModelToJsonFile treats null as "start a new index".
        JSONObject jsonObject = null;
        try {
            StringBuilder sb = new StringBuilder();
            InputStream input = new FileInputStream(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            input.close();
            reader.close();
            jsonObject = new JSONObject(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Only completed guides are included. Each long id is narrowed to int.
     */
    public static List<Integer> getDownloadedPois() {
        List<Integer> ret = new ArrayList<Integer>();
        ArrayList<GSStrategyModel> list = getAllLoadStrategyList();
        for (GSStrategyModel model : list) {
            ret.add((int) model.cyDestinationId);
        }
        return ret;
    }

    /**
     * 从sdcard中读取json
     */
    public static ArrayList<GSStrategyModel> readJsonFileToList(String fileName) {
        // Expects {"data":[{...},...]}. Absent fields fall back to the opt defaults of "" or 0. A
        // non-object element yields null and a NullPointerException, which is caught, so entries
        // parsed before it are kept. A missing file gives an empty list.
        ArrayList<GSStrategyModel> arrayList = new ArrayList<>();
        JSONObject jsonObject = null;
        JSONArray dataArray = null;
        try {
            StringBuilder sb = new StringBuilder();
            InputStream input = new FileInputStream(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            input.close();
            reader.close();
            jsonObject = new JSONObject(sb.toString());
            dataArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject object = dataArray.optJSONObject(i);

                GSStrategyModel model = new GSStrategyModel();
                model.NameZhCn = object.optString("NameZhCn");
                model.NameEn = object.optString("NameEn");
                model.ImageUrl = object.optString("ImageUrl");
                model.progress = object.optInt("progress");
                model.goodCount = object.optInt("goodCount");
                model.wikiSize = object.optString("wikiSize");
                model.downLoadDate = object.optString("downLoadDate");
                model.JsonUrl = object.optString("JsonUrl");
                model.JsonHash = object.optString("JsonHash");
                model.cyDestinationId = object.optLong("cyDestinationId");
                arrayList.add(model);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    // 获取所有的已经下载好的数据列表；
    public static ArrayList<GSStrategyModel> getAllLoadStrategyList() {

        // A progress of exactly 100 marks a finished download; entries still in progress are
        // filtered out.
        ArrayList<GSStrategyModel> local = readJsonFileToList(getGuideRootPath() + GS_GUIDE_ROOT_FILE_NAME);
        ArrayList<GSStrategyModel> lasted = new ArrayList<>();
        for (GSStrategyModel model : local) {
            if (model.progress == 100) {
                lasted.add(model);
            }
        }
        return lasted;
    }
    // 根据id获取已经下载好的数据
    public static GSStrategyModel getLoadStrategyById(int id) {

        // Returns the first finished entry whose id matches, with the int id widened to long for
        // comparison, or null if none matches.
        ArrayList<GSStrategyModel> local = readJsonFileToList(getGuideRootPath() + GS_GUIDE_ROOT_FILE_NAME);
        ArrayList<GSStrategyModel> lasted = new ArrayList<>();
        for (GSStrategyModel model : local) {
            if (model.progress == 100 && model.cyDestinationId == id) {
                return model;
            }
        }
        return null;
    }

    // 获取已经下载百分比
    public static int getModelProgress(int cyDestinationId) {

        // Looks at every entry, finished or not, and returns the progress of the first match. An
        // unknown id or an unreadable index returns 0, which looks the same as a download that has
        // not started.
        ArrayList<GSStrategyModel> local = readJsonFileToList(getGuideRootPath() + GS_GUIDE_ROOT_FILE_NAME);
        for (GSStrategyModel model : local) {
            if (model.cyDestinationId == cyDestinationId) {
                return model.progress;
            }
        }
        return 0;
    }

    // 判断是否下载完成
    public static boolean hasAllDownLoad(long id) {
        // Only finished entries count, so a guide at 99 gives false here but true in hasDownLoad.
        ArrayList<GSStrategyModel> local = getAllLoadStrategyList();

        for (GSStrategyModel model : local) {
            if (model.cyDestinationId == id) {
                return true;
            }
        }
        return false;
    }

    // 有没有在下载列表中
    public static boolean hasDownLoad(long id) {
        // Any entry counts, whatever its progress.
        ArrayList<GSStrategyModel> local = readJsonFileToList(getGuideRootPath() + GS_GUIDE_ROOT_FILE_NAME);

        for (GSStrategyModel model : local) {
            if (model.cyDestinationId == id) {
                return true;
            }
        }
        return false;

    }

    /**
     * Truncates and rewrites the whole file with the compact JSON text. A missing folder raises
     * FileNotFoundException, which is caught, and nothing is written.
     */
    public static void saveJasonFile(JSONObject jsonObj, String path) {
        PrintStream os = null;
        try {
            os = new PrintStream(new FileOutputStream(path));
            os.print(jsonObj.toString());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (os != null)
                os.close();
        }
    }

    /**
     * Upserts one guide record. Every entry with a different id is kept in order, and the new
     * record goes last. With data [A(1), B(2)], saving id 1 writes [B(2), A'(1)]. When the index
     * reads as null, as a fresh empty file does after createFile, a new index holding only this
     * record is written. An index without "data" throws JSONException and leaves the file
     * untouched.
     */
    public static void saveModelToJsonFile(String path, String fileName, GSStrategyModel model) {
        createFile(path, fileName);
        JSONObject jsonObject = readJsonFile(path + fileName);
        JSONObject rootJson = new JSONObject();
        JSONObject addObject = new JSONObject();
        try {
            addObject.put("NameZhCn", model.NameZhCn);
            addObject.put("NameEn", model.NameEn);
            addObject.put("ImageUrl", model.ImageUrl);
            addObject.put("JsonUrl", model.JsonUrl);
            addObject.put("JsonHash", model.JsonHash);
            addObject.put("progress", model.progress);
            addObject.put("goodCount", model.goodCount);
            addObject.put("wikiSize", model.wikiSize);
            addObject.put("downLoadDate", model.downLoadDate);
            addObject.put("cyDestinationId", model.cyDestinationId);
            // The null branch replaces whatever unparsable content the file held.
            if (jsonObject == null) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(addObject);
                rootJson.put("data", jsonArray);
                // guide.json添加一条jason对象
                if (rootJson.length() > 0) {
                    saveJasonFile(rootJson, path + fileName); // 写入本地
                }
            } else {
                JSONArray dataArray = jsonObject.getJSONArray("data");
                JSONArray arrayData = new JSONArray();
                JSONObject object = null;
                for (int i = 0; i < dataArray.length(); i++) {
                    object = (JSONObject) dataArray.get(i);
                    // The id is compared through its string form, so ids stored as int or long
                    // both match. An entry without cyDestinationId throws JSONException and aborts
                    // the save.
                    if (model.cyDestinationId != Long.parseLong(object.get("cyDestinationId").toString())) {
                        arrayData.put(object);
                    }
                }
                arrayData.put(addObject);
                rootJson.put("data", arrayData);
                // guide.json添加一条jason对象
                saveJasonFile(rootJson, path + fileName); // 写入本地
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Keeps every entry whose id differs and rewrites the file. An unknown id rewrites the index
     * unchanged. An empty or unparsable index is left as it is.
     */
    public static void removeModelFromJsonFile(String path, String fileName, GSStrategyModel model) {
        createFile(path, fileName);
        JSONObject jsonObject = readJsonFile(path + fileName);
        JSONObject rootJson = new JSONObject();
        if (jsonObject != null) {
            try {
                JSONArray dataArray = jsonObject.getJSONArray("data");
                JSONArray arrayData = new JSONArray();
                JSONObject object = null;
                for (int i = 0; i < dataArray.length(); i++) {
                    object = (JSONObject) dataArray.get(i);

                    if (model.cyDestinationId != Long.parseLong(object.get("cyDestinationId").toString())) {
                        arrayData.put(object);
                    }
                }
                rootJson.put("data", arrayData);
                // guide.json移除对应的jason对象
                saveJasonFile(rootJson, path + fileName); // 写入本地
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 删除文件夹和文件夹里面的文件
     *
     * @param pPath
     */
    public static void delFolder(String pPath) {
        // Contents go first because File.delete removes only empty folders. Errors from a
        // remaining entry are printed, not thrown.
        try {
            delAllFile(pPath);
            String filePath = pPath.toString();
            File myFilePath = new File(filePath);
            myFilePath.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除指定文件夹下所有文件
     *
     * @param path
     *            文件夹完整绝对路径
     */
    public static boolean delAllFile(String path) {
        // Returns false when the path is missing or is a plain file. Otherwise it returns true
        // only when at least one sub-folder was found; a folder holding only files returns false
        // even though they were deleted.
        boolean flag = false;
        File file = new File(path);
        if (!file.exists()) {
            return flag;
        }
        if (!file.isDirectory()) {
            return flag;
        }
        String[] tempList = file.list();
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            if (path.endsWith(File.separator)) {
                temp = new File(path + tempList[i]);
            } else {
                temp = new File(path + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                // Recursion empties the sub-folder first, and delFolder then removes it once it is
                // empty.
                delAllFile(path + "/" + tempList[i]);// 先删除文件夹里面的文件
                delFolder(path + "/" + tempList[i]);// 再删除空文件夹
                flag = true;
            }
        }
        return flag;
    }

    /**
     * pPath must end with a separator. Only regular files are deleted; a folder with that name is
     * left and false is returned.
     */
    public static boolean delFile(String pPath, String pFileName) {
        boolean flag = false;
        File file = new File(pPath + pFileName);

        if (file.exists() && file.isFile()) {
            file.delete();
            flag = true;
        }
        return flag;
    }

    /**
     * 从sdcard中读取json
     */
    public static JSONArray readJsonUrlToArray(String titleEn, String jsonUrl) {
        // The guide JSON sits in the title's folder under the MD5 name of jsonUrl. A file that
        // exists but does not parse as a JSON array is deleted in the finally block, so later
        // calls see no file and return null without reading it.
        JSONArray root = null;
        String localPath = getLocalGuidePath(jsonUrl, titleEn);
        File file = new File(localPath);
        if (file.exists()) {
            try {

                StringBuilder sb = new StringBuilder();
                InputStream input = new FileInputStream(localPath);
                BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                String line = "";
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                input.close();
                reader.close();
                root = new JSONArray(sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // 检查是否解析成功
                if (root == null) {
                    // 删除解析出错的文件
                    file.delete();
                }
            }
        }
        return root;
    }

    /**
     * 初始格式化
     */
    public static ArrayList<OneCategoryEntity> formatJson(JSONArray root) {
        // Builds categories from categories, then pages, then children. Categories without a
        // "pages" array are dropped. Pages with two fixed titles, or with no children, are left
        // out. pageIndex counts only kept pages across all categories: if the first category keeps
        // pages 0 and 1, the next one's first kept page gets 2.
        ArrayList<OneCategoryEntity> allDatas = new ArrayList<>();
        if (root != null && root.length() != 0) {
            int pageIndex = 0;
            for (int i = 0; i < root.length(); i++) {
                JSONObject gsAllData = root.optJSONObject(i);
                if (gsAllData != null) {
                    OneCategoryEntity gsAllDataEntity = new OneCategoryEntity();
                    gsAllDataEntity.category_type = gsAllData.optInt("category_type");
                    gsAllDataEntity.catalog_name = gsAllData.optString("catalog_name");
                    gsAllDataEntity.catalog_ename = gsAllData.optString("catalog_ename");
                    gsAllDataEntity.catalog_imageurl = gsAllData.optString("catalog_imageurl");
                    JSONArray jsonArrayPages = gsAllData.optJSONArray("pages");
                    if (jsonArrayPages != null) {
                        ArrayList<OnePageEntity> pages = new ArrayList<>();
                        for (int j = 0; j < jsonArrayPages.length(); j++) {
                            JSONObject gsOnePage = jsonArrayPages.optJSONObject(j);
                            if (gsOnePage != null) {
                                OnePageEntity page = new OnePageEntity();
                                page.onePageId = gsOnePage.optInt("id");
                                page.title = gsOnePage.optString("title");
                                // These two titles are filtered out before children are read, so
                                // they never receive an index.
                                if ("申请成为蝉游作者".equals(page.title) || "从看攻略到写游记".equals(page.title)) {
                                    continue;
                                }
                                JSONArray childrenArray = gsOnePage.optJSONArray("children");
                                if (childrenArray != null && childrenArray.length() != 0) {
                                    ArrayList<OnePageItemParentEntity> children = new ArrayList<>();
                                    for (int k = 0; k < childrenArray.length(); k++) {
                                        JSONObject gsOneChild = childrenArray.optJSONObject(k);
                                        if (gsOneChild != null) {
                                            OnePageItemParentEntity child = new OnePageItemParentEntity();
                                            // Only the first child of each page starts expanded,
                                            // including when its element is null and the flag
                                            // lands on no entity.
                                            if (k == 0) {
                                                child.isExpand = true;
                                            }
                                            child.onePageItemParentSectionId = gsOneChild.optInt("id");
                                            child.title = gsOneChild.optString("title");
                                            // Sections are kept as JSON text, and a missing array
                                            // becomes the text "null" through String.valueOf.
                                            child.onePageItemChildSections = String.valueOf(gsOneChild.optJSONArray("sections"));
                                            children.add(child);
                                        }
                                    }
                                    page.children = children;
                                    page.index = pageIndex;
                                    pageIndex++;
                                    pages.add(page);
                                }
                            }
                        }
                        gsAllDataEntity.pages = pages;
                        allDatas.add(gsAllDataEntity);
                    }
                }
            }

        }
        return allDatas;
    }

    /**
     * 获取指定的图片list
     */
    public static ArrayList<ImageOption> getDownLoadList(String jsonUrl, String titleEn) {
        // A null titleEn reads the guide JSON from the shared cache; otherwise it reads from the
        // title's folder. The walk goes categories, pages, children, sections, photos, collecting
        // each photo's trimmed URL with image_width and image_height, each 0 when absent. A
        // missing or corrupt file gives an empty list, and a corrupt one is also deleted.
        ArrayList<ImageOption> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonUrl)) {
            String localPath = null;
            if (titleEn == null) {// 取缓存中的json文件
                localPath = getLocalCacheImagePath(jsonUrl);
            } else {
                localPath = getLocalGuidePath(jsonUrl, titleEn);
            }
            File file = new File(localPath);
            if (file.exists()) {
                JSONArray root = null;
                try {

                    StringBuilder sb = new StringBuilder();
                    InputStream input = new FileInputStream(localPath);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                    String line = "";
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    input.close();
                    reader.close();
                    root = new JSONArray(sb.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // 检查是否解析成功
                    if (root == null) {
                        // 删除解析出错的文件
                        file.delete();
                        LogUtil.e(TAG + "-" + Thread.currentThread().getName(), "root is null");
                    } else {
                        ArrayList<OneCategoryEntity> gsAllDatas = formatJson(root);
                        // 目的地的总流程循环
                        for (OneCategoryEntity gsAllData : gsAllDatas) {
                            ArrayList<OnePageEntity> pages = gsAllData.pages;
                            // 一个目的地里面的所有模块的循环
                            for (OnePageEntity page : pages) {
                                ArrayList<OnePageItemParentEntity> children = page.children;
                                // 一个模块的循环
                                for (OnePageItemParentEntity child : children) {
                                    // Depends on the entity turning its stored text back into an
                                    // array; null or empty results are skipped.
                                    JSONArray sections = child.getOnePageItemChildSections();
                                    if (sections != null && sections.length() > 0) {
                                        // 一个模块里面层的循环
                                        for (int j = 0; j < sections.length(); j++) {
                                            JSONObject section = sections.optJSONObject(j);
                                            if (section != null) {
                                                // 图片的层
                                                JSONArray photos = section.optJSONArray("photos");
                                                if (photos != null && photos.length() > 0) {
                                                    // 图片的循环
                                                    for (int k = 0; k < photos.length(); k++) {
                                                        JSONObject photo = photos.optJSONObject(k);
                                                        if (photo != null) {
                                                            String url = photo.optString("image_url");
                                                            // URLs that StringUtil.isEmpty reports as empty are
                                                            // skipped. Trimming the rest means surrounding
                                                            // spaces do not change the MD5 file name derived
                                                            // from the URL later.
                                                            if (!StringUtil.isEmpty(url)) {
                                                                url = url.trim();
                                                            } else {
                                                                continue;
                                                            }
                                                            int width = photo.optInt("image_width");
                                                            int hight = photo.optInt("image_height");
                                                            arrayList.add(new ImageOption(url, width, hight));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            } else {
                LogUtil.e(TAG + "-" + Thread.currentThread().getName(), "----task.taskUrl localfile is null");
            }
        } else {
            LogUtil.e(TAG + "-" + Thread.currentThread().getName(), "----task.taskUrl is null");
        }
        return arrayList;
    }

    // 判断缓存中的json文件是否下载完整
    public static boolean hasJsonFileDownCorrect(String jsonUrl) {
        // True only when the cached JSON exists and parses as a JSON array. A missing file gives
        // false, and a corrupt one is deleted before false is returned from the finally block.
        ArrayList<ImageOption> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonUrl)) {
            String localPath = null;
            localPath = getLocalCacheImagePath(jsonUrl);
            File file = new File(localPath);
            if (file.exists()) {
                JSONArray root = null;
                try {

                    StringBuilder sb = new StringBuilder();
                    InputStream input = new FileInputStream(localPath);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                    String line = "";
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    input.close();
                    reader.close();
                    root = new JSONArray(sb.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // 检查是否解析成功
                    if (root == null) {
                        // 删除解析出错的文件
                        file.delete();
                        LogUtil.e(TAG + "-" + Thread.currentThread().getName(), "root is null");
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The image list comes from the JSON in pTitleName's folder, or from the cache when pTitleName
     * is null. Only the cached image copies are deleted, and missing ones are skipped.
     */
    public static void deletePicFileFromCache(String pJsonUrl, String pTitleName) {// 根据json文件删除缓存中的图片
        ArrayList<ImageOption> picLists = getDownLoadList(pJsonUrl, pTitleName);
        for (ImageOption option : picLists) {
            if (isCacheFileExists(option.url)) {
                try {
                    File tempFile = new File(getLocalCacheImagePath(option.url));
                    tempFile.delete();
                    LogUtil.e(TAG, "删除cache文件" + getLocalCacheImagePath(option.url) + "成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The image list is always read from the cached JSON. Each cached image is copied into the
     * title's folder under the same MD5 name, and getGuidePath creates that folder. Cached
     * originals stay in place, and images not yet cached are skipped.
     */
    public static void copyPicFromCacheToGuide(String pJsonUrl, String pTitleName) {// 根据json文件从缓存拷贝到guide中
        ArrayList<ImageOption> picLists = getDownLoadList(pJsonUrl, null);
        for (ImageOption option : picLists) {
            if (isCacheFileExists(option.url)) {
                try {

                    copyFile(getCacheFilePath(), getGuidePath(pTitleName), getImageFileNameForMd5(option.url));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Deletes the per-title copies listed by the JSON in that title's folder. The JSON file itself
     * is not removed here.
     */
    public static void deletePicFileFromGuideTitle(String pJsonUrl, String pTitleName) {// 根据json文件删除guide文件夹中的图片
        ArrayList<ImageOption> picLists = getDownLoadList(pJsonUrl, pTitleName);
        for (ImageOption option : picLists) {
            if (isLocalFileExists(option.url + "", pTitleName)) {
                try {
                    File tempFile = new File(getLocalGuidePath(option.url, pTitleName));
                    tempFile.delete();
                    LogUtil.e(TAG, "删除文件" + getLocalGuidePath(option.url, pTitleName) + "成功");
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e(TAG, "删除失败-----------文件名：" + getLocalGuidePath(option.url, pTitleName));
                }
            }
        }
    }

    // 判断文件是否存在
    public static boolean isCacheFileExists(String jsonUrl) {
        if (TextUtils.isEmpty(jsonUrl)) {
            return false;
        } else {
            File file = new File(getLocalCacheImagePath(jsonUrl));
            return file.exists();
        }
    }

    public static boolean isLocalFileExists(String jsonUrl, String titleEn) {
        if (TextUtils.isEmpty(jsonUrl)) {
            return false;
        } else {
            File file = new File(getLocalGuidePath(jsonUrl, titleEn));
            return file.exists();
        }
    }

    /**
     * As the log labels show, index 0 holds the total size and index 1 the free size in bytes. The
     * threshold is 200 MB, that is 209,715,200 bytes, so 150 MB free returns false and exactly 200
     * MB also returns false.
     */
    public static boolean isSDCardMemoryEnough() {
        long[] sdcardMemory = new GSDeviceUtil().getSDCardMemory();
        LogUtil.d("dev_user", "sdcardMemory total:" + sdcardMemory[0] / 1024.0 / 1024.0 + "MB");
        LogUtil.d("dev_user", "sdcardMemory 剩余:" + sdcardMemory[1] / 1024.0 / 1024.0 + "MB");

        // 剩余空间需大于200MB
        return (sdcardMemory[1] / 1024.0 / 1024.0) > 200;
    }

    /** One picture of a guide to download: its address, its size, and how often it was retried. */
    public static class ImageOption {
        /**
         * The trimmed image URL, used both to fetch the image and to derive its MD5 local file
         * name.
         */
        public String url;
        /**
         * Taken from image_width, or 0 when absent.
         */
        public int width;
        /**
         * Taken from image_height, or 0 when absent.
         */
        public int height;
        /**
         * Starts at 0 and is not changed anywhere in this class.
         */
        public int tryTime;

        /**
         * tryTime is not set here, so every new option starts at 0.
         */
        public ImageOption(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }
    }
}
