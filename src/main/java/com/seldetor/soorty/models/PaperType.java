/*
 * Represents one paper type option by name, price and id strings, with accessors for each.
 */
package com.seldetor.soorty.models;

import java.io.Serializable;

public class PaperType implements Serializable {


    /**
     * These fields are public as well as having accessors, so any class can change them directly;
     * the setters are not the only way a value gets in.
     */
    public String paper_type_name;

    public String getPaper_type_name() {
        return paper_type_name;
    }

    public void setPaper_type_name(String paper_type_name) {
        this.paper_type_name = paper_type_name;
    }

    public String getPaper_type_price() {
        return paper_type_price;
    }

    public void setPaper_type_price(String paper_type_price) {
        this.paper_type_price = paper_type_price;
    }

    public String paper_type_price;


    public String getPaper_type_id() {
        return paper_type_id;
    }

    public void setPaper_type_id(String paper_type_id) {
        this.paper_type_id = paper_type_id;
    }

    public String paper_type_id;


}
