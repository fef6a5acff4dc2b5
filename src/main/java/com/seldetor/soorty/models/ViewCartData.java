/*
 * Maps the cart response: the list of cart rows plus three totals. Gson reads the totals as boxed
 * Doubles, so any key that is absent or JSON null yields null rather than 0.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Cart contents with the server's totals; vat is a percentage.
 */
public class ViewCartData {

    @SerializedName("cart")
    @Expose
    private List<ViewCart> cart;
    /**
     * Unboxing a null Double in arithmetic throws a NullPointerException, so a reader must check
     * each total before computing with it.
     */
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;
    @SerializedName("shipping_charge")
    @Expose
    private Double shippingCharge;
    @SerializedName("vat")
    @Expose
    private Double vat;

    public List<ViewCart> getCart() {
        return cart;
    }

    public void setCart(List<ViewCart> cart) {
        this.cart = cart;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Double getShippingCharge() {
        return shippingCharge;
    }

    public void setShippingCharge(Double shippingCharge) {
        this.shippingCharge = shippingCharge;
    }

    public Double getVat() {
        return vat;
    }

    public void setVat(Double vat) {
        this.vat = vat;
    }
}
