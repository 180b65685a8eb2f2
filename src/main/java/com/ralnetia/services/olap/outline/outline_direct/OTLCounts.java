/*
 * A mutable record filled through setters and then queried for dimension and member totals and for
 * the per-dimension maps. Only dimensions, standard dimensions, members, real members and the
 * dimension maps have getters; the other counts can be read back only through the package-private
 * fields.
 */
package com.ralnetia.services.olap.outline.outline_direct;

/**
 * The counts record of an outline file: dimensions, members, comments, alias tables and one
 * OTLDimMap per dimension.
 */
class OTLCounts
{
    /**
     * These are stored as two pairs: all dimensions against standard dimensions, and all members
     * against real members. Nothing checks that one value of a pair bounds the other.
     */
    int m_ulDimensions;
    int m_ulStandardDims;
    int m_ulMembers;
    int m_ulRealMembers;
    int m_ulUniqueMemberNames;
    int m_ulComments;
    int m_ulCommentsEx;
    int m_ulMaxMemberBlock;
    int m_ulMaxCommentBlock;
    /**
     * setAliasContexts neither resizes nor checks the per-table arrays, so keeping their lengths
     * in step with this count is up to the caller.
     */
    int m_ulAliasContexts;
    /**
     * Per alias table: members with an alias and aliases.
     */
    int[] m_ulAliasMembers;
    int[] m_ulAliases;
    /**
     * Nothing ties the length of this array to m_ulDimensions.
     */
    OTLDimMap[] m_DimensionMaps;

    int getDimensions() { return m_ulDimensions; }
    void setDimensions(int dimensions) { m_ulDimensions = dimensions; }

    int getStandardDims() { return m_ulStandardDims; }
    void setStandardDims(int standardDims) { m_ulStandardDims = standardDims; }

    int getMembers() { return m_ulMembers; }
    void setMembers(int members) { m_ulMembers = members; }

    int getRealMembers() { return m_ulRealMembers; }
    void setRealMembers(int realMembers) { m_ulRealMembers = realMembers; }

    void setUniqueMemberNames(int uniqueMemberNames) { m_ulUniqueMemberNames = uniqueMemberNames; }
    void setComments(int comments) { m_ulComments = comments; }
    void setCommentsEx(int commentsEx) { m_ulCommentsEx = commentsEx; }
    void setMaxMemberBlock(int maxMemberBlock) { m_ulMaxMemberBlock = maxMemberBlock; }
    void setMaxCommentBlock(int maxCommentBlock) { m_ulMaxCommentBlock = maxCommentBlock; }
    void setAliasContexts(int aliasContexts) { m_ulAliasContexts = aliasContexts; }
    /**
     * The array setters store the caller's array itself, not a copy, so later changes to that
     * array show through here.
     */
    void setAliasMembers(int[] aliasMembers) { m_ulAliasMembers = aliasMembers; }
    void setAliases(int[] aliases) { m_ulAliases = aliases; }

    OTLDimMap[] getDimensionMaps() { return m_DimensionMaps; }
    void setDimensionMaps(OTLDimMap[] dimensionMaps) { m_DimensionMaps = dimensionMaps; }
}
