package ua.renlalix.merchant.utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.UUID;
import java.util.prefs.Preferences;

import ua.renlalix.merchant.api.ApiConnector;
import ua.renlalix.merchant.app.IPayApp;

/**
 * Facts about this PC: its id and whether the merchant server can be reached.
 */
public class PCUtil {

    /**
     * The id is made once and kept in the preferences node of IPayApp's package, so every start
     * on this PC sends the same one.
     */
    public static String getPCId() {
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        String id = prefs.get("pc_id", "");
        if (id.equals("")) {
            id = UUID.randomUUID().toString();
            prefs.put("pc_id", id);
        }
        return id;
    }

    /**
     * True when a connection to the merchant server's address opens within three seconds.
     */
    public static boolean isOnline(IPayApp act) {
        try {
            URL url = new URL(ApiConnector.getURL());
            int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(url.getHost(), port), 3000);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
