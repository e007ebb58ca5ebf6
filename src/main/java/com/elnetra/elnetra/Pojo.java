package com.elnetra.elnetra;

import java.util.ArrayList;

/**
 * The twelve symbol categories, in the order of MainActivity's chips.
 */
class Pojo {

    /**
     * A field stays null until DatabaseHelper.getSymbols fills it; the getters return these lists
     * themselves.
     */
    ArrayList<String> emoji, stars, roman, arrows, chess, heart, currency, special, flower, zodiac,
            quotation, punctuation;

    public ArrayList<String> getRoman() {
        return roman;
    }

    public ArrayList<String> getCurrency() {
        return currency;
    }

    public ArrayList<String> getQuotation() {
        return quotation;
    }
}
