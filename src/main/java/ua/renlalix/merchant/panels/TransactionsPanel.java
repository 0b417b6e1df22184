/*
 * Shows a list of transactions as a read-only five-column table, or a translated message when the
 * list is empty. onCreate reads a TransactionList from the panel params under "EXT_TRANSACTIONS"
 * and fills the shared fields data and columnNames. initComponents then builds the table and
 * layouts from those fields, so the fields must be filled first. Back in onCreate, visibility,
 * colours and column widths are set, and a BtnListener is attached to the table. A details area
 * with card, commission and description labels is built but left hidden, and its value labels and
 * the table are public.
 */
package ua.renlalix.merchant.panels;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.TableColumn;

import ua.renlalix.merchant.app.IPayApp;
import ua.renlalix.merchant.app.resources.FormTranslation;
import ua.renlalix.merchant.listeners.BtnListener;
import ua.renlalix.merchant.model.Transaction;
import ua.renlalix.merchant.model.TransactionList;

public class TransactionsPanel extends Panel {
    
    /**
     * One row per transaction with five cells in header order (code, state, amount, currency,
     * date). It stays null when the list is empty, which makes initComponents build a table with
     * no model data.
     */
    Object[][] data = null;
    /**
     * Translated headers in the same order as the row cells. Null when the list is empty.
     */
    String[] columnNames = null;
    /**
     * Set in onCreate from the params and kept public on the panel.
     */
    public TransactionList transList;
    
    public TransactionsPanel(IPayApp act) {
        super(act);
    }
    
    public TransactionsPanel(IPayApp act, Panel parentPanel) {
        super(act, parentPanel);
    }
    
    /**
     * onCreate expects the params returned by getParams() to map "EXT_TRANSACTIONS" to a
     * TransactionList.
     */
    public TransactionsPanel(IPayApp act, Panel parentPanel, Hashtable params) {
        super(act, parentPanel, params);
    }

    @Override
    public void onCreate() {
        // If the key is absent, Hashtable.get returns null and the next line throws
        // NullPointerException. A value of another type throws ClassCastException here.
        transList = (TransactionList) this.getParams().get( "EXT_TRANSACTIONS" );
        ArrayList<Transaction> list = transList.getTransList();
        // The arrays are built only for a non-empty list. Otherwise data and columnNames stay
        // null, and the later branch shows the empty message instead.
        if (!list.isEmpty()) {
            // Each header is looked up through a new FormTranslation. The order here fixes column
            // indexes 0 to 4, which the width settings below rely on.
            String[] colNames = {
                new FormTranslation(act).getString("Code"), 
                new FormTranslation(act).getString("State"), 
                new FormTranslation(act).getString("Amount"), 
                new FormTranslation(act).getString("Currency"), 
                new FormTranslation(act).getString("Date")
            };
            columnNames = colNames;
            // Always five columns. For example, three transactions give a 3 by 5 array.
            data = new Object[ list.size() ][ 5 ];
            for (int i=0; i < list.size(); i++) {
                Transaction t = list.get( i );
                // Only the status goes through translation, used as a lookup key. Id, amount,
                // currency and date are stored as returned and shown with the table's default
                // rendering.
                Object[] row = {
                    t.getId(),  
                    new FormTranslation(act).getString(t.getStatus()),
                    t.getAmount(), 
                    t.getCurrency(), 
                    t.getDate()
                };
                data[ i ] = row;
            }
        }
        
        // Must run after the arrays are filled, because initComponents picks the table constructor
        // by whether data is null.
        initComponents();
        
        jTransactionsTable.setBackground(Color.decode( "#F4F7EF" ));
        jScrollPane1.getViewport().setBackground( Color.decode( "#F4F7EF" ) );
        // Both the empty label and the table start hidden, and the branch below reveals the right
        // one.
        jEmptyListLabel.setVisible( false );
        jTransactionsTable.setVisible(false);
        // With auto-resize off, the preferred widths set below are kept as given. They total
        // 50+105+105+60+170 = 490 pixels, inside the 512-pixel scroll pane.
        jTransactionsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF );
        // Empty case: the scroll pane and the details heading are hidden. The label's default text
        // from initComponents is replaced by a translated message.
        if (list.isEmpty()) {
            jEmptyListLabel.setVisible( true );
            jScrollPane1.setVisible( false );
            jLabel16.setVisible( false );
            jTransactionsTable.setVisible(false);
            jEmptyListLabel.setText( new FormTranslation(act).getString("Transaction is not found in the last 7 days") );
        } else {
            jTransactionsTable.setVisible(true);
            // Mouse clicks on the table go to a BtnListener created with the TRANSACTIONS_DETAIL
            // code and a reference to this panel.
            jTransactionsTable.addMouseListener( new BtnListener( act, BtnListener.TRANSACTIONS_DETAIL, this)  );
            jTransactionsTable.setSelectionBackground( Color.decode( "#c4e891" ) );
            jTransactionsTable.setSelectionForeground( Color.BLACK );
            // Columns are fetched by index, which works only in this branch because the table was
            // built from five-column data. The empty table has no columns and would throw here.
            TableColumn col = jTransactionsTable.getColumnModel().getColumn(0);
                col.setPreferredWidth(50);
            col = jTransactionsTable.getColumnModel().getColumn(1);
                col.setPreferredWidth(105);
            col = jTransactionsTable.getColumnModel().getColumn(2);
                col.setPreferredWidth(105);
            col = jTransactionsTable.getColumnModel().getColumn(3);
                col.setPreferredWidth(60);
            col = jTransactionsTable.getColumnModel().getColumn(4);
                col.setPreferredWidth(170);
        }
        // Hidden in both branches, so the panel opens with only the list or the empty message
        // visible.
        jDetailsPanel.setVisible( false );
    }

    /**
     * Creates every widget and lays them out with nested GroupLayouts. It reads data and
     * columnNames but changes no state that onCreate depends on, apart from the created
     * components.
     */
    private void initComponents() {

        // Background container drawing the given image at offset 0,0. All other widgets are placed
        // inside it.
        jPanel1 = new BGPanel( "resources/fon_transactions1.png", 0, 0 );
        jScrollPane1 = new javax.swing.JScrollPane();
        if (data != null) {
            // The anonymous subclass returns false for every cell, so the rows can be selected but
            // not edited.
            jTransactionsTable = new javax.swing.JTable(data, columnNames) {
                @Override
                public boolean isCellEditable(int row, int column)
                {
                    return false;
                }
            };
        } else {
            // Used when data is null. This table has no columns, so onCreate must not touch its
            // column model.
            jTransactionsTable = new javax.swing.JTable();
        }
        jEmptyListLabel = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jDetailsPanel = new javax.swing.JPanel();
        jCardLabel = new javax.swing.JLabel();
        jCommitionLabel = new javax.swing.JLabel();
        jDescriptionLabel = new javax.swing.JLabel();
        jCardValueLabel = new javax.swing.JLabel();
        jCommitionValueLabel = new javax.swing.JLabel();
        jDescriptionValueLabel = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();

        setBackground(new java.awt.Color(255, 255, 255));
        setPreferredSize(new java.awt.Dimension(558, 427));

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setPreferredSize(new java.awt.Dimension(558, 416));

        jScrollPane1.setPreferredSize(new java.awt.Dimension(452, 250));

        // The columns were already created from the model by the constructor. Turning this off
        // stops the table from rebuilding them on a model structure change, which would drop the
        // widths set in onCreate.
        jTransactionsTable.setAutoCreateColumnsFromModel(false);
        jTransactionsTable.setFont(new java.awt.Font("SansSerif", 0, 14));
        jTransactionsTable.setGridColor(new java.awt.Color(255, 255, 255));
        // Together with the background colours set in onCreate, this keeps the table and viewport
        // in the light panel colour instead of the default white.
        jTransactionsTable.setOpaque(false);
        jScrollPane1.setViewportView(jTransactionsTable);

        jEmptyListLabel.setFont(new java.awt.Font("SansSerif", 0, 17));
        // Default text. onCreate overwrites it in the empty branch and hides the label otherwise.
        jEmptyListLabel.setText("В архиве нет платежей");

        jLabel14.setFont(new java.awt.Font("SansSerif", 0, 11));
        jLabel14.setForeground(new java.awt.Color(255, 255, 255));
        jLabel14.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel14.setText("Архив платежных операций:");
        jLabel14.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);

        jDetailsPanel.setBackground(new java.awt.Color(244, 247, 240));

        jCardLabel.setBackground(new java.awt.Color(255, 255, 255));
        jCardLabel.setFont(new java.awt.Font("SansSerif", 1, 17));
        jCardLabel.setText("Номер карты:");

        jCommitionLabel.setBackground(new java.awt.Color(255, 255, 255));
        jCommitionLabel.setFont(new java.awt.Font("SansSerif", 1, 17));
        jCommitionLabel.setText("Комис\u0063ия:");

        jDescriptionLabel.setBackground(new java.awt.Color(255, 255, 255));
        jDescriptionLabel.setFont(new java.awt.Font("SansSerif", 1, 17));
        jDescriptionLabel.setText("Описание:");

        jCardValueLabel.setFont(new java.awt.Font("SansSerif", 0, 17));
        // Initial texts for the detail values. These labels are public, so code outside this class
        // can replace them.
        jCardValueLabel.setText("****-****-****-");

        jCommitionValueLabel.setFont(new java.awt.Font("SansSerif", 0, 17));
        jCommitionValueLabel.setText("0.1");

        jDescriptionValueLabel.setFont(new java.awt.Font("SansSerif", 2, 17));
        jDescriptionValueLabel.setText("test");
        jDescriptionValueLabel.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        jDescriptionValueLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        jDescriptionValueLabel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);

        // Card and commission rows sit at the top with a fixed 81-pixel gap before their values.
        // The description row is aligned to the bottom with at least an 80-pixel gap above it, so
        // it stays below the other two rows.
        GroupLayout jDetailsPanelLayout = new GroupLayout(jDetailsPanel);
        jDetailsPanel.setLayout(jDetailsPanelLayout);
        jDetailsPanelLayout.setHorizontalGroup(
            jDetailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jDetailsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jDescriptionLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 120, Short.MAX_VALUE)
                .addComponent(jDescriptionValueLabel, GroupLayout.PREFERRED_SIZE, 294, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addGroup(jDetailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jDetailsPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jDetailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jCardLabel)
                        .addComponent(jCommitionLabel))
                    .addGap(81, 81, 81)
                    .addGroup(jDetailsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jCommitionValueLabel, GroupLayout.PREFERRED_SIZE, 287, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jCardValueLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap()))
        );
        jDetailsPanelLayout.setVerticalGroup(
            jDetailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jDetailsPanelLayout.createSequentialGroup()
                .addContainerGap(80, Short.MAX_VALUE)
                .addGroup(jDetailsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jDescriptionValueLabel, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jDescriptionLabel))
                .addContainerGap())
            .addGroup(jDetailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jDetailsPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jDetailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jCardLabel)
                        .addComponent(jCardValueLabel))
                    .addGap(18, 18, 18)
                    .addGroup(jDetailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jCommitionLabel)
                        .addComponent(jCommitionValueLabel))
                    .addContainerGap(55, Short.MAX_VALUE)))
        );

        jLabel16.setFont(new java.awt.Font("Arial", 0, 11));
        jLabel16.setForeground(new java.awt.Color(255, 255, 255));
        jLabel16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel16.setText("Детальная информация по платежу:");
        jLabel16.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);

        // Vertically, the empty label, the fixed 512x200 scroll pane, the details heading and the
        // details panel are stacked from a 29-pixel top gap. The layout's 200-pixel height
        // overrides the scroll pane's preferred 250. The heading jLabel14 lies in a separate
        // parallel group at the top, 30 pixels high, so it overlaps the stack rather than pushing
        // it down.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                        .addGap(35, 35, 35)
                        .addComponent(jEmptyListLabel))
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel16, GroupLayout.DEFAULT_SIZE, 520, Short.MAX_VALUE)
                            .addComponent(jDetailsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 512, GroupLayout.PREFERRED_SIZE))))
                .addGap(18, 18, 18))
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGap(19, 19, 19)
                    .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, 518, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(21, Short.MAX_VALUE))
            )
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(29, 29, 29)
                .addComponent(jEmptyListLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel16, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jDetailsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(408, Short.MAX_VALUE))
            )
        );

        // The panel itself holds only jPanel1, stretched to fill it in both directions with a
        // 438-pixel preferred height.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 438, Short.MAX_VALUE)
        );
    }
    
    private javax.swing.JLabel jCardLabel;
    /**
     * The value labels, the details panel and the table are public, so other classes can reach
     * them through a reference to this panel.
     */
    public javax.swing.JLabel jCardValueLabel;
    private javax.swing.JLabel jCommitionLabel;
    public javax.swing.JLabel jCommitionValueLabel;
    private javax.swing.JLabel jDescriptionLabel;
    public javax.swing.JLabel jDescriptionValueLabel;
    public javax.swing.JPanel jDetailsPanel;
    private javax.swing.JLabel jEmptyListLabel;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JTable jTransactionsTable;
    
    @Override
    public void ClearPanel() 
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
