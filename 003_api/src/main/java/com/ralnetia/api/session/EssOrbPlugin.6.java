package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.dataquery.EssCubeViewProperties;
import com.ralnetia.api.dataquery.EssGridRange;
import com.ralnetia.api.datasource.EssApplicationState;
import com.ralnetia.api.datasource.EssCubeLock;
import com.ralnetia.api.datasource.EssCubeState;
import com.ralnetia.api.datasource.EssOlapFileObjectProperties;
import com.ralnetia.api.datasource.EssOlapRequest;
import com.ralnetia.api.datasource.EssiObjectDef;
import com.ralnetia.api.domain.EssApplicationProperties;
import com.ralnetia.api.domain.EssDomainProperties;
import com.ralnetia.api.domain.EssUserProperties;
import com.ralnetia.api.metadata.EssDimensionProperties;
import com.ralnetia.api.metadata.EssOutlineProperties;
import com.ralnetia.api.metadata.EssiAttributeInfo;
import com.ralnetia.api.metadata.EssiAttributeSpecs;
import com.ralnetia.api.metadata.EssiOtlAttributeQuery;
import com.ralnetia.api.metadata.EssiOtlDTSMemberInfo;
import com.ralnetia.api.metadata.EssiOtlGenLevelName;
import com.ralnetia.api.metadata.EssiOtlMemberInfo;
import com.ralnetia.api.metadata.EssiOtlPredicate;
import com.ralnetia.services.olap.main.EssAPPDB;
import com.ralnetia.services.olap.main.EssATTRIBUTE;
import com.ralnetia.services.olap.main.EssAppInfoEx;
import com.ralnetia.services.olap.main.EssCalcLIST;
import com.ralnetia.services.olap.main.EssDBFILEINFO;
import com.ralnetia.services.olap.main.EssGLOBAL;
import com.ralnetia.services.olap.main.EssGroupInfo;
import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;
import com.ralnetia.services.olap.main.EssMBRERR;
import com.ralnetia.services.olap.main.EssMBRUser;
import com.ralnetia.services.olap.main.EssRATEINFO;
import com.ralnetia.services.olap.main.EssUSERAPP;
import com.ralnetia.services.olap.main.EssUSERDB;
import com.ralnetia.services.olap.main.EssUSERINFO;

import java.io.Serializable;

public abstract class EssOrbPlugin
{
    protected EssAccessToken m_accessToken;

    /**
     * Dispatches a remote call: params[0] holds the method id, the call's
     * arguments start at params[2].
     */
    public Serializable _invokeMethod(Serializable[] params)
            throws EssException {
        int methodId = ((Integer) params[0]);

        switch (methodId) {
            case 1: {
                String userName = (String) params[2];
                String password = (String) params[3];
                String serverName = (String) params[4];
                String clientId = (String) params[5];
                return signOn(userName, password, serverName, clientId);
            }

            case 2:
                signOff();
                break;

            case 3: {
                String propertyId = (String) params[2];
                return getAIMServicePropertyValue(propertyId);

            }

            case 7: {
                assertUserIsAdministrator();
                String serverName = (String) params[2];
                String connectInfo = (String) params[3];
                addServer(serverName, connectInfo);
                break;
            }

            case 8: {
                assertUserIsAdministrator();
                String serverName = (String) params[2];
                String connectInfo = (String) params[3];
                removeServer(serverName, connectInfo);
                break;
            }

            case 9: {
                String logicalServiceName = (String) params[2];
                return getServerNames(logicalServiceName);

            }

            case 10: {
                assertUserIsAdministrator();
                String serverName = (String) params[2];
                String userName = (String) params[3];
                String password = (String) params[4];
                addUser(serverName, userName, password);
                break;
            }

            case 11: {
                assertUserIsAdministrator();
                String serverName = (String) params[2];
                String userName = (String) params[3];
                removeUser(serverName, userName);
                break;
            }

            case 12: {
                String serverName = (String) params[2];
                return getUserNames(serverName);

            }

            case 13: {
                String serverName = (String) params[2];
                String userName = (String) params[3];
                return getUser(serverName, userName);

            }

            case 14: {
                String serverName = (String) params[2];
                String userName = (String) params[3];
                EssUserProperties props = (EssUserProperties) params[4];
                // changing the signed-on user's own properties needs no
                // administrator rights
                if (!props.name.equalsIgnoreCase(m_accessToken.userName)
                        || !m_accessToken.userName.equalsIgnoreCase(userName)) {
                    assertUserIsAdministrator();
                }
                setUser(serverName, userName, props);
                break;
            }

            case 15: {
                assertUserIsAdministrator();
                String hcid = (String) params[2];
                String domainName = (String) params[3];
                addDomain(hcid, domainName);
                break;
            }

            case 16: {
                String hcid = (String) params[2];
                String domainName = (String) params[3];
                return getDomainProperties(hcid, domainName);

            }

            case 17: {
                assertUserIsAdministrator();
                String hcid = (String) params[2];
                String domainName = (String) params[3];
                removeDomain(hcid, domainName);
                break;
            }

            case 18: {
                String hcid = (String) params[2];
                return getDomainNames(hcid);

            }

            case 19: {
                assertUserIsAdministrator();
                String hcid = (String) params[2];
                String serviceName = (String) params[3];
                addService(hcid, serviceName);
                break;
            }

            case 20: {
                assertUserIsAdministrator();
                String hcid = (String) params[2];
                String serviceName = (String) params[3];
                removeService(hcid, serviceName);
                break;
            }

            case 21: {
                String hcid = (String) params[2];
                return getServiceNames(hcid);

            }

            case 22: {
                String hcid = (String) params[2];
                String serviceName = (String) params[3];
                return getService(hcid, serviceName);

            }

            case 23: {
                assertUserIsAdministrator();
                String hcid = (String) params[2];
                String serviceName = (String) params[3];
                EssApplicationProperties props = (EssApplicationProperties) params[4];
                setService(hcid, serviceName, props);
                break;
            }

            case 24: {
                String hcid = (String) params[2];
                String serviceName = (String) params[3];
                String serviceComponentName = (String) params[4];
                addServiceComponent(hcid, serviceName, serviceComponentName);
                break;
            }

            case 25: {
                assertUserIsAdministrator();
                String hcid = (String) params[2];
                String serviceName = (String) params[3];
                String serviceComponentName = (String) params[4];
                removeServiceComponent(hcid, serviceName, serviceComponentName);
                break;
            }

            case 26: {
                String hcid = (String) params[2];
                String serviceName = (String) params[3];
                return getServiceComponentNames(hcid, serviceName);

            }

            case 27: {
                String hcid = (String) params[2];
                String serviceName = (String) params[3];
                return getIntegrationServiceComponentNames(hcid, serviceName);

            }
            // --- Outline methods ---
            case 86:
                return new Integer(openOutline(
                        (String) params[2],// globalSessionId
                        (String) params[3],// serverName
                        (String) params[4],// appName
                        (String) params[5],// dbName
                        (String) params[6],// inetAddress
                        (String) params[7],// accessDate
                        ((Boolean) params[8]).booleanValue(),//reqRead
                        ((Boolean) params[9]).booleanValue(),//reqWrite
                        ((Boolean) params[10]).booleanValue(),//failIfUpdate
                        ((Boolean) params[11]).booleanValue(),//failIfLocked
                        (EssOutlineProperties)params[12]//outlineProps
                ));

            case 87:
                writeOutline((Integer) params[2]/* ihOutline */);
                break;

            case 88: {
                restructureCube((Integer) params[2],// ihCube
                        (String) params[3],// destFileName
                        (String) params[4],// keepFileName
                        (Short) params[5]);// keepQueryTime
                break;
            }
            case 89:
                closeOutline((Integer) params[2]/* ihOutline */,
                        (Boolean) params[3]/* commit */);
                break;

            case 90: {
                return new Integer(createDimension(((Integer) params[2]).intValue(),
                        // outline handle
                        (EssiOtlMemberInfo) params[3], // DimensionInfo
                        ((Integer) params[4]).intValue(),// ihRefMember
                        (String) params[5]// aliasTableName
                ));
            }
            case 91:
                return getChildMemberNames(
                        (Integer) params[2], // ihDimension
                        (Integer) params[3] // ihRefMember
                );
            case 92:
                return verifyOutline((Integer) params[2]);

            case 93: {
                return new Integer(openCubeView(
                        (String) params[2],// globalServerHandleId
                        (String) params[3],// appName
                        (String) params[4],// cubeName
                        (String) params[5], // restoreFileName
                        (String) params[6], // deleteFileName
                        ((Boolean) params[7]).booleanValue(), // deleteExistingDelete
                        ((Boolean) params[8]).booleanValue(), // deleteExistingRestore
                        ((Boolean) params[9]).booleanValue(), // retrieveOnly
                        ((Boolean) params[10]).booleanValue() // shareViews
                ));
            }

            case 94: {
                return getCubeViewProperties((Integer) params[2]);
            }
            case 95: {
                setCubeViewProperties((Integer) params[2],
                        (EssCubeViewProperties) params[3]);
                break;
            }
            case 96: {
                return performCubeViewOperation(
                        (Integer) params[2],
                        (Boolean) params[3],
                        (String[][]) params[4],
                        (byte[][]) params[5],
                        (Short) params[6],
                        (EssGridRange[]) params[7],
                        params[8],
                        (Integer) params[9]
                );
            }
            case 98: {
                return getCubeViewResults((Integer) params[2]);
            }
            case 99: {
                setGrid((Integer) params[2],
                        (Integer) params[3],
                        (Integer) params[4],
                        (EssValueAny[][]) params[5]
                );
                break;

            }
            case 100: {
                closeCubeView((Integer) params[2]);
                break;
            }
            case 101:
                assertUserIsAdministrator();
                setDomainProperties((String) params[2], // hcid
                        (EssDomainProperties) params[3], // domainProperties
                        (String) params[4] // domainPassphrase
                );
                break;

            case 102:
                return new Integer(openOutlineQuery((String) params[2], // globalSessionId
                                (String) params[3], // serverName
                                (String) params[4], // appName
                                (String) params[5], // dbName
                                (String) params[6], // inetAddress
                                (String) params[7] // accessDate
                        )
                );
            case 103:
                return essOtlGetOutlineInfo((Integer) params[2]);

            case 104:
                essOtlSetOutlineInfo((Integer) params[2], (EssOutlineProperties) params[3]);
                break;

            case 105:
                essOtlSortChildren((Integer) params[2], (Integer) params[3], (Short) params[4]);
                break;

            case 106:
                return new Integer(essOtlGenerateCurrencyOutline(((Integer) params[2]).intValue()));

            case 107:
                return new Long(essOtlGetUpdateTime(((Integer) params[2]).intValue())); /* ihOtl */

            case 108:
                return new Integer(essOtlAddMember(
                        ((Integer) params[2]).intValue(), /* ihOtl */
                        (EssiOtlMemberInfo) params[3], /* memberInfo */
                        ((Integer) params[4]).intValue(), /* ihRefMem */
                        ((Integer) params[5]).intValue())
                ); /* location */

            case 109:
                return new Integer(essOtlAddDimension(
                        ((Integer) params[2]).intValue(), /* ihOtl */
                        (EssiOtlMemberInfo) params[3], /* memberInfo */
                        ((Integer) params[4]).intValue(), /* ihDimension */
                        ((String) params[5]))
                ); /* aliasName */

            case 110:
                essOtlDeleteMember(((Integer) params[2]), /* ihOtl */
                        ((Integer) params[3])); /* ihMem */
                break;

            case 111:
                essOtlDeleteDimension(((Integer) params[2]), /* ihOtl */
                        ((Integer) params[3]), /* ihMem */
                        ((String) params[4]));
                /* aliasName */
                break;

            case 112:
                essOtlRenameMember(((Integer) params[2]), /* ihOtl */
                        ((Integer) params[3]), /* ihMem */
                        ((String) params[4]));
                /* newName */
                break;

            case 113:
                essOtlMoveMember(((Integer) params[2]).intValue(), /* ihOtl */
                        ((Integer) params[3]).intValue(), /* ihMem */
                        ((Integer) params[4]).intValue(), /* ihTarget */
                        ((Integer) params[5]).intValue());
                /* location */
                break;
            case 11311:
                essOtlMoveMember(((Integer) params[2]).intValue(), /* ihOtl */
                        ((String) params[3]), /* memberName */
                        ((String) params[4]), /* targetName */
                        ((String) params[5]));
                /* location */
                break;

            case 115:
                return new Integer(essOtlFindMember(((Integer) params[2]).intValue(), /* ihOtl */
                                ((String) params[3])
                        )
                ); /* memberName */

            case 116:
                return new Integer(essOtlFindAlias(((Integer) params[2]).intValue(), /* ihOtl */
                                ((String) params[3]), /* memberName */
                                ((String) params[4]) /* aliasName */
                        )
                ); // end new Integer;

            case 117:
                return essOtlGetMemberInfo(((Integer) params[2]), /* ihOtl */
                        ((Integer) params[3])); /* ihMem */

            case 119:
                essOtlSetMemberInfo(((Integer) params[2]), /* ihOtl */
                        ((Integer) params[3]), /* ihMem */
                        ((EssiOtlMemberInfo) params[4]));
                /* memberInfo */
                break;

            case 120:
                return new Integer(essOtlGetFirstMember(((Integer) params[2]).intValue())); /* ihOtl */

            case 121:
                return new Integer(essOtlGetChild(((Integer) params[2]).intValue(), /* ihOtl */
                                ((Integer) params[3]).intValue()
                        )
                ); // end new Integer;

            case 122:
                return new Integer(essOtlGetParent(((Integer) params[2]).intValue(), /* ihOtl */
                                ((Integer) params[3]).intValue()
                        )
                ); // end new Integer;

            case 123:
                return new Integer(essOtlGetNextSibling(((Integer) params[2]).intValue(), /* ihOtl */
                                ((Integer) params[3]).intValue()
                        )
                ); // end new Integer;

            case 124:
                return new Integer(essOtlGetPrevSibling(((Integer) params[2]).intValue(), /* ihOtl */
                                ((Integer) params[3]).intValue()
                        )
                ); // end new Integer;

            case 125:
                return new Integer(essOtlGetNextSharedMember(((Integer) params[2]).intValue(), /* ihOtl */
                                ((Integer) params[3]).intValue()
                        )
                ); // end new Integer;

            case 126:
                return essOtlGetMemberLastFormula(((Integer) params[2]), // ihOtl
                        ((Integer) params[3])); // ihMem
            case 127:
                return essOtlGetMemberFormula(((Integer) params[2]), // ihOtl
                        ((Integer) params[3])); // ihMem
            case 128:
                essOtlSetMemberFormula(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4]) // formula
                );
                break;

            case 129:
                essOtlDeleteMemberFormula(((Integer) params[2]), // ihOtl
                        ((Integer) params[3])); // ihMem
                break;

            case 130:
                return essOtlGetMemberAlias(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4])); // aliasTableName
            case 131:
                essOtlSetMemberAlias(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4]), // aliasName
                        ((String) params[5]) // aliasTableName
                );
                break;

            case 132:
                essOtlDeleteMemberAlias(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4])); // aliasTableName
                break;

            case 133:
                return essOtlGetMemberCommentEx(((Integer) params[2]), // ihOtl
                        ((Integer) params[3])); // ihMem
            case 134:
                essOtlSetMemberCommentEx(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4])); // comment
                break;

            case 135:
                return (String[]) essOtlGetUserAttributes(((Integer) params[2]), // ihOtl
                        ((Integer) params[3])); // ihMem

            case 136:
                essOtlSetUserAttribute(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4])); // attrName
                break;

            case 137:
                essOtlDeleteUserAttribute(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4])); // attrName
                break;

            case 138:
                return (int[]) essOtlQueryMembers(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihStartMem
                        ((EssiOtlPredicate) params[4]), // query
                        ((int[]) params[5])); // handleList
            case 139:
                return (int[]) essOtlQueryMembersByName(((Integer) params[2]).intValue(), // ihOtl
                        ((String) params[3]), // memberName
                        ((EssiOtlPredicate) params[4]), // query
                        ((int[]) params[5])); // handleList

            case 140:
                return essOtlQueryAttributes(((Integer) params[2]), // ihOtl
                        ((EssiOtlAttributeQuery) params[3]));
                /* query */
            case 141:
                essOtlFreeMembers(((Integer) params[2]), // ihOtl
                        ((int[]) params[3])); // handleList
                break;

            case 142:
                return (Object[]) essOtlQueryMembersEx(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // memberName
                        ((String) params[4])); // query

            case 143:
                throw (new EssException("Not implemented."));

            case 144:
                essOtlAddAliasCombination(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4]), // aliasName
                        ((String) params[5]), // combinationAliasName
                        ((String) params[6]) // aliasTableName
                );
                break;

            case 145:
                essOtlDeleteAliasCombination(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4]), // aliasName
                        ((String) params[5]) // aliasTableName
                );
                break;

            case 146:
                return (String[]) essOtlGetNextAliasCombination(((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihMem
                        ((String) params[4]), // aliasName
                        ((String) params[5])); // aliasTableName

            case 147:
                essOtlCreateAliasTable(((Integer) params[2]), // ihOtl
                        ((String) params[3])); // aliasTableName
                break;

            case 148:
                essOtlCopyAliasTable(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // aliasTableName
                        ((String) params[4]), // targetAliasName
                        ((Boolean) params[5])); // accept alias name duplicates
                break;

            case 149:
                essOtlRenameAliasTable(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // aliasTableName
                        ((String) params[4])); // newAliasName
                break;

            case 150:
                essOtlClearAliasTable(((Integer) params[2]), // ihOtl
                        ((String) params[3])); // aliasTableName
                break;

            case 151:
                essOtlDeleteAliasTable(((Integer) params[2]), // ihOtl
                        ((String) params[3])); // aliasTableName
                break;

            case 152:
                essOtlSetGenName(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // generationName
                        ((Short) params[4]), // genNum
                        ((String) params[5])); // aliasTableName
                break;

            case 153:
                return essOtlGetGenName(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // aliasTableName
                        ((Short) params[4])); // genNum

            case 154:
                return (EssiOtlGenLevelName[]) essOtlGetGenNames(((Integer) params[2]).intValue(), // ihOtl
                        ((String) params[3]), // aliasTableName
                        ((Integer) params[4]).intValue()); // ihDimension

            case 155:
                essOtlDeleteGenName(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // aliasTableName
                        ((Short) params[4])); // genNum
                break;

            case 156:
                essOtlSetLevelName(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // levelName
                        ((Short) params[4]), // levelNum
                        ((String) params[5])); // aliasTableName
                break;

            case 157:
                return essOtlGetLevelName(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // aliasTableName
                        ((Short) params[4])); // levelNum

            case 158:
                return (EssiOtlGenLevelName[]) essOtlGetLevelNames(((Integer) params[2]).intValue(), // ihOtl
                        ((String) params[3]), // aliasTableName
                        ((Integer) params[4]).intValue()); // ihDimension

            case 159:
                essOtlDeleteLevelName(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // aliasTableName
                        ((Short) params[4])); // levelNum
                break;

            case 160:
                return (String[]) essOtlGetDimensionUserAttributes(((Integer) params[2]), // ihOtl
                        ((String) params[3])); // dimension name

            case 161:
                return (EssiAttributeInfo[]) essOtlGetAssociatedAttributesInfo
                        (((Integer) params[2]), // ihOtl
                                ((Integer) params[3])); // ihDimension
            case 162:
                return essOtlGetDTSMemberAlias(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // hostName
                        ((String) params[4])); // aliasTableName
            case 163:
                essOtlSetDTSMemberAlias(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // hostName
                        ((String) params[4]), // DTSMemberName
                        ((String) params[5])); // aliasName
                break;
            case 164:
                essOtlDeleteDTSMemberAlias(((Integer) params[2]), // ihOtl
                        ((String) params[3]), // hostName
                        ((String) params[4])); // aliasTableName
                break;
            case 165:
                essOtlEnableDTSMember(((Integer) params[2]), // ihOtl
                        ((String) params[3]),// hostName
                        ((Short) params[4]),// service Type
                        ((Boolean) params[5])// isEnabled
                );
                break;
            case 166:
                return (EssiOtlDTSMemberInfo[]) essOtlGetEnabledDTSMembers(((Integer) params[2])); // ihOtl
            case 167:
                essOtlAssociateAttributeMember(
                        ((Integer) params[2]).intValue(), // ihOtl
                        ((Integer) params[3]).intValue(), // ihAttributeMember
                        ((Integer) params[4]).intValue() /* ihTargetMember */);
                break;
            case 168:
                essOtlDisassociateAttributeMember
                        (((Integer) params[2]), // ihOtl
                                ((Integer) params[3]), // ihAttributeMember
                                ((Integer) params[4]) /* ihTargetMember */);

                break;
            case 169:
                essOtlAssociateAttributeDimension(
                        ((Integer) params[2]), // ihOtl
                        ((Integer) params[3]), // ihAttributeMember
                        ((Integer) params[4]) /* ihTargetMember */);
                break;
            case 170:
                essOtlDisassociateAttributeDimension
                        (((Integer) params[2]), // ihOtl
                                ((Integer) params[3]), // ihAttributeMember
                                ((Integer) params[4]) /* ihTargetMember */);

                break;
            case 171:
                return (int[]) essOtlGetAssociatedAttributes(
                        ((Integer) params[2]) /* ihOtl */,
                        ((Integer) params[3]) /* ihTargetMember */);
            case 172:
                return essOtlGetAttributeSpecifications(
                        (Integer) params[2] /* ihOtl */);
            case 173:
                essOtlSetAttributeSpecifications(
                        (Integer) params[2] /* ihOtl */,
                        (EssiAttributeSpecs) params[3] /* specifications */);
                break;

            case 174:
                return (int[]) essOtlFindAttributeMembers(
                        (Integer) params[2] /* ihOtl */,
                        (String) params[3] /* attributeDimension */,
                        (String) params[4] /* attributeValue*/);
            case 175:
                return (String[]) essOtlGetAliasCombinations(
                        (Integer) params[2] /* ihOtl*/,
                        (Integer) params[3] /* ihMem */,
                        (String) params[4] /* aliasTableName */);

            case 176:
                return essMainLogin(
                        (String) params[2], // globalSessionIds
                        (EssAccessToken) params[3] // access token
                );
            case 177:
                essMainLogout((Long) params[2],
                        (Long) params[3] /* hContext */);
                break;

            case 178:
                return new Long(essMainCreateLocalContext(
                        (String) params[2], // globalSessionIds
                        (String) params[3] // client id
                ));

            case 179:
                // deletes the local session context
                essMainDeleteLocalContext((Long) params[2]);
                break;

            case 180:
                return new Integer(essMainGetAPIVersion());

            case 181:
                return (short[]) essMainGetVersion((Long) params[2]);

            case 182:
                return essMainLoginAndGetAppCubeNames(
                        (String) params[2], // username
                        (String) params[3], // password
                        (String) params[4] // host
                );
            case 183:
                return (essMainLoginSetPassword(
                        (String) params[2], // username
                        (String) params[3], // password
                        (String) params[4], // newPassword
                        (String) params[5] // netId
                ));
            case 184:
                essMainLogoutUser(
                        (Long) params[2], // hContext
                        (Integer) params[3] // sessionId
                );
                break;

            case 185:
                return new Integer(essMainLogSize(
                        ((Long) params[2]).longValue(), // hContext
                        ((Boolean) params[3]).booleanValue(), // logFlag
                        ((String) params[4]) // logMsg
                ));
            case 186:
                essMainShutdownServer(
                        (String) params[2], // userName
                        (String) params[3], // password
                        (String) params[4] // hostName
                );
                break;

            case 187:
                essMainValidateHCtx((Long) params[2]);
                break;

            case 188:
                Long localHContext = (Long) params[2];
                Boolean msgType = (Boolean) params[3];
                String message = (String) params[4];
                essMainWriteToLogFile(localHContext, msgType, message);
                break;


            case 189:
                return (String[]) (essMainListAliases((Long) params[2]));


            case 190:
                essMainLoadAlias(
                        (Long) params[2], (String) params[3] // aliasFileName
                        , (String) params[4] // ServerName
                );
                break;

            case 191:
                return essMainGetAlias((Long) params[2]);


            case 192:
                essMainSetAlias((Long) params[2], (String) params[3] /* aliasName */);
                break;

            case 193:
                return (String[][]) essMainDisplayAlias((Long) params[2], (String) params[3] /* string */);

            case 194:
                essMainRemoveAlias((Long) params[2], (String) params[3] /* aliasName */);
                break;

            case 195:
                essMainClearAliases((Long) params[2] /* hContext */);
                break;


            case 196:
                return (Object[]) (essMainGetActive((Long) params[2]));


            case 197:
                essMainSetActive((Long) params[2], (String) params[3] // appName
                        , (String) params[4] // dbName
                );
                break;

            case 198:
                essMainClearActive((Long) params[2] /* hContext */);
                break;

            case 199:
                return (String[]) essMainListApplications((Long) params[2]);

            case 200:
                essMainCreateApplication((Long) params[2], (String) params[3], /* appName */
                        (EssApplicationState) params[4] /* appState */
                );
                break;

            case 201:
                essMainDeleteApplication((Long) params[2], (String) params[3] /* appName */
                );
                break;

            case 202:
                essMainRenameApplication((Long) params[2], (String) params[3], /* appName */
                        (String) params[4] /* newAppName */
                );
                break;

            case 203:
                essMainCopyApplication((Long) params[2], (Long) params[3], /* targetHctx */
                        (String) params[4], // appName
                        (String) params[5] // targetAppName
                );
                break;

            case 204:
                return (EssAppInfoEx[]) essMainGetApplicationInfoEx((Long) params[2], (String) params[3] /* appName */);


            case 205:
                return (essMainGetApplicationState((Long) params[2], (String) params[3])
                );

            case 206:
                essMainSetApplicationState((Long) params[2], (String) params[3], /* appName */
                        (EssApplicationState) params[4] /* newState */
                );
                break;


            case 207:
                return essMainGetApplicationInfo((Long) params[2], (String) params[3] /* appName */);


            case 208:
                essMainLoadApplication((Long) params[2], (String) params[3] /* appName */);
                break;

            case 209:
                essMainUnloadApplication((Long) params[2], (String) params[3] /* appName */);
                break;

            case 210:
                return (EssATTRIBUTE[]) essMainCheckAttributes((Long) params[2], (Short) params[3], (String[]) params[4]);

            case 211:
                return (String[][]) (essMainGetAssociatedAttributesInfo((Long) params[2], (String) params[3],
                        (String) params[4]));

            case 212:
                return essMainGetAttributeInfo((Long) params[2], (String) params[3]);

            case 213:
                return essMainGetAttributeSpecifications((Long) params[2]);

            case 214:
                essMainBeginDataload(
                        (Long) params[2], // hContext
                        (Boolean) params[3], // loadType
                        (Boolean) params[4], // zeroPrivs
                        (Boolean) params[5], // bufferTrans
                        (EssiObjectDef) params[6] // rulesFile
                );
                break;

            case 215:
                essMainClearDatabase((Long) params[2] /* hContext */);
                break;

            case 216:
                essMainCopyDatabase((Long) params[2], // hContext
                        (Long) params[3], // targetContext
                        (String) params[4], // appName
                        (String) params[5], // dbName
                        (String) params[6], // targetAppName
                        (String) params[7] // targetDbName
                );
                break;

            case 217:
                essMainCreateDatabase((Long) params[2], (String) params[3], /* appName */
                        (String) params[4] /* dbName */
                        , (Short) params[5] /* dbType */
                );
                break;

            case 218:
                essMainDeleteDatabase((Long) params[2], (String) params[3], /* appName */
                        (String) params[4] /* dbName */
                );
                break;

            case 219:
                return (EssMBRERR[]) essMainEndDataload((Long) params[2] /* hContext */);

            case 220:
                return (EssRATEINFO[]) essMainGetCurrencyRateInfo((Long) params[2] /* hContext */);

            case 221:
                return essMainGetDatabaseInfo(
                        (Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4] // dbName
                );
            case 222:
                return essMainGetDatabaseNote(
                        (Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4] // dbName
                );
            case 223:
                return essMainGetDatabaseState(
                        (Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4] // dbName
                );

            case 224:
                return essMainGetDatabaseStats(
                        (Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4] // dbName
                );

            case 225:
                return (EssAPPDB[]) essMainListCurrencyDatabases((Long) params[2], // hContext
                        (String) params[3] // wildCard
                );

            case 226:
                return (String[]) essMainListDatabases((Long) params[2], // hContext
                        (String) params[3] // wildCard
                );

            case 227:
                essMainLoadDatabase((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4] // dbName
                );
                break;

            case 228:
                essMainRenameDatabase((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5] // newDbName
                );
                break;

            case 229:
                essMainSetDatabaseNote((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5] // note
                );
                break;

            case 230:
                essMainSetDatabaseState((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (EssCubeState) params[5] // newState
                );
                break;

            case 231:
                essMainUnloadDatabase((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4] // dbName
                );
                break;

            case 232:
                essMainValidateDB((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4] // dbName
                );
                break;

            case 233:
                return essMainQueryDatabaseMembers((Long) params[2], // hContext
                        (String) params[3] // eddaString
                );
            case 234:
                return new Boolean(essMainCheckMemberName(
                        ((Long) params[2]).longValue(), // hContext
                        ((String) params[3]))
                ); // memberName

            case 235:
                return essMainGetMemberInfo((Long) params[2], // hContext
                        (String) params[3] // eddaString
                );
            case 236:
                return (String[]) essMainGetMemberCalc((Long) params[2], // hContext
                        (String) params[3] // eddaString
                );
            case 237:
                return (EssDimensionProperties[]) essMainGetDimensionInfo((Long) params[2], // hContext
                        (String) params[3] // eddaString
                );

            case 238:
                essMainBuildDimension((Long) params[2], // hContext
                        (EssiObjectDef) params[3], // dimSrc
                        (EssiObjectDef) params[4], // rulesFile
                        (EssMBRUser) params[5], // userInfo
                        (String) params[6] // buildRoot
                );
                break;

            case 239:
                essMainBuildDimFile((Long) params[2], // hContext
                        (EssiObjectDef) params[3], // dimSrc
                        (EssiObjectDef) params[4], // rulesFile
                        (EssMBRUser) params[5], // userInfo
                        (String) params[6], // buildRoot
                        (Boolean) params[7] // logOnly
                );
                break;

            case 240:
                essMainBuildDimStart((Long) params[2]);
                break;

            case 241:
                essMainArchiveBegin((Long) params[2], (String) params[3], /* gs */
                        (String) params[4], (String) params[5] /* lfs */
                );
                break;

            case 242:
                essMainArchiveEnd((Long) params[2], (String) params[3], /* gs */
                        (String) params[4] /* lfs */
                );
                break;

            case 243:
                essMainCalcFile((Long) params[2],  // hContext
                        (Long) params[3],  // otherContext
                        (String) params[4],  // appName
                        (String) params[5],  // dbName
                        (String) params[6],  // calcFile
                        (Boolean) params[7]  // saveResults
                );
                break;

            case 244:
                essMainExportToFile((Long) params[2],  // hContext
                        (String) params[3],  // exportFileName
                        (String) params[4],  // exportOption
                        (String) params[5],  // exportLevel
                        (Short) params[6],  // amtPerExpBlock
                        (Short) params[7] // pctPerExpBlock
                );

                break;

            case 245:
                return (essMainImportToRalnetia((Long) params[2],  // hContext
                        (EssiObjectDef) params[3],  // dataSource
                        (EssiObjectDef) params[4],  // dataTarget
                        (EssMBRUser) params[5], // userInfo
                        (Short) params[6] // operation
                ));

            case 246:
                return (EssDBFILEINFO[]) essMainListDbFiles((Long) params[2],  // hContext
                        (String) params[3],  // appName
                        (String) params[4],  // dbName
                        (Short) params[5]  // dbType
                );

            case 247:
                return (essMainReportFile((Long) params[2],  // hContext
                        (Long) params[3],  // reportContext
                        (String) params[4],  // applicationName
                        (String) params[5],  // databaseName
                        (String) params[6],  // reportFileName
                        (Boolean) params[7],  // doLogin
                        (Boolean) params[8]  // doLogout
                ));

            case 248:
                essMainSetDefaultCalcFile((Long) params[2],  // hContext
                        (Long) params[3],  // otherContext
                        (String) params[4],  // appName
                        (String) params[5],  // dbName
                        (String) params[6]  // calcFile
                );
                break;

            case 249:
                essMainUpdateFile((Long) params[2],  // hContext
                        (Long) params[3],  // otherContext
                        (String) params[4],  // appName
                        (String) params[5],  // dbName
                        (String) params[6],  // otlFile
                        (Boolean) params[7],  // locked
                        (Boolean) params[8]  // keepCopies
                );
                break;

            case 250:
                return (EssUSERINFO[]) essMainListGroups((Long) params[2],    // hContext
                        (String) params[3],    // serverName
                        (String) params[4]    // wildCard
                );
            case 251:
                essMainCreateGroup((Long) params[2],    // hContext
                        (String) params[3]    // groupName
                );
                break;
            case 252:
                essMainDeleteGroup((Long) params[2],    // hContext
                        (String) params[3]    // groupName
                );
                break;
            case 253:
                essMainRenameGroup((Long) params[2],    // hContext
                        (String) params[3],    // groupName
                        (String) params[4]    // newGroupName
                );
                break;
            case 254:
                return (essMainGetGroup((Long) params[2],    // hContext
                        (String) params[3]    // groupName
                ));
            case 255:
                essMainSetGroup((Long) params[2],    // hContext
                        (EssGroupInfo) params[3]    // groupEntry
                );
                break;
            case 256:
                return (String[]) essMainGetGroupList((Long) params[2],    // hContext
                        (String) params[3]    // groupName
                );
            case 257:
                essMainSetGroupList((Long) params[2],    // hContext
                        (String) params[3],    // groupName
                        (String[]) params[4]    // groupMembers
                );
                break;
            case 258:
                essMainAddToGroup((Long) params[2],    // hContext
                        (String) params[3],    // userName
                        (String) params[4]    // groupName
                );
                break;
            case 259:
                essMainDeleteFromGroup((Long) params[2],    // hContext
                        (String) params[3],    // userName
                        (String) params[4]    // groupName
                );
                break;
            case 260:
                essMainLROAddObject((Long) params[2],    // hContext
                        (String[]) params[3],    // cellDesc
                        (Short) params[4],    // objectType
                        (EssLRODESC) params[5]    // lroDesc
                );
                break;
            case 261:
                return (EssLRODESC[]) essMainLRODeleteCellObjects((Long) params[2],    // hContext
                        (String[]) params[3]    // cellDesc
                );
            case 262:
                essMainLRODeleteObject((Long) params[2],    // hContext
                        (EssLROHANDLE) params[3]    // lroHandle
                );
                break;
            case 263:
                return (EssLRODESC[]) essMainLROGetCatalog((Long) params[2],    // hContext
                        (String[]) params[3]    // cellDesc
                );
            case 264:
                return (essMainLROGetObject((Long) params[2],    // hContext
                        (EssLROHANDLE) params[3],    // lroHandle
                        (String) params[4],    // fileName
                        (Short) params[5]    // option
                ));
            case 265:
                return (EssLRODESC[]) essMainLROListObjects((Long) params[2],    // hContext
                        (String) params[3],    // userName
                        (Integer) params[4]    // objectCategory
                );
            case 266:
                return (EssLRODESC[]) essMainLROPurgeObjects((Long) params[2],    // hContext
                        (String) params[3],    // userName
                        (Integer) params[4]    // objectCategory
                );
            case 267:
                essMainLROUpdateObject((Long) params[2],    // hContext
                        (EssLROHANDLE) params[3],    // lroHandle
                        (Short) params[4],    // objectType
                        (EssLRODESC) params[5]    // LRODesc
                );
                break;
            case 268:
                essMainCreateLocationAlias((Long) params[2],    // hContext
                        (String) params[3],    // aliasName
                        (String) params[4],    // protocolName
                        (String) params[5],    // networkName
                        (String) params[6],    // applicationName
                        (String) params[7],    // databaseName
                        (String) params[8]    // password
                );
                break;
            case 269:
                essMainDeleteLocationAlias((Long) params[2],    // hContext
                        (String) params[3]    // aliasName
                );
                break;
            case 270:
                return (String[][]) essMainGetLocationAliasList((Long) params[2]);    // hContext

            case 271:
                return (essMainGetProcessState((Long) params[2])    // hContext
                );
            case 272:
                essMainCancelProcess((Long) params[2]);    // hContext
                break;

            case 273:
                essMainGetLogFile((Long) params[2],    // hContext
                        (String) params[3],    // applicationName
                        (Integer) params[4],    // servicePort
                        (String) params[5]    // logFilePathName
                );
                break;

            case 274:
                essMainDeleteLogFile((Long) params[2],    // hContext
                        (String) params[3]    // logFileName
                );
                break;

            case 275:
                return (essMainGetGlobalState((Long) params[2]));    // hContext

            case 276:
                essMainSetGlobalState((Long) params[2],    // hContext
                        (EssGLOBAL) params[3]    // essGlobalState
                );
                break;

            case 277:
                essMainSetPath((String) params[2]);    // newOlapPath
                break;

            case 278:
                return (essMainGetLocalPath((Integer) params[2],    // credentialHandle
                        (Integer) params[3],    // serverType
                        (String) params[4],    // applicationName
                        (String) params[5],    // databaseName
                        (String) params[6],    // objectName
                        (Boolean) params[7]    // oldPath
                ));
            case 279:
                return (EssOlapFileObjectProperties[]) essMainListObjects(
                        (Long) params[2],    // hContext
                        (Integer) params[3],    // credentialHandle
                        (String) params[4],    // applicationName
                        (String) params[5]    // databaseName
                );
            case 280:
                return essMainGetObjectInfo((Long) params[2],    // hContext
                        (Integer) params[3],    // credentialHandle
                        (String) params[4],    // applicationName
                        (String) params[5],    // databaseName
                        (String) params[6]    // objectName
                );
            case 281:
                return (byte[]) essMainGetObject((Long) params[2],    // hContext
                        (Integer) params[3],    // credentialHandle
                        (String) params[4],    // applicationName
                        (String) params[5],    // databaseName
                        (String) params[6],    // objectName
                        (String) params[7],    // objectDescription
                        (Boolean) params[8]    // server
                );
            case 282:
                essMainPutObject((Long) params[2],    // hContext
                        (Integer) params[3],    // credentialHandle
                        (String) params[4],    // applicationName
                        (String) params[5],    // databaseName
                        (String) params[6],    // objectName
                        (String) params[7],    // objectDescription
                        (byte[]) params[8],    // object content
                        (Boolean) params[9]    // server
                );
                break;
            case 283:
                essMainLockObject((Long) params[2],    // hContext
                        (Integer) params[3],    // credentialHandle
                        (String) params[4],    // applicationName
                        (String) params[5],    // databaseName
                        (String) params[6]    // objectName
                );
                break;
            case 284:
                essMainUnlockObject((Long) params[2],    // hContext
                        (Integer) params[3],    // credentialHandle
                        (String) params[4],    // applicationName
                        (String) params[5],    // databaseName
                        (String) params[6]    // objectName
                );
                break;
            case 285:
                essMainCreateObject((Long) params[2],    // hContext
                        (Integer) params[3],    // credentialHandle
                        (String) params[4],    // applicationName
                        (String) params[5],    // databaseName
                        (String) params[6]    // folderName
                );
                break;
            case 286:
                essMainDeleteObject((Long) params[2],    // hContext
                        (Integer) params[3],    // credentialHandle
                        (String) params[4],    // applicationName
                        (String) params[5],    // databaseName
                        (String) params[6]    // objectName
                );
                break;
            case 287:
                essMainRenameObject((Long) params[2],    // hContext
                        (Integer) params[3],    // credentialHandle
                        (String) params[4],    // applicationName
                        (String) params[5],    // databaseName
                        (String) params[6],    // oldObjectName
                        (String) params[7]    // newObjectName
                );
                break;
            case 288:
                essMainCopyObject((Long) params[2],    // hContext
                        (Long) params[3],    // copyfromHandle
                        (Integer) params[4],    // credentialHandle
                        (String) params[5],    // fromApplication
                        (String) params[6],    // fromDatabase
                        (String) params[7],    // fromObject
                        (String) params[8],    // toApplication
                        (String) params[9],    // toDatabase
                        (String) params[10]    // toObject
                );
                break;
            case 289:
                essMainPartitionApplyOtlChangeFile((Long) params[2],    // hContext
                        (Short) params[3],    // transferId
                        (String[]) params[4]    // Filename list
                );
                break;
            case 290:
                essMainPartitionCloseDefFile((Long) params[2],    // hContext
                        (Integer) params[3]    // partitionNumber
                );
                break;
            case 291:
                essMainPartitionFreeOtlChanges((Long) params[2]);    // hContext
                break;
            case 292:
                essMainPartitionReplaceDefFile((Long) params[2]);    // hContext
                break;
            case 293:
                return (new Short(essMainPartitionValidateLocal(
                        ((Integer) params[2]).intValue(),
                        ((Short) params[3]).shortValue()
                ))
                );

            case 294:
                return (new Double(essMainPartitionGetAreaCellCount(
                        ((Long) params[2]).longValue(),  // hContext
                        ((String) params[3]))  // areaDefFile
                ));

            case 295:
                return (essMainDumpPerfStats((Long) params[2])  // hContext
                );
            case 296:
                return new Integer(essMainGetStatBufSize(((Long) params[2]).longValue()));    //hContext
            case 297:
                essMainResetPerfStats((Long) params[2],   // hContext
                        (Integer) params[3],   // statID
                        (Integer) params[4]);  // activityClass

                break;
            case 298:
                return (essMainReport((Long) params[2], // hContext

                        (String) params[3], // mdbString
                        (String) params[4], // prompts
                        (Boolean) params[5], // usePagePrompt
                        (Boolean) params[6], // dualMembers
                        (String) params[7], // reportName
                        (Boolean) params[8], // pinReport
                        (Integer) params[9] // reportOutput
                ));
            case 299:
                essMainBeginReport(
                        (Long) params[2], // hContext
                        (Boolean) params[3], // submitOnly
                        (Boolean) params[4] // quietMode
                );
                break;
            case 300:
                essMainEndReport((Long) params[2]); // hContext

                break;
            case 301:
                essMainUpdate((Long) params[2], // hContext
                        (Boolean) params[3], // submitOnly
                        (Boolean) params[4], // quietMode
                        (String) params[5] // argumentString
                );
                break;
            case 302:
                essMainBeginUpdate((Long) params[2], // hContext
                        (Boolean) params[3], // submitOnly
                        (Boolean) params[4]); // quietMode

                break;
            case 303:
                essMainEndUpdate((Long) params[2]); // hContext

                break;
            case 304:
                return (essMainGetString((Long) params[2])); // hContext

            case 305:
                essMainSendString((Long) params[2], // hContext
                        (String) params[3] // argumentString
                );
                break;

            case 306:
                essMainCalc((Long) params[2], // hContext
                        (Boolean) params[3], // submitOnly
                        (String) params[4] // calcString
                );
                break;

            case 307:
                essMainBeginCalc((Long) params[2], // hContext
                        (Boolean) params[3] // submitOnly
                );
                break;

            case 308:
                essMainEndCalc((Long) params[2]); // hContext

                break;

            case 309:
                essMainDefaultCalc((Long) params[2]); // hContext

                break;

            case 310:
                return (essMainGetDefaultCalc((Long) params[2])); // hContext

            case 311:
                return (String[]) (essMainListFilters((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4] // dbName
                ));

            case 312:
                return (essMainGetFilter((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5] // filterName
                ));

            case 313:
                return (essMainGetFilterRow((Long) params[2]) // hContext
                );

            case 314:
                essMainSetFilter((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5], // filterDef
                        (Boolean) params[6], // globalInfo
                        (Short) params[7] // scope
                );
                break;

            case 315:
                essMainSetFilterRow((Long) params[2], // hContext
                        (String) params[3], // filterRow
                        (Short) params[4] // filterType
                );
                break;

            case 316:
                return (String[]) (essMainGetFilterList((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5] // userName
                ));

            case 317:
                essMainSetFilterList((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5], // userName
                        (String[]) params[6] // filterName
                );

                break;

            case 318:
                essMainDeleteFilter((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5] // filterName
                );
                break;

            case 319:
                essMainRenameFilter((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5], // filterName
                        (String) params[6] // newFilterName
                );
                break;

            case 320:
                essMainCopyFilter((Long) params[2],  // hContext
                        ((Integer) params[3]).intValue(), // targetHctx
                        (String) params[4],  // sourceAppName
                        (String) params[5],  // sourceDBName
                        (String) params[6],  // filterName
                        (String) params[7],  // targetAppName
                        (String) params[8],  // targetDbName
                        (String) params[9] //targetFilterName
                );

                break;
            case 321:
                essMainVerifyFilter((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4] // dbName
                );
                break;

            case 322:
                essMainVerifyFilterRow((Long) params[2], // hContext
                        (String) params[3] // filterRow
                );
                break;

            case 323:
                essMainCreateVariable((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5], // varname
                        (String) params[6], // value
                        (String) params[7] // selection
                );
                break;

            case 324:
                essMainDeleteVariable((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5], // varname
                        (String) params[6] // selection
                );
                break;

            case 325:
                return essMainGetVariable((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5], // varname
                        (String) params[6] // selection
                );


            case 326:
                return (String[][]) (essMainListVariables((Long) params[2], // hContext
                        (String) params[3], // appName
                        (String) params[4], // dbName
                        (String) params[5] // username
                ));
            case 327:
                return (EssUSERINFO[]) essMainListUsers((Long) params[2], // hContext
                        (String) params[3], // server
                        (String) params[4] // wildCard
                );
            case 328:
                essMainCreateUser((Long) params[2], // hContext
                        (String) params[3], // userName
                        (String) params[4] // password
                );
                break;
            case 329:
                essMainDeleteUser((Long) params[2], // hContext
                        (String) params[3] /* userName*/
                );
                break;
            case 330:
                essMainRenameUser((Long) params[2], // hContext
                        (String) params[3], /* oldUserName*/
                        (String) params[4] /* newUserName*/
                );
                break;
            case 331:
                return essMainGetUser((Long) params[2],   // hContext
                        (String) params[3]   // userName
                );
            case 332:
                essMainSetUser((Long) params[2], // hContext
                        (EssUSERINFO) params[3] // anEssUserInfo
                );
                break;
            case 333:
                essMainResetUser((Long) params[2], // hContext
                        (String) params[3] /* userName*/
                );

                break;
            case 334:
                essMainSetPassword((Long) params[2], // hContext
                        (String) params[3], // userName
                        (String) params[4] // userPwd
                );
                break;
            case 335:
                return (EssUSERAPP[]) essMainGetApplicationAccess((Long) params[2], // hContext
                        (String) params[3], // userName
                        (String) params[4] // appName
                );

            case 336:
                essMainSetApplicationAccess((Long) params[2], // hContext
                        (EssUSERAPP[]) params[3] // appEntries
                );
                break;
            case 337:
                return (EssUSERDB[]) essMainGetDatabaseAccess((Long) params[2], // hContext
                        (String) params[3], // user
                        (String) params[4], // appName
                        (String) params[5]  // dbName
                );
            case 338:
                essMainSetDatabaseAccess((Long) params[2], // hContext
                        (EssUSERDB[]) params[3] // dbEntries
                );
                break;
            case 339:
                return essMainGetCalcList(
                        (Long) params[2],// essContext
                        (String) params[3],//  serverHandle
                        (String) params[4],//  appName
                        (String) params[5] // dbName
                );
            case 340:
                essMainSetCalcList(
                        (Long) params[2],//  essContext
                        (String) params[3],//   serverHandle
                        (String) params[4],//   appName
                        (String) params[5],//   dbName
                        (EssCalcLIST) params[6] //   calcList
                );
                break;
            case 341:
                return (EssUSERINFO[]) essMainListConnections((Long) params[2]);

            case 342:
                return (EssCubeLock[]) essMainListLocks((Long) params[2], (String) params[3], (String) params[4]);
            case 343:
                essMainRemoveLocks((Long) params[2], (String) params[3], (String) params[4], (((Long) params[5]).intValue()));
                break;
            case 344:
                assertUserIsAdministrator();
                createDomainStoreObject((String) params[2], // hcid
                        (Integer) params[3], // objectType
                        (String) params[4], // storeId objects
                        params[5] // domainStoreObjectProperties
                );
                break;

            case 345:
                assertUserIsAdministrator();
                deleteDomainStoreObject((String) params[2], // hcid
                        (Integer) params[3], // objectType
                        (String) params[4] // object name
                );
                break;

            case 346:
                return (String[]) getDomainStoreObjectNames((String) params[2], // hcid
                        (Integer) params[3] // objectType
                );

            case 347:
                return (Serializable[]) getDomainStoreObjects((String) params[2], // hcid
                        (Integer) params[3] // objectType
                );

            case 348:
                return getDomainStoreObjectProperties((String) params[2], // hcid
                        (Integer) params[3], // objectType
                        (String) params[4] // object name
                );

            case 349:
                // objects of type 3 may be updated without administrator rights
                int objtype = (Integer) params[3];
                if (objtype != 3) {
                    assertUserIsAdministrator();
                }

                setDomainStoreObjectProperties((String) params[2], // hcid
                        objtype, // objectType
                        params[4], // props
                        (String) params[5] // object name
                );
                break;

            case 350:
                assertUserIsAdministrator();
                addMembers((String) params[2], // hcid
                        (Integer) params[3], // objectType
                        (String) params[4], // objectName
                        (String[]) params[5] // members name array
                );
                break;

            case 351:
                assertUserIsAdministrator();
                removeMembers((String) params[2], // hcid
                        (Integer) params[3], // objectType
                        (String) params[4], // objectName
                        (String[]) params[5] // members name array
                );
                break;

            case 352:
                return (String[]) getMemberNames((String) params[2], // hcid
                        (Integer) params[3], // objectType
                        (String) params[4] // objectName
                );
            case 1170:
                return (String[]) essOtlGetRelatedMemberNames
                        (((Integer) params[2]), // handle of member
                                ((Integer) params[3])); // handle of dimension
            case 1171:
                return (EssiOtlMemberInfo[])essOtlGetMembers
                        (((Integer)params[2]), //otlHandle
                                ((String[])params[3])); //member names
            case 1390:
                return (Object[])essOtlQueryMembersByName
                        (((Integer)params[2]).intValue(), //otlHandle
                                ((String)params[3]), //startMember
                                ((Integer)params[4]).intValue(), //queryData
                                ((Integer)params[5]).intValue(), //queryData
                                ((String)params[6]), //queryData
                                ((String)params[7]), //queryText
                                ((String)params[8])); //orderText
            case 99000:
                return (getHtmlOutput
                        (((Integer)params[2]).intValue(), //cubeview handle
                                ((String[][])params[3]))); //gridData
            case 1541:
                return (String[]) essOtlGetGenNames(((Integer) params[2]).intValue(), (String) params[3]);
            case 99001:
                return (getHtmlOutput(((Integer) params[2]).intValue(), //cubeview handle
                        ((String) params[3]))); //html filename
            case 1581:

                return (String[]) essOtlGetLevelNames(((Integer) params[2]).intValue(), (String) params[3]);
            case 11111:
                changePassword((String) params[2]);
                break;
            case 1671:
                essOtlAssociateAttributeMember(
                        ((Integer) params[2]).intValue(),
                        ((String) params[3]),
                        ((String) params[4]));
                break;

            case 2701:
                closeAllClustersAndConnectionPools();
                break;
            case 2700:
                openAllClustersAndConnectionPools();
                break;

            case 2711:
                assertUserIsAdministrator();
                return syncSecurityStores(
                                (Boolean) params[2],          //req
                                (String) params[3],          //pid
                                (String) params[4],          //domainName
                                (String) params[5],          //user
                                (Boolean) params[6],         //ignore
                                (String) params[7],          //xml relative path
                                (String) params[8]            //exported domain name
                );

            case 2712:
                assertUserIsAdministrator();
                syncCubeReplicas((String) params[2], (String[]) params[3]);
                break;

            case 2001: {
                assertUserIsAdministrator();
                rexec((String) params[2], (String) params[3],
                        (String) params[4], (String) params[5]);
                return null;
            }

            case 9900 :
                emailCubeViewOutput ( ((Integer)params[2]).intValue(),
                                      (String)params[3],
                                      (String)params[4],
                                      (String)params[5],
                                      (String)params[6],
                                      ((String[][])params[7]) );
            break;

            case 9311:
                return new Integer(openCubeView (  (String)params[2],
                                      (String)params[3],
                                      (String)params[4],
                                      ((Boolean)params[5]).booleanValue() ));

            case 9111: //getChildMembers
                return getChildMembers((Integer)params[2], (Integer)params[3]);

            case 9112:
                return getSharedMembers((Integer)params[2], (String)params[3]);

            case  2980: {
                return (essMainExecuteMdxQuery((Long) params[2],
                    (Integer) params[3],
                    (String) params[4]));
             }

            case 3100:
                essMainSetDefaultCalc((Long) params[2], // hContext
                        (String) params[3] // calcString
                );
                break;

            case  3431: {
                return (EssOlapRequest []) (essMainListRequests((Long) params[2],
                    (String) params[3], (String) params[4], (String) params[5]));
            }

            case  3432: {
                essMainKillRequest((Long) params[2], (EssOlapRequest) params[3]);
                break;
            }

            case 27121:
                String srcSrvName = (String) params[2];
                String srcSrvPwd = (String) params[3];
                String srcAppName = (String) params[4];
                String srcDbName = (String) params[5];

                String destSrvName = (String) params[6];
                String destSrvPwd = (String) params[7];
                String destAppName = (String) params[8];
                String destDbName = (String) params[9];

                copyCubeAcrossServers(srcSrvName, srcSrvPwd, srcAppName, srcDbName,
                        destSrvName, destSrvPwd, destAppName, destDbName);
                break;
            case 27120:
                copyApplicationAcrossServers((String)params[2], // srcServer
                                             (String)params[3], // srcPassword
                                             (String)params[4], // srcApplication
                                             (String)params[5], // dstServer
                                             (String)params[6], // dstPassword
                                             (String)params[7] // dstApplication
                                            );
            break;

            default: {
                System.out.println("Method not supported:" + methodId);
                break;
            }
        } // end switch

        return null;
    }

}
