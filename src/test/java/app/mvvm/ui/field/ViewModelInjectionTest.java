/*
 * Shows a BaseFragment subclass through FragmentContainerActivity and checks where its two Counter
 * fields came from: the @FieldFlag one from the fragment's own ViewModelStore, the @FieldBinding
 * one from the activity's. A ViewModelProvider returns the instance its owner already holds for a
 * class. So assertSame against a fresh provider proves that each field holds that owner's
 * instance.
 */
package app.mvvm.ui.field;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.mvvm.MvvmManager;
import com.calvitec.base.library.FragmentContainerActivity;
import com.calvitec.base.library.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewModelInjectionTest {

    /**
     * Public and static with an implicit no-argument constructor, so a default factory can create
     * it by reflection.
     */
    public static class Counter extends ViewModel {
    }

    /**
     * Public and static, so the activity can create it from its class alone.
     */
    public static class Page extends BaseFragment {
        @FieldFlag
        public Counter own;
        @FieldBinding
        public Counter shared;

        @Override
        public Object createView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
                                 android.os.Bundle savedInstanceState) {
            return new android.view.View(inflater.getContext());
        }
    }

    @Test
    public void fieldFlagGivesThePagesOwnViewModelAndFieldBindingTheActivitys() {
        Application app = RuntimeEnvironment.getApplication();
        MvvmManager.setApp(app);
        // start only issues an intent; Robolectric records it, and buildActivity below turns it
        // into the running activity.
        FragmentContainerActivity.start(app, Page.class, null);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Page page = (Page) activity.getSupportFragmentManager().getFragments().get(0);
        assertSame(new ViewModelProvider(page).get(Counter.class), page.own);
        assertSame(new ViewModelProvider(activity).get(Counter.class), page.shared);
        // Different owners give different instances, so the two annotations do not share one view
        // model.
        assertNotSame(page.own, page.shared);
    }
}
