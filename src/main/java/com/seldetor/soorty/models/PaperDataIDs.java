/*
 * Collects the chosen paper values for size price, thickness, style, binding and type as strings,
 * set and read through plain accessors. The class is not Serializable.
 */
package com.seldetor.soorty.models;

public class PaperDataIDs {
    /**
     * Every field starts as an empty string rather than null, so a getter called before its setter
     * returns "" and string methods on the result do not throw. A setter can still store null.
     */
    String papersizePrice = "";
    String paperThickness = "";
    String paperStyle = "";
    String paperBinding = "";
    String papertype = "";

    public String getPapersizePrice() {
        return papersizePrice;
    }

    public void setPapersizePrice(String papersizePrice) {
        this.papersizePrice = papersizePrice;
    }

    public String getPaperThickness() {
        return paperThickness;
    }

    public void setPaperThickness(String paperThickness) {
        this.paperThickness = paperThickness;
    }

    public String getPaperStyle() {
        return paperStyle;
    }

    public void setPaperStyle(String paperStyle) {
        this.paperStyle = paperStyle;
    }

    public String getPaperBinding() {
        return paperBinding;
    }

    public void setPaperBinding(String paperBinding) {
        this.paperBinding = paperBinding;
    }

    public String getPapertype() {
        return papertype;
    }

    public void setPapertype(String papertype) {
        this.papertype = papertype;
    }
}
