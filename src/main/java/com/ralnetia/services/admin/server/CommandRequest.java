package com.ralnetia.services.admin.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

public class CommandRequest
{
	String commandStr = null;
	StringTokenizer m_st = null;
	BufferedReader m_in = null;
	int offset = 0;
	boolean commentFlag = false;

	public CommandRequest(BufferedReader in)
	{
		m_in = in;
	}

	/*
	This function will return the next command line with comments removed
	*/	
	private String readCommandLine() throws Exception
	{
		int localIndex,tempIndex;
		String str, str_tmp = "";
		str = readLine();
		while (true)
		{
			if(commentFlag == false)
			{
				// Text from // on is dropped, so "load a // go" gives "load a"; a line that was
				// only comment is skipped and the next one read.
				if( (localIndex=str.indexOf("//")) != -1)
				{
					str = str.substring(0,localIndex).trim();
					if(str.length()!=0)
						return str;
				}
				else if( (localIndex=str.indexOf("/*")) != -1)
				{
					str_tmp = str.substring(0,localIndex);
					if( (tempIndex=str.lastIndexOf("*/")) != -1)
					{
						str_tmp += str.substring(tempIndex+2);
						str = str_tmp.trim();
						str_tmp = "";
						if(str.length()!=0)
							return str;
					}
					else
					{
						commentFlag = true;
					}
				}
				else
				{
					return str;
				}
			}
			else
			{
				if((localIndex = str.indexOf("*/")) != -1)
				{
					commentFlag = false;
					str = str_tmp + str.substring(localIndex+2);
					str = str.trim();
					str_tmp = "";
					if(!(str.length()==0))
					continue;
				}
			}
			str = readLine();			
		}
	}

	private String readLine() throws IOException
	{
		String str = m_in.readLine();
		if (str==null || str.length()==0)	// handles CTRL+Z
		{
			if (str==null)
				commentFlag = false;
			str = "quit";
		}
		else
		{
			str = str.trim();
			offset = 0;
		}

		return str;
	}

	/**
	* Get the next command from the input stream.
	*
	* @exception Exception If some I/O error occurs.
	*/
	public String getCommand() throws Exception
	{
		commandStr = readCommandLine();

		m_st = new StringTokenizer(commandStr, ";\r\n");
		if (m_st.countTokens()==0)
		{
			// not expected;
			return "quit";
		}

		String command = m_st.nextToken();
		return nonEmpty(command);
	}

	public String getNextParam() throws Exception
	{
		requireTokenizer();
		// Past the last token, null becomes the empty string through nonEmpty.
		String param = m_st.hasMoreTokens() ? m_st.nextToken() : null;
		return nonEmpty(param);
	}

	public String[] getNextParamArray() throws Exception
	{
		requireTokenizer();

		// choice: use a Vector (more convenient) or char[] (performance)
		Vector vcParams = new Vector();
		int cnt = 0;
		while (m_st.countTokens()!=0)
		{
			String temp = m_st.nextToken();
			if( temp == null || temp.length() == 0)
				// should not happen
				break;

			vcParams.add(cnt++,temp);
		}

		String[] tempArray = new String[ vcParams.size() ];
		vcParams.toArray(tempArray);
		return tempArray;
	}

	private String nonEmpty(String token)
	{
		if (token==null || token.length()==0)
		{
			return "";
		}
		return token;
	}

	private void requireTokenizer() throws Exception
	{
		if (m_st==null)
		{
			throw new Exception("Invalid command request");
		}
	}

} // class CommandRequest
