package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;

/**
 * A server-side file or object of a cube (report, calc script, rules file...).
 */
public interface IEssOlapFileObject extends IRalneTiaObject
{
	/**
	 * Even a plain name lookup declares EssException, so callers must handle it.
	 */
	public String getName() throws EssException;
}
