package com.telr.mobile.sdk.activty;

/** Test-only switch of the Telr stand-in's answer (the app itself can never set it). */
public final class TelrPaid {

    public static void set(boolean paid) {
        WebviewActivity.paid = paid;
    }
}
