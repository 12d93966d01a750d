package com.galdavel.fragrance.event

/**
 * Asks the "me" screens to refresh one part: "message", "renewal" or "alarm".
 */
class MeRefreshEvent(val type: String)
