/*
 * Stand-in for DJ Native Swing, which no registry here serves. The program's pages are shown by
 * plain Swing components, so there is no native interface to open and no event pump to run.
 */
package chrriis.dj.nativeswing.swtimpl;

public class NativeInterface {

    public static void open() {
    }

    /**
     * Returns at once: Swing's own event thread keeps the program running.
     */
    public static void runEventPump() {
    }
}
