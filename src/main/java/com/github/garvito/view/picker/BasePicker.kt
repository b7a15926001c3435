package com.github.garvito.view.picker

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * The frame the pickers build their wheels in. Its statics pass one styling value on to each of
 * the given wheels, resolving a resource id against the wheel's context first.
 */
open class BasePicker @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {

    companion object {
        fun setDividerDistance(distance: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setDividerDistance(distance) }

        fun setDividerDistanceResource(@DimenRes id: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setDividerDistance(it.resources.getDimensionPixelSize(id)) }

        fun setDividerThickness(thickness: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setDividerThickness(thickness) }

        fun setDividerThicknessResource(@DimenRes id: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setDividerThickness(it.resources.getDimensionPixelSize(id)) }

        fun setDividerType(type: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setDividerType(type) }

        fun setDividerColor(@ColorInt color: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setDividerColor(color) }

        fun setSelectedTextColor(@ColorInt color: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setSelectedTextColor(color) }

        fun setSelectedTextColorResource(@ColorRes id: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setSelectedTextColor(ContextCompat.getColor(it.context, id)) }

        fun setTextColor(@ColorInt color: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setTextColor(color) }

        fun setTextColorResource(@ColorRes id: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setTextColor(ContextCompat.getColor(it.context, id)) }

        fun setSelectedTextSize(size: Float, vararg pickers: NumberPicker) =
            pickers.forEach { it.setSelectedTextSize(size) }

        fun setTextSize(size: Float, vararg pickers: NumberPicker) =
            pickers.forEach { it.setTextSize(size) }

        fun setTextSizeResource(@DimenRes id: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setTextSize(it.resources.getDimension(id)) }

        fun setFadingEdgeEnabled(enabled: Boolean, vararg pickers: NumberPicker) =
            pickers.forEach { it.setFadingEdgeEnabled(enabled) }

        fun setFadingEdgeStrength(strength: Float, vararg pickers: NumberPicker) =
            pickers.forEach { it.setFadingEdgeStrength(strength) }

        fun setSelectedTypeface(typeface: Typeface?, vararg pickers: NumberPicker) =
            pickers.forEach { it.setSelectedTypeface(typeface) }

        /** A font family name, as Typeface.create takes it. */
        fun setSelectedTypeface(family: String?, vararg pickers: NumberPicker) =
            setSelectedTypeface(Typeface.create(family, Typeface.NORMAL), *pickers)

        fun setSelectedTypeface(@StringRes id: Int, vararg pickers: NumberPicker) =
            pickers.forEach { setSelectedTypeface(it.context.getString(id), it) }

        fun setTypeface(typeface: Typeface?, vararg pickers: NumberPicker) =
            pickers.forEach { it.setTypeface(typeface) }

        fun setTypeface(family: String?, vararg pickers: NumberPicker) =
            setTypeface(Typeface.create(family, Typeface.NORMAL), *pickers)

        fun setTypeface(@StringRes id: Int, vararg pickers: NumberPicker) =
            pickers.forEach { setTypeface(it.context.getString(id), it) }

        fun setSelectedTextAlign(align: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setSelectedTextAlign(align) }

        fun setTextAlign(align: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setTextAlign(align) }

        fun setSelectedTextUnderline(underline: Boolean, vararg pickers: NumberPicker) =
            pickers.forEach { it.setSelectedTextUnderline(underline) }

        fun setTextUnderline(underline: Boolean, vararg pickers: NumberPicker) =
            pickers.forEach { it.setTextUnderline(underline) }

        fun setSelectedTextStrikeThru(strikeThru: Boolean, vararg pickers: NumberPicker) =
            pickers.forEach { it.setSelectedTextStrikeThru(strikeThru) }

        fun setTextStrikeThru(strikeThru: Boolean, vararg pickers: NumberPicker) =
            pickers.forEach { it.setTextStrikeThru(strikeThru) }

        fun setScrollerEnabled(enabled: Boolean, vararg pickers: NumberPicker) =
            pickers.forEach { it.setScrollerEnabled(enabled) }

        fun setLineSpacingMultiplier(multiplier: Float, vararg pickers: NumberPicker) =
            pickers.forEach { it.setLineSpacingMultiplier(multiplier) }

        fun setItemSpacing(spacing: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setItemSpacing(spacing) }

        fun setMaxFlingVelocityCoefficient(coefficient: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setMaxFlingVelocityCoefficient(coefficient) }

        fun setWheelItemCount(count: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setWheelItemCount(count) }

        fun setImeOptions(imeOptions: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.imeOptions = imeOptions }

        fun setOrder(order: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setOrder(order) }

        fun setOrientation(orientation: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.orientation = orientation }

        fun setAccessibilityDescriptionEnabled(enabled: Boolean, vararg pickers: NumberPicker) =
            pickers.forEach { it.setAccessibilityDescriptionEnabled(enabled) }
    }
}
