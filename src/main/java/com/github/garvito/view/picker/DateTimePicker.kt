/*
 * Shows a date and time picker built from five number wheels for year, month, day, hour and
 * minute, all backed by one Calendar, currentDate, which is held between minDate and maxDate.
 * Construction builds the views, sets the locale's calendars and month labels, and wires one
 * change listener shared by the wheels. It then sets the bounds and the current time. Bound, date
 * and restore setters all go through refreshPickerRanges, which rebuilds every wheel's range and
 * value from currentDate. Getters read currentDate with the month shifted to 1-based, and
 * SavedState carries those values across view recreation.
 */
package com.github.garvito.view.picker

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout

import activity.MultiListenerCallback
import activity.MiscHelpers
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.Objects

class DateTimePicker : BasePicker {
    internal lateinit var hourPicker: NumberPicker
    internal lateinit var minutePicker: NumberPicker
    internal lateinit var dayPicker: NumberPicker
    internal lateinit var monthPicker: NumberPicker
    internal lateinit var yearPicker: NumberPicker
    /**
     * Default lower bound, replaced during construction by setMinDate; compared against
     * currentDate with before/after and with equals in refreshPickerRanges.
     */
    private var minDate: Calendar = GregorianCalendar(1980, 0, 1)
    /**
     * Default upper bound, replaced during construction by setMaxDate.
     */
    private var maxDate: Calendar = GregorianCalendar(2050, 0, 1)
    /**
     * The single source of truth for the selected date and time; every wheel value is copied from
     * it in refreshPickerRanges.
     */
    internal var currentDate: Calendar = Calendar.getInstance(Locale.CHINA)
    /**
     * One label per month index, built by setCurrentLocale; refreshPickerRanges slices it to match
     * the month wheel's current range.
     */
    private lateinit var shortMonths: Array<String>
    /**
     * Zero until setCurrentLocale runs, so setCurrentLocale must precede the month wheel setup in
     * initViews.
     */
    private var monthCount = 0
    // Read by the wheels' change listener (MultiListenerCallback kind 3): while set, a day or month
    // wheel wrapping past its end carries into the next or previous month or year.
    internal var autoScrollState = true
    private var enabledState = true
    /**
     * Shared temporary calendar used by setMinDate, setMaxDate, initViews and setCurrentLocale; it
     * holds no lasting state between calls.
     */
    internal var scratchCalendar: Calendar = Calendar.getInstance(Locale.CHINA)
    internal var onChangedListener: OnDateChangedListener? = null

    /** Called after each wheel change: refreshes the wheels and tells the listener. */
    internal fun updateSpinners() {
        refreshPickerRanges()
        onChangedListener?.onDateChanged(this)
    }

    constructor(context: Context?) : super(context) {
        initViews(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    /**
     * The order of steps matters. setCurrentLocale must run before the month wheel reads
     * monthCount and shortMonths. All five lateinit wheels must be assigned before setMinDate or
     * setMaxDate, because both call refreshPickerRanges, which touches every wheel.
     */
    private fun initViews(context: Context?) {
        val seperatorSize = 22f
        val paddingBottom = 5
        // Forced left-to-right so the wheel order does not mirror under right-to-left locales.
        layoutDirection = LAYOUT_DIRECTION_LTR
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        val pickersLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        pickersLayoutParams.gravity = Gravity.CENTER
        val pickersLayout = LinearLayout(context)
        pickersLayout.orientation = LinearLayout.HORIZONTAL
        pickersLayout.layoutParams = pickersLayoutParams
        pickersLayout.gravity = Gravity.CENTER
        val numberPickerYear = NumberPicker(context).apply {
            id = com.github.garvito.ktkit.R.id.year
            this.layoutParams = layoutParams
            isFocusable = true
            isFocusableInTouchMode = true
        }
        pickersLayout.addView(numberPickerYear)
        val numberPickerMonth = NumberPicker(context).apply {
            id = com.github.garvito.ktkit.R.id.month
            this.layoutParams = layoutParams
            isFocusable = true
            isFocusableInTouchMode = true
        }
        pickersLayout.addView(numberPickerMonth)
        val numberPickerDay = NumberPicker(context).apply {
            id = com.github.garvito.ktkit.R.id.day
            this.layoutParams = layoutParams
            isFocusable = true
            isFocusableInTouchMode = true
        }
        pickersLayout.addView(numberPickerDay)
        // Has no id and transparent text, so it takes up a wheel's width between the date and time
        // groups without showing anything; the style forwarders below never reach it.
        val nullPicker = NumberPicker(context!!).apply {
            this.layoutParams = layoutParams
            isFocusable = true
            isFocusableInTouchMode = true
            setTextColor(Color.TRANSPARENT)
            setSelectedTextColor(Color.TRANSPARENT)
        }
        pickersLayout.addView(nullPicker)
        // A FrameLayout is used so the ":" indicator can sit centered on top of the hour and
        // minute row.
        val timePickerLayout = FrameLayout(context).apply {
            this.layoutParams = layoutParams
        }
        val numberPickerTimeLayout = LinearLayout(context).apply {
            this.layoutParams = layoutParams
            orientation = LinearLayout.HORIZONTAL
        }
        val numberPickerHour = NumberPicker(context).apply {
            id = com.github.garvito.ktkit.R.id.hour
            this.layoutParams = layoutParams
            isFocusable = true
            isFocusableInTouchMode = true
        }
        numberPickerTimeLayout.addView(numberPickerHour)
        val numberPickerMinute = NumberPicker(context).apply {
            id = com.github.garvito.ktkit.R.id.minute
            this.layoutParams = layoutParams
            isFocusable = true
            isFocusableInTouchMode = true
        }
        numberPickerTimeLayout.addView(numberPickerMinute)
        val indicator = AppCompatTextView(context)
        indicator.text = ":"
        indicator.textSize = seperatorSize
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        params.gravity = Gravity.CENTER
        indicator.layoutParams = params
        indicator.gravity = Gravity.CENTER
        indicator.textAlignment = TEXT_ALIGNMENT_CENTER
        // Converts 5 dp to pixels, rounded to nearest; with density 2.0 this gives 5 * 2.0 + 0.5 =
        // 10.5, which truncates to 10.
        indicator.setPadding(0, 0, 0, (paddingBottom * context.resources.displayMetrics.density + 0.5).toInt())
        indicator.id = com.github.garvito.ktkit.R.id.tv_hour_indicator
        indicator.setTextColor(Color.BLACK)
        timePickerLayout.addView(numberPickerTimeLayout)
        timePickerLayout.addView(indicator)
        pickersLayout.addView(timePickerLayout)
        addView(pickersLayout)
        setCurrentLocale(Locale.CHINA)
        // One listener instance is shared by all five wheels; it calls back into this view.
        val changeListener = MultiListenerCallback(this, 3)
        // year
        yearPicker = findViewById(com.github.garvito.ktkit.R.id.year)!!
        yearPicker.setFormatter(YearFormatter(4))
        yearPicker.setOnLongPressUpdateInterval(100)
        yearPicker.setOnChangedListener(changeListener)
        yearPicker.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        // month
        monthPicker = findViewById(com.github.garvito.ktkit.R.id.month)!!
        monthPicker.setMinValue(Calendar.JANUARY)
        // With a 12-month calendar this gives a range of 0 to 11, matching the 12 labels set next.
        monthPicker.setMaxValue(monthCount - 1)
        monthPicker.setDisplayedValues(shortMonths)
        monthPicker.setOnLongPressUpdateInterval(200)
        monthPicker.setOnChangedListener(changeListener)
        monthPicker.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        // day
        dayPicker = findViewById(com.github.garvito.ktkit.R.id.day)!!
        dayPicker.setFormatter(NumberPicker.getTwoDigitFormatter())
        dayPicker.setOnLongPressUpdateInterval(100)
        dayPicker.setOnChangedListener(changeListener)
        dayPicker.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        // hour
        hourPicker = findViewById(com.github.garvito.ktkit.R.id.hour)!!
        hourPicker.setOnLongPressUpdateInterval(100)
        hourPicker.setOnChangedListener(changeListener)
        hourPicker.setFormatter(NumberPicker.getTwoDigitFormatter())
        hourPicker.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        // minute
        minutePicker = findViewById(com.github.garvito.ktkit.R.id.minute)!!
        minutePicker.setMinValue(0)
        minutePicker.setMaxValue(59)
        minutePicker.setOnLongPressUpdateInterval(100)
        minutePicker.setFormatter(NumberPicker.getTwoDigitFormatter())
        minutePicker.setOnChangedListener(changeListener)
        minutePicker.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        // initialize state
        scratchCalendar.clear()
        if (TextUtils.isEmpty("") || !parseDefaultDate(scratchCalendar)) {
            // Fallback lower bound: 1 January 1900 at midnight.
            scratchCalendar[1900, Calendar.JANUARY] = 1
        }
        setMinDate(scratchCalendar.timeInMillis)
        scratchCalendar.clear()
        if (TextUtils.isEmpty("") || !parseDefaultDate(scratchCalendar)) {
            // Fallback upper bound: 31 December 2100 at midnight.
            scratchCalendar[2100, Calendar.DECEMBER] = 31
        }
        setMaxDate(scratchCalendar.timeInMillis)
        // Starts on the current moment; setClampedDate then pulls it inside the bounds and zeroes
        // the seconds.
        currentDate.timeInMillis = System.currentTimeMillis()
        setClampedDate(
            currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
            currentDate.get(Calendar.DAY_OF_MONTH), currentDate.get(Calendar.HOUR_OF_DAY),
            currentDate.get(Calendar.MINUTE)
        )
        refreshPickerRanges()
        // set the IME action of each picker following the current date format order
        val order: CharArray
        // If the platform rejects the format, the empty order leaves every wheel with
        // IME_ACTION_NEXT from the setup above.
        order = try {
            DateFormat.getDateFormatOrder(this.context)
        } catch (e: IllegalArgumentException) {
            CharArray(0)
        }
        val count = order.size
        for (i in order.indices) {
            // Example: an order of y, M, d gives year NEXT, month NEXT and day DONE. Any character
            // other than the five handled here throws IllegalArgumentException out of the
            // constructor.
            when (order[i]) {
                DateFormat.DATE -> {
                    applyImeOptions(dayPicker, count, i)
                }
                DateFormat.MONTH -> {
                    applyImeOptions(monthPicker, count, i)
                }
                DateFormat.YEAR -> {
                    applyImeOptions(yearPicker, count, i)
                }
                DateFormat.HOUR -> {
                    applyImeOptions(hourPicker, count, i)
                }
                DateFormat.MINUTE -> {
                    applyImeOptions(minutePicker, count, i)
                }
                else -> {
                    throw IllegalArgumentException()
                }
            }
        }
        // Promotes AUTO to YES so accessibility services treat this view as a unit, which suits
        // the date utterance added in onPopulateAccessibilityEvent.
        if (importantForAccessibility == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    /**
     * month is 0-based here, unlike getMonth. The Calendar is lenient by default, so out-of-range
     * parts roll over. For example, (2024, 1, 30) becomes 1 March 2024. Seconds are set to 0, but
     * milliseconds are not touched. The result is clamped to the bounds before the wheels are
     * rebuilt.
     */
    fun setClampedDate(year: Int, month: Int, dayOfMonth: Int, hour: Int, minute: Int) {
        currentDate[year, month, dayOfMonth, hour, minute] = 0
        if (currentDate.before(minDate)) {
            currentDate.timeInMillis = minDate.timeInMillis
        } else if (currentDate.after(maxDate)) {
            currentDate.timeInMillis = maxDate.timeInMillis
        }
        refreshPickerRanges()
    }


    /**
     * Calendar.equals matches only the exact same instant and calendar settings, so the narrowed
     * ranges apply only when currentDate sits exactly on a bound. Otherwise the day wheel spans 1
     * to the month's length and months span 0 to 11, both wrapping.
     */
    private fun refreshPickerRanges() {
        //day and month pickers
        if (currentDate == minDate) {
            // At the lower bound the day wheel starts at the bound's day. For example, a bound of
            // 15 March gives days 15 to 31 and months 2 to 11, and wrapping is off so the wheel
            // cannot pass below the bound.
            dayPicker.setMinValue(currentDate.get(Calendar.DAY_OF_MONTH))
            dayPicker.setMaxValue(currentDate.getActualMaximum(Calendar.DAY_OF_MONTH))
            dayPicker.setWrapSelectorWheel(false)
            // Labels are cleared before the range changes, then rebuilt below so the array length
            // equals the new range size exactly.
            monthPicker.setDisplayedValues(null)
            monthPicker.setMinValue(currentDate.get(Calendar.MONTH))
            monthPicker.setMaxValue(currentDate.getActualMaximum(Calendar.MONTH))
            monthPicker.setWrapSelectorWheel(false)
        } else if (currentDate == maxDate) {
            dayPicker.setMinValue(currentDate.getActualMinimum(Calendar.DAY_OF_MONTH))
            dayPicker.setMaxValue(currentDate.get(Calendar.DAY_OF_MONTH))
            dayPicker.setWrapSelectorWheel(false)
            monthPicker.setDisplayedValues(null)
            monthPicker.setMinValue(currentDate.getActualMinimum(Calendar.MONTH))
            monthPicker.setMaxValue(currentDate.get(Calendar.MONTH))
            monthPicker.setWrapSelectorWheel(false)
        } else {
            dayPicker.setMinValue(1)
            dayPicker.setMaxValue(currentDate.getActualMaximum(Calendar.DAY_OF_MONTH))
            dayPicker.setWrapSelectorWheel(true)
            monthPicker.setDisplayedValues(null)
            monthPicker.setMinValue(0)
            monthPicker.setMaxValue(11)
            monthPicker.setWrapSelectorWheel(true)
        }
        // Example: a month range of 2 to 11 copies shortMonths indices 2 up to but not including
        // 12, giving 10 labels.
        val displayedValues = Arrays.copyOfRange(
            shortMonths,
            monthPicker.getMinValue(),
            monthPicker.getMaxValue() + 1
        )
        monthPicker.setDisplayedValues(displayedValues)

        //year picker
        yearPicker.setMinValue(minDate.get(Calendar.YEAR))
        yearPicker.setMaxValue(maxDate.get(Calendar.YEAR))
        yearPicker.setWrapSelectorWheel(false)

        //hour picker
        hourPicker.setMinValue(0)
        hourPicker.setMaxValue(23)
        hourPicker.setWrapSelectorWheel(true)

        //minute picker
        minutePicker.setMinValue(0)
        minutePicker.setMaxValue(59)
        minutePicker.setWrapSelectorWheel(true)
        // Values are set last, after every range is in place, so each value falls inside its
        // wheel's range.
        yearPicker.setValue(currentDate.get(Calendar.YEAR))
        monthPicker.setValue(currentDate.get(Calendar.MONTH))
        dayPicker.setValue(currentDate.get(Calendar.DAY_OF_MONTH))
        hourPicker.setValue(currentDate.get(Calendar.HOUR_OF_DAY))
        minutePicker.setValue(currentDate.get(Calendar.MINUTE))
    }

    /** The listener is told after each change the user makes on a wheel. */
    fun setOnChangedListener(listener: OnDateChangedListener) {
        onChangedListener = listener
    }

    /**
     * A new bound on the same calendar day as the old one is ignored, even if its time of day
     * differs. Otherwise currentDate is raised to the bound if it falls earlier. Nothing here
     * checks the bound against maxDate.
     */
    fun setMinDate(date: Long) {
        scratchCalendar.timeInMillis = date
        if (scratchCalendar.get(Calendar.YEAR) == minDate.get(Calendar.YEAR) &&
            scratchCalendar.get(Calendar.DAY_OF_YEAR) == minDate.get(Calendar.DAY_OF_YEAR)
        ) {
            return
        }
        minDate.timeInMillis = date
        if (currentDate.before(minDate)) {
            currentDate.timeInMillis = minDate.timeInMillis
        }
        refreshPickerRanges()
    }

    /**
     * Mirrors setMinDate. A same-day bound is ignored, and currentDate is lowered to the new bound
     * if it falls later.
     */
    fun setMaxDate(date: Long) {
        scratchCalendar.timeInMillis = date
        if (scratchCalendar.get(Calendar.YEAR) == maxDate.get(Calendar.YEAR) &&
            scratchCalendar.get(Calendar.DAY_OF_YEAR) == maxDate.get(Calendar.DAY_OF_YEAR)
        ) {
            return
        }
        maxDate.timeInMillis = date
        if (currentDate.after(maxDate)) {
            currentDate.timeInMillis = maxDate.timeInMillis
        }
        refreshPickerRanges()
    }


    /**
     * Returning true after adding only this view's text keeps the child wheels from adding their
     * own, so one date is announced.
     */
    public override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        onPopulateAccessibilityEvent(event)
        return true
    }

    /**
     * Restores only this view's own state, not the wheels'. The wheels are then set from the
     * restored date in onRestoreInstanceState.
     */
    public override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    public override fun onPopulateAccessibilityEvent(event: AccessibilityEvent) {
        super.onPopulateAccessibilityEvent(event)
        // The utterance contains the date with the year, but no time.
        val selectedDateUtterance = DateUtils.formatDateTime(
            context, currentDate.timeInMillis,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
        )
        event.text.add(selectedDateUtterance)
    }

    public override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.className = javaClass.name
    }

    public override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = javaClass.name
    }

    /**
     * Each style setter below passes its value, with the five visible wheels, to the same-named
     * overload that takes the wheels.
     */
    fun setTypeface(@StringRes id: Int) {
        setTypeface(id, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setSelectedTypeface(@StringRes id: Int) {
        setSelectedTypeface(id, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setTypeface(typeface: Typeface?) {
        setTypeface(typeface, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setSelectedTypeface(typeface: Typeface?) {
        setSelectedTypeface(typeface, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setTypeface(string: String?) {
        setTypeface(string, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setSelectedTypeface(string: String?) {
        setSelectedTypeface(string, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setTextSize(textSize: Float) {
        setTextSize(textSize, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setTextSize(@DimenRes id: Int) {
        setTextSizeResource(id, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setSelectedTextSize(textSize: Float) {
        setSelectedTextSize(textSize, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setSelectedTextSize(@DimenRes id: Int) {
        // Resolves the dimension to pixels here, whereas setTextSize(Int) passes the id on
        // unresolved.
        val dimension = resources.getDimension(id)
        setSelectedTextSize(dimension, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setAccessibilityDescriptionEnabled(enabled: Boolean) {
        setAccessibilityDescriptionEnabled(enabled, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setDividerColor(@ColorInt color: Int) {
        setDividerColor(color, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setDividerColorResource(@ColorRes id: Int) {
        val color = ContextCompat.getColor(context, id)
        setDividerColor(color, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setDividerDistance(distance: Int) {
        setDividerDistance(distance, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setDividerDistanceResource(@DimenRes id: Int) {
        setDividerDistanceResource(id, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setDividerThickness(thickness: Int) {
        setDividerThickness(thickness, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setDividerThicknessResource(@DimenRes id: Int) {
        setDividerThicknessResource(id, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setDividerType(type: Int) {
        setDividerType(type, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setFadingEdgeEnabled(enabled: Boolean) {
        setFadingEdgeEnabled(enabled, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setFadingEdgeStrength(strength: Float) {
        setFadingEdgeStrength(strength, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setImeOptions(imeOptions: Int) {
        setImeOptions(imeOptions, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setItemSpacing(spacing: Int) {
        setItemSpacing(spacing, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setLineSpacingMultiplier(multiplier: Float) {
        setLineSpacingMultiplier(multiplier, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setMaxFlingVelocityCoefficient(coefficient: Int) {
        setMaxFlingVelocityCoefficient(coefficient, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setOrder(order: Int) {
        setOrder(order, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setOrientation(orientation: Int) {
        setOrientation(orientation, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setScrollerEnabled(enabled: Boolean) {
        setScrollerEnabled(enabled, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setSelectedTextAlign(align: Int) {
        setSelectedTextAlign(align, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setSelectedTextColor(@ColorInt color: Int) {
        setSelectedTextColor(color, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setSelectedTextColorResource(@ColorRes id: Int) {
        setSelectedTextColorResource(id, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setSelectedTextStrikeThru(strikeThru: Boolean) {
        setSelectedTextStrikeThru(strikeThru, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setSelectedTextUnderline(underline: Boolean) {
        setSelectedTextUnderline(underline, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setTextAlign(align: Int) {
        setTextAlign(align, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setTextColor(@ColorInt color: Int) {
        setTextColor(color, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setTextColorResource(@ColorRes id: Int) {
        setTextColorResource(id, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setTextStrikeThru(strikeThru: Boolean) {
        setTextStrikeThru(strikeThru, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setTextUnderline(underline: Boolean) {
        setTextUnderline(underline, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    fun setWheelItemCount(count: Int) {
        setWheelItemCount(count, yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)
    }

    public override fun onRestoreInstanceState(state: Parcelable) {
        // Throws ClassCastException if given a state not produced by onSaveInstanceState.
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        // the saved month is 1-based, the calendar month is 0-based
        setClampedDate(ss.year, ss.month - 1, ss.dayOfMonth, ss.hourOfDay, ss.minute)
        refreshPickerRanges()
    }

    public override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // Month is stored 1-based through getMonth; onRestoreInstanceState subtracts 1 again.
        return SavedState(
            superState, getYear(), getMonth(), getDayOfMonth(),
            getHourOfDay(), getMinute()
        )
    }

    fun getYear(): Int {
        return currentDate.get(Calendar.YEAR)
    }

    fun getMonth(): Int {
        // Returns 1 to 12, while currentDate and setClampedDate use 0 to 11.
        return currentDate.get(Calendar.MONTH) + 1
    }

    fun getDayOfMonth(): Int {
        return currentDate.get(Calendar.DAY_OF_MONTH)
    }

    fun getHourOfDay(): Int {
        return currentDate.get(Calendar.HOUR_OF_DAY)
    }

    fun getMinute(): Int {
        return currentDate.get(Calendar.MINUTE)
    }

    /**
     * Swaps each calendar for one in the given locale holding the same instant, then rebuilds the
     * month labels. For example, a 12-month calendar gives monthCount 12 and labels for indices 1
     * to 12. Indices below 10 go through MiscHelpers.concatInt with a "0" prefix, and the rest
     * become plain numbers such as "12". The wheels themselves are not refreshed here.
     */
    fun setCurrentLocale(locale: Locale) {
        scratchCalendar = copyCalendar(scratchCalendar, locale)
        minDate = copyCalendar(minDate, locale)
        maxDate = copyCalendar(maxDate, locale)
        currentDate = copyCalendar(currentDate, locale)
        monthCount = scratchCalendar.getActualMaximum(Calendar.MONTH) + 1
        shortMonths = Array(monthCount) {
            val index = it + 1
            if (index < 10) {
                MiscHelpers.concatInt("0", index)
            } else {
                index.toString()
            }
        }
    }

    fun setAutoScrollState(newState: Boolean) {
        if (autoScrollState == newState) return
        autoScrollState = newState
    }

    /**
     * Reports the flag kept by setEnabled, starting as true.
     */
    override fun isEnabled(): Boolean = enabledState

    override fun setEnabled(enabled: Boolean) {
        // A repeated value returns early, so the wheels are only touched on a real change.
        if (enabledState == enabled) return
        super.setEnabled(enabled)
        hourPicker.setEnabled(enabled)
        dayPicker.setEnabled(enabled)
        monthPicker.setEnabled(enabled)
        yearPicker.setEnabled(enabled)
        minutePicker.setEnabled(enabled)
        enabledState = enabled
    }


    companion object {
        const val DEFAULT_FLAG: Int = 0
        private const val DATE_FORMAT: String = "MM/dd/yyyy"

        /**
         * Copies only the instant, not time zone or other settings. A null input yields the
         * locale's current time.
         */
        private fun copyCalendar(calendar: Calendar?, locale: Locale): Calendar {
            val newCalendar = if (calendar == null) {
                Calendar.getInstance(locale)
            } else {
                val timeInMillis = calendar.timeInMillis
                val newCalendar = Calendar.getInstance(locale)
                newCalendar.timeInMillis = timeInMillis
                newCalendar
            }
            return newCalendar
        }


        /**
         * On success, copies the parsed instant into the calendar and returns true. A
         * ParseException is logged and gives false. A null parse result makes requireNonNull throw
         * NullPointerException, which is not caught here.
         */
        private fun parseDefaultDate(calendar: Calendar): Boolean {
            return try {
                val date = SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse("")
                Objects.requireNonNull(date)
                calendar.setTime(date)
                true
            } catch (e: ParseException) {
                Log.w("DateTimePicker", "Date:  not in format: $DATE_FORMAT")
                false
            }
        }

        /**
         * Every position before the last gets NEXT, and the last gets DONE. For example, with a
         * count of 3, indices 0 and 1 get NEXT and index 2 gets DONE.
         */
        private fun applyImeOptions(pitcker: NumberPicker, count: Int, index: Int) {
            if (index < count - 1) {
                pitcker.setImeOptions(EditorInfo.IME_ACTION_NEXT)
            } else {
                pitcker.setImeOptions(EditorInfo.IME_ACTION_DONE)
            }
        }
    }

    /**
     * Holds the date as the getters report it, with month 1-based, and writes the fields after the
     * superclass state.
     */
    class SavedState : BaseSavedState {
        val year: Int
        val month: Int
        val dayOfMonth: Int
        val hourOfDay: Int
        val minute: Int

        constructor(
            superState: Parcelable?,
            year: Int,
            month: Int,
            dayOfMonth: Int,
            hourOfDay: Int,
            minute: Int
        ) : super(superState) {
            this.year = year
            this.month = month
            this.dayOfMonth = dayOfMonth
            this.hourOfDay = hourOfDay
            this.minute = minute
        }

        private constructor(`in`: Parcel) : super(`in`) {
            // The read order must match the write order in writeToParcel.
            year = `in`.readInt()
            month = `in`.readInt()
            dayOfMonth = `in`.readInt()
            hourOfDay = `in`.readInt()
            minute = `in`.readInt()
        }

        /**
         * The write order must match the read order in the Parcel constructor.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(year)
            dest.writeInt(month)
            dest.writeInt(dayOfMonth)
            dest.writeInt(hourOfDay)
            dest.writeInt(minute)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel): SavedState = SavedState(`in`)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * A fun interface, so a Kotlin lambda can be passed to setOnChangedListener.
     */
    fun interface OnDateChangedListener {
        fun onDateChanged(view: DateTimePicker)
    }
}
