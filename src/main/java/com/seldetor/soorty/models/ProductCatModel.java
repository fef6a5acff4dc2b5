/*
 * Acts as a collapsible group for the expandable RecyclerView library: a category name plus a list
 * of SubProductCatModel children, which the library reads through getChildList.
 */
package com.seldetor.soorty.models;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

public class ProductCatModel implements Parent<SubProductCatModel> {

    private String category_name;

    public ProductCatModel(String category_name, List<SubProductCatModel> mmsubModel) {
        this.category_name = category_name;
        this.mSubModel = mmsubModel;
    }

    private List<SubProductCatModel> mSubModel;

    @Override
    public List<SubProductCatModel> getChildList() {
        return mSubModel;
    }

    /**
     * Returning false makes every group start collapsed.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }


    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<SubProductCatModel> getmSubModel() {
        return mSubModel;
    }

    public void setmSubModel(List<SubProductCatModel> mSubModel) {
        this.mSubModel = mSubModel;
    }

    /**
     * Returns true only when every child reports isCategory true. An empty list gives true, and a
     * null list throws NullPointerException. For example, children flagged true then false stop at
     * the second child and return false.
     */
    public boolean isCategory() {

        for (SubProductCatModel subcatmodel : mSubModel) {
            if (subcatmodel.isCategory() == false) {
                return false;

            }

        }


        return true;


    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= pos < child count.
     */
    public SubProductCatModel getSubCatModel(int pos) {
        return mSubModel.get(pos);
    }

}
