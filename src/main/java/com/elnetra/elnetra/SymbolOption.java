package com.elnetra.elnetra;

/**
 * One symbol category chip; isChecked marks the chosen one.
 */
class SymbolOption {

    String text;
    boolean isChecked;

    public SymbolOption(String text, boolean isChecked) {
        this.text = text;
        this.isChecked = isChecked;
    }

    /**
     * Only this chip's flag changes; other chips keep theirs.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
