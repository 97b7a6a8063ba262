/*
 * Opens FragmentContainerActivity on a fragment whose content is a TextView and takes the
 * SwitchView from the page's helper. It then drives the view through BasePageContract.Loader:
 * loading, then error, then content. After each call it checks which of the loading, other and
 * content views are visible, and the text of the loading message or empty hint.
 */
package com.calvitec.base.library;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.mvvm.MvvmManager;
import app.ui.base.BasePageContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasePageSwitchTest {

    /**
     * Public and static, so the activity can create it from the class named in the intent.
     */
    public static class PageFragment extends BaseFragment {
        @Override
        public Object createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setText("content");
            return text;
        }
    }

    @Test
    public void switchesBetweenLoadingEmptyAndContent() {
        MvvmManager.setApp(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
        // Built by hand with only the fragment class extra and no bundle extra.
        intent.putExtra("KEY_FRAGMENT_CLASS_NAME", PageFragment.class);
        FragmentContainerActivity activity =
                Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        // Lets the fragment transaction and page setup queued on the main looper finish before the
        // fragment is looked up.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PageFragment page = (PageFragment) activity.getSupportFragmentManager().getFragments().get(0);
        SwitchView switcher = page.getHelper().getSwitcherView();

        BasePageContract.Loader.showLoadingView(page, new SwitchView.LoadingBean("加载中", true, false));
        assertEquals(View.VISIBLE, switcher.getLoadingView().getVisibility());
        assertEquals("加载中", switcher.loadingViewBinding.loadingMessageTv.getText().toString());

        BasePageContract.Loader.showError(page, new SwitchView.EmptyInfo("没有数据", null, "重试", null));
        assertEquals(View.VISIBLE, switcher.getOtherView().getVisibility());
        // Content only has to be not VISIBLE; either GONE or INVISIBLE passes.
        assertEquals(View.VISIBLE == switcher.getContentView().getVisibility(), false);
        assertEquals("没有数据", switcher.otherViewBinding.emptyHintTv.getText().toString());

        // Content shows and both other views hide, including the loading view shown two steps
        // earlier, so showContentView clears whatever came before.
        BasePageContract.Loader.showContentView(page, null);
        assertEquals(View.VISIBLE, switcher.getContentView().getVisibility());
        assertEquals(View.VISIBLE == switcher.getOtherView().getVisibility(), false);
        assertEquals(View.VISIBLE == switcher.getLoadingView().getVisibility(), false);
    }
}
