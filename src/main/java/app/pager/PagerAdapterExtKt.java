/*
 * Installs on a ViewPager a FragmentPagerAdapter whose pages are built on demand from a list: the
 * count is the list size, and each page comes from onCreateItem with the index and its element.
 * The fragment manager comes from the given activity, or from the pager's own activity when none
 * is passed.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.calvitec.mvvm.utils.activity.ViewExtFunKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PagerAdapterExtKt {

    // 未传入 activity 时使用 ViewPager 所在的 FragmentActivity
    public static FragmentPagerAdapter simplePagerAdapter$default(ViewPager pager, List datas, FragmentActivity activity, Function2 onCreateItem, int mask, Object marker) {
        // Bit 2 of mask means no activity was passed, so the pager's activity is looked up; if
        // that lookup gives null, simplePagerAdapter throws.
        return simplePagerAdapter(pager, datas, (mask & 2) != 0 ? ViewExtFunKt.getActivity(pager) : activity, onCreateItem);
    }

    public static final <T> FragmentPagerAdapter simplePagerAdapter(ViewPager $this$simplePagerAdapter, List<T> datas, FragmentActivity fm, Function2<? super Integer, ? super T, ? extends Fragment> onCreateItem) {
        Intrinsics.checkNotNullParameter($this$simplePagerAdapter, "<this>");
        Intrinsics.checkNotNullParameter(datas, "datas");
        Intrinsics.checkNotNullParameter(onCreateItem, "onCreateItem");
        if (fm == null) {
            throw new IllegalArgumentException("FragmentManager is null");
        }
        FragmentManager supportFragmentManager = fm.getSupportFragmentManager();
        // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // current page's fragment reaches the resumed state.
        FragmentPagerAdapter baseAdapter = (new FragmentPagerAdapter(supportFragmentManager, 1) {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public Fragment getItem(int position) {
                return onCreateItem.invoke(position, datas.get(position));
            }
        });
        // The adapter is set on the pager before it is returned, so callers need not set it
        // themselves.
        $this$simplePagerAdapter.setAdapter(baseAdapter);
        return baseAdapter;
    }
}
