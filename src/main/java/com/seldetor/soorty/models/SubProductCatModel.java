/*
 * Represents one child row of a category group: a name and an isCategory flag, both set by the
 * constructor.
 */
package com.seldetor.soorty.models;

public class SubProductCatModel {


    private String category_name;

    public SubProductCatModel(String prdct_cat_name, boolean iscategory) {
        this.category_name = prdct_cat_name;
        this.mIscategory = iscategory;
    }

    /**
     * There is no setter for this flag, so it keeps its constructor value for the object's
     * lifetime.
     */
    private boolean mIscategory;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }


    public boolean isCategory() {
        return mIscategory;

    }


}
