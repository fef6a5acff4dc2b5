/*
 * Pairs a personalisation key with the value entered for it; instances are normally built through
 * the constructor, and the setters can replace either part later.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A personalisation value entered by the user; Gson-serialised as {"attr_key":..,"attr_value":..}.
 */
public class InputFieldCustom {

    @SerializedName("attr_key")
    @Expose
    private String attr_key;
    @SerializedName("attr_value")
    @Expose
    private String attr_value;

    /**
     * The only constructor, so every instance starts with both key and value; either argument may
     * be null and is stored as given.
     */
    public InputFieldCustom(String attr_key, String attr_value) {
        this.attr_key = attr_key;
        this.attr_value = attr_value;
    }

    public String getAttr_key() {
        return attr_key;
    }

    public void setAttr_key(String attr_key) {
        this.attr_key = attr_key;
    }

    public String getAttr_value() {
        return attr_value;
    }

    public void setAttr_value(String attr_value) {
        this.attr_value = attr_value;
    }
}
