/*
 * Stand-in for the VisiBroker ORB (not to be had here): options of ORB.bind; the project passes none.
 */
package com.inprise.vbroker.CORBA;

public class BindOptions
{
}
