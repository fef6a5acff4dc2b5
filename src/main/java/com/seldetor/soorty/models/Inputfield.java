/*
 * Serializable holder of three strings, placeholder, attr_key and input_value, each with a getter
 * and setter. The fields are package-private, so same-package code can read or write them without
 * the accessors.
 */
package com.seldetor.soorty.models;

import java.io.Serializable;

public class  Inputfield implements Serializable {

    String placeholder;
    String attr_key;
    String input_value;


    public String getInput_value() {
        return input_value;
    }

    public void setInput_value(String input_value) {
        this.input_value = input_value;
    }

    public String getAttr_key() {
        return attr_key;
    }

    public void setAttr_key(String attr_key) {
        this.attr_key = attr_key;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }


}
