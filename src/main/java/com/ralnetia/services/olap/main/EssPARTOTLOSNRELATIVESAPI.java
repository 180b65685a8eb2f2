/*
 * Bundles three arrays of statuses, names and values, read and written through plain getters and
 * setters. EssPARTOTLMBRRSRVDAPI holds two instances, one as source and one as destination
 * relatives.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * EssPARTOTLOSNRELATIVESAPI
 *
 */
public class EssPARTOTLOSNRELATIVESAPI implements Serializable {

	static {
		initFIDs();
	}

	/**
	 * All three arrays stay null until they are set.
	 */
	public EssPARTOTLOSNRELATIVESAPI() {

	}

	/**
	 * Arrays are stored by reference and not copied, so changing an element of the caller's array
	 * afterwards changes what the getters return; the three lengths are not compared.
	 */
	public EssPARTOTLOSNRELATIVESAPI(char[] Statuses,
									 String[] Names,
									 EssAttributeValue[] Values) {
		this.Statuses = Statuses;
		this.Names = Names;
		this.Values = Values;
	}

	public char[]	getStatuses() { return Statuses; }
	public void	setStatuses(char[] Statuses) { this.Statuses = Statuses; }

	public String[] getNames( ) { return Names; }
	public void setNames(String[] Names) { this.Names = Names; }

	public EssAttributeValue[] getValues( ) { return Values; }
	public void setValues(EssAttributeValue[] Values) { this.Values = Values; }

	private static native void initFIDs();
	private char[] Statuses;
	private String[] Names;
	private EssAttributeValue[] Values;


}
