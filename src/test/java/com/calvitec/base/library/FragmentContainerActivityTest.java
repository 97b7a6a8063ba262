/*
 * Launches through FragmentContainerActivity.start from the application context with an argument
 * bundle, then builds the activity from the intent Robolectric recorded. It checks that the shown
 * fragment is of the requested class, is resumed and carries the same arguments. It then recreates
 * the activity to check how state is restored.
 */
package com.calvitec.base.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import app.mvvm.MvvmManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentContainerActivityTest {

    /**
     * A plain androidx Fragment, so the activity is not tied to BaseFragment; public and static so
     * it can be created again from its class on recreate.
     */
    public static class ShownFragment extends Fragment {
    }

    @Test
    public void showsTheFragmentNamedInTheExtrasWithItsBundle() {
        MvvmManager.setApp(RuntimeEnvironment.getApplication());
        Application app = RuntimeEnvironment.getApplication();
        Bundle args = new Bundle();
        args.putString("orderId", "42");
        FragmentContainerActivity.start(app, ShownFragment.class, args);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();

        ActivityController<FragmentContainerActivity> controller =
                Robolectric.buildActivity(FragmentContainerActivity.class, started).setup();
        FragmentContainerActivity activity = controller.get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(ShownFragment.class, shown.getClass());
        // setup() moves the activity to resumed, and the fragment must follow it there.
        assertTrue(shown.isResumed());
        assertEquals("42", shown.requireArguments().getString("orderId"));

        // Recreated (a rotation), it shows the restored fragment alone, in its container.
        controller.recreate();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A second add on top of the restored fragment would make this 2.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        Fragment restored = controller.get().getSupportFragmentManager().getFragments().get(0);
        // A fragment's id is its container's view id, so a non-null view means the container
        // exists in the recreated layout.
        assertNotNull(controller.get().findViewById(restored.getId()));
    }
}
