/*
 * Small Android view helpers that build a permission tooltip popup, apply a font file if it
 * exists, push a view below the status bar and hide the soft keyboard. Each one is a standalone
 * function or extension, and they share no state.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.network.AppConfig
import cn.syvivia.translator.databinding.LayoutPermissionInfoBinding
import java.io.File

fun createPermissionPopup(
    context: Context,
    binding: LayoutPermissionInfoBinding,
    @StringRes textRes: Int
): PopupWindow {
    // Only the content and the wrap-content sizes are set here, so the caller still has to show
    // the popup.
    val mTooltip = PopupWindow()
    mTooltip.contentView = binding.root
    mTooltip.width = WindowManager.LayoutParams.WRAP_CONTENT
    mTooltip.height = WindowManager.LayoutParams.WRAP_CONTENT
    binding.tvContent.text = context.getString(textRes)
    return mTooltip
}

fun applyCustomFont(tvSpec: AppCompatTextView) {
    val customFontFile = File(AppConfig.filesDir.path + File.separator + "hmsans.ttf")
    // With no font file present, the view keeps its current typeface.
    if (customFontFile.exists()){
        val typeface = Typeface.createFromFile(customFontFile)
        tvSpec.typeface = typeface
    }
}

fun Activity.applyStatusBarMargins(view: View) {
    var statusBarHeight = 0
    // The status bar height is read from the platform dimen by name. If the dimen is not found,
    // the height stays 0 and only the existing margins remain. The view must have ConstraintLayout
    // params, or the cast throws.
    var resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) statusBarHeight = resources.getDimensionPixelSize(resourceId)

    (view.layoutParams as ConstraintLayout.LayoutParams).setMargins(
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        statusBarHeight + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    )
}

fun Fragment.applyFragmentStatusBarMargins(view: ViewGroup) {
    var statusBarHeight = 0
    val hostActivity = requireActivity()
    var resourceId = hostActivity.resources.getIdentifier("status_bar_height", "dimen", "android")
    // Unlike the activity version, the top margin becomes the status bar height plus 10dp rounded,
    // so a density of 2.75 gives 28 px, and the bottom margin is set to 0.
    if (resourceId > 0) statusBarHeight = hostActivity.resources.getDimensionPixelSize(resourceId)
    (view.layoutParams as ConstraintLayout.LayoutParams).setMargins(
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        statusBarHeight+ (10 * requireContext().resources.displayMetrics.density + 0.5).toInt(),
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        0
    )
}

/**
 * Hides the soft keyboard shown for this activity's focused view, if any.
 */
fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no focused view, the decor view's window token is used.
    imm.hideSoftInputFromWindow((currentFocus ?: window.decorView).windowToken, 0)
}
