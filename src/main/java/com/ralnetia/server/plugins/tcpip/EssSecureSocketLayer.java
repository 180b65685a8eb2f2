/*
 * Builds the server socket factory for the listener. For "TLS" it loads a JKS keystore from the
 * file "testkeys", using a password taken from the server.tcpip.ssl.keyStore.password property,
 * then sets up SunX509 key managers and a TLS context. Any other type gets the platform's default
 * plain factory. A failure during TLS setup is logged and yields null.
 */
package com.ralnetia.server.plugins.tcpip;

import com.ralnetia.server.framework.EssLoggingService;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import java.io.FileInputStream;
import java.security.KeyStore;

import javax.net.ServerSocketFactory;
import javax.net.ssl.SSLServerSocketFactory;

public class EssSecureSocketLayer
{
    public static ServerSocketFactory getServerSocketFactory(String type)
    {
        // The comparison is case-sensitive, and a null type throws NullPointerException.
        if (type.equals("TLS"))
        {
            SSLServerSocketFactory ssf = null;            
            
            try
            {
                char[] passphrase = RalnetiaEnterprise.s_frameWork.m_engCxt.config.getProperties().getProperty("server.tcpip.ssl.keyStore.password", "passphrase").toCharArray();
    
                // set up key manager to do server authentication
                SSLContext ctx;
                KeyManagerFactory kmf;
                KeyStore ks;
                
                ctx = SSLContext.getInstance("TLS");
                kmf = KeyManagerFactory.getInstance("SunX509");
                
                ks = KeyStore.getInstance("JKS");
                
                // The relative file name resolves against the process's working directory.
                ks.load(new FileInputStream("testkeys"), passphrase);  
                
                kmf.init(ks, passphrase);            
                // Null trust managers and a null random source make JSSE use its installed
                // defaults, so only the key managers come from this keystore.
                ctx.init(kmf.getKeyManagers(), null, null);
                ssf = ctx.getServerSocketFactory();
                return ssf;
            }
            catch (Exception e)
            {
				EssLoggingService.sm_logError(e.getMessage());
            }
        }
        else
        {
            return ServerSocketFactory.getDefault();
        }
        // Reached only after TLS setup threw, so callers must be ready for a null factory.
        return null;
    }    
}
