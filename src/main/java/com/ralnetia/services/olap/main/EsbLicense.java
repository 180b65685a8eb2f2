package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Result type of the native EssMAPI.GetRalnetiaLicOptions; nothing reads it.
 */
public class EsbLicense implements Serializable {
}
