package net.fennora.custom.home.palace_grid;

public class PalaceGrid {
}
