/*
 * Renders one park point per list row: its name, address and up to four clock start/end time
 * pairs. A companion-level selected park is shared by every holder, and each bind compares against
 * it to pick which of two text views shows the row. createAdapter builds the list adapter from
 * this holder class.
 */
package com.telvivik.maintenance.module.fragment.my

import android.view.View
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.bean.response.ParkPointBean
import com.telvivik.maintenance.databinding.HolderParkItemBinding
import java.util.Date

class ClockHolder : MvvmHolder<ParkPointBean, HolderParkItemBinding> {
    companion object {
        // park shown highlighted in the list
        private var selectedPark: ParkPointBean? = null
        fun setSelectedPark(bean: ParkPointBean?) {
            selectedPark = bean
        }

        fun createAdapter(): MvvmRcvAdapter<ParkPointBean> {
            return mvvmRcvAdapter(ClockHolder::class.java)
        }
    }

    constructor(binding: HolderParkItemBinding) : super(binding)
    constructor(itemView: View) : super(itemView)

    // time is a millisecond value given as text
    fun formatTime(time: String): String {
        val dd = Date(time.toInt().toLong())
        return "${dd.hours}:${dd.minutes}:${dd.seconds}"
    }

    override fun bindData(park: ParkPointBean) {
        var timeString = ""
        // The first start/end pair is always formatted; pairs 2 to 4 are added only when both of
        // their values are non-null and non-empty.
        var the = formatTime(park.clockStartTime)
        var the1 = formatTime(park.clockEndTime)
        timeString += "开始时间：$the\n结束时间：$the1 \n"
        if (!park.clockStartTime2.isNullOrEmpty() && !park.clockEndTime2.isNullOrEmpty()) {
            the = formatTime(park.clockStartTime2)
            the1 = formatTime(park.clockEndTime2)
            timeString += "开始时间：$the\n结束时间：$the1 \n"
        }
        if (!park.clockStartTime3.isNullOrEmpty() && !park.clockEndTime3.isNullOrEmpty()) {
            the = formatTime(park.clockStartTime3)
            the1 = formatTime(park.clockEndTime3)
            timeString += "开始时间：$the\n结束时间：$the1 \n"
        }
        if (!park.clockStartTime4.isNullOrEmpty() && !park.clockEndTime4.isNullOrEmpty()) {
            the = formatTime(park.clockStartTime4)
            the1 = formatTime(park.clockEndTime4)
            timeString += "开始时间：$the\n结束时间：$the1 \n"
        }
        // Only the row whose id equals the selected park's id uses tvSelectPark2. With no
        // selection, or any other id, the row uses tvSelectPark, and the other view is hidden each
        // time so recycled rows never show both.
        if (selectedPark == null) {
            ViewExtFunKt.makeGone(mBinding.tvSelectPark2)
            ViewExtFunKt.makeVisible(mBinding.tvSelectPark)
            mBinding.tvSelectPark.text = "名称：${park.name}\n地址：${park.locationAddress}\n${timeString}"
        } else if (selectedPark?.id == park.id) {
            ViewExtFunKt.makeGone(mBinding.tvSelectPark)
            ViewExtFunKt.makeVisible(mBinding.tvSelectPark2)
            mBinding.tvSelectPark2.text = "名称：${park.name}\n地址：${park.locationAddress}\n${timeString}"
        } else {
            ViewExtFunKt.makeGone(mBinding.tvSelectPark2)
            ViewExtFunKt.makeVisible(mBinding.tvSelectPark)
            mBinding.tvSelectPark.text = "名称：${park.name}\n地址：${park.locationAddress}\n${timeString}"
        }
    }
}
