/*
 * Pools PCM buffers for decoded voice frames: a static table of 1024 rows of 160 shorts, allocated
 * on first use, with one busy flag per row. getOne claims the first free row and wraps its index
 * in a VoiceFrame, and release clears that row's flag. Both the flags and the table are static, so
 * every cache instance shares one pool, and the flags are guarded by the slotFlags monitor.
 */
package net.fennora.sytaren.speech.tts;

/**
 * @brief frame cache.
 */
public class IMVoiceFrameCache {
    /**
     * Marker frame with a negative slot, so getFrame returns null for it and release does nothing;
     * the play loop compares against it by identity.
     */
    public static VoiceFrame EndFrame = new VoiceFrame(-255);
    private static final int FRAME_COUNT = 1024;

    private static final int[] slotFlags = new int[FRAME_COUNT];
    private static volatile short[][] frameTable = null;

    public void clear() {
        synchronized (slotFlags) {
            for(int i = 0; i < slotFlags.length; i++) {
                slotFlags[i] = 0;
            }
        }
    }

    public VoiceFrame getOne() {
        for(int i = 0; i < FRAME_COUNT; i++) {
            // The unlocked read is only a quick filter; the flag is checked again under the lock
            // so two callers cannot claim the same row.
            if (slotFlags[i] == 0) {
                synchronized (slotFlags) {
                    if (slotFlags[i] == 1) {
                        continue;
                    } else {
                        slotFlags[i] = 1;
                    }
                }
                VoiceFrame frame = new VoiceFrame(i);
                frame.frameLength = 160;
                return frame;
            }
        }
        // When all 1024 rows are busy, the frame gets a private 160-short array, which release
        // leaves alone.
        VoiceFrame frame = new VoiceFrame(-1);
        frame.frameLength = 160;
        frame.fallbackFrame = new short[160];
        return frame;
    }

    public static class VoiceFrame {
        public int head;
        private int frameLength;
        private String userId;
        private int frequency;
        private int channel;
        private short[] fallbackFrame;
        private volatile int slot;

        public short[] getFrame() {
            // Double-checked lazy creation; frameTable is volatile so other threads see the fully
            // built table.
            if (frameTable == null){
                synchronized (slotFlags) {
                    if (frameTable == null) {
                        frameTable = new short[FRAME_COUNT][160];
                    }
                }
            }
            if (slot >= 0 && slot < FRAME_COUNT) {
                return frameTable[slot];
            } else {
                return fallbackFrame;
            }
        }

        private VoiceFrame(int id) {
            slot = id;
        }

        /**
         * The row is shared storage, so callers must finish with getFrame() before release,
         * because the next getOne can hand the same row out. Setting slot to -1 makes a second
         * release harmless.
         */
        public void release() {
            if (slot >= 0) {
                synchronized (slotFlags) {
                    slotFlags[slot] = 0;
                    slot = -1;
                }
            }
        }

        public int getChannel() {
            // Any value other than 2, including 0, is reported as mono.
            return channel == 2 ? 2 : 1;
        }

        public int getFlag() {
            return 0;
        }

        public int getFrameLength() {
            return frameLength;
        }

        public int getFrequency() {
            return frequency;
        }

        public String getUserId() {
            return userId;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
