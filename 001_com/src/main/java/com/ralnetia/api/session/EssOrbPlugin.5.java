/*
 * Client-side proxy calls that turn each Java method call into one positional Serializable array,
 * pass it to invokeMethod, and return the result cast to the declared type. Every array starts
 * with an _IID value fixed for that method, then m_sessId, then the method's own parameters in
 * declared order, with primitives boxed so they fit. The methods share only m_sessId and never
 * change it, so no state is kept between calls and no call order is enforced, even for the
 * Begin/End pairs. Results come back unchanged apart from the cast or unboxing.
 */
package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssCalcClientParams;
import com.ralnetia.api.datasource.EssCalcStatus;
import com.ralnetia.api.datasource.EssFilterRow;
import com.ralnetia.api.datasource.EssInvalidPartition;
import com.ralnetia.api.datasource.EssOlapFileObjectProperties;
import com.ralnetia.api.datasource.EssOlapUserProperties;
import com.ralnetia.api.datasource.EssPart;
import com.ralnetia.api.datasource.EssPartSelection;
import com.ralnetia.api.datasource.EssPartitionInfo;
import com.ralnetia.services.olap.main.EssGLOBAL;
import com.ralnetia.services.olap.main.EssGroupInfo;
import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;
import com.ralnetia.services.olap.main.EssPROCSTATE;

import java.io.Serializable;
import java.util.Vector;

/*
 * Each call packs the method's interface id, the session id and its arguments
 * into one array and hands it to invokeMethod.
 */
public abstract class EssOrbPlugin {

    /**
     * Each method that builds an argument array reads this field and puts it second. No method
     * shown assigns it, so whatever value it holds at call time, null included, goes into that
     * slot.
     */
    protected String    m_sessId;

    /**
     * The long is boxed as a Long because a Serializable[] cannot hold primitives. In every method
     * with a leading long, that value goes third, right after the session id, and the remaining
     * parameters follow in order. Reordering the array changes which value lands in each slot.
     */
    public void essMainCreateGroup(long l, String sn) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10059), m_sessId, new Long(l), sn });
        return;
    }

    public void essMainDeleteGroup(long l, String sn) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1005a), m_sessId, new Long(l), sn });
        return;
    }

    public void essMainRenameGroup(long l, String sn, String s1) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1005b), m_sessId, new Long(l), sn, s1 });
        return;
    }

    /**
     * The result of invokeMethod is cast straight to EssOlapUserProperties. A null passes through
     * the cast as null, while any other type raises ClassCastException here rather than where the
     * caller uses the value.
     */
    public EssOlapUserProperties essMainGetOlapGroup(long l, String sn) throws EssException {
        return (EssOlapUserProperties) invokeMethod(new Serializable[] { _IID(0x1005c), m_sessId, new Long(l), sn });
    }

    /**
     * egi can sit in the array initializer only because EssGroupInfo is assignable to
     * Serializable, a compile-time check. The same holds for every object type placed in these
     * arrays.
     */
    public void essMainSetGroup(long l, EssGroupInfo egi) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1005d), m_sessId, new Long(l), egi });
        return;
    }

    /**
     * The String[] travels as one element, not spread into separate slots, so the array has five
     * entries whatever the list length. An empty or null array is sent as it is.
     */
    public void essMainSetGroupList(long l, String sn, String strings[]) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1005f), m_sessId, new Long(l), sn, strings });
        return;
    }

    public void essMainAddToGroup(long l, String sn, String s1) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10060), m_sessId, new Long(l), sn, s1 });
        return;
    }

    public void essMainDeleteFromGroup(long l, String sn, String s1) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10061), m_sessId, new Long(l), sn, s1 });
        return;
    }

    /**
     * The short is boxed to Short and placed between strings and eld, six elements in all.
     */
    public void essMainLROAddObject(long l, String strings[], short shortValue, EssLRODESC eld) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10062), m_sessId, new Long(l), strings, new Short(shortValue), eld });
        return;
    }

    /**
     * The cast checks the runtime array type. An Object[] fails it even when every element is an
     * EssLRODESC.
     */
    public EssLRODESC[] essMainLRODeleteCellObjects(long l, String strings[]) throws EssException {
        return (EssLRODESC[]) (EssLRODESC[]) invokeMethod(new Serializable[] { _IID(0x10063), m_sessId, new Long(l), strings });
    }

    public void essMainLRODeleteObject(long l, EssLROHANDLE elh) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10064), m_sessId, new Long(l), elh });
        return;
    }

    public EssLRODESC[] essMainLROGetCatalog(long l, String strings[]) throws EssException {
        return (EssLRODESC[]) (EssLRODESC[]) invokeMethod(new Serializable[] { _IID(0x10065), m_sessId, new Long(l), strings });
    }

    public EssLRODESC essMainLROGetObject(long l, EssLROHANDLE elh, String sn, short shortValue) throws EssException {
        return (EssLRODESC) invokeMethod(new Serializable[] { _IID(0x10066), m_sessId, new Long(l), elh, sn, new Short(shortValue) });
    }

    public EssLRODESC[] essMainLROListObjects(long l, String sn, int i) throws EssException {
        return (EssLRODESC[]) (EssLRODESC[]) invokeMethod(new Serializable[] { _IID(0x10067), m_sessId, new Long(l), sn, new Integer(i) });
    }

    public EssLRODESC[] essMainLROPurgeObjects(long l, String sn, int i) throws EssException {
        return (EssLRODESC[]) (EssLRODESC[]) invokeMethod(new Serializable[] { _IID(0x10068), m_sessId, new Long(l), sn, new Integer(i) });
    }

    public void essMainLROUpdateObject(long l, EssLROHANDLE elh, short shortValue, EssLRODESC eld) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10069), m_sessId, new Long(l), elh, new Short(shortValue), eld });
        return;
    }

    /**
     * Six strings follow the long in parameter order, giving nine elements. Because all six share
     * one type, swapping two of them at a call site still compiles and silently changes which slot
     * each fills.
     */
    public void essMainCreateLocationAlias(long l, String sn, String s1, String s2, String s3, String s4, String s5)
            throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1006a), m_sessId, new Long(l), sn, s1, s2, s3, s4, s5 });
        return;
    }

    public void essMainDeleteLocationAlias(long l, String sn) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1006b), m_sessId, new Long(l), sn });
        return;
    }

    /**
     * Only the id, session and long are sent. The two-dimensional result is returned without any
     * check of its shape.
     */
    public String[][] essMainGetLocationAliasList(long l) throws EssException {
        return (String[][]) (String[][]) invokeMethod(new Serializable[] { _IID(0x1006c), m_sessId, new Long(l) });
    }

    /**
     * Nothing here ties this call to essMainCancelProcess below except the same long argument.
     * Neither method keeps any state.
     */
    public EssPROCSTATE essMainGetProcessState(long l) throws EssException {
        return (EssPROCSTATE) invokeMethod(new Serializable[] { _IID(0x1006d), m_sessId, new Long(l) });
    }

    public void essMainCancelProcess(long l) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1006e), m_sessId, new Long(l) });
        return;
    }

    public void essMainGetLogFile(long l, String sn, int i, String s1) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1006f), m_sessId, new Long(l), sn, new Integer(i), s1 });
        return;
    }

    public void essMainDeleteLogFile(long l, String sn) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10070), m_sessId, new Long(l), sn });
        return;
    }

    public EssGLOBAL essMainGetGlobalState(long l) throws EssException {
        return (EssGLOBAL) invokeMethod(new Serializable[] { _IID(0x10071), m_sessId, new Long(l) });
    }

    public void essMainSetGlobalState(long l, EssGLOBAL sg) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10072), m_sessId, new Long(l), sg });
        return;
    }

    /**
     * No long is sent here, so the array has three elements: id, session and sn. Code that expects
     * a long in the third slot does not hold for this method.
     */
    public void essMainSetPath(String sn) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10073), m_sessId, sn });
        return;
    }

    /**
     * The two ints are boxed separately, then come three strings, then the flag as a Boolean,
     * eight elements in all. For example, i=1 and j=2 put Integer(1) in the third slot and
     * Integer(2) in the fourth.
     */
    public String essMainGetLocalPath(int i, int j, String sn, String s1, String s2, boolean flag)
            throws EssException {
        return (String) invokeMethod(new Serializable[] { _IID(0x10074), m_sessId, new Integer(i), new Integer(j), sn, s1,
                s2, new Boolean(flag) });
    }

    public EssOlapFileObjectProperties[] essMainListObjects(long l, int i, String sn, String s1) throws EssException {
        return (EssOlapFileObjectProperties[]) (EssOlapFileObjectProperties[]) invokeMethod(new Serializable[] { _IID(0x10075),
                m_sessId, new Long(l), new Integer(i), sn, s1 });
    }

    public EssOlapFileObjectProperties essMainGetObjectInfo(long l, int i, String sn, String s1,
            String s2) throws EssException {
        return (EssOlapFileObjectProperties) invokeMethod(new Serializable[] { _IID(0x10076), m_sessId, new Long(l),
                new Integer(i), sn, s1, s2 });
    }

    /**
     * The result is a bare Serializable[], so element types are not checked here and callers must
     * cast each entry themselves.
     */
    public Serializable[] essMainGetObject(long l, int i, String sn, String s1, String s2, String s3,
            boolean flag) throws EssException {
        return (Serializable[]) (Serializable[]) invokeMethod(new Serializable[] { _IID(0x10077), m_sessId, new Long(l),
                new Integer(i), sn, s1, s2, s3, new Boolean(flag) });
    }

    public byte[] essMainGetObjectInternal(long l) throws EssException {
        return (byte[]) (byte[]) invokeMethod(new Serializable[] { _IID(0x1013f), m_sessId, new Long(l) });
    }

    /**
     * objects is nested as a single element, not flattened. With three objects the outer array
     * still has ten entries, and the whole inner array is the ninth.
     */
    public void essMainPutObject(long l, int i, String sn, String s1, String s2, String s3,
            Serializable objects[], boolean flag) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10078), m_sessId, new Long(l), new Integer(i), sn, s1, s2, s3, objects,
                new Boolean(flag) });
        return;
    }

    /**
     * The byte array is one element between s2 and the Boolean flag, nine entries in all. Its
     * length is not checked, so an empty or null array is forwarded unchanged.
     */
    public void essMainPutObjectInternal(long l, int i, String sn, String s1, String s2, byte data[], boolean flag)
            throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10140), m_sessId, new Long(l), new Integer(i), sn, s1, s2, data,
                new Boolean(flag) });
        return;
    }

    /**
     * Returns the byte[] exactly as invokeMethod yields it. The matching put below sends its data
     * as the last element, after the same two strings.
     */
    public byte[] essMainFTPGetObject(long l, String sn, String s1) throws EssException {
        return (byte[]) (byte[]) invokeMethod(new Serializable[] { _IID(0x100da), m_sessId, new Long(l), sn, s1 });
    }

    public void essMainFTPPutObject(long l, String sn, String s1, byte data[]) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x100d9), m_sessId, new Long(l), sn, s1, data });
        return;
    }

    public void essMainLockObject(long l, int i, String sn, String s1, String s2) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10079), m_sessId, new Long(l), new Integer(i), sn, s1, s2 });
        return;
    }

    public void essMainUnlockObject(long l, int i, String sn, String s1, String s2) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1007a), m_sessId, new Long(l), new Integer(i), sn, s1, s2 });
        return;
    }

    public void essMainCreateObject(long l, int i, String sn, String s1, String s2) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1007b), m_sessId, new Long(l), new Integer(i), sn, s1, s2 });
        return;
    }

    public void essMainDeleteObject(long l, int i, String sn, String s1, String s2) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1007c), m_sessId, new Long(l), new Integer(i), sn, s1, s2 });
        return;
    }

    public void essMainRenameObject(long l, int i, String sn, String s1, String s2, String s3)
            throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1007d), m_sessId, new Long(l), new Integer(i), sn, s1, s2, s3 });
        return;
    }

    /**
     * Two longs are sent in order, l third and l1 fourth, both ahead of the int. Swapping them at
     * a call site compiles, since both are long, and swaps their slots.
     */
    public void essMainCopyObject(long l, long l1, int i, String sn, String s1, String s2, String s3,
            String s4, String s5) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1007e), m_sessId, new Long(l), new Long(l1), new Integer(i), sn, s1, s2,
                s3, s4, s5 });
        return;
    }

    /**
     * The boxed short comes before the String[], which again travels as one element.
     */
    public void essMainPartitionApplyOtlChangeFile(long l, short shortValue, String strings[]) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1007f), m_sessId, new Long(l), new Short(shortValue), strings });
        return;
    }

    public void essMainPartitionCloseDefFile(long l, int i) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10080), m_sessId, new Long(l), new Integer(i) });
        return;
    }

    public void essMainPartitionFreeOtlChanges(long l) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10081), m_sessId, new Long(l) });
        return;
    }

    public void essMainPartitionReplaceDefFile(long l) throws EssException {
        return;
    }

    public short essMainPartitionValidateLocal(long l, short shortValue) throws EssException {
        // The result must be a Short because it is unboxed with shortValue. A null result throws
        // NullPointerException, and any other wrapper type throws ClassCastException.
        return ((Short) invokeMethod(new Serializable[] { _IID(0x10083), m_sessId, new Long(l), new Short(shortValue) })).shortValue();
    }

    public double essMainPartitionGetAreaCellCount(long l, String sn) throws EssException {
        // Same unboxing rule but for Double. An Integer or Long result is not widened and fails
        // the cast instead.
        return ((Double) invokeMethod(new Serializable[] { _IID(0x10084), m_sessId, new Long(l), sn })).doubleValue();
    }

    /**
     * elp and elp1 share the type EssPart, so only position tells them apart: elp fills the fourth
     * slot and elp1 the fifth.
     */
    public String[][] essMainPartitionSave(long l, EssPart elp, EssPart elp1, boolean flag) throws EssException {
        return (String[][]) (String[][]) invokeMethod(new Serializable[] { _IID(0x10120), m_sessId, new Long(l), elp, elp1,
                new Boolean(flag) });
    }

    public void essMainPartitionDelete(long l, EssPart elp, EssPart elp1) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10121), m_sessId, new Long(l), elp, elp1 });
        return;
    }

    public EssInvalidPartition[][] essMainPartitionValidate(long l, EssPart elp, EssPart elp1, boolean flag)
            throws EssException {
        return (EssInvalidPartition[][]) (EssInvalidPartition[][]) invokeMethod(new Serializable[] { _IID(0x10127), m_sessId,
                new Long(l), elp, elp1, new Boolean(flag) });
    }

    public String[][] essMainPartitionAlter(long l, EssPart elp, EssPart elp1, int i, String sn,
            String s1, int j) throws EssException {
        return (String[][]) (String[][]) invokeMethod(new Serializable[] { _IID(0x10128), m_sessId, new Long(l), elp, elp1,
                new Integer(i), sn, s1, new Integer(j) });
    }

    public EssPart[] essMainPartitionGet(long l, EssPartitionInfo epi) throws EssException {
        return (EssPart[]) (EssPart[]) invokeMethod(new Serializable[] { _IID(0x10122), m_sessId, new Long(l), epi });
    }

    public EssPartitionInfo[] essMainPartitionGetList(long l, EssPartSelection eps) throws EssException {
        return (EssPartitionInfo[]) (EssPartitionInfo[]) invokeMethod(new Serializable[] { _IID(0x10123), m_sessId,
                new Long(l), eps });
    }

    public void essMainRefreshReplicatedPartition(long l, EssPartitionInfo epi, boolean flag)
            throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10124), m_sessId, new Long(l), epi, new Boolean(flag) });
        return;
    }

    /**
     * Three ints are boxed one by one after epi, giving eight elements. i, j and k keep their
     * parameter order.
     */
    public void essMainSyncPartition(long l, EssPartitionInfo epi, int i, int j, int k)
            throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10125), m_sessId, new Long(l), epi, new Integer(i), new Integer(j),
                new Integer(k) });
        return;
    }

    public void essMainPurgePartition(long l, EssPartitionInfo epi) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10126), m_sessId, new Long(l), epi });
        return;
    }

    public String essMainDumpPerfStats(long l) throws EssException {
        return (String) invokeMethod(new Serializable[] { _IID(0x10085), m_sessId, new Long(l) });
    }

    public int essMainGetStatBufSize(long l) throws EssException {
        // Unboxed with intValue, so the same null and wrong-type rules as the Short result above
        // apply to this Integer.
        return ((Integer) invokeMethod(new Serializable[] { _IID(0x10086), m_sessId, new Long(l) })).intValue();
    }

    public void essMainResetPerfStats(long l, int i, int j) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10087), m_sessId, new Long(l), new Integer(i), new Integer(j) });
        return;
    }

    /**
     * Ten elements: the strings and three Booleans interleave exactly as the parameters do, and
     * the boxed int comes last.
     */
    public String essMainReport(long l, String s, String s1, boolean flag, boolean flag1, String s2,
            boolean flag2, int i) throws EssException {
        return (String) invokeMethod(new Serializable[] { _IID(0x10088), m_sessId, new Long(l), s, s1, new Boolean(flag),
                new Boolean(flag1), s2, new Boolean(flag2), new Integer(i) });
    }

    public String essMainExecuteMdxQuery(long l, int i, String s) throws EssException {
        return (String) invokeMethod(new Serializable[] { _IID(0x10089), m_sessId, new Long(l), new Integer(i), s });
    }

    /**
     * Begin and end calls only forward their arguments. Nothing here records that a report is
     * open, so pairing essMainBeginReport with essMainEndReport is left to the caller.
     */
    public void essMainBeginReport(long l, boolean flag, boolean flag1) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1008a), m_sessId, new Long(l), new Boolean(flag), new Boolean(flag1) });
        return;
    }

    public void essMainEndReport(long l) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1008b), m_sessId, new Long(l) });
        return;
    }

    /**
     * The result is returned as a plain Serializable, so its concrete type depends wholly on what
     * invokeMethod yields.
     */
    public Serializable essMainUpdate(long l, boolean flag, boolean flag1, String s, boolean flag2)
            throws EssException {
        return (Serializable) invokeMethod(new Serializable[] { _IID(0x1008c), m_sessId, new Long(l), new Boolean(flag),
                new Boolean(flag1), s, new Boolean(flag2) });
    }

    public void essMainBeginUpdate(long l, boolean flag, boolean flag1) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1008d), m_sessId, new Long(l), new Boolean(flag), new Boolean(flag1) });
        return;
    }

    public void essMainEndUpdate(long l) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1008e), m_sessId, new Long(l) });
        return;
    }

    public String essMainGetString(long l) throws EssException {
        return (String) invokeMethod(new Serializable[] { _IID(0x1008f), m_sessId, new Long(l) });
    }

    public void essMainSendString(long l, String s) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10090), m_sessId, new Long(l), s });
        return;
    }

    /**
     * Sends the text as raw bytes plus a flag rather than as a String, so this method applies no
     * character encoding.
     */
    public void essMainSendStringEx(long l, byte data[], boolean flag) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1014c), m_sessId, new Long(l), data, new Boolean(flag) });
        return;
    }

    /**
     * params is passed as one Serializable element after both strings, and the result is cast to
     * EssCalcStatus like the others.
     */
    public EssCalcStatus essMainCalc(long l, boolean flag, String s, String s1, EssCalcClientParams params)
            throws EssException {
        return (EssCalcStatus) invokeMethod(new Serializable[] { _IID(0x10091), m_sessId, new Long(l), new Boolean(flag), s,
                s1, params });
    }

    /**
     * As with the report and update pairs, no state links this begin to essMainEndCalc.
     */
    public void essMainBeginCalc(long l, boolean flag) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10092), m_sessId, new Long(l), new Boolean(flag) });
        return;
    }

    public void essMainEndCalc(long l) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10093), m_sessId, new Long(l) });
        return;
    }

    public EssCalcStatus essMainDefaultCalc(long l) throws EssException {
        return (EssCalcStatus) invokeMethod(new Serializable[] { _IID(0x10094), m_sessId, new Long(l) });
    }

    public String essMainGetDefaultCalc(long l) throws EssException {
        return (String) invokeMethod(new Serializable[] { _IID(0x10095), m_sessId, new Long(l) });
    }

    public void essMainSetDefaultCalc(long l, String s) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10096), m_sessId, new Long(l), s });
        return;
    }

    public void essMainImportLRO(long l, String s) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10149), m_sessId, new Long(l), s });
        return;
    }

    public void essMainExportLRO(long l, String s, String s1) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1014a), m_sessId, new Long(l), s, s1 });
        return;
    }

    /**
     * The cast checks the runtime array type, so an Object[] holding only strings would still fail
     * it.
     */
    public String[] essMainListFilters(long l, String sn, String s1) throws EssException {
        return (String[]) (String[]) invokeMethod(new Serializable[] { _IID(0x10097), m_sessId, new Long(l), sn, s1 });
    }

    public Serializable essMainGetFilter(long l, String sn, String s1, String s2) throws EssException {
        return (Serializable) invokeMethod(new Serializable[] { _IID(0x10098), m_sessId, new Long(l), sn, s1, s2 });
    }

    public EssFilterRow essMainGetFilterRow(long l) throws EssException {
        return (EssFilterRow) invokeMethod(new Serializable[] { _IID(0x10099), m_sessId, new Long(l) });
    }

    /**
     * Two wrappers follow the three strings: the flag as a Boolean, then the short as a Short,
     * eight elements in all.
     */
    public void essMainCreateFilter(long l, String sn, String s1, String s2, boolean flag, short shortValue)
            throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1009b), m_sessId, new Long(l), sn, s1, s2, new Boolean(flag),
                new Short(shortValue) });
        return;
    }

    /**
     * Uses the same layout as essMainCreateFilter, with s3 appended as a ninth element.
     */
    public void essMainCreateExternalFilter(long l, String sn, String s1, String s2, boolean flag,
            short shortValue, String s3) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x10131), m_sessId, new Long(l), sn, s1, s2, new Boolean(flag),
                new Short(shortValue), s3 });
        return;
    }

    /**
     * The Vector goes as one element, last. As a raw Vector, its element types are not checked at
     * compile time.
     */
    public void essMainSetFilter(long l, String sn, String s1, String s2, boolean flag, short shortValue,
            Vector vector) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1009a), m_sessId, new Long(l), sn, s1, s2, new Boolean(flag),
                new Short(shortValue), vector });
        return;
    }

    /**
     * The short is boxed last, after sn, five elements in all.
     */
    public void essMainSetFilterRow(long l, String sn, short shortValue) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1009c), m_sessId, new Long(l), sn, new Short(shortValue) });
        return;
    }

    public String[] essMainGetFilterList(long l, String sn, String s1, String s2) throws EssException {
        return (String[]) (String[]) invokeMethod(new Serializable[] { _IID(0x1009d), m_sessId, new Long(l), sn, s1, s2 });
    }

    public void essMainSetFilterList(long l, String sn, String s1, String s2, String strings[]) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1009e), m_sessId, new Long(l), sn, s1, s2, strings });
        return;
    }

    public void essMainDeleteFilter(long l, String sn, String s1, String s2) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x1009f), m_sessId, new Long(l), sn, s1, s2 });
        return;
    }

    public void essMainRenameFilter(long l, String sn, String s1, String s2, String s3)
            throws EssException {
        invokeMethod(new Serializable[] { _IID(0x100a0), m_sessId, new Long(l), sn, s1, s2, s3 });
        return;
    }

    /**
     * Follows the same two-long pattern as essMainCopyObject but with no int, so l1 is fourth and
     * the six strings fill slots five to ten.
     */
    public void essMainCopyFilter(long l, long l1, String sn, String s1, String s2, String s3, String s4,
            String s5) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x100a1), m_sessId, new Long(l), new Long(l1), sn, s1, s2, s3, s4, s5 });
        return;
    }

    public void essMainVerifyFilter(long l, String sn, String s1, String strings[]) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x100a2), m_sessId, new Long(l), sn, s1, strings });
        return;
    }

    public void essMainVerifyFilterRow(long l, String sn) throws EssException {
        invokeMethod(new Serializable[] { _IID(0x100a3), m_sessId, new Long(l), sn });
        return;
    }

    /**
     * Five strings follow the long in parameter order. Like the other all-string calls, only
     * position distinguishes them.
     */
    public void essMainCreateVariable(long l, String sn, String s1, String s2, String s3, String s4)
            throws EssException {
        invokeMethod(new Serializable[] { _IID(0x100a4), m_sessId, new Long(l), sn, s1, s2, s3, s4 });
        return;
    }

    public void essMainDeleteVariable(long l, String sn, String s1, String s2, String s3)
            throws EssException {
        invokeMethod(new Serializable[] { _IID(0x100a5), m_sessId, new Long(l), sn, s1, s2, s3 });
        return;
    }

    /**
     * The String result is cast directly, so a null from invokeMethod is returned as null.
     */
    public String essMainGetVariable(long l, String sn, String s1, String s2, String s3)
            throws EssException {
        return (String) invokeMethod(new Serializable[] { _IID(0x100a6), m_sessId, new Long(l), sn, s1, s2, s3 });
    }
}
