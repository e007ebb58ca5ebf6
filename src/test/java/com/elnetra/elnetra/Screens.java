/*
 * Helpers for the Robolectric tests: they build MainActivity on a chosen tab, force a list to lay
 * out so that its rows exist, read those rows' texts, send a fake fling to the main list's touch
 * listener and read the clipboard. rows underlies texts and every list check in the tests, so its
 * layout size decides how many rows they can see.
 */
package com.elnetra.elnetra;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Test helpers: start MainActivity, lay out and read its lists, swipe, read the clipboard. */
class Screens {

    static Intent intent(int chkk) {
        // Only "chkk" is set, with no "ad" extra like the one Start adds.
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("chkk", chkk);
    }

    static MainActivity main(Intent intent) {
        // setup takes the activity through create, start and resume, so onStart work has already
        // run when it returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    // rows bind only in a layout pass: one tall enough for every row
    static ArrayList<View> rows(MainActivity activity, int list) {
        RecyclerView recyclerView = activity.findViewById(list);
        // Idling first runs posted work, such as adapter changes, before the layout.
        shadowOf(Looper.getMainLooper()).idle();
        // A RecyclerView only creates children for the rows that fit, so an exact 1080 by 20000
        // pass gives room for every row the tests read; a longer list would be cut off.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
        ArrayList<View> rows = new ArrayList<>();
        // Children come in layout order, which for these lists laid out from the top is adapter
        // order.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            rows.add(recyclerView.getChildAt(i));
        }
        return rows;
    }

    static ArrayList<String> texts(MainActivity activity, int list) {
        ArrayList<String> texts = new ArrayList<>();
        for (View row : rows(activity, list)) {
            texts.add(text(row));
        }
        return texts;
    }

    static String text(View row) {
        return ((TextView) row.findViewById(R.id.text)).getText().toString();
    }

    // a horizontal fling on the main list, through the touch listener that MainActivity set
    static void swipe(MainActivity activity, int fromX, int toX) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        View.OnTouchListener listener = shadowOf(recyclerView).getOnTouchListener();
        long time = SystemClock.uptimeMillis();
        // Down at fromX, a move halfway, and up at toX 40 ms later, all at y 300; 900 to 100
        // covers 800 px in 40 ms, far past Swipe's 100 px and 100 px/s thresholds.
        listener.onTouch(recyclerView, MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        listener.onTouch(recyclerView, MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        listener.onTouch(recyclerView, MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; with nothing copied this call throws instead
        // of returning.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
