package ua.renlalix.merchant.utils;

import java.io.ByteArrayInputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ExecutionException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.TargetDataLine;
import javax.swing.SwingWorker;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.panels.AutoPaymentPanel;

/**
 * Records microphone audio on a background thread and returns a Swipe once a loud burst ends;
 * done() then passes it to ARDecoder.
 */
public class AReader extends SwingWorker<Swipe,Swipe> {
    private String cardNum = "";
    private String expdYstr = "";
    private String expdMstr = "";
    private String track = "";
    private String decoded;
    private boolean err = false;
    // Read by the capture thread and set by stopRead on the event thread. Reading counts as
    // started from the moment the panel executes the worker, so a stop that comes first holds.
    private volatile boolean isWorked = true;
    private volatile boolean isInterrupted = false;

    private IPayApp act;
    private AutoPaymentPanel readPanel;

    private short zerolvl = 0;
    private short posthres;
    private short negthres;
    private short delta;
    private AudioFormat audiofmt;
    private TargetDataLine mic;
    private byte[] lastRead;
    private Swipe swipe = null;

    public AReader(IPayApp act, AutoPaymentPanel readPanel) {
        this.act = act;
        this.readPanel = readPanel;
    }

    /**
     * Thresholds sit at zero level plus or minus delta, using whatever delta is current; the sums
     * are cast to short, so they wrap if they leave -32768..32767.
     */
    public void setZeroLevel(short level) {
        zerolvl = level;
        posthres = (short)(delta + zerolvl);
        negthres = (short)(zerolvl - delta);
        LogWriter.write("Info: Setting Microphone Zero Level To: " + zerolvl + " Setting Thresholds To: " + posthres + " - " + negthres);
    }

    public short recalculateZeroLevel() {
        int retval = 0;

        // Averages 500 little-endian 16-bit samples from bytes 40..1039 of lastRead, so lastRead
        // must hold at least 1040 bytes.
        for (int i = 40; i < 1040; i += 2)
            retval += (short)(((short)lastRead[i + 1] << 8) + ((short)lastRead[i] & 0xFF));

        // Integer division truncates toward zero, e.g. a sum of -1499 gives -2.
        retval = (short)(retval / 500);

        LogWriter.write("Info: Recalculating Microphone Zero Level To: " + retval);
        return (short)retval;
    }

    public void setThresholds() {
        // Short.parseShort throws NumberFormatException if the stored delta is not a whole number
        // in short range.
        delta = Short.parseShort(SharedWork.getDelta(act));
        posthres = (short)(delta + zerolvl);
        negthres = (short)(zerolvl - delta);
        LogWriter.write("Info: Setting Thresholds To: " + posthres + " - " + negthres);
    }

    public boolean getIsWorked(){
        return isWorked;
    }
    
    /**
     * The capture loop checks isWorked once per 0.25 s chunk, so the 500 ms sleep covers about two
     * chunks before the caller goes on.
     */
    public void stopRead() {
        isWorked = false;
        isInterrupted = true;
        LogWriter.write("READ INTERRUPTED");
        try {
            Thread.sleep(500);
        }
        catch (InterruptedException e) {
            LogWriter.write(e.toString(), 3);
        }
    }

    /**
     * True when stopRead came before the worker ran, so doInBackground captures nothing.
     */
    protected boolean onPreExecute() {
        setThresholds();
        return isInterrupted;
    }

    @Override
    protected Swipe doInBackground() throws Exception {
        if (onPreExecute()) return null;

        // 44100 Hz, 16-bit signed mono, little-endian: 2 bytes per frame, 88200 bytes per second.
        audiofmt = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, 44100, 16, 1, 2, 44100, false);
        DataLine.Info info = new DataLine.Info(TargetDataLine.class, audiofmt);
        mic = null;
        // 22050 bytes is 11025 frames, a quarter second, which is what quartersecs counts.
        byte[] buf = new byte[22050];
        int read;

        try {
            mic = (TargetDataLine)AudioSystem.getLine(info);
            mic.open(audiofmt);
            mic.start();
        }
        catch (LineUnavailableException e) {
            LogWriter.write("Error: LineUnavailableException Caught When Trying To Access Microphone");
            isWorked = false;
            return null;
        }
        catch (IllegalArgumentException iae) {
            LogWriter.write("Error: IllegalArgumentException Caught When Trying To Initialize Microphone Input");
            isWorked = false;
            return null;
        }

        // 4410 bytes is 50 ms. It serves as the source for the zero-level average, the pre-roll
        // kept before a detected swipe, and the length of silence that ends one.
        lastRead = new byte[4410];
        if (81 > mic.read(lastRead, 0, lastRead.length)) {
            zerolvl = 0;
            LogWriter.write("Warning: We Couldn't Set The Zero Level Because We Didn't Read Enough Bytes");
        }

        boolean trackDetected = false;
        int inNoiseLevel = 0;
        LinkedList<Byte> currAudioData = new LinkedList<Byte>();
        int min = 65535;
        int max = -65535;
        int quartersecs = 0;

        // Calculate and save the new zero level and thresholds
        zerolvl = recalculateZeroLevel();
        setThresholds();

        // TargetDataLine.read blocks until the buffer is full. A result of 0 or less ends capture
        // with no swipe.
        while (0 < (read = mic.read(buf, 0, buf.length))) {
            // Set false by stopRead, and also after a swipe is returned.
            if (!isWorked) {
                return null;
            }

            for (int i = 0; i < read; i += 2) {
                // Low byte masked to unsigned, high byte keeps the sign.
                int val = (short)(((short)buf[i + 1] << 8) + ((short)buf[i] & 0xFF));
                // A swipe starts at the first sample outside the negthres..posthres band.
                if ((!trackDetected && val > posthres) || (!trackDetected && val < negthres)) {
                    trackDetected = true;
                    min = 65535;
                    max = -65535;
                    quartersecs = 0;
                    LogWriter.write("Info: Detected Start Of Swipe From Microphone");
                    // Prepends 4409 bytes before the trigger byte. Any that fall before this chunk
                    // are taken from the end of lastRead, the tail of the previous chunk.
                    if (i < lastRead.length) {
                        currAudioData.add(new Byte(buf[i + 1]));
                        for (int j = 0; j < lastRead.length - 1; j++) {
                            if (i - j >= 0)
                                currAudioData.add(0, new Byte(buf[i-j]));
                            else
                                currAudioData.add(0, new Byte(lastRead[i + lastRead.length - j]));
                        }
                    }
                    else {
                        currAudioData.add(new Byte(buf[i + 1]));
                        for (int j = 0; j < lastRead.length - 1; j++)
                            currAudioData.add(0, new Byte(buf[i-j]));
                    }
                }
                else if (trackDetected) {
                    // 441000 bytes is 220500 frames, i.e. 5 s. A burst that long is treated as bad
                    // levels, not a swipe.
                    if (currAudioData.size() > 441000) {
                        LogWriter.write("Warning: The Zero Level / Thresholds Are Way Off Causing A Detected Swipe Over 5 Seconds, Discarding Swipe And Resetting Levels");
                        LogWriter.write("Warning: Audio size:" + currAudioData.size());
                        currAudioData.clear();
                        zerolvl = recalculateZeroLevel();
                        trackDetected = false;


                        // The first reset raises delta to 600. After that, each further reset adds
                        // 300.
                        if (Short.parseShort(SharedWork.getDelta(act)) < 600) {
                            LogWriter.write("Info: Thresholds Reset To Default Value");
                            SharedWork.setDelta(act, "600");
                            setThresholds();
                        }
                        else {
                            LogWriter.write("Info: Thresholds Increased beyond Default Value, User Should Check Microphone Levels And Manually Set Thresholds");
                            SharedWork.setDelta(act, Integer.toString(Short.parseShort(SharedWork.getDelta(act)) + 300));
                            setThresholds();
                        }
                    }
                    else {
                        currAudioData.add(new Byte(buf[i]));
                        currAudioData.add(new Byte(buf[i + 1]));

                        // inNoiseLevel counts bytes of consecutive in-band samples. Any loud
                        // sample restarts the count.
                        if (val < posthres && val > negthres) {
                            inNoiseLevel += 2;
                        }
                        else
                            inNoiseLevel = 0;

                        // 4410 quiet bytes (50 ms) end the swipe.
                        if (inNoiseLevel >= lastRead.length) {
                            trackDetected = false;
                            inNoiseLevel = 0;

                            // Only whole 2-byte frames can be wrapped as audio.
                            if (currAudioData.size() % 2 == 0) {
                                LogWriter.write("Info: Detected End Of Swipe From Microphone");
                                byte[] sdata = new byte[currAudioData.size()];
                                Iterator<Byte> it = currAudioData.iterator();

                                int pos = 0;
                                while (it.hasNext()) {
                                    sdata[pos] = it.next().byteValue();
                                    pos++;
                                }

                                ByteArrayInputStream bais = new ByteArrayInputStream(sdata);
                                // The length is in frames, so bytes / 2.
                                AudioInputStream ais = new AudioInputStream(bais, audiofmt, currAudioData.size() / 2);
                                currAudioData.clear();
                                swipe = new Swipe(ais);
                                isWorked = false;
                                return swipe;
                            }
                            else
                                LogWriter.write("Error: Read Odd Amount Of Data From Microphone, Cannot Decode Swipe");
                        }
                    }
                }
                else {
                    if (val > max) {
                        max = val;
                    }

                    if (val < min) {
                        min = val;
                    }
                }
            }

            // 80 quarter-second chunks is 20 s. Min and max are only gathered while no swipe is in
            // progress.
            quartersecs++;

            if (quartersecs == 80 && !trackDetected) {
                LogWriter.write("Debug: Min/Max Values Of Noise From Mic " + min + " - " + max + "  Zerolevel Off By " + ((max-min)/2));
                quartersecs = 0;
                min = 65535;
                max = -65535;
            }


            // Saves the last 4410 bytes of buf (from offset 17640) as pre-roll for the next chunk.
            for (int i = 0; i < buf.length && i < lastRead.length; i++)
                lastRead[i] = buf[buf.length - lastRead.length + i];
        }

        return null;
    }

    @Override
    protected void done(){
        super.done();
        // The line is null when the microphone could not be obtained
        if (mic != null) {
            mic.stop();
            mic.close();
            mic = null;
        }

        // get() returns the Swipe from doInBackground. Decoding runs in its own worker, so it
        // stays off the event thread, and is skipped after stopRead.
        if (swipe != null && !isInterrupted) {
            try {
                new ARDecoder(get()).execute();
            }
            catch (InterruptedException ex) {
                LogWriter.write(ex.toString(), 3);
            }
            catch (ExecutionException ex) {
                LogWriter.write(ex.toString(), 3);
            }
        }
    }

    /**
     * Decodes the captured track, then either fills the payment panel and starts payment, or
     * reopens the panel for a new read.
     */
    private class ARDecoder extends SwingWorker<Hashtable,Hashtable>{

        private boolean err = false;
        private Swipe swipe = null;

        public ARDecoder(Swipe swipe) {
            this.swipe = swipe;
        }

        protected boolean onPreExecute() {
            return false;
        }

        @Override
        protected Hashtable doInBackground() throws Exception {
            if (onPreExecute()) return null;

            if (swipe != null) {
                // The fallback check runs only when decode fails. err is set only if both fail.
                if (!decode(swipe) && !checkDecodedData()) {
                    err = true;
                }
            }
            else {
                err = true;
            }

            return null;
        }

        protected void done() {
            super.done();
            LogWriter.write("Cardnumber:" + maskCard(cardNum), 0);
            LogWriter.write("Exp month:" + expdMstr, 0);
            LogWriter.write("Exp year:" + expdYstr, 0);

            // On failure, a fresh panel is opened so the user can swipe again.
            if (err) {
                reloadRead();
            }
            else {
                readPanel.a_cardnum = cardNum;
                readPanel.a_month = expdMstr;
                readPanel.a_year = expdYstr;
                readPanel.track = decoded;
                readPanel.StartPay();
            }
        }

        // Keeps only the last four digits of a card number for logging
        private String maskCard(String number) {
            if (number == null || number.length() <= 4) {
                return "****";
            }
            return "****" + number.substring(number.length() - 4);
        }

        /**
         * Expects track 2 text: ';', card number, '=', then YYMM. For example,
         * ";1234567890123456=2512...?" gives card "1234567890123456", year "25", month "12".
         * Returns true only if both the card and the date validate.
         */
        private boolean decode(Swipe swipe) {
            boolean rezult = false;
            swipe.decodeSwipe();
            decoded = swipe.getDecodedString();
            int delim = decoded.indexOf("=");

            // Cleared first so values from an earlier swipe never survive a failed parse.
            cardNum = "";
            expdYstr = "";
            expdMstr = "";

            if (decoded.startsWith(";") && (delim > 0)) {
                cardNum = decoded.substring(1, delim);

                if (Validator.validateCard(cardNum)) {
                    try {
                        // Fewer than 4 characters after '=' throws
                        // StringIndexOutOfBoundsException, which the catch below absorbs.
                        expdYstr = decoded.substring(delim + 1, delim + 3);
                        expdMstr = decoded.substring(delim + 3, delim + 5);

                        if (Validator.validateDate(expdMstr,expdYstr)) {
                            rezult = true;
                        }

                        // Sentinels are stripped once the card validates, even if the date then
                        // fails.
                        decoded = decoded.replace(";", "");
                        decoded = decoded.replace("?", "");
                    }catch (Throwable e) {
                        LogWriter.write(e.getMessage());
                    }
                }
            }

            return rezult;
        }

        /**
         * Accepts the text if at least 15 digits follow '='. decoded is then trimmed to the card
         * number (after the start sentinel, if decode has not stripped it) through those 15 digits,
         * and "00000" is appended.
         */
        private boolean checkDecodedData() {
            boolean result = false;

            int eqIndex = decoded.indexOf("=");
            String checkingStr = decoded.substring(eqIndex+1, decoded.length());

            if(checkingStr.length() >= 15) {
                int i=0;
                for(i=0; i<15; i++) {
                    if(!Character.isDigit(checkingStr.charAt(i))) {
                        result = false;
                        break;
                    }
                }

                if(i==15) {
                    // For example, with '=' at index 17 this keeps indices 1..32: card, '=', 15
                    // digits, then "00000".
                    decoded = decoded.substring(decoded.startsWith(";") ? 1 : 0, (eqIndex + 16)) + "00000";
                    result = true;
                    return result;
                }

                result = false;
                return result;
            }

            return result;
        }

        /**
         * Carries the amount, currency, purpose and phone into the new panel so they need not be
         * retyped.
         */
        private void reloadRead() {
            Hashtable params = new Hashtable();
            params.put("EXT_PAYMENT_TYPE", "repeat");
            params.put("EXT_AMT", readPanel.jAmtField.getText());
            params.put("EXT_CURR", readPanel.jCurrencyBox.getSelectedItem().toString());
            params.put("EXT_DEST", readPanel.jPurposeField.getText());
            params.put("EXT_PHONE", readPanel.jPhoneField.getText());
            act.setVisiblePanel(new AutoPaymentPanel(act, act.activePanel.getParentPanel(), params), act.tabbedPanel.jSentPaymentPanel);
        }
    }
}
