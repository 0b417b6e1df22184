/*
 * Builds the body of a wait window: a centred white 14-point message above an animated progress
 * bar, with an 8-pixel gap between them and a 14-pixel empty margin on every side.
 */
package ua.renlalix.merchant.app;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

/**
 * Content of the progress window: the message over a running bar.
 */
public class ProgressPanel extends JPanel {

    /**
     * Public, unlike the local bar, so code outside this class can replace the default message
     * after construction.
     */
    public JLabel jMessageLabel;

    public ProgressPanel() {
        super(new BorderLayout(0, 8));
        setBackground(Color.decode("#3b6302"));
        setBorder(BorderFactory.createEmptyBorder(14, 14, 14, 14));

        jMessageLabel = new JLabel("Запрос обрабатывается...");
        jMessageLabel.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        jMessageLabel.setForeground(Color.WHITE);
        jMessageLabel.setHorizontalAlignment(SwingConstants.CENTER);

        JProgressBar jProgressBar = new JProgressBar();
        // Indeterminate mode keeps the bar moving without a value, so nothing has to report how
        // far the work has gone.
        jProgressBar.setIndeterminate(true);

        add(jMessageLabel, BorderLayout.CENTER);
        add(jProgressBar, BorderLayout.SOUTH);
    }
}
