/*
 * Shows the partner's cars in a searchable, paged list with a footer row and a one-line count
 * summary, and lets each row's status label enable or disable a car. onPageCreated starts the
 * first list load and the status-count fetch, then wires up the search button and the holder's
 * shared click listener. collectBindings routes the view model's three LiveData streams to the
 * handlers below. pageNumber and keyword hold the paging state: 0 means the next result replaces
 * the list, and any other value means it is appended. A toggle remembers the tapped row so the
 * success handler can flip that row in place instead of reloading the list.
 */
package com.telvivik.maintenance.module.fragment.partner

import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import app.livedata.LiveDataObserverKt
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.delegate.ViewModelDelegate
import app.livedata.ObserverWrapper
import app.livedata.Resource
import app.ui.util.UiKt
import app.mvvm.ui.PagingState
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.adapter.mvvmConcatAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.response.PartnerCarBean
import com.telvivik.maintenance.databinding.FragmentPartnerCarBinding
import com.telvivik.maintenance.module.fragment.home_order.FootLoadingHolder

class PartnerCarFragment : BaseTitleFragment<FragmentPartnerCarBinding>() {
    companion object Navigator {
        /**
         * 打开合伙人车辆列表
         */
        fun AppCompatActivity?.start() {
            // A null activity makes start do nothing.
            this ?: return
            val intent = Intent(this, FragmentContainerActivity::class.java)
            // The Class object of this fragment goes in as a Serializable extra for
            // FragmentContainerActivity.
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", PartnerCarFragment::class.java)
            ContextCompat.startActivity(this, intent, null)
        }
    }

    private val carViewModel: PartnerCarViewModel by ViewModelDelegate(PartnerCarViewModel::class.java, null, null)
    private val carAdapter = PartnerCarHolder.createAdapter()
    override fun getTitle2(): CharSequence = "合伙人"

    override fun getOptionalTitle(): CharSequence = "我的车辆"

    private val footerAdapter = FootLoadingHolder.createAdapter()
    private var pageNumber = 0
    private var keyword = ""
    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        binding.rv.setHasFixedSize(true)
        binding.rv.adapter = mvvmConcatAdapter(carAdapter, footerAdapter)

        carViewModel.loadCars(keyword)
        carViewModel.fetchCarStatus()

        ViewExtFunKt.setOnSingleClick(binding.searchTv, null) {
            // A new search starts again at page 0 so its result replaces the old list. Clearing
            // pageState drops the previous paging result, and the observer's when has no branch
            // for a null resource, so that clear is ignored.
            pageNumber = 0
            carViewModel.pageState.value = null
            keyword = binding.searchEt.text.toString()
            carViewModel.loadCars(keyword)

        }
        PartnerCarHolder.setOnTvClickListener(object : PartnerCarHolder.Companion.OnTvClickListener {
            override fun onTvClick(itemView: View?, data: PartnerCarBean, pos: Int) {
                selectedPosition = pos
                selectedCar = data
                // Any status other than 1 counts as disabled and is sent as "1", and status 1 is
                // sent as "2"; for example, a car with status 0 requests "1".
                if (data.status != 1) {
                    carViewModel.openOrCloseCar(data.id.toString(), "1")
                } else {
                    carViewModel.openOrCloseCar(data.id.toString(), "2")
                }
            }
        })
    }

    override fun collectBindings(): List<ObserverWrapper> {
        return listOf(
            LiveDataObserverKt.wrapObserver(carViewModel.pageState) { onCarListChanged(it) },
            LiveDataObserverKt.wrapObserver(carViewModel.openCloseState) { onStatusChanged(it) },
            LiveDataObserverKt.wrapSuccessObserver(carViewModel.carState) {
                // Built from the four counts in the carState data; for example, counts of 3, 10, 2
                // and 1 give 使用中3辆 正常10辆 禁用2辆 电量预警1辆.
                binding.allAmountTv.text =
                    "使用中" + it.is_use + "辆 正常" + it.normal + "辆 禁用" + it.disable + "辆" +
                            " 电量预警" + it.alarm + "辆"
            },
        )
    }

    /**
     * Set by the row click before the request and read when openCloseState reports status 2. Only
     * the last tapped row is kept, so a second tap before the first reply changes which row that
     * reply updates.
     */
    private var selectedPosition: Int = -1
    private var selectedCar: PartnerCarBean? = null

    private fun onCarListChanged(resource: Resource<PagingState<PartnerCarBean, Any>>?) {
        when (resource?.status) {
            1 -> {
                if (resource.data == null) {
                    showLoadingView(null)
                } else {
                    showLoadingView(null)
                }
            }
            2 -> {
                showContentView(null)
                val pagingState = resource.data
                // Each page result registers a callback for reaching the end of carAdapter. The
                // callback sets pageNumber to 1 so later pages are appended, then reloads with the
                // current keyword and leaves the page offset to the view model.
                pagingState?.setScrollEndCallback(carAdapter) {
                    pageNumber = 1
                    carViewModel.loadCars(keyword)
                }

                // pageNumber 0, set at first load or by a new search, replaces the adapter
                // contents; any other value appends the page.
                if (pageNumber == 0) {
                    carAdapter.refreshList(pagingState?.currentDatas)
                } else {
                    carAdapter.addItems(pagingState?.currentDatas)
                }

                // The footer shows a loading row while more pages exist and an end-of-data row
                // otherwise.
                if (pagingState?.hasNextPage == true) {
                    footerAdapter.refreshList(mutableListOf(true to "正在加载消息"))
                } else {
                    footerAdapter.refreshList(mutableListOf(false to "已加载完所有数据"))
                }
            }
            // Status 3 keeps the rows already shown and only replaces the footer with the end
            // message.
            3 -> {
                showContentView(null)
                footerAdapter.refreshList(mutableListOf(false to "已加载完所有消息"))
            }
        }
    }

    private fun onStatusChanged(resource: Resource<*>?) {
        when (resource?.status) {
            1 -> {
                showLoadingView(null)
            }
            2 -> {
                showContentView(null)
                // The request was built from the old status, so on success the local copy is
                // flipped to match: 1 becomes 2 and anything else becomes 1. The row at
                // selectedPosition is then redrawn.
                val isOpen = (selectedCar?.status == 1)
                if (isOpen) {
                    selectedCar?.status = 2
                } else {
                    selectedCar?.status = 1
                }
                selectedCar?.let { carAdapter.updateItem(selectedPosition, it) }
            }
            3 -> {
                showContentView(null)
                // On failure the car's status is left as it was, so the row keeps its old label.
                UiKt.toast("操作失败,请重试", 0, null)
            }
        }
    }

    override fun isErrorEnabled(): Boolean {
        return true
    }

    override fun onDestroy() {
        // Replaces the shared listener so the holder no longer refers to this fragment.
        PartnerCarHolder.setOnTvClickListener(object : PartnerCarHolder.Companion.OnTvClickListener {
            override fun onTvClick(itemView: View?, data: PartnerCarBean, pos: Int) {
            }
        })
        super.onDestroy()
    }
}
