/*
 * Builds an about screen: a white heading on an image-backed panel, above a host panel that holds
 * an embedded native web browser. onCreate runs initComponents, which creates the panels and gives
 * the host panel a placeholder GroupLayout. It then runs initBrowser, which creates the browser,
 * chooses the online page or the copy under the working directory from PCUtil.isOnline, and puts
 * the browser into the host panel's layout groups. The browser is kept in a static field, so every
 * instance shares it and each onCreate replaces it. Navigation is queued on the event dispatch
 * thread instead of running during setup.
 */
package ua.renlalix.merchant.panels;

import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Font;
import java.util.Hashtable;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.utils.PCUtil;

/**
 * Each constructor only forwards its arguments to Panel. The component fields stay null until
 * initComponents runs, and in this class that happens only from onCreate.
 */
public class AboutPanel extends Panel {

    /**
     * Host panel for the browser. It is created with a CardLayout, which initComponents then
     * replaces with a GroupLayout that initBrowser relies on.
     */
    private JPanel jBrowserPanel;
    /**
     * Public, so code holding this panel can reach the panel that contains both the heading and
     * the browser.
     */
    public JPanel jInfoPanel;
    private JLabel jLabel13;
    /**
     * Static, so a second AboutPanel's initBrowser overwrites it. The queued Runnables read this
     * field when they run, not when they are queued, so they navigate whichever browser it holds
     * at that moment.
     */
    private static JWebBrowser webBrowser;

    public AboutPanel(final IPayApp act) {
        super(act);
    }
    
    public AboutPanel(final IPayApp act, final Panel parentPanel) {
        super(act, parentPanel);
    }
    
    public AboutPanel(final IPayApp act, final Panel parentPanel, final Hashtable params) {
        super(act, parentPanel, params);
    }    

    @Override
    public void onCreate() {
        // Must run before initBrowser. initBrowser adds to jBrowserPanel and casts its layout to
        // GroupLayout, and both exist only after initComponents. In the reverse order
        // jBrowserPanel is still null and the call fails with a NullPointerException.
        initComponents();
        initBrowser();
    }

    /**
     * Resets nothing; the browser and the page it shows are left as they are.
     */
    @Override
    public void ClearPanel() {
    }
    
    private void initBrowser() {
        // destroyOnFinalization asks DJ Native Swing to release the native browser only when this
        // component is finalized, rather than when it is removed from its parent.
        webBrowser = new JWebBrowser(JWebBrowser.destroyOnFinalization());

        // Show the online page when connected, otherwise the local copy under the working directory
        if (PCUtil.isOnline(act))
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    // Runs later on the event dispatch thread. The online check above is made
                    // once, when the panel is created, so a later change in connectivity does not
                    // switch the page.
                    webBrowser.navigate("https://pos.liqpay.com/docs/about.html");
                }
            });
        else {
            // Writes the working directory to standard error. That directory is the base of the
            // local path built below.
            System.err.println(System.getProperty("user.dir"));
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    // The local path is the working directory followed by /docs/about.html. A
                    // working directory of /srv/pos gives /srv/pos/docs/about.html, so the page is
                    // found only when the program starts from the folder that contains docs.
                    webBrowser.navigate(System.getProperty("user.dir") +
                                        "/docs/about.html");
                }
            });
        }
        webBrowser.setMenuBarVisible(false);
        // With the menu bar and the other bars hidden, only the page area is shown.
        webBrowser.setBarsVisible(false);
        // A size of 510x355 fits inside the 514x361 area that the layout reserves for
        // jBrowserPanel; the panel's group layout then makes the browser fill that area.
        webBrowser.setSize(510, 355);
        
        // Adding only makes the browser a child of the host panel; where it goes comes from the
        // groups set below.
        jBrowserPanel.add(webBrowser, BorderLayout.CENTER);
        // The cast holds only because initComponents installed a GroupLayout on jBrowserPanel.
        GroupLayout jBrowserPanelLayout = (GroupLayout) jBrowserPanel.getLayout();
        // These two calls replace the gap-only groups from initComponents. GroupLayout needs every
        // child in both a horizontal and a vertical group, or laying out the panel throws
        // IllegalStateException, so both axes name webBrowser.
        jBrowserPanelLayout.setHorizontalGroup(jBrowserPanelLayout.createParallelGroup().addComponent(webBrowser, 0, 514, Short.MAX_VALUE));
        jBrowserPanelLayout.setVerticalGroup(jBrowserPanelLayout.createParallelGroup().addComponent(webBrowser, 0, 361, Short.MAX_VALUE));
    }
    
    private void initComponents() {

        jInfoPanel = new BGPanel("resources/fon.png", 0, 0);
        jLabel13 = new JLabel();
        // The CardLayout given here is replaced a few lines below by the GroupLayout set on
        // jBrowserPanel.
        jBrowserPanel = new JPanel(new java.awt.CardLayout());

        setBackground(new java.awt.Color(255, 255, 255));
        // The width of 558 equals the horizontal row in jInfoPanel below: 18 + 522 + 18.
        setPreferredSize(new java.awt.Dimension(558, 416));

        jInfoPanel.setBackground(new java.awt.Color(255, 255, 255));
        jInfoPanel.setFont(new Font("Arial", 0, 16));

        jLabel13.setFont(new Font("SansSerif", 0, 11));
        jLabel13.setForeground(new java.awt.Color(255, 255, 255));
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        // Fixed text; onCreate does not replace this label with a translation.
        jLabel13.setText("О программе:");
        jLabel13.setHorizontalTextPosition(SwingConstants.LEADING);

        jBrowserPanel.setBackground(new java.awt.Color(244, 247, 240));

        GroupLayout jBrowserPanelLayout =
            new GroupLayout(jBrowserPanel);
        jBrowserPanel.setLayout(jBrowserPanelLayout);
        // Until initBrowser puts the browser in its groups, these gaps alone give jBrowserPanel its
        // preferred size of 514x361.
        jBrowserPanelLayout.setHorizontalGroup(jBrowserPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0,
                                                                                                                             514,
                                                                                                                             Short.MAX_VALUE));
        jBrowserPanelLayout.setVerticalGroup(jBrowserPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0,
                                                                                                                           361,
                                                                                                                           Short.MAX_VALUE));

        GroupLayout jInfoPanelLayout =
            new GroupLayout(jInfoPanel);
        jInfoPanel.setLayout(jInfoPanelLayout);
        // One leading column holds the heading at a fixed 522 and the browser panel at its
        // preferred width of 514. It sits between an 18-pixel lead gap and a trailing container
        // gap that prefers 18 and may grow, so the row totals 18 + 522 + 18 = 558.
        jInfoPanelLayout.setHorizontalGroup(jInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(jInfoPanelLayout.createSequentialGroup().addGap(18,
                                                                                                      18,
                                                                                                      18).addGroup(jInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel13,
                                                                                                                                                                                                    GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                                    522,
                                                                                                                                                                                                    GroupLayout.PREFERRED_SIZE)
                                                                                                                      .addComponent(jBrowserPanel,
                                                                                                                                    GroupLayout.PREFERRED_SIZE,
                                                                                                                                    GroupLayout.DEFAULT_SIZE,
                                                                                                                                    GroupLayout.PREFERRED_SIZE)).addContainerGap(18,
                                                                                                                                                               Short.MAX_VALUE)));
        // Top to bottom: the heading at 27, the look and feel's related gap, the browser panel at
        // 361, and a trailing gap that prefers 22 and may grow. That is 27 + 361 + 22 = 410, so
        // the 416 preferred height matches when the related gap is 6.
        jInfoPanelLayout.setVerticalGroup(jInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                          .addGroup(jInfoPanelLayout.createSequentialGroup().addComponent(jLabel13,
                                                                                                          GroupLayout.PREFERRED_SIZE,
                                                                                                          27,
                                                                                                          GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jBrowserPanel,
                                                                                                                                                                                                           GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                                           GroupLayout.DEFAULT_SIZE,
                                                                                                                                                                                                           GroupLayout.PREFERRED_SIZE).addContainerGap(22, Short.MAX_VALUE)));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // jInfoPanel fills this panel on both axes and can grow up to Short.MAX_VALUE.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jInfoPanel,
                                                                                                          GroupLayout.DEFAULT_SIZE,
                                                                                                          GroupLayout.DEFAULT_SIZE,
                                                                                                          Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jInfoPanel,
                                                                                                       GroupLayout.DEFAULT_SIZE,
                                                                                                       GroupLayout.DEFAULT_SIZE,
                                                                                                       Short.MAX_VALUE));
    }
}
