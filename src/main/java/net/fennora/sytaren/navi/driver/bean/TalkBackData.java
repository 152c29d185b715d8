package net.fennora.sytaren.navi.driver.bean;

public class TalkBackData {
}
