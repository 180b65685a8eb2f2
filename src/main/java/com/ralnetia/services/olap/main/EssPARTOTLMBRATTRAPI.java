/*
 * Holds the attribute values of one member as a mutable record: status, level and generation
 * numbers, a calculation string, flag and type codes, a name, and two EssPARTOTLNAMECHGAPI
 * references for UDA and alias changes. EssPARTOTLMBRCHGAPI points to one of these through its
 * MemberAttribute field. Values are only stored and returned; none is validated or derived.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTOTLMBRATTRAPI implements Serializable {

	static {
		initFIDs();
	}

	/**
	 * Sets every field explicitly: the numbers to zero, Nocconvert to false, both strings to empty
	 * strings and both change references to null, so a fresh instance returns no null strings.
	 */
	public EssPARTOTLMBRATTRAPI() {
		this.Status = 0L;
		this.Level = 0;
		this.Generation = 0;
		this.Calc = "";
		this.Ucal = 0;
		this.Atype = 0;
		this.Nocconvert = false;
		this.CrMbrName = "";
		this.UdaChange = null;
		this.AliasChange = null;
	}

	/**
	 * Level, Generation, Ucal and Atype are 16-bit shorts, so a caller holding an int must cast
	 * it, e.g. (short) 3.
	 */
	public EssPARTOTLMBRATTRAPI(long Status,
								short Level,
								short Generation,
								String Calc,
								short Ucal,
								short Atype,
								boolean Nocconvert,
								String CrMbrName,
								EssPARTOTLNAMECHGAPI UdaChange,
								EssPARTOTLNAMECHGAPI AliasChange) {
		this.Status = Status;
		this.Level = Level;
		this.Generation = Generation;
		this.Calc = Calc;
		this.Ucal = Ucal;
		this.Atype = Atype;
		this.Nocconvert = Nocconvert;
		this.CrMbrName = CrMbrName;
		this.UdaChange = UdaChange;
		this.AliasChange = AliasChange;
	}


	public long	getStatus() { return Status; }
	public void	setStatus(long Status) { this.Status=Status; }

	public short getLevel( ) { return Level; }
	public void setLevel(short Level) { this.Level=Level; }

	public short getGeneration( ) { return Generation; }
	public void setGeneration(short Generation) { this.Generation=Generation; }

	public String getCalc( ) { return Calc; }
	public void setCalc(String Calc) { this.Calc=Calc; }

	/**
	 * Returns the raw short without normalizing it, so a stored 2 comes back as 2, not 1.
	 */
	public short 	getUcal() { return Ucal; }
	public void setUcal(short Ucal) { this.Ucal=Ucal; }

	public short getAtype( ) { return Atype; }
	public void setAtype(short Atype) { this.Atype=Atype; }

	public boolean getNocconvert( ) { return Nocconvert; }
	public void setNocconvert(boolean Nocconvert) { this.Nocconvert=Nocconvert; }

	public String getCrMbrName( ) { return CrMbrName; }
	public void setCrMbrName(String CrMbrName) { this.CrMbrName=CrMbrName; }

	public EssPARTOTLNAMECHGAPI getUdaChange( ) { return UdaChange; }
	public void setUdaChange(EssPARTOTLNAMECHGAPI UdaChange) { this.UdaChange=UdaChange; }

	public EssPARTOTLNAMECHGAPI getAliasChange( ) { return AliasChange; }
	public void setAliasChange(EssPARTOTLNAMECHGAPI AliasChange) { this.AliasChange=AliasChange; }

	private static native void initFIDs();
	private long	Status;					/*OUT (Status *)				*/
	private short	Level;					/* OUT*/
	private short Generation;     			/*OUT (UINT)					*/
	private String Calc;  					/* OUT  */
	private short 	Ucal;       			/*OUT  (BOOLEAN);nonzero will be treated as True	*/
	private short Atype;   					/*OUT (ANYATTRTYPE)	*/
	private boolean Nocconvert;    			/*OUT (BOOLEAN)	*/
	private String CrMbrName;   			/*OUT (CHAR*)	*/
	private EssPARTOTLNAMECHGAPI UdaChange; /*OUT (NAMECHG *)	*/
	private EssPARTOTLNAMECHGAPI AliasChange;/*OUT (NAMECHG *)   */

}
