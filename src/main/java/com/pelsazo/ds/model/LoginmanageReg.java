/*
 * Declares an empty class with no fields or methods.
 */
package com.pelsazo.ds.model;

public class LoginmanageReg {
}
