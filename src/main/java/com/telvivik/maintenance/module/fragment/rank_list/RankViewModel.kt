/*
 * Fetches the leaderboard for a ranking type and period inside a coroutine bound to
 * rankListLiveData, which RankListFragment observes. A successful response yields its item list,
 * or a fresh empty list when items is null. Otherwise an error dialog is shown and an
 * AuthException is thrown, with LoginConfig::handleError passed to runInCoroutineScope as the
 * error handler.
 */
package com.telvivik.maintenance.module.fragment.rank_list

import androidx.lifecycle.MutableLiveData
import app.maintenance.api.RepairerApiImpl
import app.login.LoginConfig
import app.mvvm.MvvmConfig
import app.livedata.DefaultLiveDataRunnable
import app.livedata.Resource
import app.livedata.LiveDataObserverKt.newResourceListLiveData
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.RankListBean
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 排行榜列表
 */

class RankViewModel : BaseTelvivikViewModel() {

    /**
     * Created lazily on first access, so the fragment's observer and getRankList share one
     * instance.
     */
    val rankListLiveData: MutableLiveData<Resource<List<RankListBean>>> by lazy { newResourceListLiveData<RankListBean>() }

    fun getRankList(rankingType: String, time: String) {
        rankListLiveData.runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            val bean = RepairerApiImpl.instance.getLeaderboard(rankingType, time)
            // A null bean, or a success flag that is false or null, is treated as failure.
            if (bean != null && bean.success == true) {
                // Fall back to a new list instance when the response carries no items
                bean.items ?: try {
                    // newInstance builds an empty ArrayList. If reflection throws, the block
                    // yields null after logging, but only when MvvmConfig logging is enabled.
                    ArrayList::class.java.newInstance() as List<RankListBean>
                } catch (e: Throwable) {
                    if (MvvmConfig.loggingEnabled) {
                        e.printStackTrace()
                    }
                    null
                }
            } else {
                showEarnestMoneyDialog(bean?.error)
                // The exception message prefers errorDescription over error; both are null when
                // bean itself is null.
                throw LoginConfig.AuthException(bean?.errorDescription ?: bean?.error)
            }
        }
    }
}
