/*
 * Drives one app instance through nine steps in a fixed order against a local MerchantApiServer
 * loaded from stubs/server-data.json. The steps are a phone sign-in, lite registration,
 * activation, a manual payment and its receipt, the transactions list, a profile edit and a reader
 * order. Every test works on the static server and act, and each one starts from the panel the one
 * before it left. Because of that, the tests only pass in @Order sequence and not one at a time.
 * Each step types into the program's own fields, clicks its buttons by their labels and compares
 * the message from Gui.answer.
 */
package ua.renlalix.merchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ua.renlalix.merchant.Gui.answer;
import static ua.renlalix.merchant.Gui.button;
import static ua.renlalix.merchant.Gui.click;
import static ua.renlalix.merchant.Gui.shown;
import static ua.renlalix.merchant.Gui.tr;
import static ua.renlalix.merchant.Gui.type;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import stubs.server.MerchantApiServer;
import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.panels.ActivationPanel;
import ua.renlalix.merchant.panels.AnotherUUIDLoginPanel;
import ua.renlalix.merchant.panels.LoginNoRegisterPanel;
import ua.renlalix.merchant.panels.ManualPaymentPanel;
import ua.renlalix.merchant.panels.OTPPanel;
import ua.renlalix.merchant.panels.RegistrationLitePanel;
import ua.renlalix.merchant.panels.ResultPanel;
import ua.renlalix.merchant.panels.SettingsPanel;
import ua.renlalix.merchant.panels.TransactionsPanel;
import ua.renlalix.merchant.panels.WorkWayChoosePanel;

/**
 * A bank customer on a new PC, from the first start through lite registration, activation, a
 * manual payment, its receipt, the transactions list, a profile edit and a reader order, each
 * step through the program's own panels against the server replacement.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class NewPcMerchantTest {

    /**
     * Shared by all the ordered tests and stopped once in stop(); each test leaves server state
     * behind, such as the payment with id 1, and later tests read it.
     */
    static MerchantApiServer server;
    static IPayApp act;

    /**
     * The server is started before Gui.start because the app contacts it while starting
     * (OfflineStartTest shows what happens with no server). Setup runs once per class, so state
     * carries from one step to the next.
     */
    @BeforeAll
    static void start() throws Exception {
        Gui.newPc();
        server = Gui.server("stubs/server-data.json");
        act = Gui.start();
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    @Test
    @Order(1)
    void startOnANewPcShowsThePhoneLogin() throws Exception {
        // On a fresh PC the login tab holds the phone-only panel, not the phone-and-password
        // LoginRegisterPanel that RegisteredPcTest gets on a PC already tied to a merchant.
        shown(act.tabbedPanel.jLoginPanel, LoginNoRegisterPanel.class);
        // login, order, info, e-commerce, apps, about, contact
        assertEquals(7, act.tabbedPanel.jTabbedPane.getTabCount());
        // The label ends in the two versions VersionWarningTest treats as current: app 1.0.0 and
        // API 1.0.2.
        assertTrue(act.tabbedPanel.jVersionLabel.getText().endsWith("1.0.0/1.0.2"));
    }

    @Test
    @Order(2)
    void signInWithTheSmsCodeAndThePassword() throws Exception {
        LoginNoRegisterPanel login = shown(act.tabbedPanel.jLoginPanel, LoginNoRegisterPanel.class);
        type(login.jLoginTextField, "380502223344");
        click(button(login, tr("Next")));
        OTPPanel otp = shown(act.tabbedPanel.jLoginPanel, OTPPanel.class);
        // The code is read back from what the server sent, because the test cannot know it in
        // advance.
        String code = Gui.lastCode(server);
        // Only the first digit is changed, so the wrong code has the right length but never equals
        // the real one: "1234" becomes "9234", and "9234" becomes "0234".
        type(otp.jOTPTextField, code.charAt(0) == '9' ? "0" + code.substring(1) : "9" + code.substring(1));
        click(button(otp, tr("Enter")));
        assertEquals(tr("Incorrect OTP"), answer());

        // The rejected code leaves the OTP panel in place, so the right code is typed into the
        // same field.
        type(otp.jOTPTextField, code);
        click(button(otp, tr("Enter")));
        AnotherUUIDLoginPanel password = shown(act.tabbedPanel.jLoginPanel, AnotherUUIDLoginPanel.class);
        type(password.jPasswordP24Field, "wrong");
        click(button(password, tr("Enter")));
        assertEquals(tr("Wrong password"), answer());

        // "customer2" is the password the server data holds for this phone; the step ends on the
        // lite registration form, which test 3 picks up.
        type(password.jPasswordP24Field, "customer2");
        click(button(password, tr("Enter")));
        shown(act.tabbedPanel.jLoginPanel, RegistrationLitePanel.class);
    }

    @Test
    @Order(3)
    void liteRegistrationSignsTheMerchantIn() throws Exception {
        RegistrationLitePanel form = shown(act.tabbedPanel.jLoginPanel, RegistrationLitePanel.class);
        // This number passes the Luhn check in RulesTest; the e-mail given here is the one test 8
        // later expects to find in settings.
        type(form.jCardNumField, "4149439012345678");
        type(form.jEmailField, "shop2@example.com");
        click(button(form, tr("Registration")));
        assertEquals(tr("Registration was successful"), answer());
        // Registration signs the merchant in, so the payment tab opens on the work-way choice and
        // the signed-in tab set replaces the signed-out one.
        shown(act.tabbedPanel.jSentPaymentPanel, WorkWayChoosePanel.class);
        // payment, transactions, activation, settings, info, e-commerce, apps, about, contact
        assertEquals(9, act.tabbedPanel.jTabbedPane.getTabCount());
    }

    @Test
    @Order(4)
    void activationTakesOnlyAnUnusedReaderCode() throws Exception {
        Gui.select(act, act.tabbedPanel.jActivatePanel);
        ActivationPanel activation = shown(act.tabbedPanel.jActivatePanel, ActivationPanel.class);
        // Only a code the server knows and that has not been used is accepted; 11112222 is that
        // code in the server data.
        type(activation.jActivationTextField, "99999999");
        click(button(activation, tr("Continue")));
        assertEquals(tr("Incorrect activation code."), answer());

        type(activation.jActivationTextField, "11112222");
        click(button(activation, tr("Continue")));
        assertEquals(tr("An activation code is passed"), answer());
        shown(act.tabbedPanel.jSentPaymentPanel, WorkWayChoosePanel.class);
        // The count drops from 9 to 8 once activation succeeds, which shows the activation tab is
        // gone.
        assertEquals(8, act.tabbedPanel.jTabbedPane.getTabCount());
    }

    @Test
    @Order(5)
    void manualPaymentEndsOnTheResultScreen() throws Exception {
        Gui.select(act, act.tabbedPanel.jSentPaymentPanel);
        WorkWayChoosePanel choose = shown(act.tabbedPanel.jSentPaymentPanel, WorkWayChoosePanel.class);
        click(button(choose, tr("Manual mode")));
        ManualPaymentPanel pay = shown(act.tabbedPanel.jSentPaymentPanel, ManualPaymentPanel.class);
        // This number fails the Luhn check while the amount is still 0, and the card error is
        // reported, so the card is checked before the amount.
        type(pay.jACardField, "4149439012345679");
        type(pay.jExpMField, "12");
        type(pay.jExpYField, "26");
        type(pay.jAmtField, "0");
        type(pay.jPurposeField, "Кава");
        click(button(pay, tr("Pay")));
        assertEquals(tr("Wrong card number"), answer());

        // Once the card is valid, the 0 amount is rejected next.
        type(pay.jACardField, "4149439012345678");
        click(button(pay, tr("Pay")));
        assertEquals(tr("Invalid amount."), answer());

        type(pay.jAmtField, "15.50");
        // a PC whose default encoding is not UTF-8
        System.setProperty("file.encoding", "ISO-8859-1");
        click(button(pay, tr("Pay")));
        // The Cyrillic purpose must still reach the server intact after the encoding property
        // changes; test 7 reads it back. The property stays set for the rest of this JVM.
        ResultPanel result = shown(act.tabbedPanel.jSentPaymentPanel, ResultPanel.class);
        // As the first payment on a fresh server it gets id "1", which test 6 finds in the receipt
        // text.
        assertEquals("1", result.transactionId);
    }

    @Test
    @Order(6)
    void theSignedReceiptGoesToTheCustomersEmail() throws Exception {
        ResultPanel result = shown(act.tabbedPanel.jSentPaymentPanel, ResultPanel.class);
        // The events are dispatched on the event thread. A press at (10,10) and a drag to (200,60)
        // draw a stroke whose midpoint is (105,35), so that pixel must no longer be opaque white
        // in signImage.
        EventQueue.invokeAndWait(() -> {
            result.jSignPanel.dispatchEvent(new MouseEvent(result.jSignPanel, MouseEvent.MOUSE_PRESSED, 0, 0, 10, 10, 1, false));
            result.jSignPanel.dispatchEvent(new MouseEvent(result.jSignPanel, MouseEvent.MOUSE_DRAGGED, 0, 0, 200, 60, 0, false));
        });
        assertFalse(result.signImage.getRGB(105, 35) == 0xFFFFFFFF);

        // "client@" has no domain and is rejected before anything is sent.
        type(result.jEmailField, "client@");
        click(button(result, tr("Send")));
        assertEquals(tr("Wrong e-mail"), answer());

        type(result.jEmailField, "client@corner-shop.com");
        click(button(result, tr("Send")));
        assertEquals(tr("Check is successfully sent to the\ne-mail"), answer());
        shown(act.tabbedPanel.jSentPaymentPanel, WorkWayChoosePanel.class);
        // The last outbox entry is the receipt for test 5's payment, with its amount of 15.50 in
        // UAH.
        assertTrue(server.outbox.get(server.outbox.size() - 1).startsWith("To client@corner-shop.com (e-mail): receipt for payment 1: 15.50 UAH"));
    }

    @Test
    @Order(7)
    void transactionsListTheWeeksPaymentsWithDetails() throws Exception {
        Gui.select(act, act.tabbedPanel.jTransactionsPanel);
        TransactionsPanel list = shown(act.tabbedPanel.jTransactionsPanel, TransactionsPanel.class);
        // Exactly one row: the single payment made in test 5.
        assertEquals(1, list.jTransactionsTable.getRowCount());
        // The row is selected on the event thread before the click, so the click opens the details
        // of row 0.
        EventQueue.invokeAndWait(() -> list.jTransactionsTable.setRowSelectionInterval(0, 0));
        click(list.jTransactionsTable);
        Gui.waitFor(() -> list.jDetailsPanel.isVisible());
        // Only the last four digits of the card from test 5 are shown.
        assertEquals("****-****-****-5678", list.jCardValueLabel.getText());
        assertEquals("0.42", list.jCommitionValueLabel.getText());
        // The purpose typed in test 5 comes back unchanged, wrapped in html for the label.
        assertEquals("<html>Кава</html>", list.jDescriptionValueLabel.getText());
    }

    @Test
    @Order(8)
    void profileEditIsAppliedAfterTheSmsCode() throws Exception {
        Gui.select(act, act.tabbedPanel.jSettingsPanel);
        // Polls until the settings tab shows the e-mail registered in test 3, which means the
        // profile has been loaded.
        SettingsPanel settings = Gui.waitFor(() -> settingsWith("shop2@example.com"));
        type(settings.jEmailField, "new@example.com");
        click(button(settings, tr("Save")));
        // Saving does not apply the change at once; an OTP panel replaces the settings form inside
        // the same tab.
        OTPPanel otp = shown(act.tabbedPanel.jSettingsPanel, OTPPanel.class);
        type(otp.jOTPTextField, Gui.lastCode(server));
        click(button(otp, tr("Confirm")));
        assertEquals(tr("Profile data is added successfully"), answer());
        // The change is only visible once the settings form is rebuilt with the new e-mail.
        Gui.waitFor(() -> settingsWith("new@example.com"));
    }

    /**
     * Gives the panel only when the first component of the settings tab is a SettingsPanel showing
     * that e-mail, and null otherwise, so it can serve as a Gui.waitFor condition.
     */
    private static SettingsPanel settingsWith(String email) {
        Object shown = act.tabbedPanel.jSettingsPanel.getComponent(0);
        return shown instanceof SettingsPanel && email.equals(((SettingsPanel) shown).jEmailField.getText()) ? (SettingsPanel) shown : null;
    }

    @Test
    @Order(9)
    void signedInReaderOrderUsesTheStoredPhone() throws Exception {
        Gui.select(act, act.tabbedPanel.jSentPaymentPanel);
        WorkWayChoosePanel choose = shown(act.tabbedPanel.jSentPaymentPanel, WorkWayChoosePanel.class);
        // A signed-in merchant is not asked for a phone; two messages follow in order, a notice
        // and then the confirmation.
        click(button(choose, tr("Order terminal")));
        assertEquals(tr("Your phone number will be sent to service orders."), answer());
        assertEquals(tr("Your order is successfully issued, within an hour you will contact the operator."), answer());
        // The order carries the phone from test 2's sign-in, written with a leading "+".
        assertTrue(server.outbox.get(server.outbox.size() - 1).contains("reader ordered for +380502223344"));
    }
}
