/*
 * Holds the content of one share action as public, mutable fields and lets it cross process or
 * component boundaries as an Android Parcelable. The no-argument constructor sets the defaults.
 * writeToParcel writes the fields in a fixed order, and both Parcel constructors read them back in
 * that same order. CREATOR rebuilds items through the single-argument constructor. Adding,
 * removing or reordering a field means changing all three methods together.
 */
package app.config.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import app.crypt.StringDecoder;

public class ShareItem implements Parcelable {

    /**
     * Several of these constants share a value: four equal 0, three equal 1, three equal 2 and two
     * equal 3. A field holding 1 therefore cannot show which name was used to set it.
     */
    public static final int FLAG_ZERO_A = 0;
    public static final int FLAG_ZERO_B = 0;
    public static final int FLAG_ZERO_C = 0;
    public static final int FLAG_ONE_A = 1;
    public static final int FLAG_ONE_B = 1;
    public static final int FLAG_ONE_C = 1;
    public static final int FLAG_TWO_A = 2;
    public static final int FLAG_TWO_B = 2;
    public static final int FLAG_TWO_C = 2;
    public static final int FLAG_THREE_A = 3;
    public static final int FLAG_THREE_B = 3;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_ZERO_D = 0;

    /**
     * Android calls createFromParcel to rebuild an item. That call loads the thumbnail with
     * Bitmap's class loader.
     */
    public static final Creator<ShareItem> CREATOR = new Creator<ShareItem>() {

        @Override
        public ShareItem[] newArray(int size) {
            return new ShareItem[size];
        }

        @Override
        public ShareItem createFromParcel(Parcel source) {
            return new ShareItem(source);
        }
    };

    public String title;
    public String subtitle;
    public int width;
    public int height;
    public int shareType;
    public int orientation;
    public int displayMode;
    public String description;
    public String text;
    public String url;
    public String imageUrl;
    public String extra;
    public Bitmap thumbnail;
    public int duration;

    /**
     * The defaults are width 0, height 1, shareType 0, displayMode 1, orientation 1 and duration
     * 1. Description and text are empty, and url, imageUrl and thumbnail are null.
     */
    public ShareItem() {
        title = StringDecoder.decrypt2(new byte[]{}, 57);
        subtitle = StringDecoder.decrypt2(new byte[]{}, 100);
        width = FLAG_ZERO_A;
        height = FLAG_ONE_A;
        shareType = FLAG_ZERO_B;
        displayMode = FLAG_ONE_B;
        orientation = FLAG_ONE_C;
        description = "";
        text = "";
        url = null;
        imageUrl = null;
        thumbnail = null;
        duration = FLAG_ONE_A;
    }

    /**
     * Reading out of order would hand each value to the wrong field, or fail on a type mismatch.
     */
    public ShareItem(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        width = in.readInt();
        height = in.readInt();
        shareType = in.readInt();
        displayMode = in.readInt();
        orientation = in.readInt();
        description = in.readString();
        text = in.readString();
        url = in.readString();
        imageUrl = in.readString();
        thumbnail = in.readParcelable(Bitmap.class.getClassLoader());
        duration = in.readInt();
    }

    // Reads the same layout that writeToParcel writes.
    public ShareItem(Parcel in, byte flag) {
        title = in.readString();
        subtitle = in.readString();
        width = in.readInt();
        height = in.readInt();
        shareType = in.readInt();
        displayMode = in.readInt();
        orientation = in.readInt();
        description = in.readString();
        text = in.readString();
        url = in.readString();
        imageUrl = in.readString();
        // Passing null makes Parcel fall back to its default class loader when it reads the
        // Bitmap.
        thumbnail = in.readParcelable(null);
        duration = in.readInt();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(shareType);
        dest.writeInt(displayMode);
        dest.writeInt(orientation);
        dest.writeString(description);
        dest.writeString(text);
        dest.writeString(url);
        dest.writeString(imageUrl);
        // A null thumbnail is written as a null marker, which readParcelable turns back into null.
        dest.writeParcelable(thumbnail, FLAG_ZERO_A);
        dest.writeInt(duration);
    }
}
