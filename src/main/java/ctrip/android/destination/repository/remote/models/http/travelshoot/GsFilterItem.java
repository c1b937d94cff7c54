/*
 * Describes one filter: its group, name, model version, type, load address and thumbnail URL, plus
 * selection state, a list index and two int values for model name and image resource. The
 * four-argument constructor fills the descriptive fields, and the rest are set afterwards through
 * setters.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

/**
 * 拍照滤镜
 **/
public class GsFilterItem implements Serializable {
    private String groupName;//滤镜大类别
    private String selfName;//滤镜名称
    private String filterModelVersion;//滤镜模型版本号
    private String thumUrl;//模型网络地址
    private boolean isSelected;//是否选中
    private int index;
    private String modelType;//模型类型

    /**
     * Sets only groupName, selfName, filterModelVersion and modelType; thumUrl and model stay
     * null, isSelected stays false, and index, modelName and imageResourceId stay 0.
     */
    public GsFilterItem(String groupName,String selfName,String filterModelVersion,String modelType){
        this.groupName = groupName;
        this.selfName = selfName;
        this.filterModelVersion = filterModelVersion;
        this.modelType = modelType;
    }

    /**
     * Leaves every field at its default, for code that fills the item through setters.
     */
    public GsFilterItem(){}

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getFilterModelVersion() {
        return filterModelVersion;
    }

    public void setFilterModelVersion(String filterModelVersion) {
        this.filterModelVersion = filterModelVersion;
    }

    public String getThumUrl() {
        return thumUrl;
    }

    public void setThumUrl(String thumUrl) {
        this.thumUrl = thumUrl;
    }

    public String getSelfName() {
        return selfName;
    }

    public void setSelfName(String selfName) {
        this.selfName = selfName;
    }

    /**
     * getIsSelected and setIsSelected read and write isSelected; nothing here clears other items
     * when one is selected.
     */
    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    private int modelName;//模型名称
    private int imageResourceId;//图片资源

    public int getModelName() {
        return modelName;
    }

    public void setModelName(int modelName) {
        this.modelName = modelName;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    private String model;//模型加载地址

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
