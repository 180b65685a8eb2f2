package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Result type of the native EssMAPI.GetTotalSystemInfo; nothing reads it.
 */
public class EssTotalSystemInfo implements Serializable {
}
