package com.ralnetia.services.message.email;

/*  The TableConf class holds the name, title, column heads and row heads
    of a report table.
*/

public class TableConf {

    private String tableName;
    private String title;
    private String[] colArray;
    private String[] rowArray;

    /**
     * The arrays are kept by reference and the getters return them as they are, so later changes
     * by the caller show through.
     */
    public TableConf(String tableName, String title, String[] colArray, String[] rowArray) {
        this.tableName = tableName;
        this.title = title;
        this.colArray = colArray;
        this.rowArray = rowArray;
    }

    public String getTableName() {
        return tableName;
    }

    public String getTitle() {
        return title;
    }

    public String[] getColArray() {
        return colArray;
    }

    public String[] getRowArray() {
        return rowArray;
    }
}
