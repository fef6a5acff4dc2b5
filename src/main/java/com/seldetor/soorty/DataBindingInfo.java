/*
 * Empty public class with only a no-argument constructor and no state.
 */
package com.seldetor.soorty;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
