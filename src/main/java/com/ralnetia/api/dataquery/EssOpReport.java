package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;

/**
 * The report operation, on a report file stored with the cube or on a report specification;
 * see EssCubeView#performOperation.
 */
public class EssOpReport extends EssObject
    implements IEssOpReport
{
    private String m_reportSpecOrFileName;
    /**
     * True only after the file overload of set. It selects REPORT_FILE over REPORT.
     */
    private boolean m_isReportFile = false;
    private boolean m_isNoParsing = false;
    private boolean m_isNoReRetrieve = false;
    /**
     * Set only through setXmlaReport. Neither set overload changes it.
     */
    private boolean m_isXmlaReport = false;

    public EssOpReport() throws EssException
    {
        super();
        m_reportSpecOrFileName = "";
    }

    /**
     * The two overloads differ only by argument order. A String first means a report file name.
     */
    public void set( String p_reportFileName, boolean p_isNoParsing, boolean p_isNoReRetrieve )
        throws EssException
    {
        assertParamIsNotNull( p_reportFileName );

        m_reportSpecOrFileName = p_reportFileName;
        m_isReportFile = true;
        m_isNoParsing = p_isNoParsing;
        m_isNoReRetrieve = p_isNoReRetrieve;
    }

    public void set( boolean p_isNoParsing, String p_reportSpec, boolean p_isNoReRetrieve )
        throws EssException
    {
        assertParamIsNotNull( p_reportSpec );

        // Clears the file flag, so calling this after the file overload switches the type back to
        // REPORT.
        m_reportSpecOrFileName = p_reportSpec;
        m_isReportFile = false;
        m_isNoParsing = p_isNoParsing;
        m_isNoReRetrieve = p_isNoReRetrieve;
    }

    public String getReportSpecOrFileName() throws EssException
    {
        return m_reportSpecOrFileName;
    }

    /**
     * With no parsing the server returns the report as one text instead of a grid.
     */
    public boolean isNoParsing() throws EssException
    {
        return m_isNoParsing;
    }

    public boolean isXmlaReport() throws EssException
    {
        return m_isXmlaReport;
    }

    public void setXmlaReport( boolean p_isXmlaReport ) throws EssException
    {
        m_isXmlaReport = p_isXmlaReport;
    }

    public IEssOperation.EEssOperationType getOperationType() throws EssException
    {
        if( m_isReportFile )
        {
            return IEssOperation.EEssOperationType.REPORT_FILE;
        }

        return IEssOperation.EEssOperationType.REPORT;
    }

    /**
     * Internal use only - the grid report option: bit 12 (4096) turns off the re-retrieve of the
     * grid after the report.
     */
    public int getOptions() throws EssException
    {
        // The no-parsing flag is not part of this value. Only the re-retrieve flag is encoded.
        return m_isNoReRetrieve ? ( 1 << 12 ) : 0;
    }
}
