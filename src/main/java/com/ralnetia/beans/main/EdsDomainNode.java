/*
 * Builds and maintains the part of the domain tree that belongs to one domain: its Accounts
 * (Users, Groups), Servers (enterprise and OLAP), Clusters, Connection Pools and sub-Domains
 * collection nodes. createBasicTree must run after the node has its TreeUserData, because each
 * collection node's data copies that data's parent, and the add and create actions below reach the
 * collection fields it fills. The update and list methods read child objects from the server-side
 * domain and add a tree node for each. Server errors are caught and shown in a message box rather
 * than thrown to the caller.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.beans.main.event.ICluster;
import com.ralnetia.beans.main.event.IConnPool;
import com.ralnetia.beans.main.event.IDomainListener;
import com.ralnetia.beans.main.event.IEDSServer;
import com.ralnetia.beans.main.event.IGroupListener;
import com.ralnetia.beans.main.event.IOLAPServer;
import com.ralnetia.beans.main.event.IUserListener;
import com.ralnetia.beans.util.I18NMsgSource;

import java.util.Vector;

public class EdsDomainNode
    extends EdsTreeNode
    implements IUserListener, IGroupListener, IDomainListener, IEDSServer,
               IOLAPServer, IConnPool, ICluster
{
    /**
     * Kept by the class, but no method shown here reads or writes it.
     */
    private EdsDomainTree parentNode;
    private EdsAccountNode accounts;
    private EdsOlapServerNode olapServers;
    private EdsServerNode edsServers;
    private EdsAccountNode accountsTree;
    private EdsUserNode usersTree;
    private EdsGroupNode groupTree;
    private EdsOlapServerNode olapServersTree;
    /**
     * This field and the collection fields near it stay null until createBasicTree or their
     * setters run.
     */
    private EdsServerNode edsServersTree;
    private EssClusterNode clusterTree ;
    private EdsSubDomainNode subDomTree ;
    /**
     * Starts as the session's domain, not the domain passed to the constructor.
     */
    private Domain edsDomain;
    private EdsServerCollectionNode svrsTree;
    private EssConnPoolNode connPoolTree;
    
    /**
     * Domain Node constructor. Keeps the given domain and the
     * session's domain.
     */
    public EdsDomainNode(Domain ssDomain)
    {
        // The given domain goes into the inherited domain field, which the create, list, delete
        // and isRoot calls all go through.
        this.domain = ssDomain;
        setImageIcon(getImageIcon("singdom.gif"));
        edsDomain = Session.getDomain();

    }

    /**
     * Always false, so the tree draws the node as expandable even before any children are added.
     */
    public boolean isLeaf()
    {
        return false;
    }

    /**
     * Sets only the name field, which toString returns as the node's text.
     */
    public void setName(String name)
    {
        this.name = name;
    }
    public EdsAccountNode getaccountsTree(){
    
    return accountsTree;
    
    }

    public void setaccountsTree(EdsAccountNode  accountsTree){
    
        this.accountsTree = accountsTree;
    
    }

    public EdsUserNode getusersTree(){
    
        return usersTree;
    
    }

    public void setusersTree(EdsUserNode usersTree){
    
        this.usersTree = usersTree;
    
    }

    public EdsGroupNode getgroupTree(){
    
        return groupTree;
    
    }

    public void setgroupTree(EdsGroupNode groupTree){
    
        this.groupTree = groupTree;
    
    }

    public EdsOlapServerNode getolapServersTree(){
    
        return olapServersTree;
    
    }

    public void setolapServersTree(EdsOlapServerNode olapServersTree){
    
        this.olapServersTree = olapServersTree;
    
    }
    
    public EdsServerNode getedsServersTree(){
    
        return edsServersTree;
    
    }

    public void setedsServersTree(EdsServerNode edsServersTree){
    
        this.edsServersTree = edsServersTree;
    
    }

    public EdsServerCollectionNode getEdsServerCollectionTree()
    {
        return svrsTree;
    }
    
    public Domain getedsDomain(){
    
        return edsDomain;
    
    }

    public void setedsDomain(Domain edsDomain){
    
        this.edsDomain = edsDomain;
    
    }

    /**
     * Adds the node under this domain's Accounts node, which createBasicTree or setaccountsTree
     * sets.
     */
    public void addAccounts(EdsAccountNode account){
        // Throws a NullPointerException if neither createBasicTree nor setaccountsTree has set the
        // Accounts node.
        accountsTree.add(account);
    }


    @Override
    public String toString() {
       // Null until setName has been called.
       return name;
       
    }

    public void createUser()
    {
        addUser();
    }
    /**
     * Needs createBasicTree to have run; usersTree is null before that.
     */
    public void addUser()
    {
        usersTree.createUser();

    }
    public void addEDSServer()
    {
        edsServersTree.createEDSServer();
    }
    public void addOLAPServer()
    {
        olapServersTree.createOLAPServer();
    }
    public void addCluster()
    {
        // Only the cluster and connection pool actions check for null, so they do nothing when
        // createBasicTree has not run.
        if(clusterTree != null)
            clusterTree.addCluster();
    }
    public void addConnPool()
    {
        if(connPoolTree != null)
            connPoolTree.addConnPool();
    }

    public void createGroup()
    {
        groupTree.createGroup();
    }
    public void addGroup()
    {
        groupTree.createGroup();
    }

    /**
     * Requires this node's user object to be a non-null TreeUserData; otherwise the cast or the
     * getParent call throws.
     */
    public TreeUserData createTreeUserData(String strname,String strType,Object userData)
    {
        TreeUserData tempList = new TreeUserData();
        tempList.setName(strname);
        tempList.setType(strType);
        tempList.setUserData(userData);
        // The new data takes the parent of this node's data
        tempList.setParent(((TreeUserData)this.getUserObject()).getParent());
        return tempList;
    }

    /**
     * Builds data for a server-side object, with that object as both user data and parent.
     */
    public TreeUserData createTreeUserData(IEssExtendedObject ssExtObj)
    {
        TreeUserData tempList = new TreeUserData();

        try
        {
            tempList.setName(ssExtObj.getName());
            tempList.setType(TreeUserData.PropertyType);
            tempList.setUserData(ssExtObj);
            tempList.setParent(ssExtObj);

        }
        catch(Exception e){}

        return tempList;
    }

    public EdsUserNode createUsersNode()
    {
        EdsUserNode usersNode = new EdsUserNode(this);
        // The display name is fixed text; the user data points back at the new collection node.
        TreeUserData usersTreeUserData = createTreeUserData("Users",TreeUserData.ListChildrenType,usersNode);
        usersNode.setUserObject(usersTreeUserData);
        return usersNode;
    }

    public EdsServerNode createEdsServerNode()
    {
        EdsServerNode edsServerNode = new EdsServerNode(this);
        TreeUserData edsServersTreeUserData = createTreeUserData("Enterprise Servers",TreeUserData.ListChildrenType
                                                                 ,edsServerNode);
        edsServerNode.setUserObject(edsServersTreeUserData);
        return edsServerNode;
    }


    public EdsSubDomainNode createEdsSubDomains()
    {
        EdsSubDomainNode edsSubDomainsNode = new EdsSubDomainNode(this);
        // Only the Domains, Groups, Accounts and Servers collection nodes get a localized node
        // name here; Users, OLAP Servers and Enterprise Servers keep whatever their own
        // constructors set.
        edsSubDomainsNode.setName(I18NMsgSource.getI18String("Domains"));
        TreeUserData edsServersTreeUserData = createTreeUserData("Domains",TreeUserData.ListChildrenType
                                                                 ,edsSubDomainsNode);
        edsSubDomainsNode.setUserObject(edsServersTreeUserData);
        return edsSubDomainsNode;
    }

    public EdsOlapServerNode createOLAPServerNode()
    {
        EdsOlapServerNode olapServerNode = new EdsOlapServerNode(this);

        TreeUserData olapTreeUserData = createTreeUserData("OLAP Servers",TreeUserData.ListChildrenType
                                                            ,olapServerNode);

        olapServerNode.setUserObject(olapTreeUserData);
        return olapServerNode;
    }

    public EdsGroupNode createGroupNode()
    {
        EdsGroupNode groupNode = new EdsGroupNode(this);
        groupNode.setName(I18NMsgSource.getI18String("Groups"));

        TreeUserData groupTreeUserData = createTreeUserData("Groups",
                                    TreeUserData.ListChildrenType,groupNode);

        groupNode.setUserObject(groupTreeUserData);
        return groupNode;
    }

    /**
     * This method creates the child nodes of the domain (accounts, servers,
     * clusters, connection pools, sub domains) and inserts those that have
     * content into the Ralnetia Domain Tree
     */
    public void createBasicTree()
    {
        // All collection nodes are built first, whether or not they will be shown, so the add
        // actions and the update methods can use them later.
        usersTree   = createUsersNode();
        groupTree   = createGroupNode();
        olapServersTree = createOLAPServerNode();
        subDomTree = createEdsSubDomains();
        edsServersTree = createEdsServerNode();
        // The Accounts node is given the Users and Groups nodes it groups.
        EdsAccountNode account = new EdsAccountNode(usersTree,groupTree,this);
        TreeUserData accountTreeUserData = createTreeUserData("Accounts",TreeUserData.ListChildrenType,account);
        account.setUserObject(accountTreeUserData);
        account.setName(I18NMsgSource.getI18String("Accounts"));
        accountsTree = account;

        // Servers groups the enterprise and OLAP server collection nodes in the same way.
        svrsTree = new EdsServerCollectionNode(this, edsServersTree, olapServersTree);
        svrsTree.setName(I18NMsgSource.getI18String("Servers"));
        TreeUserData svrsUserObj = createTreeUserData("Servers",
                                    TreeUserData.ListChildrenType, svrsTree);
        svrsTree.setUserObject(svrsUserObj);

        clusterTree = new EssClusterNode(this);
        connPoolTree = new EssConnPoolNode(this);

	    try
	    {                                               
                // The counts below come from the server, so an exception at any check skips the
                // later ones, while nodes inserted before it stay in the tree.
                IEssDomain pDomain =  domain.getDomain();
                // Add the users node if the number of users > 0
                if(EdsDomainTreeConfigurator.canListUser()&&(pDomain.getCountUsers() > 0))
                {
                    // Users is inserted only when listing is allowed and the domain has at least
                    // one user; with zero users the node stays built but out of the tree.
                    insertToTree(getaccountsTree(),getusersTree());
                    Session.PRINT("Added Users");
                }

                // Add the Group Node if the Number of the Group > 0
                if(EdsDomainTreeConfigurator.canListGroup()&&(pDomain.getCountGroups() > 0))
                {
                    Session.PRINT("Group Count it > 0, Adding Group"+getgroupTree()+"  Account = "+getaccountsTree());
                    insertToTree(getaccountsTree(),getgroupTree());
                }
                if(EdsDomainTreeConfigurator.canListUser()||
                   EdsDomainTreeConfigurator.canListGroup())  
                {
                    // Runs when listing users or groups is allowed, even if neither was inserted
                    // above, so whether Accounts appears is left to addToParent.
                    getaccountsTree().addToParent();
                }

                //Add the EDS Servers Node under "Servers" if the number of EDS Servers > 0
                if(EdsDomainTreeConfigurator.canListEDSServers()&&(pDomain.getCountEnterpriseServers() > 0))
                {
                    insertToTree(svrsTree,edsServersTree);
                }

                //Add Olap Server Tree under "Servers" if the Number of OLAP servers > 0
                if(EdsDomainTreeConfigurator.canListOLAPServers()&&(pDomain.getCountOlapServers() > 0))
                {
                    insertToTree(svrsTree,olapServersTree);
                }

                if(EdsDomainTreeConfigurator.canListEDSServers()||
                   EdsDomainTreeConfigurator.canListOLAPServers()) 
                {
                    // Same rule as Accounts: placement under the domain is left to the Servers
                    // node's addToParent.
                    svrsTree.addToParent();
                }
                
                //Add clusterNode to tree if number of cluster > 0
                if(EdsDomainTreeConfigurator.canListClusters()&&(pDomain.getCountClusters() > 0)) 
                {
                    // Clusters and connection pools go straight under this domain and are marked
                    // added at once, with no collection parent between them and the domain.
                    insertToTree(this,clusterTree);                      
                    clusterTree.setAdded(true);
                }
                    
                //Add ConnectionPool to tree if number of ConnectionPool > 0
                if(EdsDomainTreeConfigurator.canListConnectionPool()&&(pDomain.getCountConnectionPools()> 0))
                {
                    insertToTree(this,connPoolTree);                     
                    connPoolTree.setAdded(true);
                }
                    
                //Add SubDomain to tree if number of Domains > 0
                if(EdsDomainTreeConfigurator.canListSubDomains()&&(pDomain.getCountDomains()> 0)) 
                {
                    Session.PRINT("Domain Count is > 0, Adding Domains");
                    // Only the empty Domains collection is inserted here; the sub domains
                    // themselves are added by listChildObjects or updateSubDomains.
                    insertToTree(this,subDomTree);                          
                }

	    }// end of try block
	    catch(Exception e)
	    {
	        MessageBox.displayError("" +e.getMessage());

	    }

    }




    private void addChildNodes()
    {

    }

    private void insertToTree(EdsTreeNode parentNode,EdsTreeNode childNode)
    {
        Session.getDomTree().insertNodeInto(parentNode,childNode);
    }
    private void addCollectionNode()
    {

	}
    
   public void addDomain()
   {
       // Delegates to the Domains collection node; needs createBasicTree to have run.
       subDomTree.addDomain();
   }
    

	public void addDomainOld()
	{
	     String domain = MessageBox.getInputText("Sub Domain Name", "Ralnetia Enterprise Services"); 
	     
	     // A cancelled prompt (null) or an empty name is rejected before any server call.
	     if(domain == null || domain.length() < 1) 
		{
			MessageBox.displayError("Invalid Subdomain Name: "+domain);
			return;
		}

		IEssDomain ssDomain = null;

		// Read only to check that this node holds a domain; the new domain is created through the
		// inherited domain field.
		ssDomain = (IEssDomain)((TreeUserData) getUserObject()).getUserData();
		if (ssDomain == null)
		{
	            return;
		}

	try
	    {	    
                Session.PRINT("Domain Name is"+this.domain.getDomain().getName());
				
		// The new domain is created on the server with this node's domain as its parent; a null
		// result is shown as an error and nothing is added.
		IEssDomain newDomain = this.domain.createDomain(domain,this.domain.getDomain());

		if (newDomain == null)
		{
			MessageBox.displayError("Error while creating new Domain.");
			return;

		}

		TreeUserData rootList = createTreeUserData(newDomain);
		rootList.setType(TreeUserData.PropertyType);
		rootList.setParent(newDomain);

		EdsDomainNode currNode = new EdsDomainNode(new Domain(newDomain));
		currNode.setName(domain);
		// The user object is set before createBasicTree because that method copies its parent into
		// each collection node.
		currNode.setUserObject(rootList);

		Session.getDomTree().insertInto(subDomTree, currNode);
		currNode.createBasicTree();

   		// Called after insertion so the Domains collection, now holding a child, can be placed
   		// under this domain.
   		subDomTree.addToParent();

		
	    }

		    catch (Exception e)
		    {
		        MessageBox.displayError("" +e.getMessage());
		    }
	}

 public void updateUsersNode(EdsUserNode usersTree)
 {
     IEssExtendedObject ssUser = null;
     EdsUserItem tempUser = null;
     try
     {
        // Each user becomes an EdsUserItem added directly to the given node; with no users the
        // node is left unchanged.
        Vector users = domain.listChildObjects(IEssDomain.EEssDomainObjectType.USER);
        if (users.size() > 0)
        {
            for (int i=0; i < users.size(); i++)
            {
               // The parameter usersTree hides the field of the same name, so nodes go to whatever
               // node the caller passes.
               ssUser = (IEssExtendedObject)users.elementAt(i);
               tempUser = new EdsUserItem(domain);
               tempUser.setUserObject(createTreeUserData(ssUser));
               tempUser.setName(ssUser.getName());
               usersTree.add(tempUser);
            }
         }
     }
     catch (Exception e)
     {
         MessageBox.displayError("" +e.getMessage());
     }
}

 public void updateEdsServerNode(EdsServerNode edsServerNode)
 {
    EdsServerItem node = null;
    IEssExtendedObject edsserver = null;

    try
    {
       // Same pattern as updateUsersNode, for enterprise servers.
       Vector servers 	= domain.listChildObjects(IEssDomain.EEssDomainObjectType.ENTERPRISE_SERVER);
        
       if (servers.size() > 0)
       {
           for (int i=0; i < servers.size(); i++)
           {
               edsserver = (IEssExtendedObject)servers.elementAt(i);
               node = new EdsServerItem(domain);
               node.setUserObject(createTreeUserData(edsserver));
               node.setName(edsserver.getName());
               edsServerNode.add(node);
           }
		}   
    }
    catch (Exception e)
    {
        MessageBox.displayError("" +e.getMessage());
    }
 }  
 
 
 /**
  * This method adds the Domains available under this domain
  * to the sub domain node.
  */ 	  
	public void updateSubDomains(EdsDomainNode node)
	{
	
		// This local hides the inherited domain field, so the listing below uses this.domain
		// explicitly.
		IEssDomain      domain	= null;    	
	
		EdsDomainNode    domNode = null;
	    
	    try
		{
			Vector domaians = this.domain.listChildObjects(IEssDomain.EEssDomainObjectType.DOMAIN);
		    
		    if (domaians.size() > 0)
		    {
				for (int i=0; i < domaians.size(); i++)
				{
			    	domain =(IEssDomain)domaians.elementAt(i);
					domNode = new EdsDomainNode(new Domain(domain));
					domNode.setUserObject(createTreeUserData(domain));
					domNode.setName(domain.getName());
			    	Session.PRINT("Added Domain"+domain.getName());
			    	// Add to the tree
			    	Session.getDomTree().insertInto(subDomTree,domNode);
				}
       		}
        }
	    catch (Exception e)
	    {	
			MessageBox.displayError("" +e.getMessage());
		}
	}
   

  public void listChildObjects()
  {
		IEssDomain 			domain   = null;
		
		EdsDomainNode    domNode = null;
		
		Session.PRINT("%%%%%%%%%%%% Listing Domains %%%%%%%%%");

		try
		{
			// Lists the sub domains of this node's domain, not of the selected tree node.
			Vector domaians = this.domain.listChildObjects(IEssDomain.EEssDomainObjectType.DOMAIN);
			domain = null;
		    
		    if (domaians.size() > 0)
		    {
				for (int i=0; i < domaians.size(); i++)
				{
			    	// Add each sub domain with its basic tree
			    	domain =(IEssDomain)domaians.elementAt(i);
			    	// Null entries in the list are skipped rather than cast and used.
			    	if(domain == null) continue;
					domNode = new EdsDomainNode(new Domain(domain));
					domNode.setUserObject(createTreeUserData(domain));
					domNode.setName(domain.getName());

			    	// Add to the tree
			    	Session.getDomTree().insertNodeInto(subDomTree,domNode);
					// Each sub domain builds its own collection nodes after it is inserted and has
					// its data, so expanding a sub domain shows its own Accounts and Servers.
					domNode.createBasicTree();
			    }    
		    }
      }
			catch (Exception e)
	    {
			MessageBox.displayError("" +e.getMessage());
	    } 
		}

		
  public void updateOLAPServerNode(EdsOlapServerNode olapServerNode)
 {
	IEssOlapServer ssOlapServer = null;
   	EdsOlapServerItem tempOlapServer = null;
   	try
   	{
	   Vector olapServerList = domain.listChildObjects(IEssDomain.EEssDomainObjectType.OLAP_SERVER);

	   if (olapServerList.size() > 0)
	   {
	       for (int i=0; i < olapServerList.size(); i++)
	       {
	           // The cast requires every OLAP server entry to be an IEssOlapServer; a different
	           // entry throws a ClassCastException, the error is shown and the remaining entries
	           // are not added.
	           ssOlapServer = (IEssOlapServer)olapServerList.elementAt(i);
             	 tempOlapServer = new EdsOlapServerItem(domain);
             	 tempOlapServer.setUserObject(createTreeUserData(ssOlapServer));
             	 tempOlapServer.setName(ssOlapServer.getName());
             	 olapServerNode.add(tempOlapServer);
	       }                               
	   }
    }
   catch (Exception e)
   {
        MessageBox.displayError("" +e.getMessage());
   }
}

    
    public void deleteThis()
	    {
	    // Nothing happens unless the user confirms.
	    if (!MessageBox.confirm("Do you want to delete " + name + "?"))
		{
		    return;
		}
	
	    // Taken before the node is removed, so the parent is still known after this node leaves
	    // the tree.
	    EdsTreeNode parent = (EdsTreeNode) getParent();
	
	    try
		{
		    // The server-side domain is deleted first; if that fails the error is shown and the
		    // tree is left as it was.
		    domain.getDomain().delete();
		}
	    catch (Exception x)
		{
		    MessageBox.displayError("" + x.getMessage());
		    return;
		}
	
	    Session.getDomTree().deleteNode(this);
	    // Cleared so the node is not treated as still in the tree.
	    setAdded(false);
	    
	    if (parent != null)
	    {
	        // An emptied parent is deleted as well; for example, removing the only domain under a
	        // Domains collection leaves it with 0 children, so that collection node is removed
	        // too.
	        if(parent.getChildCount() < 1)
	        {
	            Session.PRINT("Deleting "+parent.name + " Child Count = "+parent.getChildCount());
	            parent.deleteThis();
	        }
	        else
	        {
	            Session.PRINT("Parent Count in "+parent + " Is > 0 "+parent.getChildCount());
	        }
	    }
	}
    
    /**
     * Answers from the server for each call.
     */
    public  boolean isRoot()
	    {
		try
		    { 
		        return domain.getDomain().isRootDomain();
		    }
		catch (Exception x)
		    {
			MessageBox.displayError("" + x.getMessage());
		    }
		// When the server check fails, the error is shown and the node counts as the root domain.
		return true;
	}
    
	public void updateGroupNode(EdsGroupNode groupNode)
	{


		IEssExtendedObject ssGroup = null;

		
		EdsGroupItem tempGroup = null;

		try
		{
                    // Same pattern as updateUsersNode, adding an EdsGroupItem for each group to
                    // the node passed in.
                    Vector grps = domain.listChildObjects(IEssDomain.EEssDomainObjectType.GROUP);
		    if (grps.size() > 0)
		    {
			for (int i=0; i < grps.size(); i++)
			{
			    ssGroup = (IEssExtendedObject)grps.elementAt(i);
				                    tempGroup = new EdsGroupItem(domain);
						tempGroup.setUserObject(createTreeUserData(ssGroup));
			            tempGroup.setName(ssGroup.getName());
			            groupNode.add(tempGroup);
			    }
			}
		}
		catch (Exception e)
		{
		    MessageBox.displayError("" +e.getMessage());
		}
    }

	    

}
