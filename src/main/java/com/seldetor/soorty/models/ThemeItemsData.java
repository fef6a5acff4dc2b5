/*
 * Wraps a list of ThemeItems in a data field that stays null until setData is called.
 */
package com.seldetor.soorty.models;

import java.io.Serializable;
import java.util.List;

public class ThemeItemsData implements Serializable {

   List<ThemeItems> data= null;

    public List<ThemeItems> getData() {
        return data;
    }

    public void setData(List<ThemeItems> data) {
        this.data = data;
    }
}
