package com.mideto.group.bean.http

/**
 * 修改群名称应答
 */
class GroupSetNameResponse
