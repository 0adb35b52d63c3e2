/*
 * Describes a saved media file by name, path, MIME type, label, Uri and favorite and selected
 * flags, and sends part of it through Parcels. writeToParcel writes name, path, mimeType,
 * favorite, selected and uri, and the Parcel constructor reads them back in the same order. Label
 * is not written, so it comes back null. Identity rests on path alone, through equals and
 * hashCode.
 */
package com.calneto.whatsappmediarestore.database.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A class represent a saved media
 * <p>
 * This class is part of database module
 */
public class SavedMedia implements Parcelable {

    private String name;
    private String path;
    private String mimeType;
    private String label;
    private boolean favorite;
    private boolean selected;
    private Uri uri;

    public SavedMedia(){

    }

    /**
     * Reads must match writeToParcel's order exactly. Each flag byte counts as true when it is
     * nonzero.
     */
    public SavedMedia(Parcel in) {
        name = in.readString();
        path = in.readString();
        mimeType = in.readString();
        favorite = in.readByte() != 0;
        selected = in.readByte() != 0;
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<SavedMedia> CREATOR = new Creator<SavedMedia>() {
        @Override
        public SavedMedia createFromParcel(Parcel in) {
            return new SavedMedia(in);
        }

        @Override
        public SavedMedia[] newArray(int size) {
            return new SavedMedia[size];
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getLabel() {
        return label;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Two items are the same status when they stand for the same file.
     */
    @Override
    public boolean equals(Object o) {
        // Only path is compared, so two items with the same path but different names or flags are
        // equal, and two items with null paths are also equal. hashCode uses the same field, which
        // keeps HashSet and HashMap lookups consistent with this test.
        return o instanceof SavedMedia && java.util.Objects.equals(path, ((SavedMedia) o).path);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(mimeType);
        // Flags go out as one byte each, 1 or 0.
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeParcelable(uri, flags);
    }
}
