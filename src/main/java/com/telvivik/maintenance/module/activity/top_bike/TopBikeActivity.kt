/*
 * Hosts a map screen inside FragmentContainerActivity, with either a title or a search bar and
 * current-location label above a map fragment and a list of address results. launch passes a
 * showSearch flag that onPageCreated uses to pick which widgets are visible. Baidu suggestion
 * results are turned into MapPoints and passed to updateSearchList, which drives the result list,
 * the scan button and the adapter. Tapping a result or the location label focuses the map and
 * clears the list. Back closes an open list before finishing the activity, and the suggestion
 * search is destroyed with the view.
 */
package com.telvivik.maintenance.module.activity.top_bike

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.delegate.ViewModelDelegate
import app.livedata.ObserverWrapper
import app.livedata.LiveDataObserverKt.findAppCompatActivity
import app.livedata.ResourceExtensionsKt.getData
import app.livedata.LiveDataObserverKt.wrapSuccessObserver
import app.map.MapController.MapAddress
import app.map.MapController.MapPoint
import app.ui.util.StatusBarKt
import app.ui.util.UiKt
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.calvitec.base.library.BaseBindingFragment
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.databinding.ActivityTopBikeBinding
import com.telvivik.maintenance.module.activity.main.MainViewModel
import com.telvivik.maintenance.module.activity.search_bike.SearchBikeActivity
import com.telvivik.maintenance.module.fragment.home_map.HomeMapViewModel
import com.telvivik.maintenance.module.fragment.top_map.TopMapFragment

class TopBikeActivity : BaseBindingFragment<ActivityTopBikeBinding>() {

    /**
     * The lambda gives the delegate the host activity found from this fragment.
     */
    private val homeMapViewModel: HomeMapViewModel by ViewModelDelegate(
        HomeMapViewModel::class.java,
        null
    ) { findAppCompatActivity(this) }
    private val addressAdapter: MvvmRcvAdapter<MapPoint> = HolderTopAddress.Companion().createAdapter()

    companion object Launcher {
        // A null activity returns without launching; showSearch defaults to true. The fragment
        // class and its argument bundle are sent under the KEY_FRAGMENT_CLASS_NAME and
        // KEY_FRAGMENT_BUNDLE extras.
        fun launch(activity: AppCompatActivity?, showSearch: Boolean = true) {
            activity ?: return
            val arguments = Bundle().also { it.putBoolean("showSearch", showSearch) }
            val intent = Intent(activity, FragmentContainerActivity::class.java).apply {
                putExtra(
                    "KEY_FRAGMENT_CLASS_NAME",
                    TopBikeActivity::class.java
                )
                if (arguments != null) {
                    putExtra(
                        "KEY_FRAGMENT_BUNDLE",
                        arguments
                    )
                }
            }
            activity.startActivity(intent, null)
        }
    }

    override fun createBackCallback(): OnBackPressedCallback {
        // The callback is enabled from the start, so it handles every back press while it is
        // registered.
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 搜索结果列表显示时先关闭列表
                if (ViewExtFunKt.isVisible(binding.rcvSearch)) updateSearchList(null)
                else findAppCompatActivity(this@TopBikeActivity)?.finishAfterTransition()
            }
        }

    }

    /**
     * Looked up once from the fgMap container on first use, then cached; callers go through ?.let
     * because it may be null.
     */
    val topMapFragment: TopMapFragment? by lazy {
        ViewExtFunKt.getBindFragment<TopMapFragment>(binding.fgMap, this)
    }

    private val suggestionSearch = SuggestionSearch.newInstance().also {
        // Suggestions without coordinates are dropped, so three suggestions where one lacks pt
        // give two points; only the address and key are kept. A null info gives null, which closes
        // the list.
        it.setOnGetSuggestionResultListener { info ->
            val datas = info?.allSuggestions?.filter { it.pt != null }?.map {
                MapPoint(it.pt.latitude, it.pt.longitude).also { point ->
                    point.address = MapAddress(it.address, null, null, null, null, it.key, null, null)
                }
            }?.toMutableList()
            updateSearchList(datas)
        }
    }
    private val showSearch: Boolean? by lazy {
        // This is true when the key is missing and null when there are no arguments at all; null
        // fails the == true check below, so the title is shown.
        arguments?.getBoolean("showSearch", true) as? Boolean
    }

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)

        findAppCompatActivity(this)?.let { StatusBarKt.isStatusBarBlackTextColor(it, true) }
        if (showSearch == true) {
            ViewExtFunKt.makeGone(binding.tvTitle)
            ViewExtFunKt.makeVisible(binding.etSearch)
            ViewExtFunKt.makeVisible(binding.tvMyLocation)
        } else {
            ViewExtFunKt.makeVisible(binding.tvTitle)
            ViewExtFunKt.makeGone(binding.etSearch)
            ViewExtFunKt.makeGone(binding.btScan)
            ViewExtFunKt.makeGone(binding.tvMyLocation)
        }
        // Tapping the search bar opens SearchBikeActivity instead of searching here.
        binding.etSearch.setOnClickListener(::onSearchClick)
        ViewExtFunKt.setOnSingleClick(binding.tvMyLocation, null) {
            topMapFragment?.let { mapFragment ->
                val mapPoint = getData(MainViewModel.pointState)
                mapFragment.focusPoint(mapPoint)
                updateSearchList(null)
            }
        }
        binding.rcvSearch.setAdapter(addressAdapter)
        // Choosing a result focuses the map on it, hides the keyboard, empties the search text and
        // closes the list.
        addressAdapter.setOnHolderClickListener { holder, view ->
            topMapFragment?.let { mapFragment ->
                val mapPoint = holder.bindingData
                mapFragment.focusPoint(mapPoint)
                findAppCompatActivity(this)?.let { UiKt.hiddenKeyboard(it) }
                binding.etSearch.text = null
                updateSearchList(null)
            }
        }
    }

    private fun onSearchClick(view: View) {
        SearchBikeActivity.Launcher.launch(findAppCompatActivity(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        suggestionSearch.destroy()
    }

    override fun collectBindings(): List<ObserverWrapper> {
        return listOf(
            wrapSuccessObserver(MainViewModel.pointState) {
                // The label only applies in search mode and when the address is not blank.
                val address = it.address?.addr
                ViewExtFunKt.setGone(binding.tvMyLocation,
                    showSearch == true && !address.isNullOrBlank())
                binding.tvMyLocation.text = address
            },
        )
    }

    // 有搜索结果时显示结果列表，并隐藏扫码按钮
    fun updateSearchList(datas: List<MapPoint>?) {
        // Null and empty input both give false, so both close the list, and the adapter is
        // refreshed with whatever was passed.
        val isSearchModel = datas?.isNotEmpty() == true
        ViewExtFunKt.setGone(binding.rcvSearch, isSearchModel)
        ViewExtFunKt.setInvisible(binding.btScan, !isSearchModel)
        addressAdapter.refreshList(datas)
    }
}
