/*
 * A mutable bean that bundles the start member name of a member query with a predicate and member
 * counts. It is Serializable, so EssOtlPredicate and EssOtlMemberCounts must be serializable as
 * well for an instance to be written.
 */
package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.services.olap.outline.EssOtlMemberCounts;
import com.ralnetia.services.olap.outline.EssOtlPredicate;

import java.io.Serializable;

/**
 * A member query as sent to the server: the start member, the predicate and the counts.
 */
public class EssOtlQueryInfo implements Serializable
{
    private String memberName;
    /**
     * The predicate and counts start as fresh objects, so getPredicate and getMemberCounts return
     * null only after a setter has stored null.
     */
    private EssOtlPredicate predicate = new EssOtlPredicate();
    private EssOtlMemberCounts memberCounts = new EssOtlMemberCounts();

    public String getMemberName() { return memberName; }
    public void setMemberName(String memberName) { this.memberName = memberName; }

    public EssOtlPredicate getPredicate() { return predicate; }
    public void setPredicate(EssOtlPredicate predicate) { this.predicate = predicate; }

    public EssOtlMemberCounts getMemberCounts() { return memberCounts; }
    public void setMemberCounts(EssOtlMemberCounts memberCounts) { this.memberCounts = memberCounts; }
}
