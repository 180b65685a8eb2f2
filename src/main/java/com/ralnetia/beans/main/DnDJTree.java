/*
 * A JTree that lets a user node be dragged onto a group node, acting as its own drag-gesture,
 * drag-source and drop-target listener. The dragged path and node are set from outside through
 * dnDJTreeSettings. While a drag is in progress, the drop-target dragOver records the pointer
 * location, and the drag-source callbacks use it to choose a copy or no-drop cursor through
 * testDropTarget. On drop, the same validation runs again, the group node receives the user node
 * through dropNodeToTarget, and the model reloads that part of the tree.
 */
package com.ralnetia.beans.main;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class DnDJTree extends JTree implements DragGestureListener, DropTargetListener,DragSourceListener{
    /**
     * Kept so drop can reload the changed subtree.
     */
    private DefaultTreeModel model;
    /**
     * Both selection fields are set only by dnDJTreeSettings, and the drag and drop code reads
     * them in place of the tree's own selection.
     */
    protected TreePath SelectedTreePath = null;
    private EdsTreeNode SelectedNode   =   null;
    private DragSource dragSource = null;
    /**
     * Written by the drop-target dragOver and read by setCursor; it stays null until the first
     * dragOver.
     */
    private Point cursorLocation = null;
    private DragSourceContext dragSourceContext = null;

    public DnDJTree(DefaultTreeModel _model){
        super(_model);
        model = _model;
         // The drag context overrides updateCurrentCursor with an empty body, so Swing's default
         // cursor switching is turned off and only setCursor in this class changes the cursor
         // during a drag.
         dragSource =  new DragSource()  {
               protected DragSourceContext createDragSourceContext(DragGestureEvent dragGestureEvent, Cursor cIn, Image dragImageIn, Point imageOffsetIn, Transferable tIn, DragSourceListener dsListenerIn) {
                   return new DragSourceContext(dragGestureEvent, cIn, dragImageIn, imageOffsetIn, tIn, dsListenerIn) {
                                                  protected void updateCurrentCursor(int arg1, int arg2, int arg3) {}
                                                };
               }
           };
      // Drags are recognized on this tree for the copy action only, with this tree as the gesture
      // listener.
      DragGestureRecognizer dragGestureRecognizer = dragSource.createDefaultDragGestureRecognizer (this, DnDConstants.ACTION_COPY, this);
      // Clears the bit with value 4 from the source actions. With ACTION_COPY (1) as the starting
      // set, 1 & ~4 is still 1.
      dragGestureRecognizer.setSourceActions(dragGestureRecognizer.getSourceActions() & ~4);
      // Constructing a DropTarget on this component registers this tree as its own drop listener;
      // the local variable is not needed afterwards.
      DropTarget dropTarget = new DropTarget (this, this);
    }

    /**
     * The path's last component must be an EdsTreeNode, or the cast throws ClassCastException.
     */
    public void dnDJTreeSettings(TreePath selected){
        if(selected == null)
            return;
        // The selection path may be null. In that case the previously selected path and node are
        // kept.
        SelectedTreePath = selected;
        SelectedNode   = (EdsTreeNode)SelectedTreePath.getLastPathComponent();
    }

    public EdsTreeNode getSelectedNode(){
        return SelectedNode;
    }

    //Drag Gesture Listener
    public void dragGestureRecognized(DragGestureEvent event) {
        // A drag starts only when a node has been recorded and it is an EdsUserItem. The node's
        // user object must implement Transferable, or the cast throws ClassCastException.
        DefaultMutableTreeNode selectedTreeNode = getSelectedNode();
        if (selectedTreeNode != null)   {
            Transferable t = (Transferable)selectedTreeNode.getUserObject();
            Cursor cursor = DragSource.DefaultCopyDrop;
            int action = event.getDragAction();
            if(action == DnDConstants.ACTION_COPY)  {
                cursor = DragSource.DefaultCopyDrop;
            }
            if (selectedTreeNode instanceof EdsUserItem) {
                dragSource.startDrag (event, cursor, t, this);
            }
        }
    }

    //Drag Source Listener
    public void dragDropEnd(DragSourceDropEvent event) {
    }

    public void dragEnter(DragSourceDragEvent event) {
       setCursor(event);
    }

    public void dragOver(DragSourceDragEvent event) {
       setCursor(event);
    }

    public void dropActionChanged(DragSourceDragEvent event) {
    }

    public void dragExit(DragSourceEvent event) {
    }

    /**
     * Uses the location last recorded by the drop-target dragOver, not the drag-source event, and
     * does nothing until one has been recorded. The copy cursor shows only when testDropTarget
     * returns null, which means the drop is valid.
     */
    private void setCursor(DragSourceDragEvent event){
        if(cursorLocation == null)
          return;

        TreePath destPath = getPathForLocation(cursorLocation.x, cursorLocation.y);
        Session.PRINT("Destination Path is" + destPath);
        DragSourceContext context = event.getDragSourceContext();

        if( testDropTarget(destPath,SelectedTreePath) == null )
                context.setCursor (DragSource.DefaultCopyDrop);
            else
                context.setCursor (DragSource.DefaultCopyNoDrop);
    }
    //Drop Target Listener
    public void drop(DropTargetDropEvent event) {
        // Any exception inside, such as a null selected path reaching testDropTarget, is caught at
        // the end and rejects the drop.
        try {
            Transferable tr = event.getTransferable();

            //get new parent node
            Point loc = event.getLocation();

            TreePath destinationPath = getPathForLocation(loc.x, loc.y);

        String msg = testDropTarget(destinationPath, SelectedTreePath);
            if (msg != null) {
                event.rejectDrop();
                MessageBox.displayError(msg);
                return;
            }
        // testDropTarget returned null, so the destination path is non-null and ends in an
        // EdsGroupItem, and the cast below is valid.
        EdsTreeNode  parentNode  = (EdsTreeNode)destinationPath.getLastPathComponent();


            EdsTreeNode  dropNode= getSelectedNode();

            //get action type copy or move
            int action = event.getDropAction();
            // Only a copy drop calls dropNodeToTarget; for any other action, nothing is added.
            boolean copyAction = (action == DnDConstants.ACTION_COPY);
            boolean commitDrop = true;
            boolean success = false;
            try   {
                if(copyAction){
                    success = ((EdsGroupItem)parentNode ).dropNodeToTarget(dropNode);
                    if(!success)
                        event.rejectDrop();
                }

            }
            catch(IllegalStateException e){
                event.rejectDrop();
            }

            // After completion, the drop node's parent subtree is reloaded so the tree shows the
            // change, and the path to the node is expanded.
            event.getDropTargetContext().dropComplete(commitDrop);
            if (dropNode.getParent() != null) {
                model.reload(dropNode.getParent());
                expandPath(new TreePath(dropNode.getPath()));
            }
        }
        catch (Exception ex) {
            event.rejectDrop();
        }
   }

    public void dragEnter(DropTargetDragEvent event) {
    }

    public void dragExit(DropTargetEvent event) {
    }

    /**
     * Records the pointer for the drag-source cursor logic, which gets no location of its own.
     */
    public void dragOver(DropTargetDragEvent event) {
        cursorLocation = event.getLocation();
    }

    public void dropActionChanged(DropTargetDragEvent event) {
    }

    /**
     * Returns null when the drop is allowed, and otherwise an error message. The checks run in
     * order: null destination, no children allowed, same path, descendant, current parent, and
     * finally the node types. Example: a user under group G1 dropped on group G2 passes every
     * check and returns null, while dropping it on G1 returns the parent message. dropper must be
     * non-null.
     */
    private String testDropTarget(TreePath destination, TreePath dropper)    {
        boolean destinationPathIsNull = (destination == null);
        if (destinationPathIsNull) return "Invalid drop location.";

        EdsTreeNode  destinationNode = (EdsTreeNode)destination.getLastPathComponent();

        EdsTreeNode  dropperNode = (EdsTreeNode)dropper.getLastPathComponent();
        if (destinationNode == null || dropperNode == null)
             return "Invalid drop";

        boolean orphanedNode = !destinationNode.getAllowsChildren();

        if (orphanedNode) return "This node does not allow children";
        if (destination.equals(dropper)) return "Destination cannot be same as source";
        if(dropper.isDescendant(destination)) return "Destination node cannot be a descendant.";
        if(dropper.getParentPath().equals(destination)) return "Destination node cannot be a parent.";
        boolean dropValid = false;
        if(destinationNode instanceof EdsGroupItem && dropperNode instanceof  EdsUserItem )
                 dropValid = true;
        if(dropValid)
            return null;

        return "Invalid Drop";
  }

}
