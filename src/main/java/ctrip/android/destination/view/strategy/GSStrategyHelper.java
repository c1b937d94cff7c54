/*
 * Turns a guide's catalog JSON into a tree of categories, pages and expandable sections, and
 * answers lookups over that tree: flattening it into one page list, searching it by keyword, and
 * finding pages by section or page id. It also sets up the shared image loader once and shows
 * guide pictures in image views, falling back to a placeholder when a load gives no picture.
 * Search reads its pages from the GSStrategyBus singleton, so its results depend on whatever pages
 * that bus holds at the time. Cache folders and download state are handed off to GSStrategyUtil by
 * directory id.
 */
package ctrip.android.destination.view.strategy;

import ctrip.android.destination.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import ctrip.android.destination.view.strategy.model.entity.OneCategoryEntity;
import ctrip.android.destination.view.strategy.model.entity.OnePageEntity;
import ctrip.android.destination.view.strategy.model.entity.OnePageItemParentEntity;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GSStrategyHelper {
    /**
     * Shared by every displayImage call: pictures are cached both in memory and on disk, decoded
     * at a whole-number downsampling factor, and stored as RGB_565, which uses 2 bytes per pixel
     * instead of the 4 of ARGB_8888.
     */
    public static final DisplayImageOptions defaultImageOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).
            showImageOnLoading(R.drawable.ico_default_image_nobutton).showImageForEmptyUri(2130838933)
            .showImageOnFail(R.drawable.ico_default_image_nobutton).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * Readies the image loader for the guide pages when nothing has yet: it keeps its pictures,
     * named by the MD5 of their address, in the guide cache folder, where the guide downloader
     * looks for them and copies them from.
     */
    public static void initImageLoader(Context context) {
        // ImageLoader is a process-wide singleton, so the configuration is built only on the first
        // call and later calls change nothing; the application context keeps the singleton from
        // holding on to the caller's activity.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                    .diskCache(new UnlimitedDiskCache(new File(GSStrategyUtil.getCacheFilePath()), null, new Md5FileNameGenerator()))
                    .build());
        }
    }

    public static void displayImage(final ImageView imageView, String str) {
        // The listener replaces the loader's own result handling, so every outcome sets both the
        // scale type and the picture, and a view never keeps the scale type left over from an
        // earlier load.
        ImageLoader.getInstance().displayImage(str, imageView, defaultImageOptions, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view,
                                          Bitmap loadedImage) {
                // A completed load can still deliver no bitmap; it is handled the same way as a
                // failure.
                if (loadedImage == null) {
                    imageView.setScaleType(ScaleType.FIT_XY);
                    imageView.setImageResource(R.drawable.ico_default_image_nobutton);
                } else {
                    // Real pictures fill the view and are cropped, while the placeholder is
                    // stretched to fit with FIT_XY.
                    imageView.setScaleType(ScaleType.CENTER_CROP);
                    imageView.setImageBitmap(loadedImage);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view,
                                        FailReason failReason) {
                imageView.setScaleType(ScaleType.FIT_XY);
                imageView.setImageResource(R.drawable.ico_default_image_nobutton);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                imageView.setScaleType(ScaleType.FIT_XY);
                imageView.setImageResource(R.drawable.ico_default_image_nobutton);
            }
        });
    }

    /**
     * Null or empty input gives an empty list rather than null, so callers can iterate over the
     * result without a check.
     */
    public static ArrayList<OneCategoryEntity> formatJson(JSONArray catalogArray) {
        ArrayList<OneCategoryEntity> formatedEntity = new ArrayList<OneCategoryEntity>();
        if (catalogArray == null || catalogArray.length() == 0) {
            return formatedEntity;
        }
        // Counts only the pages that are kept and runs on across categories, so index is a
        // position in the whole guide: if category A keeps 3 pages and category B keeps 2, B's
        // pages get 3 and 4.
        int startPageIndex = 0;
        for (int i = 0; i < catalogArray.length(); i++) {
            JSONObject catalogObject = catalogArray.optJSONObject(i);
            if (catalogObject == null) {
                continue;
            }
            OneCategoryEntity oneCategoryEntity = new OneCategoryEntity();
            // opt getters return 0, false or an empty string for missing keys, so absent fields
            // never throw.
            oneCategoryEntity.category_type = catalogObject.optInt("category_type");
            oneCategoryEntity.catalog_name = catalogObject.optString("catalog_name");
            oneCategoryEntity.catalog_ename = catalogObject.optString("catalog_ename");
            oneCategoryEntity.catalog_imageurl = catalogObject.optString("catalog_imageurl");
            oneCategoryEntity.IsOverSeas = catalogObject.optBoolean("IsOverSeas");
            oneCategoryEntity.total_size = catalogObject.optInt("total_size");
            JSONArray pageArray = catalogObject.optJSONArray("pages");
            // A category without a pages array is dropped entirely, but one whose pages are all
            // filtered out is still added with an empty list.
            if (pageArray == null) {
                continue;
            }
            ArrayList<OnePageEntity> pages = new ArrayList<OnePageEntity>();
            for (int j = 0; j < pageArray.length(); j++) {
                JSONObject pageObject = pageArray.optJSONObject(j);
                if (pageObject == null) {
                    continue;
                }
                OnePageEntity onePage = new OnePageEntity();
                onePage.onePageId = pageObject.optInt("id");
                onePage.title = pageObject.optString("title");
                // Each page copies its category's type and name so it can be shown on its own
                // after getAllPages flattens the tree.
                onePage.category_type = oneCategoryEntity.category_type;
                onePage.catalog_name = oneCategoryEntity.catalog_name;
                // These two pages are skipped
                if ("申请成为蝉游作者".equals(onePage.title) || "从看攻略到写游记".equals(onePage.title)) {
                    continue;
                }
                JSONArray childrenArray = pageObject.optJSONArray("children");
                // Pages without children are dropped and take no index.
                if (childrenArray == null || childrenArray.length() == 0) {
                    continue;
                }
                ArrayList<OnePageItemParentEntity> children = new ArrayList<OnePageItemParentEntity>();
                for (int k = 0; k < childrenArray.length(); k++) {
                    JSONObject childrenObject = childrenArray
                            .optJSONObject(k);
                    if (childrenObject == null) {
                        continue;
                    }
                    OnePageItemParentEntity onePageItemParentEntity = new OnePageItemParentEntity();
                    // Only the entry at position 0 starts expanded; if that entry is not an
                    // object, no section on the page is expanded.
                    if (k == 0) {
                        onePageItemParentEntity.isExpand = true;
                    }
                    onePageItemParentEntity.onePageItemParentSectionId = childrenObject
                            .optInt("id");
                    onePageItemParentEntity.title = childrenObject
                            .optString("title");
                    // Sections are kept as raw JSON text, with "[]" when the key is missing, which
                    // lets the keyword search match against the text directly.
                    JSONArray sections = childrenObject.optJSONArray("sections");
                    if (sections == null) {
                        onePageItemParentEntity.onePageItemChildSections = "[]";
                    } else {
                        onePageItemParentEntity.onePageItemChildSections = sections
                                .toString();
                    }
                    children.add(onePageItemParentEntity);
                }
                onePage.children = children;
                onePage.index = startPageIndex++;
                pages.add(onePage);

            }
            // Pages stay in JSON order within each category, and categories stay in JSON order in
            // the result.
            oneCategoryEntity.pages = pages;
            formatedEntity.add(oneCategoryEntity);
        }
        return formatedEntity;
    }

    /**
     * The id is turned into its decimal text, so 42 becomes "42", and the guide path is resolved
     * from that text.
     */
    public static String getCacheDir(long directoryId) {
        return GSStrategyUtil.getGuidePath(directoryId + "");
    }

    public static boolean isStrategyDownloaded(long directoryId) {
        return GSStrategyUtil.hasAllDownLoad(directoryId);
    }

    /**
     * A page is added once for each of its sections whose title or section JSON contains the
     * keyword, so a page with two matching sections appears twice. The match is a plain,
     * case-sensitive substring test.
     */
    public static ArrayList<OnePageEntity> getAllPagesBySearch(String keyword) {
        ArrayList<OnePageEntity> pages = new ArrayList<OnePageEntity>();
        ArrayList<OnePageEntity> allPages = GSStrategyBus.getInstance().getAllPages();
        if (allPages != null && allPages.size() > 0) {
            for (OnePageEntity onePageEntity : allPages) {
                for (OnePageItemParentEntity onePageItemParentEntity : onePageEntity.children) {
                    if (onePageItemParentEntity.onePageItemChildSections.contains(keyword) ||
                            onePageItemParentEntity.title.contains(keyword)) {
                        pages.add(onePageEntity);
                    }
                }
            }
        }

        return pages;
    }

    /**
     * Concatenates the pages of all categories in order and skips categories whose page list is
     * null or empty.
     */
    public static ArrayList<OnePageEntity> getAllPages(ArrayList<OneCategoryEntity> formatedEntityList) {
        ArrayList<OnePageEntity> allPages = new ArrayList<>();
        for (OneCategoryEntity oneCategoryEntity : formatedEntityList) {
            if (oneCategoryEntity.pages != null && oneCategoryEntity.pages.size() > 0) {
                allPages.addAll(oneCategoryEntity.pages);
            }
        }
        return allPages;
    }

    /**
     * Returns a light copy of each page that has a section with the given id, holding only that
     * section, and falls back to whole pages whose own id matches when no section matched.
     */
    public static ArrayList<OnePageEntity> getOnePageBySectionId(ArrayList<OneCategoryEntity> formatedEntity, int selectedId) {
        ArrayList<OnePageEntity> list = new ArrayList<>();
        for (OneCategoryEntity oneCategoryEntity : formatedEntity) {
            for (OnePageEntity onePageEntity : oneCategoryEntity.pages) {
                for (OnePageItemParentEntity onePageItemParentEntity : onePageEntity.children) {
                    if (onePageItemParentEntity.onePageItemParentSectionId == selectedId) {
                        OnePageEntity tempOnePage = new OnePageEntity();
                        tempOnePage.onePageId = onePageEntity.onePageId;
                        tempOnePage.title = onePageEntity.title;
                        tempOnePage.index = onePageEntity.index;
                        tempOnePage.children.add(onePageItemParentEntity);
                        list.add(tempOnePage);
                        // Stops scanning this page's sections after the first match, so each page
                        // adds at most one copy, but other pages and categories are still
                        // searched.
                        break;
                    }
                }

            }
        }
        // No section matched: fall back to matching the page id itself
        if (list.size() == 0) {
            // The fallback adds the original page objects rather than copies, so changes to them
            // also show in the parsed tree.
            for (OneCategoryEntity oneCategoryEntity : formatedEntity) {
                for (OnePageEntity onePageEntity : oneCategoryEntity.pages) {
                    if (onePageEntity.onePageId == selectedId) {
                        list.add(onePageEntity);
                        // The break leaves only the current category's page loop, so each category
                        // adds at most one page with the id.
                        break;
                    }
                }
            }
        }

        return list;
    }
}
