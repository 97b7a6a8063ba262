/*
 * Two-argument function used as the page factory for the home pager: it ignores the position and
 * builds a fresh fragment by reflectively calling the HomeItem class's no-argument constructor;
 * INSTANCE is the shared copy.
 */
package com.telvivik.maintenance.module.activity.main;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ItemFragmentFactory extends Lambda implements Function2 {

  public static final ItemFragmentFactory INSTANCE = new ItemFragmentFactory();

   public ItemFragmentFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // Arguments arrive untyped: the first must be a Number (the position), the second a
      // HomeItem, otherwise a ClassCastException is thrown.
      return createFragment(((Number) p1).intValue(),(MainActivity.HomeItem)p2);
   }

   public final Fragment createFragment(int position, MainActivity.HomeItem<?> itemData) {
      try {
         // Class.newInstance needs an accessible no-argument constructor; its checked exceptions
         // are rethrown unwrapped through sneakyThrow.
         Object fragment = itemData.getCls().newInstance();
         return (Fragment) fragment;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // 不经包装地重新抛出newInstance()的受检异常
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown as is and no RuntimeException
      // is ever returned.
      throw (T) thrown;
   }
}
