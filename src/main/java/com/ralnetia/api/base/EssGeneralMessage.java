/*
 * Looks up a message by key in one of several named resource bundles and fills its placeholders.
 * The bundle is chosen by an integer type. Types 2 and above are formatted with MessageFormat's
 * {0} syntax. Type 1 and below use a printf-like routine: parsePattern splits the text into
 * (literal, specifier) pairs, formatMessage walks those pairs, and formatArgument renders each
 * argument. Both public lookup methods return the "default_error" text when lookup or formatting
 * throws.
 */
package com.ralnetia.api.base;

import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.api.session.RalnetiaProperties;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class EssGeneralMessage
{
    static Hashtable s_formats = new Hashtable();
    private static final boolean s_cacheParsedFormats = false;

    /**
     * Loaded once at class initialization with the default locale and default class loader; only
     * the "default_error" fallback is read from it, so that text does not follow
     * getResourceBundle's locale or class-loader choice.
     */
    private static final ResourceBundle resources = ResourceBundle.getBundle("com.ralnetia.api.resources.ApiObjectProperties");
    
    private static final String RES_BUND_SERVICES_OLAP            = "com.ralnetia.services.olap.ServicesOlap";
    private static final String RES_BUND_API_OBJECT_PROPERTIES    = "com.ralnetia.api.resources.ApiObjectProperties";
    private static final String RES_BUND_ESS_RESOURCE_BUNDLE      = "com.ralnetia.server.resource_bundles.EssResourceBundle";
    private static final String RES_BUND_GRID                     = "com.ralnetia.smartview.grid.resources.grid";
    private static final String RES_BUND_SV_MESSAGES              = "com.ralnetia.smartview.resources.svMessages";
    private static final String RES_BUND_XMLA_MESSAGES            = "com.ralnetia.webservices.resources.xmlaMessages";
    private static final String RES_BUND_RALNETIA_MESSAGES		  = "com.ralnetia.services.olap.RalnetiaMessages";
    
    
    /**
     * Uses the JVM default locale. Placeholders are filled only when values has at least one
     * element; otherwise the bundle text comes back unchanged, markers included. A missing bundle
     * or key, or any formatting exception, yields the default_error text.
     */
    public static String getSystemMessageString(String key, Object[] values, int resBundType) {
    	
    	try
        {
            ResourceBundle res = getResourceBundle(resBundType, Locale.getDefault());
            String message = res.getString(key);
            if ((values != null) && (values.length > 0))
               if(resBundType>1){
            	    message = MessageFormat.format(message, values);
                }
               else{
            	message = formatMessage(key,message,values);
               }
            return message;
        }
        catch(Exception e)
        {
            return resources.getString("default_error");
        }
    } 
    

    /**
     * Same lookup and formatting as getSystemMessageString, but the locale comes from
     * EssOrbPlugin.getUserLocale() rather than the JVM default.
     */
    public static String getLocalizedMessageString(String key, Object[] values, int resBundType) {
    	
    	try
        {
            ResourceBundle res = getResourceBundle(resBundType,EssOrbPlugin.getUserLocale());	
            String message = res.getString(key);
            if ((values != null) && (values.length > 0))
               if(resBundType>1){
            	    message = MessageFormat.format(message, values);
                }
               else{
            	message = formatMessage(key,message,values);
               }
            return message;
        }
        catch(Exception e)
        {
            return resources.getString("default_error");
        }
    }
    


    /**
     * Types 1 through 7 each select one bundle; any other number, such as 0 or 8, gets the same
     * bundle as 7. ResourceBundle.getBundle throws MissingResourceException when nothing matches,
     * which both message methods catch.
     */
    public static ResourceBundle getResourceBundle(int resBundType, Locale aLocale){
    	String resBundName = null;
    	switch (resBundType){
    	case 1:
    		resBundName = RES_BUND_SERVICES_OLAP;
    		break;
    	case 2:
    		resBundName = RES_BUND_API_OBJECT_PROPERTIES;
            break;
    	case 3:
    		resBundName = RES_BUND_ESS_RESOURCE_BUNDLE;
            break;
    	case 4:
    		resBundName = RES_BUND_GRID;
            break;
    	case 5:
    		resBundName = RES_BUND_SV_MESSAGES;
            break;
    	case 6:
    		resBundName = RES_BUND_XMLA_MESSAGES;
    		break;
    	case 7:
    		resBundName= RES_BUND_RALNETIA_MESSAGES;
    		break;
		default:
			resBundName = RES_BUND_RALNETIA_MESSAGES;
    	}
    	
    	ResourceBundle resBund = null;
        // Uses the thread's context class loader when RalnetiaProperties asks for the server class
        // loader, so bundles packaged with the hosting application can be found.
        if(RalnetiaProperties.useServerClassLoader()){
                resBund = ResourceBundle.getBundle(resBundName, aLocale, (Thread.currentThread()).getContextClassLoader());
        } else {
                resBund = ResourceBundle.getBundle(resBundName, aLocale);
        }
        
        return resBund;
    }


    private static String formatMessage(String key, String message, Object args[])
    {
        if(message == null || key == null)
            return null;
        // The message is trimmed before parsing, so leading and trailing blanks in the bundle text
        // never reach the output.
        message = message.trim();
        String formats[] = getFormats(key, message);
        if(formats == null || formats.length == 0)
            return message;
        StringBuffer stringbuffer = new StringBuffer();
        // Counts arguments consumed; "%%" emits a percent sign without consuming one, so "%d%%%s"
        // reads args[0] and args[1].
        int i = 0;
        // formats holds pairs of (literal text, format specifier)
        for(int j = 0; j < formats.length; j += 2)
        {
            String text = formats[j];
            String spec = formats[j + 1];
            String replacement = "";
            // The final pair from parsePattern always has an empty spec, for which formatArgument
            // returns "", so only the trailing text is added.
            if(spec.equals("%"))
            {
                replacement = "%";
            } else
            {
                replacement = formatArgument(spec, args, i);
                i++;
            }
            stringbuffer.append(text);
            stringbuffer.append(replacement);
        }

        return stringbuffer.toString();
    }

    /**
     * With too few arguments the placeholder is kept: one argument and "%s %s" gives "val %s". A
     * null argument returns null, which StringBuffer.append writes as the text "null".
     */
    private static String formatArgument(String spec, Object args[], int i)
    {
        if(spec == null || spec.length() == 0)
            return "";
        if(args == null || i > args.length - 1)
            return "%" + spec;
        if(args[i] == null)
        	return null;
        String result = null;
        Object obj = args[i];
        
        if(spec.equals("s")|| spec.equals("d") || spec.equals("ld") || spec.equals("lu"))
            result = obj.toString();
        else
        if(spec.equals("x"))
        {
            if(obj instanceof Short)
                result = Integer.toHexString(((Short)obj).intValue());
            else
            if(obj instanceof Integer)
                result = Integer.toHexString(((Integer)obj).intValue());
            else
            if(obj instanceof Long)
            {
                result = Long.toHexString(((Long)obj).longValue());
            } else
            {
                result = "%" + spec;
                return result;
            }
        }
        else
        {
            result = "%" + spec;
            return result;
        }
        return result;
    }

    private static String[] getFormats(String key, String message)
    {
        return parsePattern(message);
    }

    /**
     * Returns alternating literal text and specifier. For "Cube %s has %d%%" the result is ["Cube
     * ","s"," has ","d","","%","",""]; formatMessage with args {"Sample",5} then builds "Cube
     * Sample has 5%".
     */
    private static String[] parsePattern(String message)
    {
        Vector vector = new Vector();
        for(int j = 0; j < message.length(); j++)
            if(message.charAt(j) == '%')
            {
                String spec = "";
                String unusedSpec = "";
                int start = j;
                int end = j;
                // A '%' as the last character, one followed by an unrecognized character, or "%l"
                // not followed by d or u leaves end equal to start, so it stays literal and
                // scanning moves on.
                if(j + 1 < message.length())
                {
                    char next = message.charAt(j + 1);
                    if(next == '%')
                    {
                        end = j + 1;
                        spec = "%";
                    } else
                    if(next == 's')
                    {
                        end = j + 1;
                        spec = "s";
                    } else 
                    if(next == 'x')
                    {
                        end = j + 1;
                        spec = "x"; 
                     }
                    else 
                    if(next == 'd')
                    {
                        end = j + 1;
                        spec = "d";
                    } else
                    if(next == 'l' && j + 2 < message.length())
                    {
                        char afterL = message.charAt(j + 2);
                        if(afterL == 'd')
                        {
                            end = j + 2;
                            spec = "ld";
                        } else
                        if(afterL == 'u')
                        {
                            end = j + 2;
                            spec = "lu";
                        }
                    }
                    if(end > start)
                    {
                        String prefix = "";
                        String rest = "";
                        if(start > 0)
                            prefix = message.substring(0, start);
                        // When the specifier ends the message, rest stays "" and the next scan
                        // sees an empty string.
                        if(end + 1 < message.length())
                            rest = message.substring(end + 1);
                        message = rest;
                        vector.addElement(prefix);
                        vector.addElement(spec);
                        // restart scanning on the remaining text
                        j = -1;
                    }
                }
            }
        // The leftover text is always added with an empty spec, so the array has even length of at
        // least two and formatMessage can step by two.
        vector.addElement(message);
        vector.addElement("");
        String parts[] = null;
        parts = new String[vector.size()];
        vector.toArray(parts);
        return parts;
    }

    public EssGeneralMessage()
    {
    }

}
