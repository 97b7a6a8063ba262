/*
 * Builds the OkHttpClient for MvvmManager's lazy client: the optional configurator first changes
 * the shared builder, and then that same builder is built.
 */
package app.mvvm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

public final class ClientProvider
    extends Lambda<OkHttpClient>
    implements Function0<OkHttpClient> {

    public static final ClientProvider instance = new ClientProvider();

    public ClientProvider() {
        super(0);
    }

    @Override
    public final OkHttpClient invoke() {
        Function1 clientConfigurator = MvvmManager.getClientConfigurator();
        // With no configurator set, the builder is built unchanged.
        if (clientConfigurator != null) {
            clientConfigurator.invoke(MvvmManager.getClientBuilder());
        }
        return MvvmManager.getClientBuilder().build();
    }
}
