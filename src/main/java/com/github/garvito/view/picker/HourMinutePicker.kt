/*
 * Builds a time-of-day picker from two NumberPicker wheels, hours and minutes, placed side by side
 * in a horizontal LinearLayoutCompat. Callers read and write hours through currentHour in 24-hour
 * form. The hour wheel shows either 0–23 or 1–12, and in the 1–12 case the isPm flag records which
 * half of the day is meant. Every value change, whether from the two setters or from the minute
 * wheel's own listener, passes through notifyChanged, which sends an accessibility selection event
 * and then calls the OnChangedListener. A locale-bound Calendar is used only to turn the current
 * time into spoken accessibility text, and the long run of styling setters forwards each setting
 * to BasePicker helpers for both wheels.
 */
package com.github.garvito.view.picker

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Parcel
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import activity.MultiListenerCallback
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.github.garvito.ktkit.R
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class HourMinutePicker @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BasePicker(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    private val hourPicker: NumberPicker

    private val minutePicker: NumberPicker

    /**
     * Null until setCurrentLocale runs at the start of init, so the later calendar!! uses depend
     * on that call coming first.
     */
    private var calendar: Calendar? = null

    private var locale: Locale? = null

    internal var is24Hour = true

    /**
     * Only meaningful in 12-hour mode: the currentHour setter sets it true for hours 0–11 and
     * false for 12–23, and the getter adds 12 when it is false.
     */
    internal var isPm = false

    private var enabled = true

    internal var autoScroll = true

    private var listener: OnChangedListener? = null

    var currentHour: Int?
        get() {
            val currentHour: Int = hourPicker.value
            // In 24-hour mode the wheel value is the hour itself. Otherwise, for example, wheel 3
            // with isPm false gives 3 % 12 + 12 = 15, and wheel 12 with isPm true gives 0 + 0 = 0.
            return if (is24Hour) {
                currentHour
            } else {
                (currentHour % 12) + (if (isPm) 0 else 12)
            }
        }
        set(h) {
            var hour = h
            // A null hour, or one equal to the hour already shown, returns early, so no listener
            // call and no accessibility event happen.
            if (hour == null || hour == currentHour) {
                return
            }
            // 12-hour mode
            if (!is24Hour) {
                // Splits a 24-hour value for the 1–12 wheel. For 15, isPm becomes false and the
                // wheel gets 3. For 12, isPm becomes false and the wheel stays 12. For 0, isPm
                // becomes true and the wheel gets 12. Each case reads back through the getter as
                // the hour that was given.
                if (hour >= 12) {
                    isPm = false
                    if (hour > 12) {
                        hour -= 12
                    }
                } else {
                    isPm = true
                    if (hour == 0) {
                        hour = 12
                    }
                }
            }
            hourPicker.value = (hour)
            notifyChanged()
        }

    var currentMinute : Int
        get() {
            return minutePicker.value
        }
        set(minute) {
            // Unchanged minutes return early, so repeated writes of the same value do not notify.
            if (minute == currentMinute) {
                return
            }
            minutePicker.value = (minute)
            notifyChanged()
        }

    init {
        setCurrentLocale(Locale.getDefault())
        val lpFF = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.MATCH_PARENT
        )
        val lpWW = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        // The constructor accepts a nullable context, but it must be non-null by this point or
        // construction throws.
        val numberPickerLayout = LinearLayoutCompat(context!!)
        numberPickerLayout.layoutParams = lpFF
        numberPickerLayout.gravity = Gravity.CENTER
        numberPickerLayout.orientation = LinearLayoutCompat.HORIZONTAL
        val hourPicker = NumberPicker(context)
        hourPicker.id = R.id.hour
        hourPicker.layoutParams = lpWW
        hourPicker.gravity = Gravity.CENTER
        hourPicker.isFocusable = true
        hourPicker.isFocusableInTouchMode = true
        numberPickerLayout.addView(hourPicker)
        val divider = NumberPicker(context)
        // This second wheel takes the minute id, so the lookup below returns it as minutePicker.
        divider.id = R.id.minute
        divider.layoutParams = lpWW
        divider.gravity = Gravity.CENTER
        divider.isFocusable = true
        divider.isFocusableInTouchMode = true
        numberPickerLayout.addView(divider)
        addView(numberPickerLayout)
        // The lookups only succeed because both wheels were added to this view just above.
        this.hourPicker = findViewById<View>(R.id.hour) as NumberPicker
        this.hourPicker.setOnChangedListener(MultiListenerCallback(this, 4))
        this.hourPicker.imeOptions = EditorInfo.IME_ACTION_NEXT
        this.minutePicker = findViewById<View>(R.id.minute) as NumberPicker
        this.minutePicker.minValue = 0
        this.minutePicker.maxValue = 59
        this.minutePicker.setOnLongPressUpdateInterval(100)
        this.minutePicker.setFormatter(NumberPicker.getTwoDigitFormatter())
        // Minute changes made on the wheel itself reach notifyChanged directly through this
        // lambda.
        this.minutePicker.setOnChangedListener { _, _, _ -> notifyChanged() }
        this.minutePicker.imeOptions = EditorInfo.IME_ACTION_NEXT
        val amPmStrings: Array<String> = DateFormatSymbols().getAmPmStrings()
        // The hour range has to be set before currentHour is assigned, so that the starting hour
        // fits the wheel's bounds for the current mode.
        updateHourRange()
        setOnChangedListener(EmptyOnChangedListener())
        // The picker starts at the time held by the locale calendar created at the top of init.
        currentHour = calendar!!.get(Calendar.HOUR_OF_DAY)
        currentMinute = calendar!!.get(Calendar.MINUTE)
        if (!enabled) {
            isEnabled = false
        }
        // If not explicitly specified this view is important for accessibility.
        if (importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        }
    }

    /**
     * Reports the stored flag rather than the superclass state, which keeps it in step with the
     * early-return check in setEnabled.
     */
    override fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Enables or disables both wheels together with this view; a repeated call with the same value
     * does nothing.
     */
    override fun setEnabled(enabled: Boolean) {
        if (this.enabled == enabled) {
            return
        }
        super.setEnabled(enabled)
        minutePicker.isEnabled = enabled
        hourPicker.isEnabled = enabled
        this.enabled = enabled
    }

    fun setIs24HourView(is24Hour: Boolean) {
        if (this.is24Hour == is24Hour) {
            return
        }
        // Reads the hour in 24-hour form under the old mode before switching. Writing it back
        // through the setter then splits it again for the new wheel range.
        val currentHour: Int = this.currentHour!!
        this.is24Hour = is24Hour
        updateHourRange()
        this.currentHour = currentHour
    }

    fun setAutoScrollState(autoScroll: Boolean) {
        if (this.autoScroll == autoScroll) {
            return
        }
        // Only stores the flag; this method triggers no redraw or scroll.
        this.autoScroll = autoScroll
    }

    fun setOnChangedListener(listener: OnChangedListener?) {
        this.listener = listener
    }

    interface OnChangedListener {
        fun onChanged()
    }

    /**
     * Sends the selection event before calling the listener, so accessibility services hear every
     * change, including changes made with no listener set.
     */
    fun notifyChanged() {
        sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_SELECTED
        )
        if (listener != null) {
            listener!!.onChanged()
        }
    }

    /**
     * The 24-hour range uses zero-padded two-digit labels. The 12-hour range replaces that
     * formatter with one built from an empty string.
     */
    fun updateHourRange() {
        if (is24Hour) {
            hourPicker.minValue = 0
            hourPicker.maxValue = 23
            hourPicker.setFormatter(NumberPicker.getTwoDigitFormatter())
        } else {
            hourPicker.minValue = 1
            hourPicker.maxValue = 12
            hourPicker.setFormatter("")
        }
    }

    /**
     * Hides the soft input from the user, if active the with the views
     * in this view.
     */
    fun hideKeyboard() {
        // Checks the hour wheel first and then the minute wheel. It clears focus only from the
        // first one the input method reports as active and returns if neither is active.
        val imm = context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var view: View = hourPicker
        if (!imm.isActive(view)) {
            view = minutePicker
            if (!imm.isActive(view)) {
                return
            }
        }
        view.clearFocus()
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    class EmptyOnChangedListener : OnChangedListener {
        override fun onChanged() {}
    }

    /**
     * Keeps the existing calendar when the locale is unchanged. A new locale gets a fresh
     * calendar, which is used only for the accessibility text.
     */
    private fun setCurrentLocale(locale: Locale) {
        if (locale == this.locale) {
            return
        }
        this.locale = locale
        this.calendar = Calendar.getInstance(locale)
    }

    /**
     * Writes two zero ints after the base saved state; the protected constructor passes a null
     * parcel up to BaseSavedState.
     */
    class SavedState protected constructor() : View.BaseSavedState(null as Parcel?) {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(0)
            dest.writeInt(0)
        }
    }

    /**
     * Rebuilds the calendar when the configuration's locale changes, so spoken times follow the
     * new locale.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setCurrentLocale(newConfig.locale)
    }

    /**
     * Fills the event from this view alone and returns true, so the child wheels do not add their
     * own text.
     */
    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        onPopulateAccessibilityEvent(event)
        return true
    }

    override fun onPopulateAccessibilityEvent(event: AccessibilityEvent) {
        super.onPopulateAccessibilityEvent(event)
        val flags = if (is24Hour) {
            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_24HOUR
        } else {
            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_12HOUR
        }
        // Writes the shown hour and minute into the shared calendar, so its date fields keep
        // whatever values they already had. For hour 15 and minute 5, the flags choose a 12- or
        // 24-hour rendering of 15:05.
        calendar!!.set(Calendar.HOUR_OF_DAY, currentHour!!)
        calendar!!.set(Calendar.MINUTE, currentMinute)
        val selectedDateUtterance = DateUtils.formatDateTime(
            context,
            calendar!!.timeInMillis, flags
        )
        event.text.add(selectedDateUtterance)
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        // Reports this picker's class name to accessibility services instead of the superclass
        // name.
        event.className = "com.github.garvito.view.picker.HourMinutePicker"
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = "com.github.garvito.view.picker.HourMinutePicker"
    }

    /**
     * Aligns this view on the hour wheel's text baseline when it sits inside baseline-aligned
     * layouts.
     */
    override fun getBaseline(): Int {
        return hourPicker.baseline
    }

    fun setAccessibilityDescriptionEnabled(enabled: Boolean) {
        BasePicker.setAccessibilityDescriptionEnabled(enabled, hourPicker, minutePicker)
    }

    /**
     * Each styling setter from here on applies the same setting to both wheels through a
     * BasePicker helper, so the wheels always get identical values.
     */
    fun setDividerColor(@ColorInt color: Int) {
        BasePicker.setDividerColor(color, hourPicker, minutePicker)
    }

    fun setDividerColorResource(@ColorRes colorId: Int) {
        // Resolves the color resource against this view's context before forwarding the color
        // value.
        BasePicker.setDividerColor(ContextCompat.getColor(context, colorId), hourPicker, minutePicker)
    }

    fun setDividerDistance(distance: Int) {
        BasePicker.setDividerDistance(distance, hourPicker, minutePicker)
    }

    fun setDividerDistanceResource(@DimenRes dimenId: Int) {
        BasePicker.setDividerDistanceResource(dimenId, hourPicker, minutePicker)
    }

    fun setDividerThickness(thickness: Int) {
        BasePicker.setDividerThickness(thickness, hourPicker, minutePicker)
    }

    fun setDividerThicknessResource(@DimenRes dimenId: Int) {
        BasePicker.setDividerThicknessResource(dimenId, hourPicker, minutePicker)
    }

    fun setDividerType(dividerType: Int) {
        BasePicker.setDividerType(dividerType, hourPicker, minutePicker)
    }

    fun setFadingEdgeEnabled(fadingEnabled: Boolean) {
        BasePicker.setFadingEdgeEnabled(fadingEnabled, hourPicker, minutePicker)
    }

    fun setFadingEdgeStrength(strength: Float) {
        BasePicker.setFadingEdgeStrength(strength, hourPicker, minutePicker)
    }

    fun setImeOptions(imeOptions: Int) {
        BasePicker.setImeOptions(imeOptions, hourPicker, minutePicker)
    }

    fun setItemSpacing(itemSpacing: Int) {
        BasePicker.setItemSpacing(itemSpacing, hourPicker, minutePicker)
    }

    fun setLineSpacingMultiplier(multiplier: Float) {
        BasePicker.setLineSpacingMultiplier(multiplier, hourPicker, minutePicker)
    }

    fun setMaxFlingVelocityCoefficient(coefficient: Int) {
        BasePicker.setMaxFlingVelocityCoefficient(coefficient, hourPicker, minutePicker)
    }

    fun setOrder(order: Int) {
        BasePicker.setOrder(order, hourPicker, minutePicker)
    }

    fun setOrientation(orientation: Int) {
        BasePicker.setOrientation(orientation, hourPicker, minutePicker)
    }

    fun setScrollerEnabled(scrollerEnabled: Boolean) {
        BasePicker.setScrollerEnabled(scrollerEnabled, hourPicker, minutePicker)
    }

    fun setSelectedTextAlign(align: Int) {
        BasePicker.setSelectedTextAlign(align, hourPicker, minutePicker)
    }

    fun setSelectedTextColor(@ColorInt color: Int) {
        BasePicker.setSelectedTextColor(color, hourPicker, minutePicker)
    }

    fun setSelectedTextColorResource(@ColorRes colorId: Int) {
        BasePicker.setSelectedTextColorResource(colorId, hourPicker, minutePicker)
    }

    fun setSelectedTextSize(size: Float) {
        BasePicker.setSelectedTextSize(size, hourPicker, minutePicker)
    }

    fun setSelectedTextSize(@DimenRes dimenId: Int) {
        // Converts the dimension resource to pixels with getDimension and then uses the float size
        // path.
        BasePicker.setSelectedTextSize(resources.getDimension(dimenId), hourPicker, minutePicker)
    }

    fun setSelectedTextStrikeThru(strikeThruText: Boolean) {
        BasePicker.setSelectedTextStrikeThru(strikeThruText, hourPicker, minutePicker)
    }

    fun setSelectedTextUnderline(underlineText: Boolean) {
        BasePicker.setSelectedTextUnderline(underlineText, hourPicker, minutePicker)
    }

    fun setSelectedTypeface(@StringRes stringId: Int) {
        // Unlike its neighbours, this call is not qualified with BasePicker, so it resolves
        // through this class's inherited members.
        setSelectedTypeface(stringId, hourPicker, minutePicker)
    }

    fun setSelectedTypeface(typeface: Typeface?) {
        BasePicker.setSelectedTypeface(typeface, hourPicker, minutePicker)
    }

    fun setSelectedTypeface(string: String?) {
        BasePicker.setSelectedTypeface(string, hourPicker, minutePicker)
    }

    fun setTextAlign(align: Int) {
        BasePicker.setTextAlign(align, hourPicker, minutePicker)
    }

    fun setTextColor(@ColorInt color: Int) {
        BasePicker.setTextColor(color, hourPicker, minutePicker)
    }

    fun setTextColorResource(@ColorRes colorId: Int) {
        BasePicker.setTextColorResource(colorId, hourPicker, minutePicker)
    }

    fun setTextSize(size: Float) {
        BasePicker.setTextSize(size, hourPicker, minutePicker)
    }

    fun setTextSize(@DimenRes dimenId: Int) {
        // Forwards the resource id itself, leaving the conversion to the BasePicker helper.
        BasePicker.setTextSizeResource(dimenId, hourPicker, minutePicker)
    }

    fun setTextStrikeThru(strikeThruText: Boolean) {
        BasePicker.setTextStrikeThru(strikeThruText, hourPicker, minutePicker)
    }

    fun setTextUnderline(underlineText: Boolean) {
        BasePicker.setTextUnderline(underlineText, hourPicker, minutePicker)
    }

    fun setTypeface(@StringRes stringId: Int) {
        BasePicker.setTypeface(stringId, hourPicker, minutePicker)
    }

    fun setTypeface(typeface: Typeface?) {
        BasePicker.setTypeface(typeface, hourPicker, minutePicker)
    }

    fun setTypeface(string: String?) {
        BasePicker.setTypeface(string, hourPicker, minutePicker)
    }

    fun setWheelItemCount(count: Int) {
        // Sets the number of visible rows on both wheels together.
        BasePicker.setWheelItemCount(count, hourPicker, minutePicker)
    }
}
