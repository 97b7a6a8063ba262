/*
 * Builds a real AppCompatActivity under Robolectric, shows the list dialog through its Kotlin
 * companion builder with three items, then lays out the dialog's RecyclerView by hand so that its
 * rows exist and clicks the second one. The test checks that the listener received position 1 with
 * that row's text and that the dialog's fragment has left the fragment manager. The main looper is
 * idled after showing and after clicking so that the queued fragment work for each step runs
 * before anything is checked.
 */
package com.telvivik.maintenance.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvivik.maintenance.module.dialog.simple_list.SimpleListDialog;
import com.thinker.radishsaas_android_maintance.zzx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.mvvm.MvvmManager;
import kotlin.Unit;

/**
 * The pick-one list that the create screens use (fault type, bike type, dispatch codes): a tapped
 * row reports its position and text and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleListDialogTest {

    @Test
    public void tappedRowIsReportedAndClosesTheDialog() {
        MvvmManager.setApp(RuntimeEnvironment.getApplication());
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the unstarted activity so that it is in place when setup() drives
        // onCreate and the first inflation.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        List<String> picked = new ArrayList<>();
        SimpleListDialog.Companion.simpleListTextDialog(activity, dialog -> {
            dialog.setTitle("故障类型");
            dialog.setItems(Arrays.<CharSequence>asList("刹车", "电池", "车灯"));
            // The listener is a Kotlin function type, so the Java lambda has to return
            // Unit.INSTANCE.
            dialog.setOnItemClickListener((position, item) -> {
                picked.add(position + ":" + item);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is the only fragment the activity holds, so it sits at index 0.
        SimpleListDialog dialog = (SimpleListDialog) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = dialog.getBinding().vLayout;
        // The list gets exactly 480 wide and at most 800 tall, which is room for all three rows.
        // Without measure and layout no row would have a view holder, and
        // findViewHolderForAdapterPosition would find none.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // One click on position 1 gives exactly one entry, built as position and text joined by a
        // colon.
        assertEquals(Arrays.asList("1:电池"), picked);
        // A null lookup by the dialog's own tag shows that the click also dismissed it.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(dialog.getTag()));
    }
}
