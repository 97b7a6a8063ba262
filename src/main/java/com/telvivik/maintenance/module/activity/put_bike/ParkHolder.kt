/*
 * Renders one parking point in a RecyclerView row: its name, address, up to four fence time
 * windows and a price, written into one of two text views. Which view is shown depends on the
 * companion's selectedPark, a single value shared by every holder. A caller that changes it
 * through select must then refresh the adapter so existing rows redraw. formatTime turns each
 * window's start and end strings into clock text, and bindData joins them into one label.
 */
package com.telvivik.maintenance.module.activity.put_bike

import android.view.View
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.bean.response.ParkPointBean
import com.telvivik.maintenance.databinding.HolderParkItemBinding
import java.util.Date

class ParkHolder : MvvmHolder<ParkPointBean, HolderParkItemBinding> {

    constructor(binding: HolderParkItemBinding) : super(binding)
    constructor(itemView: View) : super(itemView)

    /**
     * Reads the string as epoch milliseconds and prints the local-time hour, minute and second
     * with no zero padding; with the default zone at UTC, "3661000" gives "1:1:1". A non-numeric
     * string makes toInt throw NumberFormatException.
     */
    fun formatTime(time:String):String{
        val date2=Date(time.toInt().toLong())
        return "${date2.hours}:${date2.minutes}:${date2.seconds}"
    }

    override fun bindData(park: ParkPointBean) {
        val start = formatTime(park.fenceStartTime)
        val end = formatTime(park.fenceEndTime)
        // The first window is always formatted. Windows two to four below are appended only when
        // both their start and end are non-empty, so a window with only one end set is left out.
        var time="开始时间：${start}\n结束时间：${end} \n"
        val startTime2=park.fenceStartTime2
        if (!startTime2.isNullOrEmpty()){
            val endTime2=park.fenceEndTime2
            if (!endTime2.isNullOrEmpty()) {
                val sTime = formatTime(park.fenceStartTime2)
                val eTime = formatTime(park.fenceEndTime2)
                time += "开始时间：${sTime}\n结束时间：${eTime} \n"
            }
        }
        val startTime3=park.fenceStartTime3
        if (!startTime3.isNullOrEmpty()){
            val endTime3=park.fenceEndTime3
            if (!endTime3.isNullOrEmpty()) {
                val sTime = formatTime(park.fenceStartTime3)
                val eTime = formatTime(park.fenceEndTime3)
                time += "开始时间：${sTime}\n结束时间：${eTime} \n"
            }
        }
        val startTime4=park.fenceStartTime4
        if (!startTime4.isNullOrEmpty()){
            val endTime4=park.fenceEndTime4
            if (!endTime4.isNullOrEmpty()) {
                val sTime = formatTime(park.fenceStartTime4)
                val eTime = formatTime(park.fenceEndTime4)
                time += "开始时间：${sTime}\n结束时间：${eTime} \n"
            }
        }
        val selected = selectedPark
        // Only the row whose id matches the shared selection uses tvSelectPark2. With no
        // selection, or with any other id, tvSelectPark is shown instead. The other view is set
        // gone so only one text is visible, and a null spotCarsPrice prints as 0.
        when {
            selected == null -> {
                ViewExtFunKt.makeGone(mBinding.tvSelectPark2)
                ViewExtFunKt.makeVisible(mBinding.tvSelectPark)
                mBinding.tvSelectPark.text = "名称：${park.name}\n地址：${park.locationAddress}\n${time}价格：\u00A5${park.spotCarsPrice ?: 0}"
            }
            selected.id == park.id -> {
                ViewExtFunKt.makeGone(mBinding.tvSelectPark)
                ViewExtFunKt.makeVisible(mBinding.tvSelectPark2)
                mBinding.tvSelectPark2.text = "名称：${park.name}\n地址：${park.locationAddress}\n${time}价格：\u00A5${park.spotCarsPrice ?: 0}"
            }
            else -> {
                ViewExtFunKt.makeGone(mBinding.tvSelectPark2)
                ViewExtFunKt.makeVisible(mBinding.tvSelectPark)
                mBinding.tvSelectPark.text = "名称：${park.name}\n地址：${park.locationAddress}\n${time}价格：\u00A5${park.spotCarsPrice ?: 0}"
            }
        }
    }

    companion object {
        // Park highlighted in the list, shared by all holders
        private var selectedPark: ParkPointBean? = null

        fun createAdapter() = mvvmRcvAdapter(ParkHolder::class.java)

        fun select(park: ParkPointBean?) {
            selectedPark = park
        }
    }
}
