/*
 * Routes several kinds of callback to screens and picker views: activity results, list row clicks,
 * clicks on views inside rows, and number-spinner value changes. Each entry point reads `kind` to
 * pick a branch and casts `target` to the type that branch expects, so the pair given at
 * construction must match or a ClassCastException follows. For the date spinners, the current date
 * is copied into a scratch calendar, shifted by the spinner that moved, then written back and
 * every spinner is redrawn. Row-child clicks play synthesized speech, copy text, toggle collection
 * and open detail screens.
 */
package activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import cn.syvivia.translator.R
import cn.syvivia.translator.activity.AIExplainActivity
import cn.syvivia.translator.activity.AccountCenterActivity
import cn.syvivia.translator.activity.MyCollectionActivity
import cn.syvivia.translator.activity.PinYinShowActivity
import cn.syvivia.translator.activity.VIPActivity
import cn.syvivia.translator.activity.WordsActivity
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.fragment.ConversationFragment
import cn.syvivia.translator.fragment.TranslateFragment
import cn.syvivia.translator.model.TransHistoryEntity
import cn.syvivia.translator.model.*
import cn.syvivia.translator.vm.apiSynthesis
import cn.syvivia.translator.vm.unCollect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.github.garvito.view.picker.DatePicker
import com.github.garvito.view.picker.DateTimePicker
import com.github.garvito.view.picker.HourMinutePicker
import com.github.garvito.view.picker.NumberPicker
import com.github.garvito.view.picker.TimePicker
import app.log.LogHub
import app.ui.ActivityLauncher
import java.util.Calendar

/**
 * One instance serves one purpose, fixed by `kind` and `target` together. `onItemClick` ignores
 * `kind` and always casts `target` to VIPActivity, so it only works for instances built with that
 * activity.
 */
class MultiListenerCallback(
    val target: Any,
    val kind: Int,
) : ActivityResultCallback<Any?>,
    OnItemClickListener,
    NumberPicker.OnValueChangeListener,
    OnItemChildClickListener {

    /**
     * Kind 2 expects a DatePicker, 3 a DateTimePicker and 4 an HourMinutePicker. Any other value
     * is treated as a TimePicker, so a mismatched kind fails at the cast in that branch.
     */
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        when (kind) {
            2 -> {
                val datePicker = target as DatePicker
                val manager =
                    datePicker.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // hide the keyboard of the spinner that is being edited
                if (manager.isActive(datePicker.mYearNPicker)) {
                    datePicker.mYearNPicker.clearFocus()
                    manager.hideSoftInputFromWindow(datePicker.windowToken, 0)
                } else if (manager.isActive(datePicker.mMonthNPicker)) {
                    datePicker.mMonthNPicker.clearFocus()
                    manager.hideSoftInputFromWindow(datePicker.windowToken, 0)
                } else if (manager.isActive(datePicker.mDayNPicker)) {
                    datePicker.mDayNPicker.clearFocus()
                    manager.hideSoftInputFromWindow(datePicker.windowToken, 0)
                }
                // Edits are made on the temporary calendar, seeded from the current date each
                // time. Without this reset, a leftover value from an earlier change would be
                // shifted instead.
                datePicker.mTempDate!!.timeInMillis = datePicker.mCurrentDate!!.timeInMillis
                if (picker == datePicker.mDayNPicker) {
                    // The maximum is taken from the month being edited. For February 2023 it is
                    // 28, so with auto scroll on, moving the day spinner from 28 to 1 adds one day
                    // and gives March 1.
                    val maxDayOfMonth = datePicker.mTempDate!!.getActualMaximum(Calendar.DAY_OF_MONTH)
                    // with carry-over, wrapping the day spinner moves into the next or previous month
                    if (oldVal == maxDayOfMonth && newVal == 1 && datePicker.mAutoScrollState) {
                        datePicker.mTempDate!!.add(Calendar.DAY_OF_MONTH, 1)
                    } else if (oldVal == 1 && newVal == maxDayOfMonth && datePicker.mAutoScrollState) {
                        datePicker.mTempDate!!.add(Calendar.DAY_OF_MONTH, -1)
                    } else {
                        // A plain delta keeps the date in the same month. For example, 10 to 13
                        // adds 3 days. With auto scroll off, 31 to 1 adds -30 and lands on the 1st
                        // of the same month.
                        datePicker.mTempDate!!.add(Calendar.DAY_OF_MONTH, newVal - oldVal)
                    }
                } else if (picker == datePicker.mMonthNPicker) {
                    // with carry-over, wrapping the month spinner moves into the next or previous year
                    if (oldVal == 11 && newVal == 0 && datePicker.mAutoScrollState) {
                        datePicker.mTempDate!!.add(Calendar.MONTH, 1)
                    } else if (oldVal == 0 && newVal == 11 && datePicker.mAutoScrollState) {
                        datePicker.mTempDate!!.add(Calendar.MONTH, -1)
                    } else {
                        // Calendar.add on MONTH clamps the day to the new month's length. For
                        // example, January 31 plus one month gives February 28 in a non-leap year,
                        // and the day spinner is then redrawn to match.
                        datePicker.mTempDate!!.add(Calendar.MONTH, newVal - oldVal)
                    }
                } else if (picker == datePicker.mYearNPicker) {
                    // The year spinner's value is the year itself, so it is set directly rather
                    // than added as a delta.
                    datePicker.mTempDate!!.set(Calendar.YEAR, newVal)
                } else {
                    // Only the three date spinners of this picker are expected here; a change from
                    // any other spinner is rejected.
                    throw IllegalArgumentException()
                }
                // The three fields are read back from the adjusted calendar, so any month or year
                // carry made by add reaches the stored date.
                datePicker.setCurrentDate(
                    datePicker.mTempDate!!.get(Calendar.YEAR),
                    datePicker.mTempDate!!.get(Calendar.MONTH),
                    datePicker.mTempDate!!.get(Calendar.DAY_OF_MONTH)
                )
                // Redraws all spinners, because a change to one field can alter another. A month
                // change may clamp the day, and a day wrap may move the month.
                datePicker.updateSpinners()
                datePicker.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
            }

            3 -> {
                val dateTimePicker = target as DateTimePicker
                // Here the service may come back null, and then the keyboard step is skipped while
                // the date update still runs.
                val manager =
                    dateTimePicker.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                // hide the keyboard of the spinner that is being edited
                if (manager != null) {
                    if (manager.isActive(dateTimePicker.yearPicker)) {
                        dateTimePicker.yearPicker.clearFocus()
                        manager.hideSoftInputFromWindow(dateTimePicker.windowToken, 0)
                    } else if (manager.isActive(dateTimePicker.monthPicker)) {
                        dateTimePicker.monthPicker.clearFocus()
                        manager.hideSoftInputFromWindow(dateTimePicker.windowToken, 0)
                    } else if (manager.isActive(dateTimePicker.dayPicker)) {
                        dateTimePicker.dayPicker.clearFocus()
                        manager.hideSoftInputFromWindow(dateTimePicker.windowToken, 0)
                    } else if (manager.isActive(dateTimePicker.hourPicker)) {
                        dateTimePicker.hourPicker.clearFocus()
                        manager.hideSoftInputFromWindow(dateTimePicker.windowToken, 0)
                    } else if (manager.isActive(dateTimePicker.minutePicker)) {
                        dateTimePicker.minutePicker.clearFocus()
                        manager.hideSoftInputFromWindow(dateTimePicker.windowToken, 0)
                    }
                }
                // Same copy-then-edit order as the date-only picker, now covering hour and minute
                // as well.
                dateTimePicker.scratchCalendar.timeInMillis = dateTimePicker.currentDate.timeInMillis
                if (picker == dateTimePicker.dayPicker) {
                    val maxDayOfMonth = dateTimePicker.scratchCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    if (oldVal == maxDayOfMonth && newVal == 1 && dateTimePicker.autoScrollState) {
                        dateTimePicker.scratchCalendar.add(Calendar.DAY_OF_MONTH, 1)
                    } else if (oldVal == 1 && newVal == maxDayOfMonth && dateTimePicker.autoScrollState) {
                        dateTimePicker.scratchCalendar.add(Calendar.DAY_OF_MONTH, -1)
                    } else {
                        dateTimePicker.scratchCalendar.add(Calendar.DAY_OF_MONTH, newVal - oldVal)
                    }
                } else if (picker == dateTimePicker.monthPicker) {
                    if (oldVal == 11 && newVal == 0 && dateTimePicker.autoScrollState) {
                        dateTimePicker.scratchCalendar.add(Calendar.MONTH, 1)
                    } else if (oldVal == 0 && newVal == 11 && dateTimePicker.autoScrollState) {
                        dateTimePicker.scratchCalendar.add(Calendar.MONTH, -1)
                    } else {
                        dateTimePicker.scratchCalendar.add(Calendar.MONTH, newVal - oldVal)
                    }
                } else if (picker == dateTimePicker.yearPicker) {
                    dateTimePicker.scratchCalendar.set(Calendar.YEAR, newVal)
                } else if (picker == dateTimePicker.hourPicker) {
                    // Hour and minute are set absolutely from the spinner value. HOUR_OF_DAY runs
                    // from 0 to 23, so there is no AM/PM handling in this branch.
                    dateTimePicker.scratchCalendar.set(Calendar.HOUR_OF_DAY, newVal)
                } else if (picker == dateTimePicker.minutePicker) {
                    dateTimePicker.scratchCalendar.set(Calendar.MINUTE, newVal)
                } else {
                    throw IllegalArgumentException()
                }
                // All five fields are passed back together, so a carry into day, month or year
                // caused by the edit is kept.
                dateTimePicker.setClampedDate(
                    dateTimePicker.scratchCalendar.get(Calendar.YEAR),
                    dateTimePicker.scratchCalendar.get(Calendar.MONTH),
                    dateTimePicker.scratchCalendar.get(Calendar.DAY_OF_MONTH),
                    dateTimePicker.scratchCalendar.get(Calendar.HOUR_OF_DAY),
                    dateTimePicker.scratchCalendar.get(Calendar.MINUTE)
                )
                dateTimePicker.updateSpinners()
                dateTimePicker.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
            }

            4 -> {
                val hourMinutePicker = target as HourMinutePicker
                hourMinutePicker.hideKeyboard()
                // in 12-hour mode, passing between 11 and 12 switches AM/PM
                if (!hourMinutePicker.is24Hour && hourMinutePicker.autoScroll &&
                    (oldVal == 11 && newVal == 12 || oldVal == 12 && newVal == 11)
                ) {
                    // Only a step between 11 and 12 flips the half of the day. For example, 11 to
                    // 12 flips AM to PM, while 12 to 1 leaves it unchanged.
                    hourMinutePicker.isPm = !hourMinutePicker.isPm
                }
                // The change is reported after the possible AM/PM flip, so listeners see the final
                // state.
                hourMinutePicker.notifyChanged()
            }

            else -> {
                val timePicker = target as TimePicker
                timePicker.onTimeChanged()
                timePicker.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
            }
        }
    }

    /**
     * Kind 0 forwards the raw result to a function. Kind 1 expects a map of multiple-permission
     * grants, kind 2 ignores the result and rechecks the permission, and any other kind expects a
     * single Boolean grant.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val func = target as (Any?) -> Unit
                // `target` must be a one-argument function here; the unchecked cast is only
                // verified when the function is invoked.
                func(result)
            }

            1 -> {
                val activity = this.target as AccountCenterActivity
                // The result is a map from permission to grant flag, as returned by a
                // multiple-permission request; any other shape fails this cast.
                val res = result as Map<*, *>
                LogHub.log("权限结果:$res")
                activity.permissionPopup.value.dismiss()
                // Any single granted entry is enough to continue. An empty map yields false and
                // shows the message instead. A non-Boolean value throws at the cast.
                if (res.any { it.value as Boolean }) {
                    // Opens the system media picker limited to images, and its result goes to
                    // whatever callback the activity registered for this launcher.
                    activity.pickMediaLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else {
                    SimpleToast(activity, "这个功能需要读取媒体权限，请开启！")
                }
            }

            2 -> {
                val fragment = target as ConversationFragment
                // The popup is dismissed first in every case, granted or not.
                fragment.permissionPopup.value.dismiss()
                // The permission is checked directly rather than read from `result`, so this
                // branch behaves the same whatever the contract returned.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    SimpleToast(fragment.requireContext(), "需要录音权限！")
                }
            }

            else -> {
                val fragment = target as TranslateFragment
                // A single-permission request returns one Boolean; any other type fails this cast.
                val isGranted = result as Boolean
                fragment.permissionPopup.value.dismiss()
                if (!isGranted) {
                    SimpleToast(fragment.requireContext(), "请在设置中开启录音权限！")
                } else {
                    // The in-page permission prompt is hidden only once access is granted; on
                    // denial it stays visible.
                    fragment.binding.vPermission.visibility = View.GONE
                }
            }
        }
    }

    // 列表Item点击
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val activity = target as VIPActivity
        val pointAdapter = activity.adapter

        // This keeps a single selection. The old row is redrawn with payload false and the new row
        // with payload true. Clicking the already selected row does nothing. The old position is
        // notified before `mPosition` changes, so the right row is cleared.
        if (pointAdapter.mPosition != position) {
            pointAdapter.notifyItemChanged(pointAdapter.mPosition, false)
            pointAdapter.mPosition = position
            pointAdapter.notifyItemChanged(pointAdapter.mPosition, true)
        }
    }

    /**
     * Kind 0 handles rows in MyCollectionActivity, and any other value handles rows in
     * TranslateFragment. Each branch then dispatches on the clicked view's id, and ids not listed
     * are ignored.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val activity = target as MyCollectionActivity
                val convAdapter = activity.homeConvAdapter
                // Rows must hold TransHistoryEntity items; `position` indexes the adapter's
                // current data list.
                val bean = convAdapter.data[position] as TransHistoryEntity

                val viewModel = activity.viewModel

                when (view.id) {
                    R.id.iv_play -> {
                        // Any clip still playing is stopped and reset before a new synthesis is
                        // requested. Unlike the fragment branch, this branch never toggles off; it
                        // always starts the request.
                        if (activity.mediaPlayer != null && activity.mediaPlayer!!.isPlaying) {
                            activity.mediaPlayer!!.stop()
                            activity.mediaPlayer!!.reset()
                        }
                        convAdapter.target(position, false)

                        // The flag is true only when the target language code is exactly "ug", and
                        // it is passed on to the synthesis request.
                        val isUgAudio = bean.transTo == "ug"
                        // Requests speech for the translated text, tagged as the "to" side of this
                        // record.
                        viewModel.apiSynthesis(
                            bean.id,
                            "to",
                            bean.transRes,
                            isUgAudio
                        )
                    }

                    R.id.iv_copy -> {
                        val clipboard: ClipboardManager =
                            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // This screen copies the source text (`transCont`), while the fragment
                        // branch copies the translation (`transRes`).
                        val clip = ClipData.newPlainText("text", bean.transCont)
                        clipboard.setPrimaryClip(clip)
                        SimpleToast(activity, "已复制！")
                    }

                    R.id.iv_collect -> {
                        viewModel.unCollect(bean.id)
                        // The row is removed at once, without waiting for the view model, so later
                        // positions shift down by one.
                        convAdapter.removeAt(position)
                    }

                    R.id.iv_enlarge -> {
                        // Splits on single spaces. More than two pieces means at least two spaces,
                        // for example "a b c". The whole text is passed on.
                        val words = bean.transCont.split(" ")
                        if (words.size > 2) {
                            ActivityLauncher.start(
                                activity,
                                WordsActivity::class.java,
                                arrayOf<Pair<String, Any?>>("words" to bean.transCont)
                            )
                        }
                    }
                }
            }

            else -> {
                val fragment = target as TranslateFragment
                val data = fragment.translationAdapter.data
                val bean = data[position] as TransHistoryEntity

                when (view.id) {
                    R.id.iv_play -> {
                        // Acts as a toggle. If audio is playing, it stops playback and clears the
                        // adapter's playing mark; otherwise it starts playback for this row.
                        if (fragment.mediaPlayer != null && fragment.mediaPlayer!!.isPlaying) {
                            fragment.mediaPlayer!!.stop()
                            fragment.mediaPlayer!!.reset()
                            fragment.translationAdapter.stop()
                        } else {
                            fragment.translationAdapter.target(position, false)
                            // A cached synthesis URL is played directly. Without one, a loading
                            // indicator is shown and synthesis is requested.
                            if (bean.speechSynthesisToUrl != null) {
                                fragment.playAudio(bean.speechSynthesisToUrl!!)
                            } else {
                                fragment.showLoading()
                                val isUgAudio = bean.transTo == "ug"
                                fragment.viewModel.apiSynthesis(
                                    bean.id,
                                    "to",
                                    bean.transRes,
                                    isUgAudio
                                )
                            }
                        }
                    }

                    // The same toggle as `iv_play`, but for the source side. It uses `transCont`,
                    // `transFrom` and the "from" tag, and marks the row with `true` instead of
                    // `false`.
                    R.id.iv_top_play -> {
                        if (fragment.mediaPlayer != null && fragment.mediaPlayer!!.isPlaying) {
                            fragment.mediaPlayer!!.stop()
                            fragment.mediaPlayer!!.reset()
                            fragment.translationAdapter.stop()
                        } else {
                            fragment.translationAdapter.target(position, true)
                            if (bean.speechSynthesisFromUrl != null) {
                                fragment.playAudio(bean.speechSynthesisFromUrl!!)
                            } else {
                                fragment.showLoading()
                                val isUgAudio = bean.transFrom == "ug"
                                fragment.viewModel.apiSynthesis(
                                    bean.id,
                                    "from",
                                    bean.transCont,
                                    isUgAudio
                                )
                            }
                        }
                    }

                    R.id.iv_copy -> {
                        val clipboard: ClipboardManager = fragment.requireContext().getSystemService(
                            Context.CLIPBOARD_SERVICE
                        ) as ClipboardManager
                        val clip = ClipData.newPlainText("text", bean.transRes)
                        clipboard.setPrimaryClip(clip)
                        SimpleToast(fragment.requireContext(), "已复制！")
                    }

                    R.id.iv_collect -> {
                        // A flag of 1 means collected. Any other value sends a collect request.
                        if (bean.isCollected == 1) {
                            fragment.viewModel.unCollect(bean.id)
                        } else {
                            fragment.viewModel.collect(bean.id)
                        }
                        // Flips the flag locally without waiting for the view model. The icon
                        // follows it: payload 5 shows collected, 6 not collected.
                        bean.isCollected = if (bean.isCollected != 0) 0 else 1
                        fragment.translationAdapter.notifyItemChanged(position, if (bean.isCollected == 1) 5 else 6)
                    }

                    R.id.iv_enlarge -> {
                        // Same two-space test as the collection screen, applied to the translation
                        // text.
                        if (bean.transRes.split(" ").toTypedArray().size > 2) {
                            ActivityLauncher.start(
                                fragment.requireContext(),
                                WordsActivity::class.java,
                                arrayOf<Pair<String, Any?>>("words" to bean.transRes)
                            )
                        }
                    }

                    R.id.tv_content_1 -> {
                        // The pinyin screen opens only when the source language code is "cn", and
                        // it receives the whole record.
                        if (bean.transFrom == "cn") ActivityLauncher.start(
                            fragment.requireContext(),
                            PinYinShowActivity::class.java,
                            arrayOf<Pair<String, Any?>>("pin_yin_bean" to bean)
                        )
                    }

                    R.id.tv_content_2 -> {
                        // Mirrors `tv_content_1` for the target side, checking `transTo` instead.
                        if (bean.transTo == "cn") ActivityLauncher.start(
                            fragment.requireContext(),
                            PinYinShowActivity::class.java,
                            arrayOf<Pair<String, Any?>>("pin_yin_bean" to bean)
                        )
                    }

                    R.id.iv_ai -> {
                        // Passes the translation and the record id to the explanation screen, with
                        // no language condition.
                        ActivityLauncher.start(
                            fragment.requireContext(),
                            AIExplainActivity::class.java,
                            arrayOf<Pair<String, Any?>>(
                                "explain_content" to bean.transRes,
                                "history_id" to bean.id
                            )
                        )
                    }
                }
            }
        }
    }
}
