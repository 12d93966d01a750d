package com.dalnevik.commons.config

/**
 * Look of the commons screens, named by resource names so that the app supplies the resources:
 * tips dialog texts (string names), swipe refresh colours (#RRGGBB, at least three), the empty
 * list layout and the loading drawable (empty = none).
 */
class ConfigVo {
    var refreshColors: List<String> = listOf("#17B0C6", "#1DCD6E", "#F5A623")
    var emptyLayout: String = ""
    var loadingDraw: String = ""
    private var tips = TipsVo("tips", "confirm", "cancel")

    fun getTips(): TipsVo = tips

    class TipsVo(private val tips: String, private val confirm: String, private val cancel: String) {
        fun getTips() = tips
        fun getConfirm() = confirm
        fun getCancel() = cancel
    }

    companion object {
        private val instance = ConfigVo()
        fun get(): ConfigVo = instance
    }
}
