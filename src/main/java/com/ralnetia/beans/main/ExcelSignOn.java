/*
 * Presents a Swing panel, normally inside the modal dialog built by showSignOnPanel, that collects
 * server, user name and password, signs on through Domain.EssSignOn and lists every application
 * and cube pair of the chosen server. The first OK (the button, or Enter in the password field)
 * signs on and fills the list. A later OK with a row selected stores the matching cube and hides
 * the dialog, which lets showSignOnPanel return that cube. listModel and cubesVector are filled
 * together, so a list index maps to the cube at the same position. Cancel hides the dialog without
 * picking a cube. Child components are built lazily by getters that initialize triggers.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.datasource.IEssOlapApplication;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.beans.util.I18NMsgSource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * ExcelSignOn is a class intended to provide mechanism to sign on to an Ralnetia
 * Server . It is responsible for getting user inputs for the servername,
 * username and password.
 */

public class ExcelSignOn extends javax.swing.JPanel
{
    private javax.swing.JButton ivjcancelButton = null;

    private javax.swing.JPanel ivjcontrolPane = null;

    private javax.swing.JButton ivjhelpButton = null;

    private javax.swing.JButton ivjnotesButton = null;

    private javax.swing.JButton ivjokButton = null;

    private javax.swing.JPasswordField ivjpasswordField = null;

    private javax.swing.JLabel ivjpasswordLabel = null;

    private javax.swing.JComboBox ivjserverComboBox = null;

    private javax.swing.JLabel ivjserverLabel = null;

    private javax.swing.JButton ivjupdateButton = null;

    private javax.swing.JTextField ivjuserNameField = null;

    private javax.swing.JLabel ivjuserNameLabel = null;

    private javax.swing.JList ivjdbList = null;

    private javax.swing.JLabel ivjappDbLabel = null;

    private javax.swing.JButton ivjchangePasswordButton = null;

    /**
     * userName, password and prefServer start as the constructor arguments and are overwritten
     * from the input fields on each sign-on attempt; domainName, orbType and portNo are passed to
     * Domain.EssSignOn unchanged.
     */
    private String userName;

    private String password;

    private String domainName;

    private String prefServer;

    private String orbType;

    private String portNo;

    /**
     * Set by the first successful sign-on and kept afterwards; processOKBtn treats null here as
     * "sign-on still needed".
     */
    private IEssDomain domain;

    /**
     * The server that listDatabase looks up from domain by the name in prefServer.
     */
    private IEssOlapServer olapSvr;

    /**
     * Holds IEssCube objects in the same order as the rows of listModel, so list row i is the cube
     * at index i; clearList empties both together.
     */
    private java.util.Vector cubesVector;

    private JDialog parentDlg; // hosting dialog, may be null

    /**
     * Created by getdbList while initialize builds the control pane; null before that.
     */
    private DefaultListModel listModel = null;

    /**
     * Static, so every instance shares the IRalnetia handed to the most recent showSignOnPanel
     * call. main passes null here.
     */
    private static IRalnetia base = null;

    /**
     * Reset to null at the start of every OK, so showSignOnPanel returns a cube only when the last
     * OK picked one.
     */
    private IEssCube selectedCube = null; // selected cube, returned upon sign on

    /**
     * ExcelSignOn constructor comment.
     */
    public ExcelSignOn(String userId, String password, String domain, String serverList, String ORBType, String port, JDialog dlgRef)
    {
        super();
        userName = userId;
        this.password = password;
        domainName = domain;
        prefServer = serverList;
        orbType = ORBType;
        portNo = port;
        parentDlg = dlgRef;
        // cubesVector must exist before initialize, and initialize must run before initUI, because
        // initUI fills the combo box and fields that the getters create during initialize.
        cubesVector = new java.util.Vector();
        initialize();
        initUI();
    }

    /*
     * inits the default UI.
     */
    private void initUI()
    {
        // The preferred server becomes the first entry; the box is editable, so the user can
        // replace it, and processSignOn reads the selected or typed item.
        getserverComboBox().addItem(prefServer);
        if (getserverComboBox().getItemCount() > 0)
            getserverComboBox().setSelectedIndex(0);
        // Populate the userName and Password fields ...
        getuserNameField().setText(userName);
        getpasswordField().setText(password);
    }

    /**
     * ExcelSignOn constructor comment.
     * 
     * @param layout
     *        java.awt.LayoutManager
     */
    public ExcelSignOn(java.awt.LayoutManager layout)
    {
        // Only passes the layout to JPanel; no child components, listModel or cubesVector are
        // created, so the sign-on flow depends on the seven-argument constructor.
        super(layout);
    }

    /**
     * ExcelSignOn constructor comment.
     * 
     * @param layout
     *        java.awt.LayoutManager
     * @param isDoubleBuffered
     *        boolean
     */
    public ExcelSignOn(java.awt.LayoutManager layout, boolean isDoubleBuffered)
    {
        super(layout, isDoubleBuffered);
    }

    /**
     * ExcelSignOn constructor comment.
     * 
     * @param isDoubleBuffered
     *        boolean
     */
    public ExcelSignOn(boolean isDoubleBuffered)
    {
        super(isDoubleBuffered);
    }

    /**
     * Return the appDbLabel property value.
     * 
     * @return JLabel
     */
    private javax.swing.JLabel getappDbLabel()
    {
        // Every getter here follows the same pattern: build on the first call, store the result in
        // the ivj field and return the stored one afterwards. handleException has an empty body,
        // so a Throwable thrown while building is swallowed and the getter returns whatever was
        // assigned before it.
        if (ivjappDbLabel == null) {
            try {
                ivjappDbLabel = new javax.swing.JLabel();
                ivjappDbLabel.setName("appDbLabel");
                ivjappDbLabel.setText("Application/Database");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjappDbLabel;
    }

    /**
     * Return the cancelButton property value.
     * 
     * @return JButton
     */
    private javax.swing.JButton getcancelButton()
    {
        if (ivjcancelButton == null) {
            try {
                ivjcancelButton = new javax.swing.JButton();
                ivjcancelButton.setName("cancelButton");
                ivjcancelButton.setToolTipText(I18NMsgSource.getI18String("Cancel sign on"));
                ivjcancelButton.setText("Cancel");
                // Cancel goes through closeProc, which hides the dialog and leaves selectedCube as
                // it is.
                ivjcancelButton.addActionListener(new CancelListener());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjcancelButton;
    }

    /**
     * Return the changePasswordButton property value.
     * 
     * @return JButton
     */
    private javax.swing.JButton getchangePasswordButton()
    {
        if (ivjchangePasswordButton == null) {
            try {
                ivjchangePasswordButton = new javax.swing.JButton();
                ivjchangePasswordButton.setName("changePasswordButton");
                ivjchangePasswordButton.setToolTipText(I18NMsgSource.getI18String("Currently not supported."));
                ivjchangePasswordButton.setText(I18NMsgSource.getI18String("Change Password"));
                ivjchangePasswordButton.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
                ivjchangePasswordButton.setContentAreaFilled(true);
                // Created disabled and with no listener attached, so it only fills grid cell
                // (1,3).
                ivjchangePasswordButton.setEnabled(false);
                ivjchangePasswordButton.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjchangePasswordButton;
    }

    /**
     * Return the controlPane property value.
     * 
     * @return JPanel
     */
    private javax.swing.JPanel getcontrolPane()
    {
        if (ivjcontrolPane == null) {
            try {
                ivjcontrolPane = new javax.swing.JPanel();
                ivjcontrolPane.setName("controlPane");
                // Grid plan: column 0 holds labels, column 1 the inputs, column 2 the buttons;
                // rows 0 to 2 are server, user name and password, row 3 the password button, row 4
                // the list label and rows 5 to 7 the list.
                ivjcontrolPane.setLayout(new java.awt.GridBagLayout());

                java.awt.GridBagConstraints constraintsokButton = new java.awt.GridBagConstraints();
                constraintsokButton.gridx = 2;
                constraintsokButton.gridy = 0;
                constraintsokButton.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsokButton.insets = new java.awt.Insets(4, 4, 4, 4);
                // getcontrolPane is called again while the pane is being built; ivjcontrolPane was
                // already assigned above, so these nested calls return the same panel instead of
                // recursing.
                getcontrolPane().add(getokButton(), constraintsokButton);

                java.awt.GridBagConstraints constraintsserverComboBox = new java.awt.GridBagConstraints();
                constraintsserverComboBox.gridx = 1;
                constraintsserverComboBox.gridy = 0;
                constraintsserverComboBox.fill = java.awt.GridBagConstraints.HORIZONTAL;
                // Column 1 gets weightx 1.0 in rows 0 to 2, so extra width goes to the inputs
                // while labels and buttons keep their preferred width.
                constraintsserverComboBox.weightx = 1.0;
                constraintsserverComboBox.insets = new java.awt.Insets(4, 4, 4, 4);
                getcontrolPane().add(getserverComboBox(), constraintsserverComboBox);

                java.awt.GridBagConstraints constraintsserverLabel = new java.awt.GridBagConstraints();
                constraintsserverLabel.gridx = 0;
                constraintsserverLabel.gridy = 0;
                constraintsserverLabel.insets = new java.awt.Insets(4, 4, 4, 4);
                getcontrolPane().add(getserverLabel(), constraintsserverLabel);

                java.awt.GridBagConstraints constraintsuserNameLabel = new java.awt.GridBagConstraints();
                constraintsuserNameLabel.gridx = 0;
                constraintsuserNameLabel.gridy = 1;
                constraintsuserNameLabel.insets = new java.awt.Insets(4, 4, 4, 4);
                getcontrolPane().add(getuserNameLabel(), constraintsuserNameLabel);

                java.awt.GridBagConstraints constraintsuserNameField = new java.awt.GridBagConstraints();
                constraintsuserNameField.gridx = 1;
                constraintsuserNameField.gridy = 1;
                constraintsuserNameField.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsuserNameField.weightx = 1.0;
                constraintsuserNameField.insets = new java.awt.Insets(4, 4, 4, 4);
                getcontrolPane().add(getuserNameField(), constraintsuserNameField);

                java.awt.GridBagConstraints constraintscancelButton = new java.awt.GridBagConstraints();
                constraintscancelButton.gridx = 2;
                constraintscancelButton.gridy = 1;
                constraintscancelButton.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintscancelButton.insets = new java.awt.Insets(4, 4, 4, 4);
                getcontrolPane().add(getcancelButton(), constraintscancelButton);

                java.awt.GridBagConstraints constraintspasswordLabel = new java.awt.GridBagConstraints();
                constraintspasswordLabel.gridx = 0;
                constraintspasswordLabel.gridy = 2;
                constraintspasswordLabel.insets = new java.awt.Insets(4, 4, 4, 4);
                getcontrolPane().add(getpasswordLabel(), constraintspasswordLabel);

                java.awt.GridBagConstraints constraintspasswordField = new java.awt.GridBagConstraints();
                constraintspasswordField.gridx = 1;
                constraintspasswordField.gridy = 2;
                constraintspasswordField.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintspasswordField.weightx = 1.0;
                constraintspasswordField.insets = new java.awt.Insets(4, 4, 4, 4);
                getcontrolPane().add(getpasswordField(), constraintspasswordField);

                java.awt.GridBagConstraints constraintsupdateButton = new java.awt.GridBagConstraints();
                constraintsupdateButton.gridx = 2;
                constraintsupdateButton.gridy = 5;
                constraintsupdateButton.insets = new java.awt.Insets(4, 4, 4, 4);
                // Update sits beside the first list row; no listener is attached to it here.
                getcontrolPane().add(getupdateButton(), constraintsupdateButton);

                java.awt.GridBagConstraints constraintshelpButton = new java.awt.GridBagConstraints();
                constraintshelpButton.gridx = 2;
                constraintshelpButton.gridy = 2;
                constraintshelpButton.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintshelpButton.insets = new java.awt.Insets(4, 4, 4, 4);
                getcontrolPane().add(gethelpButton(), constraintshelpButton);

                java.awt.GridBagConstraints constraintsnotesButton = new java.awt.GridBagConstraints();
                constraintsnotesButton.gridx = 2;
                constraintsnotesButton.gridy = 7;
                constraintsnotesButton.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsnotesButton.insets = new java.awt.Insets(4, 4, 4, 4);
                getcontrolPane().add(getnotesButton(), constraintsnotesButton);

                java.awt.GridBagConstraints constraintsdbList = new java.awt.GridBagConstraints();
                constraintsdbList.gridx = 0;
                constraintsdbList.gridy = 5;
                constraintsdbList.gridwidth = 2;
                constraintsdbList.gridheight = 3;
                constraintsdbList.fill = java.awt.GridBagConstraints.BOTH;
                constraintsdbList.weightx = 1.0;
                // The list spans columns 0 and 1 and rows 5 to 7, and is the only component with
                // weighty, so it takes all extra height when the dialog is resized.
                constraintsdbList.weighty = 1.0;
                constraintsdbList.insets = new java.awt.Insets(4, 4, 4, 4);
                // getdbList returns the scroll pane only on its first call, and this is the only
                // call to it in the class.
                getcontrolPane().add(getdbList(), constraintsdbList);

                java.awt.GridBagConstraints constraintsappDbLabel = new java.awt.GridBagConstraints();
                constraintsappDbLabel.gridx = 0;
                constraintsappDbLabel.gridy = 4;
                constraintsappDbLabel.gridwidth = 2;
                constraintsappDbLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsappDbLabel.insets = new java.awt.Insets(4, 4, 4, 4);
                getcontrolPane().add(getappDbLabel(), constraintsappDbLabel);

                java.awt.GridBagConstraints constraintschangePasswordButton = new java.awt.GridBagConstraints();
                constraintschangePasswordButton.gridx = 1;
                constraintschangePasswordButton.gridy = 3;
                constraintschangePasswordButton.fill = java.awt.GridBagConstraints.BOTH;
                constraintschangePasswordButton.anchor = java.awt.GridBagConstraints.WEST;
                constraintschangePasswordButton.insets = new java.awt.Insets(4, 4, 4, 4);
                getcontrolPane().add(getchangePasswordButton(), constraintschangePasswordButton);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjcontrolPane;
    }

    /**
     * Return the dbList property value.
     * 
     * @return JList
     */
    private javax.swing.JList getAppDBList()
    {
        // Returns the JList itself, not its scroll pane; processOKBtn reads the selected row from
        // it.
        return ivjdbList;
    }

    /**
     * Return the dbList property value.
     * 
     * @return JScrollPane
     */
    private javax.swing.JScrollPane getdbList()
    {
        // The local starts as null on each call and is set only while ivjdbList is still null, so
        // any second call returns null.
        javax.swing.JScrollPane ivjdbListscroll = null;
        if (ivjdbList == null) {
            try {
                // listModel backs the list and is filled by listDatabase in step with cubesVector.
                listModel = new DefaultListModel();
                ivjdbList = new javax.swing.JList(listModel);
                ivjdbList.setName("dbList");
                ivjdbListscroll = new javax.swing.JScrollPane(ivjdbList);
                ivjdbList.setVisibleRowCount(5);
                // Single selection, so processOKBtn gets one index and therefore one cube.
                ivjdbList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjdbListscroll;
    }

    /**
     * Return the helpButton property value.
     * 
     * @return JButton
     */
    private javax.swing.JButton gethelpButton()
    {
        if (ivjhelpButton == null) {
            try {
                ivjhelpButton = new javax.swing.JButton();
                ivjhelpButton.setName("helpButton");
                ivjhelpButton.setText("Help");
                ivjhelpButton.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjhelpButton;
    }

    /**
     * Return the notesButton property value.
     * 
     * @return JButton
     */
    private javax.swing.JButton getnotesButton()
    {
        if (ivjnotesButton == null) {
            try {
                ivjnotesButton = new javax.swing.JButton();
                ivjnotesButton.setName("notesButton");
                ivjnotesButton.setText("Notes");
                ivjnotesButton.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjnotesButton;
    }

    /**
     * Return the okButton property value.
     * 
     * @return JButton
     */
    private javax.swing.JButton getokButton()
    {
        if (ivjokButton == null) {
            try {
                ivjokButton = new javax.swing.JButton();
                ivjokButton.setName("okButton");
                ivjokButton.setToolTipText(I18NMsgSource.getI18String("Sign on"));
                ivjokButton.setText(I18NMsgSource.getI18String("OK"));
                // The OK button and Enter in the password field both lead to processOKBtn.
                ivjokButton.addActionListener(new OKListener());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjokButton;
    }

    /**
     * Return the passwordField property value.
     * 
     * @return JPasswordField
     */
    private javax.swing.JPasswordField getpasswordField()
    {
        if (ivjpasswordField == null) {
            try {
                ivjpasswordField = new javax.swing.JPasswordField();
                ivjpasswordField.setName("passwordField");
                // Must follow the assignment above, since addCarriageReturnListener registers on
                // ivjpasswordField directly.
                addCarriageReturnListener();
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjpasswordField;
    }

    /*
     * Add KeyListener to Password field to get Return Key event.
     */
    private void addCarriageReturnListener()
    {
        ivjpasswordField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e)
            {
                Session.PRINT("Entered Key " + e.getModifiers());
                // Enter in the password field acts like pressing OK: the first time it signs on
                // and lists, later it picks the selected cube.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    processOKBtn();
                }
            }

            public void keyTyped(KeyEvent e)
            {
                Session.PRINT("Entered Key " + e.getModifiers());
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    processOKBtn();
                }
            }
        });
    }

    /**
     * Return the passwordLabel property value.
     * 
     * @return JLabel
     */
    private javax.swing.JLabel getpasswordLabel()
    {
        if (ivjpasswordLabel == null) {
            try {
                ivjpasswordLabel = new javax.swing.JLabel();
                ivjpasswordLabel.setName("passwordLabel");
                ivjpasswordLabel.setText("Password");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjpasswordLabel;
    }

    /**
     * Return the serverComboBox property value.
     * 
     * @return JComboBox
     */
    private javax.swing.JComboBox getserverComboBox()
    {
        if (ivjserverComboBox == null) {
            try {
                ivjserverComboBox = new javax.swing.JComboBox();
                ivjserverComboBox.setName("serverComboBox");
                // Editable, so the user can type a server name that is not in the list.
                ivjserverComboBox.setEditable(true);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjserverComboBox;
    }

    /**
     * Return the serverLabel property value.
     * 
     * @return JLabel
     */
    private javax.swing.JLabel getserverLabel()
    {
        if (ivjserverLabel == null) {
            try {
                ivjserverLabel = new javax.swing.JLabel();
                ivjserverLabel.setName("serverLabel");
                ivjserverLabel.setText("Server");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjserverLabel;
    }

    /**
     * Return the updateButton property value.
     * 
     * @return JButton
     */
    private javax.swing.JButton getupdateButton()
    {
        if (ivjupdateButton == null) {
            try {
                ivjupdateButton = new javax.swing.JButton();
                ivjupdateButton.setName("updateButton");
                ivjupdateButton.setText("Update");
                ivjupdateButton.setEnabled(true);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjupdateButton;
    }

    /**
     * Return the userNameField property value.
     * 
     * @return JTextField
     */
    private javax.swing.JTextField getuserNameField()
    {
        if (ivjuserNameField == null) {
            try {
                ivjuserNameField = new javax.swing.JTextField();
                ivjuserNameField.setName("userNameField");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjuserNameField;
    }

    /**
     * Return the userNameLabel property value.
     * 
     * @return JLabel
     */
    private javax.swing.JLabel getuserNameLabel()
    {
        if (ivjuserNameLabel == null) {
            try {
                ivjuserNameLabel = new javax.swing.JLabel();
                ivjuserNameLabel.setName("userNameLabel");
                ivjuserNameLabel.setText("User  Name");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjuserNameLabel;
    }

    /**
     * Called whenever the part throws an exception.
     * @param exception
     *        java.lang.Throwable
     */
    private void handleException(java.lang.Throwable exception)
    {
    }

    /**
     * Initializes the panel.
     */
    private void initialize()
    {
        try {
            setName("ExcelSignOn");
            setLayout(new java.awt.BorderLayout());
            // The same 316 by 406 size that showSignOnPanel gives the frame and the dialog.
            setSize(316, 406);
            // Adding the control pane is what builds every child component, through the getters.
            add(getcontrolPane(), "Center");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    public class OKListener implements ActionListener
    {
        public OKListener()
        {
        }

        public void actionPerformed(ActionEvent e)
        {
            processOKBtn();
        }
    }

    /**
     * Called when OK button is pressed. (Also when Return key is pressed in
     * password field)
     */
    final void processOKBtn()
    {
        selectedCube = null; // Reset to null.
        // Two-step protocol. The first OK signs on and fills the list. Each later OK, once a
        // domain exists and the list is filled, picks the selected cube and closes the dialog;
        // while the list is empty it lists again, with the server now in the box.
        if (domain == null || cubesVector.isEmpty()) {
            // processSignOn only signs on while domain is null; with a domain already present it
            // just refreshes the user, password and server values, so the relisting case reuses
            // the old domain.
            processSignOn();
            // If sign-on failed, domain is still null: the sign-on has shown its error, nothing is
            // listed, and the next OK retries sign-on.
            if (domain != null)
                listDatabase();
        } else { // Already signed on
            // Get selected cube
            int idx = getAppDBList().getSelectedIndex();
            Session.PRINT("Selected Index is " + idx);
            // The bounds check also rejects -1, which means no row is selected; the method then
            // returns and the dialog stays open. Example: with three cubes listed and row 1
            // selected, cubesVector.elementAt(1) becomes the result.
            if (idx > -1 && idx < cubesVector.size()) {
                selectedCube = (IEssCube)cubesVector.elementAt(idx);
                Session.PRINT("CUbe is " + selectedCube);
                // Hide the hosting dialog, if any
                if (parentDlg != null) {
                    // Hiding the modal dialog ends the blocking show call in showSignOnPanel,
                    // which then returns selectedCube.
                    parentDlg.setVisible(false);
                }
            } else {
                return;
            }
        }
    }

    public class CancelListener implements ActionListener
    {
        public CancelListener()
        {
        }

        public void actionPerformed(ActionEvent e)
        {
            closeProc();

        }
    }

    /**
     * Cancel/Exit Button Processing..
     */
    private void closeProc()
    {
        // handle the dialog
        if (parentDlg != null) {
            // Hiding the dialog lets the blocking show in showSignOnPanel return; it then returns
            // selectedCube, which is null unless an OK picked a cube.
            parentDlg.setVisible(false);
        } else {
            // With no hosting dialog, only this panel is hidden.
            setVisible(false);
        }
    }

    /*
     * Method to process the signon button click. It gets the appropriate userid,
     * password and server information. Also it process the domain information.
     */
    private void processSignOn()
    {
        // The fields are read on every call, so edits made after a failed attempt are used on the
        // retry.
        userName = getuserNameField().getText();
        password = getpasswordField().getText();
        prefServer = (String)getserverComboBox().getSelectedItem();
        Session.PRINT("User name is" + userName + " Server is" + prefServer + " ORB Type " + orbType + " Port No "
                + portNo);
        // Get the domain ...
        try {
            // Once a domain exists it is reused, so a changed user name or password has no effect
            // afterwards, while prefServer still decides which server listDatabase looks up.
            if (domain == null) // Get a domain connection only if domain
                // is null
                domain = Domain.EssSignOn(base, userName, password, domainName, prefServer, orbType, portNo);
            Session.PRINT("Domain is " + domain);
        } catch (Exception e) {
            // Sign-on failures are ignored; domain stays null.
        }
    }

    /*
     * Method to clear the default listModel before repopulating.
     */
    public void clearList()
    {
        // Both collections are emptied together so their lengths keep matching; listModel is
        // created by getdbList during initialize.
        listModel.removeAllElements();
        cubesVector.removeAllElements();
    }

    /*
     * Method to add the items in the listModel.
     */
    private void listDatabase()
    {
        com.ralnetia.api.base.IEssIterator appItr;
        // Clearing first means a repeated listing replaces the rows instead of appending
        // duplicates.
        clearList();
        try {
            // Uses prefServer as last read by processSignOn, which may differ from the server the
            // domain was first signed on with.
            olapSvr = domain.getOlapServer(prefServer);
            Session.PRINT(" OLAP Server is" + olapSvr);
            // A server that is not yet connected is connected before its applications are read.
            if (!olapSvr.isConnected())
                olapSvr.connect();
            if (olapSvr == null)
                return;
            appItr = olapSvr.getApplications();
            // Walks every application and, inside each one, every cube, adding one row for each
            // non-null cube.
            for (int i = 0; i < appItr.getCount(); i++) {
                IEssOlapApplication appOLAP = (IEssOlapApplication)appItr.getAt(i);
                // Get the application name ...
                String appName = appOLAP.getName();
                Session.PRINT("Application Name is " + appName);
                com.ralnetia.api.base.IEssIterator cubeItr = appOLAP.getCubes();
                for (int j = 0; j < cubeItr.getCount(); j++) {
                    IEssCube cube = (IEssCube) cubeItr.getAt(j);
                    // Null cubes are skipped in both the list and cubesVector, so row indexes and
                    // vector indexes stay matched.
                    if (cube != null) {
                        String cubeName = cube.getName();
                        Session.PRINT("Cube Name is " + cubeName);
                        // Row text is the application name padded to 8 characters, then two
                        // spaces, then the cube name; for example, application "Sample" with cube
                        // "Basic" gives "Sample" plus two pad spaces, two more spaces, then
                        // "Basic".
                        listModel.addElement(makeIt8(appName) + "  " + cubeName);
                        cubesVector.addElement(cube); // add cube object as well.
                        // Refer to the Cube object thru the vector,
                        // when opening sign on.
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception during lookup, connect or listing is shown with its message; rows
            // added before the failure stay in the list.
            MessageBox.displayError("" + ex.getMessage());
        }
    }

    /*
     * Method to return the string that is padded to size 8.
     */
    private String makeIt8(String str)
    {
        // A null name comes back as null, and the string concatenation in listDatabase then shows
        // it as the text "null".
        if (str == null)
            return str;
        String newStr = str;
        int len = str.length();
        String one = " ";
        // Appends 8 - len spaces; names of 8 or more characters give a bound of zero or less and
        // come back unchanged. Example: "Demo" has length 4, so four spaces are added.
        for (int i = 0; i < 8 - len; i++) {
            newStr = newStr + one;
        }
        return newStr;
    }

    /**
     * Method to display Signon panel from Application such as Excel Addin.
     * @return : selected cube.
     */
    public static IEssCube showSignOnPanel(IRalnetia ebase, String name, String pswd, String domain, String server, String ORBType, String port)
    {
        // base is static, so this call replaces the value seen by every instance.
        base = ebase;
        // Now create a main frame and pack the contents on it ...
        JFrame mainFrame = new JFrame("Ralnetia Enterprise Services");
        // The frame is not made visible in this method; it serves as the owner of the modal dialog
        // below.
        mainFrame.setSize(316, 406);
        mainFrame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e)
            {
                if (!Session.isExcel()) {
                    System.exit(0);
                }
            }
        });
        // The true argument makes the dialog modal, which is what lets show block until the panel
        // hides it.
        JDialog mainDlg = new JDialog(mainFrame, "Ralnetia Enterprise Services", true);
        mainDlg.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e)
            {
                // Outside Excel, closing the window ends the JVM. Inside Excel, the dialog's
                // default close operation hides it, so show returns and the method returns
                // selectedCube, null unless a cube was picked.
                if (!Session.isExcel()) {
                    System.exit(0);
                }
            }
        });
        mainDlg.setSize(316, 406);
        mainDlg.setResizable(true);
        // The dialog is passed in so that processOKBtn and closeProc can hide it.
        ExcelSignOn signOnPanel = new ExcelSignOn(name, pswd, domain, server, ORBType, port, mainDlg);
        Session.centerTheWindow(mainDlg);
        mainDlg.setContentPane(signOnPanel);
        // Blocks here until the dialog is hidden by OK, by Cancel or by closing the window.
        mainDlg.show(); // Now shows the dialog here itself
        return signOnPanel.selectedCube;
    }

    public static void main(String starg[])// For test purpose alone ..
    {
        // Runs the flow standalone with a null IRalnetia; the server comes from the eds.host
        // system property, defaulting to localhost, and the port is empty.
        Session.PRINT("Cube is " + ExcelSignOn.showSignOnPanel(null, "guest", "password", "ralnetia", System.getProperty("eds.host", "localhost"), "tcpip", ""));

    }
}
