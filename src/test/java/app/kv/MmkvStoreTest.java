/*
 * Checks on MmkvStore.INSTANCE that a String and an Integer come back under their keys, that an
 * absent key yields the given default, and that putting null removes the key.
 */
package app.kv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import app.mvvm.MvvmManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MmkvStoreTest {

    @Test
    public void keepsValuesByTypeAndRemovesOnNull() {
        // The runner's plain Application skips the app's own start-up, so the application is
        // handed to MvvmManager here, before the store's first use.
        MvvmManager.setApp(RuntimeEnvironment.getApplication());
        MmkvStore store = MmkvStore.INSTANCE;

        store.put("token", "abc");
        store.put("count", 3);
        assertEquals("abc", store.get("token", ""));
        assertEquals(Integer.valueOf(3), store.get("count", 0));
        assertEquals("fallback", store.get("missing", "fallback"));

        // After the null put, get falls back to the default "" just as for a key never written.
        store.put("token", null);
        assertFalse(store.containsKey("token"));
        assertEquals("", store.get("token", ""));
    }
}
