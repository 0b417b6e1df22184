/*
 * Builds a mode-selection screen: a background panel holding three icon labels, three buttons with
 * explanatory HTML labels and a header, then relabels all of them through FormTranslation and
 * hooks each button to a BtnListener carrying its own action code. The constructors only forward
 * to Panel, and onCreate must run before any component field is read, because initComponents is
 * what creates them. Once built, the panel stores itself in the application's loginPanel field.
 * The click handlers wired inside initComponents have empty bodies, so what a button does comes
 * from its BtnListener.
 */
package ua.renlalix.merchant.panels;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.listeners.BtnListener;

public class WorkWayChoosePanel extends Panel {

  private JButton jAutoPaymentButton;
  private JLabel jAutoPaymentLabel;
  private JLabel jLabel1;
  private JLabel jLabel14;
  private JLabel jLabel2;
  private JLabel jLabel3;
  /**
   * The only child of this panel; every visible widget is placed inside it by its own GroupLayout.
   */
  public JPanel jLoginPanel;
  private JButton jManualPaymentButton;
  private JLabel jManualPaymentLabel;
  private JButton jOrderReaderButton;
  private JLabel jOrderReaderLabel;

  public WorkWayChoosePanel(IPayApp actObj) {
    super(actObj);
  }

  public WorkWayChoosePanel(IPayApp actObj, Panel oldPanel) {
    super(actObj, oldPanel);
  }

  /**
   * The table is handed to Panel unchanged; nothing in this class reads it.
   */
  public WorkWayChoosePanel(IPayApp actObj, Panel oldPanel, Hashtable hash) {
    super(actObj, oldPanel, hash);
  }

  public void onCreate() {
    initComponents();
    // Each button gets a BtnListener built from the application, its own action code and this
    // panel.
    jAutoPaymentButton.addMouseListener(new BtnListener(act, BtnListener.TO_AUTO_READ, this));
    jOrderReaderButton.addMouseListener(new BtnListener(act, BtnListener.READER_ORDER, this));
    jManualPaymentButton.addMouseListener(new BtnListener(act, BtnListener.TO_MANUAL_READ, this));
    // Every text assigned in initComponents is replaced here by a lookup keyed on the English
    // phrase, so the hard-coded strings there are visible only until these lines run; each lookup
    // builds its own FormTranslation over act.
    jLabel14.setText(new FormTranslation(act).getString("Choose the mode of work:"));
    jAutoPaymentButton.setText(new FormTranslation(act).getString("Automatic mode"));
    jOrderReaderButton.setText(new FormTranslation(act).getString("Order terminal"));
    jManualPaymentButton.setText(new FormTranslation(act).getString("Manual mode"));
    jAutoPaymentLabel.setText(new FormTranslation(act).getString("<html><div align=\"justify\">For automatic operation, insert the card reader at the microphone connector. For PCs based on Intel, AMD to connect a terminal using an adapter.</div></html>"));
    jOrderReaderLabel.setText(new FormTranslation(act).getString("<html><div align=\"justify\">If you do not have a terminal for the automatic reading of the credit card - contact support and get it free.</div></html>"));
    jManualPaymentLabel.setText(new FormTranslation(act).getString("<html><div align=\"justify\">In manual mode, the credit card information is entered manually. For this mode of operation the terminal is not needed.</div></html>"));
    // Stored last, after all components exist and carry their final text, so act.loginPanel is
    // never set to this panel while its fields are still null.
    act.loginPanel = this;
  }

  /**
   * Empty body: calling it leaves every component and its text as they are.
   */
  public void ClearPanel() {
  }

  private void initComponents() {
    jLoginPanel = new BGPanel("resources/fon.png", 0, 0);
    jAutoPaymentButton = new JButton();
    jOrderReaderLabel = new JLabel();
    jManualPaymentButton = new JButton();
    jLabel1 = new JLabel();
    jAutoPaymentLabel = new JLabel();
    jOrderReaderButton = new JButton();
    jManualPaymentLabel = new JLabel();
    jLabel14 = new JLabel();
    jLabel2 = new JLabel();
    jLabel3 = new JLabel();

    // Both this panel and jLoginPanel prefer 558 by 416, and the gaps in the layouts below are
    // sized to add up to those figures.
    setPreferredSize(new Dimension(558, 416));

    jLoginPanel.setBackground(new Color(255, 255, 255));
    jLoginPanel.setFont(new Font("Arial", 0, 16));
    jLoginPanel.setPreferredSize(new Dimension(558, 416));

    jAutoPaymentButton.setFont(new Font("SansSerif", 0, 22));
    jAutoPaymentButton.setForeground(new Color(255, 255, 255));
    jAutoPaymentButton.setText("Автоматический режим");
    jAutoPaymentButton.setBorder(null);
    // This adapter and the BtnListener added in onCreate both receive the click; this one only
    // forwards to an empty handler.
    jAutoPaymentButton.addMouseListener(new MouseAdapter() {

        public void mouseClicked(MouseEvent evt) {
          jAutoPaymentButtonMouseClicked(evt);
        }

      });

    jOrderReaderLabel.setFont(new Font("SansSerif", 0, 14));
    jOrderReaderLabel.setText("<html>Если у Вас еще нет терминала для автоматического считывания кредитных карт - обратитесь в службу поддержки и получите его бесплатно. </html>");

    jManualPaymentButton.setFont(new Font("SansSerif", 0, 22));
    jManualPaymentButton.setForeground(new Color(255, 255, 255));
    jManualPaymentButton.setText("Ручной режим");
    jManualPaymentButton.setBorder(null);
    jManualPaymentButton.addMouseListener(new MouseAdapter() {

        public void mouseClicked(MouseEvent evt) {
          jManualPaymentButtonMouseClicked(evt);
        }

      });

    // getResource returns null when the image is not on the classpath, and the ImageIcon
    // constructor then throws, so a missing icon file stops the panel from being built.
    jLabel1.setIcon(new ImageIcon(getClass().getResource("/ua/renlalix/merchant/app/resources/reader_medium.png")));

    jAutoPaymentLabel.setFont(new Font("SansSerif", 0, 14));
    jAutoPaymentLabel.setText("<html>Для работы в автоматическом режиме, вставьте кард-ридер в разъем микрофона. Для ПК на базе Intel, AMD для подключения терминала используйте адаптер. </html>");

    jOrderReaderButton.setFont(new Font("SansSerif", 0, 22));
    jOrderReaderButton.setForeground(new Color(255, 255, 255));
    jOrderReaderButton.setText("Заказать терминал");
    jOrderReaderButton.setBorder(null);
    jOrderReaderButton.addMouseListener(new MouseAdapter() {

        public void mouseClicked(MouseEvent evt) {
          jOrderReaderButtonMouseClicked(evt);
        }
      });

    jManualPaymentLabel.setFont(new Font("SansSerif", 0, 14));
    jManualPaymentLabel.setText("<html>В ручном режиме информация о кредитной карте клиента вводится в ручную. Для данного режима работы терминал не нужен. </html>");

    // The header is drawn as small white centred text over the background image.
    jLabel14.setFont(new Font("SansSerif", 0, 11));
    jLabel14.setForeground(new Color(255, 255, 255));
    jLabel14.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel14.setText("Выбор режима работы программы:");
    jLabel14.setHorizontalTextPosition(SwingConstants.CENTER);

    jLabel2.setIcon(new ImageIcon(getClass().getResource("/ua/renlalix/merchant/app/resources/222.png")));

    jLabel3.setIcon(new ImageIcon(getClass().getResource("/ua/renlalix/merchant/app/resources/111.png")));

    GroupLayout jLoginPanelLayout = new GroupLayout(jLoginPanel);
    jLoginPanel.setLayout(jLoginPanelLayout);
    // Horizontally, fixed gaps of 26, 18 and 33 px total 77, so at the 558 px preferred width and
    // the 381 px preferred text column the right-aligned icon column gets 558 - 77 - 381 = 100 px.
    // The auto label and button sit in a non-resizable group where the label prefers 0 px, so the
    // group takes the button's width and the HTML text wraps to it instead of widening the column.
    // The second parallel group overlays the header: 18 + 518 + 22 = 558.
    jLoginPanelLayout.setHorizontalGroup(
      jLoginPanelLayout.createParallelGroup(GroupLayout.LEADING)
      .add(jLoginPanelLayout.createSequentialGroup()
           .add(26, 26, 26)
           .add(jLoginPanelLayout.createParallelGroup(GroupLayout.TRAILING)
                .add(jLabel3)
                .add(jLabel2)
                .add(jLabel1)
               )
           .add(18, 18, 18)
           .add(jLoginPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(jOrderReaderButton, GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
                .add(jOrderReaderLabel, GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
                .add(jLoginPanelLayout.createParallelGroup(GroupLayout.LEADING, false)
                     .add(jAutoPaymentLabel, 0, 0, Short.MAX_VALUE)
                     .add(jAutoPaymentButton, GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
                    )
                .add(jManualPaymentLabel, GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
                .add(jManualPaymentButton, GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
               )
           .add(33, 33, 33)
          )
      .add(jLoginPanelLayout.createParallelGroup(GroupLayout.LEADING)
           .add(jLoginPanelLayout.createSequentialGroup()
                .add(18, 18, 18)
                .add(jLabel14, GroupLayout.PREFERRED_SIZE, 518, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(22, Short.MAX_VALUE))
          )
    );
    // Vertically, after a 39 px top margin, the auto and manual label/button pairs stack with 39
    // px tall buttons, while jLabel1 and jLabel3 span the same height with a stretchable gap
    // between them, which puts jLabel3's bottom level with the manual button. The order label and
    // button follow, ending 7 px above the bottom of jLabel2, because the enclosing group aligns
    // its members at their trailing edge. The header group overlays the top strip: 31 + 385 = 416.
    jLoginPanelLayout.setVerticalGroup(
      jLoginPanelLayout.createParallelGroup(GroupLayout.LEADING)
      .add(jLoginPanelLayout.createSequentialGroup()
           .add(39, 39, 39)
           .add(jLoginPanelLayout.createParallelGroup(GroupLayout.TRAILING)
                .add(jLabel2)
                .add(jLoginPanelLayout.createSequentialGroup()
                     .add(jLoginPanelLayout.createParallelGroup(GroupLayout.LEADING, false)
                          .add(jLoginPanelLayout.createSequentialGroup()
                               .add(jAutoPaymentLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                               .addPreferredGap(LayoutStyle.UNRELATED)
                               .add(jAutoPaymentButton, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                               .add(18, 18, 18)
                               .add(jManualPaymentLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                               .addPreferredGap(LayoutStyle.UNRELATED)
                               .add(jManualPaymentButton, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE))
                          .add(GroupLayout.TRAILING, jLoginPanelLayout.createSequentialGroup()
                               .add(jLabel1)
                               .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                               .add(jLabel3)))
                     .addPreferredGap(LayoutStyle.UNRELATED)
                     .add(jOrderReaderLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                     .addPreferredGap(LayoutStyle.UNRELATED)
                     .add(jOrderReaderButton, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                     .add(7, 7, 7)
                    )
               )
           .addContainerGap(20, Short.MAX_VALUE)
          )
      .add(jLoginPanelLayout.createParallelGroup(GroupLayout.LEADING)
           .add(jLoginPanelLayout.createSequentialGroup()
                .add(jLabel14, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(385, Short.MAX_VALUE))
          )
    );

    // The outer layout lets jLoginPanel stretch to fill this panel in both directions.
    GroupLayout layout = new GroupLayout(this);
    setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.LEADING)
      .add(jLoginPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.LEADING)
      .add(GroupLayout.TRAILING,jLoginPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
  }

  /**
   * Invoked by the adapter on each click but has no body; the auto-mode action runs in the
   * BtnListener.
   */
  private void jAutoPaymentButtonMouseClicked(MouseEvent evt) {
  }


  private void jManualPaymentButtonMouseClicked(MouseEvent evt) {
  }

  private void jOrderReaderButtonMouseClicked(MouseEvent evt) {
  }

}
