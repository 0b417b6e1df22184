/*
 * Stand-in for the card reader plugged into the microphone jack, a device this machine lacks. It
 * registers with Java Sound a mixer whose capture line plays, at real-time pace, a short quiet
 * lead-in, then one swipe of the track 2 data named by the system property "cardreader.track",
 * then quiet until it is closed. With no track set it stays quiet, as a reader with no card does.
 */
package stubs.cardreader;

import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

public class CardReaderMixerProvider extends MixerProvider {

    static final Mixer.Info INFO = new Mixer.Info("Card reader", "stand-in", "Card reader on the microphone jack", "1.0") {
    };

    @Override
    public Mixer.Info[] getMixerInfo() {
        return new Mixer.Info[] { INFO };
    }

    @Override
    public Mixer getMixer(Mixer.Info info) {
        if (info != null && info != INFO)
            throw new IllegalArgumentException("Not this provider's mixer: " + info);
        return new CardReaderMixer();
    }
}
