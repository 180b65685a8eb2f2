/*
 * Serializable holder for MDX script request settings: a validate-only flag, an int of flags, and
 * either a script file name with runtime substitution variables or an inline script string,
 * depending on the constructor used. Nothing changes the fields after construction.
 */
package com.ralnetia.api.datasource;

import java.io.Serializable;

public class EssMdxScriptParams implements Serializable
{
    private boolean validateScriptOnly;

    private String mdxScriptString;

    private String mdxScriptFileName;

    private String runTimeSubVariables;

    private int flags;

    /**
     * File-based form; the script string stays null.
     */
    public EssMdxScriptParams(boolean validateScriptOnly,
        String mdxScriptFileName, String runTimeSubVariables, int flags)
    {
        this.validateScriptOnly = validateScriptOnly;
        this.mdxScriptFileName = mdxScriptFileName;
        this.runTimeSubVariables = runTimeSubVariables;
        this.flags = flags;
    }

    /**
     * Inline form; the file name and substitution variables stay null.
     */
    public EssMdxScriptParams(boolean validateScriptOnly,
        String mdxScriptString, int flags)
    {
        this.validateScriptOnly = validateScriptOnly;
        this.mdxScriptString = mdxScriptString;
        this.flags = flags;
    }

    public boolean isValidateScriptOnly()
    {
        return validateScriptOnly;
    }

    public String getMdxScriptString()
    {
        return mdxScriptString;
    }

    public String getMdxScriptFileName()
    {
        return mdxScriptFileName;
    }

    public String getRunTimeSubVariables()
    {
        return runTimeSubVariables;
    }

    public int getFlags()
    {
        return flags;
    }
}
