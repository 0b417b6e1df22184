/*
 * Builds a password-entry screen. It has a heading, a password field with its label, a login
 * button and, at the bottom, a read-only HTML note whose link is passed to BrowserLaunch.openURL.
 * onCreate runs initComponents first, then replaces the built-in texts of the label and the button
 * with FormTranslation lookups and attaches a BtnListener with LOGIN_REG_ANOTHER_IMEI to the
 * button. It also sets the note to non-editable so its link reacts to clicks. The MouseAdapter and
 * ActionListener added in initComponents lead to handlers with empty bodies. The password field
 * and its label are public so code holding this panel can reach them.
 */
package ua.renlalix.merchant.panels;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.dynamic.BrowserLaunch;
import ua.renlalix.merchant.listeners.BtnListener;

/**
 * Each constructor only forwards its arguments to Panel. The component fields stay null until
 * initComponents runs from onCreate.
 */
public class AnotherUUIDLoginPanel extends Panel {

    private JEditorPane jEditorPane;
    private JLabel jLabel13;
    private JButton jLoginButton;
    private JPanel jPanel1;
    public JLabel jPasswordLabel;
    /**
     * Public, so code holding this panel can read the typed password.
     */
    public JPasswordField jPasswordP24Field;
    private JScrollPane jScrollPane2;

    public AnotherUUIDLoginPanel(final IPayApp act) {
        super(act);
    }
    
    public AnotherUUIDLoginPanel(final IPayApp act, final Panel parentPanel) {
        super(act, parentPanel);
    }
    
    public AnotherUUIDLoginPanel(final IPayApp act, final Panel parentPanel, final Hashtable params) {
        super(act, parentPanel, params);
    }  

    @Override
    public void onCreate() {
        // Must come first: every later line in this method dereferences a component that
        // initComponents creates.
        initComponents();
        // A colon and a space are appended to the translated text; the code label on the
        // activation screen gets a colon only.
        jPasswordLabel.setText(new FormTranslation(act).getString("Your password Privat24") +": ");
        jLoginButton.setText(new FormTranslation(act).getString("Enter"));
        // A click also reaches the MouseAdapter added in initComponents.
        jLoginButton.addMouseListener(new BtnListener(act, BtnListener.LOGIN_REG_ANOTHER_IMEI, this));

        // A JEditorPane showing HTML fires hyperlink events only while it is not editable, so the
        // listener below would get nothing without this line.
        jEditorPane.setEditable(false);
        // Not opaque, so Swing does not fill the pane's own background color; the colors come from
        // the HTML body and whatever lies behind the pane.
        jEditorPane.setOpaque(false);
        jEditorPane.addHyperlinkListener(new HyperlinkListener() {
            @Override
            public void hyperlinkUpdate(HyperlinkEvent hle) {
                // Only a click, the ACTIVATED event, opens the link; the ENTERED and EXITED events
                // from hovering are ignored.
                if (HyperlinkEvent.EventType.ACTIVATED.equals(hle.getEventType())) {
                    BrowserLaunch.openURL(hle.getURL().toString());
                }
            }
        });
        // Moving the caret to the start scrolls the view to the top of the note inside
        // jScrollPane2.
        jEditorPane.setCaretPosition(0);        
    }

    /**
     * Resets nothing, so a typed password stays in jPasswordP24Field.
     */
    @Override
    public void ClearPanel() {
    }

    private void initComponents() {

        // Gets resources/fon.png, the same path the about screen passes.
        jPanel1 = new BGPanel("resources/fon.png", 0, 0);
        jLoginButton = new JButton();
        jPasswordP24Field = new JPasswordField();
        jPasswordLabel = new JLabel();
        jLabel13 = new JLabel();
        jScrollPane2 = new JScrollPane();
        jEditorPane = new JEditorPane();

        setBackground(new java.awt.Color(255, 255, 255));
        setPreferredSize(new java.awt.Dimension(558, 416));

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));

        jLoginButton.setFont(new Font("SansSerif", 0, 22));
        jLoginButton.setForeground(new java.awt.Color(255, 255, 255));
        jLoginButton.setText("Войти");
        // Forwards clicks to jLoginButtonMouseClicked, whose body is empty. The BtnListener added
        // in onCreate handles the same clicks separately.
        jLoginButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLoginButtonMouseClicked(evt);
            }
        });

        jPasswordP24Field.setFont(new Font("SansSerif", 0, 22));
        // Pressing Enter in the field fires this listener, which leads to an empty handler. The
        // BtnListener is attached only to the button's mouse events.
        jPasswordP24Field.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jPasswordP24FieldActionPerformed(evt);
            }
        });

        jPasswordLabel.setFont(new Font("SansSerif", 0, 17));
        jPasswordLabel.setText("Ваш пароль в Приват24:");

        jLabel13.setFont(new Font("SansSerif", 0, 11));
        jLabel13.setForeground(new java.awt.Color(255, 255, 255));
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setText("Регистрационные данные:");
        jLabel13.setHorizontalTextPosition(SwingConstants.LEADING);

        jScrollPane2.setBackground(new java.awt.Color(244, 247, 240));
        // No border, so the note blends into the panel.
        jScrollPane2.setBorder((null));

        jEditorPane.setBackground(new java.awt.Color(244, 247, 240));
        jEditorPane.setBorder((null));
        // Must come before setText so the text below is parsed as HTML rather than shown as raw
        // markup.
        jEditorPane.setContentType("text/html");
        jEditorPane.setFont(new Font("SansSerif", 0, 14));
        // The note says what to do after a forgotten password or three wrong entries, and links to
        // a recovery page. The body sets its own background color in the HTML.
        jEditorPane.setText("<html><body style=\"background-color:#F4F7EF\">\n" +
                            "<div align=\"justify\">\n" +
                            "Если Вы забыли пароль Приват24 или 3 раза ввели пароль неверно, что привело к блокировке учетной записи, воспользуйтесь процедурой <a href=\"https://privat24.renlalix.ua/p24/accountorder?oper=prp&tpwg=1\">восстановления пароля Приват24</a>\n" +
                            "</div>\n" +
                            "</body>\n" +
                            "</html>\n");
        jScrollPane2.setViewportView(jEditorPane);

        GroupLayout jPanel1Layout =
            new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // A fixed lead gap of 22, then one column: the heading at 507, and a row with the password
        // label, a fixed 38 and a non-resizable group where the button and field stretch to one
        // width (the field prefers 262). Below that is the note's scroll pane, whose minimum and
        // preferred width of 0 make it take the width the others give the column. A container gap
        // that prefers 29 and may grow ends the row: 22 + 507 + 29 = 558.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                         .addGroup(jPanel1Layout.createSequentialGroup().addGap(22, 22, 22)
                                                   .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                             .addComponent(jLabel13,
                                                                           GroupLayout.PREFERRED_SIZE,
                                                                           507,
                                                                           GroupLayout.PREFERRED_SIZE)
                                                             .addGroup(jPanel1Layout.createSequentialGroup().addComponent(jPasswordLabel).addGap(38, 38, 38)
                                                                       .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                                                 .addComponent(jLoginButton,
                                                                                               GroupLayout.Alignment.LEADING,
                                                                                               GroupLayout.DEFAULT_SIZE,
                                                                                               GroupLayout.DEFAULT_SIZE,
                                                                                               Short.MAX_VALUE)
                                                                                 .addComponent(jPasswordP24Field,
                                                                                               GroupLayout.Alignment.LEADING,
                                                                                               GroupLayout.DEFAULT_SIZE,
                                                                                               262,
                                                                                               Short.MAX_VALUE)))
                                                             .addComponent(jScrollPane2,
                                                                           GroupLayout.Alignment.TRAILING,
                                                                           0,
                                                                           0,
                                                                           Short.MAX_VALUE))
                                                   .addContainerGap(29, Short.MAX_VALUE)));
        // Top to bottom: the heading at 28, a fixed 17, the field and label on one baseline, an
        // unrelated gap, and the button at 36. Then come a related gap that prefers 171 and may
        // grow, the note at 73 and a fixed 45. The fixed parts total 28 + 17 + 36 + 171 + 73 + 45
        // = 370, so 46 of the 416 preferred height remain for the field row and the unrelated gap.
        // Extra height goes mainly to the 171 gap, pushing the note down.
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addComponent(jLabel13,
                                                                                                                                                                  GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                  28,
                                                                                                                                                                  GroupLayout.PREFERRED_SIZE).addGap(17,
                                                                                                                                                                                                     17,
                                                                                                                                                                                                     17).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jPasswordP24Field,
                                                                                                                                                                                                                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                                                                                                                                                                                GroupLayout.PREFERRED_SIZE).addComponent(jPasswordLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jLoginButton,
                                                                                                                                                                                                                                                                                                                                                                                                                                  GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                                                                                                                                                                                                                                                                  36,
                                                                                                                                                                                                                                                                                                                                                                                                                                  GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                              171,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                              Short.MAX_VALUE).addComponent(jScrollPane2,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            73,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            GroupLayout.PREFERRED_SIZE).addGap(45,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                               45,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                               45)));

        // This panel holds only jPanel1, which fills it on both axes up to Short.MAX_VALUE.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel1,
                                                                                                         GroupLayout.DEFAULT_SIZE,
                                                                                                         GroupLayout.DEFAULT_SIZE,
                                                                                                         Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel1,
                                                                                                       GroupLayout.DEFAULT_SIZE,
                                                                                                       GroupLayout.DEFAULT_SIZE,
                                                                                                       Short.MAX_VALUE));
    }

    /**
     * Reached through the MouseAdapter set in initComponents. The body is empty, so a click is
     * handled by the BtnListener added in onCreate.
     */
    private void jLoginButtonMouseClicked(MouseEvent evt) {
    }

    /**
     * Reached when Enter is pressed in the password field; the body is empty, so nothing happens
     * here.
     */
    private void jPasswordP24FieldActionPerformed(ActionEvent evt) {
    }

}
