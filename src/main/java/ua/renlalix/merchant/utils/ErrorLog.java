package ua.renlalix.merchant.utils;

import java.util.Observable;
import java.util.Vector;

/**
 * Keeps prefixed log lines and counts each level, notifying observers with "log" after every
 * stored entry.
 */
public class ErrorLog extends Observable {
    private Vector<String> log;
    private int debugnum = 0;
    private int infonum = 0;
    private int warnnum = 0;
    private int errornum = 0;

    public ErrorLog() {
        log = new Vector<String>();
    }

    /**
     * Only lines starting with "Error:", "Warning:", "Info:" or "Debug:" are stored and counted.
     */
    public boolean addMsg(String s) {
        boolean retval = false;

        if (s.startsWith("Error:")) {
            errornum++;
            retval = true;
        }
        else if (s.startsWith("Warning:")) {
            warnnum++;
            retval = true;
        }
        else if (s.startsWith("Info:")) {
            infonum++;
            retval = true;
        }
        else if (s.startsWith("Debug:")) {
            debugnum++;
            retval = true;
        }

        // An unprefixed line is stored again as a warning, which ends the recursion. The call
        // still returns false.
        if (retval) {
            log.add(s);
            setChanged();
            notifyObservers("log");
        }
        else
            addMsg("Warning: New Log Entry Lacks Proper Prefix; " + s);

        return retval;
    }

    /**
     * Level 0 returns errors only, 1 adds warnings, 2 adds info, and 3 adds debug. A negative
     * level gives an empty array. Each entry gets a trailing newline.
     */
    public String[] getEntries(int level) {
        // The array is sized from the counters, which match the stored lines because addMsg
        // updates both together.
        int numret = (level >= 3 ? debugnum : 0) + (level >= 2 ? infonum : 0) + (level >= 1 ? warnnum : 0) + (level >= 0 ? errornum : 0);
        Object[] full = log.toArray();
        String[] retval = new String[numret];
        numret = 0;

        for (int i=0;i<full.length;i++) {
            String line = (String)full[i];
            if (line.startsWith("Error:") && level >= 0) {
                retval[numret] = line + '\n';
                numret++;
            }
            else if (line.startsWith("Warning:") && level >= 1) {
                retval[numret] = line + '\n';
                numret++;
            }
            else if (line.startsWith("Info:") && level >= 2) {
                retval[numret] = line + '\n';
                numret++;
            }
            else if (line.startsWith("Debug:") && level >= 3) {
                retval[numret] = line + '\n';
                numret++;
            }
        }

        return retval;
    }

    public String[] getEntries() {
        return getEntries(3);
    }

    /**
     * Same level rules as getEntries(int).
     */
    public int getNumEntries(int level) {
        return (level >= 3 ? debugnum : 0) + (level >= 2 ? infonum : 0) + (level >= 1 ? warnnum : 0) + (level >= 0 ? errornum : 0);
    }

    public int getDebugNum() {
        return debugnum;
    }

    public int getInfoNum() {
        return infonum;
    }

    public int getWarningNum() {
        return warnnum;
    }

    public int getErrorNum() {
        return errornum;
    }

    public int getNumEntries() {
        return log.size();
    }
}
