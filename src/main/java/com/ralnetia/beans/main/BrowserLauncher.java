package com.ralnetia.beans.main;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;

/**
 * Opens a document in the system's web browser. A string with a scheme ("http://...") is taken
 * as a URL, anything else as a file path relative to the working directory.
 */
public class BrowserLauncher
{
    public static void openURL(String url) throws IOException
    {
        if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
            throw new IOException("No web browser available to open " + url);
        // indexOf > 0 needs at least one character before "://", so a string that starts with it
        // is taken as a file path. getCanonicalFile may throw IOException.
        URI uri = (url.indexOf("://") > 0) ? URI.create(url) : new File(url).getCanonicalFile().toURI();
        Desktop.getDesktop().browse(uri);
    }
}
