package com.ralnetia.beans.grid;

import java.io.Serializable;

/**
 * This class defines a 2 dimentional point in a grid. This point can be any
 * cell starting from the left top of grid and its coordinates are given in
 * row and column format.
 *
 */
public class GridPoint implements  Serializable{
                /**
                 * Fixed so that saved points stay readable while the fields keep the same shape.
                 */
                private static final long serialVersionUID = 2500L;

    /**
     * The row and column are not checked and may be negative.
     */
    private int m_row;
    private int m_column;

    /**
     * This is the constructor of this class. It takes in the two integers that
     * represent the coordinates of this point on a two dimensional grid.
     * @param row This is the row number of the point. Starts from zero.
     * @param col This is the column number of the point. Starts from zero.
     */
        public GridPoint (int row, int col ){
        m_row = row;
        m_column = col;
    }

        public final int getRow(){
        return m_row;
    }

        public final void setRow(int r){
        m_row = r;
    }

        public final int getColumn(){
        return m_column;
    }

        public final void setColumn(int c){
        m_column = c;
    }

    /** This is over ridden to provide a readable string representation of this
     * instance of a GridPoint
     * @return The coordinates of this grid point in the format: [rowNo, colNo]
     */
      public String toString(){
            // For example, row 2 and column 5 give "[2, 5]".
            StringBuffer str = new StringBuffer();
            str.append("[");
            str.append(m_row);
            str.append(", ");
            str.append(m_column);
            str.append("]");
            return new String(str);
    }

}
