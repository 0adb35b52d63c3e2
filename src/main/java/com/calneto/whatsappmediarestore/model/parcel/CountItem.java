/*
 * Parcelable carrying one count; the parcel holds only that value, so the scale type inherited
 * from ScaledItem and BaseItem's fields come back as their defaults.
 */
package com.calneto.whatsappmediarestore.model.parcel;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public class CountItem extends ScaledItem implements Parcelable {
    private int count;

    protected CountItem(Parcel in) {
        // readValue returns the Integer that writeValue boxed, and the cast unboxes it. The
        // implicit ScaledItem() call leaves scaleType at CENTER_CROP.
        this.count = (int) in.readValue(Drawable.class.getClassLoader());
    }

    public static final Parcelable.Creator<CountItem> CREATOR = new Parcelable.Creator<CountItem>() {
        @Override
        public CountItem createFromParcel(Parcel source) {
            return new CountItem(source);
        }

        @Override
        public CountItem[] newArray(int size) {
            return new CountItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCount() {
        return count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(this.count);
    }
}
