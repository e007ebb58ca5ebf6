package com.elnetra.elnetra;

/**
 * Pairs a template with the user text; the template's [TEXT] marks where the text is inserted.
 */
class ArtPojo {

    /*
    * Pojo for text art: pojo is a template in which [TEXT] is replaced by text
    * */

    String pojo,text;

    public ArtPojo(String pojo, String text) {
        this.pojo = pojo;
        this.text = text;
    }

    public String getPojo() {
        return pojo;
    }

    public void setPojo(String pojo) {
        this.pojo = pojo;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
