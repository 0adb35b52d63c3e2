/*
 * Holds one media file's name, path, MIME type, Uri, text fields and flags, and sends part of that
 * state through Android Parcels. writeToParcel writes name, path and mimeType, then the sent,
 * saved and pinned flags as one byte each, then the Uri. The Parcel constructor reads them back in
 * that same order, and CREATOR hands each Parcel to that constructor. Label, note, source,
 * favorite, selected and deleted are not written, so a record rebuilt from a Parcel holds them as
 * null or false.
 */
package com.calneto.whatsappmediarestore.database.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represent a media record
 * <p>
 * This class is part of database module.
 */
public class MediaRecord implements Parcelable {

    private String name;
    private String path;
    private String mimeType;
    private String label;
    private String note;
    private String source;
    private boolean sent;
    private boolean saved;
    private boolean pinned;
    private boolean favorite;
    private boolean selected;
    private boolean deleted;
    private Uri uri;

    public MediaRecord(){

    }

    /**
     * A Parcel carries no field names, so these reads must stay in exactly the order writeToParcel
     * writes. Each flag byte reads as true for any nonzero value.
     */
    public MediaRecord(Parcel in) {
        name = in.readString();
        path = in.readString();
        mimeType = in.readString();
        sent = in.readByte() != 0;
        saved = in.readByte() != 0;
        pinned = in.readByte() != 0;
        // The class loader of Uri is given so the framework can recreate the stored Uri object.
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    /**
     * The Parcelable contract finds this static field by name to rebuild records. newArray only
     * allocates an array of the given size with every slot null.
     */
    public static final Creator<MediaRecord> CREATOR = new Creator<MediaRecord>() {
        @Override
        public MediaRecord createFromParcel(Parcel in) {
            return new MediaRecord(in);
        }

        @Override
        public MediaRecord[] newArray(int size) {
            return new MediaRecord[size];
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

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getLabel() {
        return label;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getName() {
        return name;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public String getPath() {
        return path;
    }

    public String getNote() {
        return note;
    }

    public Uri getUri() {
        return uri;
    }

    public String getSource() {
        return source;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isSaved() {
        return saved;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isSent() {
        return sent;
    }



    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(mimeType);
        // Each boolean goes out as a single byte, 1 for true and 0 for false, which matches the !=
        // 0 test on read.
        dest.writeByte((byte) (sent ? 1 : 0));
        dest.writeByte((byte) (saved ? 1 : 0));
        dest.writeByte((byte) (pinned ? 1 : 0));
        // The write flags are passed through so the Uri flattens itself under the same flags.
        dest.writeParcelable(uri, flags);
    }
}
