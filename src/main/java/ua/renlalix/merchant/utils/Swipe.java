package ua.renlalix.merchant.utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.sound.sampled.AudioInputStream;

/**
 * Decodes the audio of one card swipe (16-bit signed little-endian mono) into track 2 text. The
 * head gives a pulse at each flux reversal; the spacing of the pulses carries F2F (Aiken biphase)
 * bits, which hold 5-bit ISO 7811 characters: 4 data bits LSB first and an odd parity bit.
 */
public class Swipe {

    private static final String START = "11010";   // ';'
    private AudioInputStream ais;
    private String decoded = "";

    public Swipe(AudioInputStream ais) {
        this.ais = ais;
    }

    /**
     * The track as read, e.g. ";4149439012345678=2612101?", or "" when nothing decoded.
     */
    public String getDecodedString() {
        return decoded;
    }

    /**
     * Tries the bits as read, then reversed, for a swipe in the other direction.
     */
    public void decodeSwipe() {
        decoded = "";
        try {
            byte[] data = ais.readAllBytes();
            short[] samples = new short[data.length / 2];
            for (int i = 0; i < samples.length; i++)
                samples[i] = (short) ((data[2 * i + 1] << 8) | (data[2 * i] & 0xFF));
            List<Character> bits = toBits(reversalGaps(samples));
            decoded = toTrack(bits);
            if (decoded.equals("")) {
                Collections.reverse(bits);
                decoded = toTrack(bits);
            }
        } catch (IOException e) {
            LogWriter.write("Error: Can't Read Swipe Audio: " + e.getMessage(), 3);
        }
        LogWriter.write("Info: Decoded " + decoded.length() + " Track Characters");
    }

    /**
     * Distances in samples between successive pulses. A pulse is the loudest sample of a run that
     * passes a third of the loudest level with one sign; runs of the same sign merge.
     */
    private static List<Integer> reversalGaps(short[] s) {
        int max = 1;
        for (short v : s)
            max = Math.max(max, Math.abs(v));
        int threshold = max / 3;
        List<Integer> peaks = new ArrayList<Integer>();
        int sign = 0, peak = -1;
        for (int i = 0; i < s.length; i++) {
            if (Math.abs(s[i]) < threshold)
                continue;
            int sg = s[i] > 0 ? 1 : -1;
            if (sg != sign) {
                if (peak >= 0)
                    peaks.add(peak);
                sign = sg;
                peak = i;
            } else if (Math.abs(s[i]) > Math.abs(s[peak])) {
                peak = i;
            }
        }
        if (peak >= 0)
            peaks.add(peak);
        List<Integer> gaps = new ArrayList<Integer>();
        for (int i = 1; i < peaks.size(); i++)
            gaps.add(peaks.get(i) - peaks.get(i - 1));
        return gaps;
    }

    /**
     * A gap near the bit period is a 0; two gaps near half of it are a 1. The period follows the
     * swipe speed, starting from the leading clock zeros.
     */
    private static List<Character> toBits(List<Integer> gaps) {
        List<Character> bits = new ArrayList<Character>();
        if (gaps.size() < 8)
            return bits;
        double period = 0;
        for (int i = 2; i < 6; i++)
            period += gaps.get(i) / 4.0;
        for (int i = 0; i < gaps.size(); i++) {
            int gap = gaps.get(i);
            if (gap > period * 0.75) {
                bits.add('0');
                period = period * 0.6 + gap * 0.4;
            } else if (i + 1 < gaps.size()) {
                bits.add('1');
                period = period * 0.6 + (gap + gaps.get(++i)) * 0.4;
            }
        }
        return bits;
    }

    /**
     * Reads characters from the start sentinel to the end sentinel and checks each parity and the
     * LRC after them; any error gives "".
     */
    private static String toTrack(List<Character> bitList) {
        StringBuilder bits = new StringBuilder();
        for (char b : bitList)
            bits.append(b);
        int pos = bits.indexOf(START);
        if (pos < 0)
            return "";
        StringBuilder track = new StringBuilder();
        int lrc = 0;
        for (; pos + 5 <= bits.length(); pos += 5) {
            int value = 0, ones = 0;
            for (int j = 0; j < 5; j++) {
                if (bits.charAt(pos + j) == '1') {
                    ones++;
                    if (j < 4)
                        value |= 1 << j;
                }
            }
            if (ones % 2 == 0)
                return "";
            lrc ^= value;
            track.append((char) ('0' + value));
            if (value == 0x0F) {
                // the LRC character that follows makes the xor of all characters zero
                if (pos + 10 > bits.length())
                    return "";
                int check = 0;
                for (int j = 0; j < 4; j++)
                    if (bits.charAt(pos + 5 + j) == '1')
                        check |= 1 << j;
                return check == lrc ? track.toString() : "";
            }
        }
        return "";
    }
}
