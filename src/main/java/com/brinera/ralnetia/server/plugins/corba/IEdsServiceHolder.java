/*
 * Carries an IEdsService reference as a Streamable for CORBA out and inout parameters, leaving
 * reading, writing and the TypeCode to IEdsServiceHelper.
 */
package com.brinera.ralnetia.server.plugins.corba;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IEdsServiceHolder
  implements Streamable
{
  public IEdsService value;

  public IEdsServiceHolder()
  {
  }

  public IEdsServiceHolder(IEdsService value)
  {
    this.value = value;
  }

  public void _read(InputStream in) {
    // Replaces value with the reference read from the stream, narrowed unchecked.
    this.value = IEdsServiceHelper.read(in);
  }

  public void _write(OutputStream out) {
    // A null value is sent as a null reference; a stream that is not CORBA 2.3 raises BAD_PARAM.
    IEdsServiceHelper.write(out, this.value);
  }

  public TypeCode _type() {
    return IEdsServiceHelper.type();
  }
}
