/*
 * Stand-in for the Baidu bike-navigation SDK (com.baidu.mapapi.bikenavi), a vendor AAR that no
 * registry serves.
 * Why a route plan failed: the engine was not started, or a node has no location.
 */
package com.baidu.mapapi.bikenavi.model;

public enum BikeRoutePlanError {
    ENGINE_NOT_INIT, PARAM_ERROR
}
