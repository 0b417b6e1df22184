/*
 * Shows a login form with a phone number field, a button and a justified help text; the button's
 * clicks go to a BtnListener tagged LOGIN_NO_REG together with this panel. initComponents creates
 * the widgets with Russian defaults and a field prefilled with 380, shown after a separate plus
 * sign. onCreate must call it first, then swaps in FormTranslation results keyed by English text,
 * adds the listener, and replaces the field text with SharedWork.getLogin(act). ClearPanel leaves
 * the field as it is.
 */
package ua.renlalix.merchant.panels;

import java.util.Hashtable;

import javax.swing.SwingConstants;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.listeners.BtnListener;
import ua.renlalix.merchant.utils.SharedWork;

/**
 *
 * Панель входа с нового ПК: номер телефона, затем код из sms
 */
public class LoginNoRegisterPanel extends Panel {

    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jInfoLabel;
    private javax.swing.JButton jLoginButton;
    /**
     * The label and field are public, unlike the other widgets, so code outside this class can
     * read or change them.
     */
    public javax.swing.JLabel jLoginLabel;
    /**
     * Holds the number without a plus sign; that sign is the separate jLabel1 in front of the
     * field.
     */
    public javax.swing.JFormattedTextField jLoginTextField;
    private javax.swing.JPanel jPanel1;

    public LoginNoRegisterPanel(IPayApp act) {
        super(act);
    }

    public LoginNoRegisterPanel(IPayApp act, Panel parentPanel) {
        super(act, parentPanel);
    }

    public LoginNoRegisterPanel(IPayApp act, Panel parentPanel, Hashtable params) {
        super(act, parentPanel, params);
    }

    @Override
    public void onCreate() {
        // Every widget field is null until this runs, so the setText calls and listener below
        // depend on it.
        initComponents();
        jLabel13.setText(new FormTranslation(act).getString("Log in application") + ":");
        jLoginLabel.setText(new FormTranslation(act).getString("Phone number") + ":");
        jLoginButton.setText(new FormTranslation(act).getString("Next"));
        // Here the html wrapper is part of the key, so the help text is shown as justified html
        // only if the returned translation keeps it.
        jInfoLabel.setText(new FormTranslation(act).getString("<html><div align=\"justify\">- Enter the phone number in international format, then enter the OTP password you received in the SMS-message.\n"
                + "- To enter the application, use your static password on the system Privat24 (Privat24.ua).</div></html>"));
        jLoginButton.addMouseListener(new BtnListener(act, BtnListener.LOGIN_NO_REG, this));
        // Runs after initComponents, so whatever getLogin returns replaces the 380 default; the
        // default stays visible only if this line is never reached.
        jLoginTextField.setText(SharedWork.getLogin(act));
    }

    @Override
    public void ClearPanel() {
    }

    private void initComponents() {

        jPanel1 = new BGPanel("resources/fon.png", 0, 0);
        jLabel13 = new javax.swing.JLabel();
        jLoginLabel = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLoginTextField = new javax.swing.JFormattedTextField();
        jLoginButton = new javax.swing.JButton();
        jInfoLabel = new javax.swing.JLabel();

        setBackground(new java.awt.Color(255, 255, 255));
        setPreferredSize(new java.awt.Dimension(558, 416));

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));

        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(255, 255, 255));
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setText("Вход в приложение:");

        jLoginLabel.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        jLoginLabel.setText("Номер телефона:");

        jLabel1.setFont(new java.awt.Font("SansSerif", 0, 22)); // NOI18N
        jLabel1.setText("+");

        // Default prefix, visible only until onCreate overwrites the field.
        jLoginTextField.setText("380");
        jLoginTextField.setFont(new java.awt.Font("SansSerif", 0, 22)); // NOI18N
        // 14-pixel left and right insets keep the large 22-point digits off the field's border.
        jLoginTextField.setMargin(new java.awt.Insets(2, 14, 2, 14));

        jLoginButton.setFont(new java.awt.Font("SansSerif", 0, 22)); // NOI18N
        jLoginButton.setForeground(new java.awt.Color(255, 255, 255));
        jLoginButton.setText("Далее");

        jInfoLabel.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        jInfoLabel.setVerticalAlignment(SwingConstants.TOP);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The row is label, 47-pixel gap, plus sign, related gap, then a non-resizable group in
        // which the field's preferred width is 273 and the button has no width limit, so the
        // button takes the field's width and their right edges line up.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jLabel13, javax.swing.GroupLayout.PREFERRED_SIZE, 514, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jLoginLabel)
                .addGap(47, 47, 47)
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                .addComponent(jLoginButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLoginTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE)))
                .addComponent(jInfoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 514, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(24, Short.MAX_VALUE)));
        // Baseline alignment puts the label text, the plus sign and the typed digits on one line
        // even though their fonts are 17 and 22 points; fixed heights are 28, 35, 39 and 120, with
        // a 150-pixel gap that can grow at the bottom.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jLabel13, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(jLoginTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jLoginLabel)
                .addComponent(jLabel1))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLoginButton, javax.swing.GroupLayout.PREFERRED_SIZE, 39, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(24, 24, 24)
                .addComponent(jInfoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(150, Short.MAX_VALUE)));

        // The background panel fills this whole panel in both directions, with no fixed size of
        // its own.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }
}
