package com.seldetor.soorty.Custom;

import java.util.HashMap;

/**
 * Chosen option price per property name (prprty_name -> price).
 * One map for the whole process.
 */
public class MyAppPrice {

    private static final HashMap<String, String> instance = new HashMap<>();

    public static HashMap<String, String> getInstance() {
        return instance;
    }
}
