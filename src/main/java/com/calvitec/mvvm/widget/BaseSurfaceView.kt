/*
 * An abstract SurfaceView that renders frames in a coroutine on its own single-thread executor.
 * Subclasses supply drawFrame, which gets a locked canvas that is unlocked and posted after each
 * call; isDrawingSuspended chooses between one frame and a loop. startJob does nothing until
 * isEnableDrawJob is true, and setting it to false cancels and clears the job. Attaching and
 * surface creation relaunch a job only if drawJob is still set. Detaching and surface destruction
 * cancel the scope and close the executor, so getScope builds a new one on the next start.
 */
package com.calvitec.mvvm.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.coroutine.CoroutineUtils
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 封装SurfaceView
 *
 */
abstract class BaseSurfaceView : SurfaceView {

    private val callback = SurfaceCallback()
    private var coroutineScope: CoroutineScope? = null
    private var dispatcher: ExecutorCoroutineDispatcher? = null
    @Volatile
    private var drawJob: Job? = null

    private var attached = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        holder.addCallback(callback)
    }

    private suspend fun startDraw(h: CoroutineScope) {
        val surfaceHolder = holder
        // While the surface is not valid, the 100 ms wait keeps the drawing loop from spinning.
        if (surfaceHolder?.surface?.isValid == true) {
            val canvas = surfaceHolder.lockCanvas()
            if (canvas != null) {
                try {
                    drawFrame(h, canvas)
                } finally {
                    // The finally block posts the canvas even when drawFrame throws or is
                    // cancelled, so the surface is not left locked.
                    surfaceHolder.unlockCanvasAndPost(canvas)
                }
            }
        } else delay(100)
    }

    abstract suspend fun drawFrame(scope: CoroutineScope, canvas: Canvas)

    open fun onSurfaceDraw(holder: SurfaceHolder) {

    }

    override fun onDetachedFromWindow() {
        attached = false
        stopJobs()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        restartJob()
    }

    private fun restartJob() {
        // stopJobs cancels drawJob but keeps the reference, so a job stopped by detach or surface
        // loss is relaunched here. A job cleared by cancelJob stays off.
        if (drawJob != null) startJob()
    }

    private fun stopJobs() {
        drawJob?.cancel()
        coroutineScope?.cancel()
        coroutineScope = null
        dispatcher?.close()
        dispatcher = null
    }

    // Drawing runs on its own single-threaded dispatcher
    private fun getScope(): CoroutineScope {
        // The executor and scope are created lazily and only when none exists; stopJobs closes and
        // nulls both.
        var scope = coroutineScope
        if (scope == null) {
            val newDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
            dispatcher = newDispatcher
            scope = CoroutineUtils.createScope(newDispatcher)
        }
        coroutineScope = scope
        return scope
    }

    var isEnableDrawJob = false
        set(value) {
            field = value
            if (!value) cancelJob()
        }

    /**
     * true: draw repeatedly while attached; false: draw a single frame.
     */
    abstract fun isDrawingSuspended(): Boolean

    fun startJob() {
        if (!isEnableDrawJob) return
        // This guard keeps a second drawing coroutine from running alongside an active one.
        if (drawJob?.isActive == true) return
        // A lazy start means drawJob is assigned before the body runs, so the loop's drawJob !=
        // null check sees the new job.
        drawJob = getScope().launch(start = CoroutineStart.LAZY) {
            if (!isDrawingSuspended()) {
                startDraw(this)
            } else {
                // The loop ends when the scope is cancelled or cancelJob nulls drawJob. While
                // detached, it polls every 32 ms instead of drawing.
                while (isActive && drawJob != null) {
                    if (attached) startDraw(this)
                    else delay(32)
                }
            }
        }
        drawJob?.start()
    }

    fun cancelJob() {
        if (drawJob?.isActive == true) drawJob?.cancel()
        drawJob = null
    }

    fun clearCanvas(canvas: Canvas?) {
        canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
    }

    inner class SurfaceCallback : SurfaceHolder.Callback2 {

        override fun surfaceCreated(holder: SurfaceHolder) {
            holder.setFormat(PixelFormat.TRANSLUCENT)
            onSurfaceDraw(holder)
            restartJob()
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            stopJobs()
        }

        override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
            holder.setFormat(PixelFormat.TRANSLUCENT)
            onSurfaceDraw(holder)
        }

        override fun surfaceRedrawNeededAsync(holder: SurfaceHolder, drawingFinished: Runnable) {
            // The default implementation calls surfaceRedrawNeeded and runs drawingFinished before
            // the frame below is launched.
            super.surfaceRedrawNeededAsync(holder, drawingFinished)
            holder.setFormat(PixelFormat.TRANSLUCENT)
            if (!isEnableDrawJob) return
            val scope = getScope()
            scope.launch {
                startDraw(this)
            }
        }
    }
}
