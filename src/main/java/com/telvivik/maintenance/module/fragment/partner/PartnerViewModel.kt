/*
 * Builds a fixed menu of five entries and publishes it as a successful resource that holds a ready
 * adapter rather than a raw list. Each Bean pairs an icon, a label and a click handler. The
 * handler finds the hosting activity from the clicked view and opens one partner screen. Because
 * the LiveData is created lazily, the adapter is built and filled on the first access to menuData.
 */
package com.telvivik.maintenance.module.fragment.partner

import app.livedata.LiveDataObserverKt.newResourceLiveData
import app.livedata.ResourceExtensionsKt
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.module.fragment.partner.PartnerHolder.Bean

class PartnerViewModel : BaseTelvivikViewModel() {
    /**
     * Lazy creation means one adapter and one list per view model. In this class the value is
     * posted once and never reposted.
     */
    val menuData by lazy {
        newResourceLiveData<MvvmRcvAdapter<Bean>>().apply {
            val adapter = PartnerHolder.createAdapter()
            // The rows are filled before posting, so the first value an observer sees already
            // contains all five entries.
            adapter.refreshList(
                listOf(
                    Bean(
                        drawableRes = R.drawable.ic_incomexhdpi,
                        text = "我的车辆",
                        click = {
                            with(PartnerCarFragment) { ViewExtFunKt.getActivity(it).start() }
                        }
                    ),
                    Bean(
                        drawableRes = R.drawable.ic_tixianxhdpi,
                        text = "我的用户",
                        click = {
                            PartnerUserFragment.start(ViewExtFunKt.getActivity(it))
                        }
                    ),
                    Bean(
                        drawableRes = R.drawable.ic_myorderxhdpi,
                        text = "行程管理",
                        click = {
                            PartnerTravelFragment.start(ViewExtFunKt.getActivity(it))
                        }
                    ),
                    Bean(
                        drawableRes = R.drawable.ic_recordsxhdpi,
                        text = "营销广告",
                        click = {
                            PartnerAdFragment.Companion.start(ViewExtFunKt.getActivity(it))
                        }
                    ), Bean(
                        drawableRes = R.drawable.ic_recordsxhdpi,
                        text = "我的收益",
                        click = {
                            PartnerMoneyFragment.start(ViewExtFunKt.getActivity(it))
                        }
                    )
                )
            )
            // Inside apply, this is the resource LiveData being built, so the filled adapter
            // becomes its success value.
            ResourceExtensionsKt.postSuccess(this, adapter, null, null)
        }
    }
}
