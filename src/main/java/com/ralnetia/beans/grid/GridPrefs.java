/*
 * Holds cell formats for grid member and data cells, created by reflection from the class named in
 * the constructor. Each category label is a key in one of two tables, and each value is its own
 * ICellFormat instance. isChecked reads whether a label's format is enabled, and the setters swap
 * in whole tables. The useFormats flag is only stored and returned here.
 */
package com.ralnetia.beans.grid;

import java.awt.Color;
import java.io.Serializable;
import java.util.Hashtable;

/**
 * This class is used to store the formatting properties for all of the member and data cells.  The formats are
 * instances of the class whose name is passed to the constructor.
 */

public class GridPrefs implements Serializable {
    private Hashtable m_mbrFormats = null;
    private Hashtable m_dataFormats = null;
    private String[] m_mbrListTypes = new String[] {"Parent", "Child", "Shared", "Contains Formula", "Dynamic Calc", "Attribute"};
    private String[] m_dataListTypes = new String[]{"Linked Objects", "Read Only", "Read Write", "HIS DT"};
    private boolean useFormats = true;

    /**
     * A separate instance is made for each label so one entry can be edited alone; if loading
     * fails, a dialog is shown and the tables keep whatever entries were added before the failure,
     * possibly none.
     */
    public GridPrefs( String formatsClass){
        m_mbrFormats = new Hashtable( m_mbrListTypes.length );
        m_dataFormats = new Hashtable( m_dataListTypes.length );
        try{
            Class customClass = Class.forName( formatsClass);
            ICellFormat format;
            for( int i=0; i<m_mbrListTypes.length; i++ ){
                format = (ICellFormat) customClass.newInstance();
                m_mbrFormats.put( m_mbrListTypes[i], format );
            }
            for( int i=0; i<m_dataListTypes.length; i++ ){
                format = (ICellFormat) customClass.newInstance();
                // Only the last data label and the first (index 0) get a preset font colour and
                // are enabled; the two middle labels keep the format class's defaults.
                if(i == m_dataListTypes.length - 1){
                    format.setFontColor(new Color(0xCC, 0x32, 0x9B));
                    format.setFormatEnabled(true);
                }else if( i == 0){
                    format.setFontColor(new Color(0x99, 0x32, 0xFD));
                    format.setFormatEnabled(true);
                }
                m_dataFormats.put( m_dataListTypes[i], format );
            }
        }catch( IllegalAccessException e){
            MessageBox.showError ( null,
                "Insufficient access to load format class. \n" + e.getMessage());
        }catch( ClassNotFoundException e ){
            MessageBox.showError( null,
                "Cannot find format class. \n" + e.getMessage());
        }catch( InstantiationException e ){
            MessageBox.showError( null,
                "Cannot load format class. \n" + e.getMessage());
        }
    }

    public void setUseFormats(boolean useFormats ){   // used to enable/disable formats.
        this.useFormats = useFormats;
    }

    public boolean useFormats(){
        return this.useFormats;
    }

    public Hashtable getMbrFormats(){
        return m_mbrFormats;
    }

    public Hashtable getDataFormats(){
        return m_dataFormats;
    }

    /**
     * Returns false when the label has no entry in the chosen table, such as a member label passed
     * with isMember false.
     */
    public boolean isChecked( String className, boolean isMember ){
        ICellFormat format;
        if( isMember ){
            format = (ICellFormat) m_mbrFormats.get( className );
            if( format != null ){
                return format.isFormatEnabled();
            }
        }else{
            format = (ICellFormat) m_dataFormats.get( className );
            if( format != null ){
                return format.isFormatEnabled();
            }
        }
        return false;
    }

    /**
     * Replaces the whole table, so later isChecked calls read the new one.
     */
    public void setMbrFormats( Hashtable formats ){
        m_mbrFormats = formats;
    }

    public void setDataFormats( Hashtable formats ){
        m_dataFormats = formats;
    }
}
