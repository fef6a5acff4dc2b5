/*
 * Represents one paper style option by id, name and price strings with plain accessors; being
 * Serializable, the whole object can be written with Java serialization.
 */
package com.seldetor.soorty.models;

import java.io.Serializable;

public class PaperStyle implements Serializable {

    /**
     * The price is text, not a number, so summing it with other prices needs a parse first.
     */
    String paper_style_name;
    String paper_style_price;
    String paper_style_id;

    public String getPaper_style_id() {
        return paper_style_id;
    }

    public void setPaper_style_id(String paper_style_id) {
        this.paper_style_id = paper_style_id;
    }

    public String getPaper_style_name() {
        return paper_style_name;
    }

    public void setPaper_style_name(String paper_style_name) {
        this.paper_style_name = paper_style_name;
    }

    public String getPaper_style_price() {
        return paper_style_price;
    }

    public void setPaper_style_price(String paper_style_price) {
        this.paper_style_price = paper_style_price;
    }


}
