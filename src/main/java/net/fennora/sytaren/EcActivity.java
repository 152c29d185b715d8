package net.fennora.sytaren;

public class EcActivity {
}
