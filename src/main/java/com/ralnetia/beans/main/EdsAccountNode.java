/*
 * Groups a domain's user and group collection nodes under one account node in the domain tree. It
 * takes its domain from the parent domain node, and add requests go to the matching collection
 * node. The child nodes are loaded from the server only when a delete is asked for, and the node
 * is inserted under its parent only if it already has children.
 */
package com.ralnetia.beans.main;

import com.ralnetia.beans.main.event.IGroupListener;
import com.ralnetia.beans.main.event.IUserListener;

public class EdsAccountNode extends EdsTreeNode implements IUserListener, IGroupListener
{
        private EdsUserNode usrTree;
        private EdsGroupNode grpTree;
        private EdsDomainNode pPtr;

        /**
         * Copies the parent domain node's domain at construction, so a later change to the
         * parent's domain does not reach this node.
         */
        public EdsAccountNode( EdsUserNode usersNode, EdsGroupNode groupsNode, EdsDomainNode domNode )
        {
                pPtr = domNode;
                domain = (( EdsTreeNode )pPtr ).domain;
                usrTree = usersNode;
                grpTree = groupsNode;
                setImageIcon( getImageIcon( "workgroup.gif" ));
        }

        public void addUser()
        {
                usrTree.createUser();
        }

        public void addGroup()
        {
                grpTree.createGroup();
        }

        public boolean isCollectionNode()
        {
                return true;
        }

        /**
         * Loads children first so the emptiness check reflects the server. The node is removed
         * from the tree only when neither users nor groups exist; otherwise the user is told to
         * delete them first.
         */
        public void deleteThis()
        {
                listChildren();
                if( getChildCount() < 1 )
                {
                        Session.getDomTree().deleteNode( this );
                        setAdded( false );
                }
                else
                {
                        MessageBox.displayError( "Please delete Group and Users node before deleting account." );
                }
        }

        /**
         * Runs only when no children are attached yet. Each collection node is attached only if
         * loading gave it at least one child, so an empty user or group list leaves that node out.
         */
        private void listChildren()
        {
                if( getChildCount() < 1 )
                {
                        grpTree.listChildObjects();
                        usrTree.listChildObjects();

                        if( usrTree.getChildCount() > 0 )
                            this.add( usrTree );
                        if( grpTree.getChildCount() > 0 )
                            this.add( grpTree );

                }
        }

        /**
         * Does nothing if the node is already added or is already a child of its parent. It is
         * inserted at index 0 of the parent, and marked added, only when it has children.
         */
        public void addToParent()
        {
                if( !isAdded() )
                {
                        if ( getParent() == pPtr )
                                return;
                        if( getChildCount() > 0 )
                        {
                                Session.getDomTree().insertNodeInto( pPtr, this, 0 );
                                setAdded( true );
                        }
                }
        }

        public EdsGroupNode getGroupNode()
        {
                return grpTree;
        }

        public EdsUserNode getUserNode()
        {
                return usrTree;
        }
}
