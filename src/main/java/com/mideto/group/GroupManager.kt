package com.mideto.group

import com.mideto.group.core.GroupManagerImpl
import com.mideto.group.geohash.util.LonlatConver

/**
 * Entry of the group SDK: one GroupManagerImpl per process. init sets its option; until then
 * positions are taken as GCJ02.
 */
object GroupManager {

    private val impl by lazy { GroupManagerImpl() }
    private var coordType = LonlatConver.GCJ02

    @JvmStatic
    fun init(option: GroupOption): GroupManagerImpl {
        coordType = option.coordType
        impl.setOption(option)
        return impl
    }

    @JvmStatic
    fun get(): GroupManagerImpl = impl

    @JvmStatic
    fun getCoordType(): Int = coordType
}
