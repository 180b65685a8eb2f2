package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.outline.exception.EssOtlServerException;
import com.ralnetia.services.olap.server.qry.EssAPIInterface;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Sorts an array with a given comparator, or outline member handles by their member number.
 */
public class EssQuickSort {

    /**
     * Null after the handle constructor, so sort then falls back to natural ordering through
     * Arrays.sort.
     */
    private Comparator m_comparator;
    private long m_hOtl;
    private EssAPIInterface m_apiInterface;

    public EssQuickSort(Comparator comparator) {
        m_comparator = comparator;
    }

    public EssQuickSort(long hOtl, EssAPIInterface apiInterface) {
        m_hOtl = hOtl;
        m_apiInterface = apiInterface;
    }

    public void sort(Object[] items) {
        Arrays.sort(items, m_comparator);
    }

    /**
     * Returns the member handles ordered by member number, ascending or descending; null for
     * null.
     */
    public long[] otlmembersort(long[] members, boolean ascending) throws EssOtlServerException {
        if (members == null)
            return null;
        // Each row holds {member number, handle}, so the handle travels with its sort key.
        long[][] keyed = new long[members.length][];
        for (int i = 0; i < members.length; i++)
            keyed[i] = new long[] {m_apiInterface.qryMbrNumber(m_hOtl, members[i]), members[i]};
        // Object sorts in Arrays.sort are stable, so handles with equal member numbers keep their
        // input order.
        Arrays.sort(keyed, (a, b) -> ascending ? Long.compare(a[0], b[0]) : Long.compare(b[0], a[0]));
        long[] sorted = new long[members.length];
        for (int i = 0; i < members.length; i++)
            sorted[i] = keyed[i][1];
        return sorted;
    }
}
