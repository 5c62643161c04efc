/*
 * Declares a db_base subclass that adds and overrides nothing.
 */
package com.pelsazo.ds.db;

public class op_map extends db_base{


}
