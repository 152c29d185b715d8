package net.fennora.sytaren;

public class PermissionRequestActivity {
}
