/*
 * Represents one outline member and reads or changes its properties through calls on the outline
 * context's orbPlugin, using the member handle m_hMbr and the outline handle hOtl. Properties are
 * cached in m_mbrInfo. When the outline is open that record is fetched by handle; otherwise the
 * member is looked up by name in its cube and the result is converted into the same record shape.
 * Typed setters only change the cached record after checking the outline handle, and
 * updatePropertyValues must be called to send it back, while rename, formulas, aliases, UDAs and
 * child creation go to the server at once. Members pass their handles to each other through the
 * HySys_hMember context key, which is how new children are placed under a parent and after a
 * sister.
 */
package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssCollection;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.datasource.EssCube;
import com.ralnetia.api.datasource.EssOlapContext;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.session.Ralnetia;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Extends EssObject for its name, parent chain and context lookup; getContextValue is overridden
 * below to add the member-handle key.
 */
public class EssMember extends EssObject implements IEssMember
{
   /**
    * Cached property record; null means not yet loaded, and most getters fill it on first use.
    * Setters edit this object in place, and updatePropertyValues sends it whole.
    */
   private EssiOtlMemberInfo m_mbrInfo;
   /**
    * Record fetched by member name through essMainGetMemberInfo; it supplies the parent, child and
    * sibling names and is reset to null whenever the handle-based refresh runs.
    */
   private EssMemberProperties m_mbrProps;
   /**
    * Server handle of the member inside the outline, passed as the member argument to every essOtl
    * call; it stays 0 until the member is added or read from the outline.
    */
   private int m_hMbr;
   /**
    * Outline context: olapCxt gives the plugin and session handle, hOtl is the outline handle the
    * assert methods test against 0, and open selects the refresh path.
    */
   private EssOutlineContext m_otlCxt;

   /**
    * Built on the first call to getChildMembers and returned again on later calls.
    */
   private EssCollection m_childMembers;

   /**
    * Builds a member from a packed array: index 2 holds the Integer handle, index 3 the property
    * record and index 4 the owner. Delegating with flag 0 and a null record sends nothing to the
    * server; it only sets up the parent and the outline context.
    */
   public EssMember(Object dataObject, EssObject parent, int hOtl)
         throws EssException
   {
      this("", 0, parent, 0, null);

      Object[] data = (Object[]) dataObject;

      m_hMbr = ((Integer) data[2]).intValue();
      m_mbrInfo = (EssiOtlMemberInfo) data[3];

      // Only when index 4 is a cube outline is the context taken from it and the parent switched
      // to it; otherwise the context found by the delegated constructor stays.
      if (data[4] instanceof EssCubeOutline)
      {
         EssCubeOutline otl = (EssCubeOutline) data[4];
         m_otlCxt = (EssOutlineContext) otl
            .getContextValue("HySys_outlineContext");
         super.setParent(otl);
      }

      // Writes the given outline handle into the context object, so the assert methods let this
      // member through whenever hOtl is nonzero.
      m_otlCxt.hOtl = hOtl;
      // The delegated constructor used an empty name, so the real name is taken from the record
      // here.
      super.setName(m_mbrInfo.szMember);

   }

   /**
    * Shorthand that passes 0 as the following-member handle.
    */
   public EssMember(String name, int bAddToOutlineOnTheServer,
         EssObject parent, int hMbr, EssiOtlMemberInfo mbrInfo)
         throws EssException
   {
      this(name, bAddToOutlineOnTheServer, parent, hMbr, mbrInfo, 0);
   }

   /**
    * Main constructor. With an outline context and flag 1 it creates the member on the server
    * under the parent's handle and keeps the new handle. With no outline context it makes a new
    * context that carries only the OLAP context.
    */
   public EssMember(String name, int bAddToOutlineOnTheServer,
         EssObject parent, int hMbr, EssiOtlMemberInfo mbrInfo,
         int hFollowingMember) throws EssException
   {
      super(name, parent);

      m_otlCxt = (EssOutlineContext) getContextValue("HySys_outlineContext");

      m_hMbr = hMbr;
      m_mbrInfo = mbrInfo;

      if (m_otlCxt != null)
      {
         if (bAddToOutlineOnTheServer == 1)
         {
            // A missing record is filled with just the name and empty currency and comment
            // strings, so the add call has a record to send.
            if (m_mbrInfo == null)
            {
               m_mbrInfo = new EssiOtlMemberInfo();
               m_mbrInfo.szMember = name;
               m_mbrInfo.szCurMember = "";
               m_mbrInfo.szComment = "";
            }

            // The parent handle comes from the parent's HySys_hMember context value, and the
            // handle returned by the server replaces m_hMbr.
            m_hMbr = m_otlCxt.olapCxt.orbPlugin.essOtlAddMember(m_otlCxt.hOtl,
                  m_mbrInfo, ((Integer) parent
                        .getContextValue("HySys_hMember")).intValue(),
                  hFollowingMember);
         }
      }
      else
      {
         // Without a context in the parent chain, the outline fields stay as a new
         // EssOutlineContext sets them, so property reads go through the name-based branch of
         // refreshPropertyValues whenever open is not set.
         m_otlCxt = new EssOutlineContext();
         m_otlCxt.olapCxt = (EssOlapContext) getContextValue("HySys_olapContext");
      }
   }

   /**
    * Cube-parented form; with handle 0 and no record, the member is identified only by its name.
    */
   public EssMember(String name, int bAddToOutlineOnTheServer, EssCube parent)
         throws EssException
   {
      this(name, bAddToOutlineOnTheServer, parent, 0, null);
   }

   /**
    * Variant for dimension parents that receives the outline context directly instead of searching
    * the parent chain.
    */
   public EssMember(String name, int bAddToOutlineOnTheServer, int hMbr,
         EssiOtlMemberInfo mbrInfo, EssDimension parent,
         EssOutlineContext otlCxt) throws EssException
   {
      super(name, parent);

      m_otlCxt = otlCxt;
      m_hMbr = hMbr;
      m_mbrInfo = mbrInfo;

      if (m_otlCxt != null)
      {
         if (bAddToOutlineOnTheServer == 1)
         {
            // When adding, a new record holding only the name and empty strings is built,
            // replacing any mbrInfo argument, and the member is placed with following handle 0.
            m_mbrInfo = new EssiOtlMemberInfo();
            m_mbrInfo.szMember = name;
            m_mbrInfo.szCurMember = "";
            m_mbrInfo.szComment = "";

            m_hMbr = m_otlCxt.olapCxt.orbPlugin.essOtlAddMember(m_otlCxt.hOtl,
                  m_mbrInfo, ((Integer) parent
                        .getContextValue("HySys_hMember")).intValue(), 0);
         }
      }
      else
      {
         m_otlCxt = new EssOutlineContext();
         m_otlCxt.olapCxt = (EssOlapContext) getContextValue("HySys_olapContext");
      }
   }

   /**
    * Property methods
    */
   public int getCountProperties() throws EssException
   {
      // Matches the 17 cases handled in getOrSetPropertyValue.
      return 17;
   }

   public String[] getPropertyNames() throws EssException
   {
      return s_propNames;
   }

   public IEssValueAny.EEssDataType[] getPropertyDataTypes() throws EssException
   {
      return s_propDataTypes;
   }

   public IEssProperties.EEssPropertyMode[] getPropertyModes() throws EssException
   {
      return s_propModes;
   }

   /**
    * Shared getter and setter for the indexed properties. With set true the value argument is
    * written and returned unchanged; with set false a new EssValueAny wrapping the getter's result
    * is returned. Only the name and description accept writes, every other index throws on set,
    * and an unknown index throws Property not found.
    */
   protected IEssValueAny getOrSetPropertyValue(int index,
         IEssValueAny value, boolean set) throws EssException
   {

      switch (index)
      {
      default:
         throw new EssException("Property not found.");

      case PROP_NAME:
         if (set)
            setName(value.getString());
         else
            value = new EssValueAny(getName());
         break;

      case PROP_DESCRIPTION:
         // Description writes go to the cached record only; updatePropertyValues is needed to
         // store them.
         if (set)
            setDescription(value.getString());
         else
            value = new EssValueAny(getDescription());
         break;

      // accessor: boolean isDimensionRootMember
      case PROP_IS_DIMENSION_ROOT:
         if (set)
            throw new EssException("Operation not supported.");
         else
            value = new EssValueAny(isDimensionRootMember());
         break;

      case PROP_LEVEL_NUMBER:
         if (set)
            throw new EssException("Operation not supported.");
         else
            // accessor: int getLevelNumber
            value = new EssValueAny(getLevelNumber());
         break;

      case PROP_GENERATION_NUMBER:
         if (set)
            throw new EssException("Operation not supported.");
         else
            // accessor: int getGenerationNumber
            value = new EssValueAny(getGenerationNumber());
         break;

      case PROP_CONSOLIDATION_TYPE:
         if (set)
            throw new EssException("Operation not supported.");
         else
            // accessor: EEssConsolidationType getConsolidationType
            value = new EssValueAny(getConsolidationType());
         break;

      // accessor: boolean isTwoPassCalculationMember
      case PROP_IS_TWO_PASS_CALC_MEMBER:
         if (set)
            throw new EssException("Operation not supported.");
         else
            value = new EssValueAny(isTwoPassCalculationMember());
         break;

      // accessor: boolean isExpenseMember
      case PROP_IS_EXPENSE_MEMBER:
         if (set)
            throw new EssException("Operation not supported.");
         else
            value = new EssValueAny(isExpenseMember());
         break;

      // accessor: EEssCurrencyConversionType getCurrencyConversionType
      case PROP_CURRENCY_CONVERSION_TYPE:
         if (set)
            throw new EssException("Operation not supported.");
         else
            value = new EssValueAny(getCurrencyConversionType());
         break;

      // accessor: String getCurrencyCategoryOrName
      case PROP_CURRENCY_CATEGORY_OR_NAME:
         if (set)
            throw new EssException("Operation not supported.");
         else
            value = new EssValueAny(getCurrencyCategoryOrName());
         break;

      // accessor: EEssTimeBalanceOption getTimeBalanceOption
      case PROP_TIME_BALANCE_OPTION:
         if (set)
            throw new EssException("Operation not supported.");
         else
            value = new EssValueAny(getTimeBalanceOption());
         break;

      // accessor: EEssTimeBalanceSkipOption getTimeBalanceSkipOption
      case PROP_TIME_BALANCE_SKIP_OPTION:
         if (set)
            throw new EssException("Operation not supported.");
         else
            value = new EssValueAny(getTimeBalanceSkipOption());
         break;

      // accessor: EEssShareOption getShareOption
      case PROP_SHARE_OPTION:
         if (set)
            throw new EssException("Operation not supported.");
         else
            value = new EssValueAny(getShareOption());
         break;

      // accessor: getChildCount
      case PROP_CHILD_COUNT:
         if (set)
            throw new EssException("Operation not supported.");
         else
            value = new EssValueAny(getChildCount());
         break;

      // accessor: boolean isAttributesAssociated
      case PROP_IS_ATTRIBUTES_ASSOCIATED:
         if (set)
            throw new EssException("Operation not supported.");
         else
            value = new EssValueAny(isAttributesAssociated());
         break;

      // accessor: IEssValueAny getAttributeValue
      case PROP_ATTRIBUTE_VALUE:
         if (set)
            throw new EssException("Operation not supported.");
         else
         {
            // Attribute values are turned into strings: dates through the default-locale date
            // format, anything else through toString.
            IEssValueAny valueAny = getAttributeValue();

            if (valueAny.getDataType() == IEssValueAny.EEssDataType.DATE)
            {
               DateFormat df = DateFormat.getDateInstance();
               // Formatting in UTC keeps the calendar day of the server's seconds value instead of
               // shifting it into the local time zone; for example 86400 seconds formats as the
               // day after the epoch date wherever the code runs.
               df.setTimeZone(TimeZone.getTimeZone("UTC"));
               value = new EssValueAny(df.format(valueAny.getDate()));
            }
            else
            {
               value = new EssValueAny(valueAny.toString());
            }
         }
         break;

      case PROP_DIMENSION_NAME:
         if (set)
            throw new EssException("Operation not supported.");
         else
            // accessor: getDimensionName
            value = new EssValueAny(getDimensionName());
         break;
      }

      return value;
   }

   /**
    * Methods
    */
   public String getName() throws EssException
   {
      // Goes straight to EssObject, so unlike the other getters it needs no open outline and no
      // loaded record.
      return super.getName();
   }

   /**
    * Changes the object name and the cached szMember only; the new name reaches the server only
    * with the record in updatePropertyValues, while rename calls the server directly.
    */
   public void setName(String sName) throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();

      super.setName(sName);
      // The record may still be null here; then only the object name changes and a later load
      // takes szMember from the server.
      if (m_mbrInfo != null)
         m_mbrInfo.szMember = sName;
   }

   public String getDescription() throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();

      // Loads the record only if none is cached, so values read earlier are not refreshed until
      // refreshPropertyValues is called explicitly.
      refreshPropertyValues_ifNotAlreadyCached();
      return m_mbrInfo.szComment;
   }

   public void setDescription(String sComment) throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();
      // Loading before writing keeps m_mbrInfo from being null and makes sure the other fields
      // hold server values when the whole record is sent later.
      refreshPropertyValues_ifNotAlreadyCached();
      m_mbrInfo.szComment = sComment;
   }

   public boolean isDimensionRootMember() throws EssException
   {
      // No outline assert here, so this works for members reached either way.
      refreshPropertyValues_ifNotAlreadyCached();

      // - isDimensionRootMember:
      // Boolean value representing whether the current member is the root
      // member of the dimension.
      if (m_mbrInfo != null)
      {
         // A member counts as root when its name equals its dimension name ignoring case; for
         // example member Year in dimension YEAR gives true, member Qtr1 in dimension Year gives
         // false.
         if (m_mbrInfo.szDimName != null
               && m_mbrInfo.szDimName.equalsIgnoreCase(getName()))
         {
            return true;
         }
         else
         {
            return false;
         }
      }
      else
      {
         return false;
      }
   }

   public int getLevelNumber() throws EssException
   {
      // Level and generation skip the outline assert; for name-looked-up members the record takes
      // them from the server's Level and Generation fields.
      refreshPropertyValues_ifNotAlreadyCached();

      return m_mbrInfo.usLevel;
   }

   public int getGenerationNumber() throws EssException
   {
      refreshPropertyValues_ifNotAlreadyCached();

      return (int) m_mbrInfo.usGen;
   }

   public EEssConsolidationType getConsolidationType() throws EssException
   {
      refreshPropertyValues_ifNotAlreadyCached();

      // The stored short is mapped to the enum by sm_fromInt; the matching setter stores intValue
      // back as a short.
      return EEssConsolidationType.sm_fromInt(m_mbrInfo.usConsolidation);
   }

   public void setConsolidationType(EEssConsolidationType ct)
         throws EssException
   {
      // Pattern shared by all typed setters below: check the outline handle, make sure the record
      // is loaded, then change one field of the cached record. Nothing reaches the server until
      // updatePropertyValues.
      assertOutlineIsOpenForWrite();
      refreshPropertyValues_ifNotAlreadyCached();

      m_mbrInfo.usConsolidation = (short) ct.intValue();
   }

   public boolean isTwoPassCalculationMember() throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();
      refreshPropertyValues_ifNotAlreadyCached();

      return m_mbrInfo.fTwoPass;
   }

   public void setTwoPassCalculationMember(boolean b) throws EssException
   {
      assertOutlineIsOpenForWrite();
      refreshPropertyValues_ifNotAlreadyCached();

      m_mbrInfo.fTwoPass = b;
   }

   public boolean isExpenseMember() throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();
      refreshPropertyValues_ifNotAlreadyCached();

      return m_mbrInfo.fExpense;
   }

   public void setExpenseMember(boolean b) throws EssException
   {
      assertOutlineIsOpenForWrite();
      refreshPropertyValues_ifNotAlreadyCached();

      m_mbrInfo.fExpense = b;
   }

   public EEssCurrencyConversionType getCurrencyConversionType()
         throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();
      refreshPropertyValues_ifNotAlreadyCached();

      return EEssCurrencyConversionType.sm_fromInt(m_mbrInfo.usConversion);
   }

   public void setCurrencyConversionType(EEssCurrencyConversionType b)
         throws EssException
   {
      assertOutlineIsOpenForWrite();
      refreshPropertyValues_ifNotAlreadyCached();

      m_mbrInfo.usConversion = (short) b.intValue();
   }

   public String getCurrencyCategoryOrName() throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();
      refreshPropertyValues_ifNotAlreadyCached();

      return m_mbrInfo.szCurMember;
   }

   public void setCurrencyCategoryOrName(String b) throws EssException
   {
      assertOutlineIsOpenForWrite();
      refreshPropertyValues_ifNotAlreadyCached();

      m_mbrInfo.szCurMember = b;
   }

   public EEssTimeBalanceOption getTimeBalanceOption() throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();
      refreshPropertyValues_ifNotAlreadyCached();

      return EEssTimeBalanceOption.sm_fromInt(m_mbrInfo.usTimeBalance);
   }

   public void setTimeBalanceOption(EEssTimeBalanceOption option)
         throws EssException
   {
      assertOutlineIsOpenForWrite();
      refreshPropertyValues_ifNotAlreadyCached();

      m_mbrInfo.usTimeBalance = (short) option.intValue();
   }

   public EEssTimeBalanceSkipOption getTimeBalanceSkipOption()
         throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();
      refreshPropertyValues_ifNotAlreadyCached();

      return EEssTimeBalanceSkipOption.sm_fromInt(m_mbrInfo.usSkip);
   }

   public void setTimeBalanceSkipOption(EEssTimeBalanceSkipOption option)
         throws EssException
   {
      assertOutlineIsOpenForWrite();
      refreshPropertyValues_ifNotAlreadyCached();

      m_mbrInfo.usSkip = (short) option.intValue();
   }

   public EEssShareOption getShareOption() throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();
      refreshPropertyValues_ifNotAlreadyCached();

      return EEssShareOption.sm_fromInt(m_mbrInfo.usShare);
   }

   public void setShareOption(EEssShareOption option) throws EssException
   {
      assertOutlineIsOpenForWrite();
      refreshPropertyValues_ifNotAlreadyCached();

      m_mbrInfo.usShare = (short) option.intValue();
   }

   public IEssDimension.EEssDimensionStorageType getDimensionStorageType() throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();
      refreshPropertyValues_ifNotAlreadyCached();

      return IEssDimension.EEssDimensionStorageType.sm_fromInt(m_mbrInfo.usStorage);
   }

   public void setDimensionStorageType(IEssDimension.EEssDimensionStorageType option)
         throws EssException
   {
      assertOutlineIsOpenForWrite();
      refreshPropertyValues_ifNotAlreadyCached();

      m_mbrInfo.usStorage = (short) option.intValue();
   }

   public IEssDimension.EEssDimensionCategory getDimensionCategory() throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();
      refreshPropertyValues_ifNotAlreadyCached();

      return IEssDimension.EEssDimensionCategory.sm_fromInt(m_mbrInfo.usCategory);
   }

   public void setDimensionCategory(IEssDimension.EEssDimensionCategory option)
         throws EssException
   {
      assertOutlineIsOpenForWrite();
      refreshPropertyValues_ifNotAlreadyCached();

      m_mbrInfo.usCategory = (short) option.intValue();
   }

   public IEssDimension.EEssDimensionStorageCategory getDimensionStorageCategory()
         throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();
      refreshPropertyValues_ifNotAlreadyCached();

      return IEssDimension.EEssDimensionStorageCategory
            .sm_fromInt(m_mbrInfo.usStorageCategory);
   }

   public void setDimensionStorageCategory(IEssDimension.EEssDimensionStorageCategory option)
         throws EssException
   {
      assertOutlineIsOpenForWrite();
      refreshPropertyValues_ifNotAlreadyCached();

      m_mbrInfo.usStorageCategory = (short) option.intValue();
   }

   public IEssDimension.EEssAttributeDataType getAttributeMemberDataType() throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();
      refreshPropertyValues_ifNotAlreadyCached();

      // Reads the type from the Attribute sub-record; setAttributeMemberDataType below writes it
      // with the reverse conversion.
      return EssDimension.convAttributeType(m_mbrInfo.Attribute.usDataType);
   }

   public void setAttributeMemberDataType(IEssDimension.EEssAttributeDataType adt)
         throws EssException
   {
      assertOutlineIsOpenForWrite();
      refreshPropertyValues_ifNotAlreadyCached();

      // Replaces the whole attribute sub-record, so any existing value is dropped and only the
      // converted type remains, with false, an empty string, 0 and 0.0 as data.
      m_mbrInfo.Attribute = new EssiAttributeValue((short) EssDimension
            .convAttributeType(adt), false, "", 0, 0.0);
   }

   public int getChildCount() throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();
      refreshPropertyValues_ifNotAlreadyCached();

      return m_mbrInfo.ulChildCount;
   }

   public boolean isAttributesAssociated() throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();
      refreshPropertyValues_ifNotAlreadyCached();

      return m_mbrInfo.fAttributed;
   }

   public IEssValueAny getAttributeValue() throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();
      refreshPropertyValues_ifNotAlreadyCached();

      // No attribute sub-record gives an empty EssValueAny rather than an error; records built by
      // the name-based conversion have none.
      if (m_mbrInfo.Attribute == null)
      {
         return new EssValueAny();
      }

      // The type code picks which data field is returned: 8 the double field, 9 bData, 10 strData,
      // 11 dtData as a Date; any other code gives an empty value.
      switch (m_mbrInfo.Attribute.usDataType)
      {
      case 8:
         return new EssValueAny(m_mbrInfo.Attribute.dblData);

      case 9:
         return new EssValueAny(m_mbrInfo.Attribute.bData);

      case 10:
         return new EssValueAny(m_mbrInfo.Attribute.strData);

      case 11:
         // the server value is in seconds
         final long dtDataMillis = m_mbrInfo.Attribute.dtData * 1000L;

         return new EssValueAny(new Date(dtDataMillis));

      default:
         return new EssValueAny();
      }
   }

   public String getDimensionName() throws EssException
   {
      refreshPropertyValues_ifNotAlreadyCached();

      // Uses the loaded record when there is one, otherwise the DimName of the name-based record.
      if (m_mbrInfo != null)
         return m_mbrInfo.szDimName;
      else
         return m_mbrProps.DimName;
   }

   public String getParentMemberName() throws EssException
   {
      // The neighbour-name getters use the separate name-based record, fetched once by name and
      // kept until refreshPropertyValues clears it on the outline path.
      refreshPropertyValues2_ifNotAlreadyCached();

      return m_mbrProps.ParentMbrName;
   }

   public String getFirstChildMemberName() throws EssException
   {
      refreshPropertyValues2_ifNotAlreadyCached();

      return m_mbrProps.ChildMbrName;
   }

   public String getPreviousSiblingMemberName() throws EssException
   {
      refreshPropertyValues2_ifNotAlreadyCached();

      return m_mbrProps.PrevMbrName;
   }

   public String getNextSiblingMemberName() throws EssException
   {
      refreshPropertyValues2_ifNotAlreadyCached();

      return m_mbrProps.NextMbrName;
   }

   public int getMemberNumber() throws EssException
   {
      // Member and dimension numbers are read with no outline assert; the name-based conversion
      // does not set them, so such records keep whatever a new EssiOtlMemberInfo holds.
      refreshPropertyValues_ifNotAlreadyCached();
      return m_mbrInfo.mbrNumber;
   }

   public int getDimensionNumber() throws EssException
   {
      refreshPropertyValues_ifNotAlreadyCached();
      return m_mbrInfo.dimNumber;
   }

   public boolean isRelationalDescendantPresent() throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();
      refreshPropertyValues_ifNotAlreadyCached();

      return m_mbrInfo.isRelDesc;
   }

   public void setRelationalDescendantPresent(boolean b) throws EssException
   {
      assertOutlineIsOpenForWrite();
      refreshPropertyValues_ifNotAlreadyCached();

      m_mbrInfo.isRelDesc = b;
   }

   public boolean isRelationalPartitionEnabled() throws EssException
   {
      assertObjectObtainedUsingOpenOutlineOrMemberSelection();
      refreshPropertyValues_ifNotAlreadyCached();

      return m_mbrInfo.isRelPartEnabled;
   }

   public void setRelationalPartitionEnabled(boolean b) throws EssException
   {
      assertOutlineIsOpenForWrite();
      refreshPropertyValues_ifNotAlreadyCached();

      m_mbrInfo.isRelPartEnabled = b;
   }

   /**
    * Sends the whole cached record for this handle in one call, committing every setter change
    * made since the record was loaded; with nothing loaded it sends nothing.
    */
   public void updatePropertyValues() throws EssException
   {
      assertOutlineIsOpenForWrite();

      if (m_mbrInfo != null)
         m_otlCxt.olapCxt.orbPlugin.essOtlSetMemberInfo(m_otlCxt.hOtl,
               m_hMbr, m_mbrInfo);
   }

   /**
    * Loads only when nothing is cached; an existing record is never replaced here.
    */
   private void refreshPropertyValues_ifNotAlreadyCached() throws EssException
   {
      if (m_mbrInfo == null)
         refreshPropertyValues();
   }

   /**
    * Fetches by name for the neighbour-name getters; the cube is activated first because the call
    * receives only the session handle and the name.
    */
   private void refreshPropertyValues2_ifNotAlreadyCached()
         throws EssException
   {
      if (m_mbrProps == null)
      {
         setCubeActive();
         m_mbrProps = m_otlCxt.olapCxt.orbPlugin.essMainGetMemberInfo(
               m_otlCxt.olapCxt.hCtx, getName());
      }
   }

   /**
    * Looks at most two levels up: an outline, cube or member-selection parent supplies the cube
    * directly, and a dimension parent defers to its own parent, which must be a cube or an
    * outline. Any other parent type throws.
    */
   private void setCubeActive() throws EssException
   {
      // activate the cube this member belongs to, found through its parent
      IEssExtendedObject p = getParent();
      if (p instanceof EssCubeOutline)
      {
         ((EssCubeOutline) p).getCube().setActive();
      }
      else if (p instanceof EssCube)
      {
         ((IEssCube) p).setActive();
      }
      else if (p instanceof EssMemberSelection)
      {
         ((EssMemberSelection) p).getCube().setActive();
      }
      else if (p instanceof EssDimension)
      {
         IEssExtendedObject cube = p.getParent();
         if (cube instanceof EssCube)
            ((EssCube) cube).setActive();
         else if (cube instanceof EssCubeOutline)
         {
            ((EssCubeOutline) cube).getCube().setActive();
         }
         else
            throw new EssException(
                  "Unable to set cube active - Unknown parent type.");
      }
      else
         throw new EssException(
               "Unable to set cube active - Unknown parent type.");

   }

   /**
    * Populates the cached values with the values actually in the outline on
    * the server.
    * 
    * @throws EssException
    *            - For server errors (including general communication)
    */

   public void refreshPropertyValues() throws EssException
   {
      // Handle path: with the outline open, the full record is read by outline handle and member
      // handle.
      if (m_otlCxt != null && m_otlCxt.open)
      {
         m_mbrInfo = m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberInfo(
               m_otlCxt.hOtl, m_hMbr);
         // Clears any name-based properties, so refreshPropertyValues2 fetches them again by name
         // the next time a name getter is called.
         m_mbrProps = null;
      }
      else
      {
         // Name path: activate the cube, fetch by name, keep that result in m_mbrProps for the
         // neighbour getters, and convert it into the handle-style record so the typed getters can
         // read it.
         setCubeActive();

         m_mbrProps = m_otlCxt.olapCxt.orbPlugin.essMainGetMemberInfo(
               m_otlCxt.olapCxt.hCtx, getName());
         m_mbrInfo = convEssMemberInfoToEssiOtlMemberInfo(m_mbrProps);

      }
   }

   /**
    * Copies only the name, level, generation, consolidation, currency member, description,
    * dimension name and attributed flag; the other fields assigned here get false, 0 or null, so
    * getters on such records return those defaults rather than server values.
    */
   private EssiOtlMemberInfo convEssMemberInfoToEssiOtlMemberInfo(
         EssMemberProperties em)
   {
      EssiOtlMemberInfo mi = new EssiOtlMemberInfo();
      mi.szMember = em.MbrName;
      mi.usLevel = em.Level;
      mi.usGen = em.Generation;
      mi.usConsolidation = em.UnaryCalc;
      mi.fTwoPass = false;
      mi.fExpense = false;
      mi.usConversion = 0;
      mi.szCurMember = em.CrMbrName;
      mi.usTimeBalance = 0;
      mi.usSkip = 0;
      mi.usShare = 0;
      mi.usStorage = 0;
      mi.usCategory = 0;
      mi.usStorageCategory = 0;
      mi.szComment = em.Description;
      mi.ulChildCount = 0;
      mi.szDimName = em.DimName;
      mi.fAttributed = em.Attributed;
      mi.Attribute = null;

      return mi;
   }

   public IEssMember createChildMember(String name) throws EssException
   {
      return createChildMember(name, null);
   }

   public IEssMember createChildMember(String name,
         IEssMember sisterAfterWhichToCreateThisMember) throws EssException
   {
      return createChildMember(name, sisterAfterWhichToCreateThisMember, null);
   }

   public IEssMember createChildMember(String name,
         IEssMember sisterAfterWhichToCreateThisMember,
         EEssShareOption shareOption) throws EssException
   {
      assertOutlineIsOpenForWrite();

      int hFollowingMember;
      // A null sister gives following handle 0; otherwise the sister's handle is read through its
      // HySys_hMember context value, which for an EssMember is its m_hMbr.
      if (sisterAfterWhichToCreateThisMember == null)
         hFollowingMember = 0;
      else
         hFollowingMember = ((Integer)
               ((EssObject)sisterAfterWhichToCreateThisMember).getContextValue("HySys_hMember")).intValue();

      EssiOtlMemberInfo mbrInfo = new EssiOtlMemberInfo();
      mbrInfo.szMember = name;
      mbrInfo.szCurMember = "";
      mbrInfo.szComment = "";
      // Without a share option the field keeps whatever a new record holds.
      if (shareOption != null)
         mbrInfo.usShare = (short) shareOption.intValue();

      // children of attribute members are attribute members too
      if (m_mbrInfo.usCategory == 6)
      {
         mbrInfo.usStorage = 1;
         mbrInfo.usCategory = 6;
         mbrInfo.usStorageCategory = 12;
         mbrInfo.usShare = 5;
         mbrInfo.usConsolidation = 5;
         mbrInfo.fTwoPass = false;
         mbrInfo.fExpense = false;
         // The child copies the parent's attribute type and all its data fields into a new
         // sub-record rather than sharing the parent's.
         mbrInfo.Attribute = new EssiAttributeValue(m_mbrInfo.Attribute.usDataType,
               m_mbrInfo.Attribute.bData, m_mbrInfo.Attribute.strData,
               m_mbrInfo.Attribute.dtData, m_mbrInfo.Attribute.dblData);
         mbrInfo.szDimName = "";
      }

      // Flag 1 makes the constructor add the member on the server under this member's handle and
      // after the given sister; the returned object holds the new handle.
      return new EssMember(name, 1, this, 0, mbrInfo, hFollowingMember);
   }

   /**
    * Every enum argument is dereferenced through intValue, so none may be null; storage and
    * category fields keep the values a new record holds.
    */
   public IEssMember createChildMember(String sMemberName,
         IEssMember mSisterAfterWhichToCreateThisMember, String sDescription,
         EEssConsolidationType consolidationType,
         boolean bAffectsTwoPassCalculations, boolean bIsExpenseMember,
         EEssCurrencyConversionType currencyConversionType,
         String sCurrencyCategoryOrMbrName,
         EEssTimeBalanceOption timeBalanceOption,
         EEssTimeBalanceSkipOption timeBalanceSkipOption,
         EEssShareOption shareOption) throws EssException
   {
      assertOutlineIsOpenForWrite();

      int hFollowingMember;

      if (mSisterAfterWhichToCreateThisMember == null)
         hFollowingMember = 0;
      else
         hFollowingMember = ((Integer) ((EssObject) mSisterAfterWhichToCreateThisMember)
               .getContextValue("HySys_hMember")).intValue();

      EssiOtlMemberInfo mbrInfo = new EssiOtlMemberInfo();
      mbrInfo.szMember = sMemberName;
      mbrInfo.szComment = sDescription;
      mbrInfo.usConsolidation = (short) consolidationType.intValue();
      mbrInfo.fTwoPass = bAffectsTwoPassCalculations;
      mbrInfo.fExpense = bIsExpenseMember;
      mbrInfo.usConversion = (short) currencyConversionType.intValue();
      mbrInfo.szCurMember = sCurrencyCategoryOrMbrName;
      mbrInfo.usTimeBalance = (short) timeBalanceOption.intValue();
      mbrInfo.usSkip = (short) timeBalanceSkipOption.intValue();
      mbrInfo.usShare = (short) shareOption.intValue();

      return new EssMember(sMemberName, 1, this, 0, mbrInfo, hFollowingMember);
   }

   public IEssMember createChildAttributeMember(String attributeName,
         IEssDimension.EEssAttributeDataType attrebuteMemberDataType,
         IEssMember sisterAfterWhichToCreateThisMember) throws EssException
   {
      assertOutlineIsOpenForWrite();

      int hFollowingMember;

      if (sisterAfterWhichToCreateThisMember == null)
         hFollowingMember = 0;
      else
         hFollowingMember = ((Integer) ((EssObject) sisterAfterWhichToCreateThisMember)
               .getContextValue("HySys_hMember")).intValue();

      // Builds an attribute-member record with the same fixed storage, category, share and
      // consolidation codes that createChildMember copies for children of attribute members, plus
      // the requested data type with empty data.
      EssiOtlMemberInfo mbrInfo = new EssiOtlMemberInfo();
      mbrInfo.szMember = attributeName;
      mbrInfo.szCurMember = "";
      mbrInfo.szComment = "";
      mbrInfo.usStorage = 1;
      mbrInfo.usCategory = 6;
      mbrInfo.usStorageCategory = 12;
      mbrInfo.usShare = 5;
      mbrInfo.usConsolidation = 5;
      mbrInfo.fTwoPass = false;
      mbrInfo.fExpense = false;
      mbrInfo.Attribute = new EssiAttributeValue((short) EssDimension
            .convAttributeType(attrebuteMemberDataType), false, "", 0, 0.0);

      return new EssMember(attributeName, 1, this, 0, mbrInfo, hFollowingMember);
   }

   /**
    * Ascending passes 0 and descending passes 1 as the sort order; the server sorts at once.
    */
   public void sortChildren(boolean inAscendingOrder) throws EssException
   {
      assertOutlineIsOpen();

      m_otlCxt.olapCxt.orbPlugin.essOtlSortChildren(m_otlCxt.hOtl, m_hMbr,
            (short) (inAscendingOrder ? 0 : 1));
   }

   public IEssIterator getChildMembers() throws EssException
   {
      return getChildMembers(false);
   }

   public IEssIterator getChildMembers(boolean bIncludeAllDescendants)
         throws EssException
   {
      assertOutlineIsOpen();

      // Mode 3 is passed when all descendants are requested and 2 otherwise; the collection is
      // created with this member as owner and kept in m_childMembers.
      if (m_childMembers == null)
      {
         m_childMembers = new EssCollection(
               "com.ralnetia.api.metadata.EssMember", "",
               bIncludeAllDescendants ? 3 : 2, this);
      }

      return m_childMembers;
   }

   /**
    * Goes to the server at once; the root member of a dimension is removed with the
    * dimension-delete call, any other member with the member-delete call.
    */
   public void delete() throws EssException
   {
      assertOutlineIsOpenForWrite();

      // This check may load the record first, since it needs the record's dimension name.
      if (isDimensionRootMember())
      {
         m_otlCxt.olapCxt.orbPlugin.essOtlDeleteDimension(m_otlCxt.hOtl,
               m_hMbr, null);
      }
      else
      {
         m_otlCxt.olapCxt.orbPlugin.essOtlDeleteMember(m_otlCxt.hOtl, m_hMbr);
      }
   }

   /**
    * Renames on the server at once, unlike setName; the local object name and cached record are
    * not changed here.
    */
   public void rename(String newName) throws EssException
   {
      assertOutlineIsOpenForWrite();
      m_otlCxt.olapCxt.orbPlugin
            .essOtlRenameMember(m_otlCxt.hOtl, m_hMbr, newName);
   }

   /*
    * Member Formula Methods
    */
   public String getLastFormula() throws EssException
   {
      // The formula, alias and UDA methods below all call the server directly with the outline and
      // member handles; readers use assertOutlineIsOpen and writers assertOutlineIsOpenForWrite,
      // which test the same condition.
      assertOutlineIsOpen();
      return m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberLastFormula(
            m_otlCxt.hOtl, m_hMbr);
   }

   public String getFormula() throws EssException
   {
      assertOutlineIsOpen();
      return m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberFormula(m_otlCxt.hOtl,
            m_hMbr);
   }

   public void setFormula(String formula) throws EssException
   {
      assertOutlineIsOpenForWrite();
      m_otlCxt.olapCxt.orbPlugin.essOtlSetMemberFormula(m_otlCxt.hOtl, m_hMbr,
            formula);
   }

   public void deleteFormula() throws EssException
   {
      assertOutlineIsOpenForWrite();
      m_otlCxt.olapCxt.orbPlugin.essOtlDeleteMemberFormula(m_otlCxt.hOtl,
            m_hMbr);
   }

   /*
    * Member Alias Methods
    */
   public String getAlias(String sAliasTableName) throws EssException
   {
      assertOutlineIsOpen();
      return m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberAlias(m_otlCxt.hOtl,
            m_hMbr, sAliasTableName);
   }

   public void setAlias(String sAliasTableName, String sAlias)
         throws EssException
   {
      assertOutlineIsOpenForWrite();
      m_otlCxt.olapCxt.orbPlugin.essOtlSetMemberAlias(m_otlCxt.hOtl, m_hMbr,
            sAliasTableName, sAlias);
   }

   public void deleteAlias(String sAliasTableName) throws EssException
   {
      assertOutlineIsOpenForWrite();
      m_otlCxt.olapCxt.orbPlugin.essOtlDeleteMemberAlias(m_otlCxt.hOtl, m_hMbr,
            sAliasTableName);
   }

   public void addAliasCombination(String sAliasTableName, String sAlias,
         String sUdaComb) throws EssException
   {
      assertOutlineIsOpen();
      m_otlCxt.olapCxt.orbPlugin.essOtlAddAliasCombination(m_otlCxt.hOtl,
            m_hMbr, sAliasTableName, sAlias, sUdaComb);
   }

   public void deleteAliasCombination(String sAliasTableName, String sUdaComb)
         throws EssException
   {
      assertOutlineIsOpenForWrite();
      // Rejects a null combination before any server call.
      EssObject.assertParamIsNotNull(sUdaComb);
      m_otlCxt.olapCxt.orbPlugin.essOtlDeleteAliasCombination(m_otlCxt.hOtl,
            m_hMbr, sAliasTableName, sUdaComb);
   }

   public String[] getAliasCombinations(String sAliasTableName)
         throws EssException
   {
      assertOutlineIsOpen();
      return m_otlCxt.olapCxt.orbPlugin.essOtlGetAliasCombinations(
            m_otlCxt.hOtl, m_hMbr, sAliasTableName);
   }

   /*
    * Member UDA Methods
    */
   public String[] getUDAs() throws EssException
   {
      assertOutlineIsOpen();
      return m_otlCxt.olapCxt.orbPlugin.essOtlGetUserAttributes(m_otlCxt.hOtl,
            m_hMbr);
   }

   public void createUDA(String sUDA) throws EssException
   {
      assertOutlineIsOpenForWrite();
      m_otlCxt.olapCxt.orbPlugin.essOtlSetUserAttribute(m_otlCxt.hOtl, m_hMbr,
            sUDA);
   }

   public void deleteUDA(String sUDA) throws EssException
   {
      assertOutlineIsOpenForWrite();
      m_otlCxt.olapCxt.orbPlugin.essOtlDeleteUserAttribute(m_otlCxt.hOtl,
            m_hMbr, sUDA);
   }

   /**
    * Returns an iterator over new member objects, one for each attribute handle the server
    * reports; with a null handle array the iterator is empty.
    */
   public IEssIterator getAssociatedAttributes() throws EssException
   {
      assertOutlineIsOpen();
      IEssMember mbr = null;
      int[] hndls = m_otlCxt.olapCxt.orbPlugin.essOtlGetAssociatedAttributes(
            m_otlCxt.hOtl, m_hMbr);
      EssiOtlMemberInfo info = null;

      // The collection is created by the root object, which must be a Ralnetia session for this
      // cast to succeed.
      IEssCollection c = ((Ralnetia) getRoot()).createIEssCollection();
      Object[] data = null;

      // Create member objects for the attribute handles returned
      // by the server
      if (hndls != null)
      {
         // One array is reused for every handle: the constructor copies indexes 2 and 3 into its
         // own fields at once, so overwriting them on the next pass does not affect earlier
         // members. Index 4 is this member, so the constructor's outline branch is skipped and the
         // context comes through the parent chain.
         data = new Object[5];
         data[0] = m_otlCxt.olapCxt.orbPlugin;
         data[1] = new Integer(m_otlCxt.hOtl);
         data[4] = this;

         for (int i = 0; i < hndls.length; i++)
         {
            // One server call per handle reads that attribute member's full record.
            info = m_otlCxt.olapCxt.orbPlugin.essOtlGetMemberInfo(
                  m_otlCxt.hOtl, hndls[i]);

            data[2] = new Integer(hndls[i]);
            data[3] = info;

            mbr = new EssMember(data, this, m_otlCxt.hOtl);
            c.add(mbr);
         }
      }

      return c.getIterator();
   }

   public String[] getRelatedMemberNames() throws EssException
   {
      assertOutlineIsOpen();
      return m_otlCxt.olapCxt.orbPlugin.essOtlGetRelatedMemberNames(
            m_otlCxt.hOtl, m_hMbr);
   }

   /**
    * Adds the member-handle key on top of the inherited lookup; child creation and sister
    * placement read a member's handle through it, and each call returns a new Integer.
    */
   public Object getContextValue(String key) throws EssException
   {
      if (key.equals("HySys_hMember"))
         return new Integer(m_hMbr);

      return super.getContextValue(key);
   }

   /**
    * Only the member-handle key can be set; any other key throws Invalid parameter instead of
    * going to the inherited setter.
    */
   public void setContextValue(String key, Object value) throws EssException
   {
      if (key.equals("HySys_hMember"))
         m_hMbr = ((Integer) value).intValue();
      else
         throw new EssException("Invalid parameter.");
   }

   /**
    * A null context or an outline handle of 0 means the member did not come from an open outline,
    * so the operation is refused.
    */
   public void assertOutlineIsOpen() throws EssException
   {
      if (m_otlCxt == null || m_otlCxt.hOtl == 0)
      {
         throw new EssException(
                 "Cannot perform operation. The cube outline is not currently open. This operation is not allowed on member objects obtained using IEssCube.getMember and is allowed only on member objects obtained using open outline or member selection sequence.");
      }
   }

   /**
    * Same condition as assertOutlineIsOpen, with a message that names only the open-outline route.
    */
   public void assertOutlineIsOpenForWrite() throws EssException
   {
      if (m_otlCxt == null || m_otlCxt.hOtl == 0)
      {
         throw new EssException(
               "Cannot perform operation. The cube outline is not currently open. This operation is not allowed on member objects obtained using IEssCube.getMember() and is allowed only on member objects obtained using open outline.");
      }
   }

   /**
    * Guard used by most typed property getters, setName and setDescription; it makes the same test
    * as the other two asserts.
    */
   private void assertObjectObtainedUsingOpenOutlineOrMemberSelection()
         throws EssException
   {
      if (m_otlCxt == null || m_otlCxt.hOtl == 0)
         throw new EssException(
               "Cannot perform operation. This operation is not allowed on member objects obtained using IEssCube.getMember and is allowed only on member objects obtained using open outline or member selection sequence. ");
   }
}
