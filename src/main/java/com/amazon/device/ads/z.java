package com.amazon.device.ads;

import android.content.Context;

class z {
   private volatile boolean f = false;
   private final cy a;
   private final ef b;
   private final da e;
   private final cz d;
   private final dk c;

   public z(String tag) {
      this(tag, cy.a(), ef.a(), new da(), new dk());
   }

   z(String tag, cy registration, ef settings, da loggerFactory, dk component) {
      this.a = registration;
      this.b = settings;
      this.e = loggerFactory;
      this.d = this.e.a(tag);
      this.c = component;
   }

   public void a(Context context) {
      // The volatile flag keeps the setup to one run. Two threads can still both pass the check
      // before either sets it, because the check and the set are not atomic.
      if(!this.f) {
         a.a(context);
         a.c().a(new el());
         // The flag is set only after both calls return, so an exception in either lets the next
         // call try again.
         this.f = true;
      }

   }

   public void a(String value) {
      a.d().a(value);
   }

   public void a(boolean enabled) {
      this.d.b(enabled);
   }

   public void b(boolean enabled) {
      // The value is stored under the key "testingEnabled" before it is logged.
      this.b.d("testingEnabled", enabled);
      this.d.a("Test mode", Boolean.valueOf(enabled));
   }
}
