package com.ralnetia.beans.grid;

/**
 * The grid shows its messages with the property sheets' message boxes.
 */
public class MessageBox extends com.ralnetia.beans.properties.MessageBox
{
    public MessageBox(Object message, int messageType, int optionType)
    {
        super(message, messageType, optionType);
    }
}
