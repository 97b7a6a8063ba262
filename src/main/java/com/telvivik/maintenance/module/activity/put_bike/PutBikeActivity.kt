/*
 * Lets the user pick a parking point and submit a put-bike order for it. onPageCreated attaches
 * the park list, clears the shared holder selection and asks ParkPointViewModel for parks. When
 * they arrive, the list is refreshed and, if nothing is chosen yet, the park whose fence contains
 * the current location is selected. Tapping a row opens ParkPointFragment to choose another park.
 * The commit button sends the chosen park and vLayout's selected data to PutBikeViewModel, whose
 * result status drives loading, content and closing.
 */
package com.telvivik.maintenance.module.activity.put_bike

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.mvvm.MvvmConfig
import app.livedata.ObserverWrapper
import app.delegate.ViewModelDelegate
import app.livedata.LiveDataObserverKt
import app.livedata.LiveDataObserverKt.findAppCompatActivity
import app.ui.util.UiKt
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.SpatialRelationUtil
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.base.library.SwitchView
import com.calvitec.mvvm.adapter.refreshList
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.response.ParkPointBean
import com.telvivik.maintenance.databinding.ActivityPutBikeBinding
import com.telvivik.maintenance.module.activity.main.MainViewModel
import com.telvivik.maintenance.module.fragment.park_point.ParkPointFragment
import com.telvivik.maintenance.module.fragment.park_point.ParkPointViewModel

class PutBikeActivity : BaseTitleFragment<ActivityPutBikeBinding>() {

    private val putBikeViewModel by ViewModelDelegate(PutBikeViewModel::class.java, null, null)
    private val parkPointViewModel by ViewModelDelegate(ParkPointViewModel::class.java, null, null)
    private val parkAdapter = ParkHolder.createAdapter()
    /**
     * Park sent with the commit. It stays null until setSelect receives a non-null park, either
     * from the location match or from ParkPointFragment.
     */
    private var selectedPark: ParkPointBean? = null

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)

        binding.rvParks.adapter = parkAdapter
        // A tap on any row opens ParkPointFragment and passes setSelect as the callback for the
        // chosen park.
        parkAdapter.setOnHolderClickListener { _, _ ->
            ParkPointFragment.launch(this, ::setSelect)
        }

        // The selection in ParkHolder's companion outlives this screen, so it is cleared before
        // the park list loads.
        ParkHolder.select(null)
        parkPointViewModel.findPark()
    }

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        if (view == binding.btCommit) {
            putBikeViewModel.commitPutBikeOrder(selectedPark, binding.vLayout.getSelectDatas())
        }
    }

    // Returns the last park whose fence polygon contains the current location
    private fun findParkAt(parks: List<ParkPointBean>): ParkPointBean? {
        val mLocation = LatLng(MainViewModel.getLatitude(), MainViewModel.getLongitude()
        )
        var findPark: ParkPointBean? = null
        for (park in parks) {
            try {
                // Each fence point's y is taken as latitude and x as longitude. An exception from
                // one park is caught so the remaining parks are still checked; it is printed only
                // when logging is on.
                val points = park.points.map {
                    LatLng(it.y.toDouble(), it.x.toDouble())
                }
                if (SpatialRelationUtil.isPolygonContainsPoint(points, mLocation)) {
                    findPark = park
                }
            } catch (error: Throwable) {
                if (MvvmConfig.loggingEnabled) {
                    error.printStackTrace()
                }
            }
        }
        return findPark
    }

    /**
     * A null park is ignored so an existing choice is kept. Both this field and the holders'
     * shared selection are set, and the whole list is redrawn because every row's look depends on
     * that shared value.
     */
    private fun setSelect(park: ParkPointBean?) {
        if (park == null) {
            return
        }
        selectedPark = park
        ParkHolder.select(park)
        parkAdapter.notifyDataSetChanged()
    }

    override fun getTitle2() = "摆车"

    override fun getChildViews() = listOf<View>(binding.btCommit)

    override fun collectBindings(): List<ObserverWrapper> = listOf(
        LiveDataObserverKt.wrapObserver(putBikeViewModel.resultLiveData) {
            // Status 1 shows a loading view and 3 restores the content. Status 2 also shows a
            // toast and closes the host activity via onBackPressed. Other values and null do
            // nothing.
            when (it?.status) {
                1 -> {
                    showLoadingView(SwitchView.LoadingBean("正在创建工单", false, false))
                }
                3 -> {
                    showContentView(null)
                }
                2 -> {
                    showContentView(null)
                    UiKt.toast("工单提交成功", 0, null)
                    findAppCompatActivity(this)?.onBackPressed()
                }
            }
        },
        LiveDataObserverKt.wrapSuccessObserver(parkPointViewModel.pointsLiveData) {
            parkAdapter.refreshList(it)
            // The location match runs only while nothing is chosen, so a later list update does
            // not replace a park the user picked.
            if (selectedPark == null) {
                setSelect(findParkAt(it))
            }
        }
    )

    companion object {
        fun start(activity: AppCompatActivity?) {
            if (activity == null) {
                return
            }
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", PutBikeActivity::class.java)
            ContextCompat.startActivity(activity, intent, null)
        }
    }
}
