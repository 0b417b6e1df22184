/*
 * On each tab switch in the main tabbed pane, rebuilds the content of the newly selected tab. It
 * first stops a running auto-payment reader and reads the p24, ipay and activation status strings
 * through SharedWork. It then compares the selected component by identity with each tab container
 * in act.tabbedPanel and installs a new panel through act.setVisiblePanel. The login tab reuses
 * the existing login panel, the transactions tab starts a LiqPayWorker "transactions" job with the
 * device id, and the activate tab picks a registration or activation panel from the statuses.
 */
package ua.renlalix.merchant.listeners;

import java.awt.Component;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.controller.LiqPayWorker;
import ua.renlalix.merchant.panels.AboutPanel;
import ua.renlalix.merchant.panels.ActivationPanel;
import ua.renlalix.merchant.panels.AppsPanel;
import ua.renlalix.merchant.panels.AutoPaymentPanel;
import ua.renlalix.merchant.panels.ContactMailPanel;
import ua.renlalix.merchant.panels.EcommercePanel;
import ua.renlalix.merchant.panels.InstructionPanel;
import ua.renlalix.merchant.panels.OrderPanel;
import ua.renlalix.merchant.panels.Panel;
import ua.renlalix.merchant.panels.RegistrationFullPanel;
import ua.renlalix.merchant.panels.RegistrationLitePanel;
import ua.renlalix.merchant.panels.SettingsPanel;
import ua.renlalix.merchant.panels.WorkWayChoosePanel;
import ua.renlalix.merchant.utils.SharedWork;

public class TabbedPaneListener implements ChangeListener {

	private IPayApp act;
	private Panel parent;
	private String param;
	JTabbedPane tab;

	/**
	 * Tab indexes; no constant is given for index 4.
	 */
	public static final int LOGIN = 0;
	public static final int READ = 1;
	public static final int RECEIVE_PAYMENT = 2;
	public static final int TRANSACTIONS = 3;
	public static final int ORDER = 5;
	public static final int SETTINGS = 6;
	public static final int INFO = 7;
	public static final int CONTACT = 8;

	public TabbedPaneListener(IPayApp act,
			Panel parent, String param, JTabbedPane tab) {
		super();
		this.act = act;
		this.parent = parent;
		this.param = param;
		this.tab = tab;
	}

	public TabbedPaneListener(IPayApp act, Panel parent, JTabbedPane tab)
	{
		super();
		this.act = act;
		this.tab = tab;
		this.parent = parent;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Uses the event source rather than the stored tab field to find the selected tab.
		Component selectedPanel = ((JTabbedPane) e.getSource())
				.getSelectedComponent();

		// Statuses are read once per switch, before any branch, and are compared below with
		// "old"/"new" and "yes"/"no".
		String p24Status = SharedWork.getP24Status(act);
		String ipayStatus = SharedWork.getiPayStatus(act);
		String activeStatus = SharedWork.getActiveStatus(act);

		// Auto-payment reading is stopped on every tab switch, before the new tab is filled.
		if(AutoPaymentPanel.ar!=null)
			if(AutoPaymentPanel.ar.getIsWorked()) AutoPaymentPanel.ar.stopRead();

		if (selectedPanel == act.tabbedPanel.jLoginPanel)
		{
			// The login tab is not rebuilt; the kept loginPanel is shown again, and only when both
			// it and its container exist.
			if(act.tabbedPanel.jLoginPanel!=null&&act.loginPanel!=null)
				act.setVisiblePanel(act.loginPanel, act.tabbedPanel.jLoginPanel);
		} else
		if (selectedPanel == act.tabbedPanel.jSentPaymentPanel) {

			act.setVisiblePanel(new WorkWayChoosePanel(act, parent),
					act.tabbedPanel.jSentPaymentPanel);

		}else
		if (selectedPanel == act.tabbedPanel.jTransactionsPanel) {
			String imei = act.getUuid();
			// The job runs in three cases; for example, p24 "new", ipay "old", active "no" reaches
			// the third test and fetches, while p24 "new", ipay "new" matches none and does
			// nothing.
			if (p24Status.equals("old")&&activeStatus.equals("yes"))
			{
				new LiqPayWorker(act, "transactions", parent, new String[]{imei}).execute();
			}else
			if (p24Status.equals("old")&&ipayStatus.equals("old")&&activeStatus.equals("no"))
			{
				new LiqPayWorker(act, "transactions", parent, new String[]{imei}).execute();
			}else
			if(ipayStatus.equals("old")&&activeStatus.equals("no"))
			{
				new LiqPayWorker(act, "transactions", parent, new String[]{imei}).execute();
			}

		} else
		if (selectedPanel == act.tabbedPanel.jActivatePanel) {
			// Tests run in order, so p24 "new" always gives full registration; p24 "old" with ipay
			// "new" gives the lite panel, and p24 "old", ipay "old", active "yes" matches no test
			// and leaves the tab as it was.
			if (p24Status.equals("new")) {
				act.setVisiblePanel(new RegistrationFullPanel(act, parent),
						act.tabbedPanel.jActivatePanel);
			}else
			if (p24Status.equals("old")&&ipayStatus.equals("old")&&activeStatus.equals("no"))
			{
				act.setVisiblePanel(new ActivationPanel(act, parent),
						act.tabbedPanel.jActivatePanel);
			}else
			if (p24Status.equals("old")&&ipayStatus.equals("new"))
			{
				act.setVisiblePanel(new RegistrationLitePanel(act, parent),
						act.tabbedPanel.jActivatePanel);
			}else
			if (ipayStatus.equals("old")&&activeStatus.equals("no"))
			{
				act.setVisiblePanel(new ActivationPanel(act, parent),
						act.tabbedPanel.jActivatePanel);
			}

		} else
		if (selectedPanel == act.tabbedPanel.jSettingsPanel) {
			// Each remaining tab gets a new panel, built with act and parent, on every visit.
			act.setVisiblePanel(new SettingsPanel(act, parent),
					act.tabbedPanel.jSettingsPanel);

		} else
		if (selectedPanel == act.tabbedPanel.jInfoPanel) {
			act.setVisiblePanel(new InstructionPanel(act, parent),
					act.tabbedPanel.jInfoPanel);
		}
		else
		if (selectedPanel == act.tabbedPanel.jEcommercePanel){
			act.setVisiblePanel(new EcommercePanel(act, parent),
					act.tabbedPanel.jEcommercePanel);
		}
		else
		if (selectedPanel == act.tabbedPanel.jContactPanel) {
			act.setVisiblePanel(new ContactMailPanel(act, parent),
					act.tabbedPanel.jContactPanel);
		} else
		if (selectedPanel == act.tabbedPanel.jOrderPanel) {
			act.setVisiblePanel(new OrderPanel(act, parent),
					act.tabbedPanel.jOrderPanel);
		} else
		if (selectedPanel == act.tabbedPanel.jAboutPanel) {
			act.setVisiblePanel(new AboutPanel(act, parent),
					act.tabbedPanel.jAboutPanel);
		} else
		if (selectedPanel == act.tabbedPanel.jAppsPanel) {
			act.setVisiblePanel(new AppsPanel(act, parent),
					act.tabbedPanel.jAppsPanel);
		}

	}
}
