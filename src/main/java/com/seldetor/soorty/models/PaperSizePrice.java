/*
 * Represents one paper size option by id, name and price strings, with plain getters and setters.
 */
package com.seldetor.soorty.models;

import android.os.Parcel;

import java.io.Serializable;

public class PaperSizePrice implements Serializable {

    String paper_size_name;

    public String getPaper_size_id() {
        return paper_size_id;
    }

    public void setPaper_size_id(String paper_size_id) {
        this.paper_size_id = paper_size_id;
    }

    String paper_size_id;

    public String getPaper_size_name() {
        return paper_size_name;
    }

    public void setPaper_size_name(String paper_size_name) {
        this.paper_size_name = paper_size_name;
    }

    public String getPaper_size_price() {
        return paper_size_price;
    }

    public void setPaper_size_price(String paper_size_price) {
        this.paper_size_price = paper_size_price;
    }

    String paper_size_price;

    /**
     * This protected constructor is the only one declared, and it reads nothing from the Parcel. A
     * new instance therefore has every field null, and the class has no no-argument constructor.
     */
    protected PaperSizePrice(Parcel in) {
    }

}
