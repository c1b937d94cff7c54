/*
 * Keeps unsent comment drafts for places, one per poiID, as a JSON array under the preferences key
 * GS_COMMENTS_MODEL. A draft is filled through either constructor or the setters. save then merges
 * it into the stored array, updating the entry with the same poiID or appending it and dropping
 * the oldest once ten are held. getExistedComments reads the array back, and delete removes one
 * poiID from it. getUrls prunes pictures whose local file is gone each time it runs, and convert
 * copies lists between picture classes through the same fastjson text form.
 */
package ctrip.android.destination.view.comment.models;

import com.alibaba.fastjson.JSON;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroySubInfoModel;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;
import ctrip.base.logical.component.CtripBaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GSCommentModel   {
	public GSCommentModel() {
	}
	@Override
	public String toString() {
		// Gives the fastjson text of this model, the same form each draft takes inside the array
		// that save writes.
		return JSON.toJSONString(this);
	}
	/**
	 * A draft of the older comment page, whose pictures are the album's ImageInfo; they are kept
	 * as this model's ImageInfo with the same fields.
	 */
	public GSCommentModel(int poiID, String contents, ArrayList<ctrip.android.destination.view.common.pic.viewer.ImageInfo> pics, float main, float one, float two, float three, float four, float five,String price){
		setContent(contents);
		// convert turns a null pics list into a new empty one, so urls is not left null here; the
		// longer constructor passes null and then sets its own list.
		setUrls(convert(pics, ImageInfo.class));
		setPoiID(poiID);
		setRattingMain(main);
		setRattingOne(one);
		setRattingTwo(two);
		setRattingThree(three);
		setRattingFour(four);
		setRattingFive(five);
		setPrice(price);

	}
	
	/** A draft with where and what it is about, the dishes recommended with it included. */
	public GSCommentModel(int districtId, int poiID, String poiName, String contents, ArrayList<ImageInfo> pics, float main, float one, float two, float three, float four, float five, String price,
						  int poiType, int globalPoiId, ArrayList<CommentExtraCatagroySubInfoModel> recommendFoodsList) {
		this(poiID, contents, null, main, one, two, three, four, five, price);
		// Replaces the empty list that the null pics gave in the chained constructor; the list
		// passed in is kept as given, not copied.
		setUrls(pics);
		setDistrictId(districtId);
		setPoiName(poiName);
		setPoiType(poiType);
		setGlobalPoiId(globalPoiId);
		setRecommendFoodsList(recommendFoodsList);
	}

	/** The list's items as another class with the same field names (a copy through JSON). */
	public static <T> ArrayList<T> convert(List<?> list, Class<T> type) {
		// Serializes the list to JSON text and parses it back as type, so only fields whose names
		// match carry over; null gives a new empty list, and any other input gives a fresh
		// ArrayList separate from the source.
		return list == null ? new ArrayList<T>() : new ArrayList<T>(JSON.parseArray(JSON.toJSONString(list), type));
	}

	private int districtId = 0;
	private String poiName;
	private int poiType = 0;
	private int globalPoiId = 0;
	private ArrayList<CommentExtraCatagroySubInfoModel> recommendFoodsList = new ArrayList<CommentExtraCatagroySubInfoModel>();
	private int poiID = 0;
	private String content = "";
	private ArrayList<ImageInfo> urls = new ArrayList<ImageInfo>();
	private float rattingMain = 0;
	private float rattingOne = 0;
	private float rattingTwo = 0;
	private float rattingThree = 0;
	private float rattingFour = 0;
	private float rattingFive = 0;
	private String price;
	
	/**
	 * 返回图片列表，并移除本地文件已不存在的图片
	 */
	public ArrayList<ImageInfo> getUrls() {
		// Walks by index and steps i back after each removal so the element shifted into slot i is
		// checked too; for [a, b] with a's file missing, a goes at i = 0, i returns to 0 and b is
		// checked next. The removals change the stored list itself.
		for(int i = 0; i < urls.size(); i++){
			File f = new File(urls.get(i).allPath);
			if(!f.exists()){
				urls.remove(i);
				i--;
			}
		}
		
		return urls;
	}
	public int getDistrictId() {
		return districtId;
	}
	public void setDistrictId(int districtId) {
		this.districtId = districtId;
	}
	public String getPoiName() {
		return poiName;
	}
	public void setPoiName(String poiName) {
		this.poiName = poiName;
	}
	public int getPoiType() {
		return poiType;
	}
	public void setPoiType(int poiType) {
		this.poiType = poiType;
	}
	public int getGlobalPoiId() {
		return globalPoiId;
	}
	public void setGlobalPoiId(int globalPoiId) {
		this.globalPoiId = globalPoiId;
	}
	public ArrayList<CommentExtraCatagroySubInfoModel> getRecommendFoodsList() {
		return recommendFoodsList;
	}
	public void setRecommendFoodsList(ArrayList<CommentExtraCatagroySubInfoModel> recommendFoodsList) {
		this.recommendFoodsList = recommendFoodsList;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setUrls(ArrayList<ImageInfo> urls) {
		this.urls = urls;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public int getPoiID() {
		return poiID;
	}
	public void setPoiID(int poiID) {
		this.poiID = poiID;
	}
	public float getRattingMain() {
		return rattingMain;
	}
	public void setRattingMain(float rattingMain) {
		this.rattingMain = rattingMain;
	}
	public float getRattingOne() {
		return rattingOne;
	}
	public void setRattingOne(float rattingOne) {
		this.rattingOne = rattingOne;
	}
	public float getRattingTwo() {
		return rattingTwo;
	}
	public void setRattingTwo(float rattingTwo) {
		this.rattingTwo = rattingTwo;
	}
	public float getRattingThree() {
		return rattingThree;
	}
	public void setRattingThree(float rattingThree) {
		this.rattingThree = rattingThree;
	}
	public float getRattingFour() {
		return rattingFour;
	}
	public void setRattingFour(float rattingFour) {
		this.rattingFour = rattingFour;
	}
	public float getRattingFive() {
		return rattingFive;
	}
	public void setRattingFive(float rattingFive) {
		this.rattingFive = rattingFive;
	}
	
	/**
	 * 保存点评草稿，已存在同一POI的则更新，最多保留10条
	 */
	public void save(){
		List<GSCommentModel> model = new ArrayList<GSCommentModel>();
		// If parseArray throws, model keeps the empty list created above, so the write at the end
		// replaces whatever was stored with this draft alone.
		String s = PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).getString("GS_COMMENTS_MODEL");
		try{
			model = JSON.parseArray(s, GSCommentModel.class);
		}catch(Exception e){
			e.printStackTrace();
		}
		// Nothing stored parses to null: start from an empty list, as GSCommentSaveModel does.
		if(model == null){
			model = new ArrayList<GSCommentModel>();
		}
		// A draft for the same poiID is updated where it already sits in the list. Price and
		// recommended dishes are among the fields copied across.
		for( GSCommentModel m :model){
			// Only the first matching draft is updated before the write and return; its
			// districtId, poiName, poiType and globalPoiId stay as they were.
			if(m.getPoiID() == this.getPoiID()){
				m.setContent(this.getContent());
				m.setUrls(this.getUrls());
				m.setRattingMain(this.getRattingMain());
				m.setRattingOne(this.getRattingOne());
				m.setRattingTwo(this.getRattingTwo());
				m.setRattingThree(this.getRattingThree());
				m.setRattingFour(this.getRattingFour());
				m.setRattingFive(this.getRattingFive());
				m.setPrice(this.getPrice());
				m.setRecommendFoodsList(this.getRecommendFoodsList());
				

				PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).putString("GS_COMMENTS_MODEL", JSON.toJSONString(model));
				return;
			}
		}
		// Drafts are appended at the end, so index 0 is the oldest; with ten stored and a new
		// poiID, the oldest is dropped and the list is back to ten.
		if(model.size() >= 10){
			model.remove(0);
		}
		model.add(this);
		PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).putString("GS_COMMENTS_MODEL", JSON.toJSONString(model));
	}
	public static List<GSCommentModel> getExistedComments(){
		// Missing or unparsable text gives an empty list, so callers need no null check.
		List<GSCommentModel> models = new ArrayList<>();
		try {
			String existedModelJson = PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext())
					.getString("GS_COMMENTS_MODEL");
			models = JSON.parseArray(existedModelJson, GSCommentModel.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return models == null ? new ArrayList<GSCommentModel>() : models;
	}
	public void delete(){
		List<GSCommentModel> models = getExistedComments();
		// Removes only the first draft with this poiID and stops; save keeps one draft per poiID.
		for(int i = 0; i < models.size(); i++){
			if(this.getPoiID() == models.get(i).getPoiID()){
				models.remove(i);
				i--;
				break;
			}
		}
		try {
			// The list is written back even when nothing matched.
			PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext())
							.putString("GS_COMMENTS_MODEL", JSON.toJSONString(models));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
