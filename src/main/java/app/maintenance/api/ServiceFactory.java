/*
 * Supplies the ApiService implementation that the Companion's lazy holder calls exactly once. It
 * builds a Retrofit client from a configurable base URL, the shared MvvmManager HTTP client and a
 * Gson converter.
 */
package app.maintenance.api;

import app.mvvm.MvvmManager;
import app.network.gson.GsonConverterFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;

public final class ServiceFactory extends Lambda<ApiService> implements Function0<ApiService> {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        super(0);
    }

    @Override
    public final ApiService invoke() {
        // The app.server system property overrides the base URL. It is read only when invoke runs.
        String baseUrl = System.getProperty("app.server", "https://api.backend.example");
        return new Retrofit.Builder().baseUrl(baseUrl).client(MvvmManager.getClient()).addConverterFactory(GsonConverterFactory.createDefault((Function3) null)).build().create(ApiService.class);
    }
}
