/*
 * Collects a leave request. Calendar taps set beginDay and endDay, two groups of boxes pick the
 * unit and the kind of leave, and submit turns the range into whole-day timestamps for the view
 * model. The byHour box ties endDay to beginDay, and the calendar listener keeps that tie on each
 * tap. After a successful submit the host activity closes.
 */
package com.telvivik.maintenance.module.fragment.calendar

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.delegate.ViewModelDelegate
import app.livedata.LiveDataObserverKt
import app.livedata.ObserverWrapper
import app.ui.util.UiKt
import com.calvitec.base.library.FragmentContainerActivity
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.databinding.FragmentCalendarBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 请假: pick the first and the last day on the calendar (by day; by hour takes one day), the kind
 * of leave (病假 1, 事假 2, 其他 3) and a reason, then submit.
 */
class CalendarFragment : BaseTitleFragment<FragmentCalendarBinding>() {

    companion object {
        fun start(activity: AppCompatActivity?) {
            activity ?: return
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", CalendarFragment::class.java)
            ContextCompat.startActivity(activity, intent, null)
        }
    }

    private val viewModel by ViewModelDelegate(CalendarViewModel::class.java, null, null)

    private var beginDay: Date? = null
    private var endDay: Date? = null

    override fun getTitle2(): CharSequence = "请假"

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        binding.byDay.isChecked = true
        exclusive(binding.byDay, binding.byHour)
        exclusive(binding.leaveIll, binding.leaveThing, binding.leaveOther)
        binding.byHour.setOnCheckedChangeListener { _, checked ->
            binding.hourTime.visibility = if (checked) View.VISIBLE else View.GONE
            // Switching to by hour shrinks the range to its first day. Switching back leaves
            // endDay equal to beginDay, so the next tap on a later day extends the range.
            if (checked) endDay = beginDay
        }
        binding.calendar.setListener { date ->
            // By day the first tap starts the range and the next one ends it; a tap before the
            // start begins a new range. By hour the leave lies within the one day tapped.
            val begin = beginDay
            // Example by day: tapping 3 gives begin 3 and no end, then tapping 5 sets end 5.
            // Tapping 7 next starts over with begin 7, because end 5 differs from begin 3. Tapping
            // 3 twice sets end 3, and since end then equals begin, a later tap on 6 still extends
            // the range to 3–6.
            if (binding.byHour.isChecked || begin == null || endDay != null && endDay != begin || date.before(begin)) {
                beginDay = date
                endDay = if (binding.byHour.isChecked) date else null
            } else {
                endDay = date
            }
        }
    }

    /**
     * Makes each group act as a single choice per click. Clicking a box unchecks every other box
     * in its group and leaves the clicked box as the click set it.
     */
    private fun exclusive(vararg boxes: CompoundButton) {
        boxes.forEach { box ->
            box.setOnClickListener { boxes.forEach { other -> if (other != box) other.isChecked = false } }
        }
    }

    override fun getChildViews(): List<View> = listOf(binding.leaveSubmit)

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        if (view != binding.leaveSubmit) return
        val begin = beginDay
        if (begin == null) {
            UiKt.toast("请选择请假时间", 0, null)
            return
        }
        // The first checked kind wins. With no kind checked, nothing is sent.
        val leaveType = when {
            binding.leaveIll.isChecked -> 1
            binding.leaveThing.isChecked -> 2
            binding.leaveOther.isChecked -> 3
            else -> {
                UiKt.toast("请选择请假类型", 0, null)
                return
            }
        }
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // Example: a begin on the 3rd and an end on the 5th send the 3rd at 00:00:00 and the 5th
        // at 23:59:59. With no end, both stamps fall on the begin day.
        viewModel.leaveSubmit(
            format.format(begin) + " 00:00:00",
            format.format(endDay ?: begin) + " 23:59:59",
            leaveType,
            binding.laeveReason.text?.toString() ?: ""
        )
    }

    override fun collectBindings(): List<ObserverWrapper> = listOf(
        LiveDataObserverKt.wrapSuccessObserver(viewModel.resultLiveData) {
            UiKt.toast("请假申请已提交", 0, null)
            activity?.finish()
        }
    )
}
