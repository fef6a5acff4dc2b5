/*
 * Gson model for one help section: a title plus the list of Faq question-and-answer pairs under
 * it, filled from one entry of the "data" array in FaqMain.
 */
package com.seldetor.soorty.helpScreen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("detail")
    @Expose
    private List<Faq> detail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Faq> getDetail() {
        return detail;
    }

    public void setDetail(List<Faq> detail) {
        this.detail = detail;
    }
}
