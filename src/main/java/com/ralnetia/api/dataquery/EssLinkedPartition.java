package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.datasource.EssCube;
import com.ralnetia.api.domain.EssDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

/**
 * A linked object that also holds the server, application, cube and credentials used to open a new
 * cube view against them.
 */
public class EssLinkedPartition extends EssLinkedObject implements IEssLinkedPartition,
    Serializable 
{

	private String userName;
	private String password;
	private String olapServerName;
	private String olapApplicationName;
	private String cubeName;
	/**
	 * Internal use only - should be called by the server.
	 */
	public EssLinkedPartition(int p_id, int p_type, String p_description, String p_objName,
	    						String p_createdBy, Date p_lastUpdateTime, 
								String p_mbrComb[], String p_userName, String p_password,
	    						String p_olapServerName, String p_olapApplicationName, String p_cubeName,
	    						EssDataCell p_dataCell) throws com.ralnetia.api.base.EssException
	{
		super( p_id, p_type, p_description, p_objName, p_createdBy, p_lastUpdateTime, p_mbrComb );
		this.userName = p_userName;
		this.password = p_password;
		this.olapServerName = p_olapServerName;
		this.olapApplicationName = p_olapApplicationName;
		this.cubeName = p_cubeName;
		// Binds the source cell directly, so openCubeView can run without a separate initialize
		// call.
		this.m_dataCell = p_dataCell;
	}

	public void initialize(EssDataCell p_dataCell) throws com.ralnetia.api.base.EssException
	{
		super.initialize( p_dataCell );
	}




	/**
	 * Gets the username associated with this LinkedPartition object that is used to connect to the
	 * Ralnetia Administrative Services APIServer.
	 *
	 * @return The user name.
	 */
	public String getUserName() throws com.ralnetia.api.base.EssException
	{
		return userName;
	}

	/**
	 * Gets the password associated with this LinkedPartition object that is used to connect to
	 * the Ralnetia Administrative Services APIServer.
	 *
	 * @return The password.
	 */
	public String getPassword() throws com.ralnetia.api.base.EssException
	{
		return password;
	}

	/**
	 * Gets the name of the OLAP Server associated with this LinkedPartition as viewed from the
	 * Ralnetia Administrative Services APIServer.
	 *
	 * @return The OLAP Server name.
	 */
	public String getOlapServerName() throws com.ralnetia.api.base.EssException
	{
		return olapServerName;
	}

	/**
	 * Gets the OLAP Application name associated with this LinkedPartition.
	 *
	 * @return The Ralnetia Application name.
	 */
	public String getOlapApplicationName() throws com.ralnetia.api.base.EssException
	{
		return olapApplicationName;
	}

	/**
	 * Gets the Ralnetia database name associated with this LinkedPartition.
	 *
	 * @return The Ralnetia database name.
	 */
	public String getCubeName() throws com.ralnetia.api.base.EssException
	{
		return cubeName;
	}

	/**
	 * Empty override: unlike the base class, nothing is sent to the server, so edits stay local.
	 */
	public void updatePropertyValues() throws com.ralnetia.api.base.EssException
	{
	}

	public void refreshPropertyValues() throws com.ralnetia.api.base.EssException
	{
	}

	public IEssCubeView openCubeView(String p_mdString) throws com.ralnetia.api.base.EssException
	{

		EssGridRange rng[] = new EssGridRange[1];
		String l_strGridValues[][] = null;
		byte l_byGridTypes[][] = null;

		boolean l_openPartitionFromOLAPLink = true;

		if (l_openPartitionFromOLAPLink)
		{

			// Populate the Drill Path grid from cached data. No need to query
			// APIServer.

			String l_memBrs[] = this.m_dataCell.getMemberCombination();
			int l_cCols = l_memBrs.length;

			// The drill grid has two rows and one column per member. With members {A, B, C}, row 0
			// holds null, B, C and row 1 holds A, null, null; all type codes stay 0.
			l_strGridValues = new String[2][l_cCols];
			l_byGridTypes = new byte[2][l_cCols];

			// the first member goes to row 1, the remaining ones to row 0
			for (int j = 0; j < l_cCols; j++)
			{
				if (j == 0)
				{
					l_strGridValues[1][j] = l_memBrs[j];
				}
				else
				{
					l_strGridValues[0][j] = l_memBrs[j];
				}
			}

			// Start row 1, column 1, one row and one column: the single cell at that position.
			rng[0] = new EssGridRange( 1, 1, 1, 1 ); // row2/col2 in 0-based
			                                         // indices
		}
		else
		{
			// Allocate drill path grid and populate it with selected cell's
			// current location info
			rng[0] = new EssGridRange( m_dataCell.getRowId(), m_dataCell.getColumnId(), 1, 1 );
			l_strGridValues = m_dataCell.getGridView().getAllStringValues();
			l_byGridTypes = m_dataCell.getGridView().getAllTypes();
		}

		EssCubeView l_origCube = m_dataCell.getGridView().getCubeView();

		// The returned Vector must hold attributes at index 0, types at 1 and values at 2; the
		// casts below throw ClassCastException on any other layout.
		Vector v = l_origCube.drillAcross( rng, l_strGridValues, l_byGridTypes, this.getId() );

		// unpack attrs, gridTypes, and gridValues. It is all in the returned
		// Vector
		int l_intGridAttrs[][] = (int[][]) v.elementAt( 0 );
		l_byGridTypes = (byte[][]) v.elementAt( 1 );
		l_strGridValues = (String[][]) v.elementAt( 2 );

		IEssExtendedObject l_parent = l_origCube.getParent();
		EssCubeView l_partitionCubeView = null;
		if ( (l_parent instanceof EssCube))
		{
			// For a cube parent the domain is found through its application's server; a domain
			// parent is used directly.
			EssDomain pDomain = (EssDomain) ((EssCube) l_parent).getApplication().getOlapServer().getParent();

			// The new view connects with the stored credentials to the stored application and
			// cube, with the host name passed through getFinalHostName.
			l_partitionCubeView = new EssCubeView(p_mdString, EssObject.getFinalHostName(
			    this.olapServerName), this.userName, this.password, this.olapApplicationName,
			    this.cubeName, false, false, false, false, pDomain );
		}
		else if ( (l_parent instanceof EssDomain))
		{
			EssDomain pDomain = (EssDomain) l_parent;
			l_partitionCubeView = new EssCubeView(p_mdString, EssObject.getFinalHostName(
			    this.olapServerName), this.userName, this.password, this.olapApplicationName,
			    this.cubeName, false, false, false, false, pDomain );
		}
		else
		{
			throw new EssException( "Cannot open cube view. Unexpected parent object." );
		}

		// initialize the grid view for the new cube view based on drillPath
		// return values
		int cRows = l_strGridValues.length;
		// Assumes at least one row comes back; an empty values array throws
		// ArrayIndexOutOfBoundsException here.
		int cCols = l_strGridValues[0].length;
		((EssGridView) l_partitionCubeView.getGridView()).init(l_strGridValues, l_intGridAttrs,
		    l_byGridTypes, cRows, cCols);

		// The grid was loaded through init, so the new view starts with its changed flag cleared.
		return l_partitionCubeView;
	}
}
