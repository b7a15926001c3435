package ui.rail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;

/**
 * Pads the rail by system-bar insets at top and bottom, and by the side system-window inset on its
 * start edge.
 */
public final class RailInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final NavigationRailView navigationRail;

    public RailInsetsListener(NavigationRailView navigationRail) {
        this.navigationRail = navigationRail;
    }

    @NonNull
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, @NonNull WindowInsetsCompat windowInsets, @NonNull ViewUtils.RelativePadding initialPadding) {
        // A null setting falls back to the rail's fitsSystemWindows flag. An explicit true or
        // false overrides it.
        Boolean paddingTopSystemWindowInsets = this.navigationRail.paddingTopSystemWindowInsets;
        boolean paddingTopSystemWindowInsets2 = paddingTopSystemWindowInsets != null ? paddingTopSystemWindowInsets : ViewCompat.getFitsSystemWindows(this.navigationRail);
        if (paddingTopSystemWindowInsets2) {
            // Insets are added onto initialPadding, so the view's own padding stays underneath
            // them.
            initialPadding.top += windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        }
        Boolean paddingBottomSystemWindowInsets = this.navigationRail.paddingBottomSystemWindowInsets;
        boolean paddingBottomSystemWindowInsets2 = paddingBottomSystemWindowInsets != null ? paddingBottomSystemWindowInsets : ViewCompat.getFitsSystemWindows(this.navigationRail);
        if (paddingBottomSystemWindowInsets2) {
            initialPadding.bottom += windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        }
        // In RTL the start edge is the right side, so the right inset is used. End padding never
        // receives an inset.
        boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int leftInset = windowInsets.getSystemWindowInsetLeft();
        int rightInset = windowInsets.getSystemWindowInsetRight();
        initialPadding.start += isRtl ? rightInset : leftInset;
        ViewCompat.setPaddingRelative(view, initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        // The insets are returned as received; none are consumed here.
        return windowInsets;
    }
}
