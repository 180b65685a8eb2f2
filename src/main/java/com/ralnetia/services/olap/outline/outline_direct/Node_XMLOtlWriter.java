/*
 * Holds an element's name, text value and optional attributes as plain mutable data, with no
 * output logic of its own. The three constructors differ only in how the attributes are given.
 */
package com.ralnetia.services.olap.outline.outline_direct;

class Node_XMLOtlWriter {
    private String m_name;
    private String m_value;
    /**
     * Stays null when the two-argument constructor is used or when the single-attribute
     * constructor gets null.
     */
    private AttrNode_XMLOtlWriter[] m_attrs;

    Node_XMLOtlWriter(String aName, String aValue, AttrNode_XMLOtlWriter[] aAttrs) {
        m_name = aName;
        m_value = aValue;
        m_attrs = aAttrs;
    }

    Node_XMLOtlWriter(String aName, String aValue, AttrNode_XMLOtlWriter aAttr) {
        m_name = aName;
        m_value = aValue;
        if (aAttr != null) {
            m_attrs = new AttrNode_XMLOtlWriter[] { aAttr };
        }
    }

    Node_XMLOtlWriter(String aName, String aValue) {
        m_name = aName;
        m_value = aValue;
        m_attrs = null;
    }

    String getName() {
        return m_name;
    }

    void setName(String aName) {
        m_name = aName;
    }

    String getValue() {
        return m_value;
    }

    void setValue(String aValue) {
        m_value = aValue;
    }

    /**
     * Returns the stored array itself, so changes made through it also change this node.
     */
    AttrNode_XMLOtlWriter[] getAttrs() {
        return m_attrs;
    }

    void setAttrs(AttrNode_XMLOtlWriter[] aAttrs) {
        m_attrs = aAttrs;
    }
}
