package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.android.material.textfield.i_2;

import dialog.CancelableDialog;

// Forwards a click to the target chosen by type.
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;

    public final Object target;

    public ClickDispatcher(Object arg, int argtype) {
        this.type = argtype;
        this.target = arg;
    }

    @Override
    public final void onClick(View v) {
        int argv = this.type;
        Object arg = this.target;
        // Types 0 and 1 pick fixed targets; every other value falls to default, so target must
        // then be an i_2.
        switch (argv) {
            case 0 :
                BaseLoadMoreModule.d((BaseLoadMoreModule) arg, v);
                return;
            case 1 :
                CancelableDialog cancelableDialog = (CancelableDialog) arg;
                // Clicks on a dialog that cannot be cancelled, or is no longer showing, are
                // ignored.
                if ((cancelableDialog.cancelable && cancelableDialog.isShowing())) {
                    // The theme attribute is read once per dialog and cached. When the theme does
                    // not set it, cancelling defaults to true.
                    if ((!cancelableDialog.cancelOnTouchOutsideSet)) {
                        Context context = cancelableDialog.getContext();
                        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        cancelableDialog.cancelOnTouchOutside = attributes.getBoolean(0, true);
                        attributes.recycle();
                        cancelableDialog.cancelOnTouchOutsideSet = true;
                    }
                    if (cancelableDialog.cancelOnTouchOutside) {
                        cancelableDialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            default :
                i_2 argins = (i_2) arg;
                argins.u();

        }
    }
}
