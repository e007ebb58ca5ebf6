package com.elnetra.elnetra;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Reads the bundled database, which MainActivity copies from assets/db.sqlite. Its tables:
 * text_styles(style, position, letter), decorations(template) and symbols(category, symbol).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The name must match the file that MainActivity copies into the databases folder.
     */
    public DatabaseHelper(Context context) {
        super(context, "db.sqlite", null, 1);
    }

    // the tables come with the copied file
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Left empty, so raising the version number changes nothing in the copied tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // one list per style, its letters in the order A-Z, a-z, 0-9
    public ArrayList<ArrayList<String>> getTextStyles() {
        ArrayList<ArrayList<String>> styles = new ArrayList<>();
        // Styles come out in name order, so a style's list index depends on the alphabetical order
        // of the names. An empty table gives an empty list.
        for (String style : getList("SELECT DISTINCT style FROM text_styles ORDER BY style")) {
            // Position sets each glyph's index: 0 is 'A', 26 is 'a' and 52 is '0'.
            styles.add(getList("SELECT letter FROM text_styles WHERE style = ? ORDER BY position", style));
        }
        return styles;
    }

    public ArrayList<String> getDecorations() {
        // Row order of the file is kept, so the art rows appear as stored.
        return getList("SELECT template FROM decorations ORDER BY rowid");
    }

    /**
     * One query per category; a category with no rows gives an empty list, not null.
     */
    public Pojo getSymbols() {
        Pojo pojo = new Pojo();
        pojo.emoji = getSymbols("emoji");
        pojo.stars = getSymbols("stars");
        pojo.roman = getSymbols("roman");
        pojo.arrows = getSymbols("arrows");
        pojo.chess = getSymbols("chess");
        pojo.heart = getSymbols("heart");
        pojo.currency = getSymbols("currency");
        pojo.special = getSymbols("special");
        pojo.flower = getSymbols("flower");
        pojo.zodiac = getSymbols("zodiac");
        pojo.quotation = getSymbols("quotation");
        pojo.punctuation = getSymbols("punctuation");
        return pojo;
    }

    private ArrayList<String> getSymbols(String category) {
        return getList("SELECT symbol FROM symbols WHERE category = ? ORDER BY rowid", category);
    }

    // the first column of every row that the query gives
    private ArrayList<String> getList(String sql, String... args) {
        ArrayList<String> list = new ArrayList<>();
        // Opens the database file on first use.
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            // Only the first column is read; further selected columns are ignored.
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }
}
