/*
 * Holds no state or behaviour beyond a public no-argument constructor.
 */
package com.ralnetia.services.admin.server;

public class UpdateAPI
{

    public UpdateAPI()
    {
    }
}
