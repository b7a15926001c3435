/*
 * Pushes one styling value onto any number of NumberPicker wheels at once, through static calls in
 * the companion of a FrameLayout subclass whose constructor throws a NullPointerException when
 * given a null context. Each setter walks its wheels in argument order and hands the value to the
 * matching setter on each wheel, so passing no wheels does nothing. Variants that take a resource
 * id look the id up separately for every wheel, through that wheel's own resources or context,
 * before forwarding it. Every method also has a twin that takes the wheels as one Array and
 * spreads it into the vararg form.
 */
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

    /**
     * Holds no state; each call reads only its arguments and the wheels it is given. If a wheel's
     * setter throws, forEach stops there, so wheels later in the argument list keep their old
     * value.
     */
    companion object {
        fun setDividerDistance(distance: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setDividerDistance(distance) }

        /**
         * Resolves the dimension through each wheel's own resources and converts it to whole
         * pixels, so wheels built with different contexts or configurations can get different
         * pixel values from one id.
         */
        fun setDividerDistanceResource(@DimenRes id: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setDividerDistance(it.resources.getDimensionPixelSize(id)) }

        fun setDividerThickness(thickness: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setDividerThickness(thickness) }

        /**
         * Same per-wheel lookup as the distance variant; getDimensionPixelSize rounds to an
         * integer and keeps a non-zero dimension at one pixel or more, so a very thin thickness
         * still reaches the wheel as 1.
         */
        fun setDividerThicknessResource(@DimenRes id: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setDividerThickness(it.resources.getDimensionPixelSize(id)) }

        /**
         * The type number is forwarded unchecked; what each value means is decided by the wheel.
         */
        fun setDividerType(type: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setDividerType(type) }

        fun setDividerColor(@ColorInt color: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setDividerColor(color) }

        /**
         * Takes an already resolved colour int, as the ColorInt annotation marks; a resource id
         * passed here would be used as a raw colour value, so ids belong in the Resource variant
         * below.
         */
        fun setSelectedTextColor(@ColorInt color: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setSelectedTextColor(color) }

        /**
         * ContextCompat.getColor reads the colour through each wheel's context, so a colour
         * resource that varies by theme or night mode follows the wheel rather than the caller.
         */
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

        /**
         * Unlike the divider lookups, getDimension keeps the float and does not round; it is
         * already scaled to pixels, so 14sp at a scaled density of 2 arrives as 28.0.
         */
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

        /**
         * Reads the family name from each wheel's context and calls the String form with that
         * single wheel, so one Typeface is created per wheel instead of one shared instance.
         */
        fun setSelectedTypeface(@StringRes id: Int, vararg pickers: NumberPicker) =
            pickers.forEach { setSelectedTypeface(it.context.getString(id), it) }

        fun setTypeface(typeface: Typeface?, vararg pickers: NumberPicker) =
            pickers.forEach { it.setTypeface(typeface) }

        /**
         * Builds one Typeface with the NORMAL style from the family name and hands that same
         * instance to every wheel given.
         */
        fun setTypeface(family: String?, vararg pickers: NumberPicker) =
            setTypeface(Typeface.create(family, Typeface.NORMAL), *pickers)

        /**
         * Same per-wheel string lookup as the selected-typeface variant, then one Typeface
         * creation per wheel.
         */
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

        /**
         * Kotlin property assignment calls the wheel's imeOptions setter; setOrientation below
         * works the same way.
         */
        fun setImeOptions(imeOptions: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.imeOptions = imeOptions }

        /**
         * Like the type, align and orientation setters, the order value is passed on without a
         * range check.
         */
        fun setOrder(order: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.setOrder(order) }

        fun setOrientation(orientation: Int, vararg pickers: NumberPicker) =
            pickers.forEach { it.orientation = orientation }

        fun setAccessibilityDescriptionEnabled(enabled: Boolean, vararg pickers: NumberPicker) =
            pickers.forEach { it.setAccessibilityDescriptionEnabled(enabled) }

        // The same calls with the wheels given as one array.
        @JvmName("setDividerDistanceArray")
        fun setDividerDistance(distance: Int, pickers: Array<NumberPicker>) = setDividerDistance(distance, *pickers)
        /**
         * Every Array twin carries a JvmName because a vararg parameter compiles to an array, so
         * without a distinct JVM name each twin would have the same signature as its vararg form.
         * In Kotlin an Array passed without the spread operator resolves to the twin, and the
         * twin's spread call resolves back to the vararg form.
         */
        @JvmName("setDividerDistanceResourceArray")
        fun setDividerDistanceResource(@DimenRes id: Int, pickers: Array<NumberPicker>) = setDividerDistanceResource(id, *pickers)
        /**
         * Spreading copies the array into a new one, so the caller's array is not held or changed
         * by the call.
         */
        @JvmName("setDividerThicknessArray")
        fun setDividerThickness(thickness: Int, pickers: Array<NumberPicker>) = setDividerThickness(thickness, *pickers)
        @JvmName("setDividerThicknessResourceArray")
        fun setDividerThicknessResource(@DimenRes id: Int, pickers: Array<NumberPicker>) = setDividerThicknessResource(id, *pickers)
        @JvmName("setDividerTypeArray")
        fun setDividerType(type: Int, pickers: Array<NumberPicker>) = setDividerType(type, *pickers)
        @JvmName("setDividerColorArray")
        fun setDividerColor(@ColorInt color: Int, pickers: Array<NumberPicker>) = setDividerColor(color, *pickers)
        @JvmName("setSelectedTextColorArray")
        fun setSelectedTextColor(@ColorInt color: Int, pickers: Array<NumberPicker>) = setSelectedTextColor(color, *pickers)
        @JvmName("setSelectedTextColorResourceArray")
        fun setSelectedTextColorResource(@ColorRes id: Int, pickers: Array<NumberPicker>) = setSelectedTextColorResource(id, *pickers)
        @JvmName("setTextColorArray")
        fun setTextColor(@ColorInt color: Int, pickers: Array<NumberPicker>) = setTextColor(color, *pickers)
        @JvmName("setTextColorResourceArray")
        fun setTextColorResource(@ColorRes id: Int, pickers: Array<NumberPicker>) = setTextColorResource(id, *pickers)
        @JvmName("setSelectedTextSizeArray")
        fun setSelectedTextSize(size: Float, pickers: Array<NumberPicker>) = setSelectedTextSize(size, *pickers)
        @JvmName("setTextSizeArray")
        fun setTextSize(size: Float, pickers: Array<NumberPicker>) = setTextSize(size, *pickers)
        @JvmName("setTextSizeResourceArray")
        fun setTextSizeResource(@DimenRes id: Int, pickers: Array<NumberPicker>) = setTextSizeResource(id, *pickers)
        @JvmName("setFadingEdgeEnabledArray")
        fun setFadingEdgeEnabled(enabled: Boolean, pickers: Array<NumberPicker>) = setFadingEdgeEnabled(enabled, *pickers)
        @JvmName("setFadingEdgeStrengthArray")
        fun setFadingEdgeStrength(strength: Float, pickers: Array<NumberPicker>) = setFadingEdgeStrength(strength, *pickers)
        @JvmName("setSelectedTypefaceArrayTypeface")
        fun setSelectedTypeface(typeface: Typeface?, pickers: Array<NumberPicker>) = setSelectedTypeface(typeface, *pickers)
        @JvmName("setSelectedTypefaceArrayString")
        fun setSelectedTypeface(family: String?, pickers: Array<NumberPicker>) = setSelectedTypeface(family, *pickers)
        /**
         * Forwards to the per-wheel string lookup, so each wheel in the array resolves the id
         * through its own context.
         */
        @JvmName("setSelectedTypefaceArrayInt")
        fun setSelectedTypeface(@StringRes id: Int, pickers: Array<NumberPicker>) = setSelectedTypeface(id, *pickers)
        @JvmName("setTypefaceArrayTypeface")
        fun setTypeface(typeface: Typeface?, pickers: Array<NumberPicker>) = setTypeface(typeface, *pickers)
        @JvmName("setTypefaceArrayString")
        fun setTypeface(family: String?, pickers: Array<NumberPicker>) = setTypeface(family, *pickers)
        @JvmName("setTypefaceArrayInt")
        fun setTypeface(@StringRes id: Int, pickers: Array<NumberPicker>) = setTypeface(id, *pickers)
        @JvmName("setSelectedTextAlignArray")
        fun setSelectedTextAlign(align: Int, pickers: Array<NumberPicker>) = setSelectedTextAlign(align, *pickers)
        @JvmName("setTextAlignArray")
        fun setTextAlign(align: Int, pickers: Array<NumberPicker>) = setTextAlign(align, *pickers)
        @JvmName("setSelectedTextUnderlineArray")
        fun setSelectedTextUnderline(underline: Boolean, pickers: Array<NumberPicker>) = setSelectedTextUnderline(underline, *pickers)
        @JvmName("setTextUnderlineArray")
        fun setTextUnderline(underline: Boolean, pickers: Array<NumberPicker>) = setTextUnderline(underline, *pickers)
        @JvmName("setSelectedTextStrikeThruArray")
        fun setSelectedTextStrikeThru(strikeThru: Boolean, pickers: Array<NumberPicker>) = setSelectedTextStrikeThru(strikeThru, *pickers)
        @JvmName("setTextStrikeThruArray")
        fun setTextStrikeThru(strikeThru: Boolean, pickers: Array<NumberPicker>) = setTextStrikeThru(strikeThru, *pickers)
        @JvmName("setScrollerEnabledArray")
        fun setScrollerEnabled(enabled: Boolean, pickers: Array<NumberPicker>) = setScrollerEnabled(enabled, *pickers)
        @JvmName("setLineSpacingMultiplierArray")
        fun setLineSpacingMultiplier(multiplier: Float, pickers: Array<NumberPicker>) = setLineSpacingMultiplier(multiplier, *pickers)
        @JvmName("setItemSpacingArray")
        fun setItemSpacing(spacing: Int, pickers: Array<NumberPicker>) = setItemSpacing(spacing, *pickers)
        @JvmName("setMaxFlingVelocityCoefficientArray")
        fun setMaxFlingVelocityCoefficient(coefficient: Int, pickers: Array<NumberPicker>) = setMaxFlingVelocityCoefficient(coefficient, *pickers)
        @JvmName("setWheelItemCountArray")
        fun setWheelItemCount(count: Int, pickers: Array<NumberPicker>) = setWheelItemCount(count, *pickers)
        @JvmName("setImeOptionsArray")
        fun setImeOptions(imeOptions: Int, pickers: Array<NumberPicker>) = setImeOptions(imeOptions, *pickers)
        @JvmName("setOrderArray")
        fun setOrder(order: Int, pickers: Array<NumberPicker>) = setOrder(order, *pickers)
        @JvmName("setOrientationArray")
        fun setOrientation(orientation: Int, pickers: Array<NumberPicker>) = setOrientation(orientation, *pickers)
        /**
         * As with every twin, an empty array reaches forEach with nothing to visit and leaves all
         * wheels unchanged.
         */
        @JvmName("setAccessibilityDescriptionEnabledArray")
        fun setAccessibilityDescriptionEnabled(enabled: Boolean, pickers: Array<NumberPicker>) = setAccessibilityDescriptionEnabled(enabled, *pickers)
    }
}
