/*
 * Declares an empty public class with no fields or methods, so it holds no state and runs nothing.
 */
package com.quariria;

public class DataBindingTriggerClass {
}
