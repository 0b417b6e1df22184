/*
 * Checks rules that need no server or window: Validator's Luhn, expiry and client-data checks, and
 * Error's mapping of server error codes to FormTranslation strings. The client-data cases are
 * built by one helper that fixes the e-mail and card number and varies only the pay way and the
 * account fields.
 */
package ua.renlalix.merchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.model.User;
import ua.renlalix.merchant.utils.Error;
import ua.renlalix.merchant.utils.Validator;

/**
 * The rules the jobs rest on that need no server: card, expiry and client data checks, and the
 * mapping of server error codes to messages.
 */
public class RulesTest {

    @Test
    public void cardNumbersPassTheLuhnCheckOnly() {
        assertTrue(Validator.validateCard("4149439012345678"));
        // Only the check digit differs from the number above.
        assertFalse(Validator.validateCard("4149439012345679"));
    }

    @Test
    public void expiryNeedsTwoDigitMonthUpTo12AndANonZeroYear() {
        assertTrue(Validator.validateDate("12", "26"));
        assertFalse(Validator.validateDate("13", "26"));
        // The month is valid here; a year of "00" is enough to fail.
        assertFalse(Validator.validateDate("07", "00"));
        // A one-digit month fails even when its value is in range.
        assertFalse(Validator.validateDate("7", "26"));
        assertFalse(Validator.validateDate("MM", "YY"));
    }

    @Test
    public void clientDataNeedsTheAccountDetailsOnlyForAnAccount() {
        // With pay way "card", empty bank code, company code and company name still pass.
        User card = user("card", "", "", "");
        assertTrue(Validator.validateClientData(card));
        // With pay way "account", the empty company code makes the data fail, and filling it in
        // makes it pass.
        assertFalse(Validator.validateClientData(user("account", "305299", "", "Shop")));
        assertTrue(Validator.validateClientData(user("account", "305299", "12345678", "Shop")));
        // A null e-mail fails even for a card, whose other fields passed.
        card.setEmail(null);
        assertFalse(Validator.validateClientData(card));
    }

    @Test
    public void errorCodesBecomeTranslatedMessages() {
        FormTranslation tr = new FormTranslation();
        assertEquals(tr.getString("The session has expired. For further work, restart the application."), Error.getError("err_otp_session_expired"));
        assertEquals(tr.getString("Incorrect OTP"), Error.getError("err_incorrect_otp"));
        // The code "err_unknown" gives the generic retry message.
        assertEquals(tr.getString("Error, try later"), Error.getError("err_unknown"));
    }

    /**
     * E-mail and card number are always set, so only the arguments decide each case.
     */
    private static User user(String payway, String mfo, String okpo, String company) {
        User user = new User();
        user.setEmail("shop@example.com");
        user.setPayway(payway);
        user.setPayNumber("4149439012345678");
        user.setMfo(mfo);
        user.setOkpo(okpo);
        user.setCompany(company);
        return user;
    }
}
