/*
 * Shows an information screen with only a heading and one justified description, and it has no
 * buttons or listeners. initComponents creates both labels with Russian default text and a fixed
 * layout on a background panel. onCreate must call it first and then replaces the defaults with
 * FormTranslation results keyed by the English text. ClearPanel is empty since nothing here is
 * editable.
 */
package ua.renlalix.merchant.panels;

import java.util.Hashtable;

import javax.swing.SwingConstants;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;

/**
 *
 * Панель электронной коммерции
 */
public class EcommercePanel extends Panel {

    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jTextLabel;
    private javax.swing.JPanel jPanel1;

    public EcommercePanel(IPayApp act) {
        // The bodies of these constructors only pass their arguments to Panel; the widgets exist
        // only after onCreate.
        super(act);
    }

    public EcommercePanel(IPayApp act, Panel parentPanel) {
        super(act, parentPanel);
    }

    public EcommercePanel(IPayApp act, Panel parentPanel, Hashtable params) {
        super(act, parentPanel, params);
    }

    @Override
    public void onCreate() {
        // Assigns the two label fields; without this, the setText calls below would throw a
        // NullPointerException.
        initComponents();
        jLabel13.setText(new FormTranslation(act).getString("E-commerce") + ":");
        // The html wrapper is part of the key, so the text wraps inside its 80-pixel box only if
        // the translation keeps that wrapper.
        jTextLabel.setText(new FormTranslation(act).getString("<html><div align=\"justify\">Allows you to accept payments with Visa and MasterCard.</div></html>"));
    }

    @Override
    public void ClearPanel() {
    }

    private void initComponents() {

        jPanel1 = new BGPanel("resources/fon.png", 0, 0);
        jLabel13 = new javax.swing.JLabel();
        jTextLabel = new javax.swing.JLabel();

        setBackground(new java.awt.Color(255, 255, 255));
        // The vertical layout fills this height exactly: 28 + 18 + 80 + 290 = 416, and
        // horizontally 20 + 514 + 24 = 558.
        setPreferredSize(new java.awt.Dimension(558, 416));

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));

        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(255, 255, 255));
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setText("Электронная коммерция:");

        jTextLabel.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        // Top alignment keeps a short text at the top of its 80-pixel box instead of centring it.
        jTextLabel.setVerticalAlignment(SwingConstants.TOP);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jLabel13, javax.swing.GroupLayout.PREFERRED_SIZE, 514, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jTextLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 514, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(24, Short.MAX_VALUE)));
        // The 290-pixel closing gap can grow but not shrink, so the text block stays near the top
        // when the window is taller.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jLabel13, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jTextLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(290, Short.MAX_VALUE)));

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
