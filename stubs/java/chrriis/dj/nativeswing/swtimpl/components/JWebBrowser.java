/*
 * Stand-in for DJ Native Swing's web browser component, which no registry here serves. It shows
 * the page in a Swing JEditorPane inside itself; the options are accepted and not used.
 */
package chrriis.dj.nativeswing.swtimpl.components;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class JWebBrowser extends JPanel {

    private final JEditorPane view = new JEditorPane();

    public JWebBrowser(Object... options) {
        super(new BorderLayout());
        view.setEditable(false);
        add(new JScrollPane(view), BorderLayout.CENTER);
    }

    public static Object destroyOnFinalization() {
        return "destroyOnFinalization";
    }

    /**
     * Takes a URL, or a plain file path, which is opened as a file URL. A page that can't be
     * loaded leaves the reason in the view.
     */
    public boolean navigate(String resourceLocation) {
        try {
            String url = resourceLocation.matches("^[a-zA-Z][a-zA-Z0-9+.-]+:.*")
                    ? resourceLocation : new File(resourceLocation).toURI().toString();
            view.setPage(url);
            return true;
        } catch (IOException e) {
            view.setContentType("text/plain");
            view.setText("The page can't be shown: " + resourceLocation);
            return false;
        }
    }

    public void setMenuBarVisible(boolean visible) {
    }

    public void setBarsVisible(boolean visible) {
    }
}
