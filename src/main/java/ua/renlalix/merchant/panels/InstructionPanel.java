/*
 * Shows a scrollable help text built at runtime from the SECTIONS table, plus a heading and a
 * button whose clicks go to a BtnListener tagged VIDEO. initComponents creates the fixed frame: a
 * heading, a 524 by 320 borderless scroll pane around an empty white panel, and the button.
 * onCreate then translates every SECTIONS entry into its own label and stacks the labels in a
 * GroupLayout on that panel, so the order of entries in the table is the order on screen. The
 * first string of each row is a bold 15-point heading and the rest are plain 13-point texts.
 * ClearPanel does nothing.
 */
package ua.renlalix.merchant.panels;

import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.listeners.BtnListener;

/**
 *
 * Панель инструкции: как работает приложение, вход, пункты меню, прием платежа, активация
 */
public class InstructionPanel extends Panel {

    /**
     * Translation keys in the order shown; each heading is followed by its texts.
     */
    private static final String[][] SECTIONS = {
        {"How it works", "<html><div align=\"justify\">IPay allows an application to accept payment by Visa and MasterCard directly from their mobile phone."
            + "After connecting the reader and activation, you can use your mobile phone as a terminal for receiving payments.\nTo use the application "
            + "on your phone must be set up Internet connection.</div></html>"},
        {"Log in application", "<html><div align=\"justify\">- Enter the phone number in international format, then enter the OTP password you received in the SMS-message.\n"
            + "- To enter the application, use your static password on the system Privat24 (Privat24.ua).</div></html>"},
        {"Main menu items"},
        {"Receive payment", "<html><div align=\"justify\">Allows you to accept payments with Visa and MasterCard.</div></html>"},
        {"Payment archive", "<html><div align=\"justify\">View a list of transactions made earlier.</div></html>"},
        {"Order terminal", "Provides the ability to order the payment terminal."},
        {"Order/Activate", "<html><div align=\"justify\">Allows you to activate a payment terminal, choose funds transfer, as well as enter the activation code reader.</div></html>"},
        {"Settings", "<html><div align=\"justify\">Adjust the microphone sensitivity. Changing the user registration data.</div></html>"},
        {"Contact Privatbank", "<html><div align=\"justify\">Makes it possible to contact the bank by telephone, email, Skype or via chat.</div></html>"},
        {"How to pay?", "<html><div align=\"justify\">- Connect the reader to a standard audio jack of your PC.</div></html>",
            "<html><div align=\"justify\">- Using the menu \"Receive Payment\" strong draw card through the reader.</div></html>",
            "<html><div align=\"justify\">- Enter the payment amount and confirm the payment.</div></html>"},
        {"Activation", "<html><div align=\"justify\">Go to \"Activate\" menu, enter the activation code printed on the instruction to the terminal.</div></html>"}};

    private javax.swing.JLabel jLabel13;
    /**
     * Starts empty; onCreate fills it with one label per SECTIONS string, and the scroll pane
     * shows it.
     */
    private javax.swing.JPanel jTextPanel;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * The button that gets the VIDEO listener in onCreate.
     */
    private javax.swing.JButton jVideoButton;
    private javax.swing.JPanel jPanel1;

    public InstructionPanel(IPayApp act) {
        super(act);
    }

    public InstructionPanel(IPayApp act, Panel parentPanel) {
        super(act, parentPanel);
    }

    public InstructionPanel(IPayApp act, Panel parentPanel, Hashtable params) {
        super(act, parentPanel, params);
    }

    @Override
    public void onCreate() {
        // Creates jTextPanel and the other widgets that every line below uses, so this call must
        // come first.
        initComponents();
        jLabel13.setText(new FormTranslation(act).getString("Information") + ":");
        jVideoButton.setText(new FormTranslation(act).getString("Watch the presentation"));
        jVideoButton.addMouseListener(new BtnListener(act, BtnListener.VIDEO, this));

        // A fresh GroupLayout goes on the panel each time onCreate runs, so labels from an earlier
        // run would not be placed by the new layout.
        javax.swing.GroupLayout textLayout = new javax.swing.GroupLayout(jTextPanel);
        jTextPanel.setLayout(textLayout);
        // One parallel group acts as the single column and one sequential group as the stack of
        // rows; each label is added to both, as GroupLayout needs every component on both axes.
        javax.swing.GroupLayout.ParallelGroup columns = textLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING);
        javax.swing.GroupLayout.SequentialGroup rows = textLayout.createSequentialGroup();
        for (String[] section : SECTIONS) {
            for (int i = 0; i < section.length; i++) {
                // Each string is passed to FormTranslation as its key, so a row with only a
                // heading, such as the main menu one, becomes just a bold label.
                JLabel label = new JLabel(new FormTranslation(act).getString(section[i]));
                // Index 0 gets style 1 (bold) at 15 points; the other indexes get style 0 (plain)
                // at 13 points.
                label.setFont(new java.awt.Font("SansSerif", i == 0 ? 1 : 0, i == 0 ? 15 : 13)); // NOI18N
                // An html text is laid out at the column's width, so it wraps instead of running on.
                javax.swing.text.View view = (javax.swing.text.View) label.getClientProperty(javax.swing.plaf.basic.BasicHTML.propertyKey);
                // The view is present only when the translated text starts with html; plain
                // strings keep their natural one-line preferred size.
                if (view != null) {
                    // Fixing the width at 490 with height 0 makes the view wrap its lines at 490
                    // pixels before its height is asked for.
                    view.setSize(490, 0);
                    // The wrapped height becomes the preferred height, so a long justified
                    // paragraph gets as many lines as it needs instead of being cut to one.
                    label.setPreferredSize(new java.awt.Dimension(490, (int) view.getPreferredSpan(javax.swing.text.View.Y_AXIS)));
                }
                // Minimum and maximum set to PREFERRED_SIZE pin the width to exactly 490, the same
                // width the html height was measured at.
                columns.addComponent(label, javax.swing.GroupLayout.PREFERRED_SIZE, 490, javax.swing.GroupLayout.PREFERRED_SIZE);
                // The 6-pixel gap also follows the last label, leaving a small margin at the
                // bottom of the scrolled area.
                rows.addComponent(label).addGap(6, 6, 6);
            }
        }
        // An 8-pixel left margin plus the 490-pixel column gives a 498-pixel content width inside
        // the 524-pixel scroll pane.
        textLayout.setHorizontalGroup(textLayout.createSequentialGroup().addGap(8, 8, 8).addGroup(columns));
        // The sum of all label heights and gaps becomes the panel's preferred height; the scroll
        // pane scrolls whenever that sum is more than 320.
        textLayout.setVerticalGroup(rows);
    }

    @Override
    public void ClearPanel() {
    }

    private void initComponents() {

        jPanel1 = new BGPanel("resources/fon.png", 0, 0);
        jLabel13 = new javax.swing.JLabel();
        jTextPanel = new javax.swing.JPanel();
        // The text panel is the scroll pane's view, so its preferred size, set later by the layout
        // built in onCreate, decides the scrolling range.
        jScrollPane1 = new javax.swing.JScrollPane(jTextPanel);
        jVideoButton = new javax.swing.JButton();

        setBackground(new java.awt.Color(255, 255, 255));
        setPreferredSize(new java.awt.Dimension(558, 416));

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));

        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(255, 255, 255));
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setText("Информация:");

        jTextPanel.setBackground(new java.awt.Color(255, 255, 255));
        jScrollPane1.setBorder(null);
        // 16 pixels per wheel or arrow step, instead of the default single pixel, so the long text
        // moves at a usable speed.
        jScrollPane1.getVerticalScrollBar().setUnitIncrement(16);

        jVideoButton.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        jVideoButton.setForeground(new java.awt.Color(255, 255, 255));
        jVideoButton.setText("Смотреть презентацию");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Horizontally 20 + 524 + 14 = 558; the heading stays at 514 and the button at 273 within
        // the 524-pixel column.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jLabel13, javax.swing.GroupLayout.PREFERRED_SIZE, 514, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 524, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jVideoButton, javax.swing.GroupLayout.PREFERRED_SIZE, 273, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(14, Short.MAX_VALUE)));
        // Vertically 28 + 8 + 320 + 10 + 36 + 14 = 416, which matches the preferred height
        // exactly; only the last gap can grow.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jLabel13, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(8, 8, 8)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 320, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(jVideoButton, javax.swing.GroupLayout.PREFERRED_SIZE, 36, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(14, Short.MAX_VALUE)));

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
