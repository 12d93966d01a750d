package com.galdavel.fragrance.bean.basic

/**
 * The latest app version: its version code and the upgrade notes in Chinese and English.
 */
class VersionVo {
    var version: String? = null
    var tips: String? = null
    var engtips: String? = null
}
