/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralnetia.services.admin.server;

public class LROAPI
{
}
