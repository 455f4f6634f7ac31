package com.amazon.device.ads;

import org.json.JSONArray;
import org.json.JSONException;

public class AdProperties {
   private static final String g;
   private boolean c = false;
   private boolean d = false;
   private boolean e = false;
   private final cz f;
   private AdProperties.a b;

   AdProperties(JSONArray array) {
      this(array, new da());
   }

   AdProperties(JSONArray array, da loggerFactory) {
      this.f = loggerFactory.a(g);
      // A null array leaves every flag false and the enum field null.
      if(array != null) {
         // Each entry is a numeric creative type code.
         for(int index = 0; index < array.length(); ++index) {
            try {
               switch(array.getInt(index)) {
               case 1001:
               case 1002:
                  // Codes 1001 and 1002 set the same flag, so either one is enough. A repeated
                  // code has no extra effect.
                  this.d = true;
                  break;
               case 1003:
               case 1004:
                  this.c = true;
                  break;
               case 1007:
                  // Codes 1007, 1008, 1016 and 1017 all overwrite the same field, so the last of
                  // them in the array wins.
                  this.b = AdProperties.a.IMAGE_BANNER;
                  break;
               case 1008:
                  this.b = AdProperties.a.INTERSTITIAL;
                  break;
               case 1014:
                  this.e = true;
                  break;
               case 1016:
                  this.b = AdProperties.a.MRAID_1;
                  break;
               case 1017:
                  this.b = AdProperties.a.MRAID_2;
               }
            } catch (JSONException exception) {
               this.f.d("Unable to parse creative type: %s", new Object[]{exception.getMessage()});
            }
         }
      }

   }

   static {
      // The simple class name serves as the logger tag that the constructor passes to the factory.
      g = AdProperties.class.getSimpleName();
   }

   public static enum a {
      IMAGE_BANNER("Image Banner"),
      MRAID_1("MRAID 1.0"),
      MRAID_2("MRAID 2.0"),
      /**
       * Only INTERSTITIAL and MODELESS_INTERSTITIAL carry a short name. The other constants return
       * null from a().
       */
      INTERSTITIAL("Interstitial", "i"),
      MODELESS_INTERSTITIAL("Modeless Interstitial", "mi");

      private final String f;
      private final String g;

      private a(String displayName) {
         this(displayName, (String)null);
      }

      private a(String displayName, String shortName) {
         this.f = displayName;
         this.g = shortName;
      }

      String a() {
         return this.g;
      }

      @Override
      public String toString() {
         // Returns the display name, not the constant name.
         return this.f;
      }
   }
}
