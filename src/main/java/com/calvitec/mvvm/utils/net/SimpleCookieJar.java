/*
 * OkHttp cookie jar that keys cookies by host only, keeping them in a memory map backed by JSON in
 * MmkvStore. loadForRequest tries the map first, then parses the stored JSON and caches the
 * result. saveFromResponse replaces the host's whole list in both places. Path, domain and expiry
 * are not checked here, so every saved cookie for a host is returned for any URL on that host.
 */
package com.calvitec.mvvm.utils.net;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.mvvm.MvvmManager;
import app.common.ObjectJsonKt;
import app.kv.MmkvStore;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Keep
public class SimpleCookieJar implements CookieJar {
    /**
     * Filled by saveFromResponse or by the first successful load of a host from the store.
     */
    private final Map<String, CookieStoreBean> cookieStoreMap = new LinkedHashMap<>();

    @Keep
    public static final class CookieStoreBean {
        @SerializedName("cookies")
        private List<Cookie> cookies;
        @SerializedName("url")
        private String url;

        public final List<Cookie> getCookies() {
            return cookies;
        }

        public final void setCookies(List<Cookie> cookies) {
            this.cookies = cookies;
        }

        public final String getUrl() {
            return url;
        }

        public final void setUrl(String url) {
            this.url = url;
        }
    }

    @NonNull
    @Override
    public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        String host = url.host();
        CookieStoreBean cookieStoreBean = cookieStoreMap.get(host);
        if (cookieStoreBean == null) {
            // An empty default means a host with nothing stored yields a blank string and no map
            // entry, so the store is read again on each request to that host.
            String cookie = MmkvStore.INSTANCE.get(host, "");
            if (!StringsKt.isBlank(cookie)) {
                cookieStoreBean = MvvmManager.getGson().fromJson(cookie, CookieStoreBean.class);
                cookieStoreMap.put(host, cookieStoreBean);
            }
        }
        List<Cookie> cookies;
        if (cookieStoreBean != null) {
            cookies = cookieStoreBean.getCookies();
        } else {
            cookies = null;
        }
        // Falls back to an empty list, never null; a first request to a never-seen host gets an
        // empty list.
        if (cookies == null) {
            cookies = new ArrayList<>();
        }
        return cookies;
    }

    @Override
    public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        String host = url.host();
        // The earlier entry for this host is replaced, not merged with the new cookies.
        CookieStoreBean cookieStoreBean = new CookieStoreBean();
        cookieStoreBean.setUrl(url.host());
        cookieStoreBean.setCookies(cookies);
        cookieStoreMap.put(host, cookieStoreBean);
        String cookieJson = ObjectJsonKt.toJsonString(cookieStoreBean);
        // Stored under the same host key that loadForRequest reads from the store.
        MmkvStore.INSTANCE.put(host, cookieJson);
    }
}
