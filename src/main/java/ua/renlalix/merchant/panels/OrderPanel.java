/*
 * Builds a screen for ordering a terminal without logging in: a phone number field after a '+'
 * label, and an order button. The Panel constructor calls onCreate, which first lays out the
 * components in initComponents, then sets the dark background, passes order clicks to a
 * BtnListener with the READER_ORDER_NOAUTH action and this panel, and fills the phone field from
 * SharedWork.getLogin. A key listener sets the field's editable flag on each key press, so only
 * digit and erase keys change the text.
 */
package ua.renlalix.merchant.panels;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Hashtable;

import javax.swing.JFormattedTextField;
import javax.swing.SwingConstants;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.listeners.BtnListener;
import ua.renlalix.merchant.utils.SharedWork;

/**
 *
 * Панель заказа терминала
 */
public class OrderPanel extends Panel {

    /**
     * These fields are assigned from onCreate during the Panel constructor, before this class's
     * field initializers run, so none may get an initializer, or it would reset the component
     * afterwards. The phone field and its label are public.
     */
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel13;
    public javax.swing.JLabel jLoginLabel;
    public javax.swing.JFormattedTextField jLoginTextField;
    private javax.swing.JButton jOrderReaderButton;
    private javax.swing.JPanel jPanel1;

    public OrderPanel(IPayApp act) {
        super(act);
    }

    public OrderPanel(IPayApp act, Panel parentPanel) {
        super(act, parentPanel);
    }

    public OrderPanel(IPayApp act, Panel parentPanel, Hashtable params) {
        super(act, parentPanel, params);
    }

    @Override
    public void onCreate() {

        initComponents();
        // Replaces the white background that initComponents sets, so it has to come after that
        // call.
        setBackground(Color.decode("#272727"));

        // The order action is wired here, after initComponents, because the button does not exist
        // before that; BtnListener gets this panel along with the action code.
        jOrderReaderButton.addMouseListener(new BtnListener(act, BtnListener.READER_ORDER_NOAUTH, this));

        // Overwrites the "380" that initComponents puts in the field; a null login leaves the
        // field empty, since setText(null) just deletes the old text.
        jLoginTextField.setText(SharedWork.getLogin(act));
        // Final local copy for the anonymous key listener to capture; it refers to the same field
        // object as jLoginTextField.
        final JFormattedTextField loginF = jLoginTextField;
        // only digits, backspace and delete may edit the phone number
        loginF.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                // Digits, backspace ('\b') and delete ('\177') are allowed. keyPressed
                // fires before the character is inserted, so turning editable off here blocks that
                // character. Keys with no character, such as arrows, also leave the field
                // non-editable until the next allowed key.
                if ((evt.getKeyChar() >= '0' && evt.getKeyChar() <= '9') || evt.getKeyChar() == '\b' || evt.getKeyChar() == '\177') {
                    loginF.setEditable(true);
                } else {
                    loginF.setEditable(false);
                }
            }
        });
    }

    @Override
    public void ClearPanel() {
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new BGPanel("resources/fon.png", 0, 0);
        jLabel13 = new javax.swing.JLabel();
        jOrderReaderButton = new javax.swing.JButton();
        jLoginLabel = new javax.swing.JLabel();
        jLoginTextField = new javax.swing.JFormattedTextField();
        jLabel1 = new javax.swing.JLabel();

        setBackground(new java.awt.Color(255, 255, 255));
        setPreferredSize(new java.awt.Dimension(558, 416));

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        // Same preferred size as the outer panel, which the outer layout below stretches jPanel1
        // to fill.
        jPanel1.setPreferredSize(new java.awt.Dimension(558, 416));

        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(255, 255, 255));
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setText("Заказ терминала:");
        jLabel13.setHorizontalTextPosition(SwingConstants.CENTER);

        jOrderReaderButton.setFont(new java.awt.Font("Arial", 0, 22)); // NOI18N
        jOrderReaderButton.setForeground(new java.awt.Color(255, 255, 255));
        jOrderReaderButton.setText("Заказать терминал");
        jOrderReaderButton.setBorder(null);
        jOrderReaderButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jOrderReaderButtonMouseClicked(evt);
            }
        });

        jLoginLabel.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        jLoginLabel.setText("Номер телефона:");

        // Default country prefix, shown only until onCreate replaces it with the stored login.
        jLoginTextField.setText("380");
        jLoginTextField.setFont(new java.awt.Font("SansSerif", 0, 22)); // NOI18N
        jLoginTextField.setMargin(new java.awt.Insets(2, 14, 2, 14));
        // The layout below sets this field's size itself, 273 wide and 35 high, so the 33 by 30
        // given here does not decide its size.
        jLoginTextField.setPreferredSize(new java.awt.Dimension(33, 30));

        jLabel1.setFont(new java.awt.Font("SansSerif", 0, 22)); // NOI18N
        jLabel1.setText("+");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Horizontally: a 20px margin, then either the 514px header or a row holding the phone
        // label, a 47px gap, the '+' label, a small gap and a column that cannot resize. That
        // column's width comes from the phone field's preferred 273, and the order button
        // stretches to match it. At least 24px stays free on the right.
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
                .addComponent(jOrderReaderButton, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLoginTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE))))
                .addContainerGap(24, Short.MAX_VALUE))
                );
        // Vertically: the 28px header, an 18px gap, the phone row aligned on text baselines with
        // the field 35px high, a standard unrelated gap, the 39px order button, and a bottom gap
        // of at least 285px. For example, 28 + 18 + 35 + 39 + 285 = 405px before the unrelated gap
        // is added.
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
                .addComponent(jOrderReaderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 39, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(285, Short.MAX_VALUE))
                );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // jPanel1 fills this panel in both directions, as in OTPPanel.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
    }

    private void jOrderReaderButtonMouseClicked(java.awt.event.MouseEvent evt) {
    }
}
