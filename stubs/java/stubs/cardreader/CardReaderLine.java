/*
 * Part of the card reader stand-in: the capture line. It delivers its audio no faster than real
 * time, and read returns at once with nothing once the line is stopped or closed.
 */
package stubs.cardreader;

import java.util.Random;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.Control;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.TargetDataLine;

public class CardReaderLine implements TargetDataLine {

    private static final int LEAD_IN = 44100 * 2 * 6 / 10;   // 0.6 s of quiet, in bytes
    private final Line.Info info;
    private final Random noise = new Random(7);
    private byte[] swipe = new byte[0];
    private volatile boolean open, running;
    private long position, startedAt;

    CardReaderLine(Line.Info info) {
        this.info = info;
    }

    /**
     * The buffer size is ignored here, and getBufferSize always gives 88200, whereas a Java Sound
     * line may open with the size asked for.
     */
    public void open(AudioFormat format, int bufferSize) throws LineUnavailableException {
        open(format);
    }

    public void open(AudioFormat format) throws LineUnavailableException {
        if (!format.matches(CardReaderMixer.FORMAT))
            throw new IllegalArgumentException("Only " + CardReaderMixer.FORMAT + " is served");
        open();
    }

    /**
     * Calling open again reloads the track and restarts at the beginning. A Java Sound line that
     * is already open ignores a second open.
     */
    public void open() {
        String track = System.getProperty("cardreader.track", "");
        swipe = track.equals("") ? new byte[0] : SwipeSignal.audio(track);
        position = 0;
        open = true;
    }

    public void close() {
        open = false;
        running = false;
    }

    public void start() {
        running = true;
        startedAt = System.nanoTime() - position * 1000000000L / 88200;
    }

    public void stop() {
        running = false;
    }

    public int read(byte[] b, int off, int len) {
        len -= len % 2;
        for (int done = 0; done < len; done += 2) {
            if (!open || !running)
                return done;
            long due = startedAt + (position + 2) * 1000000000L / 88200;
            long wait = due - System.nanoTime();
            if (wait > 1000000) {
                try {
                    Thread.sleep(wait / 1000000);
                } catch (InterruptedException e) {
                    return done;
                }
            }
            int value = noise.nextInt(81) - 40;
            long inSwipe = position - LEAD_IN;
            if (inSwipe >= 0 && inSwipe + 1 < swipe.length)
                value += (short) ((swipe[(int) inSwipe + 1] << 8) | (swipe[(int) inSwipe] & 0xFF));
            value = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value));
            b[off + done] = (byte) value;
            b[off + done + 1] = (byte) (value >> 8);
            position += 2;
        }
        return len;
    }

    public void drain() {
    }

    public void flush() {
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isActive() {
        return running;
    }

    public AudioFormat getFormat() {
        return CardReaderMixer.FORMAT;
    }

    public int getBufferSize() {
        return 88200;
    }

    public int available() {
        return running ? (int) Math.min(getBufferSize(), Math.max(0, (System.nanoTime() - startedAt) * 88200 / 1000000000L - position)) : 0;
    }

    public int getFramePosition() {
        return (int) (position / 2);
    }

    public long getLongFramePosition() {
        return position / 2;
    }

    public long getMicrosecondPosition() {
        return position / 2 * 1000000 / 44100;
    }

    public float getLevel() {
        return -1;
    }

    public Line.Info getLineInfo() {
        return info;
    }

    public boolean isOpen() {
        return open;
    }

    public Control[] getControls() {
        return new Control[0];
    }

    public boolean isControlSupported(Control.Type control) {
        return false;
    }

    public Control getControl(Control.Type control) {
        throw new IllegalArgumentException("No controls");
    }

    /**
     * Listeners are dropped, so no OPEN, START, STOP or CLOSE events are sent, unlike a Java Sound
     * line.
     */
    public void addLineListener(LineListener listener) {
    }

    public void removeLineListener(LineListener listener) {
    }
}
