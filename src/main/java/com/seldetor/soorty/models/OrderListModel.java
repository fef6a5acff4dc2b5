/*
 * Order list response: inherited status and message plus the "data" array as OrderDatum entries,
 * each a full Serializable order.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListModel extends APIResponse {

    @SerializedName("data")
    @Expose
    private List<OrderDatum> data;

    public List<OrderDatum> getData() {
        return data;
    }

    public void setData(List<OrderDatum> data) {
        this.data = data;
    }
}
