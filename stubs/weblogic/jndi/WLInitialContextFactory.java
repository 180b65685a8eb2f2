/*
 * Stand-in for the WebLogic JNDI context factory (not to be had here), with which the API's EJB
 * plugin looks a bean home up at t3://host:port. The context it makes looks names up at the
 * weblogic.Server stand-in on that host and port, over HTTP at /t3/<name> (see
 * weblogic.BeanServlet); the home and bean objects it hands out send their calls there.
 */
package weblogic.jndi;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class WLInitialContextFactory implements InitialContextFactory
{
    public Context getInitialContext(Hashtable<?, ?> env) throws NamingException
    {
        String url = (String) env.get(Context.PROVIDER_URL);
        final String base = "http" + url.substring(url.indexOf(':')) + "/t3/";
        return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] { Context.class }, (p, m, a) -> {
            if (m.getName().equals("close"))
                return null;
            // Only lookup and close work in this stub. The other Context methods throw, while
            // WebLogic's context also supports bind, list and the rest.
            if (!m.getName().equals("lookup"))
                throw new OperationNotSupportedException(m.getName());
            String name = String.valueOf(a[0]);
            try
            {
                return remote(Class.forName((String) call(base + name, null, null)), base + name);
            }
            catch (IOException e)
            {
                CommunicationException ce = new CommunicationException("Cannot reach " + base + ": " + e);
                ce.setRootCause(e);
                throw ce;
            }
        });
    }

    // a home or bean object: its calls go to the bean's URL; create gives the bean object
    private static Object remote(Class<?> type, String url)
    {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, a) -> {
            try
            {
                Object result = call(url, m.getName(), a);
                return m.getName().equals("create") ? remote(m.getReturnType(), url) : result;
            }
            catch (Exception e)
            {
                for (Class<?> declared : m.getExceptionTypes())
                    if (declared.isInstance(e))
                        throw e;
                throw new RemoteException(e.getMessage(), e);
            }
        });
    }

    private static Object call(String url, String method, Object[] args) throws Exception
    {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setDoOutput(true);
        ObjectOutputStream out = new ObjectOutputStream(con.getOutputStream());
        out.writeObject(method);
        out.writeObject(args);
        out.close();
        Object[] reply;
        try (ObjectInputStream in = new ObjectInputStream(con.getInputStream()))
        {
            reply = (Object[]) in.readObject();
        }
        if (reply[1] != null)
            throw (Exception) reply[1];
        return reply[0];
    }
}
