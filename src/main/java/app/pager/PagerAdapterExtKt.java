package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import b.p.a.o;

import com.calvitec.mvvm.utils.activity.ViewExtFunKt;

import e.a0.c.p;
import e.a0.d.l;

import java.util.List;

public final class PagerAdapterExtKt {

    // 未传入 activity 时使用 ViewPager 所在的 FragmentActivity
    public static o simplePagerAdapter$default(ViewPager pager, List datas, FragmentActivity activity, p onCreateItem, int mask, Object marker) {
        return simplePagerAdapter(pager, datas, (mask & 2) != 0 ? ViewExtFunKt.getFragmentActivity(pager) : activity, onCreateItem);
    }

    public static final <T> o simplePagerAdapter(ViewPager $this$simplePagerAdapter, List<T> datas, FragmentActivity fm, p<? super Integer, ? super T, ? extends Fragment> onCreateItem) {
        l.g($this$simplePagerAdapter, "<this>");
        l.g(datas, "datas");
        l.g(onCreateItem, "onCreateItem");
        // Without a FragmentActivity, whether none was passed or the pager has none, there is no
        // FragmentManager to attach fragments to.
        if (fm == null) {
            throw new IllegalArgumentException("FragmentManager is null");
        }
        FragmentManager supportFragmentManager = fm.getSupportFragmentManager();
        o baseAdapter = (new o(supportFragmentManager, 1) {
            @Override
            public int getCount() {
                // datas is held directly, not copied, so the count tracks later changes to the
                // list.
                return datas.size();
            }

            @Override
            public Fragment a(int position) {
                // Positions index straight into datas; onCreateItem receives both the index and
                // its element.
                return onCreateItem.invoke(position, datas.get(position));
            }
        });
        $this$simplePagerAdapter.setAdapter(baseAdapter);
        return baseAdapter;
    }
}
