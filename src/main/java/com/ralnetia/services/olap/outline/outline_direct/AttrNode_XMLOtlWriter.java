/*
 * Holds one mutable name and value pair and prints it as an XML attribute: a leading space, the
 * name, then the value in double quotes after escapeAttr. write prints this instance, and the
 * static writeAttrNode prints any given instance, which may be null.
 */
package com.ralnetia.services.olap.outline.outline_direct;

import java.io.PrintWriter;

class AttrNode_XMLOtlWriter {
    private String m_name;
    private String m_value;

    AttrNode_XMLOtlWriter(String aName, String aValue) {
        m_name = aName;
        m_value = aValue;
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

    void write(PrintWriter out) {
        // If the name or value is null, nothing is printed, so an unset pair leaves no trace in
        // the output.
        if( m_name != null && m_value != null )
        {
            out.print(" " + m_name + "=\"" + escapeAttr(m_value) + "\"");
        }
    }

    static void writeAttrNode(PrintWriter out, AttrNode_XMLOtlWriter attr) {
        if (attr != null && attr.getName() != null && attr.getValue() != null)
        {
            out.print(" " + attr.getName() + "=\"" + escapeAttr(attr.getValue()) + "\"");
        }
    }

    /**
     * Replaces &, <, > and double quotes with entities. For example, a"b&c becomes a&quot;b&amp;c.
     * Single quotes pass through unchanged.
     */
    private static String escapeAttr(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
