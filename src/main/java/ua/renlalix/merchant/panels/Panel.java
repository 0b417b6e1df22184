package ua.renlalix.merchant.panels;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.Hashtable;

import javax.swing.JPanel;

import ua.renlalix.merchant.app.IPayApp;

/**
 *
 * общий класс панели
 */
public abstract class Panel extends JPanel {

    //ссылка на родительскую панель
    private Panel parentPanel = null;
    protected Hashtable params = null;
    protected IPayApp act = null;

    /**
     * @param act
     */
    public Panel(IPayApp act) {
        // Leaves params null, so subclasses that read params in onCreate need the three-argument
        // form.
        this(act, (Panel) null, (Hashtable) null);
    }

    /**
     * @param act
     * @param parent
     */
    public Panel(IPayApp act, Panel parent) {
        this(act, parent, (Hashtable) null);
    }

    /**
     * Stores the arguments and lets the subclass build its components
     * through onCreate.
     *
     * @param act
     * @param parent
     * @param params
     */
    public Panel(IPayApp act, Panel parent, Hashtable params) {

        this.act = act;
        this.parentPanel = parent;
        this.params = params;
        // onCreate runs before the subclass constructor body and before its field initializers. A
        // subclass field given an initializer would overwrite what onCreate assigned, so such
        // fields are declared without one.
        this.onCreate();
    }

    /**
     * @return the act
     */
    public IPayApp getAct() {
        return act;
    }

    /**
     * @param act the act to set
     */
    public void setAct(IPayApp act) {
        this.act = act;
    }

    /**
     * @return the params
     */
    public Hashtable getParams() {
        return params;
    }

    /**
     * @param params the params to set
     */
    public void setParams(Hashtable params) {
        this.params = params;
    }
    private Image img;

    @Override
    public void paintComponent(Graphics g) {

        super.paintComponent(g);

        Graphics2D g2d = (Graphics2D) g;

        // The path resolves relative to IPayApp's package. The image is drawn after
        // super.paintComponent so it lies over the background, at x 250, y -5.
        g2d.drawImage(Toolkit.getDefaultToolkit().getImage(IPayApp.class.getResource("resources/light_right_top.png")), 250, -5, this);
    }

    public abstract void onCreate();

    public void onBackPressed() {
    }

    /**
     * These two constructors never call onCreate and leave act and params null.
     */
    public Panel() {
        this.parentPanel = null;
    }

    public Panel(Panel pPanel) {
        this.parentPanel = pPanel;
    }

    /**
     * @param parentPanel the parentPanel to set
     */
    public void setParentPanel(Panel parentPanel) {
        this.parentPanel = parentPanel;
    }

    /**
     * @return the parentPanel
     */
    public Panel getParentPanel() {
        return parentPanel;
    }

    /**
     * Обнуляет поля панели
     */
    public abstract void ClearPanel();
}
