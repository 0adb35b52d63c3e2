/*
 * Parcelable that adds an ImageView scale type, CENTER_CROP by default, to BaseItem; only the
 * scale type is parceled, so BaseItem's index and size come back as 0.
 */
package com.calneto.whatsappmediarestore.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

public class ScaledItem extends BaseItem implements Parcelable {
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public static final Parcelable.Creator<ScaledItem> CREATOR = new Parcelable.Creator<ScaledItem>() {
        @Override
        public ScaledItem createFromParcel(Parcel source) {
            return new ScaledItem(source);
        }

        @Override
        public ScaledItem[] newArray(int size) {
            return new ScaledItem[size];
        }
    };

    public ScaledItem() {
    }

    public ScaledItem(Parcel in) {
        // writeValue stores the enum and readValue returns it, so the cast matches; a null scale
        // type would round trip as null.
        this.scaleType = (ImageView.ScaleType) in.readValue(ImageView.ScaleType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.scaleType);
    }
}
