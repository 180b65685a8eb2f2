/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralnetia.beans.main;

public class CAPIBridge
{
}
