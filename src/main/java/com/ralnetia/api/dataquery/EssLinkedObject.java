package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;

import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.Date;

/**
 * The EssLinkedObject class represents an OLAPLink object generated from a data cell having 
 * one or more OLAPLinks. OLAPLinks are Cell-level Linked Reporting Objects (LRO) used to
 * generate detailed information from a data cell.
 *
 * @see EssDataCell
 * @see IEssLinkedObject
 */
public class EssLinkedObject implements IEssLinkedObject, Serializable 
{

    /**
     * Kept fixed so that serialized instances still load after compatible changes to the class.
     */
    static final long serialVersionUID = 4469L;
	private int m_id;
	private int m_type;
	private String m_description;
	private String m_objName;
	private String m_createdBy;
	private Date m_lastUpdateTime;
	protected String m_mbrComb[];
	/**
	 * The cell and the flag are transient. After deserialization the cell is null and the flag is
	 * false, so initialize must run again before updatePropertyValues, getObject or openCubeView.
	 */
	protected transient EssDataCell m_dataCell;
	protected transient boolean m_isInitialized = false;
	/**
	 * Internal use only - should be called by the server.
	 *
	 * @param p_id LinkedObject Id.
	 * @param p_type LinkedObject type.
	 * @param p_description LinkedObject description.
	 * @param p_objName LinkedObject name.
	 * @param p_createdBy User that created the LinkedObject.
	 * @param p_lastUpdateTime Time of the last update.
	 * @param p_mbrComb Member combination.
	 */
	public EssLinkedObject(int p_id, int p_type, String p_description,
	    					String p_objName, String p_createdBy, Date p_lastUpdateTime, 
	    					String p_mbrComb[]) throws com.ralnetia.api.base.EssException
	{
		m_id = p_id;
		m_type = p_type;
		m_description = p_description;
		m_objName = p_objName;
		m_createdBy = p_createdBy;
		m_lastUpdateTime = p_lastUpdateTime;
		// The array is kept as given, not copied; getMemberCombination hands out the same array.
		m_mbrComb = p_mbrComb;
	}

	/**
	 * Binds the object to its source cell; the server-facing methods below reach the cube view
	 * only through it.
	 */
	public void initialize(EssDataCell p_dataCell) throws com.ralnetia.api.base.EssException
	{
		m_dataCell = p_dataCell;
		m_isInitialized = true;
	}

	/**
	 * Get the Id.
	 *
	 * @return The Id.
	 */
	public int getId() throws com.ralnetia.api.base.EssException
	{
		return m_id;
	}

	/**
	 * Get the LinkedObject Type.
	 *
	 * @return The LinkedObject Type.
	 */
	public IEssLinkedObject.EEssLinkedObjectType getType() throws com.ralnetia.api.base.EssException
	{
		return IEssLinkedObject.EEssLinkedObjectType.sm_fromInt( m_type );
	}

	/**
	 * Gets the LinkedObject description.
	 *
	 * @return The Description.
	 */
	public String getDescription() throws com.ralnetia.api.base.EssException
	{
	    return m_description;
	}

	/**
	 * Set the LinkedObject Description. Only the local client's value is updated. The Ralnetia APIServer's
	 * value remains unaffected.
	 * @param p_description The Description.
	 */
	public void setDescription(String p_description) throws com.ralnetia.api.base.EssException
	{
		m_description = p_description;
	}

	/**
	 * Gets the LinkedObject name.
	 *
	 * @return The LinkedObject name.
	 */
	public String getObjectName() throws com.ralnetia.api.base.EssException
	{
	    return m_objName;
	}

	/**
	 * Set the LinkedObject name. Only the local client's value is updated. The Ralnetia APIServer's
	 * value remains unaffected.
	 * @param p_objName The LinkedObject name.
	 */
	public void setObjectName(String p_objName) throws com.ralnetia.api.base.EssException
	{
		m_objName = p_objName;
	}

	/**
	 * Gets the created by value.
	 *
	 * @return The user value that created the LinkedObject.
	 */
	public String getCreatedBy() throws com.ralnetia.api.base.EssException
	{
	    return m_createdBy;
	}

	/**
	 * Gets the username of the person that last updated the value of the LinkedObject.
	 *
	 * Note: Not implemented. For Future use only.
	 * @return The user value that modified the linked object value.
	 */
	public String getLastUpdatedBy() throws com.ralnetia.api.base.EssException
	{
		throw new com.ralnetia.api.base.EssException( "Not implemented. For Future use only." );
	}

	/**
	 * Gets the last time that this LinkedObject was updated.
	 *
	 * @return A Date object that represents the time that the LinkedObject value was last updated.
	 */
	public Date getLastUpdateTime() throws com.ralnetia.api.base.EssException
	{
	    return m_lastUpdateTime;
	}

	/**
	 * Gets the member combination associated with this LinkedObject.
	 *
	 * @return An array of strings that represents the specific
	 *         member combination per dimension associated with the LinkedObject.
	 */
	public String[] getMemberCombination() throws EssException
	{
		return m_mbrComb;
	}

	/**
	 * Sends the local Ralnetia client's property values to the Ralnetia APIServer. Use when you have
	 * modified any of the properties of the LinkedObject and want to modify the LinkedObject on the
	 * Ralnetia APIServer.
	 */
	public void updatePropertyValues() throws com.ralnetia.api.base.EssException
	{
		// The type is sent one higher than it is stored, so a stored 0 goes out as 1. Only the
		// description and name are sent with it.
		m_dataCell.getGridView().getCubeView().updateLRO( m_id, (short) (m_type + 1),
		    m_description, m_objName );
	}

	/**
	 * Get the contents of a LinkedObject and place it into the filename specified.
	 * @param p_filename The target filename to be created.
	 */
	public void getObject(String p_filename) throws com.ralnetia.api.base.EssException
	{
		boolean l_isWriteSupported = true;

		if (l_isWriteSupported)
		{
			// The bytes are fetched before the file is opened, so a server failure leaves no file
			// created or truncated.
			byte l_bytes[] = getObjectBytes();
			try
			{
				// With false, an existing file at this path is truncated and overwritten.
				FileOutputStream l_fileOutputStream = new FileOutputStream( p_filename, false );
				l_fileOutputStream.write( l_bytes );
				l_fileOutputStream.close();
			}
			catch ( Throwable l_it )
			{
				// Any failure while opening or writing the file becomes an EssException carrying
				// the cause's message.
				throw new com.ralnetia.api.base.EssException(
				    "Cannot get linked object. Error writing to client file: " +
				        l_it.getMessage() );
			}
		}
		else
		{
			throw new com.ralnetia.api.base.EssException( "Internal error - unexpected path." );
		}
	}

	// utility method to glue server binary fetch to client file system.
	private byte[] getObjectBytes() throws com.ralnetia.api.base.EssException
	{
		return m_dataCell.getGridView().getCubeView().getLROBytes( m_id );
	}
}
