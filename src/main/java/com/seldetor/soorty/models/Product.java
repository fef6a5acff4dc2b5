/*
 * Holds one product's data: id, name, type, description and delivery date as strings. It also
 * holds lists of image strings, detail lines, url strings, properties, size-price options, theme
 * categories and input fields. Each accessor pair only stores or returns its field, and every list
 * is returned as the same object the product holds. The lists are declared as ArrayList, which is
 * Serializable, so serializing a Product also depends on PrdctProperty, ProductSizePrice,
 * ThemeCategory and Inputfield elements being serializable.
 */
package com.seldetor.soorty.models;

import android.os.Parcel;

import java.io.Serializable;
import java.util.ArrayList;

public class Product implements Serializable {

    String prdct_id;
    String prdct_name;
    String prdct_type;

    public String getPrdct_name() {
        return prdct_name;
    }

    ArrayList<String> prdct_image;

    public ArrayList<String> getPrdct_image() {
        return prdct_image;
    }

    public void setPrdct_image(ArrayList<String> prdct_image) {
        this.prdct_image = prdct_image;
    }

    ArrayList<PrdctProperty> prdct_property;
    String delivery_date;
    /**
     * A product holds several size-price entries in this list, whereas a ViewCart entry stores a
     * single ProductSizePrice.
     */
    ArrayList<ProductSizePrice> product_size_price;
    ArrayList<String> prdct_detail;

    public ArrayList<String> getUrl() {
        return url;
    }

    public void setUrl(ArrayList<String> url) {
        this.url = url;
    }

    ArrayList<String> url;

    public ArrayList<ThemeCategory> getTheme_category() {
        return theme_category;
    }

    public void setTheme_category(ArrayList<ThemeCategory> theme_category) {
        this.theme_category = theme_category;
    }

    ArrayList<ThemeCategory> theme_category;

    public ArrayList<String> getPrdct_detail() {
        return prdct_detail;
    }

    public void setPrdct_detail(ArrayList<String> prdct_detail) {
        this.prdct_detail = prdct_detail;
    }

    public ArrayList<ProductSizePrice> getProduct_size_price() {
        return product_size_price;
    }

    public void setProduct_size_price(ArrayList<ProductSizePrice> product_size_price) {
        this.product_size_price = product_size_price;
    }

    public ArrayList<PrdctProperty> getPrdct_property() {
        return prdct_property;
    }

    public void setPrdct_property(ArrayList<PrdctProperty> prdct_property) {
        this.prdct_property = prdct_property;
    }

    public ArrayList<Inputfield> getInput_field() {
        return input_field;
    }

    public void setInput_field(ArrayList<Inputfield> input_field) {
        this.input_field = input_field;
    }

    ArrayList<Inputfield> input_field;

    public String getDelivery_date() {
        return delivery_date;
    }

    public void setDelivery_date(String delivery_date) {
        this.delivery_date = delivery_date;
    }

    String prdct_desc;

    public String getPrdct_desc() {
        return prdct_desc;
    }

    public void setPrdct_desc(String prdct_desc) {
        this.prdct_desc = prdct_desc;
    }

    public String getPrdct_id() {
        return prdct_id;
    }

    public void setPrdct_id(String prdct_id) {
        this.prdct_id = prdct_id;
    }

    public void setPrdct_name(String prdct_name) {
        this.prdct_name = prdct_name;
    }

    public String getPrdct_type() {
        return prdct_type;
    }

    public void setPrdct_type(String prdct_type) {
        this.prdct_type = prdct_type;
    }

    /**
     * This protected constructor is the only one declared, and it ignores its Parcel. Every field
     * starts null, and the class has no no-argument constructor.
     */
    protected Product(Parcel in) {
    }
}
