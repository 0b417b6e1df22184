/*
 * Builds a form for entering a card payment by hand: card number, expiry month and year, amount,
 * currency, purpose and, when one-time passwords are required, the client's phone. initComponents
 * creates every Swing component and nests them in GroupLayouts. onCreate then replaces label texts
 * with translated ones, shows or hides the phone row according to SharedWork.getNeedOTP, and
 * attaches BtnListener handlers to the pay, cancel and switch-to-automatic buttons. onCreate must
 * run after construction, since every component field is null until initComponents assigns it. Key
 * listeners limit which keys the amount and phone fields accept.
 */
package ua.renlalix.merchant.panels;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Hashtable;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JFormattedTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.text.MaskFormatter;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.listeners.BtnListener;
import ua.renlalix.merchant.model.User;
import ua.renlalix.merchant.utils.SharedWork;

/**
 * A Panel whose public component fields let code outside this class read what the user entered.
 */
public class ManualPaymentPanel extends Panel {

	public String paymentType;
	/**
	 * Set once in onCreate from SharedWork.getNeedOTP. Only the exact, case-sensitive string
	 * "true" shows the phone row; any other value hides it.
	 */
	public String needOTP;
	/**
	 * Stays null unless the params passed at construction carry a User under the key "EXT_USER".
	 */
	private User user = null;

	public ManualPaymentPanel(IPayApp act) {
		super(act);
	}

	public ManualPaymentPanel(IPayApp act, Panel parentPanel) {
		super(act, parentPanel);
	}

	/**
	 * The params table goes to Panel and is read back through getParams in onCreate, which is
	 * where "EXT_USER" is looked up.
	 */
	public ManualPaymentPanel(IPayApp act, Panel parentPanel, Hashtable params) {
		super(act, parentPanel, params);

	}

	public void onCreate() {
		// Must come first: every setText, setVisible and addMouseListener call below acts on
		// fields that initComponents assigns, and each would hit null before it.
		initComponents();
		// Both the table and the entry are checked, so a missing table or key leaves user null.
		// The cast assumes that whatever sits under "EXT_USER" is a User.
		if ((getParams() != null) && (getParams().get("EXT_USER") != null)) {
			user = (User) getParams().get("EXT_USER");
		}
		// Read before the visibility branch below, which calls equals on it.
		needOTP = SharedWork.getNeedOTP(act);
		// Each BtnListener receives the app, an action constant and this panel. One listener class
		// therefore serves all three buttons, which are told apart by the constant.
		jStartTransactionButton.addMouseListener(new BtnListener(act, BtnListener.PROCESS_TRANSACTION, this));
		jSwitchToAutoButton.addMouseListener(new BtnListener(act, BtnListener.TO_AUTO_READ, this));

		// Each label gets the FormTranslation lookup plus a colon, overwriting the Russian default
		// set in initComponents. Texts not redone here keep their defaults: the three section
		// headers, the cancel button and the tooltip.
		jACardLabel.setText(new FormTranslation(act).getString("Card number")+":");
		jExpDateLabel.setText(new FormTranslation(act).getString("Exp. date")+":");
		jAmtLabel.setText(new FormTranslation(act).getString("Amount of payment")+":");
		// Restores the same "1.00" already set in initComponents.
		jAmtField.setText("1.00");
		jCurrencyLabel.setText(new FormTranslation(act).getString("Payment currency")+":");
		jPurposeLabel.setText(new FormTranslation(act).getString("Purpose")+":");
		jStartTransactionButton.setText(new FormTranslation(act).getString("Pay"));
		// Only the phone label and field are toggled. The pay and cancel buttons share jPhonePanel
		// and stay visible either way.
		if (needOTP.equals("true")) {
			jPhoneLabel.setVisible(true);
			jPhoneField.setVisible(true);
		} else {
			jPhoneLabel.setVisible(false);
			jPhoneField.setVisible(false);
		}
		// The phone label text is set whether or not the row is visible.
		jPhoneLabel.setText(new FormTranslation(act).getString("Client's phone")+":");
		jCancelTransactionButton.addMouseListener(new BtnListener(act, BtnListener.CANCEL_MANUAL_TRANSACTION, this));

		// The amount field accepts only digits, the decimal point and editing keys
		final JFormattedTextField amtF = jAmtField;
		// The decision happens in keyPressed, before the character is typed. A rejected key turns
		// editing off, so its character is not inserted. The field stays read-only until a later
		// accepted key turns editing back on. Example: pressing 'a' sets editable false and
		// nothing appears; pressing '5' next sets it true again and '5' is inserted.
		amtF.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent EVT) {
				if ((EVT.getKeyChar() >= '0' && EVT.getKeyChar() <= '9')
						|| EVT.getKeyChar() == '.' || EVT.getKeyChar() == '\b'
						|| EVT.getKeyChar() == '\177') {
					// Accepted keys are digits, '.', backspace ('\b') and delete ('\177'). The
					// filter checks single keys only, so several dots or a non-numeric string can
					// still be built.
					amtF.setEditable(true);
				} else {
					amtF.setEditable(false);
				}
            }
          });

		// The phone field accepts only digits and editing keys
		final JFormattedTextField phoneF = jPhoneField;
		// Same mechanism as the amount field, except that '.' is rejected. Only digits, backspace
		// and delete keep the field editable.
		phoneF.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent EVT) {
				if ((EVT.getKeyChar() >= '0' && EVT.getKeyChar() <= '9')
						|| EVT.getKeyChar() == '\b' || EVT.getKeyChar() == '\177') {
					phoneF.setEditable(true);
				} else {
					phoneF.setEditable(false);
				}
            }
          });

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void ClearPanel() {
	}

	private void initComponents() {
		// The outer container, built from an image resource. Every other section is laid out on
		// it.
		jSentPaymentPanel = new BGPanel("resources/fon_pay_manual1.png", 0, 0);
		jPaymentPanel = new javax.swing.JPanel();
		jAmtField = new javax.swing.JFormattedTextField();
		jPurposeLabel = new javax.swing.JLabel();
		jAmtLabel = new javax.swing.JLabel();
		jCurrencyLabel = new javax.swing.JLabel();
		// The currency choices and their order come directly from act.currencies.
		jCurrencyBox = new javax.swing.JComboBox(act.currencies);
		jPurposeField = new javax.swing.JFormattedTextField();
		jACardPanel = new javax.swing.JPanel();
		jExpDateLabel = new javax.swing.JLabel();
		MaskFormatter mf = null;
		try {
			// "##" accepts exactly two digits. Unfilled positions show 'Y', so typing '2' displays
			// "2Y".
			mf = new MaskFormatter("##");
	  mf.setPlaceholderCharacter('Y');
	} catch (Exception e) {}
		jExpYField = new javax.swing.JFormattedTextField(mf);
		jACardLabel = new javax.swing.JLabel();
		MaskFormatter mm = null;
		try {
			// Same two-digit mask as the year field, but unfilled positions show 'M'.
			mm = new MaskFormatter("##");
	  mm.setPlaceholderCharacter('M');
	} catch (Exception e) {}
		jExpMField = new javax.swing.JFormattedTextField(mm);
		MaskFormatter mcn = null;
		try {
			// Sixteen '#' positions, so the card field holds at most 16 digits. Unfilled positions
			// show as spaces.
			mcn = new MaskFormatter("################");
			mcn.setPlaceholderCharacter(' ');
		} catch (Exception e) {
		}
		jACardField = new javax.swing.JFormattedTextField(mcn); 
		jSlashLabel = new javax.swing.JLabel();
		jSwitchToAutoButton = new javax.swing.JButton();
		jPhonePanel = new javax.swing.JPanel();
		jStartTransactionButton = new javax.swing.JButton();
		jPhoneField = new javax.swing.JFormattedTextField();
		jPhoneLabel = new javax.swing.JLabel();
		jCancelTransactionButton = new javax.swing.JButton();
		jLabel1 = new javax.swing.JLabel();
		jLabel13 = new javax.swing.JLabel();
		jLabel11 = new javax.swing.JLabel();
		jLabel12 = new javax.swing.JLabel();

		// The 558x416 preferred size matches jSentPaymentPanel, which fills this panel.
		setBackground(new java.awt.Color(255, 255, 255));
		setPreferredSize(new java.awt.Dimension(558, 416));

		jSentPaymentPanel.setBackground(new java.awt.Color(255, 255, 255));
		jSentPaymentPanel.setFont(new java.awt.Font("Arial", 0, 16));
		jSentPaymentPanel.setName("jSentPaymentPanel");
		jSentPaymentPanel.setPreferredSize(new java.awt.Dimension(558, 416));

		jPaymentPanel.setBackground(new java.awt.Color(244, 247, 240));
		jPaymentPanel.setName("jPaymentPanel");

		// The initial amount, shown before onCreate sets it again.
		jAmtField.setText("1.00");
		jAmtField.setFont(new java.awt.Font("SansSerif", 0, 22));
		jAmtField.setMargin(new java.awt.Insets(2, 14, 2, 14));
		jAmtField.setName("jAmtField");

		jPurposeLabel.setFont(new java.awt.Font("SansSerif", 0, 17));
		jPurposeLabel.setText("Назначение:");
		jPurposeLabel.setName("jPurposeLabel");

		jAmtLabel.setFont(new java.awt.Font("SansSerif", 0, 17));
		jAmtLabel.setText("Сумма платежа:");
		jAmtLabel.setName("jAmtLabel");

		jCurrencyLabel.setFont(new java.awt.Font("SansSerif", 0, 17));
		jCurrencyLabel.setText("Валюта:");
		jCurrencyLabel.setName("jCurrencyLabel");

		jCurrencyBox.setFont(new java.awt.Font("Arial", 0, 22));
		jCurrencyBox.setBorder(null);
		jCurrencyBox.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
		jCurrencyBox.setName("jCurrencyBox");

		jPurposeField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jPurposeField.setFont(new java.awt.Font("SansSerif", 0, 22));
		jPurposeField.setMargin(new java.awt.Insets(2, 14, 2, 14));
		jPurposeField.setName("jPurposeField");

		// Horizontally there are two columns. Left: the amount and purpose labels. Then a gap of
		// preferred size 30 that can grow. Right: a non-resizable trailing group holding the
		// amount row (field 143 wide, currency label, combo box 100 wide). Below that row, the
		// purpose field is stretched to the width of the amount row.
		GroupLayout jPaymentPanelLayout = new GroupLayout(jPaymentPanel);
		jPaymentPanel.setLayout(jPaymentPanelLayout);
		jPaymentPanelLayout
				.setHorizontalGroup(jPaymentPanelLayout
						.createParallelGroup(Alignment.LEADING)
						.addGroup(
								jPaymentPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPaymentPanelLayout
														.createParallelGroup(Alignment.LEADING)
														.addComponent(jAmtLabel)
														.addComponent(
																jPurposeLabel))
										.addPreferredGap(
												ComponentPlacement.RELATED,
												30, Short.MAX_VALUE)
										.addGroup(
												jPaymentPanelLayout
														.createParallelGroup(
																Alignment.TRAILING,
																false)
														.addGroup(
																jPaymentPanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				jAmtField,
																				GroupLayout.PREFERRED_SIZE,
																				143,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				ComponentPlacement.UNRELATED)
																		.addComponent(
																				jCurrencyLabel)
																		.addPreferredGap(
																				ComponentPlacement.UNRELATED)
																		.addComponent(
																				jCurrencyBox,
																				GroupLayout.PREFERRED_SIZE,
																				100,
																				GroupLayout.PREFERRED_SIZE))
														.addComponent(
																jPurposeField))
										.addContainerGap()));
		// Vertically there are two baseline-aligned rows, each 41 high: amount with currency, then
		// purpose. They sit 18 apart, with a bottom gap of preferred size 12 that can grow.
		jPaymentPanelLayout
				.setVerticalGroup(jPaymentPanelLayout
						.createParallelGroup(Alignment.LEADING)
						.addGroup(
								jPaymentPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPaymentPanelLayout
														.createParallelGroup(
																Alignment.BASELINE)
														.addComponent(
																jAmtLabel)
														.addComponent(
																jAmtField,
																GroupLayout.PREFERRED_SIZE,
																41,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jCurrencyLabel)
														.addComponent(
																jCurrencyBox,
																GroupLayout.PREFERRED_SIZE,
																41,
																GroupLayout.PREFERRED_SIZE))
										.addGap(18, 18, 18)
										.addGroup(
												jPaymentPanelLayout
														.createParallelGroup(
																Alignment.BASELINE)
														.addComponent(
																jPurposeLabel)
														.addComponent(
																jPurposeField,
																GroupLayout.PREFERRED_SIZE,
																41,
																GroupLayout.PREFERRED_SIZE))
										.addContainerGap(12, Short.MAX_VALUE)));

		jACardPanel.setBackground(new java.awt.Color(244, 247, 240));
		jACardPanel.setName("jACardPanel");

		jExpDateLabel.setFont(new java.awt.Font("SansSerif", 0, 17));
		jExpDateLabel.setText("Действительна до:");
		jExpDateLabel.setName("jExpDateLabel");

		jExpYField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jExpYField.setFont(new java.awt.Font("SansSerif", 0, 22));
		jExpYField.setName("jExpYField");

		jACardLabel.setFont(new java.awt.Font("SansSerif", 0, 17));
		jACardLabel.setText("Номер карты");
		jACardLabel.setName("jACardLabel");

		jExpMField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jExpMField.setFont(new java.awt.Font("SansSerif", 0, 22));
		jExpMField.setName("jExpMField");

		jACardField.setFont(new java.awt.Font("SansSerif", 0, 22));
		jACardField.setMargin(new java.awt.Insets(2, 14, 2, 14));
		jACardField.setName("jACardField");

		jSlashLabel.setFont(new java.awt.Font("SansSerif", 1, 22));
		jSlashLabel.setText("/");
		jSlashLabel.setName("jSlashLabel");

		jSwitchToAutoButton.setFont(new java.awt.Font("Arial", 0, 14));
		jSwitchToAutoButton.setForeground(new java.awt.Color(255, 255, 255));
		// The icon is loaded from the classpath, next to the application's resources package.
		jSwitchToAutoButton
				.setIcon(new javax.swing.ImageIcon(
						getClass()
								.getResource(
										"/ua/renlalix/merchant/app/resources/reader_small_ico.png")));
		jSwitchToAutoButton
				.setToolTipText("Перейти в автоматический режим работы");
		jSwitchToAutoButton.setName("jSwitchToAutoButton");
		jSwitchToAutoButton.setPreferredSize(new java.awt.Dimension(36, 36));

		// Horizontally, the card and expiry labels form a column, followed by a fixed gap of 28.
		// The right column holds either the expiry row or the card field. The expiry row is month
		// (70), gap 12, slash (10), year (71), a gap of at least 100 that can grow, then the
		// switch button. The card field prefers 309 and may grow.
		GroupLayout jACardPanelLayout = new GroupLayout(jACardPanel);
		jACardPanel.setLayout(jACardPanelLayout);
		jACardPanelLayout
				.setHorizontalGroup(jACardPanelLayout
						.createParallelGroup(Alignment.LEADING)
						.addGroup(
								jACardPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jACardPanelLayout
														.createParallelGroup(
																Alignment.LEADING)
														.addComponent(
																jACardLabel)
														.addComponent(
																jExpDateLabel))
										.addGap(28, 28, 28)
										.addGroup(
												jACardPanelLayout
														.createParallelGroup(
																Alignment.TRAILING)
														.addGroup(
																Alignment.LEADING,
																jACardPanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				jExpMField,
																				GroupLayout.PREFERRED_SIZE,
																				70,
																				GroupLayout.PREFERRED_SIZE)
																		.addGap(12, 12,
																						12)
																		.addComponent(
																				jSlashLabel,
																				GroupLayout.PREFERRED_SIZE,
																				10,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				ComponentPlacement.UNRELATED)
																		.addComponent(
																				jExpYField,
																				GroupLayout.PREFERRED_SIZE,
																				71,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				ComponentPlacement.RELATED,
																				100,
																				Short.MAX_VALUE)
																		.addComponent(
																				jSwitchToAutoButton,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE))
														.addComponent(
																jACardField,
																GroupLayout.DEFAULT_SIZE,
																309,
																Short.MAX_VALUE))
										.addContainerGap()));
		// A growing top gap and a fixed bottom gap of 33 push both rows toward the bottom of the
		// card panel. The card row is 35 high; the month and year fields are 34 high on the expiry
		// row.
		jACardPanelLayout
				.setVerticalGroup(jACardPanelLayout
						.createParallelGroup(Alignment.LEADING)
						.addGroup(
								jACardPanelLayout
										.createSequentialGroup()
										.addContainerGap(
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addGroup(
												jACardPanelLayout
														.createParallelGroup(
																Alignment.BASELINE)
														.addComponent(
																jACardLabel)
														.addComponent(
																jACardField,
																GroupLayout.PREFERRED_SIZE,
																35,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												ComponentPlacement.UNRELATED)
										.addGroup(
												jACardPanelLayout
														.createParallelGroup(
																Alignment.BASELINE)
														.addComponent(
																jExpDateLabel)
														.addComponent(
																jExpMField,
																GroupLayout.PREFERRED_SIZE,
																34,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jSwitchToAutoButton,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jExpYField,
																GroupLayout.PREFERRED_SIZE,
																34,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jSlashLabel))
										.addGap(33, 33, 33)));

		jPhonePanel.setBackground(new java.awt.Color(244, 247, 240));
		jPhonePanel.setName("jPhonePanel");

		jStartTransactionButton.setFont(new java.awt.Font("SansSerif", 0, 22));
		jStartTransactionButton
				.setForeground(new java.awt.Color(255, 255, 255));
		jStartTransactionButton.setText("Принять платеж");
		jStartTransactionButton.setName("jStartTransactionButton");

		// The phone field starts with "380", and a separate "+" label is shown before it. Because
		// the key filter allows backspace, the prefix can be erased like any other digit.
		jPhoneField.setText("380");
		jPhoneField.setFont(new java.awt.Font("SansSerif", 0, 22));
		jPhoneField.setMargin(new java.awt.Insets(2, 14, 2, 14));
		jPhoneField.setName("jPhoneField");

		jPhoneLabel.setFont(new java.awt.Font("SansSerif", 0, 17));
		jPhoneLabel.setText("Телефон клиента:");
		jPhoneLabel.setName("jPhoneLabel");

		jCancelTransactionButton.setFont(new java.awt.Font("SansSerif", 0, 22));
		jCancelTransactionButton
				.setForeground(new java.awt.Color(255, 255, 255));
		jCancelTransactionButton.setText("Отмена");
		jCancelTransactionButton.setName("jCancelTransactionButton");

		jLabel1.setFont(new java.awt.Font("SansSerif", 0, 22));
		jLabel1.setText("+");
		jLabel1.setName("jLabel1");

		// Horizontally there are two rows. The upper row is label, gap 18, "+", a growing gap,
		// then the phone field (311). The lower row is aligned to the trailing edge: cancel (188),
		// gap 18, pay (219), and a trailing gap of 37.
		GroupLayout jPhonePanelLayout = new GroupLayout(jPhonePanel);
		jPhonePanel.setLayout(jPhonePanelLayout);
		jPhonePanelLayout
				.setHorizontalGroup(jPhonePanelLayout
						.createParallelGroup(Alignment.LEADING)
						.addGroup(
								Alignment.TRAILING,
								jPhonePanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPhonePanelLayout
														.createParallelGroup(
																Alignment.TRAILING)
														.addGroup(
																Alignment.LEADING,
																jPhonePanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				jPhoneLabel)
																		.addGap(18, 18,
																						18)
																		.addComponent(
																				jLabel1)
																		.addPreferredGap(
																				ComponentPlacement.RELATED,
																				GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addComponent(
																				jPhoneField,
																				GroupLayout.PREFERRED_SIZE,
																				311,
																				GroupLayout.PREFERRED_SIZE))
														.addGroup(
																jPhonePanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				jCancelTransactionButton,
																				GroupLayout.PREFERRED_SIZE,
																				188,
																				GroupLayout.PREFERRED_SIZE)
																		.addGap(18, 18, 18)
																		.addComponent(
																				jStartTransactionButton,
																				GroupLayout.PREFERRED_SIZE,
																				219,
																				GroupLayout.PREFERRED_SIZE)
																		.addGap(37, 37, 37)))
										.addContainerGap()));
		// Vertically the phone row, 35 high, sits above the button row. Extra height goes into the
		// growing bottom gap.
		jPhonePanelLayout
				.setVerticalGroup(jPhonePanelLayout
						.createParallelGroup(Alignment.LEADING)
						.addGroup(
								jPhonePanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPhonePanelLayout
														.createParallelGroup(
																Alignment.BASELINE)
														.addComponent(
																jPhoneLabel)
														.addComponent(
																jPhoneField,
																GroupLayout.PREFERRED_SIZE,
																35,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jLabel1))
										.addPreferredGap(
												ComponentPlacement.UNRELATED)
										.addGroup(
												jPhonePanelLayout
														.createParallelGroup(
																Alignment.BASELINE)
														.addComponent(
																jCancelTransactionButton)
														.addComponent(
																jStartTransactionButton))
										.addContainerGap(
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// The three section headers use white 11-point text on the background image. onCreate
		// never replaces their text, so they always show these defaults.
		jLabel13.setFont(new java.awt.Font("SansSerif", 0, 11));
		jLabel13.setForeground(new java.awt.Color(255, 255, 255));
		jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabel13.setText("Информация о карте:");
		jLabel13.setName("jLabel13");

		jLabel11.setFont(new java.awt.Font("Arial", 0, 11));
		jLabel11.setForeground(new java.awt.Color(255, 255, 255));
		jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabel11.setText("Информация о платеже:");
		jLabel11.setName("jLabel11");

		jLabel12.setFont(new java.awt.Font("Arial", 0, 11));
		jLabel12.setForeground(new java.awt.Color(255, 255, 255));
		jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabel12.setText("Информация о плательщике:");
		jLabel12.setName("jLabel12");

		// A fixed left gap of 18, then one column. jLabel12 is 496 wide and jLabel13 is 518 wide.
		// The three sections and jLabel11 share a non-resizable group, so they all take the width
		// of the widest of them. The right gap prefers 22 and may grow.
		GroupLayout jSentPaymentPanelLayout = new GroupLayout(jSentPaymentPanel);
		jSentPaymentPanel.setLayout(jSentPaymentPanelLayout);
		jSentPaymentPanelLayout
				.setHorizontalGroup(jSentPaymentPanelLayout
						.createParallelGroup(Alignment.LEADING)
						.addGroup(
								jSentPaymentPanelLayout
										.createSequentialGroup()
										.addGap(18, 18, 18)
										.addGroup(
												jSentPaymentPanelLayout
														.createParallelGroup(
																Alignment.LEADING)
														.addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 496, GroupLayout.PREFERRED_SIZE)
														.addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 518, GroupLayout.PREFERRED_SIZE)
														.addGroup(
																jSentPaymentPanelLayout
																		.createParallelGroup(
																				Alignment.TRAILING,
																				false)
																		.addComponent(
																				jLabel11,
																				Alignment.LEADING,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addComponent(
																				jPhonePanel,
																				Alignment.LEADING,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addComponent(
																				jPaymentPanel,
																				Alignment.LEADING,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addComponent(
																				jACardPanel,
																				Alignment.LEADING,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)))
										.addContainerGap(22, Short.MAX_VALUE)));
		// Vertically the sections stack in order: card header (28), card panel (98), gap 4,
		// payment header (21), payment panel at its preferred height, gap 1, phone header (27),
		// phone panel at its preferred height. Any remaining space goes to the growing bottom gap.
		jSentPaymentPanelLayout
				.setVerticalGroup(jSentPaymentPanelLayout
						.createParallelGroup(Alignment.LEADING)
						.addGroup(
								jSentPaymentPanelLayout
										.createSequentialGroup()
										.addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												ComponentPlacement.RELATED)
										.addComponent(jACardPanel,
												GroupLayout.PREFERRED_SIZE,
												98,
												GroupLayout.PREFERRED_SIZE)
										.addGap(4, 4, 4)
										.addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												ComponentPlacement.RELATED)
										.addComponent(jPaymentPanel,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.addGap(1, 1, 1)
										.addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												ComponentPlacement.RELATED)
										.addComponent(jPhonePanel,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.addContainerGap(
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// This panel holds only jSentPaymentPanel, which stretches in both directions. Its
		// vertical preferred height here is 437.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				Alignment.LEADING).addComponent(jSentPaymentPanel,
				GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
				Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
				Alignment.LEADING).addComponent(jSentPaymentPanel,
				GroupLayout.DEFAULT_SIZE, 437, Short.MAX_VALUE));
	}

	/**
	 * The public fields below are the input fields and their labels, so code holding this panel
	 * can read the entered card, expiry, amount, currency, purpose and phone values.
	 */
	public javax.swing.JFormattedTextField jACardField;
	public javax.swing.JLabel jACardLabel;
	private javax.swing.JPanel jACardPanel;
	public javax.swing.JFormattedTextField jAmtField;
	public javax.swing.JLabel jAmtLabel;
	private javax.swing.JButton jCancelTransactionButton;
	public javax.swing.JComboBox jCurrencyBox;
	public javax.swing.JLabel jCurrencyLabel;
	public javax.swing.JLabel jExpDateLabel;
	public javax.swing.JFormattedTextField jExpMField;
	public javax.swing.JFormattedTextField jExpYField;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel11;
	private javax.swing.JLabel jLabel12;
	private javax.swing.JLabel jLabel13;
	private javax.swing.JPanel jPaymentPanel;
	public javax.swing.JFormattedTextField jPhoneField;
	public javax.swing.JLabel jPhoneLabel;
	private javax.swing.JPanel jPhonePanel;
	public javax.swing.JFormattedTextField jPurposeField;
	public javax.swing.JLabel jPurposeLabel;
	public javax.swing.JPanel jSentPaymentPanel;
	private javax.swing.JLabel jSlashLabel;
	private javax.swing.JButton jStartTransactionButton;
	private javax.swing.JButton jSwitchToAutoButton;

}
