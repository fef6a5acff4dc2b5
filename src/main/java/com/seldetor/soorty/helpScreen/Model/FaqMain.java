/*
 * Top-level help response: the status and message inherited from APIResponse plus the "data"
 * array, which Gson turns into a list of help sections.
 */
package com.seldetor.soorty.helpScreen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.seldetor.soorty.models.APIResponse;

import java.util.List;

public class FaqMain extends APIResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }
}
