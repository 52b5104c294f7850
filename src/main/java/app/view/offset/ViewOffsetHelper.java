package app.view.offset;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {

    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    // Moves the view so that it sits at the requested offsets from its laid-out position
    public void applyOffsets() {
        // Passes the change still needed. With layoutTop 100, current top 110 and offsetTop 30, it
        // passes 30 - 10 = 20.
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, offsetLeft - (view.getLeft() - layoutLeft));
    }
}
