/*
 * Represents a member or dimension from an MDX query result, holding its name, its flags and its
 * property values as strings, and turning those strings into typed values when they are read. A
 * dimension instance owns the property names, the property count and the read-only modes. A plain
 * member keeps a reference to its dimension and forwards those lookups to it, but keeps its own
 * array of data types. Linked objects for the member are fetched through the parent cube view and
 * returned as an iterator.
 */
package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;

import java.util.Date;

public class EssMdMember extends EssObject implements com.ralnetia.api.dataquery.IEssMdMember {
    /**
     * Property type codes read by the constructor's switch; any code not listed here maps to NULL.
     */
    private static final int s_ESS_MDX_PROPTYPE_BOOL = 9;
    private static final int s_ESS_MDX_PROPTYPE_DOUBLE = 8;
    private static final int s_ESS_MDX_PROPTYPE_DATETIME = 11;
    private static final int s_ESS_MDX_PROPTYPE_STRING = 10;
    private static final int s_ESS_MDX_PROPTYPE_ULONG = 6;
    private static final int s_ESS_MDX_PROPTYPE_NONE = 0;
    /**
     * Bit flags tested in mdxFlag: for example mdxFlag 3 sets both isCalced and isCustomObject, 1
     * sets only isCalced, and 0 sets neither.
     */
    private static final int s_AD_MDX_APIMBR_FLAGS_CALCMBR = 1;
    private static final int s_AD_MDX_APIMBR_FLAGS_CUSTOBJPROPS = 2;
    private boolean m_isDim;
    private boolean m_isCalced;
    private boolean m_isCustObj;
    private String m_name;
    /**
     * Dimension this member belongs to; it is set to this for a dimension, so forwarded lookups
     * end there.
     */
    private com.ralnetia.api.dataquery.IEssMdMember m_dim;
    private int m_countProps;
    private String[] m_propNames;
    /**
     * Types held by each instance and never taken from the dimension on read; for a plain member
     * an entry is NULL wherever its value is absent.
     */
    private com.ralnetia.api.base.IEssValueAny.EEssDataType[] m_propDataTypes;
    /**
     * Raw strings, one per property, parsed on demand by getOrSetPropertyValue and
     * getRawDatePropertyValue.
     */
    private String[] m_propValues;
    /**
     * Built lazily by getPropertyModes, on the dimension only.
     */
    private com.ralnetia.api.base.IEssProperties.EEssPropertyMode[] m_propModes;
    private boolean m_isDrillThrough;

    /**
     * For a plain member, dim must be non-null and already constructed, since the property count
     * and types are read from it; propValues, if given, must have at least that many entries.
     */
    EssMdMember(boolean isDim, String name, com.ralnetia.api.dataquery.IEssMdMember dim, String[] propNames,
            int[] propTypes, String[] propValues, int mdxFlag,
            com.ralnetia.api.base.IRalneTiaObject parent) throws EssException {
        this.m_isDim = isDim;
        this.m_isCalced = ((mdxFlag & s_AD_MDX_APIMBR_FLAGS_CALCMBR) == s_AD_MDX_APIMBR_FLAGS_CALCMBR ? true : false);
        this.m_isCustObj = ((mdxFlag & s_AD_MDX_APIMBR_FLAGS_CUSTOBJPROPS) == s_AD_MDX_APIMBR_FLAGS_CUSTOBJPROPS ? true
                : false);
        this.m_name = name;
        this.m_dim = dim;
        this.m_propValues = propValues;
        this.m_propNames = propNames;

        setParent(parent);

        if (this.m_isDim) {
            this.m_dim = this;

            // The count comes from the names array, not from propTypes, so the two arrays are
            // expected to have matching lengths; with null names the count stays 0.
            if (this.m_propNames != null) {
                this.m_countProps = this.m_propNames.length;
            }
            // With null propTypes the type array stays null.
            if (propTypes != null) {
                this.m_propDataTypes = new com.ralnetia.api.base.IEssValueAny.EEssDataType[propTypes.length];
                for (int i = 0; i < this.m_propDataTypes.length; i++) {
                    switch (propTypes[i]) {
                        case s_ESS_MDX_PROPTYPE_ULONG:
                            this.m_propDataTypes[i] = com.ralnetia.api.base.IEssValueAny.EEssDataType.LONG;
                            break;
                        case s_ESS_MDX_PROPTYPE_NONE:
                            this.m_propDataTypes[i] = com.ralnetia.api.base.IEssValueAny.EEssDataType.NULL;
                            break;
                        case s_ESS_MDX_PROPTYPE_DOUBLE:
                            this.m_propDataTypes[i] = com.ralnetia.api.base.IEssValueAny.EEssDataType.DOUBLE;
                            break;
                        case s_ESS_MDX_PROPTYPE_BOOL:
                            this.m_propDataTypes[i] = com.ralnetia.api.base.IEssValueAny.EEssDataType.BOOLEAN;
                            break;
                        case s_ESS_MDX_PROPTYPE_STRING:
                            this.m_propDataTypes[i] = com.ralnetia.api.base.IEssValueAny.EEssDataType.STRING;
                            break;
                        case s_ESS_MDX_PROPTYPE_DATETIME:
                            this.m_propDataTypes[i] = com.ralnetia.api.base.IEssValueAny.EEssDataType.DATE;
                            break;
                        default:
                            this.m_propDataTypes[i] = com.ralnetia.api.base.IEssValueAny.EEssDataType.NULL;
                    }
                }
            }
        } else {
            // getCountProperties forwards to m_dim here because m_isDim is still false at this
            // point.
            this.m_propDataTypes = new com.ralnetia.api.base.IEssValueAny.EEssDataType[getCountProperties()];
            com.ralnetia.api.base.IEssValueAny.EEssDataType[] dimdt = this.m_dim.getPropertyDataTypes();
            for (int i = 0; i < this.m_propDataTypes.length; i++) {
                // A missing value or the $$$NONE$$$ marker makes the type NULL, so the value reads
                // as empty; otherwise the dimension's type at the same index is used.
                if ((this.m_propValues != null) && (this.m_propValues[i] != null)
                        && (!this.m_propValues[i].equals("$$$NONE$$$"))) {
                    this.m_propDataTypes[i] = dimdt[i];
                } else {
                    this.m_propDataTypes[i] = com.ralnetia.api.base.IEssValueAny.EEssDataType.NULL;
                }
            }
            // A member whose name matches its dimension's name is promoted to a dimension: it
            // takes the dimension's count and names and becomes its own dimension, but keeps the
            // type array built above.
            if (name.equals(this.m_dim.getName())) {
                this.m_countProps = this.m_dim.getCountProperties();
                this.m_propNames = this.m_dim.getPropertyNames();
                this.m_dim = this;
                this.m_isDim = true;
            }
        }
    }

    @Override
    public boolean isDimension() throws EssException {
        return this.m_isDim;
    }

    @Override
    public String getName() throws EssException {
        return this.m_name;
    }

    @Override
    public com.ralnetia.api.dataquery.IEssMdMember getDimension() throws EssException {
        if (this.m_isDim) {
            return this;
        }
        return this.m_dim;
    }

    @Override
    public int getCountProperties() throws EssException {
        if (!(this.m_isDim)) {
            return this.m_dim.getCountProperties();
        }

        return this.m_countProps;
    }

    @Override
    public String[] getPropertyNames() throws EssException {
        if (!(this.m_isDim)) {
            return this.m_dim.getPropertyNames();
        }

        return this.m_propNames;
    }

    /**
     * Not forwarded to the dimension: a member returns its own array, which may hold NULL where
     * the dimension has a real type.
     */
    @Override
    public com.ralnetia.api.base.IEssValueAny.EEssDataType[] getPropertyDataTypes() throws EssException {
        return this.m_propDataTypes;
    }

    @Override
    public com.ralnetia.api.base.IEssProperties.EEssPropertyMode[] getPropertyModes() throws EssException {
        // The READ_ONLY array is built once and cached; every member returns this same array
        // instance from its dimension.
        if (this.m_isDim) {
            if (this.m_propModes == null) {
                int props = getCountProperties();
                this.m_propModes = new com.ralnetia.api.base.IEssProperties.EEssPropertyMode[props];
                for (int i = 0; i < props; i++) {
                    this.m_propModes[i] = com.ralnetia.api.base.IEssProperties.EEssPropertyMode.READ_ONLY;
                }
            }
            return this.m_propModes;
        }

        return this.m_dim.getPropertyModes();
    }

    /**
     * Returns the stored number for a DATE property, or 0 when there are no values or the property
     * is not DATE; a non-numeric string throws NumberFormatException.
     */
    public long getRawDatePropertyValue(int propIndex) throws EssException {
        if ((this.m_propValues != null)
                && (this.m_propDataTypes[propIndex] == com.ralnetia.api.base.IEssValueAny.EEssDataType.DATE)) {
            return Long.parseLong(this.m_propValues[propIndex]);
        }
        return 0L;
    }

    @Override
    protected com.ralnetia.api.base.IEssValueAny getOrSetPropertyValue(int propIndex,
            com.ralnetia.api.base.IEssValueAny value, boolean isSetter) throws EssException {
        // Every property is read-only, so any set attempt throws before the values are examined.
        if (isSetter) {
            throw new EssException("Cannot_set_read_only_property", new Object[0], 2, 5);
        }

        if (this.m_propValues == null) {
            return new EssValueAny();
        }

        com.ralnetia.api.base.IEssValueAny.EEssDataType type = this.m_propDataTypes[propIndex];
        // Example: "TRUE" or "true" gives true; any other string, including "1", gives false.
        if (type == com.ralnetia.api.base.IEssValueAny.EEssDataType.BOOLEAN) {
            return new EssValueAny(this.m_propValues[propIndex].equalsIgnoreCase("true"));
        }
        if (type == com.ralnetia.api.base.IEssValueAny.EEssDataType.DOUBLE) {
            return new EssValueAny(Double.parseDouble(this.m_propValues[propIndex]));
        }
        if (type == com.ralnetia.api.base.IEssValueAny.EEssDataType.STRING) {
            return new EssValueAny(this.m_propValues[propIndex]);
        }
        if (type == com.ralnetia.api.base.IEssValueAny.EEssDataType.LONG) {
            return new EssValueAny(Long.parseLong(this.m_propValues[propIndex]));
        }
        if (type == com.ralnetia.api.base.IEssValueAny.EEssDataType.NULL) {
            return new EssValueAny();
        }
        // The stored string is taken as milliseconds since the epoch, which is what
        // java.util.Date(long) expects.
        if (type == com.ralnetia.api.base.IEssValueAny.EEssDataType.DATE) {
            long dateAsLong = Long.parseLong(this.m_propValues[propIndex]);
            return new EssValueAny(new Date(dateAsLong));
        }

        return null;
    }

    @Override
    public boolean isCalced() {
        return this.m_isCalced;
    }

    public void setCalced(boolean isCalced) {
        this.m_isCalced = isCalced;
    }

    public boolean isCustomObject() {
        return this.m_isCustObj;
    }

    public void setCustomObject(boolean isCustObj) {
        this.m_isCustObj = isCustObj;
    }

    @Override
    public boolean isDrillThrough() {
        return this.m_isDrillThrough;
    }

    public void setBPMDrillThrough(boolean isDrillThrough) {
        this.m_isDrillThrough = isDrillThrough;
    }

    @Override
    public com.ralnetia.api.base.IEssIterator getLinkedObjects() throws EssException {
        // The parent must be an EssCubeView; the cast fails for a parent of any other type.
        EssCubeView cubeView = (EssCubeView) getParent();
        if ((cubeView == null) || (!cubeView.isOpen())) {
            throw new EssException("Cannot_perform_operation_Cube_view_is_closed", new Object[0], 2, 5);
        }

        // Asks for the links on a single cell described by this member's name alone.
        EssGridRange[] gridRange = new EssGridRange[1];
        String[][] names = new String[1][1];
        byte[][] types = new byte[1][1];
        names[0][0] = this.m_name;
        types[0][0] = 10;
        gridRange[0] = new EssGridRange(1, 1, 1, 1);

        java.util.Vector results = cubeView.getLROs(names, types, gridRange);
        return getLROs(results);
    }

    /**
     * Reads element 0 of the vector as an EssLinkedObject array; a null array gives an empty
     * iterator.
     */
    public com.ralnetia.api.base.IEssIterator getLROs(java.util.Vector results) throws EssException {
        EssLinkedObject[] lro = (EssLinkedObject[]) results.elementAt(0);
        EssCollection coll = new EssCollection("", 0, null);

        if (lro != null) {
            for (int i = 0; i < lro.length; i++) {
                // Drill-through entries are rebuilt as EssDrillThrough objects from their fields
                // plus the cube view; every other entry is initialized with the cube view and
                // added unchanged.
                if ((lro[i].getType() == com.ralnetia.api.dataquery.IEssLinkedObject.EEssLinkedObjectType.HIS_DRILL_THROUGH)
                        || (lro[i]
                                .getType() == com.ralnetia.api.dataquery.IEssLinkedObject.EEssLinkedObjectType.BPM_DRILL_THROUGH)) {
                    coll.add(new EssDrillThrough(lro[i].getId(), lro[i].getType().intValue(), lro[i].getDescription(),
                            lro[i].getObjectName(), lro[i].getCreatedBy(), lro[i].getLastUpdateTime(),
                            lro[i].getMemberCombination(), lro[i].getNativeId(), (EssCubeView) getParent()));
                } else {
                    lro[i].initialize((EssCubeView) getParent());
                    coll.add(lro[i]);
                }
            }
        }

        return coll.getIterator();
    }
}
