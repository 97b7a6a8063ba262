package com.telvivik.maintenance.module.fragment.partner

import app.mvvm.core.data.livedata.newResourceLiveData
import app.mvvm.core.data.livedata.postSuccess
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.calvitec.mvvm.utils.activity.getActivity
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.module.fragment.partner.PartnerHolder.ItemBean

class PartnerViewModel : BaseTelvivikViewModel() {
    /**
     * Built once on first access; the adapter is created and filled inside it, so the menu list
     * exists only once per ViewModel.
     */
    val menuData by lazy {
        newResourceLiveData<MvvmRcvAdapter<ItemBean>>().apply {
            val adapter = PartnerHolder.createAdapter()
            // List order is the display order. The last two entries share the same icon.
            adapter.refreshList(
                listOf(
                    ItemBean(
                        resId = R.drawable.ic_incomexhdpi,
                        name = "我的车辆",
                        enabled = true,
                        clicker = {
                            PartnerCarFragment.start(it.getActivity())
                        }
                    ),
                    ItemBean(
                        resId = R.drawable.ic_tixianxhdpi,
                        name = "我的用户",
                        enabled = true,
                        clicker = {
                            PartnerUserFragment.start(it.getActivity())
                        }
                    ),
                    ItemBean(
                        resId = R.drawable.ic_myorderxhdpi,
                        name = "行程管理",
                        enabled = true,
                        clicker = {
                            PartnerTravelFragment.start(it.getActivity())
                        }
                    ),
                    ItemBean(
                        resId = R.drawable.ic_recordsxhdpi,
                        name = "营销广告",
                        enabled = true,
                        clicker = {
                            PartnerAdFragment.start(it.getActivity())
                        }
                    ), ItemBean(
                        resId = R.drawable.ic_recordsxhdpi,
                        name = "我的收益",
                        enabled = true,
                        clicker = {
                            PartnerMoneyFragment.start(it.getActivity())
                        }
                    )
                )
            )
            // The adapter itself is posted as the success value, so observers receive the filled
            // adapter rather than a plain list.
            postSuccess(adapter)
        }
    }
}
