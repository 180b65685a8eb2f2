package com.ralnetia.beans.main;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssExtendedObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This is base class for all tree nodes.
 * Every node contains a TreeUserData object.
 */
public class EdsTreeNode extends DefaultMutableTreeNode
{
	protected String			name;
	private ImageIcon	imageIcon = null;							//	Icon to be displayed
	/**
	 * Prevents a node from being inserted a second time into its parent; subclasses set and clear
	 * it around insert and delete.
	 */
	protected boolean 	addedToParent = false;						//	flag to check if this node is added in the tree
	/**
	 * Never set in this class, so isRefreshOn returns false unless a subclass changes the field.
	 */
	private	boolean				toRefresh = false;
	protected Domain	domain;										//	used by child nodes

	public EdsTreeNode()
	{
		super();
		this.setAllowsChildren( true );
	}
	
	public boolean isRefreshOn(){ return toRefresh; }

	/**
	 * used to expand and display the child elements of this tree on
	 * the framework panel
	 */
	public void openNode(){ return; }

	public void closeNode(){ return; }

	public void listChildObjects()
	{
		return;
	}

	/**
	 * Drops each node whose name none of the listed objects has, so a refresh does not put back the
	 * node of an object that was deleted on the server.
	 */
	protected static void dropUnlisted(Vector nodes, Vector listed) throws EssException
	{
		for (int i = nodes.size() - 1; i >= 0; i--) {
			String oldName = ((EdsTreeNode) nodes.elementAt(i)).name;
			boolean found = false;
			for (int j = 0; j < listed.size() && !found; j++) {
				IEssExtendedObject obj = (IEssExtendedObject) listed.elementAt(j);
				found = obj != null && oldName != null && oldName.equals(obj.getName());
			}
			if (!found)
				nodes.removeElementAt(i);
		}
	}

	/**
	 * Displays if this node is added to the parent node
	 * Each TreeNode maintains the flag so that it is not added again to the Parent Node
	 */
	public boolean isAdded()
	{
		return addedToParent;	
	}
	
	/**
	 * sets the node as added to the Parent node
	 * Each TreeNode maintains the flag so that it is not added again to the Parent Node
	 */
	public void setAdded( boolean added )
	{
		addedToParent = added;	
	}


	/**
	 * Deletes this entry ..
	 *
	 */
	public void deleteThis()
	{
		// Do you want to delete
		if ( !MessageBox.confirm( "Do you want to delete " + this.name + "?" ) )
			return;
				
		TreeUserData		treeuser = (TreeUserData) this.getUserObject();
		// The parent is captured before deletion because deleteNode detaches this node.
		EdsTreeNode	node = (EdsTreeNode )this.getParent();	
		
		if ( treeuser != null )
		{
			// Only nodes backed by a server object are deleted on the server; other nodes are just
			// removed from the tree.
			if ( treeuser.getUserData() instanceof IEssExtendedObject )
			{
				IEssExtendedObject	eObject = (IEssExtendedObject) treeuser.getUserData();
				if ( null == eObject )
				{
					MessageBox.displayError( "Error while deleting: " + this.name );
					return;
				}
				// A refused or failed server delete leaves the node in the tree.
				if ( !Domain.deleteObject( name, eObject, domain.getDomain() )	)
					return;
			}
		}	
		Session.getDomTree().deleteNode( this );
	
		this.setAdded( false );	
		
		Session.PRINT( "####### Deleting " + node + "  Child Count " + ( node != null ? node.getChildCount() : 0 ) );
		if ( node != null )
		{
			// Deleting the last child also deletes the parent, which may cascade further up.
			if ( node.getChildCount() < 1 )
			{
				Session.PRINT( "Deleting " + node.name + " Child Count = " + node.getChildCount() );		
				node.deleteThis();
			}	
			else
			{
				Session.PRINT( "Parent Count in " + node + " Is > 0 " + node.getChildCount() );
			}	
		}

	}

	/**
	 * Refreshes the children of this node
	 */
	public void refreshTree()
	{
		EdsTreeNode 	node = null;
		// Removed from the last index down so earlier indices stay valid while children are
		// deleted.
		for ( int i = this.getChildCount() - 1; i >= 0; --i  )
		{
			node = (EdsTreeNode) this.getChildAt( i );
			Session.getDomTree().deleteNode( node );
		}
		// Subclasses repopulate here; the base version adds nothing, so refreshing it simply
		// empties it.
		listChildObjects();
		Session.getDomTree().selectNode( this );	
	}	
	
	/**
	 * sort the children of this node
	 */
	public void sortChildren( boolean ascending )
	{
		int				size = this.getChildCount();
		//sort this array
		Object again [] = new Object [ size ];
			
		//	Remove all child entries from the tree.
		EdsTreeNode 	node = null;
		for ( int i = size-1; i >= 0; --i  )
		{
			node = (EdsTreeNode) this.getChildAt( i );
			again[i] = node;
			Session.getDomTree().deleteNode( node );
		}
			
		Arrays.sort( again, new Comparator()
		{
			public int compare(Object o1, Object o2)
			{
				try
				{
					EdsTreeNode stn1 = (EdsTreeNode)o1;
					EdsTreeNode stn2 = (EdsTreeNode)o2;
					String first = stn1.name;

					String second = stn2.name;
					int iCompare = 0;

					// Two null names compare equal; with one null name, null sorts first ascending
					// and last descending.
					if ((first == null) && (second == null))
						return 0;
					else
					{
						if(ascending ==true)
						{
							if (first != null)
								iCompare = first.compareTo(second);
							else
								return -1;
						}
						else //desc
						{
							if (first != null)
							{
								// Descending order flips the sign of the ascending comparison,
								// e.g. "b" against "a" yields -1.
								iCompare = first.compareTo(second);
								if(iCompare==0)
									return iCompare;
								if(iCompare > 0)
									iCompare = -1;
								else
									iCompare = 1;
							}
							else
								return 1;
						}
					}
            	return iCompare;
				}
        	catch(Exception ex)
				{
            return 0;
          }
			}
		});
		
		// Reinsertion appends, so children end up in the sorted array order.
		for(int i=0;i<size;i++)
		{
			Session.getDomTree().insertNodeInto( this, (EdsTreeNode) again[i] );  
		}		
		Session.getDomTree().selectNode( this );	
	}


	/**
	 * Builds a TreeUserData object from the given values and sets it
	 * as the user object of this node
	 */
	protected void createTreeUserData( String treeNodeName, String type, Object obj, Object parent )
	{
		TreeUserData treeUserData = new TreeUserData();
		treeUserData.setName( treeNodeName );
		treeUserData.setType( type );	
		treeUserData.setUserData( obj );
		treeUserData.setParent( parent );
		this.setUserObject( treeUserData );	
	}


	/**
	 * Set the name of the tree
	 */
	public void setName( String s )
	{
		name = s;	
	}	
	
	/**
	 * Set the icon of the tree on the 
	 * domain tree..
	 */
	public void setImageIcon( ImageIcon icon )
	{
		imageIcon = icon;
	}

	/**
	 * Returns the name of the tree
	 */
	public String toString()
	{
		return name;		
	}

	public ImageIcon createIcon( String spath )
	{
		return new ImageIcon( spath );
	}	
	
	/**
	 * Return image icon
	 */		 	
	public ImageIcon getIcon()
	{
		return imageIcon;	
	}


	/**
	 * User Menu displays Add: and Delete based on <b>this<b> method.
	 * Convinience method to display to the user that the following tree node
	 * is a collection Tree.
	 *
	 * Set this method to true for any collection of objects...
	 */
	public boolean isCollectionNode()
	{
		return false;	
	}

	protected void setAsLeafNode()
	{
	}

	/**
	 * utility method to create the image button...
	 * This method creates javabutton and adds icon on it.
	 */
	protected JButton createImageButton( String text, String iconName )
	{
		JButton	button = new JButton();
		button.setBorderPainted( false );
		button.setSelected(false);
	
		button.addMouseListener(new ImageButtonMouseListener(this));
	
	    // The icon bytes are read in one call using available(); a missing resource throws here
	    // and buf stays null.
	    InputStream s=getClass().getResourceAsStream("/images/"+iconName);
		byte buf[]=null;
	    try{ buf=new byte[s.available()]; s.read(buf,0,buf.length); }
	    catch(Exception e) { }

		URL	imageurl = this.getClass().getResource("/images/"+iconName);
		// On a version string containing "1.2" the icon is loaded from the resource URL; otherwise
		// from the bytes read above. Either way the text label is shown when no image is found.
		if( System.getProperty("java.version").indexOf("1.2") != -1 )
		{
			if ( imageurl != null )
				button.setIcon(new ImageIcon(imageurl));
			else
				button.setText( text );
		}
		else
		{
			if(buf==null)
				button.setText( text );
			else
				button.setIcon(new ImageIcon(buf));
		}
	
		button.repaint();
		return( button );
	}

	/**
	 * returns imageicon
	 * 
	 * @param  filename  String	Icon image to be displayed
	 * @return           ImageIcon Icon for the tree node
	 */
	protected ImageIcon getImageIcon( String filename )
	{
		return Session.getImageIcon( filename, this.getClass() );		
	}

	public boolean dropNodeToTarget( EdsTreeNode dropTarget )
	{
		return false;		
	}
	
	/**
	 * Convinience method updates nodes in the tree
	 */
	public void updateTreeModel( EdsTreeNode node )
	{
		Session.getDomTree().updateTreeModel( node );
	}

	/**
	 * Convinience method updates child nodes of the 
	 * treeopath.
	 */
	public void updateNodes( EdsTreeNode tpPath, int what )
	{
		Session.getDomTree().updateNodes( tpPath, what );
	}

	public void insertNodeInto( EdsTreeNode myNode, EdsTreeNode child )
	{
		Session.getDomTree().insertNodeInto( myNode, child );
	}
	
	public void insertNodeInto( EdsTreeNode myNode, EdsTreeNode child, int index )
	{
		Session.getDomTree().insertNodeInto( myNode, child, index );
	}
	
	
	public void scrollToVisible( EdsTreeNode child )
	{
		Session.getDomTree().scrollToVisible( child );
	}
	
	public void selectNode( EdsTreeNode child )
	{
		Session.getDomTree().selectNode( child );
	}

	protected void closeProc()
	{
		Session.PRINT( "Closing " + this.name );
	}


	//****************************************************************************************************
	// Utility method to unselect the nodes
	//****************************************************************************************************
	public void unselectTree()
	{
		Session.getDomTree().unselectTree();
		return;
	}
}
