package com.ralnetia.services.olap.outline;

import com.ralnetia.services.olap.main.EssAPPDB;

/**
 * Application and database name pair as read from the network (struct type 63); the names are
 * set after construction.
 */
public class EssAppDB extends EssAPPDB {
  public EssAppDB() {
    // Nulls are passed for both names because neither is known until the struct is read.
    super(null, null);
  }
}
