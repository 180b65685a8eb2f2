/*
 * Rebuilds an outline tree from an XML outline document by acting as a SAX content handler over an
 * EssOtlOutline taken from an open connection. startElement records the current element and
 * creates or prepares member items. characters collects each element's text. endElement passes
 * that text to a handler chosen by the enclosing object: the header, the attribute specs, a
 * dimension or member, or a DTS member. Pending members are inserted into the tree lazily, when
 * their first child Member starts or when they end. Attribute-to-base associations are queued by
 * name and resolved only once MembersTree ends, after every member exists. readOutline drives a
 * parse with this instance as handler, and main adds a command line that opens an outline, parses
 * a file and writes the result back.
 */
package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.ralnetia.services.olap.outline.EssAttributeSpecs;
import com.ralnetia.services.olap.outline.EssAttributeValue;
import com.ralnetia.services.olap.outline.EssObjectDef;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.exception.EssOtlException;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TimeZone;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

class XMLOtlReader extends DefaultHandler {
    private EssOtlOutline m_outline;
    /**
     * Dimension count read from the NumOfDimensions header element; setNumOfDimensions stores it
     * into the outline counts.
     */
    private short m_sNumOfDims;
    /**
     * Attribute specs object taken from the outline at construction. AttributeSpecs child elements
     * fill it, and it is handed back to the outline when the AttributeSpecs element closes.
     */
    private EssAttributeSpecs m_attrspecs;
    /**
     * Name of the innermost object element seen (OutlineHeader, AttributeSpecs, Dimension,
     * AttributeDimension, Member or DTSMember). endElement uses it to decide which handler
     * receives a child element's text, and it returns to null at that object's own end tag.
     */
    private String m_curObject;
    /**
     * Local name of the most recently started element; endElement clears it after every end tag.
     */
    private String m_curElement;
    /**
     * Name of the previous end tag. Two </Member> tags in a row mean a nested level has closed, so
     * endElement then moves m_parentmbritem up one level.
     */
    private String m_prevEndElement;
    /**
     * Text collected by characters for the current element. It stays null until a non-blank chunk
     * arrives and is reset at every end tag.
     */
    private String m_curElementValue;
    /**
     * Item being filled from the XML. It is null between members, and its "added to outline" flag
     * tells whether it still has to be inserted.
     */
    private EssOtlMbrItem m_curmbritem;
    /**
     * Generation-1 item of the dimension being read. Its category decides whether new Member items
     * get attribute defaults and whether CurMember is accepted.
     */
    private EssOtlMbrItem m_curdim;
    /**
     * Item under which the next inserted member is attached. It is the head at each dimension
     * start, moves down to a member when that member's first child starts, and moves back up when
     * nesting closes.
     */
    private EssOtlMbrItem m_parentmbritem;
    private EssOtlMbrItem m_prevsibling;
    /**
     * DTS slot selected by the current DTSMember element; alias text inside that element is
     * written into it.
     */
    private DTSMbrItem m_curdtsmbr;
    /**
     * Queued associations for attribute members below the dimension level: each key is the
     * attribute item and each value is an ArrayList of base member names, resolved in
     * associateAttributes.
     */
    private HashMap m_attrMbrAssociations = new HashMap();
    /**
     * Queued associations for attribute dimensions: each key is the generation-1 attribute item
     * and each value is an ArrayList of base dimension names.
     */
    private HashMap m_attrDimAssociations = new HashMap();
    private EssOtlConnection m_conn;
    private long m_hOtl;
    /**
     * Generation depth of the element being read. It is set to 1 at each dimension start, goes up
     * by one at each Member start and down by one at each Member end.
     */
    private int m_curgen = 0;
    /**
     * Value of the level attribute on the latest LevelName or GenName element. It is 0 when the
     * attribute is absent or not an integer.
     */
    private int m_curgennamelevel;
    /**
     * Alias table named by the Table attribute of the latest AliasName or AliasCombination
     * element, or null when that attribute is absent.
     */
    private String m_curAliasTableName = null;
    private String m_curAliasCombo = null;
    /**
     * Alias table names gathered inside OutlineHeader. They are created as tables when the header
     * closes, and the list is then cleared.
     */
    private ArrayList m_aliastablenames = new ArrayList();
    /**
     * Looks up the outline for the handle on the connection and caches its attribute specs. All
     * later reads and writes go through these two fields.
     */
    XMLOtlReader(EssOtlConnection conn, long hOtl) {
        m_conn = conn;
        m_hOtl = hOtl;
        m_outline = m_conn.getOutline(hOtl);
        m_attrspecs = m_outline.getAttributeSpecs();
    }

    /**
     * Returns the outline this handler is filling.
     */
    EssOtlOutline getOutline() {
        return m_outline;
    }

    /**
     * Replaces the target outline. The cached m_attrspecs is not refreshed here, so it still
     * refers to the specs read in the constructor.
     */
    void setOutline(EssOtlOutline outline) {
        m_outline = outline;
    }

    /**
     * Puts a new DTSMbrItem into each of the first ESS_DTSMAXMBRS slots of the outline's DTS
     * array. The array must have at least that many entries.
     */
    private void initDTSInfo() {
        DTSMbrItem[] dtsMbrs = m_outline.getDTSMbrs();
        for (int i = 0; i < EssOtlConstants.ESS_DTSMAXMBRS; i++) {
            dtsMbrs[i] = new DTSMbrItem();
        }
    }

    public void startDocument() throws SAXException {
    }

    public void startElement(String namespaceURI, String sName, String rawname,
            Attributes attributes) throws SAXException {
        m_curElement = sName;
        // The head item is marked as added so that the pending-member logic never tries to insert
        // it as a member.
        if (sName.equals("MembersTree")) {
            m_curmbritem = m_outline.getHeadItem();
            m_curmbritem.setIfAddedToOutline(true);
        } else if (sName.equals("Dimension")) {
            m_parentmbritem = m_outline.getHeadItem();
            m_curmbritem = new EssOtlMbrItem();
            m_curdim = m_curmbritem;
            m_curgen = 1;
            m_curmbritem.getMbrInfo().setGen((short) 1);
        } else if (sName.equals("AttributeDimension")) {
            m_parentmbritem = m_outline.getHeadItem();
            m_curmbritem = new EssOtlMbrItem();
            m_curdim = m_curmbritem;
            m_curgen = 1;
            EssOtlMemberInfo mbrInfo = m_curmbritem.getMbrInfo();
            mbrInfo.setGen((short) 1);
            mbrInfo.setIfAttributed(false);
            mbrInfo.setCategory(EssOtlConstants.ESS_CAT_ATTRIBUTE);
            mbrInfo.setShare(EssOtlConstants.ESS_SHARE_DYNCALCNOSTORE);
            mbrInfo.setStorage((short) 1);
            mbrInfo.setStorageCategory(EssOtlConstants.ESS_STORECAT_ATTRIBUTE);
            m_curmbritem.setAttrCode(1);
            EssAttributeValue value = new EssAttributeValue();
            mbrInfo.setAttribute(value);
            // The AttributeType attribute sets the data type of the new attribute value. An
            // unrecognised type string leaves the data type at 0.
            for (int i = 0; i < attributes.getLength(); i++) {
                if (attributes.getLocalName(i).equalsIgnoreCase("AttributeType")) {
                    setAttributeType(value, attributes.getValue(i));
                }
            }
        } else if (sName.equals("Member")) {
            // A child member is starting, so a parent that is still pending is inserted now,
            // giving the child something to attach to. A failure is only printed, parsing
            // continues, and the item still becomes the parent.
            if (m_curmbritem != null && !m_curmbritem.getIfAddedToOutline()) {
                try {
                    addCurItem();
                } catch (EssOtlServerException e) {
                    System.out.println(e.getMessage());
                }
                // Worked case: for Dimension, MemberName and then Member, the dimension item is
                // added under the head at this point. It then becomes m_parentmbritem, and
                // m_curgen goes from 1 to 2 for the new member.
                m_parentmbritem = m_curmbritem;
            }

            m_curmbritem = new EssOtlMbrItem();
            m_curgen++;
            EssOtlMemberInfo mbrInfo = m_curmbritem.getMbrInfo();
            mbrInfo.setGen((short) m_curgen);
            // Members inside an attribute dimension get the same attribute defaults as the
            // dimension itself, except storage, plus their own AttributeType.
            if (m_curdim.getMbrInfo().getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE) {
                mbrInfo.setIfAttributed(false);
                mbrInfo.setCategory(EssOtlConstants.ESS_CAT_ATTRIBUTE);
                mbrInfo.setShare(EssOtlConstants.ESS_SHARE_DYNCALCNOSTORE);
                mbrInfo.setStorageCategory(EssOtlConstants.ESS_STORECAT_ATTRIBUTE);
                m_curmbritem.setAttrCode(1);
                EssAttributeValue value = new EssAttributeValue();
                mbrInfo.setAttribute(value);
                for (int i = 0; i < attributes.getLength(); i++) {
                    if (attributes.getLocalName(i).equalsIgnoreCase("AttributeType")) {
                        setAttributeType(value, attributes.getValue(i));
                    }
                }
            }
        } else if (sName.equals("LevelName") || sName.equals("GenName")) {
            // The level is reset before attributes are read, so a LevelName or GenName without a
            // level attribute is stored at level 0.
            m_curgennamelevel = 0;
            for (int i = 0; i < attributes.getLength(); i++) {
                if (attributes.getLocalName(i).equalsIgnoreCase("level")) {
                    m_curgennamelevel = getIntegerChild(attributes.getValue(i));
                }
            }
        } else if (sName.equals("AliasName")) {
            m_curAliasTableName = null;
            for (int i = 0; i < attributes.getLength(); i++) {
                if (attributes.getLocalName(i).equalsIgnoreCase("Table")) {
                    m_curAliasTableName = attributes.getValue(i);
                }
            }
        } else if (sName.equals("AliasCombination")) {
            // Both table and combination are cleared first, so values from an earlier element
            // cannot leak into this one.
            m_curAliasTableName = null;
            m_curAliasCombo = null;

            for (int i = 0; i < attributes.getLength(); i++) {
                if (attributes.getLocalName(i).equalsIgnoreCase("Table")) {
                    m_curAliasTableName = attributes.getValue(i);
                } else if (attributes.getLocalName(i).equalsIgnoreCase("Alias")) {
                    m_curAliasCombo = attributes.getValue(i);
                }
            }
        } else if (sName.equals("DTSMember")) {
            handleStartDTSMember(attributes);
        }

        // This runs after the branches above, so a nested Member replaces Dimension or another
        // Member as the object that receives the child text that follows.
        if (sName.equals("OutlineHeader")
                || sName.equals("AttributeSpecs") || sName.equals("Dimension")
                || sName.equals("AttributeDimension") || sName.equals("Member")
                || sName.equals("DTSMember")) {
            m_curObject = sName;
        }

    }

    /**
     * Reads the Name, Enabled and Generation attributes of a DTSMember start tag, selects the
     * matching DTS slot, and switches the slot's enabled state only when the XML state differs and
     * a positive generation is given. Missing attributes leave dtsName null, enabled false and
     * generation -1.
     */
    private void handleStartDTSMember(Attributes attributes)
            throws SAXException {
        String dtsName = null;
        boolean enabled = false;
        int generation = -1;
        for (int i = 0; i < attributes.getLength(); i++) {
            if (attributes.getLocalName(i).equalsIgnoreCase("Name")) {
                dtsName = attributes.getValue(i);
            } else if (attributes.getLocalName(i).equalsIgnoreCase("Enabled")) {
                enabled = getBooleanChild(attributes.getValue(i));
            } else if (attributes.getLocalName(i).equalsIgnoreCase("Generation")) {
                generation = getIntegerChild(attributes.getValue(i));
            }

        }
        try {
            int index = EssOtlOutline.otlGetDTSIndexFromName(dtsName);
            m_curdtsmbr = m_outline.getDTSMbrs()[index];
            if (m_curdtsmbr.getEnabled() != enabled && generation > 0) {
                enableDTSMember(dtsName, generation, enabled);
            }

        } catch (EssOtlServerException e) {
            System.out.println(e.getMessage());
        }

    }

    /**
     * Enables or disables a predefined DTS member on the dimension that otlFindTag(2) returns.
     * Enabling writes the slot's predefined generation name at the given generation on that
     * dimension, increases the enabled count and records the generation. Disabling requires that
     * the name currently at that generation is exactly the predefined one; it then deletes the
     * name, decreases the count and resets the generation to -1.
     */
    private void enableDTSMember(String dtsName, int generation, boolean enable)
            throws EssOtlServerException {
        EssOtlMbrItem dimRoot = m_outline.otlFindTag(2);
        // Without the dimension found by otlFindTag(2) there is nowhere to attach the generation
        // name, so the call fails before any DTS slot changes.
        if (dimRoot == null) {
            throw new EssOtlServerException("There is no time dimension");
        }
        int dtsIndex = EssOtlOutline.otlGetDTSIndexFromName(dtsName);
        String genName = EssOtlOutline.DTSPredefinedGenNameArray[dtsIndex];
        DTSMbrItem dtsMbr = m_outline.getDTSMbrs()[dtsIndex];
        if (!dtsMbr.getEnabled() && enable) {
            m_outline.adShrOtlSetGenName(dimRoot, generation, genName);

            m_outline.setDTSEnabledMbrCount(m_outline.getDTSEnabledMbrCount()
                    + 1);
            dtsMbr.setGen(generation);
        } else if (dtsMbr.getEnabled() && !enable) {
            NameList nl = dimRoot.otlFindNameByGenLevel(generation, true);
            if (nl != null && genName.compareTo(nl.getName()) == 0) {
                dimRoot.otlDeleteName(generation, true);
                m_outline.setDTSEnabledMbrCount(m_outline
                        .getDTSEnabledMbrCount() - 1);
                dtsMbr.setGen(-1);
            } else {
                // Disabling is refused when the generation name present at that generation differs
                // from the DTS predefined name, so names set for another purpose are not removed.
                throw new EssOtlServerException(
                        "DTS member is not enabled for this generation");
            }
        }
        // This line runs on every path that does not throw, including when the requested state
        // already matched the slot, so the flag always ends up as requested.
        dtsMbr.setEnabled(enable);
    }

    /**
     * Only AliasName elements inside a DTSMember are used. The text goes into the slot's alias
     * array at the index of the named alias table, and it is kept only if it is non-empty and
     * passes otlIsNameLegal. An unknown table name is silently ignored.
     */
    private void handleDTSMember() {
        if (m_curElement.equals("AliasName")) {
            try {
                int aliasIndex = m_outline
                        .otlGetAliasIndexFromName(m_curAliasTableName);
                if (m_curElementValue != null
                        && m_curElementValue.length() != 0
                        && EssOutlineVerify.otlIsNameLegal(m_curElementValue)) {
                    m_curdtsmbr.getAliasNames()[aliasIndex] = m_curElementValue;
                }
            } catch (EssOtlServerException e) {

            }
        }
    }

    /**
     * Inserts the pending m_curmbritem after the last child of m_parentmbritem, or first when
     * there is no child. Generation-1 items are passed with a null parent, so addMember takes
     * their parent from the sibling or uses the head.
     */
    private void addCurItem() throws EssOtlServerException {
        boolean ifdimension = (m_curmbritem.getMbrInfo().getGen() == EssOtlConstants.OTL_GEN_DIM) ? true
                : false;
        EssOtlMbrItem prevSibling = null;
        if (m_parentmbritem != null) {
            int cnt = m_parentmbritem.getChildCount();
            if (cnt > 0) {
                prevSibling = (EssOtlMbrItem) m_parentmbritem.getChildAt(cnt
                        - 1);
            }
            // A new dimension is kept in front of the attribute-calculation dimension when that
            // dimension is currently last. For head children [A, B, AttrCalc], cnt is 3 and the
            // sibling becomes B, so the new dimension lands between B and AttrCalc.
            if (ifdimension) {
                if ((prevSibling != null)
                        && (prevSibling.getMbrInfo().getMember()
                                .equalsIgnoreCase(m_attrspecs
                                        .getDefaultAttrCalcDimName()))
                        && (cnt >= 2)) {
                    prevSibling = (EssOtlMbrItem) m_parentmbritem
                            .getChildAt(cnt - 2);
                }
            }
        }
        if (ifdimension) {
            addMember(m_curmbritem, null, prevSibling);
        } else {
            addMember(m_curmbritem, m_parentmbritem, prevSibling);
        }
    }

    /**
     * Checks a new item and inserts it beside siblingItem, or under parentItem, or under the head
     * when both are null. It then applies its info and keeps the name hash and attribute
     * bookkeeping in step. The checks run before insertion, so their exceptions leave the tree
     * unchanged; failures after insertion are rolled back in the catch block.
     */
    private void addMember(EssOtlMbrItem mbrItem, EssOtlMbrItem parentItem,
            EssOtlMbrItem siblingItem) throws EssOtlServerException {
        int dupdimissue = 0;
        EssOtlMbrItem headItem = m_outline.getHeadItem();
        EssOtlMbrItem parent = parentItem;
        EssOtlMemberInfo mbrInfo = mbrItem.getMbrInfo();
        // When a sibling is given, its parent decides where the item goes, whatever parentItem was
        // passed.
        if (siblingItem != null) {
            parent = (EssOtlMbrItem) siblingItem.getParent();
        }

        boolean ifAttrDim = false;
        // The item counts as a new attribute dimension when it sits directly under the database
        // level or has no parent, and its category is attribute.
        if ((parent == null || parent.getMbrInfo().getGen() == EssOtlConstants.OTL_GEN_DB)
                && mbrInfo.getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE) {
            ifAttrDim = true;
        }

        // The attribute-derived name is computed from the parent before insertion and is used
        // after insertion as the item's short name.
        String szAttrValue = m_outline.otlSetAttrValueAttrNames(mbrInfo, parent);
        String szMember = null;
        szMember = mbrInfo.getMember();
        if (!EssOutlineVerify.otlIsNameLegal(szMember)) {
            throw new EssOtlServerException(1060010L, 4L,
                    "Invalid member name " + szMember);
        }

        // Consolidation codes must lie in 0..5. setConsolidation only produces values in this
        // range, but the check also guards values set elsewhere.
        if (!(mbrInfo.getConsolidation() >= 0 && mbrInfo.getConsolidation() <= 5))
            throw new EssOtlServerException(1060011L, 4L,
                    "Invalid consolidation type");
        // In an outline of type 1, a new top-level item is refused once the head already has 4
        // children. Top level here means either a sibling at dimension level or neither sibling
        // nor parent.
        if ((m_outline.getOutlineType() == 1)
                && ((siblingItem != null && siblingItem.getMbrInfo().getGen() == EssOtlConstants.OTL_GEN_DIM) || (siblingItem == null && parentItem == null))
                && (headItem.getChildCount() >= 4)) {
            throw new EssOtlServerException(1060049L, 4L,
                    "Too many dimensions in a currency outline");
        }
        EssOtlMbrItem dupMbr = null;

        // Looks up the name in the outline's name hash. A non-shared member must have a unique
        // name, and a shared member must name a member that already exists.
        dupMbr = m_outline.otlHashFindItemByName(szMember, null, true, true, -1, null);

        if (mbrInfo.getShare() != EssOtlConstants.ESS_SHARE_SHARE
                && dupMbr != null) {
            throw new EssOtlServerException(1060051L, 4L,
                    "Member name already used");
        }

        if (mbrInfo.getShare() == EssOtlConstants.ESS_SHARE_SHARE
                && dupMbr == null) {
            throw new EssOtlServerException(1060026L, 4L,
                    "Shared member with no actual member");
        }
        // The item gets a copy of its info with generation and level set to 0 before insertion.
        // The original mbrInfo, which holds the parsed values, is applied afterwards through
        // otlSetMemberInfo.
        mbrItem.setMbrInfo(mbrInfo.copy());
        mbrItem.getMbrInfo().setGen((short) 0);
        mbrItem.getMbrInfo().setLevel((short) 0);
        if (siblingItem != null) {
            m_outline.otlAddSibling(siblingItem, mbrItem);
            parent = (EssOtlMbrItem) siblingItem.getParent();
        } else if (parentItem == null && siblingItem == null) {
            m_outline.otlAddMember(mbrItem, headItem, 0);
            parent = headItem;
        } else {
            m_outline.otlAddMember(mbrItem, parentItem, 0);
        }
        try {
            m_outline.otlSetMemberInfo(mbrItem, mbrInfo);
            // When the attribute short name changes, the old name is removed from the hash and the
            // new one added, so lookups by short name find this item.
            String oldName = mbrItem.getOTLMbrAttrMap().m_attrmbr.m_szShortName;
            if (EssOtlOutline.otlAttrSetShortName(szAttrValue, mbrItem)) {
                m_outline.otlHashDeleteString(mbrItem, oldName, -1);
                m_outline.otlHashAddString(mbrItem, szAttrValue, -1);
            }
            int originalVerifyFlags = 0;
            if (dupdimissue != 0 || originalVerifyFlags != 0) {
                m_outline
                        .otlSetVerifyStatus(dupdimissue, originalVerifyFlags);
            }
            // Adding a child under an attribute item resets that parent's attribute handle to 0.
            // associateAttributeMember assigns a new handle lazily when it finds 0.
            if (parent != null
                    && parent.getMbrInfo().getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE) {
                if (parent.getMbrInfo().getGen() == EssOtlConstants.OTL_GEN_DIM) {
                    parent.getOTLMbrAttrMap().m_attrdim.m_hAttr = 0;
                } else
                    parent.getOTLMbrAttrMap().m_attrmbr.m_hAttr = 0;
            }
            m_outline.otlUpdateAttrInfoForAdd(mbrItem);
            // set the dirty bit
            m_outline.setVerified(false);
            // Final phase, counting the members
            OTLCounts mbrcnts = m_outline.getOtlCounts();
            // The first attribute dimension makes the dimension count exceed the standard count by
            // exactly one, and at that point the aggregate dimension is created.
            if (ifAttrDim
                    && mbrcnts.getDimensions() == mbrcnts.getStandardDims() + 1) {
                m_outline.otlCreateAttrAggDim(); // Auto added by the
                // system
            }
            EssOtlMbrItem curdim = EssOtlOutline.otlGetDim(mbrItem);
            EssOtlMbrItem parentItem0 = (EssOtlMbrItem) mbrItem.getParent();
            // Applies when this is the only child of its parent, the parent is not the dimension
            // itself, and the new member is an attribute with data type 0xFF. The parent then
            // loses its typed value and its attribute handle.
            if (curdim != mbrItem
                    && parentItem0.getChildCount() == 1
                    && mbrItem.getMbrInfo().getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE
                    && mbrItem.getMbrInfo().getAttribute().getDataType() == 0xFF) {
                // dynamic changing attribute data type to "none"
                _attrmbr pAttrMbr = parentItem0
                        .getOTLMbrAttrMap().m_attrmbr;
                // Below the dimension level, a parent whose data type is neither 0 nor 10 and
                // which has a short name is renamed to that short name if it differs. The short
                // name is then dropped from the hash and cleared.
                if (parentItem0.getMbrInfo().getGen() > EssOtlConstants.OTL_GEN_DIM) {
                    short dt = parentItem0.getMbrInfo().getAttribute()
                            .getDataType();
                    if (dt != 0 && dt != 10
                            && pAttrMbr.m_szShortName != null) {
                        String szShortName = pAttrMbr.m_szShortName;
                        if (!szShortName.equalsIgnoreCase(parentItem0
                                .getMbrInfo().getMember())) {
                            m_outline.otlRenameAttrMember(parentItem0,
                                    szShortName);
                        }
                        m_outline.otlHashDeleteString(parentItem0,
                                pAttrMbr.m_szShortName, -1);
                        pAttrMbr.m_szShortName = null;
                    }
                }
                parentItem0.getMbrInfo().getAttribute().setDataType((short) 0);
                parentItem0.getMbrInfo().getAttribute().setStrData(null);
                pAttrMbr.m_hAttr = 0;// no handles for dyn attr
            }

        } catch (EssOtlServerException e) {
            // Rollback: the item is removed from the name hash and from the tree before the
            // exception is passed on, so the outline does not keep a half-set member.
            m_outline.otlHashDeleteItem(mbrItem);
            m_outline.getOutlineTree().removeNodeFromParent(mbrItem);
            throw e; // re-throw the exception
        }
    }

    /**
     * Links an attribute dimension to a base dimension found by name. Both must be sparse and at
     * generation 1, the base must not have category 6 or 7, the attribute must have attribute
     * category, and the attribute dimension must not be linked yet. The attribute dimension is
     * then appended to the base dimension's list, the base is given attribute code 2, and a
     * back-pointer to the base is stored on the attribute dimension.
     */
    private void associateAttributeDimension(String basedimname,
            EssOtlMbrItem m_pDimPtr) throws EssOtlServerException {
        EssOtlMbrItem m_pBaseDimPtr = null;
        m_pBaseDimPtr = m_outline.otlHashFindItemByName(basedimname, null, true, false, -1, null);
        if (m_pBaseDimPtr == null) {
            throw new EssOtlServerException("Invalid basedimname value. ");
        }

        EssOtlMemberInfo baseInfo = m_pBaseDimPtr.getMbrInfo();
        EssOtlMemberInfo attrInfo = m_pDimPtr.getMbrInfo();
        if (baseInfo.getStorage() != 1
                || attrInfo.getStorage() != 1) { // Base or Attr Dim not sparse
            throw new EssOtlServerException(1060087L, 4L,
                    "Not a sparse dimension(s)");
        } else if (baseInfo.getGen() != EssOtlConstants.OTL_GEN_DIM || attrInfo.getGen() != EssOtlConstants.OTL_GEN_DIM) { // Handle is not a Dim handle
            throw new EssOtlServerException(1060057L, 4L,
                    "Given Base or Attribute handle is not dimension");
        } // We are here since both dims are sparse dimensions
        else if (baseInfo.getCategory() >= 6
                && baseInfo.getCategory() <= 7) {
            throw new EssOtlServerException(1060084L, 4L,
                    "Base dimension is a standard dimension. It Might be Attribute or Aggregate type");
        } else if (attrInfo.getCategory() != EssOtlConstants.ESS_CAT_ATTRIBUTE) { // Handle is not an Attribute Dim handle
            throw new EssOtlServerException(1060083L, 4L,
                    "Not an Attribute Dimension");
        }

        // We are here since both base and Attr dims handles are valid

        else if (m_pDimPtr.getOTLMbrAttrMap().m_attrdim.m_basedim != null) { // Attr dim is already associated
            throw new EssOtlServerException(1060086L, 4L,
                    "Attribute dimension is already associated");
        }

        // We are here since Attr dim is not associated with any Base dim

        _basedim pBaseDim = m_pBaseDimPtr
                .getOTLMbrAttrMap().m_basedim;
        int count = 0;
        // The first association allocates one-element arrays. Later ones grow both arrays by one
        // and keep the existing entries. Example: with m_usAttrDims 2, count becomes 3, entries 0
        // and 1 are copied, the new dimension goes into index 2, and its map level defaults to 0.
        if ((pBaseDim != null) && pBaseDim.m_usAttrDims == 0) {
            count = 1;
            _otludimnoptr[] p = new _otludimnoptr[1];
            p[0] = new _otludimnoptr();
            pBaseDim.m_pAttrs = p;
            pBaseDim.m_pAttrMapLevels = new short[1];
        } else {
            count = pBaseDim.m_usAttrDims + 1;
            _otludimnoptr[] p = new _otludimnoptr[count];
            p[count - 1] = new _otludimnoptr();
            short[] l = new short[count];
            System.arraycopy(pBaseDim.m_pAttrs, 0, p, 0, count - 1);
            System.arraycopy(pBaseDim.m_pAttrMapLevels, 0, l, 0, count - 1);
            pBaseDim.m_pAttrs = p;
            pBaseDim.m_pAttrMapLevels = l;
        }

        pBaseDim.m_usAttrDims = (short) count;
        pBaseDim.m_pAttrs[count - 1].m_pDimPtr = m_pDimPtr;
        m_pBaseDimPtr.setAttrCode(2);
        m_pDimPtr.getOTLMbrAttrMap().m_attrdim.m_basedim = m_pBaseDimPtr;
    }

    /**
     * Links a level-0 attribute member to a base member found by name. The attribute member's
     * dimension must already be linked to the base member's dimension. The position of that
     * attribute dimension in the base dimension's list selects the slot in the base member's
     * handle array where the attribute handle is stored.
     */
    private void associateAttributeMember(String basembrname,
            EssOtlMbrItem m_pAttrPtr, boolean ifReplace)
            throws EssOtlServerException {
        EssOtlMbrItem m_pBaseMbrPtr = m_outline.otlHashFindItemByName(basembrname, null, true, false, -1, null);
        if (m_pBaseMbrPtr == null) {
            throw new EssOtlServerException("Invalid basembrname value. ");
        }

        EssOtlMemberInfo baseInfo = m_pBaseMbrPtr.getMbrInfo();
        EssOtlMemberInfo attrInfo = m_pAttrPtr.getMbrInfo();

        // Checks run in this order: shared base, base category 6 or 7, non-attribute item,
        // attribute with children. Each failure throws before anything is changed.
        if (m_pBaseMbrPtr.otlMbrIsShared()) {
            throw new EssOtlServerException(1060090L, 4L,
                    "Attribute association and disassociation "
                            + "is not allowed for shared/label only members.");
        } else if (baseInfo.getCategory() >= 6
                && baseInfo.getCategory() <= 7) {
            throw new EssOtlServerException(1060084L, 4L,
                    "Base member is invalid. It Might be Attribute or Aggregate type");
        } else if (attrInfo.getCategory() != EssOtlConstants.ESS_CAT_ATTRIBUTE) { // Handle is not an Attribute member handle
            throw new EssOtlServerException(1060083L, 4L,
                    "Not an Attribute member");
        }

        // We are here since the base member is not shared and neither member is
        // of an Aggregate type

        else if (m_pAttrPtr.getChildCount() > 0) {
            throw new EssOtlServerException(1060085L, 4L,
                    "Attribute is not a level zero member");
        }
        // We are here since Attr member is level 0 member
        EssOtlMbrItem m_pDimPtr = EssOtlOutline.otlGetDim(m_pAttrPtr);
        // The attribute dimension is flagged as changed before the dimension-link check, so the
        // flag stays set even if that check then throws.
        m_pDimPtr.setIfChanged(true);
        EssOtlMbrItem basedim = EssOtlOutline.otlGetDim(m_pBaseMbrPtr);
        if (m_pDimPtr.getOTLMbrAttrMap().m_attrdim.m_basedim != basedim) {
            throw new EssOtlServerException(1060081L, 4L,
                    "Attribute Dimension is not associated with the Base dimension");
        }
        // We are here since Attr dim is associated to the base member's dim
        _basedim pBaseDim = basedim
                .getOTLMbrAttrMap().m_basedim;

        // Finds the index of the attribute dimension in the base dimension's list. For a list
        // [dimA, dimB] and a member of dimB, the index is 1. If the loop runs to the end, the link
        // is missing.
        int attrdimindex = 0;
        for (; attrdimindex < pBaseDim.m_usAttrDims; attrdimindex++) {
            EssOtlMbrItem handle = pBaseDim.m_pAttrs[attrdimindex].m_pDimPtr;
            if (m_pDimPtr == handle) {
                break;
            }
        }
        if (attrdimindex == pBaseDim.m_usAttrDims)
            throw new EssOtlServerException(1060081L, 4L,
                    "Attribute Dimension is not associated with the Base dimension");

        _basembr pBaseMbr = m_pBaseMbrPtr.getOTLMbrAttrMap().m_basembr;
        // A slot that already holds a non-zero handle that still resolves to a member is only
        // overwritten when ifReplace is true. associateAttributes always passes false.
        if (pBaseMbr.m_hAttrArray != null
                && pBaseMbr.m_hAttrArray.length > attrdimindex
                && pBaseMbr.m_hAttrArray[attrdimindex] != 0 // associated
                && m_outline.otlGetMember(pBaseMbr.m_hAttrArray[attrdimindex]) != null && // valid
                !ifReplace) {
            throw new EssOtlServerException(1060086L, 4L,
                    "Attribute dimension is already associated ");
        }

        // The handle array is sized to the base dimension's current attribute count. When more
        // attribute dimensions were linked after the array was made, it is grown and existing
        // handles are kept.
        if (pBaseMbr.m_hAttrArray == null || pBaseMbr.m_hAttrArray.length == 0) {
            pBaseMbr.m_hAttrArray = new int[pBaseDim.m_usAttrDims];
        }
        if (attrdimindex >= pBaseMbr.m_hAttrArray.length) {
            int[] attrarray = new int[pBaseDim.m_usAttrDims];
            System.arraycopy(pBaseMbr.m_hAttrArray, 0, attrarray, 0,
                    pBaseMbr.m_hAttrArray.length);
            pBaseMbr.m_hAttrArray = attrarray;
        }
        // Store the attribute handle on the base member and set the association bit.
        if (attrInfo.getGen() == EssOtlConstants.OTL_GEN_DIM) {
            if (m_pAttrPtr.getOTLMbrAttrMap().m_attrdim.m_hAttr == 0) {
                m_pAttrPtr.getOTLMbrAttrMap().m_attrdim.m_hAttr = m_pAttrPtr.hashCode();
            }
            pBaseMbr.m_hAttrArray[attrdimindex] = m_pAttrPtr
                    .getOTLMbrAttrMap().m_attrdim.m_hAttr;
        } else {
            if (m_pAttrPtr.getOTLMbrAttrMap().m_attrmbr.m_hAttr == 0) {
                m_pAttrPtr.getOTLMbrAttrMap().m_attrmbr.m_hAttr = m_pAttrPtr.hashCode();
            }
            pBaseMbr.m_hAttrArray[attrdimindex] = m_pAttrPtr
                    .getOTLMbrAttrMap().m_attrmbr.m_hAttr;
        }
        baseInfo.setIfAttributed(true);
        // The attribute code 2 and the attributed flag go on the base member itself, not on its
        // dimension.
        basedim = m_pBaseMbrPtr;
        basedim.setAttrCode(2);
    }

    /**
     * Closes an element. For an object's own end tag it finishes that object: it creates alias
     * tables, stores the specs back, or inserts the pending member. For any other element it
     * passes the collected text to the handler for the enclosing object. Afterwards it updates
     * generation and parent tracking and clears the per-element state.
     */
    public void endElement(String uri, String sName, String qName)
            throws SAXException {
        if (m_curObject != null) {
            if (m_curObject.equals("OutlineHeader")) {
                // Alias tables are created only after the whole header is read. Each failure is
                // printed and the remaining names are still tried.
                if (sName.equals("OutlineHeader")) {
                    m_curObject = null;
                    int size = m_aliastablenames.size();
                    for (int i = 0; i < size; i++) {
                        try {
                            m_outline
                                    .adShrOtlCreateAliasTable((String) m_aliastablenames
                                            .get(i));
                        } catch (EssOtlServerException e) {
                            System.out.println(e.getMessage());
                        }
                    }
                    m_aliastablenames.clear();
                } else
                    handleOutlineHeaderElement();
            } else if (m_curObject.equals("AttributeSpecs")) {
                if (sName.equals("AttributeSpecs")) {
                    m_curObject = null;
                    m_outline.setAttributeSpecs(m_attrspecs);
                } else
                    handleOutlineAttributeSpecs();
            } else if (m_curObject.equals("Member")) {
                // A member that had children was inserted when its first child started, so this
                // adds only members that are still pending, which are leaves.
                if (sName.equals("Member")) {
                    m_curObject = null;
                    if (m_curmbritem != null
                            && !m_curmbritem.getIfAddedToOutline()) {
                        try {
                            addCurItem();
                        } catch (EssOtlServerException e) {
                            System.out.println(e.getMessage());
                        }
                    }
                    m_curmbritem = null;

                } else
                    handleOutlineMember();
            } else if (m_curObject.equals("Dimension")) {
                // A dimension with no Member children is still pending here and is inserted now.
                // The parent is then reset to the head for the next dimension.
                if (sName.equals("Dimension")) {
                    m_curObject = null;
                    if (m_curmbritem != null
                            && !m_curmbritem.getIfAddedToOutline()) {
                        try {
                            addCurItem();
                        } catch (EssOtlServerException e) {
                            System.out.println(e.getMessage());
                        }
                    }
                    m_curmbritem = null;
                    m_curdim = null;
                    m_parentmbritem = m_outline.getHeadItem();
                } else
                    handleOutlineMember();
            } else if (m_curObject.equals("AttributeDimension")) {
                if (sName.equals("AttributeDimension")) {
                    m_curObject = null;
                    // An attribute dimension still pending here, because no member caused it to be
                    // inserted, is appended as the last head child directly with otlAddMember,
                    // without the checks in addMember.
                    if (m_curmbritem != null
                            && !m_curmbritem.getIfAddedToOutline()) {
                        m_outline.otlAddMember(m_curdim, m_outline
                                .getHeadItem(), m_outline.getHeadItem()
                                .getChildCount());
                    }
                    m_curmbritem = null;
                    m_curdim = null;
                    m_parentmbritem = m_outline.getHeadItem();
                } else
                    handleOutlineMember();
            } else if (m_curObject.equals("DTSMember")) {
                if (sName.equals("DTSMember")) {
                    m_curObject = null;
                    m_curdtsmbr = null;
                } else
                    handleDTSMember();
            }
        }
        // The end of MembersTree means every member exists, so the queued base names can now be
        // resolved.
        if (sName != null) {
            if (sName.equals("MembersTree"))
                finishOutline();
        }
        if (sName.equals("Member")) {
            m_curgen--;
        }
        // Worked case: Member A contains Member B. At </B> the previous end tag is B's last child
        // element, so the parent stays A. At </A> the previous end tag is </Member>, so
        // m_parentmbritem climbs from A to A's parent.
        if (sName.equals("Member") && m_prevEndElement != null
                && m_prevEndElement.equals(sName)) {
            m_parentmbritem = (EssOtlMbrItem) m_parentmbritem.getParent();
        }
        m_prevEndElement = sName;
        m_curElement = null;
        m_curElementValue = null;

    }

    private void finishOutline() {
        associateAttributes();
    }

    /**
     * Resolves the queued links, dimension links first, because associateAttributeMember requires
     * the attribute dimension to be linked to the base dimension already. Each failed link is
     * printed and the others are still tried. Order within each map follows HashMap iteration.
     */
    private void associateAttributes() {
        Iterator iter = null;
        EssOtlMbrItem curItem = null;

        iter = m_attrDimAssociations.keySet().iterator();
        ArrayList baseDims;
        while (iter.hasNext()) {
            curItem = (EssOtlMbrItem) iter.next();
            baseDims = (ArrayList) m_attrDimAssociations.get(curItem);
            int cnt = baseDims.size();
            for (int i = 0; i < cnt; i++) {
                String basedimname = (String) baseDims.get(i);
                try {
                    associateAttributeDimension(basedimname, curItem);
                } catch (EssOtlServerException e) {
                    System.out.println(e.getMessage());
                }
            }

        }

        iter = m_attrMbrAssociations.keySet().iterator();
        ArrayList basemems;
        while (iter.hasNext()) {
            curItem = (EssOtlMbrItem) iter.next();
            basemems = (ArrayList) m_attrMbrAssociations.get(curItem);
            int cnt = basemems.size();
            for (int i = 0; i < cnt; i++) {
                String basembrname = (String) basemems.get(i);

                try {
                    associateAttributeMember(basembrname, curItem, false);
                } catch (EssOtlServerException e) {
                    System.out.println(e.getMessage());
                }
            }
        }
    }

    /**
     * Maps an AttributeType string to a data type code. An unrecognised string gives 0.
     */
    private void setAttributeType(EssAttributeValue attributevalue,
            String attributeType) {
        int datatype = 0;
        if (attributeType.equals("ESS_ATTRMBRDT_DOUBLE"))
            datatype = Constants.ESS_ATTRMBRDT_DOUBLE;
        else if (attributeType.equals("ESS_ATTRMBRDT_BOOL"))
            datatype = Constants.ESS_ATTRMBRDT_BOOL;
        else if (attributeType.equals("ESS_ATTRMBRDT_DATETIME"))
            datatype = Constants.ESS_ATTRMBRDT_DATETIME;
        else if (attributeType.equals("ESS_ATTRMBRDT_STRING"))
            datatype = Constants.ESS_ATTRMBRDT_STRING;
        else if (attributeType.equals("ESS_ATTRMBRDT_NONE"))
            datatype = Constants.ESS_ATTRMBRDT_NONE;
        attributevalue.setDataType((short) datatype);
    }

    /**
     * Stores the AttributeValue text according to the current item's data type, then gives the
     * item an attribute handle. When the specs choose a naming scheme other than NONE, the short
     * name computed from the specs is also stored.
     */
    private void setAttributeValue() {
        EssOtlMemberInfo mbrInfo = m_curmbritem.getMbrInfo();
        EssAttributeValue value = mbrInfo.getAttribute();
        EssAttributeSpecs attrspecs = m_outline.getAttributeSpecs();
        switch (value.getDataType()) {
        case Constants.ESS_ATTRMBRDT_DOUBLE:
            value.setDblData(Double.parseDouble(m_curElementValue));
            break;
        case Constants.ESS_ATTRMBRDT_STRING:
            value.setStrData(m_curElementValue);
            break;
        case Constants.ESS_ATTRMBRDT_BOOL:
            value.setBoolData(m_curElementValue.equalsIgnoreCase("TRUE"));
            break;
        case Constants.ESS_ATTRMBRDT_DATETIME:
            // Dates are split by fixed positions for the two supported formats. For MMDDYYYY,
            // "07-04-2020" gives month 07, day 04 and year 2020. The UTC calendar is set to those
            // fields and the value is stored as whole seconds since the epoch, which is the
            // millisecond time divided by 1000.
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            int day = 0, month = 0, year = 0;
            String dateText = null, monthText = null, yearText = null;
            switch (attrspecs.getDateFormat()) {
            case Constants.ESS_DATEFORMAT_MMDDYYYY: // mm-dd-yyyy
                dateText = m_curElementValue.substring(3, 5);
                monthText = m_curElementValue.substring(0, 2);
                yearText = m_curElementValue.substring(6);
                break;
            case Constants.ESS_DATEFORMAT_DDMMYYYY: // dd-mm-yyyy
                dateText = m_curElementValue.substring(0, 2);
                monthText = m_curElementValue.substring(3, 5);
                yearText = m_curElementValue.substring(6);
                break;
            }
            day = Integer.parseInt(dateText);
            month = Integer.parseInt(monthText);
            year = Integer.parseInt(yearText);
            cal.set(Calendar.DATE, day);
            // Calendar months count from 0, so month 7 in the text is stored as 6.
            cal.set(Calendar.MONTH, month - 1);
            cal.set(Calendar.YEAR, year);
            value.setDtData(cal.getTime().getTime() / 1000);
            break;
        }
        m_curmbritem.otlAddAttrHandle();
        String shortName = EssOutlineReader.otlAttrGetShortName(attrspecs,
                mbrInfo);
        // The short-name record is created when the item has none, so the name is kept even for
        // members that had no attribute record before.
        if (shortName != null
                && attrspecs.getUseNameOf() != Constants.ESS_USENAMEOF_NONE) {
            _attrmbr m_attr = m_curmbritem.getOTLMbrAttrMap().m_attrmbr;
            if (m_attr == null)
                m_attr = new _attrmbr();
            m_attr.m_szShortName = shortName;
            m_curmbritem.getOTLMbrAttrMap().m_attrmbr = m_attr;
        }
    }

    /**
     * Only the sparse name is recognised. Any other text gives 0, which printMbrItem prints as
     * dense.
     */
    private void setStorage(EssOtlMemberInfo info) {
        int storage = 0;
        if (m_curElementValue.equals("ESS_DIMTYPE_SPARSE")) {
            storage = Constants.ESS_DIMTYPE_SPARSE;
        }
        info.setStorage((short) storage);
    }

    /**
     * Maps a Category name to its constant. Unmatched text gives 0, which printMbrItem prints as
     * ESS_CAT_NONE.
     */
    private void setCategory(EssOtlMemberInfo info) {
        int category = 0;
        if (m_curElementValue.equals("ESS_CAT_ACCOUNTS")) {
            category = EssOtlConstants.ESS_CAT_ACCOUNTS;
        } else if (m_curElementValue.equals("ESS_CAT_TIME")) {
            category = EssOtlConstants.ESS_CAT_TIME;
        } else if (m_curElementValue.equals("ESS_CAT_COUNTRY")) {
            category = EssOtlConstants.ESS_CAT_COUNTRY;
        } else if (m_curElementValue.equals("ESS_CAT_TYPE")) {
            category = EssOtlConstants.ESS_CAT_TYPE;
        } else if (m_curElementValue.equals("ESS_CAT_CURPARTITION")) {
            category = EssOtlConstants.ESS_CAT_CURPARTITION;
        } else if (m_curElementValue.equals("ESS_CAT_ATTRIBUTE")) {
            category = EssOtlConstants.ESS_CAT_ATTRIBUTE;
        } else if (m_curElementValue.equals("ESS_CAT_ATTRCALC")) {
            category = EssOtlConstants.ESS_CAT_ATTRCALC;
        }
        info.setCategory((short) category);
    }

    /**
     * Maps a Share name to its constant. Unmatched text gives 0, which printMbrItem prints as
     * ESS_SHARE_DATA.
     */
    private void setShare(EssOtlMemberInfo info) {
        int dynamic = 0;
        if (m_curElementValue.equals("ESS_SHARE_NEVER")) {
            dynamic = EssOtlConstants.ESS_SHARE_NEVER;
        } else if (m_curElementValue.equals("ESS_SHARE_LABEL")) {
            dynamic = EssOtlConstants.ESS_SHARE_LABEL;
        } else if (m_curElementValue.equals("ESS_SHARE_SHARE")) {
            dynamic = EssOtlConstants.ESS_SHARE_SHARE;
        } else if (m_curElementValue.equals("ESS_SHARE_DYNCALCSTORE")) {
            dynamic = EssOtlConstants.ESS_SHARE_DYNCALCSTORE;
        } else if (m_curElementValue.equals("ESS_SHARE_DYNCALCNOSTORE")) {
            dynamic = EssOtlConstants.ESS_SHARE_DYNCALCNOSTORE;
        }
        info.setShare((short) dynamic);
    }

    /**
     * Maps a StorageCategory name to its constant. Unmatched text gives 0, which printMbrItem
     * prints as ESS_STORECAT_OTHER.
     */
    private void setStorageCategory(EssOtlMemberInfo info) {
        int storage = 0;
        if (m_curElementValue.equals("ESS_STORECAT_TIME")) {
            storage = EssOtlConstants.ESS_STORECAT_TIME;
        } else if (m_curElementValue.equals("ESS_STORECAT_UNITS")) {
            storage = EssOtlConstants.ESS_STORECAT_UNITS;
        } else if (m_curElementValue.equals("ESS_STORECAT_SCENARIO")) {
            storage = EssOtlConstants.ESS_STORECAT_SCENARIO;
        } else if (m_curElementValue.equals("ESS_STORECAT_ACCOUNTS")) {
            storage = EssOtlConstants.ESS_STORECAT_ACCOUNTS;
        } else if (m_curElementValue.equals("ESS_STORECAT_PRODUCT")) {
            storage = EssOtlConstants.ESS_STORECAT_PRODUCT;
        } else if (m_curElementValue.equals("ESS_STORECAT_ORGAN")) {
            storage = EssOtlConstants.ESS_STORECAT_ORGAN;
        } else if (m_curElementValue.equals("ESS_STORECAT_MARKET")) {
            storage = EssOtlConstants.ESS_STORECAT_MARKET;
        } else if (m_curElementValue.equals("ESS_STORECAT_CUSTOMER")) {
            storage = EssOtlConstants.ESS_STORECAT_CUSTOMER;
        } else if (m_curElementValue.equals("ESS_STORECAT_DIST")) {
            storage = EssOtlConstants.ESS_STORECAT_DIST;
        } else if (m_curElementValue.equals("ESS_STORECAT_BUSUNIT")) {
            storage = EssOtlConstants.ESS_STORECAT_BUSUNIT;
        } else if (m_curElementValue.equals("ESS_STORECAT_GEOG")) {
            storage = EssOtlConstants.ESS_STORECAT_GEOG;
        } else if (m_curElementValue.equals("ESS_STORECAT_ATTRIBUTE")) {
            storage = EssOtlConstants.ESS_STORECAT_ATTRIBUTE;
        } else if (m_curElementValue.equals("ESS_STORECAT_ATTRCALC")) {
            storage = EssOtlConstants.ESS_STORECAT_ATTRCALC;
        }
        info.setStorageCategory((short) storage);
    }

    /**
     * Time balance, skip and conversion each start from their NONE constant, so unknown text
     * leaves the property off.
     */
    private void setTimeBalance(EssOtlMemberInfo info) {
        int timeBal = EssOtlConstants.ESS_TIMEBAL_NONE;
        if (m_curElementValue.equals("ESS_TIMEBAL_FIRST")) {
            timeBal = EssOtlConstants.ESS_TIMEBAL_FIRST;
        } else if (m_curElementValue.equals("ESS_TIMEBAL_LAST")) {
            timeBal = EssOtlConstants.ESS_TIMEBAL_LAST;
        } else if (m_curElementValue.equals("ESS_TIMEBAL_AVG")) {
            timeBal = EssOtlConstants.ESS_TIMEBAL_AVG;
        }
        info.setTimeBalance((short) timeBal);
    }

    private void setSkip(EssOtlMemberInfo info) {
        int skip = EssOtlConstants.ESS_SKIP_NONE;
        if (m_curElementValue.equals("ESS_SKIP_MISSING")) {
            skip = EssOtlConstants.ESS_SKIP_MISSING;
        } else if (m_curElementValue.equals("ESS_SKIP_ZEROS")) {
            skip = EssOtlConstants.ESS_SKIP_ZEROS;
        } else if (m_curElementValue.equals("ESS_SKIP_BOTH")) {
            skip = EssOtlConstants.ESS_SKIP_BOTH;
        }
        info.setSkip((short) skip);

    }

    private void setConversion(EssOtlMemberInfo info) {
        int conversion = EssOtlConstants.ESS_CONV_NONE;
        if (m_curElementValue.equals("ESS_CONV_CATEGORY")) {
            conversion = EssOtlConstants.ESS_CONV_CATEGORY;
        } else if (m_curElementValue.equals("ESS_CONV_NOCONV")) {
            conversion = EssOtlConstants.ESS_CONV_NOCONV;
        }
        info.setConversion((short) conversion);
    }

    /**
     * Unmatched text, including an explicit add, gives 0, which printMbrItem prints as
     * ESS_UCALC_ADD.
     */
    private void setConsolidation(EssOtlMemberInfo info) {
        int consolidation = 0;

        if (m_curElementValue.equals("ESS_UCALC_SUB")) {
            consolidation = EssOtlConstants.ESS_UCALC_SUB;
        } else if (m_curElementValue.equals("ESS_UCALC_MULT")) {
            consolidation = EssOtlConstants.ESS_UCALC_MULT;
        } else if (m_curElementValue.equals("ESS_UCALC_DIV")) {
            consolidation = EssOtlConstants.ESS_UCALC_DIV;
        } else if (m_curElementValue.equals("ESS_UCALC_PERCENT")) {
            consolidation = EssOtlConstants.ESS_UCALC_PERCENT;
        } else if (m_curElementValue.equals("ESS_UCALC_NOOP")) {
            consolidation = EssOtlConstants.ESS_UCALC_NOOP;
        }
        info.setConsolidation((short) consolidation);
    }

    /**
     * Only "TRUE" in any case gives true; any other text gives false.
     */
    private void setIfExpense(EssOtlMemberInfo info) {
        info.setIfExpense(m_curElementValue.equalsIgnoreCase("TRUE"));
    }

    private void setIfTwoPass(EssOtlMemberInfo info) {
        info.setIfTwoPass(m_curElementValue.equalsIgnoreCase("TRUE"));
    }

    /**
     * Applies one child element's text to the current member or dimension item. Conversion must
     * come before CurMember in the XML, because CurMember is only kept for country dimensions or
     * for accounts members whose conversion is already ESS_CONV_CATEGORY.
     */
    private void handleOutlineMember() {
        EssOtlMemberInfo mbrInfo = m_curmbritem.getMbrInfo();
        int category = m_curdim.getMbrInfo().getCategory();
        if (m_curElement.equals("Storage")) {
            setStorage(mbrInfo);
        } else if (m_curElement.equals("Category")) {
            setCategory(mbrInfo);
        } else if (m_curElement.equals("StorageCategory")) {
            setStorageCategory(mbrInfo);
        } else if (m_curElement.equals("Consolidation")) {
            setConsolidation(mbrInfo);
        } else if (m_curElement.equals("TwoPass")) {
            setIfTwoPass(mbrInfo);
        } else if (m_curElement.equals("Share")) {
            setShare(mbrInfo);
        } else if (m_curElement.equals("TimeBalance")) {
            setTimeBalance(mbrInfo);
        } else if (m_curElement.equals("Expense")) {
            setIfExpense(mbrInfo);
        } else if (m_curElement.equals("Skip")) {
            setSkip(mbrInfo);
        } else if (m_curElement.equals("Conversion")) {
            setConversion(mbrInfo);
        } else if (m_curElement.equals("MemberName")) {
            mbrInfo.setMember(m_curElementValue);
            category = m_curdim.getMbrInfo().getCategory();
        } else if ((category == EssOtlConstants.ESS_CAT_COUNTRY || (category == EssOtlConstants.ESS_CAT_ACCOUNTS && mbrInfo.getConversion() == EssOtlConstants.ESS_CONV_CATEGORY))
                && m_curElement.equals("CurMember")) {
            mbrInfo.setCurMember(m_curElementValue);
        } else if (m_curElement.equals("Calc")) {
            m_curmbritem.setCalc(m_curElementValue);
        } else if (m_curElement.equals("LastCalc")) {
            m_curmbritem.setLastCalc(m_curElementValue);
        } else if (m_curElement.equals("Comment")) {
            mbrInfo.setComment(m_curElementValue);
        } else if (m_curElement.equals("CommentEx")) {
            m_curmbritem.setCommentEx(m_curElementValue);
        } else if (m_curElement.equals("UserDefinedAttribute")) {
            m_curmbritem.getUserAttrList().add(m_curElementValue);
        } else if ((m_curgen == EssOtlConstants.OTL_GEN_DIM) && m_curElement.equals("LevelName")) {
            m_curmbritem.otlAddName(m_curElementValue, false, m_curgennamelevel);
        } else if ((m_curgen == EssOtlConstants.OTL_GEN_DIM) && m_curElement.equals("GenName")) {
            m_curmbritem.otlAddName(m_curElementValue, true, m_curgennamelevel);
        } else if (m_curElement.equals("AliasName")) {
            // The alias goes into the record for the named table. A null record or an unknown
            // table name leaves the alias unstored.
            OtlAliasArrayRecord[] aliasRecs = m_curmbritem.getAliasArray();
            try {
                int index = m_outline
                        .otlGetAliasIndexFromName(m_curAliasTableName);
                OtlAliasArrayRecord rec = aliasRecs[index];
                if (rec != null) {
                    rec.setDefName(m_curElementValue);
                }
            } catch (EssOtlServerException e) {
                // Ignore for now
            }
        } else if (m_curElement.equals("AliasCombination")) {
            // A combination without an Alias attribute is skipped, since addAliasRec keys it by
            // that value.
            if (m_curAliasCombo == null || m_curAliasCombo.length() == 0)
                return;
            OtlAliasArrayRecord[] aliasRecs = m_curmbritem.getAliasArray();
            try {
                int index = m_outline
                        .otlGetAliasIndexFromName(m_curAliasTableName);
                OtlAliasArrayRecord rec = aliasRecs[index];
                rec.addAliasRec(m_curAliasCombo, m_curElementValue);
            } catch (EssOtlServerException e) {

            }

        } else if (m_curElement.equals("AttributeValue")) {
            // This handles both attribute values and attribute short names
            setAttributeValue();
        } else if (m_curElement.equals("AssociatedBaseName"))
            setAssociatedBaseName();
    }

    /**
     * Queues the AssociatedBaseName text for the current item, in the dimension map at generation
     * 1 and in the member map otherwise. Several names accumulate in document order.
     */
    private void setAssociatedBaseName() {
        HashMap assocs = null;
        EssOtlMemberInfo mbrInfo = m_curmbritem.getMbrInfo();
        int gen = mbrInfo.getGen();
        boolean ifDimension = (gen == EssOtlConstants.OTL_GEN_DIM);
        if (ifDimension)
            assocs = m_attrDimAssociations;
        else
            assocs = m_attrMbrAssociations;
        ArrayList associations = (ArrayList) assocs.get(m_curmbritem);
        if (associations == null) {
            associations = new ArrayList();
            assocs.put(m_curmbritem, associations);
        }
        associations.add(m_curElementValue);
    }

    /**
     * Copies AttributeSpecs child values into m_attrspecs. Enumerated fields fall back to 0 when
     * the text is missing or unmatched.
     */
    private void handleOutlineAttributeSpecs() {
        if (m_curElement.equals("GenNameBy")) {
            int gennameby = 0;
            if (m_curElementValue != null && m_curElementValue.equalsIgnoreCase("ESS_GENNAMEBY_SUFFIX"))
                gennameby = Constants.ESS_GENNAMEBY_SUFFIX;

            m_attrspecs.setGenNameBy((short) gennameby);
        } else if (m_curElement.equals("UseNameOf")) {
            int usenameof = 0;
            if (m_curElementValue != null) {
                if (m_curElementValue.equalsIgnoreCase("ESS_USENAMEOF_PARENT"))
                    usenameof = Constants.ESS_USENAMEOF_PARENT;
                else if (m_curElementValue
                        .equalsIgnoreCase("ESS_USENAMEOF_GRANDPARENTANDPARENT"))
                    usenameof = Constants.ESS_USENAMEOF_GRANDPARENTANDPARENT;
                else if (m_curElementValue
                        .equalsIgnoreCase("ESS_USENAMEOF_ALLANCESTORS"))
                    usenameof = Constants.ESS_USENAMEOF_ALLANCESTORS;
                else if (m_curElementValue
                        .equalsIgnoreCase("ESS_USENAMEOF_DIMENSION"))
                    usenameof = Constants.ESS_USENAMEOF_DIMENSION;
            }
            m_attrspecs.setUseNameOf((short) usenameof);
        } else if (m_curElement.equals("Delimiter")) {
            byte delimiter = 0;
            // Only the first character counts: '^' gives 2, '|' gives 1, and anything else, or
            // empty text, gives 0.
            if (m_curElementValue != null && m_curElementValue.length() > 0) {
                char ch = m_curElementValue.charAt(0);
                if (ch == '^')
                    delimiter = 2;
                else if (ch == '|')
                    delimiter = 1;
            }
            m_attrspecs.setDelimiter(delimiter);
        } else if (m_curElement.equals("DateFormat")) {
            int dateformat = 0;
            if (m_curElementValue != null && m_curElementValue.equalsIgnoreCase("ESS_DATEFORMAT_DDMMYYYY"))
                dateformat = Constants.ESS_DATEFORMAT_DDMMYYYY;
            m_attrspecs.setDateFormat((short) dateformat);
        } else if (m_curElement.equals("BucketingType")) {
            int type = 0;
            if (m_curElementValue != null && m_curElementValue.equalsIgnoreCase("ESS_LOWERBOUNDINCLUSIVE"))
                type = Constants.ESS_LOWERBOUNDINCLUSIVE;
            else if (m_curElementValue != null
                    && m_curElementValue.equalsIgnoreCase("ESS_UPPERBOUNDNONINCLUSIVE"))
                type = Constants.ESS_UPPERBOUNDNONINCLUSIVE;
            else if (m_curElementValue != null
                    && m_curElementValue.equalsIgnoreCase("ESS_LOWERBOUNDNONINCLUSIVE"))
                type = Constants.ESS_LOWERBOUNDNONINCLUSIVE;
            m_attrspecs.setBucketingType((short) type);
        } else if (m_curElement.equals("DefaultTrueString")) {
            m_attrspecs.setDefaultTrueString(m_curElementValue);
        } else if (m_curElement.equals("DefaultFalseString")) {
            m_attrspecs.setDefaultFalseString(m_curElementValue);
        } else if (m_curElement.equals("DefaultAttrCalcDimName")) {
            m_attrspecs.setDefaultAttrCalcDimName(m_curElementValue);
        } else if (m_curElement.equals("DefaultSumMbrName")) {
            m_attrspecs.setDefaultSumMbrName(m_curElementValue);
        } else if (m_curElement.equals("DefaultCountMbrName")) {
            m_attrspecs.setDefaultCountMbrName(m_curElementValue);
        } else if (m_curElement.equals("DefaultAverageMbrName")) {
            m_attrspecs.setDefaultAverageMbrName(m_curElementValue);
        } else if (m_curElement.equals("DefaultMinMbrName")) {
            m_attrspecs.setDefaultMinMbrName(m_curElementValue);
        } else if (m_curElement.equals("DefaultMaxMbrName")) {
            m_attrspecs.setDefaultMaxMbrName(m_curElementValue);

        }
    }

    /**
     * Copies OutlineHeader child values onto the outline. Alias table names are only collected
     * here and are created when the header closes.
     */
    private void handleOutlineHeaderElement() {
        if (m_curElement.equals("ServerName")) {
            m_outline.setServerName(m_curElementValue);
        } else if (m_curElement.equals("Application")) {
            m_outline.setApplication(m_curElementValue);
        } else if (m_curElement.equals("Database")) {
            m_outline.setDatabase(m_curElementValue);
        } else if (m_curElement.equals("UserName")) {
            m_outline.setUserName(m_curElementValue);
        } else if (m_curElement.equals("Time")) {
            m_outline.setTime(getIntegerChild(m_curElementValue));
        } else if (m_curElement.equals("OutlineType")) {
            int outlinetype = 0;
            // Only the currency name sets a non-zero outline type. That type is what addMember's
            // dimension limit checks against 1.
            if (m_curElementValue != null && m_curElementValue.equalsIgnoreCase("ESS_DBTYPE_CURRENCY"))
                outlinetype = Constants.ESS_DBTYPE_CURRENCY;
            m_outline.setOutlineType(outlinetype);
        } else if (m_curElement.equals("CaseSensitive")) {
            m_outline.setCaseSensitive(getBooleanChild(m_curElementValue));
        } else if (m_curElement.equals("AutoConfigure")) {
            m_outline.setAutoConfigure(getBooleanChild(m_curElementValue));
        } else if (m_curElement.equals("WarnNonOptimalOutline")) {
            m_outline.setWarnNonOptimal(getBooleanChild(m_curElementValue));
        } else if (m_curElement.equals("NumOfDimensions")) {
            m_sNumOfDims = getShortChild(m_curElementValue);
        } else if (m_curElement.equals("AliasTableName")) {
            m_aliastablenames.add(m_curElementValue);
        }
    }

    /**
     * Sets the dimension count from m_sNumOfDims, not from the argument. The argument only sizes
     * the fresh dimension-map array, and the maps stay unchanged when it is 0 or less.
     */
    private void setNumOfDimensions(int numDims) {
        OTLCounts counts = m_outline.getOtlCounts();
        counts.setDimensions(m_sNumOfDims);
        if (numDims > 0) {
            OTLDimMap[] maps = new OTLDimMap[numDims];
            for (int i = 0; i < numDims; i++) {
                maps[i] = new OTLDimMap();
            }
            counts.setDimensionMaps(maps);
        }
    }

    /**
     * Parses a decimal int and returns 0 for null or unparsable text, so "12a" gives 0.
     */
    private int getIntegerChild(String value) {
        int intValue = 0;
        if (value != null) {
            try {
                intValue = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                // Nothing to do for this exception now
            }
        }
        return intValue;
    }

    /**
     * Parses as int and narrows to short, so out-of-range values wrap: "70000" gives 4464. Null or
     * unparsable text gives 0.
     */
    private short getShortChild(String value) {
        short shortvalue = 0;
        if (value != null) {
            try {
                shortvalue = (short) Integer.parseInt(value);
            } catch (NumberFormatException e) {
                // Nothing to do for this exception now
            }
        }
        return shortvalue;
    }

    /**
     * True only for "TRUE" in any case; null or other text gives false.
     */
    private boolean getBooleanChild(String value) {
        boolean boolVal = false;
        if (value != null) {
            if (value.equalsIgnoreCase("TRUE"))
                boolVal = true;
        }
        return boolVal;
    }

    /**
     * SAX may split one text node across several calls. Leading blank chunks are dropped, the
     * first non-blank chunk is trimmed, and later chunks are appended unchanged. For chunks "
     * Jan" and "uary " the value is "January " with the trailing space kept.
     */
    public void characters(char[] buf, int offset, int len) throws SAXException {
        String s = new String(buf, offset, len);
        if (s != null) {
            if (m_curElementValue == null) {
                s = s.trim();
            }
            if (m_curElementValue != null || s.length() > 0) {
                if (m_curElementValue != null) {
                    m_curElementValue += s;
                } else {
                    m_curElementValue = s;
                }
            }
        }
    }

    /**
     * Ignorable whitespace is discarded and never reaches m_curElementValue.
     */
    public void ignorableWhitespace(char[] buf, int offset, int len)
            throws SAXException {
        String s = new String(buf, offset, len);
    }

    public void endDocument() throws SAXException {
    }

    /**
     * Command line entry point. "-v" turns on DTD validation and may appear anywhere, while the
     * file name must be the last argument; otherwise usage exits. It configures a namespace-aware
     * reader without external entities, parses the file into an outline opened by createOutline,
     * then writes the outline back.
     */
    public static void main(String argv[]) throws Exception {
        boolean boolDTD = false;
        String fileName = null;
        for (int ii = 0; ii < argv.length; ii++) {
            if (argv[ii].equals("-v"))
                boolDTD = true;
            else {
                fileName = argv[ii];
                if (ii != (argv.length - 1))
                    usage();
            }
        }
        if (fileName == null)
            usage();

        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setValidating(boolDTD);
        spf.setNamespaceAware(true);
        XMLReader parser = null;

        try {
            Constants.setDebug();
            // Loads the native library named "eds" before the reader is built. Any setup failure
            // is printed and the process exits with status 1.
            System.loadLibrary("eds");
            parser = spf.newSAXParser().getXMLReader();
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception e) {
            System.err.println(e);
            System.exit(1);
        }
        // create a DefaultHandler for callbacks
        XMLOtlReader handler = createOutline();

        // establish handler as the parser's DocumentHandler
        parser.setContentHandler(handler);
        parser.setErrorHandler(new MyErrorHandler(System.err));

        try {

            // parse input XML document
            parser.parse(convertToFileURL(fileName));
            // The outline is written only after a parse with no exception. Parse errors print a
            // message and exit with status 1.
            handler.writeOutline();
        } catch (SAXException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        } catch (IOException e) {
            System.err.println(e);
            System.exit(1);
        }

    }

    /**
     * Parses the file into this handler's outline with validation off and external entities
     * disabled. Configuration, parse and I/O failures are printed and rethrown as
     * EssOtlServerException. The name is passed to the parser as a system identifier as it is,
     * whereas main converts its argument with convertToFileURL.
     */
    void readOutline(String fileName) throws EssOtlServerException {
        boolean boolDTD = false;
        // SAXParserFactory needed to get SAX parser
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // Set the flag for using a DTD or not
        spf.setValidating(boolDTD);
        // The handlers match elements and attributes by their local names.
        spf.setNamespaceAware(true);
        XMLReader parser;
        try {
            Constants.setDebug();
            parser = spf.newSAXParser().getXMLReader();
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            System.err.println(e);
            throw new EssOtlServerException(e.getLocalizedMessage());
        } catch (SAXException e) {
            System.err.println(e);
            throw new EssOtlServerException(e.getLocalizedMessage());
        }

        // establish handler as the parser's DocumentHandler
        parser.setContentHandler(this);
        parser.setErrorHandler(new MyErrorHandler(System.err));

        try {
            // parse input XML document
            parser.parse(fileName);
        } catch (SAXException e) {
            System.err.println(e.getMessage());
            throw new EssOtlServerException(e.getMessage());
        } catch (IOException e) {
            System.err.println(e);
            throw new EssOtlServerException(e.toString());
        }
    }

    /**
     * Opens an API connection and an outline with fixed application, database and outline names,
     * and wraps them in a new handler. Any EssOtlException is printed and null is returned.
     */
    private static XMLOtlReader createOutline() {
        EssOtlConnection conn = null;
        String appName = "xml1";
        String dbName = "xml1";
        String otlName = "xml1";
        String userName = "admin";
        String password = "password";
        String server = "localhost";
        XMLOtlReader handler = null;
        try {
            EssOtlAPIDir.initAPI();
            conn = EssOtlAPIDir.openConnection(userName, password, server);
            long hOtl;
            EssObjectDef objDef = new EssObjectDef(0, appName, dbName, otlName,
                    1);
            hOtl = EssOtlAPIDir.essOtlOpenOutline(conn, objDef, true, false);
            handler = new XMLOtlReader(conn, hOtl);
        } catch (EssOtlException e) {
            System.out.println(e.getMessage());
        }
        return handler;
    }

    /**
     * Saves the outline back through the connection: it activates the application and database,
     * locks the object, looks up two members, writes the outline and starts a restructure. It then
     * polls essGetProcessState until it returns 0, closes and reopens the outline and closes the
     * connection. The outline is addressed by m_outline.hashCode(), and any exception is only
     * printed.
     */
    private void writeOutline() {
        try {
            String appName = "xml1";
            String dbName = "xml1";
            String otlName = "xml1";

            EssObjectDef objDef = new EssObjectDef(0, appName, dbName, otlName,
                    1);
            int outline = m_outline.hashCode();

            EssMAPIDir.SetActive(m_conn, appName, dbName);
            EssMAPIDir.LockObject(m_conn, 1L, appName, dbName,
                    dbName);
            EssOtlAPIDir.essOtlFindMember(m_conn, outline,
                    "Caffeinated");
            EssOtlAPIDir.essOtlFindMember(m_conn, outline,
                    "Product");
            EssOtlAPIDir.essOtlWriteOutline(m_conn, outline,
                    objDef);
            EssOtlAPIDir.essOtlRestructure(m_conn, (short) 1);
            short iState = -1;
            while (iState != 0)
                iState = EssOtlAPIDir.essGetProcessState(m_conn);
            EssOtlAPIDir.essOtlCloseOutline(m_conn, outline);
            EssOtlAPIDir.essOtlOpenOutline(m_conn, objDef,
                    true, true);

            EssOtlAPIDir.closeConnection(m_conn);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Builds a file URL from a path. The path is made absolute, separators become '/', and a
     * leading '/' is added when missing. For example "C:\dir\a.xml" becomes "file:/C:/dir/a.xml",
     * and "/tmp/a.xml" becomes "file:/tmp/a.xml".
     */
    private static String convertToFileURL(String fileName) {
        String path = new File(fileName).getAbsolutePath();
        if (File.separatorChar != '/') {
            path = path.replace(File.separatorChar, '/');
        }

        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        return "file:" + path;
    }

    /**
     * Prints the command syntax to standard error and ends the process with status 1.
     */
    private static void usage() {
        System.err.println("Usage: XMLOtlReader [-v] <filename>");
        System.err.println("       -v = validation");
        System.exit(1);
    }

    /**
     * Reports parse problems on the given stream. Warnings are only printed, while errors and
     * fatal errors are turned into SAXException so the parse stops and the caller's SAXException
     * handling takes over.
     */
    private static class MyErrorHandler implements ErrorHandler {
        private PrintStream out;

        MyErrorHandler(PrintStream out) {
            this.out = out;
        }

        /**
         * Returns a string of the location.
         */
        private String getParseExceptionInfo(SAXParseException spe) {
            // The text has the form "URI=<system id> Line=<n>: <message>", and a missing system id
            // is shown as "null".
            String systemId = spe.getSystemId();

            if (systemId == null) {
                systemId = "null";
            }

            String info = "URI=" + systemId + " Line="
                    + spe.getLineNumber() + ": " + spe.getMessage();

            return info;
        }

        // The following methods are standard SAX ErrorHandler methods.
        // See SAX documentation for more info.

        public void warning(SAXParseException spe) throws SAXException {
            out.println("Warning: " + getParseExceptionInfo(spe));
        }

        public void error(SAXParseException spe) throws SAXException {
            String message = "Error: " + getParseExceptionInfo(spe);
            throw new SAXException(message);
        }

        public void fatalError(SAXParseException spe) throws SAXException {
            String message = "Fatal Error: " + getParseExceptionInfo(spe);
            throw new SAXException(message);
        }
    }

    /**
     * Walks the tree in preorder from the head, printing "Database" for the head itself and a
     * property block for every other item.
     */
    private static void printOutline(EssOtlOutline outline) {
        DefaultMutableTreeNode rootNode = outline.getHeadItem();
        PrintStream out = System.out;
        int count = 0;
        EssOtlMbrItem mbr;
        if (rootNode != null) {
            Enumeration e = rootNode.preorderEnumeration();
            while (e.hasMoreElements()) {
                mbr = (EssOtlMbrItem) e.nextElement();

                if (mbr == rootNode) {
                    out.println("Database");
                    continue;
                }
                printMbrItem(mbr);

            }
        }
    }

    /**
     * Prints one item's properties, each indented one tab deeper than its generation.
     * Consolidation is shown only below the dimension level. An unknown share value is printed as
     * ESS_SHARE_DATA and an unknown consolidation as ESS_UCALC_ADD; other unknown values print
     * only the label.
     */
    private static void printMbrItem(EssOtlMbrItem mbrItem) {
        PrintStream out = System.out;
        EssOtlMemberInfo mbrInfo = mbrItem.getMbrInfo();
        boolean isDim = false;
        short gen = mbrInfo.getGen();
        if (gen == EssOtlConstants.OTL_GEN_DIM)
            isDim = true;
        short storage = mbrInfo.getStorage();
        short storagecat = mbrInfo.getStorageCategory();
        short category = mbrInfo.getCategory();
        short consolidation = mbrInfo.getConsolidation();
        short share = mbrInfo.getShare();
        short timebalance = mbrInfo.getTimeBalance();
        short skip = mbrInfo.getSkip();
        short conversion = mbrInfo.getConversion();
        boolean ifexpense = mbrInfo.getIfExpense();
        boolean iftwopass = mbrInfo.getIfTwoPass();

        boolean ifAttributeDim = false;
        if (category == EssOtlConstants.ESS_CAT_ATTRIBUTE)
            ifAttributeDim = true;
        printIndent(gen);
        String parentname = null;
        out.println("\n**********");
        out.println("Member = " + mbrInfo.getMember() + ", ParentName = "
                + parentname + ", Gen = " + gen);
        printIndent(gen + 1);
        out.print("Storage: ");
        switch (storage) {
        case Constants.ESS_DIMTYPE_DENSE:
            out.println("ESS_DIMTYPE_DENSE  = 0");
            break;
        case Constants.ESS_DIMTYPE_SPARSE:
            out.println("ESS_DIMTYPE_SPARSE  = 1");
            break;
        }
        printIndent(gen + 1);
        out.print("Category: ");
        switch (category) {
        case EssOtlConstants.ESS_CAT_NONE:
            out.println("ESS_CAT_NONE  = 0");
            break;
        case EssOtlConstants.ESS_CAT_ACCOUNTS:
            out.println("ESS_CAT_ACCOUNTS  = 1");
            break;
        case EssOtlConstants.ESS_CAT_TIME:
            out.println("ESS_CAT_TIME  = 2");
            break;
        case EssOtlConstants.ESS_CAT_COUNTRY:
            out.println("ESS_CAT_COUNTRY  = 3");
            break;
        case EssOtlConstants.ESS_CAT_ATTRIBUTE:
            out.println("ESS_CAT_ATTRIBUTE  = 6");
            break;
        case 32:
            out.println("ESS_OTL_CUR_TYPE  = 32");
            break;
        case 64:
            out.println("ESS_OTL_CUR_PARTITION  = 64");
            break;
        }

        printIndent(gen + 1);
        out.print("Share: ");
        switch (share) {
        case EssOtlConstants.ESS_SHARE_NEVER:
            out.println("ESS_SHARE_NEVER  = 1");
            break;
        case EssOtlConstants.ESS_SHARE_LABEL:
            out.println("ESS_SHARE_LABEL  = 2");
            break;
        case EssOtlConstants.ESS_SHARE_SHARE:
            out.println("ESS_SHARE_SHARE  = 3");
            break;
        case EssOtlConstants.ESS_SHARE_DYNCALCSTORE:
            out.println("ESS_SHARE_DYNCALCSTORE  = 4");
            break;
        case EssOtlConstants.ESS_SHARE_DYNCALCNOSTORE:
            out.println("ESS_SHARE_DYNCALCNOSTORE  = 5");
            break;
        default:
            out.println("ESS_SHARE_DATA  = 0");
            break;
        }
        // SHOW THE STORAGE CATEGORY INFO:
        printIndent(gen + 1);
        out.print("StorageCategory: ");
        switch (storagecat) {
        case EssOtlConstants.ESS_STORECAT_OTHER:
            out.println("ESS_STORECAT_OTHER  = 0");
            break;
        case EssOtlConstants.ESS_STORECAT_TIME:
            out.println("ESS_STORECAT_TIME  = 1");
            break;
        case EssOtlConstants.ESS_STORECAT_UNITS:
            out.println("ESS_STORECAT_UNITS  = 2");
            break;
        case EssOtlConstants.ESS_STORECAT_SCENARIO:
            out.println("ESS_STORECAT_SCENARIO  = 3");
            break;
        case EssOtlConstants.ESS_STORECAT_ACCOUNTS:
            out.println("ESS_STORECAT_ACCOUNTS  = 4");
            break;
        case EssOtlConstants.ESS_STORECAT_PRODUCT:
            out.println("ESS_STORECAT_PRODUCT  = 5");
            break;
        case EssOtlConstants.ESS_STORECAT_ORGAN:
            out.println("ESS_STORECAT_ORGAN  = 6");
            break;
        case EssOtlConstants.ESS_STORECAT_MARKET:
            out.println("ESS_STORECAT_MARKET  = 7");
            break;
        case EssOtlConstants.ESS_STORECAT_CUSTOMER:
            out.println("ESS_STORECAT_CUSTOMER  = 8");
            break;
        case EssOtlConstants.ESS_STORECAT_DIST:
            out.println("ESS_STORECAT_DIST  = 9");
            break;
        case EssOtlConstants.ESS_STORECAT_BUSUNIT:
            out.println("ESS_STORECAT_BUSUNIT  = 10");
            break;
        case EssOtlConstants.ESS_STORECAT_GEOG:
            out.println("ESS_STORECAT_GEOG  = 11");
            break;
        case EssOtlConstants.ESS_STORECAT_ATTRIBUTE:
            out.println("ESS_STORECAT_ATTRIBUTE  = 12");
            break;
        }
        // SHOW THE CONSOLIDATIONINFO:
        if (gen > EssOtlConstants.OTL_GEN_DIM) {
            printIndent(gen + 1);
            out.print("Consolidation: ");
            switch (consolidation) {
            case EssOtlConstants.ESS_UCALC_ADD:
                out.println("ESS_UCALC_ADD  = 0");
                break;

            case EssOtlConstants.ESS_UCALC_SUB:
                out.println("ESS_UCALC_SUB  = 1");
                break;

            case EssOtlConstants.ESS_UCALC_MULT:
                out.println("ESS_UCALC_MULT  = 2");
                break;

            case EssOtlConstants.ESS_UCALC_DIV:
                out.println("ESS_UCALC_DIV  = 3");
                break;

            case EssOtlConstants.ESS_UCALC_PERCENT:
                out.println("ESS_UCALC_PERCENT  = 4");
                break;

            case EssOtlConstants.ESS_UCALC_NOOP:
                out.println("ESS_UCALC_NOOP  = 5");
                break;
            default:
                out.println("ESS_UCALC_ADD  = 0");
                break;
            }
        }
        // SHOW THE TWOPASS INFO:
        printIndent(gen + 1);
        out.println("TwoPass: " + (iftwopass ? "TRUE" : "FALSE"));
        // SHOW THE EXPENSE INFO:
        printIndent(gen + 1);
        out.println("Expense: " + (ifexpense ? "TRUE" : "FALSE"));

        // SHOW THE TIMEBALANCEINFO:
        printIndent(gen + 1);
        out.print("TimeBalance: ");
        switch (timebalance) {
        case EssOtlConstants.ESS_TIMEBAL_NONE:
            out.println("ESS_TIMEBAL_NONE  = 0");
            break;

        case EssOtlConstants.ESS_TIMEBAL_FIRST:
            out.println("ESS_TIMEBAL_FIRST  = 1");
            break;

        case EssOtlConstants.ESS_TIMEBAL_LAST:
            out.println("ESS_TIMEBAL_LAST  = 2");
            break;

        case EssOtlConstants.ESS_TIMEBAL_AVG:
            out.println("ESS_TIMEBAL_AVG  = 3");
            break;
        }

        // SHOW THE SKIP INFO:
        printIndent(gen + 1);
        out.print("skip: ");
        switch (skip) {
        case EssOtlConstants.ESS_SKIP_NONE:
            out.println("ESS_SKIP_NONE  = 0");
            break;

        case EssOtlConstants.ESS_SKIP_MISSING:
            out.println("ESS_SKIP_MISSING  = 1");
            break;

        case EssOtlConstants.ESS_SKIP_ZEROS:
            out.println("ESS_SKIP_ZEROS  = 2");
            break;

        case EssOtlConstants.ESS_SKIP_BOTH:
            out.println("ESS_SKIP_BOTH  = 3");
            break;
        }
        // SHOW THE Conversion info:
        printIndent(gen + 1);
        out.print("conversion: ");
        switch (conversion) {
        case EssOtlConstants.ESS_CONV_NONE:
            out.println("ESS_CONV_NONE  = 0");
            break;
        case EssOtlConstants.ESS_CONV_CATEGORY:
            out.println("ESS_CONV_CATEGORY  = 1");
            break;
        case EssOtlConstants.ESS_CONV_NOCONV:
            out.println("ESS_CONV_NOCONV  = 2");
            break;
        }
        // SHOW ATTRIBUTE CODE INFO:
        printIndent(gen + 1);
        out.print("AttrCode: ");
        // Only the single-value codes 0, 1, 2, 4, 8 and 16 are named. Any other code, such as a
        // combination of these, prints nothing after the label.
        switch (mbrItem.getAttrCode()) {
        case 0:
            out.println("ESS_OTL_ATTR_DONE  = 0");
            break;
        case 1:
            out.println("ESS_OTL_ATTR_DIMMAP  = 1");
            break;
        case 2:
            out.println("ESS_OTL_BASETOATTR_MAP  = 2");
            break;
        case 4:
            out.println("ESS_OTL_ATTRTOBASE_MAP  = 4");
            break;
        case 8:
            out.println("ESS_OTL_ATTR_VALUE  = 8");
            break;
        case 16:
            out.println("ESS_OTL_ATTR_DIMTYPE  = 16");
            break;
        default:
            break;
        }
        printIndent(gen + 1);
        out.println("IfAttributed: " + mbrInfo.getIfAttributed());
    }

    /**
     * Prints cnt tab characters, and nothing when cnt is 0 or negative.
     */
    private static void printIndent(int cnt) {

        for (int i = 0; i < cnt; i++)
            System.out.print('\t');
    }
}
