/*
 * Keeps draft comments for points of interest in preferences, as one JSON array under the key
 * GS_COMMENTS_MODEL. save overwrites the stored entry with the same poiID, or else appends and
 * keeps at most ten. getExistedComments reads the array back, and delete removes the first match.
 * getUrls prunes in place any image whose local file is missing, so the stored list changes
 * whenever it is read.
 */
package ctrip.android.destination.view.comment.models;

import com.alibaba.fastjson.JSON;

import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.base.logical.component.CtripBaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GSOldCommentModel {
	private int poiID = 0;
	private String content = "";
	/**
	 * Starts empty, but setUrls and the full constructor can set it to null, and getUrls would
	 * then throw.
	 */
	private ArrayList<ImageInfo> urls = new ArrayList<ImageInfo>();
	private float rattingMain = 0;
	private float rattingOne = 0;
	private float rattingTwo = 0;
	private float rattingThree = 0;
	private float rattingFour = 0;
	private float rattingFive = 0;
	private String price;

	public GSOldCommentModel() {

	}

	@Override
	public String toString() {
		// fastjson serializes through the getters, so this also runs getUrls and drops missing
		// images from the list.
		return JSON.toJSONString(this);
	}

	public GSOldCommentModel(int poiID, String content,
			ArrayList<ImageInfo> urls, float rattingMain, float rattingOne,
			float rattingTwo, float rattingThree, float rattingFour, float rattingFive,String price) {
		setContent(content);
		setUrls(urls);
		setPoiID(poiID);
		setRattingMain(rattingMain);
		setRattingOne(rattingOne);
		setRattingTwo(rattingTwo);
		setRattingThree(rattingThree);
		setRattingFour(rattingFour);
		setRattingFive(rattingFive);
		setPrice(price);
	}

	public ArrayList<ImageInfo> getUrls() {
		// drop images whose local file no longer exists
		for(int i = 0;i<urls.size();i++)
		{
			File f = new File(urls.get(i).allPath);
			if(!f.exists())
			{
				urls.remove(i);
				// Steps back so the element that moved into slot i is checked. With [a,b,c] and b
				// missing, removal at i=1 shifts c to 1, i becomes 0, and the loop raises it to 1
				// to test c.
				i--;
			}
		}
		return urls;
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
	 * Reads the stored array, updates or appends this comment, and writes the whole array back
	 * under the same key.
	 */
	public void save() {
		List<GSOldCommentModel> existedComments = new ArrayList<GSOldCommentModel>();
		String json = PreferencesHelper.getInstance(
				CtripBaseApplication.getInstance().getApplicationContext()).getString(
				"GS_COMMENTS_MODEL");
		try {
			// If parsing throws, the empty list made above is kept. If it returns null, for
			// example when nothing is stored, the check below replaces it.
			existedComments = JSON.parseArray(json, GSOldCommentModel.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (existedComments == null) {
			existedComments = new ArrayList<GSOldCommentModel>();
		}

		for (GSOldCommentModel temp : existedComments) {

			// Entries are matched by poiID alone, so one point of interest never has two drafts.
			// The match is updated field by field, written back, and the method returns before the
			// append below.
			if (temp.getPoiID() == getPoiID()) {
				temp.setContent(getContent());
				temp.setPrice(getPrice());
				temp.setUrls(getUrls());
				temp.setRattingMain(getRattingMain());
				temp.setRattingOne(getRattingOne());
				temp.setRattingTwo(getRattingTwo());
				temp.setRattingThree(getRattingThree());
				temp.setRattingFour(getRattingFour());
				temp.setRattingFive(getRattingFive());
				PreferencesHelper
						.getInstance(CtripBaseApplication.getInstance().getApplicationContext())
						.putString("GS_COMMENTS_MODEL", JSON.toJSONString(existedComments));
				return;
			}
		}

		// keep at most ten stored comments, dropping the oldest
		if (existedComments.size() >= 10) {
			// New entries go to the end, so index 0 is the earliest appended. With ten stored, one
			// is removed and this one added, leaving ten.
			existedComments.remove(0);
		}
		existedComments.add(this);

		PreferencesHelper
				.getInstance(CtripBaseApplication.getInstance().getApplicationContext())
				.putString("GS_COMMENTS_MODEL", JSON.toJSONString(existedComments));
	}

	/**
	 * Never returns null: missing or unparsable data gives an empty list.
	 */
	public static List<GSOldCommentModel> getExistedComments() {
		List<GSOldCommentModel> existedComments = new ArrayList<GSOldCommentModel>();

		try {
			existedComments = JSON
					.parseArray(
							PreferencesHelper
									.getInstance(CtripBaseApplication.getInstance()
											.getApplicationContext()).getString(
											"GS_COMMENTS_MODEL"),
							GSOldCommentModel.class);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return existedComments == null ? new ArrayList<GSOldCommentModel>() : existedComments;
	}

	public void delete() {
		// Removes only the first entry with this poiID and writes the array back even when nothing
		// matched.
		List<GSOldCommentModel> existedComments = getExistedComments();
		for (int i = 0; i < existedComments.size(); i++) {
			if (getPoiID() == existedComments.get(i).getPoiID()) {
				existedComments.remove(i);
				i--;
				break;
			}
		}

		try {
			PreferencesHelper.getInstance(
					CtripBaseApplication.getInstance()
							.getApplicationContext()).putString("GS_COMMENTS_MODEL",
					JSON.toJSONString(existedComments));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
