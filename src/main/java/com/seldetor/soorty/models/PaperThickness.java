/*
 * Represents one paper thickness option by id, name and price strings with plain accessors.
 */
package com.seldetor.soorty.models;

import java.io.Serializable;

public class PaperThickness implements Serializable {


    /**
     * These fields are package-private, so other classes in this package can read or change them
     * without going through the accessors.
     */
    String thickness_id;
    String thickness_name;

    public String getThickness_id() {
        return thickness_id;
    }

    public void setThickness_id(String thickness_id) {
        this.thickness_id = thickness_id;
    }

    public String getThickness_name() {
        return thickness_name;
    }

    public void setThickness_name(String thickness_name) {
        this.thickness_name = thickness_name;
    }

    public String getThickness_price() {
        return thickness_price;
    }

    public void setThickness_price(String thickness_price) {
        this.thickness_price = thickness_price;
    }

    String thickness_price;

}
