/*
 * Carries one application configuration property as a mutable bean: its key and value, whether it
 * is configured, descriptive text, syntax and an example, plus a short configSource code.
 */
package com.ralnetia.api.datasource;

import java.io.Serializable;

/**
 * Final and with no declared constructor, so the implicit no-argument constructor creates an
 * instance whose strings are null, flag false and configSource 0 until the setters run.
 */
public final class EssAppConfig implements Serializable
{
   private String   AppPropertyKey;
   private String   AppPropertyValue;
   /**
    * Independent of AppPropertyValue; a value can be set while this stays false, since no setter
    * ties the two together.
    */
   private boolean  AppPropertyConfigured;
   private String   AppPropertyDescription;
   private String   AppPropertySyntax;
   private String   AppPropertyExample;
   private short    configSource;
      
   
   public String getAppPropertyKey()
   {
      return AppPropertyKey;
   }

   public void setAppPropertyKey(String appPropertyKey)
   {
      AppPropertyKey = appPropertyKey;
   }

   public String getAppPropertyValue()
   {
      return AppPropertyValue;
   }

   public void setAppPropertyValue(String appPropertyValue)
   {
      AppPropertyValue = appPropertyValue;
   }
   
   public boolean isAppPropertyConfigured()
   {
      return AppPropertyConfigured;
   }

   public void setAppPropertyConfigured(boolean appPropertyConfigured)
   {
      AppPropertyConfigured = appPropertyConfigured;
   }

   public String getAppPropertyDescription()
   {
      return AppPropertyDescription;
   }

   public void setAppPropertyDescription(String appPropertyDescription)
   {
      AppPropertyDescription = appPropertyDescription;
   }

   public String getAppPropertySyntax()
   {
      return AppPropertySyntax;
   }

   public void setAppPropertySyntax(String appPropertySyntax)
   {
      AppPropertySyntax = appPropertySyntax;
   }

   public String getAppPropertyExample()
   {
      return AppPropertyExample;
   }

   public void setAppPropertyExample(String appPropertyExample)
   {
      AppPropertyExample = appPropertyExample;
   }

   public short getConfigSource()
   {
      return configSource;
   }

   public void setConfigSource(short configSource)
   {
      this.configSource = configSource;
   }
}
