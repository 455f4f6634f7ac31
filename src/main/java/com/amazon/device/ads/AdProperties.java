/*
 * Turns a JSON array of numeric creative type codes into three boolean flags and one ad type, and
 * defines the AdType enum, which pairs each constant with a display name and an optional short
 * name. The constructor walks the array once. Codes 1007, 1008, 1016 and 1017 each overwrite
 * adType, so when several appear, the last one in the array wins. Codes not listed in the switch
 * are ignored. A null array leaves every flag false and adType null.
 */
package com.amazon.device.ads;

import org.json.JSONArray;
import org.json.JSONException;

public class AdProperties {
   private static final String LOGTAG;
   private boolean c = false;
   private boolean d = false;
   private boolean e = false;
   private final MobileAdsLogger logger;
   private AdProperties.AdType adType;

   AdProperties(JSONArray array) {
      this(array, new MobileAdsLoggerFactory());
   }

   /**
    * An entry that can't be read as an int is logged as a warning and skipped, so one bad entry
    * neither stops the loop nor fails construction. Example: [1002, "x", 1008] sets d to true,
    * logs one warning for "x", and sets adType to INTERSTITIAL.
    */
   AdProperties(JSONArray array, MobileAdsLoggerFactory loggerFactory) {
      this.logger = loggerFactory.createLogger(LOGTAG);
      if(array != null) {
         // Each entry is a numeric creative type code.
         for(int index = 0; index < array.length(); ++index) {
            try {
               switch(array.getInt(index)) {
               case 1001:
               case 1002:
                  this.d = true;
                  break;
               case 1003:
               case 1004:
                  this.c = true;
                  break;
               case 1007:
                  this.adType = AdProperties.AdType.IMAGE_BANNER;
                  break;
               case 1008:
                  this.adType = AdProperties.AdType.INTERSTITIAL;
                  break;
               case 1014:
                  this.e = true;
                  break;
               case 1016:
                  this.adType = AdProperties.AdType.MRAID_1;
                  break;
               case 1017:
                  this.adType = AdProperties.AdType.MRAID_2;
               }
            } catch (JSONException exception) {
               this.logger.warn("Unable to parse creative type: %s", new Object[]{exception.getMessage()});
            }
         }
      }

   }

   static {
      LOGTAG = AdProperties.class.getSimpleName();
   }

   /**
    * toString returns the display name, so MRAID_2 prints as "MRAID 2.0". The constructor above
    * assigns only four of the five constants; MODELESS_INTERSTITIAL is never set from a creative
    * code.
    */
   public static enum AdType {
      IMAGE_BANNER("Image Banner"),
      MRAID_1("MRAID 1.0"),
      MRAID_2("MRAID 2.0"),
      /**
       * Only INTERSTITIAL and MODELESS_INTERSTITIAL carry a short name. The other constants return
       * null from getShortName().
       */
      INTERSTITIAL("Interstitial", "i"),
      MODELESS_INTERSTITIAL("Modeless Interstitial", "mi");

      private final String displayName;
      private final String shortName;

      private AdType(String displayName) {
         this(displayName, null);
      }

      private AdType(String displayName, String shortName) {
         this.displayName = displayName;
         this.shortName = shortName;
      }

      String getShortName() {
         return this.shortName;
      }

      @Override
      public String toString() {
         return this.displayName;
      }
   }
}
