/*
 * Contract for a page whose view is built in steps: createContainer may give a wrapping ViewGroup,
 * createView builds the content, and decorateView returns the final layout id, View or
 * ViewBinding; ViewUtilsKt.defaultMvvmCreateView calls them in that order. DefaultImpls holds
 * static default bodies that implementations can delegate to, including debounced clicks through
 * SafeClickListener.
 */
package app.mvvm.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.livedata.ObserverWrapper;

import java.util.List;

public interface MvvmPage extends SafeClickListener  {
    void onPageCreated(Bundle savedInstanceState);

    void onPageReady();

    /**
     * 返回的 ViewGroup 不为 null 时，作为 createView 的容器
     */
    ViewGroup createContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 在 createView 之后调用，返回布局 id、View 或 ViewBinding
     * @param container 等同 createContainer 方法中返回的 ViewGroup
     */
    Object decorateView(LayoutInflater inflater, ViewGroup container, Object createView, Bundle savedInstanceState);

    Object createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    List<View> getChildViews();

    final class DefaultImpls {
        /**
         * 点击间隔时间
         */
        public static long getClickSpace(MvvmPage fragment) {
            return SafeClickListener.DefaultImpls.getDefaultClickSpace(fragment);
        }

        /**
         * Clicks pass through the shared debounce, so onSingleClick runs only when at least
         * getClickSpace milliseconds have passed since the last accepted click.
         */
        public static void onClick(MvvmPage fragment, View v) {
            SafeClickListener.DefaultImpls.dispatchSingleClick(fragment, v);
        }

        /**
         * 返回 null，默认不改变 view 结构
         */
        public static ViewGroup createContainerView(MvvmPage fragment, LayoutInflater inflater,
                                                    ViewGroup container, Bundle savedInstanceState) {
            return null;
        }

        public static Object resolveView(MvvmPage fragment, LayoutInflater inflater, ViewGroup beforeView,
                                                Object createView, Bundle savedInstanceState) {
            // With no container, the created view is returned as is; otherwise the container
            // itself is returned, not the created view.
            return beforeView == null ? createView : beforeView;
        }

        /**
         * Null means no middlewares or plugins are supplied by default.
         */
        public static List<ObserverWrapper> getMiddlewares(MvvmPage fragment) {
            return null;
        }

        public static List<ObserverWrapper> getPlugins(MvvmPage fragment) {
            return null;
        }
    }
}
