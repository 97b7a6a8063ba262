package com.telvivik.maintenance.module.fragment.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.formatAmount
import app.livedata.findAppCompatActivity
import app.livedata.getData
import app.livedata.postRefresh
import app.livedata.wrapSuccessObserver
import app.login.LoginConfig
import app.ui.util.SpanBean
import app.ui.util.getResColor
import app.ui.util.getResString
import com.bumptech.glide.Glide
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.mvvm.utils.activity.setTextFrom
import com.calvitec.mvvm.utils.activity.setTextFromSpanBean
import com.lorreria.maplibrary.map.IMap
import com.telvivik.maintenance.bean.response.HomeTopBarBean
import com.telvivik.maintenance.bean.response.PersonalInfoBean
import com.telvivik.maintenance.databinding.FragmentHomeBinding
import com.telvivik.maintenance.module.activity.check_bike.CheckBikeActivity
import com.telvivik.maintenance.module.activity.main.BaseMainFragment
import com.telvivik.maintenance.module.activity.main.MainViewModel
import com.telvivik.maintenance.module.activity.order_list.OrderListActivity
import com.telvivik.maintenance.module.activity.put_bike.PutBikeActivity
import com.telvivik.maintenance.module.activity.top_bike.TopBikeActivity
import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog
import com.telvivik.maintenance.module.fragment.my.Attendance
import com.telvivik.maintenance.module.fragment.push_message.PushMessageFragment
import com.telvivik.maintenance.module.fragment.rank_list.RankListFragment
import com.telvivik.maintenance.module.fragment.scheduling.SchedulingFragment
import kotlinx.coroutines.launch

class HomeFragment : BaseMainFragment<FragmentHomeBinding>() {

    /**
     * Read only when onHomeTopBar runs; onPersonalInfo does not redraw tvAskForLeave, so a new
     * status shows at the next top-bar update.
     */
    private var userStatus: String = ""
    private fun onPersonalInfo(bean: PersonalInfoBean) {
        bean.headImgPath.let {
            when (it) {
                null -> {
                    // A null or blank path both clear the view, which cancels any pending load and
                    // drops the previous user's image.
                    Glide.with(mBinding.ivHead).clear(mBinding.ivHead)
                }
                else -> {
                    if (it.isBlank()) {
                        Glide.with(mBinding.ivHead).clear(mBinding.ivHead)
                    } else {
                        Glide.with(mBinding.ivHead)
                            .asDrawable()
                            .load(it)
                            .placeholder(R.drawable.portrait)
                            .into(mBinding.ivHead)
                    }
                }
            }
        }

        userStatus = bean.status

        // Status "2" means a disabled account. The dialog it opens can only end by exiting the
        // app.
        if (bean.status == "2") { // 账号已被禁用
            SimpleTextMessageDialog.show(findAppCompatActivity(), DisabledAccountDialogConfigurer)
        }
    }


    private fun onMyLocation(point: IMap.MapPoint) {
        // Without an address, the previous text stays.
        val address = point.address ?: return
        address.run {
            // Uses the most specific level available: district, then city, then province, then
            // country, then the default string.
            mBinding.tvAddress.setTextFrom(
                district
                    ?: city
                    ?: province
                    ?: country ?: getResString(R.string.default_location)
            )
        }
    }

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)

    }

    override fun initData() {
        super.initData()
        // Draws the counters before any data arrives, with 0 pending orders and amounts formatted
        // from null.
        onHomeTopBar(null)
        // Tied to the view's lifecycle scope, so it is cancelled if the fragment is destroyed
        // mid-fetch.
        lifecycleScope.launch {
            LoginConfig.getAppSetting()
        }
    }

    /**
     * Keep this list in step with the branches of onSingleClick.
     */
    override fun getChildViews(): List<View> = listOf(
        mBinding.tvMaintain,
        mBinding.tvPutBike,
        mBinding.tvCheckBike,
        mBinding.tvDispatch,
        mBinding.tvOrderList,
        mBinding.tvAddBike,
        mBinding.etSearch,
        mBinding.ivHead,
        mBinding.tvWaitOrders,
        mBinding.tvWaitDeal,
        mBinding.tvAskForLeave,
        mBinding.ivMessage,
        mBinding.tvAddress
    )


    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        when (view) {

            mBinding.tvMaintain -> OrderListActivity.startMaintenanceList(findAppCompatActivity())
            mBinding.tvCheckBike -> CheckBikeActivity.start(findAppCompatActivity())
            mBinding.tvPutBike -> PutBikeActivity.start(findAppCompatActivity())

            mBinding.tvDispatch -> SchedulingFragment.start(this)
            mBinding.tvOrderList -> OrderListActivity.startOrderList(findAppCompatActivity())
            mBinding.tvAddBike -> RankListFragment.start(findAppCompatActivity())

            mBinding.etSearch ->TopBikeActivity.launch(findAppCompatActivity())

            mBinding.ivHead -> mainViewModel.integerState.postRefresh(1)

            mBinding.tvWaitOrders -> OrderListActivity.startWaitOrders(findAppCompatActivity())
            mBinding.tvWaitDeal -> OrderListActivity.startWaitDeal(findAppCompatActivity())
            // Today's income may be null if myTopBarState has not been loaded yet.
            mBinding.tvAskForLeave -> Attendance.start(findAppCompatActivity(), mainViewModel.myTopBarState.getData()?.todayIncome)

            mBinding.ivMessage -> PushMessageFragment.start(findAppCompatActivity())

            // Opens the same screen as the search box, but with the flag false.
            mBinding.tvAddress-> TopBikeActivity.launch(findAppCompatActivity(), false)
        }
    }


    private fun onHomeTopBar(bean: HomeTopBarBean?) {
        mBinding.tvWaitOrders.setTextFromSpanBean(
            mutableListOf(
                SpanBean(text = "${bean?.pendingWorkOrderNum ?: 0}", textColor = getResColor(R.color.colorText), textSize = 15),
                SpanBean(text = "\n${getResString(R.string.wait_deal)}")
            )
        )
        mBinding.tvWaitDeal.setTextFromSpanBean(
            mutableListOf(
                SpanBean(text = "￥${bean?.amountToBeSettled.formatAmount()}", textColor = getResColor(R.color.colorText), textSize = 12),
                SpanBean(text = "\n${getResString(R.string.wait_settlement)}")
            )
        )

        mBinding.tvAskForLeave.setTextFromSpanBean(
            mutableListOf(
                SpanBean(
                    text = if (userStatus == "3") {
                        "请假"
                    } else {
                        "￥${bean?.thisMonthIncome.formatAmount()}"
                    }, textColor = getResColor(R.color.colorText), textSize = 12
                ),
                SpanBean(text = "\n考勤打卡")
            )
        )
    }

    /**
     * pointState and stringState come from the MainViewModel companion, while personalInfo and
     * homeTopBarState come from this instance.
     */
    override fun collectBindings() = listOf(
        MainViewModel.pointState.wrapSuccessObserver(::onMyLocation),
        mainViewModel.personalInfo.wrapSuccessObserver(::onPersonalInfo),
        mainViewModel.homeTopBarState.wrapSuccessObserver(::onHomeTopBar),
        MainViewModel.stringState.wrapSuccessObserver(::onGotWeather)
    )

    private fun onGotWeather(weather: String?) {
        mBinding.tvWeather.setTextFrom(weather)
    }
}
