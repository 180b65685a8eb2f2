/*
 * Holds one dimension's attributes as a plain mutable record: type and tag codes, old and new
 * dimension numbers, two EssPARTOTLNAMEDGENLEVAPI chain heads with their companion counts, and
 * three names. Callers fill an instance through the full constructor or the setters and read it
 * back through the matching getters. No method checks or derives a value, so whoever fills the
 * object has to keep each count consistent with its chain. The native initFIDs runs once at class
 * initialization, before any constructor can run.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * EssPARTOTLDIMATTRIBAPI
 *
 */
public class EssPARTOTLDIMATTRIBAPI implements Serializable {

	static {
		// Runs during class initialization, so a native implementation of initFIDs must already be
		// bound when the class is first used; otherwise initialization fails with
		// UnsatisfiedLinkError and the class cannot be used afterwards.
		initFIDs();
	}

	/**
	 * Leaves the numeric fields at Java's zero default and the two chain heads null, but sets the
	 * three names to empty strings, so getOldName() on a fresh instance returns "" rather than
	 * null.
	 */
	public EssPARTOTLDIMATTRIBAPI() {
		this.NamedLev = null;
		this.NamedGen = null;
		this.BasememberName = "";
		this.OldName = "";
		this.NewName = "";
	}

	/**
	 * Stores every argument by reference without checks; NamedLevNum and NamedGenNum are not
	 * compared with the lengths of the chains passed beside them.
	 */
	public EssPARTOTLDIMATTRIBAPI(short DimType,
								  short usDimTag,
								  long OldDimNo,
								  long NewDimNo,
								  long NamedLevNum,
								  EssPARTOTLNAMEDGENLEVAPI NamedLev,
								  long NamedGenNum,
								  EssPARTOTLNAMEDGENLEVAPI NamedGen,
								  String Basemember_Name,
								  String Old_Name,
								  String New_Name) {
		this.DimType = DimType;
		this.usDimTag = usDimTag;
		this.OldDimNo = OldDimNo;
		this.NewDimNo = NewDimNo;
		this.NamedLevNum = NamedLevNum;
		this.NamedLev = NamedLev;
		this.NamedGenNum = NamedGenNum;
		this.NamedGen = NamedGen;
		this.BasememberName = Basemember_Name;
		this.OldName = Old_Name;
		this.NewName = New_Name;
	}

	public short	getDimType( ) { return DimType; }
	public void	setDimType(short DimType) { this.DimType=DimType; }

	public short 	getusDimTag() { return usDimTag; }
	public void setusDimTag(short usDimTag) { this.usDimTag=usDimTag; }

	public long getOldDimNo( ) { return OldDimNo; }
	public void setOldDimNo(long OldDimNo) { this.OldDimNo=OldDimNo; }

	public long	getNewDimNo( ) { return NewDimNo; }
	public void setNewDimNo(long NewDimNo) { this.NewDimNo=NewDimNo; }

	public long getNamedLevNum( ) { return NamedLevNum; }
	public void setNamedLevNum(long NamedLevNum) { this.NamedLevNum=NamedLevNum; }

	public EssPARTOTLNAMEDGENLEVAPI getNamedLev( ) { return NamedLev; }
	public void setNamedLev(EssPARTOTLNAMEDGENLEVAPI NamedLev) { this.NamedLev=NamedLev; }

	public long	getNamedGenNum( ) { return NamedGenNum; }
	public void setNamedGenNum(long NamedGenNum) { this.NamedGenNum=NamedGenNum; }

	public EssPARTOTLNAMEDGENLEVAPI getNamedGen( ) { return NamedGen; }
	public void setNamedGen(EssPARTOTLNAMEDGENLEVAPI NamedGen) { this.NamedGen=NamedGen; }

	public String getBasememberName() { return BasememberName; }
	public void setBasememberName(String Basemember_Name) { this.BasememberName=Basemember_Name; }

	public String getOldName( ) { return OldName; }
	public void setOldName(String OldName) { this.OldName=OldName; }

	public String getNewName( ) { return NewName; }
	public void setNewName(String NewName) { this.NewName=NewName; }

	private static native void initFIDs();
	private short	DimType;		/* OUT -enum Dim Type (nonattribute, attribute, ..*/
	private short 	usDimTag;		/* OUT -dynamic, dense, sparse */
	private long	OldDimNo;		/* OUT -old dim */
	private long	NewDimNo;		/* OUT -new dim */
	private long	NamedLevNum;	/* OUT  */
	private EssPARTOTLNAMEDGENLEVAPI NamedLev;			/* OUT (NAMEDGENLEV *)*/
	private long	NamedGenNum;	/* OUT  */
	private EssPARTOTLNAMEDGENLEVAPI NamedGen;			/* OUT (NAMEDGENLEV *)*/
	private String	BasememberName;		/* OUT Name Default :""*/
	private String	OldName;			/* OUT  Default: ""*/
	private String	NewName;			/* OUT Default: "" */
}
