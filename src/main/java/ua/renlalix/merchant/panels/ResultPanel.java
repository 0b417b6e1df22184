/*
 * Shows the outcome of a successful payment and lets the customer sign it with the mouse. onCreate
 * builds the widgets and fills the texts from the panel's parameters EXT_TRANSACTION_ID,
 * EXT_AMOUNT and EXT_CCY. It then wires the three buttons to BtnListener with this panel and
 * finally creates a blank signature. Mouse presses and drags on jSignPanel draw into signImage,
 * which the panel's paintComponent copies to the screen; clearSign swaps in a fresh white image
 * and getSignPNG turns the current one into Base64 PNG text. signImage is null until onCreate
 * runs, so drawing and encoding depend on onCreate having been called.
 */
package ua.renlalix.merchant.panels;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Hashtable;

import javax.imageio.ImageIO;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.listeners.BtnListener;

/**
 *
 * Результат платежа: подпись клиента и отправка чека на e-mail
 */
public class ResultPanel extends Panel {

    /**
     * The id of the payment this panel shows, from EXT_TRANSACTION_ID.
     */
    public String transactionId;
    /**
     * What the customer drew, white where nothing is drawn.
     */
    public BufferedImage signImage;
    /**
     * Last pen position in jSignPanel coordinates, set on press and moved on each drag, so every
     * drag draws a segment joined to the previous one.
     */
    private int lastX, lastY;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jResultLabel;
    private javax.swing.JLabel jTransactionLabel;
    private javax.swing.JLabel jSignLabel;
    public javax.swing.JPanel jSignPanel;
    private javax.swing.JButton jClearButton;
    public javax.swing.JLabel jEmailLabel;
    public javax.swing.JFormattedTextField jEmailField;
    private javax.swing.JButton jSendButton;
    private javax.swing.JButton jDontSignButton;
    private javax.swing.JPanel jPanel1;

    public ResultPanel(IPayApp act) {
        super(act);
    }

    public ResultPanel(IPayApp act, Panel parentPanel) {
        super(act, parentPanel);
    }

    public ResultPanel(IPayApp act, Panel parentPanel, Hashtable params) {
        super(act, parentPanel, params);
    }

    @Override
    public void onCreate() {
        initComponents();
        // The cast throws a ClassCastException if the parameter is present but not a String; if it
        // is missing, transactionId is null and the label below shows "null".
        transactionId = (String) getParams().get("EXT_TRANSACTION_ID");
        jLabel13.setText(new FormTranslation(act).getString("The signing of payment") + ":");
        // Amount and currency are joined as they are stored in the parameters, between the
        // translations of the two fixed phrases; e.g. EXT_AMOUNT 150.00 and EXT_CCY UAH put
        // "150.00 UAH" in the middle, and a missing parameter prints as "null".
        jResultLabel.setText(new FormTranslation(act).getString("Payment for ") + getParams().get("EXT_AMOUNT") + " "
                + getParams().get("EXT_CCY") + " " + new FormTranslation(act).getString("carried out successfully."));
        jTransactionLabel.setText(new FormTranslation(act).getString("The ID of the payment") + ": " + transactionId);
        jSignLabel.setText(new FormTranslation(act).getString("Put your sign below") + ":");
        jEmailLabel.setText(new FormTranslation(act).getString("Client's e-mail") + ":");
        jClearButton.setText(new FormTranslation(act).getString("Clear"));
        jSendButton.setText(new FormTranslation(act).getString("Send"));
        jDontSignButton.setText(new FormTranslation(act).getString("Do not sign the payment"));
        // Registered as mouse listeners, so they see mouse events on the buttons rather than
        // action events; each gets its own action code and a reference to this panel.
        jSendButton.addMouseListener(new BtnListener(act, BtnListener.SIGN_SEND, this));
        jClearButton.addMouseListener(new BtnListener(act, BtnListener.SIGN_CLEAR, this));
        jDontSignButton.addMouseListener(new BtnListener(act, BtnListener.DONT_SIGN, this));
        // Last, because it needs jSignPanel from initComponents to repaint, and it gives signImage
        // its first value before any drag can use it.
        clearSign();
    }

    @Override
    public void ClearPanel() {
    }

    /**
     * Wipes the signature.
     */
    public void clearSign() {
        // A new TYPE_INT_RGB image starts with every pixel 0, which is black, so it must be filled
        // white; its 510 by 120 size matches the space the layout gives jSignPanel, so the image
        // covers the whole signing area.
        signImage = new BufferedImage(510, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = signImage.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, signImage.getWidth(), signImage.getHeight());
        // Frees the Graphics created above; each draw in this class makes and disposes its own.
        g.dispose();
        // Without the repaint the old strokes would stay on screen until something else repaints
        // the panel.
        jSignPanel.repaint();
    }

    /**
     * The signature as a PNG image in Base64.
     */
    public String getSignPNG() throws IOException {
        // The PNG is built fully in memory; ImageIO.write throws IllegalArgumentException when
        // signImage is null, that is, before onCreate.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(signImage, "png", png);
        // Basic Base64 alphabet with padding and no line breaks, so the result is one line of
        // text.
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private void initComponents() {

        jPanel1 = new BGPanel("resources/fon.png", 0, 0);
        jLabel13 = new javax.swing.JLabel();
        jResultLabel = new javax.swing.JLabel();
        jTransactionLabel = new javax.swing.JLabel();
        jSignLabel = new javax.swing.JLabel();
        // Painting the stored image after the normal background paint makes strokes survive any
        // repaint, since the image, not the screen, holds them.
        jSignPanel = new JPanel() {
            @Override
            public void paintComponent(Graphics g) {
                super.paintComponent(g);
                g.drawImage(signImage, 0, 0, null);
            }
        };
        jClearButton = new javax.swing.JButton();
        jEmailLabel = new javax.swing.JLabel();
        jEmailField = new javax.swing.JFormattedTextField();
        jSendButton = new javax.swing.JButton();
        jDontSignButton = new javax.swing.JButton();

        setBackground(new java.awt.Color(255, 255, 255));
        // 558 wide is the 20-pixel left gap plus the 510-wide column plus the 28-pixel right gap
        // of jPanel1's layout.
        setPreferredSize(new java.awt.Dimension(558, 416));

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));

        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(255, 255, 255));
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setText("Подпись платежа:");

        jResultLabel.setFont(new java.awt.Font("SansSerif", 1, 17)); // NOI18N
        jResultLabel.setText("Платеж на сумму проведен успешно.");

        jTransactionLabel.setFont(new java.awt.Font("SansSerif", 0, 15)); // NOI18N
        jTransactionLabel.setText("Идентификатор платежа:");

        jSignLabel.setFont(new java.awt.Font("SansSerif", 0, 15)); // NOI18N
        jSignLabel.setText("Поставьте подпись ниже:");

        jSignPanel.setBackground(new java.awt.Color(255, 255, 255));
        jSignPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(153, 153, 153)));
        // Dragging the mouse draws the signature line by line into signImage.
        MouseAdapter pen = new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                // Only sets the starting point; a click without a drag draws nothing.
                lastX = evt.getX();
                lastY = evt.getY();
            }

            public void mouseDragged(MouseEvent evt) {
                Graphics2D g = signImage.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g.setColor(new Color(0, 0, 128));
                g.setStroke(new BasicStroke(2));
                g.drawLine(lastX, lastY, evt.getX(), evt.getY());
                g.dispose();
                lastX = evt.getX();
                lastY = evt.getY();
                // Only the panel is repainted; its paintComponent then copies the updated image.
                jSignPanel.repaint();
            }
        };
        jSignPanel.addMouseListener(pen);
        jSignPanel.addMouseMotionListener(pen);

        jClearButton.setFont(new java.awt.Font("SansSerif", 0, 15)); // NOI18N
        jClearButton.setForeground(new java.awt.Color(255, 255, 255));
        jClearButton.setText("Очистить");

        jEmailLabel.setFont(new java.awt.Font("SansSerif", 0, 15)); // NOI18N
        jEmailLabel.setText("E-mail клиента:");

        jEmailField.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        jEmailField.setMargin(new java.awt.Insets(2, 14, 2, 14));

        jSendButton.setFont(new java.awt.Font("SansSerif", 0, 17)); // NOI18N
        jSendButton.setForeground(new java.awt.Color(255, 255, 255));
        jSendButton.setText("Отправить");

        jDontSignButton.setFont(new java.awt.Font("SansSerif", 0, 15)); // NOI18N
        jDontSignButton.setForeground(new java.awt.Color(255, 255, 255));
        jDontSignButton.setText("Не подписывать платеж");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Every row starts 20 pixels in; the sign label and the 140-wide Clear button are pushed
        // apart by a stretchable gap, and in the e-mail row the Send button takes whatever width
        // the label and the 220-wide field leave.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jLabel13, javax.swing.GroupLayout.PREFERRED_SIZE, 514, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jResultLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 514, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jTransactionLabel)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jSignLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jClearButton, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addComponent(jSignPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 510, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jEmailLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jEmailField, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSendButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addComponent(jDontSignButton, javax.swing.GroupLayout.PREFERRED_SIZE, 510, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(28, Short.MAX_VALUE)));
        // Rows follow top to bottom with fixed gaps; jSignPanel is held at 120 high, matching
        // signImage, and only the bottom gap, at least 20, grows when the panel is taller.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jLabel13, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(jResultLabel)
                .addGap(6, 6, 6)
                .addComponent(jTransactionLabel)
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(jSignLabel)
                .addComponent(jClearButton, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(6, 6, 6)
                .addComponent(jSignPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(jEmailLabel)
                .addComponent(jEmailField, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jSendButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12)
                .addComponent(jDontSignButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(20, Short.MAX_VALUE)));

        // The background panel fills this panel in both directions and holds all the widgets.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }
}
