/*
 * Checks input for payment forms: card numbers by Luhn sum and even length, two-digit expiry
 * dates, non-empty fields, e-mail format and completeness of a User's client data. Overloads
 * taking an IPayApp show a modal Swing error dialog, with text from FormTranslation, when a check
 * fails; the String-only overloads and validateClientData just return a boolean. Most dialogs go
 * through getErrorDialog, which reads the static par and needFocus, so each caller sets par to the
 * failing component first and focus lands there once the dialog closes.
 */
package ua.renlalix.merchant.utils;

import java.awt.Component;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.model.User;

public class Validator {


    /**
     * Component to focus after the next getErrorDialog; it is static and shared by all calls, so
     * it holds whatever the last caller assigned, and getErrorDialog casts it to Component.
     */
    private static Object par;
    /**
     * Copy of the needF flag from the latest getErrorDialog call.
     */
    private static boolean needFocus;

    private static String[] cardBins = {"413051", "414939", "414943", "414949",
                "414960", "414961", "414962", "417649", "423396", "424600",
                "434156", "440535", "440588", "458121", "458122", "462705",
                "472608", "473117", "473118", "473121", "476339", "521857",
                "531335", "540307", "544457", "545708", "545709", "552324",
                "552550", "557721", "558424", "676246", "676865"};

    /**
     * Luhn check that doubles the digits at even indices counted from the left. This lines up with
     * the Luhn positions for even-length numbers such as 16 digits. Example: an 8 at index 0
     * becomes 16, then 16 - 9 = 7. Anything but digits fails. No dialog is shown.
     */
    public static boolean validateCard(String card) {
        boolean res = false;
        char[] cardArr = card.toCharArray();
        int sum = 0;
        for (int i = 0; i < cardArr.length; i++) {
            char symb = cardArr[i];
            // Non-digits give -1 or values above 9 here and still enter the sum; the regex test
            // afterwards is what rejects them.
            int p = Character.getNumericValue(symb);
            if (i % 2 == 0) {
                p *= 2;
                if (p > 9) {
                    p -= 9;
                }
            }
            sum += p;
        }

        // Both conditions are needed: an empty string sums to 0, which passes the modulo test, but
        // fails \\d+.
        if ((sum % 10) == 0 && card.matches("\\d+")) {
            res = true;
        } else {
            res = false;
        }

        return res;

    }


    /**
     * Validates card, or the field's text when card is empty and a field is given. Odd-length
     * input is rejected before the Luhn test, so a 15-digit number fails even with a valid
     * checksum. Each failure shows "Wrong card number"; focus returns to cardNum only when it is
     * non-null.
     */
    public static boolean validateCard(IPayApp act, JTextField cardNum, String card) {
        boolean res = false;
        char[] cardArr = null;
        if (card.equals("") && cardNum != null) {
            if (!cardNum.getText().equals("")) {
                cardArr = cardNum.getText().toCharArray();
            } else {
                if (cardNum.getText().equals("")) {
                    // cardNum is known non-null on this path, so focus is requested
                    // unconditionally.
                    par = cardNum;
                    getErrorDialog(act, new FormTranslation(act).getString("Wrong card number"), true);
                    return false;
                }
            }
        } else {
            cardArr = card.toCharArray();
        }


        // The length check keeps the left-counted doubling of the Luhn overload aligned; example:
        // 4111111111111111 has 16 digits and goes on to the checksum.
        if ((cardArr.length % 2) != 0) {
            par = cardNum;
            getErrorDialog(act, new FormTranslation(act).getString("Wrong card number"), cardNum != null);
            return false;
        }

        if (validateCard(new String(cardArr))) {

            res = true;
        } else {
            par = cardNum;
            res = false;
            getErrorDialog(act, new FormTranslation(act).getString("Wrong card number"), cardNum != null);

        }

        return res;

    }

    /**
     * Both parts must be exactly two digits. Month 00 or above 12 fails, and so does year 00.
     * Example: "07","25" pass; "13","25" fail.
     */
    public static boolean validateDate(String smonth, String syear) {
        String month = "";
        String year = "";
        boolean isField = false;
        month = smonth;
        year = syear;

        if (month.length() == 2 && year.length() == 2) {
            for (int i = 0; i < month.length(); i++) {
                if (!Character.isDigit(month.charAt(i))) {
                    return false;
                }
            }
            for (int i = 0; i < year.length(); i++) {
                if (!Character.isDigit(year.charAt(i))) {
                    return false;
                }
            }
        } else {
            return false;

        }

        // parseInt cannot throw here because both strings were checked to be exactly two digits.
        if (Integer.parseInt(month) > 12 || Integer.parseInt(month) == 0) {
            return false;
        }

        // Only "00" reaches zero, since the digit check already excluded signs.
        if (Integer.parseInt(year) <= 0) {
            return false;
        }

        return true;
    }

    /**
     * Same rules as the String overload, read from the two fields; every failure shows "Wrong
     * expiration date" and focuses the month field, even when only the year is wrong. Example: "1"
     * and "25" fail the length test.
     */
    public static boolean validateDate(IPayApp act, JTextField emonth, JTextField eyear) {
        String smonth = emonth.getText();
        String syear = eyear.getText();
        String month = "";
        String year = "";
        boolean isField = false;
        if (smonth.equals("") && syear.equals("")) {
            month = emonth.getText();
            year = eyear.getText();
            isField = true;
        } else {
            month = smonth;
            year = syear;
        }


        if (month.length() == 2 && year.length() == 2) {
            for (int i = 0; i < month.length(); i++) {
                if (!Character.isDigit(month.charAt(i))) {
                    par = emonth;
                    getErrorDialog(act, new FormTranslation(act).getString("Wrong expiration date"), true);
                    return false;
                }
            }
            for (int i = 0; i < year.length(); i++) {
                if (!Character.isDigit(year.charAt(i))) {
                    par = emonth;
                    getErrorDialog(act, new FormTranslation(act).getString("Wrong expiration date"), true);
                    return false;
                }
            }
        } else {
            par = emonth;
            getErrorDialog(act, new FormTranslation(act).getString("Wrong expiration date"), true);
            return false;

        }
        
        if (Integer.parseInt(month) > 12 || Integer.parseInt(month) == 0) {
                    par = emonth;
                    getErrorDialog(act, new FormTranslation(act).getString("Wrong expiration date"), true);
                    return false;
                }
                
        if (Integer.parseInt(year) <= 0) {
                    par = emonth;
                    getErrorDialog(act, new FormTranslation(act).getString("Wrong expiration date"), true);
                    return false;
                }

        return true;
    }

    /**
     * Only an exact empty string fails; spaces pass. Colons are removed from the label, so
     * "E-mail:" appears as "E-mail" in quotes after the translated "Fill in the " text.
     */
    public static boolean validateEmptyField(IPayApp act, String fieldLabel, String fieldValue, Component field) {

        boolean rez = false;
        fieldLabel = fieldLabel.replace(":","");

        if (fieldValue.equals("")) {
            rez = false;
            Object[] options = {"OK"};
            int n = JOptionPane.showOptionDialog(act.mainFrame,
                    new FormTranslation(act).getString("Fill in the ") + "\"" + fieldLabel + "\"",
                    new FormTranslation(act).getString("Error"),
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE,
                    null,
                    options,
                    options[0]);
            // showOptionDialog returns 0 for the single OK button and -1 if the dialog is closed,
            // so focus moves only after OK.
            if (n == 0) {
                field.requestFocus();
            }

        } else {
            rez = true;
        }

        return rez;

    }



    /**
     * Needs non-empty email, payway and pay number; with payway "account", mfo, okpo and company
     * must be non-empty too. Any exception, such as a null getter result making equals throw,
     * gives false. No dialog is shown. Example: payway "card" with the three base fields set is
     * valid.
     */
    public static boolean validateClientData(User user) {
        boolean result = false;
        try {
            if (user.getEmail().equals("") || user.getPayway().equals("") || user.getPayNumber().equals("")) {
                result = false;
            } else {
                if (user.getPayway().equals("account")) {
                    if (!user.getMfo().equals("") && !user.getOkpo().equals("") && !user.getCompany().equals("")) {
                        result = true;
                    }

                } else {
                    result = true;
                }

            }
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    public static boolean validateEmail(IPayApp act, String etmail, Component field) {
        // par is set before matching so that a failed check focuses this field after the dialog.
        par = field;
        boolean result = false;
        String mail = etmail;

        final String EMAIL_PATTERN =
                "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";

        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(mail);
        result = matcher.matches();

        if (!result) {
            getErrorDialog(act, new FormTranslation(act).getString("Wrong e-mail"), true);
        }
        return result;
    }

    /**
     * Blocks until the modal dialog closes, then focuses par when needF is true; par must then
     * hold a Component or the cast throws ClassCastException.
     */
    private static void getErrorDialog(IPayApp act, String mess, boolean needF) {
        needFocus = needF;
        Object[] options = {"OK"};
        JOptionPane.showOptionDialog(act.mainFrame,
                mess,
                new FormTranslation(act).getString("Error"),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.ERROR_MESSAGE,
                null,
                options,
                options[0]);

        if (needFocus) {
            Component epar = (Component)par;
            epar.requestFocus();
        }
    }
}
