// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), not served by any registry.
// Runs the audio part of a command in Java: reads a 16-bit PCM WAV input and writes a 16-bit PCM WAV output,
// applying -ac (channel count, by averaging or copying channels) and -ar (sample rate, by linear interpolation),
// and -ss / -t (start and length in seconds, cutting the samples between them). Paths may be quoted.
// -y, -vn and -acodec pcm_s16le are accepted; any other input format or option fails with return code 1.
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
                case "-acodec":
                    if (!"pcm_s16le".equals(args[++i])) {
                        throw new IOException("unsupported codec " + args[i]);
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
        wav.write(new File(output));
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
    }
}
