/*
 * Checks the path for a phone that gets an SMS code but whose owner is not a bank customer, on its
 * own fresh PC, server and app. The right code is typed, so the rejection comes after the OTP
 * check. The test then expects the message, no move past the OTP panel, and the stored statuses
 * still "false" and "new".
 */
package ua.renlalix.merchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static ua.renlalix.merchant.Gui.answer;
import static ua.renlalix.merchant.Gui.button;
import static ua.renlalix.merchant.Gui.click;
import static ua.renlalix.merchant.Gui.shown;
import static ua.renlalix.merchant.Gui.tr;
import static ua.renlalix.merchant.Gui.type;

import org.junit.jupiter.api.Test;

import stubs.server.MerchantApiServer;
import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.panels.LoginNoRegisterPanel;
import ua.renlalix.merchant.panels.OTPPanel;
import ua.renlalix.merchant.utils.SharedWork;

/**
 * Job 2 for a phone the bank knows but that is not its customer: a message, and no sign-in.
 */
public class NotBankCustomerTest {

    @Test
    public void notABankCustomerIsToldSoAndStaysSignedOut() throws Exception {
        Gui.newPc();
        MerchantApiServer server = Gui.server("stubs/server-data.json");
        IPayApp act = Gui.start();
        LoginNoRegisterPanel login = shown(act.tabbedPanel.jLoginPanel, LoginNoRegisterPanel.class);
        type(login.jLoginTextField, "380504445566");
        click(button(login, tr("Next")));
        OTPPanel otp = shown(act.tabbedPanel.jLoginPanel, OTPPanel.class);
        // The code the server really sent, so the rejection is not an OTP error.
        type(otp.jOTPTextField, Gui.lastCode(server));
        click(button(otp, tr("Enter")));
        assertEquals(tr("This version of the application is only available to customers Privatbank. Stay tuned."), answer());
        // The login tab still holds the OTP panel, and no signed-in panel replaces it.
        shown(act.tabbedPanel.jLoginPanel, OTPPanel.class);
        // The statuses read through SharedWork show no sign-in was recorded.
        assertEquals("false", SharedWork.getAuthStatus(act));
        assertEquals("new", SharedWork.getP24Status(act));
        server.stop();
    }
}
