package com.ralnetia.api.session;

/**
 * Holder of the API's limits and default values, made once when the first Ralnetia instance is
 * created (Ralnetia.s_limitsAndDefValues). The API reads none of them yet.
 */
public class EssLimitsAndDefaultValues
{
    /**
     * The constructor sets no state, so every instance is alike.
     */
    public EssLimitsAndDefaultValues()
    {
    }
}
