/*
 * Parcelable image entry made of ScaledItem's scale type, then a bitmap and a position. Both the
 * parcel constructor and writeToParcel call ScaledItem first, so the layout is scale type, bitmap,
 * position on both sides.
 */
package com.calneto.whatsappmediarestore.model.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class ImageItem extends ScaledItem implements Parcelable {
    private Bitmap bitmap;
    /**
     * Filled only from a parcel; no getter reads it.
     */
    private int position;

    public ImageItem(Parcel in) {
        super(in);
        // A null bitmap is written as null by writeParcelable and read back as null here.
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.position = in.readInt();
    }

    public static final Parcelable.Creator<ImageItem> CREATOR = new Parcelable.Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel source) {
            return new ImageItem(source);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.bitmap, flags);
        dest.writeInt(this.position);
    }
}
