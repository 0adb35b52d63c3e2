package com.calneto.whatsappmediarestore.model.parcel;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named item with an icon and an overlay drawable, either of which may be null.
 */
public class DrawableItem extends ScaledItem implements Parcelable {
    private String name;
    private Drawable icon;
    private Drawable overlay;

    /**
     * With this constructor icon and overlay stay null.
     */
    public DrawableItem(String name)
    {
        this.name = name;
    }

    protected DrawableItem(Parcel in) {
        // name is read first because writeToParcel writes it first.
        this.name = in.readString();
        // Each drawable comes back from the bitmap writeToParcel wrote, or null for none.
        Bitmap icon = in.readParcelable(Bitmap.class.getClassLoader());
        this.icon = icon != null ? new BitmapDrawable(Resources.getSystem(), icon) : null;
        Bitmap overlay = in.readParcelable(Bitmap.class.getClassLoader());
        this.overlay = overlay != null ? new BitmapDrawable(Resources.getSystem(), overlay) : null;
    }

    public static final Parcelable.Creator<DrawableItem> CREATOR = new Parcelable.Creator<DrawableItem>() {
        @Override
        public DrawableItem createFromParcel(Parcel source) {
            return new DrawableItem(source);
        }

        @Override
        public DrawableItem[] newArray(int size) {
            return new DrawableItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Drawable getOverlay() {
        return this.overlay;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.name);
        // A drawable is written as its bitmap, and a missing one as null, so the reader stays in
        // step. Any Drawable that is not a BitmapDrawable makes the cast throw ClassCastException.
        dest.writeParcelable(this.icon != null ? ((BitmapDrawable) this.icon).getBitmap() : null, flags);
        dest.writeParcelable(this.overlay != null ? ((BitmapDrawable) this.overlay).getBitmap() : null, flags);
    }
}
