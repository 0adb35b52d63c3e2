/*
 * Parcelable base holding an index, a size and an ErrorListener reference named thumbnail. Only
 * size and index cross a parcel, written and read in that order, so thumbnail comes back null
 * after a round trip.
 */
package com.calneto.whatsappmediarestore.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.calneto.whatsappmediarestore.listeners.callbacks.ErrorListener;

public class BaseItem implements Parcelable {
    public static final Parcelable.Creator<BaseItem> CREATOR = new Parcelable.Creator<BaseItem>()
    {
        @Override
        public BaseItem createFromParcel(Parcel source)
        {
            return new BaseItem(source);
        }

        @Override
        public BaseItem[] newArray(int size)
        {
            return new BaseItem[size];
        }
    };
    private int index;
    private ErrorListener thumbnail;
    /**
     * No setter exists; it is 0 unless filled from a parcel.
     */
    private int size;

    public BaseItem() {
    }

    /**
     * Reads size before index, the same order writeToParcel writes them; swapping either side
     * would mix the two values.
     */
    public BaseItem(Parcel parcel) {
        this.size = parcel.readInt();
        this.index = parcel.readInt();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex(){
        return this.index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setOnTouchListener(View.OnTouchListener listener){
    }

    public void setThumbnail(ErrorListener thumbnail){
        this.thumbnail = thumbnail;
    }

    public ErrorListener getThumbnail(){
        return thumbnail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.size);
        dest.writeInt(this.index);
    }
}
