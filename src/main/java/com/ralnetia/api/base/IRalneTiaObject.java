package com.ralnetia.api.base;

/**
 * Common root of the API's interfaces.
 */
public interface IRalneTiaObject
{
}
