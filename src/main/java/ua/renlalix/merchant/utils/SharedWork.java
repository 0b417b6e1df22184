/*
 * Keeps app flags, statuses, the login and card-reader tuning in the Java Preferences user node
 * for the IPayApp package, so the values survive restarts and every method here reads or writes
 * that one shared node. Each setter and getter pair shares a fixed key string, and the getter
 * supplies its own default when the key has never been written. Values are stored as strings
 * except the reader settings, which are ints, and clearUserStates resets three of the statuses
 * through their setters.
 */
package ua.renlalix.merchant.utils;

import java.util.ArrayList;
import java.util.prefs.Preferences;

import ua.renlalix.merchant.app.IPayApp;

public class SharedWork {

    /**
     * Writes key first_enter, which getFirstEnter reads back; until something is stored the getter
     * returns "0".
     */
    public static void setFirstEnter(IPayApp act, String flag) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        prefs.put("first_enter", flag);
    }
    public static String getFirstEnter(IPayApp act) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        String flag = prefs.get("first_enter", "0");
        return flag;
    }

    /**
     * Stored and returned as a raw string under ipay_delta; getDelta yields "600" when nothing has
     * been written.
     */
    public static void setDelta(IPayApp act, String delta) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        prefs.put("ipay_delta", delta);
    }
    public static String getDelta(IPayApp act) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        String delta = prefs.get("ipay_delta", "600");
        return delta;
    }
    /**
     * Stores under key login, the same key getLogin reads; getLogin returns "380" when it was
     * never saved.
     */
    public static void savePhone(IPayApp act, String login) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        prefs.put("login", login);
    }
    /**
     * Stores the locale string under key lang.
     */
    public static void saveSettings(IPayApp act, String locale) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        prefs.put("lang", locale);
    }
    public static String getLogin(IPayApp act) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        String login = prefs.get("login", "380");
        return login;
    }

    /**
     * p24_status defaults to "new", the same value clearUserStates writes back.
     */
    public static void setP24Status(IPayApp act, String status) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        prefs.put("p24_status", status);
    }
    public static String getP24Status(IPayApp act) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        String status = prefs.get("p24_status", "new");
        return status;
    }

    /**
     * ipay_status defaults to "new", the same value clearUserStates writes back.
     */
    public static void setiPayStatus(IPayApp act, String status) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        prefs.put("ipay_status", status);
    }
    public static String getiPayStatus(IPayApp act) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        String status = prefs.get("ipay_status", "new");
        return status;
    }

    /**
     * active_status defaults to "no", which clearUserStates also restores.
     */
    public static void setActiveStatus(IPayApp act, String status) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        prefs.put("active_status", status);
    }
    public static String getActiveStatus(IPayApp act) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        String status = prefs.get("active_status", "no");
        return status;
    }
    /**
     * Stores Boolean.toString, so the value is "true" or "false"; a null argument throws
     * NullPointerException at toString. getNeedOTP returns "no" when never set, so a check for
     * "true" sees an unset key as false.
     */
    public static void setNeedOTP(IPayApp act, Boolean needOTP) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        prefs.put("needOTP", needOTP.toString());
    }
    public static String getNeedOTP(IPayApp act) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        String needOTP = prefs.get("needOTP", "no");
        return needOTP;
    }

    /**
     * Five ints go under separate keys with separate puts; buffersizebytes is read back through
     * getBufferSizeBytes, the other four through getReaderSettings.
     */
    public static void setReaderSettings(IPayApp act, int bufSize, int combInt, int avgPart, int minLevel, int buffersizebytes) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        prefs.putInt("bufSize", bufSize);
        prefs.putInt("combInt", combInt);
        prefs.putInt("avgPart", avgPart);
        prefs.putInt("minLevel", minLevel);
        prefs.putInt("buffersizebytes", buffersizebytes);
    }

    /**
     * Returns a raw list of four boxed Integers in fixed order bufSize, combInt, avgPart,
     * minLevel, so callers must index by position. Example: with nothing stored the list is [21,
     * 0, 1, 100]. buffersizebytes is not included.
     */
    public static ArrayList getReaderSettings(IPayApp act) {
        ArrayList arr = new ArrayList();
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        int bufSize = prefs.getInt("bufSize", 21);
        arr.add(bufSize);
        int combInt = prefs.getInt("combInt", 0);
        arr.add(combInt);
        int avgPart = prefs.getInt("avgPart", 1);
        arr.add(avgPart);
        int minLevel = prefs.getInt("minLevel", 100);
        arr.add(minLevel);
        return arr;
    }
    /**
     * Defaults to 8192 when setReaderSettings has never run.
     */
    public static int getBufferSizeBytes(IPayApp act) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        int buffersizebytes = prefs.getInt("buffersizebytes", 8192);
        return buffersizebytes;
    }

    /**
     * exitstatus is a string, defaulting to "true" rather than a boolean value.
     */
    public static void setExitStatus(IPayApp act, String status) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        prefs.put("exitstatus", status);
    }
    public static String getExitStatus(IPayApp act) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        String status = prefs.get("exitstatus", "true");
        return status;
    }

    /**
     * headset_state defaults to "disconnected".
     */
    public static void setHeadSetState(IPayApp act, String state) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        prefs.put("headset_state", state);
    }
    public static String getHeadSetState(IPayApp act) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        String state = prefs.get("headset_state", "disconnected");
        return state;
    }

    /**
     * Writes each status's getter default back, so afterwards getActiveStatus, getiPayStatus and
     * getP24Status return what they return for a never-set key; login, auth and all other keys
     * keep their values.
     */
    public static void clearUserStates(IPayApp act) {
        setActiveStatus(act, "no");
        setiPayStatus(act, "new");
        setP24Status(act, "new");
    }

    /**
     * dialog_status defaults to "hide".
     */
    public static void setInsertReaderDialogStatus(IPayApp act, String status) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        prefs.put("dialog_status", status);
    }
    public static String getInsertReaderDialogStatus(IPayApp act) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        String state = prefs.get("dialog_status", "hide");
        return state;
    }

    /**
     * authenticated_user is stored as a string; getAuthStatus returns "false" when it was never
     * set.
     */
    public static void setAuthStatus(IPayApp act, String status) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        prefs.put("authenticated_user", status);
    }
    public static String getAuthStatus(IPayApp act) {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        String state = prefs.get("authenticated_user", "false");
        return state;
    }
}
