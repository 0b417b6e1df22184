package ua.renlalix.merchant.listeners;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import ua.renlalix.merchant.panels.Panel;
import ua.renlalix.merchant.panels.RegistrationFullPanel;
import ua.renlalix.merchant.panels.RegistrationLitePanel;

public class CheckListener implements ItemListener
{
	private String oper;
	private Panel parent;

	public CheckListener(String oper, Panel parent)
	{
		this.oper = oper;
		this.parent = parent;
	}

	@Override
	public void itemStateChanged(ItemEvent e)
	{
		// Any change other than selection, such as deselection, makes the field read-only. Any
		// oper other than "activate_full" needs a RegistrationLitePanel parent, or
		// the cast fails.
		int state = e.getStateChange();
		if (oper.equals("activate_full"))
		{
			RegistrationFullPanel p = (RegistrationFullPanel) parent;
			if(state == ItemEvent.SELECTED)
			{
				p.jActivationField.setEditable(true);
			}else
			{
				p.jActivationField.setEditable(false);
			}
		}
		else
		{
			RegistrationLitePanel p = (RegistrationLitePanel) parent;
			if(state == ItemEvent.SELECTED)
			{
				p.jActivationField.setEditable(true);
			}else
			{
				p.jActivationField.setEditable(false);
			}
		}
	}

}
