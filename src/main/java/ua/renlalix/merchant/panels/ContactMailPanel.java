/*
 * Shows a screen with a heading, a justified text and two buttons whose clicks go to BtnListener
 * instances, one tagged CONTACT_LINE and one CONTACT_CHAT. initComponents creates every widget
 * with Russian default text and lays them out at fixed sizes on a background panel. onCreate calls
 * it first and then overwrites the defaults with FormTranslation results, using the English text
 * as the key. The listeners are added only in onCreate, so the buttons do nothing until it has
 * run. ClearPanel is empty because the screen has no input to reset.
 */
package ua.renlalix.merchant.panels;

import java.util.Hashtable;

import javax.swing.SwingConstants;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.listeners.BtnListener;

/**
 *
 * Панель связи с банком: форум и чат
 */
public class ContactMailPanel extends Panel {

    /**
     * Heading drawn in white, centred across the 514-pixel column.
     */
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jTextLabel;
    private javax.swing.JButton jForumButton;
    private javax.swing.JButton jChatButton;
    private javax.swing.JPanel jPanel1;

    /**
     * The bodies of all three constructors only forward to the matching Panel constructor; the
     * widgets are built by onCreate.
     */
    public ContactMailPanel(IPayApp act) {
        super(act);
    }

    public ContactMailPanel(IPayApp act, Panel parentPanel) {
        super(act, parentPanel);
    }

    public ContactMailPanel(IPayApp act, Panel parentPanel, Hashtable params) {
        super(act, parentPanel, params);
    }

    @Override
    public void onCreate() {
        // Must come first: every field set below is still null until initComponents assigns it,
        // and calling setText on it earlier would throw a NullPointerException.
        initComponents();
        // The English phrase is the lookup key, and its result replaces the Russian default from
        // initComponents; the colon is appended outside the key, so translations carry none.
        jLabel13.setText(new FormTranslation(act).getString("Contact Privatbank") + ":");
        // The html div is part of the key itself, so the label wraps and justifies the text only
        // if the returned string keeps that wrapper.
        jTextLabel.setText(new FormTranslation(act).getString("<html><div align=\"justify\">Makes it possible to contact the bank by telephone, email, Skype or via chat.</div></html>"));
        jForumButton.setText(new FormTranslation(act).getString("Forum"));
        jChatButton.setText(new FormTranslation(act).getString("Chat"));
        // Each listener gets act, a constant naming the button and this panel; registering twice
        // would add a second listener to the same button.
        jForumButton.addMouseListener(new BtnListener(act, BtnListener.CONTACT_LINE, this));
        jChatButton.addMouseListener(new BtnListener(act, BtnListener.CONTACT_CHAT, this));
    }

    @Override
    public void ClearPanel() {
    }

    private void initComponents() {

        // Every visible widget sits in this background panel, and the outer layout only stretches
        // it to fill this panel.
        jPanel1 = new BGPanel("resources/fon.png", 0, 0);
        jLabel13 = new javax.swing.JLabel();
        jTextLabel = new javax.swing.JLabel();
        jForumButton = new javax.swing.JButton();
        jChatButton = new javax.swing.JButton();

        setBackground(new java.awt.Color(255, 255, 255));
        // 558 is the inner row's width: a 20-pixel gap, the 514-pixel column and a 24-pixel
        // closing gap; 416 is the height shared by the other panels shown here.
        setPreferredSize(new java.awt.Dimension(558, 416));

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));

        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(255, 255, 255));
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setText("Связаться с ПриватБанком:");

        jTextLabel.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        jTextLabel.setVerticalAlignment(SwingConstants.TOP);

        jForumButton.setFont(new java.awt.Font("SansSerif", 0, 22)); // NOI18N
        jForumButton.setForeground(new java.awt.Color(255, 255, 255));
        jForumButton.setText("Форум");

        jChatButton.setFont(new java.awt.Font("SansSerif", 0, 22)); // NOI18N
        jChatButton.setForeground(new java.awt.Color(255, 255, 255));
        jChatButton.setText("Чат");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Both buttons are fixed at 273 pixels, about half the 514-pixel text column, and all four
        // widgets share the same 20-pixel left edge.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jLabel13, javax.swing.GroupLayout.PREFERRED_SIZE, 514, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jTextLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 514, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jForumButton, javax.swing.GroupLayout.PREFERRED_SIZE, 273, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jChatButton, javax.swing.GroupLayout.PREFERRED_SIZE, 273, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(24, Short.MAX_VALUE)));
        // The fixed heights add up to 28 + 18 + 60 + 18 + 39 + 39 + 200 = 402, plus the platform's
        // unrelated gap between the buttons; the final gap can grow, so extra height collects at
        // the bottom.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jLabel13, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jTextLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jForumButton, javax.swing.GroupLayout.PREFERRED_SIZE, 39, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jChatButton, javax.swing.GroupLayout.PREFERRED_SIZE, 39, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(200, Short.MAX_VALUE)));

        // The background panel has no minimum or maximum of its own here, so it always fills the
        // whole of this panel.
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
