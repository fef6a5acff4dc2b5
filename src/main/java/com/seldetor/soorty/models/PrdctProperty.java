/*
 * Describes one product property: a key, a name and a list of PrprtyValue entries, all private
 * behind accessors. It is Serializable, and ArrayList is too.
 */
package com.seldetor.soorty.models;

import java.io.Serializable;
import java.util.ArrayList;

public class PrdctProperty implements Serializable {

    private String prprty_key;
    private String prprty_name;

    public String getPrprty_key() {
        return prprty_key;
    }

    public void setPrprty_key(String prprty_key) {
        this.prprty_key = prprty_key;
    }

    public String getPrprty_name() {
        return prprty_name;
    }

    public void setPrprty_name(String prprty_name) {
        this.prprty_name = prprty_name;
    }

    /**
     * Returns the stored list itself, or null until it is set, so edits through the result change
     * this property's values.
     */
    public ArrayList<PrprtyValue> getPrprty_value() {
        return prprty_value;
    }

    public void setPrprty_value(ArrayList<PrprtyValue> prprty_value) {
        this.prprty_value = prprty_value;
    }

    private ArrayList<PrprtyValue> prprty_value;
}
