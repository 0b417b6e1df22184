/*
 * Rebuilds the main window's icon-only tab strip from three status strings read through
 * SharedWork. The sign-in status picks between a signed-out and a signed-in set of tabs, and the
 * other two statuses add or drop tabs within the signed-in set. buildTabPane first styles the
 * panels held by act.tabbedPanel through configPanel, then clears and refills the given
 * JTabbedPane in a fixed order, and finally repaints act.mainFrame. Because each call starts from
 * an empty tab pane, it can be called again whenever a status changes.
 */
package ua.renlalix.merchant.UI;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.utils.PCUtil;
import ua.renlalix.merchant.utils.SharedWork;

public class UIBuilder {

    public void buildTabPane(IPayApp act, JTabbedPane tab) {
        String p24Status = SharedWork.getP24Status(act);
        String activeStatus = SharedWork.getActiveStatus(act);
        String authStatus = SharedWork.getAuthStatus(act);

        JPanel jLoginPanel = act.tabbedPanel.jLoginPanel;
        JPanel jSentPaymentPanel = act.tabbedPanel.jSentPaymentPanel;
        JPanel jTransactionsPanel = act.tabbedPanel.jTransactionsPanel;
        JPanel jOrderPanel = act.tabbedPanel.jOrderPanel;
        JPanel jSettingsPanel = act.tabbedPanel.jSettingsPanel;
        JPanel jInfoPanel = act.tabbedPanel.jInfoPanel;
        JPanel jContactPanel = act.tabbedPanel.jContactPanel;
        JPanel jActivatePanel = act.tabbedPanel.jActivatePanel;
        JPanel jEcommercePanel = act.tabbedPanel.jEcommercePanel;
        JPanel jAboutPanel = act.tabbedPanel.jAboutPanel;
        JPanel jAppsPanel = act.tabbedPanel.jAppsPanel;

        configPanel(jLoginPanel);
        configPanel(jSentPaymentPanel);
        configPanel(jTransactionsPanel);
        configPanel(jOrderPanel);
        configPanel(jSettingsPanel);
        configPanel(jInfoPanel);
        configPanel(jContactPanel);
        configPanel(jActivatePanel);
        configPanel(jEcommercePanel);

        // Clearing first keeps repeated calls from stacking duplicate tabs. The tabs are then
        // added in display order with empty titles, so only the icons label them.
        tab.removeAll();
        // Any value other than "false" counts as signed in. A null authStatus throws
        // NullPointerException here, since equals is called on it.
        if (authStatus.equals("false")) {
            // The login and order tabs are added only when PCUtil.isOnline reports the machine
            // online. Offline, the signed-out pane shows only the five shared tabs, from info to
            // contact.
            if (PCUtil.isOnline(act)) {
                tab.addTab("", new ImageIcon(IPayApp.class.getResource("resources/small_ico/1.png")),
                        jLoginPanel);
                tab.addTab("", new ImageIcon(IPayApp.class.getResource("resources/small_ico/9.png")),
                        jOrderPanel);
            }

            tab.addTab("", new ImageIcon(IPayApp.class.getResource("resources/small_ico/5.png")),
                    jInfoPanel);
            tab.addTab("", new ImageIcon(IPayApp.class.getResource("resources/small_ico/12.png")),
                    jEcommercePanel);
            tab.addTab("", new ImageIcon(IPayApp.class.getResource("resources/small_ico/13.png")),
                    jAppsPanel);
            tab.addTab("", new ImageIcon(IPayApp.class.getResource("resources/small_ico/14.png")),
                    jAboutPanel);
            tab.addTab("", new ImageIcon(IPayApp.class.getResource("resources/small_ico/8.png")),
                    jContactPanel);
        } else {
            // Example: signed in with p24 status "new" and active status "yes" gives six tabs,
            // settings and then the five shared ones. Statuses "old" and "no" add send,
            // transactions and activate, for nine.
            if (p24Status.equals("old")) {
                tab.addTab("", new ImageIcon(IPayApp.class.getResource("resources/small_ico/2.png")),
                        jSentPaymentPanel);
                tab.addTab("", new ImageIcon(IPayApp.class.getResource("resources/small_ico/4.png")),
                        jTransactionsPanel);
            }

            if (activeStatus.equals("no")) {
                tab.addTab("", new ImageIcon(IPayApp.class.getResource("resources/small_ico/7.png")),
                        jActivatePanel);
            }
            tab.addTab("", new ImageIcon(IPayApp.class.getResource("resources/small_ico/6.png")),
                    jSettingsPanel);

            tab.addTab("", new ImageIcon(IPayApp.class.getResource("resources/small_ico/5.png")),
                    jInfoPanel);
            tab.addTab("", new ImageIcon(IPayApp.class.getResource("resources/small_ico/12.png")),
                    jEcommercePanel);
            tab.addTab("", new ImageIcon(IPayApp.class.getResource("resources/small_ico/13.png")),
                    jAppsPanel);
            tab.addTab("", new ImageIcon(IPayApp.class.getResource("resources/small_ico/14.png")),
                    jAboutPanel);
            tab.addTab("", new ImageIcon(IPayApp.class.getResource("resources/small_ico/8.png")),
                    jContactPanel);
        }

        // Repaints the whole frame so the new tab set appears right away.
        act.mainFrame.repaint();
    }

    /**
     * White background and 17-point plain Arial.
     */
    private void configPanel(JPanel panel) {
        panel.setBackground(Color.WHITE);
        panel.setFont(new Font("Arial", Font.PLAIN, 17));
        panel.setName("jLoginPanel");
    }
}
