package com.seldetor.soorty.Interfaces;

import java.util.HashMap;

/**
 * Receives the chosen option prices (property name -> price), i.e. MyAppPrice.getInstance().
 */
public interface SendItemPrice {
    void getItemPrice(HashMap<String, String> prices);
}
