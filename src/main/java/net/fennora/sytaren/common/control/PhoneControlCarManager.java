package net.fennora.sytaren.common.control;

public class PhoneControlCarManager {
}
