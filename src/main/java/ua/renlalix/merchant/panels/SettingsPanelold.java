/*
 * Builds a Swing settings screen with an interface-language chooser, a slider for a delta value
 * and, for an authenticated user, a profile editor for payout way, card number, MFO, OKPO, company
 * name and e-mail. initComponents creates and lays out every widget with Russian default texts,
 * and onCreate must run it before anything else. onCreate then swaps in translated texts, restores
 * the language from user Preferences and the slider from SharedWork, and fills the profile fields
 * from the User. Save clicks go to BtnListener instances and payout-way changes go to an
 * IListener, each given this panel. The payout combo's indexes line up with paywayarr, and
 * getPayWayCode maps a translated label back to its code.
 */
package ua.renlalix.merchant.panels;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.prefs.Preferences;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.listeners.BtnListener;
import ua.renlalix.merchant.listeners.IListener;
import ua.renlalix.merchant.model.User;
import ua.renlalix.merchant.utils.SharedWork;

/**
 * The three constructors only pass act, the parent panel and params on to Panel; no widget exists
 * until onCreate calls initComponents.
 */
public class SettingsPanelold extends Panel {

    public SettingsPanelold(IPayApp act) {
        super(act);
    }

    public SettingsPanelold(IPayApp act, Panel parentPanel) {
        super(act, parentPanel);
    }

    public SettingsPanelold(IPayApp act, Panel parentPanel, Hashtable params) {
        super(act, parentPanel, params);
    }
    /**
     * Stays null until onCreate sees the auth status "true" and copies act.user here; in the other
     * branch it is never assigned.
     */
    public User user;

    @Override
    public void onCreate() {

        // Must come first: every widget field used below is null until initComponents creates it.
        initComponents();

        // Each text comes from a fresh FormTranslation lookup; the Russian texts set in
        // initComponents show only until these replace them.
        jLanguageLabel.setText(new FormTranslation(act).getString("Interface language") + ":");
        jSaveButton.setText(new FormTranslation(act).getString("Save"));
        // Saving is done by this BtnListener. The handler wired in initComponents has
        // an empty body.
        jSaveButton.addMouseListener(new BtnListener(act, BtnListener.SETTINGS_SAVE, this,user));
        // The language code is read from the user Preferences node of IPayApp's package, and falls
        // back to "ru" when no "lang" key is stored.
        Preferences prefs = Preferences.userNodeForPackage(ua.renlalix.merchant.app.IPayApp.class);
        String lang = prefs.get("lang", "ru");
        // "ru" picks index 0 (Русский) and "en" picks index 1 (English). Any other code leaves the
        // first item that DefaultComboBoxModel selects on creation, so it also shows Русский.
        if (lang.equals("ru")) {
            jLanguageComboBox.setSelectedIndex(0);

        } else if (lang.equals("en")) {
            jLanguageComboBox.setSelectedIndex(1);
        }

        // The status is compared as the string "true"; any other value skips profile loading and
        // hides the whole profile editor.
        if (SharedWork.getAuthStatus(act).equals("true")) {
            user = act.user;
            jPayWayLabel.setText(new FormTranslation(act).getString("Compensation") + ":");
            // Each insert goes to index 0, so the last one inserted ends up first: Card at 0,
            // Account at 1, Liqpay account at 2, the same order as paywayarr.
            jPayWayComboBox.insertItemAt(new FormTranslation(act).getString("Liqpay account"), 0);
            jPayWayComboBox.insertItemAt(new FormTranslation(act).getString("Account"), 0);
            jPayWayComboBox.insertItemAt(new FormTranslation(act).getString("Card"), 0);
            // Registered after the inserts, so filling the list never reaches it, but the
            // setSelectedIndex call below can.
            jPayWayComboBox.addItemListener(new IListener(act,"edit_profile",this));
            // The MFO, OKPO and company rows start hidden; GroupLayout honours visibility by
            // default, so the panel takes no space while hidden.
            jHidePanel.setVisible(false);
            if(!user.getPayway().equals("")){
                // Index i in paywayarr is also index i in the combo. For example, a stored payway
                // of "phone" matches i = 2 and selects Liqpay account. An unknown code matches
                // nothing and leaves the selection as the inserts left it.
                for(int i=0;i<paywayarr.length;i++){
                    if(paywayarr[i].equals(user.getPayway())){
                        jPayWayComboBox.setSelectedIndex(i);
                        break;
                    }
                }
            }
            // Each field is written only when its profile value is non-empty; otherwise it keeps
            // the empty text initComponents gave it.
            if(!user.getPayNumber().equals(""))jCardNumField.setText(user.getPayNumber());
            jMFOLabel.setText(new FormTranslation(act).getString("MFO") + ":");
            if(!user.getMfo().equals(""))jMFOField.setText(user.getMfo());
            jOKPOLabel.setText(new FormTranslation(act).getString("OKPO") + ":");
            if(!user.getOkpo().equals(""))jOKPOField.setText(user.getOkpo());
            // The translation key itself contains a newline; the result replaces the two-line HTML
            // default from initComponents with plain text.
            jCompanyLabel.setText(new FormTranslation(act).getString("Legal\ncompany name") + ":");
            if(!user.getCompany().equals(""))jCompanyField.setText(user.getCompany());
            jEmailLabel.setText(new FormTranslation(act).getString("E-mail") + ":");
            if(!user.getEmail().equals(""))jEmailField.setText(user.getEmail());
            // The profile save goes through BtnListener, not through
            // jSaveProfileButtonMouseClicked.
            jSaveProfileButton.addMouseListener(new BtnListener(act, BtnListener.EDIT_PROFILE_NEXT, this));
            jSaveProfileButton.setText(new FormTranslation(act).getString("Save"));
        }else{
            // Without authentication, only the language row, the save button and the slider remain
            // visible.
            jEditProfilePanel.setVisible(false);
        }

        // Only digits, backspace and delete are accepted in the numeric fields
        final JFormattedTextField card = jCardNumField;
        // A keyPressed handler cannot consume the key, so the field is made read-only instead.
        // That way a disallowed character is not inserted. The field stays read-only until the
        // next digit, backspace (\b) or delete (\177) key makes it editable again.
        card.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent EVT) {
                // A key without a character, such as an arrow or Shift, reports CHAR_UNDEFINED
                // here and so also makes the field read-only until an allowed key follows.
                if ((EVT.getKeyChar() >= '0' && EVT.getKeyChar() <= '9') || EVT.getKeyChar() == '\b' || EVT.getKeyChar() == '\177') {
                    card.setEditable(true);
                } else {
                    card.setEditable(false);
                }
            }
        });
        // Same digit-only rule as the card field: a disallowed key makes the MFO field read-only
        // until a digit, backspace or delete makes it editable again.
        final JFormattedTextField mfo = jMFOField;
        mfo.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent EVT) {
                if ((EVT.getKeyChar() >= '0' && EVT.getKeyChar() <= '9') || EVT.getKeyChar() == '\b' || EVT.getKeyChar() == '\177') {
                    mfo.setEditable(true);
                } else {
                    mfo.setEditable(false);
                }
            }
        });
        // The same rule again for the OKPO field.
        final JFormattedTextField okpo = jOKPOField;
        okpo.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent EVT) {
                if ((EVT.getKeyChar() >= '0' && EVT.getKeyChar() <= '9') || EVT.getKeyChar() == '\b' || EVT.getKeyChar() == '\177') {
                    okpo.setEditable(true);
                } else {
                    okpo.setEditable(false);
                }
            }
        });
        // This runs after initComponents registered the slider listener. A value that differs from
        // the slider's current 300 therefore fires jSlider1StateChanged and writes the value
        // straight back. The model clamps to 300..1000, so a stored "1200" shows as 1000 and is
        // saved back as "1000". A non-numeric delta makes parseInt throw NumberFormatException.
        jSlider1.setValue(Integer.parseInt(SharedWork.getDelta(act)));
    }
    /**
     * Payout codes in combo order; onCreate uses a match's index here directly as the combo index,
     * so this order must follow the order the inserts build.
     */
    private static String[] paywayarr = {"card", "account", "phone"
    };
    /**
     * Reverse of the combo labels: compares name with each label translated in the current
     * language. For example, the Liqpay account label returns "phone". A name that matches none of
     * the three returns an empty string.
     */
    public static String getPayWayCode(IPayApp act, String name) {
        String code = "";
        if (name.equals(new FormTranslation(act).getString("Card"))) {
            code = "card";
        } else if (name.equals(new FormTranslation(act).getString("Liqpay account"))) {
            code = "phone";
        } else if (name.equals(new FormTranslation(act).getString("Account"))) {
            code = "account";
        }
        return code;
    }

    /**
     * Overrides Panel's hook with an empty body, so calling it changes nothing on this panel.
     */
    @Override
    public void ClearPanel() {
    }

    
    /**
     * Creates every widget and nests the layouts. jPanel3 (pay way, e-mail, card) and jHidePanel
     * (MFO, OKPO, company) stack above the profile save button inside jEditProfilePanel. That
     * panel sits below the language row and the save-and-slider row in jPanel1, and jPanel1 fills
     * this panel.
     */
    private void initComponents() {
        // BGPanel, built from an image path and two zero offsets, is the container that holds
        // every other widget.
        jPanel1 = new BGPanel("resources/fon_settings.png", 0, 0);
        jSaveButton = new JButton();
        jLanguageComboBox = new JComboBox();
        jLanguageLabel = new JLabel();
        jLabel13 = new JLabel();
        jEditProfilePanel = new JPanel();
        jPanel3 = new JPanel();
        jPayWayLabel = new JLabel();
        jCardNumLabel = new JLabel();
        jPayWayComboBox = new JComboBox();
        jCardNumField = new JFormattedTextField();
        jEmailLabel = new JLabel();
        jEmailField = new JFormattedTextField();
        jHidePanel = new JPanel();
        jMFOLabel = new JLabel();
        jMFOField = new JFormattedTextField();
        jOKPOLabel = new JLabel();
        jOKPOField = new JFormattedTextField();
        jCompanyLabel = new JLabel();
        jCompanyField = new JFormattedTextField();
        jSaveProfileButton = new JButton();
        jLabel14 = new JLabel();
        jSlider1 = new JSlider();

        setBackground(new Color(255, 255, 255));
        setPreferredSize(new Dimension(558, 416));

        jPanel1.setBackground(new Color(255, 255, 255));

        jSaveButton.setFont(new Font("Arial", 0, 22)); 
        jSaveButton.setForeground(new Color(255, 255, 255));
        // Russian defaults like this one last only where onCreate sets no text; jCardNumLabel,
        // jLabel13 and jLabel14 keep theirs.
        jSaveButton.setText("Сохранить");
        jSaveButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jSaveButtonMouseClicked(evt);
            }
        });

        jLanguageComboBox.setFont(new Font("Arial", 0, 17)); 
        // Item order fixes the index mapping in onCreate: 0 stands for "ru" and 1 for "en".
        jLanguageComboBox.setModel(new DefaultComboBoxModel(new String[] { "Русский", "English        " }));

        jLanguageLabel.setFont(new Font("Arial", 0, 17)); 
        jLanguageLabel.setText("Язык интерфейса:");

        jLabel13.setFont(new Font("Arial", 0, 11)); 
        jLabel13.setForeground(new Color(255, 255, 255));
        jLabel13.setText("Редактирование профиля:");
        jLabel13.setHorizontalTextPosition(SwingConstants.LEADING);

        jEditProfilePanel.setBackground(new Color(244, 247, 240));

        jPanel3.setBackground(new Color(244, 247, 240));

        jPayWayLabel.setBackground(new Color(255, 255, 255));
        jPayWayLabel.setFont(new Font("Arial", 0, 16)); 
        jPayWayLabel.setText("Возмещение:");

        jCardNumLabel.setBackground(new Color(255, 255, 255));
        jCardNumLabel.setFont(new Font("Arial", 0, 16)); 
        jCardNumLabel.setText("Номер карты:");

        jPayWayComboBox.setFont(new Font("Arial", 0, 17)); 

        jCardNumField.setFont(new Font("Arial", 0, 17)); 

        jEmailLabel.setBackground(new Color(255, 255, 255));
        jEmailLabel.setFont(new Font("Arial", 0, 17)); 
        jEmailLabel.setText("E-mail:");

        jEmailField.setFont(new Font("Arial", 0, 17)); 

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Two rows: pay way beside e-mail, then the card number. Only the e-mail field and the gap
        // before the card field grow with width.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jPayWayLabel)
                            .addComponent(jPayWayComboBox, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jEmailLabel)
                            .addComponent(jEmailField, GroupLayout.DEFAULT_SIZE, 303, Short.MAX_VALUE)))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jCardNumLabel)
                        .addPreferredGap(ComponentPlacement.RELATED, 39, Short.MAX_VALUE)
                        .addComponent(jCardNumField, GroupLayout.PREFERRED_SIZE, 356, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jPayWayLabel)
                    .addComponent(jEmailLabel))
                .addGap(3, 3, 3)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jPayWayComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jEmailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jCardNumField, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jCardNumLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jHidePanel.setBackground(new Color(244, 247, 240));

        jMFOLabel.setBackground(new Color(255, 255, 255));
        jMFOLabel.setFont(new Font("Arial", 0, 17)); 
        jMFOLabel.setText("МФО:");

        jMFOField.setFont(new Font("Arial", 0, 17)); 

        jOKPOLabel.setBackground(new Color(255, 255, 255));
        jOKPOLabel.setFont(new Font("Arial", 0, 17)); 
        jOKPOLabel.setText("ОКПО:");

        jOKPOField.setFont(new Font("Arial", 0, 17)); 

        jCompanyLabel.setBackground(new Color(255, 255, 255));
        jCompanyLabel.setFont(new Font("Arial", 0, 17)); 
        jCompanyLabel.setText("<html>Юр. название<br/>предприятия:</html>");

        jCompanyField.setFont(new Font("Arial", 0, 17)); 

        GroupLayout jHidePanelLayout = new GroupLayout(jHidePanel);
        jHidePanel.setLayout(jHidePanelLayout);
        // MFO and OKPO share the first row and the company name takes the second; only the OKPO
        // field and the gap before the company field stretch.
        jHidePanelLayout.setHorizontalGroup(
            jHidePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jHidePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jHidePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jHidePanelLayout.createSequentialGroup()
                        .addComponent(jMFOLabel)
                        .addGap(18, 18, 18)
                        .addComponent(jMFOField, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jOKPOLabel)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jOKPOField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                    .addGroup(jHidePanelLayout.createSequentialGroup()
                        .addComponent(jCompanyLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, 38, Short.MAX_VALUE)
                        .addComponent(jCompanyField, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jHidePanelLayout.setVerticalGroup(
            jHidePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jHidePanelLayout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addGroup(jHidePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jHidePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jMFOLabel)
                        .addComponent(jMFOField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jHidePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jOKPOLabel)
                        .addComponent(jOKPOField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jHidePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jCompanyLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jCompanyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jSaveProfileButton.setFont(new Font("Arial", 0, 22)); 
        jSaveProfileButton.setForeground(new Color(255, 255, 255));
        jSaveProfileButton.setText("Сохранить");
        jSaveProfileButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jSaveProfileButtonMouseClicked(evt);
            }
        });

        GroupLayout jEditProfilePanelLayout = new GroupLayout(jEditProfilePanel);
        jEditProfilePanel.setLayout(jEditProfilePanelLayout);
        jEditProfilePanelLayout.setHorizontalGroup(
            jEditProfilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jEditProfilePanelLayout.createSequentialGroup()
                .addGroup(jEditProfilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jEditProfilePanelLayout.createSequentialGroup()
                        .addGap(125, 125, 125)
                        .addComponent(jSaveProfileButton, GroupLayout.PREFERRED_SIZE, 268, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jEditProfilePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(jHidePanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // The leading container gap can grow, pushing both field panels and the save button to the
        // bottom of the profile panel.
        jEditProfilePanelLayout.setVerticalGroup(
            jEditProfilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jEditProfilePanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jHidePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jSaveProfileButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE))
        );

        jLabel14.setFont(new Font("Arial", 0, 11)); 
        jLabel14.setForeground(new Color(255, 255, 255));
        jLabel14.setText("Параметры локализации:");
        jLabel14.setHorizontalTextPosition(SwingConstants.LEADING);

        // Range 300..1000; raising the minimum also lifts the slider's default value of 50 up to
        // 300 before onCreate loads the stored value.
        jSlider1.setMaximum(1000);
        jSlider1.setMinimum(300);
        // Registered here, before onCreate's setValue, so loading the stored value already passes
        // through jSlider1StateChanged.
        jSlider1.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider1StateChanged(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(193, 193, 193)
                        .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jEditProfilePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jSaveButton, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
                                .addGap(59, 59, 59)
                                .addComponent(jSlider1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, 324, GroupLayout.PREFERRED_SIZE)
                                .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLanguageLabel)
                                    .addGap(55, 55, 55)
                                    .addComponent(jLanguageComboBox, GroupLayout.PREFERRED_SIZE, 294, GroupLayout.PREFERRED_SIZE))))))
                .addContainerGap(14, Short.MAX_VALUE))
        );
        // Top to bottom: the localisation caption, the language row, save button and slider, the
        // profile caption, then the profile editor.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLanguageLabel)
                    .addComponent(jLanguageComboBox, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jSaveButton, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jSlider1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(13, 13, 13)
                .addComponent(jLabel13)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jEditProfilePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(18, Short.MAX_VALUE))
        );

        // jPanel1 is the only child and stretches in both directions to fill this panel.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    private void jSaveButtonMouseClicked(MouseEvent evt) {
    }

   
    private void jSaveProfileButtonMouseClicked(MouseEvent evt) {
        
    }

    /**
     * Runs on every change, including each step of a drag, since getValueIsAdjusting is not
     * checked. SharedWork.setDelta therefore receives every intermediate value as a decimal string
     * such as "450".
     */
    private void jSlider1StateChanged(ChangeEvent evt) {
        SharedWork.setDelta(act, String.valueOf(jSlider1.getValue()));
    }

   
    private JLabel jLabel13;
    private JLabel jLabel14;
    public JComboBox jLanguageComboBox;
    public JLabel jLanguageLabel;
    private JPanel jPanel1;
    private JButton jSaveButton;
    private JSlider jSlider1;
    /**
     * Holds the MFO, OKPO and company rows and starts invisible because of onCreate; it is public
     * like the profile fields around it.
     */
    public JPanel jHidePanel;
    public JLabel jCompanyLabel;
    public JFormattedTextField jCompanyField;
    public JFormattedTextField jCardNumField;
    public JLabel jCardNumLabel;
    public JFormattedTextField jEmailField;
    public JLabel jEmailLabel;
    /**
     * Hidden as a whole by onCreate when the auth status is not "true".
     */
    private JPanel jEditProfilePanel;
    private JPanel jPanel3;
    /**
     * Starts with no items; onCreate inserts its three entries only for an authenticated user.
     */
    public JComboBox jPayWayComboBox;
    public JLabel jPayWayLabel;
    private JButton jSaveProfileButton;
    public JFormattedTextField jOKPOField;
    public JLabel jOKPOLabel;
    public JFormattedTextField jMFOField;
    public JLabel jMFOLabel;
}
