/*
 * Drives the ResourceExtensionsKt helpers from Java on a bare MutableLiveData<Resource<String>>.
 * One test follows a single live data through running, success and error; the other tests the
 * defaults form of postError. Each assert reads the value right after its call, without idling the
 * looper, so the helpers are expected to have set it by then.
 */
package app.livedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceLiveDataTest {

    @Test
    public void statusMovesFromRunningToSuccessToErrorOnOneResource() {
        MutableLiveData<Resource<String>> live = new MutableLiveData<>();
        // A live data with no value yet does not count as running.
        assertFalse(ResourceExtensionsKt.isRunning(live));

        ResourceExtensionsKt.postRunning(live, null, null, "loading");
        Resource<String> first = live.getValue();
        assertTrue(ResourceExtensionsKt.isRunning(live));

        // The null last argument keeps the earlier message "loading", as the assert below shows.
        ResourceExtensionsKt.postSuccess(live, "bike", 200, null);
        assertTrue(ResourceExtensionsKt.isSuccess(live));
        assertEquals("bike", ResourceExtensionsKt.getData(live));
        assertEquals("loading", live.getValue().getMessage());

        ResourceExtensionsKt.postError(live, "offline", null, null);
        // The Resource created by postRunning is still the value after success and error. Status
        // becomes 3, while data "bike" and code 200 stay.
        assertSame(first, live.getValue());
        assertEquals(Integer.valueOf(3), ResourceExtensionsKt.getStatus(live));
        assertEquals("bike", ResourceExtensionsKt.getData(live));
        assertEquals(Integer.valueOf(200), live.getValue().code);
    }

    @Test
    public void defaultsFormsDropTheMaskedArguments() {
        MutableLiveData<Resource<String>> live = new MutableLiveData<>();
        ResourceExtensionsKt.postSuccess(live, "a", 1, "m");
        // With these arguments the passed "b" and 9 leave no trace: data stays "a" and code stays
        // 1, while the message "m" set by postSuccess becomes null.
        ResourceExtensionsKt.postErrorWithDefaults(live, null, "b", 9, 6, null);
        assertEquals("a", ResourceExtensionsKt.getData(live));
        assertEquals(Integer.valueOf(1), live.getValue().code);
        assertNull(live.getValue().getMessage());
    }
}
