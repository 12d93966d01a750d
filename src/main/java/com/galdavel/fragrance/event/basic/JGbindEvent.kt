package com.galdavel.fragrance.event.basic

/**
 * Carries the push registration id to bind to the user.
 */
class JGbindEvent(val id: String)
