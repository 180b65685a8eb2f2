/*
 * Builds a table of the process environment by running the Windows `cmd` shell's `SET` command and
 * parsing its `NAME=value` lines, with every key stored in upper case. Reads go to the table, and
 * writes launch another `SET` through the shell before updating the table. Static helpers screen
 * file and path names for forbidden characters, rewrite numbers with a trailing minus sign, and
 * read one variable through `cmd` echo. `main` runs some of these helpers against console output
 * and hex-dumps files.
 */
package com.ralnetia.services.system;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

/**
 * Keys are always uppercased on the way in and on lookup, so the table acts case-insensitively
 * only through these overridden `get` and `put`.
 */
public class EnvVars
    extends Hashtable
{
    public EnvVars() {

        String []cmd = {
            "cmd",
            "/c",
            "SET"
        };

        try   {
        	
            Process exec = Runtime.getRuntime().exec(cmd);

            BufferedReader in =
                new BufferedReader(new InputStreamReader(exec.getInputStream()));
            int idx;
            String line = in.readLine();

            while (line != null) {
                idx = line.indexOf("=");
                // A line starting with '=' gives index 0 and is skipped; a later duplicate name
                // overwrites the earlier value.
                if (idx != 0) {
                    String var = line.substring(0, idx);
		    String val = line.substring(idx + 1);

		    super.put(var.toUpperCase(), val);
                } 
		line = in.readLine();
            }

            in.close();
            // Waiting only after the output is read to its end keeps the child from stalling on a
            // full output pipe.
            exec.waitFor();
            exec.destroy( );
        } catch(IOException ex) {
            System.out.println("Weird I/O error");
        } catch (InterruptedException e) {
        }
    }

    public synchronized Object get(Object key) {
        // The key's `toString` is called, so a null key throws; `get("path")` finds the entry
        // stored as `PATH`.
        return (super.get(key.toString().toUpperCase()));
    }

    /**
     * Returns the value held before the call, or null on an I/O failure, in which case the table
     * is left unchanged.
     */
    public synchronized Object put(Object key, Object vall) {
        String k = key.toString().toUpperCase();
        String v = vall.toString();
        Object val = null;
        String cmd;

        val = super.get(k);
        
        // Each metacharacter is escaped, e.g. key `a` with value `x%y` gives the command `SET
        // A=x^%y`.
        cmd = "SET "+escapeForCmd(k)+"="+escapeForCmd(v);
        String []cmdarray = {"cmd", "/c", cmd};
        try   {
            Process exec = Runtime.getRuntime().exec(cmdarray);
            BufferedReader in =
                new BufferedReader(new InputStreamReader(exec.getInputStream()));

            // The output is read to its end and thrown away before the table entry is written.
            cmd = in.readLine();

            while (cmd != null) {
                cmd = in.readLine();
            }

            super.put(key.toString().toUpperCase(), vall.toString());
        } catch(IOException ex) {
            System.out.println("Weird I/O error");
	    val = null;
        }

        return (val);
    }

    /**
     * Prefixes each of `^ & | < > ( ) " %` with a caret, the `cmd` escape character, so `a&b`
     * becomes `a^&b`.
     */
    private static String escapeForCmd(String s) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ("^&|<>()\"%".indexOf(c) != -1)
                sb.append('^');
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Rejects null, blank, or any name containing a listed character; because '.' is listed,
     * `Abc.txt` returns false while `Abc` returns true.
     */
    public static boolean checkFileName(String name){


        final String ILLEGAL = ":;.,=+*?[]|<>\"'\\/";
		try{

		 if(name != null) name = name.trim();
        if(name == null || name.length() == 0) {
            return false;
        } else {
			for (int i = 0; i < name.length(); i++)
				if (ILLEGAL.indexOf(name.charAt(i)) != -1)
					return false;
			// `toURL` can throw `MalformedURLException`, which the catch turns into false.
			File f  = new File(name);
			System.out.println( f.toURL());
			return true;

		}


		}
		catch(Exception e)
		{
		  System.out.println(e.getMessage());
		  return false;

        }

	}

	/**
	 * Unlike `checkFileName`, the input is not trimmed and ':', '.', '\' and '/' are allowed, so a
	 * full path such as `C:\temp\a.txt` passes.
	 */
	public static boolean checkPathName(String path){

		 final String ILLEGAL = ";,=+*?[]|<>\"'";
       
		 try{
		
        if(path == null || path.length() == 0) {
            return false;
        } else {
			for (int i = 0; i < path.length(); i++)
				if (ILLEGAL.indexOf(path.charAt(i)) != -1)
					return false;
			File f  = new File(path);
			f.toURL();
			return true;
		
		}

        
		
    }
		catch(Exception e)
           {
	      System.out.println(e.getMessage());
          return false;
	
	  }

}

	/**
	 * Rewrites `Double.toString` output by dropping leading zeros and trailing fraction zeros and
	 * moving any minus sign to the end: 13.0 gives "13", 0.5 gives "0.5", -2.5 gives "2.5-".
	 */
	private static String formatDouble(double d) {
		int k=0;
		boolean dec=false, 
							nnz = false, 
							pos = true;
		String s=null;
		char c[] ;
		char n[] ;
		int len;
		int end=0;
		try {
			Double o = new Double(d);
        		s = o.toString();
			
		}
    		
    		catch(NumberFormatException e){
    	

			System.out.println(e.getMessage());
			return null;
		}
			
     
        	c = s.toCharArray();
			
  
		len = s.length();
		n = new char[len +2];
		if (len == 0) {
			return null;
		}	
		
		for (int i = 0; i < len; i++) {
		
			if (c[i] != 0) {
				//'-' sign implicates always negative value
				if (c[i] == '-') {
					pos = false;
					continue;
				}
				//'+' sign implicates always positive value
				if (c[i] == '+') {
					pos = true;
					continue;
				}
				//as long as there are no non zero characters before, dont consider the '0'
				//Hence we can remove all leading/padded 0's
				if (c[i] == '0' && !nnz) {
					continue;
				}
				if (c[i] == '.' && !dec) {
					dec = true;
					nnz = true;
					//if a decimal point has been encountered before any numbers
					//eg-> .01
					if (end == 0) {
						n[end] = '0';
						end++;
					}
					// `k` tracks the length up to the last significant character; it starts just
					// before the point so a fraction of only zeros is cut along with the point.
					k = end;
				} else {
					if (dec) {
						//if it is a non-zero number
						if (c[i] != '0') {
							k = end + 1;
						}
					} else {
						//we have encountered atleast one non-zero number, hence we keep track
						nnz = true;
					}
				}
 
			}
			n[end++] = c[i];
					
                
			// Any non-digit after the current character other than a first '.' returns null, so
			// exponent forms such as 1.0E10 (from large or tiny values) produce null when 'E' is
			// seen.
			if ((i!=(len-1)) && (!Character.isDigit(c[i+1]))) {
				//Check for -ve value
				if ((c[i+1] == '-') && (i == (len - 2))) {
					pos = false;
					break;
				} else {
					 if (c[i+1] != '.' || (c[i+1] == '.' && dec == true)) {
				    	//if im at 0ffff2 i shouldn't go to 65522.
				    	return null;
					}
				}
			}
					
		}
				
        //if there is a decimal point, drop the 00000's after the last non-zero number
		//and the point itself if there is none, for eg. 1234.00000
		if (dec==true) {
			// For "13.0", `k` is 2, so the copied "13.0" is cut to "13".
			end = k;
		}                            
			
		//if the number is negative
		if (!pos) {
			// The sign goes after the digits, matching the trailing-minus form used by
			// `otlConvertStringToDouble`.
			n[end++] = '-';
		}

		String formatted;
		if (end==0) {
			// If nothing was kept, the result is "0.0".
			formatted = new Double(0) + "";
		} else {
			formatted = new String(n, 0, end);
		}

		if (formatted.charAt(0) == '.') {
			formatted = '0' + formatted;
		}
		return formatted;		
	}

   /**
    * Normalises the buffer's number in place to a trailing-minus form and returns true, or returns
    * false and leaves the buffer untouched when `parseDouble` rejects the text.
    */
   public static boolean otlConvertStringToDouble(StringBuffer pTemp)
   {
	boolean hasMinusSign = false;
	try
		{
		    String fmt = null;
		    {
			// No grouping separators, at least one integer digit and up to eleven fraction digits;
			// `DecimalFormat` uses the default locale's symbols.
			fmt = "###0.###########";
		    }
		
			NumberFormat nf = null;
		nf = new DecimalFormat(fmt);

		//get the real string
			String s = new String (pTemp);

		//record a '-' at the beginning; if there is a '-' at the end
		//strip it off; note the difference between - and - @ as the
		//presence is what has to be recorded
			String sTemp = s;
		hasMinusSign = false;

		if (sTemp.charAt(0) == '-')
		{
		    hasMinusSign = true;
		}

		// A trailing '-' is stripped before parsing, so "14.0-" parses as 14.0 and later becomes
		// "14-".
		if (sTemp.charAt(sTemp.length()-1) == '-')
		{
		    sTemp = sTemp.substring(0, sTemp.length()-1);
		    hasMinusSign = true;
		}

		//do the conversion after the trailing sign is
		//stripped off
		double dValue = Double.parseDouble(sTemp);

		//now format it for output
		sTemp = nf.format(dValue);

		//with a leading - sign you'll have -[digit], just ignore the
		//leading - sign.
		if (hasMinusSign && (sTemp.charAt(0) == '-'))
		{
		    // Drops the formatter's leading sign because the sign is re-added at the end; "-15"
		    // becomes "15" here and "15-" below.
		    sTemp = sTemp.substring(1);
		}

			    //set the values of the StringBuffer
			    pTemp.setLength(0);
		    pTemp.append (sTemp);

		    //add the - sign back if needed at the end; don't add it
		    //if the value is zero (0), it has no sign
		    if (hasMinusSign  &&  dValue != 0)
		    {
			pTemp.append ('-');
		    }
		System.out.println(pTemp);
			return true;
		}//end of try
		catch (NumberFormatException e2)
		{
		    //eat up the exceptions
	}

  
		return false;
		}

	public static void main(String[] args) {
		// These are the test cases
		String[] s = new String[] {"0.0", "000.12", ".001", "12.", "13.000", "1000000000","."+"0000000001",
	    "-.001", "+000010.0", "11.00000001"," 100000000.001","10-","14.0-","-15","1e3","1a3"
	};
		String myTempDir =null;
		
		try{
			
		String temp;
		myTempDir = System.getProperty("java.io.tmpdir");
		
		System.out.println("Temp Dir = " +String.valueOf(myTempDir));
		int xc =0;
		// Blocks until a byte arrives on standard input, pausing the run.
		xc = System.in.read();
		
		String specialChars = ":;.,=+*?[]|<>\"'\\/";
		System.out.println(EnvVars.checkFileName("Abc.txt"));
		System.out.println(EnvVars.checkFileName("Ab;c.txt"));
		System.out.println(EnvVars.checkFileName("Abc;"));
		System.out.println(EnvVars.checkFileName("Ab=c.txt"));
		System.out.println(EnvVars.checkFileName("*Ab+c.txt"));
		System.out.println(EnvVars.checkFileName("Ab?c.txt"));
		System.out.println(EnvVars.checkFileName("Ab[c.txt"));
		System.out.println(EnvVars.checkFileName("Ab|c.txt"));
		
		xc = System.in.read();
		Integer []iArr=new Integer[3];
		Object []oArr=new Object[3];
		
		for (int i=0; i<3; i++){
		       iArr[i]=new Integer(i);
			   oArr[i]=new Integer(i);
		}
		for (int i=0; i<3; i++){
			System.out.println((iArr[i]).intValue());
	
		}
		
		RandomAccessFile f1 = new RandomAccessFile("C:/temp/ess00000.tmp", "r");
		RandomAccessFile f2 = new RandomAccessFile("C:/temp/ess23915.tmp", "r");
		byte readbyte1[] = new byte [16];
	    byte readbyte2[]= new byte [16];
		String l1 = new String();
		int counter = 0;
		try{
			// Compares the two files in 16-byte blocks, at most 1000 blocks, printing both blocks
			// in hex with the 1-based block number when any byte differs.
			while(l1 != null && counter < 1000 )
			{
				
				f1.readFully(readbyte1);
				f2.readFully(readbyte2);
				
				for(int i= 0; i< 16; i++)
					if(readbyte1[i] != readbyte2[i]){
						printhex(readbyte1);
						printhex(readbyte2);
						
					 		System.out.println("Line = " +(counter +1));
							break;	
					}
				counter++;
					
			} 

			
		}catch(Throwable e){
		  System.out.println(e.getMessage());
		
		}finally{

		f1.close();
		f2.close();
		System.out.println("Counter = " +String.valueOf(counter));
		
		}
        int otlDateFormatCode = 10;
		SimpleDateFormat sdf = new SimpleDateFormat ("MM-dd-yyyy");
		String sTest = "9-6-2001";
		Date dd = sdf.parse(sTest, new ParsePosition(0));
		long l = dd.getTime();
               
		System.out.println(dd.toString());
		
		RandomAccessFile cb = new RandomAccessFile("C:/Hyperion/Ralnetia/App/Test1/Basic/Basic.otl", "r");
		byte bi=0;
		int count=0;
		StringBuffer sb = new StringBuffer();
		
		
		
		// Ends only when `readByte` throws `EOFException` at end of file, caught by the outer
		// catch.
		while(true){
			bi = cb.readByte();
			temp =     Integer.toHexString((int)bi);
			
			if(temp.length() == 2)
				System.out.print(temp + " ");
			else if(temp.length() == 1)
			    System.out.print("0"+temp+" ");
			else
				{
				    // A negative byte is sign-extended, so -1 gives "ffffffff" and only the last
				    // two digits "ff" are kept.
				    temp = temp.substring(temp.length()-2);
					System.out.print(temp + " ");
				
				}
				count++;
				sb.append((char)bi);
				if(count%16 ==0){
				// After each 16 bytes the same bytes are printed as characters.
				System.out.println("\t\t"+ sb);
				sb = new StringBuffer();
				
				
				}
				}
		} catch(IOException e){
		
		System.out.println(e.getMessage());
		
		
		}
								
	            }

	/**
	 * Prints the bytes as two-digit hex; at index 0, 16 and so on it first prints an indented line
	 * with the characters gathered so far, which at index 0 is empty.
	 */
	public static void printhex(byte rb[]){
		String temp;
		StringBuffer sb = new StringBuffer(); 
		for(int i = 0; i < rb.length;i++){
			if(i%16 == 0)
			{
			    System.out.println("      "+String.valueOf(new String(sb)));
				sb.setLength(0);
										
			}
			char cc = (char)rb[i];
			
			sb.append(cc);
			temp =     Integer.toHexString((int)rb[i]);
			
			if(temp.length() == 2)
				System.out.print(temp + " ");
			else if(temp.length() == 1)
			    System.out.print("0"+ temp+" ");
			else
				{
				    temp = temp.substring(temp.length()-2);
					System.out.print(temp + " ");
				
				}
	}
	}



	/**
	 * On systems whose name contains "Windows NT" it asks `cmd` to echo the variable; elsewhere it
	 * returns the Java system property of that name; any exception, including a null name, is
	 * printed and null returned.
	 */
	public static String getenv(String pvar)
    {
        String sVar = null;
                try
                {
                  if(System.getProperty("os.name").indexOf("Windows NT") != -1)
                    {
                        // Names containing shell metacharacters, line breaks or '%' are refused so
                        // they cannot change the echo command.
                        if (pvar.matches("(?s).*[&|<>^\"%\\r\\n].*"))
                            return null;
                        Runtime r = Runtime.getRuntime( );
                        // prepare for re-execution
                        r.gc();
            
                        Process p =
                            r.exec(new String[] { "cmd", "/c", "echo %" + pvar + "%" } );
						p.waitFor( );
                        
                        
                        InputStream istream = p.getInputStream();              
                        // Subtracts 2 for the CR LF that `echo` appends; `available` is read only
                        // after `waitFor`, once the output is complete.
                        int size = istream.available() - 2;/**to remove 0D0A chars**/
                        byte ibuffer[] = new byte[size];
                        istream.read(ibuffer);
                        sVar = new String(ibuffer);

                        p.destroy();
                    }
                  else
                    {
                        sVar = System.getProperty(pvar);
                    }
                }
                catch ( Exception e ) { System.out.println(e); }
        return sVar;
    }

			
}
