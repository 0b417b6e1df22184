/*
 * Reacts to a change in the pay-way combo box of one of three panels, chosen by the oper string
 * given at construction; the parent is cast to the panel type that this mode expects. The current
 * selection is compared with labels from FormTranslation, and the match sets the number label's
 * text and shows the hidden panel only for Account. In "edit_profile" mode it also refills the
 * number field from the stored user when the user's saved pay way fits the choice. In that mode it
 * clears the field on every event after the first matching one, counted in step.
 */
package ua.renlalix.merchant.listeners;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.panels.Panel;
import ua.renlalix.merchant.panels.RegistrationFullPanel;
import ua.renlalix.merchant.panels.RegistrationLitePanel;
import ua.renlalix.merchant.panels.SettingsPanel;

public class IListener implements ItemListener
{
	private IPayApp act;
	private String oper;
	private Panel parent;
	/**
	 * Counts matching events in edit_profile mode only; once it is above zero, each later event
	 * clears the number field before any refill.
	 */
	private int step = 0;

	public IListener(IPayApp act, String oper, Panel parent)
	{
		this.act = act;
		this.oper = oper;
		this.parent = parent;
	}

	@Override
	public void itemStateChanged(ItemEvent e)
	{
		if(oper.equals("pay_way_full"))
		{
			RegistrationFullPanel p = (RegistrationFullPanel)parent;
			String pway = p.jPayWayComboBox.getSelectedItem().toString();

			// A new FormTranslation is made for each lookup, and labels are compared in the active
			// language; a selection matching none of the three leaves the label and the hidden
			// panel as they were.
			if (pway.equals(new FormTranslation(act).getString("Card")))
			{
				p.jCardNumLabel.setText(new FormTranslation(act).getString("Card number") + ":");
				p.jHidePanel.setVisible(false);
			}else
			if (pway.equals(new FormTranslation(act).getString("Liqpay account")))
			{
				p.jCardNumLabel.setText(new FormTranslation(act).getString("Liqpay account") + ":");
				p.jHidePanel.setVisible(false);
			}
			else
			if(pway.equals(new FormTranslation(act).getString("Account")))
			{
				p.jCardNumLabel.setText(new FormTranslation(act).getString("Account number")+":");
				p.jHidePanel.setVisible(true);
			}

		}else
		if(oper.equals("pay_way_lite"))
		{
			RegistrationLitePanel p = (RegistrationLitePanel)parent;
			String pway = p.jPayWayComboBox.getSelectedItem().toString();

			if (pway.equals(new FormTranslation(act).getString("Card")))
			{
				p.jCardNumLabel.setText(new FormTranslation(act).getString("Card number") + ":");
				p.jHidePanel.setVisible(false);
			}else
			if (pway.equals(new FormTranslation(act).getString("Liqpay account")))
			{
				p.jCardNumLabel.setText(new FormTranslation(act).getString("Liqpay account") + ":");
				p.jHidePanel.setVisible(false);
			}
			else
			if(pway.equals(new FormTranslation(act).getString("Account")))
			{
				p.jCardNumLabel.setText(new FormTranslation(act).getString("Account number")+":");
				p.jHidePanel.setVisible(true);
			}
		}else
		if(oper.equals("edit_profile"))
		{
			SettingsPanel p = (SettingsPanel)parent;
			String pway = p.jPayWayComboBox.getSelectedItem().toString();
			// The first matching event leaves the field as the panel set it up; afterwards every
			// event empties it, so switching from Card to Account shows an empty field unless the
			// saved payway is "account".
			if(step>0) p.jCardNumField.setText("");

			if(pway.equals(new FormTranslation(act).getString("Card")))
			{
				step++;
				p.jCardNumLabel.setText(new FormTranslation(act).getString("Card number") + ": ");
				p.jHidePanel.setVisible(false);
				// The saved code "card" goes with the Card choice, "phone" with Liqpay account and
				// "account" with Account.
				if (p.user.getPayway().equals("card"))
				{
					p.jCardNumField.setText(p.user.getPayNumber());
				}

			}else
			if(pway.equals(new FormTranslation(act).getString("Liqpay account")))
			{
				step++;
				// Unlike the other two labels this one ends in ": +", so the number is shown after
				// a plus sign.
				p.jCardNumLabel.setText(new FormTranslation(act).getString("Liqpay account")+": +");
				p.jHidePanel.setVisible(false);
				if(p.user.getPayway().equals("phone"))
				{
					p.jCardNumField.setText(p.user.getPayNumber());
				}

			}else
			if(pway.equals(new FormTranslation(act).getString("Account")))
			{
				step++;
				p.jCardNumLabel.setText(new FormTranslation(act).getString("Account number") + ": ");
				p.jHidePanel.setVisible(true);
				if (p.user.getPayway().equals("account"))
				{
					p.jCardNumField.setText(p.user.getPayNumber());
				}
			}
		}

	}
}
