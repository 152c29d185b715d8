package com.mideto.group.bean.socket

/**
 * 位置上报的应答，不带数据
 */
class ReportLocationResponse
