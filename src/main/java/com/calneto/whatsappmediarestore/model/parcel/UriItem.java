/*
 * Parcelable wrapper around one Uri, built either directly or from a parcel; only the Uri is
 * parceled, so BaseItem's index and size come back as 0.
 */
package com.calneto.whatsappmediarestore.model.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class UriItem extends ParcelableItem implements Parcelable {
    private Uri uri;

    public UriItem(Parcel source)
    {
        super();
        // Reads the single value writeToParcel wrote; a null Uri written as null comes back null.
        this.uri = source.readParcelable(Uri.class.getClassLoader());
    }

    public static final Parcelable.Creator<UriItem> CREATOR = new Parcelable.Creator<UriItem>()
    {
        @Override
        public UriItem createFromParcel(Parcel source) {
            return new UriItem(source);
        }

        @Override
        public UriItem[] newArray(int size) {
            return new UriItem[size];
        }

    };

    /**
     * Accepts null; getUri then returns null.
     */
    public UriItem(Uri uri)
    {
        this.uri = uri;
    }


    public Uri getUri()
    {
        return uri;
    }


    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(uri, flags);
    }
}
