/*
 * Serializable first-level item holding a title, content text and a list of SecondItemModel
 * children; code, sort and subtitle are set only by the constructor.
 */
package ctrip.android.destination.view.merchant.gsenum;

import java.io.Serializable;
import java.util.ArrayList;

public class FirstItemModel implements Serializable{
	private static final long serialVersionUID = 1L;
	private String title;//标题文本
	private String content;//第一级item的内容
	private int code;
	private String subtitle;

	private int sort;
	/**
	 * The list starts empty, so getSecondItemList returns null only after setSecondItemList(null).
	 */
	private ArrayList<SecondItemModel> secondItemList = new ArrayList<>();
	public FirstItemModel(String title, String content , int code, int sort, String subtitle) {
		this.title = title;
		this.content = content;
		this.code = code;
		this.sort = sort;
		this.subtitle=subtitle;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return content;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * Returns the held list itself, so a caller's edits change this model.
	 */
	public ArrayList<SecondItemModel> getSecondItemList() {
		return secondItemList;
	}
	public void setSecondItemList(ArrayList<SecondItemModel> secondItemList) {
		this.secondItemList = secondItemList;
	}
	
	
}
