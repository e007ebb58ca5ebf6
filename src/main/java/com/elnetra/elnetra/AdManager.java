package com.elnetra.elnetra;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Holds three interstitials in static fields shared app-wide; each createAdN must run before its
 * getAdN result is used, since the getters return null until then.
 */
public class AdManager {

    /**
     * Created lazily and unsynchronized, so it assumes calls from a single thread such as the main
     * thread. The instance carries no state of its own, because every ad field is static.
     */
    private static AdManager singleton;
    static InterstitialAd ad1;
    static InterstitialAd ad2;
    static InterstitialAd ad3;

    public static AdManager getInstance() {
        if (singleton == null) {
            singleton = new AdManager();
        }
        return singleton;
    }

    // creates the Interstitial; it reloads after being dismissed unless the user is pro
    public static void createAd1(final Context ctx) {

        // Any failure here, including a missing resource string, is swallowed, which leaves ad1
        // either null or unchanged from an earlier call.
        try {
            // Calling this again replaces ad1 with a new instance. Callers that already hold the
            // old ad keep it, but getAd1 returns the new one.
            ad1 = new InterstitialAd(ctx, ctx.getResources().getString(R.string.interstitial1));
            ad1.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Interstitial failed to load
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Interstitial was clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Interstitial ad impression logged
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                // Only dismissal triggers a reload, so an ad that fails to load in onError stays
                // unloaded until something calls loadAd again.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback

                    try {
                        // The "pro" flag lives in the "prefs" file; it defaults to false, so a
                        // missing key counts as non-pro and the ad reloads.
                        SharedPreferences prefs = ctx.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                        boolean check = prefs.getBoolean("pro", false);
                        if (!check) {
                            // Reloads through the getter rather than the captured ad, so if
                            // createAd1 has been called again, the newest instance is the one
                            // reloaded.
                            AdManager.getAd1().loadAd();
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // The first load starts here, unless the user is pro.
            SharedPreferences prefs = ctx.getSharedPreferences("prefs", Context.MODE_PRIVATE);
            if (!prefs.getBoolean("pro", false))
                ad1.loadAd();
        } catch (Exception e) {

        }
    }


    // getter method for retrieving the static instance of the
    // Interstitial
    public static InterstitialAd getAd1() {
        return ad1;
    }

    // creates the Interstitial; it reloads after being dismissed unless the user is pro
    public static void createAd2(final Context ctx) {
        // Same contract as createAd1, applied to ad2 and the interstitial2 resource.
        try {
            ad2 = new InterstitialAd(ctx, ctx.getResources().getString(R.string.interstitial2));
            ad2.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Interstitial failed to load
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Interstitial was clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Interstitial ad impression logged
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback

                    try {
                        SharedPreferences prefs = ctx.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                        boolean check = prefs.getBoolean("pro", false);
                        if (!check) {
                            // Reloads the current ad2 through the getter; if ad2 is null, the
                            // resulting exception is swallowed by the catch below.
                            AdManager.getAd2().loadAd();
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // The first load starts here, unless the user is pro.
            SharedPreferences prefs = ctx.getSharedPreferences("prefs", Context.MODE_PRIVATE);
            if (!prefs.getBoolean("pro", false))
                ad2.loadAd();
        } catch (Exception e) {

        }
    }

    // getter method for retrieving the static instance of the
    // Interstitial
    public static InterstitialAd getAd2() {
        return ad2;
    }


    // creates the Interstitial; it reloads after being dismissed unless the user is pro
    public static void createAd3(final Context ctx) {

        // Same contract as createAd1, applied to ad3 and the interstitial3 resource.
        try {
            ad3 = new InterstitialAd(ctx, ctx.getResources().getString(R.string.interstitial3));
            ad3.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Interstitial failed to load
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Interstitial was clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Interstitial ad impression logged
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback

                    try {

                        SharedPreferences prefs = ctx.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                        boolean check = prefs.getBoolean("pro", false);
                        if (!check) {
                            // Reloads the current ad3, and only for users without the "pro" flag.
                            AdManager.getAd3().loadAd();
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // The first load starts here, unless the user is pro.
            SharedPreferences prefs = ctx.getSharedPreferences("prefs", Context.MODE_PRIVATE);
            if (!prefs.getBoolean("pro", false))
                ad3.loadAd();
        } catch (Exception e) {

        }
    }

    // getter method for retrieving the static instance of the
    // Interstitial
    public static InterstitialAd getAd3() {
        return ad3;
    }

}
