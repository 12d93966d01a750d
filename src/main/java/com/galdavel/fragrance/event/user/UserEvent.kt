/*
 * Wraps one UserVo, which can be replaced after construction because it is a var.
 */
package com.galdavel.fragrance.event.user

import com.galdavel.fragrance.bean.user.UserVo

class UserEvent(var userVo: UserVo)
