package com.ralnetia.services.olap.grid.exception;

import com.ralnetia.services.olap.main.EssMessage;

/**
 * The public code, level and msg fields hold the error details. After formatting, msg can differ
 * from getMessage(), which keeps the unformatted text.
 */
public class EssGServerException extends EssGException {
  static final long serialVersionUID = 5000L;

  // Create the EssGServerException and format the message
  public EssGServerException(long code, long level, String msg) {
    super(msg);
    this.code = code;
    this.level = level;
    this.msg = msg;
  }

  // Create the EssGServerException with a custom message.
  public EssGServerException(String msg) {
    // Code and level stay 0 with this constructor.
    super(msg);
    this.msg = msg;
  }
  
  // Constructs an EssGServerException using an EssMessage object.
  public EssGServerException(EssMessage m)
  {
    super(m.formatMessage());
    code = m.getErrorNo();
    level = m.getMsgLevel();
    msg = m.formatMessage();
  }
  
  /*
   * Create the EssGServerException and format the message using a
   * single string argument. Here the first %s indicates where the string
   * argument is to be inserted.
   */
  public EssGServerException(long code, long level, String msg, String format) {
    // Only the first "%s" is replaced, for example "function %s failed" with "open" gives
    // "function open failed". A null format leaves the placeholder. A null msg becomes "Grid API
    // Error.", but getMessage() stays null.
    super(msg);
    this.code = code;
    this.level = level;
    this.msg = msg;
    if( this.msg!=null ) {
      String fmt = "%s";
      int len = fmt.length();
      int idx = this.msg.indexOf(fmt);
      if (idx != -1) {
        if (format != null) {
          this.msg = this.msg.substring(0,idx) + format +
                     this.msg.substring(idx + len);
        }
      }
    } else {
      this.msg = "Grid API Error.";    
    }
  }

  /*
   * Create the EssGServerException and format the message using a
   * single numeric argument and a single string argument. 
   * Here the first %d indicates where the numeric argument and the first %s
   * indicates where the string argument are to be inserted. 
   */
  public EssGServerException(long code, long level, String msg, int number, 
		  						String str) {
	// "%d" is replaced first, then "%s" is looked for in the result. For example, "row %d in %s"
	// with 3 and "grid" gives "row 3 in grid". Only the first of each is replaced.
	super(msg);
	this.code = code;
	this.level = level;
	this.msg = msg;
	if( this.msg!=null ) {
      String fmt = "%d";
      int len = fmt.length();
      int idx = msg.indexOf(fmt);
      if (idx != -1) {
		msg = msg.substring(0,idx) + number + msg.substring(idx + len);
		this.msg = msg;
	  }
	  fmt = "%s";
      len = fmt.length();
      idx = msg.indexOf(fmt);
      if (idx != -1) {
        if (str != null) {
          msg = msg.substring(0,idx) + str + msg.substring(idx + len);
		  this.msg = msg;
        }
      }
	} else {
      this.msg = "Grid API Error.";    
	}  
  }

  /**
   * These fields are public and mutable.
   */
  public long code;
  public long level;
  public String msg;
}
