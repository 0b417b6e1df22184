/*
 * Builds the screen where the user enters a four-digit confirmation code, reusing one layout for
 * three flows chosen by the EXT_FORM_TYPE parameter: login, payment and user-info edits. The Panel
 * constructor calls onCreate, which first builds the components in initComponents, then reads the
 * passed parameters, fills the read-only identity field and wires the confirm and cancel buttons
 * to BtnListener actions that receive this panel. The parameters are copied into public static
 * fields, so they hold the values of the most recently created OTPPanel and are shared by every
 * instance.
 */
package ua.renlalix.merchant.panels;

import java.awt.Color;
import java.util.Hashtable;

import javax.swing.JFormattedTextField;
import javax.swing.SwingConstants;
import javax.swing.text.MaskFormatter;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.listeners.BtnListener;

/**
 *
 * Панель ввода кода подтверждения
 */
public class OTPPanel extends Panel {

    /**
     * Static, so each new OTPPanel overwrites what the previous one stored here; login also
     * becomes the text of jLoginTextField.
     */
    public static String login;
    public static String type;
    public static String amount;
    public static String ccy;
    /**
     * The component fields are assigned from onCreate, which runs inside the Panel constructor
     * before this class's own field initializers run; giving any of them an initializer such as =
     * null would wipe the component once construction finishes.
     */
    private javax.swing.JButton jCancelButton;
    private javax.swing.JButton jConfirmButton;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLoginLabel;
    public javax.swing.JPanel jLoginPanel;
    private javax.swing.JFormattedTextField jLoginTextField;
    public javax.swing.JLabel jOTPLabel;
    public javax.swing.JFormattedTextField jOTPTextField;

    public OTPPanel(IPayApp act) {
        super(act);
    }

    public OTPPanel(IPayApp act, Panel parentPanel) {
        super(act, parentPanel);
    }

    public OTPPanel(IPayApp act, Panel parentPanel, Hashtable params) {
        super(act, parentPanel, params);
    }

    @Override
    public void onCreate() {

        // Must come first, because every statement below uses the components it creates, and until
        // it runs those fields are still null.
        initComponents();

        // Only the three-argument constructor supplies params; the other two pass null, so
        // getParams().get here throws NullPointerException for panels built through them.
        login = (String) this.getParams().get("EXT_LOGIN");
        type = (String) this.getParams().get("EXT_FORM_TYPE");
        // EXT_NEED_MENU must be present: toString on a missing entry throws NullPointerException,
        // which propagates out of the constructor.
        Boolean.parseBoolean(this.getParams().get("EXT_NEED_MENU").toString());

        // A missing key yields null rather than an exception; the catch matters only when a value
        // is not a String, and then the cast fails and that static field keeps whatever the
        // previous OTPPanel stored.
        try {
            amount = (String) this.getParams().get("EXT_PAYM_AMT");
            ccy = (String) this.getParams().get("EXT_PAYM_CCY");
        } catch (Exception ex) {
        }

        jLoginTextField.setText(login);
        // Each label text goes through FormTranslation, so the final text depends on the app's
        // language, with ": " appended.
        jOTPLabel.setText(new FormTranslation(act).getString("Verification code") + ": ");

        // type must be non-null. An unknown value matches no branch: the labels keep the Russian
        // defaults from initComponents, the confirm button gets no listener and the cancel button
        // stays visible.
        if (type.equals("login_otp")) {
            jLoginLabel.setText(new FormTranslation(act).getString("Login") + ": ");
            jConfirmButton.setText(new FormTranslation(act).getString("Enter"));
            // The login flow has nothing to cancel back to, so only the confirm action is
            // registered and the cancel button is hidden.
            jConfirmButton.addMouseListener(new BtnListener(act, BtnListener.CHECK_OTP, this));
            jCancelButton.setVisible(false);
        } else if (type.equals("payment_otp")) {
            jLoginLabel.setText(new FormTranslation(act).getString("Phone client") + ": ");
            jConfirmButton.setText(new FormTranslation(act).getString("Pay"));
            jConfirmButton.addMouseListener(new BtnListener(act, BtnListener.PAYMENT_CONFIRM, this));
            // The payment flow is the only one that keeps the cancel button and gives it an
            // action.
            jCancelButton.addMouseListener(new BtnListener(act, BtnListener.CANCEL_PAYMENT_OTP_CONFIRM, this));
        } else if (type.equals("userinfo_otp")) {
            jLoginLabel.setText(new FormTranslation(act).getString("Phone") + ": ");
            jConfirmButton.setText(new FormTranslation(act).getString("Confirm"));
            jConfirmButton.addMouseListener(new BtnListener(act, BtnListener.EDIT_USER_CONFIRM_OTP, this));
            jCancelButton.setVisible(false);
        }
        // The login field is disabled in initComponents, and a disabled text component paints its
        // text in the disabled colour, so this is what turns the shown login white.
        jLoginTextField.setDisabledTextColor(Color.WHITE);
    }

    @Override
    public void ClearPanel() {
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLoginPanel = new BGPanel("resources/fon.png", 0, 0);
        jLoginLabel = new javax.swing.JLabel();

        // Each '#' accepts one digit, so the field admits exactly four digits, and positions not
        // yet typed show as spaces.
        MaskFormatter maskFormatter = null;
        try {
            maskFormatter = new MaskFormatter("####");
            maskFormatter.setPlaceholderCharacter(' ');
        } catch (Exception ex) {
        }
        // The text of this field includes the placeholder spaces for digits not yet typed; for
        // example, after "12" it reads "12" followed by two spaces.
        jOTPTextField = new JFormattedTextField(maskFormatter);

        jConfirmButton = new javax.swing.JButton();
        jOTPLabel = new javax.swing.JLabel();
        jLoginTextField = new javax.swing.JFormattedTextField();
        jLabel13 = new javax.swing.JLabel();
        jCancelButton = new javax.swing.JButton();

        setBackground(new java.awt.Color(255, 255, 255));
        // The outer vertical layout below gives jLoginPanel a preferred height of 416, matching
        // this size, so jLoginPanel's own preferred 500 does not set its preferred height there.
        setPreferredSize(new java.awt.Dimension(558, 416));

        jLoginPanel.setBackground(new java.awt.Color(255, 255, 255));
        jLoginPanel.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
        jLoginPanel.setPreferredSize(new java.awt.Dimension(558, 500));

        jLoginLabel.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        // Default texts; onCreate replaces the login label and confirm button texts for each of
        // the three known form types.
        jLoginLabel.setText("Логин:");

        jOTPTextField.setFont(new java.awt.Font("SansSerif", 0, 22)); // NOI18N
        jOTPTextField.setMargin(new java.awt.Insets(2, 14, 2, 14));
        jConfirmButton.setFont(new java.awt.Font("SansSerif", 0, 22)); // NOI18N
        jConfirmButton.setForeground(new java.awt.Color(255, 255, 255));
        jConfirmButton.setText("Оплатить");

        jOTPLabel.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        jOTPLabel.setText("Код подтверждения:");

        jLoginTextField.setEnabled(false);
        jLoginTextField.setFont(new java.awt.Font("SansSerif", 0, 22)); // NOI18N
        jLoginTextField.setMargin(new java.awt.Insets(2, 14, 2, 14));

        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(255, 255, 255));
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setText("Введите пароль из sms:");
        jLabel13.setHorizontalTextPosition(SwingConstants.LEADING);

        jCancelButton.setFont(new java.awt.Font("SansSerif", 0, 22)); // NOI18N
        jCancelButton.setForeground(new java.awt.Color(255, 255, 255));
        jCancelButton.setText("Отмена");

        javax.swing.GroupLayout jLoginPanelLayout = new javax.swing.GroupLayout(jLoginPanel);
        jLoginPanel.setLayout(jLoginPanelLayout);
        // Horizontally: a 27px left margin, a column with the labels and the 169px cancel button,
        // an 18px gap, then a column with the confirm button, code field and login field. That
        // column cannot resize and takes its width from the login field's preferred 294, and the
        // confirm button stretches to it because its maximum is Short.MAX_VALUE. jLabel13 is 521px
        // wide and aligned right with an 18px margin.
        jLoginPanelLayout.setHorizontalGroup(
                jLoginPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jLoginPanelLayout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addGroup(jLoginPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jLoginLabel)
                .addGroup(jLoginPanelLayout.createSequentialGroup()
                .addGroup(jLoginPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jOTPLabel)
                .addComponent(jCancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 169, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jLoginPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                .addComponent(jConfirmButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jOTPTextField)
                .addComponent(jLoginTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE))))
                .addContainerGap(50, Short.MAX_VALUE))
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jLoginPanelLayout.createSequentialGroup()
                .addContainerGap(19, Short.MAX_VALUE)
                .addComponent(jLabel13, javax.swing.GroupLayout.PREFERRED_SIZE, 521, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)));
        // Vertically: the 28px header label, the login row and the code row each aligned on their
        // text baselines, an 18px gap, then both 36px buttons on one row; a bottom gap of at least
        // 242px takes up any extra height.
        jLoginPanelLayout.setVerticalGroup(
                jLoginPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jLoginPanelLayout.createSequentialGroup()
                .addComponent(jLabel13, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jLoginPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(jLoginLabel)
                .addComponent(jLoginTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jLoginPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(jOTPLabel)
                .addComponent(jOTPTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jLoginPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(jConfirmButton, javax.swing.GroupLayout.PREFERRED_SIZE, 36, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jCancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 36, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(242, Short.MAX_VALUE)));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // jLoginPanel fills this panel in both directions, so the two nested layouts together
        // decide where every component appears.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jLoginPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jLoginPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE));
    }
}
