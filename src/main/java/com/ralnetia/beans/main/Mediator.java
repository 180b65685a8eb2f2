package com.ralnetia.beans.main;

import java.util.Vector;

/**
 * This is a mediator implementation for making it uniform the way children communicate with each
 * other through a central link. Here, well have one listener for each component and based on the
 * implementation of a mediator object, the difference gets taken care.
 */
public class Mediator {

    /**
     *
     * componet listener.
     *
     */
    private Vector listeners = new Vector();

    /**
     *
     * screen collection.ScreenBag.
     *
     */
    private ScreenBag screenCollection;

    /**
     *
     * domain tree.
     *
     */
    private EdsDomainTree tree;

    /**
     *
     * component register.
     *
     * @param listener listener.
     */
    public void registerComponent(IMediator listener) {
        // The same listener can be registered twice and is then notified twice.
        listeners.add(listener);
        if (listener instanceof EdsDomainTree)
            tree = (EdsDomainTree) listener;
        return;
    }

    /**
     * widget modified.
     *
     * @param SENDER obj
     * @param obj object
     */
    public void widgetModified(Object SENDER, Object obj) {
        // Every listener but obj is told about SENDER, so a component passing itself as obj is not
        // called back.
        for (int index = 0; index < listeners.size(); index++) {

            if (listeners.elementAt(index) != obj) {
                ((IMediator) listeners.elementAt(index)).updateWidget(SENDER);
            }
        }
    }

    /**
     *
     * update the screen bag.
     *
     * @param update obj
     */
    public void screenBagModified(Object update) {
        // tree is the domain tree registered last; before one is registered this throws
        // NullPointerException.
        tree.updateTree(update);
    }

    /**
     *
     * tree change.
     *
     * @param object obj
     */
    public void EDSTreeModified(Object object) {
        tree.updateTree(object);
    }

    /**
     * get the tree.
     *
     * @return tree
     */
    public EdsDomainTree getTree() {
        return this.tree;
    }
}
