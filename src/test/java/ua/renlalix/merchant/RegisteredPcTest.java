/*
 * Covers a PC already tied to a merchant: sign-in with phone and password, then automatic payments
 * read from the card reader line. The three ordered tests share the static server and act. Each
 * reader test sets the system property cardreader.track before the reader line opens, and
 * CardReaderLine.open plays that track as the swipe. Test 2 also covers a card that fails the Luhn
 * check, and an OTP the client confirms.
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

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import stubs.server.MerchantApiServer;
import ua.renlalix.merchant.api.ApiConnector;
import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.panels.AutoPaymentPanel;
import ua.renlalix.merchant.panels.LoginRegisterPanel;
import ua.renlalix.merchant.panels.OTPPanel;
import ua.renlalix.merchant.panels.ResultPanel;
import ua.renlalix.merchant.panels.WorkWayChoosePanel;
import ua.renlalix.merchant.utils.PCUtil;

/**
 * A merchant whose payments need the client's SMS code, on a PC already tied to it: password
 * sign-in, then an automatic payment read from the card reader stand-in.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class RegisteredPcTest {

    /**
     * Shared by the ordered tests; test 2 ends on the work-way choice that test 3 starts from.
     */
    static MerchantApiServer server;
    static IPayApp act;

    @BeforeAll
    static void start() throws Exception {
        Gui.newPc();
        server = Gui.server("stubs/server-data.json");
        // an earlier sign-in with the phone tied this PC to the merchant
        ApiConnector.loginRegUser(new String[] { PCUtil.getPCId(), "380501112233", "merchant1" });
        act = Gui.start();
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    @Test
    @Order(1)
    void signInWithPhoneAndPassword() throws Exception {
        LoginRegisterPanel login = shown(act.tabbedPanel.jLoginPanel, LoginRegisterPanel.class);
        type(login.jLoginTextField, "380501112233");
        type(login.jPasswordField, "wrong");
        click(button(login, tr("Enter")));
        assertEquals(tr("Wrong password"), answer());

        type(login.jPasswordField, "merchant1");
        click(button(login, tr("Enter")));
        shown(act.tabbedPanel.jSentPaymentPanel, WorkWayChoosePanel.class);
        // The e-mail comes from the server's profile for this merchant and is loaded into act.user
        // at sign-in.
        assertEquals("shop@example.com", act.user.getEmail());
        // payment, transactions, settings, info, e-commerce, apps, about, contact
        assertEquals(8, act.tabbedPanel.jTabbedPane.getTabCount());
    }

    @Test
    @Order(2)
    void automaticPaymentReadsTheCardAndConfirmsWithTheClientsCode() throws Exception {
        // a card that fails the Luhn check: the panel opens again for another swipe, amount kept
        System.setProperty("cardreader.track", ";4149439012345679=2612101?");
        WorkWayChoosePanel choose = shown(act.tabbedPanel.jSentPaymentPanel, WorkWayChoosePanel.class);
        click(button(choose, tr("Automatic mode")));
        AutoPaymentPanel first = shown(act.tabbedPanel.jSentPaymentPanel, AutoPaymentPanel.class);
        // The amount is typed while the panel waits for the swipe; the failed card then makes the
        // tab show a new panel instance.
        type(first.jAmtField, "20.00");
        // The new panel is found by identity: polling gives null while the tab still holds the
        // first panel.
        AutoPaymentPanel pay = Gui.waitFor(() -> act.tabbedPanel.jSentPaymentPanel.getComponent(0) != first
                ? (AutoPaymentPanel) act.tabbedPanel.jSentPaymentPanel.getComponent(0) : null);
        // The amount carries over to the new panel, and no card number is kept from the failed
        // read.
        assertEquals("20.00", pay.jAmtField.getText());
        assertEquals(null, pay.a_cardnum);

        // The next swipe the reader line plays uses this valid track.
        System.setProperty("cardreader.track", ";4149439012345678=2612101?");
        AutoPaymentPanel read = cardRead();
        assertEquals("4149439012345678", read.a_cardnum);
        // The month is the second pair of digits after '=': in "2612" the year is 26 and the month
        // is 12.
        assertEquals("12", read.a_month);
        // The track is kept without its ';' and '?' marks.
        assertEquals("4149439012345678=2612101", read.track);

        type(read.jPurposeField, "Books");
        type(read.jPhoneField, "380671234567");
        click(button(read, tr("Receive payment")));
        // The OTP goes by SMS to the client's phone typed above, written with a leading "+", not
        // to the merchant.
        OTPPanel otp = shown(act.tabbedPanel.jSentPaymentPanel, OTPPanel.class);
        assertTrue(server.outbox.get(server.outbox.size() - 1).startsWith("To +380671234567 (SMS)"));
        String code = Gui.lastCode(server);
        // Only the first digit is changed, so the wrong code has the right length and never equals
        // the real one.
        type(otp.jOTPTextField, code.charAt(0) == '9' ? "0" + code.substring(1) : "9" + code.substring(1));
        click(button(otp, tr("Pay")));
        assertEquals(tr("Incorrect OTP"), answer());

        type(otp.jOTPTextField, code);
        click(button(otp, tr("Pay")));
        shown(act.tabbedPanel.jSentPaymentPanel, ResultPanel.class);

        // The button is looked up across the whole payment tab, which at this point holds the
        // ResultPanel.
        click(button(act.tabbedPanel.jSentPaymentPanel, tr("Do not sign the payment")));
        shown(act.tabbedPanel.jSentPaymentPanel, WorkWayChoosePanel.class);
    }

    @Test
    @Order(3)
    void aFifteenDigitCardWhoseDateFailsIsReadWithItsTrack() throws Exception {
        // Year 00 fails validateDate (see RulesTest), and the card number has only 15 digits.
        System.setProperty("cardreader.track", ";414943901234566=0012101123456789?");
        WorkWayChoosePanel choose = shown(act.tabbedPanel.jSentPaymentPanel, WorkWayChoosePanel.class);
        click(button(choose, tr("Automatic mode")));
        AutoPaymentPanel read = cardRead();
        // In the expected value, the part after '=', "0012101123456789", keeps its first 15
        // characters and is padded with zeros to 20, giving "00121011234567800000".
        assertEquals("414943901234566=00121011234567800000", read.track);
    }

    /**
     * The reader panel once it shows a card read and offers to receive the payment.
     */
    private static AutoPaymentPanel cardRead() throws Exception {
        // The first component of the payment tab is cast to AutoPaymentPanel, so this only works
        // while the tab shows the reader panel; it gives null, and polling goes on, until the
        // button is visible.
        return Gui.waitFor(() -> {
            AutoPaymentPanel p = (AutoPaymentPanel) act.tabbedPanel.jSentPaymentPanel.getComponent(0);
            return button(p, tr("Receive payment")).isVisible() ? p : null;
        });
    }
}
