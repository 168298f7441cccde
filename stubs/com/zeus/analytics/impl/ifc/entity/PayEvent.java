package com.zeus.analytics.impl.ifc.entity;

/**
 * Part of the replacement for the Zeus SDK (see ZeusSDK): a payment step, e.g. channel_call_pay
 * or channel_pay_success; the price is in fen.
 */
public class PayEvent {

    private final String payEvent;
    private final String productId;
    private final String productName;
    private final String productCategory;
    private final int price;
    private final String payPlatform;
    private final String zeusOrderId;

    public PayEvent(String payEvent, String productId, String productName, String productCategory, int price,
                    String payPlatform, String zeusOrderId) {
        this.payEvent = payEvent;
        this.productId = productId;
        this.productName = productName;
        this.productCategory = productCategory;
        this.price = price;
        this.payPlatform = payPlatform;
        this.zeusOrderId = zeusOrderId;
    }

    public String getPayEvent() {
        return payEvent;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public int getPrice() {
        return price;
    }

    public String getPayPlatform() {
        return payPlatform;
    }

    public String getZeusOrderId() {
        return zeusOrderId;
    }

    @Override
    public String toString() {
        return "PayEvent{payEvent=" + payEvent + ",productId=" + productId + ",productName=" + productName
                + ",productCategory=" + productCategory + ",price=" + price + ",payPlatform=" + payPlatform
                + ",zeusOrderId=" + zeusOrderId + "}";
    }
}
