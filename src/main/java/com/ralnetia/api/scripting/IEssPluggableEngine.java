/*
 * Describes a pluggable engine instance that can report whether a request is running and for how
 * long, process request text, and give its name.
 */
package com.ralnetia.api.scripting;

import com.ralnetia.api.base.EssException;

public abstract interface IEssPluggableEngine {
	   public abstract boolean hasActiveRequest() throws com.ralnetia.api.base.EssException;
	   public abstract String processRequestInPlugin(String paramString) throws com.ralnetia.api.base.EssException;
	   public abstract int getActiveRequestTime() throws com.ralnetia.api.base.EssException ;
	   public abstract String getName() throws EssException;
}
