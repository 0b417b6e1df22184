/*
 * Builds a settings screen with two sections: a profile block (payway combo, card number, e-mail,
 * MFO, OKPO and company fields with a save button) and a slider whose value is kept in
 * SharedWork's delta. onCreate must first call initComponents, which creates every widget and
 * nests the GroupLayouts. It then fills and wires the profile block only when SharedWork reports
 * the auth status "true", and hides the block otherwise. The combo's item order and the static
 * paywayarr array must stay aligned, and getPayWayCode maps a shown combo item back to its code.
 * Every slider change is written straight through SharedWork.setDelta, and onCreate reads the
 * stored delta back into the slider.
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

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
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
import ua.renlalix.merchant.controller.LiqPayWorker;
import ua.renlalix.merchant.listeners.BtnListener;
import ua.renlalix.merchant.listeners.IListener;
import ua.renlalix.merchant.model.User;
import ua.renlalix.merchant.utils.SharedWork;

public class SettingsPanel extends Panel {
    /**
     * Set from act.user in onCreate, and only on the authorised path, so it is null otherwise;
     * every prefill below checks it before use.
     */
    public User user;
    /**
     * Codes in the same order as the combo items built in onCreate: index 0 card, 1 account, 2
     * phone. onCreate uses the index found in this array directly as the combo index, so
     * reordering either side selects the wrong item.
     */
    private static String[] paywayarr = { "card", "account", "phone" };

    /**
     * Each constructor only forwards its arguments to the matching Panel constructor. Widgets are
     * created in onCreate through initComponents, not here, so none of the component fields exist
     * right after construction.
     */
    public SettingsPanel(IPayApp act) {
        super(act);
    }

    public SettingsPanel(IPayApp act, Panel parentPanel) {
        super(act, parentPanel);
    }

    public SettingsPanel(IPayApp act, Panel parentPanel, Hashtable data) {
        super(act, parentPanel, data);
    }

    /**
     * Runs the panel setup: build widgets, then branch on the auth status to fill or hide the
     * profile block, then attach key filters and load the stored slider value. The key filters and
     * the slider load run on both branches.
     */
    @Override
    public void onCreate() {
        // Must come first, because every component field used below is null until initComponents
        // creates it.
        initComponents();
        Preferences prefs = Preferences.userNodeForPackage(IPayApp.class);
        String language = prefs.get("lang", "ru");
        // The status is compared as the exact string "true". Any other value takes the else branch
        // and hides the whole profile block, including "false" or a different case such as "TRUE".
        if (SharedWork.getAuthStatus(act).equals("true")) {
            // user is copied before the null check. When act.user is null, user stays null and
            // every prefill below is skipped. The worker is only started here, and nothing in this
            // method waits for it or refills the fields afterwards.
            user = act.user;
            if (act.user == null) {
                new LiqPayWorker(act, "update_user_info", null).execute();
            }
            // Replaces the fixed default caption from initComponents with the translated caption
            // plus a colon; the MFO, OKPO, company and e-mail labels below are handled the same
            // way.
            jPayWayLabel.setText(new FormTranslation(act).getString("Compensation") + ":");
            // Each item is inserted at index 0 and pushes earlier ones down, so the final order is
            // the reverse of these three calls: Card at 0, Account at 1, Liqpay account at 2. This
            // lines up with paywayarr and with getPayWayCode.
            jPayWayComboBox.insertItemAt(new FormTranslation(act).getString("Liqpay account"), 0);
            jPayWayComboBox.insertItemAt(new FormTranslation(act).getString("Account"), 0);
            jPayWayComboBox.insertItemAt(new FormTranslation(act).getString("Card"), 0);
            // Registered before the preselection loop, so the selection made there also reaches
            // this listener, as does every later change made by the user.
            jPayWayComboBox.addItemListener(new IListener(act, "edit_profile", this));
            // jHidePanel holds the MFO, OKPO and company rows and starts hidden on this path.
            // GroupLayout leaves out invisible components by default, so its row takes no space in
            // the profile block.
            jHidePanel.setVisible(false);
            // An empty stored payway leaves the combo with no item selected. Example: payway
            // "account" matches paywayarr[1], so index 1, the Account item, is selected. A code
            // that is not in the array selects nothing.
            if (user != null && !user.getPayway().equals("")) {
                for (int i = 0; i < paywayarr.length; i++) {
                    if (paywayarr[i].equals(user.getPayway())) {
                        jPayWayComboBox.setSelectedIndex(i);
                        break;
                    }
                }
            }
            // Empty stored values are skipped, so the field keeps its initial empty text. The same
            // guard repeats for MFO, OKPO, company and e-mail.
            if (user != null && !user.getPayNumber().equals("")) {
                jCardNumField.setText(user.getPayNumber());
            }
            jMFOLabel.setText(new FormTranslation(act).getString("MFO") + ":");
            if (user != null && !user.getMfo().equals("")) {
                jMFOField.setText(user.getMfo());
            }
            jOKPOLabel.setText(new FormTranslation(act).getString("OKPO") + ":");
            if (user != null && !user.getOkpo().equals("")) {
                jOKPOField.setText(user.getOkpo());
            }
            // The lookup key itself contains a line break, and the result replaces the two-line
            // HTML caption set in initComponents.
            jCompanyLabel.setText(new FormTranslation(act).getString("Legal\ncompany name") + ":");
            if (user != null && !user.getCompany().equals("")) {
                jCompanyField.setText(user.getCompany());
            }
            jEmailLabel.setText(new FormTranslation(act).getString("E-mail") + ":");
            if (user != null && !user.getEmail().equals("")) {
                jEmailField.setText(user.getEmail());
            }
            // The MouseAdapter from initComponents stays attached, so on this path the save button
            // carries two separate mouse listeners.
            jSaveProfileButton.addMouseListener(new BtnListener(act, BtnListener.EDIT_PROFILE_NEXT, this));
            jSaveProfileButton.setText(new FormTranslation(act).getString("Save"));
        } else {
            // Only the profile block is hidden here; its heading jLabel13 and the whole slider
            // section stay visible.
            jEditProfilePanel.setVisible(false);
        }
        // Copied into an effectively final local so the anonymous listener below can refer to it.
        JFormattedTextField card = jCardNumField;
        // The field is switched to read-only on any key that is not a digit, Backspace or
        // Delete. The keyTyped event that follows then inserts nothing.
        // Editability is decided again on every key press, so the next allowed key makes the field
        // editable again. Only keyboard input is filtered this way.
        card.addKeyListener(new KeyAdapter() {
            // VK_BACK_SPACE is 8 and VK_DELETE is 127, the same values as the Backspace and Delete
            // characters, which is why key codes can be compared with getKeyChar. Keys with no
            // character, such as arrows or Home, report CHAR_UNDEFINED and so also make the field
            // read-only. A read-only text field still moves its caret.
            public void keyPressed(KeyEvent EVT) {
                if ((EVT.getKeyChar() >= '0' && EVT.getKeyChar() <= '9') || EVT.getKeyChar() == KeyEvent.VK_BACK_SPACE
                        || EVT.getKeyChar() == KeyEvent.VK_DELETE) {
                    card.setEditable(true);
                } else
                    card.setEditable(false);
            }
        });
        // Applies the same digit, Backspace and Delete filter as the card field, here to the MFO
        // field.
        JFormattedTextField mfo = jMFOField;
        mfo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent EVT) {
                if ((EVT.getKeyChar() >= '0' && EVT.getKeyChar() <= '9') || EVT.getKeyChar() == KeyEvent.VK_BACK_SPACE
                        || EVT.getKeyChar() == KeyEvent.VK_DELETE) {
                    mfo.setEditable(true);
                } else
                    mfo.setEditable(false);
            }
        });
        // Applies the same filter again, to the OKPO field.
        JFormattedTextField okpo = jOKPOField;
        okpo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent EVT) {
                if ((EVT.getKeyChar() >= '0' && EVT.getKeyChar() <= '9') || EVT.getKeyChar() == KeyEvent.VK_BACK_SPACE
                        || EVT.getKeyChar() == KeyEvent.VK_DELETE) {
                    okpo.setEditable(true);
                } else
                    okpo.setEditable(false);
            }
        });
        // Integer.parseInt throws if the stored delta is not a plain integer. The slider clamps
        // out-of-range values into 10..3000. Because the change listener is already attached, a
        // changed value is written back through setDelta. Example: a stored "5000" shows as 3000
        // and is saved as "3000", while a stored "600" equals the default and writes nothing.
        jSlider1.setValue(Integer.parseInt(SharedWork.getDelta(act)));
    }

    /**
     * Reverses the combo mapping by comparing the shown text with freshly translated captions: the
     * Card caption gives "card", Liqpay account gives "phone", and Account gives "account". Any
     * other text, including an empty string, returns "". A null name throws NullPointerException
     * at the first equals call. Because the comparison uses the current translations, the shown
     * text must have been produced with the same language.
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

    public void ClearPanel() {
    }

    /**
     * On the authorised path it holds three translated items in paywayarr order. Otherwise it
     * stays empty and hidden with the profile block.
     */
    public JComboBox jPayWayComboBox;
    /**
     * Kept to digits, Backspace and Delete by the key listener added in onCreate; prefilled from
     * user.getPayNumber when that is non-empty.
     */
    public JFormattedTextField jCardNumField;
    /**
     * Groups the MFO, OKPO and company rows inside the profile block.
     */
    public JPanel jHidePanel;
    public JFormattedTextField jMFOField;
    public JFormattedTextField jOKPOField;
    /**
     * Heading above the profile block, with fixed text set in initComponents.
     */
    private JLabel jLabel13;
    /**
     * Heading above the slider section.
     */
    private JLabel jLabel14;
    private JButton jSaveProfileButton;
    /**
     * Wraps jPanel3, jHidePanel and the save button; the whole block is hidden when the auth
     * status is not "true".
     */
    private JPanel jEditProfilePanel;
    public JFormattedTextField jCompanyField;
    public JFormattedTextField jEmailField;
    public JLabel jPayWayLabel;
    public JLabel jCardNumLabel;
    public JLabel jLanguageLabel;
    public JLabel jMFOLabel;
    public JLabel jOKPOLabel;
    public JLabel jCompanyLabel;
    public JLabel jEmailLabel;
    /**
     * Outer container that fills this panel and holds both headings and both sections.
     */
    private JPanel jPanel1;
    /**
     * Slider section: caption, slider and the four value markers.
     */
    private JPanel jPanel2;
    /**
     * Holds the payway, e-mail and card rows of the profile block.
     */
    private JPanel jPanel3;
    /**
     * jLabel1 to jLabel4 are the fixed markers "0", "3000", "1000" and "2000". They are placed
     * above the slider by layout gaps and are not tied to its ticks.
     */
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    /**
     * Range 10 to 3000, default 600; its value is mirrored into SharedWork's delta on every
     * change.
     */
    private JSlider jSlider1;

    /**
     * Creates every widget and sets fonts, colours and fixed default captions. It nests the
     * layouts as follows: jPanel3 and jHidePanel go inside jEditProfilePanel, which sits with
     * jPanel2 inside jPanel1, which fills this panel. It attaches only two listeners, on the save
     * button and on the slider. Data and the other listeners are added afterwards in onCreate.
     */
    private void initComponents() {
        jPanel1 = new BGPanel("resources/fon_settings.png", 0, 0);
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
        jPanel2 = new JPanel();
        jLanguageLabel = new JLabel();
        jSlider1 = new JSlider();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        // 558 by 416 is only the preferred size; the layout at the end lets jPanel1 stretch to
        // whatever size the parent gives.
        setBackground(new Color(255, 255, 255));
        setPreferredSize(new Dimension(558, 416));
        jPanel1.setBackground(new Color(255, 255, 255));
        // Font style 0 is Font.PLAIN. The two headings use white 11-point Arial, while the field
        // rows use 17-point SansSerif.
        jLabel13.setFont(new Font("Arial", 0, 11));
        jLabel13.setForeground(new Color(255, 255, 255));
        jLabel13.setText("Редактирование профиля:");
        jLabel13.setHorizontalTextPosition(SwingConstants.LEADING);
        // 244,247,240 is the shared section background, also used by jPanel3, jHidePanel, jPanel2
        // and the slider, so each section reads as one block inside jPanel1.
        jEditProfilePanel.setBackground(new Color(244, 247, 240));
        jPanel3.setBackground(new Color(244, 247, 240));
        jPayWayLabel.setBackground(new Color(255, 255, 255));
        jPayWayLabel.setFont(new Font("SansSerif", 0, 17));
        // Default caption that onCreate replaces with a translated one on the authorised path. The
        // card-number caption below is set only here.
        jPayWayLabel.setText("\u0412\u043e\u0437\u043c\u0435\u0449\u0435\u043d\u0438\u0435:");
        jCardNumLabel.setBackground(new Color(255, 255, 255));
        jCardNumLabel.setFont(new Font("SansSerif", 0, 17));
        jCardNumLabel.setText("\u041d\u043e\u043c\u0435\u0440 \u043a\u0430\u0440\u0442\u044b:");
        jPayWayComboBox.setFont(new Font("SansSerif", 0, 17));
        jCardNumField.setFont(new Font("SansSerif", 0, 17));
        jEmailLabel.setBackground(new Color(255, 255, 255));
        jEmailLabel.setFont(new Font("SansSerif", 0, 17));
        jEmailLabel.setText("E-mail:");
        jEmailField.setFont(new Font("SansSerif", 0, 17));
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Top row has two columns: the payway label over a fixed 184-wide combo, and the e-mail
        // label over a field that grows from 279. Below them, the card row pushes its fixed
        // 356-wide field to the right with a gap of at least 13.
        jPanel3Layout.setHorizontalGroup(jPanel3Layout
                .createParallelGroup(Alignment.LEADING)
                .addGroup(
                        jPanel3Layout
                                .createSequentialGroup()
                                .addContainerGap()
                                .addGroup(
                                        jPanel3Layout
                                                .createParallelGroup(Alignment.LEADING)
                                                .addGroup(
                                                        jPanel3Layout
                                                                .createSequentialGroup()
                                                                .addGroup(
                                                                        jPanel3Layout
                                                                                .createParallelGroup(Alignment.LEADING)
                                                                                .addComponent(jPayWayLabel)
                                                                                .addComponent(jPayWayComboBox,
                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                        184,
                                                                                        GroupLayout.PREFERRED_SIZE))
                                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                                .addGroup(
                                                                        jPanel3Layout
                                                                                .createParallelGroup(Alignment.LEADING)
                                                                                .addComponent(jEmailLabel)
                                                                                .addComponent(jEmailField,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        279, Short.MAX_VALUE)))
                                                .addGroup(
                                                        jPanel3Layout.createSequentialGroup()
                                                                .addComponent(jCardNumLabel)
                                                                .addPreferredGap(ComponentPlacement.RELATED, 13,
                                                                        Short.MAX_VALUE)
                                                                .addComponent(jCardNumField, GroupLayout.PREFERRED_SIZE,
                                                                        356, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap()));
        // The two captions share a baseline row, then 3 px lower the combo and e-mail field share
        // a baseline, then the card row follows with its field fixed at 31 high. The trailing
        // container gap absorbs any extra height.
        jPanel3Layout.setVerticalGroup(jPanel3Layout
                .createParallelGroup(Alignment.LEADING)
                .addGroup(
                        jPanel3Layout
                                .createSequentialGroup()
                                .addContainerGap()
                                .addGroup(
                                        jPanel3Layout
                                                .createParallelGroup(Alignment.BASELINE)
                                                .addComponent(jPayWayLabel)
                                                .addComponent(jEmailLabel))
                                .addGap(3, 3, 3)
                                .addGroup(
                                        jPanel3Layout
                                                .createParallelGroup(Alignment.BASELINE)
                                                .addComponent(jPayWayComboBox, GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jEmailField, GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addGroup(
                                        jPanel3Layout
                                                .createParallelGroup(Alignment.BASELINE)
                                                .addComponent(jCardNumField, GroupLayout.PREFERRED_SIZE, 31,
                                                        GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jCardNumLabel)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jHidePanel.setBackground(new Color(244, 247, 240));
        jMFOLabel.setBackground(new Color(255, 255, 255));
        jMFOLabel.setFont(new Font("SansSerif", 0, 17));
        jMFOLabel.setText("\u041c\u0424\u041e:");
        jMFOField.setFont(new Font("SansSerif", 0, 17));
        jOKPOLabel.setBackground(new Color(255, 255, 255));
        jOKPOLabel.setFont(new Font("SansSerif", 0, 17));
        jOKPOLabel.setText("\u041e\u041a\u041f\u041e:");
        jOKPOField.setFont(new Font("SansSerif", 0, 17));
        jCompanyLabel.setBackground(new Color(255, 255, 255));
        jCompanyLabel.setFont(new Font("SansSerif", 0, 17));
        // HTML text lets the default caption break onto two lines, which plain JLabel text does
        // not do.
        jCompanyLabel
                .setText("<html>\u042e\u0440. \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0435<br/>\u043f\u0440\u0435\u0434\u043f\u0440\u0438\u044f\u0442\u0438\u044f:</html>");
        jCompanyField.setFont(new Font("SansSerif", 0, 17));
        GroupLayout jHidePanelLayout = new GroupLayout(jHidePanel);
        jHidePanel.setLayout(jHidePanelLayout);
        // First row: MFO label, an 18 px gap, a fixed 136-wide MFO field, the OKPO label, and an
        // OKPO field that grows from 206. Second row: the company caption, then a fixed 352-wide
        // field pushed right by a gap of at least 15.
        jHidePanelLayout.setHorizontalGroup(jHidePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(
                jHidePanelLayout
                        .createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                                jHidePanelLayout
                                        .createParallelGroup(Alignment.LEADING)
                                        .addGroup(
                                                jHidePanelLayout.createSequentialGroup().addComponent(jMFOLabel)
                                                        .addGap(18, 18, 18)
                                                        .addComponent(jMFOField, GroupLayout.PREFERRED_SIZE, 136,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                                        .addComponent(jOKPOLabel)
                                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                                        .addComponent(jOKPOField, GroupLayout.DEFAULT_SIZE, 206,
                                                                Short.MAX_VALUE))
                                        .addGroup(
                                                jHidePanelLayout
                                                        .createSequentialGroup()
                                                        .addComponent(jCompanyLabel, GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(ComponentPlacement.RELATED, 15, Short.MAX_VALUE)
                                                        .addComponent(jCompanyField, GroupLayout.PREFERRED_SIZE, 352,
                                                                GroupLayout.PREFERRED_SIZE))).addContainerGap()));
        // Rows start 6 px from the top. The MFO pair and the OKPO pair each align on their
        // baselines, and the two pairs align at their bottom edges. The company pair below aligns
        // at its bottom edge, so its two-line caption grows upward.
        jHidePanelLayout
                .setVerticalGroup(jHidePanelLayout
                        .createParallelGroup(Alignment.LEADING)
                        .addGroup(
                                jHidePanelLayout
                                        .createSequentialGroup()
                                        .addGap(6, 6, 6)
                                        .addGroup(
                                                jHidePanelLayout
                                                        .createParallelGroup(Alignment.TRAILING)
                                                        .addGroup(
                                                                jHidePanelLayout
                                                                        .createParallelGroup(Alignment.BASELINE)
                                                                        .addComponent(jMFOLabel)
                                                                        .addComponent(jMFOField,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(
                                                                jHidePanelLayout
                                                                        .createParallelGroup(Alignment.BASELINE)
                                                                        .addComponent(jOKPOLabel)
                                                                        .addComponent(jOKPOField,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                GroupLayout.PREFERRED_SIZE)))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(
                                                jHidePanelLayout
                                                        .createParallelGroup(Alignment.TRAILING)
                                                        .addComponent(jCompanyLabel, GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jCompanyField, GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jSaveProfileButton.setFont(new Font("SansSerif", 0, 22));
        jSaveProfileButton.setForeground(new Color(255, 255, 255));
        // Default caption; onCreate replaces it with the translated "Save" on the authorised path.
        jSaveProfileButton.setText("\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c");
        // Forwards clicks to jSaveProfileButtonMouseClicked. The BtnListener added in onCreate is
        // a second, independent listener on the same button.
        jSaveProfileButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jSaveProfileButtonMouseClicked(evt);
            }
        });
        GroupLayout jEditProfilePanelLayout = new GroupLayout(jEditProfilePanel);
        jEditProfilePanel.setLayout(jEditProfilePanelLayout);
        // The save button sits 125 px in with a fixed width of 268. jHidePanel stretches to the
        // full width, while jPanel3 keeps its preferred width.
        jEditProfilePanelLayout.setHorizontalGroup(jEditProfilePanelLayout
                .createParallelGroup(Alignment.LEADING)
                .addGroup(
                        jEditProfilePanelLayout
                                .createSequentialGroup()
                                .addGroup(
                                        jEditProfilePanelLayout
                                                .createParallelGroup(Alignment.LEADING)
                                                .addGroup(
                                                        jEditProfilePanelLayout.createSequentialGroup()
                                                                .addGap(125, 125, 125)
                                                                .addComponent(jSaveProfileButton,
                                                                        GroupLayout.PREFERRED_SIZE, 268,
                                                                        GroupLayout.PREFERRED_SIZE))
                                                .addComponent(jHidePanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                                                        Short.MAX_VALUE).addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE)).addContainerGap()));
        // Stacked against the bottom edge: a flexible gap on top, then jPanel3, jHidePanel and the
        // 38-high button. When jHidePanel is hidden, GroupLayout drops it, and the button moves up
        // directly under jPanel3.
        jEditProfilePanelLayout.setVerticalGroup(jEditProfilePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(
                GroupLayout.Alignment.TRAILING,
                jEditProfilePanelLayout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jHidePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jSaveProfileButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)));
        jLabel14.setFont(new Font("Arial", 0, 11));
        jLabel14.setForeground(new Color(255, 255, 255));
        jLabel14.setText("\u041f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u044b \u0441\u0447\u0438\u0442\u044b\u0432\u0430\u043d\u0438\u044f \u043a\u0430\u0440\u0442\u044b:");
        jLabel14.setHorizontalTextPosition(SwingConstants.LEADING);
        jPanel2.setBackground(new Color(244, 247, 240));
        jLanguageLabel.setFont(new Font("SansSerif", 0, 17));
        jLanguageLabel
                .setText("<html>\u0427\u0443\u0432\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u044c\u043d\u043e\u0441\u0442\u044c \u043c\u0438\u043a\u0440\u043e\u0444\u043e\u043d\u0430:</html>");
        jSlider1.setBackground(new Color(244, 247, 240));
        // Range 10..3000; onCreate relies on this range to clamp the stored delta it loads.
        jSlider1.setMaximum(3000);
        jSlider1.setMinimum(10);
        jSlider1.setPaintLabels(true);
        jSlider1
                .setToolTipText("<html><div align=\"justify\">\u0427\u0435\u043c \u0432\u044b\u0448\u0435 \u0443\u0440\u043e\u0432\u0435\u043d\u044c, \u0442\u0435\u043c \u043c\u0435\u043d\u0435\u0435 \u0447\u0443\u0432\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u0435\u043d \u043c\u0438\u043a\u0440\u043e\u0444\u043e\u043d.<br/>\n\u0415\u0441\u043b\u0438 \u0440\u0438\u0434\u0435\u0440 \u043d\u0435 \u0447\u0438\u0442\u0430\u0435\u0442 \u043a\u0440\u0435\u0434\u0438\u0442\u043d\u044b\u0435 \u043a\u0430\u0440\u0442\u044b, \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u0432\u043e\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c\u0441\u044f \u0430\u0432\u0442\u043e\u043f\u043e\u0434\u0441\u0442\u0440\u043e\u0439\u043a\u043e\u0439. <br/>\n\u0414\u043b\u044f \u044d\u0442\u043e\u0433\u043e \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u0435 \u0447\u0443\u0432\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u044c\u043d\u043e\u0441\u0442\u044c \u043d\u0430 \u0443\u0440\u043e\u0432\u043d\u0435 0 \u0438 \u0432 \u0430\u0432\u0442\u043e\u043c\u0430\u0442\u0438\u0447\u0435\u0441\u043a\u043e\u043c \u0440\u0435\u0436\u0438\u043c\u0435 \u043f\u0443\u0442\u0435\u043c <br/>\n \u043d\u0435\u0441\u043a\u043e\u043b\u044c\u043a\u0438\u0445 \u043f\u0440\u043e\u0432\u0435\u0434\u0435\u043d\u0438\u0439 \u043a\u0430\u0440\u0442\u043e\u0439 \u0447\u0435\u0440\u0435\u0437 \u0440\u0438\u0434\u0435\u0440 \u0434\u043e\u0431\u0435\u0439\u0442\u0435\u0441\u044c \u0443\u0434\u0430\u0447\u043d\u043e\u0433\u043e \u0441\u0447\u0438\u0442\u044b\u0432\u0430\u043d\u0438\u044f. <br/>\n\u041f\u0440\u0438 \u044d\u0442\u043e\u043c \u0447\u0443\u0432\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u044c\u043d\u043e\u0441\u0442\u044c \u043c\u0438\u043a\u0440\u043e\u0444\u043e\u043d\u0430 \u0431\u0443\u0434\u0435\u0442 \u0430\u0432\u0442\u043e\u043c\u0430\u0442\u0438\u0447\u0435\u0441\u043a\u0438 \u0432\u044b\u0441\u0442\u0430\u0432\u043b\u0435\u043d\u0430 \u043d\u0430 \u043f\u0440\u0438\u0435\u043c\u043b\u0435\u043c\u043e\u043c \u0443\u0440\u043e\u0432\u043d\u0435.\n</div>\n</html>");
        // Set before the change listener is attached, so this default is never written to
        // SharedWork. onCreate then replaces it with the stored value.
        jSlider1.setValue(600);
        // Every value change goes through jSlider1StateChanged and is written out, including each
        // intermediate step of a drag.
        jSlider1.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider1StateChanged(evt);
            }
        });
        // The marker texts are fixed strings positioned by layout gaps, so changing the slider's
        // range does not move or relabel them.
        jLabel1.setFont(new Font("SansSerif", 0, 14));
        jLabel1.setText("0");
        jLabel2.setFont(new Font("SansSerif", 0, 14));
        jLabel2.setText("3000");
        jLabel3.setFont(new Font("SansSerif", 0, 14));
        jLabel3.setText("1000");
        jLabel4.setFont(new Font("SansSerif", 0, 14));
        jLabel4.setText("2000");
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // The caption takes 199 px, then a non-resizable column holds the 260-wide slider with the
        // marker row over it: "0" (19), a 45 gap, "1000" (46), a 37 gap, "2000" (44), a flexible
        // gap, and "3000" (43). The column takes the slider's 260, so the flexible gap becomes 260
        // − 234 = 26 px and "3000" ends at the slider's right edge.
        jPanel2Layout
                .setHorizontalGroup(jPanel2Layout
                        .createParallelGroup(Alignment.LEADING)
                        .addGroup(
                                GroupLayout.Alignment.TRAILING,
                                jPanel2Layout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(jLanguageLabel, GroupLayout.PREFERRED_SIZE, 199,
                                                GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(
                                                jPanel2Layout
                                                        .createParallelGroup(Alignment.LEADING, false)
                                                        .addComponent(jSlider1, GroupLayout.PREFERRED_SIZE, 260,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(
                                                                jPanel2Layout
                                                                        .createSequentialGroup()
                                                                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE,
                                                                                19, GroupLayout.PREFERRED_SIZE)
                                                                        .addGap(45, 45, 45)
                                                                        .addComponent(jLabel3,
                                                                                GroupLayout.PREFERRED_SIZE, 46,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .addGap(37, 37, 37)
                                                                        .addComponent(jLabel4,
                                                                                GroupLayout.PREFERRED_SIZE, 44,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(ComponentPlacement.RELATED,
                                                                                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE,
                                                                                43, GroupLayout.PREFERRED_SIZE)))
                                        .addContainerGap(28, Short.MAX_VALUE)));
        // The 44-high caption is bottom-aligned with the marker row (each label 12 high) plus the
        // slider under it. A fixed 24 px gap follows below, and spare height goes above.
        jPanel2Layout.setVerticalGroup(jPanel2Layout
                .createParallelGroup(Alignment.LEADING)
                .addGroup(
                        GroupLayout.Alignment.TRAILING,
                        jPanel2Layout
                                .createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(
                                        jPanel2Layout
                                                .createParallelGroup(Alignment.TRAILING)
                                                .addComponent(jLanguageLabel, GroupLayout.PREFERRED_SIZE, 44,
                                                        GroupLayout.PREFERRED_SIZE)
                                                .addGroup(
                                                        jPanel2Layout
                                                                .createSequentialGroup()
                                                                .addGroup(
                                                                        jPanel2Layout
                                                                                .createParallelGroup(Alignment.BASELINE)
                                                                                .addComponent(jLabel1,
                                                                                        GroupLayout.PREFERRED_SIZE, 12,
                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(jLabel2,
                                                                                        GroupLayout.PREFERRED_SIZE, 12,
                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(jLabel4,
                                                                                        GroupLayout.PREFERRED_SIZE, 12,
                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(jLabel3,
                                                                                        GroupLayout.PREFERRED_SIZE, 12,
                                                                                        GroupLayout.PREFERRED_SIZE))
                                                                .addPreferredGap(ComponentPlacement.RELATED).addComponent(
                                                                        jSlider1, GroupLayout.PREFERRED_SIZE,
                                                                        GroupLayout.DEFAULT_SIZE,
                                                                        GroupLayout.PREFERRED_SIZE))).addGap(24, 24, 24)));
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // jLabel14 is anchored to the right with 101 px after it, and jLabel13 starts 187 px in.
        // jPanel2 and jEditProfilePanel share a non-resizable column 19 px from the left edge, so
        // both sections get the width of the wider one.
        jPanel1Layout
                .setHorizontalGroup(jPanel1Layout
                        .createParallelGroup(Alignment.LEADING)
                        .addGroup(
                                GroupLayout.Alignment.TRAILING,
                                jPanel1Layout.createSequentialGroup().addContainerGap(189, Short.MAX_VALUE)
                                        .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, 268,
                                                GroupLayout.PREFERRED_SIZE).addGap(101, 101, 101))
                        .addGroup(
                                jPanel1Layout
                                        .createSequentialGroup()
                                        .addGap(19, 19, 19)
                                        .addGroup(
                                                jPanel1Layout
                                                        .createParallelGroup(Alignment.TRAILING, false)
                                                        .addComponent(jPanel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                                                                Short.MAX_VALUE)
                                                        .addComponent(jEditProfilePanel, GroupLayout.Alignment.LEADING,
                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap(36, Short.MAX_VALUE))
                        .addGroup(
                                jPanel1Layout
                                        .createSequentialGroup()
                                        .addGap(187, 187, 187)
                                        .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 148,
                                                GroupLayout.PREFERRED_SIZE).addContainerGap(223, Short.MAX_VALUE)));
        // Top to bottom: jLabel14 (28 high), jPanel2 fixed at 69, jLabel13 (27), then
        // jEditProfilePanel at its preferred height, with spare height left at the bottom. When
        // the profile block is hidden, only the headings and the slider section remain.
        jPanel1Layout
                .setVerticalGroup(jPanel1Layout
                        .createParallelGroup(Alignment.LEADING)
                        .addGroup(
                                jPanel1Layout
                                        .createSequentialGroup()
                                        .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, 28,
                                                GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 69,
                                                GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 27,
                                                GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(jEditProfilePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // This panel's own layout gives jPanel1 all available space on both axes.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(jPanel1,
                GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(jPanel1,
                GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }

    private void jSaveProfileButtonMouseClicked(MouseEvent evt) {
    }

    /**
     * Stores the value as a decimal string, so 1250 becomes "1250". onCreate parses that same
     * string with Integer.parseInt, so the stored form must stay a plain integer.
     */
    private void jSlider1StateChanged(ChangeEvent evt) {
        SharedWork.setDelta(act, String.valueOf(jSlider1.getValue()));
    }
}
