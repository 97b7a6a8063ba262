/*
 * Shows a bottom panel with one bike's details over the activity content, and lets the user ring
 * the bike, open its lock, start or stop it, or navigate to it. The companion's show adds the
 * panel under a fixed tag and replaces any earlier one; its arguments feed the lazy sysCode,
 * nearBikeBean and type fields. Once the page is ready, fetchBikeInfo asks BikeDetailViewModel for
 * the bike, and onBikeInfoChanged switches the panel between loading, filled and retry states. On
 * success, bindBikeInfo posts a marker for the bike into HomeMapViewModel.batteryLiveData, and
 * dismiss empties that value again when the panel closes. The companion flag isActive is shared by
 * every instance: show sets it, dismiss clears it, and closeIfNoData reads it.
 */
package com.telvivik.maintenance.module.fragment.bike_detail

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.common.AppUtils
import app.delegate.ViewModelDelegate
import app.livedata.Resource
import app.livedata.LiveDataObserverKt.findAppCompatActivity
import app.livedata.ResourceExtensionsKt.getData
import app.livedata.ResourceExtensionsKt.postSuccess
import app.livedata.LiveDataObserverKt.wrapObserver
import app.map.MapController
import app.navigation.MapAppUtils
import app.ui.fragment.FragmentExtKt
import app.ui.util.SpanBean
import app.ui.util.ResourceKt.getResColor
import app.ui.util.UiKt
import com.thinker.radishsaas_android_maintance.zzx.R
import com.lorreria.maplibrary.map.BaseMap
import com.calvitec.base.library.BaseBindingFragment
import com.calvitec.base.library.SwitchView
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.bean.response.NearBikeBean
import com.telvivik.maintenance.databinding.FragmentBikeDetailBinding
import com.telvivik.maintenance.module.activity.main.MainViewModel
import com.telvivik.maintenance.module.dialog.simple_list.SimpleListDialog
import com.telvivik.maintenance.module.fragment.home_map.HomeMapFragment
import com.telvivik.maintenance.module.fragment.home_map.HomeMapViewModel

class BikeDetailFragment : BaseBindingFragment<FragmentBikeDetailBinding>() {
    private val bikeDetailViewModel by ViewModelDelegate(BikeDetailViewModel::class.java, null, null)

    /**
     * Unlike bikeDetailViewModel, this one is given a lambda that returns the hosting activity.
     * Both bindBikeInfo and dismiss write its batteryLiveData.
     */
    private val homeMapViewModel by ViewModelDelegate(
        HomeMapViewModel::class.java,
        null,
        { findAppCompatActivity(this) }
    )

    /**
     * The !! calls below need this argument to be present. show always writes it from a non-null
     * parameter.
     */
    private val sysCode: String? by lazy { arguments?.getString("sysCode") }
    private val nearBikeBean: NearBikeBean? by lazy { arguments?.getSerializable("nearBikeBean") as? NearBikeBean }
    /**
     * Bundle.getInt returns 0 when the key is missing, so this is null only when there are no
     * arguments at all. show writes 0 unless a type is passed.
     */
    private val type: Int? by lazy { arguments?.getInt("type") }

    // The page-bar flag: a panel over the page that shows it, so it has no bar of its own
    override fun isEmptyEnabled() = false

    /**
     * Back presses go through the close-button branch, so they get the same cleanup as tapping the
     * close icon.
     */
    override fun createBackCallback(): OnBackPressedCallback {
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSingleClick(binding.ivClose)
            }
        }
    }

    /**
     * The bike is fetched once the page is ready, and again from the retry action in the error
     * state.
     */
    override fun onPageReady() {
        super.onPageReady()
        fetchBikeInfo()
    }

    /**
     * The first observer drives the panel's content. The second watches the shared marker value,
     * so the panel can close itself when that value is emptied.
     */
    override fun collectBindings() = mutableListOf(
        wrapObserver(bikeDetailViewModel.bikeInfoLiveData, ::onBikeInfoChanged),
        wrapObserver(homeMapViewModel.batteryLiveData, ::closeIfNoData)
    )

    /**
     * Each view listed here has its own branch in onSingleClick.
     */
    override fun getChildViews(): MutableList<View> = mutableListOf(
        binding.tvBell,
        binding.tvOpenLock,
        binding.tvOpenBike,
        binding.tvCloseBike,
        binding.btDaohang,
        binding.ivClose,
    )

    /**
     * The bell, lock and start/stop branches pass sysCode to the view model and do nothing else
     * here; their results are not observed in this class.
     */
    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        if (view == binding.tvBell) {
            bikeDetailViewModel.startBell(sysCode!!)
        } else if (view == binding.tvOpenLock) {
            bikeDetailViewModel.openLock(sysCode!!)
        } else if (view == binding.tvOpenBike) {
            bikeDetailViewModel.openBike(sysCode!!)
        } else if (view == binding.tvCloseBike) {
            bikeDetailViewModel.closeBike(sysCode!!)
        } else if (view == binding.btDaohang) {
            openNavigation()
        } else if (view == binding.ivClose) {
            dismiss(findAppCompatActivity(this), this, homeMapViewModel)
        }
    }

    fun fetchBikeInfo() {
        Log.d("MyLog", "getBikeInfo:" + sysCode!!)
        bikeDetailViewModel.getBikeInfo(sysCode!!)
    }

    fun openNavigation() {
        // The bike's point is read from the last posted value. Its y is passed as latitude and its
        // x as longitude: a point with x = 120.1 and y = 30.2 reaches navigate as lat 30.2, lng
        // 120.1. With no bike info, both are null.
        val bikeInfo = getData(bikeDetailViewModel.bikeInfoLiveData)
        val activity = findAppCompatActivity(this)
        navigate(
            activity,
            bikeInfo?.point?.y,
            bikeInfo?.point?.x,
            bikeInfo?.locationDetails
        )
    }

    private fun onBikeInfoChanged(value: Resource<NearBikeBean>?) {
        Log.d("MyLog", "onBikeInfo:" + value?.status)
        // Status 2 reveals the navigation button and fills the panel from value.data, which must
        // not be null. Status 1 hides that button (keeping its space) and shows the switch view's
        // loading state. Status 3 shows the message and the bike code, with a retry action. Any
        // other status, or a null value, changes nothing.
        when (value?.status) {
            2 -> {
                ViewExtFunKt.makeVisible(binding.btDaohang)
                ViewExtFunKt.makeGone(binding.switchView)
                binding.switchView.showLoading(null)
                bindBikeInfo(value.data!!)
            }

            1 -> {
                ViewExtFunKt.makeInvisible(binding.btDaohang)
                ViewExtFunKt.makeVisible(binding.switchView)
                binding.switchView.showLoading(null)
            }


            3 -> {
                binding.switchView.showOther(
                    SwitchView.EmptyInfo(
                        "${value.message}\n查询编码:${sysCode}",
                        null,
                        "点击重试"
                    ) {
                        fetchBikeInfo()
                    }
                )
            }
        }
    }

    /**
     * The marker value can be emptied by dismiss on any instance, since isActive is shared across
     * instances. When it is emptied while the flag is false, this panel closes itself through the
     * same path as the close icon.
     */
    private fun closeIfNoData(it: Resource<MapController.MapPoint>?) {
        //没有数据且弹窗已被标记关闭时,关闭弹窗
        if (it?.data == null && !isActive) {
            onSingleClick(binding.ivClose)
        }
    }

    private fun bindBikeInfo(value: NearBikeBean) {
        // The marker built from the bike's point is what the second observer in collectBindings
        // watches, and what dismiss later clears.
        postSuccess(homeMapViewModel.batteryLiveData,
            HomeMapFragment.Companion().createMarker(value.point, value), null, null
        )
        ViewExtFunKt.setTextFrom(binding.tvSysCode, "NO." + value.sysCode)
        ViewExtFunKt.setTextFrom(binding.tvAddress, value.locationDetails)
        ViewExtFunKt.setTextFromSpanBean(binding.tvBatteryInfo,
                listOf(
                    span("剩余电量："),
                    span(
                        "${value.electricity}%",
                        getResColor(this, R.color.colorLightText)
                    ),
                )
            )
        // A timestamp is formatted as a time; a time already written out is shown as sent. A null
        // time shows "--".
        val updateTime: String =
            if (value.lastLocationTime == null) "--" else formatTime(value.lastLocationTime)
        ViewExtFunKt.setTextFromSpanBean(binding.tvUpdateInfo,
            listOf(
                span("位置更新："),
                span(
                    updateTime,
                    getResColor(this, R.color.colorLightText)
                )
            )
        )
        // The order text and button are shown only while the bike has an order in progress. Each
        // missing order field falls back to "--".
        if (value.doingOrderWork != null) {
            ViewExtFunKt.makeVisible(binding.tvOrderInfo)
            ViewExtFunKt.makeVisible(binding.btOrder)
            val typeName: String = value.doingOrderWork.typeName ?: "--"
            val orderCode: String = value.doingOrderWork.orderCode ?: "--"
            val createTime: String =
                if (value.doingOrderWork.createTime == null) "--" else formatTime(value.doingOrderWork.createTime)
            ViewExtFunKt.setTextFromSpanBean(binding.tvOrderInfo,
                listOf(
                    span("故障类型："),
                    span(
                        typeName,
                        getResColor(this, R.color.colorLightText)
                    ),
                    span("\n工单编号："),
                    span(
                        orderCode,
                        getResColor(this, R.color.colorLightText)
                    ),
                    span("\n发起时间："),
                    span(
                        createTime,
                        getResColor(this, R.color.colorLightText)
                    ),
                )
            )
            ViewExtFunKt.setOnSingleClick(binding.btOrder, null) {

            }
        } else {
            ViewExtFunKt.makeGone(binding.tvOrderInfo)
            ViewExtFunKt.makeGone(binding.btOrder)
        }

        //type为1时隐藏电量、位置更新和工单信息,并抬高底部边距
        if (type == 1) {
            ViewExtFunKt.makeGone(binding.tvBatteryInfo)
            ViewExtFunKt.makeGone(binding.tvUpdateInfo)
            ViewExtFunKt.makeGone(binding.tvOrderInfo)
            ViewExtFunKt.makeGone(binding.btOrder)
            // The margin setting replaces all four margins: left, top and right become 0 and the
            // bottom becomes 80dp converted to pixels. The params must be reassigned for the new
            // margin to take effect.
            val parent = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            parent.setMargins(0, 0, 0, ViewExtFunKt.dp2PxInt(this, 80))
            binding.root.layoutParams = parent
        }
    }

    /**
     * Builds a span with only text and an optional colour set. A null colour leaves the span in
     * the view's default colour.
     */
    private fun span(text: String, textColor: Int? = null) =
        SpanBean(text, textColor, null, null, null, null, null, null, null, null, null)

    /**
     * A string that parses as a Long goes through AppUtils.formatTimeDefault; any other string is
     * returned unchanged. For example, "12:30" is shown as "12:30".
     */
    private fun formatTime(time: String): String =
        time.toLongOrNull()?.let { AppUtils.formatTimeDefault(it, null, 2, null) } ?: time

    companion object {
        /**
         * Only show and dismiss can change this flag. It is static, so it describes the most
         * recent show or dismiss rather than any one fragment.
         */
        var isActive = true
            private set

        fun show(
            appCompatActivity: AppCompatActivity?,
            sysCode: String,
            bean: NearBikeBean?,
            type: Int = 0
        ): Fragment? {
            // The flag is set before the activity check, so it becomes true even when null is
            // returned.
            isActive = true
            appCompatActivity ?: return null
            val tag = "BikeDetailFragment"
            val oldFragment =
                appCompatActivity.supportFragmentManager.findFragmentByTag(tag) as? BikeDetailFragment
            val newFragment = FragmentExtKt.arguments(BikeDetailFragment(), null) {
                it.putString("sysCode", sysCode)
                it.putSerializable("nearBikeBean", bean)
                it.putInt("type", type)
            }
            // Any earlier panel under the same tag is removed in the same transaction that adds
            // the new one, so both changes commit together with the slide animations.
            appCompatActivity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.dialog_bottom_in, R.anim.dialog_bottom_out).apply {
                    oldFragment?.let {
                        Log.d("MyLog", "removeOld")
                        remove(it)
                    }
                }.add(android.R.id.content, newFragment, tag)
                .commit()
            return newFragment
        }

        fun dismiss(
            appCompatActivity: AppCompatActivity?,
            fg: Fragment?,
            homeMapViewModel: HomeMapViewModel
        ) {
            isActive = false
            appCompatActivity ?: return
            fg ?: return
            // Null is posted only when a marker is present. Observers of this value, including
            // closeIfNoData on every attached panel, then receive null.
            if (getData(homeMapViewModel.batteryLiveData) != null) {
                homeMapViewModel.batteryLiveData.postValue(null)
            }
            appCompatActivity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.dialog_bottom_in, R.anim.dialog_bottom_out)
                .remove(fg).commit()
        }

        fun navigate(
            appCompatActivity: AppCompatActivity?,
            lat: Double?,
            lng: Double?,
            details: String?
        ) {
            // The user's own location is required first, even when the bike's coordinates are
            // known, because the Baidu route starts from it.
            val location = getData(MainViewModel.pointState)
            if (location == null) {
                UiKt.toast("获取我的位置失败", 0, null)
                return
            }
            //跳转到导航
            if (lat != null && lng != null) {
                val end = MapController.MapPoint(lat, lng)
                val isInstallBiadu = MapAppUtils.isBaiduInstalled()
                val isInstallAli = MapAppUtils.isAliInstalled()
                // Each entry pairs a launch action with its label. mapList is mapped from this
                // same list, so the position picked in the dialog indexes the matching action.
                // With both apps installed the order is Amap, then Baidu, and position 1 opens the
                // Baidu route from location to end. The Amap entry uses only the bike's
                // coordinates and details.
                val list = mutableListOf<Pair<() -> Unit, String>>()
                if (isInstallAli) {
                    list.add(Pair({
                        MapAppUtils.openAmap(
                            appCompatActivity,
                            details,
                            MapAppUtils.buildAmapUri(lng, lat)
                        )
                    }, "高德地图"))
                }
                if (isInstallBiadu) {
                    list.add(Pair({
                        BaseMap.Companion().openTransitRoute(
                            appCompatActivity,
                            location,
                            end
                        )
                    }, "百度地图"))
                }
                val mapList = list.map { it.second }
                // When at least one app is installed but the activity is null, nothing is shown.
                if (!isInstallBiadu && !isInstallAli) {
                    UiKt.toast("暂时只支持打开百度地图或者高德地图来导航", 0, null)
                } else if (appCompatActivity != null) {
                    SimpleListDialog.simpleListTextDialog(appCompatActivity) {
                        setTitle("选择地图")
                        setItems(mapList.toMutableList())
                        setOnItemClickListener { position, s ->
                            list[position].first.invoke()
                        }
                    }
                }
                // Returning here keeps the missing-bike-location toast for the case where lat or
                // lng is null.
                return
            }
            UiKt.toast("没有车辆位置信息", 0, null)
        }
    }

}
