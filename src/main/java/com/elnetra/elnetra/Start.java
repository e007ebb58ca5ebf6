package com.elnetra.elnetra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen: its entries open MainActivity on the text, art or symbols tab.
 */
public class Start extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // an entry's index is the "chkk" tab number that MainActivity opens on
        int[] entries = {R.id.text, R.id.art, R.id.symbol};
        for (int i = 0; i < entries.length; i++) {
            // The index is copied for the listener and becomes the "chkk" extra: 0 text, 1 art, 2
            // symbols.
            final int chkk = i;
            findViewById(entries[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "ad" 1 asks MainActivity for the first interstitial.
                    startActivity(new Intent(Start.this, MainActivity.class).putExtra("chkk", chkk).putExtra("ad", 1));
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // the "ad" extra names the interstitial to show, as in MainActivity
        if (getIntent().getIntExtra("ad", 0) == 1) {
            // An interstitial that hasn't loaded is skipped, and nothing retries it.
            if (AdManager.getAd1().isAdLoaded())
                AdManager.getAd1().show();
        } else if (getIntent().getIntExtra("ad", 0) == 2) {
            if (AdManager.getAd2().isAdLoaded())
                AdManager.getAd2().show();
        }
        // Removing the extra stops the same interstitial from showing again on a later onStart.
        getIntent().removeExtra("ad");
    }
}
