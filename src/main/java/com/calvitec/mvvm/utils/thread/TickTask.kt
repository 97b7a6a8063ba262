/*
 * Runs a suspend block over and over inside its own coroutine scope, waiting the given delay after
 * each run, on either a background or the UI dispatcher. start launches the loop and keeps its
 * Job, which isRunning checks. As a lifecycle observer, onStop cancels the loop but keeps the Job,
 * so onStart can relaunch it. release clears the Job, which ends those relaunches, and onDestroy
 * also cancels the whole scope.
 */
package com.calvitec.mvvm.utils.thread

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.mvvm.DebugFlag
import app.mvvm.MvvmConfig
import app.coroutine.CoroutineUtils
import com.orhanobut.logger.Logger
import com.calvitec.mvvm.base.helper.ILifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * @Description：定时任务封装
 *
 */
class TickTask(
    val time: Long,
    private val onThread: Boolean,
    val runnable: suspend CoroutineScope.() -> Unit
) : ILifecycleObserver {
    /**
     * 任务执行域
     */
    private val scope: CoroutineScope = CoroutineUtils.createScope()

    /**
     * 当前轮训任务
     */
    var job: Job? = null

    /**
     * 开始任务
     */
    @Synchronized
    fun start() {
        // start is synchronized, so this check stops two concurrent calls from launching two
        // loops.
        if (isRunning()) {
            if (MvvmConfig.instance.loggingEnabled) {
                val msg = "TickTask已经启动,无需再启动"
                if (DebugFlag.enabled) {
                    Logger.i(msg)
                } else {
                    Log.i(javaClass.name, msg)
                }
            }
            return
        }
        // The block runs before the first delay, so the first run is immediate, and the gap is
        // measured from the end of each run: with time = 1000 and a block taking 200 ms, runs
        // begin about 1200 ms apart.
        val tickFun: suspend CoroutineScope.() -> Unit = {
            while (isActive) {
                runnable.invoke(this)
                delay(time)
            }
        }
        job = if (onThread) {
            CoroutineUtils.launchOnThread(scope, block = tickFun)
        } else {
            CoroutineUtils.launchOnUi(scope, block = tickFun)
        }
    }

    override fun onStart() {
        super.onStart()
        // A non-null job means start ran and release has not; onStop only cancels, so the loop is
        // relaunched here.
        if (job != null) {
            if (MvvmConfig.instance.loggingEnabled) {
                val msg = "onStart 自动恢复TickTask"
                if (DebugFlag.enabled) {
                    Logger.i(msg)
                } else {
                    Log.i(javaClass.name, msg)
                }
            }
            start()// 重新启动任务
        }
    }

    /**
     * 当前是否正在运行中
     */
    fun isRunning() = job?.isActive == true

    /**
     * 释放资源
     */
    fun release() {
        cancelJob()
        // With job null, a later onStart no longer restarts the task.
        job = null
    }

    override fun onStop() {
        super.onStop()
        cancelJob()
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
        if (scope.isActive) scope.cancel()
    }

    /**
     * 暂停当前任务
     */
    fun cancelJob() {
        // Cancelling keeps the job reference, unlike release.
        if (isRunning()) {
            job?.cancel()
        }
    }

    companion object {
        /**
         * 创建一个轮询定时任务 并 启动
         * @param time 定时任务执行时间间隔
         * @param onThread 是否在子线程中执行
         * @param block 轮询任务
         * @return 当前定时任务
         */
        fun create(
            time: Long,
            onThread: Boolean,
            block: suspend CoroutineScope.() -> Unit
        ) = TickTask(time, onThread, block).apply {
            // 直接开始任务
            start()
        }

        /**
         * 创建一个轮询定时任务 并 启动 并且 交给[LifecycleOwner]管理
         * @param owner LifecycleOwner
         * @param time 定时任务执行时间间隔
         * @param onThread 是否在子线程中执行,默认UI线程
         * @param block 轮询任务
         */
        fun createWithOwner(
            owner: LifecycleOwner,
            time: Long = 1000,
            onThread: Boolean = false,
            block: suspend CoroutineScope.() -> Unit
        ) = create(time, onThread, block).apply {
            // 交给Owner的生命周期管理
            owner.lifecycle.addObserver(this)
        }
    }

}
