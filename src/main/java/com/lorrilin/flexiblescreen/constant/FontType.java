/*
 * Describes bitmap font formats by glyph width and height in pixels, and derives byte size, square
 * cell size and side difference from them.
 */
package com.lorrilin.flexiblescreen.constant;

/**
 * 字体类型
 */
@SuppressWarnings("WeakerAccess")
public enum FontType {

    HZK16("HZK16", 16, 16),
    HZK16BOLD("HZK16BOLD", 16, 16),
    HZK32("HZK32", 32, 32),
    HZK48("HZK48", 48, 48),
    ASC16x8("ASC16x8", 8, 16),
    ASC32x16("ASC32x16", 16, 32),
    ASC48x24("ASC48x24", 24, 48);

    /**
     * Delegates with start 0; every constant uses this form, so getStart always returns 0.
     */
    FontType(String name, int width, int height) {
        this(name, width, height, 0);
    }

    FontType(String name, int width, int height, int start) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.start = start;
    }

    private String name;
    private int width;
    private int height;
    private int start;

  public   int getHeight() {
        return height;
    }

    public  String getName() {
        return name;
    }

    public int getStart() {
        return start;
    }

    public  int getWidth() {
        return width;
    }

    /**
     * Uses one bit per pixel: ASC16x8 gives 8*16/8 = 16 bytes and HZK32 gives 32*32/8 = 128.
     */
    public int getByteCount() {
        return width * height / 8;
    }

    public int getMatrixWidth() {
        return Math.max(width, height);
    }

    /**
     * Difference between the longer and shorter side: 32-16 = 16 for ASC32x16, and 0 for the
     * square HZK fonts.
     */
    public int getOffset(){
        return Math.max(width, height) - Math.min(width, height);
    }
}
