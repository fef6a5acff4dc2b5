/*
 * Holds a mutable ArrayList of SelectModel entries; the getter returns the stored list itself, so
 * callers that modify it change this holder's contents.
 */
package com.seldetor.soorty.models;

import com.seldetor.soorty.selectphotos.model.SelectModel;

import java.util.ArrayList;

public class DropBoxImages {
    private ArrayList<SelectModel> selectModel;

    public ArrayList<SelectModel> getSelectModel() {
        return selectModel;
    }

    public void setSelectModel(ArrayList<SelectModel> selectModel) {
        this.selectModel = selectModel;
    }
}
