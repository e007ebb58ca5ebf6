/*
 * Shows a row of colour views and saves the index of the tapped one in the "color" preferences
 * file under the key "color", which Splash.setStatusBarGradiant uses to pick its gradient;
 * LaunchTest shows that picking child 2 gives the next MainActivity gradient_2. Because the saved
 * number is the child's position, the children must stay in the same order as Splash's GRADIENTS.
 */
package com.elnetra.elnetra;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lets the user pick one of Splash's gradients; its number is saved under "color".
 */
public class Setting extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // the layout holds one view per gradient, in Splash's order
        LinearLayout colors = (LinearLayout) findViewById(R.id.colors);
        for (int i = 0; i < colors.getChildCount(); i++) {
            // The listener needs an effectively final copy of i, so tapping the third child saves
            // 2.
            final int color = i;
            colors.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = getSharedPreferences("color", MODE_PRIVATE).edit();
                    editor.putInt("color", color);
                    // commit writes before returning, so an activity started right after the tap
                    // already reads the new number.
                    editor.commit();
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // An "ad" extra of 1 shows the first interstitial, but only once it has loaded; the extra
        // is removed afterwards so that a later onStart on the same intent shows nothing.
        if (getIntent().getIntExtra("ad", 0) == 1) {
            if (AdManager.getAd1().isAdLoaded())
                AdManager.getAd1().show();
        }
        getIntent().removeExtra("ad");
    }
}
