/*
 * Gson-mapped cart payload that pairs the list of Cart items with an integer total price and
 * shipping charge, each bound to its JSON key.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartData {

    @SerializedName("cart")
    @Expose
    private List<Cart> cart = null;
    /**
     * These are boxed Integers, so a missing key leaves them null, and adding totalPrice to
     * shippingCharge without a null check throws NullPointerException on unboxing.
     */
    @SerializedName("total_price")
    @Expose
    private Integer totalPrice;
    @SerializedName("shipping_charge")
    @Expose
    private Integer shippingCharge;

    public List<Cart> getCart() {
        return cart;
    }

    public void setCart(List<Cart> cart) {
        this.cart = cart;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getShippingCharge() {
        return shippingCharge;
    }

    public void setShippingCharge(Integer shippingCharge) {
        this.shippingCharge = shippingCharge;
    }


}
