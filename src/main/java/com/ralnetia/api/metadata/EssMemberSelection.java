package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.datasource.EssCube;
import com.ralnetia.api.datasource.EssOlapContext;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.datasource.IEssOlapApplication;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.session.Ralnetia;

public class EssMemberSelection extends EssObject implements IEssMemberSelection
{
    private EssCollection m_mbrs;
    private int m_hOtl;
    private int[] m_hMbrs;
    private int m_countMbrs;

    /**
     * Looked up once when the field is initialised, before either constructor body runs; every
     * outline call below goes through this context.
     */
    private EssOlapContext m_olapCxt = (EssOlapContext) getContextValue("HySys_olapContext");

    /***************************************************************************
     * Constructor.<br>
     * 
     * Creates an empty EssMemberSelection object. This object can be used to
     * query the outline of the named cube to obtain a set of matching members
     * (and related member information). After obtaining a set of members, the
     * member information can be accessed using {@link #getMembers}.<br>
     ***************************************************************************
     * @param name               name to associate with this member selection object
     * @param connector          an int value
     * @param parent             the cube for which the members are to be obtained
     * 
     * Throws: EssException
     * 
     */
    public EssMemberSelection( String name, int connector, EssCube parent ) throws EssException
    {
        // Delegates with dateFormat false; the flag is ignored by the other constructor.
        this(name, connector, false, parent);
        return;
    }

    /***************************************************************************
     * Constructor.<br>
     * 
     * Creates an empty EssMemberSelection object. This object can be used to
     * query the outline of the named cube to obtain a set of matching members
     * (and related member information). After obtaining a set of members, the
     * member information can be accessed using {@link #getMembers}.<br>
     ***************************************************************************
     * @param name        name to associate with this member selection object
     * @param connector   an int value
     * @param dateFormat  not used
     * @param parent      the cube for which the members are to be obtained
     * 
     * Throws: EssException
     */
    public EssMemberSelection( String name, int connector, boolean dateFormat, EssCube parent ) throws EssException
    {
        super(name, parent);
        // The collection must exist before open() so that getMembers() works even if no query is
        // ever run.
        m_mbrs = new EssCollection("", 0, this);
        // Opening here means a new selection is always open; calling open() again throws because
        // of the not-open check.
        open();
    }

    /**
     * Returns the name that was specified at object creation.
     */
    public String getName() throws EssException
    {
        return super.getName();
    }

    /***************************************************************************
     * Opens the outline associated with this object's cube for querying.<br>
     ***************************************************************************/
    public void open() throws EssException
    {
        // Guards against opening twice, which would overwrite m_hOtl and lose the handle of the
        // first outline.
        assertMemberSelectionIsNotOpen();

        IEssCube cube = getCube();
        IEssOlapApplication application = cube.getApplication();
        IEssOlapServer olapServer = application.getOlapServer();

        Ralnetia root = (Ralnetia) getRoot();
        String userName = root.getUserName();
        String password = (String)root.getContextValue("HySys_password");

        // Open the cube's outline for querying with the session's credentials
        m_hOtl = m_olapCxt.orbPlugin.openOutlineQuery(olapServer.getName(), userName, password, application.getName(), cube.getName(), cube.getName());

        // Marked open only after the outline call returns, so a failure there leaves the object
        // closed.
        super.open();
    }

    /**
     * Closes the outline associated with the cube.
     */
    public void close() throws EssException
    {
        // Makes close idempotent; a second call does nothing instead of freeing the handles again.
        if (super.isOpen())
        {
            // Member handles belong to the outline, so they are freed before the outline itself is
            // closed.
            if (m_hMbrs != null)
            {
                m_olapCxt.orbPlugin.essOtlFreeMembers(m_hOtl, m_hMbrs);
                m_hMbrs = null;
                m_countMbrs = 0;
                m_mbrs = new EssCollection("", 0, this);
            }

            m_olapCxt.orbPlugin.closeOutline(m_hOtl, false);

            super.close();
        }
    }

    /***************************************************************************
     * Queries the outline of the associated cube and collects a set of members
     * that satisfy the query parameters. After calling executeQuery, the method
     * {@link #getMembers} can be used to access the information relating to
     * any members found to satisfy the criteria.<br>
     * 
     * @param memberName     name to match
     * @param memberType     type of members to include in query
     * @param queryOptions   options controlling the operation for the query
     * @param aliasName      name of alias table for alias names
     * @param dimName        name of dimension to use for dimension filtering
     * @param orderSpec      defines order to apply to returned members
     *                       
     * @exception com.ralnetia.api.base.EssException
     */
    public void executeQuery(String memberName, int memberType, int queryOptions, String aliasName, String dimName, String orderSpec) throws EssException
    {
        // Frees the handles of the previous query and starts a fresh collection, so results never
        // accumulate across queries.
        if (m_hMbrs != null)
        {
            m_olapCxt.orbPlugin.essOtlFreeMembers(m_hOtl, m_hMbrs);
            m_hMbrs = null;
            m_countMbrs = 0;
            m_mbrs = new EssCollection("", 0, this);
        }

        // The result array holds member handles at 0, member infos at 1 and the count at 2.
        Object[] otlReturns = m_olapCxt.orbPlugin.essOtlQueryMembersByName(m_hOtl, memberName, memberType, queryOptions, aliasName, dimName, orderSpec);

        m_hMbrs = (int[])otlReturns[0];
        // The count is read before the null check, so getCountMembers() reports the returned count
        // even when no handles came back.
        m_countMbrs = ((Integer)otlReturns[2]).intValue();
        if (m_hMbrs == null)
        {
            // With no handles the collection stays empty; m_mbrs is not replaced on a first query.
            return;
        }

        EssiOtlMemberInfo[] mbrInfos = (EssiOtlMemberInfo[])otlReturns[1];

        // One params array is reused for every member, so EssMember must take what it needs from
        // it during construction.
        Object[] params = new Object[5];
        params[0] = m_olapCxt.orbPlugin;      // OrbPlugin object
        params[1] = new Integer(m_hOtl);    // outline handle
        params[4] = this;
        // Iterates over the handle array, so mbrInfos must have at least as many entries as there
        // are handles.
        for (int i = 0; i < m_hMbrs.length; i++)
        {
            params[2] = new Integer(m_hMbrs[i]);
            params[3] = mbrInfos[i];
            if (mbrInfos[i].usGen == 1)
            {
                m_mbrs.add(new EssMember(params, this, m_hOtl));
            }
            else
            {
                m_mbrs.add(new EssMember(params, this, m_hOtl));
            }
        }
    }

    /**
     * Queries the outline of the associated cube and collects an extended set
     * of members that satisfy the query parameters. After calling
     * executeQuery, the method {@link #getMembers} can be used to access the
     * information relating to any members found to satisfy the criteria.<br>
     */
    public void executeQuery(String queryHandle, String memberName) throws EssException
    {
        // Same release and reset as in the other executeQuery, so only the latest query's members
        // are kept.
        if (m_hMbrs != null)
        {
            m_olapCxt.orbPlugin.essOtlFreeMembers(m_hOtl, m_hMbrs);
            m_hMbrs = null;
            m_countMbrs = 0;
            m_mbrs = new EssCollection("", 0, this);
        }

        Object[] otlReturns = m_olapCxt.orbPlugin.essOtlQueryMembersEx(m_hOtl, queryHandle, memberName);
        m_hMbrs = (int[])otlReturns[0];
        m_countMbrs = ((Integer)otlReturns[2]).intValue();
        if (m_hMbrs == null)
        {
            return;
        }

        EssiOtlMemberInfo[] mbrInfos = (EssiOtlMemberInfo[])otlReturns[1];

        Object[] params = new Object[5];
        params[0] = m_olapCxt.orbPlugin;    // OrbPlugin object
        params[1] = new Integer(m_hOtl);    // outline handle
        params[4] = this;

        // Builds one EssMember for each returned handle, using the matching info entry at the same
        // index.
        for (int i = 0; i < m_hMbrs.length; i++)
        {
            params[2] = new Integer(m_hMbrs[i]);
            params[3] = mbrInfos[i];

            if (mbrInfos[i].usGen == 1)
            {
                m_mbrs.add(new EssMember(params, this, m_hOtl));
            }
            else
            {
                m_mbrs.add(new EssMember(params, this, m_hOtl));
            }
        }
    }

    /**
     * Returns the count of members collected by the most recent query.
     */
    public int getCountMembers() throws EssException
    {
        // Returns zero after close or before any query, because both reset the count.
        return m_countMbrs;
    }

    /**
     * Returns an iterator for the collection of members. Each object in the
     * collection is an EssMember object reflecting information relating to each
     * member collected by a query.
     */
    public IEssIterator getMembers() throws EssException
    {
        return m_mbrs.getIterator();
    }

    /**
     * Returns the database cube associated with this member selection object.
     */
    public IEssCube getCube() throws EssException
    {
        return (IEssCube) getParent();
    }

    public void assertMemberSelectionIsOpen() throws EssException
    {
        if (!super.isOpen())
        {
            // Thrown when an operation needs an open outline handle.
            throw new EssException("Cannot perform operation. Member selection is not open.");
        }
    }

    public void assertMemberSelectionIsNotOpen() throws EssException
    {
        if (super.isOpen())
        {
            throw new EssException("Cannot perform operation. Member selection is open.");
        }
    }
}
