/*
 * Applies an XSL stylesheet to an XML document with the Xalan XSLT processor, either from
 * in-memory strings returning the output as a String, or from files writing the output to a third
 * file. Both convert overloads turn their inputs into streams and hand them to getHtml, which runs
 * one transform into a fresh in-memory buffer; the callers then copy that buffer out and close the
 * streams they hold in finally. Processor and SAX errors are rewrapped as plain Exception with a
 * message prefix. A command-line main picks the mode from its first argument and reads the three
 * paths that follow.
 */
package com.ralnetia.services.xml;

import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.xalan.xslt.XSLProcessorException;
import org.apache.xalan.xslt.XSLTInputSource;
import org.apache.xalan.xslt.XSLTProcessor;
import org.apache.xalan.xslt.XSLTProcessorFactory;
import org.apache.xalan.xslt.XSLTResultTarget;
import org.xml.sax.SAXException;

public class XmlToHtml
{
    /**
     * Mode flag shared through the static class state; it starts false, so string mode is the
     * default and only a first argument of File (any case) switches main to file mode.
     */
    static boolean file=false;
    
    public static String convert(String xmlstring,String xslstring)
        throws Exception
    {
        ByteArrayInputStream xmlstream=null,xslstream=null;
        String htmlstring=null;
        ByteArrayOutputStream resultBuffer=null;
        try{
            
            /*Convert String to ByteArrayInputStream using DataOutputStream*/
            
            resultBuffer=new ByteArrayOutputStream();
            DataOutputStream output=new DataOutputStream(resultBuffer);
            // writeBytes keeps only the low eight bits of each char, so the bytes handed to the
            // parser match the string only for characters below 256.
            output.writeBytes(xmlstring);
            output.flush();
            byte[] xmlbuffer=resultBuffer.toByteArray();
            xmlstream=new ByteArrayInputStream(xmlbuffer);
            
            // Empties the buffer so the stylesheet bytes are not appended after the XML bytes;
            // without it xslbuffer would hold both documents.
            resultBuffer.reset();
            output.writeBytes(xslstring);
            byte[] xslbuffer=resultBuffer.toByteArray();
            xslstream=new ByteArrayInputStream(xslbuffer);
            // The variable now refers to the transform's output buffer, so the finally block
            // closes that buffer rather than the one used to build the inputs.
            resultBuffer=getHtml(xmlstream,xslstream);
            
            
            // Decodes the transform output with the platform default charset.
            htmlstring=new String(resultBuffer.toByteArray());
        }catch (IOException io){
            throw new Exception(io.getMessage());
        }catch(XSLProcessorException  xx){
            throw new Exception("Failed to perform xsl transform: "+xx.getMessage()); 
        }catch(SAXException xx){
            throw new Exception("Failed to perform xsl transform: "+xx.getMessage());
        }finally{
            try{
                if(xmlstream!=null)
                    xmlstream.close();
                if(xslstream!=null)
                    xslstream.close();
                if(resultBuffer!=null)
                   resultBuffer.close();
            }catch(IOException ee){
                throw new Exception(ee.getMessage());
            }
        }
        return htmlstring;
    }
    public static boolean convert(File xmlfile,File xslfile,File htmlfile)
        throws Exception
    {
        FileInputStream xmlstream=null,xslstream=null;
        FileOutputStream  htmlstream=null;
        ByteArrayOutputStream resultBuffer=null;
        try{
            xmlstream=new FileInputStream(xmlfile);
            xslstream=new FileInputStream(xslfile);
            resultBuffer=getHtml(xmlstream,xslstream);
            
            // Write to HTML file.
            htmlstream=new FileOutputStream(htmlfile);
            // The output file is only created or truncated after the transform has succeeded, so a
            // failed transform leaves an existing htmlfile untouched.
            htmlstream.write(resultBuffer.toByteArray());
        }catch(IOException inp){
            throw new Exception("Failed to open file : "+inp.getMessage());
        }catch(XSLProcessorException  xx){
            throw new Exception("Failed to perform xsl transform: "+xx.getMessage());
        }catch(SAXException xx){
            throw new Exception("Failed to perform xsl transform: "+xx.getMessage());
        }finally{
            try{
                if(xmlstream!=null)
                    xmlstream.close();
                if(xslstream!=null)
                    xslstream.close();
                if(resultBuffer!=null)
                    resultBuffer.close();
                
                if(htmlstream!=null)
                   htmlstream.close();
                
            }catch(IOException exp){
               throw new Exception(exp.getMessage());
           }
        }
        // Returns true on every normal path; each failure surfaces as an Exception instead.
        return true;
    }
    /**
     * Runs one transform: Xalan reads both sources and writes its serialized result into a new
     * ByteArrayOutputStream that the caller then owns. A processor is obtained from the factory on
     * every call, and the input streams are left open for the caller to close.
     */
    private static ByteArrayOutputStream getHtml(InputStream  xmlstream,InputStream  xslstream)
        throws XSLProcessorException , SAXException
    {
        XSLTInputSource xmlsource=new XSLTInputSource(xmlstream) ;
        XSLTInputSource xslsource=new XSLTInputSource(xslstream) ;
        ByteArrayOutputStream resultBuffer=new ByteArrayOutputStream();
        XSLTResultTarget result= new XSLTResultTarget( resultBuffer );
        XSLTProcessor processor= XSLTProcessorFactory.getProcessor();
        processor.process(xmlsource,xslsource,result);
        return resultBuffer;
    }

    public static void main(String[] args) 
    {
        // All four arguments are required even in string mode, where the fourth path is turned
        // into a File but the result goes to the debug log instead.
        if(args.length<4)
        {
            DsfLoggingService.sm_logDebug("Usage: XmlToHtml <file|string> <xmlfile> <xslfile> <htmlfile>");
            return ;
        }
        try{
            if(args[0].equalsIgnoreCase("File"))
                file =true;
            else if(args[1].equalsIgnoreCase("string"))
                file =false;
            File xmlfile 	=	new File(args[1]);
            File xslfile	=	new File(args[2]);
            File htmlfile  =   new File(args[3]);
            if(file)
                convert(xmlfile,xslfile,htmlfile);
            else{
                FileInputStream xmlfs= new FileInputStream(xmlfile);
                // Each buffer is sized by available() and filled by a single read call.
                byte[] bytarr=new byte[xmlfs.available()];
                xmlfs.read(bytarr);
                String xmls=new String(bytarr);
                xmlfs.close();
                
                FileInputStream xslfs=new FileInputStream(xslfile);
                byte[] bytarr1=new byte[xslfs.available()];
                xslfs.read(bytarr1);
                String xsls=new String(bytarr1);
                String html=convert(xmls,xsls);
                DsfLoggingService.sm_logDebug(html);
            }
        }catch(Exception ee){
            // Every failure, including the rewrapped transform errors, ends here and is only
            // logged, so main itself never throws.
            DsfLoggingService.sm_logDebug(ee.getMessage());
        }

    }

}
