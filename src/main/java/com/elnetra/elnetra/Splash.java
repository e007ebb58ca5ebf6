package com.elnetra.elnetra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: creates and loads the interstitials, then hands over to Start.
 */
public class Splash extends AppCompatActivity {

    // the colours that Setting offers, by the number saved under "color"; 0 is the default
    private static final int[] GRADIENTS = {R.drawable.gradient_0, R.drawable.gradient_1,
            R.drawable.gradient_2, R.drawable.gradient_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Both interstitials are created here, before Start and the later screens ask for them.
        AdManager.createAd1(Splash.this);
        AdManager.createAd2(Splash.this);

        // Two seconds on screen before the hand-over; the launch runs idle longer than this so the
        // hand-over is reached.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splash.this, Start.class));
                // Finishing removes Splash from the back stack, so back from Start doesn't return
                // to it.
                finish();
            }
        }, 2000);
    }

    // draws gradient number color behind the window and its transparent status bar
    public static void setStatusBarGradiant(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // A transparent status bar lets the window's gradient show through it.
        window.setStatusBarColor(Color.TRANSPARENT);
        // color must be 0 to 3; any other number is out of the array's range.
        window.setBackgroundDrawable(activity.getResources().getDrawable(GRADIENTS[color]));
    }
}
