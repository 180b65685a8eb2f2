package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Result type of the native EssMAPI.DTAPIGetError; nothing reads it.
 */
public class EssDTAPIERROR implements Serializable {
}
