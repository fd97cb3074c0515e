/*
 * Declares an empty class with no fields or methods.
 */
package com.dalmevan.itrade_bean;

public class BaseActionEnum {
}
