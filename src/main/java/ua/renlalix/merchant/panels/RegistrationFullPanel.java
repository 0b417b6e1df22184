/*
 * Builds a Swing registration form over a background image. The form sits in a scrollable area and
 * has fields for INN, payout method, card number, MFO, OKPO, company name, password, e-mail and an
 * optional activation code. onCreate first calls initComponents, which creates and lays out the
 * components with hard-coded Russian defaults. It then replaces most texts with FormTranslation
 * lookups, fills the payout combo and attaches listeners that are handed this panel. The static
 * getPayWayCode maps a translated combo entry back to a short code, and the card, MFO and OKPO
 * fields get key filters that let through only digits, backspace and delete.
 */
package ua.renlalix.merchant.panels;

import java.util.Hashtable;

import javax.swing.GroupLayout;
import javax.swing.JFormattedTextField;
import javax.swing.LayoutStyle;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.listeners.BtnListener;
import ua.renlalix.merchant.listeners.CheckListener;
import ua.renlalix.merchant.listeners.IListener;

/**
 * Panel subclass whose constructors only forward their arguments to the superclass; every
 * component field stays null until onCreate runs initComponents.
 */
public class RegistrationFullPanel extends Panel  
{
    
    /** Creates new form RegistrationFullPanel */
    public RegistrationFullPanel(IPayApp act )
    {
        super(act );
    }
    
    /**
     * Hands the app and the given parent panel to the superclass.
     */
    public RegistrationFullPanel(IPayApp act , Panel parentPanel)
    {
        super(act , parentPanel );
    }

    /**
     * Also forwards a Hashtable of parameters; nothing in this class reads it.
     */
    public RegistrationFullPanel(IPayApp act , Panel parentPanel,Hashtable params)
    {
        super(act , parentPanel,params );
    }
    /**
     * Body is empty, so calling it leaves every field's contents as they are.
     */
    public void ClearPanel()
    {

    }
    /**
     * Wires up the form: builds the components, swaps in translated texts, fills the payout combo
     * and registers all listeners. It must run before any field of this class is used.
     */
    public void onCreate()
    {
       

        // Must come first: every statement below dereferences components that initComponents
        // creates and would throw NullPointerException otherwise.
        initComponents();
        // Each translated label replaces the Russian default set in initComponents, and each
        // lookup builds a new FormTranslation from act.
        jPayWayLabel.setText(new FormTranslation(act).getString("Compensation")+":");
        // Every entry is inserted at index 0, pushing earlier ones down, so the final order is
        // Card, Account, Liqpay account, the reverse of the source order. getPayWayCode compares
        // against these same three translated strings.
        jPayWayComboBox.insertItemAt(new FormTranslation(act).getString("Liqpay account"), 0);
        jPayWayComboBox.insertItemAt(new FormTranslation(act).getString("Account"), 0);
        jPayWayComboBox.insertItemAt(new FormTranslation(act).getString("Card"), 0);
        // Attached before the selection below. Inserting items leaves the combo with no selected
        // item, so setSelectedIndex(0) is a real change, and this listener receives the selection
        // event for the Card entry.
        jPayWayComboBox.addItemListener(new IListener(act, "pay_way_full",this));
        jPayWayComboBox.setSelectedIndex(0);
        jCardNumLabel.setText(new FormTranslation(act).getString("Card number")+":");
        jINNLabel.setText( new FormTranslation(act).getString("INN")+":");
        jMFOLabel.setText( new FormTranslation(act).getString("MFO"));
        jOKPOLabel.setText( new FormTranslation(act).getString("OKPO"));
        // The lookup key contains a newline character and must match the translation table's key
        // exactly.
        jCompanyLabel.setText( new FormTranslation(act).getString("Legal\ncompany name"));
        jPasswordLabel.setText( new FormTranslation(act).getString("Password"));
        jEmailLabel.setText( new FormTranslation(act).getString("E-mail"));
        jActivateCheckBox.setText(new FormTranslation(act).getString("Enter activation code"));
        // The checkbox reports its state changes to a CheckListener tagged activate_full, with
        // this panel as its target.
        jActivateCheckBox.addItemListener(new CheckListener("activate_full", this));
        // The activation field starts read-only; no code in this class makes it editable again.
        jActivationField.setEditable(false);
        
        // Registered as a mouse listener rather than an action listener, alongside the two
        // handlers that initComponents already put on the button.
        jNextButton.addMouseListener(new BtnListener(act,BtnListener.REGISTRATION_FULL_NEXT, this));

        // Copied into a final local so the anonymous KeyAdapter can capture it.
        final JFormattedTextField card=jCardNumField;
        card.addKeyListener(new java.awt.event.KeyAdapter() {
    public void keyPressed(java.awt.event.KeyEvent EVT) {
     // Keys '0' to '9', backspace and delete keep the field editable.
     // KEY_PRESSED arrives before KEY_TYPED, so setting editability here decides whether the
     // character about to be typed gets inserted. Any other key, including arrows and modifiers
     // whose key char is CHAR_UNDEFINED, leaves the field read-only until one of the allowed keys
     // is pressed again.
     if((EVT.getKeyChar()>='0'&&EVT.getKeyChar()<='9') || EVT.getKeyChar()=='\b' || EVT.getKeyChar()=='\177'){
         card.setEditable(true);
    }else{
         card.setEditable(false);
    }
            }
        });
        // Same filter as the card field: KEY_PRESSED switches editability before the character is
        // typed.
        final JFormattedTextField mfo=jMFOField;
        mfo.addKeyListener(new java.awt.event.KeyAdapter() {
    public void keyPressed(java.awt.event.KeyEvent EVT) {
     // '\b' is backspace and '\177' is the DEL character, 127, produced by the Delete key.
     if((EVT.getKeyChar()>='0'&&EVT.getKeyChar()<='9') || EVT.getKeyChar()=='\b' || EVT.getKeyChar()=='\177'){
         mfo.setEditable(true);
    }else{
         mfo.setEditable(false);
    }
            }
        });
        // The OKPO field gets the identical filter; the three listeners share no state, and each
        // toggles only its own field.
        final JFormattedTextField okpo=jOKPOField;
        okpo.addKeyListener(new java.awt.event.KeyAdapter() {
    public void keyPressed(java.awt.event.KeyEvent EVT) {
     if((EVT.getKeyChar()>='0'&&EVT.getKeyChar()<='9') || EVT.getKeyChar()=='\b' || EVT.getKeyChar()=='\177'){
         okpo.setEditable(true);
    }else{
         okpo.setEditable(false);
    }
            }
        });
    }
    /**
     * Compares name with the current translations of the three combo entries and returns card,
     * phone or account; any other text gives the empty string. Example: if name equals the
     * translation of Liqpay account, the first test fails and the second returns phone. A null
     * name throws NullPointerException at the first equals.
     */
    public static String getPayWayCode(IPayApp act , String name)
    {
        // Returned unchanged when no translation matches.
        String code="";
        // Every branch builds a fresh FormTranslation, so one call makes one to three lookups.
        if(name.equals(new FormTranslation(act).getString("Card")))
            code="card";
        else if(name.equals(new FormTranslation(act).getString("Liqpay account")))
            code="phone";
        else if(name.equals(new FormTranslation(act).getString("Account")))
            code="account";
        return code;
    }
    /**
     * Builds a nested layout. This panel holds jTopPanel, which stacks a title label over a scroll
     * pane. The scroll pane's view, jScrollPanel, stacks jPanel3 (INN, payout, card), jHidePanel
     * (MFO, OKPO), jPanel1 (company, password, e-mail), the activation row and the button. Texts
     * set here are defaults that onCreate partly overwrites.
     */
    private void initComponents() {

        // BGPanel gets an image resource path and two zero arguments; it is the outermost visible
        // panel.
        jTopPanel = new BGPanel("resources/fon.png",0,0);
        jScrollPane = new javax.swing.JScrollPane();
        jScrollPanel = new javax.swing.JPanel();
        jHidePanel = new javax.swing.JPanel();
        jMFOLabel = new javax.swing.JLabel();
        jMFOField = new javax.swing.JFormattedTextField();
        jOKPOLabel = new javax.swing.JLabel();
        jOKPOField = new javax.swing.JFormattedTextField();
        jPanel1 = new javax.swing.JPanel();
        jPasswordLabel = new javax.swing.JLabel();
        jPasswordField = new javax.swing.JPasswordField();
        jEmailField = new javax.swing.JFormattedTextField();
        jEmailLabel = new javax.swing.JLabel();
        jCompanyLabel = new javax.swing.JLabel();
        jCompanyField = new javax.swing.JFormattedTextField();
        jActivateCheckBox = new javax.swing.JCheckBox();
        jNextButton = new javax.swing.JButton();
        jActivationField = new javax.swing.JFormattedTextField();
        jPanel3 = new javax.swing.JPanel();
        jINNLabel = new javax.swing.JLabel();
        jINNField = new javax.swing.JFormattedTextField();
        jPayWayComboBox = new javax.swing.JComboBox();
        jPayWayLabel = new javax.swing.JLabel();
        jCardNumLabel = new javax.swing.JLabel();
        jCardNumField = new javax.swing.JFormattedTextField();
        jLabel13 = new javax.swing.JLabel();

        // 558 by 416 matches jTopPanel, and the gaps in jTopPanel's layout below add up to exactly
        // these numbers.
        setPreferredSize(new java.awt.Dimension(558, 416));

        jTopPanel.setBackground(new java.awt.Color(255, 255, 255));
        jTopPanel.setPreferredSize(new java.awt.Dimension(558, 416));

        // Uses the same 244,247,240 tint as the inner panels and no border, so the scroll area and
        // its content show as one surface.
        jScrollPane.setBackground(new java.awt.Color(244, 247, 240));
        jScrollPane.setBorder(null);

        jScrollPanel.setBackground(new java.awt.Color(244, 247, 240));
        // The fixed preferred height of 500 is more than the 352 pixels the scroll pane gets
        // below, so the form has to be scrolled vertically. This fixed size takes precedence over
        // what jScrollPanel's GroupLayout would compute.
        jScrollPanel.setPreferredSize(new java.awt.Dimension(370, 500));

        jHidePanel.setBackground(new java.awt.Color(244, 247, 240));

        // Font style 0 is Font.PLAIN. Every label and field here uses SansSerif 17; only the
        // button (22) and the title (11) differ.
        jMFOLabel.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        // Default only; onCreate replaces it with the translated MFO text, which gets no colon
        // appended.
        jMFOLabel.setText("МФО:");

        jMFOField.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N

        jOKPOLabel.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        jOKPOLabel.setText("ОКПО:");

        jOKPOField.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N

        // Labels form one column and fields another, with a fixed 116-pixel gap between them; the
        // fields start 300 wide and may grow.
        GroupLayout jHidePanelLayout = new GroupLayout(jHidePanel);
        jHidePanel.setLayout(jHidePanelLayout);
        jHidePanelLayout.setHorizontalGroup(
            jHidePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jHidePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jHidePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jMFOLabel)
                    .addComponent(jOKPOLabel))
                .addGap(116, 116, 116)
                .addGroup(jHidePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jOKPOField, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                    .addComponent(jMFOField, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The top gap, at least 11, stretches to absorb extra height, and BASELINE groups align
        // each label's text with its field's text.
        jHidePanelLayout.setVerticalGroup(
            jHidePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jHidePanelLayout.createSequentialGroup()
                .addContainerGap(11, Short.MAX_VALUE)
                .addGroup(jHidePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jMFOLabel)
                    .addComponent(jMFOField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jHidePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jOKPOLabel)
                    .addComponent(jOKPOField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
        );

        jPanel1.setBackground(new java.awt.Color(244, 247, 240));

        jPasswordLabel.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        jPasswordLabel.setText("Пароль:");

        jPasswordField.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N

        jEmailField.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N

        jEmailLabel.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        jEmailLabel.setText("E-mail:");

        jCompanyLabel.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        jCompanyLabel.setText("<html>Юр. название<br/>предприятия:</html>");

        jCompanyField.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N

        // Company, password and e-mail labels sit in one column, then a fixed 61-pixel gap, then
        // fields of preferred width 299.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jCompanyLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPasswordLabel)
                    .addComponent(jEmailLabel))
                .addGap(61, 61, 61)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jEmailField, GroupLayout.DEFAULT_SIZE, 299, Short.MAX_VALUE)
                    .addComponent(jPasswordField, GroupLayout.DEFAULT_SIZE, 299, Short.MAX_VALUE)
                    .addComponent(jCompanyField, GroupLayout.DEFAULT_SIZE, 299, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The company row aligns on TRAILING because its HTML label spans two lines and is taller
        // than the field. The gap below it is at least 19 and can stretch.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jCompanyLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jCompanyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 19, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jPasswordLabel)
                    .addComponent(jPasswordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jEmailLabel)
                    .addComponent(jEmailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        jActivateCheckBox.setBackground(new java.awt.Color(244, 247, 240));
        jActivateCheckBox.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        // Replaced in onCreate by the translated text.
        jActivateCheckBox.setText("Ввести код активации");

        jNextButton.setFont(new java.awt.Font("SansSerif", 0, 22)); // NOI18N
        jNextButton.setForeground(new java.awt.Color(255, 255, 255));
        // Unlike most labels, this text and the title's are not translated in onCreate and stay as
        // set here.
        jNextButton.setText("Регистрация");
        // Forwards mouse clicks to jNextButtonMouseClicked.
        jNextButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jNextButtonMouseClicked(evt);
            }
        });
        // Action events, including keyboard activation of the button, go to
        // jNextButtonActionPerformed.
        jNextButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jNextButtonActionPerformed(evt);
            }
        });

        jActivationField.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N

        jPanel3.setBackground(new java.awt.Color(244, 247, 240));

        jINNLabel.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        jINNLabel.setText("ИНН:");

        jINNField.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N

        jPayWayComboBox.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N

        jPayWayLabel.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        jPayWayLabel.setText("Возмещение:");

        jCardNumLabel.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        jCardNumLabel.setText("Номер карты:");

        jCardNumField.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The combo and INN field are LEADING-aligned inside a TRAILING group, so all three fields
        // line up on both edges; the combo's minimum width is 0.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jINNLabel)
                    .addComponent(jPayWayLabel)
                    .addComponent(jCardNumLabel))
                .addGap(62, 62, 62)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jCardNumField, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                    .addComponent(jPayWayComboBox, GroupLayout.Alignment.LEADING, 0, 300, Short.MAX_VALUE)
                    .addComponent(jINNField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Rows run INN, payout method, card number, separated by gaps of 18 and 24, and the bottom
        // container gap takes any extra height.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jINNLabel)
                    .addComponent(jINNField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jPayWayLabel)
                    .addComponent(jPayWayComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(24, 24, 24)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jCardNumLabel)
                    .addComponent(jCardNumField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jScrollPanelLayout = new GroupLayout(jScrollPanel);
        jScrollPanel.setLayout(jScrollPanelLayout);
        // The three sub-panels span the full width. The activation row has the checkbox on the
        // left, a stretchable gap of preferred 106, a fixed 168-wide field and an 11-pixel margin.
        // The button is indented 168 and fixed at 179 wide.
        jScrollPanelLayout.setHorizontalGroup(
            jScrollPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jScrollPanelLayout.createSequentialGroup()
                .addGroup(jScrollPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jHidePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jScrollPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jActivateCheckBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 106, Short.MAX_VALUE)
                        .addComponent(jActivationField, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE)
                        .addGap(11, 11, 11))
                    .addGroup(jScrollPanelLayout.createSequentialGroup()
                        .addGap(168, 168, 168)
                        .addComponent(jNextButton, GroupLayout.PREFERRED_SIZE, 179, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertical order is jPanel3, jHidePanel, jPanel1, then 10 pixels to the activation row and
        // 18 more to the 36-high button; the final gap takes any spare height.
        jScrollPanelLayout.setVerticalGroup(
            jScrollPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jScrollPanelLayout.createSequentialGroup()
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jHidePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addGroup(jScrollPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jActivateCheckBox)
                    .addComponent(jActivationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(jNextButton, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // jScrollPanel becomes the scroll pane's only content.
        jScrollPane.setViewportView(jScrollPanel);

        // The title uses a small white 11-point font, centred over the white-on-image top area.
        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(255, 255, 255));
        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel13.setText("Регистрация пользователя:");
        jLabel13.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);

        GroupLayout jTopPanelLayout = new GroupLayout(jTopPanel);
        jTopPanel.setLayout(jTopPanelLayout);
        // Both rows add up to the 558-pixel width: title 18 + 520 + 20, and scroll pane 20 + 513 +
        // 25. The 18 and 25 gaps may stretch when the panel is wider.
        jTopPanelLayout.setHorizontalGroup(
            jTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jTopPanelLayout.createSequentialGroup()
                .addContainerGap(18, Short.MAX_VALUE)
                .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE)
                .addGap(20, 20, 20))
            .addGroup(jTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jTopPanelLayout.createSequentialGroup()
                    .addGap(20, 20, 20)
                    .addComponent(jScrollPane, GroupLayout.PREFERRED_SIZE, 513, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(25, Short.MAX_VALUE)))
        );
        // The title and the scroll pane are overlapping parallel branches, and each adds up to 416
        // high: 28 + 388, and 38 + 352 + 26. The 38-pixel offset puts the scroll pane just below
        // the 28-pixel title.
        jTopPanelLayout.setVerticalGroup(
            jTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jTopPanelLayout.createSequentialGroup()
                .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(388, Short.MAX_VALUE))
            .addGroup(jTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jTopPanelLayout.createSequentialGroup()
                    .addGap(38, 38, 38)
                    .addComponent(jScrollPane, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(26, Short.MAX_VALUE)))
        );

        // jTopPanel fills this panel in both directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTopPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTopPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    /**
     * Empty, so a click here adds nothing beyond the BtnListener that onCreate attaches.
     */
    private void jNextButtonMouseClicked(java.awt.event.MouseEvent evt) {
}

    /**
     * Empty, so keyboard or programmatic activation of the button triggers no behaviour from this
     * class.
     */
    private void jNextButtonActionPerformed(java.awt.event.ActionEvent evt) {
}
    // Variables declaration - do not modify
    public javax.swing.JCheckBox jActivateCheckBox;
    /**
     * Every component is created in initComponents and stays null until onCreate runs. Public
     * fields can be read and changed from outside this class; private ones only from within it.
     */
    public javax.swing.JFormattedTextField jActivationField;
    public javax.swing.JFormattedTextField jCardNumField;
    public javax.swing.JLabel jCardNumLabel;
    public javax.swing.JFormattedTextField jCompanyField;
    public javax.swing.JLabel jCompanyLabel;
    public javax.swing.JFormattedTextField jEmailField;
    public javax.swing.JLabel jEmailLabel;
    public javax.swing.JPanel jHidePanel;
    public javax.swing.JFormattedTextField jINNField;
    public javax.swing.JLabel jINNLabel;
    /**
     * Title label, positioned at the top of jTopPanel and left untranslated.
     */
    private javax.swing.JLabel jLabel13;
    public javax.swing.JFormattedTextField jMFOField;
    public javax.swing.JLabel jMFOLabel;
    /**
     * Private, so only this class adds listeners to the button.
     */
    private javax.swing.JButton jNextButton;
    public javax.swing.JFormattedTextField jOKPOField;
    public javax.swing.JLabel jOKPOLabel;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    public javax.swing.JPasswordField jPasswordField;
    public javax.swing.JLabel jPasswordLabel;
    /**
     * Raw JComboBox holding the three translated payout names; its entries are exactly the strings
     * getPayWayCode recognises.
     */
    public javax.swing.JComboBox jPayWayComboBox;
    public javax.swing.JLabel jPayWayLabel;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JPanel jScrollPanel;
    /**
     * Outermost panel, a BGPanel instance stored under the JPanel type.
     */
    private javax.swing.JPanel jTopPanel;
    // End of variables declaration

}
