/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.seldetor.soorty.models;

public class RegisterModel {
}
