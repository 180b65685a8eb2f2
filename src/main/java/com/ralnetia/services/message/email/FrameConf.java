/*
 * Holds a frame's name, its title and its row sizes as percentages, which FrameBuilder reads.
 */
package com.ralnetia.services.message.email;

public class FrameConf {

    private String frameName;
    private int[] rows; // array indicating the ratio it occupies in the browser, remaining space is not occupied
    private String title;

    /**
     * A null name or empty rows prints a message and leaves every field null, and null rows
     * throws. The rows are copied, and a null title becomes "Title".
     */
    public FrameConf( String frameName, String title, int[] rows) {
        if ( frameName != null && rows.length > 0) {
            this.frameName=frameName;
            this.title = title;
            if ( this.title == null) {
                this.title = "Title";
            }
            this.rows= new int[rows.length];
            for ( int i =0; i < rows.length; i++){
                this.rows[i] = rows[i];
            }
        }
        else {
            System.out.println("Cannot construct FrameConf object");
        }
    }

    public String getFrameName() {
        return this.frameName;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public int[] getRows(){
        return this.rows;
    }

    public static void main(String[] args) throws Exception {
    }

}
