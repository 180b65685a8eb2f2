package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;

/**
 * The report operation. It runs either a report file stored with the cube, or a report
 * specification given as text.
 */
public interface IEssOpReport extends IEssOperation {

    /**
     * Runs the report file of this name stored with the cube.
     */
    void set(String reportFileName, boolean isNoParsing, boolean isNoReRetrieve) throws EssException;

    /**
     * Runs the given report specification.
     */
    void set(boolean isNoParsing, String reportSpec, boolean isNoReRetrieve) throws EssException;
}
