package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Result type of essMainImportToRalnetia, which returns null on success; nothing reads it.
 */
public class EssMBRERRL implements Serializable {
}
