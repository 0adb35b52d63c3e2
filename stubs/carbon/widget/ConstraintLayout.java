// Stand-in for the carbon widget library (tk.zielony:carbon, served by no registry): the project
// uses carbon.widget.ConstraintLayout only as a plain
// androidx.constraintlayout.widget.ConstraintLayout, so it is one.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
