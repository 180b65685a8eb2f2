package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Settings for EssMAPI.Init; the callers pass it with its defaults.
 */
public class EssINIT implements Serializable {
}
