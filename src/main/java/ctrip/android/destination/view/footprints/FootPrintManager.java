/*
 * Keeps one process-wide browsing history of at most 100 entries, stored as JSON in preferences
 * and rewritten in full after every change. The singleton is built lazily under a class lock; init
 * starts with an empty list, gets the preferences helper, then swaps in the stored list if one
 * exists. New entries go at the end, so the list runs oldest to newest.
 */
package ctrip.android.destination.view.footprints;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.base.logical.component.CtripBaseApplication;

import java.util.ArrayList;
import java.util.List;

public class FootPrintManager implements FootPrintOperation {

    private static FootPrintManager instance = null;

    /**
     * Ordered oldest first. listAllFootPrints hands out this same object, but clearFootPrints
     * replaces it, so a reference taken before a clear keeps the old entries.
     */
    private List<FootPrintModel> footPrints;

    private PreferencesHelper preferencesHelper;

    private FootPrintManager() {
    }

    public static FootPrintManager getInstance() {
        if (instance == null) {
            synchronized (FootPrintManager.class) {
                if (instance == null) {
                    instance = new FootPrintManager();
                    instance.init();
                }
            }
        }
        return instance;
    }

    private void init() {
        footPrints = new ArrayList<>();
        preferencesHelper = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());
        resumeFromDisk();
    }

    private synchronized void resumeFromDisk() {
        try {
            String modelJson = preferencesHelper.getString("GS_FOOT_PRINTS_MODEL");
            // A missing or empty stored string, or a parse failure (printed), leaves the empty
            // list from init in place.
            if (!TextUtils.isEmpty(modelJson)) {
                footPrints = JSON.parseArray(modelJson, FootPrintModel.class);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    private synchronized void flushToDisk() {
        String modelJson = JSON.toJSONString(footPrints);
        preferencesHelper.putString("GS_FOOT_PRINTS_MODEL", modelJson);
    }

    @Override
    public synchronized void addFootPrint(FootPrintModel footPrint) {
        // An entry with the same displayContent and subTitle is removed, so re-adding it moves it
        // to the end rather than duplicating it; break stops after the first match. Stored entries
        // need non-null display content.
        for (int index = 0; index < footPrints.size(); index++) {
            FootPrintModel existed = footPrints.get(index);
            if (existed.getDisplayContent().equals(footPrint.getDisplayContent()) && existed.getSubTitle().equals(footPrint.getSubTitle())) {
                footPrints.remove(index);
                break;
            }
        }
        // The cap is checked after the duplicate removal: at 100 entries the oldest is dropped
        // before appending, e.g. 100 → 99 → 100, so this path never exceeds 100.
        if (footPrints.size() >= 100) {
            footPrints.remove(0);
        }
        footPrints.add(footPrint);
        flushToDisk();
    }

    @Override
    public synchronized void addFootPrint(FootPrintType footPrintType, String displayContent, String subTitle, String jumpSchema) {
        addFootPrint(new FootPrintModel(footPrintType, displayContent, subTitle, jumpSchema));
    }

    @Override
    public void removeFootPrint(int index) {
        // An index outside the list throws, as List.remove does.
        footPrints.remove(index);
        flushToDisk();
    }

    @Override
    public void removeFootPrint(FootPrintModel footPrint) {
        footPrints.remove(footPrint);
        flushToDisk();
    }

    @Override
    public void clearFootPrints() {
        footPrints = new ArrayList<>();
        flushToDisk();
    }

    @Override
    public FootPrintModel findFootPrint(String displayContent) {
        for (FootPrintModel footPrint : footPrints) {
            if (footPrint.getDisplayContent().equals(displayContent)) {
                return footPrint;
            }
        }
        return null;
    }

    @Override
    public List<FootPrintModel> listAllFootPrints() {
        return footPrints;
    }
}
