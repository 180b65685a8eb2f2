/*
 * Holds menu-action handlers for the domain tree. Attach methods register ActionListener inner
 * classes on JMenuItems, and each listener calls its handler method. The constructor copies the
 * mediator and domain from Session into static fields, so every instance shares them and each new
 * construction replaces them. createUser and createGroup create the object on the domain and then
 * report it through the mediator's EDSTreeModified. DeleteNode posts a delete request the same
 * way. createTreeUserDataObject wraps a newly created domain object in a typed TreeUserData.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.domain.IEssGroup;
import com.ralnetia.api.domain.IEssUser;
import com.ralnetia.beans.util.I18NMsgSource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

public class EdsCommandModule
{
  /**
   * Raw domain API used by createUser and createGroup, set together with the Domain wrapper and
   * the mediator below.
   */
  static IEssDomain domain = null;
  private static Domain dom = null;
  private static Mediator mediator;

  public EdsCommandModule(Mediator med)
  {
    mediator = med;
    dom = Session.getDomain();
    domain = Session.getDomain().getDomain();
  }
  
  /**
   * Static, and uses the domain argument rather than the static field. The type is set before
   * Domain.createObject because tud is passed to that call. Returns null for a cancelled or empty
   * name, or when no object was created.
   */
  public static TreeUserData createTreeUserDataObject(String message, String type, IEssDomain domain ) throws Exception {
	String name = MessageBox.getInputText(message,I18NMsgSource.getI18String("Ralnetia Enterprise Services"));
	if (name == null || name.length() < 1) return null;
	TreeUserData tud = new TreeUserData();
	tud.setType(type);
	IRalneTiaObject obj =  Domain.createObject(name,tud,domain);
	tud.setName(name); 
	if (obj == null) return  null;
	tud.setUserData(obj);
	return tud;
  }

  public void attachCreateEDServerListener(JMenuItem createItem)
  {
  }

  public void attachCreateOLAPServerListener(JMenuItem createItem)
  {
  }
  public void attachCreateCubeViewListener(JMenuItem createItem)
  {
  }

  public class CreateCubeViewListener implements ActionListener
  {
    public void actionPerformed(ActionEvent ace)
    {
      createCubeView();
    }
  }

  public void createCubeView()
  {
	Session.PRINT("Create Cube View Called ");
  }

  public void attachCreateDomainListener(JMenuItem createItem)
  {
    createItem.addActionListener(new CreateDomainListener());
  }

  public class CreateDomainListener implements ActionListener
  {
    public void actionPerformed(ActionEvent ace)
    {
      createDomain();
    }
  }

  public void createDomain()
  {
	Session.PRINT("Create Domain Called ");
  }

   public void attachDeleteUserListener(JMenuItem deleteItem)
  {
    deleteItem.addActionListener(new DeleteUserListener());
  }

  public class DeleteUserListener implements ActionListener
  {
    public void actionPerformed(ActionEvent ace)
    {
      DeleteUser();
    }
  }

  public void DeleteUser()
  {
	Session.PRINT("Delete User Called ");
  }

  
public void attachDeleteGroupListener(JMenuItem deleteItem)
  {
    deleteItem.addActionListener(new DeleteGroupListener());
  }

  public class DeleteGroupListener implements ActionListener
  {
    public void actionPerformed(ActionEvent ace)
    {
      DeleteGroup();
    }
  }

  public void DeleteGroup()
  {
	Session.PRINT("Delete Group Called ");
  }
  
public void attachDeleteEDServerListener(JMenuItem deleteItem)
  {
    deleteItem.addActionListener(new DeleteUserListener());
  }

  public class DeleteEDSServerListener implements ActionListener
  {
    public void actionPerformed(ActionEvent ace)
    {
      DeleteEDSServer();
    }
  }

  public void DeleteEDSServer()
  {
	Session.PRINT("Delete Group Called ");
  }
  
public void attachDeleteOLAPServerListener(JMenuItem deleteItem)
  {
    deleteItem.addActionListener(new DeleteOLAPServerListener());
  }

  public class DeleteOLAPServerListener implements ActionListener
  {
    public void actionPerformed(ActionEvent ace)
    {
      DeleteOLAPServer();
    }
  }

  public void DeleteOLAPServer()
  {
	Session.PRINT("Delete OLAP Server Called ");
  }
  
public void attachDeleteCubeListener(JMenuItem deleteItem)
  {
    deleteItem.addActionListener(new DeleteCubeListener());
  }

  public class DeleteCubeListener implements ActionListener
  {
    public void actionPerformed(ActionEvent ace)
    {
      DeleteCube();
    }
  }

  public void DeleteCube()
  {
	Session.PRINT("Delete Cube Domain Called ");
  }

  public void attachDeleteCubeViewListener(JMenuItem createItem)
  {
    createItem.addActionListener(new CreateCubeViewListener());
  }

  public class DeleteCubeViewListener implements ActionListener
  {
    public void actionPerformed(ActionEvent ace)
    {
      DeleteCubeView();
    }
  }

  public void DeleteCubeView()
  {
	Session.PRINT("Create Domain Called ");
  }
  
public void attachDeleteDomainListener(JMenuItem deleteItem)
  {
    deleteItem.addActionListener(new DeleteDomainListener());
  }

  public class DeleteDomainListener implements ActionListener
  {
    public void actionPerformed(ActionEvent ace)
    {
      deleteDomain();
    }
  }

  public void deleteDomain()
  {
	Session.PRINT("Create Domain Called ");
  }
  


  public void attachDeleteListener(JMenuItem deleteItem)
  {
    deleteItem.addActionListener(new DeleteListener());
  }

  public class DeleteListener implements ActionListener
  {
    public void actionPerformed(ActionEvent ace)
    {
      DeleteNode();
    }
  }

  /**
   * Static. The request carries only the DeleteComponentType type, with no name or user data, and
   * goes to the mediator held by Session.
   */
  public static void DeleteNode()
  {
	Session.PRINT("Delete Called ");
	TreeUserData tud = new TreeUserData();
	tud.setType(TreeUserData.DeleteComponentType);
	Session.getMediator().EDSTreeModified(tud);
  }

  /**
   * A cancelled or empty name shows an error. A failure in domain.createUser shows its message.
   * Both return before the mediator is told, so the tree changes only after a successful create.
   */
  public void createUser()
  {
		
      String name = MessageBox.getInputText("User Name","Ralnetia Enterprise Services");
	    if (name == null || name.length() < 1) {
			MessageBox.displayError("Invalid User Name."+name);
			return;
		}
        TreeUserData tud = new TreeUserData();
        IEssUser user = null;
		try {
            user = domain.createUser(name);
          }
          catch (Exception ex1) {
            MessageBox.displayError(""+ ex1.getMessage());
			return;
          }
        tud.setName(name);
        tud.setType(TreeUserData.CreateUserType);
        tud.setUserData(user);
        mediator.EDSTreeModified(tud);
		Session.PRINT("User "+ name+" is created");
	  
  }
  
  /**
   * Same flow as createUser, but calls createGroup and reports CreateGroupType to the mediator.
   */
  public void createGroup() {
		Session.PRINT("Process Group Called User Called ");
	  
		String name = MessageBox.getInputText("Group Name","Ralnetia Enterprise Services");
	    if (name == null || name.length() < 1) {
			MessageBox.displayError("Invalid User Name "+name);
			return;
		}
        TreeUserData tud = new TreeUserData();
        IEssGroup group = null;
		try {
            group = domain.createGroup(name);
          }
          catch (Exception ex1) {
            MessageBox.displayError(""+ ex1.getMessage());
			return;
          }
        tud.setName(name);
        tud.setType(TreeUserData.CreateGroupType);
        tud.setUserData(group);
        mediator.EDSTreeModified(tud);

  }
  
}
