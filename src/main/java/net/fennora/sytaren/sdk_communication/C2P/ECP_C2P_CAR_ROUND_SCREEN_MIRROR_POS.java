/*
 * Handles command 0x106A0 by reading a round screen's radius and its mirror X/Y offsets from a
 * UTF-8 JSON payload into a RoundScreenPos and passing that to the callback. RoundScreenShowParams
 * combines such a position with the capture device size from MediaProjectService to derive the
 * display width, the HUD width and the HUD top margin. The derivation runs once in the constructor
 * and the getters only return the stored results. If the position or the capture config is null,
 * all three results stay 0.
 */
package net.fennora.sytaren.sdk_communication.C2P;

import java.nio.charset.StandardCharsets;

import net.fennora.sytaren.common.base.MediaProjectService;
import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.Protocol;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ECP_C2P_CAR_ROUND_SCREEN_MIRROR_POS extends ReceiveCmdProcessor {

    public static final String TAG = ECP_C2P_CAR_ROUND_SCREEN_MIRROR_POS.class.getSimpleName();
    public static final int CMD = 0x106A0;

    // 手机端 实际投屏宽度百分比
    private static final float SHOW_MAP_WIDTH_PERCENT = 0.75f;

    // 默认顶部边距占投屏宽度的比例
    private static final float DEFAULT_SHOW_MAP_HEIGHT_PERCENT = 0.02f;

    public ECP_C2P_CAR_ROUND_SCREEN_MIRROR_POS(IPxcCallback recv) {
        super(recv);
    }

    @Override
    public int getCMD() {
        return CMD;
    }


    @Override
    public int process() {
        String data = "";
        if (mCmdBaseReqWithData.getByteData() != null && mCmdBaseReqWithData.getByteDataLength() > 0) {
            data = new String(mCmdBaseReqWithData.getByteData(), 0, mCmdBaseReqWithData.getByteDataLength(),
                    StandardCharsets.UTF_8);
        }

        L.d(TAG, "receive:" + data);
        if (data.length() > 0) {
            try {
                JSONObject root = new JSONObject(data);

                // optInt returns 0 for missing or non-numeric keys, so absent fields become 0;
                // only an unparsable payload raises JSONException.
                RoundScreenPos roundScreenPos = new RoundScreenPos(root.optInt("screenRadius")
                        , root.optInt("mirrorOffsetX")
                        , root.optInt("mirrorOffsetY"));

                mPxcCallback.onReceiveRoundScreenPos(roundScreenPos);
            } catch (JSONException e) {
                L.e(TAG, e);
                mProcessException = e;
                return -2147483647;
            }
        }
        return 0;
    }

    // 圆屏 半径与投屏中心点偏移
    @Deprecated
    public static class RoundScreenPos {
        int screenRadius;
        int mirrorOffsetX;
        int mirrorOffsetY;

        public RoundScreenPos(int screenRadius, int mirrorOffsetX, int mirrorOffsetY) {
            this.screenRadius = screenRadius;
            this.mirrorOffsetX = mirrorOffsetX;
            this.mirrorOffsetY = mirrorOffsetY;
        }

        public int getMirrorOffsetX() {
            return mirrorOffsetX;
        }

        public int getMirrorOffsetY() {
            return mirrorOffsetY;
        }

        public int getScreenRadius() {
            return screenRadius;
        }
    }

    // 圆屏展示 view所需参数
    @Deprecated
    public static class RoundScreenShowParams {
        private int disPlayWidth;
        private int showHudWidth;
        private int topHudMargin;
        /**
         * These defaults apply only with the one-argument constructor; the three-argument
         * constructor overwrites both before initParams runs.
         */
        private float displayWithPercent = SHOW_MAP_WIDTH_PERCENT;
        private float displayMarginTopPercentIfLessThenCutLine = DEFAULT_SHOW_MAP_HEIGHT_PERCENT;
        private final RoundScreenPos roundScreenPos;

        public RoundScreenShowParams(RoundScreenPos roundScreenPos, float displayWithPercent, float displayMarginTopPercentIfLessThenCutLine) {
            this.displayWithPercent = displayWithPercent;
            this.displayMarginTopPercentIfLessThenCutLine = displayMarginTopPercentIfLessThenCutLine;
            this.roundScreenPos = roundScreenPos;
            // initParams must come after the assignments above because it reads both percentages
            // and roundScreenPos.
            initParams();
        }

        public RoundScreenShowParams(RoundScreenPos roundScreenPos) {
            this.roundScreenPos = roundScreenPos;
            initParams();
        }

        private void initParams() {
            // With no position the method returns early, so the display width, HUD width and top
            // margin all read as 0.
            if (roundScreenPos == null) return;
            int radius = roundScreenPos.getScreenRadius();
            int offsetX = roundScreenPos.getMirrorOffsetX();
            int offsetY = roundScreenPos.getMirrorOffsetY();
            Protocol.ReqConfigCapture capture = MediaProjectService.getInstance().getReqConfigCapture();
            if (capture != null) {
                short width = capture.getDeviceWidth();
                // If |cutLine| exceeds the radius, the square root is NaN and casting NaN to int
                // gives 0, so lineLength becomes 0 and the chord branch below is used.
                short height = capture.getDeviceHeight();
                // 裁切线到圆心的距离
                float cutLine = (height * 1.0f / 2) + offsetY;
                // 裁切线在圆内的弦长
                int lineLength = (int) (2 * (Math.sqrt(Math.pow(radius, 2) - Math.pow(cutLine, 2))));
                // Example: width 800, height 400, radius 300, offsetX 0, offsetY -50 gives cutLine
                // 150, lineLength (int)(2*259.8) = 519, disPlayWidth 400 + 300 = 700 and
                // showHudWidth 525.
                disPlayWidth = width / 2 + (radius + offsetX);
                showHudWidth = (int) (disPlayWidth * displayWithPercent);

                // In the example 519 is not greater than 525, so the margin is 150 -
                // (int)sqrt(90000 - 262.5²) = 150 - 145 = 5; a wider chord would give a fixed 700
                // * 0.02 = 14 instead.
                if (lineLength > showHudWidth) {
                    // 手机应按一定比例展示地图
                    topHudMargin = (int) (disPlayWidth * displayMarginTopPercentIfLessThenCutLine);
                } else {
                    // 按展示宽度在圆内的弦位置计算顶部边距
                    topHudMargin = (int) (cutLine - (int) (Math.sqrt(Math.pow(radius, 2) - Math.pow((showHudWidth / 2f), 2))));
                }
                L.d(TAG, "radius = " + radius
                        + ", offsetX = " + offsetX
                        + ", offsetY = " + offsetY
                        + ", deviceWidth = " + width
                        + ", deviceHeight = " + height
                        + ", line = " + cutLine
                        + ", cutLineLen = " + lineLength
                        + ", disPlayWidth = " + disPlayWidth
                        + ", constraintLayoutWith = " + showHudWidth
                        + ", marginTop = " + topHudMargin
                );
            } else {
                // The outputs keep their default of 0 when no capture config exists yet.
                L.d(TAG, "capture == null");
            }
        }

        public int getDisPlayWidth() {
            return disPlayWidth;
        }

        public int getShowHudWidth() {
            return showHudWidth;
        }

        public int getTopHudMargin() {
            return topHudMargin;
        }
    }

}
