/*
 * Holds a paper finish name and price as package-private strings, with no accessors.
 */
package com.seldetor.soorty.models;

import java.io.Serializable;

public class PaperFinish implements Serializable {

    String paper_finish_name;
    String paper_finish_price;
}
