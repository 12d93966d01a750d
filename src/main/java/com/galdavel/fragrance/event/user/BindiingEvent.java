/*
 * An empty class with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.galdavel.fragrance.event.user;

public class BindiingEvent {
}
