// Stand-in for androidx.databinding:databinding-adapters (served by no registry): sets a bound
// text, leaving the view alone when the text is unchanged (so the cursor and layout are kept).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
