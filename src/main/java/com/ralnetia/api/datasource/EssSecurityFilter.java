/*
 * Mirrors a security filter on a cube and holds its active flag, access level and rows as loaded
 * from the server. The session context comes through the parent chain. Each server call passes
 * that context's handle together with application and cube names taken from the parent objects.
 * The constructor option decides whether the filter is created on the server, loaded from it, or
 * only wrapped.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.services.olap.main.EssFilter;
import com.ralnetia.services.olap.main.EssFilterRow;

import java.util.Vector;

public class EssSecurityFilter
	extends
		EssObject
	implements
		IEssCube.IEssSecurityFilter
{
	private boolean m_isActive = false;
	private short m_access = 0;
	private Vector m_rows = new Vector();

	/**
	 * Field initialisers run after super(...) returns, so this lookup already has the parent set
	 * by the base constructor.
	 */
	private EssOlapContext m_olapCxt = (EssOlapContext)getContextValue("HySys_olapContext");

	public EssSecurityFilter(String filterName, int iParamPos, EssCube parent)
		throws EssException
	{
		super(filterName, parent);

		super.setClientCachingEnabled(m_olapCxt.signOnCxt.enableCaching);

		switch (iParamPos)
		{
			// Option 1 creates the filter with the current defaults, inactive and access 0, and
			// then sends one empty row with access 0.
			case 1:
				m_olapCxt.orbPlugin.essMainSetFilter(m_olapCxt.hCtx, parent.getApplication().getName(),
							parent.getName(), filterName, m_isActive, m_access);
				m_olapCxt.orbPlugin.essMainSetFilterRow(m_olapCxt.hCtx, "", (short)0);
				break;

			case 3:
				refreshPropertyValues();
				break;

			case 2:
			case 4:
			case 5:
				break;

			default:
				throw new EssException("Cannot create filter object. Invalid factory option.");
		}
	}


	public String getName() throws EssException
	{
		return super.getName();
	}

	
	public boolean isActive()
		throws EssException
	{
		return m_isActive;
	}


	public short getAccess()
		throws EssException
	{
		return m_access;
	}


	public void refreshPropertyValues()
		throws EssException
	{
		EssFilter filter = m_olapCxt.orbPlugin.essMainGetFilter(m_olapCxt.hCtx, getParent().getParent().getName(),
				getParent().getName(), super.getName());
		m_isActive = filter.getActive();
		m_access = filter.getAccess();
		EssFilterRow row = null;

		// Reads one row per call and appends it to m_rows. Reading stops when the plugin returns
		// null or a row without text.
		while ((row = m_olapCxt.orbPlugin.essMainGetFilterRow(m_olapCxt.hCtx)) != null && row.getRowString() != null)
			m_rows.add(row);
	}


	public IEssCube.IEssSecurityFilter copy(String newName)
		throws EssException
	{
		EssCube parent = (EssCube)getParent();
		m_olapCxt.orbPlugin.essMainCopyFilter(m_olapCxt.hCtx, m_olapCxt.hCtx, parent.getApplication().getName(),
				parent.getApplication().getName(), parent.getName(), parent.getName(), getName(), newName);
		// The copy is wrapped with option 4, so its constructor makes no server call.
		return new EssSecurityFilter(newName, 4, (EssCube)getParent());
	}


	public IEssCube.IEssSecurityFilter copy(String newName, String targetAppName, String targetCubeName)
		throws EssException
	{
		m_olapCxt.orbPlugin.essMainCopyFilter(m_olapCxt.hCtx, m_olapCxt.hCtx, getParent().getParent().getName(),
				targetAppName, getParent().getName(), targetCubeName, getName(), newName);
		// Builds a parent chain for the target: an application under this filter's server and a
		// cube under that application, all with option 4.
		return new EssSecurityFilter(newName, 4, new EssCube(targetCubeName, 4,
				new EssOlapApplication(targetAppName, 4, (EssOlapServer)getParent().getParent().getParent())));
	}


	public void rename(String newName)
		throws EssException
	{
		m_olapCxt.orbPlugin.essMainRenameFilter(m_olapCxt.hCtx, getParent().getParent().getName(),
				getParent().getName(), getName(), newName);
		// The local name changes only after the server rename returns without throwing.
		super.setName(newName);
	}


	public void delete()
		throws EssException
	{
		m_olapCxt.orbPlugin.essMainDeleteFilter(m_olapCxt.hCtx, getParent().getParent().getName(),
				getParent().getName(), getName());
	}


}
