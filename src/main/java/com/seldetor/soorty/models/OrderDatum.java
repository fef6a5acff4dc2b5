/*
 * Gson model for one entry of OrderListModel: id, date, status and product count as strings, money
 * amounts as boxed Doubles, a nested shipping address, the ordered items and the status history.
 * The class is Serializable so a whole order can be passed to another screen in one extra; each
 * nested type it holds must stay Serializable, or writing a non-null instance of it fails.
 */
package com.seldetor.soorty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One placed order with its items, shipping address and status history.
 */
public class OrderDatum implements Serializable {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("prdct_name")
    @Expose
    private String prdctName;
    /**
     * The date stays as the server's string; no parsing happens here.
     */
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    @SerializedName("product_image")
    @Expose
    private String productImage;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A count held as text, so it needs parsing before any arithmetic.
     */
    @SerializedName("product_count")
    @Expose
    private String productCount;
    /**
     * Boxed Double: a missing amount is null rather than 0.0, and unboxing a null throws a
     * NullPointerException; these are floating-point values, so sums of them can carry rounding
     * error.
     */
    @SerializedName("grand_total")
    @Expose
    private Double grandTotal;
    @SerializedName("discount_price")
    @Expose
    private Double discountPrice;
    @SerializedName("shipping_charge")
    @Expose
    private Double shippingCharge;
    @SerializedName("shipping_address")
    @Expose
    private ShippingAddress shippingAddress;
    /**
     * The ordered items, one Order per entry.
     */
    @SerializedName("orders")
    @Expose
    private List<Order> orders;
    /**
     * The field name differs from the JSON key "orderhistory"; only the annotation links them, so
     * renaming the field is harmless but editing the key string breaks deserialisation.
     */
    @SerializedName("orderhistory")
    @Expose
    private List<Orderhistory> orderhistoryList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPrdctName() {
        return prdctName;
    }

    public void setPrdctName(String prdctName) {
        this.prdctName = prdctName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public Double getShippingCharge() {
        return shippingCharge;
    }

    public void setShippingCharge(Double shippingCharge) {
        this.shippingCharge = shippingCharge;
    }

    public ShippingAddress getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(ShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public List<Orderhistory> getOrderhistoryList() {
        return orderhistoryList;
    }

    public void setOrderhistoryList(List<Orderhistory> orderhistoryList) {
        this.orderhistoryList = orderhistoryList;
    }
}
