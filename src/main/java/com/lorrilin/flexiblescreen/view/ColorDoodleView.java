/*
 * Pixel-art editor over an int grid of ARGB colours, where 0 means an empty cell. In DRAW mode,
 * touches map to cells through offsetX/offsetY and cell size. paintPixel colours the touched cells
 * and paintStroke fills the gap from the previous cell, so quick swipes leave no holes. DRAG mode
 * moves the view itself by re-laying out its bounds. Every stroke start snapshots the grid onto an
 * undo stack of deep copies, capped at 20, and redo is cleared whenever a new snapshot is taken.
 * onDraw paints the pixels shifted by drawOffsetX/Y and then the grid outline, which
 * getResizedDoodle turns off while capturing the image.
 */
package com.lorrilin.flexiblescreen.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.util.BitmapUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Stack;

/**
 * Simple dot in grid drawing control
 */
public class ColorDoodleView extends View {

    //行列值
    public static int gridRows = 16;
    /**
     * Both dimensions are static, so initialize or setNumCol on one instance changes the grid size
     * for every instance.
     */
    public static int gridCols = 32;
    public int paintColor = Color.WHITE;
    public int gridColor = 0xFF7F7F7F;
    /**
     * Brush width in cells along a row: SMALL is 1, MIDDLE adds the cell to the right, and LARGE
     * adds both neighbours.
     */
    public int pointLevel = PointLevel.SMALL;//画笔大小等级，默认1
    /**
     * Size of a cell in view pixels. initialize resets it to screen width divided by columns, and
     * setCellSize sets it directly.
     */
    public int cellWidth = 33;
    public int cellHeight = 33;
    /**
     * Last raw screen coordinates seen in DRAG mode, used to turn each MOVE into a delta.
     */
    public int dragLastX;
    public int dragLastY;
    /**
     * View-pixel origin of the grid. It is subtracted when mapping touches and added when drawing
     * cells and lines.
     */
    public int offsetX = 0;
    public int offsetY = 0;
    /**
     * Applied only in drawPixels, so it shifts what is shown without changing touch mapping, grid
     * lines or stored pixels.
     */
    public int drawOffsetX = 0;//以单元格为单位
    public int drawOffsetY = 0;//以单元格为单位
    public Paint fillPaint;
    public Paint gridPaint;
    public boolean drawGrid = true;
    public Mode mode = Mode.NONE;

    public int[][] pixels;//点阵所存的像素
    public Stack<int[][]> undoStack;//撤销操作
    public Stack<int[][]> redoStack;//恢复操作

    /**
     * Previous DRAW touch position in view pixels. paintStroke uses it to trace a diagonal line.
     */
    public float lastTouchX = -1;
    public float lastTouchY = -1;
    /**
     * -1 means there is no previous cell, and paintStroke then does nothing.
     */
    public int lastRow = -1;

    public int lastCol = -1;

    public ColorDoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    public final void initState() {
        LogWrapper.e("ColorDoodleView", "触摸滑动的最小距离::" + ViewConfiguration.get(getContext()).getScaledTouchSlop());
        fillPaint = new Paint();
        fillPaint.setColor(paintColor);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(2f);
        fillPaint.setTextSize(160f);

        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(gridColor);

        // Sized from the static dimensions as they are when this view is constructed.
        pixels = new int[gridRows][gridCols];
        undoStack = new Stack<>();
        redoStack = new Stack<>();

    }

    private int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public Bitmap getResizedDoodle() {
        // The grid is turned off before capture so that neither grid lines nor the black
        // background appear in the image.
        setDrawGridEnabled(false);
        setDrawingCacheEnabled(true);
        // Scales the whole drawing cache to half the view's height, then scales it again so each
        // grid cell becomes one bitmap pixel.
        Bitmap src = Bitmap.createScaledBitmap(getDrawingCache(), getWidth(), getHeight() / 2, false);
        setDrawingCacheEnabled(false);
        setDrawGridEnabled(true);
        return Bitmap.createScaledBitmap(src, gridCols, gridRows, false);
    }

    /**
     * True once any snapshot has been taken, even one from a touch outside the grid. It becomes
     * false again only after clearPixels.
     */
    public boolean hasData() {
        return !undoStack.isEmpty();
    }

    /**
     * Sets whether to draw the colour grid
     *
     * @param enabled true to draw, false not to draw
     */
    public void setDrawGridEnabled(boolean enabled) {
        drawGrid = enabled;
        invalidate();
    }

    /**
     * Checks the grid drawing state.
     *
     * @return true if the colour grid is enabled for drawing
     */
    public boolean isDrawGridEnabled() {
        return drawGrid;
    }


    public void setImageData(int[][] bytes) {
        if (null == bytes) {
            return;
        }
        LogWrapper.e("ColorDoodleView", "row:col:" + gridRows + " - " + gridCols + " - " + bytes.length + " - " + bytes[0]
                .length);
        // At least one row is needed, since bytes[0] is read. The row count must equal gridRows.
        // The column count must not be below gridCols, and above 32 columns it must equal it.
        int length = bytes[0].length;
        // Example: with gridRows 16 and gridCols 20, a 16x30 array is accepted and drawPixels
        // shows only its first 20 columns. With gridCols 32, a 16x40 array is rejected.
        if (bytes.length != gridRows || length < gridCols) {
            return;
        }
        if (length > 32) {
            if (length != gridCols) {
                return;
            }
        }
        // The old grid is snapshotted before the swap so undo can bring it back. After the swap
        // the view holds the caller's array itself.
        saveUndoState();
        pixels = bytes;
        invalidate();
    }

    public void resetView() {
        // Also discards undo and redo history.
        clearPixels();
        invalidate();
    }

    public void setColor(int color) {
        // Affects only later painting, since drawPixels sets the fill colour from each stored
        // cell.
        this.paintColor = color;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * There is no invalidate here, so the new offset shows at the next redraw.
     */
    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Draw Mode
     */
    public enum Mode {
        /**
         * State when the view is idle
         */
        NONE,
        /**
         * State when a drawing
         */
        DRAW,
        /**
         * State when dragging the view
         */
        DRAG;

        public static Mode[] getAll() {
            return new Mode[]{NONE, DRAW, DRAG};
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LogWrapper.e("ColorDoodleView", "size changed::" + w + " - " + h + " - " + oldw + " - " + oldh + " - " + cellWidth + " " +
                "- " + cellHeight);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (drawGrid) {
            canvas.drawColor(Color.BLACK);
        }
        drawPixels(canvas);
        if (drawGrid) {
            drawGridLines(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float xPos = event.getX();
        float yPos = event.getY();
        switch (mode) {
            case DRAW:
                // The cast truncates toward zero, so a touch up to one cell left of or above the
                // grid still maps to index 0. For example, -10 / 33 gives 0, and only -33 or less
                // gives -1.
                int col = (int) ((xPos - offsetX) / cellWidth);
                int row = (int) ((yPos - offsetY) / cellHeight);
                if (col < 0 || row < 0) {
                    // A press outside the grid still takes a snapshot and clears the last cell, so
                    // a later MOVE into the grid does not join up with a stale stroke.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        saveUndoState();
                        lastRow = -1;
                        lastCol = -1;
                    }
                    break;
                }
                // Touches past the right or bottom edge are clamped onto the last column or row.
                if (col > gridCols - 1) {
                    col = gridCols - 1;
                }
                if (row > gridRows - 1) {
                    row = gridRows - 1;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The snapshot comes before painting, so undo restores the grid as it was
                        // before the stroke.
                        saveUndoState();
                        paintPixel(row, col);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        paintPixel(row, col);
                        paintStroke(row, col, xPos, yPos);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        // Events other than DOWN, MOVE and UP, such as cancel, are not consumed
                        // and do not update the last position.
                        return false;
                }
                lastTouchX = xPos;
                lastTouchY = yPos;
                lastRow = row;
                lastCol = col;
                invalidate();
                break;
            case DRAG:
                // Screen coordinates are used because the view moves under the finger, which makes
                // view-relative coordinates drift.
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dragLastX = x;
                        dragLastY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int movedX = x - dragLastX;
                        int movedY = y - dragLastY;

                        dragLastX = x;
                        dragLastY = y;

                        int left = getLeft() + movedX;
                        int top = getTop() + movedY;
                        int right = getRight() + movedX;
                        int bottom = getBottom() + movedY;

                        // Shifts all four bounds by the same delta, so the size stays the same
                        // while the view follows the finger.
                        layout(left, top, right, bottom);
                        break;
                    default:
                        break;
                }
                break;
            case NONE:
            default:
                break;
        }
        // The event is consumed in every mode, including NONE.
        return true;

    }

    public void undo() {
        if (undoStack.isEmpty()) {
            return;
        }
        // The current grid is saved for redo before it is overwritten.
        redoStack.push(copyPixels(pixels));
        int[][] prev = undoStack.pop();
        for (int i = 0; i < gridRows; i++) {
            // Rows are copied into the existing arrays rather than replaced, so each row of pixels
            // must be at least gridCols long.
            System.arraycopy(prev[i], 0, pixels[i], 0, gridCols);
        }
        invalidate();
    }

    public void redo() {
        if (redoStack.isEmpty()) {
            return;
        }
        undoStack.push(copyPixels(pixels));
        // Needed because the push can take the stack past the 20-snapshot cap.
        trimUndoStack();
        int[][] next = redoStack.pop();
        for (int i = 0; i < gridRows; i++) {
            System.arraycopy(next[i], 0, pixels[i], 0, gridCols);
        }
        invalidate();
    }

    public int getNumCols() {
        return gridCols;
    }

    public int getColumnCount() {
        return gridCols;
    }

    public void setNumCol(int col) {
        // Any real change of column count drops both the pixels and the history. Setting the same
        // count keeps them. The cell size stays unchanged.
        boolean isClear = gridCols != col;
        gridCols = col;
        if (isClear) {
            clearPixels();
        }
        invalidate();
    }

    @PointLevel
    public int getPointLevel() {
        return pointLevel;
    }

    @PointLevel
    public void setPointLevel(@PointLevel int pointLevel) {
        // Values other than 1 to 3 match no case and leave the current level as it is.
        switch (pointLevel) {
            case PointLevel.SMALL:
                this.pointLevel = PointLevel.SMALL;
                break;
            case PointLevel.MIDDLE:
                this.pointLevel = PointLevel.MIDDLE;
                break;
            case PointLevel.LARGE:
                this.pointLevel = PointLevel.LARGE;
                break;
        }
    }

    /**
     * 绘制画笔的方向移动
     */
    public void drawOffsetXLeft() {
        drawOffsetX--;
        // Left wraps past -gridCols to gridCols, and right wraps past gridCols to -gridCols, so
        // the offset cycles through -gridCols to gridCols.
        drawOffsetX = drawOffsetX < -gridCols ? gridCols : drawOffsetX;
        invalidate();
    }

    public void drawOffsetXRight() {
        drawOffsetX++;
        // With gridCols 32, the sequence 31, 32, 33 becomes 31, 32, -32.
        drawOffsetX = drawOffsetX > gridCols ? -gridCols : drawOffsetX;
        invalidate();
    }

    public void drawOffsetYBottom() {
        drawOffsetY++;
        // Same wrap as the horizontal shift but bounded by gridRows. For example, with 16 rows, 17
        // becomes -16.
        drawOffsetY = drawOffsetY > gridRows ? -gridRows : drawOffsetY;
        invalidate();
    }

    public void drawOffsetYTop() {
        drawOffsetY--;
        drawOffsetY = drawOffsetY < -gridRows ? gridRows : drawOffsetY;
        invalidate();
    }

    public void resetDrawOffset() {
        drawOffsetX = 0;
        drawOffsetY = 0;
        invalidate();
    }

    //用于修改cell width/height，这里两者要保持一致
    public void setCellSize(int size) {
        // Offsets and stored pixels are kept, so only the on-screen scale changes.
        cellWidth = size;
        cellHeight = size;
        LogWrapper.e("ColorDoodleView", "cell size::" + size);
        invalidate();
    }

    /**
     * 像素画的bitmap
     *
     * @return bm
     */
    public Bitmap getCanvasBitmap() {
        if (null == pixels) {
            return null;
        }
        return BitmapUtil.pixel2Bitmap(pixels);
    }

    public void initialize(int row, int col) {
        boolean isClear = gridRows != row || gridCols != col;
        gridRows = row;
        gridCols = col;
        // Cells are sized from the screen width, not the view's width. For example, 1080 / 32
        // truncates to 33 pixels, and the square cell also takes that height.
        cellWidth = getScreenWidth() / col;
        cellHeight = cellWidth;
        // The grid and history are cleared only when a dimension actually changes.
        if (isClear) {
            clearPixels();
        }
        invalidate();
    }

    /**
     * Holds level of brush points
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PointLevel {
        int SMALL = 1, MIDDLE = 2, LARGE = 3;
    }

    public final void drawGridLines(Canvas canvas) {
        // With 16 columns, 32 columns of outlines are still drawn, and the right 16 of them have
        // no cells behind them.
        int max = Math.max(gridCols, 32);//列数最少按32绘制
        for (int col = 0; col < max; col++) {
            for (int row = 0; row < gridRows; row++) {
                float left = col * cellWidth + offsetX;
                float top = row * cellHeight + offsetY;
                canvas.drawRect(left, top, left + cellWidth, top + cellHeight, gridPaint);
            }
        }
    }

    /**
     * Every level paints only the touched row. The extra cells are left out at the left and right
     * edges instead of wrapping.
     */
    public final void paintPixel(int row, int col) {
        switch (pointLevel) {
            case PointLevel.SMALL:
                pixels[row][col] = paintColor;
                break;
            case PointLevel.MIDDLE:
                pixels[row][col] = paintColor;
                int maxCol = gridCols - 1;
                if (col + 1 <= maxCol) {
                    pixels[row][col + 1] = paintColor;
                }
                break;
            case PointLevel.LARGE:
                pixels[row][col] = paintColor;
                int maxCol2 = gridCols - 1;
                if (col + 1 <= maxCol2) {
                    pixels[row][col + 1] = paintColor;
                }
                if (col - 1 >= 0) {
                    pixels[row][col - 1] = paintColor;
                }
                break;
        }
    }

    public final void paintStroke(int row, int col, float xPos, float yPos) {
        // Guards: negative touch positions, no previous cell after a fresh press or an out-of-grid
        // press, or no change of cell all leave the grid untouched.
        if (xPos < 0 || yPos < 0) {
            return;
        }
        if (lastRow == -1 || lastCol == -1) {
            return;
        }
        if (lastRow == row && lastCol == col) {
            return;
        }
        int minRow = Math.min(lastRow, row);
        // maxRow and maxCol are spans, not indices, so loops run from min to min + span. For
        // example, lastRow 2 and row 5 give minRow 2 and span 3, covering rows 2 to 5.
        int maxRow = Math.max(lastRow, row) - minRow;
        int minCol = Math.min(lastCol, col);
        int maxCol = Math.max(lastCol, col) - minCol;

        // A purely horizontal or vertical move fills the whole run of cells inclusively, with no
        // geometry needed.
        if (lastRow == row) {
            for (int col_ = minCol; col_ <= maxCol + minCol; col_++) {
                pixels[row][col_] = paintColor;
            }
            return;
        }

        if (lastCol == col) {
            for (int row_ = minRow; row_ <= maxRow + minRow; row_++) {
                pixels[row_][col] = paintColor;
            }
            return;
        }

        //存在对角线绘制情况
        float xMin = Math.min(xPos, lastTouchX);
        float xMax = Math.max(xPos, lastTouchX);
        float yMax = Math.max(yPos, lastTouchY);
        // Here the two cells differ in both row and column, so the touch points differ and c is
        // positive. s is the segment's angle from horizontal.
        float a = Math.abs(xPos - lastTouchX);
        float b = Math.abs(yPos - lastTouchY);
        double c = Math.sqrt(a * a + b * b);
        double s = Math.asin(b / c);
        for (int row_ = minRow; row_ <= maxRow + minRow; row_++) {
            // For each row, the line's x is found at the row's top edge. The distance below the
            // lower touch point is turned into a horizontal offset with tan(s). For example, at 45
            // degrees, 33 pixels up gives 33 pixels across.
            float yPos_ = (cellHeight * row_ + offsetY);
            float y = yMax - yPos_;
            float x = (float) (y / Math.tan(s));
            // Down-right or up-left motion slopes one way, so the offset is measured back from the
            // right end. Other motions measure it forward from the left end.
            if ((xPos > lastTouchX && yPos > lastTouchY) || (xPos < lastTouchX && yPos < lastTouchY)) {
                x = xMax - x;
            } else {
                x = xMin + x;
            }
            if (x == 0) {
                continue;
            }
            for (int col_ = minCol; col_ <= maxCol + minCol; col_++) {
                // The current cell was already painted by paintPixel.
                if (row_ == row && col_ == col) {
                    continue;
                }
                float xMin_ = col_ * cellWidth + offsetX;
                float xMax_ = xMin_ + cellWidth;
                //跳过不在格内或同时贴近两侧边缘的格子
                if (x < xMin_ || x > xMax_ || ((x - xMin_) / cellWidth < 0.2f && (xMax_ - x) / cellWidth < 0.2f)) {
                    continue;
                }

                // Only the plain colour is set here, without the brush width that paintPixel
                // applies.
                pixels[row_][col_] = paintColor;
            }
        }
    }

    public final void saveUndoState() {
        // A snapshot is taken only when the current rows are exactly gridCols wide. An array
        // adopted by setImageData with extra columns therefore adds no further undo states.
        if (pixels != null && pixels[0].length == gridCols) {
            int[][] state = new int[gridRows][gridCols];
            for (int i = 0; i < gridRows; i++) {
                System.arraycopy(pixels[i], 0, state[i], 0, gridCols);
            }
            undoStack.push(state);
            trimUndoStack();
            // A new edit starts a fresh branch, so states that could have been redone are dropped.
            redoStack.clear();
        }
    }

    public final void clearPixels() {
        // New stack objects replace the old ones, so history from before the clear is gone.
        pixels = new int[gridRows][gridCols];//需要清除一下
        undoStack = new Stack<>();
        redoStack = new Stack<>();
    }

    public final void trimUndoStack() {
        if (undoStack.size() > 20) {
            // Index 0 is the bottom, or oldest entry, of a Stack. Because this runs after each
            // push, it removes at most one entry and keeps the size at 20.
            undoStack.remove(0);
        }
    }

    public final int[][] copyPixels(int[][] pixels) {
        // Copies only gridRows x gridCols, matching the shape that undo and redo copy back.
        int[][] copy = new int[gridRows][gridCols];
        for (int i = 0; i < gridRows; i++) {
            System.arraycopy(pixels[i], 0, copy[i], 0, gridCols);
        }
        return copy;
    }

    public final void drawPixels(Canvas canvas) {
        for (int row = 0; row < gridRows; row++) {
            for (int col = 0; col < gridCols; col++) {
                // Zero marks an empty cell, so transparent black can never be shown as a painted
                // colour.
                if (pixels[row][col] == 0) {
                    continue;
                }
                fillPaint.setColor(pixels[row][col]);
                // The vertical shift is scaled by cellWidth, which equals cellHeight because both
                // setCellSize and initialize keep the cells square.
                int offsetY_ = drawOffsetY * cellWidth;
                // With cellWidth 33 and drawOffsetX 2, the cell in column 0 is drawn at offsetX +
                // 66.
                float xPos = col * cellWidth + offsetX + drawOffsetX * cellWidth;
                float yPos = row * cellHeight + offsetY + offsetY_;
                canvas.drawRect(xPos, yPos, xPos + cellWidth, yPos + cellHeight, fillPaint);
            }
        }
    }
}
