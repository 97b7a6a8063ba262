/*
 * Holds paged list data keyed by page number in SparseArrays, together with the current page and
 * the first-page and has-next-page flags. updatePage stores one page's results and makes it
 * current, and setScrollEndCallback hooks an adapter's scroll-end event so the loader runs only
 * while another page exists.
 */
package app.mvvm.ui;

import android.util.SparseArray;

import com.calvitec.mvvm.adapter.IMvvmAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public class PagingState<T, P> {

    public final SparseArray<List<T>> datasByPage = new SparseArray<>();
    public final SparseArray<P> pageDatas = new SparseArray<>();

    /**
     * 当前页码
     */
    public int pageIndex;

    public final int getPageIndex() {
        return pageIndex;
    }

    /**
     * 是否是首页
     */
    public boolean isFirstPage = true;

    public boolean hasNextPage = true;
    public final boolean getHasNextPage() {
        return hasNextPage;
    }

    public final P getCurrentPageData() {
        return getPageData(getPageIndex());
    }

    public final List<T> getCurrentDatas() {
        return getDatas(getPageIndex());
    }

    public final P getPageData(int pageIndex) {
        return this.pageDatas.get(pageIndex);
    }

    public final List<T> getDatas(int pageIndex) {
        return this.datasByPage.get(pageIndex);
    }

    public final void updatePage(int pageIndex, List<T> datas, boolean isFirstPage, boolean hasNextPage,
                           P pageData) {
        this.pageIndex = pageIndex;

        this.isFirstPage = isFirstPage;

        this.hasNextPage = hasNextPage;

        // Putting an index again replaces its list, and pages are never removed, so earlier pages
        // stay readable through getDatas.
        this.datasByPage.put(pageIndex, datas);

        // A null pageData keeps any earlier value for that index, so getPageData may return data
        // from a previous load.
        if (pageData != null) {
            this.pageDatas.put(pageIndex, pageData);
        }
    }

    public final void setScrollEndCallback(IMvvmAdapter<T> adapter, final Function0<Unit> call) {
        if (call == null) {
            adapter.setOnScrollEndListener(null);
        } else {
            adapter.setOnScrollEndListener(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer position) {
                    onScrolledToEnd(position);
                    return Unit.INSTANCE;
                }

                public final void onScrolledToEnd(int position) {
                    // hasNextPage is read at scroll time, not when the listener is set, so the
                    // latest updatePage decides whether call runs.
                    if (getHasNextPage()) {
                        call.invoke();
                    }
                }
            });
        }
    }
}
