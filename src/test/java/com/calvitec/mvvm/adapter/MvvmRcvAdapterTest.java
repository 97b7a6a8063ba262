/*
 * Checks the list adapter end to end on a real RecyclerView under Robolectric. A holder registered
 * for String stores each item as its root view's tag, refreshList fills the adapter, and a measure
 * and layout pass makes the list create its rows. The tag lets the test match a laid-out child to
 * its item. The click listener records the holder's bound data, and removeItem is checked against
 * getCurrentList.
 */
package com.calvitec.mvvm.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitec.mvvm.R;
import com.calvitec.mvvm.databinding.LibraryItemYbannerBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MvvmRcvAdapterTest {

    @Test
    public void listBindsItemsAndReportsTheClickedOne() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_Light_NoActionBar);
        MvvmRcvAdapter<String> adapter = RefreshAdapterKt.mvvmRcvAdapter(null, null);
        adapter.register(String.class, (inflater, parent) ->
                new MvvmHolder<String, LibraryItemYbannerBinding>(LibraryItemYbannerBinding.inflate(inflater, parent, false)) {
                    @Override
                    public void bindData(String data) {
                        getMBinding().getRoot().setTag(data);
                    }
                });
        List<String> clicked = new ArrayList<>();
        // The listener receives the clicked holder, so getBindingData is the item that holder was
        // bound to. It returns Unit.INSTANCE because the callback is a Kotlin function type.
        adapter.setOnHolderClickListener(null, (holder, view) -> {
            clicked.add(holder.getBindingData());
            return Unit.INSTANCE;
        });

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        RefreshAdapterKt.refreshList(adapter, Arrays.asList("A100", "B200", "C300"), false);
        // Without an exact measure and layout the RecyclerView creates no children, and
        // getChildCount would be 0. The test expects all three rows to be laid out within
        // 1080x1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(3, list.getChildCount());
        assertEquals("B200", list.getChildAt(1).getTag());
        // Child 1 is the second row, bound to B200. A click on its view must reach the listener
        // once, with that holder.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("B200"), clicked);

        // Removing position 0 drops A100, and the remaining items keep their order.
        adapter.removeItem(0, true);
        assertEquals(Arrays.asList("B200", "C300"), adapter.getCurrentList());
    }
}
