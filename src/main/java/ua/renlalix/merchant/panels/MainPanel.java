/*
 * Builds the start screen shown while the program preloads: a green panel holding a background
 * image with a centred title and a wait message. The constructors only hand their arguments to
 * Panel. The widgets are made in onCreate, which builds them through initComponents and then
 * replaces their built-in Russian captions with translated ones.
 */
package ua.renlalix.merchant.panels;

import java.util.Hashtable;

import javax.swing.SwingConstants;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;

/**
 *
 * Стартовая панель, видна пока идет предзагрузка
 */
public class MainPanel extends Panel {

    private javax.swing.JLabel jTitleLabel;
    private javax.swing.JLabel jWaitLabel;
    private javax.swing.JPanel jPanel1;

    public MainPanel(IPayApp act) {
        super(act);
    }

    public MainPanel(IPayApp act, Panel parentPanel) {
        super(act, parentPanel);
    }

    public MainPanel(IPayApp act, Panel parentPanel, Hashtable params) {
        super(act, parentPanel, params);
    }

    @Override
    public void onCreate() {
        // Must run first: the labels stay null until initComponents creates them, so the setText
        // calls below would throw a NullPointerException without it.
        initComponents();
        // These translated texts overwrite the fixed Russian captions set in initComponents, so
        // only these reach the screen.
        jTitleLabel.setText(new FormTranslation(act).getString("Virtual POS-terminal"));
        jWaitLabel.setText(new FormTranslation(act).getString("Please wait..."));
    }

    @Override
    public void ClearPanel() {
    }

    private void initComponents() {

        // The image panel, not this one, holds the labels; this panel's own layout just fills
        // itself with it.
        jPanel1 = new BGPanel("resources/light_right_top.png", 250, 0);
        jTitleLabel = new javax.swing.JLabel();
        jWaitLabel = new javax.swing.JLabel();

        setBackground(new java.awt.Color(59, 99, 2));
        setPreferredSize(new java.awt.Dimension(744, 543));

        jPanel1.setBackground(new java.awt.Color(59, 99, 2));
        jPanel1.setPreferredSize(new java.awt.Dimension(744, 543));

        jTitleLabel.setFont(new java.awt.Font("SansSerif", 1, 28)); // NOI18N
        jTitleLabel.setForeground(new java.awt.Color(255, 255, 255));
        jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        jTitleLabel.setText("Виртуальный POS-терминал");

        jWaitLabel.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        jWaitLabel.setForeground(new java.awt.Color(204, 255, 153));
        jWaitLabel.setHorizontalAlignment(SwingConstants.CENTER);
        jWaitLabel.setText("Запрос обрабатывается...");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(jTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 744, Short.MAX_VALUE)
                .addComponent(jWaitLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 744, Short.MAX_VALUE));
        // Vertically the title sits 200 pixels down, the wait message 18 below it, and at least
        // 250 remain under it; horizontally both labels stretch to the full width and centre their
        // text.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createSequentialGroup()
                .addGap(200, 200, 200)
                .addComponent(jTitleLabel)
                .addGap(18, 18, 18)
                .addComponent(jWaitLabel)
                .addContainerGap(250, Short.MAX_VALUE));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup().addComponent(jPanel1));
        layout.setVerticalGroup(layout.createParallelGroup().addComponent(jPanel1));
    }
}
