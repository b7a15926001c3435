/*
 * A navigation bar item view that supplies the rail layout and icon-margin resources to
 * NavigationBarItemView and grows to fill height when the parent sets no height limit.
 */
package ui.rail;

import android.content.Context;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.RestrictTo;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RailItemView extends NavigationBarItemView {
    @Override
    @LayoutRes
    public final int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures first, so the width and its state come through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Consume all unspecified height
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            // Takes the larger of the two heights: measured 56 with a spec size of 80 gives 80,
            // while measured 90 gives 90.
            int heightAtLeast = Math.max(getMeasuredHeight(), heightSpecSize);
            // getMeasuredWidthAndState keeps the width's state bits, which plain getMeasuredWidth
            // would drop.
            setMeasuredDimension(getMeasuredWidthAndState(), heightAtLeast);
        }
    }

    @Override
    @DimenRes
    public final int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    public RailItemView(Context context) {
        super(context);
    }
}
