// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), not served by any registry.
// Runs the audio part of a command in Java: reads a 16-bit PCM WAV input and writes a 16-bit PCM WAV output,
// applying -ac (channel count, by averaging or copying channels) and -ar (sample rate, by linear interpolation),
// and -ss / -t (start and length in seconds, cutting the samples between them). Paths may be quoted.
// -c:a / -acodec adpcm_ima_wav with -block_size writes an IMA ADPCM WAV instead (format 0x11, 4 bits a sample,
// blocks of that many bytes, each opening with its channels' first sample and step index, the last one padded
// with silence; a fact chunk holds the sample count). -filter_complex compand,showwavespic=s=WxH:colors=0xRRGGBB
// with -frames:v 1 writes a PNG of W by H instead: each pixel column spans the lowest to the highest sample of its
// stretch of the clip, scaled to the clip's peak (the loudness evened out), in that colour on transparent.
// -y, -vn and -acodec pcm_s16le are accepted; any other input format, codec, filter or option fails with return code 1.
package com.arthenica.ffmpegkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FFmpegKit {

    /**
     * Runs the command on a new thread and hands the finished session to the callback there.
     */
    public static void executeAsync(String command, ExecuteCallback callback) {
        new Thread(() -> {
            Session session = execute(command);
            if (callback != null) {
                callback.apply(session);
            }
        }, "ffmpegkit").start();
    }

    public static Session execute(String command) {
        try {
            java.util.List<String> args = new java.util.ArrayList<>();
            java.util.regex.Matcher part = java.util.regex.Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(command);
            while (part.find()) {
                args.add(part.group(1) != null ? part.group(1) : part.group(2));
            }
            run(args.toArray(new String[0]));
            return new Session(command, new ReturnCode(ReturnCode.SUCCESS), "");
        } catch (Exception e) {
            return new Session(command, new ReturnCode(1), String.valueOf(e.getMessage()));
        }
    }

    private static void run(String[] args) throws IOException {
        String input = null;
        String output = null;
        int channels = -1;
        int rate = -1;
        double start = 0;
        double length = -1;
        String codec = "pcm_s16le";
        int blockSize = 1024;
        String filter = null;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "-ss":
                    start = Double.parseDouble(args[++i]);
                    break;
                case "-t":
                    length = Double.parseDouble(args[++i]);
                    break;
                case "-y":
                case "-vn":
                    break;
                case "-i":
                    input = args[++i];
                    break;
                case "-ac":
                    channels = Integer.parseInt(args[++i]);
                    break;
                case "-ar":
                    rate = Integer.parseInt(args[++i]);
                    break;
                case "-c:a":
                case "-acodec":
                    codec = args[++i];
                    if (!"pcm_s16le".equals(codec) && !"adpcm_ima_wav".equals(codec)) {
                        throw new IOException("unsupported codec " + codec);
                    }
                    break;
                case "-block_size":
                    blockSize = Integer.parseInt(args[++i]);
                    break;
                case "-filter_complex":
                    filter = args[++i];
                    break;
                case "-frames:v":
                    if (!"1".equals(args[++i])) {
                        throw new IOException("unsupported frame count " + args[i]);
                    }
                    break;
                default:
                    if (args[i].startsWith("-") || output != null) {
                        throw new IOException("unsupported option " + args[i]);
                    }
                    output = args[i];
            }
        }
        if (input == null || output == null) {
            throw new IOException("input and output are required");
        }
        Wav wav = Wav.read(new File(input));
        if (start > 0 || length >= 0) {
            wav = wav.cut(start, length);
        }
        if (channels > 0) {
            wav = wav.withChannels(channels);
        }
        if (rate > 0) {
            wav = wav.withRate(rate);
        }
        if (filter != null) {
            wav.writeWaveform(filter, new File(output));
        } else if ("adpcm_ima_wav".equals(codec)) {
            wav.writeImaAdpcm(blockSize, new File(output));
        } else {
            wav.write(new File(output));
        }
    }

    private static final class Wav {
        final int rate;
        final int channels;
        final short[] samples;

        Wav(int rate, int channels, short[] samples) {
            this.rate = rate;
            this.channels = channels;
            this.samples = samples;
        }

        static Wav read(File file) throws IOException {
            byte[] bytes;
            try (InputStream in = new FileInputStream(file)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                bytes = out.toByteArray();
            }
            ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            if (bytes.length < 12 || !new String(bytes, 0, 4, "US-ASCII").equals("RIFF")
                    || !new String(bytes, 8, 4, "US-ASCII").equals("WAVE")) {
                throw new IOException("not a wav file: " + file);
            }
            buffer.position(12);
            int rate = 0;
            int channels = 0;
            int bits = 0;
            while (buffer.remaining() >= 8) {
                String id = new String(bytes, buffer.position(), 4, "US-ASCII");
                buffer.position(buffer.position() + 4);
                int size = buffer.getInt();
                int start = buffer.position();
                if (id.equals("fmt ")) {
                    if (buffer.getShort() != 1) {
                        throw new IOException("not pcm");
                    }
                    channels = buffer.getShort();
                    rate = buffer.getInt();
                    buffer.position(start + 14);
                    bits = buffer.getShort();
                } else if (id.equals("data")) {
                    if (bits != 16 || channels <= 0) {
                        throw new IOException("not 16-bit pcm");
                    }
                    short[] samples = new short[Math.min(size, buffer.remaining()) / 2 / channels * channels];
                    buffer.asShortBuffer().get(samples);
                    return new Wav(rate, channels, samples);
                }
                buffer.position(Math.min(buffer.limit(), start + size + (size & 1)));
            }
            throw new IOException("no data chunk");
        }

        Wav cut(double start, double length) {
            int frames = samples.length / channels;
            int from = (int) Math.min(frames, Math.round(start * rate));
            int to = length < 0 ? frames : (int) Math.min(frames, from + Math.round(length * rate));
            return new Wav(rate, channels, java.util.Arrays.copyOfRange(samples, from * channels, to * channels));
        }

        Wav withChannels(int target) {
            int frames = samples.length / channels;
            short[] out = new short[frames * target];
            for (int f = 0; f < frames; f++) {
                int sum = 0;
                for (int c = 0; c < channels; c++) {
                    sum += samples[f * channels + c];
                }
                for (int c = 0; c < target; c++) {
                    out[f * target + c] = target == 1 || channels == 1
                            ? (short) (sum / channels) : samples[f * channels + Math.min(c, channels - 1)];
                }
            }
            return new Wav(rate, target, out);
        }

        Wav withRate(int target) {
            int frames = samples.length / channels;
            int outFrames = (int) ((long) frames * target / rate);
            short[] out = new short[outFrames * channels];
            for (int f = 0; f < outFrames; f++) {
                double pos = (double) f * rate / target;
                int i = (int) pos;
                double frac = pos - i;
                for (int c = 0; c < channels; c++) {
                    int a = samples[Math.min(i, frames - 1) * channels + c];
                    int b = samples[Math.min(i + 1, frames - 1) * channels + c];
                    out[f * channels + c] = (short) Math.round(a + (b - a) * frac);
                }
            }
            return new Wav(target, channels, out);
        }

        void write(File file) throws IOException {
            int dataSize = samples.length * 2;
            ByteBuffer buffer = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
            buffer.put("RIFF".getBytes("US-ASCII")).putInt(36 + dataSize).put("WAVE".getBytes("US-ASCII"));
            buffer.put("fmt ".getBytes("US-ASCII")).putInt(16).putShort((short) 1).putShort((short) channels)
                    .putInt(rate).putInt(rate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
            buffer.put("data".getBytes("US-ASCII")).putInt(dataSize);
            for (short s : samples) {
                buffer.putShort(s);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(buffer.array());
            }
        }

        private static final int[] IMA_INDEX = {-1, -1, -1, -1, 2, 4, 6, 8};
        private static final int[] IMA_STEP = {7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28, 31, 34, 37, 41,
                45, 50, 55, 60, 66, 73, 80, 88, 97, 107, 118, 130, 143, 157, 173, 190, 209, 230, 253, 279, 307, 337, 371,
                408, 449, 494, 544, 598, 658, 724, 796, 876, 963, 1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066, 2272,
                2499, 2749, 3024, 3327, 3660, 4026, 4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487,
                12635, 13899, 15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794, 32767};

        /**
         * IMA ADPCM in blocks of blockSize bytes: per channel a header (first sample, step index, 0), then groups of
         * four bytes a channel, eight samples each, the low nibble first.
         */
        void writeImaAdpcm(int blockSize, File file) throws IOException {
            int frames = samples.length / channels;
            int perBlock = (blockSize - 4 * channels) * 2 / channels + 1;
            int blocks = (frames + perBlock - 1) / perBlock;
            ByteBuffer buffer = ByteBuffer.allocate(60 + blocks * blockSize).order(ByteOrder.LITTLE_ENDIAN);
            buffer.put("RIFF".getBytes("US-ASCII")).putInt(52 + blocks * blockSize).put("WAVE".getBytes("US-ASCII"));
            buffer.put("fmt ".getBytes("US-ASCII")).putInt(20).putShort((short) 0x11).putShort((short) channels)
                    .putInt(rate).putInt((int) ((long) rate * blockSize / perBlock)).putShort((short) blockSize)
                    .putShort((short) 4).putShort((short) 2).putShort((short) perBlock);
            buffer.put("fact".getBytes("US-ASCII")).putInt(4).putInt(frames);
            buffer.put("data".getBytes("US-ASCII")).putInt(blocks * blockSize);
            int[] predictor = new int[channels];
            int[] index = new int[channels];
            for (int block = 0; block < blocks; block++) {
                int first = block * perBlock;
                for (int c = 0; c < channels; c++) {
                    predictor[c] = sample(first, c);
                    buffer.putShort((short) predictor[c]).put((byte) index[c]).put((byte) 0);
                }
                for (int group = 0; group < (perBlock - 1) / 8; group++) {
                    for (int c = 0; c < channels; c++) {
                        for (int pair = 0; pair < 4; pair++) {
                            int frame = first + 1 + group * 8 + pair * 2;
                            int low = imaNibble(sample(frame, c), predictor, index, c);
                            int high = imaNibble(sample(frame + 1, c), predictor, index, c);
                            buffer.put((byte) (low | high << 4));
                        }
                    }
                }
            }
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(buffer.array());
            }
        }

        /** The frame's sample of that channel; past the end, silence */
        private int sample(int frame, int channel) {
            return frame * channels < samples.length ? samples[frame * channels + channel] : 0;
        }

        /** The 4-bit code nearest the sample from the channel's predictor, which moves to the decoded value */
        private static int imaNibble(int sample, int[] predictor, int[] index, int channel) {
            int step = IMA_STEP[index[channel]];
            int difference = sample - predictor[channel];
            int nibble = difference < 0 ? 8 : 0;
            difference = Math.abs(difference);
            int decoded = step >> 3;
            for (int bit = 4; bit > 0; bit >>= 1, step >>= 1) {
                if (difference >= step) {
                    nibble |= bit;
                    difference -= step;
                    decoded += step;
                }
            }
            predictor[channel] = Math.max(-32768, Math.min(32767, predictor[channel] + ((nibble & 8) != 0 ? -decoded : decoded)));
            index[channel] = Math.max(0, Math.min(88, index[channel] + IMA_INDEX[nibble & 7]));
            return nibble;
        }

        /**
         * The filters compand (by scaling to the peak) and showwavespic=s=WxH:colors=0xRRGGBB as a PNG: a column of
         * pixels from the lowest to the highest sample of each stretch, around the middle row.
         */
        void writeWaveform(String filter, File file) throws IOException {
            int width = 600;
            int height = 240;
            int color = 0xffff0000;
            for (String step : filter.split(",")) {
                String[] nameAndOptions = step.split("=", 2);
                if (nameAndOptions[0].equals("showwavespic") && nameAndOptions.length > 1) {
                    for (String option : nameAndOptions[1].split(":")) {
                        String[] pair = option.split("=", 2);
                        if (pair[0].equals("s")) {
                            width = Integer.parseInt(pair[1].split("x")[0]);
                            height = Integer.parseInt(pair[1].split("x")[1]);
                        } else if (pair[0].equals("colors")) {
                            color = 0xff000000 | Integer.parseInt(pair[1].substring(2, 8), 16);
                        } else {
                            throw new IOException("unsupported option " + option);
                        }
                    }
                } else if (!nameAndOptions[0].equals("compand") && !nameAndOptions[0].equals("showwavespic")) {
                    throw new IOException("unsupported filter " + step);
                }
            }
            int peak = 1;
            for (short s : samples) {
                peak = Math.max(peak, Math.abs(s));
            }
            int frames = samples.length / channels;
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height,
                    java.awt.image.BufferedImage.TYPE_INT_ARGB);
            for (int x = 0; x < width; x++) {
                int low = 0;
                int high = 0;
                for (int i = (int) ((long) x * frames / width) * channels; i < (long) (x + 1) * frames / width * channels; i++) {
                    low = Math.min(low, samples[i]);
                    high = Math.max(high, samples[i]);
                }
                int top = (int) Math.round((height - 1) / 2.0 * (1 - (double) high / peak));
                int bottom = (int) Math.round((height - 1) / 2.0 * (1 - (double) low / peak));
                for (int y = top; y <= bottom; y++) {
                    image.setRGB(x, y, color);
                }
            }
            if (!javax.imageio.ImageIO.write(image, "png", file)) {
                throw new IOException("no png writer");
            }
        }
    }
}
