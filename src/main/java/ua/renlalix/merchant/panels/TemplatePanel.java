/*
 * Builds the main window content: a green frame with a logo, a slogan, two store banner buttons, a
 * row of six flag buttons, a tab pane with tabs down the left side, and a black bottom bar holding
 * version text and card logos. onCreate calls initComponents and then initPanels. That order
 * matters because initPanels styles the buttons and adds listeners to buttons and to the tab pane
 * that initComponents creates. In the reverse order those fields would still be null. initPanels
 * also creates eleven CardLayout section panels as public fields, but this class never adds them
 * to the tab pane.
 */
package ua.renlalix.merchant.panels;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Hashtable;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.listeners.BtnListener;
import ua.renlalix.merchant.listeners.TabbedPaneListener;

/**
 * The constructors build no Swing components, and every component field is assigned only inside
 * initComponents or initPanels. Other code should therefore not read these fields until onCreate
 * has finished.
 */
public class TemplatePanel extends Panel {

    public TemplatePanel(IPayApp act) {
        super(act);
    }

    public TemplatePanel(IPayApp act, Panel parentPanel) {
        super(act, parentPanel);
    }

    /**
     * The raw Hashtable is passed to Panel unchanged, with no type check or copy made here.
     */
    public TemplatePanel(IPayApp act, Panel parentPanel, Hashtable Params) {
        super(act, parentPanel, Params);
    }

    /**
     * Creates one container per section. Each uses a CardLayout, so a section can hold several
     * cards and show one at a time. It then makes the icon buttons paint only their images and
     * connects the tab pane and the two banners to listeners. It must run after initComponents,
     * because every button and jTabbedPane dereferenced here is created there.
     */
    private void initPanels() {
        this.jLoginPanel = new JPanel(new CardLayout());
        this.jSentPaymentPanel = new JPanel(new CardLayout());
        this.jTransactionsPanel = new JPanel(new CardLayout());
        this.jOrderPanel = new JPanel(new CardLayout());
        this.jSettingsPanel = new JPanel(new CardLayout());
        this.jInfoPanel = new JPanel(new CardLayout());
        this.jContactPanel = new JPanel(new CardLayout());
        this.jActivatePanel = new JPanel(new CardLayout());
        this.jEcommercePanel = new JPanel(new CardLayout());
        this.jAboutPanel = new JPanel(new CardLayout());
        this.jAppsPanel = new JPanel(new CardLayout());

        // The listener receives the value of act.loginPanel as it is at this moment. Java passes
        // that reference by value, so if act.loginPanel is later assigned a new object, this
        // listener still holds the earlier one.
        this.jTabbedPane.addChangeListener(new TabbedPaneListener(act, act.loginPanel, jTabbedPane));

        // Turning off opacity, content-area fill and the border leaves only the icon visible. The
        // button then blends into the green background instead of showing the look-and-feel's
        // button face. The same three calls are repeated for all eight buttons.
        jBanerButton.setOpaque(false);
        jBanerButton.setContentAreaFilled(false);
        jBanerButton.setBorderPainted(false);
        
        jBanerButton1.setOpaque(false);
        jBanerButton1.setContentAreaFilled(false);
        jBanerButton1.setBorderPainted(false);
        
        // The six flag buttons get the same styling, but only the two banner buttons receive a
        // listener further down.
        jRusButton.setOpaque(false);
        jRusButton.setContentAreaFilled(false);
        jRusButton.setBorderPainted(false);

        jEnButton.setOpaque(false);
        jEnButton.setContentAreaFilled(false);
        jEnButton.setBorderPainted(false);
        
        jUaButton.setOpaque(false);
        jUaButton.setContentAreaFilled(false);
        jUaButton.setBorderPainted(false);

        jGerButton.setOpaque(false);
        jGerButton.setContentAreaFilled(false);
        jGerButton.setBorderPainted(false);

        jGeoButton.setOpaque(false);
        jGeoButton.setContentAreaFilled(false);
        jGeoButton.setBorderPainted(false);

        jLtButton.setOpaque(false);
        jLtButton.setContentAreaFilled(false);
        jLtButton.setBorderPainted(false);
        
        // BtnListener is added as a MouseListener, not an ActionListener, so it responds to mouse
        // events on the button rather than to keyboard activation. The constant tells it which
        // banner was clicked, and this panel is passed along with it.
        jBanerButton.addMouseListener(new BtnListener(act, BtnListener.ANDROID_BANNER_CLICK, this));
        jBanerButton1.addMouseListener(new BtnListener(act, BtnListener.IPHONE_BANNER_CLICK, this));
    }

    /**
     * Creates every component and sets fixed colours, fonts, names and preferred sizes. It loads
     * icons from the classpath and lays everything out with two GroupLayouts. If any resource path
     * is missing, getResource returns null and new ImageIcon(null URL) throws a
     * NullPointerException, so construction stops there.
     */
    private void initComponents() {
        jTabbedPane = new JTabbedPane();
        jBottomPanel = new JPanel();
        jCardLogoLabel = new JLabel();
        jVersionLabel = new JLabel();
        jLogoLabel = new JLabel();
        jSloganLabel = new JLabel();
        jBanerButton = new JButton();
        jRusButton = new JButton();
        jEnButton = new JButton();
        jUaButton = new JButton();
        jGerButton = new JButton();
        jGeoButton = new JButton();
        jLtButton = new JButton();
        jBanerButton1 = new JButton();

        // The whole panel prefers 744 by 543 pixels. The tab pane's preferred 425 pixels of height
        // takes most of that.
        setBackground(new Color(58, 98, 1));
        setPreferredSize(new Dimension(744, 543));

        jTabbedPane.setTabPlacement(JTabbedPane.LEFT);
        // Style value 1 is Font.BOLD, so tab titles are 14 pt bold Tahoma. The labels below use 0,
        // which is Font.PLAIN.
        jTabbedPane.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        jTabbedPane.setName("jTabbedPane");
        jTabbedPane.setPreferredSize(new Dimension(734, 425));

        jBottomPanel.setBackground(new Color(0, 0, 0));
        jBottomPanel.setName("jBottomPanel");
        // This 749-pixel width is only a hint, because the outer layout later pins the bottom bar
        // at exactly 758 pixels wide.
        jBottomPanel.setPreferredSize(new Dimension(749, 30));

        jCardLogoLabel.setIcon(new ImageIcon(getClass().getResource("/ua/renlalix/merchant/app/resources/logos_right_button.png"))); // NOI18N
        jCardLogoLabel.setName("jCardLogoLabel"); // NOI18N
        jCardLogoLabel.setPreferredSize(new Dimension(251, 30));

        jVersionLabel.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jVersionLabel.setForeground(new Color(204, 255, 153));
        // The version string and its tooltip are fixed literals here. Nothing in this class
        // updates them, but the label is public, so other code can change them.
        jVersionLabel.setText("Версия приложения: 1.0.0/1.0.0");
        jVersionLabel.setToolTipText("Приложение не требует обновления");
        jVersionLabel.setName("jVersionLabel"); // NOI18N

        // Horizontally, the bottom bar lays out a container gap, the version label fixed at 213, a
        // stretchable gap preferring 264, the card-logo label fixed at 243 and a closing 28-pixel
        // gap. That adds up to 213 + 264 + 243 + 28 = 748 plus the leading gap. The 243 set in the
        // layout overrides the label's 251 preferred width.
        GroupLayout jBottomPanelLayout = new GroupLayout(jBottomPanel);
        jBottomPanel.setLayout(jBottomPanelLayout);
        jBottomPanelLayout.setHorizontalGroup(
                jBottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jBottomPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jVersionLabel, GroupLayout.PREFERRED_SIZE, 213, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 264, Short.MAX_VALUE)
                .addComponent(jCardLogoLabel, GroupLayout.PREFERRED_SIZE, 243, GroupLayout.PREFERRED_SIZE)
                .addGap(28, 28, 28))
                );
        // Vertically, the two labels sit side by side, top-aligned. The version label prefers 30
        // pixels and may grow, while the logo stays at its preferred height.
        jBottomPanelLayout.setVerticalGroup(
                jBottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jBottomPanelLayout.createSequentialGroup()
                .addGroup(jBottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jVersionLabel, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
                .addComponent(jCardLogoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap()));

        jLogoLabel.setIcon(new ImageIcon(getClass().getResource("/ua/renlalix/merchant/app/resources/logo_ipay.png"))); // NOI18N
        jLogoLabel.setName("jLogoLabel"); // NOI18N

        jSloganLabel.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        jSloganLabel.setForeground(new Color(255, 255, 255));
        // JLabel renders the html wrapper as HTML, so each br tag starts a new line and the slogan
        // shows as three lines.
        jSloganLabel.setText("<html>Самый простой способ<br/>для приема к оплате пластиковых карт<br/>Visa и MasterCard</html>");
        jSloganLabel.setName("jSloganLabel"); // NOI18N

        jBanerButton.setIcon(new ImageIcon(getClass().getResource("/ua/renlalix/merchant/app/resources/android.png"))); // NOI18N
        jBanerButton.setName("jBanerButton"); // NOI18N
        // Setting a rollover icon also turns rollover on for the button, so the hover image
        // appears when the pointer enters it. The iPhone banner below works the same way.
        jBanerButton.setRolloverIcon(new ImageIcon(getClass().getResource("/ua/renlalix/merchant/app/resources/android_hover.png"))); // NOI18N

        // Only the Russian flag loads an image without the _inactive suffix, so Russian is the one
        // flag drawn differently when the panel opens.
        jRusButton.setIcon(new ImageIcon(getClass().getResource("/ua/renlalix/merchant/app/resources/lang_rus.png"))); // NOI18N
        jRusButton.setName("jRusButton"); // NOI18N

        jEnButton.setIcon(new ImageIcon(getClass().getResource("/ua/renlalix/merchant/app/resources/lang_en_inactive.png"))); // NOI18N
        jEnButton.setName("jEnButton"); // NOI18N

        jUaButton.setIcon(new ImageIcon(getClass().getResource("/ua/renlalix/merchant/app/resources/lang_ukr_inactive.png"))); // NOI18N
        jUaButton.setName("jUaButton"); // NOI18N

        jGerButton.setIcon(new ImageIcon(getClass().getResource("/ua/renlalix/merchant/app/resources/lang_ger_inactive.png"))); // NOI18N
        jGerButton.setName("jGerButton"); // NOI18N

        jGeoButton.setIcon(new ImageIcon(getClass().getResource("/ua/renlalix/merchant/app/resources/lang_geo_inactive.png"))); // NOI18N
        jGeoButton.setName("jGeoButton"); // NOI18N

        jLtButton.setIcon(new ImageIcon(getClass().getResource("/ua/renlalix/merchant/app/resources/lang_lt_inactive.png"))); // NOI18N
        jLtButton.setName("jLtButton"); // NOI18N

        jBanerButton1.setIcon(new ImageIcon(getClass().getResource("/ua/renlalix/merchant/app/resources/iphone.png"))); // NOI18N
        jBanerButton1.setName("jBanerButton1"); // NOI18N
        jBanerButton1.setRolloverIcon(new ImageIcon(getClass().getResource("/ua/renlalix/merchant/app/resources/iphone_hover.png"))); // NOI18N

        // Horizontally, the outer layout has three rows sharing a left edge. The first is the
        // bottom bar at a fixed 758 pixels. The second is the header: logo, an 18-pixel gap, the
        // slogan, a 35-pixel gap, then a right-aligned column with the two 104-pixel banners above
        // six 28-pixel flags. The third is the tab pane after a container gap. A final stretchable
        // container gap takes up any extra width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jBottomPanel, GroupLayout.PREFERRED_SIZE, 758, GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(jLogoLabel)
                .addGap(18, 18, 18)
                .addComponent(jSloganLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(35, 35, 35)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(jBanerButton, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jBanerButton1, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createSequentialGroup()
                .addComponent(jRusButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jEnButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jUaButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jGerButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jGeoButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLtButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))))
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
        // Vertically, the header holds the 24-pixel flag row over the 45-pixel banners, next to
        // the 69-pixel logo and the slogan, which prefers 75 pixels. The tab pane comes next,
        // preferring 425 pixels, and the bottom bar is last at a fixed 31. Extra height goes to
        // the slogan and the tab pane, because only they have a Short.MAX_VALUE maximum.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jRusButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                .addComponent(jEnButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                .addComponent(jUaButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                .addComponent(jGerButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                .addComponent(jGeoButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLtButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(jBanerButton1, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addComponent(jBanerButton, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)))
                .addComponent(jLogoLabel, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                .addComponent(jSloganLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane, GroupLayout.DEFAULT_SIZE, 425, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBottomPanel, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
                );
    }

    @Override
    public void onCreate() {
        // Components are created first and initPanels runs second, since initPanels calls methods
        // on the buttons and the tab pane that only initComponents creates.
        initComponents();
        initPanels();
    }

    @Override
    public void ClearPanel() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    private JButton jBanerButton;
    private JButton jBanerButton1;
    private JPanel jBottomPanel;
    /**
     * jCardLogoLabel, jTabbedPane and jVersionLabel are public so that other classes can reach
     * them. Those three fields, like all the others, stay null until onCreate has run.
     */
    public JLabel jCardLogoLabel;
    private JButton jEnButton;
    private JButton jGeoButton;
    private JButton jGerButton;
    private JLabel jLogoLabel;
    private JButton jLtButton;
    private JButton jRusButton;
    private JLabel jSloganLabel;
    public JTabbedPane jTabbedPane;
    private JButton jUaButton;
    public JLabel jVersionLabel;
    /**
     * These eleven CardLayout containers are set only in initPanels. This class never places them
     * in jTabbedPane or in any other container, so other code must add them before they appear on
     * screen.
     */
    public JPanel jLoginPanel,  jSentPaymentPanel, jTransactionsPanel, jOrderPanel, jSettingsPanel, jInfoPanel, jContactPanel, jActivatePanel, jEcommercePanel, jAboutPanel, jAppsPanel;

}
