/*
 * Shows the user's records in three tabs (battery transfers, parts changes and other records),
 * plus a stream of coming records, each loaded page by page through ComingRecordViewModel. A tab
 * click sets currentTab, swaps the RecyclerView adapter to that tab's adapter joined with the
 * shared footer adapter, restyles the three tab views, clears the tab's LiveData and starts a
 * load. The observers from collectBindings send each Resource update to a handler that switches
 * between loading and content views, registers a scroll-end callback for the next page, fills the
 * list and updates the footer. currentTab is the shared state that decides whether a page replaces
 * the list or is appended to it.
 */
package com.telvivik.maintenance.module.fragment.coming_record

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.delegate.ViewModelDelegate
import app.livedata.Resource
import app.livedata.ObserverWrapper
import app.livedata.LiveDataObserverKt.wrapObserver
import app.mvvm.ui.PagingState
import app.ui.util.ResourceKt
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.adapter.mvvmConcatAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.response.BatteryTransferBean
import com.telvivik.maintenance.bean.response.ComingRecordBean
import com.telvivik.maintenance.bean.response.PartsListBean
import com.telvivik.maintenance.databinding.FragmentComingRecordBinding
import com.telvivik.maintenance.module.fragment.home_order.FootLoadingHolder

class ComingRecordFragment : BaseTitleFragment<FragmentComingRecordBinding>() {

    /**
     * The view model is obtained through ViewModelDelegate; every handler and click below reads or
     * writes its LiveData fields.
     */
    private val comingRecordViewModel by ViewModelDelegate(ComingRecordViewModel::class.java, null, null)

    private var keyword = ""
    /**
     * Holds 1, 2 or 3 while the first page of the battery, parts or other tab is pending, so that
     * page replaces the list; scroll-end callbacks set it to 0 so later pages are appended. It
     * starts at 1 to match the battery list shown on creation.
     */
    private var currentTab = 1

    /**
     * The adapters are created once per fragment and reused across tab switches, so a tab's rows
     * stay in its adapter until the next refreshList.
     */
    private val comingRecordAdapter = HolderComingRecord.createAdapter()
    private val footAdapter = FootLoadingHolder.createAdapter()
    private val batteryAdapter = HolderBatteryTransfer.createAdapter()
    private val partsAdapter = HolderPartsChange.createAdapter()
    private val otherAdapter = HolderOtherRecord.createAdapter()

    override fun getTitle2() = "我的"

    override fun getOptionalTitle() = "我的记录"

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)

        binding.rv.setHasFixedSize(true)
        // The battery tab is the initial one, so its adapter is installed here together with the
        // footer, matching the load started in onPageReady.
        binding.rv.adapter = mvvmConcatAdapter(batteryAdapter, footAdapter)
    }

    override fun onPageReady() {
        super.onPageReady()

        // Starts the first battery load; because currentTab is still 1, handleBatteryRecords
        // replaces the list with this page.
        comingRecordViewModel.loadBatteryTransfer("")
    }

    /**
     * The order of this list does not matter; each wrapper ties one LiveData to its own handler,
     * and all four share footAdapter and the loading and content views.
     */
    override fun collectBindings(): List<ObserverWrapper> = listOf(wrapObserver(comingRecordViewModel.comingRecords) { handleComingRecords(it) },
        wrapObserver(comingRecordViewModel.batteryTransfers) { handleBatteryRecords(it) },
        wrapObserver(comingRecordViewModel.partsChanges) { handlePartsRecords(it) },
        wrapObserver(comingRecordViewModel.otherRecords) { handleOtherRecords(it) },)


    // status codes: 1 start, 2 succeed, 3 failed
    private fun handleComingRecords(it: Resource<PagingState<ComingRecordBean, Any>>?){
        // A null Resource matches no branch, so clearing a LiveData to null before a reload leaves
        // the screen unchanged until the next status arrives.
        when(it?.status){
            1 ->{
                if(it?.data == null){
                    showLoadingView(null)
                }else{
                    showLoadingView(null)
                }
            }
            2 ->{
                showContentView(null)
                val await = it?.data
                // When the list scrolls to its end, the next page of coming records is requested;
                // its result comes back through this same handler.
                await?.setScrollEndCallback(comingRecordAdapter){
                    comingRecordViewModel.loadComingRecord()
                }

                // Coming records are always appended, never replaced, because this handler does
                // not look at currentTab.
                comingRecordAdapter.addItems(await?.currentDatas)

                // The footer holds one pair whose boolean is true while more pages exist; when
                // hasNextPage is false or the data is null, the pair is false with the end-of-data
                // label.
                if(await?.hasNextPage == true) footAdapter.refreshList(mutableListOf(true to "正在加载消息"))
                else footAdapter.refreshList(mutableListOf(false to "已加载完所有数据"))
            }
            3 ->{
                showContentView(null)
                // On failure the content stays visible and the footer is set to its not-loading
                // state, so the rows already loaded remain.
                footAdapter.refreshList(mutableListOf(false to "已加载完所有消息"))
            }
        }
    }

    private fun handleBatteryRecords(it: Resource<PagingState<BatteryTransferBean, Any>>?){
        when(it?.status){
            1 ->{
                if(it?.data == null){
                    showLoadingView(null)
                }else{
                    showLoadingView(null)
                }
            }
            2 ->{
                showContentView(null)
                val await = it?.data
                // Each successful page registers a new scroll-end callback; reaching the end sets
                // currentTab to 0 and loads again, so the next page takes the addItems branch
                // below.
                await?.setScrollEndCallback(batteryAdapter){
                    currentTab = 0
                    comingRecordViewModel.loadBatteryTransfer("")
                }

                // Example: the battery tab is clicked, so currentTab is 1 and the first page
                // replaces the old rows. A scroll to the end sets currentTab to 0, so page two is
                // appended to them.
                if(currentTab == 1) batteryAdapter.refreshList(await?.currentDatas)
                else batteryAdapter.addItems(await?.currentDatas)

                if(await?.hasNextPage == true) footAdapter.refreshList(mutableListOf(true to "正在加载消息"))
                else footAdapter.refreshList(mutableListOf(false to "已加载完所有数据"))
            }
            3 ->{
                showContentView(null)
                footAdapter.refreshList(mutableListOf(false to "已加载完所有消息"))
            }
        }
    }

    private fun handlePartsRecords(it: Resource<PagingState<PartsListBean, Any>>?){
        when(it?.status){
            1 ->{
                if(it?.data == null){
                    showLoadingView(null)
                }else{
                    showLoadingView(null)
                }
            }
            2 ->{
                showContentView(null)
                val await = it?.data
                await?.setScrollEndCallback(partsAdapter){
                    currentTab = 0
                    comingRecordViewModel.loadPartsChange()
                }

                // The same rule applies to the parts tab: only the first result after a click on
                // partsTv, while currentTab is 2, calls refreshList.
                if(currentTab == 2) partsAdapter.refreshList(await?.currentDatas)
                else partsAdapter.addItems(await?.currentDatas)

                if(await?.hasNextPage == true) footAdapter.refreshList(mutableListOf(true to "正在加载消息"))
                else footAdapter.refreshList(mutableListOf(false to "已加载完所有数据"))
            }
            3 ->{
                showContentView(null)
                footAdapter.refreshList(mutableListOf(false to "已加载完所有消息"))
            }
        }
    }

    private fun handleOtherRecords(it: Resource<PagingState<BatteryTransferBean, Any>>?){
        when(it?.status){
            1 ->{
                if(it?.data == null){
                    showLoadingView(null)
                }else{
                    showLoadingView(null)
                }
            }
            2 ->{
                showContentView(null)
                val await = it?.data
                await?.setScrollEndCallback(otherAdapter){
                    currentTab = 0
                    comingRecordViewModel.loadOtherRecord()
                }

                // For the other tab, the replace branch runs only while currentTab is 3, which a
                // click on otherTv sets.
                if(currentTab == 3) otherAdapter.refreshList(await?.currentDatas)
                else otherAdapter.addItems(await?.currentDatas)

                if(await?.hasNextPage == true) footAdapter.refreshList(mutableListOf(true to "正在加载消息"))
                else footAdapter.refreshList(mutableListOf(false to "已加载完所有数据"))
            }
            3 ->{
                showContentView(null)
                footAdapter.refreshList(mutableListOf(false to "已加载完所有消息"))
            }
        }
    }

    override fun isErrorEnabled() = true

    /**
     * These three tab views are the ones whose clicks reach onSingleClick below.
     */
    override fun getChildViews(): List<View> = mutableListOf(binding.batteryTv,
        binding.partsTv,
        binding.otherTv)

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)

        // Each branch follows the same order. It sets currentTab first, so the result that arrives
        // replaces the list; then it swaps in the tab's adapter with the footer, highlights the
        // chosen tab, resets the other two, clears the tab's LiveData and starts loading.
        when(view){
            binding.batteryTv ->{
                currentTab = 1

                binding.rv.adapter = mvvmConcatAdapter(batteryAdapter, footAdapter)

                binding.batteryTv.setBackgroundResource(R.drawable.bg_home_cat_selected)
                ResourceKt.setTextColorResource(binding.batteryTv, R.color.colorViewBackground)

                binding.partsTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(binding.partsTv, R.color.colorText)

                binding.otherTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(binding.otherTv, R.color.colorText)

                // Setting the value to null drops the previous tab state, so the observer sees a
                // null that no branch handles before the new load reports its status.
                comingRecordViewModel.batteryTransfers.value = null
                comingRecordViewModel.loadBatteryTransfer("")
            }

            binding.partsTv ->{
                currentTab = 2

                binding.rv.adapter = mvvmConcatAdapter(partsAdapter, footAdapter)

                binding.partsTv.setBackgroundResource(R.drawable.bg_home_cat_selected)
                ResourceKt.setTextColorResource(binding.partsTv, R.color.colorViewBackground)

                binding.batteryTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(binding.batteryTv, R.color.colorText)

                binding.otherTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(binding.otherTv, R.color.colorText)

                comingRecordViewModel.partsChanges.value = null
                comingRecordViewModel.loadPartsChange()
            }

            binding.otherTv ->{
                currentTab = 3

                binding.rv.adapter = mvvmConcatAdapter(otherAdapter, footAdapter)

                binding.otherTv.setBackgroundResource(R.drawable.bg_home_cat_selected)
                ResourceKt.setTextColorResource(binding.otherTv, R.color.colorViewBackground)

                binding.batteryTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(binding.batteryTv, R.color.colorText)

                binding.partsTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(binding.partsTv, R.color.colorText)

                comingRecordViewModel.otherRecords.value = null
                comingRecordViewModel.loadOtherRecord()
            }
        }
    }

    companion object {
        // Opens this fragment inside FragmentContainerActivity
        fun start(appCompatActivity: AppCompatActivity?) {
            // With no activity, there is no context to start from, so the call does nothing.
            if (appCompatActivity == null) {
                return
            }
            val bundle: Bundle? = null
            val intent = Intent(appCompatActivity, FragmentContainerActivity::class.java)
            // The Class object is stored as a Serializable extra under KEY_FRAGMENT_CLASS_NAME,
            // and FragmentContainerActivity reads it under that key; the bundle extra is added
            // only when the bundle is non-null.
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", ComingRecordFragment::class.java)
            if (bundle != null) {
                intent.putExtra("KEY_FRAGMENT_BUNDLE", bundle)
            }
            // No launch options are passed; the container activity opens this fragment from the
            // intent extras.
            ContextCompat.startActivity(appCompatActivity, intent, null)
        }
    }
}
