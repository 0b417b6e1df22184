/*
 * Handles mouse clicks on the app's buttons. Each listener is bound to one operation code and to
 * the Panel that hosts the button, and mouseClicked switches on that code. Most branches cast the
 * parent to its concrete panel type, read its form fields and run Validator checks joined with &&,
 * so the first check that returns false stops the rest. They then start a LiqPayWorker with an
 * action name and a String array whose order that action expects. Other branches only swap the
 * visible panel through IPayApp.setVisiblePanel or open a web page, and a parent of the wrong
 * panel type makes the cast throw ClassCastException.
 */
package ua.renlalix.merchant.listeners;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JOptionPane;

import ua.renlalix.merchant.app.DialogFactory;
import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.controller.LiqPayWorker;
import ua.renlalix.merchant.dynamic.BrowserLaunch;
import ua.renlalix.merchant.model.Transaction;
import ua.renlalix.merchant.model.User;
import ua.renlalix.merchant.panels.ActivationPanel;
import ua.renlalix.merchant.panels.AnotherUUIDLoginPanel;
import ua.renlalix.merchant.panels.AutoPaymentPanel;
import ua.renlalix.merchant.panels.ContactMailPanel;
import ua.renlalix.merchant.panels.InstructionPanel;
import ua.renlalix.merchant.panels.LoginNoRegisterPanel;
import ua.renlalix.merchant.panels.LoginRegisterPanel;
import ua.renlalix.merchant.panels.ManualPaymentPanel;
import ua.renlalix.merchant.panels.OTPPanel;
import ua.renlalix.merchant.panels.OrderPanel;
import ua.renlalix.merchant.panels.Panel;
import ua.renlalix.merchant.panels.RegistrationFullPanel;
import ua.renlalix.merchant.panels.RegistrationLitePanel;
import ua.renlalix.merchant.panels.ResultPanel;
import ua.renlalix.merchant.panels.SettingsPanel;
import ua.renlalix.merchant.panels.TransactionsPanel;
import ua.renlalix.merchant.panels.WorkWayChoosePanel;
import ua.renlalix.merchant.utils.LogWriter;
import ua.renlalix.merchant.utils.SharedWork;
import ua.renlalix.merchant.utils.Validator;

public class BtnListener implements MouseListener {

	/**
	 * Application object that the branches use for translations, the device identifier, the main
	 * frame and switching panels.
	 */
	private IPayApp act;
	/**
	 * Chooses the branch in mouseClicked. A value with no matching case reaches default, and the
	 * click then does nothing.
	 */
	private int oper;
	/**
	 * Set only by the String constructor and read only by TO_READ and TO_READ_NEXT, which pass it
	 * as the worker's single argument. With any other constructor it stays null.
	 */
	private String param;
	/**
	 * Panel that holds the button. Branches cast it to read its fields, and pass it to workers and
	 * new panels as their back reference.
	 */
	private Panel parent;
	private Transaction transaction = new Transaction();
	private User user;

	/**
	 * Operation codes passed to a constructor as oper. Each constant has its own int, so codes
	 * never collide in the switch.
	 */
	public static final int TO_MAIN = 1;
	public static final int TO_OPTION = 2;
	public static final int TO_READ = 3;
	public static final int FROM_OPTION = 4;
	public static final int DECODE = 5;
	public static final int RESET = 6;
	public static final int LOGIN_REG = 7;
	public static final int LOGIN_NO_REG = 8;
	public static final int CHECK_OTP = 9;
	public static final int READER_ORDER = 10;
	public static final int REGISTRATION_LITE = 11;
	public static final int HOW_IT_WORKS = 12;
	public static final int SETTINGS = 13;
	public static final int PAYMENT = 14;
	public static final int STATEMENT = 15;
	public static final int REGISTRATION_LITE_NEXT = 16;
	public static final int PROCESS_TRANSACTION = 17;
	public static final int LOGIN_REG_ANOTHER_IMEI = 18;
	public static final int PROCESS_TRANSACTION_P2P = 19;
	public static final int PAYMENT_CONFIRM = 20;
	public static final int SETTINGS_SAVE = 21;
	public static final int SIGN = 22;
	public static final int SIGN_SEND = 23;
	public static final int SIGN_CLEAR = 24;
	public static final int CONTACT_BANK = 25;
	public static final int CONTACT_DIAL = 26;
	public static final int CONTACT_MAIL = 27;
	public static final int CONTACT_CHAT = 28;
	public static final int CONTACT_SEND_MAIL = 29;
	public static final int ACTIVATION = 30;
	public static final int ACTIVATION_NEXT = 31;
	public static final int TRANSACTIONS = 32;
	public static final int INSTRUCTION = 33;
	public static final int TRANSACTIONS_DETAIL = 34;
	public static final int REGISTRATION_FULL = 35;
	public static final int REGISTRATION_FULL_NEXT = 36;
	public static final int TO_READ_NEXT = 37;
	public static final int DONT_SIGN = 38;
	public static final int MANUAL_ENTRY_CARD = 39;
	public static final int PAYWAY_CHOOSE = 40;
	public static final int VIDEO = 41;
	public static final int SETTINGS_CHOOSE = 42;
	public static final int EDIT_PROFILE = 43;
	public static final int EDIT_PROFILE_NEXT = 44;
	public static final int EDIT_USER_CONFIRM_OTP = 45;
	public static final int TO_AUTO_READ = 46;
	public static final int TO_MANUAL_READ = 47;
	public static final int PROCESS_AUTO_TRANSACTION = 48;
	public static final int CANCEL_MANUAL_TRANSACTION = 49;
	public static final int CANCEL_AUTO_TRANSACTION = 50;
	public static final int CANCEL_PAYMENT_OTP_CONFIRM = 51;
	public static final int CANCEL_LOGIN_OTP_CONFIRM = 52;
	public static final int CANCEL_PROFILE_OTP_CONFIRM = 53;
	public static final int READER_ORDER_NOAUTH = 54;
	public static final int ANDROID_BANNER_CLICK = 55;
	public static final int CONTACT_LINE = 56;
	public static final int IPHONE_BANNER_CLICK = 57;

	/**
	 * Constructor for operations that need nothing beyond the application, the code and the host
	 * panel.
	 */
	public BtnListener(IPayApp act, int oper, Panel parent) {
		this.act = act;
		this.oper = oper;
		this.parent = parent;
	}

	/**
	 * Variant that also stores param, which the two read operations use.
	 */
	public BtnListener(IPayApp act, int oper, Panel parent, String param) {
		this.act = act;
		this.oper = oper;
		this.parent = parent;
		this.param = param;
	}

	public BtnListener(IPayApp act, int oper, Panel parent,
			Transaction transaction) {
		this.act = act;
		this.oper = oper;
		this.parent = parent;
		this.transaction = transaction;
	}

	public BtnListener(IPayApp act, int oper, Panel parent, User user) {
		this.act = act;
		this.oper = oper;
		this.parent = parent;
		this.user = user;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		String payway;
		String paynum;
		String mfo;
		String okpo;
		String email;
		String company;
		Hashtable<String, Object> params;

		// The switch has no shared code after it, so a case that fails validation just breaks and
		// the panel stays as it is.
		switch (oper) {

		// Starts the read action with param as its one argument, for example an amount or mode
		// string chosen when the listener was built.
		case TO_READ: {
			new LiqPayWorker(act, "read", parent, new String[] { param })
					.execute();
			break;
		}

		case TO_READ_NEXT: {
			new LiqPayWorker(act, "read_next", parent, new String[] { param })
					.execute();
			break;
		}

		// Decode passes an empty argument array, so the worker must take what it needs from the
		// application or the panel.
		case DECODE: {
			new LiqPayWorker(act, "decode", parent, new String[] {}).execute();
			break;
		}

		case LOGIN_REG: {
			LoginRegisterPanel loginRegisterPanel = (LoginRegisterPanel) parent;
			String pass = new String(loginRegisterPanel.jPasswordField
					.getPassword());
			String login = loginRegisterPanel.jLoginTextField.getText();

			// The login is checked with every "380" removed, so a field holding only the country
			// code counts as empty. The password is checked only if the login passes.
			if (Validator.validateEmptyField(act,
					loginRegisterPanel.jLoginLabel.getText(),
					loginRegisterPanel.jLoginTextField.getText().replace("380",
							""), loginRegisterPanel.jLoginTextField)
					&& Validator.validateEmptyField(act,
							loginRegisterPanel.jPasswordLabel.getText(), pass,
							loginRegisterPanel.jPasswordField)) {
				// The phone is stored before the request starts, so it is kept even when the later
				// login fails.
				SharedWork.savePhone(act, login);
				// Argument order for login_reg is device identifier, login, then password.
				new LiqPayWorker(act, "login_reg", parent, new String[] {
						act.getUuid(), login, pass }).execute();
			}
			break;
		}

		case LOGIN_NO_REG: {
			LoginNoRegisterPanel loginNoRegisterPanel = (LoginNoRegisterPanel) parent;
			String login = loginNoRegisterPanel.jLoginTextField.getText();

			if (Validator.validateEmptyField(act,
					loginNoRegisterPanel.jLoginLabel.getText(), login,
					loginNoRegisterPanel.jLoginTextField)) {
				// only the country code was entered
				if (login.equals("380")) {
					Object[] options = { "OK" };
					// The dialog offers one OK button. Focus returns to the login field only when
					// OK is pressed; closing the window returns CLOSED_OPTION, and focus stays
					// where it was.
					if (JOptionPane.OK_OPTION == JOptionPane.showOptionDialog(
							act.mainFrame,
							new FormTranslation(act).getString("Fill in the ")
									+ "\""
									+ loginNoRegisterPanel.jLoginLabel
											.getText() + "\"",
							new FormTranslation(act).getString("Error"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE, null, options,
							options[0])) {
						loginNoRegisterPanel.jLoginTextField.requestFocus();
					}
				} else {
					SharedWork.savePhone(act, login);
					// For get_otp the phone comes first and the device identifier second, the
					// reverse of the login_reg order.
					new LiqPayWorker(act, "get_otp", parent, new String[] {
							login, act.getUuid() }).execute();
				}
			}
			break;
		}

		case CHECK_OTP: {
			OTPPanel otpPanel = (OTPPanel) parent;
			String otp = otpPanel.jOTPTextField.getText();

			if (Validator.validateEmptyField(act, otpPanel.jOTPLabel.getText(),
					otp, otpPanel.jOTPTextField)) {

				// The OTP check sends only the device identifier and the code; the phone is not
				// sent again.
				new LiqPayWorker(act, "login_noreg", parent, new String[] {
						act.getUuid(), otp }).execute();
			}
			break;
		}

		case READER_ORDER: {
			DialogFactory.getReaderOrderDialog(act);
			break;
		}

		case REGISTRATION_LITE: {
			act.setVisiblePanel(new RegistrationLitePanel(act, parent));
			break;
		}

		case SETTINGS: {
			params = new Hashtable<String, Object>();
			// The settings panel receives the current user under the EXT_USER key.
			params.put("EXT_USER", act.user);
			act.setVisiblePanel(new SettingsPanel(act, parent, params));
			break;
		}

		case PAYMENT: {
			new LiqPayWorker(act, "payment", parent, new String[] {}).execute();
			break;
		}

		case REGISTRATION_LITE_NEXT: {
			RegistrationLitePanel p = ((RegistrationLitePanel) parent);
			paynum = p.jCardNumField.getText();
			email = p.jEmailField.getText();
			// The pay way is matched by its translated label, so each comparison below depends on
			// the active language's strings for "Card" and "Account".
			String pway = p.jPayWayComboBox.getSelectedItem().toString();

			// Card pay way: both fields must be non-empty before the format checks for the card
			// number and the email run.
			if (pway.equals(new FormTranslation(act).getString("Card"))) {
				if (Validator.validateEmptyField(act,
						p.jCardNumLabel.getText(), paynum, p.jCardNumField)
						&& Validator.validateEmptyField(act,
								p.jEmailLabel.getText(), email, p.jEmailField)) {
					if (Validator.validateCard(act, p.jCardNumField, paynum)
							&& Validator.validateEmail(act, email,
									p.jEmailField)) {
						registrationLiteNext(act, parent);
					}
				}
			} else if (pway.equals(new FormTranslation(act)
					.getString("Account"))) {
				// Account pay way: MFO, OKPO and company are required as well, and the number
				// field gets only an emptiness check, with no card format check.
				company = p.jCompanyField.getText();
				mfo = p.jMFOField.getText();
				okpo = p.jOKPOField.getText();

				if (Validator.validateEmptyField(act,
						p.jCardNumLabel.getText(), paynum, p.jCardNumField)
						&& Validator.validateEmptyField(act,
								p.jMFOLabel.getText(), mfo, p.jMFOField)
						&& Validator.validateEmptyField(act,
								p.jOKPOLabel.getText(), okpo, p.jOKPOField)
						&& Validator.validateEmptyField(act,
								p.jCompanyLabel.getText(), company,
								p.jCompanyField)
						&& Validator.validateEmptyField(act,
								p.jEmailLabel.getText(), email, p.jEmailField)
						&& Validator.validateEmail(act, email, p.jEmailField)) {
					registrationLiteNext(act, parent);
				}
			} else {

				// Any other pay way needs only a non-empty number and a valid email.
				if (Validator.validateEmptyField(act,
						p.jCardNumLabel.getText(), paynum, p.jCardNumField)
						&& Validator.validateEmptyField(act,
								p.jEmailLabel.getText(), email, p.jEmailField)
						&& Validator.validateEmail(act, email, p.jEmailField)) {
					registrationLiteNext(act, parent);
				}
			}

			break;
		}

		case PROCESS_TRANSACTION: {
			// Stays false unless every check below passes, which gates the request at the end of
			// this case.
			boolean validate = false;
			ManualPaymentPanel p = ((ManualPaymentPanel) parent);
			String cardnum = p.jACardField.getText();
			String a_month = p.jExpMField.getText();
			String a_year = p.jExpYField.getText();

			// Emptiness is checked after removing input decoration. Spaces are stripped from the
			// card number and the "MM" and "YY" placeholders from the expiry fields, so an
			// untouched expiry field counts as empty.
			if (Validator.validateEmptyField(
					act,
					p.jACardLabel.getText(),
					p.jACardField.getText().replace(" ", ""),
					p.jACardField)
					&& Validator.validateEmptyField(act,
							p.jExpDateLabel.getText(),
							p.jExpMField.getText().replace("MM", ""),
							p.jExpMField)
					&& Validator.validateEmptyField(act,
							p.jExpDateLabel.getText(),
							p.jExpYField.getText().replace("YY", ""),
							p.jExpYField)
					&& Validator.validateEmptyField(act,
							p.jAmtLabel.getText(), p.jAmtField.getText(),
							p.jAmtField)
					&& (!p.jPhoneField.isVisible() || Validator.validateEmptyField(act,
							p.jPhoneLabel.getText(), p.jPhoneField.getText()
									.replace("380", ""), p.jPhoneField))
					&& Validator.validateEmptyField(act,
							p.jPurposeLabel.getText(), p.jPurposeField
									.getText(), p.jPurposeField)) {
				// Card format and expiry date are checked only after every emptiness check passes.
				if (Validator.validateCard(act, p.jACardField,
						p.jACardField.getText())
						&& Validator.validateDate(act, p.jExpMField,
								p.jExpYField)) {

					cardnum = p.jACardField.getText();
					a_month = p.jExpMField.getText();
					a_year = p.jExpYField.getText();
					validate = true;
				}
			}

			if (validate) {
				// Expiry is month followed by year, so "07" and "25" become "0725". The last
				// argument is an empty track, while the card-reader path passes the track it read.
				new LiqPayWorker(act, "payment", parent, new String[] {
						act.getUuid(), cardnum, a_month + a_year,
						p.jAmtField.getText(),
						p.jCurrencyBox.getSelectedItem().toString(),
						p.jPhoneField.getText(), p.jPurposeField.getText(), ""
				}).execute();
			}
			break;
		}

		case PAYMENT_CONFIRM: {
			String imei = act.getUuid();
			OTPPanel p = ((OTPPanel) parent);
			String otp = p.jOTPTextField.getText();
			// The OTP is sent as typed, together with the device identifier.
			new LiqPayWorker(act, "payment_confirm", parent, new String[] {
					imei, otp }).execute();

			break;
		}

		case LOGIN_REG_ANOTHER_IMEI: {
			String imei = act.getUuid();
			AnotherUUIDLoginPanel p = ((AnotherUUIDLoginPanel) parent);
			// The password is read from the password field's char array and copied into a String
			// for the request.
			String password = new String(p.jPasswordP24Field.getPassword());

			if (Validator
					.validateEmptyField(act, p.jPasswordLabel.getText(),
							password, p.jPasswordP24Field)) {
				new LiqPayWorker(act, "login_another_imei", parent,
						new String[] { imei, password }).execute();
			}
			break;
		}

		case SIGN_SEND: {
			ResultPanel p = ((ResultPanel) parent);
			email = p.jEmailField.getText();
			if (Validator.validateEmail(act, email, p.jEmailField)) {
				try {
					// The signature image is fetched from the panel while the argument array is
					// built, before the worker starts.
					new LiqPayWorker(act, "sign_send", parent, new String[] {
							act.getUuid(), email, p.getSignPNG(), p.transactionId }).execute();
				} catch (IOException ex) {
					// If the signature cannot be produced, the error message is logged at level 3
					// and no request is made.
					LogWriter.write(ex.getMessage(), 3);
				}
			}
			break;
		}

		case SIGN_CLEAR: {
			((ResultPanel) parent).clearSign();
			break;
		}

		case DONT_SIGN: {
			// Skipping the signature returns to the payment-way choice on the payment tab, with no
			// parent panel.
			act.setVisiblePanel(new WorkWayChoosePanel(act, null),
					act.tabbedPanel.jSentPaymentPanel);
			break;
		}

		case CANCEL_LOGIN_OTP_CONFIRM: {
			// Cancelling the login OTP goes back to the panel that opened the OTP panel, shown on
			// the login tab.
			act.setVisiblePanel(parent.getParentPanel(),
					act.tabbedPanel.jLoginPanel);
			act.mainFrame.repaint();
			break;
		}

		case CANCEL_PROFILE_OTP_CONFIRM: {
			// Cancelling the profile OTP opens a new settings panel on the settings tab, not the
			// panel that was edited.
			act.setVisiblePanel(new SettingsPanel(act, parent),
					act.tabbedPanel.jSettingsPanel);
			act.mainFrame.repaint();
			break;
		}

		case CANCEL_PAYMENT_OTP_CONFIRM: {
			act.setVisiblePanel(new WorkWayChoosePanel(act, parent),
					act.tabbedPanel.jSentPaymentPanel);
			act.mainFrame.repaint();
			break;
		}

		case CANCEL_MANUAL_TRANSACTION: {
			// Cancelling manual entry returns to the payment-way choice on the payment tab.
			act.setVisiblePanel(new WorkWayChoosePanel(act, parent),
					act.tabbedPanel.jSentPaymentPanel);
			act.mainFrame.repaint();
			break;
		}

		case CANCEL_AUTO_TRANSACTION: {
			act.setVisiblePanel(new WorkWayChoosePanel(act, parent),
					act.tabbedPanel.jSentPaymentPanel);
			// The card reader is stopped through the static reader held by AutoPaymentPanel, after
			// the new panel is set.
			AutoPaymentPanel.ar.stopRead();
			act.mainFrame.repaint();
			break;
		}

		case CONTACT_LINE: {
			// Opens a fixed web page in the default browser.
			BrowserLaunch.openURL("https://pos.liqpay.com/forum");
			break;
		}

		case CONTACT_MAIL: {
			act.setVisiblePanel(new ContactMailPanel(act, parent));
			break;
		}

		case CONTACT_CHAT: {
			BrowserLaunch
					.openURL("https://siteheart.com/webconsultation/97941");
			break;
		}

		case ACTIVATION: {
			act.setVisiblePanel(new ActivationPanel(act, parent));
			break;
		}

		case ACTIVATION_NEXT: {
			ActivationPanel p = ((ActivationPanel) parent);
			String imei = act.getUuid();
			String code = p.jActivationTextField.getText();
			// The activation code must be non-empty and is then sent with the device identifier.
			if (Validator.validateEmptyField(act,
					p.jActivationLabel.getText(), code, p.jActivationTextField)) {
				new LiqPayWorker(act, "activation", parent, new String[] {
						imei, code }).execute();
			}
			break;
		}
		case TRANSACTIONS: {
			String imei = act.getUuid();
			// The transaction list request sends only the device identifier.
			new LiqPayWorker(act, "transactions", parent, new String[] { imei })
					.execute();
			break;
		}
		case INSTRUCTION: {
			act.setVisiblePanel(new InstructionPanel(act, parent));
			break;
		}
		case TRANSACTIONS_DETAIL: {
			TransactionsPanel p = ((TransactionsPanel) parent);
			// The selected table row is used directly as an index into the list, so the table rows
			// must be in the same order as that list.
			ArrayList<Transaction> list = p.transList.getTransList();
			int selectedRow = p.jTransactionsTable.getSelectedRow();
			Transaction t = list.get(selectedRow);
			// Only the stored card digits are shown after a masked prefix; for example "1234"
			// shows as "****-****-****-1234".
			p.jCardValueLabel.setText("****-****-****-" + t.getCard());
			// Wrapping the text in html tags lets the label wrap long descriptions over several
			// lines.
			p.jDescriptionValueLabel.setText("<html>" + t.getDescription()
					+ "</html>");
			p.jCommitionValueLabel.setText(t.getComission());
			p.jDetailsPanel.setVisible(true);
			break;
		}
		case REGISTRATION_FULL: {
			act.setVisiblePanel(new RegistrationFullPanel(act, parent));
			break;
		}
		case REGISTRATION_FULL_NEXT: {
			RegistrationFullPanel p = ((RegistrationFullPanel) parent);
			String inn = p.jINNField.getText();
			String pass = new String(p.jPasswordField.getPassword());
			email = p.jEmailField.getText();
			String cardNum = p.jCardNumField.getText();

			// Unlike the lite form, the card format check here runs whatever pay way is selected.
			if (Validator.validateEmptyField(act, p.jINNLabel.getText(), inn,
					p.jINNField)
					&& Validator.validateEmptyField(act,
							p.jPasswordLabel.getText(), pass, p.jPasswordField)
					&& Validator.validateEmptyField(act,
							p.jEmailLabel.getText(), email, p.jEmailField)
					&& Validator.validateCard(act, p.jCardNumField, cardNum)
					&& Validator.validateEmail(act, email, p.jEmailField)) {

				// The displayed pay-way label is turned into the code the request expects.
				payway = RegistrationFullPanel.getPayWayCode(act, p.jPayWayComboBox.getSelectedItem().toString());
				paynum = p.jCardNumField.getText();
				mfo = p.jMFOField.getText();
				okpo = p.jOKPOField.getText();
				company = p.jCompanyField.getText();
				String activateCode = p.jActivationField.getText();

				// Ten arguments, in this order: identifier, INN, pay way, number, MFO, OKPO,
				// email, company, password, activation code.
				new LiqPayWorker(act, "registration_full_next", parent,new String[] { act.getUuid(), inn, payway, paynum, mfo, okpo, email, company, pass, activateCode }).execute();
			}

			break;
		}
		case VIDEO: {
			BrowserLaunch.openURL("https://www.youtube.com/watch?v=VuRq-W7FRXA&feature=player_embedded");
			break;
		}
		case EDIT_PROFILE_NEXT: {
			SettingsPanel p = ((SettingsPanel) parent);
			String pway = p.jPayWayComboBox.getSelectedItem().toString();

			// Same three pay-way branches as the lite registration, but the card number also gets
			// an emptiness check in the account branch.
			if (pway.equals(new FormTranslation(act).getString("Card"))) {
				if (Validator.validateEmptyField(act,
						p.jEmailLabel.getText(), p.jEmailField.getText(),
						p.jEmailField)
						&& Validator.validateEmptyField(act,
								p.jCardNumLabel.getText(),
								p.jCardNumField.getText(), p.jCardNumField)) {
					if (Validator.validateCard(act, p.jCardNumField,
							p.jCardNumField.getText())
							&& Validator.validateEmail(act,
									p.jEmailField.getText(), p.jEmailField)) {
						editProfileNext(act, parent);
					}
				}
			} else if (pway.equals(new FormTranslation(act)
					.getString("Account"))) {

				// Account branch: MFO, OKPO, company, email and number must all be non-empty
				// before the email format check runs.
				if (Validator.validateEmptyField(act,
						p.jMFOLabel.getText(), p.jMFOField.getText(),
						p.jMFOField)
						&& Validator.validateEmptyField(act,
								p.jOKPOLabel.getText(), p.jOKPOField.getText(),
								p.jOKPOField)
						&& Validator.validateEmptyField(act,
								p.jCompanyLabel.getText(),
								p.jCompanyField.getText(), p.jCompanyField)
						&& Validator.validateEmptyField(act,
								p.jEmailLabel.getText(), p.jEmailField.getText(),
								p.jEmailField)
						&& Validator.validateEmptyField(act,
								p.jCardNumLabel.getText(),
								p.jCardNumField.getText(), p.jCardNumField)
						&& Validator.validateEmail(act,
								p.jEmailField.getText(), p.jEmailField)) {

					editProfileNext(act, parent);
				}
			} else {

				// Any other pay way needs a non-empty email and number and a valid email, with no
				// card format check.
				if (Validator.validateEmptyField(act,
						p.jEmailLabel.getText(), p.jEmailField.getText(),
						p.jEmailField)
						&& Validator.validateEmptyField(act,
								p.jCardNumLabel.getText(),
								p.jCardNumField.getText(), p.jCardNumField)
						&& Validator.validateEmail(act,
								p.jEmailField.getText(), p.jEmailField)) {

					editProfileNext(act, parent);
				}
			}

			break;
		}
		case EDIT_USER_CONFIRM_OTP: {
			OTPPanel p = ((OTPPanel) parent);
			String otp = p.jOTPTextField.getText();
			// The profile OTP must be non-empty and is then sent with the device identifier.
			if (Validator.validateEmptyField(act, p.jOTPLabel.getText(), otp,
					p.jOTPTextField)) {
				new LiqPayWorker(act, "edit_user_confirm_otp", parent,
						new String[] { act.getUuid(), otp }).execute();
			}
			break;
		}

		case TO_AUTO_READ: {
			// Opens the card-reader payment panel on the payment tab.
			act.setVisiblePanel(new AutoPaymentPanel(act, parent),
					act.tabbedPanel.jSentPaymentPanel);
			break;
		}

		case TO_MANUAL_READ: {
			// A reader started by the auto panel is stopped before switching to manual entry.
			if (parent instanceof AutoPaymentPanel) {
				AutoPaymentPanel.ar.stopRead();
			}

			// Hides the dialog that asks for the reader to be inserted.
			SharedWork.setInsertReaderDialogStatus(act, "hide");

			// Manual entry starts as a receive payment with empty card fields, and EXT_NEED_OTP
			// copies the stored OTP setting.
			params = new Hashtable<String, Object>();
			params.put("EXT_PAYMENT_TYPE", "receive");
			params.put("EXT_ACARD_NUM", "");
			params.put("EXT_ACARD_EXPM", "");
			params.put("EXT_ACARD_EXPY", "");
			params.put("EXT_PAY_WAY", "manual");
			params.put("EXT_NEED_OTP", SharedWork.getNeedOTP(act));
			// The new panel's parent is the application's active panel, not this listener's
			// parent.
			act.setVisiblePanel(new ManualPaymentPanel(act,
					act.getActivePanel(), params),
					act.tabbedPanel.jSentPaymentPanel);
			break;
		}

		case PROCESS_AUTO_TRANSACTION: {
			boolean validate = false;
			AutoPaymentPanel p = ((AutoPaymentPanel) parent);
			// Card number, expiry and track come from the fields the reader filled on the panel,
			// not from the user's typing.
			String cardnum = p.a_cardnum;
			String a_month = p.a_month;
			String a_year = p.a_year;
			String track = p.track;

			// The phone is checked here whether or not its field is visible, unlike the manual
			// path.
			if (Validator.validateEmptyField(act, p.jAmtLabel.getText(),
					p.jAmtField.getText(), p.jAmtField)
					&& Validator.validateEmptyField(act,
							p.jPurposeLabel.getText(), p.jPurposeField
									.getText(), p.jPurposeField)
					&& Validator.validateEmptyField(act, p.jPhoneLabel
							.getText(), p.jPhoneField.getText().replace("380",
							""), p.jPhoneField)) {

				// Same argument layout as the manual payment, with the reader track as the last
				// argument.
				new LiqPayWorker(act, "payment", parent, new String[] {
						act.getUuid(), cardnum, a_month + a_year,
						p.jAmtField.getText(),
						p.jCurrencyBox.getSelectedItem().toString(),
						p.jPhoneField.getText(), p.jPurposeField.getText(),
						track }).execute();
			}
			break;
		}

		case ANDROID_BANNER_CLICK: {
			BrowserLaunch
					.openURL("https://market.android.com/details?id=ua.renlalix.merchant&feature=search_result");
			break;
		}

		case IPHONE_BANNER_CLICK: {
			BrowserLaunch.openURL("http://itunes.apple.com/us/app/ipay/id307368715?mt=8");
			break;
		}
		
		case READER_ORDER_NOAUTH: {
			OrderPanel p = ((OrderPanel) parent);
			
			// The phone must hold more than the country code before the reader order dialog opens
			// with it.
			if (Validator.validateEmptyField(act,
					p.jLoginLabel.getText(), p.jLoginTextField.getText().replace("380",
							""), p.jLoginTextField)) {
				DialogFactory.getReaderOrderDialog(act, p.jLoginTextField.getText());
			}
			break;
		}

		// Codes without a branch reach here and do nothing.
		default:
			break;
		}
	}

	/**
	 * Only clicks act; the press, release, enter and exit handlers are empty.
	 */
	@Override
	public void mousePressed(MouseEvent me) {

	}

	@Override
	public void mouseReleased(MouseEvent me) {

	}

	@Override
	public void mouseEntered(MouseEvent me) {
	}

	@Override
	public void mouseExited(MouseEvent me) {
	}

	/**
	 * Builds the lite registration request once the caller's validation has passed. It reads every
	 * field whatever the pay way, so unused ones are sent as they are.
	 */
	private static void registrationLiteNext(IPayApp act, Panel parent) {
		RegistrationLitePanel p = ((RegistrationLitePanel) parent);
		// Turns the displayed label into the pay-way code sent in the request.
		String payway = RegistrationLitePanel.getPayWayCode(act, p.jPayWayComboBox.getSelectedItem().toString());
		String paynum = p.jCardNumField.getText();
		String mfo = p.jMFOField.getText();
		String okpo = p.jOKPOField.getText();
		String email = p.jEmailField.getText();
		String company = p.jCompanyField.getText();
		String activateCode = p.jActivationField.getText();
		// Eight arguments, in this order: identifier, pay way, number, MFO, OKPO, email, company,
		// activation code.
		new LiqPayWorker(act, "registration_lite_next", parent, new String[] {
				act.getUuid(), payway, paynum, mfo, okpo, email, company,
				activateCode }).execute();
	}

	/**
	 * Builds the profile update after the caller's validation. It packs the fields into a User
	 * instead of a String array.
	 */
	private static void editProfileNext(IPayApp act, Panel editUserInfoPanel) {
		SettingsPanel p = ((SettingsPanel) editUserInfoPanel);
		String payway = SettingsPanel.getPayWayCode(act, p.jPayWayComboBox.getSelectedItem().toString());
		String paynum = p.jCardNumField.getText();
		String mfo = p.jMFOField.getText();
		String okpo = p.jOKPOField.getText();
		String email = p.jEmailField.getText();
		String company = p.jCompanyField.getText();

		// The user carries the device identifier, so the request targets this device's profile.
		User user = new User();
		user.setImei(act.getUuid());
		user.setPayway(payway);
		user.setPayNumber(paynum);
		user.setMfo(mfo);
		user.setOkpo(okpo);
		user.setEmail(email);
		user.setCompany(company);
		// This uses the worker constructor that takes a User and then the panel, a different
		// argument order from the String-array form.
		new LiqPayWorker(act, "edit_profile_next", user, editUserInfoPanel)
				.execute();
	}
}
