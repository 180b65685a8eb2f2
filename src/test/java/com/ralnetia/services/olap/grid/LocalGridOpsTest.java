/*
 * Runs the local keep-only, remove-only and data-point operations on a fixed three-by-three grid
 * with a blank corner, two member headers each way and four data cells. Results are checked by
 * flattening the returned grid to text or by reading the member names of one cell.
 */
package com.ralnetia.services.olap.grid;

import static org.junit.Assert.*;

import com.ralnetia.services.olap.grid.exception.EssGServerException;
import org.junit.Test;

/**
 * Keep only, remove only and data point run locally on a grid (EssGAPI.performLocal*, EssKROnlyOp).
 */
public class LocalGridOpsTest {
    private static EssGValue member(String name, int dim) {
        // The id holds the dimension number less one, shifted up by 27 bits, so Jan and Feb get 0
        // and East and West get 1 << 27.
        return new EssGValue((long) ((dim - 1) << 27), name, (short) EssDatatype.ESSG_DT_MEMBER);
    }

    private static EssGValue data(double v) {
        return new EssGValue(0L, Double.valueOf(v), (short) EssDatatype.ESSG_DT_DOUBLE);
    }

    // Year across the columns, Market down the rows
    private final EssGValue[][] grid = {
        { new EssGValue(0L, "", (short) EssDatatype.ESSG_DT_BLANK), member("Jan", 1), member("Feb", 1) },
        { member("East", 2), data(1), data(2) },
        { member("West", 2), data(3), data(4) } };

    /**
     * Flattens the grid row by row, appending each cell's value and a space and then a bar after
     * each row, so the East row becomes "East 1.0 2.0 |".
     */
    private static String text(EssGValue[][] g) {
        StringBuilder sb = new StringBuilder();
        for (EssGValue[] row : g) {
            for (EssGValue v : row) sb.append(v.getValue()).append(' ');
            sb.append('|');
        }
        return sb.toString();
    }

    @Test
    public void keepOnlyAndRemoveOnly() throws Exception {
        // Keep only should leave the header row and the East row; remove only, below, should drop
        // the Feb column and keep all three rows.
        EssGValue[][] kept = EssGAPI.performLocalKeepOnly(null, new EssGDataRange[] { new EssGDataRange(1, 0, 1, 1) }, 0, grid);
        assertEquals(" Jan Feb |East 1.0 2.0 |", text(kept));
        EssGValue[][] removed = EssGAPI.performLocalRemoveOnly(null, new EssGDataRange[] { new EssGDataRange(0, 2, 1, 1) }, 0, grid);
        assertEquals(" Jan |East 1.0 |West 3.0 |", text(removed));
    }

    @Test
    public void dataPointNamesTheMembersOfTheCell() throws Exception {
        // Cell (2, 2) holds 4.0, and its column header Feb is expected before its row header West.
        assertArrayEquals(new String[] { "Feb", "West" }, EssGAPI.performLocalDataPoint(null, 2, 2, grid).getMembers());
    }

    @Test
    public void massUserAuthenticatorAcceptsEveryLogon() {
        MassUserAuthenticator a = new MassUserAuthenticator();
        assertTrue(a.isValidUser("u", "p", "localhost") && a.isValidUser("u", "p", "localhost", "Sample", "Basic"));
    }

    @Test
    public void dataPointOutsideTheDataFails() {
        // Both the blank corner cell and a cell past the grid's edge must be refused.
        for (long[] cell : new long[][] { { 0, 0 }, { 5, 5 } }) {
            try {
                EssGAPI.performLocalDataPoint(null, cell[0], cell[1], grid);
                fail("data point at " + cell[0] + "," + cell[1]);
            } catch (EssGServerException expected) {
            }
        }
    }
}
