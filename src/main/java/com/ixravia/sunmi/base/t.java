/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixravia.sunmi.base;

public class t {
}
