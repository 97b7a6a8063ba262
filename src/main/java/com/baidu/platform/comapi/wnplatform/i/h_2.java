/*
 * Handles heading updates. Each update feeds six heading fields to G(), then, when a map status
 * exists, sends a view angle derived from the heading and the road angle to e_2.c().
 */
package com.baidu.platform.comapi.wnplatform.i;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.platform.comapi.walknavi.d.l;

import java.text.DecimalFormat;

public class h_2 implements com.baidu.platform.comapi.wnplatform.k.b_2 {
   public final f_2 a;

   public h_2(f_2 inst) {
      this.a = inst;
   }

   /**
    * Bumps f_2's shared counter first, so the modulo check below sees the updated value; the call
    * that moves it from 4 to 5 passes the check.
    */
   public void a(com.baidu.platform.comapi.wnplatform.model.datastruct.a headingData) {
      f_2.a();
      double g = 0.0D;
      DecimalFormat mDFormat = new DecimalFormat("######0.00");
      double sensor = headingData.d;
      double roadAngle = com.baidu.platform.comapi.walknavi.b_2.a().J().h();
      com.baidu.platform.comapi.walknavi.b_2.a().G().a(headingData.a, headingData.b, headingData.c, sensor, headingData.e, headingData.f);
      MapStatus mStatus = com.baidu.platform.comapi.walknavi.b_2.a().J().j();
      if (mStatus != null) {
         // The view angle is heading minus road angle, shifted up by 360 when negative: heading 10
         // and road 30 give -20, stored as 340.
         double mapAngle = headingData.d - roadAngle;
         mapAngle = mapAngle < 0.0D?360.0D + mapAngle:mapAngle;
         // Passes l.a of the overlook, l.a of that angle minus π, and 0 as the third value.
         com.baidu.platform.comapi.walknavi.d.e_2.c().a(l.a((double)mStatus.overlook), l.a(mapAngle) - 3.141592653589793D, 0.0D);
      }

      if (f_2.b() % 5 == 0) {
         StringBuilder debugInfo = new StringBuilder();
         debugInfo.append("s:" + (int)sensor);
         debugInfo.append("g:" + (int)g);
         debugInfo.append("r:" + (int)roadAngle);
      }

   }
}
