package com.elnetra.elnetra;

/**
 * Pairs a template with the user text; the template's [TEXT] marks where the text is inserted.
 */
class ArtPojo {

    /*
    * Pojo for text art: template is the decoration in which [TEXT] is replaced by text
    * */

    String template,text;

    public ArtPojo(String template, String text) {
        this.template = template;
        this.text = text;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
