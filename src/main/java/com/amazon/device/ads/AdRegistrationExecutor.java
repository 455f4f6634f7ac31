/*
 * Forwards ad SDK set-up calls to shared state: the info store's context and app key, named
 * settings flags, and a logger made for the given tag. The public constructor takes the shared
 * instances; the package-private one takes them as arguments, and the component is only stored.
 */
package com.amazon.device.ads;

import android.content.Context;

class AdRegistrationExecutor {
   private volatile boolean isInitialized = false;
   private final MobileAdsInfoStore infoStore;
   private final Settings settings;
   private final MobileAdsLoggerFactory loggerFactory;
   private final MobileAdsLogger logger;
   private final dk component;

   public AdRegistrationExecutor(String tag) {
      this(tag, MobileAdsInfoStore.getInstance(), Settings.getInstance(), new MobileAdsLoggerFactory(), new dk());
   }

   AdRegistrationExecutor(String tag, MobileAdsInfoStore infoStore, Settings settings, MobileAdsLoggerFactory loggerFactory, dk component) {
      this.infoStore = infoStore;
      this.settings = settings;
      this.loggerFactory = loggerFactory;
      this.logger = this.loggerFactory.createLogger(tag);
      this.component = component;
   }

   public void initializeAds(Context context) {
      // Only the first call per executor sets the context and adds a settings listener; later
      // calls do nothing, even with another context.
      if(!this.isInitialized) {
         infoStore.setContext(context);
         infoStore.getSettings().addListener(new el());
         this.isInitialized = true;
      }

   }

   public void setAppKey(String value) {
      infoStore.getRegistrationInfo().setAppKey(value);
   }

   public void enableLogging(boolean enabled) {
      this.logger.enableLogging(enabled);
   }

   public void enableTesting(boolean enabled) {
      this.settings.putBoolean("testingEnabled", enabled);
      this.logger.debug("Test mode", enabled);
   }
}
