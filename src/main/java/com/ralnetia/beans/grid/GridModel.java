package com.ralnetia.beans.grid;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.dataquery.EssCubeView;
import com.ralnetia.api.dataquery.EssDataCell;
import com.ralnetia.api.dataquery.EssGridView;
import com.ralnetia.api.dataquery.EssOpReport;
import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.api.dataquery.IEssDataCell;
import com.ralnetia.api.dataquery.IEssGridView;
import com.ralnetia.api.dataquery.IEssMemberCell;
import com.ralnetia.api.dataquery.IEssOpKeepOnly;
import com.ralnetia.api.dataquery.IEssOpPivot;
import com.ralnetia.api.dataquery.IEssOpRemoveOnly;
import com.ralnetia.api.dataquery.IEssOpReport;
import com.ralnetia.api.dataquery.IEssOpRetrieve;
import com.ralnetia.api.dataquery.IEssOpZoomIn;
import com.ralnetia.api.dataquery.IEssOpZoomOut;
import com.ralnetia.api.dataquery.IEssOperation;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.metadata.IEssMember;
import com.ralnetia.api.metadata.IEssMemberSelection;
import com.ralnetia.beans.main.Session;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.EmptyStackException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

/**
 * This class represents the model part of the MVC architecture for the
 * <CODE>Grid</CODE> bean. It controls the cubeview or grid within Ralnetia which
 * is represented by a <CODE>Grid</CODE> bean. <BR>
 * The model provides methods to run the various Ralnetia operations on the
 * Ralnetia grid and notifies its listeners whenever the cubeview is opened,
 * closed or the grid changes.
 *
 * @see Grid
 */

public class GridModel implements IEDSGridSource {
    IEssCubeView m_cubeView = null;

    public static final int EDS_CUBEVIEW_RETRIEVE = 0;
    public static final int EDS_CUBEVIEW_ZOOMIN = 1;
    public static final int EDS_CUBEVIEW_ZOOMOUT = 2;
    public static final int EDS_CUBEVIEW_KEEPONLY = 3;
    public static final int EDS_CUBEVIEW_REMOVEONLY = 4;
    public static final int EDS_CUBEVIEW_REPORT = 5;
    public static final int EDS_CUBEVIEW_PIVOT = 6;

    Stack m_undoBuffer = new Stack();
    boolean isCubeViewOpen = false;
    private int m_undoLevel = 1;     //This define the depth upto which the grids
                                       //are to be stored for undo capability
    private boolean m_undoEnabled = true;

    //This structure contains all the visual components which extend from or
    //implement the <CODE>Grid</CODE> bean.
    Vector targets = new Vector(0);

    private Hashtable m_cvs = new Hashtable();
    private int id = 1;

    /**
     * Drops every key that maps to this cube view, so a view registered under several sheet names
     * is removed from all of them.
     */
    private void removeCubeViewFromHash(IEssCubeView cubeView){
        System.out.println("Reached removeCubeViewFromHash");
        // Hashtable.contains checks values, not keys, so this skips the key scan when the view was
        // never registered.
        if (cubeView != null && m_cvs.contains(cubeView)){
            System.out.println("Reached contains");
            Enumeration keys = m_cvs.keys();
            while(keys.hasMoreElements()){
                String key = (String) keys.nextElement();
                IEssCubeView ob = getCubeView(key);
                if(ob != null && ob.equals(cubeView)){
                    System.out.println("Reached same cv in hash");
                    // Removing through the Hashtable while its key Enumeration is open does not
                    // throw, because Hashtable enumerations are not fail-fast.
                    m_cvs.remove(key);
                }
            }
        }
    }

    /**
     * Registers the view under a generated name such as "Sheet1", then "Sheet2"; the counter only
     * advances on a real add, so numbers have no gaps.
     */
    public String addCubeView(IEssCubeView cubeView){
        // A null view is not stored and the caller gets back an empty name.
        String str = "";
        if(cubeView != null){
            str = "Sheet"+(new Integer(id)).toString();
            m_cvs.put(str, cubeView);
            id++;
        }
        return str;
    }

    public IEssCubeView getCubeView(String str){
       return (IEssCubeView) m_cvs.get(str);
    }

    /**
     * An unknown name sets the current view to null, so performRetrieve throws and the error is
     * shown in a dialog; listeners are still told the grid changed.
     */
    public void setCubeView(String str){
         m_cubeView = getCubeView(str);
         try{
            performRetrieve();
         }catch(Exception ee){
           MessageBox.showError (Session.getFrame(),
                                ee.getMessage());
         }
         notify(new GridModelEvent(GridModelEvent.CUBEVIEW_GRIDCHANGED, this));
    }

    /**
     * Every factory method returns null, so anything that relies on this shared factory gets no
     * cells from it.
     */
    public static IGridCellFactory m_gridCellFactory = new IGridCellFactory() {
      public final IEssGridView createGridCells(int numRows, int numColumns) {
        return null;
      }

      public final IEssDataCell createBlankCell() {
        return null;
      }

      public final IEssDataCell createMissingCell() {
        return null;
      }

      public final IEssDataCell createDataCell(double value) {
        return null;
      }

      public final IEssMemberCell createMemberCell(String content) {
        return null;
      }
    };

    //This is just the constructor for this class.
    public GridModel(IEssCubeView cubeView){
      m_cubeView = cubeView;
      // The view passed to the constructor becomes "Sheet1" for this model.
      addCubeView(cubeView);
    }

    //Model part of the MVC setup
    //This method adds the passed object into the target vector which maintains
    //the list of objects which must be notified whenever the model changes
    //state.
    public void addListener(IEDSGridChangeListener target)throws EDSGridException{
      // Registering the same listener twice is rejected rather than ignored, so each listener gets
      // each event once.
      if (targets.contains(target))
        throw new EDSGridException("Listener already registered");
      else
        targets.add(target);
      // A listener that joins after the view is open gets one GRIDCHANGED event at once, so it can
      // draw the current grid without waiting for the next change.
      if(isCubeViewOpen)
            notify(new GridModelEvent(GridModelEvent.CUBEVIEW_GRIDCHANGED, this),
               target);
    }

    //This method removes the passed object from the target vector which maintains
    //the list of objects which must be notified whenever the grid model changes
    //state.
    public void removeListener(IEDSGridChangeListener target)throws EDSGridException{
      if (!targets.contains(target))
        throw new EDSGridException("Listener not registered");
      else
        targets.remove(target);
    }

    //This <CODE>notify</CODE> is used by the model to notify all the views and/or Listeners
    //that a stte change in the model has occured. This is done so that the
    //views and/or listeners may evaluate the situation and carry out actions on the
    //grid represented by their grid bean.
    private void notify(GridModelEvent evt) {
      // Listeners are notified in registration order, and one that throws stops the rest from
      // being notified.
      Enumeration elements = targets.elements();
      IEDSGridChangeListener tempTarget;

      while (elements.hasMoreElements()) {
        tempTarget = (IEDSGridChangeListener) elements.nextElement();
        tempTarget.notify(evt);
      }
    }

    private void notify(GridModelEvent evt, IEDSGridChangeListener gcl){
            gcl.notify(evt);
    }

    /**
    * Perform open for the cubeview or grid represented by this model.
    * Fires the <CODE>CUBEVIEW_OPEN</CODE> event which the view receives and performs the
    * necessary actions.
    * Also, to ensure that the grid is synchronized with database conditions, this
    * method runs the RETRIEVE command on the server which will have the effect of
    * reading and displaying the grid.
    *
    *@exception&nbsp; EDSGridException This wraps the actual underlying Api exception.
    **/
    public void openCubeView (boolean fDeferRetrieve) throws EDSGridException{
      if (m_cubeView == null)
        throw new EDSGridException("No valid Cubeview");

            // OPEN is sent before the retrieve, so views are set up before the first GRIDCHANGED
            // event arrives.
            notify(new GridModelEvent(GridModelEvent.CUBEVIEW_OPEN, this));

            // If the retrieve is deferred or fails, the open flag is never set and late listeners
            // get no initial GRIDCHANGED event.
            if (!fDeferRetrieve)
                performRetrieve();
            isCubeViewOpen=true;
    }

    /**
    * Close this cubeview and all other cubeviews held by this model.
    * Fires the <CODE>CUBEVIEW_CLOSE</CODE> event which the view receives and performs
    * necessary actions like release resources or save the necessary information.
    *
    *@exception&nbsp; EDSGridException This wraps the actual underlying Api exception.
    **/
        public void closeCubeView () throws EDSGridException{
      if(m_cubeView == null)
        throw new EDSGridException("No valid Cubeview");

      // If the server close fails, the exception leaves before CLOSE is sent and before the
      // registry is emptied, so the model still counts as open.
      try{
        m_cubeView.close();
      }catch(EssException ex){
        throw new EDSGridException(ex.getMessage());
      }

            notify(new GridModelEvent(GridModelEvent.CUBEVIEW_CLOSE, this));
        // The current view is taken out of the registry first so that the loop below does not
        // close it a second time.
        removeCubeViewFromHash(m_cubeView);
        closeCubeViewsFromHash();
        isCubeViewOpen = false;
    }

    /**
     * Closes every other registered view and empties the registry; the first close failure stops
     * the loop and leaves the remaining views registered.
     */
    private void closeCubeViewsFromHash()throws EDSGridException{
        System.out.println("Reached closeCubeViewsFromHash");
        if (m_cvs.isEmpty())
            return;
        System.out.println(m_cvs.size());
        Enumeration keys = m_cvs.keys();
        while(keys.hasMoreElements()){
            String key =(String) keys.nextElement();
            System.out.println(key+"akey");
            IEssCubeView ob = getCubeView(key);
                try{
                    if(ob != null)
                        ob.close();
                    }catch(EssException ex){
                        throw new EDSGridException(ex.getMessage());
                    }
                 // The null check covers keys already removed during the loop, because getCubeView
                 // then returns null.
                 removeCubeViewFromHash(ob);
        }
    }

    /**
    * Get the name of this cubeview or grid represented by the GridModel.
    * This returns the name of the cubeview and not of the grid source or the grid
    * itself.
    *@return The name of the cubeview.
    *@exception EDSGridException This wraps the actual underlying exception from the api.
    **/
    public String getName() throws EDSGridException{
      if(m_cubeView == null)
        throw new EDSGridException("No valid Cubeview");

      try{
        return m_cubeView.getName();
      }catch(EssException ex){
        throw new EDSGridException(ex.getMessage());
      }
    }

    /**
    * Get the grid represented by the GridModel.
    * This returns the grid of type IEssGridView from Ralnetia/JAPI.
    *@return The grid from the cubeview.
    *@exception EDSGridException This wraps the actual underlying exception from the api.
    **/
    public IEssGridView getGrid() throws EDSGridException{
      if(m_cubeView == null)
         throw new EDSGridException("No valid Cubeview");

      try{
       return  m_cubeView.getGridView();
      }catch(EssException ex){
        throw new EDSGridException(ex.getMessage());
      }
    }

    //This method will be called if the grid has changed its state and needs to
    //send the information to all its listeners.
    private void gridChanged(){
      notify(new GridModelEvent(GridModelEvent.CUBEVIEW_GRIDCHANGED, this));
    }

    //This is to prepare buffers to store old instances of the grid in memory so
    //that the operations on the Grid can be undone in a sequential manner.
    //The old instances of the grid are stored in memory only up to the
    //undo level.
    private void saveUndoInfo(IEssGridView grid)throws EDSGridException{
      if(grid == null)
        return;
      try{
        if(grid.getCountColumns() != 0 || grid.getCountRows()!= 0)
        {
        }
        else //Don't save first retrieve
          return;
      }catch(EssException ex){
        throw new EDSGridException(ex.getMessage());
      }
      IEssValueAny gridContent[][] = null;
      try{
        // The snapshot is read from the current cube view, not from the grid argument; the two are
        // the same object when called from performOperation.
        gridContent = ((EssGridView)m_cubeView.getGridView()).getAllValues();
      }catch(EssException ex){
        throw new EDSGridException(ex.getMessage());
      }
      if (gridContent == null)
          throw new EDSGridException("This operation returned an invalid grid");
      // With undo disabled the snapshot is still read, so a null grid still raises the error
      // above, but nothing is kept.
      if (m_undoEnabled)
      {
        // The buffer acts as a bounded stack: at capacity the oldest entry at the bottom is
        // dropped before the push. With level 3 and 3 entries, entry 0 goes and the new grid lands
        // on top.
        if(m_undoBuffer.size() == m_undoLevel)
          m_undoBuffer.remove(0);

        m_undoBuffer.push(gridContent);
      }
    }
    /**
     * Prints the serialized size of the first cell and then of the whole grid, to help size the
     * undo buffer; it uses the width of row 0 for every row.
     */
    private void testSize (IEssValueAny[][] cells){
      try{
      ByteArrayOutputStream mem = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(mem);
      for(int row=0; row<cells.length; row++){
        for(int col=0; col<cells[0].length; col++){
            out.writeObject(cells[row][col]);
            if(row==0&&col==0)
              System.out.println("Size "+mem.toByteArray().length);
        }
    }
      mem.toByteArray();
      System.out.println("Total Size "+mem.size());
    }catch(Exception ex){ex.printStackTrace();}
    }

    /**
     * Undoes the snapshot saved by an operation that then failed, so the buffer only holds grids
     * from successful operations.
     */
    private void popUndoInfo(){
      if(m_undoEnabled && m_undoBuffer.size() !=0)
        m_undoBuffer.pop();
    }

    /**
     * The grid is captured before the operation runs, so the snapshot holds the grid as it was
     * before this change.
     */
    private void performOperation(IEssOperation operation)throws EssException, EDSGridException{
     saveUndoInfo(m_cubeView.getGridView());
     m_cubeView.performOperation(operation);
    }

    /**
    * This will send the RETRIEVE command to the actual Ralnetia server.
    * This method sends the command based on the current cubeview associated
    * with this model. Therefore, before calling this method it is better to make
    * sure that the cubeview is the appropriate one.
    *@exception&nbsp; EDSGridException This wraps the actual exception from the api
    * of Ralnetia.
    **/
    public void performRetrieve()throws EDSGridException{
      if (m_cubeView == null)
        throw new EDSGridException("No valid Cubeview");

      // A failure while saving the snapshot also reaches the catch and pops a valid older entry;
      // an EDSGridException from saving passes through without popping.
      try{
      performOperation(m_cubeView.createIEssOpRetrieve());
      gridChanged();
      }
      catch(EssException ex){
        popUndoInfo();
        throw new EDSGridException(ex.getMessage());
      }
    }

    /**
      * This will send the ZOOMIN command to the actual Ralnetia server.
      * This method sends the command based on the cell coordinates in the range
      * specified for zooming in.
      * And it based on the current cubeview associated
      * with this model. Therefore, before calling this method it is better to make
      * sure that the cubeview is the appropriate one.
      *@exception&nbsp; EDSGridException This wraps the actual exception from the api
      * of Ralnetia.
      **/
    public void performZoomIn(Vector ranges, boolean bLevelDown)throws EDSGridException{
        if (m_cubeView == null)
            throw new EDSGridException("No valid Cubeview");


        try{
            IEssGridView grid = m_cubeView.getGridView();
            // Zooming on an empty grid has nothing to act on, so an initial retrieve is done
            // instead.
            if (grid == null || (grid.getCountColumns() == 0 && grid.getCountRows() == 0)){
                performRetrieve();
                return;
            }
            IEssOpZoomIn zIn = m_cubeView.createIEssOpZoomIn();
            GridRange rng;
            // Each range is added as row start, column start, row count, column count; an empty
            // vector sends the zoom with no ranges.
            for (int loop=0; loop<ranges.size(); loop++){
                rng = (GridRange) ranges.get(loop);
                zIn.addRange(rng.getRowStart(), rng.getColumnStart(), rng.getNumRows(), rng.getNumColumns());
            }
            // The bLevelDown flag is handed to setZoomDown to choose how far the zoom drills down.
            zIn.setZoomDown(bLevelDown);
            performOperation(zIn);
            gridChanged();
        }catch(EssException ex){
            popUndoInfo();
            throw new EDSGridException(ex.getMessage());
        }
    }

    /**
      * This will send the ZOOMOUT command to the actual Ralnetia server.
      * This method sends the command based on the cell coordinates in the range
      * specified for zooming out.
      * And it based on the current cubeview associated
      * with this model. Therefore, before calling this method it is better to make
      * sure that the cubeview is the appropriate one.
      *@exception&nbsp; EDSGridException This wraps the actual exception from the api
      * of Ralnetia.
      **/
    public void performZoomOut(Vector ranges)throws EDSGridException{
        if (m_cubeView == null)
            throw new EDSGridException("No valid Cubeview");

        try{
            IEssOpZoomOut zOut = m_cubeView.createIEssOpZoomOut();
            GridRange rng;
            for (int loop=0; loop<ranges.size(); loop++){
                rng = (GridRange) ranges.get(loop);
                zOut.addRange(rng.getRowStart(), rng.getColumnStart(), rng.getNumRows(), rng.getNumColumns());
            }
            performOperation(zOut);
            gridChanged();
        }catch(EssException ex){
            popUndoInfo();
            throw new EDSGridException(ex.getMessage());
        }
    }

    /**
    * This will send the UPDATE command to the actual Ralnetia server.
    * This method sends the command based on the current cubeview associated
    * with this model. Therefore, before calling this method it is better to make
    * sure that the cubeview is the appropriate one.
    * Also, after the update operation is performed, a RETRIEVE operation is performed.
    *@exception&nbsp; EDSGridException This wraps the actual exception from the api
    * of Ralnetia.
    **/
    public void performUpdate()throws EDSGridException{
      if (m_cubeView == null)
        throw new EDSGridException("No valid Cubeview");

      try{
        // The update pushes one snapshot and the retrieve that follows pushes another, so a single
        // update takes two undo steps.
        performOperation(m_cubeView.createIEssOpUpdate());
        performRetrieve();
        // Listeners get two GRIDCHANGED events, one from performRetrieve and this one.
        gridChanged();
      }catch(EssException ex){
        popUndoInfo();
        throw new EDSGridException(ex.getMessage());
      }
    }

    /**
    * This will send the LOCK commond to the actual Ralnetia server.
    * This method sends the command based on the current cubeview associated
    * with this model. Therefore, before calling this method it is better to make
    * sure that the cubeview is the appropriate one.
    *@exception&nbsp; EDSGridException This wraps the actual exception from the api
    * of Ralnetia.
    **/
    public void performLock()throws EDSGridException{
      if(m_cubeView == null)
        throw new EDSGridException("No valid Cubeview");

      try{
        // A lock sends no GRIDCHANGED event but still uses an undo slot.
        performOperation(m_cubeView.createIEssOpLock());
      }catch(EssException ex){
        popUndoInfo();
        throw new EDSGridException(ex.getMessage());
      }
    }


    /**
    * This will send the UNLOCK command to the actual Ralnetia server.
    *@exception&nbsp; EDSGridException This wraps the actual exception from the api
    * of Ralnetia.
    **/
    public void performUnlock()throws EDSGridException{
      if(m_cubeView == null)
        throw new EDSGridException("No valid Cubeview");

      try{
        performOperation(m_cubeView.createIEssOpUnlock());
      }catch(EssException ex){
        popUndoInfo();
        throw new EDSGridException(ex.getMessage());
      }
    }

    /**
    * This will send the KeepOnly command to the actual Ralnetia server.
    *@exception&nbsp; EDSGridException This wraps the actual exception from the api
    * of Ralnetia.
    **/
    public void performKeepOnly(Vector vRange)throws EDSGridException{
      if(m_cubeView == null)
        throw new EDSGridException("No valid Cubeview");

    try{
      IEssOpKeepOnly op = m_cubeView.createIEssOpKeepOnly();
      for (int i=0; i<vRange.size(); ++i){
          GridRange gr = (GridRange) vRange.get(i);
          op.addRange(gr.getRowStart(), gr.getColumnStart(), gr.getNumRows(),
                      gr.getNumColumns());
      }
      performOperation(op);
      gridChanged();
    }catch(EssException ex){
      popUndoInfo();
      throw new EDSGridException(ex.getMessage());
    }
    }

    /**
    * This will send the RemoveOnly command to the actual Ralnetia server.
    *@exception&nbsp; EDSGridException This wraps the actual exception from the api
    * of Ralnetia.
    **/
    public void performRemoveOnly(Vector vRange)throws EDSGridException{
      if(m_cubeView == null)
        throw new EDSGridException("No valid Cubeview");

      try{
          IEssOpRemoveOnly op = m_cubeView.createIEssOpRemoveOnly();
          for (int i=0; i<vRange.size(); ++i){
            GridRange gr = (GridRange) vRange.get(i);
            op.addRange(gr.getRowStart(), gr.getColumnStart(), gr.getNumRows(),
                        gr.getNumColumns());
          }
          performOperation(op);
          gridChanged();
      }catch(EssException ex){
        popUndoInfo();
        throw new EDSGridException(ex.getMessage());
      }
    }

    /**
    * This will send the RETRIEVE command to the actual Ralnetia server based
    * on a specific condition. This will create a new grid according to the
    * specified criteria.
    * This method sends the command based on the current cubeview associated
    * with this model. Therefore, before calling this method it is better to make
    * sure that the cubeview is the appropriate one.
    *@param condition This is the condition which will be used for the retrieve and
    * will be passed directly to the api of Ralnetia.
    *@exception&nbsp; EDSGridException This wraps the actual exception from the api
    * of Ralnetia.
    **/
    public void performConditionalRetrieve(String condition)throws EDSGridException{
      if(m_cubeView == null)
        throw new EDSGridException("No valid Cubeview");
      try{
        IEssOpRetrieve stats = m_cubeView.createIEssOpRetrieve();
        // The condition string is read as an Ralnetia report query, not MDX.
        stats.setQuery(condition, IEssCubeView.EEssQueryGrammar.RALNETIA);
        performOperation(stats);
        gridChanged();
      }catch(EssException ex){
        popUndoInfo();
        throw new EDSGridException(ex.getMessage());
      }
    }


    public void performPivot (int srcRowStart, int srcColStart, int numRows, int numCols)throws EDSGridException {
      if (m_cubeView == null)
        throw new EDSGridException("No valid Cubeview");

      try{
        IEssOpPivot pivot = m_cubeView.createIEssOpPivot();
        pivot.set(srcRowStart, srcColStart, numRows, numCols);
        performOperation(pivot);
        gridChanged();
      }catch(EssException ex){
        popUndoInfo();
       throw new EDSGridException(ex.getMessage());
      }
    }

    /**
    * This will send the Report command to the actual Ralnetia server. This method sends the command based on the current
    * cubeview associated with this model. Therefore, before calling this method it is better to make sure that the cubeview
    * is the appropriate one.
    *@exception&nbsp; EDSGridException This wraps the actual exception from the api of Ralnetia.
    **/
    public void performReport (String fileName, boolean dbReport , boolean xmlReport) throws EDSGridException{
        if (m_cubeView == null)
            throw new EDSGridException("No valid Cubeview");

        try{
            IEssOpReport report = m_cubeView.createIEssOpReport();
            // dbReport picks which set overload gets the file name; the first form is used for a
            // report stored with the database.
            if(dbReport){
                report.set(fileName, false, false);
            }
            else{
                report.set(false, fileName, false);
            }
            if(xmlReport){
                ((EssOpReport)report).setXmlaReport(true);
            }
            performOperation(report);
            gridChanged();
        }catch(EssException ex){
            // Unlike the other operations, a failure here keeps the snapshot already pushed.
            throw new EDSGridException(ex.getMessage());
        }
    }

    /**
    * This method will take in an int value which defines the limit to which the
    * data grids are stored in memory to facilitate undo capabaility.
    *@param undoLevel This is the level upto which the grids are to be stored.
    **/
    public void setUndoLevel (int undoLevel)
    {
      // 0 turns undo off and clears the buffer. A negative level leaves undo on, and because the
      // buffer size never equals it, the buffer then grows without limit.
      m_undoLevel = undoLevel;
      if(m_undoLevel == 0) {
        m_undoEnabled = false;
        m_undoBuffer.removeAllElements();
      }
      else {
        m_undoEnabled = true;
        // Lowering the level trims from the bottom; shrinking from 5 to 2 drops the 3 oldest grids
        // and keeps the newest.
        if (m_undoBuffer.size() > m_undoLevel)
        {
          int excess = m_undoBuffer.size() - m_undoLevel;
          for(int i=0; i<excess && !m_undoBuffer.isEmpty(); i++)
          {
            m_undoBuffer.removeElementAt(0);
          }
        }
      }

    }

    /**
    * This returns the level upto which the data grids are stored in memory
    * to facilitate undo capability.
    *@return The level.
    **/
        public int getUndoLevel(){
      return m_undoLevel;
    }

    /**
      *This returns a member selection object on the cube associated with the instance of this model.
      *This method is useful to get a default member selection object associated with this cube  However if the user
      *has a customized member selection object, then some other method needs to be provided.
      *@return The IEssMemberSelection object of this member for the current cube.
      *@exception EDSGridException Wraps the underlying Api exception.
    **/
    public IEssMemberSelection openMemberSelection ()throws EDSGridException{
      // There is no null check here, so a null cube view ends in a NullPointerException rather
      // than an EDSGridException.
      try{
                IEssCube cube = m_cubeView.getCube();
                if (cube == null)
                    throw new EDSGridException("Invalid cubeview");
        return cube.openMemberSelection(m_cubeView.getName());
      }catch(EssException ex){
        throw new EDSGridException(ex.getMessage());
      }
    }

    /**
      *This returns the name of the dimension of the member that is passed by name.
      *This is just a convinience method since the user may not know to which dimension the member belongs so it is useful to get the dimension name.
      *@param memberName member name for which the dimension name is to be found.
      *@return Specified dimension name.
      *@exception EDSGridException wraps the underlying API exception.
    **/
    public String getDimensionName (String memberName)throws EDSGridException{
      if (m_cubeView == null)
        throw new EDSGridException("No valid Cubeview");

      try{
        IEssCube cube = m_cubeView.getCube();
                if (cube == null)
                    throw new EDSGridException("Invalid cubeview");
        IEssMember member = cube.getMember(memberName);
                if (member == null)
                    throw new EDSGridException("Invalid member name");
        return member.getDimensionName();
      }catch(EssException ex){
        throw new EDSGridException(ex.getMessage());
      }
    }

    /**
    * This method returns the IEssCube object represented by the cubeview from which this GridModel was created
    * return cube object belonging to this Grid
    - exception EDSGridException for a problem in getting the required cube for the Grid Model
    **/

    public IEssCube getCube ()throws EDSGridException{
      if (m_cubeView == null)
        throw new EDSGridException("No valid Cubeview");

      try{
        return m_cubeView.getCube();
      }catch(EssException ex){
        throw new EDSGridException(ex.getMessage());
      }
    }


    public int getUndoSize(){
      return m_undoBuffer.size();
    }

    /**
     * Writes the top snapshot into the grid and re-retrieves it from the server, then returns how
     * many undo steps are left.
     */
    public int undo ()throws EDSGridException{
      if (m_cubeView == null)
        throw new EDSGridException("No valid Cubeview");

      try {
        // An empty buffer raises EmptyStackException, which is reported below as "No more
        // operation to undo".
        IEssValueAny[][] cells = (IEssValueAny[][])m_undoBuffer.pop();
        IEssGridView newGridView = m_cubeView.getGridView();
        int noRows = cells.length;
        int noCols = 0;
        // An empty snapshot gives a 0 by 0 grid, and the column count is taken from row 0.
        if (noRows != 0)
          noCols = cells[0].length;
        newGridView.setSize (noRows, noCols);
        for (int row = 0; row < noRows; row++)
          for (int col = 0; col < noCols; col++)
            newGridView.setValue (row, col, cells[row][col]) ;

        IEssOpRetrieve operation = m_cubeView.createIEssOpRetrieve();
        // This calls the cube view directly instead of performOperation, so the undo itself is not
        // saved and cannot be undone.
        m_cubeView.performOperation(operation);
        gridChanged();
      }catch (EssException ex){
        throw new EDSGridException (ex.getMessage());
      }catch (EmptyStackException ex)
      {
        throw new EDSGridException ("No more operation to undo");
      }
      return m_undoBuffer.size();
        }


    /**
      *This returns an array containing member names which form the point in the grid identified by the coordinates.
      *@return An array of membernames forming the data point whose grid cell is identified by the coordinates.
      *@param row Row coordinate within the current grid, starts at 0.
      *@param col Column coordinate within the current grid, starts at 0.
      *@exception EDSGridException Wraps the underlying Api exception.
    **/
    public String[] getMembersForDataPoint (int row, int col) throws EDSGridException{
            String[] nullArr = new String[0];
            try{
                // Every failure, including a member cell that fails the cast or a cell out of
                // range, is reported as an EDSGridException.
                EssDataCell dataCell = (EssDataCell)getGrid().getCell (row, col);
                return dataCell.getMemberCombination();
            }catch (Exception ex){
                throw new EDSGridException(ex.getMessage());
            }
    }

        public void emailOutput  (String to, String subjectLine, String body, String attachmentName) throws EDSGridException {
            try {
                m_cubeView.emailOutput(to, subjectLine, body, attachmentName);
            } catch (EssException ex) {
                throw new EDSGridException(ex.getMessage());
        }
        }


        public String getHtmlOut ()throws EDSGridException {
            try{
                return m_cubeView.getHtmlOutput();
            } catch (EssException ex){
                throw new EDSGridException(ex.getMessage());
            }
        }


        /**
         * This will retrieve the reports from the xmla provider for the cube defined in the cubeview.
         */

        public String [][] getReportsList () throws EDSGridException {
            try{
                // The XMLA methods below cast to the concrete EssCubeView, so another IEssCubeView
                // implementation fails with a ClassCastException.
                String [][] rpts = ((EssCubeView)m_cubeView).getXmlReports();
                return rpts;
            }catch(EssException ex){
                throw new EDSGridException(ex.getMessage());
            }
        }


        /**
         * This will retrieve the xml data from the xmla provider. The xml data will then have to be used with a xsl to create a view
         *
         */

        public String getXMLOut () throws EDSGridException {
            try{
                return ((EssCubeView)m_cubeView).getXmlOutput();
            }catch(EssException ex){
                throw new EDSGridException (ex.getMessage());
            }
        }


        /**
         * This will retrieve the xsl for the xml retrieved from the xmla provider.
         */

        public String getXSLOut()throws EDSGridException{
            try{
                return ((EssCubeView)m_cubeView).getXslForXml();
            }catch(EssException ex){
                throw new EDSGridException (ex.getMessage());
            }
        }
}
