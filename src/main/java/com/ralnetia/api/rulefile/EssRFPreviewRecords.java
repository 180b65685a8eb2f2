package com.ralnetia.api.rulefile;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the preview records for the data source. 
 *
 */
public class EssRFPreviewRecords {
	
	/**
	 * The initializer is always overwritten by the constructor, so this field holds exactly what
	 * was passed in, including null.
	 */
	private List<EssRFOperation> essRFOperationList = new ArrayList<EssRFOperation>();
	private String[][] previewRecords;
	
	/**
	 * Constructor that takes the list and the string set
	 * @param essRFOperationList
	 * @param previewRecords
	 */
	public EssRFPreviewRecords(List<EssRFOperation> essRFOperationList,
			String[][] previewRecords) {
		// Both arguments are kept without copying, so the getters return the caller's own list and
		// array.
		this.essRFOperationList = essRFOperationList;
		this.previewRecords = previewRecords;
	}

	
	/**
	 * Returns a list of the EssRFOperation objects 
	 * containing the details of the operation and the operands.
	 */
	public List<EssRFOperation> getEssRFOperationList() {
		return essRFOperationList;
	}

	/**
	 * Returns a set of string containing the values
	 * to be previewed.
	 */
	public String[][] getPreviewRecords() {
		return previewRecords;
	}
	
	

}
