/*
 * Starts the app with no server, then checks three things. The offline error dialog is raised from
 * the Swing event thread, the start lands on the instruction panel with only the five offline
 * tabs, and the about and apps tabs load their local pages. The pages are found as a JEditorPane
 * inside each panel and awaited by their text.
 */
package ua.renlalix.merchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Map;

import javax.swing.JEditorPane;

import org.junit.jupiter.api.Test;

import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;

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
        // Gui.server is not called, so nothing answers the app's requests at start.
        Gui.newPc();
        IPayApp act = Gui.start();
        // the offline message is shown by the event thread, not by the worker's
        Thread shower = Gui.waitFor(() -> Thread.getAllStackTraces().entrySet().stream()
                .filter(t -> Arrays.stream(t.getValue()).anyMatch(f -> f.getMethodName().equals("getInternetErrDialog")))
                .map(Map.Entry::getKey).findFirst().orElse(null));
        assertTrue(shower.getName().startsWith("AWT-EventQueue"), shower.getName());
        // The expected message comes from FormTranslation directly, with no server needed.
        assertEquals(new FormTranslation().getString("No connection to the Internet. Fix your Internet connection and try again."), Gui.answer());

        Gui.shown(act.tabbedPanel.jInfoPanel, InstructionPanel.class);
        // Offline, the info tab is the one selected at start.
        assertEquals(act.tabbedPanel.jInfoPanel, act.tabbedPanel.jTabbedPane.getSelectedComponent());
        // info, e-commerce, apps, about, contact: no login or order tab offline
        assertEquals(5, act.tabbedPanel.jTabbedPane.getTabCount());

        Gui.select(act, act.tabbedPanel.jAboutPanel);
        AboutPanel about = Gui.shown(act.tabbedPanel.jAboutPanel, AboutPanel.class);
        // The page text is read from the JEditorPane inside the panel, polled until it is loaded.
        JEditorPane page = Gui.find(about, JEditorPane.class);
        Gui.waitFor(() -> page.getText().contains("virtual POS-terminal"));
        JWebBrowser browser = Gui.find(about, JWebBrowser.class);
        // Equal sizes show the browser component fills its parent.
        assertEquals(browser.getParent().getSize(), browser.getSize());

        Gui.select(act, act.tabbedPanel.jAppsPanel);
        AppsPanel apps = Gui.shown(act.tabbedPanel.jAppsPanel, AppsPanel.class);
        JEditorPane appsPage = Gui.find(apps, JEditorPane.class);
        // The condition's result is asserted as well as awaited.
        assertTrue(Gui.waitFor(() -> appsPage.getText().contains("Useful apps")));
        JWebBrowser appsBrowser = Gui.find(apps, JWebBrowser.class);
        assertEquals(appsBrowser.getParent().getSize(), appsBrowser.getSize());
    }
}
