package com.ralnetia.beans.main;

import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.beans.util.I18NMsgSource;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Modal sign-on dialog of the console. The given values fill the fields; OK signs on through a
 * Domain and records the session, Cancel or closing the window gives up.
 */
public class SignOnDialog extends JDialog implements ActionListener
{
    private JTextField userField = new JTextField(15);
    private JPasswordField passwordField = new JPasswordField(15);
    private JTextField domainField = new JTextField(15);
    private JTextField serverField = new JTextField(15);
    private JComboBox orbCombo;
    private JTextField portField = new JTextField(15);
    private JButton okButton = new JButton(I18NMsgSource.getI18String("OK"));
    private JButton cancelButton = new JButton(I18NMsgSource.getI18String("Cancel"));
    private IRalnetia ess;
    private IEssDomain signedOnDomain = null;

    public SignOnDialog(IRalnetia ess, String user, String password, String domain, String server, String orbType, String port)
    {
        // The dialog is modal, so setVisible in showSignOnPanel blocks until dispose. The owner is
        // whatever Session.setUIRoot stored, possibly null.
        super(Session.getUIRoot(), I18NMsgSource.getI18String("Ralnetia Enterprise Services"), true);
        this.ess = ess;
        String[] orbs = Domain.getOrbTypes();
        // A null list from Domain gives an empty combo. Because the combo is editable, it still
        // accepts a typed ORB type.
        orbCombo = new JComboBox(orbs == null ? new String[0] : orbs);
        orbCombo.setEditable(true);
        // An editable combo shows the given type even when it is not in the list.
        if (orbType != null && orbType.length() > 0)
            orbCombo.setSelectedItem(orbType);
        userField.setText(user);
        passwordField.setText(password);
        domainField.setText(domain);
        serverField.setText(server);
        portField.setText(port);

        JPanel fields = new JPanel(new GridLayout(6, 2, 5, 5));
        addField(fields, "User", userField);
        addField(fields, "Password", passwordField);
        addField(fields, "Domain", domainField);
        addField(fields, "Server", serverField);
        addField(fields, "ORB Type", orbCombo);
        addField(fields, "Port", portField);
        JPanel buttons = new JPanel();
        okButton.setToolTipText(I18NMsgSource.getI18String("Sign on"));
        cancelButton.setToolTipText(I18NMsgSource.getI18String("Cancel sign on"));
        buttons.add(okButton);
        buttons.add(cancelButton);
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        // Enter in the password field signs on. Its event source is not the cancel button, so
        // actionPerformed takes the OK path.
        passwordField.addActionListener(this);
        getRootPane().setDefaultButton(okButton);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        pack();
        Session.centerTheWindow(this);
    }

    private void addField(JPanel p, String label, java.awt.Component field)
    {
        p.add(new JLabel(I18NMsgSource.getI18String(label)));
        p.add(field);
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == cancelButton) {
            dispose();
            return;
        }
        // With no item selected, the concatenation yields the text "null" rather than a null
        // reference.
        String orb = "" + orbCombo.getSelectedItem();
        signedOnDomain = signOn(ess, userField.getText(), new String(passwordField.getPassword()),
                domainField.getText(), serverField.getText(), orb, portField.getText());
        // A failed sign-on has shown its error; the dialog stays open for another try.
        if (signedOnDomain != null)
            dispose();
    }

    /**
     * Signs on through a new Domain and, on success, makes it the session's domain and keeps the
     * sign-on values in Session. Returns the root domain, or null when the sign-on failed.
     */
    public static IEssDomain signOn(IRalnetia ess, String user, String password, String domain, String server, String orbType, String port)
    {
        Session.setCursor(true);
        Domain dom = new Domain(ess);
        boolean ok = dom.EdsLogon(user, password, domain, server, orbType, port,
                Session.getRetryCount(), Session.getRetryIntervel());
        Session.setCursor(false);
        if (!ok)
            return null;
        // Session is changed only after a successful logon; a failure leaves the earlier values in
        // place.
        Session.setDomain(dom);
        Session.setUserName(user);
        Session.setPassword(password);
        Session.setDomainName(domain);
        Session.setServer(server);
        Session.setORBType(orbType);
        Session.setPortNo(port);
        return dom.getDomain();
    }

    /**
     * Shows the dialog and returns the signed-on root domain, or null when the user gave up.
     * bPrivate sets the session's private flag, which offers outline editing commands.
     */
    public static IEssDomain showSignOnPanel(IRalnetia ess, boolean bPrivate, boolean isApplet, String user,
            String password, String domain, String server, String orbType, String port)
    {
        Session.setPrivate(bPrivate);
        SignOnDialog dlg = new SignOnDialog(ess, user, password, domain, server, orbType, port);
        dlg.setVisible(true);
        // Read after the modal dialog closes. It stays null when the user pressed Cancel, closed
        // the window or never signed on.
        return dlg.signedOnDomain;
    }
}
