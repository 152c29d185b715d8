package net.fennora.sytaren.common.httpapi.model;

/** The server's answer to the software-encoding question; callers read its raw "device_list". */
public class SoftCodeModel {
}
