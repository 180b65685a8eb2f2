/*
 * Wraps one IRalnetia instance and hands each dialog to a bean class: the sign-on dialogs return a
 * domain or a cube, the member search returns selected names, and the server browser's result is
 * narrowed to a cube. main drives the same entry points from the command line, starting with
 * sign-on.
 */
package com.ralnetia.api.gui;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.metadata.IEssCubeOutline;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.beans.grid.MemberSearchPanel;
import com.ralnetia.beans.html.HtmlViewer;
import com.ralnetia.beans.main.EssComponents;
import com.ralnetia.beans.main.ExcelSignOn;
import com.ralnetia.beans.main.Session;
import com.ralnetia.beans.main.SignOnDialog;
import com.ralnetia.beans.properties.PropertyEditor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Swing front end that opens sign-on, property, member-selection, server-browser and HTML dialogs
 * for an IRalnetia instance.
 */
public class EssGuiManager implements IEssGuiManager
{
  /**
   * Used only by showSignOnPanel; no other method reads it.
   */
  private IRalnetia m_ralnetia;

  public EssGuiManager(IRalnetia ralnetia)
  {
    this.m_ralnetia = ralnetia;
  }

  public IEssDomain showSignOnPanel()
    throws EssException
  {
    // The Session flag is set before the dialog is built, so it is already on while SignOnDialog
    // runs.
    Session.setExcel(true);

    // The string arguments prefill the dialog's fields; the returned domain is whatever the dialog
    // yields.
    return SignOnDialog.showSignOnPanel(this.m_ralnetia, false, false, "admin", "password", "ralnetia", "localhost", "tcpip", "");
  }

  public IEssCube showExcelSignOn()
    throws EssException
  {
    // Passes a null first argument and its own prefilled defaults; unlike showSignOnPanel it
    // leaves the Session flag alone.
    return ExcelSignOn.showSignOnPanel(null, "guest", "password", "ralnetia", "localhost", "tcpip", "5001");
  }

  public JPanel getPropertiesViewerPanel(IEssProperties properties)
    throws EssException
  {
    // Returns the editor itself as a panel, so the caller decides where to embed it.
    return new PropertyEditor(properties);
  }

  public void showProperyViewerDialog(IEssProperties properties)
    throws EssException
  {
    // Builds the dialog with a null owner and shows it at once; nothing is returned to the caller.
    PropertyEditor.showDialog(null, true, "Properties", properties, null, false).setVisible(true);
  }

  public String[] showMemberSelectionPanel(IEssCube cube, String memberName)
    throws EssException
  {
    try
    {
      MemberSearchPanel searchPanel = new MemberSearchPanel(null, memberName, cube);

      // The isOk check below relies on setVisible returning only after the modal panel is closed,
      // which is why modality is set before the panel is shown.
      searchPanel.setModal(true);
      searchPanel.setVisible(true);

      // Starts as an empty array so a cancelled panel yields zero selections instead of null.
      String[] selections = new String[0];

      if (searchPanel.isOk())
      {
        selections = searchPanel.getSelections();
      }

      return selections;
    }
    catch (Exception e)
    {
      // Any exception from building, showing or reading the panel is wrapped in EssException,
      // matching the declared throws clause.
      throw new EssException(e);
    }
  }

  public void showOutlinePanel(IEssCubeOutline outline)
  {
  }

  public IEssCube showOlapServersPanel(IEssDomain domain)
    throws EssException
  {
    // The browser can return any extended object; only a cube is passed back, and any other
    // selection, or null, gives null.
    IEssExtendedObject selection = new EssComponents(false, false).showOLAPServers("OLAP Servers", domain);

    if ((selection instanceof IEssCube))
    {
      return (IEssCube)selection;
    }

    return null;
  }

  public void showHtmlViewer(String source, boolean fromFile)
    throws EssException
  {
    JFrame frame = new JFrame();

    // Closing this frame calls System.exit(0), which ends the whole JVM, not just the viewer.
    frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent event)
      {
        System.exit(0);
      }
    });
    HtmlViewer htmlViewer = new HtmlViewer();

    JPanel htmlPanel = null;

    // fromFile decides whether source goes to getHTMLPanelFromFile or to getHTMLPanelFromString.
    if (fromFile)
    {
      HtmlViewer.stringFromFile(source);

      htmlPanel = htmlViewer.getHTMLPanelFromFile(source);
    }
    else
    {
      htmlPanel = htmlViewer.getHTMLPanelFromString(source);
    }

    // The panel goes into the Center region of the content pane's BorderLayout, and the frame is
    // packed to the panel's preferred size before it is shown.
    frame.getContentPane().add(htmlPanel, "Center");
    frame.pack();
    frame.setTitle("HTML Viewer");
    frame.setVisible(true);
  }

  /**
   * Only EssException is caught and printed; any runtime exception propagates out of main.
   */
  public static void main(String[] args)
  {
    try
    {
      // Both objects come from the Home factories, and the manager is built around the new
      // IRalnetia instance.
      IRalnetia ralnetia = IRalnetia.Home.create("12.2.1.1");
      IEssGuiManager guiManager = IEssGuiManager.Home.create(ralnetia);
      // Sign-on comes first because the later calls use the returned domain.
      IEssDomain domain = guiManager.showSignOnPanel();

      if (1 == 1)
      {
        guiManager.showHtmlViewer("C:/temp/ks.htm", true);
      }

      if (0 == 1)
      {
        guiManager.showProperyViewerDialog(domain);
      }

      if (0 == 1)
      {
        IEssCube excelCube = guiManager.showExcelSignOn();
        System.out.println("Cube selection is: " + excelCube.getName());
        System.out.println("App selection is: " + excelCube.getParent().getName());
        System.out.println("OlapSvr selection is: " + excelCube.getParent().getParent().getName());
      }

      if (0 == 1)
      {
        IEssCube selectedCube = guiManager.showOlapServersPanel(domain);
        System.out.println("Cube selection is: " + selectedCube.getName());
        System.out.println("App selection is: " + selectedCube.getParent().getName());
        System.out.println("OlapSvr selection is: " + selectedCube.getParent().getParent().getName());
      }

      if (0 == 1)
      {
        IEssCubeView cubeView = domain.openCubeView("asd", "localhost", "demo", "basic", true, true, true, true);

        JFrame frame = new JFrame("Properies");
        frame.getContentPane().add(guiManager.getPropertiesViewerPanel(cubeView));
        frame.pack();
        frame.setSize(450, 350);
        frame.setVisible(true);
      }

      if (0 == 1)
      {
        IEssOlapServer olapServer = domain.getOlapServer("localhost");
        // The server is connected before getApplication is called and disconnected once the panel
        // has been used.
        olapServer.connect();
        guiManager.showOutlinePanel(olapServer.getApplication("Sample").getCube("Basic").getOutline());
        olapServer.disconnect();
      }

      if (0 == 1)
      {
        IEssOlapServer olapServer = domain.getOlapServer("localhost");
        olapServer.connect();
        String[] selections = guiManager.showMemberSelectionPanel(olapServer.getApplication("Demo").getCube("Basic"), "Market");

        // Prints nothing when the panel was cancelled, since showMemberSelectionPanel then returns
        // an empty array.
        for (int i = 0; i < selections.length; i++)
        {
          System.out.println(selections[i]);
        }

        olapServer.disconnect();
      }
    }
    catch (EssException e)
    {
      System.out.println("Error: " + e.getMessage());
    }
  }
}
