package com.ralnetia.beans.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ralnetia.beans.util.I18NMsgSource;

import org.junit.Test;

/**
 * What the console loads before its first window: the message bundle (its static init fails
 * without it) and the logo, which the message boxes use without a null check.
 */
public class ConsoleResourcesTest
{
    @Test
    public void bundleAndIcons()
    {
        // The button key and a label used verbatim as a key must both resolve to these texts.
        assertEquals("OK", I18NMsgSource.getI18String("OKBtn"));
        assertEquals("Cube View", I18NMsgSource.getI18String("Cube View"));
        // getImage is called on the icon directly, so a null icon fails with NullPointerException
        // before the assert.
        assertNotNull(Session.getHYSLIcon().getImage());
        assertNotNull(Session.getImageIcon("add.gif", ButtonCollection.class));
    }
}
