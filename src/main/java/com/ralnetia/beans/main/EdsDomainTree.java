package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssExtendedObject;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 *  The EdsDomainTree class is a JPanel that shows the domain as a tree
 *  of EdsTreeNode objects.
 */
public class EdsDomainTree extends JPanel implements IMediator {

	private Mediator mediator;
	private EdsDomainNode edsTree;
	public DefaultMutableTreeNode	root			= null;
	public DefaultMutableTreeNode	currentRoot		= null;
	private DefaultTreeModel	treeModel;
	private JScrollPane treeContainerPane;
	private Dimension				setMinimumSize;
	DnDJTree				tree;
	private String 				lineStyle 		= "Angled";
	TreeUserData 		currentlySelectedNode = null;

	ControlPanel 		edsPopup;
	
	private Domain edsDomain;

	EdsTreeNode currentNode = null;

	private ImageIcon	image;

	
	public EdsDomainTree(String stubName, Mediator mediator) {
		createUI(stubName,mediator,null,null,true);
	}
	
	public EdsDomainTree
       (String stubName, Mediator mediator, DefaultMutableTreeNode root ,ControlPanel edsPopup,boolean bListener )
	{
		createUI(stubName,mediator,root,edsPopup,bListener);
	}
	
	public void createUI  (String stubName, Mediator mediator, 
					DefaultMutableTreeNode root ,ControlPanel edsPopup,boolean bListener )
	{
		setLayout(new BorderLayout());
		this.mediator = mediator;
		
		edsDomain = Session.getDomain();
		this.edsPopup = edsPopup;	
			

		// Registers this panel with the session before the tree exists, so the session can reach
		// it while the constructor is still running.
		Session.setDomTree(this);
			
		//-- Create a domain tree.		
		if(root == null)
		{				
			//-- Set the root of the tree.
			root = this.root = createNewBasicTree();	
		}
		else {
			this.root = root;
		}
	
		currentRoot = root;

		treeModel = new DefaultTreeModel(root);		
		
		tree = new DnDJTree(treeModel);
			
		//-- Set the custom KeySListeners for the tree.
		tree.addKeyListener(new KBDListener());
			
		setRowHeight(17);	
							
		//-- Add the listener to for expand and collapse.
		tree.addTreeExpansionListener(new EDSTreeExpansionListener());

		//-- so you can scroll the root element properly.
		treeContainerPane = new JScrollPane(tree);
			
		//-- Create a unique image tree - need to
        // decide image for selected node.
		tree.setCellRenderer(new EDSTreeRenderer(this));

		//-- Allow only one row to be selected at a time.
		tree.getSelectionModel().setSelectionMode
	    			(TreeSelectionModel.SINGLE_TREE_SELECTION);

		//-- Add the scroll pane holding the tree.
		add(treeContainerPane,BorderLayout.CENTER);
		treeContainerPane.setVisible(true);
				
		// Without listeners the tree still shows, but clicks and selections neither record the
		// current node nor notify the mediator.
		if(bListener){
			
			attachMouseListeners();

			attachTreeSelectionListener();

		}
		
		//-- set the selection to the root of this tree.	
		tree.setSelectionRow(0);	

		//-- Set the line style: Horizontal, L, None.
        setTreeStyle(lineStyle);
		        
		setSize(550,550);	
		setVisible(true);
	
	}

	/** 
	 * Attach the Right mouse click and the left mouse click
	 * Listeners for popup menus and tree selection.
	 */
	public void attachMouseListeners(){
	
		tree.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent event){
			
			//-- on a mouse click select the clicked node
			//   and remember its data
			
				int row = tree.getRowForLocation(event.getX(),event.getY());
				 
				TreePath treePath = 
					tree.getPathForLocation(event.getX(),event.getY());

				if(treePath == null) return;
				
				DefaultMutableTreeNode node = 
					(DefaultMutableTreeNode)treePath.getLastPathComponent();
				tree.setSelectionPath(treePath);
			
				if(node == null) return;
				// Every node reached through a click must be an EdsTreeNode, or this cast throws
				// ClassCastException.
				currentNode = (EdsTreeNode)node;
				TreeUserData nData = (TreeUserData)node.getUserObject();	
				currentlySelectedNode = nData;

				if(nData == null) return;
			
			}
		
			public void mouseReleased(MouseEvent event){
									
				// Only a right-button release shows the popup and updates the current node; left
				// clicks are handled in mouseClicked.
				if((event.getModifiers() & InputEvent.BUTTON3_MASK )!= 0)	
				{
						
				int row = tree.getRowForLocation(event.getX(), event.getY());
				TreePath pa =
					tree.getPathForLocation(event.getX(),event.getY());
						
				if(pa == null)
					return;
						
				EdsTreeNode node = (EdsTreeNode)pa.getLastPathComponent();
				tree.setSelectionPath(pa);
									
				// The popup is shown before the node data is read, so it appears even when the
				// node's user object is null.
				if(edsPopup != null)
					edsPopup.getCurrentPopup().show(event.getComponent(),event.getX(),event.getY());
													
				if(node == null) return;

				TreeUserData nData = (TreeUserData)node.getUserObject();	
				currentlySelectedNode = nData;
				currentNode = node;
									
				}

		
			}

		
		});

	}

	/**
	 * Attach the selection listener so that whenever a new node is selected
	 * the mediator is notified with the data of that node.
	 */
	public void attachTreeSelectionListener()
	{	
		tree.addTreeSelectionListener(new TreeSelectionListener(){

			public void valueChanged(TreeSelectionEvent e)
			{
			
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)
											tree.getLastSelectedPathComponent();
			
			if(node == null) return;
			TreeUserData nData = (TreeUserData)node.getUserObject();	
			
			// nData is dereferenced here before the null check below, so a node whose user object
			// is null throws at this point.
			nData.setParent(node);

			// Takes the new lead path from the event, which may differ from the last selected
			// component while the selection is changing.
			tree.dnDJTreeSettings(e.getNewLeadSelectionPath());
							
			if(nData == null) return;
		
			processEvent(nData);
			}
		});
	}
	
	/**
	 * Custom tree expansion handler to track expansion and collapse notifications
	 * for a tree. Children are listed on the first expansion of a node.
	 */
	
	private class EDSTreeExpansionListener 
							implements TreeExpansionListener {
									
		public void treeExpanded(TreeExpansionEvent e){
			
			EdsTreeNode node = (EdsTreeNode)(e.getPath().getLastPathComponent());
						
			if(node == null) return;
		
			// Children are listed only on an expansion that finds none, so later expansions reuse
			// what is already loaded; a node whose listing yields nothing is listed again on each
			// expansion.
			if(node.getChildCount() == 0 ){
								
				node.listChildObjects();	
							
			}
			node.openNode();

		}

		public void treeCollapsed(TreeExpansionEvent e){
			
			EdsTreeNode node = (EdsTreeNode)(e.getPath().getLastPathComponent());

			node.closeNode();

			if(node instanceof EdsOlapServerItem){
				
			Session.PRINT("Closed Selected OLAP Server");	
			
			}	
		}
	}
	
private static class EDSTreeRenderer extends DefaultTreeCellRenderer  {
	private final EdsDomainTree domainTree;

	private EDSTreeRenderer(EdsDomainTree domainTree) {
		this.domainTree = domainTree;
	}

	public Component	getTreeCellRendererComponent(JTree tree, 
                                                     Object value, boolean sel, boolean expanded, boolean leaf,
                                                     int row,boolean hasFocus){
	
		// A selected cell is drawn non-opaque, so the selection background drawn by the superclass
		// shows through.
		if(sel)
		     setOpaque(false);
		else
		{
			  setOpaque(true);
			
		}
		
		super.getTreeCellRendererComponent(tree,value,sel,expanded,leaf,
										  row,hasFocus);
		
		ImageIcon image = getIcon(value);
	
		// A node that returns no icon keeps the default leaf, open or closed icon.
		if(image != null)setIcon(image);
			
		return this;	
	}

	protected ImageIcon getIcon(Object value){
	
		EdsTreeNode actualValue = (EdsTreeNode)value;
	
		return actualValue.getIcon();	
			
	}

	}

	/**
	 * key listener for the JTree
	 */
	
	public class KBDListener implements KeyListener {

	 	public void keyTyped(KeyEvent e) {
			 processKeyEvent(e,"KEY TYPED: ");
	 	}
	 			
	 	public void keyPressed(KeyEvent e) {
			 processKeyEvent(e,"KEY PRESSED: ");
		}
	 			
		public void keyReleased(KeyEvent e) {
	 	}
	}

	/**
	 * Process KBd events.	
	 */
	
		protected void processKeyEvent(KeyEvent e,String keyStatus)	{
		
		char  keyChar = e.getKeyChar();
			
		int	  keyCode = e.getKeyCode();

		int	  kModifiers	= e.getModifiers();	
		
		EdsTreeNode selectedNode=(EdsTreeNode)((JTree)e.getSource()).getLastSelectedPathComponent();
	
		if(selectedNode == null) return;
	
		TreeUserData nData = (TreeUserData)selectedNode.getUserObject();	
				
		currentlySelectedNode = nData;
								
		if(nData == null) return;
	
 	         // Delete removes the node through its own deleteThis; other keys only build a
 	         // description of the character that is then discarded.
 	         if((keyCode == KeyEvent.VK_DELETE) && 
				(selectedNode != null)) {
			
				Session.PRINT(" ##### Deleting " +selectedNode );
				selectedNode.deleteThis();
				int result = 0;							
											
			}
			else
			{	
				// describe the typed character.
				if (Character.isISOControl(keyChar)) {
					String s = "key character = (an unprintable control character)";
				} else {
					String s = 
					"key character = " + "'"+ keyChar + "'";
				}							
			}
	
		}
	
	/**
	* Custom tree model listener - whenever this tree is modified this method
 	* will be notified
 	*/

	class EDSTreeModelListener implements TreeModelListener {
		
		public void treeNodesChanged(TreeModelEvent e)
		{
			DefaultMutableTreeNode node;
			node = (DefaultMutableTreeNode)
				(e.getTreePath().getLastPathComponent());

		try {
		/*
		* If the event lists children, then the changed
		* node is the child of the node we've already
		* gotten. Otherwise, the changed node and the
		* specified node are the same.
		*/

			DefaultMutableTreeNode cnode = 
				(DefaultMutableTreeNode)(node.getChildAt(e.getChildIndices()[0]));
		}
		catch (NullPointerException exc) {}
	 }

		public void treeNodesInserted(TreeModelEvent e) {
		}
		public void treeNodesRemoved(TreeModelEvent e) {
		}
		public void treeStructureChanged(TreeModelEvent e) {
		}
	}	
	
	//--------------------	
	//-- TREE CONSTRUCTION.
	//-----------------------
	
	public void createBasicTree(){
			edsTree.createBasicTree();	
	}
	

	
	/**
		* Creates the root node of the tree for the domain of the session.
 		*/

		private EdsDomainNode createNewBasicTree()	{
		
		edsTree= new EdsDomainNode(Session.getDomain());
		edsTree.setUserObject(createTreeUserData(Session.getDomain().getDomain()));
		
		try{
			edsTree.setName(Session.getDomain().getDomain().getName());
		}catch(Exception e){MessageBox.displayError("Error while getting Domain"+e.getMessage());}

		return edsTree;

	}

		/**
		 * When the parent has no children yet, this lists them and does not insert the given node;
		 * only a parent already holding children gets it appended.
		 */
		public void insertInto(EdsTreeNode edsTree, EdsTreeNode node){
			
			if(edsTree.getChildCount() == 0 ){
				edsTree.listChildObjects();						
			}
			else{

			treeModel.insertNodeInto(node,edsTree,edsTree.getChildCount());	
				
			}
			
		}

	public void updateTreeModel (EdsTreeNode node){
		
		treeModel.reload(node);
	}
	
	public void updateNodes(EdsTreeNode edsTree,int childIndex)	{
		int[] anIndex = new int[1];
		anIndex[0] = childIndex; 
		treeModel.nodesWereInserted(edsTree,anIndex);	
		tree.repaint();	
	}
	
	public void insertNodeInto(EdsTreeNode edsTree,
								EdsTreeNode node	){

		// Appends as the last child through the model, so listeners hear of the insert, unlike
		// adding to the node directly.
		treeModel.insertNodeInto(node,
								edsTree,
								edsTree.getChildCount());
	}

	public void insertNodeInto(EdsTreeNode treeNode,
								EdsTreeNode node,
								int childIndex){

		// An index equal to the child count appends at the end; a larger one falls back to
		// insertInto, which lists the children first when the parent has none.
		if(treeNode.getChildCount() >= childIndex)
		{
		treeModel.insertNodeInto(node,treeNode,childIndex);
		}
		else	insertInto(treeNode,node);

	}

	/**
		* Clears the selection from the Application tree this is useful when
 		* nodes from the Application tree like cube etc is selected and then the
 		* none of the component of the application is selected. So giving no
 		* selction
 		* to indicate this we clearSelection.
 		*/
	public void clearTreeSelection()
	{
		tree.getSelectionModel().clearSelection();	
	}

	/**
	* repaints the tree for the specified node.
	*@param node - EdsTreeNode.
 	* Null Check.
 	*/
	
	public void scrollToVisible(EdsTreeNode node)
	{
		if(node == null) return;
		
		tree.repaint();
			
	}

	/**
	*This method takes EdsTreeNode and selects that in the tree
 	* @param EdsTreeNode node to be selected.
 	* Null check is done if null node passed then nothing is selected.
 	*/
	public void selectNode(EdsTreeNode node){

		if(node!= null){
			TreePath path = new TreePath(node.getPath());	
			tree.setSelectionPath(path);
		}
		Session.PRINT("Selected "+node);		
	}
		
	public void unselectTree()	{ selectNode((EdsTreeNode)root);}
		
	public TreeUserData createTreeUserData(String name, String type, Object userData)
	{
		TreeUserData data = new TreeUserData();
		data.setName(name);
		data.setType(type);
		data.setUserData(userData);
		return data;	
	}

	public TreeUserData createTreeUserData(IEssExtendedObject obj)
	{	
		TreeUserData data = new TreeUserData();
		try{
		data.setName(obj.getName());
		data.setType(TreeUserData.PropertyType);
		data.setUserData(obj);
		data.setParent(obj);
		}catch(Exception e){MessageBox.displayError(""+e.getMessage());}
		return data;	
	}
	
	private DefaultMutableTreeNode createNode(String name, String type)
	{
		TreeUserData data;
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(name);
		data = new TreeUserData();
		data.setName(name);
		data.setType(type);
		node.setUserObject(data);
		return(node);
	}
	
	
	/**
	 * Without a mediator, as when the tree is built by main, selections are not forwarded.
	 */
	public void processEvent(TreeUserData data)	{	
		
	if(mediator != null)	mediator.widgetModified(data, this);

	}	
	
	public void processEvent(Object obj){
		
	if(mediator != null)	mediator.widgetModified(obj, this);
	
	}
	
	public void setTreeStyle(String lineStyle ){	
		
			tree.putClientProperty("JTree.lineStyle",lineStyle);

	}

	public TreeUserData getCurrentlySelectedNode()
	{
		return currentlySelectedNode;	
	}
	
	public void setTreeEnabled(boolean b){
		
		setEnabled(b);
		treeContainerPane.setEnabled(b);
		tree.setEnabled(b);
			
	}
	public void updateWidget(Object t){
		updateTree(t);	
	}

	public void updateTree(Object t){
	
		
		TreeUserData data = (TreeUserData)t;
		
		// Only DeleteComponentType changes the tree; the create types return without touching it.
		if(data.getType().equals(TreeUserData.CreateUserType)){
				
			return ;					
		}
		else
		if(data.getType().equals(TreeUserData.CreateGroupType)){			
			
			return ;			
		}
		else
		if(data.getType().equals(TreeUserData.CreateEDSServerType)){
			return ;
		}
		else
		if(data.getType().equals(TreeUserData.CreateOLAPServerType)){
		
			return ;
		}
		else
		if(data.getType().equals(TreeUserData.CreateCubeType)){
				
			TreePath path = tree.getSelectionPath();

			if(currentNode instanceof EdsAppItemNode){
				
			}						
			return ;
		}
		else
		if(data.getType().equals(TreeUserData.DeleteComponentType)){
			removeCurrentNode();
		}

	}

	public void deleteConfNode(EdsTreeNode selectedNode)
	{	EdsTreeNode parentNode = (EdsTreeNode)selectedNode.getParent() ;
														
		// The root has no parent and is left in place.
		if(parentNode  ==   null) return;
	
		treeModel.removeNodeFromParent(selectedNode);

		
	}

	public void deleteNode(EdsTreeNode selectedNode)
	{
		EdsTreeNode parentNode = (EdsTreeNode)selectedNode.getParent() ;
														
		if(parentNode  ==   null) return;
		
		// The sibling references are taken before removal, since the node has no parent or
		// siblings afterwards. Despite the names, the next sibling is tried first and the previous
		// one second.
		EdsTreeNode preSibling	= (EdsTreeNode)selectedNode.getNextSibling();
		EdsTreeNode AftSibling	= (EdsTreeNode)selectedNode.getPreviousSibling();
				
		treeModel.removeNodeFromParent(selectedNode);
		
		//	select the next sibling; if it is not available then the previous
 	    //  one; if that is not available either scroll to the parent.
		if(preSibling != null){

			tree.setSelectionPath(new TreePath(preSibling.getPath()));
		}
		else
		if(AftSibling != null)
		{
			tree.setSelectionPath(new TreePath(AftSibling.getPath()));	
		}
		else	
			tree.scrollPathToVisible(new TreePath(parentNode.getPath()));
		
	}

	
	public void removeCurrentNode()	{
	
	
		TreePath path = tree.getSelectionPath();
		DefaultMutableTreeNode  selectedNode;
		
		if (path != null) {
		
			selectedNode =
			(DefaultMutableTreeNode)path.getLastPathComponent();
		
			DefaultMutableTreeNode parentNode = 
					(DefaultMutableTreeNode)selectedNode.getParent() ;
																	
			// The root has no parent, so it can never be removed by this method.
			if(parentNode  ==   null)
				return;

			TreeUserData nData = (TreeUserData)selectedNode.getUserObject();	

			// The User, Group, ralnetia and OLAP Server nodes are never deleted here, whatever
			// their position in the tree.
			if((nData.getName().equals("User") )||
			  (nData.getName().equals("Group") )||
			  (nData.getName().equals("ralnetia") ) ||
			  (nData.getName().equals("OLAP Server"))
			  )
				  
			return;

			String message="Do you want to delete "+ selectedNode.toString(); 
										
			boolean confirm = MessageBox.confirm(message);
											
			if(confirm){
												
			// The next node in preorder after the node's subtree is fetched before removal; afterwards
			// the detached node no longer leads back into the tree.
			DefaultMutableTreeNode  nextNode =(EdsTreeNode)selectedNode.getNextNode();
			while(nextNode != null && selectedNode.isNodeDescendant(nextNode))
				nextNode = nextNode.getNextNode();
				treeModel.removeNodeFromParent(selectedNode);
			
				if(nextNode != null )
 				tree.setSelectionPath(new TreePath(nextNode.getPath()));
			}
		}
	}

	public JTree getTree()	{	return tree;}
	public DefaultTreeModel getTreeModel()	{return treeModel;}
	public void setRowHeight(int rowH){tree.setRowHeight(rowH);}

	/**
	* close the tree nodes - by invoking closeProc on each node, children first.
	*@param EdsTreeNode node - is the root of the tree.
	*/
	public void closeNodes(EdsTreeNode node){
		

		if(node == null) return;
		
		// Children are closed before their parent, depth-first; getChildCount is read again on
		// each pass of the loop.
		for (int i=0;i < node.getChildCount();i++)
		{	
			closeNodes((EdsTreeNode)node.getChildAt(i));
		}

		node.closeProc();
	
	}

	public static void displayMainFrame(){
		
	JFrame mainFrame 	= new JFrame();
	EdsDomainTree 		domTree			= new EdsDomainTree("EDS Tree",null);
		 
		mainFrame.addWindowListener( new WindowAdapter() {
    		public void windowClosing(WindowEvent e) { 
										System.exit(0); 
									}
		});
	
		mainFrame.getContentPane().setLayout(new BorderLayout());
		mainFrame.getContentPane().add(domTree,BorderLayout.CENTER);
		mainFrame.pack();
		mainFrame.setSize(450,450);	
		mainFrame.setVisible(true);	
	}

	
	public static void main(String[] args) {
				
	JFrame mainFrame = new JFrame();
	EdsDomainTree domTree= new EdsDomainTree("EDS Tree",null);
		 
		mainFrame.addWindowListener( new WindowAdapter() {
    		public void windowClosing(WindowEvent e) { 
										System.exit(0); 
									}
		});
	
		mainFrame.getContentPane().setLayout(new BorderLayout());
		mainFrame.getContentPane().add(domTree,BorderLayout.CENTER);
		mainFrame.pack();
		mainFrame.setSize(450,450);	
		mainFrame.setVisible(true);	
	}

}
