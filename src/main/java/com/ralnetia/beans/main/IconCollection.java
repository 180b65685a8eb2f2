package com.ralnetia.beans.main;

import java.io.InputStream;
import java.net.URL;

import javax.swing.ImageIcon;

// Holds the image icons used by the user interface.
public class IconCollection
{

	/**
	 * Only the item icon is set by the constructor, so getUsersNodeIcon returns null unless it is
	 * set elsewhere.
	 */
	private static ImageIcon userNodeIcon = null;
	private static ImageIcon userItemNodeIcon = null;

	public IconCollection ()
	{
		userItemNodeIcon = getImageIcon ("user.gif");
	}

	public static ImageIcon getUsersNodeIcon ()
	{
		return userNodeIcon;
	}

	public static ImageIcon getUsersItemNodeIcon ()
	{
		return userItemNodeIcon;
	}

	/**
	 * Loads the named resource twice: as raw bytes relative to this class, and as a URL under
	 * "images/".
	 */
	protected ImageIcon getImageIcon (String name)
	{
		InputStream in = getClass ().getResourceAsStream (name);
		byte[] bytes = null;

		try
		{
			// The buffer is sized by available(), so only the bytes readable without blocking are
			// read.
			bytes = new byte[in.available ()];
			in.read (bytes, 0, bytes.length);
		}
		catch (Exception exception)
		{

		}

		URL baseURL = getClass ().getResource (new StringBuffer ().append ("images/").append (name).toString ());

		// Java 1.1 cannot load an icon from a URL, so the raw bytes are used there
		if (System.getProperty ("java.version").indexOf ("1.1") != -1)
		{

			return new ImageIcon (bytes);
		}
		else
		{
			// Returns null when the resource under "images/" is not found.
			return (baseURL == null) ? null : new ImageIcon (baseURL);
		}

	}
}
