/*
 * Runs the app's own App class under Robolectric, so its start-up code runs, and talks to the
 * server object that TestBackend returns. Each test begins with no saved token and calls signIn
 * when it needs a valid one. It then either calls RepairerApiImpl inside runBlocking on the IO
 * dispatcher or drives a view model whose LiveData it records. record keeps every status emitted,
 * last reads the newest, and waitFor blocks until a condition over them holds, so asserts run
 * after the final state is posted; lastHeaders, list and order show what reached the server.
 */
package app.maintenance.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvivik.maintenance.App;
import com.telvivik.maintenance.bean.response.BaseZzxBean;
import com.telvivik.maintenance.bean.response.BikeTypeBean;
import com.telvivik.maintenance.module.activity.add_bike.AddBikeViewModel;
import com.telvivik.maintenance.module.activity.main.MainViewModel;
import com.telvivik.maintenance.module.activity.qrcode.QrViewModel;
import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.livedata.Resource;
import app.livedata.ResourceExtensionsKt;
import app.login.LoginConfig;
import app.mvvm.MvvmManager;
import app.oauth.OAuthHelper;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.HttpException;
import standin.backend.BackendServer;

import com.telvivik.maintenance.TestBackend;

/**
 * The data layer against the backend stand-in: the headers of LoginConfig's interceptor, logout
 * on 401, and BaseTelvivikViewModel.bindZzxNetwork / bindZzxSimpleNetwork (with the deposit gate).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DataLayerTest {

    /**
     * Static, but replaced in each setUp by whatever TestBackend.server() returns.
     */
    private static BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
        // Cleared before every test, so no test starts with a token left by an earlier one.
        LoginConfig.INSTANCE.saveToken(null);
    }

    private void signIn() throws Exception {
        TestBackend.signIn();
    }

    private static <T> List<Integer> record(LiveData<Resource<T>> liveData) {
        List<Integer> statuses = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every value set from now on is recorded; a
        // null Resource is recorded as a null status.
        liveData.observeForever(r -> statuses.add(r == null ? null : r.getStatus()));
        return statuses;
    }

    private static Integer last(List<Integer> statuses) {
        // Null while nothing has been emitted, so a condition like
        // Integer.valueOf(3).equals(last(statuses)) stays false until a value arrives.
        return statuses.isEmpty() ? null : statuses.get(statuses.size() - 1);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        TestBackend.waitFor(done);
    }

    @Test
    public void aRequestCarriesAuthorizationVersionAndNameOnceATokenIsSaved() throws Exception {
        signIn();
        // Calls the suspend getBikeTypes from Java by passing runBlocking's continuation straight
        // to it; runBlocking holds the test thread until the reply is in.
        BaseZzxBean<?> reply = (BaseZzxBean<?>) BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, continuation) -> RepairerApiImpl.instance.getBikeTypes(continuation));
        assertEquals(Boolean.TRUE, reply.getSuccess());
        Map<String, String> headers = server.lastHeaders("api/scan/get_electrombile_type");
        OAuthHelper.OAuthToken token = LoginConfig.INSTANCE.loadToken();
        // Expected as the token type, a space and the access token; e.g. type "bearer" with token
        // "xyz" gives "bearer xyz".
        assertEquals(token.getTokenType() + " " + token.getAccessToken(), headers.get("Authorization"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), headers.get("Name"));
        // Any non-empty Version passes; only its presence is checked.
        assertFalse(headers.get("Version").isEmpty());
    }

    @Test
    public void a401LogsOutAndClearsTheToken() throws Exception {
        // A saved token that the server refuses. The load below must end in status 3, the value
        // postError leaves in ResourceLiveDataTest, and afterwards no token may remain.
        LoginConfig.INSTANCE.saveToken(new OAuthHelper.OAuthToken("expired", null, "bearer", null, null));
        MainViewModel viewModel = new MainViewModel();
        List<Integer> statuses = record(viewModel.getHomeTopBarState());
        viewModel.getHomeTopBarInfo();
        waitFor(() -> Integer.valueOf(3).equals(last(statuses)));
        assertEquals(Integer.valueOf(3), last(statuses));
        assertNull(LoginConfig.INSTANCE.loadToken());
    }

    @Test
    public void afterLogoutARequestCarriesNoAuthorization() throws Exception {
        signIn();
        // The app's start reads the saved token into memory.
        LoginConfig.INSTANCE.init(RuntimeEnvironment.getApplication());
        // logout is tested against the token already held in memory, not only the stored one, so a
        // later request must carry none.
        LoginConfig.INSTANCE.logout();
        // The server refuses the request without a token, and Retrofit turns the non-2xx reply
        // into an HttpException.
        assertThrows(HttpException.class, () -> BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, continuation) -> RepairerApiImpl.instance.getBikeTypes(continuation)));
        assertNull(server.lastHeaders("api/scan/get_electrombile_type").get("Authorization"));
    }

    @Test
    public void aLoadCancelledWithItsViewModelLeavesTheRunningStateWithoutAToast() throws Exception {
        signIn();
        ViewModelStore store = new ViewModelStore();
        // Created through a ViewModelStore so that store.clear() below clears the view model the
        // way a finished screen would, cancelling its viewModelScope.
        MainViewModel viewModel = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(MainViewModel.class);
        // Starts from a null value, so any running state comes from updateUserInfo.
        viewModel.getPersonalInfo().setValue(null);
        viewModel.updateUserInfo();
        store.clear();
        // Runs whatever the cancellation posted to the main looper before the asserts read the
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ResourceExtensionsKt.isRunning(viewModel.getPersonalInfo()));
        // A cancelled load must leave the running state without showing an error toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void bindZzxNetworkPostsRunningThenSuccessWithTheItems() throws Exception {
        signIn();
        AddBikeViewModel viewModel = new AddBikeViewModel();
        List<Integer> statuses = record(viewModel.getBikeTypes());
        viewModel.loadBikeTypes();
        waitFor(() -> Integer.valueOf(2).equals(last(statuses)));
        // Drops nulls and repeats while keeping first occurrences in order; e.g. [1, 1, 2] becomes
        // [1, 2].
        assertEquals(List.of(1, 2), statuses.stream().filter(s -> s != null).distinct().toList());
        List<BikeTypeBean> items = viewModel.getBikeTypes().getValue().getData();
        // The item count must equal the size of the server's "bikeTypes" list.
        assertEquals(server.list("bikeTypes").size(), items.size());
        assertEquals("电单车A型", items.get(0).getTypeName());
    }

    @Test
    public void error101001OpensTheDepositDialogAndPostsTheError() throws Exception {
        signIn();
        // The activity is never passed to the view model, yet the dialog is expected in this
        // activity's fragment manager.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QrViewModel viewModel = new QrViewModel();
        List<Integer> statuses = record(viewModel.getResultLiveData());
        List<String> taken = new ArrayList<>();
        // Records each order id the success callback receives; it must stay empty because this
        // scan ends in an error.
        viewModel.getMainQR("10000001", orderId -> {
            taken.add(orderId);
            return Unit.INSTANCE;
        });
        waitFor(() -> Integer.valueOf(3).equals(last(statuses)));
        assertEquals(Integer.valueOf(3), last(statuses));
        assertTrue(taken.isEmpty());
        boolean dialogShown = false;
        // Any SimpleTextMessageDialog among the activity's fragments counts.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            dialogShown |= f instanceof SimpleTextMessageDialog;
        }
        assertTrue(dialogShown);
        // Order "1" on the server has status 10 after the failed scan.
        assertEquals(10, server.order("1").get("status").getAsInt());
    }
}
