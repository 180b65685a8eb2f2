// Stand-in for the VisiBroker ORB's bind options (com.inprise.vbroker, not served): the
// generated IDL helper only passes them on; the stand-in ORB reads none.
package com.inprise.vbroker.CORBA;

public class BindOptions {
}
