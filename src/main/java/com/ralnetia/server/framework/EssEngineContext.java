package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.domain.EssEnterpriseServerProperties;
import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.spi.IEssDomainStore;

/**
 * Shared state of the engine and references to its services.
 *
 */
public class EssEngineContext
{
    public String localHostName;

    private EssEnterpriseServerProperties serverProperties;

     // *** the server configuration
    public RalnetiaProperties config;

    // *** credentials of the enterprise server admin
    public String edsAdminName = "admin";
    public String edsAdminPwd = "password";

    // *** for taking ref to the domain store (database connection)
    public EssDomainStore domStore;

    // *** for credentials of the olap admin
    public String olapAdminName = "admin";
    public String olapAdminPwd = "password";

    // *** for taking ref to other services
    public EssLocationService locSvc;
    public EssMessagingService msgSvc;
    public EssLoggingService logSvc;
    public EssServerFramework serverFramework;

    // flag that indicate that cluster commands eval license exists
    public boolean clusterEvalLiceseExists = false;

    public EssOlapMetaDataService mdSvc;
    public EssOutlineCache outlineCache;


    /**
     * The server's own properties are read once from the domain store and cached; later edits in
     * the store are not seen here.
     */
    public EssEnterpriseServerProperties getServerProperties() throws EssException
    {
        // Fails until the domain store reference is set, since the lookup needs it.
        if( domStore == null )
        {
            throw new EssException( "Domain store is not initialized yet." );
        }
        if( serverProperties == null )
        {
            serverProperties = (EssEnterpriseServerProperties)(domStore.getObjectProperties( localHostName, IEssDomainStore.OBJTYPE_ENTERPRISE_SERVER, "" ));
        }
        return serverProperties;
    }
}
