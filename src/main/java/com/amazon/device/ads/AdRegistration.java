package com.amazon.device.ads;

public class AdRegistration {
   private static final String LOGTAG;
   private static final AdRegistrationExecutor executor;

   static {
      LOGTAG = AdRegistration.class.getSimpleName();
      // There is one shared executor per process, created when the class first loads and tagged
      // with this class's simple name.
      executor = new AdRegistrationExecutor(LOGTAG);
   }

   /**
    * Not instantiable; every entry point is static and forwards to the shared instance.
    */
   private AdRegistration() {
   }

   /**
    * Every caller gets the same executor, created once when the class loads.
    */
   static AdRegistrationExecutor getAdRegistrationExecutor() {
      return executor;
   }

   /**
    * Passed on unchecked, so null and empty keys are stored as given.
    */
   public static final void setAppKey(String value) {
      executor.setAppKey(value);
   }

   public static final void enableLogging(boolean enabled) {
      executor.enableLogging(enabled);
   }

   public static final void enableTesting(boolean enabled) {
      executor.enableTesting(enabled);
   }
}
