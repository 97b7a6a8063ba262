/*
 * Shows the attendance screen, where a repairer picks an electronic fence and clocks in or out at
 * the current location. start packs today's income into a Bundle and opens the fragment inside
 * FragmentContainerActivity. When the page is created, it clears the fence selection shared
 * through ClockHolder and asks the view model for the fence list. When the list arrives, the
 * adapter is refreshed, and if the user has not chosen a fence, the fence that contains the
 * current position is selected automatically. Tapping a row opens a picker whose result goes to
 * setSelect. Submitting requires a selection and sends the current BD09 coordinates.
 */
package com.telvivik.maintenance.module.fragment.my

import android.os.Bundle
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.SpatialRelationUtil
import app.delegate.ViewModelDelegate
import app.livedata.ObserverWrapper
import app.livedata.LiveDataObserverKt.findAppCompatActivity
import app.livedata.LiveDataObserverKt.wrapSuccessObserver
import app.mvvm.MvvmConfig
import app.ui.util.UiKt
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.adapter.refreshList
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.request.ColockInBean
import com.telvivik.maintenance.bean.response.ParkPointBean
import com.telvivik.maintenance.databinding.FragmentAttendanceBinding
import com.telvivik.maintenance.module.activity.main.MainViewModel
import com.telvivik.maintenance.module.fragment.calendar.CalendarFragment
import com.telvivik.maintenance.module.fragment.my_incoming.MyIncomingFragment

/**
 *     desc   : 考勤打卡
 */
class Attendance : BaseTitleFragment<FragmentAttendanceBinding>() {
    companion object {
        /**
         * 启动器
         */
        fun start(appcompateActivity: AppCompatActivity?,money:Double?) {
            // With no activity there is nothing to start from, so the call does nothing.
            if (appcompateActivity == null) return
            val bundle = Bundle().apply {
                // A null money value leaves the key out, and the page then shows 0.
                money?.let {
                    putDouble("todayIncome",it)
                }
            }
            val intent =
                Intent(appcompateActivity, FragmentContainerActivity::class.java)//创建Intent对象，指定要启动的 FragmentContainerActivity 类
            intent.putExtra(
                "KEY_FRAGMENT_CLASS_NAME",
                Attendance::class.java//跳转页面
            ) // 传递要启动的 Fragment 的类
            intent.putExtra("KEY_FRAGMENT_BUNDLE", bundle)//数据bundle
            ContextCompat.startActivity(appcompateActivity, intent, null)


        }
    }

    /**
     * This is the chosen fence, changed only through setSelect. While it is null, submitting is
     * refused and the automatic selection in collectBindings is still allowed to run.
     */
    private var selectedPark:ParkPointBean?=null

    private val parkAdapter=ClockHolder.createAdapter() //打卡点 适配器

    private val attendanceViewModel by ViewModelDelegate(AttendanceViewModel::class.java, null, null)   //考勤VM
    /**
     * 页面标题
     */
    override fun getTitle2(): CharSequence {
        return "考勤打卡"
    }


    /**
     * These are the views whose clicks arrive in onSingleClick.
     */
    override fun getChildViews(): List<View?>? {
        //单击事件添加
        return listOf(getBinding().tvMoney,getBinding().btnAskLeave)
    }

    override fun onSingleClick(view: View){
        super.onSingleClick(view)
        when (view) {
            getBinding().tvMoney ->{ //收入展示
                MyIncomingFragment.startWithTag(findAppCompatActivity(this),9999)
            }
            getBinding().btnAskLeave ->{ //请假
                CalendarFragment.start(findAppCompatActivity(this))
            }
        }
    }

    override fun onPageCreated(savedInstanceState: Bundle?){
        super.onPageCreated(savedInstanceState)
        getBinding().rvParks.adapter = parkAdapter
        parkAdapter .setOnHolderClickListener(){
            holder, clickView ->
            ClockParkPointFragment.Companion().launchForResult(this, ::setSelect)
        }
        // The selection lives in ClockHolder rather than in this fragment, so it is reset here and
        // again in onPageReady.
        ClockHolder.setSelectedPark( null)              //电子围栏集合 清除选中状态
        // The result comes back through clockList, which collectBindings observes.
        attendanceViewModel.findClock()                 //电子围栏
        getBinding().clockSubmit.setOnClickListener(){
            //点击打卡事件
            submitClock(it)
        }
    }

    /**
     * 查找当前位置所在的电子围栏
     */
    private fun findContainingPark(parks: List<ParkPointBean>):ParkPointBean?{
        var containingPark: ParkPointBean? = null
        // The constructor takes latitude first and longitude second.
        val mLocation = com.baidu.mapapi.model.LatLng(
            MainViewModel.getLatitude(),
            MainViewModel.getLongitude()
        )
        parks.forEach {
            try {
                // Each fence point stores longitude in x and latitude in y. If converting any
                // point fails, that fence is skipped and the others are still checked.
                val points= it.points.map { point ->
                    LatLng(point.y.toDouble(), point.x.toDouble())
                }
                if (SpatialRelationUtil.isPolygonContainsPoint(points, mLocation)) {
                    containingPark = it
                    return@forEach
                }
            }catch (e:Throwable){
                if (MvvmConfig.loggingEnabled) {
                    e.printStackTrace()
                }
            }
        }
        // The result is null when no fence contains the position or every fence failed to convert.
        return containingPark
    }


    /**
     * 提交上下班打卡
     */
    private fun submitClock(view: View?){
        // If no fence is chosen, nothing is sent.
        if(selectedPark == null){
            UiKt.showToastNow("请选择一个电子围栏", null, 0)
            return
        }

        val clockBean = ColockInBean().apply {
            // The coordinates use the same x = longitude, y = latitude convention as the fence
            // points.
            pointType = "BD09"
            x = MainViewModel.getLongitude()
            y = MainViewModel.getLatitude()
            Log.e("abc","pointType=${pointType}---x=${x}---y=${y}")
        }
        attendanceViewModel.colockSubmit(clockBean)
    }

    override fun onPageReady() {
        super.onPageReady()
        ClockHolder.setSelectedPark(null)//清除选中状态
        // Bundle.getDouble returns 0.0 when the key is missing, so the ?: 0 fallback only applies
        // when the fragment has no arguments.
        getBinding().tvMoney.text="今日收入：¥${arguments?.getDouble("todayIncome") ?: 0}"

        // This reads the value already held in the personal-info LiveData. If it is not loaded,
        // the text shows 0.
        val clockRewards=app.livedata.ResourceExtensionsKt.getData(attendanceViewModel.getPersonalInfo())?.clockRewards
        getBinding().tvClock.text="打卡点价格：¥${clockRewards ?: 0}"


    }


    /**
     * A null result leaves the earlier selection in place.
     */
    private fun setSelect(selectedPark: ParkPointBean?) {
        if (selectedPark == null) return
        this.selectedPark = selectedPark
        ClockHolder.setSelectedPark(this.selectedPark)
        // A full rebind lets every row show the selection now stored in ClockHolder.
        parkAdapter.notifyDataSetChanged()
    }

    override fun collectBindings(): List<ObserverWrapper> {
        return listOf(
            wrapSuccessObserver(attendanceViewModel.clockList) {
                parkAdapter.refreshList(it)
                // The automatic selection only runs while nothing is chosen, so a refreshed list
                // never overrides a fence the user picked.
                if(selectedPark == null){
                    setSelect(findContainingPark(it))
                }
            }
        )
    }
}
