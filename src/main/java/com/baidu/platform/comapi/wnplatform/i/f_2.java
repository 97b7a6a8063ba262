/*
 * Connects the navigation engine's messages and sensor streams to two lists of listeners. ready()
 * registers one Handler (g_2) with MessageCenter for eleven message ids and hooks up the location
 * and heading listeners; release() undoes the message registrations and drops the lists. g_2 reads
 * the guide-info list directly and sends sub-status messages back into a(Message), which fans them
 * out by arg1. The static counter is shared with h_2, which bumps it on every heading update.
 */
package com.baidu.platform.comapi.wnplatform.i;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapsdkplatform.comapi.map.MessageCenter;
import com.baidu.platform.comapi.walknavi.a_2;
import com.baidu.platform.comapi.walknavi.d.j;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class f_2 extends a_2 {
   /**
    * Static, so every instance and every heading listener share one count.
    */
   private static int d = 0;
   /**
    * The handler, heading listener and location listener each keep a reference back to this
    * object.
    */
   private Handler c = new g_2(this);
   private com.baidu.platform.comapi.wnplatform.k.b_2 e = new h_2(this);
   private com.baidu.platform.comapi.wnplatform.c.b_2 f = new i_2(this);
   /**
    * Guide-info listeners, read by g_2; null until the first add.
    */
   private List<a> a;
   /**
    * Sub-status listeners used by a(Message); null until the first add.
    */
   private List<b_2> b;

   /**
    * Post-increment returns the count before the bump, so a count of 4 returns 4 and leaves 5.
    */
   public static int a() {
      return d++;
   }

   // Accessors used by the handler and listener classes of this package
   public static int b() {
      return d;
   }

   /**
    * Gives g_2 the live list, not a copy, so the result may be null before any add or after
    * release.
    */
   public static List a(f_2 dispatcher) {
      return dispatcher.a;
   }

   public static void a(f_2 dispatcher, Message message) {
      dispatcher.a(message);
   }

   public static void b(f_2 dispatcher) {
      dispatcher.c();
   }

   /**
    * Unregisters the same eleven ids that ready() registered, then nulls the handler and both
    * lists so later messages find no listeners. It also removes the location listener from S().
    */
   public void release() {
      MessageCenter.unregistMessage(65301, this.c);
      MessageCenter.unregistMessage(4098, this.c);
      MessageCenter.unregistMessage(4100, this.c);
      MessageCenter.unregistMessage(4101, this.c);
      MessageCenter.unregistMessage(4102, this.c);
      MessageCenter.unregistMessage(4105, this.c);
      MessageCenter.unregistMessage(4106, this.c);
      MessageCenter.unregistMessage(4107, this.c);
      MessageCenter.unregistMessage(4111, this.c);
      MessageCenter.unregistMessage(4110, this.c);
      MessageCenter.unregistMessage(4108, this.c);
      this.c = null;
      this.a = null;
      this.b = null;
      com.baidu.platform.comapi.walknavi.b_2.a().S().b(this.f);
      this.f = null;
   }

   /**
    * Which location source is used depends on the static mode in walknavi.g.b.b_2.a. Mode 1 hooks
    * f to S(), mode 3 hooks it to V(), and mode 2 hooks none; each of these passes the mode to
    * G().d(), and any other mode skips both steps. The heading listener is attached in every case,
    * and the method returns true.
    */
   public boolean ready() {
      MessageCenter.registMessage(65301, this.c);
      MessageCenter.registMessage(4098, this.c);
      MessageCenter.registMessage(4100, this.c);
      MessageCenter.registMessage(4101, this.c);
      MessageCenter.registMessage(4102, this.c);
      MessageCenter.registMessage(4105, this.c);
      MessageCenter.registMessage(4106, this.c);
      MessageCenter.registMessage(4107, this.c);
      MessageCenter.registMessage(4111, this.c);
      MessageCenter.registMessage(4110, this.c);
      MessageCenter.registMessage(4108, this.c);
      switch(com.baidu.platform.comapi.walknavi.g.b.b_2.a) {
         case 1:
            com.baidu.platform.comapi.walknavi.b_2.a().S().a(this.f);
            com.baidu.platform.comapi.walknavi.b_2.a().G().d(1);
            break;
         case 2:
            com.baidu.platform.comapi.walknavi.b_2.a().G().d(2);
            break;
         case 3:
            com.baidu.platform.comapi.walknavi.b_2.a().V().a(this.f);
            com.baidu.platform.comapi.walknavi.b_2.a().G().d(3);
      }

      com.baidu.platform.comapi.walknavi.b_2.a().R().a(this.e);
      return true;
   }

   /**
    * The list is created lazily; adding the same listener twice makes it receive each event twice.
    */
   public void a(a rgInfoListener) {
      if (this.a == null) {
         this.a = new LinkedList();
      }

      this.a.add(rgInfoListener);
   }

   /**
    * Removes one occurrence of the listener; the others keep getting callbacks. A null argument
    * does nothing.
    */
   public void b(a rgInfoListener) {
      if (this.a != null && rgInfoListener != null) {
         this.a.remove(rgInfoListener);
      }

   }

   /**
    * Same lazy creation and duplicate rule as the guide-info list.
    */
   public void a(b_2 rgSubStatusListener) {
      if (this.b == null) {
         this.b = new LinkedList();
      }

      this.b.add(rgSubStatusListener);
   }

   /**
    * As with guide-info listeners, removing one keeps the others.
    */
   public void b(b_2 rgSubStatusListener) {
      if (this.b != null && rgSubStatusListener != null) {
         this.b.remove(rgSubStatusListener);
      }

   }

   /**
    * Picks one of two j.a() calls by T().r(): a value above 0.2 calls a(), so 0.25 calls a() while
    * exactly 0.2 calls b(). Nothing happens when T() is null.
    */
   private void c() {
      if (com.baidu.platform.comapi.walknavi.b_2.a().T() != null) {
         if (com.baidu.platform.comapi.walknavi.b_2.a().T().r() > 0.2D) {
            j.a().a();
         } else {
            j.a().b();
         }
      }

   }

   /**
    * Fetches the bundle for the given mode from G(); case 4 below uses mode 1.
    */
   private Bundle a(int routePlanMode) {
      return com.baidu.platform.comapi.walknavi.b_2.a().G().b(routePlanMode);
   }

   /**
    * Does nothing when no sub-status listener was ever added, so the j.a() calls in cases 2, 3 and
    * 7 are skipped then as well. Listeners run in insertion order and null entries are passed
    * over. A listener must not add or remove listeners during its callback, or the LinkedList
    * iterator throws ConcurrentModificationException. arg1 values outside 2 to 7 are ignored.
    */
   private void a(Message message) {
      if (this.b != null) {
         switch(message.arg1) {
            case 2:
               if (this.b != null) {
                  Iterator it = this.b.iterator();

                  while(it.hasNext()) {
                     b_2 l = (b_2)it.next();
                     if (l != null) {
                        l.b(message);
                     }
                  }
               }

               // Runs after all listeners have been told.
               j.a().f();
               break;
            case 3:
               if (this.b != null) {
                  Iterator it = this.b.iterator();

                  while(it.hasNext()) {
                     b_2 l = (b_2)it.next();
                     if (l != null) {
                        l.c(message);
                     }
                  }
               }

               j.a().g();
               break;
            case 4:
               // The mode-1 bundle goes to U() before the listeners hear of the event.
               Bundle bundle = this.a(1);
               com.baidu.platform.comapi.walknavi.b_2.a().U().a(bundle, 1);
               if (this.b != null) {
                  Iterator it = this.b.iterator();

                  while(it.hasNext()) {
                     b_2 l = (b_2)it.next();
                     if (l != null) {
                        l.d(message);
                     }
                  }
               }
               break;
            case 5:
               if (this.b != null) {
                  Iterator it = this.b.iterator();

                  while(it.hasNext()) {
                     b_2 l = (b_2)it.next();
                     if (l != null) {
                        l.e(message);
                     }
                  }
               }
               break;
            case 6:
               if (this.b != null) {
                  Iterator it = this.b.iterator();

                  while(it.hasNext()) {
                     b_2 l = (b_2)it.next();
                     if (l != null) {
                        l.f(message);
                     }
                  }
               }
               break;
            case 7:
               // When e_2.c().d() is true, only j.a().e() runs and no listener is told.
               if (com.baidu.platform.comapi.walknavi.d.e_2.c().d()) {
                  j.a().e();
               } else if (this.b != null) {
                  Iterator it = this.b.iterator();

                  while(it.hasNext()) {
                     b_2 l = (b_2)it.next();
                     if (l != null) {
                        l.g(message);
                     }
                  }
               }
         }

      }
   }
}
