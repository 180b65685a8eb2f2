package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Serializable global security settings with no range checks, so zero or negative counts are
 * stored as given.
 */
public class EssGLOBAL  implements Serializable {

	private boolean Security;			// Is Security ON
	private boolean Logins;				// Are users allowed to log in
	private short Access;			// Everyone's default Access level
	private short Validity;			// How many days passwords are valid for 
	private boolean Currency;			// Is currency partition on or off
	private short PwMin;			// Minimum length of passwords
	private long InactivityTime;	// Time delay after which users will be locked out for inactivity.
	private long InactivityCheck;	// Time delay with which the server will wake up to check for inactivity.
	private short InvalidAttempts;	// Number of invalid attempts allowed
	private short InactivityLockout;	// Time delay which is added to current time to get lockout time
	private short NumPwExpWarn;		// Warn this many days before password expires
	private short PwStoredNum;		// Store this many passwords to prevent reuse
	
	/**
	 * Only the numeric fields are zeroed; Security, Logins and Currency keep their defaults of
	 * false.
	 */
	public EssGLOBAL() {
		Access				= 0;
		Validity			= 0;
		PwMin				= 0;
		InactivityTime		= 0;	
		InactivityCheck		= 0;
		InvalidAttempts		= 0;
		InactivityLockout	= 0;
		NumPwExpWarn		= 0;
		PwStoredNum			= 0;
	}

	/**
	 * The arguments follow the order of the field declarations; swapping two neighbouring short
	 * arguments still compiles but assigns each value to the wrong setting.
	 */
	public EssGLOBAL(boolean Security, 			// Is Security ON
	 				boolean Logins, 			// Are users allowed to log in
	 				short Access, 			// Everyone's default Access level
	 				short Validity, 			// How many days passwords are valid for 
	 				boolean Currency, 			// Is currency partition on or off
	 				short PwMin, 			// Minimum length of passwords
	 				long InactivityTime, 	// Time delay after which users will be locked out for inactivity.
	 				long InactivityCheck,	// Time delay with which the server will wake up to check for inactivity.
	 				short InvalidAttempts,	// Number of invalid attempts allowed
	 				short InactivityLockout,	// Time delay which is added to current time to get lockout time
	 				short NumPwExpWarn,		// Warn this many days before password expires
	 				short PwStoredNum			// Store this many passwords to prevent reuse
	)
	{
		this.Security			= Security;			// Is Security ON
		this.Logins				= Logins;				// Are users allowed to log in
		this.Access				= Access;			// Everyone's default Access level
		this.Validity			= Validity;			// How many days passwords are valid for 
		this.Currency			= Currency;			// Is currency partition on or off
		this.PwMin				= PwMin;			// Minimum length of passwords
		this.InactivityTime		= InactivityTime;	// Time delay after which users will be locked out for inactivity.
		this.InactivityCheck	= InactivityCheck;	// Time delay with which the server will wake up to check for inactivity.
		this.InvalidAttempts	= InvalidAttempts;	// Number of invalid attempts allowed
		this.InactivityLockout	= InactivityLockout;	// Time delay which is added to current time to get lockout time
		this.NumPwExpWarn		= NumPwExpWarn;	// Warn this many days before password expires
		this.PwStoredNum		= PwStoredNum;	// Store this many passwords to prevent reuse
	}

	public boolean getSecurity() {
		return Security;
	}

	public void setSecurity(boolean security) {
		Security = security;
	}

	public boolean getLogins() {
		return Logins;
	}

	public void setLogins(boolean logins) {
		Logins = logins;
	}

	public short getAccess() {
		return Access;
	}

	public void setAccess(short access) {
		Access = access;
	}

	public short getValidity() {
		return Validity;
	}

	public void setValidity(short validity) {
		Validity = validity;
	}

	public boolean getCurrency() {
		return Currency;
	}

	public void setCurrency(boolean currency) {
		Currency = currency;
	}

	public short getPwMin() {
		return PwMin;
	}

	public void setPwMin(short pwMin) {
		PwMin = pwMin;
	}

	public long getInactivityTime() {
		return InactivityTime;
	}

	public void setInactivityTime(long inactivityTime) {
		InactivityTime = inactivityTime;
	}

	public long getInactivityCheck() {
		return InactivityCheck;
	}

	public void setInactivityCheck(long inactivityCheck) {
		InactivityCheck = inactivityCheck;
	}

	public short getInvalidAttempts() {
		return InvalidAttempts;
	}

	public void setInvalidAttempts(short invalidAttempts) {
		InvalidAttempts = invalidAttempts;
	}

	public short getInactivityLockout() {
		return InactivityLockout;
	}

	public void setInactivityLockout(short inactivityLockout) {
		InactivityLockout = inactivityLockout;
	}

	public short getNumPwExpWarn() {
		return NumPwExpWarn;
	}

	public void setNumPwExpWarn(short numPwExpWarn) {
		NumPwExpWarn = numPwExpWarn;
	}

	public short getPwStoredNum() {
		return PwStoredNum;
	}

	public void setPwStoredNum(short pwStoredNum) {
		PwStoredNum = pwStoredNum;
	}
	
}
