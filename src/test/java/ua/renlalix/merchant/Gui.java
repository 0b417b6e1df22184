package ua.renlalix.merchant;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import stubs.server.MerchantApiServer;
import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.panels.Panel;
import ua.renlalix.merchant.panels.TemplatePanel;

/**
 * Drives the program's own window from a test: starts it as main does, clicks what a user
 * clicks, and answers the dialogs it shows.
 */
public class Gui {

    /**
     * Forgets what earlier runs stored, this PC's id among it, so this is a new PC.
     */
    public static void newPc() throws Exception {
        Preferences.userNodeForPackage(IPayApp.class).clear();
    }

    /**
     * The server replacement on a free loopback port, with the program's settings pointed at it.
     */
    public static MerchantApiServer server(String dataFile) throws Exception {
        MerchantApiServer server = new MerchantApiServer(dataFile);
        server.start(0);
        System.setProperty("ipay.api.url", "http://127.0.0.1:" + server.getPort() + "/api/reader");
        System.setProperty("ipay.version.url", "http://127.0.0.1:" + server.getPort() + "/ipay?ipaydversion");
        return server;
    }

    /**
     * The code in the last SMS the server sent.
     */
    public static String lastCode(MerchantApiServer server) {
        String last = server.outbox.get(server.outbox.size() - 1);
        return last.substring(last.length() - 4);
    }

    public static String tr(String key) {
        return new FormTranslation().getString(key);
    }

    /**
     * Starts the program as main does and waits for its frame.
     */
    public static IPayApp start() throws Exception {
        IPayApp.main(new String[0]);
        return waitFor(() -> {
            for (Frame frame : Frame.getFrames()) {
                TemplatePanel template = find(frame, TemplatePanel.class);
                if (frame.isShowing() && template != null)
                    return template.getAct();
            }
            return null;
        });
    }

    /**
     * Polls on the event thread until the call gives something other than null or false.
     */
    public static <T> T waitFor(Callable<T> call) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            AtomicReference<T> result = new AtomicReference<T>();
            EventQueue.invokeAndWait(() -> {
                try {
                    result.set(call.call());
                } catch (Exception e) {
                    result.set(null);
                }
            });
            if (result.get() != null && !Boolean.FALSE.equals(result.get()))
                return result.get();
            Thread.sleep(100);
        }
        throw new AssertionError("Timed out waiting");
    }

    /**
     * The panel that the tab's card container shows, once it is of the given type.
     */
    public static <T extends Panel> T shown(Container card, Class<T> type) throws Exception {
        return waitFor(() -> card.getComponentCount() > 0 && type.isInstance(card.getComponent(0)) ? type.cast(card.getComponent(0)) : null);
    }

    /**
     * Answers the next message dialog with its option at index and gives back its message.
     */
    public static String answer(int index) throws Exception {
        JOptionPane pane = waitFor(() -> {
            for (Window window : Window.getWindows())
                if (window instanceof JDialog && window.isShowing() && find(window, JOptionPane.class) != null)
                    return find(window, JOptionPane.class);
            return null;
        });
        String message = String.valueOf(pane.getMessage());
        EventQueue.invokeLater(() -> pane.setValue(pane.getOptions()[index]));
        waitFor(() -> !pane.isShowing());
        return message;
    }

    public static String answer() throws Exception {
        return answer(0);
    }

    /**
     * A click as the mouse gives it, delivered to the component's listeners.
     */
    public static void click(Component c) {
        EventQueue.invokeLater(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
    }

    public static void type(JTextField field, String text) throws Exception {
        EventQueue.invokeAndWait(() -> field.setText(text));
    }

    public static void select(IPayApp act, Container tab) throws Exception {
        EventQueue.invokeAndWait(() -> act.tabbedPanel.jTabbedPane.setSelectedComponent(tab));
    }

    /**
     * The first component of the type under root that passes the test.
     */
    public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c)))
                return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type, test);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    public static <T extends Component> T find(Container root, Class<T> type) {
        return find(root, type, c -> true);
    }

    public static AbstractButton button(Container root, String text) {
        return find(root, AbstractButton.class, b -> text.equals(b.getText()));
    }
}
