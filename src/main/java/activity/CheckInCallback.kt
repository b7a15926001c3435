/*
 * Runs one of two check-in handlers, chosen by mode when the object is built, each time it is
 * invoked with one argument. Mode 0 takes a map from timestamps to counts. It fills the activity's
 * check-in date adapter with day-of-month numbers and shows the largest count as the
 * continuous-days text. Any other mode takes a Boolean check-in result and shows a toast. On
 * success it also calls currentMonth and queryUserInfo on the activity's view model.
 */
package activity

import cn.syvivia.translator.R
import cn.syvivia.translator.activity.CheckInActivity
import cn.syvivia.translator.base.SimpleToast
import java.util.Calendar
import java.util.Date

// mode selects the handler: 0 shows the check-in days, otherwise handles the check-in result
class CheckInCallback(
    @JvmField val activity: CheckInActivity,
    @JvmField val mode: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val checkInDays = p1 as Map<Long, Int>
                activity.apply {
                    // Each key is read as epoch milliseconds and turned into a day of month
                    // through a Calendar in the default time zone. For example, a key that falls
                    // on the 15th adds 15. The days are appended to the existing collection, which
                    // is not cleared first.
                    checkInDateAdapter.checkInDate.addAll(checkInDays.map {
                        Calendar.getInstance().apply {
                            time = Date(it.key)
                        }.get(Calendar.DATE)
                    })
                    // The adapter's collection is changed directly, so the list needs this refresh
                    // to show the new days.
                    checkInDateAdapter.notifyDataSetChanged()
                    // maxBy throws on an empty map, so an empty result shows 0 instead. For
                    // example, values 2 and 5 display 5.
                    if (checkInDays.isNotEmpty()) {
                        binding.tvContinuousDay.text =
                            getString(R.string.clock_in_continuously_holder, checkInDays.maxBy { it.value }.value)
                    } else
                        binding.tvContinuousDay.text = getString(R.string.clock_in_continuously_holder, 0)
                }
            }
            else -> {
                val checkedIn = p1 as Boolean
                activity.apply {
                    if (checkedIn) {
                        SimpleToast(this, "打卡成功！")
                        val vm = checkInVM
                        vm.currentMonth()
                        // The wheel's chances follow the check-in.
                        vm.queryUserInfo()
                    } else {
                        // A false result only shows this toast and does not reload the view model.
                        SimpleToast(this, "近日已打卡！")
                    }
                }
            }
        }
        // The function type declares Any, so Unit is returned explicitly in every mode.
        return Unit
    }

}
