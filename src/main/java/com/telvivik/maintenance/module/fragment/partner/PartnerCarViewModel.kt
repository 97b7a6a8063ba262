/*
 * Keeps three lazily created states for a partner's vehicles: a paging state for the vehicle list,
 * a state for enable or disable results, and a resource state for live vehicle status. Each public
 * method launches a request through runInCoroutineScope on its own state and writes the outcome
 * back into that state. loadCars pages by cursor, taking the createTime of the last item already
 * held in pageState. The other two calls treat a missing or unsuccessful response as failure: they
 * show the earnest-money dialog with the error code, then throw.
 */
package com.telvivik.maintenance.module.fragment.partner

import app.mvvm.MvvmConfig
import app.livedata.DefaultLiveDataRunnable
import app.livedata.ResourceExtensionsKt.getData
import app.livedata.LiveDataObserverKt.newResourceLiveData
import app.mvvm.ui.PagingState
import app.mvvm.ui.PagingStateKt.createDefaultPagingState
import app.maintenance.api.RepairerApiImpl
import app.maintenance.api.StateLiveDataHolder
import app.login.LoginConfig
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.PartnerCarBean
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart

class PartnerCarViewModel : BaseTelvivikViewModel() {
    val pageState by lazy {
        createDefaultPagingState<PartnerCarBean>()
    }
    val openCloseState by lazy {
        StateLiveDataHolder.getStateLiveData()
    }

    val carState by lazy {
        newResourceLiveData<PartnerCarBean>()
    }

    //加载合作商车辆数据列表
    fun loadCars(sysCode: String) {
        // The cursor is the createTime of the last loaded vehicle; with no paging data or an empty
        // list it falls back to the current time in milliseconds.
        val time = getData(pageState)?.currentDatas?.let { it.lastOrNull() }?.createTime ?: System.currentTimeMillis()
        // -1 marks that no page has been loaded, so updatePage then gets page 0 and true as its
        // third argument; after page 2 it gets page 3 and false.
        val curPage = getData(pageState)?.pageIndex ?: -1
        pageState.runInCoroutineScope(runIfSuccess = true) {
            val data = RepairerApiImpl.instance.getVehiclesRelated(sysCode, time)
            val list = data.items
            // 没有现成的分页数据时新建一个再更新
            (getData(pageState) ?: PagingState<PartnerCarBean, Any>()).apply {
                // The fourth argument is false whenever the response items are null or empty.
                updatePage(
                    curPage + 1,
                    list,
                    curPage == -1,
                    list?.isNotEmpty() == true,
                    null
                )
            }
        }
    }


    //启用或停用车辆
    fun openOrCloseCar(electrombileId:String,status: String) {
        openCloseState.runInCoroutineScope(

            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            val data = RepairerApiImpl.instance.enableOrDisable(electrombileId,status)
            // A null response also takes the failure branch. Throwing lets setState report the
            // error through LoginConfig::handleError after the dialog is shown.
            if (data?.success == true) {
                return@runInCoroutineScope true
            } else {
                showEarnestMoneyDialog(data?.error)
                throw LoginConfig.AuthException(data?.errorDescription ?: data?.error)
            }
        }
    }

    //获取车辆实时状态
    fun fetchCarStatus() {
        carState.runInCoroutineScope(

            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            val data = RepairerApiImpl.instance.getVehiclesSituationStats()
            if (data?.success == true) {
                // When items is null an empty PartnerCarBean is built by reflection; if that
                // throws, the stack trace is printed only while MvvmConfig.loggingEnabled is set,
                // and null is returned.
                return@runInCoroutineScope data.items ?: try {
                    PartnerCarBean::class.java.newInstance()
                } catch (e: Throwable) {
                    if (MvvmConfig.loggingEnabled) {
                        e.printStackTrace()
                    }
                    null
                }
            } else {
                showEarnestMoneyDialog(data?.error)
                throw LoginConfig.AuthException(data?.errorDescription ?: data?.error)
            }
        }
    }



}
