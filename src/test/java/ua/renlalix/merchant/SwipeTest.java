/*
 * Turns a track 2 string into reader audio with SwipeSignal.audio and decodes it again with Swipe.
 * It checks three cases: a forward swipe, the same samples played in reverse order, and seeded
 * random bytes that must decode to an empty string. All the audio is read as 16-bit signed
 * little-endian mono PCM at 44.1 kHz.
 */
package ua.renlalix.merchant;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.Random;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;

import org.junit.jupiter.api.Test;

import stubs.cardreader.SwipeSignal;
import ua.renlalix.merchant.utils.Swipe;

/**
 * Track 2 decoding of a reader's audio, in both swipe directions, and of a burst with no card.
 */
public class SwipeTest {

    private static final String TRACK = ";4149439012345678=2612101?";

    @Test
    public void decodesAForwardSwipe() {
        assertEquals(TRACK, decode(SwipeSignal.audio(TRACK)));
    }

    @Test
    public void decodesASwipeTheOtherWay() {
        byte[] audio = SwipeSignal.audio(TRACK);
        byte[] reversed = new byte[audio.length];
        // Reverses the order of the samples but keeps the low and high byte of each in place: with
        // 6 bytes, bytes 0 and 1 move to 4 and 5.
        for (int i = 0; i < audio.length; i += 2) {
            reversed[audio.length - 2 - i] = audio[i];
            reversed[audio.length - 1 - i] = audio[i + 1];
        }
        assertEquals(TRACK, decode(reversed));
    }

    @Test
    public void aBurstWithNoTrackGivesNothing() {
        byte[] noise = new byte[20000];
        // The fixed seed makes the noise, 10000 samples, the same on every run.
        new Random(3).nextBytes(noise);
        assertEquals("", decode(noise));
    }

    private static String decode(byte[] audio) {
        // 16-bit mono gives 2-byte frames; false means little-endian, the byte order SwipeSignal
        // writes and the reversal above keeps.
        AudioFormat format = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, 44100, 16, 1, 2, 44100, false);
        // The stream length is in frames, so it is half the byte count.
        Swipe swipe = new Swipe(new AudioInputStream(new ByteArrayInputStream(audio), format, audio.length / 2));
        swipe.decodeSwipe();
        return swipe.getDecodedString();
    }
}
