package com.calvitec.base.library;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentContainerActivityTest {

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

        FragmentContainerActivity activity =
                Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(ShownFragment.class, shown.getClass());
        assertTrue(shown.isResumed());
        assertEquals("42", shown.requireArguments().getString("orderId"));
    }
}
