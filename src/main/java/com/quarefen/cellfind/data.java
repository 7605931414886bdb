/*
 * Declares an empty class with no fields or methods.
 */
package com.quarefen.cellfind;

public class data {}
