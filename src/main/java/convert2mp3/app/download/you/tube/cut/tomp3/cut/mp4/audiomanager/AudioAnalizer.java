package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiomanager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Locale;

/**
 * Reads the frames of an mp3 (MPEG Layer III frames) or wav (PCM, frames of WAV_FRAME_SAMPLES
 * samples) file and writes a range of them as a new file of the same type.
 */
public class AudioAnalizer {

    public interface ProgressListener {
        /**
         * fraction of the file read so far; returning false stops the reading.
         */
        boolean reportProgress(double fraction);
    }

    static final int WAV_FRAME_SAMPLES = 1024;
    private static final int[] MPEG1_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
    private static final int[] MPEG2_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0};
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000, 0};

    private final File file;
    private final boolean wav;
    private int sampleRate;
    private int samplesPerFrame;
    private int numFrames;
    private long numSamples;
    // mp3: file offset and size of each audio frame, and the first frame's header
    private int[] offsets = new int[1024];
    private int[] sizes = new int[1024];
    private byte[] firstHeader;
    // wav: the fmt chunk as read, where the samples start and the size of one sample of all channels
    private byte[] fmtChunk;
    private long dataOffset;
    private int blockAlign;

    private AudioAnalizer(File file, boolean wav) {
        this.file = file;
        this.wav = wav;
    }

    /**
     * null when the name does not end in .mp3 or .wav; an IOException when the file holds no such
     * audio. A listener that stops the reading leaves the frames read so far.
     */
    public static AudioAnalizer create(String path, ProgressListener listener) throws IOException {
        File file = new File(path);
        String name = file.getName().toLowerCase(Locale.US);
        if (!name.endsWith(".mp3") && !name.endsWith(".wav")) {
            return null;
        }
        AudioAnalizer analizer = new AudioAnalizer(file, name.endsWith(".wav"));
        RandomAccessFile in = new RandomAccessFile(file, "r");
        try {
            if (analizer.wav) {
                analizer.readWav(in, listener);
            } else {
                analizer.readMp3(in, listener);
            }
        } finally {
            in.close();
        }
        return analizer;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int getDurationMs() {
        return (int) (numSamples * 1000 / sampleRate);
    }

    /**
     * The frame nearest to that time, within 0..getNumFrames().
     */
    public int secondsToFrames(double seconds) {
        int frame = (int) Math.round(seconds * sampleRate / samplesPerFrame);
        return Math.max(0, Math.min(numFrames, frame));
    }

    /**
     * Length of the Layer III frame whose header starts h, or 0 when h starts no such frame.
     */
    static int frameLength(byte[] h) {
        int version = (h[1] >> 3) & 3;
        int bitrateIndex = (h[2] >> 4) & 15;
        if ((h[0] & 0xFF) != 0xFF || (h[1] & 0xE0) != 0xE0 || version == 1 || ((h[1] >> 1) & 3) != 1
                || bitrateIndex == 0 || bitrateIndex == 15 || sampleRate(h) == 0) {
            return 0;
        }
        int bitrate = (version == 3 ? MPEG1_KBPS : MPEG2_KBPS)[bitrateIndex] * 1000;
        return (version == 3 ? 144 : 72) * bitrate / sampleRate(h) + ((h[2] >> 1) & 1);
    }

    /**
     * MPEG-1 rates, halved for MPEG-2 and quartered for MPEG-2.5.
     */
    private static int sampleRate(byte[] h) {
        int version = (h[1] >> 3) & 3;
        return SAMPLE_RATES[(h[2] >> 2) & 3] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
    }

    /**
     * Offset of the side information's end, where a Xing or Info tag starts.
     */
    private static int tagOffset(byte[] h) {
        boolean mono = ((h[3] >> 6) & 3) == 3;
        int sideInfo = ((h[1] >> 3) & 3) == 3 ? (mono ? 17 : 32) : (mono ? 9 : 17);
        return 4 + ((h[1] & 1) == 0 ? 2 : 0) + sideInfo;
    }

    private void readMp3(RandomAccessFile in, ProgressListener listener) throws IOException {
        long length = in.length();
        byte[] h = new byte[10];
        long pos = 0;
        if (length >= 10) {
            in.readFully(h);
            if (h[0] == 'I' && h[1] == 'D' && h[2] == '3') {
                pos = 10 + ((h[6] & 0x7F) << 21 | (h[7] & 0x7F) << 14 | (h[8] & 0x7F) << 7 | (h[9] & 0x7F))
                        + ((h[5] & 0x10) != 0 ? 10 : 0);
            }
        }
        // after junk, a header counts only when another header or the file's end follows its frame
        boolean synced = false;
        byte[] next = new byte[4];
        while (pos + 4 <= length) {
            in.seek(pos);
            in.readFully(h, 0, 4);
            int size = frameLength(h);
            boolean valid = size > 0 && pos + size <= length && (sampleRate == 0 || sampleRate(h) == sampleRate);
            if (valid && !synced && pos + size + 4 <= length) {
                in.seek(pos + size);
                in.readFully(next);
                valid = frameLength(next) > 0;
            }
            synced = valid;
            if (!valid) {
                pos++;
                continue;
            }
            if (firstHeader == null && isTagFrame(in, pos, h, size)) {
                pos += size;
                continue;
            }
            if (firstHeader == null) {
                firstHeader = Arrays.copyOf(h, 4);
                sampleRate = sampleRate(h);
                samplesPerFrame = ((h[1] >> 3) & 3) == 3 ? 1152 : 576;
            }
            if (numFrames == offsets.length) {
                offsets = Arrays.copyOf(offsets, numFrames * 2);
                sizes = Arrays.copyOf(sizes, numFrames * 2);
            }
            offsets[numFrames] = (int) pos;
            sizes[numFrames++] = size;
            pos += size;
            if (numFrames % 256 == 0 && !listener.reportProgress((double) pos / length)) {
                break;
            }
        }
        if (numFrames == 0) {
            throw new IOException("No MP3 frames in " + file);
        }
        numSamples = (long) numFrames * samplesPerFrame;
        listener.reportProgress(1.0);
    }

    /**
     * Whether the frame holds a Xing, Info or VBRI tag (counts of the file it was written for) in
     * place of audio.
     */
    private static boolean isTagFrame(RandomAccessFile in, long pos, byte[] h, int size) throws IOException {
        byte[] frame = new byte[size];
        in.seek(pos);
        in.readFully(frame);
        String tag = tagOffset(h) + 4 <= size ? new String(frame, tagOffset(h), 4, "US-ASCII") : "";
        return tag.equals("Xing") || tag.equals("Info") || size >= 40 && new String(frame, 36, 4, "US-ASCII").equals("VBRI");
    }

    private void readWav(RandomAccessFile in, ProgressListener listener) throws IOException {
        byte[] h = new byte[12];
        in.readFully(h);
        if (!new String(h, 0, 4, "US-ASCII").equals("RIFF") || !new String(h, 8, 4, "US-ASCII").equals("WAVE")) {
            throw new IOException("Not a RIFF WAVE file: " + file);
        }
        long length = in.length();
        long pos = 12;
        long dataSize = 0;
        while (pos + 8 <= length && dataOffset == 0) {
            in.seek(pos);
            in.readFully(h, 0, 8);
            long size = ByteBuffer.wrap(h, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xFFFFFFFFL;
            String id = new String(h, 0, 4, "US-ASCII");
            if (id.equals("fmt ") && size >= 16 && size < 256) {
                fmtChunk = new byte[(int) size];
                in.readFully(fmtChunk);
            } else if (id.equals("data")) {
                dataOffset = pos + 8;
                dataSize = Math.min(size, length - dataOffset);
            }
            pos += 8 + size + (size & 1);
        }
        if (fmtChunk == null || dataOffset == 0) {
            throw new IOException("No format or data chunk in " + file);
        }
        ByteBuffer fmt = ByteBuffer.wrap(fmtChunk).order(ByteOrder.LITTLE_ENDIAN);
        int format = fmt.getShort(0) & 0xFFFF;
        sampleRate = fmt.getInt(4);
        blockAlign = fmt.getShort(12) & 0xFFFF;
        // integer PCM, float PCM or the extensible form of either
        if (format != 1 && format != 3 && format != 0xFFFE || blockAlign == 0 || sampleRate <= 0) {
            throw new IOException("Not PCM audio: " + file);
        }
        numSamples = dataSize / blockAlign;
        samplesPerFrame = WAV_FRAME_SAMPLES;
        numFrames = (int) ((numSamples + WAV_FRAME_SAMPLES - 1) / WAV_FRAME_SAMPLES);
        listener.reportProgress(1.0);
    }

    /**
     * Writes frames startFrame .. startFrame + numFrames - 1 (cut at the last frame) to out; a
     * failed write leaves no file.
     */
    public void writeFile(File out, int startFrame, int numFrames) throws IOException {
        int count = Math.min(numFrames, this.numFrames - startFrame);
        if (startFrame < 0 || count <= 0) {
            throw new IOException("No frames from " + startFrame + " of " + this.numFrames);
        }
        RandomAccessFile in = new RandomAccessFile(file, "r");
        OutputStream os = new BufferedOutputStream(new FileOutputStream(out));
        boolean written = false;
        try {
            if (wav) {
                writeWav(in, os, startFrame, count);
            } else {
                writeMp3(in, os, startFrame, count);
            }
            written = true;
        } finally {
            in.close();
            os.close();
            if (!written) {
                out.delete();
            }
        }
    }

    /**
     * A Xing frame with the new frame and byte counts comes first, so players read the right
     * duration of VBR files too.
     */
    private void writeMp3(RandomAccessFile in, OutputStream os, int start, int count) throws IOException {
        long bytes = 0;
        for (int i = start; i < start + count; i++) {
            bytes += sizes[i];
        }
        byte[] h = Arrays.copyOf(firstHeader, 4);
        h[1] |= 1;
        h[2] &= ~2;
        while (frameLength(h) < tagOffset(h) + 16) {
            h[2] += 16;
        }
        ByteBuffer tag = ByteBuffer.allocate(frameLength(h));
        tag.put(h).position(tagOffset(h));
        tag.put("Xing".getBytes("US-ASCII")).putInt(3).putInt(count).putInt((int) (bytes + tag.capacity()));
        os.write(tag.array());
        byte[] buffer = new byte[2048];
        for (int i = start; i < start + count; i++) {
            in.seek(offsets[i]);
            in.readFully(buffer, 0, sizes[i]);
            os.write(buffer, 0, sizes[i]);
        }
    }

    private void writeWav(RandomAccessFile in, OutputStream os, int start, int count) throws IOException {
        long first = (long) start * WAV_FRAME_SAMPLES;
        long bytes = (Math.min(first + (long) count * WAV_FRAME_SAMPLES, numSamples) - first) * blockAlign;
        int fmtSize = fmtChunk.length + (fmtChunk.length & 1);
        ByteBuffer header = ByteBuffer.allocate(20 + fmtSize + 8).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes("US-ASCII")).putInt((int) (4 + 8 + fmtSize + 8 + bytes + (bytes & 1)));
        header.put("WAVEfmt ".getBytes("US-ASCII")).putInt(fmtChunk.length).put(fmtChunk).position(20 + fmtSize);
        header.put("data".getBytes("US-ASCII")).putInt((int) bytes);
        os.write(header.array());
        in.seek(dataOffset + first * blockAlign);
        byte[] buffer = new byte[65536];
        for (long left = bytes; left > 0; ) {
            int n = (int) Math.min(buffer.length, left);
            in.readFully(buffer, 0, n);
            os.write(buffer, 0, n);
            left -= n;
        }
        if ((bytes & 1) != 0) {
            os.write(0);
        }
    }
}
