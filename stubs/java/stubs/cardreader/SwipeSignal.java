/*
 * Part of the card reader stand-in (the reader is a device this machine lacks): the audio that a
 * reader's head gives for one swipe of a track 2 card.
 */
package stubs.cardreader;

import java.util.ArrayList;
import java.util.List;

public class SwipeSignal {

    /**
     * 16-bit signed little-endian mono samples at 44.1 kHz: clock zeros, the characters of the
     * track with odd parity, the LRC and clock zeros again, as F2F flux reversals. The bit cell
     * widens from 55 to 65 samples over the swipe, as a hand slows down.
     */
    public static byte[] audio(String track) {
        List<Integer> bits = new ArrayList<Integer>();
        for (int i = 0; i < 15; i++)
            bits.add(0);
        int lrc = 0;
        for (char c : track.toCharArray()) {
            lrc ^= c - '0';
            addCharacter(bits, c - '0');
        }
        addCharacter(bits, lrc);
        for (int i = 0; i < 15; i++)
            bits.add(0);

        // times of the flux reversals, in samples
        List<Double> reversals = new ArrayList<Double>();
        double t = 40, cell;
        for (int i = 0; i < bits.size(); i++) {
            cell = 55 + 10.0 * i / bits.size();
            reversals.add(t);
            if (bits.get(i) == 1)
                reversals.add(t + cell / 2);
            t += cell;
        }
        reversals.add(t);

        short[] samples = new short[(int) t + 40];
        double polarity = 1;
        for (double at : reversals) {
            for (int i = Math.max(0, (int) at - 20); i < Math.min(samples.length, (int) at + 20); i++)
                samples[i] += (short) (polarity * 9000 * Math.exp(-(i - at) * (i - at) / 50.0));
            polarity = -polarity;
        }
        byte[] data = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            data[2 * i] = (byte) samples[i];
            data[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        return data;
    }

    /**
     * Four data bits, least significant first, then the bit that makes the count of ones odd.
     */
    private static void addCharacter(List<Integer> bits, int value) {
        int ones = 0;
        for (int j = 0; j < 4; j++) {
            int bit = (value >> j) & 1;
            ones += bit;
            bits.add(bit);
        }
        bits.add(ones % 2 == 0 ? 1 : 0);
    }
}
