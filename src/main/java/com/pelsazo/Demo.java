/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelsazo;

public class Demo
{
}
