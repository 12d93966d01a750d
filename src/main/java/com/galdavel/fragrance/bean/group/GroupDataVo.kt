/*
 * Pairs a remaining count with a mutable list of groups.
 */
package com.galdavel.fragrance.bean.group

import java.io.Serializable

class GroupDataVo(var numOfRemaining: Int,
                  var groupDatas: MutableList<GroupVo>) : Serializable
