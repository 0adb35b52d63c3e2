// Stand-in for a coloured-toast library (served by no registry): toasts with a red (alert), green
// (success) or plain background, optionally led by a system icon.
package ui.toast.styled;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class StyledToast {
    private static final int ALERT = Color.rgb(0xD3, 0x2F, 0x2F);
    private static final int SUCCESS = Color.rgb(0x38, 0x8E, 0x3C);
    private static final int PLAIN = Color.rgb(0x42, 0x42, 0x42);

    public static Toast alert(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, ALERT, withIcon ? android.R.drawable.ic_dialog_alert : 0);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, SUCCESS, withIcon ? android.R.drawable.ic_dialog_info : 0);
    }

    public static Toast success(Context context, CharSequence message) {
        return success(context, message, Toast.LENGTH_SHORT, true);
    }

    public static Toast create(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT, PLAIN, 0);
    }

    private static Toast make(Context context, CharSequence message, int duration, int colour, int icon) {
        Toast toast = Toast.makeText(context, message, duration);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setPadding(pad, pad, pad, pad);
        view.setCompoundDrawablePadding(pad);
        view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        toast.setView(view);
        return toast;
    }
}
