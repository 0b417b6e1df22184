/*
 * Runs the program end to end against a stub server as a user would: it orders a reader while
 * signed out, then signs in with a second number, passes the SMS code and fills the full
 * registration form. Each answer() call takes the next dialog, so the expected messages are
 * asserted in the order the program shows them.
 */
package ua.renlalix.merchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ua.renlalix.merchant.Gui.answer;
import static ua.renlalix.merchant.Gui.button;
import static ua.renlalix.merchant.Gui.click;
import static ua.renlalix.merchant.Gui.shown;
import static ua.renlalix.merchant.Gui.tr;
import static ua.renlalix.merchant.Gui.type;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

import stubs.server.MerchantApiServer;
import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.panels.LoginNoRegisterPanel;
import ua.renlalix.merchant.panels.OTPPanel;
import ua.renlalix.merchant.panels.OrderPanel;
import ua.renlalix.merchant.panels.RegistrationFullPanel;
import ua.renlalix.merchant.panels.WorkWayChoosePanel;

/**
 * Signed out on a new PC: a reader order with a typed phone, then an "ekb" phone's full
 * registration, first with a wrong card number, then with an activation code.
 */
public class FullRegistrationTest {

    @Test
    public void orderSignedOutThenRegisterInFull() throws Exception {
        Gui.newPc();
        MerchantApiServer server = Gui.server("stubs/server-data.json");
        IPayApp act = Gui.start();
        shown(act.tabbedPanel.jLoginPanel, LoginNoRegisterPanel.class);

        Gui.select(act, act.tabbedPanel.jOrderPanel);
        OrderPanel order = shown(act.tabbedPanel.jOrderPanel, OrderPanel.class);
        type(order.jLoginTextField, "380661234567");
        click(button(order, tr("Order terminal")));
        assertEquals(tr("Your phone number will be sent to service orders."), answer());
        assertEquals(tr("Your order is successfully issued, within an hour you will contact the operator."), answer());
        // The server records what it sends; the newest entry must name the typed number with a
        // leading plus.
        assertTrue(server.outbox.get(server.outbox.size() - 1).contains("reader ordered for +380661234567"));

        LoginNoRegisterPanel login = shown(act.tabbedPanel.jLoginPanel, LoginNoRegisterPanel.class);
        type(login.jLoginTextField, "380503334455");
        click(button(login, tr("Next")));
        OTPPanel otp = shown(act.tabbedPanel.jLoginPanel, OTPPanel.class);
        // The code is the last four characters of the newest message the server sent, the one
        // triggered by Next.
        type(otp.jOTPTextField, Gui.lastCode(server));
        click(button(otp, tr("Enter")));
        RegistrationFullPanel form = shown(act.tabbedPanel.jLoginPanel, RegistrationFullPanel.class);
        type(form.jINNField, "1234567890");
        type(form.jPasswordField, "ekb-pass");
        type(form.jEmailField, "ekb@example.com");
        // a wrong card number is reported, and the event thread throws nothing after it
        List<Throwable> thrown = new CopyOnWriteArrayList<Throwable>();
        // Set before the wrong card is submitted, so any exception left uncaught on the event
        // thread during that attempt is collected instead of only printed.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        type(form.jCardNumField, "4149439012345679");
        click(button(form, tr("Registration")));
        assertEquals(tr("Wrong card number"), answer());
        // A condition that is true at once still makes one invokeAndWait round, so every event
        // queued before it has run before the list is checked.
        Gui.waitFor(() -> true);
        assertEquals("[]", thrown.toString());

        // Only the last digit changes from the rejected number; the other fields keep what was
        // typed above.
        type(form.jCardNumField, "4149439012345678");
        type(form.jActivationField, "33334444");
        click(button(form, tr("Registration")));
        assertEquals(tr("Registration was successful"), answer());
        shown(act.tabbedPanel.jSentPaymentPanel, WorkWayChoosePanel.class);
        // activated at once: no activation tab
        assertEquals(8, act.tabbedPanel.jTabbedPane.getTabCount());
        server.stop();
    }
}
