package ua.renlalix.merchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JEditorPane;

import org.junit.jupiter.api.Test;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.panels.AboutPanel;
import ua.renlalix.merchant.panels.AppsPanel;
import ua.renlalix.merchant.panels.InstructionPanel;

/**
 * Job 1 with no server to reach: the offline tab set, the instruction panel, and the docs/ pages.
 */
public class OfflineStartTest {

    @Test
    public void offlineStartShowsInstructionsAndTheLocalPages() throws Exception {
        Gui.newPc();
        IPayApp act = Gui.start();
        assertEquals(new FormTranslation().getString("No connection to the Internet. Fix your Internet connection and try again."), Gui.answer());

        Gui.shown(act.tabbedPanel.jInfoPanel, InstructionPanel.class);
        assertEquals(act.tabbedPanel.jInfoPanel, act.tabbedPanel.jTabbedPane.getSelectedComponent());
        // info, e-commerce, apps, about, contact: no login or order tab offline
        assertEquals(5, act.tabbedPanel.jTabbedPane.getTabCount());

        Gui.select(act, act.tabbedPanel.jAboutPanel);
        AboutPanel about = Gui.shown(act.tabbedPanel.jAboutPanel, AboutPanel.class);
        JEditorPane page = Gui.find(about, JEditorPane.class);
        Gui.waitFor(() -> page.getText().contains("virtual POS-terminal"));

        Gui.select(act, act.tabbedPanel.jAppsPanel);
        AppsPanel apps = Gui.shown(act.tabbedPanel.jAppsPanel, AppsPanel.class);
        JEditorPane appsPage = Gui.find(apps, JEditorPane.class);
        assertTrue(Gui.waitFor(() -> appsPage.getText().contains("Useful apps")));
    }
}
