package net.fennora.sytaren;

public class MobclickAgent {
}
