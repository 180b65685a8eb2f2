/*
 * Mutable per-session state shared by the data-source objects, carrying the sign-on context,
 * server plugin, host name and handles used in every server call.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.api.session.EssSignOnContext;

public class EssOlapContext {
	public EssSignOnContext signOnCxt;
	public EssOrbPlugin orbPlugin;
	public String hostName;
	public boolean mtsLocal = false;
	public boolean connected = false;
	public long hInst;
	public long hCtx;
	public String activeAppName = "";
	public String activeCubeName = "";
}
