package com.amazon.device.ads;

public class AdRegistration {
   private static final String a;
   private static final z b;

   static {
      a = AdRegistration.class.getSimpleName();
      // There is one shared z per process, created when the class first loads and tagged with this
      // class's simple name.
      b = new z(a);
   }

   /**
    * Not instantiable; every entry point is static and forwards to the shared instance.
    */
   private AdRegistration() {
   }

   static z a() {
      return b;
   }

   public static final void setAppKey(String value) {
      b.a(value);
   }

   public static final void enableLogging(boolean enabled) {
      b.a(enabled);
   }

   public static final void enableTesting(boolean enabled) {
      b.b(enabled);
   }
}
