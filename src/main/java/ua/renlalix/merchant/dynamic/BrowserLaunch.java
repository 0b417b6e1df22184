package ua.renlalix.merchant.dynamic;

import java.awt.Desktop;
import java.net.URI;

import ua.renlalix.merchant.utils.LogWriter;

/**
 * Opens pages in the system web browser.
 */
public class BrowserLaunch {

    /**
     * Uses java.awt.Desktop where it can browse, otherwise the platform's own opener. A failure is
     * logged, not thrown.
     */
    public static void openURL(String url) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
            } else {
                String os = System.getProperty("os.name").toLowerCase();
                String opener = os.contains("win") ? "explorer" : (os.contains("mac") ? "open" : "xdg-open");
                new ProcessBuilder(opener, url).start();
            }
        } catch (Exception e) {
            LogWriter.write("Can't open the browser: " + e.getMessage(), 3);
        }
    }
}
