/*
 * A Swing panel that shows an object's properties as name and value rows and writes edited values
 * back to it. displayProperty takes a TreeUserData, casts its user data to IEssProperties, keeps
 * it in curObj and currentTD, clears the old row editors and shows the properties in a
 * PropertyEditor. The Save action calls newUpdateObj, which reads each table row's value, turns it
 * into a fresh IEssValueAny by the property's data type, stores it and then commits all rows with
 * updatePropertyValues. The Refresh action reloads the values from the same TreeUserData and shows
 * them again. PropModel is a separate table model that reads and writes values through the
 * properties object by name, using the sheet's getPropValue and setPropValue to convert them.
 */
package com.ralnetia.beans.main;

import static com.ralnetia.beans.main.Session.PRINT;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssProperties.EEssPropertyMode;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.base.IEssValueAny.EEssDataType;
import com.ralnetia.api.domain.EssUser;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.beans.properties.PropertyEditor;
import com.ralnetia.beans.properties.RowEditorModel;
import com.ralnetia.beans.util.I18NMsgSource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.CellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

/**
 * Panel state is shared between its parts: displayProperty sets curObj and currentTD, the Save
 * action reads curObj, and the Refresh action reads currentTD.
 */
public class PropertySheet extends JPanel implements IRHSPanel 
{
    private JComboBox      b;
    /**
     * Assigned in createGUI right after the model is built; the model's isCellEditable calls into
     * it for the value column.
     */
    PropertyTable table;
    private PropertyEditor propEdit=null;
    private DefaultTableModel model;
    /**
     * Header texts are looked up through I18NMsgSource once, when the sheet is constructed.
     */
    private String [] col_names={I18NMsgSource.getI18String("Name"),
        I18NMsgSource.getI18String("Value")};

    private JButton save,refresh;
    /**
     * Registry of per-row cell editors; the add*Editor methods add to it and clear removes one
     * editor for each current model row.
     */
    private RowEditorModel rm=null;
    /**
     * Set by displayProperty and cast to IEssProperties by the update methods, so it must be an
     * IEssProperties when Save runs.
     */
    private IRalneTiaObject curObj=null;
    /**
     * Starts true and holds the result of the last Save action; showPropertyWindow returns it.
     */
    private boolean saveStatus=true;
    /**
     * Kept so the Refresh action can reload and show the same tree node again.
     */
    private TreeUserData currentTD=null;
    private void createGUI() 
    {
        setLayout(new BorderLayout());      
        setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        // The model starts with zero rows, so rows must exist before addName or addValue writes to
        // them.
        model = new DefaultTableModel(col_names,0) {
                public boolean isCellEditable(int row, int column) {
                    if (column == 0 ) {
                        return false;
                    }
                    // The name column never accepts edits; for the value column the PropertyTable
                    // decides. This line runs only when Swing asks, which is after table has been
                    // assigned below.
                    return table.isTableCellEditable(row,column);
                }
            };

        table = new PropertyTable(model);
        JScrollPane pane = new JScrollPane(table);
        table.setSelectionBackground(Color.blue);
        table.setForeground(Color.gray);
        table.setGridColor(Color.gray);
        table.setRowSelectionAllowed(false);
        table.setColumnSelectionAllowed(false);
        table.setSelectionBackground(Color.blue);
        table.setSelectionForeground(Color.blue);
        // Created after the table and before any editor is added, since each add*Editor method
        // writes into it.
        rm=new RowEditorModel();
        add(pane,BorderLayout.CENTER);
        JPanel buttonPanel =new JPanel();
        JButton save=new JButton(I18NMsgSource.getI18String("Save"));
        JButton refresh=new JButton(I18NMsgSource.getI18String("Refresh"));
        // The listeners are inner classes, so they act on this sheet's curObj, currentTD and
        // saveStatus.
        refresh.addActionListener(new RefreshListener());
        save.addActionListener(new SaveListener());
        buttonPanel.add(refresh);
        buttonPanel.add(save);          
    }

    
    /**
     * DefaultTableModel.setValueAt throws ArrayIndexOutOfBoundsException for a row that does not
     * exist yet.
     */
    public void addName(String o, int row) {
        model.setValueAt(o,row,0);
    }

    public void addValue(Object o, int row) {
        model.setValueAt(o,row,1);
    }
    
    /**
     * Hands the mode to the PropertyTable, which keeps it until clear calls
     * clearPropertyModeArray.
     */
    public void addProperty(EEssPropertyMode mode){
        table.addProperty(mode);
    }
    
    /**
     * Chooses the DefaultCellEditor constructor by the component's type. Any component that is not
     * a check box, combo box or password field is cast to JTextField, so another type throws
     * ClassCastException. JPasswordField is itself a JTextField, so it would also fit the last
     * branch.
     */
    public void addEditor(JComponent o,int row){
        DefaultCellEditor re=null;
        if(o instanceof JCheckBox){
            re = new DefaultCellEditor((JCheckBox)o);
        }else if(o instanceof JComboBox){
            re = new DefaultCellEditor((JComboBox)o);
        }else if(o instanceof JPasswordField){
            re = new DefaultCellEditor((JPasswordField)o);
        }else{
            re = new DefaultCellEditor((JTextField)o);
        }
        rm.addEditorForRow(row,re);
    }
    public void addComboEditor(JComboBox o,int row){
        DefaultCellEditor re=null;
        re = new DefaultCellEditor(o);
        rm.addEditorForRow(row,re);
    }
    
    public void addCheckBoxEditor(JCheckBox o,int row){
        DefaultCellEditor re=null;
        re = new DefaultCellEditor(o);
        re = new DefaultCellEditor(o);
        rm.addEditorForRow(row,re);
    }

    public void addTextFieldEditor(JTextField o,int row){
        DefaultCellEditor re=null;
        re = new DefaultCellEditor(o);
        re = new DefaultCellEditor(o);
        rm.addEditorForRow(row,re);
    }
    /**
     * All GUI setup happens in createGUI, so the model, the table and rm exist as soon as the
     * constructor returns.
     */
    public PropertySheet() 
    {
        createGUI();
    }

    /**
     * Appends two more columns to the two the model was built with, so after one call the model
     * has four columns.
     */
    public void createColumns()
    {
        model.addColumn(I18NMsgSource.getI18String("Name "));
        model.addColumn(I18NMsgSource.getI18String("Value"));
    }

    public void addItem()
    {
        Vector v = new Vector();
        v.add("Name");
        v.add("Value");
        Vector nv = new Vector();
        nv.add("");
        
    }
    
    /**
     * Stores whether the save succeeded, so a failure that newUpdateObj has already reported
     * leaves saveStatus false.
     */
    public class SaveListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
           saveStatus=newUpdateObj();
        }
    }
    // Need to implement all the other types
    private boolean updateObj(){

        // Walks the properties by index and expects each table row to already hold a typed object
        // (Boolean, Integer, Short, Double, Long or String) that matches the property's data type.
        IEssProperties props = (IEssProperties)curObj;
        EEssPropertyMode    mode = EEssPropertyMode.READ_WRITE;
        try{
            int numProp= props.getCountProperties();
            
            for (int i = 0; i< numProp; i++){
                Object obj =null;
                mode = props.getPropertyMode(i);
                // A new value object for each row; only the branch that matches the row's type
                // fills it.
                IEssValueAny anyObj = Session.getDomain().getIRalneTia().createIEssValueAny();
                IEssValueAny.EEssDataType type = props.getPropertyDataType(i);
                if(type==IEssValueAny.EEssDataType.BOOLEAN){
                    Boolean boolObj =((Boolean)(table.getValueAt(i,1)));
                    // A null cell skips the whole row, including the write-back at the end of the
                    // loop body.
                    if(boolObj ==null) continue;
                    if(mode != IEssProperties.EEssPropertyMode.READ_ONLY){
                        anyObj.setBoolean(boolObj);
                    }
                }
                if(type==IEssValueAny.EEssDataType.INT){
                    Integer intObj =((Integer)(table.getValueAt(i,1)));
                    if(intObj == null) continue;
                    if(mode != IEssProperties.EEssPropertyMode.READ_ONLY){
                        try{
                            
                            anyObj.setInt(intObj.intValue());
                        }
                        catch (NumberFormatException e){
                            MessageBox.displayError(""+e.getMessage());
                        }
                    }
                }
                if(type==IEssValueAny.EEssDataType.SHORT){
                    Short shortObj =((Short)(table.getValueAt(i,1)));
                    if(shortObj ==null) continue;
                    if(mode != IEssProperties.EEssPropertyMode.READ_ONLY){
                        try{
                        anyObj.setShort(  shortObj.shortValue());
                        }
                        catch (NumberFormatException e){
                            MessageBox.displayError(""+e.getMessage());
                        }
                    }  
                }
                if(type==IEssValueAny.EEssDataType.DOUBLE){
                    PRINT("Setting  Int Value");
                    Double d =((Double)(table.getValueAt(i,1)));
                    if( d==null) continue;
                    if(mode != IEssProperties.EEssPropertyMode.READ_ONLY){
                        try{
                            anyObj.setDouble(  d.doubleValue());
                        }
                        catch (NumberFormatException e){
                            MessageBox.displayError(""+e.getMessage());
                        }
                    }
                }
                if(type==IEssValueAny.EEssDataType.LONG){
                    PRINT("Setting Long Value");
                    Long d =((Long)(table.getValueAt(i,1)));
                    if(d==null) continue;
                    if(mode != IEssProperties.EEssPropertyMode.READ_ONLY){
                        try{
                            MessageBox.displayError("Fix this, Trying to set a Long Value, Currently Not implemented.");
                        }
                        catch (NumberFormatException e){
                            MessageBox.displayError(""+e.getMessage());
                        }
                    }
                }  

                if(type==IEssValueAny.EEssDataType.STRING_ARR){
                    PRINT("Setting Strary Value");
                    String strObj =((String)(table.getValueAt(i,1)));
                    if (strObj ==null) continue;
                    if(mode != IEssProperties.EEssPropertyMode.READ_ONLY){
                        // Commas split the text and StringTokenizer drops empty pieces, so "a,,b"
                        // becomes {"a","b"} and an empty string gives an empty array.
                        StringTokenizer token= new StringTokenizer(strObj,",");
                        String [] strArr = new String[token.countTokens()];
                        int count=0;
                        while(token.hasMoreElements()){
                            strArr[count++]=token.nextToken();
                        }
                        PRINT("Saving Array "+strArr);
                
                        anyObj.setStringArr( strArr );
                        strObj = null;
                        strArr = null;
                    }
                }

                if(type==IEssValueAny.EEssDataType.STRING){
                    PRINT("Setting  String Value");
                    String strObj =((String)(table.getValueAt(i,1)));
                    if(strObj ==null) continue;
                    if(mode == IEssProperties.EEssPropertyMode.WRITE_ONLY){
                        PRINT("Saving Password");
                        // A WRITE_ONLY value other than the mask is set, and then the loop goes on
                        // to the next row before reaching the write-back below.
                        if (!("********".equals(strObj) ) ){
                            anyObj.setString( strObj );
                            continue;
                        }
                    }                    
                    if(mode != IEssProperties.EEssPropertyMode.READ_ONLY){
                        anyObj.setString( strObj );
                    }
                }

                

                if(type==IEssValueAny.EEssDataType.ESS_ENUM){
                    PRINT("== Trying to Save Enum Type");
                    // Is there an easier way than this to set a value?
                    IEssValueAny anyTemp=props.getPropertyValueAny(i);
                    // The property's current enum value serves as the parser: fromString turns the
                    // cell text into a value of the same enum.
                    IEssEnum enumObj=anyTemp.getEssEnum();
                    String[] possible=enumObj.getPossibleValues();
                        
                    PRINT("Get Property Table Value is: "+table.getValueAt(i,1));
                    String enumText =((String)(table.getValueAt(i,1)));
                    PRINT("Adding ENUM Value: "+enumText);
                    if(mode != IEssProperties.EEssPropertyMode.READ_ONLY){
                        anyObj.setEssEnum( enumObj.fromString(enumText));
                    }
                    PRINT("Adding ENUM Value: Over "+enumText);
                }
                // Only rows that are not READ_ONLY are stored, and they are stored one by one
                // before the single commit below.
                if(mode != IEssProperties.EEssPropertyMode.READ_ONLY){
                    props.setPropertyValueAny(i,anyObj);
                }
            }
            PRINT("Calling Update Property Value");
            // Runs once, after every row has been set. Any exception in the loop stops the
            // remaining rows, skips this commit, reports the message and returns false.
            props.updatePropertyValues();
            return true;            
        }catch (Exception e){
            MessageBox.displayError(""+e.getMessage());
            return false;
        }

    }

    /**
     * Copies the value of the cell being edited into the model, so a value typed but not yet
     * confirmed when Save is pressed is still saved. A negative index (nothing selected) or an
     * index past the model's size returns early; with three rows, only rows 0 to 2 pass.
     */
    private void updateLastTableValue(){
        int currRow = table.getSelectedRow();
        int currCol = table.getSelectedColumn();
        if(currRow< 0 || !(currRow<= (model.getRowCount()-1)) || 
           currCol<0 || !(currCol <= ( model.getColumnCount()-1))) return;
        // An editor is obtained only for a cell that passed the bounds check; if there is none,
        // nothing is copied.
        CellEditor ce = table.getCellEditor(currRow,currCol);
        if(ce==null) return;
        Object value = ce.getCellEditorValue();
        model.setValueAt(value, currRow,currCol);
    }
    
    /**
     * Loops over the model's rows rather than the property count and treats row i as property i.
     * Numeric cells are read as Strings and parsed, so "42" on an INT row becomes 42. Text such as
     * "abc" throws NumberFormatException outside the inner try, so the outer catch reports it,
     * returns false and nothing is committed.
     */
    private boolean newUpdateObj(){

        IEssProperties props = (IEssProperties)curObj;
        EEssPropertyMode    mode = EEssPropertyMode.READ_WRITE;
        try{
            int numProp= props.getCountProperties();
            PRINT("Num Properties = "+numProp);
            // Must run before the loop so the rows read below include the cell being edited.
            updateLastTableValue();
            for (int i = 0; i<model.getRowCount()  ;i++){
                PRINT("======================================= "+i);
                Object obj =null;
                mode = props.getPropertyMode(i);
                IEssValueAny anyObj = Session.getDomain().getIRalneTia().createIEssValueAny();
                IEssValueAny.EEssDataType type = props.getPropertyDataType(i);
                PRINT("Type is "+type.stringValue());
                if(type==IEssValueAny.EEssDataType.BOOLEAN){
                    PRINT("Setting  Boolean Value");
                    Object tableObj = table.getValueAt(i,1);
                    Boolean boolObj =((Boolean)(tableObj));
                    if(boolObj ==null) continue;
                    if(mode != IEssProperties.EEssPropertyMode.READ_ONLY){
                        anyObj.setBoolean(boolObj);
                    }
                    PRINT("Setting  Boolean Value"+ boolObj.booleanValue());
                }if(type==IEssValueAny.EEssDataType.INT){
                    PRINT("Setting  Int Value");
                    // A cell holding anything other than a String throws ClassCastException here,
                    // which fails the whole save.
                    String  str =((String)(table.getValueAt(i,1)));
                    Integer intObj =new Integer(str);
                    if(intObj == null) continue;
                    if(mode != IEssProperties.EEssPropertyMode.READ_ONLY){
                        try{
                            PRINT("Setting  Int Value " + intObj.intValue());
                            anyObj.setInt(intObj);
                        }
                        catch (NumberFormatException e){
                            MessageBox.displayError(""+e.getMessage());
                        }
                    }
                }else if(type==IEssValueAny.EEssDataType.SHORT){
                    PRINT("Setting  Short Value");
                    String  str =((String)(table.getValueAt(i,1)));
                    Short shortObj =new Short(str);
                    if(shortObj ==null) continue;
                    if(mode != IEssProperties.EEssPropertyMode.READ_ONLY){
                        try{
                            anyObj.setShort(shortObj);
                        }
                        catch (NumberFormatException e){
                            MessageBox.displayError(""+e.getMessage());
                        }
                    }  
                }else if(type==IEssValueAny.EEssDataType.DOUBLE){
                    PRINT("Setting  Int Value");
                    String  str =((String)(table.getValueAt(i,1)));

                    // new Double accepts forms such as "1e3", which becomes 1000.0.
                    Double d=new Double(str);
                    if( d==null) continue;
                    if(mode != IEssProperties.EEssPropertyMode.READ_ONLY){
                        try{
                            anyObj.setDouble(  d);
                        }
                        catch (NumberFormatException e){
                            MessageBox.displayError(""+e.getMessage());
                        }
                    }
                }else if(type==IEssValueAny.EEssDataType.LONG){
                    PRINT("Setting Long Value");
                    String str =((String)(table.getValueAt(i,1)));
                    // The text is parsed even though the row is skipped below, so text that is not
                    // a number still fails the whole save.
                    Long d=new Long(str);
                    if(d==null) continue;
                    if(mode != IEssProperties.EEssPropertyMode.READ_ONLY){
                        // Setting a Long is not implemented, so the row is skipped rather than
                        // written back unset.
                        continue;
                    }
                }  

                else if(type==IEssValueAny.EEssDataType.STRING_ARR){
                    PRINT("Setting Strary Value");
                    String strObj =((String)(table.getValueAt(i,1)));
                    if (strObj ==null) continue;
                    if(mode != IEssProperties.EEssPropertyMode.READ_ONLY){
                        StringTokenizer token= new StringTokenizer(strObj,",");
                        // Same comma split as in updateObj: "x, y" gives {"x"," y"}, with the
                        // space kept.
                        String [] strArr = new String[token.countTokens()];
                        int count=0;
                        while(token.hasMoreElements()){
                            strArr[count++]=token.nextToken();
                        }
                        PRINT("Saving Array "+strArr);
                
                        anyObj.setStringArr( strArr );
                        strObj = null;
                        strArr = null;
                    }
                }else if(type==IEssValueAny.EEssDataType.STRING){
                    PRINT("====== ===== ===Setting  String Value");
                    String strObj =((String)(table.getValueAt(i,1)));
                    if(strObj ==null) continue;
                    // A WRITE_ONLY string that still shows the eight-asterisk mask is skipped,
                    // so the stored value is left as it was.
                    if(mode == IEssProperties.EEssPropertyMode.WRITE_ONLY){
                        if ("********".equals(strObj)) continue;
                        PRINT("Saving Password");
                        anyObj.setString( strObj );
                    }                    
                    if(mode != IEssProperties.EEssPropertyMode.READ_ONLY){
                        anyObj.setString( strObj );
                    }
                }else if(type==IEssValueAny.EEssDataType.ESS_ENUM){
                    PRINT("== Trying to Save Enum Type");
                    // Is there an easier way than this to set a value?
                    IEssValueAny anyTemp=props.getPropertyValueAny(i);
                    // The enum's current value is fetched from the properties object because the
                    // fresh anyObj has none to parse with.
                    IEssEnum enumObj=anyTemp.getEssEnum();
                    String[] possible=enumObj.getPossibleValues();
                        
                    PRINT("Get Property Table Value is: "+table.getValueAt(i,1));
                    String enumText =((String)(table.getValueAt(i,1)));
                    PRINT("Adding ENUM Value: "+enumText);
                    if(mode != IEssProperties.EEssPropertyMode.READ_ONLY){
                        anyObj.setEssEnum( enumObj.fromString(enumText));
                    }
                    PRINT("Adding ENUM Value: Over "+enumText);
                }
                // Every non-READ_ONLY row is written back, even when no branch above set a value
                // on anyObj, for example a type with no branch.
                if(mode != IEssProperties.EEssPropertyMode.READ_ONLY){
                    props.setPropertyValueAny(i,anyObj);
                }
            }
            PRINT("Calling Update Property Value");
            // The single commit after all rows are set; it is reached only if no row threw.
            props.updatePropertyValues();
            return true;

        }catch (Exception e){
            MessageBox.displayError(""+e.getMessage());
            return false;
        }
    
    }

    /**
     * Stops any edit in progress first, so its value goes to the model and the editor is released
     * before the row editors are removed.
     */
    public void clear(){
        CellEditor te= table.getCellEditor();
        if(te!=null)
        te.stopCellEditing();
        // Removes one editor for each current model row, so editors registered for rows beyond the
        // row count stay in rm.
        for (int i = 0; i<model.getRowCount()  ;i++){
            this.rm.removeEditorForRow(i);
        }
        // Clears the modes that addProperty gathered, so the next object starts with none.
        table.clearPropertyModeArray();
        table.revalidate();
        table.updateUI();
    }

    /**
     * A null node returns at once and leaves the previous object and node in place. A node whose
     * user data is null still replaces curObj and currentTD and clears the table before returning.
     */
    public void displayProperty(TreeUserData td)
    {
                
            if (td == null)
                return;
            IEssProperties properties = (IEssProperties)td.getUserData();
            this.curObj=properties;
            this.currentTD=td;
            clear();
            if(properties ==null){
                return;
            }
            int[] propIdArray	= new int[1];
            try{
                propIdArray[0]=properties.getPropertyId("Password");
            }catch(Exception e){
            
            }
            // The first call adds the PropertyEditor at CENTER. BorderLayout lays out only the
            // latest CENTER component, so from then on it takes the place of the table's scroll
            // pane. Later calls reuse it through setProperties.
            if(propEdit ==null){
                propEdit = new PropertyEditor(properties);
                this.add(propEdit,BorderLayout.CENTER);
                revalidate();

            }else{
                propEdit.setProperties(properties);
            }
            propEdit.repaint();
    }

    /**
     * Returns true for any object that is not an EssUser. For an EssUser only property index 2 is
     * checked, as an authenticator enum: ENTERPRISE_SERVER gives true and any other value gives
     * false. Fewer than three properties, or any exception, gives true.
     */
    private boolean displayPasswd(IEssProperties props){
        try{
            if(!(props instanceof EssUser))
                return true;
            for(int i = 0; i < props.getCountProperties(); i++){
                if(i == 2){
                    IEssEnum type = props.getPropertyValueAny(i).getEssEnum();
                    if(type == IRalnetia.EEssAuthenticatorType.ENTERPRISE_SERVER)
                        continue;
                    else
                        return false;
                }
            }
        }catch(Exception ex){
                        
        }
        return true;
    }
    /**
     * Demo data: names and editors for rows 0 to 3, where one combo box instance serves as the
     * editor for both rows 1 and 2.
     */
    public void test()
    {
        String []a={"Hello","World","Whats","Happening",};
        addName("Boolean",0);
        JCheckBox o=new JCheckBox("Test  dgSDhSDg");
        o.setSelected(true);
        addName("Combo Box",1);
        JComboBox c=new JComboBox(a);
        addCheckBoxEditor(o,0);
        addComboEditor(c,1);
        addComboEditor(c,2);
        JTextField tf =new JTextField(10);
        addTextFieldEditor(tf,3);
        addName("Text Field",3);
       
    }

    
    /**
     * Centers the frame using its current size. On a 1920x1080 screen with a 450x350 frame, x =
     * 540 - 175 = 365 (the vertical offset) and y = 960 - 225 = 735 (the horizontal one), so
     * setLocation(735, 365) passes the horizontal value first.
     */
    static public void centerTheWindow(JFrame j)
    {
        Dimension dim=Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dim2= j.getSize();
        dim.height/=2;
        dim.width/=2;
        dim2.height/=2;
        dim2.width/=2;
        int x =dim.height - dim2.height;
        int y =dim.width - dim2.width;
        j.setLocation(y,x);

    }

    /**
     * Standalone demo window; closing it ends the whole JVM through System.exit.
     */
    public static void main(String [] args)
    {
        JFrame addUsersDialog = new JFrame("test");
        addUsersDialog.setSize(300,350);
        PropertySheet sheet = new PropertySheet();
        sheet.test();
        addUsersDialog.getContentPane().add(sheet,BorderLayout.CENTER);
        addUsersDialog.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent ev){
                    System.exit(0);
                }
            });
        addUsersDialog.setVisible(true);

    }

    /**
     * JFrame.setVisible does not block, so saveStatus is read right after the window appears,
     * before any Save action in it can run.
     */
    public static boolean showPropertyWindow(TreeUserData td){
        JFrame addUsersDialog = new JFrame();
        PropertySheet propSheet=new PropertySheet();
        propSheet.displayProperty(td);
        propSheet.setPreferredSize(new Dimension(450,350));
        addUsersDialog.setSize(450,350);
        // Centering uses the 450x350 size set just before; the pack below then resizes the frame
        // to its preferred size without moving it again.
        centerTheWindow(addUsersDialog);
        addUsersDialog.getContentPane().add(propSheet);
        addUsersDialog.pack();
        addUsersDialog.setVisible(true);
        return propSheet.saveStatus;
    }

    /**
     * Reloads the values of the current node and shows it again. The redisplay runs even when the
     * reload failed, and a null node makes displayProperty return at once.
     */
    public class RefreshListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) 
        {
            if(currentTD!=null)
                try{
                    ((IEssProperties)currentTD.getUserData()).refreshPropertyValues();
                }catch (Exception e){
                    MessageBox.displayError(""+e.getMessage());
                }
            displayProperty(currentTD);
        }
    }
        




   /**
    * Table model backed directly by a properties object: rows are properties, column 0 is the name
    * by index, and column 1 is the value looked up by that name. It is a static class, so it holds
    * the sheet explicitly to reach the sheet's private converters.
    */
   public static class PropModel extends AbstractTableModel{
        IEssProperties props;
        private final PropertySheet sheet;
        public PropModel(PropertySheet sheet,IEssProperties props){
            this.sheet = sheet;
            this.props = props;
        }
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            if(columnIndex == 0) return false;
            return true;
        }
        public int getColumnCount() {
            return 2;                
        }
        /**
         * A failing count is printed and treated as zero rows, so the table shows empty instead of
         * throwing.
         */
        public int getRowCount() {
            try{
                return props.getCountProperties();
            }catch(Exception ex){
                ex.printStackTrace();
            }
            return 0;
                
        }
        public Object getValueAt(int rowIndex, int columnIndex) {
            if(columnIndex == 0){
                try{
                    return props.getPropertyNames()[rowIndex];
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }else{
                try{
                    // The value is looked up by the row's name, so a failed name lookup gives null
                    // here and the lookup below then fails and is printed.
                    String propName = (String)getValueAt(rowIndex,0);
                    IEssValueAny any = props.getPropertyValueAny(propName);
                    return sheet.getPropValue(any);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
            return null;
        }
        /**
         * Converts the edit into the existing value object of the named property and stores it
         * back. Nothing is committed to the backing object until saveProps runs.
         */
        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {                
            try{
                String propName = (String)getValueAt(rowIndex,0);
                EEssDataType type = props.getPropertyDataType(propName);
                IEssValueAny any = props.getPropertyValueAny(propName);
                sheet.setPropValue(type, aValue, any);
                props.setPropertyValueAny(propName,any);
            }catch(Exception ex){
                ex.printStackTrace();
            }
            
        }
        /**
         * @throws EssException
         */
        public void refreshProps() throws EssException
        {
            props.refreshPropertyValues();
            // After reloading, tells listeners that the value column changed for rows 0 through
            // getRowCount, so the table asks for those values again.
            TableModelEvent e = new TableModelEvent(this, 0,this.getRowCount(),1,TableModelEvent.UPDATE);
            this.fireTableChanged(e);
        }
        /**
         * @throws EssException
         */
        public void saveProps() throws EssException
        {
            // Commits the values that setValueAt stored, then sends the same change event as
            // refreshProps.
            props.updatePropertyValues();
            TableModelEvent e = new TableModelEvent(this, 0,this.getRowCount(),1,TableModelEvent.UPDATE);
            this.fireTableChanged(e);
        }
    }

    /**
     * Handles only BOOLEAN, INT, STRING and ESS_ENUM; any other type is only printed and anyObj is
     * left unchanged. An EssException is rethrown as a plain Exception with the same message,
     * while a ClassCastException from a wrong value type passes through as it is.
     */
    private void setPropValue(EEssDataType type, Object aValue, IEssValueAny anyObj) throws Exception {
        try{                    
            if(type==IEssValueAny.EEssDataType.BOOLEAN){
                anyObj.setBoolean((Boolean)aValue);
            }else if(type==IEssValueAny.EEssDataType.INT){
                anyObj.setInt((Integer)aValue);
            }else if(type==IEssValueAny.EEssDataType.STRING){
                anyObj.setString((String)aValue);
            }else if(type==IEssValueAny.EEssDataType.ESS_ENUM){
                IEssEnum enumObj=anyObj.getEssEnum();
                anyObj.setEssEnum(enumObj.fromString((String)aValue));
            }else{
                PRINT("Invalid value");
            }
        }catch(EssException e){
            throw new Exception(e.getMessage());
        }
                
    }

    /**
     * Turns a stored value into what the table shows: Boolean, Integer, String or the enum's text.
     * For STRING_ARR only the first element is shown, so {"a","b"} displays "a" and an empty array
     * throws. Any other type shows an error text instead of a value.
     */
    private Object getPropValue(IEssValueAny anyObj) throws Exception {
        try{
            IEssValueAny.EEssDataType dataType=anyObj.getDataType();
            if(dataType ==IEssValueAny.EEssDataType.BOOLEAN){
                boolean b = anyObj.getBoolean();
                return new Boolean(b);
            }else  if(dataType ==IEssValueAny.EEssDataType.INT){
                int i = anyObj.getInt();
                return new Integer(i);
            }
            else if(dataType ==IEssValueAny.EEssDataType.STRING){
                return anyObj.getString();
            }
            else if(dataType ==IEssValueAny.EEssDataType.ESS_ENUM){
                return anyObj.getEssEnum().stringValue();
                            
            }
            else if(dataType ==IEssValueAny.EEssDataType.STRING_ARR){
                return anyObj.getStringArr()[0];
            }
            else{
                return new String("Error! Invalid type");
            }
        }catch(EssException e){
            throw new Exception(e.getMessage());
        }
    }
}
