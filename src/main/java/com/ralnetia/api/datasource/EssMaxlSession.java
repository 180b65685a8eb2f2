/*
 * Runs MaxL statements through a driver session handle, which the constructor opens using the
 * sign-on context found in the parent object's context. The setters for fetch size, delimiter,
 * paging, output file and type map or converter only store fields. execute reads them on its next
 * call, and updateMaxLOptions pushes the stored options to the driver. Each execute sends the
 * statement and then does one of three things: wraps the first batch of rows in a result set,
 * drains every batch into one list through the driver's resultsetNext, or appends every batch to a
 * delimited UTF-8 file. close releases the handle.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.api.session.EssSignOnContext;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EssMaxlSession extends EssObject implements IEssMaxlSession
{
    /**
     * Fetch size used from construction on, and restored by setResultSetFetchSize for any size of
     * zero or less.
     */
    private static int DEFAULT_MAX_FETCH_SIZE = 256;

    /**
     * Looked up under the key HySys_signOnContext; it supplies the driver and the token flag used
     * to open the handle.
     */
    private EssSignOnContext m_signOnCxt;   // ctx of signon'ed server

    private EssOrbPlugin m_ifsDrvr;

    private String m_name;

    private String m_statement;

    private IEssMaxlResultSet m_resultSet;

    /**
     * Handle returned by openMaxlSession and passed to every driver call here except
     * validateMaxlScript.
     */
    private long m_maxlHndl;

    /**
     * Replaced by each getMessages call with the driver's latest list.
     */
    private ArrayList m_messages = null;

    private int m_maxFetchSize;

    /**
     * Sent to executeMaxlStatement; the constructor sets it to 0 and no method here changes it.
     */
    private int m_maxFieldSize;

    /**
     * When non-null, execute appends the results to this file instead of keeping a result set.
     */
    private File m_localFile = null;

    /**
     * When true, execute drains all batches into one in-memory result set instead of wrapping only
     * the first batch; it is also sent to the driver by updateMaxLOptions.
     */
    private boolean bCacheOnClient = false;

    private char m_delimiter = ',';

    // either a HashMap of external data types or an IEssMaxlColumnConvert
    private Serializable m_customConverter = null;

    /**
     * Column type codes used as keys of the default type map that execute builds for file output.
     */
    private static final int MAXL_DTINT_BOOL = 1;
    private static final int MAXL_DTINT_NUMBER = 2;
    private static final int MAXL_DTINT_CHAR = 3;
    private static final int MAXL_DTINT_DOUBLE = 4;

    /**
     * Type code to which execute maps every listed type when it writes a file without a
     * caller-supplied map or converter.
     */
    private static final int MAXL_DTEXT_STRING = 11;

    /**
     * Passes essDomain on as the parent after a cast to EssObject, so a domain of any other class
     * fails with ClassCastException.
     */
    public EssMaxlSession(String name, String nameServer, String userName,
        String clientPartitionApp, IEssDomain essDomain) throws EssException
    {
        this(name, (EssObject) essDomain);
    }

    public EssMaxlSession(String name, EssObject parent) throws EssException
    {
        super(name, parent);

        // store the context
        m_signOnCxt = (EssSignOnContext) getContextValue("HySys_signOnContext");

        m_name = name;

        m_ifsDrvr = m_signOnCxt.orbPlugin;

        // Opens the driver session before super.open(); all later statements, fetches, options and
        // messages use the returned handle.
        m_maxlHndl = m_ifsDrvr
            .openMaxlSession(null, null, null, m_signOnCxt.isToken);

        m_resultSet = null;

        m_maxFetchSize = DEFAULT_MAX_FETCH_SIZE;

        m_maxFieldSize = 0;

        super.open();
    }

    /**
     * Matches the single property handle, 0 (the name), served by getOrSetPropertyValue.
     */
    public int getCountProperties() throws EssException
    {
        return 1;
    }

    public String[] getPropertyNames() throws EssException
    {
        return s_propNames;
    }

    public IEssValueAny.EEssDataType[] getPropertyDataTypes() throws EssException
    {
        return s_propDataTypes;
    }

    public IEssProperties.EEssPropertyMode[] getPropertyModes() throws EssException
    {
        return s_propModes;
    }

    /**
     * Property 0 is read-only: reading it returns the session name and writing it throws
     * Operation_not_supported. Any other handle throws Property_not_found.
     */
    protected IEssValueAny getOrSetPropertyValue(int propertyHandle,
        IEssValueAny propertyValue, boolean set) throws EssException
    {
        switch (propertyHandle)
        {
            case 0: // name
                if (set)
                {
                    throw new EssException("Operation_not_supported",
                        new Object[0], 2, 5);
                }
                else
                {
                    return new EssValueAny(getName());
                }
        }

        throw new EssException("Property_not_found", new Object[0], 2, 5);
    }

    public String getName() throws EssException
    {
        return super.getName();
    }

    public boolean execute(String statement) throws EssException
    {
        assertParamIsNotNull(statement);

        // Cleared first, so getResultSet returns null whenever this statement yields no result
        // set, writes to a file, or fails.
        m_resultSet = null;

        m_statement = statement;

        // The default map is stored through setExternalTypes, so later executes skip this block
        // and reuse it. A converter set by the caller reaches the driver only if the caller runs
        // updateMaxLOptions.
        if (m_localFile != null && m_customConverter == null)
        {
            HashMap<Integer,Integer> dTypes = new HashMap<Integer,Integer>();

            dTypes.put(new Integer(MAXL_DTINT_BOOL),
                new Integer(MAXL_DTEXT_STRING));
            dTypes.put(new Integer(MAXL_DTINT_NUMBER),
                new Integer(MAXL_DTEXT_STRING));
            dTypes.put(new Integer(MAXL_DTINT_DOUBLE),
                new Integer(MAXL_DTEXT_STRING));

            dTypes.put(new Integer(MAXL_DTINT_CHAR),
                new Integer(MAXL_DTEXT_STRING));

            setExternalTypes(dTypes);
            updateMaxLOptions();
        }

        // The code reads element 0 as the Boolean availability flag and, when the array has three
        // entries, element 1 as the first batch of rows and element 2 as the EssMaxlColumn array.
        Serializable[] container = m_ifsDrvr
            .executeMaxlStatement(m_maxlHndl, statement, m_maxFetchSize,
                m_maxFieldSize);

        boolean resultsetAvailable = ((Boolean) container[0]).booleanValue();

        // Without paging or a file, the result set holds only this first batch. If the flag is
        // true but the array lacks three entries, neither branch runs and execute returns true
        // with no result set.
        if (resultsetAvailable && container.length == 3
            && bCacheOnClient == false && m_localFile == null)
        {
            m_resultSet = new EssMaxlResultSet(this,
                (java.util.List) container[1],
                (EssMaxlColumn []) container[2]);
        }
        else if (resultsetAvailable && container.length == 3)
        {
            BufferedWriter writer = null;

            // Starts as the first batch. In paging mode later batches are appended to this same
            // list; in file mode it is replaced by each new batch once the previous one is
            // written.
            ArrayList row = (ArrayList) container[1];

            try
            {
                if (m_localFile != null)
                {
                    if (!m_localFile.exists())
                    {
                        m_localFile.createNewFile();
                    }
                    else
                    {
                        // A path that exists but is not a regular file, such as a directory,
                        // raises an EssException that the catch below rethrows unchanged.
                        if (m_localFile.isFile() == false)
                        {
                            throw new EssException(
                                "Specified_location_is_not_a_file",
                                new Object[] { m_localFile.toString() }, 2, 5);
                        }
                    }

                    // Opened in append mode, so each execute adds another header line and its rows
                    // after any existing content.
                    writer = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(m_localFile, true), "UTF-8"));

                    EssMaxlColumn[] columns = (EssMaxlColumn []) container[2];
                    // Writes a header of column names joined by the delimiter, for example
                    // "A,B,C". A null column leaves an empty field, and an empty array writes no
                    // header line at all.
                    for (int i = 0; i < columns.length; ++i)
                    {
                        if (columns[i] != null)
                        {
                            writer.write(columns[i].name);
                        }

                        if (i < columns.length - 1)
                        {
                            writer.write(m_delimiter);
                        }
                        else
                        {
                            writer.newLine();
                        }
                    }
                }
                do
                {
                    if (m_localFile != null)
                    {
                        for (int i = 0; i < row.size(); ++i)
                        {
                            Object[] data = (Object[]) row.get(i);
                            // Each row is written as its values' toString joined by the delimiter,
                            // so {"x", null, 3} becomes "x,,3". An empty row array writes nothing,
                            // not even a newline.
                            for (int j = 0; j < data.length; ++j)
                            {
                                if (data[j] != null)
                                {
                                    writer.write(data[j].toString());
                                }

                                if (j < data.length - 1)
                                {
                                    writer.write(m_delimiter);
                                }
                                else
                                {
                                    writer.newLine();
                                }
                            }
                        }
                    }
                    // A null batch ends the loop; any other batch feeds the next pass of writing
                    // or appending.
                    ArrayList nextRow = m_ifsDrvr
                        .resultsetNext(m_maxlHndl, m_maxFetchSize);
                    if (nextRow != null)
                    {
                        if (m_localFile != null)
                            row = nextRow;
                        else
                            row.addAll(nextRow);
                    }
                    else
                    {
                        if (m_localFile == null)
                        {
                            // Only paging mode builds a result set here. In file mode m_resultSet
                            // stays null even though execute returns true.
                            m_resultSet = new EssMaxlResultSet(this, row,
                                (EssMaxlColumn []) container[2]);
                        }
                        break;
                    }

                }
                while (true);

                // Nulling the writer after a successful close stops the finally block from closing
                // it again.
                if (writer != null)
                {
                    writer.close();
                    writer = null;
                }
            }
            catch (Exception e)
            {
                // An EssException passes through unchanged. An IOException during file output gets
                // a localized message plus a log message naming the file, and any other exception
                // is wrapped.
                if (e instanceof EssException)
                {
                    throw (EssException) e;
                }
                else
                {
                    if (m_localFile != null && e instanceof IOException)
                    {
                        String msg = EssApiResourceBundle.getString(
                            "Unable_to_write_to_location_with_error",
                            new Object[]
                            { m_localFile.toString(), e.getMessage() });

                        EssException ex = new EssException(msg);
                        ex
                            .setLogMessage(EssException
                                .getSystemMessage(
                                    "Unable_to_write_to_location_with_error",
                                    new Object[]
                                    { m_localFile.toString(), e.getMessage() },
                                    2));
                        throw ex;
                    }
                    else
                    {
                        throw new EssException(e);
                    }
                }
            }
            finally
            {
                // This close only matters when an exception skipped the normal close; its own
                // IOException is dropped so the original exception is kept.
                try
                {
                    if (writer != null)
                    {
                        writer.close();
                    }
                }
                catch (IOException e)
                {
                    // ignoring exception
                }
            }
        }
        // Returns the driver's flag, not whether m_resultSet was set.
        return resultsetAvailable;
    }

    public IEssMaxlResultSet getResultSet() throws EssException
    {
        return m_resultSet;
    }

    public void close() throws EssException
    {
        // Releases the driver handle; m_resultSet is left as it was.
        m_ifsDrvr.closeMaxlSession(m_maxlHndl);
    }

    public void setResultSetFetchSize(int size)
    {
        // For example 0 or -5 becomes 256; the new size applies to the next execute and the next
        // fetch.
        m_maxFetchSize = (size > 0) ? size : DEFAULT_MAX_FETCH_SIZE;
    }

    public void setDelimiter(char delimiter) throws EssException
    {
        // Used directly by execute's file writer; it reaches the driver only when
        // updateMaxLOptions runs.
        m_delimiter = delimiter;
    }

    public void updateMaxLOptions() throws EssException
    {
        // Sends the paging flag, delimiter and converter for this handle; execute itself calls
        // this only after installing the default type map.
        m_ifsDrvr.updateMaxlOptions(m_maxlHndl, bCacheOnClient, m_delimiter,
            m_customConverter);
    }

    public void enablePaging(boolean inClientPaging) throws EssException
    {
        // Changes execute's choice of branch at once; the driver sees the flag only through
        // updateMaxLOptions.
        bCacheOnClient = inClientPaging;
    }

    public void writeToFile(File outputFile) throws EssException
    {
        // Passing null turns file output off.
        m_localFile = outputFile;
    }

    public void setExternalTypes(HashMap dataTypes) throws EssException
    {
        // This setter and setCustomConverter share one field, so whichever runs last replaces the
        // other's value.
        m_customConverter = dataTypes;
    }

    public void setCustomConverter(IEssMaxlColumnConvert customConverter)
        throws EssException
    {
        m_customConverter = customConverter;
    }

    int getResultSetFetchSize()
    {
        return m_maxFetchSize;
    }

    /**
     * Fetches the next batch for this handle using the current fetch size, the same call execute
     * uses to drain results.
     */
    java.util.List resultsetNext() throws EssException
    {
        return m_ifsDrvr.resultsetNext(m_maxlHndl,
            m_maxFetchSize);
    }

    public ArrayList getMessages() throws EssException
    {

        // Queries the driver on every call rather than returning a cached list.
        m_messages = m_ifsDrvr.getMaxlMessages(m_maxlHndl);

        return m_messages;
    }

    public void validateMaxlScript(String scriptFile, String username,
        String password) throws EssException
    {
        // Null arguments are rejected before the driver is called; the session handle is not used
        // here.
        assertParamIsNotNull(scriptFile);
        assertParamIsNotNull(username);
        assertParamIsNotNull(password);

        m_ifsDrvr.validateMaxlScript(scriptFile, username, password);
    }

}
