/*
 * Provides a date picker view built from three wheel pickers for day, month and year, laid out in
 * a row and backed by Calendar objects. A scroll on any wheel enters one shared value-change
 * listener. It applies the change to a scratch calendar copied from the selection, clamps the
 * result into the min/max range through setCurrentDate, then calls updateSpinners to rebuild each
 * wheel's range and value, and finally notifies the OnDateChangedListener. The calendars must
 * exist before anything else runs, so init calls setCurrentLocale first, and the wheels must be
 * looked up before setMinDate and setMaxDate, because those refresh them. The selection survives
 * state saving through SavedState, which stores a one-based month, and the remaining setters pass
 * style options to all three wheels through BasePicker helpers.
 */
package com.github.garvito.view.picker

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.github.garvito.ktkit.R

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.Objects

class DatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePicker(context, attrs, defStyleAttr) {
    /**
     * Scratch calendar shared by the wheel listener, setMinDate, setMaxDate and init. Each use
     * sets its time first, so no value in it is meant to last from one call to the next.
     */
    internal var mTempDate: Calendar? = null
    /**
     * Lower bound of the selectable range. setCurrentDate and setMinDate pull mCurrentDate up to
     * this exact instant.
     */
    private var mMinDate: Calendar? = null
    /**
     * Upper bound of the selectable range. setCurrentDate and setMaxDate pull mCurrentDate down to
     * this exact instant.
     */
    private var mMaxDate: Calendar? = null
    /**
     * The selected date; its MONTH field is zero-based, while the month property reports it
     * one-based.
     */
    internal var mCurrentDate: Calendar? = null
    /**
     * Two-digit month labels filled by setCurrentLocale; index 0 holds "01" and index 11 holds
     * "12".
     */
    private lateinit var mShortMonths: Array<String?>
    /**
     * Mirrors the enabled state; isEnabled returns this flag rather than the superclass one.
     */
    private var mIsEnabled = true
    /**
     * Month count of the calendar in use, taken as getActualMaximum(MONTH) + 1, which is 12 for a
     * Gregorian calendar.
     */
    private var mMonthCount = 0
    internal var mAutoScrollState = true
    /**
     * Told at the end of each wheel change; while it is null, no one is notified.
     */
    private var mOnDateChangedListener: OnDateChangedListener? = null


    /**
     * The row that holds the three wheels; setSpinnersShown toggles its visibility.
     */
    private val mSpinners: LinearLayout
    /**
     * Assigned in init. The value-change listener and updateSpinners read these wheels, so they
     * must be set before setMinDate first runs.
     */
    internal lateinit var mDayNPicker: NumberPicker
    internal lateinit var mMonthNPicker: NumberPicker
    internal lateinit var mYearNPicker: NumberPicker

    /**
     * As a fun interface, callers can pass a Kotlin lambda.
     */
    fun interface OnDateChangedListener {
        fun onDateChanged(view: DatePicker)
    }

    init {
        // The locale is fixed here rather than read from the context, so every calendar and the
        // month count come from it.
        val locale: Locale = Locale.CHINESE
        // Must run before any !! on the calendars: copyCalendar gives each null calendar a fresh
        // instance at the current time.
        setCurrentLocale(locale)

        // build a horizontal row holding the day, month and year pickers
        val spinnersParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val spinners = LinearLayout(context)
        spinners.setGravity(Gravity.CENTER)
        spinners.id = R.id.pickers
        spinners.layoutParams = spinnersParams
        spinners.orientation = LinearLayout.HORIZONTAL
        val pickerParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dayPicker = NumberPicker(context)
        dayPicker.id = R.id.day
        dayPicker.layoutParams = pickerParams
        dayPicker.isFocusable = true
        dayPicker.setGravity(Gravity.CENTER)
        dayPicker.isFocusableInTouchMode = true
        // Wheels are added in the order day, month, year, so the row reads that way from left to
        // right.
        spinners.addView(dayPicker)
        val monthPicker = NumberPicker(context)
        monthPicker.id = R.id.month
        monthPicker.layoutParams = pickerParams
        monthPicker.isFocusable = true
        monthPicker.setGravity(Gravity.CENTER)
        monthPicker.isFocusableInTouchMode = true
        spinners.addView(monthPicker)
        val yearPicker = NumberPicker(context)
        yearPicker.id = R.id.year
        yearPicker.layoutParams = pickerParams
        yearPicker.isFocusable = true
        yearPicker.setGravity(Gravity.CENTER)
        yearPicker.isFocusableInTouchMode = true
        spinners.addView(yearPicker)
        addView(spinners)

        // One listener serves all three wheels, and the picker argument tells them apart. The
        // selection is copied into mTempDate first, so the arithmetic works on a copy and
        // mCurrentDate changes only through the clamping in setCurrentDate.
        val onChangeListener = NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
            mTempDate!!.timeInMillis = mCurrentDate!!.timeInMillis
            // take care of wrapping of days and months to update greater fields
            when (picker) {
                mDayNPicker -> {
                    // Length of the month being shown, for example 29 for February 2024.
                    val maxDayOfMonth = mTempDate!!.getActualMaximum(Calendar.DAY_OF_MONTH)
                    // Wheel wrapped forward from the last day to 1: step one day into the next
                    // month, so Jan 31 becomes Feb 1 instead of going back to Jan 1.
                    if ((oldVal == maxDayOfMonth && newVal == 1)) {
                        mTempDate!!.add(Calendar.DAY_OF_MONTH, 1)
                    } else if ((oldVal == 1 && newVal == maxDayOfMonth)) {
                        // Wheel wrapped backward from 1 to the last day: step one day into the
                        // previous month, so Mar 1, 2024 becomes Feb 29.
                        mTempDate!!.add(Calendar.DAY_OF_MONTH, -1)
                    } else {
                        // Plain scroll: move by the difference, so 10 to 13 adds three days; both
                        // values lie within the wheel's range, so the month stays the same.
                        mTempDate!!.add(Calendar.DAY_OF_MONTH, newVal - oldVal)
                    }
                }
                mMonthNPicker -> {
                    // Month wheel wrapped from 11 to 0: add one month, which also rolls the year,
                    // so December 2023 becomes January 2024.
                    if ((oldVal == mTempDate!!.getActualMaximum(Calendar.MONTH) && newVal == mTempDate!!.getActualMinimum(
                            Calendar.MONTH
                        ))
                    ) {
                        mTempDate!!.add(Calendar.MONTH, 1)
                    } else if ((oldVal == mTempDate!!.getActualMinimum(
                            Calendar.MONTH
                        ) && newVal == mTempDate!!.getActualMaximum(Calendar.MONTH))
                    ) {
                        // Wrapped from 0 to 11: go back one month into the previous year, so
                        // January 2024 becomes December 2023.
                        mTempDate!!.add(Calendar.MONTH, -1)
                    } else {
                        // Calendar.add keeps the day inside the new month, so Mar 31, 2024 moved
                        // back one month gives Feb 29.
                        mTempDate!!.add(Calendar.MONTH, newVal - oldVal)
                    }
                }
                // The year is set directly. A lenient Calendar then reads Feb 29, 2024 with the
                // year 2023 back as Mar 1, 2023 when setCurrentDate reads the fields below.
                mYearNPicker -> mTempDate!![Calendar.YEAR] = newVal
            }
            // now set the date to the adjusted one
            setCurrentDate(
                mTempDate!![Calendar.YEAR], mTempDate!![Calendar.MONTH],
                mTempDate!![Calendar.DAY_OF_MONTH]
            )
            // Ranges must be rebuilt because month length or bound equality may have changed;
            // moving from January to February shrinks the day wheel to 28 or 29.
            updateSpinners()
            // Runs after the wheels show the final, clamped date, so the year, month and
            // dayOfMonth getters inside the callback match the screen.
            mOnDateChangedListener?.onDateChanged(this)
        }

        // Finds the row added above by its id.
        mSpinners = findViewById(R.id.pickers)!!

        // day
        findViewById<NumberPicker>(R.id.day)!!.also {
            mDayNPicker = it
            // Day labels are zero-padded to two digits; the range itself is set later by
            // updateSpinners.
            it.setFormatter(NumberPicker.getTwoDigitFormatter())
            // Repeat interval for long-press stepping; the month wheel uses 200.
            it.setOnLongPressUpdateInterval(100)
            it.setOnChangedListener(onChangeListener)
        }
        // month
        findViewById<NumberPicker>(R.id.month)!!.also {
            mMonthNPicker = it
            it.minValue = 0
            // Range 0..11 with twelve labels, so each value maps to its own label until
            // updateSpinners replaces both.
            it.maxValue = mMonthCount - 1
            it.displayedValues = mShortMonths
            it.setOnLongPressUpdateInterval(200)
            it.setOnChangedListener(onChangeListener)
        }
        // year
        findViewById<NumberPicker>(R.id.year)!!.also {
            mYearNPicker = it
            it.setOnLongPressUpdateInterval(100)
            // Years are shown as plain numbers without padding.
            it.setFormatter { value -> value.toString() }
            it.setOnChangedListener(onChangeListener)
        }

        // set the min date, falling back to 1900-01-01
        mTempDate!!.clear()
        // clear() above zeroes the time fields, so either the parsed date or the fallback is
        // midnight of that day; the 1900-01-01 fallback applies only when parseDate returns false.
        if (TextUtils.isEmpty("1980-01-01") || !parseDate("1980-01-01", mTempDate)) {
            // Kotlin's indexed set calls Calendar.set(year, month, day); month 0 is January.
            mTempDate!![1900, 0] = 1
        }
        // mMinDate still holds the construction time, so the day-equality shortcut in setMinDate
        // does not skip this call.
        setMinDate(mTempDate!!.timeInMillis)

        // set the max date, falling back to 2100-12-31
        mTempDate!!.clear()
        // Same pattern for the upper bound; the 2100-12-31 fallback (month 11 is December) applies
        // only if parsing fails.
        if (TextUtils.isEmpty("2050-01-01") || !parseDate("2050-01-01", mTempDate)) {
            mTempDate!![2100, 11] = 31
        }
        // Applies the upper bound and pulls the selection down if it lies past it.
        setMaxDate(mTempDate!!.timeInMillis)

        // initialize to current date
        mCurrentDate!!.timeInMillis = System.currentTimeMillis()
        // Fields are read from now and written back by setCurrentDate, which clamps them; a device
        // clock past the max date gives the max date.
        val year = mCurrentDate!![Calendar.YEAR]
        val month = mCurrentDate!![Calendar.MONTH]
        val dayOfMonth = mCurrentDate!![Calendar.DAY_OF_MONTH]

        setCurrentDate(year, month, dayOfMonth)
        // Runs after the clamp so the wheels show the final starting date.
        updateSpinners()

        // If not explicitly specified this view is important for accessibility.
        if (importantForAccessibility
            == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        ) {
            // Makes the view report itself to accessibility services unless a value was set
            // explicitly.
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    /** The listener is told after each change the user makes on a wheel. */
    fun setOnChangedListener(listener: OnDateChangedListener?) {
        // Replaces any earlier listener. In this class only wheel changes report to it;
        // setMinDate, setMaxDate and state restore do not.
        mOnDateChangedListener = listener
    }

    /**
     * Sets the current locale.
     *
     * @param locale The current locale.
     */
    fun setCurrentLocale(locale: Locale) {
        // Copy the existing calendars into the new locale.
        mTempDate = copyCalendar(mTempDate, locale)

        // Update the min and max dates.
        mMinDate = copyCalendar(mMinDate, locale)
        // copyCalendar keeps each instant and changes only the locale; in init all four are null,
        // so each becomes the current time.
        mMaxDate = copyCalendar(mMaxDate, locale)
        mCurrentDate = copyCalendar(mCurrentDate, locale)

        // Build the two-digit month labels.
        mMonthCount = mTempDate!!.getActualMaximum(Calendar.MONTH) + 1
        // Sized from the count, and the loop fills every index, so no null label remains.
        mShortMonths = arrayOfNulls(mMonthCount)
        for (i in 0 until mMonthCount) {
            val num = i + 1
            // Pads to two digits: i = 0 gives "01", i = 9 gives "10".
            mShortMonths[i] = if (num < 10) "0$num" else num.toString()
        }
    }

    /**
     * Sets the minimal date, in milliseconds.
     */
    fun setMinDate(minDate: Long) {
        // mTempDate is loaded only to read the year and day fields of the new bound.
        mTempDate!!.timeInMillis = minDate
        // Same calendar day counts as unchanged even if the time of day differs, so nothing is
        // stored or refreshed.
        if (mTempDate!![Calendar.YEAR] == mMinDate!![Calendar.YEAR]
            && mTempDate!![Calendar.DAY_OF_YEAR] == mMinDate!![Calendar.DAY_OF_YEAR]
        ) {
            return
        }
        mMinDate!!.timeInMillis = minDate
        if (mCurrentDate!!.before(mMinDate)) {
            // Takes the bound's exact millis, which makes mCurrentDate equal mMinDate, so
            // updateSpinners chooses its min-date branch.
            mCurrentDate!!.timeInMillis = mMinDate!!.timeInMillis
        }
        updateSpinners()
    }

    /**
     * Sets the maximal date, in milliseconds.
     */
    fun setMaxDate(maxDate: Long) {
        mTempDate!!.timeInMillis = maxDate
        // Same-day check as in setMinDate, applied to the upper bound.
        if (mTempDate!![Calendar.YEAR] == mMaxDate!![Calendar.YEAR]
            && mTempDate!![Calendar.DAY_OF_YEAR] == mMaxDate!![Calendar.DAY_OF_YEAR]
        ) {
            return
        }
        mMaxDate!!.timeInMillis = maxDate
        if (mCurrentDate!!.after(mMaxDate)) {
            // Takes the bound's exact millis, which makes mCurrentDate equal mMaxDate, so
            // updateSpinners chooses its max-date branch.
            mCurrentDate!!.timeInMillis = mMaxDate!!.timeInMillis
        }
        updateSpinners()
    }


    /**
     * Tries to set the current date. If the date falls out of the range of
     * minimum and maximum dates, then the minimum or the maximum date will be set instead,
     * according to whichever of them is closer to the provided date.
     *
     * @param year       the year of the new date.
     * @param month      the month of the new date.
     * @param dayOfMonth the day of month of the new date.
     */
    internal fun setCurrentDate(year: Int, month: Int, dayOfMonth: Int) {
        // Calendar.set(year, month, day) keeps the time of day and is lenient, so day 31 of month
        // 1 in 2024 becomes Mar 2; before and after then compare whole instants.
        mCurrentDate!![year, month] = dayOfMonth
        if (mCurrentDate!!.before(mMinDate)) {
            mCurrentDate!!.timeInMillis = mMinDate!!.timeInMillis
        } else if (mCurrentDate!!.after(mMaxDate)) {
            mCurrentDate!!.timeInMillis = mMaxDate!!.timeInMillis
        }
    }


    /**
     * Rebuilds range, wrapping, labels and value of all three wheels from mCurrentDate and the
     * bounds; callers run it after each change to these.
     */
    internal fun updateSpinners() {
        // set the spinner ranges respecting the min and max dates
        if (mCurrentDate == mMinDate) {
            mDayNPicker.minValue = mCurrentDate!![Calendar.DAY_OF_MONTH]
            mDayNPicker.maxValue = mCurrentDate!!.getActualMaximum(Calendar.DAY_OF_MONTH)
            mDayNPicker.wrapSelectorWheel = false
            // Labels are cleared before the range changes and set again below from the slice that
            // matches the new range.
            mMonthNPicker.displayedValues = null
            mMonthNPicker.minValue = mCurrentDate!![Calendar.MONTH]
            mMonthNPicker.maxValue = mCurrentDate!!.getActualMaximum(Calendar.MONTH)
            mMonthNPicker.wrapSelectorWheel = false
        } else if (mCurrentDate == mMaxDate) {
            mDayNPicker.minValue = mCurrentDate!!.getActualMinimum(Calendar.DAY_OF_MONTH)
            mDayNPicker.maxValue = mCurrentDate!![Calendar.DAY_OF_MONTH]
            mDayNPicker.wrapSelectorWheel = false
            mMonthNPicker.displayedValues = null
            mMonthNPicker.minValue = mCurrentDate!!.getActualMinimum(Calendar.MONTH)
            mMonthNPicker.maxValue = mCurrentDate!![Calendar.MONTH]
            mMonthNPicker.wrapSelectorWheel = false
        } else {
            // Anywhere else the ranges are full and wrapping is on, which the listener's wrap
            // rules depend on.
            mDayNPicker.minValue = 1
            mDayNPicker.maxValue = mCurrentDate!!.getActualMaximum(Calendar.DAY_OF_MONTH)
            mDayNPicker.wrapSelectorWheel = true
            mMonthNPicker.displayedValues = null
            mMonthNPicker.minValue = 0
            mMonthNPicker.maxValue = 11
            mMonthNPicker.wrapSelectorWheel = true
        }

        // make sure the month names are a zero based array
        // with the months in the month spinner
        val displayedValues = Arrays.copyOfRange(
            mShortMonths,
            mMonthNPicker.minValue, mMonthNPicker.maxValue + 1
        )
        mMonthNPicker.displayedValues = displayedValues

        // year spinner range does not change based on the current date
        mYearNPicker.minValue = mMinDate!![Calendar.YEAR]
        mYearNPicker.maxValue = mMaxDate!![Calendar.YEAR]
        mYearNPicker.wrapSelectorWheel = false

        // set the spinner values
        mYearNPicker.value = mCurrentDate!![Calendar.YEAR]
        mMonthNPicker.value = mCurrentDate!![Calendar.MONTH]
        mDayNPicker.value = mCurrentDate!![Calendar.DAY_OF_MONTH]
    }

    val year: Int
        /** @return The selected year.
         */
        get() = mCurrentDate!![Calendar.YEAR]
    /**
     * Adds 1 to the zero-based MONTH, so March (2) returns 3.
     */
    val month: Int
        /** @return The selected month.
         */
        get() = mCurrentDate!![Calendar.MONTH] + 1
    val dayOfMonth: Int
        /** @return The selected day of month.
         */
        get() = mCurrentDate!![Calendar.DAY_OF_MONTH]

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * dispatchThawSelfOnly restores this view's own state but not the wheels' state, so the wheels
     * take their values from SavedState through onRestoreInstanceState and updateSpinners.
     */
    public override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }


    override fun setEnabled(enabled: Boolean) {
        // Returns early when nothing changes; otherwise the three wheels and the flag follow the
        // new value.
        if (mIsEnabled == enabled) {
            return
        }
        super.setEnabled(enabled)
        mDayNPicker.isEnabled = enabled
        mMonthNPicker.isEnabled = enabled
        mYearNPicker.isEnabled = enabled
        mIsEnabled = enabled
    }

    override fun isEnabled(): Boolean {
        return mIsEnabled
    }

    /**
     * Fills the event from this view alone and returns true, so the event carries only the full
     * date text added below.
     */
    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        onPopulateAccessibilityEvent(event)
        return true
    }

    override fun onPopulateAccessibilityEvent(event: AccessibilityEvent) {
        super.onPopulateAccessibilityEvent(event)
        // Formats the selection with year and date in the context's locale format.
        val selectedDateUtterance = DateUtils.formatDateTime(
            context, mCurrentDate!!.timeInMillis,
            DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE
        )
        event.text.add(selectedDateUtterance)
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        // Reports the class as DatePicker to accessibility services.
        event.className = DatePicker::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = DatePicker::class.java.name
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The state must be the SavedState built by onSaveInstanceState.
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        // the saved month is one-based, the calendar month is zero-based
        setCurrentDate(ss.year, ss.month - 1, ss.day)
        updateSpinners()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // Stores a one-based month from the month getter; onRestoreInstanceState subtracts 1.
        return SavedState(superState, year, month, dayOfMonth)
    }

    /**
     * Holds the year, the one-based month and the day on top of the superclass state.
     */
    class SavedState : BaseSavedState {
        val year: Int
        val month: Int
        val day: Int

        /**
         * Constructor called from [DatePicker.onSaveInstanceState]
         */
        constructor(superState: Parcelable?, year: Int, month: Int, day: Int) : super(superState) {
            this.year = year
            this.month = month
            this.day = day
        }

        /**
         * Constructor called from [.CREATOR]
         */
        private constructor(`in`: Parcel) : super(`in`) {
            // Reads in the same order writeToParcel writes, year, month and then day, so changing
            // one order means changing the other.
            year = `in`.readInt()
            month = `in`.readInt()
            day = `in`.readInt()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            // Written after the superclass fields, matching the read order in the Parcel
            // constructor.
            dest.writeInt(year)
            dest.writeInt(month)
            dest.writeInt(day)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(`in`: Parcel): SavedState? {
                        return SavedState(
                            `in`
                        )
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(
                            size
                        )
                    }
                }
        }
    }

    /**
     * Sets whether the spinners are shown.
     *
     * @param showed
     */
    fun setSpinnersShown(showed: Boolean) {
        // GONE hides the row and frees its space.
        val visibility = if (showed) View.VISIBLE else View.GONE
        mSpinners.visibility = visibility
    }


    /**
     * @return The state of the spinners.
     */
    val spinnersShown: Boolean
        get() = mSpinners.isShown

    /**
     * Sets whether to display the day.
     */
    fun setDayViewShown(shown: Boolean) {
        // Hides only the day wheel; the selected day stays in mCurrentDate and the day getter
        // still returns it.
        mDayNPicker.visibility = if (shown) View.VISIBLE else View.GONE
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Returns a calendar in the given locale holding the time of [oldCalendar],
         * or the current time when [oldCalendar] is null.
         */
        private fun copyCalendar(
            oldCalendar: Calendar?, locale: Locale
        ): Calendar {
            // A null calendar becomes the current time in the given locale; init relies on this.
            if (oldCalendar == null) {
                return Calendar.getInstance(locale)
            }

            // Otherwise, create a new calendar with the
            // correct locale and update the timestamp.
            val currentTimeMillis = oldCalendar.timeInMillis
            // A Calendar's locale is fixed when it is created, so a new instance carries the old
            // time over.
            val newCalendar = Calendar.getInstance(locale)
            newCalendar.timeInMillis = currentTimeMillis
            return newCalendar
        }

        private fun parseDate(stringDate: String, day: Calendar?): Boolean {
            try {
                val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                // A null calendar throws a NullPointerException here, which the catch below,
                // handling only ParseException, does not handle.
                day!!
                // Parses to midnight in the default time zone, so "1980-01-01" gives Jan 1, 1980
                // 00:00.
                val date = sdf.parse(stringDate)
                day.time = Objects.requireNonNull(date)
            } catch (e: ParseException) {
                Log.w("DatePicker", "Date: $stringDate not in format: MM/dd/yyyy")
                // On failure the calendar keeps its previous time and false lets the caller apply
                // its fallback.
                return false
            }
            return true
        }
    }


    /********************************************************************************/
    /*****                 --------- Picker属性/样式设置 ------------              */
    /********************************************************************************/

    /**
     * Stores the auto scroll state flag.
     */
    fun setAutoScrollState(autoScrollState: Boolean) {
        if (mAutoScrollState == autoScrollState) {
            return
        }
        mAutoScrollState = autoScrollState
    }


    /**
     * Each style setter builds a fresh year, month, day array and hands it to a BasePicker helper,
     * so one call styles all three wheels.
     */
    fun setDividerDistance(dividerDistance: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setDividerDistance(dividerDistance, mPickers)
    }

    fun setDividerDistanceResource(@DimenRes resource: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setDividerDistanceResource(resource, mPickers)
    }

    /**
     * Set Divider thickness of the pickers
     */
    fun setDividerThickness(dividerThickness: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setDividerThickness(dividerThickness, mPickers)
    }

    fun setDividerThicknessResource(@DimenRes resource: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setDividerThicknessResource(resource, mPickers)
    }

    fun setDividerType(dividerType: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setDividerType(dividerType, mPickers)
    }

    fun setDividerColor(@ColorInt color: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setDividerColor(color, mPickers)
    }

    fun setDividerColorResource(@ColorRes resource: Int) {
        // Resolves the resource to a color int, then reuses setDividerColor.
        setDividerColor(ContextCompat.getColor(getContext(), resource))
    }

    /**
     * Set color of item selected
     */
    fun setSelectedTextColor(@ColorInt selectedTextColor: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setSelectedTextColor(selectedTextColor, mPickers)
    }

    fun setSelectedTextColorResource(@ColorRes resource: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setSelectedTextColorResource(resource, mPickers)
    }

    /**
     * Set color of item Text
     */
    fun setTextColor(@ColorInt color: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setTextColor(color, mPickers)
    }

    /**
     * Set color of item Text
     */
    fun setTextColorResource(@ColorRes resource: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setTextColorResource(resource, mPickers)
    }

    /**
     * Set size of item selected
     */
    fun setSelectedTextSize(selectedTextSize: Float) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setSelectedTextSize(selectedTextSize, mPickers)
    }

    /**
     * An Int argument selects this overload and is taken as a dimension resource id; getDimension
     * returns pixels for the Float path. From Kotlin, 14 picks this form and 14f picks the other.
     */
    fun setSelectedTextSize(@DimenRes resource: Int) {
        val dimension = resources.getDimension(resource)
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setSelectedTextSize(dimension, mPickers)
    }

    /**
     * Set size of item Text
     */
    fun setTextSize(textSize: Float) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setTextSize(textSize, mPickers)
    }

    /**
     * Same Int/Float overload split as setSelectedTextSize, but here BasePicker resolves the
     * resource.
     */
    fun setTextSize(@DimenRes resource: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setTextSizeResource(resource, mPickers)
    }


    /**
     * Set Whether hide item data which is far distance from center
     */
    fun setFadingEdgeEnabled(fadingEdgeEnabled: Boolean) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setFadingEdgeEnabled(fadingEdgeEnabled, mPickers)
    }

    fun setFadingEdgeStrength(fadingEdgeStrength: Float) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setFadingEdgeStrength(fadingEdgeStrength, mPickers)
    }

    fun setSelectedTypeface(@StringRes resource: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        setSelectedTypeface(resource, mPickers)
    }

    fun setSelectedTypeface(typeface: String?) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setSelectedTypeface(typeface, mPickers)
    }

    fun setSelectedTypeface(typeface: Typeface?) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setSelectedTypeface(typeface, mPickers)
    }

    /**
     * Set Typeface of the pickers
     */
    fun setTypeface(@StringRes resource: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setTypeface(resource, mPickers)
    }

    fun setTypeface(typeface: String?) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setTypeface(typeface, mPickers)
    }

    /**
     * Set Typeface of the pickers
     */
    fun setTypeface(typeface: Typeface?) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setTypeface(typeface, mPickers)
    }


    /**
     * Set text align of selected item
     */
    fun setSelectedTextAlign(selectedTextAlign: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setSelectedTextAlign(selectedTextAlign, mPickers)
    }

    /**
     * Set text align of item
     */
    fun setTextAlign(textAlign: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setTextAlign(textAlign, mPickers)
    }

    fun setSelectedTextUnderline(selectedTextUnderline: Boolean) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setSelectedTextUnderline(selectedTextUnderline, mPickers)
    }

    fun setTextUnderline(textUnderline: Boolean) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setTextUnderline(textUnderline, mPickers)
    }

    fun setSelectedTextStrikeThru(selectedTextStrikeThru: Boolean) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setSelectedTextStrikeThru(selectedTextStrikeThru, mPickers)
    }

    fun setTextStrikeThru(textStrikeThru: Boolean) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setTextStrikeThru(textStrikeThru, mPickers)
    }


    /**
     * Set whether the scroller is enabled
     */
    fun setScrollerEnabled(scrollerEnabled: Boolean) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setScrollerEnabled(scrollerEnabled, mPickers)
    }

    /**
     * set lineSpace
     */
    fun setLineSpacingMultiplier(lineSpacingMultiplier: Float) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setLineSpacingMultiplier(lineSpacingMultiplier, mPickers)
    }

    fun setItemSpacing(itemSpace: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setItemSpacing(itemSpace, mPickers)
    }

    fun setMaxFlingVelocityCoefficient(coefficient: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setMaxFlingVelocityCoefficient(coefficient, mPickers)
    }

    /**
     * Set the number of items drawn on the pickers
     */
    fun setWheelItemCount(wheelItemCount: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setWheelItemCount(wheelItemCount, mPickers)
    }

    /**
     * set ImeOptions for EditText
     */
    fun setImeOptions(imeOption: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setImeOptions(imeOption, mPickers)
    }

    fun setOrder(order: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setOrder(order, mPickers)
    }

    /**
     * Only the wheels are passed; the mSpinners row keeps its horizontal layout.
     */
    fun setOrientation(orientation: Int) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setOrientation(orientation, mPickers)
    }

    fun setAccessibilityDescriptionEnabled(enabled: Boolean) {
        val mPickers =
            arrayOf<NumberPicker>(mYearNPicker, mMonthNPicker, mDayNPicker)
        BasePicker.setAccessibilityDescriptionEnabled(enabled, mPickers)
    }


}
