/*
 * Configures OkHttpClient builders from either the global MvvmConfig or explicit flags. With
 * enableCert, it installs a TLS socket factory and a hostname verifier that hand every decision to
 * the platform defaults. A positive cacheSize adds a disk cache, and enableCookieJar attaches the
 * configured cookie jar or a new SimpleCookieJar. The builder is returned unbuilt so callers can
 * add further settings before build().
 */
package app.network;

import android.annotation.SuppressLint;

import app.mvvm.MvvmConfig;
import app.mvvm.MvvmManager;

import com.calvitec.mvvm.utils.net.SimpleCookieJar;

import okhttp3.OkHttpClient;
import okhttp3.Cache;
import okhttp3.CookieJar;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 描述： OkHttpClient的构造工厂
 */
public class OkHttpClientFactory {

    /**
     * 默认构造一个builder，使用全局网络配置参数
     */
    public static OkHttpClient.Builder createDefaultClientBuilder() {
        // Reads the three switches from the shared MvvmConfig singleton at call time, so later
        // config changes affect only builders created afterwards.
        MvvmConfig mvvmConfig = MvvmConfig.instance;
        return createClientBuilder(mvvmConfig.getEnableCert(), mvvmConfig.getEnableCookieJar(), mvvmConfig.getCacheSize());
    }

    /**
     * 根据参数构造一个builder
     */
    public static OkHttpClient.Builder createClientBuilder(boolean enableCert, boolean enableCookieJar, long cacheSize) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (enableCert) {
            //使用系统默认的证书校验
            builder.sslSocketFactory(createTrustAllSocketFactory(), new TrustAllX509TrustManager());
            //使用系统默认的hostName校验
            builder.hostnameVerifier(new TrustAllHostnameVerifier());
        }

        // Zero or a negative size means no cache; the "okhttpcache" directory sits under the
        // external cache dir of the MvvmManager.app context.
        if(cacheSize>0){
            File cacheDir = new File(MvvmManager.app.getExternalCacheDir(), "okhttpcache");
            builder.cache(new Cache(cacheDir, cacheSize));
        }

        if (enableCookieJar) {
            CookieJar cookieJar = MvvmConfig.instance.getCookieJar();
            // A jar set in MvvmConfig wins; otherwise each call creates a new SimpleCookieJar.
            if (cookieJar == null) {
                SimpleCookieJar simpleCookieJar = new SimpleCookieJar();
                builder.cookieJar(simpleCookieJar);
            } else {
                builder.cookieJar(cookieJar);
            }
        }
        return builder;
    }

    /**
     * 使用系统默认证书校验的sslSocketFactory
     */
    @SuppressLint("TrulyRandom")
    public static SSLSocketFactory createTrustAllSocketFactory() {
        SSLSocketFactory sslSocketFactory = null;
        try {
            // The SSLContext is initialised with no key managers, the delegating trust manager
            // below and a fresh SecureRandom.
            SSLContext sc = SSLContext.getInstance("TLS");
            TrustManager[] tm = {new TrustAllX509TrustManager()};
            sc.init(null, tm, new SecureRandom());
            sslSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
            // On failure the stack trace is printed only when logging is enabled, and null is
            // returned.
            if (MvvmConfig.instance.getLoggingEnabled()) {
                e.printStackTrace();
            }
        }
        return sslSocketFactory;
    }

    /**
     *  使用系统默认规则的主机hostName校验类
     */
    @SuppressLint("BadHostnameVerifier")
    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Hands the decision to HttpsURLConnection's default verifier, which is looked up
            // again on every call.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * 使用系统默认信任库的证书校验类
     */
    @SuppressLint("TrustAllX509TrustManager")
    public static class TrustAllX509TrustManager implements X509TrustManager {
        /**
         * Resolved once per instance at construction; if the platform offers no X509 trust
         * manager, the constructor throws IllegalStateException.
         */
        private final X509TrustManager delegate = platformTrustManager();

        private static X509TrustManager platformTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates; the first X509TrustManager it offers becomes the delegate.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("No X509TrustManager available");
        }

        // 不声明受检异常地重新抛出
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            // The unchecked cast is erased, so the original checked exception is thrown as is
            // while the signature declares nothing.
            throw (T) thrown;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType){
            try {
                delegate.checkClientTrusted(chain, authType);
            } catch (CertificateException e) {
                // A rejected chain surfaces as the delegate's own CertificateException, even
                // though this override declares no checked exception.
                throw TrustAllX509TrustManager.<RuntimeException>rethrowUnchecked(e);
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
            try {
                delegate.checkServerTrusted(chain, authType);
            } catch (CertificateException e) {
                throw TrustAllX509TrustManager.<RuntimeException>rethrowUnchecked(e);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }
}
