/*
 * Checks the symbols tab: the chip list recyclerView1 picks one of twelve categories, swipes on
 * the main list step one chip forward or back and stop at both ends, and tapping a symbol opens a
 * sheet. Each check compares the grid with the matching list from DatabaseHelper.getSymbols and
 * the chips' text colours, so chip order must follow Pojo's field order.
 */
package com.elnetra.elnetra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The symbols tab: chips, swipes and a symbol's bottom sheet. */
@RunWith(RobolectricTestRunner.class)
public class SymbolsTest {

    // the grid shows category's symbols and only that chip is drawn checked
    private static void assertShown(MainActivity main, ArrayList<String> symbols, int chip) {
        assertEquals(symbols, Screens.texts(main, R.id.recyclerView));
        ArrayList<View> chips = Screens.rows(main, R.id.recyclerView1);
        // There are twelve chips, one per Pojo category, in field order: 0 emoji, 5 heart, 6
        // currency, 7 special, 10 quotation, 11 punctuation.
        assertEquals(12, chips.size());
        for (int i = 0; i < chips.size(); i++) {
            // Only the chosen chip is white; every other chip uses deep_purple_700.
            assertEquals(i == chip ? Color.WHITE : main.getResources().getColor(R.color.deep_purple_700),
                    ((TextView) chips.get(i)).getCurrentTextColor());
        }
    }

    @Test
    public void chipTapAndSwipesChangeTheCategory() {
        MainActivity main = Screens.main(Screens.intent(2));
        Pojo symbols = new DatabaseHelper(main).getSymbols();
        assertShown(main, symbols.emoji, 0);

        Screens.rows(main, R.id.recyclerView1).get(6).performClick();
        assertShown(main, symbols.getCurrency(), 6);
        // A right-to-left swipe (900 to 100) moves to the next chip, 6 to 7; two left-to-right
        // swipes then go 7 to 6 to 5.
        Screens.swipe(main, 900, 100);
        assertShown(main, symbols.special, 7);
        Screens.swipe(main, 100, 900);
        Screens.swipe(main, 100, 900);
        assertShown(main, symbols.heart, 5);
    }

    @Test
    public void swipesStopAtBothEnds() {
        MainActivity main = Screens.main(Screens.intent(2));
        Pojo symbols = new DatabaseHelper(main).getSymbols();
        // A backward swipe on chip 0 stays on emoji.
        Screens.swipe(main, 100, 900);
        assertShown(main, symbols.emoji, 0);

        Screens.rows(main, R.id.recyclerView1).get(10).performClick();
        Screens.swipe(main, 900, 100);
        assertShown(main, symbols.punctuation, 11);
        // From 10, a forward swipe reaches 11, and a further one stays on the last chip.
        Screens.swipe(main, 900, 100);
        assertShown(main, symbols.punctuation, 11);
    }

    @Test
    public void swipesAndTheGridSpacingLeaveTheTextAndArtListsAlone() {
        MainActivity main = Screens.main(Screens.intent(2));
        Pojo symbols = new DatabaseHelper(main).getSymbols();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        navigation.setSelectedItemId(R.id.text);
        ArrayList<String> rows = Screens.texts(main, R.id.recyclerView);
        Screens.swipe(main, 900, 100);
        // On the text tab a swipe leaves the rows as they were, and the list gets no grid spacing.
        assertEquals(rows, Screens.texts(main, R.id.recyclerView));
        assertEquals(0, list.getItemDecorationCount());

        navigation.setSelectedItemId(R.id.symbol);
        assertShown(main, symbols.emoji, 0);
        navigation.setSelectedItemId(R.id.art);
        assertEquals(0, list.getItemDecorationCount());
        navigation.setSelectedItemId(R.id.symbol);
        // The spacing decoration is present only on the symbols tab, and coming back to that tab
        // leaves one decoration, not one more per visit.
        assertEquals(1, list.getItemDecorationCount());
    }

    @Test
    public void symbolTapOpensTheBottomSheet() {
        MainActivity main = Screens.main(Screens.intent(2));
        Screens.rows(main, R.id.recyclerView1).get(2).performClick();
        View cell = Screens.rows(main, R.id.recyclerView).get(3);
        cell.performClick();

        Dialog sheet = ShadowDialog.getLatestDialog();
        // Chip 2 is roman, and the fourth cell of that grid is the one the sheet must show and
        // copy.
        assertEquals("Ⅳ", Screens.text(sheet.findViewById(R.id.text)));
        sheet.findViewById(R.id.copy).performClick();
        assertEquals("Ⅳ", Screens.clipboard());
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
    }
}
