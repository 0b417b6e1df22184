/*
 * Builds the card-reader payment screen and drives it from waiting for a card swipe to showing the
 * read card. onCreate builds the widgets, fills them from the parameters when the payment is a
 * repeat, then starts a shared AReader bound to this panel. If that start throws, a dialog sends
 * the user either to the manual-entry panel or to the work-way choice panel. The start button
 * stays hidden until StartPay runs after a read and shows the masked card number. Clicks go to
 * BtnListener under action codes, and other classes read the public fields and widgets directly.
 */
package ua.renlalix.merchant.panels;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Hashtable;

import javax.swing.DebugGraphics;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.listeners.BtnListener;
import ua.renlalix.merchant.model.User;
import ua.renlalix.merchant.utils.AReader;
import ua.renlalix.merchant.utils.SharedWork;

/**
 * The JComboBox is raw and the values taken from the raw Hashtable are cast, so the unchecked and
 * rawtypes warnings are silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "rawtypes", "CallToThreadDumpStack"})

public class AutoPaymentPanel extends Panel {


    // This field is static, so every instance shares one reader, and each onCreate replaces it
    // with a reader bound to the newest panel.
    public static AReader ar = null;
    // This holds the EXT_PAYMENT_TYPE parameter and is set only when parameters exist. The value
    // "repeat" makes onCreate prefill the form.
    public String paymentType;
    // onCreate fills this from SharedWork.getNeedOTP(act) on every create, whether or not there
    // are parameters, and keeps it for other classes to read.
    public String needOTP;
    // This is copied from act.user only when getParams() is non-null. Otherwise it stays null.
    private User user = null;
    // No code in this class assigns the card fields or track. StartPay reads a_cardnum, so it must
    // be set before StartPay is called.
    public String a_cardnum;
    public String a_month;
    public String a_year;
    public String track;
    private JPanel jACardPanel;
    // The amount field starts at "1.00". Its key listener limits edits to digits, '.', backspace
    // and delete.
    public JFormattedTextField jAmtField;
    public JLabel jAmtLabel;
    private JButton jCancelTransactionButton;
    // This combo is filled from act.currencies. A repeat payment selects EXT_CURR in it.
    public JComboBox     jCurrencyBox;
    public JLabel        jCurrencyLabel;
    private JLabel       jLabel11;
    private JLabel       jLabel12;
    private JLabel       jLabel13;
    private JLabel       jLabel3;
    private JPanel       jPanel1;
    private JPanel       jPanel3;
    // The phone field starts at "380" and sits after a "+" label. Its key listener limits edits to
    // digits, backspace and delete.
    public JFormattedTextField jPhoneField;
    public JLabel jPhoneLabel;
    public JFormattedTextField jPurposeField;
    public JLabel jPurposeLabel;
    // This label shows ReadCard.gif while the panel waits for a card. StartPay swaps it to
    // ReadCard_rez.gif.
    public JLabel jReadAnimationLabel;
    private JLabel jReadLabel;
    // This is the BGPanel that holds every other widget and fills the whole panel.
    public JPanel jSentPaymentPanel;

    // This button is hidden in onCreate and shown only by StartPay. A click runs
    // BtnListener.PROCESS_AUTO_TRANSACTION.
    private JButton jStartTransactionButton;
    private JButton jSwitchToManualButton;


    public AutoPaymentPanel(IPayApp act) {
        super(act);
    }

    public AutoPaymentPanel(IPayApp act, Panel parentPanel) {
        super(act, parentPanel);
    }

    // This constructor hands the Hashtable to Panel. onCreate reads it later through getParams()
    // and passes params on to WorkWayChoosePanel when the reader fails.
    public AutoPaymentPanel(IPayApp act, Panel parentPanel, Hashtable params) {
        super(act, parentPanel, params);
    }

    // The widgets must exist before the prefill and the listener setup touch them, so
    // initComponents runs first.
    @Override
    public void onCreate() {
        initComponents();
        // When parameters are present, EXT_PAYMENT_TYPE must be among them, because the equals
        // call on a null paymentType would throw.
        if (getParams() != null) {
            user = act.user;
            paymentType = (String) getParams().get("EXT_PAYMENT_TYPE");
            if (paymentType.equals("repeat")) {
                jAmtField.setText((String) getParams().get("EXT_AMT"));
                // A non-editable combo ignores setSelectedItem for a value that is not in its
                // list. So an EXT_CURR missing from act.currencies leaves the first currency
                // selected.
                jCurrencyBox.setSelectedItem(getParams().get("EXT_CURR"));
                jPurposeField.setText((String) getParams().get("EXT_DEST"));
                jPhoneField.setText((String) getParams().get("EXT_PHONE"));
            }
        }
        needOTP = SharedWork.getNeedOTP(act);

        // Building or executing the reader can throw. That exception is caught here and never
        // escapes onCreate.
        try {
            ar = new AReader(getAct(), this);
            ar.execute();
        } catch (Exception e) {
            // The options are "OK" at index 0 and the translated manual-mode label at index 1, so
            // showOptionDialog returns 0 or 1, or CLOSED_OPTION (-1) when the dialog is closed.
            Object[] options = {"OK", new FormTranslation(act).getString("Manual mode")};
            int rez = JOptionPane.showOptionDialog(act.mainFrame,
                    new FormTranslation(act).getString("Handsfree is not ready. Try to reconnect a terminal."),
                    new FormTranslation(act).getString("Error"),
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE,
                    null,
                    options,
                    options[0]
            );
            // NO_OPTION equals 1, so only the manual-mode button opens ManualPaymentPanel. "OK"
            // (0) and closing the dialog (-1) both fall to WorkWayChoosePanel. Both panels get the
            // parent of act.activePanel and replace the content of
            // act.tabbedPanel.jSentPaymentPanel.
            if (rez == javax.swing.JOptionPane.NO_OPTION) {
                act.setVisiblePanel(new ManualPaymentPanel(act, act.activePanel.getParentPanel()), act.tabbedPanel.jSentPaymentPanel);
            } else
                act.setVisiblePanel(new WorkWayChoosePanel(act, act.activePanel.getParentPanel(), params), act.tabbedPanel.jSentPaymentPanel);
        }


        // Listeners are attached whether or not the reader started.
        jStartTransactionButton.addMouseListener(new BtnListener(act, BtnListener.PROCESS_AUTO_TRANSACTION, this));
        jSwitchToManualButton.addMouseListener(new BtnListener(act, BtnListener.TO_MANUAL_READ, this));
        jReadAnimationLabel.setVisible(true);
        // The start button stays hidden until a card is read, and StartPay makes it visible again.
        jStartTransactionButton.setVisible(false);
        jCancelTransactionButton.addMouseListener(new BtnListener(act, BtnListener.CANCEL_AUTO_TRANSACTION, this));

        // This path is relative to IPayApp's package, ua.renlalix.merchant.app, so it names the
        // same ReadCard.gif that initComponents loaded by an absolute path.
        ImageIcon imageIcon = new ImageIcon(IPayApp.class.getResource("resources/ReadCard.gif"));
        jReadAnimationLabel.setIcon(imageIcon);

        // keyPressed fires before the character is inserted on keyTyped. Toggling editability here
        // decides whether that key's character reaches the field.
        final JFormattedTextField amtF = jAmtField;
        amtF.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent EVT) {
                // An allowed key makes the field editable. Any other key, including keys with no
                // character, leaves it read-only until the next allowed key. For example, typing
                // "1a" keeps the 1 and drops the a.
                if ((EVT.getKeyChar() >= '0' && EVT.getKeyChar() <= '9') || (EVT.getKeyChar() == '.') || (EVT.getKeyChar() == '\b') || (EVT.getKeyChar()=='\u007F'))
                    amtF.setEditable(true);
                else
                    amtF.setEditable(false);
            }
        });

        final JFormattedTextField phoneF = jPhoneField;
        phoneF.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent EVT) {
                // This check matches the amount rule but leaves out '.', so only digits, backspace
                // and delete change the phone number.
                if ((EVT.getKeyChar() >= '0' && EVT.getKeyChar() <= '9') || (EVT.getKeyChar() == '\b') || (EVT.getKeyChar()=='\u007F'))
                    phoneF.setEditable(true);
                else
                    phoneF.setEditable(false);
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // This override leaves the field values as they are.
    @Override
    public void ClearPanel() {

    }


    // Needs a_cardnum to be at least 4 characters; a shorter or null value throws here. Its last
    // four digits follow the masked groups.
    public void StartPay() {
        // The animation is replaced by the result image, and the prompt is replaced by a centered
        // HTML message that shows the masked card.
        ImageIcon imageIcon = new ImageIcon(IPayApp.class.getResource("resources/ReadCard_rez.gif"));
        jReadAnimationLabel.setIcon(imageIcon);
        // For a_cardnum "1234567890123456", substring(12) gives "3456", so the label shows
        // ****-****-****-3456.
        jReadLabel.setText("<html><div align=\"center\">Карта считана успешно!<br/>****-****-****-"+a_cardnum.substring(a_cardnum.length() - 4)+"</div></html>");
        // This is the only place the start button becomes visible again after onCreate hid it.
        jStartTransactionButton.setVisible(true);
    }


    // This method creates and styles every widget, then nests GroupLayouts: four inner panels sit
    // inside jSentPaymentPanel, and that panel sits inside this one.
    private void initComponents() {
        // The background image fon_pay.png is drawn at offset 0,0 behind all the child panels.
        jSentPaymentPanel = new BGPanel("resources/fon_pay.png", 0,0);
        jPanel1 = new JPanel();
        jAmtField = new JFormattedTextField();
        jPurposeLabel = new JLabel();
        jAmtLabel = new JLabel();
        jCurrencyLabel = new JLabel();
        // act.currencies must be ready before initComponents runs, because the combo copies its
        // items at construction.
        jCurrencyBox = new JComboBox(act.currencies);
        jPurposeField = new JFormattedTextField();
        jACardPanel = new JPanel();
        jSwitchToManualButton = new JButton();
        jReadAnimationLabel = new JLabel();
        jReadLabel = new JLabel();
        jPanel3 = new JPanel();
        jStartTransactionButton = new JButton();
        jPhoneField = new JFormattedTextField();
        jPhoneLabel = new JLabel();
        jCancelTransactionButton = new JButton();
        jLabel3 = new JLabel();
        jLabel13 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        setBackground(new Color(255, 255, 255));
        // This panel and jSentPaymentPanel both prefer 558x416 pixels. The outer vertical group
        // below still lets the background panel grow to a default of 436.
        setPreferredSize(new Dimension(558, 416));

        jSentPaymentPanel.setBackground(new Color(255, 255, 255));
        jSentPaymentPanel.setFont(new Font("Arial", 0, 16));
        jSentPaymentPanel.setName("jSentPaymentPanel");
        jSentPaymentPanel.setPreferredSize(new Dimension(558, 416));

        jPanel1.setBackground(new Color(244, 247, 240));
        jPanel1.setName("jPanel1");

        // The default amount "1.00" stays in place unless a repeat payment overwrites it with
        // EXT_AMT.
        jAmtField.setText("1.00");
        jAmtField.setFont(new Font("SansSerif", 0, 22)); // NOI18N
        jAmtField.setMargin(new Insets(2, 14, 2, 14));
        jAmtField.setName("jAmtField");

        jPurposeLabel.setFont(new Font("SansSerif", 0, 17));
        jPurposeLabel.setText("Назначение:");
        jPurposeLabel.setName("jPurposeLabel");

        jAmtLabel.setFont(new Font("SansSerif", 0, 17));
        jAmtLabel.setText("Сумма платежа:");
        jAmtLabel.setName("jAmtLabel");

        jCurrencyLabel.setFont(new Font("SansSerif", 0, 17));
        jCurrencyLabel.setText("Валюта:");
        jCurrencyLabel.setName("jCurrencyLabel");

        jCurrencyBox.setFont(new Font("SansSerif", 0, 22));
        jCurrencyBox.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
        jCurrencyBox.setName("jCurrencyBox");

        jPurposeField.setHorizontalAlignment(JTextField.LEFT);
        jPurposeField.setFont(new Font("SansSerif", 0, 22)); // NOI18N
        jPurposeField.setMargin(new Insets(2, 14, 2, 14));
        jPurposeField.setName("jPurposeField");

        // Horizontally, the amount and purpose labels share one column. The amount field is fixed
        // at 146 wide, while the currency combo and the purpose field stretch with the panel.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jAmtLabel)
                    .addComponent(jPurposeLabel))
                .addGap(28, 28, 28)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jAmtField, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jCurrencyLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jCurrencyBox, 0, 114, Short.MAX_VALUE))
                    .addComponent(jPurposeField, GroupLayout.DEFAULT_SIZE, 347, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically, there are two baseline-aligned rows 18 pixels apart. Each field is fixed at
        // 41 pixels high.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jAmtLabel)
                    .addComponent(jAmtField, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jCurrencyBox, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jCurrencyLabel))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jPurposeLabel)
                    .addComponent(jPurposeField, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jACardPanel.setBackground(new Color(244, 247, 240));
        jACardPanel.setName("jACardPanel");
        jACardPanel.setPreferredSize(new Dimension(522, 90));

        jSwitchToManualButton.setFont(new Font("Arial", 0, 14)); // NOI18N
        jSwitchToManualButton.setForeground(new Color(255, 255, 255));
        // The icon is looked up by an absolute classpath path, so the lookup does not depend on
        // this class's package.
        jSwitchToManualButton.setIcon(new ImageIcon(getClass().getResource("/ua/renlalix/merchant/app/resources/hand.png")));
        jSwitchToManualButton.setToolTipText("Перейти в ручной режим ввода");
        jSwitchToManualButton.setName("jSwitchToManualButton");
        jSwitchToManualButton.setPreferredSize(new Dimension(36, 36));

        jReadAnimationLabel.setFont(new Font("Arial", 1, 17)); // NOI18N
        jReadAnimationLabel.setForeground(new Color(0, 153, 0));
        jReadAnimationLabel.setIcon(new ImageIcon(getClass().getResource("/ua/renlalix/merchant/app/resources/ReadCard.gif")));
        jReadAnimationLabel.setName("jReadAnimationLabel");

        jReadLabel.setFont(new Font("SansSerif", 1, 18));
        jReadLabel.setForeground(new Color(98, 165, 0));
        jReadLabel.setText("<html>Решительно проведите картой через терминал</html>");
        jReadLabel.setName("jReadLabel");

        GroupLayout jACardPanelLayout = new GroupLayout(jACardPanel);
        jACardPanel.setLayout(jACardPanelLayout);
        // From left to right, the strip holds the animation (at least 141 wide and able to grow),
        // the prompt (292 wide), a 33-pixel gap and the 36x36 manual-mode button.
        jACardPanelLayout.setHorizontalGroup(
            jACardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jACardPanelLayout.createSequentialGroup()
                .addComponent(jReadAnimationLabel, GroupLayout.PREFERRED_SIZE, 141, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jReadLabel, GroupLayout.PREFERRED_SIZE, 292, GroupLayout.PREFERRED_SIZE)
                .addGap(33, 33, 33)
                .addComponent(jSwitchToManualButton, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // The prompt and the button sit 13 pixels below the top, aligned at their bottom edges
        // beside the animation label.
        jACardPanelLayout.setVerticalGroup(
            jACardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jACardPanelLayout.createSequentialGroup()
                .addGroup(jACardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jReadAnimationLabel)
                    .addGroup(jACardPanelLayout.createSequentialGroup()
                        .addGap(13, 13, 13)
                        .addGroup(jACardPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jSwitchToManualButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jReadLabel, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel3.setBackground(new Color(244, 247, 240));
        jPanel3.setName("jPanel3");

        jStartTransactionButton.setFont(new Font("SansSerif", 0, 22));
        jStartTransactionButton.setForeground(new Color(255, 255, 255));
        jStartTransactionButton.setText("Принять платеж");
        jStartTransactionButton.setName("jStartTransactionButton");

        // The "380" default follows a separate "+" label, so the field holds only digits.
        jPhoneField.setText("380");
        jPhoneField.setFont(new Font("SansSerif", 0, 22));
        jPhoneField.setMargin(new Insets(2, 14, 2, 14));
        jPhoneField.setName("jPhoneField");

        jPhoneLabel.setFont(new Font("SansSerif", 0, 17));
        jPhoneLabel.setText("Телефон клиента:");
        jPhoneLabel.setName("jPhoneLabel");

        jCancelTransactionButton.setFont(new Font("SansSerif", 0, 22));
        jCancelTransactionButton.setForeground(new Color(255, 255, 255));
        jCancelTransactionButton.setText("Отмена");
        jCancelTransactionButton.setName("jCancelTransactionButton");

        jLabel3.setFont(new Font("SansSerif", 0, 22)); // NOI18N
        jLabel3.setText("+");
        jLabel3.setName("jLabel3");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // There are two rows here. The phone label, the "+" and a stretching phone field form one
        // row, and the buttons form the other. Cancel is 188 wide and start is 219 wide, with a
        // gap of at least 95 between them that grows with width.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel3Layout.createSequentialGroup()
                        .addComponent(jCancelTransactionButton, GroupLayout.PREFERRED_SIZE, 188, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 95, Short.MAX_VALUE)
                        .addComponent(jStartTransactionButton, GroupLayout.PREFERRED_SIZE, 219, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel3Layout.createSequentialGroup()
                        .addComponent(jPhoneLabel)
                        .addGap(15, 15, 15)
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPhoneField, GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // The phone row comes first and the button row sits one unrelated gap below it, each
        // aligned on its baseline.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jPhoneLabel)
                    .addComponent(jPhoneField, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jCancelTransactionButton)
                    .addComponent(jStartTransactionButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jLabel13.setFont(new Font("SansSerif", 0, 11));
        jLabel13.setForeground(new Color(255, 255, 255));
        jLabel13.setText("Считывание информации о карте:");
        jLabel13.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel13.setName("jLabel13");

        jLabel11.setFont(new Font("Arial", 0, 11)); // NOI18N
        jLabel11.setForeground(new Color(255, 255, 255));
        jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel11.setText("Информация о платеже:");
        jLabel11.setName("jLabel11");

        jLabel12.setFont(new Font("Arial", 0, 11)); // NOI18N
        jLabel12.setForeground(new Color(255, 255, 255));
        jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel12.setText("Информация о плательщике:");
        jLabel12.setName("jLabel12");

        GroupLayout jSentPaymentPanelLayout = new GroupLayout(jSentPaymentPanel);
        jSentPaymentPanel.setLayout(jSentPaymentPanelLayout);
        // The heading is pinned 93 pixels from the right edge. All other rows share one column
        // with an 18-pixel margin on both sides and stretch with the panel.
        jSentPaymentPanelLayout.setHorizontalGroup(
            jSentPaymentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jSentPaymentPanelLayout.createSequentialGroup()
                .addContainerGap(191, Short.MAX_VALUE)
                .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 274, GroupLayout.PREFERRED_SIZE)
                .addGap(93, 93, 93))
            .addGroup(GroupLayout.Alignment.TRAILING, jSentPaymentPanelLayout.createSequentialGroup()
                .addContainerGap(18, GroupLayout.PREFERRED_SIZE)
                .addGroup(jSentPaymentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel12, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 522, Short.MAX_VALUE)
                    .addComponent(jLabel11, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 522, Short.MAX_VALUE)
                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jACardPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(18, 18, 18))
        );
        // From top to bottom, the order is: read heading (28), card strip (90), payment heading
        // (17), payment fields, payer heading (33), then phone and buttons, with the spare height
        // left at the bottom.
        jSentPaymentPanelLayout.setVerticalGroup(
            jSentPaymentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jSentPaymentPanelLayout.createSequentialGroup()
                .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jACardPanel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // This panel holds only jSentPaymentPanel, which fills it in both directions.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jSentPaymentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jSentPaymentPanel, GroupLayout.DEFAULT_SIZE, 436, Short.MAX_VALUE)
        );
    }




}
