/*
 * Lets the user pick a fence on the map. Once the map reports that it has loaded, the fences are
 * requested and the camera moves to the current location, and each pointsLiveData result redraws
 * all the fences. A tap on a fence's point sets RESULT_OK with that ParkPointBean on the host
 * activity, and launch turns the activity result back into a nullable bean for the caller. The map
 * fragment is looked up from fgMap at each use, so every map call is skipped while it is absent.
 */
package com.telvivik.maintenance.module.fragment.park_point

import android.app.Activity
import android.content.Intent
import android.view.View
import app.common.AppUtils
import app.delegate.ViewModelDelegate
import app.livedata.LiveDataObserverKt
import app.livedata.ObserverWrapper
import app.map.MapController
import app.map.MapController.MapPoint
import app.ui.util.ResourceKt
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.base.MvvmFragment
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.lorreria.maplibrary.map.IMapFragment
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.response.ParkPointBean
import com.telvivik.maintenance.databinding.FragmentParkPointBinding
import com.telvivik.maintenance.module.activity.main.MainViewModel
import com.thinker.radishsaas_android_maintance.zzx.R

/**
 * The fences of put_bike as polygons on the map, the nearest one in view; tapping a fence hands it
 * back under KEY_SELECT_PARK and closes the screen. Twin of ClockParkPointFragment (clock fences).
 */
class ParkPointFragment : BaseTitleFragment<FragmentParkPointBinding>(), MapController.MapListener {

    private val viewModel by ViewModelDelegate(ParkPointViewModel::class.java, null, null)

    private val mapFragment: IMapFragment?
        get() = ViewExtFunKt.getBindFragment(binding.fgMap, this)

    override fun getTitle2(): CharSequence = "选择电子围栏"

    override fun getChildViews(): List<View> = listOf(binding.ivRefresh)

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        if (view == binding.ivRefresh) {
            viewModel.findPark()
        }
    }

    override fun onPageCreated(savedInstanceState: android.os.Bundle?) {
        super.onPageCreated(savedInstanceState)
        // The first fence request waits for onMapLoaded, which reaches this fragment through this
        // listener. ivRefresh can ask again later.
        mapFragment?.addListener(this)
    }

    override fun collectBindings(): List<ObserverWrapper> = listOf(
        LiveDataObserverKt.wrapSuccessObserver(viewModel.pointsLiveData) { onParkPoint(it ?: emptyList()) }
    )

    override fun onMapLoaded() {
        viewModel.findPark()
        mapFragment?.setCenterPoint(MapPoint(MainViewModel.getLatitude(), MainViewModel.getLongitude()))
    }

    override fun onMarkerClick(marker: MapPoint) {
        // Only points tagged with a park in onParkPoint are accepted. Any other marker is ignored.
        val park = marker.tag as? ParkPointBean ?: return
        val activity = LiveDataObserverKt.findAppCompatActivity(this) ?: return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("KEY_SELECT_PARK", park))
        activity.finishAfterTransition()
    }

    override fun onMapClick(point: MapPoint) = Unit

    override fun onMapStatusChange() = Unit

    override fun onLocationChanged(point: MapPoint) = Unit

    /**
     * Draws every fence (its point carries the outline as children and the park as tag) and centres
     * the camera on the one nearest the current location.
     */
    private fun onParkPoint(parks: List<ParkPointBean>) {
        val map = mapFragment ?: return
        // Clearing first removes the fences of the previous result before the new set is drawn.
        map.clearMap()
        var nearest: MapPoint? = null
        var nearestDistance = 0.0
        val parkPoints = parks.map { park ->
            val lat = park.locationLat ?: 0.0
            // A missing coordinate becomes 0.0 and is used as it stands, both for the drawn point
            // and for the distance check.
            val lon = park.locationLon ?: 0.0
            MapPoint(lat, lon).apply {
                tag = park
                // Outline points store x as longitude and y as latitude, which is why y goes first
                // into MapPoint.
                children = park.points.map { MapPoint(it.y.toDouble(), it.x.toDouble()) }
                val distance = AppUtils.calculateDistance(lat, lon, MainViewModel.getLatitude(), MainViewModel.getLongitude())
                // Example: distances of 1200, 300 and 300 pick the second park. A tie keeps the
                // earlier park, since only a strictly smaller distance replaces it.
                if (nearest == null || distance < nearestDistance) {
                    nearestDistance = distance
                    nearest = this
                }
            }
        }
        map.drawPolygon(ResourceKt.getResColor(this, R.color.colorTheme88), ResourceKt.getResColor(this, R.color.colorAccent), 4, parkPoints)
        nearest?.let { map.setCenterPoint(it) }
    }

    companion object {
        /**
         * Opens the picker; block gets the tapped fence, or null when the screen closes without one.
         */
        fun launch(fragment: MvvmFragment, block: (ParkPointBean?) -> Unit) {
            val intent = Intent(fragment.requireContext(), FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", ParkPointFragment::class.java)
            // Any result other than RESULT_OK, such as leaving with the back key, gives null.
            fragment.navigateForResultHelper.launch(intent, null) { resultCode, data ->
                block(if (resultCode == Activity.RESULT_OK) data?.getSerializableExtra("KEY_SELECT_PARK") as? ParkPointBean else null)
            }
        }
    }
}
