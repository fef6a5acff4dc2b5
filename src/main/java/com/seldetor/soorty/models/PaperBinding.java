/*
 * Describes one paper binding option by id, name and price, all strings, behind plain accessors.
 */
package com.seldetor.soorty.models;

import java.io.Serializable;

public class PaperBinding implements Serializable {

    String paper_binding_name;
    String binding_price;

    public String getPaper_binding_name() {
        return paper_binding_name;
    }

    public void setPaper_binding_name(String paper_binding_name) {
        this.paper_binding_name = paper_binding_name;
    }

    public String getBinding_price() {
        return binding_price;
    }

    public void setBinding_price(String binding_price) {
        this.binding_price = binding_price;
    }

    String paper_binding_id;

    public String getPaper_binding_id() {
        return paper_binding_id;
    }

    public void setPaper_binding_id(String paper_binding_id) {
        this.paper_binding_id = paper_binding_id;
    }
}
