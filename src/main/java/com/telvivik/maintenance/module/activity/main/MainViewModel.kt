/*
 * Keeps the main screen's state in resource LiveData: a map point and weather text in the
 * companion object, shared by every instance, and per-instance top bar and personal info loads.
 * Weather goes through HttpUtils with a callback that posts into stringState. Each top bar and
 * avatar load runs in runInCoroutineScope, and the block's return value becomes the LiveData's
 * data. A successful reply with null items falls back to an empty bean built by reflection. A
 * failed reply shows the earnest money dialog and then throws AuthException.
 */
package com.telvivik.maintenance.module.activity.main

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.base.net.HttpUtils
import com.telvivik.maintenance.base.net.UICallback
import com.telvivik.maintenance.bean.response.HomeTopBarBean
import com.telvivik.maintenance.bean.response.PersonalInfoBean
import com.telvivik.maintenance.bean.response.WeatherBean
import app.mvvm.MvvmConfig
import app.livedata.DefaultLiveDataRunnable
import app.livedata.LiveDataObserverKt.newResourceLiveData
import app.livedata.ResourceExtensionsKt
import app.map.MapController
import app.maintenance.api.RepairerApiImpl
import app.login.LoginConfig
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.EmptyCoroutineContext

class MainViewModel : BaseTelvivikViewModel() {
    companion object {
        /**
         * Lives in the companion object, so all MainViewModel instances and the static getters
         * read the same point; it is created on first access.
         */
        val pointState by lazy {
            newResourceLiveData<MapController.MapPoint>()
        }
        val stringState by lazy {
            newResourceLiveData<String>()
        }
        @JvmStatic
        fun getLatitude(): Double {
            // Yields 0.0 until a point has been posted, so a missing point reads the same as a
            // real zero coordinate.
            return ResourceExtensionsKt.getData(pointState)?.latitude ?: 0.0
        }

        @JvmStatic
        fun getLongitude(): Double {
            return ResourceExtensionsKt.getData(pointState)?.longitude ?: 0.0
        }
        /**
         * A null point is ignored, so pointState keeps the last non-null point.
         */
        infix fun setPoint(point: MapController.MapPoint?) {
            if (point == null) {
                return
            }
            ResourceExtensionsKt.postSuccess(pointState, point, null, null)
        }
        // Requests the current weather for the point's district; the text ends up in stringState.
        fun loadWeather(mapPoint: MapController.MapPoint?) {
            // If the point, its address or its adcode is null, no request is made and stringState
            // keeps its old value.
            val districtId = mapPoint?.address?.getAdcode()?:return
            // The host comes from the system property "app.server" when it is set; otherwise the
            // built-in default is used.
            HttpUtils.get(
                (System.getProperty("app.server") ?: "https://api.map.baidu.com") + "/weather/v1/?district_id=$districtId&data_type=now&ak=YOUR_BAIDU_AK&mcode=YOUR_BAIDU_MCODE",null,WeatherCallback()
            )
        }
        class WeatherCallback:UICallback{
            override fun onSuccess(json: String?) {
                Log.d("MyLog",json!!)
                val resultType = object : TypeToken<WeatherBean>() {}.type
                val bean:WeatherBean = Gson().fromJson<WeatherBean>(json, resultType)
                // Only status 0 posts the weather text. Any other status, and also onFailure,
                // posts an empty string as a success, so observers see blank text instead of an
                // error state.
                if(bean.status == 0){
                    ResourceExtensionsKt.postSuccess(stringState, bean.text, null, null)
                }else{
                    ResourceExtensionsKt.postSuccess(stringState, "", null, null)
                }
            }

            override fun onFailure(e: Exception?) {
                ResourceExtensionsKt.postSuccess(stringState, "", null, null)
            }
        }
    }
    val integerState by lazy {
        newResourceLiveData<Int>()
    }
    val homeTopBarState by lazy {
        newResourceLiveData<HomeTopBarBean>()
    }
    val myTopBarState by lazy {
        newResourceLiveData<HomeTopBarBean>()
    }

    fun getHomeTopBarInfo() {
        // Returns early while a load on homeTopBarState is still running, so repeated calls don't
        // start parallel requests.
        if (ResourceExtensionsKt.isRunning(homeTopBarState)) {
            return
        }
        homeTopBarState.runInCoroutineScope(
                EmptyCoroutineContext, CoroutineStart.DEFAULT,
                DefaultLiveDataRunnable, true, true, LoginConfig::handleError
        ) {
            val result = RepairerApiImpl.instance.getIndexData()
            val data:HomeTopBarBean? = if (result?.success == true) {
                // When the call succeeds but items is null, an empty HomeTopBarBean is made by
                // reflection so observers still get a value. If that construction throws, the
                // block returns null.
                result.items ?: try {
                    HomeTopBarBean::class.java.newInstance()
                } catch (e: Throwable) {
                    if (MvvmConfig.loggingEnabled) {
                        e.printStackTrace()
                    }
                    null
                }
            } else {
                // The dialog is shown before throwing, because the throw ends the block. The
                // exception goes to LoginConfig::handleError.
                showEarnestMoneyDialog(result?.error)
                throw LoginConfig.AuthException(result?.errorDescription ?: result?.error)
            }
            data
        }
    }

    /**
     * Follows the same steps as getHomeTopBarInfo, but uses the my-page endpoint and
     * myTopBarState.
     */
    fun getMyTopBarInfo() {
        if (ResourceExtensionsKt.isRunning(myTopBarState)) {
            return
        }
        myTopBarState.runInCoroutineScope(
                EmptyCoroutineContext, CoroutineStart.DEFAULT,
                DefaultLiveDataRunnable, true, true, LoginConfig::handleError
        ) {
            val result = RepairerApiImpl.instance.getMyPageData()
            val data:HomeTopBarBean? = if (result?.success == true) {
                result.items ?: try {
                    HomeTopBarBean::class.java.newInstance()
                } catch (e: Throwable) {
                    if (MvvmConfig.loggingEnabled) {
                        e.printStackTrace()
                    }
                    null
                }
            } else {
                showEarnestMoneyDialog(result?.error)
                throw LoginConfig.AuthException(result?.errorDescription ?: result?.error)
            }

            data
        }
    }

    fun updateHeadIcon(path:String?){
        // A null path returns before anything is uploaded.
        path?:return
        // The result is posted into the LiveData from getPersonalInfo(), so observers of personal
        // info get the updated bean.
        getPersonalInfo().runInCoroutineScope(
            EmptyCoroutineContext, CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable, true, true, LoginConfig::handleError
        ) {
            // The upload must finish first, because its returned path is what updateHeadImg sends.
            // If uploadFile throws, updateHeadImg is never called.
            val filePath = uploadFile(path)
            val result = RepairerApiImpl.instance.updateHeadImg(filePath)
            val data:PersonalInfoBean? = if (result?.success == true) {
                result.items ?: try {
                    PersonalInfoBean::class.java.newInstance()
                } catch (e: Throwable) {
                    if (MvvmConfig.loggingEnabled) {
                        e.printStackTrace()
                    }
                    null
                }
            } else {
                showEarnestMoneyDialog(result?.error)
                throw LoginConfig.AuthException(result?.errorDescription ?: result?.error)
            }

            data
        }
    }



}
