/*
 * Starts and hosts the desktop app. main sets up Nimbus and the native interface, then builds one
 * IPayApp on the event thread through initApp. initApp creates the window, records a machine id,
 * marks the seller signed out, builds the tab strip and starts a "preload" worker. The window's
 * content is a CardLayout with two cards: a progress card holding a MainPanel, shown first, and a
 * content card that first holds tabbedPanel. Both setVisiblePanel overloads switch to the content
 * card and record the shown panel in activePanel, while showProgress and hideProgress share the
 * dlg field to put a blocking message window over the frame.
 */
package ua.renlalix.merchant.app;

import chrriis.dj.nativeswing.swtimpl.NativeInterface;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import ua.renlalix.merchant.UI.UIBuilder;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.controller.LiqPayWorker;
import ua.renlalix.merchant.model.User;
import ua.renlalix.merchant.panels.BGPanel;
import ua.renlalix.merchant.panels.MainPanel;
import ua.renlalix.merchant.panels.Panel;
import ua.renlalix.merchant.panels.TemplatePanel;
import ua.renlalix.merchant.utils.LogWriter;
import ua.renlalix.merchant.utils.PCUtil;
import ua.renlalix.merchant.utils.SharedWork;

public class IPayApp {
    public JFrame mainFrame;
    private String uuid;
    /**
     * The last panel passed to either setVisiblePanel overload. Dialogs read it through
     * getActivePanel as the parent for workers and new panels.
     */
    public Panel activePanel;
    private ProgressPanel progressPanel = null;
    private JPanel contentPanel = null;
    private JPanel addPanel = null;
    public TemplatePanel tabbedPanel = null;
    public Panel mainMenuPanel = null;
    private Container contentPane;
    private JPanel cards;
    public User user;
    public Panel loginPanel;
    /**
     * The current progress window, or null when none is shown; hideProgress checks for null.
     */
    private JFrame dlg;

    /**
     * Card names in the cards layout; every show call must use these same strings.
     */
    final static String CONTENTPANEL = "Content panel";
    final static String PROGRESSPANEL = "Progress panel";

    public Font arial;

    public Font arialb;


    public static final String appVersion = "1.0.0";

    public final String apiVersion = "1.0.2";

    public String apiAlert = "no";


    public String[] currencies = null;

    public static Logger logger;

    static {
        // Runs once at class load. With append false, TestLog.log in the working directory is
        // overwritten on each start. If the file cannot be opened, the trace is printed and logger
        // is kept without the file.
        try {
            // This block configure the logger with handler and formatter
            FileHandler fh;
            boolean append = false;
            fh = new FileHandler("TestLog.log", append);
            fh.setFormatter(new SimpleFormatter());

            // the following statement is used to log any messages
            logger = Logger.getLogger("TestLog");
            // Messages sent through IPayApp.logger go to this file as well as to the parent
            // handlers, which by default print to the console.
            logger.addHandler(fh);

        } catch (IOException e) {
            e.printStackTrace();
            logger = Logger.getLogger("TestLog");
        }
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Adds the SWT jar for the current platform from the bundled resources to the class path.
     */
    private void loadSwtJar() {
        try {
            String osName = System.getProperty("os.name").toLowerCase();
            String osArch = System.getProperty("os.arch").toLowerCase();

            // The cast and the reflective call on the protected addURL work only when the class
            // loader is a URLClassLoader that permits the access. Otherwise the exception is
            // caught below and the jar is not added.
            URLClassLoader classLoader = (URLClassLoader) getClass().getClassLoader();

            Method addUrlMethod = URLClassLoader.class.getDeclaredMethod("addURL", URL.class);
            addUrlMethod.setAccessible(true);

            // Example: "Windows 10" on "amd64" gives "win" and "x64", so the name is
            // swt-winx64-3.7.1.jar. An unmatched OS leaves the first part empty, giving
            // swt-x64-3.7.1.jar.
            String swtFileNameOsPart = osName.contains("win")
                    ? "win"
                    : (osName.contains("mac")
                    ? "osx"
                    : ((osName.contains("linux") || osName.contains("nix"))
                    ? "linux"
                    : ""));

            // Any arch containing "64", such as amd64 or aarch64, picks x64; every other value
            // picks x86.
            String swtFileNameArchPart = osArch.contains("64") ? "x64" : "x86";

            String swtFileName = "swt-" + swtFileNameOsPart + swtFileNameArchPart + "-3.7.1.jar";

            // The URL constructor throws MalformedURLException when no handler for the rsrc scheme
            // is installed; the catch below then reports it.
            URL swtFileUrl = new URL("rsrc:" + swtFileName);

            addUrlMethod.invoke(classLoader, swtFileUrl);
        } catch (Exception e) {

            System.out.println("Unable to add the swt jar to the class path: ");
            e.printStackTrace();
        }
    }

    public static void main(String[] args) {
        // These go into the UIManager's developer defaults, which take priority over the look and
        // feel's own defaults, so the green tint applies once Nimbus is set.
        UIManager.put("nimbusBlueGrey", Color.decode("#538804"));
        UIManager.put("Button.defaultButtonFollowsFocus", Boolean.TRUE);

        try {
            UIManager.LookAndFeelInfo[] installedLookAndFeels = UIManager.getInstalledLookAndFeels();
            // Picks Nimbus if it is installed; otherwise the default look and feel stays and no
            // error is raised.
            for (int idx = 0; idx < installedLookAndFeels.length; idx++)
                if ("Nimbus".equals(installedLookAndFeels[idx].getName())) {
                    UIManager.setLookAndFeel(installedLookAndFeels[idx].getClassName());
                    break;
                }

        } catch (ClassNotFoundException ex) {
            // Look-and-feel failures are only logged at SEVERE, and start-up continues with
            // whatever look and feel is active.
            Logger.getLogger(IPayApp.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(IPayApp.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(IPayApp.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(IPayApp.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Opened before the event-thread task below builds any window.
        NativeInterface.open();

        // The frame is built on the Swing event thread, while main goes on to the native event
        // pump.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                IPayApp app = new IPayApp();
                app.initApp();
            }

        });

        // Runs the native library's event pump on the main thread.
        NativeInterface.runEventPump();
    }

    /**
     * Order matters here. The frame, and with it tabbedPanel, must exist before buildTabPane uses
     * its panels, and the auth status must already be "false" when buildTabPane reads it.
     */
    private void initApp() {
        // init frame and load main form
        initFrame();

        // generate uuid
        uuid = PCUtil.getPCId();

        // write start marker to the log
        LogWriter.write("==========CREATE========");

        // set seller is unauthorized
        SharedWork.setAuthStatus(this, "false");

        // build the signed-out tabs, which preload fills
        new UIBuilder().buildTabPane(this, tabbedPanel.jTabbedPane);

        // run preload in the background
        new LiqPayWorker(this, "preload", null).execute();
    }

    private void initFrame() {
        // The constructor's title is replaced below by the translated one.
        mainFrame = new JFrame("HyperlinkListener");
        Image icon = Toolkit.getDefaultToolkit().getImage(IPayApp.class.getResource("resources/icon.png"));
        mainFrame.setIconImage(icon);
        mainFrame.setLayout(new GridLayout(0, 1));
        String title = new FormTranslation(this).getString("Virtual POS-terminal");
        mainFrame.setTitle("IPay - " + title);

        mainFrame.setBackground(Color.decode("#3b6302"));
        mainFrame.setResizable(false);
        mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        cards = new JPanel(new CardLayout());

        contentPanel = new BGPanel("resources/light_right_top.png", 250, 0);
        // Both cards get the same 744 by 543 preferred size, which pack uses to size the window
        // and which the centring below assumes.
        contentPanel.setPreferredSize(new Dimension(744,543));

        tabbedPanel = new TemplatePanel(this);

        contentPanel.removeAll();
        contentPanel.add(tabbedPanel);
        contentPanel.setBackground(Color.decode("#3b6302"));
        contentPanel.setVisible(true);

        cards.add(contentPanel, CONTENTPANEL);


        addPanel = new JPanel();
        addPanel.setPreferredSize(new Dimension(744,543));

        addPanel.setBackground(Color.decode("#3b6302"));
        addPanel.setVisible(true);


        cards.add(addPanel, PROGRESSPANEL);


        contentPane = mainFrame.getContentPane();
        contentPane.add(cards, BorderLayout.CENTER);

        addPanel.removeAll();
        addPanel.add(new MainPanel(this, null));

        CardLayout cl = (CardLayout) cards.getLayout();
        // The progress card, holding MainPanel, shows first; the content card appears only once a
        // setVisiblePanel overload runs.
        cl.show(cards, PROGRESSPANEL);


        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        int screenHeight = screenSize.height;
        int screenWidth = screenSize.width;
        // Centres the 744 by 543 window. On a 1920 by 1080 screen the corner goes to (588, 268),
        // since integer division drops the half pixel from 537 / 2. pack below sets only the size,
        // so this location stays.
        mainFrame.setLocation((screenWidth - 744) / 2, (screenHeight - 543) / 2);


        mainFrame.pack();
        mainFrame.setVisible(true);
    }

    public void setVisiblePanel(Panel panel) {
        CardLayout cl = (CardLayout) cards.getLayout();

        panel.setVisible(true);

        // The panel replaces whatever the content card held, including tabbedPanel, so the tab
        // strip is gone from view until something adds it back.
        contentPanel.removeAll();
        contentPanel.add(panel);

        cl.show(cards, PROGRESSPANEL);

        // The sequence ends on the content card, so the new panel is what shows.
        cl.show(cards, CONTENTPANEL);

        activePanel = panel;

        mainFrame.repaint();
    }

    public void setVisiblePanel(Panel panel, JPanel conteiner) {
        try {
            String key = "Current panel";

            // The container must use a CardLayout. Otherwise the cast fails, the catch logs the
            // panel's name, and neither the view nor activePanel changes.
            CardLayout cl = (CardLayout) conteiner.getLayout();
            // Removing first keeps exactly one card under the fixed key, so the previous panel is
            // dropped rather than kept behind.
            conteiner.removeAll();
            conteiner.add(panel, key);
            cl.show(conteiner, key);

            CardLayout cl1 = (CardLayout) cards.getLayout();
            cl1.show(cards, CONTENTPANEL);
            activePanel = panel;
            mainFrame.repaint();
        } catch (Exception e) {
            logger.severe("Can't show panel:" + panel.getName());
        }
    }

    /**
     * Opens an undecorated, always-on-top window and disables the main frame until hideProgress
     * runs. The html wrapper lets the label wrap long messages. Workers call it from their own
     * threads, so it and hideProgress take turns on the window they share.
     */
    public synchronized void showProgress(String message) {
        // Each call assigns a new window to dlg, so a call made while one is open leaves the
        // earlier window without a reference. Pair every showProgress with one hideProgress.
        dlg = new JFrame("Progress Dialog");

        ProgressPanel panel = new ProgressPanel();
        panel.jMessageLabel.setText("<html>" + message + "</html>");

        dlg.add("Center", panel);

        dlg.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        dlg.setSize(300, 100);
        dlg.setLocationRelativeTo(mainFrame);
        dlg.setUndecorated(true);
        dlg.setVisible(true);
        dlg.setAlwaysOnTop(true);
        // The frame stays disabled until hideProgress re-enables it.
        mainFrame.setEnabled(false);
    }

    public synchronized void hideProgress() {
        // The null check makes extra calls do nothing, and setting dlg to null afterwards makes a
        // second call skip the block.
        if (dlg != null) {
            mainFrame.show();
            dlg.dispose();
            dlg = null;
            mainFrame.setEnabled(true);
            mainFrame.repaint();
        }
    }

    public Panel getActivePanel() {
        return activePanel;
    }

    public void setActivePanel(Panel activePanel) {
        this.activePanel = activePanel;
    }
}
