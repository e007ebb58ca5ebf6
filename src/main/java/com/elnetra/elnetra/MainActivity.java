/*
 * Shows a string in many text styles, in decorated art forms and as grids of symbols. Each tapped
 * result can be opened in a bottom sheet, sent to one fixed messaging package, copied or shared.
 * onCreate copies the bundled SQLite file on first run, loads styles, decorations and symbols
 * through DatabaseHelper, builds the adapters and starts billing and ads. The tab held in current
 * decides which list the text field and cancel button rebuild and which adapter the main
 * RecyclerView shows, while checkedOption picks the symbol category and is kept in step by both
 * taps and swipes. A locked item is unlocked through the premium dialog or the interstitial iad3,
 * whose dismiss callback runs the step held in pendingAction on pendingText. The billing callbacks
 * write the pro flag into the prefs preferences.
 */
package com.elnetra.elnetra;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.onesignal.OneSignal;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.PlayStoreListener;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

public class MainActivity extends AppCompatActivity {

    /**
     * Created in onCreate; after the first-run copy it supplies the symbols, the text styles and
     * the decorations that the lists are built from.
     */
    private DatabaseHelper mDBHelper;
    /**
     * Holds the symbol categories, some as fields such as emoji and stars and some through getters
     * such as getRoman. Both category switches pick one of its lists by index.
     */
    private Pojo symbols;
    /**
     * recyclerView is the main list that all three tabs share. recyclerView1 is the horizontal
     * strip of symbol categories; it is shown when the symbols tab is entered and hidden on the
     * text and art tabs.
     */
    private RecyclerView recyclerView, recyclerView1;
    private AdapterText mAdapterText;
    private AdapterArt mAdapterArt;
    /**
     * Refilled in place by loadTextData, one entry per text style. This same list object is passed
     * to AdapterText, so each refill is followed by notifyDataSetChanged.
     */
    private ArrayList<TextPojo> textPojos = new ArrayList<>();
    /**
     * Refilled in place by loadArtData, one entry per decoration string, and shown through
     * AdapterArt.
     */
    private ArrayList<ArtPojo> artPojos = new ArrayList<>();
    /**
     * Each inner list is one style as read from the database; loadTextData pairs every inner list
     * with the current text.
     */
    private ArrayList<ArrayList<String>> textStyle = new ArrayList<>();
    /**
     * Decoration strings from the database; loadArtData pairs each one with the current text.
     */
    private ArrayList<String> arts = new ArrayList<>();
    private EditText edit;
    private ImageButton cancel, setting;
    /**
     * The selected tab: 0 for text styles, 1 for art, 2 for symbols. It starts at 0 to match the
     * text adapter that onCreate sets. The text watcher, the cancel button and swipeList all
     * branch on it.
     */
    private int current=0;
    private BottomNavigationView navigation;
    private View bottom_sheet;
    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetBehavior mBehavior;
    private AdView adView,ad3;
    /**
     * Started in onCreate before the inventory request; showCustomDialog starts the purchase flow
     * through it.
     */
    private ActivityCheckout mCheckout;
    private LinearLayout linear;
    /**
     * Twelve categories in a fixed order. Both category switches and the upper bound of 11 in
     * swipeList depend on this position, so adding or moving an entry means changing all three
     * places.
     */
    private ArrayList<SymbolOption> symbolOptions=new ArrayList<>();
    private AdapterSymbolOption mAdapterSymbolOption;
    /**
     * Replaced by a new instance on every category change, by tap or by swipe, and attached to
     * recyclerView.
     */
    private AdapterSymbol mAdapterSymbol;
    /**
     * Index of the checked entry in symbolOptions, from 0 to 11. It starts at 0 because Emoji is
     * the entry that is added as checked.
     */
    private int checkedOption=0;
    /**
     * Shown in the premium dialog. InventoryCallback replaces it with the store price and the same
     * suffix once the inventory loads, so a dialog opened before that shows this text.
     */
    String price ="₹700.00 (Lifetime)";
    /**
     * Written by a rewarded button just before iad3 is shown, and read in the dismiss callback of
     * iad3.
     */
    int pendingAction = 0;
    /**
     * The text that the pending step acts on. Every adapter tap sets it, whether the item is
     * locked or not.
     */
    String pendingText="";
    /**
     * The interstitial that unlocks a locked item. It is created and loaded in onCreate, and
     * loaded again after each dismissal.
     */
    InterstitialAd iad3;

    /**
     * Both banners and the interstitial iad3 are destroyed before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (adView != null)
            adView.destroy();
        if (ad3 != null)
            ad3.destroy();
        if (iad3 != null)
            iad3.destroy();
        super.onDestroy();
    }

    // check if internet is available
    private boolean haveNetwork() {
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // covers an offline device before isConnected is read.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Opens the premium dialog with the current price. The upgrade button starts the purchase flow
     * for the sku onetime of product inapp, and PurchaseListener records the result. The premium
     * buttons of locked items and the remove row of the bottom sheet both call it.
     */
    private void showCustomDialog() {

        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_premium);
        dialog.setCancelable(true);
        // lp copies every current window attribute, so only the width and height change when it is
        // applied after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView p = dialog.findViewById(R.id.price);
        p.setText(price);

        AppCompatButton upgrade = dialog.findViewById(R.id.upgrade);
        upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new flow with a new PurchaseListener, and the dialog stays
                // open.
                mCheckout.startPurchaseFlow("inapp", "onetime", null, new PurchaseListener());
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The "ad" extra picks which preloaded interstitial to show when the activity starts, 1 or
        // 2; it is removed so that a later start shows none. After that, both are created again
        // for later use.
        if (getIntent().getIntExtra("ad", 0) == 1){
            // An ad is shown only if it has finished loading; otherwise nothing is shown on this
            // start.
            if (AdManager.getAd1().isAdLoaded())
                AdManager.getAd1().show();
        }
        else if(getIntent().getIntExtra("ad", 0) == 2){
            if (AdManager.getAd2().isAdLoaded())
                AdManager.getAd2().show();
        }
        getIntent().removeExtra("ad");
        AdManager.createAd1(MainActivity.this);
        AdManager.createAd2(MainActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved color, or 0 when none has been stored, is passed to Splash before
        // setContentView.
        SharedPreferences pref = getSharedPreferences("color", MODE_PRIVATE);

        Splash.setStatusBarGradiant(MainActivity.this,pref.getInt("color",0));
        setContentView(R.layout.activity_main);
        // The ad SDK is initialized before the AdView and InterstitialAd objects below are built.
        AudienceNetworkAds.initialize(this);
        mDBHelper = new DatabaseHelper(this);
        // The copy is made only when no db.sqlite file exists in the databases folder, so later
        // launches keep the file that was copied.
        if (!getApplicationContext().getDatabasePath("db.sqlite").exists()) {
            mDBHelper.getReadableDatabase();
            // closed, so that no connection reads the empty file that the copy replaces
            mDBHelper.close();
            // If the copy fails, onCreate stops here, and no listeners, adapters, ads or billing
            // are set up for this activity.
            if (!copyDatabase(this)) {
                return;
            }
        }
        // Push setup starts only after the database check has passed.
        OneSignal.startInit(this).init();
        setting = findViewById(R.id.setting);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Setting screen with the extra ad set to 1, the same key that onStart
                // reads in this activity.
                startActivity(new Intent(MainActivity.this, Setting.class).putExtra("ad", 1));
            }
        });
        adView = new AdView(this, getResources().getString(R.string.banner2), AdSize.BANNER_HEIGHT_50);
        // ad3 is the rectangle banner that showBottomSheetDialog moves into each new sheet. It is
        // loaded once in onCreate and reused for every sheet.
        ad3 = new AdView(this, getResources().getString(R.string.banner3), AdSize.RECTANGLE_HEIGHT_250);
        iad3 =
                new InterstitialAd(this, getResources().getString(R.string.interstitial3));
        // Only the dismiss callback does any work; the error, load, click, impression and display
        // callbacks are empty.
        iad3.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {}

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // loaded again, so that the next locked item can be unlocked too
                iad3.loadAd();
                // pendingAction records which action was picked before the interstitial was shown,
                // and the action runs only once the ad is dismissed. The values are 0 for the
                // bottom sheet, 1 for the package-targeted send, 2 for the clipboard and 3 for the
                // share chooser. Any other value does nothing.
                if (pendingAction == 1) {
                    // The same fixed-package send as the unlocked path, with the same toast when
                    // that package is missing.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage("com.whatsapp");
                    // pendingText holds the text saved by the click handler that showed this ad. It
                    // is a shared field, so a later click before dismissal would replace it.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, pendingText);
                    try {
                        startActivity(sendIntent);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                    }
                } else if (pendingAction == 2) {
                    ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData myClip = ClipData.newPlainText("Text", pendingText);
                    myClipboard.setPrimaryClip(myClip);
                    Toast.makeText(getApplicationContext(), "Copied!", Toast.LENGTH_SHORT).show();
                } else if (pendingAction == 3) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareSub = getResources().getString(R.string.app_name);
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    String shareBody = pendingText;
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "choose one"));
                }
                else if (pendingAction == 0) {
                    // Opens the sheet for pendingText, just as an unlocked tap with action 0
                    // would.
                    showBottomSheetDialog(pendingText);
                }
            }
        });

        // iad3 has to be loaded before any rewarded button can show it. The buttons check
        // isAdLoaded and only show a toast if it is not ready.
        iad3.loadAd();
        ad3.loadAd();

        // Billing is built with a configuration whose only override is the public key string.
        Billing billing = new Billing(this, new Billing.DefaultConfiguration() {
            @Override
            @Nonnull
            public String getPublicKey() {
                return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
            }
        });
        // Its callback is empty, so in this activity the pro flag is written only by the inventory
        // and purchase callbacks.
        billing.addPlayStoreListener(new PlayStoreListener() {
            @Override
            public void onPurchasesChanged() {
            }
        });
        // The checkout is tied to this activity and started before the inventory request is made.
        mCheckout = Checkout.forActivity(this, billing);
        mCheckout.start();
        // Requests product inapp with sku onetime. InventoryCallback then sets price and the pro
        // flag from the answer.
        mCheckout.loadInventory(Inventory.Request.create()
                .loadSkus("inapp", "onetime"), new InventoryCallback());
        linear=findViewById(R.id.linear);
        // The first category starts checked, which matches checkedOption 0 and the emoji list
        // given to the first AdapterSymbol.
        symbolOptions.add(new SymbolOption("Emoji",true));
        symbolOptions.add(new SymbolOption("Stars",false));
        symbolOptions.add(new SymbolOption("Roman",false));
        symbolOptions.add(new SymbolOption("Arrows",false));
        symbolOptions.add(new SymbolOption("Chess",false));
        symbolOptions.add(new SymbolOption("Heart",false));
        symbolOptions.add(new SymbolOption("Currency",false));
        symbolOptions.add(new SymbolOption("Special",false));
        symbolOptions.add(new SymbolOption("Flower",false));
        symbolOptions.add(new SymbolOption("Zodiac",false));
        symbolOptions.add(new SymbolOption("Quotation",false));
        symbolOptions.add(new SymbolOption("Punctuation",false));





        recyclerView1=findViewById(R.id.recyclerView1);


        // These reads come after the copy, so the first run reads the copied database. textStyle
        // and arts must be filled before loadTextData runs below.
        symbols=mDBHelper.getSymbols();
        textStyle = mDBHelper.getTextStyles();
        arts = mDBHelper.getDecorations();

        edit = (EditText) findViewById(R.id.edit);
        cancel = (ImageButton) findViewById(R.id.cancel);
        navigation=findViewById(R.id.navigation);
         recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Sets the text tab's layout; the tab listener replaces the layout manager on each tab
        // change.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        String sharedText = "";
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Only a SEND intent with a text type is read. Any other launch, a missing extra or an
        // empty string falls back to the app name. For example, sharing "hi" as text/plain starts
        // the text tab with every style applied to "hi".
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("text/")) {
                // Handle sent text
                String sharedText1 = intent.getStringExtra(Intent.EXTRA_TEXT);
                if (sharedText1 != null) {
                    sharedText = sharedText1;
                }
            }
        }
        if (!sharedText.equals("")) {
            // textPojos is filled before AdapterText is built with it, so the adapter starts with
            // a full list and needs no notify.
            loadTextData(sharedText);
        } else {
            loadTextData(getResources().getString(R.string.app_name));
        }

        // These adapters are built once. mAdapterSymbol is later replaced on each category change,
        // while the others are only refreshed.
        mAdapterText = new AdapterText(MainActivity.this, textPojos);
        mAdapterArt = new AdapterArt(MainActivity.this, artPojos);
        mAdapterSymbol = new AdapterSymbol(this, symbols.emoji);
        mAdapterSymbolOption = new AdapterSymbolOption(this, symbolOptions);
        recyclerView.setAdapter(mAdapterText);
        bottom_sheet = findViewById(R.id.bottom_sheet);
        // mBehavior controls the bottom_sheet view inside the activity layout, which is separate
        // from the BottomSheetDialog built in showBottomSheetDialog.
        mBehavior = BottomSheetBehavior.from(bottom_sheet);


        mAdapterText.setOnItemClickListener(new AdapterText.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final String obj, int position,Boolean locked,int action) {
                // pendingText is stored right away, and stored again just before the ad is shown,
                // so the dismiss callback of iad3 acts on the item that was tapped.
                pendingText=obj;
                // action picks what happens to a tapped item: 0 opens the bottom sheet, 1 sends
                // to a fixed package, 2 copies to the clipboard and 3 opens the share chooser. A
                // locked item first hides the primary view and shows the secondary one, where the
                // user can pick premium or an ad.
                if (action == 0) {
                    // Every locked tap shares the primary, secondary, premium, rewarded and linear
                    // views, and each tap sets new listeners on them. The buttons therefore act on
                    // the item and action of the latest locked tap.
                    if (locked) {
                        final RelativeLayout primary = findViewById(R.id.primary);
                        final LinearLayout secondary = findViewById(R.id.secondary);
                        primary.setVisibility(View.GONE);
                        secondary.setVisibility(View.VISIBLE);

                        LinearLayout premium = findViewById(R.id.premium);
                        LinearLayout rewarded = findViewById(R.id.rewarded);
                        // This local linear is found by the same id as the field linear. Tapping
                        // it closes the panel without running any step.
                        LinearLayout linear = findViewById(R.id.linear);
                        linear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                            }
                        });
                        premium.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                                // The premium dialog opens only when a network is available;
                                // offline, the user sees only a toast.
                                if (haveNetwork()) {
                                    showCustomDialog();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Internet Connection not available", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        rewarded.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                                // pendingAction has to be set before iad3.show(), because the
                                // dismiss callback reads it to decide which action to run after
                                // the ad.
                                pendingAction = 0;
                                if (haveNetwork()) {
                                    if (iad3.isAdLoaded()) {
                                        pendingText=obj;
                                        iad3.show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Ad not Loaded", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Internet Connection not available", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    } else {
                        // An unlocked item runs its step at once with obj; no ad is shown and
                        // pendingAction stays as it was.
                        showBottomSheetDialog(obj);
                    }
                } else if (action == 1) {
                    if (locked) {
                        final RelativeLayout primary = findViewById(R.id.primary);
                        final LinearLayout secondary = findViewById(R.id.secondary);
                        primary.setVisibility(View.GONE);
                        secondary.setVisibility(View.VISIBLE);

                        LinearLayout premium = findViewById(R.id.premium);
                        LinearLayout rewarded = findViewById(R.id.rewarded);
                        LinearLayout linear = findViewById(R.id.linear);
                        linear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                            }
                        });
                        premium.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                                if (haveNetwork()) {
                                    showCustomDialog();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Internet Connection not available", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        rewarded.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                                pendingAction = 1;
                                if (haveNetwork()) {
                                    if (iad3.isAdLoaded()) {
                                        pendingText=obj;
                                        iad3.show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Ad not Loaded", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Internet Connection not available", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    } else {
                        // setPackage limits the send to one app. If that app is missing,
                        // startActivity throws ActivityNotFoundException and a toast is shown
                        // instead of a chooser.
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, obj);
                        try {
                            startActivity(sendIntent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (action == 2) {
                    if (locked) {
                        final RelativeLayout primary = findViewById(R.id.primary);
                        final LinearLayout secondary = findViewById(R.id.secondary);
                        primary.setVisibility(View.GONE);
                        secondary.setVisibility(View.VISIBLE);

                        LinearLayout premium = findViewById(R.id.premium);
                        LinearLayout rewarded = findViewById(R.id.rewarded);
                        LinearLayout linear = findViewById(R.id.linear);
                        linear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                            }
                        });
                        premium.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                                if (haveNetwork()) {
                                    showCustomDialog();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Internet Connection not available", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        rewarded.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                                pendingAction = 2;
                                if (haveNetwork()) {
                                    if (iad3.isAdLoaded()) {
                                        pendingText=obj;
                                        iad3.show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Ad not Loaded", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Internet Connection not available", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


                    } else {
                        // The plain-text clip is labelled Text and replaces whatever is on the
                        // clipboard.
                        ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData myClip = ClipData.newPlainText("Text", obj);
                        myClipboard.setPrimaryClip(myClip);
                        Toast.makeText(getApplicationContext(), "Copied!", Toast.LENGTH_SHORT).show();
                    }
                } else if (action == 3) {
                    if (locked) {

                        final RelativeLayout primary = findViewById(R.id.primary);
                        final LinearLayout secondary = findViewById(R.id.secondary);
                        primary.setVisibility(View.GONE);
                        secondary.setVisibility(View.VISIBLE);

                        LinearLayout premium = findViewById(R.id.premium);
                        LinearLayout rewarded = findViewById(R.id.rewarded);
                        LinearLayout linear = findViewById(R.id.linear);
                        linear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                            }
                        });
                        premium.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                                if (haveNetwork()) {
                                    showCustomDialog();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Internet Connection not available", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        rewarded.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                                pendingAction = 3;
                                if (haveNetwork()) {
                                    if (iad3.isAdLoaded()) {
                                        pendingText=obj;
                                        iad3.show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Ad not Loaded", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Internet Connection not available", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else {

                        // The chooser lists every app that accepts plain text, and the app name is
                        // added as the subject.
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        String shareSub = getResources().getString(R.string.app_name);
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                        String shareBody = obj;
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        startActivity(Intent.createChooser(sharingIntent,"choose one"));
                    }
                }
            }
        });

        // This has the same action and lock handling as the text adapter listener, but it acts on
        // the art strings.
        mAdapterArt.setOnItemClickListener(new AdapterArt.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final String obj, int position, Boolean locked, int action) {
                pendingText = obj;
                if (action == 0) {
                    // Locked art items use the same shared panel as text items, so a later text or
                    // art tap rewires the same buttons.
                    if (locked) {
                        final RelativeLayout primary = findViewById(R.id.primary);
                        final LinearLayout secondary = findViewById(R.id.secondary);
                        primary.setVisibility(View.GONE);
                        secondary.setVisibility(View.VISIBLE);

                        LinearLayout premium = findViewById(R.id.premium);
                        LinearLayout rewarded = findViewById(R.id.rewarded);
                        LinearLayout linear = findViewById(R.id.linear);
                        linear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                            }
                        });
                        premium.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                                if (haveNetwork()) {
                                    showCustomDialog();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Internet Connection not available", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        rewarded.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                                // This value decides what the dismiss callback does for the art
                                // string; pendingText is then set again to the same string.
                                pendingAction = 0;
                                if (haveNetwork()) {
                                    if (iad3.isAdLoaded()) {
                                        pendingText=obj;
                                        iad3.show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Ad not Loaded", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Internet Connection not available", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    } else {
                        showBottomSheetDialog(obj);
                    }
                } else if (action == 1) {
                    if (locked) {
                        final RelativeLayout primary = findViewById(R.id.primary);
                        final LinearLayout secondary = findViewById(R.id.secondary);
                        primary.setVisibility(View.GONE);
                        secondary.setVisibility(View.VISIBLE);

                        LinearLayout premium = findViewById(R.id.premium);
                        LinearLayout rewarded = findViewById(R.id.rewarded);
                        LinearLayout linear = findViewById(R.id.linear);
                        linear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                            }
                        });
                        premium.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                                if (haveNetwork()) {
                                    showCustomDialog();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Internet Connection not available", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        rewarded.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                                pendingAction = 1;
                                if (haveNetwork()) {
                                    if (iad3.isAdLoaded()) {
                                        pendingText=obj;
                                        iad3.show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Ad not Loaded", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Internet Connection not available", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    } else {
                        // The same fixed-package send as in the text list, here carrying the art
                        // string.
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, obj);
                        try {
                            startActivity(sendIntent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (action == 2) {
                    if (locked) {
                        final RelativeLayout primary = findViewById(R.id.primary);
                        final LinearLayout secondary = findViewById(R.id.secondary);
                        primary.setVisibility(View.GONE);
                        secondary.setVisibility(View.VISIBLE);

                        LinearLayout premium = findViewById(R.id.premium);
                        LinearLayout rewarded = findViewById(R.id.rewarded);
                        LinearLayout linear = findViewById(R.id.linear);
                        linear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                            }
                        });
                        premium.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                                if (haveNetwork()) {
                                    showCustomDialog();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Internet Connection not available", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        rewarded.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                                pendingAction = 2;
                                if (haveNetwork()) {
                                    if (iad3.isAdLoaded()) {
                                        pendingText=obj;
                                        iad3.show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Ad not Loaded", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Internet Connection not available", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


                    } else {
                        // Copies the art string as a plain-text clip, the same way the text list
                        // does.
                        ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData myClip = ClipData.newPlainText("Text", obj);
                        myClipboard.setPrimaryClip(myClip);
                        Toast.makeText(getApplicationContext(), "Copied!", Toast.LENGTH_SHORT).show();
                    }
                } else if (action == 3) {
                    if (locked) {

                        final RelativeLayout primary = findViewById(R.id.primary);
                        final LinearLayout secondary = findViewById(R.id.secondary);
                        primary.setVisibility(View.GONE);
                        secondary.setVisibility(View.VISIBLE);

                        LinearLayout premium = findViewById(R.id.premium);
                        LinearLayout rewarded = findViewById(R.id.rewarded);
                        LinearLayout linear = findViewById(R.id.linear);
                        linear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                            }
                        });
                        premium.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                                if (haveNetwork()) {
                                    showCustomDialog();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Internet Connection not available", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        rewarded.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                secondary.setVisibility(View.GONE);
                                primary.setVisibility(View.VISIBLE);
                                pendingAction = 3;
                                if (haveNetwork()) {
                                    if (iad3.isAdLoaded()) {
                                        pendingText=obj;
                                        iad3.show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Ad not Loaded", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Internet Connection not available", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else {

                        // A share chooser for the art string, with the app name as the subject.
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        String shareSub = getResources().getString(R.string.app_name);
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                        String shareBody = obj;
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        startActivity(Intent.createChooser(sharingIntent,"choose one"));
                    }
                }
            }
        });

        mAdapterSymbol.setOnItemClickListener(new AdapterSymbol.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String s, int pos) {
                // A tapped symbol opens the bottom sheet directly; symbols have no lock and no
                // choice of action.
                showBottomSheetDialog(s);
            }
        });

        mAdapterSymbolOption.setOnItemClickListener(new AdapterSymbolOption.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String s, int pos) {
                // The old entry is unchecked before the new one is checked, so tapping the current
                // category leaves it checked. For example, going from Emoji to Arrows unchecks
                // index 0, checks index 3 and sets checkedOption to 3.
                symbolOptions.get(checkedOption).setChecked(false);
                symbolOptions.get(pos).setChecked(true);
                checkedOption=pos;

                ArrayList<String> dataToLoad=new ArrayList<>();
                // Each position maps to the symbols list at the same place in symbolOptions. A
                // position with no case keeps the empty list.
                switch (pos)
                {
                    case 0:
                        dataToLoad=symbols.emoji;
                        break;
                    case 1:
                        dataToLoad=symbols.stars;
                        break;
                    case 2:
                        dataToLoad=symbols.getRoman();
                        break;
                    case 3:
                        dataToLoad=symbols.arrows;
                        break;
                    case 4:
                        dataToLoad=symbols.chess;
                        break;
                    case 5:
                        dataToLoad=symbols.heart;
                        break;
                    case 6:
                        dataToLoad=symbols.getCurrency();
                        break;
                    case 7:
                        dataToLoad=symbols.special;
                        break;
                    case 8:
                        dataToLoad=symbols.flower;
                        break;
                    case 9:
                        dataToLoad=symbols.zodiac;
                        break;
                    case 10:
                        dataToLoad=symbols.getQuotation();
                        break;
                    case 11:
                        dataToLoad=symbols.punctuation;
                        break;
                }
                // A new adapter instance starts with no click listener, so one is set before it is
                // attached.
                mAdapterSymbol=new AdapterSymbol(getApplicationContext(),dataToLoad);
                mAdapterSymbol.setOnItemClickListener(new AdapterSymbol.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, String s, int pos) {
                        showBottomSheetDialog(s);
                    }
                });
                // Taps on the strip are possible only after the symbols tab has given it an
                // adapter, and the strip is hidden on the other tabs, so the main list is in grid
                // mode here.
                recyclerView.setAdapter(mAdapterSymbol);
                // Redraws the strip so that the checked marks follow checkedOption.
                mAdapterSymbolOption.notifyDataSetChanged();

            }
        });


        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On the symbols tab typing changes nothing; the field is read again when the text
                // or art tab is entered. For example, typing "ab" on the art tab rebuilds artPojos
                // with each decoration paired to "ab".
                if (current == 0) {
                    loadTextData(s.toString());
                    mAdapterText.notifyDataSetChanged();
                } else if (current == 1) {
                    loadArtData(s.toString());
                    mAdapterArt.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") runs onTextChanged first, which rebuilds the list with an empty
                // string. The lines below then rebuild it with the app name.
                edit.setText("");
                if (current == 0) {
                    loadTextData(getResources().getString(R.string.app_name));
                    mAdapterText.notifyDataSetChanged();
                } else if (current == 1) {
                    loadArtData(getResources().getString(R.string.app_name));
                    mAdapterArt.notifyDataSetChanged();

                }

            }
        });
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning true lets the view mark the item as selected; any other id returns
                // false.
                switch (item.getItemId()) {
                    case R.id.text:
                        // Selecting the tab that is already current returns true without
                        // rebuilding anything.
                        if (current != 0) {
                            linear.setVisibility(View.VISIBLE);
                            recyclerView1.setVisibility(View.GONE);

                            current = 0;
                            // An empty field shows the app name, the same default used at launch
                            // and by the cancel button.
                            if (edit.getText().toString().equals(""))
                                loadTextData(getResources().getString(R.string.app_name));
                            else
                                loadTextData(edit.getText().toString());
                            // the symbols grid's spacing is taken off, so at most one is ever on
                            if (recyclerView.getItemDecorationCount() > 0)
                                recyclerView.removeItemDecorationAt(0);
                            // A new linear manager is needed because the symbols tab swaps in a
                            // six-column grid.
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setAdapter(mAdapterText);
                        }
                        return true;
                    case R.id.art:
                        if (current != 1) {
                            linear.setVisibility(View.VISIBLE);
                            recyclerView1.setVisibility(View.GONE);

                            current = 1;
                            if (edit.getText().toString().equals(""))
                                loadArtData(getResources().getString(R.string.app_name));
                            else
                                loadArtData(edit.getText().toString());
                            // the symbols grid's spacing is taken off, so at most one is ever on
                            if (recyclerView.getItemDecorationCount() > 0)
                                recyclerView.removeItemDecorationAt(0);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setAdapter(mAdapterArt);
                        }
                        return true;
                    case R.id.symbol:
                        if (current != 2) {
                            // linear is hidden on the symbols tab, and the category strip is shown
                            // and given its adapter each time the tab is entered.
                            linear.setVisibility(View.GONE);
                            current = 2;
                            recyclerView1.setVisibility(View.VISIBLE);
                            recyclerView1.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false));
                            recyclerView1.setHasFixedSize(true);
                            recyclerView1.setAdapter(mAdapterSymbolOption);

                            // Six columns, matching the span count of 6 passed to
                            // SpacingItemDecoration, with 3 dp of spacing.
                            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),6));
                            // A new spacing decoration is added each time the symbols tab is
                            // entered from another tab.
                            // The text and art tabs take it off again.
                            recyclerView.addItemDecoration(new SpacingItemDecoration(6, dpToPx(getApplication(), 3), true));
                            recyclerView.setHasFixedSize(true);
                            // mAdapterSymbol belongs to the last category picked, so coming back
                            // to this tab shows that category again with checkedOption still set.
                            recyclerView.setAdapter(mAdapterSymbol);
                        }
                        return true;

                }
                return false;
            }
        });


        // The swipe handler is on the main list for all three tabs. swipeList changes the symbol
        // category and attaches the symbol adapter only on the symbols tab.
        recyclerView.setOnTouchListener(new Swipe(this) {
            @Override
            public void onSwipeRight() {
                // Right swipes are logged; then the category moves back by one.
                Log.e("MainActivity","right");
                swipeList(-1);
                super.onSwipeRight();
            }
            public void onSwipeLeft() {
                swipeList(1);
                super.onSwipeLeft();
            }
        });


        // chkk picks the starting tab: 1 for art, 2 for symbols and anything else for text.
        // setSelectedItemId runs the listener above. For text it changes nothing, because current
        // is already 0 and the text adapter is already set.
        int tab=getIntent().getIntExtra("chkk",0);
        switch (tab)
        {
            case 1:
                navigation.setSelectedItemId(R.id.art);
                break;
            case 2:
                navigation.setSelectedItemId(R.id.symbol);
                break;
             default:
                 navigation.setSelectedItemId(R.id.text);
                 break;
        }
    }


    /**
     * Moves the symbol category by val, which is -1 or +1. The result is kept within 0..11. For
     * example, with checkedOption 11, a left swipe gives 12, which is out of range and ignored. At
     * 0, a right swipe gives -1, which is also ignored. On the text and art tabs nothing changes.
     */
    void swipeList(int val)
    {
        if(current!=2)
            return;
        int newOption=checkedOption+val;
        if(newOption<0)
            return;
        if(newOption>11)
            return;

        // The same check swap as a tap in the strip, done only once the new index is known to be
        // in range.
        symbolOptions.get(checkedOption).setChecked(false);
        symbolOptions.get(newOption).setChecked(true);
        checkedOption=newOption;

        // This switch has to match the one in the strip's tap listener, index for index.
        ArrayList<String> dataToLoad=new ArrayList<>();
        switch (newOption)
        {
            case 0:
                dataToLoad=symbols.emoji;
                break;
            case 1:
                dataToLoad=symbols.stars;
                break;
            case 2:
                dataToLoad=symbols.getRoman();
                break;
            case 3:
                dataToLoad=symbols.arrows;
                break;
            case 4:
                dataToLoad=symbols.chess;
                break;
            case 5:
                dataToLoad=symbols.heart;
                break;
            case 6:
                dataToLoad=symbols.getCurrency();
                break;
            case 7:
                dataToLoad=symbols.special;
                break;
            case 8:
                dataToLoad=symbols.flower;
                break;
            case 9:
                dataToLoad=symbols.zodiac;
                break;
            case 10:
                dataToLoad=symbols.getQuotation();
                break;
            case 11:
                dataToLoad=symbols.punctuation;
                break;
        }
        mAdapterSymbol=new AdapterSymbol(getApplicationContext(),dataToLoad);
        mAdapterSymbol.setOnItemClickListener(new AdapterSymbol.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String str, int pos) {
                showBottomSheetDialog(str);
            }
        });
        recyclerView.setAdapter(mAdapterSymbol);
        // Scrolls the strip so that the newly checked category comes into view.
        recyclerView1.smoothScrollToPosition(newOption);
        mAdapterSymbolOption.notifyDataSetChanged();

    }
    /**
     * Converts dp to pixels with the display density, rounded to the nearest int. For example, 3
     * dp at density 2.75 is 8.25, which rounds to 8 px; at density 2.0 it is exactly 6.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }


    /**
     * Replaces every entry, so after a call the list holds exactly one item per style. An empty
     * text still gives one entry per style. Callers must notify the adapter themselves.
     */
    private void loadTextData(String text) {
        textPojos.clear();
        for (int i = 0; i < textStyle.size(); i++) {
            textPojos.add(new TextPojo(textStyle.get(i), text));
        }
    }

    /**
     * Replaces every entry, one per decoration string, each paired with text. Callers notify
     * mAdapterArt afterwards.
     */
    private void loadArtData(String text) {
        artPojos.clear();
        for (int i = 0; i < arts.size(); i++) {
            artPojos.add(new ArtPojo(arts.get(i), text));
        }
    }

    /**
     * Copies the bundled asset db.sqlite into the databases folder byte for byte and returns
     * whether it worked. onCreate stops its setup when this returns false.
     */
    private boolean copyDatabase(Context context) {
        try {
            // The target is the app's databases folder, the one getDatabasePath names; the file
            // name is added two lines below.
            String outFileName = context.getDatabasePath("db.sqlite").getParent() + "/";
            InputStream input = context.getAssets().open("db.sqlite");
            outFileName = outFileName + "db.sqlite";
            OutputStream output = new FileOutputStream(outFileName);
            // Each read fills at most 1024 bytes and returns -1 at the end of the stream, which
            // ends the loop. For example, a 2500-byte asset is written as 1024, 1024 and 452
            // bytes.
            byte[] buffer = new byte[1024];

            int length;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }

            output.flush();
            output.close();
            input.close();
            Log.e("MainActivity", "DB copied");
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Builds a new BottomSheetDialog for text on every call, with send, copy, share, close and
     * remove controls and the shared ad3 banner. It first expands the in-layout sheet through
     * mBehavior.
     */
    private void showBottomSheetDialog( final String text) {
        // An expanded sheet is collapsed first and then set to expanded. Any exception from
        // setState is swallowed, so the dialog is still built.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        try {
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (Exception c) {
        }
        // Inflated without a parent; setContentView later makes the dialog its parent.
        final View view = getLayoutInflater().inflate(R.layout.bottom_sheet, null);


        final TextView textView = view.findViewById(R.id.text);
        textView.setText(text);

        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        ImageView whatsapp = view.findViewById(R.id.whatsapp);
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Each action button shows the first interstitial from AdManager if it is loaded,
                // then runs its step at once without waiting for the ad to close.
                if (AdManager.getAd1().isAdLoaded())
                    AdManager.getAd1().show();

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.whatsapp");
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ImageView messenger = view.findViewById(R.id.messenger);
        messenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (AdManager.getAd1().isAdLoaded())
                    AdManager.getAd1().show();

                // The same kind of send as the button above, but aimed at a different fixed
                // package, with its own toast when that package is missing.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.facebook.orca");
                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "Please Install Facebook Messenger", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ImageView copy = view.findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (AdManager.getAd1().isAdLoaded())
                    AdManager.getAd1().show();

                // Puts text on the clipboard as a plain-text clip labelled Text, replacing the
                // earlier clip.
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("Text", text);
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(getApplicationContext(), "Copied!", Toast.LENGTH_SHORT).show();
            }
        });


        ImageView share = view.findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (AdManager.getAd1().isAdLoaded())
                    AdManager.getAd1().show();

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareSub = getResources().getString(R.string.app_name);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                String shareBody = text;
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // createChooser shows a picker every time, even when the user has a default app
                // for plain text.
                startActivity(Intent.createChooser(sharingIntent, "choose one"));
            }
        });


        // The styled dialog is created after all listeners are set on view, then given view as its
        // content.
        mBottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        mBottomSheetDialog.setContentView(view);
        // The translucent status flag is added only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The dialog's own behavior is set to expanded before show, so the sheet opens fully
        // instead of at peek height.
        mBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        mBottomSheetDialog.show();
        // The field is cleared when the dialog goes away; the close button dismisses whatever
        // dialog the field holds at the time of the tap.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
        //fb ad
        LinearLayout banner_container = (LinearLayout) view.findViewById(R.id.banner_container);
        // A view can have only one parent, so ad3 is taken out of the previous sheet's container
        // first; otherwise addView would throw IllegalStateException.
        if(ad3.getParent()!=null) {
            ((ViewGroup)ad3.getParent()).removeView(ad3);
        }
        banner_container.addView(ad3);


        LinearLayout remove = (LinearLayout) view.findViewById(R.id.remove);
        // Tapping remove opens the same premium dialog as the premium button of a locked item.
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomDialog();
            }
        });

        LinearLayout ad = (LinearLayout) view.findViewById(R.id.ad);
        SharedPreferences pref = getSharedPreferences("prefs", MODE_PRIVATE);
        if (!pref.getBoolean("pro", false))
            ad.setVisibility(View.VISIBLE);
        else
            ad.setVisibility(View.GONE);

        remove.setVisibility(View.GONE);
        ad.setVisibility(View.GONE);

    }

    /**
     * While the locked-item panel is up, back closes it and shows primary again. Otherwise back
     * opens Start with the extra ad set to 2. super.onBackPressed is not called, so the default
     * back handling never runs here.
     */
    @Override
    public void onBackPressed() {
        final RelativeLayout primary = findViewById(R.id.primary);
        final LinearLayout secondary = findViewById(R.id.secondary);
        if (primary.getVisibility() == View.GONE){
            primary.setVisibility(View.VISIBLE);
            secondary.setVisibility(View.GONE);
        }else {
            startActivity(new Intent(this, Start.class).putExtra("ad", 2));
        }
    }

    /**
     * Receives the result of the purchase flow started from the premium dialog.
     */
    private class PurchaseListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(@Nonnull Purchase purchase) {
            //save the sharedpreference
            SharedPreferences settings = getSharedPreferences("prefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("pro", true);
            editor.commit();
        }

        @Override
        public void onError(int response, @Nonnull Exception e) {
            Log.e("MainActivity",e.getMessage());
            // Only this exact message marks pro, which covers an item the store reports as already
            // owned. Any other error is only logged.
            if(e.getMessage().equals("An error occurred while performing billing request: ITEM_ALREADY_OWNED")){
                SharedPreferences settings =  getSharedPreferences("prefs",MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("pro",true);
                editor.commit();
            }
        }
    }


    /**
     * Runs when the inventory request made in onCreate returns.
     */
    private class InventoryCallback implements Inventory.Callback {
        @Override
        public void onLoaded(@Nonnull Inventory.Products products) {
            // The key is the product type that was passed to loadSkus.
            final Inventory.Product product = products.get("inapp");
            // When billing is not supported, both price and the pro flag keep their earlier
            // values.
            if (!product.supported) {
                // billing is not supported, user can't purchase anything
                return;
            }
            try {
                // Logs the first purchase as JSON. With no purchases, get(0) throws and only the
                // exception message is logged.
                Log.e("MainActivity", product.getPurchases().get(0).toJson());
            } catch (Exception x) {
                Log.e("MainActivity", x.getMessage());

            }

            try {
                // If the sku is missing, the exception is swallowed and price keeps its earlier
                // value. A price text P becomes "P (Lifetime)", which showCustomDialog reads each
                // time it opens.
                Sku sku = product.getSku("onetime");
                price = sku.price + " (Lifetime)";
            } catch (Exception ex) {

            }
            // check if the lifetime upgrade is purchased
            if (product.isPurchased("onetime")) {
                SharedPreferences settings = getSharedPreferences("prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("pro", true);
                editor.commit();
            } else {
                SharedPreferences settings = getSharedPreferences("prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("pro", false);
                editor.commit();
            }
        }
    }

}
