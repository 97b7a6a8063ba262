/*
 * Drives the home tab of the main screen. It observes location, personal info, top-bar figures and
 * weather from MainViewModel and redraws the header views, and it routes taps on its shortcut
 * views to other screens. Personal info sets userStatus, which onHomeTopBar reads when it builds
 * the leave cell, and a status of "2" raises the disabled-account dialog. Placeholder figures are
 * drawn once the page is ready, before any data arrives.
 */
package com.telvivik.maintenance.module.fragment.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.AppUtils
import app.livedata.LiveDataObserverKt.findAppCompatActivity
import app.livedata.ResourceExtensionsKt.getData
import app.livedata.ResourceExtensionsKt.postSuccess
import app.livedata.LiveDataObserverKt.wrapSuccessObserver
import app.login.LoginConfig
import app.ui.util.SpanBean
import app.ui.util.ResourceKt.getResColor
import app.ui.util.ResourceKt.getResString
import com.bumptech.glide.Glide
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.mvvm.utils.activity.ViewExtFunKt.setTextFrom
import com.calvitec.mvvm.utils.activity.ViewExtFunKt.setTextFromSpanBean
import app.map.MapController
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
     * Last status from personal info, empty until the first emission, so the leave cell shows
     * income until a status of "3" has been seen.
     */
    private var userStatus: String = ""
    private fun onPersonalInfo(bean: PersonalInfoBean) {
        // A null path and a blank path both clear the avatar with no placeholder; only a non-blank
        // path loads, showing the portrait drawable while it fetches.
        bean.headImgPath.let {
            when (it) {
                null -> {
                    Glide.with(binding.ivHead).clear(binding.ivHead)
                }
                else -> {
                    if (it.isBlank()) {
                        Glide.with(binding.ivHead).clear(binding.ivHead)
                    } else {
                        Glide.with(binding.ivHead)
                            .asDrawable()
                            .load(it)
                            .placeholder(R.drawable.portrait)
                            .into(binding.ivHead)
                    }
                }
            }
        }

        // Stored before the dialog check, but the top bar is not redrawn here, so the leave cell
        // picks up a new status only at the next onHomeTopBar call.
        userStatus = bean.status

        if (bean.status == "2") { // 账号已被禁用
            // Shown again on every emission whose status is "2"; the configurer makes it
            // non-cancelable with exit as its only action.
            SimpleTextMessageDialog.show(findAppCompatActivity(this), DisabledAccountDialogConfigurer)
        }
    }


    private fun onMyLocation(point: MapController.MapPoint) {
        // Without a resolved address the label keeps whatever it last showed.
        val address = point.address ?: return
        address.run {
            // Uses the narrowest non-null part: with district null and city set, the city is
            // shown; the default string appears only if all four are null.
            setTextFrom(binding.tvAddress,
                district
                    ?: city
                    ?: province
                    ?: country ?: getResString(this@HomeFragment, R.string.default_location)
            )
        }
    }

    // The page-bar flag: a tab of the main screen, so it has no bar of its own
    override fun isEmptyEnabled() = false

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)

    }

    override fun onPageReady() {
        super.onPageReady()
        // Draws the top bar with a null bean, so the order count reads 0 and the cells have text
        // before homeTopBarState delivers.
        onHomeTopBar(null)
        // Runs in the fragment's lifecycle scope, so the settings request is cancelled if that
        // lifecycle ends first.
        lifecycleScope.launch {
            LoginConfig.getAppSetting()
        }
    }

    /**
     * Each view here has a matching branch in onSingleClick; a new entry needs its own branch
     * there, or a tap does nothing beyond the super call.
     */
    override fun getChildViews(): List<View> = listOf(
        binding.tvMaintain,
        binding.tvPutBike,
        binding.tvCheckBike,
        binding.tvDispatch,
        binding.tvOrderList,
        binding.tvAddBike,
        binding.etSearch,
        binding.ivHead,
        binding.tvWaitOrders,
        binding.tvWaitDeal,
        binding.tvAskForLeave,
        binding.ivMessage,
        binding.tvAddress
    )


    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        when (view) {

            binding.tvMaintain -> OrderListActivity.launchMaintain(findAppCompatActivity(this))
            binding.tvCheckBike -> CheckBikeActivity.start(findAppCompatActivity(this))
            binding.tvPutBike -> PutBikeActivity.start(findAppCompatActivity(this))

            // Only this branch passes the fragment itself rather than its activity.
            binding.tvDispatch -> SchedulingFragment.start(this)
            binding.tvOrderList -> OrderListActivity.launchOrderList(findAppCompatActivity(this))
            binding.tvAddBike -> RankListFragment.start(findAppCompatActivity(this))

            binding.etSearch ->TopBikeActivity.launch(findAppCompatActivity(this))

            // The avatar opens no screen directly; it posts 1 as a success value to the view
            // model's integerState for its observers to act on.
            binding.ivHead -> postSuccess(mainViewModel.integerState, 1, null, null)

            binding.tvWaitOrders -> OrderListActivity.launchWaitDeal(findAppCompatActivity(this))
            binding.tvWaitDeal -> OrderListActivity.launchWaitSettlement(findAppCompatActivity(this))
            // Today's income is read from the latest myTopBarState data and is null if none has
            // arrived.
            binding.tvAskForLeave -> Attendance.start(findAppCompatActivity(this), getData(mainViewModel.myTopBarState)?.todayIncome)

            binding.ivMessage -> PushMessageFragment.start(findAppCompatActivity(this))

            // Same target as the search box, but with the extra false argument.
            binding.tvAddress-> TopBikeActivity.launch(findAppCompatActivity(this), false)
        }
    }


    private fun onHomeTopBar(bean: HomeTopBarBean?) {
        // Example: pendingWorkOrderNum 5 yields "5" in colorText at size 15, then the wait_deal
        // label on a new line; a null bean or null count gives "0".
        setTextFromSpanBean(binding.tvWaitOrders,
            mutableListOf(
                SpanBean("${bean?.pendingWorkOrderNum ?: 0}", getResColor(this, R.color.colorText), 15, null, null, null, null, null, null, null, null),
                SpanBean("\n${getResString(this, R.string.wait_deal)}", null, null, null, null, null, null, null, null, null, null)
            )
        )
        setTextFromSpanBean(binding.tvWaitDeal,
            mutableListOf(
                SpanBean("￥${AppUtils.formatDoubleDefault(bean?.amountToBeSettled, null, 1, null)}", getResColor(this, R.color.colorText), 12, null, null, null, null, null, null, null, null),
                SpanBean("\n${getResString(this, R.string.wait_settlement)}", null, null, null, null, null, null, null, null, null, null)
            )
        )

        // With userStatus "3" the first line shows 请假 instead of this month's income; the 考勤打卡
        // label below it is fixed.
        setTextFromSpanBean(binding.tvAskForLeave,
            mutableListOf(
                SpanBean(
                    if (userStatus == "3") {
                        "请假"
                    } else {
                        "￥${AppUtils.formatDoubleDefault(bean?.thisMonthIncome, null, 1, null)}"
                    }, getResColor(this, R.color.colorText), 12, null, null, null, null, null, null, null, null
                ),
                SpanBean("\n考勤打卡", null, null, null, null, null, null, null, null, null, null)
            )
        )
    }

    /**
     * Location and weather come from state on MainViewModel's companion rather than the instance;
     * each callback runs only for success values.
     */
    override fun collectBindings() = listOf(
        wrapSuccessObserver(MainViewModel.pointState, ::onMyLocation),
        wrapSuccessObserver(mainViewModel.getPersonalInfo(), ::onPersonalInfo),
        wrapSuccessObserver(mainViewModel.homeTopBarState, ::onHomeTopBar),
        wrapSuccessObserver(MainViewModel.stringState, ::onGotWeather)
    )

    private fun onGotWeather(weather: String?) {
        setTextFrom(binding.tvWeather, weather)
    }
}
