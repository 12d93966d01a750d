/*
 * Wraps one Jpush instance, which can be replaced after construction because it is a var.
 */
package com.galdavel.fragrance.event.jpush

import com.galdavel.fragrance.entity.jpush.Jpush

class JpushEvent(var jpush: Jpush)
