/*
 * Shows the application's Swing dialogs over act.mainFrame and acts on the user's choice. They
 * cover errors and notices, a card-reader prompt that leads to automatic or manual payment panels,
 * a reader order confirmation and a profile notice. Choices come from the zero-based index
 * JOptionPane.showOptionDialog returns; that call blocks the caller until the dialog closes, and
 * closing the window returns -1. Follow-up work goes through act.setVisiblePanel, SharedWork
 * status writes, or a LiqPayWorker started with execute(). All but showAlertDialog and showError
 * store act in the static activity field, which later steps of the same method read.
 */
package ua.renlalix.merchant.app;

import java.util.Hashtable;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.controller.LiqPayWorker;
import ua.renlalix.merchant.panels.AutoPaymentPanel;
import ua.renlalix.merchant.panels.ManualPaymentPanel;
import ua.renlalix.merchant.panels.Panel;
import ua.renlalix.merchant.utils.SharedWork;

public class DialogFactory {

    /**
     * Static, so it holds the app passed to the most recent dialog call; within each method, act
     * and activity name the same object once the first line has run.
     */
    private static IPayApp activity;

    /**
     * Builds the progress dialog without showing it; the caller makes it visible and disposes of
     * it. The window close button does nothing.
     */
    public static JDialog showAlertDialog(IPayApp act, String message) {

        // The true flag makes the dialog modal, so the caller's setVisible(true) blocks until the
        // dialog is disposed. The bar's 0 to 500 range is never advanced here.
        JDialog dlg = new JDialog(act.mainFrame, "Progress Dialog",
                true);
        final JProgressBar dpb = new JProgressBar(0, 500);
        // The string constraints place the bar in the centre and the message above it in the
        // dialog's border layout.
        dlg.add("Center", dpb);
        dlg.add("North", new JLabel(message));

        dlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dlg.setSize(300, 75);
        dlg.setLocationRelativeTo(act.mainFrame);

        return dlg;
    }

    public static void showError(IPayApp act, String mess, int view) {
        Object[] options = {"OK"};
        // Blocks until OK or the window close; the result is ignored, so both dismiss the dialog
        // alike.
        JOptionPane.showOptionDialog(act.mainFrame,
                mess,
                new FormTranslation(act).getString("Error"),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.ERROR_MESSAGE,
                null,
                options,
                options[0]);
    }

    public static void getInternetErrDialog(IPayApp act, Panel currentPanel) {
        activity = act;
        Object[] options = {"OK"};
        JOptionPane.showOptionDialog(act.mainFrame,
                new FormTranslation(act).getString("No connection to the Internet. Fix your Internet connection and try again."),
                new FormTranslation(act).getString("Error"),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null,
                options,
                options[0]);
    }

    public static void startReadDialog(IPayApp act, boolean needOTP, Panel parent) {
        activity = act;
        Object[] options = {"OK", new FormTranslation(act).getString("No reader?"), new FormTranslation(act).getString("Manual input")};
        int rez = JOptionPane.showOptionDialog(act.mainFrame,
                new FormTranslation(act).getString("Insert a reader in audio jack on your phone"),
                new FormTranslation(act).getString("Getting Started"),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                options,
                options[0]);
        // Index 0 is OK and opens the automatic payment panel inside the send-payment tab. Index 1
        // is "No reader?", which turns the insert-reader prompt off before offering a reader
        // order.
        if (rez == 0) {
            act.setVisiblePanel(new AutoPaymentPanel(act, parent), act.tabbedPanel.jSentPaymentPanel);
        } else if (rez == 1) {
            SharedWork.setInsertReaderDialogStatus(activity, "hide");
            getReaderOrderDialog(activity);
        } else {
            SharedWork.setInsertReaderDialogStatus(activity, "hide");
            // Manual entry starts with blank card number and expiry fields. needOTP is stored
            // autoboxed as a Boolean under EXT_NEED_OTP.
            Hashtable params = new Hashtable();
            params.put("EXT_PAYMENT_TYPE", "receive");
            params.put("EXT_ACARD_NUM", "");
            params.put("EXT_ACARD_EXPM", "");
            params.put("EXT_ACARD_EXPY", "");
            params.put("EXT_PAY_WAY", "manual");
            params.put("EXT_NEED_OTP", needOTP);
            act.setVisiblePanel(new ManualPaymentPanel(act, act.getActivePanel(), params), act.tabbedPanel.jSentPaymentPanel);
        }

    }

    public static void insertReaderDialog(IPayApp act, boolean needOTP) {
        activity = act;
        Object[] options = {new FormTranslation(act).getString("No reader?"), new FormTranslation(act).getString("Manual input")};
        int rez = JOptionPane.showOptionDialog(act.mainFrame,
                new FormTranslation(act).getString("Insert a reader in audio jack on your phone"),
                new FormTranslation(act).getString("The device is not found"),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null,
                options,
                options[0]);
        // With only two buttons, index 0 is "No reader?" and 1 is "Manual input". Closing the
        // window returns -1, which matches neither branch, so nothing happens and the prompt
        // status stays unchanged.
        if (rez == 0) {
            SharedWork.setInsertReaderDialogStatus(activity, "hide");
            getReaderOrderDialog(activity);
        } else if (rez == 1) {
            SharedWork.setInsertReaderDialogStatus(activity, "hide");
            Hashtable params = new Hashtable();
            params.put("EXT_PAYMENT_TYPE", "receive");
            params.put("EXT_ACARD_NUM", "");
            params.put("EXT_ACARD_EXPM", "");
            params.put("EXT_ACARD_EXPY", "");
            params.put("EXT_PAY_WAY", "manual");
            params.put("EXT_NEED_OTP", needOTP);
            act.setVisiblePanel(new ManualPaymentPanel(act, act.getActivePanel(), params), act.tabbedPanel.jSentPaymentPanel);
        }
    }

    public static void getReaderOrderDialog(IPayApp act) {
        activity = act;
        Object[] options = {new FormTranslation(act).getString("Confirm"), new FormTranslation(act).getString("Cancel")};
        int n = JOptionPane.showOptionDialog(act.mainFrame,
                new FormTranslation(act).getString("Your phone number will be sent to service orders."),
                new FormTranslation(act).getString("Order reader?"),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                options,
                options[0]);

        // Only "Confirm" (index 0) sends the order; Cancel or closing the window does nothing. The
        // worker gets the app's uuid and, as the phone number, the login read from SharedWork.
        if (n == 0) {
            String imei = activity.getUuid();
            String phone = SharedWork.getLogin(activity);
            new LiqPayWorker(activity, "reader_order", activity.getActivePanel(), new String[]{imei, phone}).execute();
        }
    }

    /**
     * Same dialog as the overload above, but the phone number comes from the caller instead of the
     * stored login.
     */
    public static void getReaderOrderDialog(IPayApp act, String phone) {
        activity = act;
        Object[] options = {new FormTranslation(act).getString("Confirm"), new FormTranslation(act).getString("Cancel")};
        int n = JOptionPane.showOptionDialog(act.mainFrame,
                new FormTranslation(act).getString("Your phone number will be sent to service orders."),
                new FormTranslation(act).getString("Order reader?"),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                options,
                options[0]);

        if (n == 0) {
            String imei = activity.getUuid();
            new LiqPayWorker(activity, "reader_order", activity.getActivePanel(), new String[]{imei, phone}).execute();
        }
    }

    public static void getUserInfoErrDialog(IPayApp act, Panel currentPanel) {
        activity = act;
        Object[] options = {"OK", "CANCEL"};
        int n = JOptionPane.showOptionDialog(act.mainFrame,
                new FormTranslation(act).getString("You need to fill out registration information"),
                new FormTranslation(act).getString("Message"),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null,
                options,
                options[0]);

        // OK puts currentPanel in the content card through the one-argument setVisiblePanel.
        // CANCEL or closing the window leaves the view as it is.
        if (n == 0) {
            act.setVisiblePanel(currentPanel);
        }
    }

    public static void getEditProfileDialog(IPayApp act) {
        activity = act;
        Object[] options = {"OK"};
        JOptionPane.showOptionDialog(act.mainFrame,
                new FormTranslation(act).getString("Profile data is added successfully"),
                new FormTranslation(act).getString("Message"),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null,
                options,
                options[0]);

        // Runs after the notice is dismissed by any means, since the dialog's result is not
        // checked.
        new LiqPayWorker(activity, "update_user_info", activity.getActivePanel()).execute();
    }
}
