package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;

/**
 * The retrieve operation. With a query it is a conditional retrieve.
 */
public interface IEssOpRetrieve extends IEssOperation {

    /**
     * An empty querySpec makes the retrieve unconditional.
     */
    void setQuery(String querySpec, IEssCubeView.EEssQueryGrammar queryGrammar) throws EssException;
}
