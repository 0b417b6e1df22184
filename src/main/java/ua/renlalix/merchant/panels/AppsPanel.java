/*
 * Builds a panel that shows a title and an embedded web browser with a page of useful
 * applications. onCreate first lays out the background panel, the title label and an empty browser
 * container with GroupLayout. Then initBrowser creates the browser and queues navigation: to a
 * remote page when PCUtil.isOnline reports a connection, or otherwise to a local copy under the
 * working directory. Finally it fits the browser into the container's layout groups. The browser
 * is held in a static field, so all instances share one reference and each onCreate replaces it.
 */
package ua.renlalix.merchant.panels;

import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.util.Hashtable;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.utils.PCUtil;

/**
 * Панель с полезными приложениями.
 */
public class AppsPanel extends Panel
{
    /** Индекс активной вкладки. */
    public static final int ACTIVE_TAB = 7;

    /** Панель для веб-браузера. */
    private JPanel jBrowserPanel;

    /** Панель с фоновым изображением. */
    public JPanel jInfoPanel;

    /** Заголовок "Полезные приложения:". */
    private JLabel jLabel13;

    /** Веб-браузер. */
    private static JWebBrowser webBrowser;

    /**
     * Конструктор.
     *
     * @param act        Ссылка на главный класс приложения
     */
    public AppsPanel(IPayApp act)
    {
        // No components are built here; the fields stay null until onCreate runs.
        super(act);
    }

    /**
     * Конструктор.
     *
     * @param act        Ссылка на главный класс приложения
     * @param parentPanel Панель, передавшая управление на данную
     */
    public AppsPanel(IPayApp act, Panel parentPanel)
    {
        super(act, parentPanel);
    }

    /**
     * Конструктор.
     *
     * @param act        Ссылка на главный класс приложения
     * @param parentPanel Панель, передавшая управление на данную
     * @param params     Параметры, переданные на данную панель
     */
    public AppsPanel(IPayApp act, Panel parentPanel, Hashtable params)
    {
        super(act, parentPanel, params);
    }

    /**
     * Предзагрузка панели.
     */
    @Override
    public void onCreate()
    {
        // The order matters: initBrowser adds to jBrowserPanel and casts its layout to
        // GroupLayout, so running it first would throw a NullPointerException.
        initComponents();
        initBrowser();
    }

    /**
     * Очистить данные на панели.
     */
    @Override
    public void ClearPanel()
    {
    }
    
    private void initBrowser(){
		// With this option the native browser is released when the Java object is finalized, not
		// when it is removed from its container.
		webBrowser = new JWebBrowser(JWebBrowser.destroyOnFinalization());
		
		// При наличии сети загружается страница с сервера, иначе - локальная копия.
		if(PCUtil.isOnline(act)){
			// Navigation is queued to the AWT event thread instead of running inside this call;
			// the Runnable reads the static field when it runs.
			EventQueue.invokeLater(new Runnable()
	        {
	        	@Override
	        	public void run(){
	        		webBrowser.navigate("https://pos.liqpay.com/docs/apps.html"); 
	        	}
	        });
		}
		else {
		      EventQueue.invokeLater(new Runnable()
		        {
		            @Override
		            public void run()
		            {
		            	// The local copy is resolved against the process's working directory, so
		            	// the docs folder must sit beside the launch location.
		            	webBrowser.navigate(System.getProperty("user.dir") + "/docs/apps.html");
		            }
		        });	
			}
       
        // Hiding the bars leaves only the page content inside the panel.
        webBrowser.setMenuBarVisible(false);
        webBrowser.setBarsVisible(false);
    
        // GroupLayout later sizes the browser itself, so this size holds only until the first
        // layout pass.
        webBrowser.setSize(510, 355);
    	// GroupLayout ignores the BorderLayout constraint, but a component that is added and left
    	// out of both groups makes layout fail, hence the two group calls below.
    	jBrowserPanel.add(webBrowser, BorderLayout.CENTER);
    	GroupLayout jBrowserPanelLayout = (GroupLayout) jBrowserPanel.getLayout();
    	// These groups replace the placeholder gaps from initComponents: minimum 0, preferred 514
    	// wide and 361 high, maximum unbounded, so the browser fills the container.
    	jBrowserPanelLayout.setHorizontalGroup(jBrowserPanelLayout.createParallelGroup().addComponent(webBrowser, 0, 514, Short.MAX_VALUE));
    	jBrowserPanelLayout.setVerticalGroup(jBrowserPanelLayout.createParallelGroup().addComponent(webBrowser, 0, 361, Short.MAX_VALUE));
    }

    /**
     * Компоненты формы.
     */
    private void initComponents()
    {
        jInfoPanel = new BGPanel("resources/fon.png", 0, 0);
        jLabel13 = new JLabel();
        jBrowserPanel = new JPanel(new CardLayout());
        setBackground(new Color(255, 255, 255));
        // The 558 width matches the horizontal layout below: 18 left gap + 514 browser width + 26
        // right gap.
        setPreferredSize(new Dimension(558, 416));

        jInfoPanel.setBackground(new Color(255, 255, 255));
        jInfoPanel.setFont(new Font("Arial", Font.PLAIN, 16));

        jLabel13.setFont(new Font("SansSerif", Font.PLAIN, 11));
        jLabel13.setForeground(new Color(255, 255, 255));
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setText("Полезные приложения:");
        jLabel13.setHorizontalTextPosition(SwingConstants.CENTER);

        jBrowserPanel.setBackground(new Color(244, 247, 240));
        GroupLayout jBrowserPanelLayout = new GroupLayout(jBrowserPanel);
        // This replaces the CardLayout given at construction; initBrowser depends on it being a
        // GroupLayout when it casts.
        jBrowserPanel.setLayout(jBrowserPanelLayout);
        // Until initBrowser puts the browser in its groups, these gaps give the panel a preferred
        // size of 514 x 361, which sets the space the browser gets.
        jBrowserPanelLayout.setHorizontalGroup(
         jBrowserPanelLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGap(0, 514, Short.MAX_VALUE));
        jBrowserPanelLayout.setVerticalGroup(
         jBrowserPanelLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGap(0, 361, Short.MAX_VALUE));   

        GroupLayout jInfoPanelLayout = new GroupLayout(jInfoPanel);
        jInfoPanel.setLayout(jInfoPanelLayout);
        // The inner parallel group is not resizable, so the label and browser container both take
        // the group's preferred width (the browser's 514). Any extra width goes to the trailing
        // container gap.
        jInfoPanelLayout.setHorizontalGroup(jInfoPanelLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        jInfoPanelLayout.createSequentialGroup()
                                .addGap(18, 18, 18)
                                .addGroup(
                                        jInfoPanelLayout
                                                .createParallelGroup(
                                                        GroupLayout.Alignment.TRAILING,
                                                        false)
                                                .addComponent(
                                                        jLabel13,
                                                        GroupLayout.Alignment.LEADING,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        Short.MAX_VALUE)
                                                .addComponent(
                                                        jBrowserPanel,
                                                        GroupLayout.Alignment.LEADING,
                                       GroupLayout.DEFAULT_SIZE,
                                       GroupLayout.DEFAULT_SIZE,
                                       Short.MAX_VALUE))
                                .addContainerGap(26, Short.MAX_VALUE)));
        // The label is fixed at 27 high and the browser container at its preferred 361. Together
        // with the 22 bottom gap that makes 410, plus the platform's related gap. Spare height
        // goes to the bottom gap, so the browser never grows taller.
        jInfoPanelLayout.setVerticalGroup(jInfoPanelLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        jInfoPanelLayout
                                .createSequentialGroup()
                                .addComponent(jLabel13,
                                        GroupLayout.PREFERRED_SIZE, 27,
                                        GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(
                                        LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jBrowserPanel, GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(22, Short.MAX_VALUE)));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);

        // The background panel fills this panel in both directions, so resizing the tab only
        // changes the gaps inside it.
        layout.setHorizontalGroup(layout.createParallelGroup(
                GroupLayout.Alignment.LEADING).addComponent(jInfoPanel,
                GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE));

        layout.setVerticalGroup(layout.createParallelGroup(
                GroupLayout.Alignment.LEADING).addComponent(jInfoPanel,
                GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE));
        
    }
}
