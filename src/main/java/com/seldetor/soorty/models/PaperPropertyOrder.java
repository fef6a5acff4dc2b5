package com.seldetor.soorty.models;

/**
 * A print option of an ordered item: the same JSON as a cart row's PaperProperty.
 */
public class PaperPropertyOrder extends PaperProperty {
}
