/*
 * Declares an empty public class Main with no fields or methods.
 */
package com.galdavel.fragrance.ui1.activity;

public class Main {
}
