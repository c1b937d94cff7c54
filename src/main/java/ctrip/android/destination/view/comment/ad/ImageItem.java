/*
 * Carries one album picture's URL string and caption between Android components by writing both as
 * parcel strings. The Parcel constructor and writeToParcel must keep the same field order.
 */
package ctrip.android.destination.view.comment.ad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of the sliding album: its address and caption.
 */
public class ImageItem implements Parcelable {
	public String imageUrl;
	public String title;

	public ImageItem(String imageUrl, String title) {
		this.imageUrl = imageUrl;
		this.title = title;
	}

	/**
	 * Reads the two strings in the order writeToParcel wrote them. Swapping either side would put
	 * the caption into imageUrl and the URL into title.
	 */
	protected ImageItem(Parcel in) {
		imageUrl = in.readString();
		title = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(imageUrl);
		dest.writeString(title);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
		@Override
		public ImageItem createFromParcel(Parcel in) {
			return new ImageItem(in);
		}

		@Override
		public ImageItem[] newArray(int size) {
			return new ImageItem[size];
		}
	};
}
