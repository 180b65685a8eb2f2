package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.session.EssLocationInfo;
import com.ralnetia.services.system.UDPResponse;

/**
 * Location service that lets native Ralnetia clients find the servers on
 * the local network by answering UDP requests with the location info.
 */

public class EssLocationService extends Thread
{
    private String  locationName;
    private String  addresses[];        // Ports go here?


    /**
     * The constructor only stores the values. Nothing is opened or checked until the thread runs.
     */
    public EssLocationService(String serviceName, String addresses[])
    throws EssException
    {
        this.locationName = serviceName;    // RALNETIA for example
        this.addresses = addresses;         // Physical network address(es)
    }


    /**
     * Starts the UDP responder that answers location requests.
     */
    public void run()
    {
        try
        {
            UDPResponse sf = new UDPResponse();

            // Location info sent back to the requesting clients
            sf.message = new EssLocationInfo
            (
                "",
                addresses,
                locationName
            );

            // The message is set before start(), so the responder never runs without location
            // info. A failure is printed, not rethrown, so this thread ends and the server keeps
            // running without location replies.
            sf.start();
        }
        catch (Exception e)
        {
            System.out.println("Error: Cannot start location service. " + e.getMessage());
        }
    }
}
