/*
 * Builds a Swing registration form: a compensation-method combo box with a card number field, a
 * block for MFO, OKPO and legal company name that starts hidden, and a section with e-mail,
 * activation code and a submit button. The constructors only pass the application, and optionally
 * a parent panel and data, to Panel. onCreate must run afterwards, because it calls initComponents
 * to create every component field, then replaces the built-in Russian captions with
 * FormTranslation strings and attaches listeners. Combo changes, the activation check box and the
 * submit button are handed, with this panel, to IListener, CheckListener and BtnListener.
 * getPayWayCode turns a translated combo label back into a short code.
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

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.listeners.BtnListener;
import ua.renlalix.merchant.listeners.CheckListener;
import ua.renlalix.merchant.listeners.IListener;

/**
 * Every component field declared at the end stays null until onCreate has run initComponents, so
 * no caller may touch them straight after construction.
 */
public class RegistrationLitePanel extends Panel {

	public RegistrationLitePanel(IPayApp act){
        super(act);
    }

    public RegistrationLitePanel(IPayApp act, Panel parentPanel){
        super(act, parentPanel);
    }

    /**
     * The data table, like act and parentPanel, goes only to the Panel constructor; no shown code
     * here reads it.
     */
    public RegistrationLitePanel(IPayApp act, Panel parentPanel, Hashtable data){
        super(act,parentPanel,data);
    }
    
    public void onCreate(){
    	initComponents();
    	 // Each caption comes from a fresh FormTranslation for act. A colon is appended to most of
    	 // them, but not to the company caption, whose key holds a line break instead.
    	 jPayWayLabel.setText(new FormTranslation(act).getString("Compensation")+":");
    	 // Inserting at index 0 each time reverses the order of the calls. After these three lines
    	 // the list reads Card, Account, Liqpay account, so index 0 is Card.
    	 jPayWayComboBox.insertItemAt(new FormTranslation(act).getString("Liqpay account"),0);
    	 jPayWayComboBox.insertItemAt(new FormTranslation(act).getString("Account"),0);
  	     jPayWayComboBox.insertItemAt(new FormTranslation(act).getString("Card"),0);
  	     // The listener is attached before setSelectedIndex(0), so the change to the first entry
  	     // is delivered to it with this panel and the key "pay_way_lite".
  	     jPayWayComboBox.addItemListener(new IListener(act, "pay_way_lite",this));
  	     jPayWayComboBox.setSelectedIndex(0);
  	     
  	     jCardNumLabel.setText(new FormTranslation(act).getString("Card number")+":");  	     
  	     jMFOLabel.setText(new FormTranslation(act).getString("MFO")+":");
  	     jOKPOLabel.setText(new FormTranslation(act).getString("OKPO")+":");
  	     jCompanyLabel.setText(new FormTranslation(act).getString("Legal\ncompany name"));
  	     jEmailLabel.setText(new FormTranslation(act).getString("E-mail")+":");
  	     
  	     // The check box label is translated here, and its item changes go to a CheckListener
  	     // keyed "activate_lite" that also receives this panel.
  	     jActivateCheckBox.setText(new FormTranslation(act).getString("Enter activation code"));
  	     jActivateCheckBox.addItemListener(new CheckListener("activate_lite", this));
  	     
  	     jNextButton.setText(new FormTranslation(act).getString("Registration"));

  	     // The MFO/OKPO/company block starts invisible and the activation field read-only; no code
  	     // in this class changes either state afterwards.
  	     jHidePanel.setVisible(false);
  	     jActivationField.setEditable(false);
  	     
  	     // This is a second mouse listener on the button. The one added in initComponents calls
  	     // the empty jNextButtonMouseClicked, so a click does its work through BtnListener with
  	     // code REGISTRATION_LITE_NEXT.
  	     jNextButton.addMouseListener(new BtnListener(act, BtnListener.REGISTRATION_LITE_NEXT, this));
  	     // The field is copied to a final local so the anonymous listener below refers to this
  	     // exact component.
  	     final JFormattedTextField card = jCardNumField;
  	 	 card.addKeyListener(new KeyAdapter() {
  	 		public void keyPressed(KeyEvent EVT) {
  	 			
  	               // The filter switches editability on key press, before the character is
  	               // inserted. A digit, backspace (char 8) or delete (char 127) leaves the field
  	               // editable, so typing "4" is accepted. A key such as "a" makes the field
  	               // read-only, so its character is dropped. The field stays read-only until the
  	               // next digit, backspace or delete, and keys with no character also count as
  	               // "other".
  	               if (EVT.getKeyChar() >= '0' && EVT.getKeyChar() <= '9' || EVT.getKeyChar() == KeyEvent.VK_BACK_SPACE || EVT.getKeyChar() == KeyEvent.VK_DELETE) {
  	            	 card.setEditable(true);
  	               } else {
  	            	card.setEditable(false);
  	               }
  	           }
  	      });
  	     
  	     final JFormattedTextField mfo = jMFOField;
  	 	 mfo.addKeyListener(new KeyAdapter() {
  	 		public void keyPressed(KeyEvent EVT) {
  	 			
  	               // MFO uses the same digits-plus-backspace/delete rule as the card number field.
  	               if (EVT.getKeyChar() >= '0' && EVT.getKeyChar() <= '9' || EVT.getKeyChar() == KeyEvent.VK_BACK_SPACE || EVT.getKeyChar() == KeyEvent.VK_DELETE) {
  	            	 mfo.setEditable(true);
  	               } else {
  	            	mfo.setEditable(false);
  	               }
  	              
  	           }
  	      });
  	     
  	     final JFormattedTextField okpo = jOKPOField;
  	 	 okpo.addKeyListener(new KeyAdapter() {
  	 		public void keyPressed(KeyEvent EVT) {
  	 			
  	               // OKPO uses the same digits-plus-backspace/delete rule as the card number
  	               // field.
  	               if (EVT.getKeyChar() >= '0' && EVT.getKeyChar() <= '9' || EVT.getKeyChar() == KeyEvent.VK_BACK_SPACE || EVT.getKeyChar() == KeyEvent.VK_DELETE) {
  	            	okpo.setEditable(true);
  	               } else {
  	            	okpo.setEditable(false);
  	               }
  	              
  	           }
  	      });
    }
    
    /**
     * Compares name with the same translations onCreate puts in the combo box, so a label taken
     * from the box maps back: the translated "Card" gives "card", "Liqpay account" gives "phone"
     * and "Account" gives "account". A null name throws at the first equals.
     */
    public static String getPayWayCode(IPayApp act,String name){
    	// Any name that matches none of the three labels returns this empty string.
    	String code="";
    	if (name.equals(new FormTranslation(act).getString("Card")))
			code = "card";
		else if(name.equals(new FormTranslation(act).getString("Liqpay account")))
			code = "phone";
		else if(name.equals(new FormTranslation(act).getString("Account")))
			code="account";
    	return code;
    }
    
    public void ClearPanel(){
    }
    
    /** Creates the form's components and lays them out.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // The outer container is a BGPanel built from the image path and offsets 0,0; all other
        // panels sit on top of it.
        jPanel1 = new BGPanel("resources/fon.png",0,0);
        jHidePanel = new JPanel();
        jMFOLabel = new JLabel();
        jMFOField = new JFormattedTextField();
        jOKPOLabel = new JLabel();
        jOKPOField = new JFormattedTextField();
        jCompanyLabel = new JLabel();
        jCompanyField = new JFormattedTextField();
        jTopPanel = new JPanel();
        jPayWayLabel = new JLabel();
        jPayWayComboBox = new JComboBox();
        jCardNumLabel = new JLabel();
        jCardNumField = new JFormattedTextField();
        jBottomPanel = new JPanel();
        jEmailLabel = new JLabel();
        jEmailField = new JFormattedTextField();
        jActivateCheckBox = new JCheckBox();
        jActivationField = new JFormattedTextField();
        jNextButton = new JButton();
        jPanel2 = new JPanel();
        jLabel13 = new JLabel();

        setBackground(new Color(255, 255, 255));
        // 558 by 416 is the same preferred size given to jPanel1 just below, so the background
        // panel fills this panel.
        setPreferredSize(new Dimension(558, 416));

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setPreferredSize(new Dimension(558, 416));

        jHidePanel.setBackground(new Color(244, 247, 240));

        // Font style 0 is Font.PLAIN. Every form label and field uses 17-point SansSerif; the
        // button and the header use other sizes.
        jMFOLabel.setFont(new Font("SansSerif", 0, 17));
        // This caption and the other form captions set in this method are defaults that onCreate
        // overwrites afterwards. jLabel13 is the only caption that is not overwritten.
        jMFOLabel.setText("МФО:");

        jMFOField.setFont(new Font("SansSerif", 0, 17));

        jOKPOLabel.setFont(new Font("SansSerif", 0, 17));
        jOKPOLabel.setText("ОКПО:");

        jOKPOField.setFont(new Font("SansSerif", 0, 17));

        jCompanyLabel.setFont(new Font("SansSerif", 0, 17));
        // The HTML wrapper lets the label break over two lines with a br tag, which a plain JLabel
        // string cannot do.
        jCompanyLabel.setText("<html>Юр. название<br/>предприятия:</html>");

        jCompanyField.setFont(new Font("SansSerif", 0, 17));

        // MFO and OKPO share one row, with fixed 160-pixel and flexible 162-pixel fields. The
        // company label and a 318-pixel field form a second row below them.
        GroupLayout jHidePanelLayout = new GroupLayout(jHidePanel);
        jHidePanel.setLayout(jHidePanelLayout);
        jHidePanelLayout.setHorizontalGroup(
            jHidePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jHidePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jHidePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jHidePanelLayout.createSequentialGroup()
                        .addComponent(jMFOLabel)
                        .addGap(26, 26, 26)
                        .addComponent(jMFOField, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jOKPOLabel)
                        .addGap(18, 18, 18)
                        .addComponent(jOKPOField, GroupLayout.DEFAULT_SIZE, 162, Short.MAX_VALUE))
                    .addGroup(jHidePanelLayout.createSequentialGroup()
                        .addComponent(jCompanyLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 53, Short.MAX_VALUE)
                        .addComponent(jCompanyField, GroupLayout.PREFERRED_SIZE, 318, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(20, GroupLayout.PREFERRED_SIZE))
        );
        // BASELINE alignment lines up the label text with the text inside the fields on each row.
        // The company row is aligned TRAILING instead, because its label spans two lines.
        jHidePanelLayout.setVerticalGroup(
            jHidePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jHidePanelLayout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addGroup(jHidePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jMFOLabel)
                    .addComponent(jMFOField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jOKPOLabel)
                    .addComponent(jOKPOField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jHidePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jCompanyLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jCompanyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jTopPanel.setBackground(new Color(244, 247, 240));

        jPayWayLabel.setFont(new Font("SansSerif", 0, 17));
        jPayWayLabel.setText("Возмещение:");

        jPayWayComboBox.setFont(new Font("SansSerif", 0, 17));

        jCardNumLabel.setFont(new Font("SansSerif", 0, 17));
        jCardNumLabel.setText("Номер карты:");

        jCardNumField.setFont(new Font("SansSerif", 0, 17));

        GroupLayout jTopPanelLayout = new GroupLayout(jTopPanel);
        jTopPanel.setLayout(jTopPanelLayout);
        // The labels share one column, followed by a 102-pixel gap. The non-resizable parallel
        // group gives the combo box and the card field one common width, 271 pixels by preference.
        jTopPanelLayout.setHorizontalGroup(
            jTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jTopPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jCardNumLabel)
                    .addComponent(jPayWayLabel))
                .addGap(102, 102, 102)
                .addGroup(jTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPayWayComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jCardNumField, GroupLayout.DEFAULT_SIZE, 271, Short.MAX_VALUE))
                .addGap(20, 20, 20))
        );
        jTopPanelLayout.setVerticalGroup(
            jTopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jTopPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jTopPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jPayWayLabel)
                    .addComponent(jPayWayComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jTopPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jCardNumLabel)
                    .addComponent(jCardNumField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jBottomPanel.setBackground(new Color(244, 247, 240));

        jEmailLabel.setFont(new Font("SansSerif", 0, 17));
        jEmailLabel.setText("E-mail:");

        jEmailField.setFont(new Font("SansSerif", 0, 17));

        // The check box has its own background colour, which differs in the last component from
        // the 244,247,240 of the panel behind it.
        jActivateCheckBox.setBackground(new Color(244, 247, 255));
        jActivateCheckBox.setFont(new Font("SansSerif", 0, 17));
        jActivateCheckBox.setText("Ввести код активации");

        jActivationField.setFont(new Font("SansSerif", 0, 17));

        jNextButton.setFont(new Font("SansSerif", 0, 22));
        // White text on the button; the button gets no background colour here.
        jNextButton.setForeground(new Color(255, 255, 255));
        jNextButton.setText("Регистрация");
        jNextButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jNextButtonMouseClicked(evt);
            }
        });

        GroupLayout jBottomPanelLayout = new GroupLayout(jBottomPanel);
        jBottomPanel.setLayout(jBottomPanelLayout);
        // The 339-pixel button is right-aligned. The check box with its 122-pixel code field, and
        // the e-mail label with its 276-pixel field, are left-aligned above it.
        jBottomPanelLayout.setHorizontalGroup(
            jBottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jBottomPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jBottomPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jNextButton, GroupLayout.PREFERRED_SIZE, 339, GroupLayout.PREFERRED_SIZE)
                    .addGroup(GroupLayout.Alignment.LEADING, jBottomPanelLayout.createSequentialGroup()
                        .addComponent(jActivateCheckBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 159, Short.MAX_VALUE)
                        .addComponent(jActivationField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.LEADING, jBottomPanelLayout.createSequentialGroup()
                        .addComponent(jEmailLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 149, Short.MAX_VALUE)
                        .addComponent(jEmailField, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE)))
                .addGap(21, 21, 21))
        );
        // Top to bottom: the e-mail row, the activation row, then the 36-pixel-high button after
        // an unrelated-size gap.
        jBottomPanelLayout.setVerticalGroup(
            jBottomPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jBottomPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jBottomPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jEmailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jEmailLabel))
                .addGap(18, 18, 18)
                .addGroup(jBottomPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jActivateCheckBox)
                    .addComponent(jActivationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jNextButton, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // jPanel2 contains no components; its layout only fixes a 507-pixel-wide, 9-pixel-high
        // coloured strip between the header and the top block.
        jPanel2.setBackground(new Color(244, 247, 240));

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 507, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 9, Short.MAX_VALUE)
        );

        // The header is 11-point white text, centred in a 515-by-29 slot at the top.
        jLabel13.setFont(new Font("SansSerif", 0, 11));
        jLabel13.setForeground(new Color(255, 255, 255));
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setText("Регистрация пользователя:");
        jLabel13.setHorizontalTextPosition(SwingConstants.LEADING);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // All four content panels share one non-resizable column aligned with the 507-pixel top
        // panel, so the strip, top, hidden and bottom blocks get equal widths.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap(18, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 515, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jPanel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jHidePanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jTopPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 507, Short.MAX_VALUE)
                        .addComponent(jBottomPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        // The vertical order is header, strip, top block, hidden block, bottom block. GroupLayout
        // by default skips invisible components, so while jHidePanel is hidden the bottom block
        // moves up beside the top block.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTopPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jHidePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jBottomPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // This panel's own layout only stretches jPanel1 over all of it, with a preferred height
        // of 429.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 429, Short.MAX_VALUE)
        );
    }//GEN-END:initComponents

    /**
     * This empty handler is wired to the button's clicks in initComponents; the click action comes
     * from the BtnListener added in onCreate.
     */
    private void jNextButtonMouseClicked(MouseEvent evt) {//GEN-FIRST:event_jNextButtonMouseClicked
    }//GEN-LAST:event_jNextButtonMouseClicked

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JCheckBox jActivateCheckBox;
    /**
     * Read-only after onCreate. Its text is whatever was already in it, since only a change of
     * editability could let the user type here.
     */
    public JFormattedTextField jActivationField;
    public JPanel jBottomPanel;
    /**
     * Accepts only digits, backspace and delete, through the key filter added in onCreate.
     */
    public JFormattedTextField jCardNumField;
    public JLabel jCardNumLabel;
    public JFormattedTextField jCompanyField;
    public JLabel jCompanyLabel;
    public JFormattedTextField jEmailField;
    public JLabel jEmailLabel;
    /**
     * Holds the MFO, OKPO and company fields. It is invisible after onCreate, and its space is
     * then taken by the bottom block.
     */
    public JPanel jHidePanel;
    private JLabel jLabel13;
    public JFormattedTextField jMFOField;
    public JLabel jMFOLabel;
    private JButton jNextButton;
    public JFormattedTextField jOKPOField;
    public JLabel jOKPOLabel;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * After onCreate it holds exactly three translated entries, Card first; getPayWayCode maps
     * each of them to a code.
     */
    public JComboBox jPayWayComboBox;
    public JLabel jPayWayLabel;
    public JPanel jTopPanel;
    // End of variables declaration//GEN-END:variables

}
