/*
 * Declares a query handle over members of an IEssCube. The integer query-type codes and option
 * flags below suit the int parameters of the six-argument executeQuery. The interface also exposes
 * a member count, a member iterator and the cube.
 */
package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.datasource.IEssCube;

public interface IEssMemberSelection extends IEssExtendedObject,
    IEssProperties {
    /**
     * Query-type codes run from 1 to 16, with no 0 value. They are plain ints, so nothing checks a
     * code against this set at compile time.
     */
    static final int QUERY_TYPE_CHILDREN = 1;
    static final int QUERY_TYPE_DESCENDANTS = 2;
    static final int QUERY_TYPE_BOTTOMLEVEL = 3;

    static final int QUERY_TYPE_SIBLINGS = 4;
    static final int QUERY_TYPE_SAMELEVEL = 5;
    static final int QUERY_TYPE_SAMEGENERATION = 6;

    static final int QUERY_TYPE_PARENT = 7;
    static final int QUERY_TYPE_DIMENSION = 8;

    static final int QUERY_TYPE_NAMEDGENERATION = 9;
    static final int QUERY_TYPE_NAMEDLEVEL = 10;

    static final int QUERY_TYPE_SEARCH = 11;
    static final int QUERY_TYPE_WILDSEARCH = 12;
    static final int QUERY_TYPE_USERATTRIBUTE = 13;

    static final int QUERY_TYPE_ANCESTORS = 14;
    static final int QUERY_TYPE_DTSMEMBERS = 15;
    static final int QUERY_TYPE_DIMUSERATTRIBUTES = 16;


    /**
     * Each option is a distinct single bit (1, 2, 4, 8), so values can be combined with | and
     * tested with &.
     */
    static final int QUERY_OPTION_MEMBERSONLY      = 0x0001;
    static final int QUERY_OPTION_ALIASESONLY = 0x0002;
    static final int QUERY_OPTION_MEMBERSANDALIASES = 0x0004;
    static final int QUERY_OPTION_COUNTONLY = 0x0008;

    String getName() throws EssException;
    void open() throws EssException;
    void close() throws EssException;
    void executeQuery(String tblName, int qType, int qOption, String queryString, String filter, String memberSelectName) throws EssException;
    void executeQuery(String queryMemberSelectName, String reqdMemberSelectName) throws EssException;
    int getCountMembers() throws EssException;
    IEssIterator getMembers() throws EssException;
    IEssCube getCube() throws EssException;


}
