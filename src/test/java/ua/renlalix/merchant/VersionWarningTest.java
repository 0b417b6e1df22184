/*
 * Writes a copy of the server data with API version 1.0.3 and app version 1.1.0 to
 * target/outdated-data.json, with the API alert off and the app alert on. It then starts a fresh
 * app against that copy. The test expects the API warning first, then the app error, and finally
 * waits until the main window can no longer be displayed.
 */
package ua.renlalix.merchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static ua.renlalix.merchant.Gui.answer;
import static ua.renlalix.merchant.Gui.tr;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import ua.renlalix.merchant.app.IPayApp;

/**
 * Job 13: an API version other than 1.0.2 warns; an app version other than 1.0.0 with the alert
 * flag "yes" is an error that closes the window.
 */
public class VersionWarningTest {

    @Test
    public void outdatedVersionsWarnOrClose() throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server-data.json")), StandardCharsets.UTF_8));
        // The API alert flag is "no", yet the API version still gives a warning, while "yes" on
        // the app alert makes its message an error.
        data.put("api_version", "1.0.3").put("alert", "no").put("app_version", "1.1.0").put("app_alert", "yes");
        Path file = Paths.get("target/outdated-data.json");
        // The copy is written under target so the shared stubs/server-data.json stays unchanged
        // for the other tests.
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        Gui.newPc();
        Gui.server(file.toString());
        IPayApp act = Gui.start();

        // The messages come in this order: the API warning, then the app error.
        assertEquals(tr("Version of the application is out of date. Recommend to download the new version from http://pos.liqpay.com."), answer());
        assertEquals(tr("Version of the application is out of date. Download the new version from http://pos.liqpay.com for further work."), answer());
        // The window is closed by the app itself after the error, so the test only waits for it.
        Gui.waitFor(() -> !act.mainFrame.isDisplayable());
    }
}
