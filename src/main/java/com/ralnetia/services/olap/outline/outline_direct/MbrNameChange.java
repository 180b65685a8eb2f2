package com.ralnetia.services.olap.outline.outline_direct;

/**
 * An attribute member rename, kept so that it can be undone: the member and the name it had
 * before it is renamed to newName.
 */
class MbrNameChange
{
    EssOtlMbrItem m_Mbr;
    String m_oldname;

    /**
     * Only the member and its current name are kept, and the name is read here. Build this before
     * the rename is applied.
     */
    MbrNameChange(String newName, EssOtlMbrItem mbr)
    {
        m_Mbr = mbr;
        m_oldname = mbr.getMbrInfo().getMember();
    }
}
