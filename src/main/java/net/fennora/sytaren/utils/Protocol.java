/*
 * Defines the binary and JSON message formats for a screen-projection link: command codes, an
 * 8-byte little-endian header, parsers for the capture-configuration request and its extension,
 * the reply encoder, and touch/key event records. A ReqConfigCapture is built from raw request
 * bytes and then turned into an encoder frame size that respects the hardware H.264 limits, the
 * phone's display size and the current encode quality. Computed sizes go into a static per-display
 * cache. ReqConfigCaptureExtend parses JSON into a ViewAreaConfig, which derives HUD layout sizes
 * from the first view area and clips it to the capture config held by MediaProjectService, so that
 * config must already be registered for the clipping to happen. All multi-byte binary fields are
 * little-endian.
 */
package net.fennora.sytaren.utils;

import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.fennora.sytaren.HardCodec;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.base.MediaProjectService;
import net.fennora.sytaren.common.base.SplitMirrorManager;
import net.fennora.sytaren.common.base.SplitMirrorManagerInterface;
import net.fennora.sytaren.common.debug.DebugManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts only as a namespace for protocol constants and static nested classes; it keeps no instance
 * state of its own.
 */
public class Protocol {
	public static String TAG = "Protocol";

	/**
	 * RLY_RV_ERROR reuses this value, so both failure markers compare equal.
	 */
	public static final int RET_ERROR = -1;

    public static final int BLANK_SCREEN_CLIENT_TYPE = 1; //空屏幕
	// 协议相关字段长度
	public static final int BYTE_SIZE = 1; /* sizeof byte */
	public static final int SHORT_SIZE = 2; /* sizeof short */
	public static final int INT_SIZE = 4; /* sizeof int */

	/**
	 * 协议命令bit位设置
	 */
	public static final byte CSM_DEFAULT = 0; //默认配置
	/**
	 * These are single-bit flags OR-ed together in the capScreenMode byte of the capture request;
	 * ReqConfigCapture tests 0x02, 0x04 and 0x08 by masking and comparing against the flag itself.
	 */
	public static final byte CSM_HORIZONTAL_STRETCH_TO_FULL_SCREEN     = 0x01; //横屏拉伸
	public static final byte CSM_DISABLE_MULTI_THREAD_CODEC  = 0x02; //禁多线程编码
	public static final byte CSM_CODEC_WITH_CPU              = 0x04;//软编码
	public static final byte CSM_CODEC_USE_FIX_RATE          = 0x08;//使用定码率

    // 操作端指定视频显示的屏幕编号
    public static final int DEFAULT_DISPLAY_ID = 0;

	// 屏幕方向，_ROUND 表示圆形屏幕
	public static final int SCREEN_ORIENTATION_DEFAULT = 0;
	public static final int SCREEN_ORIENTATION_HORIZONTAL = 1;
	public static final int SCREEN_ORIENTATION_VERTICAL = 2;
	/**
	 * Values 3 and 4 arrive in the request's orientation byte; ReqConfigCapture splits them into
	 * screenShape 2 plus orientation 1 or 2, so the stored orientation is never 3 or 4.
	 */
	public static final int SCREEN_ORIENTATION_HORIZONTAL_ROUND = 3;
	public static final int SCREEN_ORIENTATION_VERTICAL_ROUND = 4;

    public static final int VERSION = 2017;
    
	public static final int TOKEN = 2015;

	/**
	 * Four zero bytes, exactly one int wide.
	 */
	public static final byte[] INT_ZERO = new byte[INT_SIZE];

    public static final String DEFAULT_HOST = "127.0.0.1";
	/**
	 * Control and data channels on the loopback host above use separate ports.
	 */
	public static final int RV_CTRL_PORT = 10711;
	public static final int RV_DATA_PORT = 10710;

    public static final int RV_STATUS_STOPPED = 0; /* Rear View Service stopped.*/
	public static final int RV_STATUS_RUNNING = 1; /* Rear View Service running.*/
	public static final int RV_STATUS_UPGRADE = 2; /* upgrading Rear View Service.*/

	public static final int TYPE_JPEG = 0;
	public static final int TYPE_STREAM = 1;
	public static final int TYPE_STREAM_SOFT = 2;

	public static final short JPEG_CODEC = 1;
	public static final short H264_CODEC = 2;
	public static final short MP4_CODEC = 4;

	/**
	 * request message type
	 */
	public final static short REQ_GET_VERSION = 0x0030;
	public final static short REQ_EXECUTE_SHELL = 0x0110;
	public final static short REQ_HEARTBEAT = 0x0040;
	public final static short REQ_START_H264 = (short) 0x0080;
	public final static short REQ_START_MP4 = (short) 0x0090;
	public final static short REQ_RV_DATA_START = (short) 0x0070;
	public final static short REQ_RV_DATA_NEXT = (short) 0x0072;
	public final static short REQ_RV_CONFIG_CAPTURE = (short) 0x0010;
	public final static short REQ_H264_DATA = (short) 0x0082;
	public final static short REQ_OPERATE_SCREEN = (short) 0x0050;
	public final static short REQ_MP4_DATA = (short) 0x0092;
	public final static short REQ_SCREEN_EVENT = (short) 0x0020;
	public final static short REQ_DISPLAY_SIZE = (short) 0x0300;
	public final static short REQ_CONFIGCAPTUREREXTEND = (short) 0x0060;

	/**
	 * reply message type
	 */
	public final static short RLY_GET_VERSION = 0x0031;
	/**
	 * Each reply code is its request code plus one, e.g. REQ_GET_VERSION 0x0030 is answered by
	 * 0x0031 and REQ_DISPLAY_SIZE 0x0300 by 0x0301; the data-next codes 0x0072, 0x0082 and 0x0092
	 * have no reply listed here.
	 */
	public final static short RLY_EXECUTE_SHELL = 0x0111;
	public final static short RLY_HEARTBEAT = 0x0041;
	public final static short RLY_START_H264 = (short) 0x0081;
	public final static short RLY_START_MP4 = (short) 0x0091;
	public final static short RLY_RV_DATA_START = (short) 0x0071;
	public final static short RLY_RV_CONFIG_CAPTURE = (short) 0x0011;
	public final static short RLY_OPERATE_SCREEN = (short) 0x0051;
	/**
	 * Codes 0x7F01 to 0x7F06 form a separate failure range that is not paired with any single
	 * request code.
	 */
	public final static short RLY_CANCEL = (short) 0x7F06;
	public static final short RLY_ERROR_CMD = (short) 0x7F01;
	public static final short RLY_UN_SUPPORT = (short) 0x7F02;
	public static final short RLY_UN_AUTH = (short) 0x7F03;
	public static final short RLY_INVALID_CFG = (short) 0x7F04;
	public static final short RLY_INIT_FAILED = (short) 0x7F05;
	public static final short RLY_DISPLAY_SIZE = 0x0301;
	public static final short RLY_CONFIGCAPTUREREXTEND = (short) 0x0061;
	
	/**
	 * Negative states mark an unknown or unsupported extended configuration; only 0 means success.
	 */
	public static final int RLY_EXTEND_CONFIG_STATE_UNKNOW = -1;
	public static final int RLY_EXTEND_CONFIG_STATE_NO_SUPPORT = -2;
	public static final int RLY_EXTEND_CONFIG_STATE_OK = 0;

	public static final int RLY_RV_ERROR = RET_ERROR;

	// 发送消息数据通用包头
	public static class RecvWrap {
		/**
		 * Mirrors the ReqBase header layout, 2 + 2 + 4 bytes; -1 in cmdType marks a wrapper whose
		 * type has not been filled yet.
		 */
		public short cmdType = -1;    // 2 字节   数据类型 (参考协议 ，0x0030或0x0110等)
		public short dataLength;    // 2 字节
		public int token;    // 4 字节
		public byte[] data = null;
	}

	/**
	 * 通用请求包
	 */
	public static class ReqBase {
		/**
		 * Single 8-byte store behind every accessor: cmdType at offset 0, length at 2, token at 4,
		 * all little-endian via the wrapping ByteBuffer, which uses absolute indexes so the buffer
		 * position never moves.
		 */
		private final byte[] mRealByteBuffer = new byte[8];
		private final ByteBuffer mByteBuffer = ByteBuffer.wrap(mRealByteBuffer).order(ByteOrder.LITTLE_ENDIAN);
		private byte[] mExtData;

		public ReqBase(){
		}

		/**
		 * The header is filled from data only when it is exactly 8 bytes; otherwise all fields
		 * read as zero.
		 */
		public ReqBase(byte[] data) {
			byteArrayToFields(data);
		}

		public short getCmdType() {
			return mByteBuffer.getShort(0);
		}

		public void setCmdType(short cmdType) {
			mByteBuffer.putShort(0, cmdType);
		}

		public short getCmdLength() {
			return mByteBuffer.getShort(2);
		}

		public void setCmdLength(short cmdLength){
			mByteBuffer.putShort(2,cmdLength);
		}

		public void setCmdToken(int token){
			mByteBuffer.putInt(4,token);
		}

		public int getCmdToken(){
			return mByteBuffer.getInt(4);
		}

		/**
		 * Arrays of any other length are ignored silently, leaving the previous header bytes in
		 * place.
		 */
		public void byteArrayToFields(byte[] rawData) {
			if(rawData.length == 8) {
				System.arraycopy(rawData, 0, mRealByteBuffer, 0, 8);
			}
		}

		/**
		 * Returns the live backing array, so later setter calls change bytes the caller already
		 * holds, and writes by the caller change this header.
		 */
		public byte[] toByteArray(){
			return mRealByteBuffer;
		}

		/**
		 * The first extension byte is the display id; as a Java byte it is signed, so values 128
		 * to 255 come back negative. A null or empty extension gives display 0.
		 */
		public int getDisplayId() {
			if (mExtData == null || mExtData.length == 0)
				return DEFAULT_DISPLAY_ID;
			else
				return mExtData[0];
		}

		public void setExtData(byte[] displayId) {
			mExtData = displayId;
		}

		/**
		 * 2 + 2 + 4 = 8 bytes, the same length byteArrayToFields insists on.
		 */
		public static int size() {
			return SHORT_SIZE * 2 + INT_SIZE;
		}
	}


	/**
	 * 配置车机端抓屏信息
	 */
	public static class ReqConfigCapture {
		/**
		 * Static, so it is shared by every instance and keyed by display id; each new
		 * ReqConfigCapture replaces it with an empty map, dropping sizes computed for the previous
		 * configuration.
		 */
		private static Map<Byte, Point> mCacheVideoSize = new HashMap<>();
		private short deviceWidth;
		private short deviceHeight;
		private int wantFps; // Fps
		private int wantEncoder;
		private int supportCodec;
		private short minQuality;
		private short maxQuality;
		private int bitRate;
		private byte capScreenMode;      //截屏方式
		private String encryptedHUID;
		private byte touchMode;
		private final byte[] reserved = new byte[2];
		/**
		 * Changed to 2 only when the orientation byte is 3 or 4.
		 */
		private int screenShape = 1; // 1 普通屏幕, 2 圆形屏幕
		private byte orientation;
		private byte displayId;
		private byte videoType;
		private byte supportExtendProtocol;
		/**
		 * Read once per instance from DebugManager and applied to the incoming width and height
		 * before any rounding.
		 */
		private final float rvScaleRatio;

		public ReqConfigCapture(byte[] rawData) {
			mCacheVideoSize = new HashMap<>();//清空数据
			rvScaleRatio = DebugManager.get().getRvScaleRatio();
			byteArrayToFields(rawData);
		}

		/**
		 * Fixed part is 24 bytes: width, height (2 each), fps, encoder, codec (4 each), min and
		 * max quality (2 each), bit rate (4); then an optional 8-byte extension, then an optional
		 * UTF-8 identifier string.
		 */
		public void byteArrayToFields(byte[] rawData) {
			ByteBuffer buffer = ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN);

			deviceWidth = buffer.getShort();
			deviceHeight = buffer.getShort();
			// The short cast truncates, e.g. ratio 0.5 turns 1281 into 640; a large ratio can
			// overflow the short range.
			deviceWidth = (short) (deviceWidth * rvScaleRatio);
			deviceHeight = (short) (deviceHeight * rvScaleRatio);

            // Only the concrete manager receives the scaled size, and it receives it before the
            // 16-pixel adjustment below.
            SplitMirrorManagerInterface splitMirrorManager = SplitMirrorManager.getInstance();
            if (splitMirrorManager instanceof SplitMirrorManager) {
                ((SplitMirrorManager) splitMirrorManager).setRVSize(deviceWidth, deviceHeight);
            }

			// Clearing the low four bits gives the multiple of 16 at or below each side, e.g. 1290
			// gives 1280.
			final int lowWidth = deviceWidth & ~15;
			final int lowHeight = deviceHeight & ~15;

			L.d(TAG, String.format("deviceSize(%s,%s) sixteenBitSize(%s,%s)", deviceWidth, deviceHeight, lowWidth, lowHeight));

			// If the remainder above that multiple is more than 8, the side grows by 15, so a
			// later clear of the low four bits rounds it up: 1290 becomes 1305, which the size
			// calculations mask to 1296. A remainder of 8 or less is left and later rounded down.
			if (deviceWidth - lowWidth > 8) {
				deviceWidth = (short) (deviceWidth + 15);
			}

			if (deviceHeight - lowHeight > 8) {
				deviceHeight = (short) (deviceHeight + 15);
			}
			wantFps = buffer.getInt();
			wantEncoder = buffer.getInt();
			// An encoder count of 0 is treated as 1.
			if (wantEncoder == 0) {
				wantEncoder = 1;
			}
			supportCodec = buffer.getInt();
			minQuality = buffer.getShort();
			maxQuality = buffer.getShort();
			bitRate = buffer.getInt();

			// 扩展字段，剩余长度足够时才解析
			if (buffer.remaining() >= 8) {
				capScreenMode = buffer.get();
				touchMode = buffer.get();
                orientation = buffer.get();
                // Orientation 3 becomes horizontal round and 4 vertical round; any other value
                // keeps its number and marks a normal screen.
                if (orientation == 3) {
                    screenShape = 2;
                    orientation = 1;
                } else if (orientation == 4) {
                    screenShape = 2;
                    orientation = 2;
                } else {
                    screenShape = 1;
                }
                displayId = buffer.get();
				videoType = buffer.get();
				supportExtendProtocol = buffer.get();
				buffer.get(reserved);
			}


			// Bytes past the 32-byte fixed block are the identifier. Since limit equals the array
			// length, a request of 32 bytes or fewer gives an empty string rather than null.
			if (buffer.limit() > size()) {
				final byte[] tmp = new byte[buffer.limit() - size()];
				buffer.get(tmp);
				encryptedHUID = new String(tmp, StandardCharsets.UTF_8);
			} else {
				encryptedHUID = "";
			}
		}

		/**
		 * 24 fixed bytes plus the 8-byte extension.
		 */
		public static int size() {
			return 32;
		}

		@Override
		public String toString() {
			return String.format(Locale.ENGLISH, "rvScaleRatio:%s, " + "deviceWidth:%d," +
							"deviceHeight:%d," + "wantFps:%d," + "wantEncoder:%d," + "supportCodec:%d," +
							"minQuality:%d" + "," + "maxQuality:%d" + "," + "bitRate:%d," +
							"capScreenMode:%d,getEncryptedHUID:%s,touchMode:%d,orientation:%d" +
							",displayId:%d,videoType:%d,supportExtendProtocol:%d",
					rvScaleRatio, deviceWidth, deviceHeight, wantFps, wantEncoder, supportCodec,
					minQuality, maxQuality, bitRate, capScreenMode, encryptedHUID, touchMode,
					orientation, displayId, videoType, supportExtendProtocol);
		}

		/**
		 * When the running app's package name equals the fixed value checked here, the long-side
		 * method is used; otherwise the area method runs and caches its result under this display
		 * id.
		 */
		public Point getDeviceVideoSize() {
			if ("com.oplus.ocar".equals(MainApplication.getInstance().getPackageName())) {
				return useMaxCalculate();
			}
			return useAreaCalculate(displayId, deviceWidth, deviceHeight, true);
		}

		/**
		 * Limits only the longer side to the larger hardware dimension, e.g. 2560x720 with a
		 * 1920x1080 limit shrinks 2560 by 16s to 1920, and the short side becomes 1920 / 3.556 =
		 * 540, masked to 528, giving 1920x528.
		 */
		private Point useMaxCalculate() {
			final Point videoSize = new Point(deviceWidth, deviceHeight);
			final double videoRate = ((double) videoSize.x) / ((double) videoSize.y);

			final Point phoneSize = DisplayMetricsUtil.getPhoneDisplaySize(MainApplication.getInstance());
			final int videoMaxWidth = Math.min(1920, phoneSize.x);
			final int videoMaxHeight = Math.min(1080, phoneSize.y);
			final int videoMaxSize = Math.max(videoMaxWidth, videoMaxHeight);
			L.d(TAG, String.format("useMaxCalculate() videoSize:(%s, %s), videoMaxSize:(%s, %s), videoRate:%s, phoneSize:%s",
					videoSize.x, videoSize.y, videoMaxWidth, videoMaxHeight, videoRate, phoneSize));

			// If the hardware query gives no size, 1920x1080 is assumed.
			final Point hardCodeSize = HardCodec.getHardCodecSupportMaxSize("video/avc");
			final Point supportMaxSize = hardCodeSize == null ? new Point(1920, 1080) : hardCodeSize;
			final int maxWidth = supportMaxSize.x;
			final int maxHeight = supportMaxSize.y;
			final int supportMax = Math.max(maxWidth, maxHeight);
			L.d(TAG, String.format("useMaxCalculate() supportMaxSize:%s videoMaxSize:(%s, %s)",
					supportMaxSize, maxWidth, maxHeight));

			int width = videoSize.x & ~15;
			int height = videoSize.y & ~15;
			boolean isWidthGreater = (width > height);
			int max = Math.max(width, height);
			int min = Math.min(width, height);
			// Sides at or under the limit are only masked to multiples of 16. Because max is
			// already a multiple of 16, the loop stops at the largest such value not above
			// supportMax.
			if (max > supportMax) {
				// 长边按16递减到硬编码支持的最大尺寸以内，短边按宽高比换算
				while (max > supportMax) {
					max -= 16;
				}

				// The short side is recomputed from the original aspect ratio, not from the masked
				// one, then masked to a multiple of 16.
				if (isWidthGreater) {
					min = (int) ((max / videoRate)) & ~15;
				} else {
					min = (int) ((max * videoRate)) & ~15;
				}
			}

			final Point target = isWidthGreater ? new Point(max, min) : new Point(min, max);
			// Both size methods write into the same static cache, which getCacheVideoSize reads.
			mCacheVideoSize.put(displayId, target);
			L.d(TAG, String.format("useMaxCalculate() maxSize(%s, %s) finalSize:%s",
					maxWidth, maxHeight, target));
			return target;
		}

		/**
		 * Fits the frame to an area budget rather than to a side length. The budget is min(codec
		 * or quality width, phone width) times the matching heights, with the phone size floored
		 * at 800x480.
		 */
		public static Point useAreaCalculate(byte displayId, int deviceWidth, int deviceHeight, boolean cache) {
			final Point videoSize = new Point(deviceWidth, deviceHeight);
			final double videoRate = ((double) videoSize.x) / ((double) videoSize.y);

			final Point supportMaxSize;
			// HIGH quality takes the hardware encoder's maximum, falling back to 1920x1080; other
			// levels use their own width and height.
			EncodeQuality quality = MediaProjectService.getInstance().getEncodeQuality();
			if (quality == EncodeQuality.HIGH) {
				Point hardCodeSize = HardCodec.getHardCodecSupportMaxSize("video/avc");
				supportMaxSize = hardCodeSize == null ? new Point(1920, 1080) : hardCodeSize;
			} else {
				supportMaxSize = new Point(quality.width(), quality.height());
			}

			Point phoneSize = DisplayMetricsUtil.getPhoneDisplaySize(MainApplication.getInstance());
			final int phoneWidth = Math.max(phoneSize.x, 800);
			final int phoneHeight = Math.max(phoneSize.y, 480);
			final int maxWidth = supportMaxSize.x;
			final int maxHeight = supportMaxSize.y;

			int videoMaxWidth = Math.min(maxWidth, phoneWidth);
			int videoMaxHeight = Math.min(maxHeight, phoneHeight);
			// This product only decides whether shrinking starts; it is not the target the loop
			// shrinks toward.
			final int videoMaxSize = videoMaxWidth * videoMaxHeight;
			L.d(TAG, String.format("useAreaCalculate() videoSize(%s, %s), supportMaxSize:%s, videoMaxSize:(%s, %s), videoRate:%s, phoneSize:%s",
					deviceWidth, deviceHeight, supportMaxSize, videoMaxWidth, videoMaxHeight, videoRate, phoneSize));

			int tempWidth = videoSize.x & ~15;
			int tempHeight = videoSize.y & ~15;
			videoSize.set(tempWidth, tempHeight);
			// When shrinking is needed, the loop compares against the hardware encoder's own area,
			// so a size between the quality budget and the hardware area passes through unchanged
			// after masking.
			if (videoSize.x * videoSize.y > videoMaxSize) {
				final Point hardCodeSize2 = HardCodec.getHardCodecSupportMaxSize("video/avc");
				final Point supportMaxSize2 = hardCodeSize2 == null ? new Point(1920, 1080) : hardCodeSize2;
				final int maxWidth2 = supportMaxSize2.x;
				final int maxHeight2 = supportMaxSize2.y;
				videoMaxWidth = maxWidth2;
				videoMaxHeight = maxHeight2;
				final int videoMaxSize2 = maxWidth2 * maxHeight2;
				L.d(TAG, String.format("useAreaCalculate() supportMaxSize:%s videoMaxSize:(%s, %s)",
						supportMaxSize2, maxWidth2, maxHeight2));
				while (videoSize.x * videoSize.y > videoMaxSize2) {
					// Each pass cuts the longer side by 16 and derives the other from the aspect
					// ratio, masked to 16. Example: 2560x1440 with a 1920x1080 limit: at 1936 the
					// height is 1088 and the area 2,106,368 is still too big; at 1920 it is 1072
					// and 2,058,240 fits.
					if (videoSize.x > videoSize.y) {
						tempWidth = videoSize.x - 16;
						videoSize.set(tempWidth, (int) (tempWidth / videoRate) & ~15);
					} else {
						tempHeight = videoSize.y - 16;
						videoSize.set((int) (tempHeight * videoRate) & ~15, tempHeight);
					}
				}
			}

			// Static callers can pass false to compute a size without touching the per-display
			// cache.
			if (cache) {
				mCacheVideoSize.put(displayId, videoSize);
			}
			L.d(TAG, String.format("useAreaCalculate() maxSize(%s,%s) finalSize(%s,%s)",
					videoMaxWidth, videoMaxHeight, videoSize.x, videoSize.y));
			return videoSize;
		}

		/**
		 * A missing entry or one with a non-positive side triggers a fresh calculation, which also
		 * refreshes the cache.
		 */
		public Point getCacheVideoSize() {
			Point videoSize = mCacheVideoSize.get(displayId);
			return (videoSize == null || videoSize.x <= 0 || videoSize.y <= 0) ? getDeviceVideoSize() : videoSize;
		}

		/**
		 * Returns 1 when multi-threaded encoding is disabled by flag 0x02, else 0.
		 */
		public int getEncodeThreadCnt() {
			return disableMultiThreadEncode() ? 1 : 0;
		}

		public boolean disableMultiThreadEncode() {
			return (capScreenMode & CSM_DISABLE_MULTI_THREAD_CODEC) == CSM_DISABLE_MULTI_THREAD_CODEC;
		}

		public int capScreenMode() {
			return capScreenMode;
		}

		public boolean forceSoftEncode() {
			return (capScreenMode & CSM_CODEC_WITH_CPU) == CSM_CODEC_WITH_CPU;
		}

		public boolean useFixBitrate() {
			return (capScreenMode & CSM_CODEC_USE_FIX_RATE) == CSM_CODEC_USE_FIX_RATE;
		}

		public int getBitRate() {
			// A bit rate of 0 in the request means 3,000,000.
			return bitRate == 0 ? 3000000 : bitRate;
		}

		public short getDeviceHeight() {
			return deviceHeight;
		}

		/**
		 * Returns the scaled and possibly +15-adjusted width, not the value sent on the wire.
		 */
		public short getDeviceWidth() {
			return deviceWidth;
		}

		public int getDisplayId() {
			return displayId;
		}

		public String getEncryptedHUID() {
			return encryptedHUID;
		}

		public int getOrientation() {
			return orientation;
		}

		public int getScreenShape() {
			return screenShape;
		}

		public int getSupportCodec() {
			return supportCodec;
		}

		/**
		 * Bit 0 of touchMode marks multi-point touch support.
		 */
		public boolean isSupportMiltPoint() {
			return (touchMode & 0x1) == 0x1;
		}

		public byte getSupportExtendProtocol() {
			return supportExtendProtocol;
		}

		@Deprecated
		public int getVideoType() {
			return videoType;
		}

		public int getWantEncoder() {
			return wantEncoder;
		}

		public int getWantFps() {
			return wantFps;
		}
	}

	/**
	 * Parses the JSON body of the extended capture configuration; when there is no viewAreaConfig
	 * object, getViewAreaConfig returns null.
	 */
	public static class ReqConfigCaptureExtend {
		private ViewAreaConfig viewAreaConfig;

		public ReqConfigCaptureExtend(byte[] data) {
			// Only building the root object can throw here, since the opt getters return defaults;
			// invalid JSON therefore leaves viewAreaConfig null and is logged as a stack trace
			// only.
			try{
				String str = new String(data, 0, data.length, StandardCharsets.UTF_8);
				L.d(TAG, "ReqConfigCaptureExtend str:" + str);
				JSONObject root = new JSONObject(str);
				JSONObject viewAreaConfig = root.optJSONObject("viewAreaConfig");
				if (null != viewAreaConfig) {
					ViewAreaConfig config = new ViewAreaConfig();
					this.viewAreaConfig = config;
					config.initArea = viewAreaConfig.optInt("initArea");
					config.viewCount = viewAreaConfig.optInt("viewCount");
					JSONArray viewAreas = viewAreaConfig.optJSONArray("viewAreas");
					if (null != viewAreas) {
						// Entries that are not JSON objects are skipped, so the list can be
						// shorter than both the array and viewCount.
						config.viewAreas = new ArrayList<>(viewAreas.length());
						for (int i = 0; i < viewAreas.length(); i++) {
							JSONObject viewArea = viewAreas.optJSONObject(i);
							if (null != viewArea) {
								config.viewAreas.add(ViewArea.convert(viewArea));
							}
						}
					}

					// The physical size must be set before initDisplayArea, because calShowNorMode
					// and setSimpleParams read it there. mirrorFeature is still 0 at this point.
					config.setScreenPhysicsSize(ViewArea.convertPhysicSize(root.optJSONObject("screenPhysicsSize")));
					config.initDisplayArea();
				}
			}catch (JSONException exception){
				exception.printStackTrace();
			}
		}

		public ViewAreaConfig getViewAreaConfig() {
			return viewAreaConfig;
		}


		@Override
		public String toString() {
			final StringBuilder sb = new StringBuilder("ReqConfigCaptureExtend{");
			sb.append("viewAreaConfig=").append(viewAreaConfig);
			sb.append('}');
			return sb.toString();
		}
	}

	/**
	 * Layout values for the projected HUD, derived once in initDisplayArea from the first view
	 * area, its safe area and the screen's physical width.
	 */
	public static class ViewAreaConfig {
		private int initArea;//初始投影区域
		private int viewCount;
		private List<ViewArea> viewAreas;//多屏信息
		private Rect displayRect;//初始投影区域
		private ViewArea safeArea;//安全区域
		private int commonHudWidth;//通用正常Hud投影宽度
		private int commonHudHeight;//通用正常Hud投影高度
		private int commonMarginStart;//通用正常Hud开始位置间距
		private int commonMarginENd;//通用正常Hud结束位置间距
		private int commonMarginTop;//通用正常Hud顶部间距
		private int commonMarginBottom;//通用正常Hud底部间距
		private int commonRoadNameMaxWidth;//通用正常Hud道路名称最大宽度
		private int commonCrossEnlargeHeight;//通用正常Hud路口放大高度
		private int commonServerAreaHeight;//通用正常Hud服务区高度

		private int circleShowHudWidth;//实际投影宽度
		private int circleTopHudMargin;//投影顶部间距

		private int disPlayWidth;
		private int disPlayHeight;
		/**
		 * Defaults to 0; setting it after construction does not re-run initDisplayArea, so derived
		 * sizes keep the values computed with 0.
		 */
		private int mirrorFeature = 0;
		private ScreenPhysicsSize screenPhysicsSize;

		public void setMirrorFeature(int mirrorFeature) {
			this.mirrorFeature = mirrorFeature;
		}

		/**
		 * With no view areas the method returns at once, leaving displayRect null and every size
		 * zero. Otherwise only the first area is used, and it must set disPlayWidth before
		 * calShowNorMode and setSimpleParams read it.
		 */
		private void initDisplayArea() {
			if (viewAreas == null || viewAreas.size() <= 0)
				return;

			ReqConfigCapture reqConfigCapture = MediaProjectService.getInstance().getReqConfigCapture();
			ViewArea viewArea = viewAreas.get(0);
            if (viewArea == null) return;
            displayRect = new Rect();
            displayRect.left = viewArea.originX;
            displayRect.top = viewArea.originY;
            int deviceWidth = viewArea.width;
            int deviceHeight = viewArea.height;
            if (null != reqConfigCapture) {
                // Each side of the display rectangle is clipped to the capture request's device
                // width and height, when MediaProjectService has one.
                deviceWidth = viewArea.width > reqConfigCapture.deviceWidth ? (int) reqConfigCapture.deviceWidth : viewArea.width;
                deviceHeight =  viewArea.height > reqConfigCapture.deviceHeight ? (int) reqConfigCapture.deviceHeight : viewArea.height;
            }
            displayRect.right = viewArea.originX + deviceWidth;
            displayRect.bottom = viewArea.originY + deviceHeight;
            L.d(TAG, "viewArea = " + GsonUtils.toJson(viewArea));
            float ratio = ((float)viewArea.width)/((float)viewArea.height);
            disPlayWidth = viewArea.width;
            disPlayHeight = viewArea.height;
            safeArea = viewArea.safeArea;
            // Round screens always get the simple layout; other screens get the common layout only
            // when calShowNorMode says so.
            if (!OrientationManager.isScreenCircle() && calShowNorMode(screenPhysicsSize, mirrorFeature, safeArea)) {
                if (safeArea == null) {
                    L.d(TAG,"initDisplayArea: safeArea == null");
                    // Without a safe area: HUD 40% of the height; cross-enlarge equals it unless
                    // two of them plus two 5dp margins overflow. Example height 60 with a 10 px
                    // margin: HUD 24, 48 + 20 > 60, so cross-enlarge becomes 60 - 24 - 20 = 16;
                    // service area 18 fits. The early return skips the final log.
                    commonHudHeight = (int)(viewArea.height * 0.4f);
                    int margin = DimenUtil.dp2PixelSize(MainApplication.getInstance(), 5f);
                    commonCrossEnlargeHeight = commonHudHeight;
                    if (commonCrossEnlargeHeight * 2 + 2 * margin > viewArea.height) {
                        commonCrossEnlargeHeight = viewArea.height - commonCrossEnlargeHeight - 2 * margin;
                    }
                    commonServerAreaHeight = (int)(viewArea.height * 0.3f);
                    if (commonServerAreaHeight * 2 + 2 * margin > viewArea.height) {
                        commonServerAreaHeight = viewArea.height - commonServerAreaHeight - 2 * margin;
                    }
                    return;
                } else {
                    // With a safe area, the same proportions are taken from the safe area's
                    // height, and the four margins are the gaps between the safe area and the view
                    // area's edges.
                    commonHudHeight = (int)(safeArea.height * 0.4f);
                    commonMarginTop = safeArea.originY;
                    commonMarginENd = viewArea.width - safeArea.width - safeArea.originX;
                    commonMarginStart = safeArea.originX;
                    commonMarginBottom = viewArea.height - safeArea.height - safeArea.originY;
                    int margin = DimenUtil.dp2PixelSize(MainApplication.getInstance(), 5f);
                    commonCrossEnlargeHeight = commonHudHeight;
                    if (commonCrossEnlargeHeight * 2 + 2 * margin > safeArea.height) {
                        commonCrossEnlargeHeight = safeArea.height - commonHudHeight - 2 * margin;
                    }
                    commonServerAreaHeight = (int)(safeArea.height * 0.3f);
                    if (commonServerAreaHeight * 2 + 2 * margin > safeArea.height) {
                        commonServerAreaHeight = safeArea.height - commonServerAreaHeight - 2 * margin;
                    }
                }
            } else {
                L.d(TAG, "initDisplayArea: isScreenCircle");
                setSimpleParams(viewArea, ratio, screenPhysicsSize);
            }
            L.d(TAG, "initDisplayArea disPlayWidth = " + disPlayWidth + ", constraintLayoutWith = " + circleShowHudWidth + ", marginTop = " + circleTopHudMargin + ", ratio = " + ratio);
        }

        /**
         * Chooses the common layout (true) or the simple one (false). A missing physical size or
         * safe area means true; a zero dimension also means true.
         */
        public boolean calShowNorMode(ScreenPhysicsSize screenPhysicsSize, int mirrorFeature, ViewArea safeArea) {
            L.d(TAG, "calShowNorMode: screenPhysicsSize = " + (screenPhysicsSize != null ? screenPhysicsSize.toString() : null) + " mirrorFeature = " + mirrorFeature + " safeArea = " + safeArea);
            //常规屏幕尺寸 正常布局
            boolean normalShow = true;
            if (screenPhysicsSize == null) {
                L.d(TAG, "calShowNorMode: 没有屏幕尺寸参数 默认普通布局  screenPhysicsSize == null");
                return normalShow;
            }
            if (safeArea == null) {
                L.d(TAG, "calShowNorMode: 没有安全区域 默认普通布局 safeArea == null");
                return normalShow;
            }

            // A NaN dimension from convertPhysicSize passes these non-zero checks, so the ratio
            // below becomes NaN and the comparison with 4.5 yields false, giving the simple layout
            // unless mirrorFeature is 1 or 2.
            if (screenPhysicsSize != null
                    && screenPhysicsSize.physWidth != 0
                    && screenPhysicsSize.physHeight != 0) {
                // 2: 仪表配置简易模式
                if (mirrorFeature == 2) {
                    L.d(TAG, "calShowNorMode: 仪表配置简易模式  mirrorFeature == MIRROR_FEATURE_HUD_ELEMENT_SIMPLE");
                    return false;
                }

                // 1: 仪表配置普通模式
                if (mirrorFeature == 1) {
                    L.d(TAG, "calShowNorMode: 仪表配置普通模式  mirrorFeature == MIRROR_FEATURE_HUD_ELEMENT_NORMAL");
                    return true;
                }

                //1.计算仪表屏长度
                //2.计算分辨率长宽比，根据屏幕长度转化对角线 对角线转化尺寸 单位英寸
                //3.屏幕尺寸参数是为了判断普通布局模式还是极简布局模式，根据投影仪表屏幕算出。
                double dpi = disPlayWidth / screenPhysicsSize.physWidth;
                // Pixel diagonal of the safe area divided by pixels per physical unit gives its
                // size. Example: disPlayWidth 1920 over physWidth 8 gives 240; a 1200x400 safe
                // area has a diagonal of about 1265, so 5.27, above 4.5, is common.
                double diagnal = Math.sqrt(Math.pow(safeArea.width,2) + Math.pow(safeArea.height,2));
                double hudDisplay = diagnal/dpi;
                L.d(TAG, "calShowNorMode: 计算仪表尺寸 safeAreaSize  = " + hudDisplay + "  大于4.5是普通模式");
                normalShow = hudDisplay > 4.5;
            } else {
                L.d(TAG, "calShowNorMode:没有屏幕screenPhysicsSize 当作普通布局 screenPhysicsSize.physWidth == 0 || screenPhysicsSize.physHeight == 0");
            }

            return normalShow;
        }

        /**
         * Sizes the simple layout: a base width and height from the safe area, or 80% of the view
         * width and its full height, then a shrink factor for the HUD width.
         */
        private void setSimpleParams(ViewArea viewArea, float ratio, ScreenPhysicsSize screenPhysicsSize) {
            L.ps(TAG, "setSimpleParams: ");
            if (viewArea == null) {
                L.e(TAG, "setSimpleParams: viewArea = null");
                return;
            }
            safeArea = viewArea.safeArea;
            int typeWidth;
            int typeHeight;
            if (safeArea == null) {
                typeWidth = (int) (viewArea.width * 0.8f);
                typeHeight = viewArea.height;
            } else {
                typeWidth = safeArea.width;
                typeHeight = safeArea.height;
                commonMarginTop = safeArea.originY;
                commonMarginENd = viewArea.width - safeArea.width - safeArea.originX;
                commonMarginStart = safeArea.originX;
                commonMarginBottom = viewArea.height - safeArea.height - safeArea.originY;
            }

            float ratioWidth = 0.95f;

            // The inset grows with pixel density: disPlayWidth 1920 over physWidth 4 gives 480 × 8
            // / 160 = 24. For a width of 800, 20 < 24, so the factor is 1 - 48/800 = 0.94 and the
            // HUD is 752. At equality both formulas give 0.95, so the factor never exceeds 0.95.
            if (screenPhysicsSize != null && screenPhysicsSize.physWidth > 0) {
                float diameter = (disPlayWidth / screenPhysicsSize.physWidth) * 8f / 160f;
                if (typeWidth * 0.025f < diameter) {
                    ratioWidth = 1f - 2 * diameter / typeWidth;
                }
            }

            circleShowHudWidth = (int) (typeWidth * ratioWidth);
            // The top margin is 3% of the base height, shifted down by the safe area's top offset
            // when there is one.
            circleTopHudMargin = (int) (typeHeight * 0.03f);
            if (safeArea != null) {
                circleTopHudMargin += safeArea.originY;
            }


        }

        public int getCommonCrossEnlargeHeight() {
            return commonCrossEnlargeHeight;
        }

        public int getCommonHudHeight() {
            return commonHudHeight;
        }

        public int getCommonHudWidth() {
            return commonHudWidth;
        }

        public int getCommonMarginBottom() {
            return commonMarginBottom;
        }

        public int getCommonMarginENd() {
            return commonMarginENd;
        }

        public int getCommonMarginStart() {
            return commonMarginStart;
        }

        public int getCommonMarginTop() {
            return commonMarginTop;
        }

        public int getCommonRoadNameMaxWidth() {
            return commonRoadNameMaxWidth;
        }

        public int getCommonServerAreaHeight() {
            return commonServerAreaHeight;
        }

        public int getDisPlayHeight() {
            return disPlayHeight;
        }

        public int getDisPlayWidth() {
            return disPlayWidth;
        }

        public Rect getDisplayRect() {
            return displayRect;
        }

        public int getInitArea() {
            return initArea;
        }

        public int getMirrorFeature() {
            return mirrorFeature;
        }

        public ViewArea getSafeArea() {
            return safeArea;
        }

        public ScreenPhysicsSize getScreenPhysicsSize() {
            return screenPhysicsSize;
        }

        public int getShowHudWidth() {
            return circleShowHudWidth;
        }

        public int getTopHudMargin() {
            return circleTopHudMargin;
        }

        public List<ViewArea> getViewAreas() {
            return viewAreas;
        }

        public int getViewCount() {
            return viewCount;
        }


        public void setInitArea(int initArea) {
            this.initArea = initArea;
        }

        public void setScreenPhysicsSize(ScreenPhysicsSize screenPhysicsSize) {
            this.screenPhysicsSize = screenPhysicsSize;
        }

        public void setViewAreas(List<ViewArea> viewAreas) {
            this.viewAreas = viewAreas;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }
    }

	/**
	 * 描述：可视区域信息
	 */
	public static class ViewArea {
		private int index;//多屏信息 索引
		private int originX;//多屏信息 起点坐标X
		private int originY;//多屏信息 起点坐标Y
		private int width;//多屏信息 区域宽度
		private int height;//多屏信息 区域高度
		private ViewArea safeArea;//多屏信息 安全区域
	
		/**
		 * Missing keys default to 0. A nested safeArea is parsed with the same method, so a safe
		 * area may itself carry a safe area.
		 */
		static ViewArea convert(JSONObject viewArea) {
			ViewArea ret = new ViewArea();
			ret.index = viewArea.optInt("index");
			ret.originX = viewArea.optInt("originX");
			ret.originY = viewArea.optInt("originY");
			ret.width = viewArea.optInt("width");
			ret.height = viewArea.optInt("height");
			JSONObject safeArea = viewArea.optJSONObject("safeArea");
			if (null != safeArea) {
				ret.safeArea = convert(safeArea);
			}
			return ret;
		}
	
		/**
		 * Returns null when the JSON object is absent; a missing, empty or non-numeric field
		 * becomes NaN rather than 0.
		 */
		static ScreenPhysicsSize convertPhysicSize(JSONObject screenPhysicsSize) {
            if (screenPhysicsSize == null) return null;
            ScreenPhysicsSize ret = new ScreenPhysicsSize();
			String physWidth = screenPhysicsSize.optString("physWidth");
			String physHeight = screenPhysicsSize.optString("physHeight");
			ret.physWidth =  TextUtils.isEmpty(physWidth) ? Float.NaN : parsePhysValue(physWidth);
			ret.physHeight = TextUtils.isEmpty(physHeight) ? Float.NaN : parsePhysValue(physHeight);
			return ret;
		}

		/**
		 * Returns NaN instead of throwing on unparsable text.
		 */
		private static float parsePhysValue(String value) {
			try {
				return Float.parseFloat(value);
			} catch (NumberFormatException e) {
				return Float.NaN;
			}
		}
	
		public int getHeight() {
			return height;
		}
	
		public int getIndex() {
			return index;
		}
	
		public int getOriginX() {
			return originX;
		}
	
		public int getOriginY() {
			return originY;
		}
	
		public ViewArea getSafeArea() {
			return safeArea;
		}
	
		public int getWidth() {
			return width;
		}
	
		public void setHeight(int height) {
			this.height = height;
		}
	
		public void setIndex(int index) {
			this.index = index;
		}
	
		public void setOriginX(int originX) {
			this.originX = originX;
		}
	
		public void setOriginY(int originY) {
			this.originY = originY;
		}
	
		public void setSafeArea(ViewArea safeArea) {
			this.safeArea = safeArea;
		}
	
		public void setWidth(int width) {
			this.width = width;
		}
	
		@Override
		public String toString() {
			final StringBuilder sb = new StringBuilder("ViewArea{");
			sb.append("index=").append(index);
			sb.append(", originX=").append(originX);
			sb.append(", originY=").append(originY);
			sb.append(", width=").append(width);
			sb.append(", height=").append(height);
			sb.append(", safeArea=").append(safeArea == null ? "null" : safeArea.toString());
			sb.append('}');
			return sb.toString();
		}
	}

	/**
	 * 描述：屏幕物理尺寸信息
	 */
	public static class ScreenPhysicsSize {
		private float physWidth;
		private float physHeight;

		@Override
		public String toString() {
			final StringBuilder sb = new StringBuilder("ScreenPhysicsSize{");
			sb.append("physWidth=").append(physWidth);
			sb.append(", physHeight=").append(physHeight);
			sb.append('}');
			return sb.toString();
		}

		public float getPhysHeight() {
			return physHeight;
		}

		public float getPhysWidth() {
			return physWidth;
		}

		public void setPhysHeight(float physHeight) {
			this.physHeight = physHeight;
		}

		public void setPhysWidth(float physWidth) {
			this.physWidth = physWidth;
		}
	}

    /**
     * Reply to the capture request: encoder int, width and height shorts, little-endian, 8 bytes
     * in all.
     */
    public static class RlyConfigCapture {
        private int mEncoder = 0;
        private short captureWidth = 0;
        private short captureHeight = 0;
        private byte supportExtendProtocol = 0;


        public byte[] toByteArray() {
            byte[] buff = new byte[size()];
            ByteBuffer buffer = ByteBuffer.wrap(buff);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(mEncoder);
            buffer.putShort(captureWidth);
            buffer.putShort(captureHeight);
            // The extension byte is written only when non-zero, and size() adds one byte in
            // exactly that case, so the array has no unused slot.
            if (supportExtendProtocol != 0x00) buffer.put(supportExtendProtocol);
            return buff;
        }

        @Override
        public String toString() {
            return String.format(Locale.ENGLISH, "width:%d,height,%d,encoder:%d,supportExtendProtocol:%d", captureWidth,
                    captureHeight, mEncoder, supportExtendProtocol);
        }

        private int size() {
            return (supportExtendProtocol == 0x00) ? (INT_SIZE + SHORT_SIZE * 2) : (INT_SIZE + SHORT_SIZE * 2 + BYTE_SIZE);
        }

        public void setCaptureHeight(short captureHeight) {
            this.captureHeight = captureHeight;
        }

        public void setCaptureWidth(short captureWidth) {
            this.captureWidth = captureWidth;
        }

        public void setEncoder(int mEncoder) {
            this.mEncoder = mEncoder;
        }

		public void setSupportExtendProtocol(byte supportExtendProtocol) {
			this.supportExtendProtocol = supportExtendProtocol;
		}

	}

	/**
	 * 投屏查询/修改设备状态信息头
	 */
	public static class ReqScreenEvent {
		/**
		 * One input event: type, coordinates, slot and key value, 2 bytes each, plus an optional
		 * 8-byte time span.
		 */
		public short eventType;
		public short pointX;
		public short pointY;
		public short slot;
		public short keyValue;
		public long timeSpan;

		public ReqScreenEvent() {
		}

		/**
		 * Input shorter than 10 bytes from start is logged and leaves every field zero, with no
		 * exception thrown.
		 */
		public ReqScreenEvent(byte[] rawData, int start) {
			if (rawData == null || rawData.length - start < size()) {
				L.e(TAG, "error !! size not enough!");
				return;
			}

			// Wrapping with an offset sets the position to start, so the relative reads below
			// begin there.
			ByteBuffer buffer = ByteBuffer.wrap(rawData, start, rawData.length - start);
			buffer.order(ByteOrder.LITTLE_ENDIAN);
			eventType = buffer.getShort();
			pointX = buffer.getShort();
			pointY = buffer.getShort();
			slot = buffer.getShort();
			keyValue = buffer.getShort();
			// The time span is read only when a full 8 bytes follow; otherwise it stays 0.
			if (buffer.remaining() >= INT_SIZE * 2) {
				timeSpan = buffer.getLong();
            }
		}

        /**
         * Writes only the 10-byte core; timeSpan is never serialized, matching size().
         */
        public byte[] toByteArray() {
            byte[] buff = new byte[size()];
            ByteBuffer buffer = ByteBuffer.wrap(buff).order(ByteOrder.LITTLE_ENDIAN);
            buffer.putShort(eventType);
            buffer.putShort(pointX);
            buffer.putShort(pointY);
            buffer.putShort(slot);
            buffer.putShort(keyValue);
            return buff;
        }

		@Override
		public String toString() {
			// The key value prints as four hex digits, e.g. 1043 as 0x0413.
			return String.format("{type:%s (x:%s,y:%s) slot:%s value:0x%04X,timespan:%s}",
					eventType, pointX, pointY, slot, keyValue, timeSpan);
		}

        public static int size() {
            return SHORT_SIZE * 5;
        }
    }

	public static final short KEYCODE_MENU = 0x0413;
	public static final short KEYCODE_BACK = 0x0414;
	public static final short KEYCODE_HOME = 0x0412;

	public static class EIPT {
		/**
		 * Event type values, typed as shorts to match ReqScreenEvent.eventType.
		 */
		public static final short IPT_UP = 0x01;
		public static final short IPT_DOWN = 0x02;
		public static final short IPT_MOVE = 0x03;
		public static final short IPT_KEY = 0x04;
	}

	public static class Version {
		private int version = 0;

		/**
		 * Decodes the version straight from the raw bytes through ByteUtils.getInt, without using
		 * any instance field.
		 */
		public static int getVersion(byte[] rawData) {
			return ByteUtils.getInt(rawData);
		}

		public int getVersion() {
			return version;
		}
	}
}
