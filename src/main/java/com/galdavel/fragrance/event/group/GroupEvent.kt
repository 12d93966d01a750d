/*
 * Pairs an integer type code with a GroupVo that may be null.
 */
package com.galdavel.fragrance.event.group

import com.galdavel.fragrance.bean.group.GroupVo

class GroupEvent(var type: Int, var group: GroupVo?)
