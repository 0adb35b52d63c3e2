/*
 * Parcelable holding one position int; only that int is parceled, so BaseItem's index and size
 * come back as 0.
 */
package com.calneto.whatsappmediarestore.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class PositionItem extends ParcelableItem implements Parcelable {
    private int position;

    /**
     * Protected and the sole constructor, so code outside this package and its subclasses gets
     * instances only through CREATOR.
     */
    protected PositionItem(Parcel in) {
        this.position = in.readInt();
    }

    public static final Parcelable.Creator<PositionItem> CREATOR = new Parcelable.Creator<PositionItem>() {
        @Override
        public PositionItem createFromParcel(Parcel source) {
            return new PositionItem(source);
        }

        @Override
        public PositionItem[] newArray(int size) {
            return new PositionItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes just the position, matching the single readInt in the constructor.
        dest.writeInt(this.position);
    }
}
