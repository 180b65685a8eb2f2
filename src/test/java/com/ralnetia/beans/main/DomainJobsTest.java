package com.ralnetia.beans.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.domain.IEssUser;
import com.ralnetia.beans.LocalServer;
import com.ralnetia.beans.properties.PropertyModel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Console jobs on the domain, through the beans' own handlers against a local server (headless):
 * sign-on, create and delete objects as the tree nodes do, a property sheet's model.
 */
public class DomainJobsTest
{
    static IEssDomain dom;

    /** Signs on as the store's administrator, as the sign-on dialog's OK does. */
    @BeforeClass
    public static void signOn() throws Exception
    {
        dom = LocalServer.domain();
        assertNotNull(dom);
        assertEquals("system", Session.getUserName());
        assertTrue(Session.getDomain().getDomain() == dom);
    }

    @Test
    public void createAndDeleteUser() throws Exception
    {
        TreeUserData tud = new TreeUserData();
        tud.setType(TreeUserData.CreateUserType);
        IEssUser user = (IEssUser) Domain.createObject("beansUser", tud, dom);
        assertTrue("beansUser".equalsIgnoreCase(user.getName()));
        EdsUserNode users = new EdsUserNode(Session.getDomain());
        assertEquals(3, users.getChildObjects().size());

        assertTrue(Domain.deleteObject("beansUser", user, dom));
        assertEquals(2, users.getChildObjects().size());
        assertNull(Domain.createObject("x", new TreeUserData(), null));
    }

    @Test
    public void propertySheetEditsAndSaves() throws Exception
    {
        IEssUser user = dom.getUser("guest");
        PropertyModel model = new PropertyModel((IEssProperties) user);
        int row = -1;
        for (int i = 0; i < model.getRowCount(); i++)
            if ("Description".equalsIgnoreCase("" + model.getValueAt(i, 0)))
                row = i;
        assertTrue(row >= 0);
        assertTrue(model.isCellEditable(row, 1));
        assertFalse(model.isCellEditable(row, 0));
        model.setValueAt("edited in the console", row, 1);
        model.saveProps();
        assertEquals("edited in the console", dom.getUser("guest").getDescription());
    }
}
