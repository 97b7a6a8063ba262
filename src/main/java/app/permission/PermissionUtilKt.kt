/*
 * Requests Android runtime permissions from an MvvmActivity or MvvmDialog and reports the denied
 * ones through one callback. The list is first narrowed to permissions not yet granted, leaving
 * out storage permissions on Android 13 and later. Only those are requested through
 * PermissionExtKt, and its result map is reduced to the denied names. An empty list reaching the
 * listener means nothing was left to grant.
 */
@file:JvmName("PermissionUtilKt")

package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.permission2.PermissionExtKt
import com.calvitec.mvvm.base.MvvmActivity
import com.calvitec.mvvm.base.MvvmDialog

// 统一控制回执
private fun collectDenied(
    result: Map<String, Boolean>,
    permissionListener: (List<String>) -> Unit
) {
    // For example, {CAMERA=true, RECORD_AUDIO=false} gives [RECORD_AUDIO]. The listener is called
    // even when the list is empty.
    val deniedPermissions = mutableListOf<String>()
    for ((permission, isGranted) in result) {
        if (!isGranted) {
            deniedPermissions.add(permission)
        }
    }
    permissionListener.invoke(deniedPermissions)
}

private fun Context.checkAndRequest(
    permission: List<String>,
    permissionListener: (List<String>) -> Unit,
    request: (Array<String>) -> Unit
) {
    val unGetPermissions = checkPermission(permission)
    if (unGetPermissions.isNotEmpty()) {
        // 获得没有申请过的权限并回执给activity处理
        request.invoke(unGetPermissions.toTypedArray())
    } else {
        // 权限虽然全部已经获取，但是我还是得通知activity
        // 进行其他操作，比如请求网络，是否提示相关操作
        permissionListener.invoke(emptyList())
    }
}

fun MvvmActivity.callPermissions(
    permission: List<String>,
    permissionListener: (List<String>) -> Unit
) {
    // Only the still-missing permissions reach the request lambda, as an array.
    this.checkAndRequest(permission, permissionListener) {
        PermissionExtKt.requestPermissions(this, it, null) {
            collectDenied(it, permissionListener)
        }
    }
}

fun MvvmDialog.callPermissions(
        permission: List<String>,
        permissionListener: (List<String>) -> Unit
) {
        // Without a context the call returns silently and the listener is never invoked.
        val context = context ?: return
        context.checkAndRequest(permission, permissionListener) {
                // Here this is the dialog, not its context, so the request is made through the
                // dialog.
                PermissionExtKt.requestPermissions(this, it, null) {
                        collectDenied(it, permissionListener)
                }
        }

}

private fun Context.checkPermission(permission: String) = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

// Android 13 and later never grant the storage permissions, so they are not asked for there.
private fun isNeverGranted(permission: String) = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        (permission == Manifest.permission.READ_EXTERNAL_STORAGE || permission == Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun Context.checkPermission(permissions: List<String>): List<String> {
    // The result keeps the input order, so a missing permission listed twice appears twice.
    val unGetPermissions = mutableListOf<String>()
    permissions.forEach {
        if (!checkPermission(it) && !isNeverGranted(it)) {
            unGetPermissions.add(it)
        }
    }
    return unGetPermissions
}
