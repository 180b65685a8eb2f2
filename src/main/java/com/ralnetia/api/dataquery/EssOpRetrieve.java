package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;

/**
 * The retrieve operation. Retrieve can be conditional or unconditional; see
 * EssCubeView#performOperation.
 */
public class EssOpRetrieve extends EssObject
    implements IEssOpRetrieve
{
    /**
     * Never null. It starts as "" and setQuery rejects null.
     */
    private String m_querySpec;

    public EssOpRetrieve() throws EssException
    {
        super();
        // An empty spec marks the operation unconditional.
        m_querySpec = "";
    }

    /**
     * Sets the query for a conditional retrieve. Passing "" makes the retrieve unconditional again.
     */
    public void setQuery( String p_querySpec, IEssCubeView.EEssQueryGrammar p_queryGrammar )
        throws EssException
    {
        assertParamIsNotNull( p_querySpec );
        assertParamIsNotNull( p_queryGrammar );

        m_querySpec = p_querySpec;
    }

    public String getQuerySpec() throws EssException
    {
        return m_querySpec;
    }

    public boolean isConditionalRetrieve() throws EssException
    {
        // Any non-empty string, even whitespace, counts as a query.
        return !m_querySpec.equals( "" );
    }

    public IEssOperation.EEssOperationType getOperationType() throws EssException
    {
        if( isConditionalRetrieve() )
        {
            return IEssOperation.EEssOperationType.CONDITIONAL_RETRIEVE;
        }

        return IEssOperation.EEssOperationType.RETRIEVE;
    }

    /**
     * Internal use only - the grid retrieve mode: 0 is a plain retrieve (no lock).
     */
    public int getOptions() throws EssException
    {
        // The same value for both conditional and unconditional retrieve.
        return 0;
    }
}
