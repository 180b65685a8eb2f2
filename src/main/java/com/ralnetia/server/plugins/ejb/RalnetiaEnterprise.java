/*
 * A session bean that passes each client's argument array to one server framework and sends back
 * the framework's result. The framework is built once, in the static initializer, for the EJB
 * plugin type with the "DIRECT" setting, and every bean instance shares it. The lifecycle
 * callbacks do nothing, and setSessionContext only stores the context.
 */
package com.ralnetia.server.plugins.ejb;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.server.framework.EssLoggingService;
import com.ralnetia.server.framework.EssServerFramework;

import java.io.Serializable;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Ralnetia Enterprise Services.
 */
public class RalnetiaEnterprise implements SessionBean
{
    private SessionContext sessionContext; 
    /**
     * Static, so every bean instance in this class loader uses the same framework; if its
     * constructor throws, the message is printed and the field stays null.
     */
    private static EssServerFramework framework;
    
    static
    {
        try 
        {
            framework = new EssServerFramework(IRalnetia.EEssOrbPluginType.EJB, 
                                               IRalnetia.EEssOrbPluginType.sm_fromString("DIRECT") );
        } 
        catch(EssException e) 
        {
            System.out.println(e.getMessage());
        }
    }
    
    /**
     * invokeMethod
     * 
     * this method is called by client
     * 
     * @param: serializable arguments
     * @return: serializable response
     */
    public java.io.Serializable invokeMethod(java.io.Serializable arguments[]) 
    {
        java.io.Serializable returnValue = null;
         
        try
        {
            // Any exception is logged and returned as the response value instead of being thrown,
            // so the caller has to check whether the result is an exception.
            returnValue = framework.invokeMethod(arguments, false, null, false);
        }
        catch(Exception e)
        {
            EssLoggingService.sm_logError(e.getMessage());
            return e;
        }
        return returnValue;
    }
    
    public void ejbCreate() 
    {}

    public void ejbRemove() 
    {}
    
    public void ejbActivate() 
    {}
	
    public void ejbPassivate() 
    {}

    public void setSessionContext(javax.ejb.SessionContext ctx) 
    {
        sessionContext = ctx; 
    }
}
