/*
 * Wraps one AreaVo, which can be replaced after construction because it is a var.
 */
package com.galdavel.fragrance.event.basic

import com.dalnevik.commons.bean.AreaVo

class AreaEvent(var area: AreaVo)
