/*
 * Applies an XSL stylesheet to XML given either as strings or as files, and returns or writes the
 * transformed output. Both convert overloads feed input streams to the private transform, which
 * builds a new Transformer from the stylesheet on every call and collects the output in memory.
 * main chooses the mode from its first argument and, in string mode, reads both files into strings
 * first. I/O and transform failures come back as plain Exception carrying the cause's message.
 */
package com.ralnetia.services.xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.SAXException;

/**
 * Transforms XML data with an XSL stylesheet into HTML using the JAXP transform API.
 */
public class XmlToHtml
{
	/**
	 * Mode flag set by main. A first argument other than file or string leaves its current value,
	 * which starts as false.
	 */
	static boolean file = false ;
	/**
	 * A null xmlData or xslData throws NullPointerException, which none of the catch clauses wrap.
	 */
	public static String convert(String xmlData ,String xslData)
	throws Exception
	{
		
		ByteArrayInputStream xmlDataStream = null ;
		ByteArrayInputStream xslDataStream = null ;
		ByteArrayOutputStream xmlTransformedData = null ;
		DataOutputStream xmlOutData = null ;
		byte[] xmlDataBuf = null;
		byte[] xslDataBuf = null ;
		String currentTransformedData = null ;

		try
		{
			xmlTransformedData = new ByteArrayOutputStream();
			xmlOutData = new DataOutputStream(xmlTransformedData);
			xmlOutData.write(xmlData.getBytes("UTF-8"));
			xmlOutData.flush() ;
			// The XML bytes must be copied out before the reset below empties the shared buffer
			// for the stylesheet.
			xmlDataBuf = xmlTransformedData.toByteArray() ;
			xmlDataStream = new ByteArrayInputStream(xmlDataBuf) ;
			xmlTransformedData.reset() ;
			xmlOutData.write(xslData.getBytes("UTF-8")) ;
			xslDataBuf = xmlTransformedData.toByteArray() ;
			xslDataStream = new ByteArrayInputStream(xslDataBuf) ;
			// The variable now points to the transform's own output buffer, which is the one the
			// finally block closes.
			xmlTransformedData = transform(xmlDataStream,xslDataStream);
			// Decodes with the platform default charset even though the inputs were encoded as
			// UTF-8.
			currentTransformedData = new String(xmlTransformedData.toByteArray());
			return currentTransformedData;
		}
		catch (IOException ie)
		{
			throw new Exception(ie.getMessage()) ;
		}
		catch (TransformerException xe)
		{
			throw new Exception("Failed to perform xsl transform: " + xe.getMessage()) ;
		}
		catch (SAXException e)
		{
			throw new Exception("Failed to perform xsl transform: " + e.getMessage()) ;
		}
		finally
		{
			try
			{
				if(xmlDataStream != null)
				{
					xmlDataStream.close() ;
				}
				if(xslDataStream != null)
				{
					xslDataStream.close() ;
				}
				if(xmlTransformedData != null)
				{
					xmlTransformedData.close() ;
				}
			}
			catch(IOException ex)
			{
				throw new Exception(ex.getMessage()) ;
			}
		}
	}

	/**
	 * Both files are read and transformed fully in memory before the output file is created, so a
	 * failed transform neither creates nor truncates it. Success returns true; every failure
	 * throws.
	 */
	public static boolean convert(File xmlData, File xslData, File outputData)
	throws Exception
	{
		ByteArrayOutputStream currentTransformedData = null ;
		FileInputStream xmlDataStream = null ;
		FileInputStream xslDataStream = null ;
		FileOutputStream outputDataStream = null ;

		try
		{
			xmlDataStream = new FileInputStream(xmlData) ;
			xslDataStream = new FileInputStream(xslData) ;
			currentTransformedData = transform(xmlDataStream,xslDataStream);
			outputDataStream = new FileOutputStream(outputData) ;
			outputDataStream.write(currentTransformedData.toByteArray()) ;
		}
		catch (IOException ie)
		{
			// Every IOException here, including one from writing the output, gets the same
			// open-file prefix.
			throw new Exception("Failed to open file : " + ie.getMessage()) ;
		}
		catch (TransformerException xe)
		{
			throw new Exception("Failed to perform xsl transform: " + xe.getMessage()) ;
		}
		catch (SAXException e)
		{
			throw new Exception("Failed to perform xsl transform: " + e.getMessage()) ;
		}
		finally
		{
			try
			{
				if(xmlDataStream != null)
				{
					xmlDataStream.close() ;
				}
				if(xslDataStream != null)
				{
					xslDataStream.close() ;
				}
				if(currentTransformedData != null)
				{
					currentTransformedData.close() ;
				}
				if(outputDataStream != null)
				{
					outputDataStream.close() ;
				}
			}
			catch(IOException ex)
			{
				throw new Exception(ex.getMessage()) ;
			}
		}
		return true;
	}

	private static ByteArrayOutputStream transform(InputStream xmlDataStream,InputStream xslDataStream)
	throws SAXException,TransformerException
	{
		StreamSource xmlData    = new StreamSource(xmlDataStream) ;
		StreamSource xslData    = new StreamSource(xslDataStream) ;
		ByteArrayOutputStream currentTransformedData = new ByteArrayOutputStream() ;
		StreamResult outputDataStream = new StreamResult(currentTransformedData) ;
		// newDefaultInstance uses the platform's built-in transformer implementation and skips the
		// service lookup that newInstance performs.
		TransformerFactory.newDefaultInstance().newTransformer(xslData).transform(xmlData,outputDataStream);
		return currentTransformedData ;
	}

	public static void main(String[] args)
	{
		String xmlData = null ;
		String xslData = null ;
		File   xmlFile;
		File   xslFile;
		File   outputFile;

		// All four arguments are required even in string mode, which never uses the output file.
		if(args.length < 4)
		{
			System.out.println("Usage: XmlToHtml <file|string> <xmlfile> <xslfile> <htmlfile>" );
			return ;
		}

		try
		{

			if(args[0].equalsIgnoreCase("File"))
			{
				file = true ;
			}
			else if(args[0].equalsIgnoreCase("string"))
			{
				file = false ;
			}

			xmlFile = new File(args[1]);
			xslFile = new File(args[2]);
			outputFile = new File(args[3]) ;

			if(file)
			{
				convert(xmlFile,xslFile,outputFile) ;
			}
			else
			{
				// String mode decodes both files with the platform default charset; convert then
				// encodes them again as UTF-8.
				FileInputStream xmlDataStream = new FileInputStream(xmlFile) ;
				byte[] buf = new byte[xmlDataStream.available()] ;
				xmlDataStream.read(buf);
				xmlData = new String(buf);
				xmlDataStream.close() ;
				xmlDataStream = new FileInputStream(xslFile) ;
				buf = new byte[xmlDataStream.available()] ;
				xmlDataStream.read(buf);
				xslData = new String(buf);
				String output= convert(xmlData , xslData);
				// In string mode the result goes to standard output.
				System.out.println(output) ;
			}
		}
		catch(Exception ex)
		{
			// Only the message is printed, not the stack trace.
			System.out.println(ex.getMessage()) ;
		}
	}
}
