/*
 * Receives MessageCenter messages for f_2 and turns each message id into listener callbacks or
 * engine calls. Most ids read fresh data from the engine into a Bundle or array and pass it to
 * each non-null guide-info listener of the owner, in list order. If that list is null, the data
 * isn't fetched at all. Id 4098 is handed back to f_2, which dispatches by arg1 to the sub-status
 * listeners.
 */
package com.baidu.platform.comapi.wnplatform.i;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.baidu.platform.comapi.walknavi.d.j;
import com.baidu.platform.comapi.walknavi.g.a_2;

import java.util.Iterator;

public class g_2 extends Handler {
   /**
    * The owning dispatcher; its listener list and private methods are reached through f_2's static
    * accessors.
    */
   public final f_2 a_4;

   /**
    * The no-argument Handler constructor binds this handler to the Looper of the creating thread,
    * so messages are handled on the thread that constructed f_2.
    */
   public g_2(f_2 owner) {
      super();
      this.a_4 = owner;
   }

   public void handleMessage(Message message) {
      switch(message.what) {
         case 4098:
            f_2.a(this.a_4, message);
            break;
         case 4100:
            if (f_2.a(this.a_4) != null) {
               Bundle bLeft = new Bundle();
               com.baidu.platform.comapi.walknavi.b_2.a().G().a(bLeft);
               Iterator it = f_2.a(this.a_4).iterator();

               while(it.hasNext()) {
                  a l = (a)it.next();
                  if (l != null) {
                     l.b(bLeft);
                  }
               }
            }
            break;
         case 4101:
            if (f_2.a(this.a_4) != null) {
               Bundle buildingGuideInfo = new Bundle();
               // arg1 and arg2 are passed along with the fixed value 2 to fill the bundle.
               com.baidu.platform.comapi.walknavi.g.b.a.a(buildingGuideInfo, 2, message.arg1, message.arg2);
               Iterator it = f_2.a(this.a_4).iterator();

               while(it.hasNext()) {
                  a l = (a)it.next();
                  if (l != null) {
                     l.c(buildingGuideInfo);
                  }
               }
            }
            break;
         case 4102:
            if (f_2.a(this.a_4) != null) {
               Iterator it = f_2.a(this.a_4).iterator();

               while(it.hasNext()) {
                  a l = (a)it.next();
                  if (l != null) {
                     // This event carries no data, so the listeners get null.
                     l.f((Bundle)null);
                  }
               }
            }
            break;
         case 4105:
            if (f_2.a(this.a_4) != null) {
               byte[] data = com.baidu.platform.comapi.walknavi.b_2.a().G().l();
               Iterator it = f_2.a(this.a_4).iterator();

               while(it.hasNext()) {
                  a l = (a)it.next();
                  if (l != null) {
                     l.a(data);
                  }
               }
            }
            break;
         case 4106:
            if (f_2.a(this.a_4) != null) {
               Bundle bundle = com.baidu.platform.comapi.walknavi.b_2.a().G().n();
               Iterator it = f_2.a(this.a_4).iterator();

               while(it.hasNext()) {
                  a l = (a)it.next();
                  if (l != null) {
                     l.e(bundle);
                  }
               }
            }
            break;
         case 4107:
            if (f_2.a(this.a_4) != null) {
               Bundle rlTipsBundle = new Bundle();
               com.baidu.platform.comapi.walknavi.b_2.a().a(rlTipsBundle);
               Iterator it = f_2.a(this.a_4).iterator();

               while(it.hasNext()) {
                  a l = (a)it.next();
                  if (l != null) {
                     l.a(rlTipsBundle);
                  }
               }
            }

            // Runs whether or not any listener exists, after the listeners have been told.
            if (!j.b()) {
               f_2.b(this.a_4);
            }
            break;
         case 4108:
            if (f_2.a(this.a_4) != null) {
               Bundle data = new Bundle();
               com.baidu.platform.comapi.walknavi.b_2.a().G().c(data);
               Iterator it = f_2.a(this.a_4).iterator();

               while(it.hasNext()) {
                  a l = (a)it.next();
                  if (l != null) {
                     l.d(data);
                  }
               }
            }
            break;
         case 4110:
            j.a(false);
            break;
         case 4111:
            // arg1 is used directly as a RouteGuideKind ordinal, so it must be below
            // values().length. The icon is applied only when T() is a walknavi.g.a_2.
            int iconType = message.arg1;
            if (com.baidu.platform.comapi.walknavi.b_2.a().T() instanceof a_2) {
               a_2 walkUIController = (a_2) com.baidu.platform.comapi.walknavi.b_2.a().T();
               if (walkUIController != null) {
                  walkUIController.a(RouteGuideKind.values()[iconType]);
               }
            }
            break;
         case 65301:
            // Mode 0 calls T().s() when T() exists, then falls through to the return of case 1;
            // every other mode does nothing.
            int nRoutePlanMode = message.arg1;
            switch(nRoutePlanMode) {
               case 0:
                  if (com.baidu.platform.comapi.walknavi.b_2.a().T() != null) {
                     com.baidu.platform.comapi.walknavi.b_2.a().T().s();
                  }
               case 1:
                  return;
               default:
                  return;
            }
      }

   }
}
