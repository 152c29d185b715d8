package net.fennora.sytaren.im.bean;

/** The outcome of a talk group request that failed. */
public interface IResult {
}
