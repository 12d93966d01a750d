/*
 * Empty class with no fields, so only its type carries meaning.
 */
package com.galdavel.fragrance.event

class PermissionEvent
