/*
 * Static default answers for four page layout flags, each taking the implementing instance.
 */
package app.ui.base;

import kotlin.jvm.internal.Intrinsics;

/**
 * 通用状态标记接口
 */
public interface ViewStateFlags {

  /**
   * Root view and toolbar default to true, while replacing the action bar and showing a back icon
   * default to false. Each method only checks its argument for null.
   */
  final class DefaultImpls {
    /**
     * 获取是否需要根视图
     *
     * @return 是否需要根视图
     */
    public static boolean isNeedRootView(ViewStateFlags $self) {
      Intrinsics.checkNotNullParameter($self, "this");
      return true;
    }

    /**
     * 获取是否需要标题栏
     *
     * @return 是否需要标题栏
     */
    public static boolean isNeedToolbar(ViewStateFlags $self) {
      Intrinsics.checkNotNullParameter($self, "this");
      return true;
    }

    /**
     * 获取是否要替换ActionBar为视图标题栏
     *
     * @return 是否要替换
     */
    public static boolean replaceActionBar(ViewStateFlags $self) {
      Intrinsics.checkNotNullParameter($self, "this");
      return false;
    }

    /**
     * 获取标题栏上是否需要显示返回标记
     *
     * @return 是否需要返回标记
     */
    public static boolean isNeedBackIcon(ViewStateFlags $self) {
      Intrinsics.checkNotNullParameter($self, "this");
      return false;
    }
  }
}
