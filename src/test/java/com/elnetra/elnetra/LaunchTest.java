/*
 * Drives Splash, Start, Setting and MainActivity under Robolectric and checks the hand-overs
 * between them by reading the intents each screen starts, instead of letting those intents run.
 * Each test then builds the next activity itself from the caught intent, so the "ad" and "chkk"
 * extras are checked on the intent. The database copy and the preference files are read straight
 * from the test application's storage.
 */
package com.elnetra.elnetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/** Launch, settings, back and the inventory check: the screens around MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherLeadsToStartWhoseEntriesOpenTheirTabsAfterTheFirstLaunchCopy() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Splash.class, launcher).setup();
        // Splash posts its hand-over to Start 2000 ms ahead, so idling the main looper for 3 s
        // runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(Start.class.getName(), home.getComponent().getClassName());
        Start start = Robolectric.buildActivity(Start.class, home).setup().get();

        File database = app.getDatabasePath("db.sqlite");
        // The database file is still missing after Splash and Start, so the first MainActivity
        // must be the one that copies it.
        assertFalse(database.exists());
        int[] entries = {R.id.text, R.id.art, R.id.symbol};
        // Entry i pairs with the adapter that MainActivity sets for "chkk" i: 0 text, 1 art, 2
        // symbols.
        Class<?>[] adapters = {AdapterText.class, AdapterArt.class, AdapterSymbol.class};
        for (int i = 0; i < entries.length; i++) {
            start.findViewById(entries[i]).performClick();
            Intent intent = shadowOf(start).getNextStartedActivity();
            assertEquals(1, intent.getIntExtra("ad", 0));
            MainActivity main = Screens.main(intent);
            RecyclerView list = main.findViewById(R.id.recyclerView);
            assertEquals(adapters[i], list.getAdapter().getClass());
            // The copy must be in place as soon as the first MainActivity is set up, and later
            // loops check that it stays.
            assertTrue(database.exists());
            assertFalse(Screens.rows(main, R.id.recyclerView).isEmpty());
        }
    }

    @Test
    public void laterLaunchKeepsTheCopiedDatabase() {
        Screens.main(Screens.intent(1));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("db.sqlite").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        // This keeps only the first decoration; a second launch that copied the asset again would
        // bring every row back, so a single row proves the existing file was kept.
        db.delete("decorations", "rowid > ?", new String[]{"1"});
        db.close();

        MainActivity later = Screens.main(Screens.intent(1));
        assertEquals(1, Screens.rows(later, R.id.recyclerView).size());
    }

    @Test
    public void colourPickedInSettingIsGivenToTheNextMainActivity() {
        MainActivity main = Screens.main(Screens.intent(0));
        main.findViewById(R.id.setting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("ad", 0));
        Setting setting = Robolectric.buildActivity(Setting.class, intent).setup().get();
        ((LinearLayout) setting.findViewById(R.id.colors)).getChildAt(2).performClick();
        assertEquals(2, app.getSharedPreferences("color", Context.MODE_PRIVATE).getInt("color", 0));

        MainActivity next = Screens.main(Screens.intent(0));
        View decor = next.getWindow().getDecorView();
        // Splash draws the gradient as the window background, which the decor view reports as its
        // background.
        assertEquals(R.drawable.gradient_2, shadowOf(decor.getBackground()).getCreatedFromResId());
    }

    @Test
    public void backClosesTheLockPanelElseOpensStart() {
        MainActivity main = Screens.main(Screens.intent(0));
        // Showing the secondary panel by hand sets up the state that back has to undo.
        main.findViewById(R.id.primary).setVisibility(View.GONE);
        main.findViewById(R.id.secondary).setVisibility(View.VISIBLE);
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.findViewById(R.id.primary).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.secondary).getVisibility());
        // The first back only swaps the panels back and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        main.onBackPressed();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Start.class.getName(), intent.getComponent().getClassName());
        // The second back opens Start with "ad" 2, which Start maps to the second interstitial.
        assertEquals(2, intent.getIntExtra("ad", 0));
    }

    @Test
    public void inventoryWithBillingUnsupportedLeavesProAsItWas() {
        // Setting "pro" to true first lets the assertion catch any reset of it while
        // MainActivity's startup work runs during the 5 s of idling.
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("pro", true).commit();
        Screens.main(Screens.intent(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(app.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("pro", false));
    }
}
