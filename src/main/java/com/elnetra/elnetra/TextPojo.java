package com.elnetra.elnetra;

import java.util.ArrayList;

/**
 * Pairs a font style with the user text; the style holds the 62 glyphs for A-Z, a-z and 0-9.
 */
class TextPojo {

    ArrayList<String> style;
    String text;

    /**
     * Keeps the given style list itself, so later changes to that list show here.
     */
    public TextPojo(ArrayList<String> style, String text) {
        this.style = style;
        this.text = text;
    }
}
