/*
 * Declares NoticeAdapter, a public class with no fields or methods.
 */
package com.galdavel.fragrance.adapter.messgae;

public class NoticeAdapter {
}
