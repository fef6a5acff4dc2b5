package com.seldetor.soorty.Custom;

import java.util.HashMap;

/**
 * Chosen option per property key (prprty_key -> "<property name>_<value id>").
 * One map for the whole process.
 */
public class MyAppIds {

    private static final HashMap<String, String> instance = new HashMap<>();

    public static HashMap<String, String> getInstance() {
        return instance;
    }
}
