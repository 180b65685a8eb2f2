/*
 * Stand-in for the WebLogic EJB container (not to be had here), part of the weblogic.Server
 * stand-in: it hosts the session beans deployed below and serves, at /t3/<JNDI name>, the calls
 * of the home and bean objects that the weblogic.jndi.WLInitialContextFactory stand-in hands
 * out. A request is the method name (none for a lookup) and the arguments; the reply is the
 * result and the exception thrown, one of them null. A lookup answers the home interface name.
 */
package weblogic;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import com.ralnetia.server.framework.EssServerFramework;

import javax.ejb.SessionBean;
import javax.naming.NameNotFoundException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class BeanServlet extends HttpServlet
{
    // the deployed session beans: JNDI name, bean class, home interface
    private static final String[][] BEANS = {
        { "RalnetiaEnterprise", "com.ralnetia.server.plugins.ejb.RalnetiaEnterprise", "com.ralnetia.server.plugins.ejb.IRalnetiaEnterpriseHome" } };

    private final Map<String, SessionBean> beans = new HashMap<>();

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        Object result = null, thrown = null;
        try
        {
            ObjectInputStream in = new ObjectInputStream(request.getInputStream());
            in.setObjectInputFilter(EssServerFramework.REQUEST_FILTER);
            String method = (String) in.readObject();
            Object[] args = (Object[]) in.readObject();
            String[] deployed = find(request.getPathInfo() == null ? "" : request.getPathInfo().substring(1));
            if (method == null)
                result = deployed[2];
            else if (method.equals("create"))
                bean(deployed);
            else
                result = invoke(bean(deployed), method, args == null ? new Object[0] : args);
        }
        catch (InvocationTargetException e) { thrown = e.getCause(); }
        catch (Exception e) { thrown = e; }
        ObjectOutputStream out = new ObjectOutputStream(response.getOutputStream());
        out.writeObject(new Object[] { result, thrown });
        out.close();
    }

    private static String[] find(String name) throws NameNotFoundException
    {
        for (String[] deployed : BEANS)
            if (deployed[0].equals(name))
                return deployed;
        throw new NameNotFoundException(name + " is not bound");
    }

    // one instance of each bean serves all its clients
    private synchronized SessionBean bean(String[] deployed) throws Exception
    {
        SessionBean bean = beans.get(deployed[0]);
        if (bean == null)
        {
            bean = (SessionBean) Class.forName(deployed[1]).getDeclaredConstructor().newInstance();
            bean.setSessionContext(null);
            bean.getClass().getMethod("ejbCreate").invoke(bean);
            beans.put(deployed[0], bean);
        }
        return bean;
    }

    private static Object invoke(Object bean, String name, Object[] args) throws Exception
    {
        for (Method m : bean.getClass().getMethods())
            if (m.getName().equals(name) && m.getParameterCount() == args.length)
                return m.invoke(bean, args);
        throw new NoSuchMethodException(name);
    }
}
