/*
 * Keeps a process-wide, size-capped history of visited items (footprints) in memory and mirrors it
 * to preferences as a JSON array under "GS_FOOT_PRINTS_MODEL". The singleton loads the saved
 * entries once on first access, and every add, remove or clear then rewrites the whole list
 * through flushToDisk. Adding moves an entry with the same display text and subtitle to the end,
 * so the list runs oldest to newest, and the oldest entry is dropped once 100 are held. Reads hand
 * back either the live list or filtered copies.
 */
package ctrip.android.destination.view.gshome.footprints;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 足迹管理的具体实现
 */
public class FootPrintManager implements FootPrintOperation{

    /**
     * Ordered oldest first; resumeFromDisk and clearFootPrints replace this reference outright, so
     * a list obtained earlier from listAllFootPrints no longer reflects later changes after a
     * clear.
     */
    private List<FootPrintModel> footPrints;
    private PreferencesHelper preferencesHelper;

    private FootPrintManager(){
    }

    private static FootPrintManager instance;
    /**
     * Creates the instance and loads saved footprints on the first call; every later call returns
     * that same object.
     */
    public static FootPrintManager getInstance(){
        if(instance==null){
            synchronized (FootPrintManager.class){
                if(instance==null){
                    instance = new FootPrintManager();
                    instance.init();
                }
            }
        }
        return instance;
    }

    private void init(){
        footPrints = new ArrayList<>();
        preferencesHelper = PreferencesHelper.getInstance(CtripBaseApplication.getInstance());
        // footPrints is set to an empty list before loading, so the manager still has a usable
        // list when nothing is stored or parsing fails.
        resumeFromDisk();
    }

    /**
     * 硬盘--》内存
     **/
    private synchronized void resumeFromDisk(){
        try {
            String footPrintModel = preferencesHelper.getString("GS_FOOT_PRINTS_MODEL");
            if (!TextUtils.isEmpty(footPrintModel)) {
                // Replaces the empty list with the stored entries; a malformed string throws, is
                // caught below, and leaves the empty list in place.
                footPrints = JSON.parseArray(footPrintModel, FootPrintModel.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 内存--》硬盘
     **/
    private synchronized void flushToDisk(){
        // Serializes the entire list on each call, so every single add or remove costs a full
        // rewrite of the stored string.
        String footPrintModel = JSON.toJSONString(footPrints);
        preferencesHelper.putString("GS_FOOT_PRINTS_MODEL",footPrintModel);
    }

    @Override
    public void addFootPrint(FootPrintModel item) {
        synchronized (this){
            for (int i = 0; i < footPrints.size(); i++) {
                // Duplicates are found by display text and subtitle together; re-adding "Beijing"
                // / "China" removes the older copy, so the new one with a fresh lastTime lands at
                // the end. Stored items need non-null values here because equals is called on
                // them.
                if (footPrints.get(i).getDisplayContent().equals(item.getDisplayContent()) && footPrints.get(i).getSubTitle().equals(item.getSubTitle())) {
                    footPrints.remove(i);
                    break;
                }
            }
            // The cap is applied after de-duplication: with 100 entries and no match, index 0, the
            // oldest, is removed before the new item is appended, so the size stays at 100.
            if(footPrints.size()>=100){
                footPrints.remove(0);
            }
            footPrints.add(item);
            flushToDisk();
        }
    }

    @Override
    public synchronized void addFootPrint(FootPrintType footPrintType, String displayContent, String subTitle, String jumpSchema, String mapSchema) {
        // districtId defaults to 0 for callers that have none.
        addFootPrint(footPrintType,displayContent,subTitle,jumpSchema,mapSchema,0);
    }


    @Override
    public synchronized void addFootPrint(FootPrintType footPrintType, String displayContent, String subTitle, String jumpSchema, String mapSchema, int districtId) {
        // A null or empty mapSchema selects the constructor that leaves mapSchema null.
        if (StringUtil.emptyOrNull(mapSchema)) {
            addFootPrint(new FootPrintModel(footPrintType, displayContent, subTitle, jumpSchema ,districtId));
        }else{
            addFootPrint(new FootPrintModel(footPrintType, displayContent, subTitle, jumpSchema, mapSchema,districtId));
        }
    }


    @Override
    public void removeFootPrint(int index) {
        footPrints.remove(index);
        flushToDisk();
    }

    @Override
    public void removeFootPrint(FootPrintModel item) {
        footPrints.remove(item);
        flushToDisk();
    }

    @Override
    public void clearFootPrints() {
        footPrints = new ArrayList<>();
        flushToDisk();
    }

    @Override
    public FootPrintModel findFootPrint(String displayContent) {
        for(FootPrintModel item:footPrints){
            if(item.getDisplayContent().equals(displayContent)){
                return item;
            }
        }
        return null;
    }

    @Override
    public List<FootPrintModel> listAllFootPrints() {
        // Returns the internal list itself, not a copy, so changes made by the caller alter the
        // history and are written out on the next flush.
        return footPrints;
    }

    @Override
    public List<FootPrintModel> listFootPrintsByTypes(ArrayList<Integer> typeIndexes) {
        List<FootPrintModel> results = new ArrayList<>();
        for(FootPrintModel item:footPrints){
            // Matches on enum ordinals, so the integers must follow FootPrintType's declaration
            // order, where DESTINATION is 0 and GUIDE_HEADLINE is 14.
            if(typeIndexes.contains(item.getFootPrintType().ordinal())){
                results.add(item);
            }
        }
        return results;
    }
}
