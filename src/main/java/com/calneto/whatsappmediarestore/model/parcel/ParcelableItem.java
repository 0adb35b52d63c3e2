/*
 * Adds nothing to BaseItem; PositionItem and UriItem build on it.
 */
package com.calneto.whatsappmediarestore.model.parcel;

import android.os.Parcelable;

public class ParcelableItem extends BaseItem implements Parcelable {
    public ParcelableItem() {
    }
}
