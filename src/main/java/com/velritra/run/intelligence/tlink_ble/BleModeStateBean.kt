package com.velritra.run.intelligence.tlink_ble

// 打开、打开加载状态
// 关闭、关闭加载状态
enum class BleModeStateBean() {
    /**
     * Open and close each pair a settled state with a loading state.
     */
    MODE_IDEL,// 闲置状态
    MODE_OPEN,// 打开
    MODE_OPEN_LOAD,// 打开加载状态
    MODE_CLOSE,// 关闭
    MODE_CLOSE_LOAD,// 关闭加载状态
}
