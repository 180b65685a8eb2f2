/*
 * Sends e-mail through a configured SMTP server once started. start reads the enable flag and
 * caches the server and default sender; send refuses to work until start has set the running flag,
 * fills in the default sender when none is given, and then picks the attachment path or the plain
 * path.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.services.message.email.EmailException;
import com.ralnetia.services.message.email.EmailImpl;
import com.ralnetia.spi.IEssMessagingService;

/////////////////////////////////////////////////////////////////////////////
//
//
// EssMessagingService 
//
//
// Server e-mail messaging service.
public class EssMessagingService implements IEssMessagingService
{
    //
    // data
    //
    private EssEngineContext s_context;
    private boolean          s_serviceRunning;
    private String           s_smtpServer;
    private String           s_defaultSender;    
    
    
    //
    // methods
    //
    public EssMessagingService(EssEngineContext i_context)
    throws EssException
    {
        s_context = i_context;
        s_serviceRunning = false;
    }
    
    
    //
    // interface methods
    //
    public void start()
    throws EssException
    {
        try
        {
            // When service.messaging.start is false the service stays stopped and every send call
            // throws.
            if (s_context.config.getBooleanValue("service.messaging.start") == true)
            {
                // Cache the SMTP server and default sender
                s_smtpServer = s_context.config.getStringValue("service.messaging.email.server");
                s_defaultSender = s_context.config.getStringValue("service.messaging.email.sender");
                
                s_serviceRunning = true;
            }
        }
        catch (Exception e)
        {
            throw new EssException("Cannot start messaging service. " + e.getMessage());
        }
    }
    
    
    public void stop()
    throws EssException
    {
        // Stopping only clears the flag; the cached server and sender stay, and a later start
        // reloads them.
        s_serviceRunning = false;    
    }
    
    
    public boolean isRunning()
    throws EssException
    {
        return s_serviceRunning;
    }
    
    
    public void send(String i_from, String[] i_to, String[] i_cc, String[] i_bcc, 
                     String i_subject, String i_body, String[] i_attachments)                      
    throws EssException
    {
        checkRunning();

        try
        {
            // Example: send(null, ...) or send("", ...) uses service.messaging.email.sender as the
            // From address.
            if (i_from == null || i_from.equals("") == true)
            {
                i_from = s_defaultSender;
            }
            EmailImpl eml = new EmailImpl();
            // A non-null attachment array, even an empty one, takes the attachment path.
            if (i_attachments != null)
            {
                eml.sendAttachments(s_smtpServer, i_from, i_to, i_cc, i_bcc, i_subject, 
                                    i_body, i_attachments);
            }
            else
                eml.sendMail(s_smtpServer, i_from, i_to, i_cc, i_bcc, i_subject, i_body);
        }
        catch (EmailException e)
        {
            // Only EmailException is converted; runtime exceptions from the mail code reach the
            // caller unchanged.
            throw new EssException(e.getMessage());    
        }
    }
    
    
    // Utility methods
    private void checkRunning()
    throws EssException
    {
        if (s_serviceRunning == false)
        {
            throw new EssException("Messaging service is not running.");
        }    
    }
}
