/*
 * Translates keys with one resource bundle loaded for en_US when the class is initialized.
 * getI18String returns the key itself when there is no bundle or no entry for it.
 */
package com.ralnetia.beans.util;

import com.ralnetia.beans.main.Session;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** This class will return a translated string for the key passed in.
 */
public class I18NMsgSource 
{ 
	private static String language;
	private static String country;
	private static Locale currentLocale;
	private static ResourceBundle messages;

	static
	{
		Session.PRINT(" Loaded I18NMsgSource");
		
		language = new String("en");
		country = new String("US");
		currentLocale = new Locale(language, country);
		messages = ResourceBundle.getBundle("com.ralnetia.beans.util.I18NData.EESMessagesBundle", currentLocale);

		Session.PRINT(" Loaded I18NMsgSource  "+messages);
	}

	public static String getI18String(String key)
	{
		if(messages == null) return key;
		
		String translated;
		try
		{
			// Keys are trimmed and spaces become underscores, so " Dest. Server " is looked up as
			// "Dest._Server".
			translated = messages.getString(key.trim().replace(' ','_'));
		}
		catch (MissingResourceException mErr) 
		{
			return key;
		}

		if(translated == null) return key;
		else return translated;
	}

	public static void getPropertiesFileLocation(String forThis)
	{
		System.getProperty("java.version");

		System.out.println(" Resource is"+ClassLoader.getSystemResource(forThis));
	}
	
	public static void main(String[] arg)
	{
		Session.setDebug(true);

		Session.PRINT(getI18String("Create")+"Cube "+getI18String("Sort..."));
	}
}
