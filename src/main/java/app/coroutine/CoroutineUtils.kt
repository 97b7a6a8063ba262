/*
 * Builds coroutine scopes on a SupervisorJob, with Main as the default dispatcher. It also starts
 * blocks on IO or Main inside a given scope, or switches the caller to Main. The extension at the
 * end turns any context into such a scope.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * 协程工具：创建作用域，切换到主线程，在线程或主线程上启动任务
 */
object CoroutineUtils {

    /**
     * 一个子任务失败不会取消同一作用域里的其他任务
     */
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(SupervisorJob() + context)

    @JvmStatic
    fun createScope(): CoroutineScope = createScope(Dispatchers.Main)

    suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T =
        withContext(Dispatchers.Main, block)

    /**
     * The block runs on Dispatchers.IO as a child of the scope's job, so cancelling the scope
     * cancels it.
     */
    fun launchOnThread(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(Dispatchers.IO, block = block)

    fun launchOnUi(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(Dispatchers.Main, block = block)
}

fun CoroutineContext.createScope(): CoroutineScope = CoroutineUtils.createScope(this)
