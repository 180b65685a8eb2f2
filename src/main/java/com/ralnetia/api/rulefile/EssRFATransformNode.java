/*
 * Base for nodes of a transform tree, whose child list is created on the first addChild call; the
 * count methods treat a missing list as empty, and descendant counts recurse through each child.
 */
package com.ralnetia.api.rulefile;

import java.util.ArrayList;

public abstract class EssRFATransformNode implements EssRFITransformNode
{
    protected int transformType = 4;
    /**
     * Stays null until a child is added, so getChildren can return null.
     */
    protected ArrayList<EssRFITransformNode> children = null;

    public EssRFATransformNode()
    {
    }
    
    public ArrayList<EssRFITransformNode> getChildren()
    {
        return children;
    }

    public void addChild(EssRFITransformNode child)
    {
        if (children == null)
        {
            children = new ArrayList<EssRFITransformNode>();
        }
        children.add(child);
    }
    
    public int getTransformType()
    {
        return transformType;
    }
    
    public int getCountOfChildren()
    {
        if (children != null)
        {
            return children.size();
        }
        return 0;
    }

    /**
     * For example, two children where one has three leaf children gives 3 + 0 + 2 = 5.
     */
    public int getCountOfDescendants()
    {
        int i = 0;

        for(int childIndex = 0; childIndex < getCountOfChildren(); childIndex++)
        {
            // Get the count of the current child's descendants.
            i += children.get(childIndex).getCountOfDescendants();
        }

        // add the count of the children to the count.
        return i + getCountOfChildren();
    }
}
