package com.ralnetia.beans.main;

import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.beans.grid.EDSGridComponent;
import com.ralnetia.beans.util.I18NMsgSource;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Hashtable;

import javax.swing.JPanel;

/**
  * The EdsGridViewer is a JPanel that represents a grid.
  */

public class EdsGridViewer extends JPanel implements IRHSPanel {

	/**
	 * Maps each cube view to its grid, so going back to a view reuses its grid and keeps that
	 * grid's state.
	 */
	Hashtable 			gridCollection;
	public static String	F1GRID = I18NMsgSource.getI18String("F1 Grid");
	public static String	JTABLEGRID = I18NMsgSource.getI18String("JTable Grid");
	
	EDSGridComponent	grid = null;

    	public EdsGridViewer (){
	
    	setLayout(new BorderLayout());
    	gridCollection = new Hashtable();
    	Session.setGridViewer(this);
    	setMinimumSize(new Dimension(50,50));

    	}	

	/**
	 * Displays the grid for the cube view held by the given data.
	 */
	
	public void displayProperty(TreeUserData data) {
	
		// Cleared first, so a failure before a grid is found leaves null here and the panel is
		// left empty.
		grid = null;

		try {
				
			Session.setCursor(true);	
				
			IEssCubeView view = (IEssCubeView)data.getUserData();
				
			//-- If collection contains the view then get the corres. grid
			//	otherwise create a Grid and insert into Collection.	

			grid = (EDSGridComponent)gridCollection.get(view);

			if(grid == null){
				
				Session.PRINT("Grid Not existing, Going for creation");
					
				grid = new EDSGridComponent();	
				grid.setCubeView(view);
				
				// Any grid type other than F1GRID gets the JTable grid.
				if(Session.getGridType().equals(F1GRID)){
					grid.showCubeView("com.ralnetia.beans.grid.F1.F1Grid");
				}
				else
				{	
				
					grid.showCubeView("com.ralnetia.beans.grid.swing.JTableGrid");
				}
				
				gridCollection.put(view,grid);
					
			}		
			else	
			{
				
				//-- Check for the grid selected .
				if( !(Session.getGridType().equals(grid.getGridClass()))){
					
					if(Session.getGridType().equals(F1GRID)){
					grid.setGridClass("com.ralnetia.beans.grid.F1.F1Grid");
					}
					else	{
						grid.setGridClass("com.ralnetia.beans.grid.swing.JTableGrid");
					}
				}
							
				
			}	
				
		}catch(Exception e){
			// The cursor is reset here and again below; the panel is still rebuilt after an error.
			Session.setCursor(false);
			MessageBox.displayError("Exception while setting View "+e.getMessage());
			
		}
	
		Session.setCursor(false);		
		// The old grid is removed before the chosen one is added, so the panel only ever holds one
		// grid.
		removeAll();	
		revalidate();		
		if(grid != null)
			add(grid,BorderLayout.CENTER);		
		revalidate();
		repaint();
	}						/* 
 	* Sets the grid type .
 	*/

public void setGridType(String type ){	

Session.PRINT("+++ +++ Changing the Grid to "+Session.getGridType());

	// Does nothing until a grid has been shown; the check uses this method's argument, not the
	// session's grid type.
	if(grid == null) return;
	
	if(grid.getGridClass().equals(type)) return;

	try{
		if(type.equals(this.F1GRID)){
			grid.setGridClass("com.ralnetia.beans.grid.F1.F1Grid");
		}
		else	{
			grid.setGridClass("com.ralnetia.beans.grid.swing.JTableGrid");
		}
				
	}catch(Exception e){MessageBox.displayError(""+e.getMessage());}

}

	/**
 	* get the grid class of the current grid.
 	* @return returns the grid class, or null if the grid is not initialized.
 	*/
		
	public String getGridType(){
		
		if(grid == null)
			return null;
		else						
			return grid.getGridClass();
	}		
}
