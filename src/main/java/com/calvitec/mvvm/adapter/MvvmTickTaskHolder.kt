/*
 * Gives a RecyclerView holder a TickTask that calls onTick and binds it to the most specific
 * lifecycle owner it can find. The holder's view callbacks drive the task: attaching starts an
 * existing task and detaching releases it. Recycling releases the task and drops it, so
 * startTickTask must create a new one.
 */
package com.calvitec.mvvm.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.Fragment
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.calvitec.mvvm.utils.thread.TickTask
import kotlinx.coroutines.CoroutineScope

/**
 * @desc 定时器 holder 基类
 */
abstract class MvvmTickTaskHolder<DataType, Binding : ViewBinding> :
    MvvmHolder<DataType, Binding> {
    /**
     * Null until startTickTask creates a task, and null again after cancelTickTask.
     */
    private var tickTask: TickTask? = null

    constructor(binding: Binding) : super(binding)
    constructor(itemView: View) : super(itemView)

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Only starts a task that already exists, and never creates one.
        tickTask?.start()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        tickTask?.release()
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        cancelTickTask()
    }

    fun startTickTask(
        time: Long,
        onThread: Boolean = false,
        lifecycleOwner: LifecycleOwner? = null
    ) {
        // A running task is kept, so repeated calls while the holder is bound do not create a
        // second task.
        if (tickTask?.isRunning() == true) return
        // Owner order is the given owner first, then a Fragment found from the parent views, then
        // the host Activity, and otherwise a task with no owner.
        if (lifecycleOwner != null) {
            tickTask = TickTask.createWithOwner(lifecycleOwner, time, onThread, ::onTick)
            return
        }
        // A holder that is not attached has no parent, so the Fragment lookup is skipped for it.
        if (itemView.parent != null) {
            // recycleview
            val itemParent = bindingParent ?: itemView
            val fragment = ViewExtFunKt.findFragment<Fragment>(itemParent)

            if (fragment != null) {
                tickTask = TickTask.createWithOwner(fragment, time, onThread, ::onTick)
                return
            }
        }
        val activity = ViewExtFunKt.getActivity(itemView)
        if (activity != null) {
            tickTask = TickTask.createWithOwner(activity, time, onThread, ::onTick)
        } else {
            tickTask = TickTask.create(time, onThread, ::onTick)
        }
    }

    fun cancelTickTask() {
        tickTask?.release()
        tickTask = null
    }

    abstract suspend fun onTick(scope: CoroutineScope)

}
