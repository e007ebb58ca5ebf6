/*
 * Checks what MainActivity's text and art tabs list and what their row buttons and bottom sheet
 * do, comparing the rows on screen with values read straight from DatabaseHelper. Rows are read
 * through Screens, which forces a layout pass; started intents are caught by the shadow activity,
 * while toasts, dialogs and the clipboard are read from Robolectric's records. Each test types or
 * passes its own text.
 */
package com.elnetra.elnetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The text and art tabs: styled text, decorations, shared text, clear, row actions, the sheet. */
@RunWith(RobolectricTestRunner.class)
public class RowsTest {

    /**
     * Only the field's text is set; the tests then expect the list to follow it with no further
     * call.
     */
    private static void type(MainActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.edit)).setText(text);
    }

    @Test
    public void typedTextIsShownInEveryStyleWithLettersAndDigitsMappedAndTheRestPassedThrough() {
        MainActivity main = Screens.main(Screens.intent(0));
        ArrayList<ArrayList<String>> styles = new DatabaseHelper(main).getTextStyles();
        type(main, "Az 09é!");

        ArrayList<String> expected = new ArrayList<>();
        for (ArrayList<String> s : styles) {
            assertEquals(62, s.size());
            // Each style holds 62 glyphs: A is index 0, z is 26 + 25 = 51, 0 is 52 and 9 is 61;
            // the space, é and ! have no glyph and must pass through as typed.
            expected.add(s.get(0) + s.get(51) + " " + s.get(52) + s.get(61) + "é!");
        }
        // More than one style makes the check cover several rows, not just the first.
        assertTrue(styles.size() > 1);
        assertEquals(expected, Screens.texts(main, R.id.recyclerView));
    }

    @Test
    public void artWrapsTheTextInEveryDecoration() {
        MainActivity main = Screens.main(Screens.intent(1));
        type(main, "hi");

        ArrayList<String> expected = new ArrayList<>();
        for (String decoration : new DatabaseHelper(main).getDecorations()) {
            assertTrue(decoration.contains("[TEXT]"));
            expected.add(decoration.replace("[TEXT]", "hi"));
        }
        ArrayList<String> rows = Screens.texts(main, R.id.recyclerView);
        assertEquals(expected, rows);
        // This row shows that a template can hold [TEXT] twice and that every occurrence is
        // replaced.
        assertTrue(rows.contains("♪ hi ♪ hi ♪"));
    }

    @Test
    public void sharedTextIsShownStyled() {
        // ACTION_SEND with text/plain and EXTRA_TEXT is how another app shares text with this one.
        Intent send = Screens.intent(0).setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Hey");
        MainActivity main = Screens.main(send);
        ArrayList<String> bold = new DatabaseHelper(main).getTextStyles().get(0);
        // In the first style H is index 7, e is 26 + 4 = 30 and y is 26 + 24 = 50.
        assertEquals(bold.get(7) + bold.get(30) + bold.get(50), Screens.texts(main, R.id.recyclerView).get(0));
    }

    @Test
    public void cancelEmptiesTheFieldAndShowsTheSampleAgain() {
        MainActivity main = Screens.main(Screens.intent(0));
        ArrayList<String> bold = new DatabaseHelper(main).getTextStyles().get(0);
        type(main, "xyz");
        main.findViewById(R.id.cancel).performClick();
        assertEquals("", ((EditText) main.findViewById(R.id.edit)).getText().toString());
        String sample = main.getString(R.string.app_name);
        // After cancel the first row shows the app name as the sample; its first letter is a
        // capital at index charAt(0) - 'A', and the test compares the first two UTF-16 units, so
        // it expects that glyph to be two units long.
        assertEquals(bold.get(sample.charAt(0) - 'A'), Screens.texts(main, R.id.recyclerView).get(0).substring(0, 2));
    }

    @Test
    public void textAndArtRowsCopySendToWhatsAppAndShare() {
        // Tabs 0 (text) and 1 (art) use the same row buttons, so one loop checks both.
        for (int tab = 0; tab < 2; tab++) {
            MainActivity main = Screens.main(Screens.intent(tab));
            View row = Screens.rows(main, R.id.recyclerView).get(1);
            String text = Screens.text(row);

            row.findViewById(R.id.copy).performClick();
            assertEquals(text, Screens.clipboard());
            assertEquals("Copied!", ShadowToast.getTextOfLatestToast());

            row.findViewById(R.id.whatsapp).performClick();
            Intent whatsapp = shadowOf(main).getNextStartedActivity();
            // The WhatsApp intent is aimed at the package com.whatsapp and carries the row's text.
            assertEquals("com.whatsapp", whatsapp.getPackage());
            assertEquals(text, whatsapp.getStringExtra(Intent.EXTRA_TEXT));

            row.findViewById(R.id.share).performClick();
            Intent chooser = shadowOf(main).getNextStartedActivity();
            // Share wraps the send intent in a chooser, and the text travels in the inner intent
            // under EXTRA_INTENT.
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void whatsAppNotInstalledShowsAToast() {
        MainActivity main = Screens.main(Screens.intent(0));
        // With checkActivities on, starting an intent that no installed activity resolves throws
        // as on a device, so the WhatsApp button must fall back to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Screens.rows(main, R.id.recyclerView).get(0).findViewById(R.id.whatsapp).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowTapOpensTheBottomSheetWithItsText() {
        MainActivity main = Screens.main(Screens.intent(1));
        View row = Screens.rows(main, R.id.recyclerView).get(2);
        row.performClick();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        // The sheet shows the tapped row's text, and its share and close buttons act on that text
        // and on the sheet itself.
        assertEquals(Screens.text(row), Screens.text(sheet.findViewById(R.id.text)));
        sheet.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Screens.text(row), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        sheet.findViewById(R.id.close).performClick();
        assertFalse(sheet.isShowing());
    }
}
