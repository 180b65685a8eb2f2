package com.ralnetia.services.olap.outline.outline_direct;

/**
 * Entry of the outline's name hash: a member, and the name or alias (with its alias table index,
 * -1 for the member name) under which it is found.
 */
class OTLHashItem
{
    private EssOtlMbrItem m_item;
    private int m_aliasTableIndex;
    private String m_string;

    /**
     * No argument is checked. A null item or string is stored as given and returned by the
     * getters.
     */
    OTLHashItem(EssOtlMbrItem item, int aliasTableIndex, String string)
    {
        m_item = item;
        m_aliasTableIndex = aliasTableIndex;
        m_string = string;
    }

    EssOtlMbrItem getMbrItem() { return m_item; }

    int getAliasTableIndex() { return m_aliasTableIndex; }

    String getString() { return m_string; }
}
