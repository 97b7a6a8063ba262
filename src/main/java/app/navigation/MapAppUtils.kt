/*
 * Checks whether the Baidu or Amap apps are installed and opens Amap's route planner to a
 * destination. buildAmapUri makes the route URI, and openAmap adds the destination name and
 * launches the URI in that package.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.mvvm.MvvmManager

/**
 * 导航交给手机上的地图应用：百度地图、高德地图。
 */
object MapAppUtils {

    const val BAIDU_PACKAGE = "com.baidu.BaiduMap"
    const val AMAP_PACKAGE = "com.autonavi.minimap"

    fun isBaiduInstalled(): Boolean = isInstalled(BAIDU_PACKAGE)

    fun isAliInstalled(): Boolean = isInstalled(AMAP_PACKAGE)

    /**
     * Asking the package manager for the info throws when the package is absent, and that becomes
     * false.
     */
    private fun isInstalled(packageName: String): Boolean {
        return try {
            MvvmManager.getApp().packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 高德地图的驾车路线规划，终点为 [lng]、[lat]（起点为我的位置）
     */
    fun buildAmapUri(lng: Double, lat: Double): String {
        return "amapuri://route/plan/?dlat=$lat&dlon=$lng&dev=0&t=0"
    }

    /**
     * 打开高德地图，[details] 作为终点名称
     */
    fun openAmap(activity: Activity?, details: String?, uri: String) {
        activity ?: return
        // The name is URL-encoded and appended as dname, so the URI must already carry a query, as
        // buildAmapUri's does.
        val data = if (details.isNullOrBlank()) uri else uri + "&dname=" + Uri.encode(details)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
        intent.setPackage(AMAP_PACKAGE)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        activity.startActivity(intent)
    }
}
