/*
 * Wraps one named instance of a pluggable engine on an OLAP server. Every call goes through the
 * context's plugin interface and passes the context handle, the engine name and the instance id.
 * hasActiveRequest and getActiveRequestTime each fetch a fresh status rather than caching it, so
 * each call makes its own round trip.
 */
package com.ralnetia.api.scripting;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.datasource.EssOlapContext;
import com.ralnetia.api.datasource.EssOlapServer;
import com.ralnetia.services.olap.main.EssPluginState;

public class EssPluggableEngine extends EssObject implements IEssPluggableEngine
{
  private EssOlapContext m_olapCxt;
  private String m_instanceId;
  
  public EssPluggableEngine(EssOlapServer server, EssOlapContext olapCxt, String name, String instanceId)
  {
    super(name, server);
    this.m_instanceId = instanceId;
    this.m_olapCxt = olapCxt;
  }

  public String getInstanceId()
  {
    return this.m_instanceId;
  }
  
  public boolean hasActiveRequest() throws EssException
  {
    // The status is fetched again on every call, so the answer reflects the server at this moment
    // only.
    EssPluginState pluginState = this.m_olapCxt.orbPlugin.essMainGetPluggableStatus(this.m_olapCxt.hCtx, super.getName(), this.m_instanceId);
    return isRequestActive(pluginState);
  }
  
  public String processRequestInPlugin(String requestText) throws EssException
  {
    return this.m_olapCxt.orbPlugin.essMainProcessRequestInPlugin(this.m_olapCxt.hCtx, super.getName(), this.m_instanceId, requestText);
  }
  
  public int getActiveRequestTime() throws EssException
  {
    EssPluginState pluginState = this.m_olapCxt.orbPlugin.essMainGetPluggableStatus(this.m_olapCxt.hCtx, super.getName(), this.m_instanceId);
    
    // Because the status is re-read here, a request that finished after hasActiveRequest returned
    // true still ends in this exception.
    if (!isRequestActive(pluginState))
    {
      throw new EssException("The request is not running");
    }

    // The start time is compared in whole seconds, for example now 1000 and started 940 gives 60.
    long nowInSecs = System.currentTimeMillis() / 1000L;
    
    // seconds elapsed since the running request was started
    return (int)(nowInSecs - pluginState.getTimeStarted().intValue());
  }
  
  private boolean isRequestActive(EssPluginState pluginState)
  {
    // A state value of 1 counts as active, and every other value counts as inactive.
    return pluginState.getState().shortValue() == 1;
  }
  
  public String getName() throws EssException
  {
	return super.getName();
  }
}
