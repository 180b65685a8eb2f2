package com.ralnetia.services.olap.outline.outline_direct;

/**
 * Orders two outline members when the children of a member are sorted.
 */
public interface IEssOtlMbrItemComparator
{
    /**
     * Returns a negative number, zero or a positive number as mbr1 sorts before, with or after
     * mbr2. cmp_pvParam is the extra value the caller passed to the sort.
     */
    int compareMbrItems(EssOtlMbrItem mbr1, EssOtlMbrItem mbr2, Object cmp_pvParam);
}
