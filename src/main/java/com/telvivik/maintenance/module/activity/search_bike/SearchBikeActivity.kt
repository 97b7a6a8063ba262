/*
 * A screen hosted inside FragmentContainerActivity lets the user find a bike by a typed or scanned
 * code, or move the map to a place picked from the suggestion list. The Launcher companion builds
 * the launch intent, and handleCode checks the code against the nearby bikes in HomeMapViewModel
 * before it opens BikeDetailFragment. Search text that is not all digits is sent to
 * SuggestionSearch. Its listener turns the results into MapPoints and passes them to showResults,
 * which switches the list and the scan button and refills the adapter. A back press clears an open
 * list before it closes the screen, and the search instance is destroyed in onDestroyView.
 */
package com.telvivik.maintenance.module.activity.search_bike

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.delegate.ViewModelDelegate
import app.livedata.ObserverWrapper
import app.livedata.LiveDataObserverKt.findAppCompatActivity
import app.livedata.ResourceExtensionsKt.getData
import app.livedata.LiveDataObserverKt.wrapSuccessObserver
import app.ui.util.StatusBarKt
import app.ui.util.UiKt
import app.map.MapController.MapAddress
import app.map.MapController.MapPoint
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.calvitec.base.library.BaseBindingFragment
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.databinding.ActivitySearchBikeBinding
import com.telvivik.maintenance.module.activity.main.MainViewModel
import com.telvivik.maintenance.module.activity.top_bike.HolderTopAddress
import com.telvivik.maintenance.module.fragment.bike_detail.BikeDetailFragment
import com.telvivik.maintenance.module.fragment.home_map.HomeMapFragment
import com.telvivik.maintenance.module.fragment.home_map.HomeMapViewModel

class SearchBikeActivity : BaseBindingFragment<ActivitySearchBikeBinding>() {

    companion object Launcher {
        /**
         * 车辆信息页面跳转入口
         * @param showSearch: 标识是否添加扫码跟搜索控件, 组件跟地址栏控件
         */
        fun launch(activity: AppCompatActivity?, showSearch: Boolean = true) {
            // A null activity returns silently, so nothing is launched.
            if (activity == null) return
            val bundle = Bundle().apply {
                putBoolean("showSearch", showSearch)
            }
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            // The container activity receives this fragment's class and its argument bundle under
            // these two keys, and the showSearch delegate reads the flag back from those
            // arguments.
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", SearchBikeActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_BUNDLE", bundle)
            ContextCompat.startActivity(activity, intent, null)
        }

        /**
         * 处理搜索或者扫码获取的结果查询
         */
        fun handleCode(
            appCompatActivity: AppCompatActivity,
            code: String?,
            homeMapViewModel: HomeMapViewModel
        ) {
            // A null or blank code only shows the toast and returns before any lookup.
            if (code.isNullOrBlank()) {
                UiKt.toast("请先输入或者扫描编码", 0, null)
                return
            }
            var isFindBike = false
            // If the nearby-bike data has no value, nothing is searched and the code goes straight
            // to the direct request below.
            val matchNearbyBike = getData(homeMapViewModel.getNearBikes())
            matchNearbyBike?.forEach {
                // A bike matches only when sysCode equals the code exactly and it has a point; the
                // loop does not stop early, so each matching bike calls show.
                if (it.sysCode == code && it.point != null) {
                    BikeDetailFragment.show(appCompatActivity, it.sysCode, it)
                    isFindBike = true
                }
            }
            //如果上述匹配不到，就直接请求
            if (!isFindBike) {
                // With no match, the detail page gets the raw code and a null bike.
                BikeDetailFragment.show(appCompatActivity, code, null)
            }
        }
    }

    /**
     * The lambda supplies the hosting AppCompatActivity as the owner the view model is looked up
     * from.
     */
    private val homeMapViewModel: HomeMapViewModel by ViewModelDelegate(HomeMapViewModel::class.java, null) {
        findAppCompatActivity(this)
    }
    private val searchAdapter: MvvmRcvAdapter<MapPoint> = HolderTopAddress.Companion().createAdapter()
    /**
     * Suggestions without a pt are dropped, so 3 suggestions with one missing pt give 2 points; a
     * null result gives null, which showResults treats as no results.
     */
    private val suggestionSearch = SuggestionSearch.newInstance().apply {
        setOnGetSuggestionResultListener { result ->
            val infos = result?.allSuggestions?.filter { it.pt != null }?.map { info ->
                MapPoint(info.pt.latitude, info.pt.longitude).apply {
                    // Only the address and the key are filled in, and the key goes in the sixth
                    // slot.
                    address = MapAddress(info.address, null, null, null, null, info.key, null, null)
                }
            }?.toMutableList()
            showResults(infos)
        }
    }
    private val mapFragment: HomeMapFragment? by lazy {
        // The delegate is lazy, so fgMap is only resolved on first use, after the binding exists.
        ViewExtFunKt.getBindFragment<HomeMapFragment>(binding.fgMap, this)
    }
    private val showSearch: Boolean? by lazy {
        // This is null only when there are no arguments, and every showSearch == true check treats
        // that like false.
        getArguments()?.getBoolean("showSearch", true)
    }

    override fun createBackCallback(): OnBackPressedCallback {
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //当检索列表展示状态，优先隐藏搜索列表.而不是直接退出
                if (ViewExtFunKt.isVisible(binding.rcvSearch)) {
                    // While the list is visible, back only clears it and keeps the page open.
                    showResults(null)
                } else {
                    findAppCompatActivity(this@SearchBikeActivity)?.finishAfterTransition()
                }
            }
        }
    }

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        findAppCompatActivity(this)?.let { StatusBarKt.isStatusBarBlackTextColor(it, true) }
        if (showSearch == true) {
            ViewExtFunKt.makeVisible(binding.etSearch)
            ViewExtFunKt.makeVisible(binding.btScan)
            ViewExtFunKt.makeVisible(binding.tvMyLocation)
            ViewExtFunKt.makeGone(binding.tvTitle)
        } else {
            ViewExtFunKt.makeGone(binding.etSearch)
            ViewExtFunKt.makeGone(binding.btScan)
            ViewExtFunKt.makeGone(binding.tvMyLocation)
            ViewExtFunKt.makeVisible(binding.tvTitle)
        }
        //扫描结果回调
        binding.btScan.setCallback {
            val content = it.content
            // Only all-digit scan content is used; any other content is ignored without feedback.
            if (content != null && TextUtils.isDigitsOnly(content)) {
                showResults(null)
                binding.etSearch.setText(content)
                binding.etSearch.setSelection(content.length)
                // The !! throws if the fragment is no longer attached to an AppCompatActivity.
                handleCode(findAppCompatActivity(this)!!, content, homeMapViewModel)
            }
        }
        //搜索页面回调
        ViewExtFunKt.onSearch(binding.etSearch, true) {
            showResults(null)
            handleCode(findAppCompatActivity(this)!!, it, homeMapViewModel)
        }
        //搜索框文本输入事件
        ViewExtFunKt.addAfterTextChangedListener(binding.etSearch) {
            // All-digit text counts as a bike code and is never sent for suggestions, so "12345"
            // makes no request but "Main St" does; the city may be null when pointState has no
            // value.
            if (!it.isNullOrBlank() && !TextUtils.isDigitsOnly(it)) {
                suggestionSearch.requestSuggestion(
                    SuggestionSearchOption()
                        .city(getData(MainViewModel.pointState)?.address?.city)
                        .keyword(it.toString())
                )
            }
        }
        //点击我的位置
        ViewExtFunKt.setOnSingleClick(binding.tvMyLocation, null) {
            mapFragment?.let {
                // This centres the map on the user's current location from pointState.
                it.moveToMarker(getData(MainViewModel.pointState))
                showResults(null)
            }
        }
        //检索结果列表选择
        binding.rcvSearch.adapter = searchAdapter
        searchAdapter.setOnHolderClickListener { holder, _ ->
            mapFragment?.let {
                it.moveToMarker(holder.bindingData)
                findAppCompatActivity(this)?.let { act -> UiKt.hiddenKeyboard(act) }
                // Clearing the text fires the after-text listener with blank text, which makes no
                // suggestion request.
                binding.etSearch.setText(null)
                showResults(null)
            }
        }
    }

    override fun collectBindings(): List<ObserverWrapper?>? {
        return listOf(
            wrapSuccessObserver(MainViewModel.pointState) {
                val myLocation = it.address?.addr
                // The location label depends both on showSearch and on a non-blank address, so it
                // stays tied to the search layout chosen in onPageCreated.
                ViewExtFunKt.setGone(binding.tvMyLocation, showSearch == true && myLocation.isNullOrBlank().not())
                binding.tvMyLocation.text = myLocation
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The search instance is released together with the view, because its listener writes to
        // the binding through showResults.
        suggestionSearch.destroy()
    }

    /**
     * 展示扫码搜索的检索列表
     */
    private fun showResults(datas: List<MapPoint>?) {
        //如果有检索列表，代表正在搜索中
        val isSearchModel = !datas.isNullOrEmpty()
        // Null and empty lists both count as not searching.
        ViewExtFunKt.setGone(binding.rcvSearch, isSearchModel)
        // The scan button's state is the opposite of the list's, so the two swap places.
        ViewExtFunKt.setInvisible(binding.btScan, !isSearchModel)
        searchAdapter.refreshList(datas)
    }

}
