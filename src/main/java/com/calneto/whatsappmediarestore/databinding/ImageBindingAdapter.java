/*
 * Static helper that shows a drawable, given by resource id, in an ImageView.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.widget.ImageView;

public class ImageBindingAdapter {
    public static void setImage(ImageView imageView, int src) {
        imageView.setImageResource(src);
    }
}
