package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.domain.EssFailoverCluster;
import com.brinera.dsf.server.framework.DsfLoggingService;
import com.brinera.hit.registry.Cluster;
import com.brinera.hit.registry.Component;
import com.brinera.hit.registry.ComponentType;
import com.brinera.hit.registry.DatabaseComponent;
import com.brinera.hit.registry.LogicalWebAppComponent;
import com.brinera.hit.registry.Registry;
import com.brinera.hit.registry.exceptions.RegistryException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/*
 * This class will encapsule the interface to read / write OPMS Registry for vast number properties that will be needed by APS.
 */
public class RegistryInterfacer 
{
  public static final String COMPONENT_ID_PROPERTY = "componentId";
  public static final String WEB_APP_TYPE = "webAppType";
  public static final String CLUSTER_TYPE_PROPERTY_KEY = "clusterType";
  public static final String CLUSTER_TYPE_PROPERTY_VALUE_STANDALONE = "standalone";
  public static final String CLUSTER_TYPE_PROPERTY_VALUE_FAILOVER = "failover";
  public static final String RALNETIA_SERVER_SECURE_PORT_KEY = "agent_sslPortNumber";
  public static final String REGISTRY_JNDI_DATASOURCE_KEY = "registryDatasourceJNDI";
  public static final String LWA_DISPLAY_VERSION_PROPERTY = "displayVersion";
  public static final String RALNETIA_ENABLE_SECURE_MODE_PROPERTY = "EnableSecureMode";
  public static final String RALNETIA_ENABLE_CLEAR_MODE_PROPERTY = "EnableClearMode";
  public static final String ORACLE_BI_12C_VAR = "oracle.bi.12c";

  private static final Registry getRegistryInstance()
  		throws EssException
  {
	  try 
	  {
		return Registry.getInstance();
	  } 
	  catch (RegistryException e) 
	  {
		  DsfLoggingService.sm_logError(e);
		  throw new EssException(e);
	  }
  }
  
  static class DomainDbHandler 
  {
	 public static final String DOMAIN_DB_FILE_NAME = "domain.db";
	
	public synchronized static InputStream readDomainDatabaseFile() 
			throws EssException
	{
		DsfLoggingService.sm_logDebug("-- Reading domain.db file --");
		return getLogicalWebAppComponent().getFileContent(DOMAIN_DB_FILE_NAME);
	}

	public synchronized static void writeDomainDatabaseFile(byte[] contents)
			throws EssException
	{
		DsfLoggingService.sm_logDebug("-- Writing domain.db file --");
		LogicalWebAppComponent lcw = getLogicalWebAppComponent();
		if (lcw != null) 
		{
			lcw
				.setFileContent(DOMAIN_DB_FILE_NAME, new ByteArrayInputStream(
						contents));
		}
		// Stores the component even when lcw is null; the null check guards only setFileContent.
		getRegistryInstance().storeComponent(lcw);
		DsfLoggingService.sm_logDebug("-- domain.db file stored into registry --");
	}
  }
  
  private static LogicalWebAppComponent getLogicalWebAppComponent()
	    throws EssException
  {
	  
	  Registry registry = getRegistryInstance();
      List lwaList = null;
      String componentId = null;
      
      if(!isBI12cMode())
      {        
        componentId = System.getProperty(COMPONENT_ID_PROPERTY);
        if(componentId != null)
        {
          DsfLoggingService.sm_logDebug("Looking up APS LWA component using " + COMPONENT_ID_PROPERTY + "=" + componentId);
          Component comp = registry.getComponentById(componentId);
          
          // The ID must refer to a logical web app of the Provider Services type; otherwise the
          // type-based lookup below is used instead.
          if (comp != null && comp instanceof LogicalWebAppComponent  && 
                  ((LogicalWebAppComponent) comp).getWebAppType().equals(ComponentType.PROVIDER_SERVICES_WEB_APP))
          {
        	  DsfLoggingService.sm_logDebug("Successfully found APS LWA component using " + COMPONENT_ID_PROPERTY + "=" + componentId);
        	  return (LogicalWebAppComponent)comp;
          }
        }
        // Reached both when the property is missing and when it points to an unsuitable component.
        DsfLoggingService.logInfo("com.ralnetia.server.resource_bundles.EssResourceBundle",
        		  "componentId_property_not_defined", new Object[] {componentId}, "");
      }

      // Lookup for APS from the registry server
      lwaList = registry.lookupComponents(ComponentType.LOGICAL_WEB_APP, WEB_APP_TYPE, ComponentType.PROVIDER_SERVICES_WEB_APP);
      
      // lwaList is dereferenced here before the null test below, so a null lookup result throws
      // NullPointerException at this point.
      DsfLoggingService.sm_logDebug("Number of APS LWAs from Registry = " + lwaList.size());
      
      int size=0;
      if ((lwaList != null) && (size = lwaList.size()) > 0)
      {
    	  //Log a warning if more than one APS LWA found in the registry
    	  if( size > 1)
    	  {
              DsfLoggingService.logWarning(
                      "com.ralnetia.server.resource_bundles.EssResourceBundle",
                      "Multiple_APS_LWAs_in_Registry", null,
                      "");
	          
	          // log all LWAs found in the registry here
	          if(DsfLoggingService.sm_isLogDebug())
	          {              
	              for(int i = 0; i < size; i++)
	              {  
	                  LogicalWebAppComponent lwacomp = (LogicalWebAppComponent) lwaList.get(i);
	                  DsfLoggingService.sm_logDebug("APS LWA " + i + " = " + lwacomp.getName() + ", " + 
	                          lwacomp.getHost() + ":" + lwacomp.getPort());
	              }
	          }
    	  }
    	  else
    	  {
	          LogicalWebAppComponent lwacomp = (LogicalWebAppComponent) lwaList.get(0);
	          DsfLoggingService.sm_logDebug("Successfully located the Provider Services LWA component " + 
	                  lwacomp.getHost() + ":" + lwacomp.getPort() + " in Registry.");
    	  }
    	  // When several APS components match, the first one returned by the registry is used.
    	  return(LogicalWebAppComponent) lwaList.get(0);    	  
      }
      else if(isBI12cMode() || componentId == null)
      {
    	  throw new EssException("Provider_Services_component_not_found_in_registry", null, 3, 5); // Provider Services component not found in Registry.
      }
      else // If we are here then the componentId is neither null nor refers to a valid APS LWA ID in the Registry.
      {
        throw new EssException("Provider_Services_component_not_found_in_registry_Invalid_componentID",     // Provider Services component not found in registry. Invalid componentID
        		new Object[] {componentId}, 3, 5);
      }
  }  

  private static final String getComponentFileContent(String fileName, Component comp) throws EssException
  {    
    String fileContents = null;
    if(comp != null)
    {
      InputStream is = null;
      BufferedReader reader = null;
      
      try
      {
        is = comp.getFileContent(fileName);
        if (is != null)
        {
	      if(DsfLoggingService.sm_isLogDebug())
		    {
            DsfLoggingService.sm_logDebug("------- " + fileName + " ------ ");
		    }
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
      
            String line = null;
            StringBuffer buff = new StringBuffer();
            // readLine drops line terminators, so each line is followed by a newline in the
            // returned text.
            while((line = reader.readLine()) != null )
            {
              buff.append(line).append('\n');
            }

            fileContents = buff.toString();
	        if(DsfLoggingService.sm_isLogDebug())
		    {	    
              DsfLoggingService.sm_logDebug(fileContents);
              DsfLoggingService.sm_logDebug("------------------------------ ");
		    }
        }
      }
      catch(Exception e)
      {        
          DsfLoggingService.sm_logError(e);
          throw new EssException(e);
      }
      finally
      {
        if(reader != null)
        {
          // Both blocks close the same stream; the reader wrapping it is never closed separately.
          try{ is.close(); } catch(IOException ioe) {}
        }
        
        if(is != null)
        {
          try{is.close();} catch(IOException ioe){}
        }
      }      
    }    
    
    return fileContents;    
  }
  /**
   * Retrieves the content of the specified textual file within the OPMS 
   * Registry for Provider Services
   * 
   * @return String representing the content of the textual file. Returns
   * null if the referenced file does not exist.
   * 
   * @throws EssException
   */
  public static final String getTextualFileContent(String filename) 
  		throws EssException
  {
    return getComponentFileContent(filename, getLogicalWebAppComponent());        
  }
  
  /**
   * Stores the specified textual file to the OPMS Registry for 
   * Provider Services
   * 
   * @param filename   Name of the file to store to the Registry
   * @param data       String representing the content of the file
   * 
   * @throws EssException
   */
  public static final void setTextualFileContent(String filename, String data) 
  		throws EssException
  {    
    LogicalWebAppComponent lwa = getLogicalWebAppComponent();
    if(lwa != null)
    {
      // Write the data into the registry
      try
      {
        byte[] buf = data.getBytes("UTF-8");      
        lwa.setFileContent(filename, new ByteArrayInputStream(buf));        
      }
      catch(UnsupportedEncodingException e)
      {
    	  DsfLoggingService.sm_logError(e);
          throw new EssException(e);
      }
    }
    
    Registry registry = getRegistryInstance();
    // Stores the component even when lwa is null; the null check guards only the write.
    registry.storeComponent(lwa);
  } 
  
  /**
   * Removes the specified file from the OPMS Registry for Provider Services
   * 
   * @param filename   Name of the file to remove from the Registry
   * 
   * @throws EssException
   */
  public static final void removeFile(String filename) 
  throws EssException
  {
	  LogicalWebAppComponent lwa = getLogicalWebAppComponent();
	  if (lwa != null)
	  {
		  lwa.removeFileContent(filename);
	  }

	  Registry registry = getRegistryInstance();
	  registry.storeComponent(lwa);
  }
  
  /**
   * Retrieves the names of the files available within the OPMS Registry 
   * for Provider Services
   * 
   * @return A String array containing the names of the files available 
   * within the OPMS Registry for Provider Services
   * 
   * @throws EssException
   */
  public static final String[] getFileNames()
  		throws EssException
  {	  
	  return (String[]) getLogicalWebAppComponent().getFiles().toArray(new String[0]);
  }

  /**
   * Retrieves the Database connection information for Provider Services'
   * Registry Database of Shared Services
   * 
   * @return  String representing the JNDI path of the Registry Database
   *          for HSS
   *          
   * @throws EssException
   */
  public static final String getRegDatabaseConnInfo()
  		throws EssException
  {    
    DsfLoggingService.sm_logDebug("Retrieving the Foundation Database connection info... ");
    Component productComp             = null;
    List      dbComps                 = null;
    Component dbComp                  = null;
    String    regDatabaseJNDIPath     = null;
    
    Registry registry = getRegistryInstance();
    productComp = registry.lookupComponent(ComponentType.FOUNDATION_SERVICES_PRODUCT);
    if(productComp != null)
    {
    	DsfLoggingService.sm_logDebug("Found FOUNDATION_SERVICES_PRODUCT component from registry.");
    	// Only the first DATABASE_CONN child is used; if the property is absent the method returns
    	// null rather than throwing.
    	dbComps = productComp.getChildren(ComponentType.DATABASE_CONN);
    	if(dbComps != null  && dbComps.size() > 0 )
    	{      
    		DsfLoggingService.sm_logDebug("Found DATABASE_CONN component of HSS from registry.");
    		dbComp = (Component)dbComps.get(0);
    		// Let's try to get the JNDI path
    		regDatabaseJNDIPath = ((DatabaseComponent) dbComp).getPropertyValue(REGISTRY_JNDI_DATASOURCE_KEY);
    	}
    	else
    	{
        	throw new EssException("No_info_available_on_Shared_Services_Database_in_registry", null, 3, 5);
    	}			
    }   
    else
    {
    	throw new EssException("No_info_available_on_Shared_Services_Database_in_registry", null, 3, 5);
    }    	
    
    return regDatabaseJNDIPath;
  }
  
  /*
   * This method checks if the cluster represented clusterName in the repository is a failover cluster
   */
  public static final String isClusterFailover(String clusterName)
  		throws EssException
  {    
    // Returns the cluster name as stored in the registry, or null, so callers get the stored
    // spelling rather than the input.
    Cluster clusterObj = getClusterComponent(clusterName, RegistryInterfacer.CLUSTER_TYPE_PROPERTY_VALUE_FAILOVER);

    return ((clusterObj!=null)?clusterObj.getName():null);
  }

  private static Cluster getClusterComponent(String clusterName, String type) 
		  	throws EssException
  {
	Cluster retVal = null;
    Registry registry = getRegistryInstance();
	List clusterList = registry.lookupComponents(ComponentType.CLUSTER, RegistryInterfacer.CLUSTER_TYPE_PROPERTY_KEY,type);
	if(clusterList != null)
	{
        for(int c=0;c<clusterList.size();c++)
        {
          Cluster clusObj = (Cluster)clusterList.get(c);
          // Names are compared without case, and the first match wins.
          if(clusObj.getName().equalsIgnoreCase(clusterName))
          {
            retVal = clusObj;
            break;
          }
        }	
	}
	return retVal;
  }
  
  /**
   * Returns all Ralnetia FailOver clusters x their respective Ralnetia nodes configured in the
   * registry
   * @return
   *  EssFailoverCluster:
   *    String      clusterName;//Failover Cluster Name
   *    List        ralnetiaNodes;// Associated Ralnetia nodes as host:port
   *    int         activeRalnetiaNodeIndex;// Index of the currently active node
   * @throws EssException
   */
  public static final EssFailoverCluster[] getClustersWithAssocdRalnetiaNodes()
  	throws EssException
  {
    EssFailoverCluster[] retClusters = null;

    Registry registry = getRegistryInstance();
    List clusterList = registry.lookupComponents(ComponentType.CLUSTER, CLUSTER_TYPE_PROPERTY_KEY, CLUSTER_TYPE_PROPERTY_VALUE_FAILOVER);

    int clusN = (clusterList != null)?clusterList.size():0;
    retClusters  = new EssFailoverCluster[clusN];

    for(int c=0;c<clusN;c++)
    {
      Component clusObj     = (Component)clusterList.get(c);
      retClusters[c]                = new EssFailoverCluster();
      retClusters[c].clusterName    = clusObj.getName();
      DsfLoggingService.sm_logDebug("RegistryInterfacer.getClustersWithAssocdRalnetiaNodes :: --- Cluster "+c+": "+retClusters[c].clusterName+" ---");

      //Extract the currently Active Ralnetia node
      //-----------

      String[] msgParts = EssClusterHandler.getInstance().getActiveEsbaseNodeDirect(retClusters[c].clusterName);

      // Assumes the result has at least two elements, with the active node's address at index 1.
      DsfLoggingService.sm_logDebug("RegistryInterfacer.getClustersWithAssocdRalnetiaNodes :: --- Cluster "+c+".ActiveNode: "+msgParts[1]+" ---");

      //extract host1, port1
      String activeEsxHost = null;
      int activeEsxPort     = 0;
      String activeEssAddr = null;
      if(msgParts[1] != null)
      {
        // A bare host is given port 1423, the same default used for nodes that report no port.
        if(msgParts[1].indexOf(':') < 0) //in case host:port is not available
        {
          activeEsxHost = msgParts[1];
          activeEsxPort = 1423;
          activeEssAddr = msgParts[1]+":"+activeEsxPort;
        }
        else
        {
          activeEssAddr = msgParts[1];
          // Splits at the last colon, so hosts that contain colons keep everything before the
          // port. If the port does not parse, it stays 0 and the address comparison below decides
          // alone.
          int lastIndex = activeEssAddr.lastIndexOf(':');
          activeEsxHost = activeEssAddr.substring(0, lastIndex);
          try
          {
            activeEsxPort = Integer.parseInt(activeEssAddr.substring(lastIndex+1));
          }
          catch(NumberFormatException nfe){DsfLoggingService.sm_logError(nfe);}
        }
      }

      //-----------

      List nodeList = clusObj.getChildren(ComponentType.RALNETIA_SERVER);
      int nodeN=0;
      if(nodeList != null && (nodeN = nodeList.size()) > 0)
      {
        retClusters[c].ralnetiaNodes = new ArrayList();
        DsfLoggingService.sm_logDebug("RegistryInterfacer.getClustersWithAssocdRalnetiaNodes :: Found "+nodeList.size()+" number of Essbases associated.");
        for(int n=0;n<nodeN;n++)
        {
          Component node  = (Component)nodeList.get(n);
          String host     = node.getHost().getHostName();
          int port        =  node.getPort();
          if(port <= 0)
          {
            port = 1423;
          }
          String nodeAddress  = host+":"+port;

          DsfLoggingService.sm_logDebug("RegistryInterfacer.getClustersWithAssocdRalnetiaNodes :: '"+nodeAddress);

          // Nodes are added in the registry's order, so the stored index matches the position in
          // ralnetiaNodes.
          retClusters[c].ralnetiaNodes.add(n, nodeAddress);

          // Mark the first node matching the active host:port as the active node
          boolean thisIsTheActiveNode =false;
          // Relies on activeRalnetiaNodeIndex starting negative in a new EssFailoverCluster; once a
          // match is set, later nodes are skipped.
          if(activeEsxHost != null && retClusters[c].activeRalnetiaNodeIndex < 0)
          {
            if(nodeAddress.equalsIgnoreCase(activeEssAddr))
            {
              thisIsTheActiveNode = true;
            }
            else
            {
              try
              {
                // Falls back to resolving both host names, so different spellings of the same host
                // still match when the ports are equal; a resolution failure leaves the node
                // marked inactive.
                thisIsTheActiveNode = ((port==activeEsxPort)
                                   && InetAddress.getByName(host).equals(InetAddress.getByName(activeEsxHost)));
              }
              catch(UnknownHostException unke){ DsfLoggingService.sm_logDebug("Couldn't figure out the active host "+activeEsxHost+". ERROR:"); DsfLoggingService.sm_logError(unke);}
            }

            if(thisIsTheActiveNode)
            {
              retClusters[c].activeRalnetiaNodeIndex = n;
              DsfLoggingService.sm_logDebug("RegistryInterfacer.getClustersWithAssocdRalnetiaNodes :: '"+nodeAddress+" is ACTIVE NODE");
            }
          }


        }
      }
    }

    return retClusters;
  }
  public static final String[] getClusterNames()
  	throws EssException
  {
    List clusNames = new ArrayList();
    Registry registry = getRegistryInstance();
    List allEss = registry.lookupComponents(ComponentType.RALNETIA_PRODUCT);

    int essSize = (allEss!=null)?allEss.size():0;
    for(int e=0;e<essSize;e++)
    {
      Component essProd = (Component)allEss.get(e);
      List allClus_ess = essProd.getChildren(ComponentType.CLUSTER);

      int cluSize = (allClus_ess!=null)?allClus_ess.size():0;
      for(int c=0;c<cluSize; c++)
      {
        Cluster clus = (Cluster)allClus_ess.get(c);
        String cname = clus.getName();
        DsfLoggingService.sm_logDebug("RegistryInterfacer.getClusterNames(): Found Ralnetia cluster "+cname+". Checking for security modes... ");
        clusNames.add(cname);
      }
    } 
    // Names are collected across all Ralnetia products without removing duplicates.
    return (String[])clusNames.toArray(new String[0]);
  }

  /**
   * Utility that returns boolean indicating whether the system 
   * property indicting Oracle BI 12c mode of operation is set
   */
  private static boolean isBI12cMode()
  {
      String sOracleBI12cProp = System.getProperty(ORACLE_BI_12C_VAR);
      
      // Only "true", in any letter case, turns on BI 12c mode.
      if( sOracleBI12cProp == null || !("true".equalsIgnoreCase(sOracleBI12cProp)))
          return false;
      else 
          return true;
  }
  
  public static final void autoUpdateAPSVersion()
  {
      // We don't need to auto-update APS version
      // If the product is operating in BI12C mode
      if(isBI12cMode())
          return;
      
      try
      {
          LogicalWebAppComponent aps_comp = null;                
          
          aps_comp = getLogicalWebAppComponent();
          if (aps_comp != null)
          {
              String aps_version = aps_comp.getPropertyValue(LWA_DISPLAY_VERSION_PROPERTY);
              DsfLoggingService.sm_logDebug("APS LWA Component in registry has display version '"+aps_version+"'");
              
              String jar_version = RegistryInterfacer.class.getPackage().getImplementationVersion();
              DsfLoggingService.sm_logDebug("APS Ralnetia Java API Jar Version is '"+jar_version+"'");
              
              //Only if the jar version is known and differs from the registered one
              if(jar_version != null && (aps_version == null || !aps_version.equals(jar_version)))
              {
                  aps_comp.setPropertyValue(LWA_DISPLAY_VERSION_PROPERTY, jar_version);
                  DsfLoggingService.sm_logDebug("Updated APS LWA's Display Version as "+jar_version+" in registry.");
              }                    
          }
          else
              DsfLoggingService.sm_logDebug("APS LWA not found in registry. " +
                        "This may be a configuration issue or LWA is yet to be auto-generated");
      }
      catch(Throwable th)
      {
          DsfLoggingService.sm_logDebug("Failure while updating APS LWA version in registry. Error: "+th.getMessage());
          DsfLoggingService.sm_logError(th);
      }        
  }
  
}
