/*
 * Turns rows from the Android system DownloadManager into DownloadTask objects and hands them to
 * DownloadListener callbacks through dispatch. Tasks are built by queryDownloads, which reuses
 * entries from requestCache keyed by URI. Listeners are fed on every onTick and when the inner
 * receiver gets a completion or notification-click broadcast. context and requestCache are
 * lateinit and must be set before onCreate, any query, or the first use of downloadManager.
 * onCreate registers the lazily created receiver and onDestroy unregisters that same instance, so
 * onDestroy must follow an onCreate.
 */
package com.calvitec.library.download.impl.downloadmanager

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.util.Log
import androidx.core.content.getSystemService
import androidx.core.database.getLongOrNull
import androidx.core.database.getStringOrNull
import app.download.DownloadLifecycleObserver.DownloadListener
import app.download.DownloadLifecycleObserver.DownloadTask
import app.mvvm.DebugFlag
import app.mvvm.MvvmConfig
import app.coroutine.CoroutineUtils
import com.orhanobut.logger.Logger
import com.calvitec.library.download.impl.BaseMvvmDownload
import kotlinx.coroutines.CoroutineScope

/**
 * 基于DownloadManager实现的下载管理
 */
class DownloadManagerImpl : BaseMvvmDownload() {
    /**
     * Keyed by the COLUMN_URI string, or "" when that column is null. queryDownloads only adds
     * entries through getOrPut, so the first task stored for a URI stays.
     */
    lateinit var requestCache: HashMap<String, DownloadTask>
    lateinit var context: Context

    /**
     * Wraps forEachListener so the inner receiver can reach listeners through its manager
     * reference.
     */
    private fun dispatch(action: DownloadListener.() -> Unit) {
        forEachListener(action)
    }

    /**
     * The service is looked up on first access, so context must already be set; the !! throws if
     * the service is unavailable.
     */
    private val downloadManagerLazy = lazy {
        context.getSystemService<DownloadManager>()!!
    }
    /**
     * Lazy so that onCreate and onDestroy use one receiver instance; unregistering an instance
     * that was never registered would throw.
     */
    private val receiverLazy = lazy {
        DownloadReceiver2().apply {
            this.manager = this@DownloadManagerImpl
        }
    }

    private val downloadManager get() = downloadManagerLazy.value

    private val receiver get() = receiverLazy.value

    /**
     * Reads every cursor row into a task and overwrites id, sizes and status on it, so a cached
     * task always carries the latest row values. The finally closes the cursor even when a column
     * lookup throws.
     */
    fun queryDownloads(query: DownloadManager.Query): List<DownloadTask> {
        var cursor: Cursor? = null
        val requests = ArrayList<DownloadTask>()
        try {
            cursor = downloadManager.query(query)
            while (cursor != null && cursor.moveToNext()) {
                // A null id becomes -1 and the row is skipped.
                val id = cursor.getLongOrNull(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) ?: -1L
                if (id >= 0) {
                    val uri = cursor.getStringOrNull(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)) ?: ""
                    val title = cursor.getStringOrNull(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE)) ?: ""
                    val desc = cursor.getStringOrNull(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_DESCRIPTION))
                    val type = cursor.getStringOrNull(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE))
                    val downloadPath = cursor.getStringOrNull(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)) ?: ""

                    // A cached task is reused for the first row with its URI; further rows with
                    // the same URI (or none, key "") get a task of their own.
                    val request = requestCache[uri]?.takeIf { cached -> requests.none { it === cached } } ?: let {
                        DownloadTask(
                            Uri.parse(uri),
                            title,
                            type,
                            false,
                            downloadPath,
                            downloadPath,
                            desc
                        ).also {
                            // getOrPut stores only when the key is absent. Example: two rows share
                            // URI x and the cache is empty. Row one creates t1 and caches it. Row
                            // two sees t1 already in requests, so it creates t2, and getOrPut
                            // keeps t1.
                            requestCache.getOrPut(uri) { it }
                        }
                    }
                    // These fields are written on shared cached objects, so lists returned by
                    // earlier calls see the new values too.
                    request.downloadId = id
                    request.downloadedSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    request.totalSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    request.status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    requests.add(request)
                }
            }
        } finally {
            cursor?.close()
        }
        return requests
    }

    fun queryDownloadsByIds(vararg ids: Long): List<DownloadTask> {
        val query = DownloadManager.Query().setFilterById(*ids)
        return queryDownloads(query)
    }

    /**
     * Queries all downloads with an unfiltered Query. On the main context, it then calls
     * onTasksAdded once with the whole list, followed by onTaskChanged for each task.
     */
    override suspend fun onTick(scope: CoroutineScope) {
        val downloads = queryDownloads(DownloadManager.Query())
        CoroutineUtils.withMainContext {
            dispatch {
                onTasksAdded(downloads)
                downloads.forEach {
                    onTaskChanged(it)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        receiver.let {
            // ACTION_VIEW_DOWNLOADS is registered here, but onReceive does nothing for it.
            val filter = IntentFilter()
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)

            filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
            filter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS)

            context.registerReceiver(it, filter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        context.unregisterReceiver(receiver)
    }

    inner class DownloadReceiver2 : BroadcastReceiver() {
        lateinit var manager: DownloadManagerImpl
        override fun onReceive(context: Context, intent: Intent) {
            log("${this}--->action:${intent.action}")
            intent.printValue()
            when (intent.action) {
                DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                    // When the extra is missing the id is -1; if no row comes back, firstOrNull
                    // gives null and nothing is dispatched.
                    val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                    val download = manager.queryDownloadsByIds(downloadId).firstOrNull()
                    if (download != null) {
                        manager.dispatch {
                            onTaskChanged(download)
                        }
                    }
                }
                DownloadManager.ACTION_NOTIFICATION_CLICKED -> {
                    // A missing id array yields null and skips dispatch; otherwise every matching
                    // row is reported.
                    val downs = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS)?.let {
                        manager.queryDownloadsByIds(*it)
                    }
                    if (downs != null) {
                        manager.dispatch {
                            downs.forEach { onTaskChanged(it) }
                        }
                    }
                }
                DownloadManager.ACTION_VIEW_DOWNLOADS -> {

                }
            }
        }

        /**
         * Logs only while the debug flag is on: through Logger when logging is enabled, else
         * through Log with the class name as tag.
         */
        private fun log(msg: String) {
            if (DebugFlag.instance.enabled) {
                if (MvvmConfig.instance.loggingEnabled) {
                    Logger.i(msg)
                } else {
                    Log.i(javaClass.name, msg)
                }
            }
        }

        // 调试模式下打印Intent中的全部extras
        private fun Intent.printValue() {
            // All three checks must pass, so with loggingEnabled off the extras are never printed,
            // even though log could fall back to Log.
            if (!DebugFlag.instance.enabled) return
            val bundle = extras ?: return
            if (!MvvmConfig.instance.loggingEnabled) return
            log("开始打印Intent")
            bundle.keySet().forEach {
                log("key:$it value:${bundle.get(it)}")
            }
            log("结束打印Intent")
        }
    }
}
