/*
 * Builds an activation screen on an image-backed panel. It has a heading, an activation-code field
 * with its label, a Continue button, an icon, and a second heading above a button for ordering a
 * reader. onCreate must call initComponents first, because every later line uses fields created
 * there. It then darkens the background, replaces the built-in texts of the code label and the
 * Continue button with FormTranslation lookups, and attaches a BtnListener to each button. The
 * MouseAdapters added in initComponents call handlers with empty bodies, so among the listeners
 * set here only the BtnListeners carry out any action. The code field and its label are public so
 * code holding this panel can reach them.
 */
package ua.renlalix.merchant.panels;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.listeners.BtnListener;

/**
 * Each constructor only forwards act and, where given, the parent panel and params to Panel. The
 * component fields stay null until initComponents runs, and in this class that happens only from
 * onCreate.
 */
public class ActivationPanel extends Panel {

    /**
     * params is a raw Hashtable and is passed to Panel unchanged.
     */
    public ActivationPanel(final IPayApp act, final Panel parentPanel, final Hashtable params) {
        super(act, parentPanel, params);
    }
    
    public ActivationPanel(final IPayApp act, final Panel parentPanel) {
        super(act, parentPanel);
    }

    public ActivationPanel(final IPayApp act) {
        super(act);
    }

    @Override
    public void onCreate() {
        // Must come first: the next lines dereference jActivationLabel, jNextButton and
        // jOrderReaderButton, which are null until initComponents creates them.
        initComponents();
        // Set after initComponents so it overrides the white background set there. #272727 is the
        // RGB color 39, 39, 39.
        this.setBackground(Color.decode("#272727"));
        // A new FormTranslation is built for each lookup. A colon is appended to the result, so if
        // the key translates to Code, the label reads Code:.
        jActivationLabel.setText(new FormTranslation(act).getString("Activation code")+ ":");
        // Only this label and this button are translated. The two headings and the order button
        // keep the texts set in initComponents.
        jNextButton.setText(new FormTranslation(act).getString("Continue"));
        // Each button gets its own BtnListener, with its own action code and this panel. A click
        // also reaches the MouseAdapter added in initComponents, and the two listeners run
        // independently.
        jNextButton.addMouseListener(new BtnListener(act, BtnListener.ACTIVATION_NEXT, this));
        // Uses the READER_ORDER code and this panel. Like the Continue button, this button also
        // keeps the MouseAdapter from initComponents, so both listeners fire on every click.
        jOrderReaderButton.addMouseListener(new BtnListener(act, BtnListener.READER_ORDER, this));
    }

    /**
     * Resets nothing, so whatever was typed into jActivationTextField stays in the field.
     */
    @Override
    public void ClearPanel() {
    }
    /**
     * Public, unlike the other components, so code holding this panel can read the entered code or
     * relabel the field.
     */
    public JLabel jActivationLabel;
    public JFormattedTextField jActivationTextField;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    /**
     * Private; onCreate sets its translated text and its BtnListener.
     */
    private JButton jNextButton;
    private JButton jOrderReaderButton;
    /**
     * Background panel that holds every other component; this panel itself contains only jPanel1.
     */
    private JPanel jPanel1;

    /**
     * Creates the components, sets their fonts, colors and default texts, hooks up the mouse
     * handlers and builds both GroupLayouts. Translations and BtnListeners are not set here;
     * onCreate adds them after this method returns.
     */
    private void initComponents() {

        // Gets resources/fon_order.png, whereas the about and login screens in this package pass
        // resources/fon.png.
        jPanel1 = new BGPanel("resources/fon_order.png", 0, 0);
        jNextButton = new JButton();
        jActivationTextField = new JFormattedTextField();
        jActivationLabel = new JLabel();
        jLabel13 = new JLabel();
        jOrderReaderButton = new JButton();
        jLabel1 = new JLabel();
        jLabel14 = new JLabel();

        // White here, but onCreate replaces it with #272727 once this method returns.
        setBackground(new java.awt.Color(255, 255, 255));
        // 500 high, against 416 for the about and login screens in this package; the extra height
        // holds the reader-ordering block under the Continue button.
        setPreferredSize(new java.awt.Dimension(558, 500));

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));

        // Same 22-point SansSerif as the code field and the order button, with white text.
        jNextButton.setFont(new Font("SansSerif", 0, 22));
        jNextButton.setForeground(new java.awt.Color(255, 255, 255));
        // Default text only; onCreate overwrites it with the translated Continue string.
        jNextButton.setText("Продолжить");
        // Forwards clicks to jNextButtonMouseClicked, whose body is empty.
        jNextButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jNextButtonMouseClicked(evt);
            }
        });

        // 22-point text. Its preferred height at this size sets the height of the baseline row in
        // the vertical layout, since the layout gives the field its preferred height.
        jActivationTextField.setFont(new Font("SansSerif", 0, 22));

        // 17 points, smaller than the field's 22. The baseline group in the vertical layout still
        // lines up the text of the two.
        jActivationLabel.setFont(new Font("SansSerif", 0, 17));
        jActivationLabel.setText("Код активации:");

        // First heading: 11-point white text centered within the fixed 519-pixel width the
        // horizontal layout gives it.
        jLabel13.setFont(new Font("SansSerif", 0, 11));
        jLabel13.setForeground(new java.awt.Color(255, 255, 255));
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setText("Активация платежного терминала:");
        // The text position matters only next to an icon, and this label has none.
        jLabel13.setHorizontalTextPosition(SwingConstants.LEADING);

        jOrderReaderButton.setFont(new Font("SansSerif", 0, 22));
        jOrderReaderButton.setForeground(new java.awt.Color(255, 255, 255));
        jOrderReaderButton.setText("Заказать терминал");
        // With a null border, no border is drawn around the button.
        jOrderReaderButton.setBorder((null));
        // Forwards clicks to jOrderReaderButtonMouseClicked, whose body is empty.
        jOrderReaderButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jOrderReaderButtonMouseClicked(evt);
            }
        });

        // Loaded from the classpath by absolute path. If the resource is absent, getResource
        // returns null and the ImageIcon constructor throws a NullPointerException, so
        // initComponents cannot finish.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/ua/renlalix/merchant/app/resources/222.png")));

        // Second heading, in 11-point Arial rather than SansSerif, with white text; onCreate does
        // not translate it.
        jLabel14.setFont(new Font("Arial", 0, 11));
        jLabel14.setForeground(new java.awt.Color(255, 255, 255));
        jLabel14.setText("Заказ платежного терминала:");
        jLabel14.setHorizontalTextPosition(SwingConstants.LEADING);

        // The horizontal layout has three rows placed in parallel, and jPanel1's width is the
        // widest of them. Two rows have fixed parts. Gap 175 + jLabel14 at 192 + a growing
        // container gap of 191 = 558. A growing container gap of 18 + jLabel13 at 519 + gap 21 =
        // 558. Both equal this panel's preferred width. The third row uses 29 + 41 + 336 + 34 =
        // 440, plus the width of its icon-and-label column.
        GroupLayout jPanel1Layout =
            new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Row one: a container gap that prefers 29 and may grow, then a column with the icon and
        // the code label aligned on their right edges, then a fixed 41. Next comes a column with
        // both buttons and the code field at a fixed 336, then a container gap that prefers 34 and
        // may grow. That last column is not resizable and the buttons have no maximum, so both
        // stretch to the column's width, which is 336 unless a button prefers more.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap(29,
                                                                                                                                                                        Short.MAX_VALUE).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jLabel1).addComponent(jActivationLabel)).addGap(41,
                                                                                                                                                                                                                                                                                                                                   41,
                                                                                                                                                                                                                                                                                                                                   41).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING,
                                                                                                                                                                                                                                                                                                                                                                                  false).addComponent(jOrderReaderButton,
                                                                                                                                                                                                                                                                                                                                                                                                      GroupLayout.Alignment.TRAILING,
                                                                                                                                                                                                                                                                                                                                                                                                      GroupLayout.DEFAULT_SIZE,
                                                                                                                                                                                                                                                                                                                                                                                                      GroupLayout.DEFAULT_SIZE,
                                                                                                                                                                                                                                                                                                                                                                                                      Short.MAX_VALUE).addComponent(jNextButton,
                                                                                                                                                                                                                                                                                                                                                                                                                                    GroupLayout.Alignment.TRAILING,
                                                                                                                                                                                                                                                                                                                                                                                                                                    GroupLayout.DEFAULT_SIZE,
                                                                                                                                                                                                                                                                                                                                                                                                                                    GroupLayout.DEFAULT_SIZE,
                                                                                                                                                                                                                                                                                                                                                                                                                                    Short.MAX_VALUE).addComponent(jActivationTextField,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                  GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                  336,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                  GroupLayout.PREFERRED_SIZE)).addContainerGap(34,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                               Short.MAX_VALUE)).addGroup(jPanel1Layout.createSequentialGroup().addGap(175,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                       175,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                       175).addComponent(jLabel14,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         192,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         GroupLayout.PREFERRED_SIZE).addContainerGap(191,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                     Short.MAX_VALUE)).addGroup(GroupLayout.Alignment.TRAILING,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                jPanel1Layout.createSequentialGroup().addContainerGap(18,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                      Short.MAX_VALUE).addComponent(jLabel13,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    519,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    GroupLayout.PREFERRED_SIZE).addGap(21,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                       21,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                       21)));
        // Top to bottom: the heading at 28, an unrelated gap, then the code field and its label
        // sharing a text baseline. Below them, two stacks sit side by side. The button stack has
        // an unrelated gap, the Continue button at 36, another unrelated gap, jLabel14 at 37, a
        // fixed 55 and the order button at 39. The icon stack has a fixed 125 and then the icon. A
        // container gap that prefers 201 and may grow closes the column. Fixed heights total 28 +
        // 36 + 37 + 55 + 39 + 201 = 396, leaving 104 of 500 for the field row and three unrelated
        // gaps.
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addComponent(jLabel13,
                                                                                                                                                                  GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                  28,
                                                                                                                                                                  GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jActivationTextField,
                                                                                                                                                                                                                                                                                                                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                                                                                                                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                                                                                                                                                                                                                                                                                GroupLayout.PREFERRED_SIZE).addComponent(jActivationLabel)).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jNextButton,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                      GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                      36,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                      GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jLabel14,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         37,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         GroupLayout.PREFERRED_SIZE).addGap(55,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            55,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            55).addComponent(jOrderReaderButton,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                             GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                             39,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                             GroupLayout.PREFERRED_SIZE)).addGroup(jPanel1Layout.createSequentialGroup().addGap(125,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                125,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                125).addComponent(jLabel1))).addContainerGap(201,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                             Short.MAX_VALUE)));

        // This panel holds only jPanel1. On each axis, jPanel1 takes its minimum and preferred
        // size from its own content and has a maximum of Short.MAX_VALUE, so it grows with the
        // panel.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel1,
                                                                                                         GroupLayout.DEFAULT_SIZE,
                                                                                                         GroupLayout.DEFAULT_SIZE,
                                                                                                         Short.MAX_VALUE));
        // The TRAILING alignment only matters if jPanel1 were shorter than this panel; with no
        // maximum, it fills the full height.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel1,
                                                                                                       GroupLayout.Alignment.TRAILING,
                                                                                                       GroupLayout.DEFAULT_SIZE,
                                                                                                       GroupLayout.DEFAULT_SIZE,
                                                                                                       Short.MAX_VALUE));
    }

    /**
     * Reached through the MouseAdapter set in initComponents. The body is empty, so the click is
     * handled by the BtnListener with ACTIVATION_NEXT added in onCreate.
     */
    private void jNextButtonMouseClicked(MouseEvent evt) {
    }

    /**
     * Reached through the MouseAdapter set in initComponents. The body is empty, so the click is
     * handled by the BtnListener with READER_ORDER added in onCreate.
     */
    private void jOrderReaderButtonMouseClicked(MouseEvent evt) {
    }


}
