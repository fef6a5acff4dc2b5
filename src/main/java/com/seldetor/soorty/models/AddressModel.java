/*
 * Address list response: the JSON "data" array lands in the field named datum as a list of
 * addresses, each a models.Datum rather than the help-screen class.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressModel extends APIResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> datum;

    public List<Datum> getDatum() {
        return datum;
    }

    public void setDatum(List<Datum> datum) {
        this.datum = datum;
    }
}
