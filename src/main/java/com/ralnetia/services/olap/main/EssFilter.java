package com.ralnetia.services.olap.main;

/**
 * A security filter's state (active flag and access level) as the OLAP server returns it; the
 * fields are those of the agent's EssFilter.
 */
public class EssFilter extends com.ralnetia.services.admin.server.EssFilter {

    /**
     * Leaves the state at whatever the superclass no-argument constructor sets.
     */
    public EssFilter() {
    }

    public EssFilter(boolean active, short access) {
        super(active, access);
    }
}
