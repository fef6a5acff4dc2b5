package com.seldetor.soorty.utills;

/**
 * Only the type of unused fields (Cart_Fragment, SelectThemeCategoryActivity); progress is shown
 * with CustomProgressDialog.
 */
public class CustomProgress {
}
