/*
 * Holds the app's login state: its package name and version code, cached app settings and the
 * OAuth token. The token is saved in MMKV under KEY_SAVE_TOKEN, mirrored in tokenCache and also
 * held in memory in token. The interceptor added by addInterceptor stamps every request with
 * version and package headers and, except for token requests, an Authorization header built from
 * the saved token first. init should run at start, so that MvvmManager has the application before
 * the lazy values or MmkvStore are touched. handleError turns an HTTP 401 into logout, which
 * clears every token copy and the settings and opens the login screen.
 */
package app.login

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.PackageInfoCompat
import app.kv.MmkvStore
import app.livedata.LiveDataObserverKt
import app.livedata.ResourceExtensionsKt
import app.maintenance.api.RepairerApiImpl
import app.mvvm.MvvmConfig
import app.mvvm.MvvmManager
import app.oauth.OAuthHelper
import app.oauth.OAuthHelper.OAuthToken
import app.ui.util.UiKt
import com.telvivik.maintenance.bean.response.AppSettingBean
import com.telvivik.maintenance.bean.response.PersonalInfoBean
import com.telvivik.maintenance.module.activity.login.LoginActivity
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.HttpException
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.cancellation.CancellationException

object LoginConfig {
    val packageNameLazy = lazy {
        MvvmManager.app.packageName
    }
    val packageInfoLazy = lazy {
        MvvmManager.app.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
    }
    // 取 versionCode 作为版本号
    val versionNameLazy = lazy {
        PackageInfoCompat.getLongVersionCode(packageInfo).toString()
    }
    val packageName by packageNameLazy
    var appSetting: AppSettingBean? = null
    /**
     * In-memory token; the interceptor uses it only when loadToken finds nothing saved or cached.
     */
    var token: OAuthToken? = null
    /**
     * Mirror of the saved token. Once set, loadToken returns it without reading MMKV, and
     * saveToken keeps it in step with storage.
     */
    var tokenCache : OAuthToken? = null
    val packageInfo: PackageInfo by packageInfoLazy
    val versionName by versionNameLazy

    /**
     * Called at start with the application: keeps it in MvvmManager when nothing has yet, and
     * reads the saved token into memory.
     */
    fun init(app: Application) {
        if (MvvmManager.getApp() == null) {
            MvvmManager.setApp(app)
        }
        token = loadToken()
    }

    /**
     * Replaces the in-memory access token; type, refresh token and scope stay those of the saved
     * token ("Bearer" when none is saved).
     */
    fun updateToken(accessToken: String) {
        val saved = loadToken()
        token = OAuthToken(accessToken, saved?.refreshToken, saved?.tokenType ?: "Bearer", saved?.scope, saved?.expiresIn)
    }

    /**
     * The token endpoint, which gets no Authorization header: on the server the "app.server"
     * setting names when it is set.
     */
    val tokenUrl: String
        get() = System.getProperty("app.server")?.let { "$it/oauth/token" } ?: "http://oauth.example/oauth/token"

    fun addInterceptor(builder: OkHttpClient.Builder) {
        // Each call adds another AuthInterceptor, so a builder given it twice sends every header
        // twice.
        builder.addInterceptor(AuthInterceptor())
    }

    suspend fun getAppSetting(): AppSettingBean? {
        // A cached setting is returned without a request. After a failure the result is null,
        // appSetting stays null and the next call tries again.
        var value = appSetting ?: run {
            var result: AppSettingBean? = null
            var toast = false
            try {
                val response = RepairerApiImpl.instance.getSysSettings()
                // A ClassCastException from this cast lands in the catch below and leaves the
                // result null.
                result = response.items as AppSettingBean?
            } catch (e: Throwable) {
                // Cancellation is rethrown so the calling coroutine still stops; every other error
                // is swallowed.
                if (e is CancellationException) throw e
                if (MvvmConfig.instance.loggingEnabled) {
                    e.printStackTrace()
                }
                if (toast) {
                    UiKt.toast(e.message, 0, null)
                }
            }
            result
        }
        appSetting = value
        return value
    }

    private class AuthInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val oldRequest = chain.request()
            val builder = oldRequest.newBuilder()
            builder.addHeader("Version", versionName)
            builder.addHeader("Name", packageName)
            // 获取 token 的请求不附带授权信息
            if (!oldRequest.url.toString().startsWith(tokenUrl)) {
                // The saved or cached token takes precedence, and the in-memory token is sent only
                // when loadToken returns null.
                val tokenValue = loadToken() ?: token
                OAuthHelper.INSTANCE.applyAuthHeader(builder, tokenValue)
            }
            val newRequest = builder.build()
            val response = chain.proceed(newRequest)
            return response
        }
    }

    fun saveToken(value: OAuthToken?) {
        // The cache is set before storage is touched. A following loadToken then sees the new
        // value, or, for null, falls through to the now-removed key and returns null.
        tokenCache = value
        if (value != null) {
            MmkvStore.put("KEY_SAVE_TOKEN", MvvmManager.getGson().toJson(value))
        } else {
            MmkvStore.remove("KEY_SAVE_TOKEN")
        }
    }

    fun loadToken(): OAuthToken? {
        tokenCache?.let { return it }
        // The String default makes MmkvStore use decodeString. A blank or missing value gives
        // null, and a parsed token is cached so that later calls skip both the read and the parse.
        val value = MmkvStore["KEY_SAVE_TOKEN", ""]
        return if(value.isBlank()) null else {
            MvvmManager.getGson().fromJson<OAuthToken>(value, OAuthToken::class.java).also {
                tokenCache = it
            }
        }
    }

    val personalInfoLiveDataLazy = lazy {
        LiveDataObserverKt.newResourceLiveData<PersonalInfoBean>()
    }

    val personalInfoLiveData by personalInfoLiveDataLazy

    val personalInfo
        get() = ResourceExtensionsKt.getData(personalInfoLiveData)

    class AuthException(message: String?) : Throwable(message)

    fun logout() {
        saveToken(null)
        token = null
        appSetting = null
        // The last activity is taken before exitApp so the login screen can be started from it. It
        // is null when no activity is open or the last one is not an AppCompatActivity.
        val context = MvvmManager.getActivities().lastOrNull() as? AppCompatActivity
        UiKt.exitApp(false)
        LoginActivity.Companion.start(context)
    }

    fun <T> handleError(throwable: Throwable): T? {
        // Always returns null. An AuthException returns at once, only an HttpException with code
        // 401 logs out, and any other error is ignored.
        if (throwable is AuthException) {
            return null
        }
        when ((throwable as? HttpException)?.code()) {
            HttpsURLConnection.HTTP_UNAUTHORIZED -> {
                logout()
            }
            else -> {}
        }
        return null
    }
}
