/*
 * Describes one play theme (an image URL, two title lines, a redirect URL and a count), and jump
 * opens that theme's redirect URL through the H5 helper.
 */
package ctrip.android.destination.view.gshome.mvp.submodels;

import android.app.Activity;

import ctrip.android.destination.view.external.GSH5Util;

public class GSPlayThemeModel {
	/**
	 * The string fields start as empty strings so hashCode works on a default-constructed model;
	 * the five-argument constructor stores whatever it is given, null included.
	 */
	private String imgUrl = "";
	private String titleOne = "";
	private String titleTwo = "";
	private String redirectUrl = "";
	int count = -1;

	public GSPlayThemeModel() {

	}
	
	public GSPlayThemeModel(String imgUrl , String titleOne , String titleTwo ,String redirectUrl ,int count){
		this.imgUrl = imgUrl;
		this.titleOne = titleOne;
		this.titleTwo = titleTwo;
		this.redirectUrl = redirectUrl ;
		this.count = count;
	}
	
	@Override
	public int hashCode() {
		// Adds the four string hashes and count with int wraparound, so any string field set to
		// null makes this throw.
		return imgUrl.hashCode() + titleOne.hashCode() + titleTwo.hashCode()+redirectUrl.hashCode() +count;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getTitleOne() {
		return titleOne;
	}

	public void setTitleOne(String titleOne) {
		this.titleOne = titleOne;
	}

	public String getTitleTwo() {
		return titleTwo;
	}

	public void setTitleTwo(String titleTwo) {
		this.titleTwo = titleTwo;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/** Opens the page the theme leads to. */
	public static void jump(Activity activity, GSPlayThemeModel model) {
		// Only the redirect URL is read from the model; the third argument is passed as an empty
		// string.
		GSH5Util.openUrl(activity, model.getRedirectUrl(), "");
	}
}
