/*
 * Shows nearby bikes as markers on an embedded map and as a list below it, and passes the list's
 * actions to TopMapViewModel. Location fixes, map moves, the refresh button and a 30-second Timer
 * all call requestNearBike. Successful results on nearBikeLiveData go through onNearBikes, which
 * holds back redraws that arrive within 100 ms of each other, and then into showNearBikes, which
 * fills the adapter and draws the markers. stateLiveData switches the map into a single-marker
 * mode: previousMarker saves the map view on entry and the view is restored when a null point
 * arrives. Permission checks run once the map has loaded and again on each resume, and location
 * starts only after they pass.
 */
package com.telvivik.maintenance.module.fragment.top_map

import android.Manifest
import android.content.Intent
import android.graphics.Point
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.delegate.ViewModelDelegate
import app.livedata.ObserverWrapper
import app.livedata.LiveDataObserverKt.findAppCompatActivity
import app.livedata.ResourceExtensionsKt.getData
import app.livedata.ResourceExtensionsKt.isSuccess
import app.livedata.ResourceExtensionsKt.postSuccess
import app.livedata.LiveDataObserverKt.wrapObserver
import app.livedata.LiveDataObserverKt.wrapSuccessObserver
import app.map.MapOptions
import app.map.MapController.MapListener
import app.map.MapController.MapPoint
import app.mvvm.MvvmConfig
import app.mvvm.MvvmManager
import app.permission.callPermissions
import app.permission.checkPermission
import app.ui.base.BasePageContract
import app.ui.util.SpanBean
import app.ui.util.ResourceKt
import app.ui.util.UiKt
import com.baidu.mapapi.model.LatLng
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.mvvm.adapter.refreshList
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.lorreria.maplibrary.map.IMapFragment
import com.telvivik.maintenance.bean.response.NearBikeBean
import com.telvivik.maintenance.databinding.FragmentTopMapBinding
import com.telvivik.maintenance.module.activity.main.BaseMainFragment
import com.telvivik.maintenance.module.activity.main.MainViewModel
import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog
import com.telvivik.maintenance.module.fragment.bike_detail.BikeDetailFragment
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * 顶部地图区域
 */
class TopMapFragment : BaseMainFragment<FragmentTopMapBinding>(), MapListener, HolderTopOrder.OrderListener {

    private val topMapViewModel by ViewModelDelegate(TopMapViewModel::class.java, null) { findAppCompatActivity(this) }

    /**
     * 地图对象
     */
    private val mapFragment by lazy {
        // The !! throws if no child fragment with id fgMap exists, so the first access must come
        // after the layout has created it. initMap in onPageCreated is that first access.
        ViewExtFunKt.findFragmentById<IMapFragment>(childFragmentManager, R.id.fgMap)!!
    }
    /**
     * 周边单车列表
     */
    private val orderAdapter = HolderTopOrder.Bean.createAdapter()
    /**
     * 当前屏幕中心点
     */
    private var currentLatLng: LatLng? = null
    /**
     * 当前定位的纬度
     */
    private var latitude: Double = 0.0
    /**
     * 当前定位的经度
     */
    private var longitude: Double = 0.0
    /**
     * 地图是否加载完成
     */
    private var mapLoaded: Boolean = false
    /**
     * 30 秒定时请求数据
     */
    private var refreshTimerTask: RefreshTimerTask? = null
    /**
     * Created in onPageCreated and cancelled, together with its task, in onDestroy.
     */
    private var refreshTimer: Timer? = null
    /**
     * 是否已根据定位请求过周边单车
     */
    private var firstRequest = false
    /**
     * 最近一次定位回调的点
     */
    private var selectedMarker: MapPoint? = null
    /**
     * 显示单个 Marker 前保存的地图状态
     */
    private var previousMarker: Any? = null
    /**
     * 记录上一次获取面板列表的时间，防止地图移动多次获取列表
     */
    private var lastMillis: Long = 0L
    companion object {
        /**
         * MapPoint takes latitude first (see MapPoint(latitude, longitude) below), so y is used as
         * latitude and x as longitude. The bean goes into tag so onMarkerClick can get it back.
         * zIndex holds whatever getBatteryIconRes returns for the bike's electricity.
         */
        fun createMarker(pointBean: NearBikeBean.PointBean, bean: NearBikeBean): MapPoint {
            val mapPoint = MapPoint(pointBean.y, pointBean.x)
            mapPoint.tag = bean
            mapPoint.zIndex = TopMapViewModel.getBatteryIconRes(bean.electricity)
            return mapPoint
        }
    }

    // The page-bar flag: the map inside TopBikeActivity, so it has no bar of its own
    override fun isEmptyEnabled() = false

    override fun getChildViews(): List<View> = listOf(binding.ivRefresh)

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        // Registering this fragment as the list's OrderListener routes row actions to the on*
        // callbacks at the end of the class.
        binding.vLayout.adapter = orderAdapter
        HolderTopOrder.Bean.register(this)
        //开始定时任务 30s 刷新一次
        val task = RefreshTimerTask(this, activity)
        refreshTimerTask = task
        // Any earlier timer is cancelled before a new one starts, so a second onPageCreated does
        // not leave two timers running.
        refreshTimer?.cancel()
        refreshTimer = Timer()
        // First run is now, then every 30 000 ms.
        refreshTimer?.schedule(task, Date(), 30 * 1000L)
        initMap()
    }

    private fun initMap() {
        mapFragment.setMapStateProvider {
            MapOptions().apply {
                setEnabled(true)
            }
        }
        mapFragment.addListener(this)
    }

    /**
     * run() executes on the Timer's own thread. Only the map and list clearing is posted to the UI
     * thread, and that step is skipped when activity is null. Nothing happens until
     * onMapStatusChange has set currentLatLng.
     */
    class RefreshTimerTask(private val topMapViewFragment: TopMapFragment, private val activity: FragmentActivity?) : TimerTask() {

        override fun run() {
            if (topMapViewFragment.getCurrentLocation() != null) {
                val topViewModel = topMapViewFragment.topMapViewModel
                topViewModel.requestNearBike(
                    topMapViewFragment.getCurrentLocation()?.longitude!!,
                    topMapViewFragment.getCurrentLocation()?.latitude!!,
                    true
                )
                activity?.runOnUiThread {
                    topMapViewFragment.mapFragment.clearMap()
                    topMapViewFragment.orderAdapter.refreshList(null)
                }
            }
        }
    }

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        when (view) {
            binding.ivRefresh -> {
                // Uses the last location fix, not the screen centre, and calls without the third
                // argument. It then recentres the map on that fix at zoom 16.5.
                topMapViewModel.requestNearBike(longitude, latitude)
                val mapPoint = MapPoint(latitude, longitude)
                mapFragment.showMapPoint(mapPoint, 16.5f)
            }

            else -> {}
        }
    }

    override fun onMapLoaded() {
        MapListener.DefaultImpls.onMapLoaded(this)
        // mapLoaded is set before checkPermissions and onNearBikes because both stop early while
        // it is false. Results that arrived before the map was ready are replayed here.
        mapLoaded = true
        checkPermissions()
        if (isSuccess(topMapViewModel.nearBikeLiveData)) {
            onNearBikes(getData(topMapViewModel.nearBikeLiveData)!!)
        }
    }

    fun getCurrentLocation(): LatLng? {
        return currentLatLng
    }

    override fun onMapStatusChange() {
        MapListener.DefaultImpls.onMapStatusChange(this)
        // Takes the pixel at the centre of the map view (a 1080×600 view gives (540, 300)) and
        // converts it to a coordinate. That coordinate is then the request centre for this call,
        // the timer and the command observer.
        val point = Point()
        point.x = binding.fgMap.width / 2
        point.y = binding.fgMap.height / 2
        currentLatLng = mapFragment.toLatLng(point)
        if (currentLatLng != null) {
            topMapViewModel.requestNearBike(
                currentLatLng!!.longitude,
                currentLatLng!!.latitude,
                true
            )
            // The map and list are emptied right away and refilled only when the new results
            // arrive.
            mapFragment.clearMap()
            orderAdapter.refreshList(null)
        }
    }

    override fun onLocationChanged(point: MapPoint) {
        MapListener.DefaultImpls.onLocationChanged(this, point)
        // The point is stored and shared through MainViewModel even when its coordinates are
        // rejected on the next lines.
        selectedMarker = point
        MainViewModel.setPoint(point)
        longitude = point.longitude
        latitude = point.latitude
        // A coordinate of zero or less is treated as no fix. Only the first valid fix triggers a
        // request and recentring; later fixes just update the fields the refresh button reads.
        if (longitude <= 0.0 || latitude <= 0.0) return
        if (!firstRequest) {
            firstRequest = true
            topMapViewModel.requestNearBike(longitude, latitude)
            val mapPoint = MapPoint(latitude, longitude)
            mapFragment.showMapPoint(mapPoint, 16.5f)
        }
    }

    override fun collectBindings(): List<ObserverWrapper> {
        return listOf(
            wrapObserver(topMapViewModel.commandLiveData) { r ->
                when (r?.status) {
                    // Status 1 shows a loading state, and 2 restores content and re-requests
                    // around the screen centre. Any other status, including null, restores
                    // content.
                    1 -> {
                        BasePageContract.Loader.showLoadingView(this, null)
                        UiKt.toast("正在抢单中...", 0, null)
                    }
                    2 -> {
                        BasePageContract.Loader.showContentView(this, null)
                        UiKt.toast("您已抢单成功", 0, null)
                        topMapViewModel.requestNearBike(currentLatLng!!.longitude, currentLatLng!!.latitude, true)
                    }
                    else -> BasePageContract.Loader.showContentView(this, null)
                }
            },
            wrapSuccessObserver(topMapViewModel.nearBikeLiveData) { r ->
                onNearBikes(r)
            },
            wrapObserver(topMapViewModel.stateLiveData) { r ->
                val point = r?.data
                if (point == null) {
                    // A null point leaves single-marker mode only if it was entered. The saved
                    // view is restored and the cached results are drawn again, because entering
                    // the mode cleared the map.
                    if (previousMarker != null) {
                        mapFragment.setMapEnabled(true)
                        mapFragment.setMapView(previousMarker)
                        previousMarker = null
                        val list = getData(topMapViewModel.nearBikeLiveData)
                        if (list != null) {
                            showNearBikes(list, false)
                        }
                    }
                } else {
                    // The view is saved only on the first selection, so later selections still
                    // return to the view the user had before.
                    if (previousMarker == null) {
                        previousMarker = mapFragment.getMapView()
                    }
                    mapFragment.setMapEnabled(false)
                    mapFragment.clearMap()
                    mapFragment.addMarker(point)
                }
            }
        )
    }

    override fun onMapClick(point: MapPoint) {
        MapListener.DefaultImpls.onMapClick(this, point)
    }

    override fun onMarkerClick(marker: MapPoint) {
        MapListener.DefaultImpls.onMarkerClick(this, marker)
        val tag = marker.tag
        // Only markers built by createMarker carry a NearBikeBean tag, so other markers do nothing
        // here.
        if (tag is NearBikeBean) {
            BikeDetailFragment.show(findAppCompatActivity(this), tag.sysCode, tag)
        }
    }

    private fun onNearBikes(list: List<NearBikeBean>) {
        // Results arriving within 100 ms of the last accepted one are deferred. For example, with
        // lastMillis = 1000, a result at 1050 is drawn 100 ms later and one at 1100 is drawn at once.
        if (System.currentTimeMillis() - lastMillis < 100) {
            // Removing before posting keeps at most one redraw pending. The redraw reads the
            // newest cached data, not the list that was deferred.
            binding.root.removeCallbacks(redrawLatest)
            binding.root.postDelayed(redrawLatest, 100)
            return
        }
        // lastMillis moves only when a result is drawn, not when one is deferred.
        lastMillis = System.currentTimeMillis()
        //绘制地图 Marker
        showNearBikes(list, false)
    }

    private val redrawLatest = Runnable {
        // Skipped once the fragment's view is gone.
        if (view != null) getData(topMapViewModel.nearBikeLiveData)?.let { onNearBikes(it) }
    }

    private fun showNearBikes(list: List<NearBikeBean>?, isCanZoom: Boolean) {
        // Before the map loads nothing is drawn; onMapLoaded replays the data later.
        if (!mapLoaded) return
        val holderBeans = list?.map { HolderTopOrder.Bean(it) }?.toList()
        orderAdapter.refreshList(holderBeans)
        // Bikes without a point still appear in the list but get no marker.
        val mapPoints = list?.mapNotNull { it.point?.let { point -> createMarker(point, it) } }
        // Cleared first, so an empty or null result leaves the map blank.
        mapFragment.clearMap()
        if (!mapPoints.isNullOrEmpty()) {
            mapFragment.setMapPoints(mapPoints, false, false, null, null, null, ViewExtFunKt.dpToPxInt(104), ViewExtFunKt.dpToPxInt(64))
        }
    }

    private fun enableMyLocation() {
        mapFragment.startLocation()
    }

    /**
     * A linked map keeps insertion order, so the dialog lists denied permissions in this order,
     * using the labels stored as values.
     */
    private val needPermissions = linkedMapOf(
            Manifest.permission.ACCESS_FINE_LOCATION to "网络定位权限",
            Manifest.permission.WRITE_EXTERNAL_STORAGE to "设备存储权限"
    )

    /**
     * Runs from onMapLoaded and from every onResume. A resume before the map has loaded does
     * nothing here, because onMapLoaded will call it again.
     */
    private fun checkPermissions() {
        if (!mapLoaded) return
        val keys = needPermissions.keys.toList()
        val activity = findAppCompatActivity(this) ?: return
        val denyList = activity.checkPermission(keys)
        if (denyList.isNullOrEmpty()) {
            finishPermissionFlow()
        } else {
            showPermissionDialog(denyList)
        }
    }

    private fun showPermissionDialog(denyList: List<String>) {
        // Dismissing any earlier dialog first keeps at most one on screen, since each resume can
        // call this again.
        permissionDialog?.dismiss()
        permissionDialog = null
        SimpleTextMessageDialog.show(findAppCompatActivity(this)) {
            permissionDialog = this
            // Builds the message as a header line followed by one bold line for each denied
            // permission.
            setTextSpans(denyList.fold(mutableListOf(
                    SpanBean("${ResourceKt.getResString(this, com.pay.library.R.string.app_name)}需要您的以下权限\n", null, null, null, null, null, null, null, null, null, null)
            )) { acc, permission ->
                acc.apply {
                    add(SpanBean("${needPermissions[permission]}\n", null, null, null, Typeface.BOLD, null, null, null, null, null, null))
                }
            })
            setOkText("去授权")
            setCancelable(false)
            setOkClickListener {
                // If permissions are still denied after the request, the app's settings page
                // opens. Coming back from it triggers onResume, which checks again.
                callPermissions(denyList) {
                    if (it.isNotEmpty()) {
                        try {
                            val intent = Intent()
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = Uri.fromParts("package", MvvmManager.app.packageName, null)
                            startActivity(intent)
                            permissionDialog = null
                            dismiss()
                        } catch (t: Throwable) {
                            if (MvvmConfig.loggingEnabled) {
                                t.printStackTrace()
                            }
                        }
                    } else {
                        finishPermissionFlow()
                    }
                }
            }
            setCancelText("退出App")
            // Declining leaves no way forward, so the app exits.
            setCancelClickListener {
                permissionDialog = null
                UiKt.exitApp(false)
            }
        }
    }

    private var permissionDialog: DialogFragment? = null

    /**
     * finishPermissionFlow runs on every resume once permissions are granted. This flag makes sure
     * startLocation is called only once per fragment instance.
     */
    private var permissionFlowDone: Boolean = false
    private fun finishPermissionFlow() {
        permissionDialog?.dismiss()
        permissionDialog = null
        if (!permissionFlowDone) {
            permissionFlowDone = true
            enableMyLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        checkPermissions()
    }

    fun focusPoint(marker: MapPoint?) {
        // Single-marker mode is left first so the restored view does not override the new centre.
        // A null marker only clears the selection.
        clearSelection()
        marker?.let { mapFragment.showMapPoint(it, 16.5f) }
    }

    private fun clearSelection() {
        if (previousMarker != null) {
            // Posting a null success makes the stateLiveData observer take its restore branch.
            // Nothing is posted unless a view was saved.
            postSuccess(topMapViewModel.stateLiveData, null, null, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both stops further runs and ends the timer's thread.
        refreshTimerTask?.cancel()
        refreshTimer?.cancel()
    }

    /**
     * Each list callback passes its id unchanged to the view-model call paired with it here and
     * changes no local state.
     */
    override fun onRentBike(sysCode: String) {
        topMapViewModel.openBike(sysCode)
    }

    override fun onReturnBike(sysCode: String) {
        topMapViewModel.closeBike(sysCode)
    }

    override fun onReportBike(sysCode: String) {
        topMapViewModel.startBell(sysCode)
    }

    override fun onLockBike(sysCode: String) {
        topMapViewModel.openLock(sysCode)
    }

    override fun onCancelOrder(orderId: String) {
        topMapViewModel.takeOrder(orderId)
    }
}
