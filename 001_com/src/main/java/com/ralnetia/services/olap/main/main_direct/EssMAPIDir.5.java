/*
 * Reads, alters and synchronizes partition definitions that exist as two halves, one in the
 * partition file of the caller's database and one in the file of the database at the other end.
 * PartitionAlter reads the local file and finds the definition matching oldPart. It then logs in
 * to the other host, finds the matching half there, edits server, application, database or
 * credential fields on both halves according to alterType, and writes both through
 * WritePartitionFile. PartitionGet returns both halves, each cut down to its one matching
 * definition. refreshReplicatedPartition and syncPartition push or pull replicated cells and
 * outline changes according to data and metadata direction, and each method that opens a second
 * connection logs it out in a finally block.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssPart;
import com.ralnetia.api.datasource.EssPartDef;
import com.ralnetia.api.datasource.EssPartDefConnect;
import com.ralnetia.api.datasource.EssPartHeader;
import com.ralnetia.api.datasource.EssPartitionInfo;
import com.ralnetia.server.framework.EssOlapMainService;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssPARTCONNECTINFO;
import com.ralnetia.services.olap.main.EssPARTDEFInvalid;
import com.ralnetia.services.olap.main.EssPARTOTLCHGFILE;
import com.ralnetia.services.olap.main.EssPARTOTLQRYFILTER;
import com.ralnetia.services.olap.main.EssPARTOTLQUERY;
import com.ralnetia.services.olap.main.EssPARTREPL;
import com.ralnetia.services.olap.main.EssPROCSTATE;
import com.ralnetia.services.olap.main.EssUtils;
import com.brinera.dsf.server.framework.DsfLoggingService;

/**
 * Every method shown is static and takes the caller's Connection as the local side of the
 * partition.
 */
public class EssMAPIDir {

	/******************************************************************************
	 * PROTOTYPE:
	 *       EssPARTDEFInvalid[][] PartitionAlter(
	 *                Connection 	conn,					handle from a connection instance
	 *				  EssPart 		oldPart,				source half of the partition
	 *				  EssPart 		newPart,				target half of the partition
	 *				  int 			alterType				type of alter to perform
	 *				  String		origName				name to apply (or user name)
	 *				  String		newName					second name (or password)
	 *				  int			ReturnType				which side the new connection refers to (1 or 2)
	 *            )
	 *
	 *
	 * DESCRIPTION:
	 *       Change the name of the given application, database,
	 *       server or user.
	 *
	 *       Verify that the application for which a name change
	 *       is requested exists in the current partition file.
	 *
	 *       For a password change on another host, the new
	 *       credentials are verified by logging in with them.
	 *
	 *******************************************************************************/

	public static EssPARTDEFInvalid[][] PartitionAlter(Connection conn,
			EssPart oldPart, EssPart newPart, int alterType, String origName,
			String newName, int ReturnType) throws com.ralnetia.services.olap.main.EssMAPIException {

		// Stays null unless WritePartitionFile returns; that result is the only value
		// PartitionAlter returns.
		EssPARTDEFInvalid partInvalid[][] = null;
		// The unlock flags become true once the matching partition file is read and are cleared
		// after a successful write; the catch block unlocks a side only while its flag is true.
		boolean needUnlockRemote = false;
		boolean needUnlockLocal = false;
		boolean localFileFound = false;
		boolean remoteFileFound = false;
		boolean partDefinitionFound = false;
		boolean remotePartDefinitionFound = false;
		// Cleared only for alterType 5, so the write call is then told not to update the remote
		// file.
		boolean updateRemoteFile = true;

		DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionAlter - Source Partition" + oldPart.toString());
		DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionAlter - Target Partition" + newPart.toString());

		// Get CSS Token for the new user account
		short secMode = GetRalnetiaSecurityMode(conn);
		// A user token is fetched for any security mode other than 1; later logins prefer LoginEx
		// with conn's CSS token when one is present.
		if (secMode != 1) {
			GetUserToken(conn);
			DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionAlter - Received token");
		}
		// Runs before the connection fields are copied below, so those copies reflect any change
		// it makes to oldPart or newPart.
		updateLocalhostORClusterToPhysicalHost(conn, oldPart, newPart);

		// No handling needed for the data validation & target data connect, since incase of
		// failure in any of the tasks below the error will be relayed to client.
		EssPartDefConnect targetConnection = newPart.getParts()[0].getConnection();
		// Only the first definition of each EssPart is consulted, so both parts must hold at least
		// one.
		EssPartDefConnect srcConnection = oldPart.getParts()[0].getConnection();

		// Federated and lazy partitions skip host matching at login.

		boolean isFederated = newPart.getParts()[0].getTypedata().getOperationType() == 8;
		boolean isLazyPart = newPart.getParts()[0].getTypedata().getOperationType() == 22;

		// Retrieving target
		String targetHost, targetApp, targetDb, targetUser, targetPwd;

		targetHost = targetConnection.getSvrName();
		targetApp = targetConnection.getAppName();
		targetDb = targetConnection.getDbName();
		targetUser = targetConnection.getUserName();
		targetPwd = targetConnection.getPassword();

		// Retrieving source
		String srcHost, srcApp, srcDb, srcUser, srcPwd;

		srcHost = srcConnection.getSvrName();
		srcApp = srcConnection.getAppName();
		srcDb = srcConnection.getDbName();
		srcUser = srcConnection.getUserName();
		srcPwd = srcConnection.getPassword();

		// New
		String newHost = origName;
		String newAppName = newName;

		EssPart localPart = null;
		EssPart remotePart = null;
		Connection remoteConnection = null;

		try {
			// The operation type taken from oldPart is the one that every local and remote
			// definition must share to match.
			short operationType = EssUtilsDir.getOperationType(oldPart);
			EssUtilsDir.validateDirType(oldPart, newPart);

			// The local file is that of the target application and database; when it is found,
			// targetHost is replaced by the server in its header and the local side is marked for
			// UnlockObject on failure.
			localPart = ReadPartitionFile(conn, targetApp, targetDb, false);
			if (localPart == null)
				localFileFound = false;
			else // Retrieving the host
			{
				needUnlockLocal = true;
				localFileFound = true;
				targetHost = localPart.getFileHeader().getServer();
			}

			// alterType 1 edits server names, 2 an application name, 3 a database name and 5 a
			// user name and password, as the later edits show; any other value throws before
			// anything is written.
			switch (alterType) {
			case 1:
				break;
			case 2:
				// When targetApp equals origName, targetApp becomes newName while newPart's
				// connection takes origName as its application name.
				if (EssUtils.compareStrings(targetApp, origName, false) == 0) {
					targetApp = newAppName;
					(newPart.getParts()[0]).getConnection().setAppName(origName);
					origName = newHost;
				}
				break;
			case 3:
				// Same swap as case 2, applied to the database name.
				if (EssUtils.compareStrings(targetDb, origName, false) == 0) {
					targetDb = newAppName;
					(newPart.getParts()[0]).getConnection().setDbName(origName);
					origName = newHost;
				}
				break;
			case 5:
				updateRemoteFile = false;
				break;
			default:
				throw new EssMAPIException(new EssMessage(
						1241121, 4,
						"Invalid partition alter Type", null));

			}

			// Retrieving source host
			if (oldPart.getParts()[0].getConnection().getSvrName() == null) {
				// When oldPart names no server, the server in the local file header is supplied to
				// both oldPart and srcHost.
				oldPart.getParts()[0].getConnection().setSvrName(
						localPart.getFileHeader().getServer());
				srcHost = localPart.getFileHeader().getServer();
			}
			// 1. In source list find whether the targetConn is present?
			short localpartCount = 0;
			// After the break, localpartCount holds the index of the matching definition, and the
			// edits later in the method change that entry.
			EssPartDef[] partdef = null;
			if (localFileFound) {
				partdef = localPart.getParts();
				for (localpartCount = 0; localpartCount < localPart
						.getPartCount(); localpartCount++) {
					String srcConnHost = partdef[localpartCount]
							.getConnection().getSvrName();
					String targetConnHost = oldPart.getParts()[0].getConnection()
							.getSvrName();
					String srcConnApp = oldPart.getParts()[0].getConnection()
							.getAppName();

					boolean hostmatched = false, localmatched = false;
					// For alterType 1 with ReturnType 2, the comparison pairs origName with
					// oldPart's application name instead of the two server names; ReturnType 1
					// keeps the defaults. For alterType 2 with ReturnType 2, the application
					// compared is newName.
					if (alterType == 1) {
						if (ReturnType == 1) {
							srcConnHost = partdef[localpartCount]
									.getConnection().getSvrName();
							targetConnHost = oldPart.getParts()[0]
									.getConnection().getSvrName();
						} else if (ReturnType == 2) {
							srcConnHost = origName;
							targetConnHost = oldPart.getParts()[0]
									.getConnection().getAppName();
						}
					} else if (alterType == 2) {
						if (ReturnType == 2) {
							srcConnApp = newName;
						}
					}

					// A definition matches only when host, application, database (against srcDb),
					// operation type and direction type all agree with oldPart's first definition.
					hostmatched = EssUtilsDir.compareHosts(srcConnHost,
							targetConnHost);
					if (hostmatched
							&& EssUtils.compareStrings(
									partdef[localpartCount].getConnection()
											.getAppName(), srcConnApp, false) == 0
							&& EssUtils.compareStrings(
									partdef[localpartCount].getConnection()
											.getDbName(), srcDb, false) == 0
							&& partdef[localpartCount].getTypedata()
									.getOperationType() == operationType
							&& partdef[localpartCount].getTypedata()
									.getDirectionType() == oldPart.getParts()[0]
									.getTypedata().getDirectionType()) {
						localmatched = true;
					}
					if (hostmatched && localmatched) {
						partDefinitionFound = true;
						break;
					}
				} // end of for
			} // end of if
			// Also thrown when no local file exists, because the search loop is then skipped.
			if (!partDefinitionFound)
				throw new EssMAPIException(new EssMessage(
						1241128, 4,
						null, null));

			// Log in to the source system
			if (!isFederated && !isLazyPart
					&& hostMatching(conn, targetHost, targetUser, targetPwd,
							srcHost, srcUser, srcPwd)) {
				// Reached for a non-federated, non-lazy partition whose hosts pass hostMatching;
				// the CSS token is used in preference to the stored source user and password.
				if (conn.getCSSToken() != null)
					remoteConnection = LoginEx(srcHost, conn.getCSSToken(),
							srcApp, srcDb);
				else
					remoteConnection = Login(srcHost, srcUser, srcPwd, srcApp,
							srcDb);
			} else {
				// Federated or lazy partitions, and hosts that fail hostMatching, log in with the
				// user and password stored for the source.
				remoteConnection = Login(srcHost, srcUser, srcPwd, srcApp,
						srcDb);
			}
			SetActive(remoteConnection, srcApp, srcDb);

			DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionAlter : "
							+ "Checkpoint-1 (Task completed: 1-Data validation 2-Host matching/conversion 3-Successful Login)");

			// Read partition file on remote system
			remotePart = ReadPartitionFile(remoteConnection, srcApp, srcDb,
					false);
			// A missing remote file is not an error: the remote search and remote edits are
			// skipped, and remotePart stays null for the write.
			if (remotePart == null)
				remoteFileFound = false;
			else {
				needUnlockRemote = true;
				remoteFileFound = true;
				srcHost = remotePart.getFileHeader().getServer();
			}

			EssPartDef[] remotePartDef = null;
			short remotePartCount = 0;
			if (remoteFileFound) {
				remotePartDef = remotePart.getParts();
				// Find the matching partition definition.
				for (remotePartCount = 0; remotePartCount < remotePart
						.getPartCount(); remotePartCount++) {
					String srcConnHost = null;
					boolean sameHost = false;
					boolean remoteMatched = false;

					// For alterType 1 each remote entry is tested with origName as its host, so
					// the host test gives the same result for every entry.
					if (alterType == 1)
						srcConnHost = origName;
					else
						srcConnHost = remotePartDef[remotePartCount]
								.getConnection().getSvrName();

					// The remote half must point back at the target host, application and
					// database, and carry newPart's direction type.
					sameHost = EssUtilsDir.compareHosts(srcConnHost, targetHost);

					if (sameHost
							&& EssUtils.compareStrings(
									remotePartDef[remotePartCount].getConnection().getAppName(),
									targetApp, false) == 0
							&& EssUtils.compareStrings(
									remotePartDef[remotePartCount].getConnection().getDbName(),
									targetDb, false) == 0
							&& remotePartDef[remotePartCount].getTypedata().getOperationType() == operationType
							&& remotePartDef[remotePartCount].getTypedata().getDirectionType() == newPart.getParts()[0].getTypedata().getDirectionType()) {
						remoteMatched = true;
					}

					if (sameHost && remoteMatched) {
						remotePartDefinitionFound = true;
						break;
					}
				} // end of for

				// A remote file that exists but holds no matching half aborts the alter, which
				// releases both locks in the catch block.
				if (!remotePartDefinitionFound)
					throw new EssMAPIException(new EssMessage(
							1241128,
							4, "remote partition half doesnot exist", null));
			} // end of if

			DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionAlter : Checkpoint-2 (Task completed: 1-Read Partition)");

			// Setting for local partition
			if (partDefinitionFound) {
				// Always true here because the local search throws otherwise, so
				// partdef[localpartCount] is the matched entry.
				if (alterType == 1) {
					localPart.getFileHeader().setServer(origName);
					if (ReturnType == 2)
						partdef[localpartCount].getConnection().setSvrName(
								origName);
				} else if (alterType == 5) {
					// The new credentials are checked by a login on the source host with origName
					// as user and newName as password, followed by an immediate logout. They are
					// stored in the local definition only when the hosts differ and that login
					// succeeds.
					if (!EssUtilsDir.compareHosts(targetHost, srcHost)) {

						Connection tempConn = Login(srcHost, origName, newName,
								srcApp, srcDb);
						Logout(tempConn);

						partdef[localpartCount].getConnection().setUserName(
								origName);
						partdef[localpartCount].getConnection().setPassword(
								newName);
					}
				} else if (alterType == 2) {
					// The file header takes origName for the application, and with ReturnType 2
					// the matched definition's connection does too.
					localPart.getFileHeader().setApplication(origName);
					if (ReturnType == 2)
						partdef[localpartCount].getConnection().setAppName(
								origName);
				} else if (alterType == 3) {
					localPart.getFileHeader().setDatabase(origName);
				}
			}

			// Setting for remote partition
			if (remotePartDefinitionFound && alterType != 5) {
				// Skipped for alterType 5, which changes only the local definition's credentials.
				if (alterType == 1) {
					remotePartDef[remotePartCount].getConnection().setSvrName(
							origName);
					if (ReturnType == 2)
						remotePart.getFileHeader().setServer(origName);
				} else if (alterType == 2) {
					remotePartDef[remotePartCount].getConnection().setAppName(
							origName);
				} else if (alterType == 3) {
					remotePartDef[remotePartCount].getConnection()
							.setDbName(origName);
				}
			}

			// After the edits, targetApp or targetDb take origName so that WritePartitionFile
			// addresses the database under the name now held in the local header.
			switch (alterType) {
			case 1:
				break;
			case 2:
				targetApp = origName;
				break;
			case 3:
				targetDb = origName;
				break;
			case 5:
				break;
			default:
				throw new EssMAPIException(new EssMessage(
						1241121, 4,
						"Invalid partition alter Type", null));
			}

			// source stays true unless oldPart's direction type is 2.
			boolean source = true;
			if (oldPart.getParts()[0].getTypedata().getDirectionType() == 1) {
				source = true;
			}
			if (oldPart.getParts()[0].getTypedata().getDirectionType() == 2) {
				source = false;
			}

			DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionAlter : Checkpoint-3 (Task completed: 1-Set Alter data)");

			// WRITE CHANGED PARTITION FILE TO DISK

			partInvalid = WritePartitionFile(conn, targetApp,
					targetDb, targetHost, localPart, operationType,
					true, false, remoteConnection, srcApp,
					srcDb, srcHost, remotePart, source, updateRemoteFile,
					isFederated, isLazyPart);

			// Cleared once the write returns, so no further unlock happens in this method.
			needUnlockRemote = false;
			needUnlockLocal = false;
			localPart = null;
			remotePart = null;

		}

		catch (EssMAPIException e) {

			// For alterType 2 and 3, targetConnection's user name is set to origName before the
			// exception is rethrown.
			switch (alterType) {
			case 1:
				break;
			case 2:
				(targetConnection).setUserName(origName);
				break;
			case 3:
				(targetConnection).setUserName(origName);
				break;
			case 5:
				break;
			default:
				throw new EssMAPIException(new EssMessage(
						1241121, 4,
						"Invalid partition alter Type", null));
			}

			if (localPart != null)
				localPart = null;

			if (remotePart != null)
				remotePart = null;

			// Unlock failures are ignored so that the original exception e still reaches the
			// caller.
			if (needUnlockLocal) {
				try {
					UnlockObject(conn, 1048576L, targetApp, targetDb,
							targetDb);
				} catch (EssMAPIException ignore) {
				}
			}

			if (needUnlockRemote) {
				// perform unlock on source
				try {
					UnlockObject(remoteConnection, 1048576L, srcApp,
							srcDb, srcDb);
				} catch (EssMAPIException ignore) {
				}
			}

			if (remoteConnection != null)
				Logout(remoteConnection);

			throw e;
		}

		finally {
			// Runs on both success and failure, and a logout error is ignored so it never replaces
			// the returned array or the pending exception.
			try {
				Logout(remoteConnection);
			} catch (EssMAPIException ignore) {
			}
		}
		return partInvalid;

	}

	/*************************************************************************
	 * PROTOTYPE: public static EssPart[] PartitionGet( Connection
	 * connection, EssPartitionInfo partInfo ){
	 * 
	 * 
	 * DESCRIPTION: Retrieve the local and the remote half of a partition
	 * definition.
	 * 
	 *************************************************************************/
	public static EssPart[] PartitionGet(Connection connection,
			EssPartitionInfo partInfo)
			throws com.ralnetia.services.olap.main.EssMAPIException {

		DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionGet - Partition Info" + partInfo.toString());
		// Get CSS Token for the new user account

		short secMode = GetRalnetiaSecurityMode(connection);
		// Token handling matches PartitionAlter.
		if (secMode != 1) {
			GetUserToken(connection);
			DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionGet - Received token");
		}

		// The server name is converted before it is copied into T_srcName below.
		partInfo.setSvrName(convertLocalhostToPhySicalHost(partInfo.getSvrName()));

		// S_ names come from the caller's connection, this side, and T_ names from partInfo, the
		// other side.
		String S_appName = connection.getAppName();
		String S_dbName = connection.getDbName();

		String T_appName = partInfo.getAppName();
		String T_dbName = partInfo.getDbName();
		String T_srcName = partInfo.getSvrName();
		short operationType = partInfo.getOperationType();
		short direction = partInfo.getDataDirection();

		// Construct a connect info to find in the remote system
		// The server name field is set once the local file is read.
		EssPartitionInfo connectInfo = new EssPartitionInfo();

		// connectInfo describes this database as the remote file should list it, with the opposite
		// data direction: 1 becomes 2, and any other value becomes 1.
		connectInfo.setSvrName(connection.getServerName());
		connectInfo.setAppName(connection.getAppName());
		connectInfo.setDbName(connection.getDbName());

		if (direction == 1)
			connectInfo
					.setDataDirection((short) 2);
		else
			connectInfo
					.setDataDirection((short) 1);
		connectInfo.setOperationType(operationType);

		EssPart partCluster_1 = null, partcluster_2 = null;
		EssPartDef partdef_1 = null, partdef_2 = null;
		Connection remoteConn = null;

		DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionGet : Checkpoint-1 (Task completed: 1-Data validation 2-Host matching/conversion)");
		// Read partition file on local system

		partCluster_1 = ReadPartitionFile(connection, S_appName, S_dbName,
				false);

		// Unlike PartitionAlter, a missing local file is an error here.
		if (partCluster_1 == null) {
			DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionGet : can't open local partition definition file");
			throw new EssMAPIException(new EssMessage(
					1241128, 4,
					"can't open local partition definition file", null));
		}

		connectInfo.setSvrName(partCluster_1.getFileHeader().getServer());

		// On a match, partCluster_1 is cut down to that single definition with a count of 1.
		partdef_1 = findPartition(connection, partCluster_1, partInfo);

		if (partdef_1 != null) {
			EssPartDef[] partdef = new EssPartDef[1];
			partdef[0] = partdef_1;
			partCluster_1.setParts(partdef);
			partCluster_1.setPartCount((short) 1);
		} else {
			DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionGet : Partition is not found in local partition definition file");
			throw new EssMAPIException(new EssMessage(
					1241128, 4,
					"can't be found in local partition definition file", null));
		}

		// The user and password stored in the matched local definition are used for the remote
		// login and for the in-memory federated half.
		String remoteUser = partdef_1.getConnection().getUserName();
		String remotePwd = partdef_1.getConnection().getPassword();

		boolean isFederated = operationType == 8;
		boolean isLazyPart = operationType == 22;

		DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : Checkpoint-2 (Task completed: 1-Read Parition 2-Find Partition)");

		if (!isFederated && !isLazyPart) {
			DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionGet : Getting non federated / non Lazy partition");
		
			// Logging to remote system if required

			if (hostMatching(connection, partCluster_1.getFileHeader()
					.getServer(), connection.getUserName(), connection.getPassword(), T_srcName,
					remoteUser, remotePwd)) {

				String conHttpSrcHost = "";
				String httpSrcHost = "";
				
							// The header server is replaced by HostUpdate's result only for the
							// login and set back from httpSrcHost afterwards, so the returned
							// header keeps its original value.
							httpSrcHost = partCluster_1.getFileHeader().getServer();
							String hostUnparsed = partCluster_1.getFileHeader().getServer();
							String hostParsed = HostUpdate(connection, hostUnparsed, connection.getPassword());
						DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionGet : httpSrcHost = "+httpSrcHost);
						DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionGet : hostParsed = "+hostParsed);

						partCluster_1.getFileHeader().setServer(hostParsed);
				
				// With a CSS token, LoginEx uses the converted header host; otherwise Login goes
				// to T_srcName with the stored credentials.
				if (connection.getCSSToken() != null)
					remoteConn = LoginEx(partCluster_1.getFileHeader().getServer(),
							connection.getCSSToken(), T_appName, T_dbName);
				else
					remoteConn = Login(T_srcName, remoteUser, remotePwd, T_appName, T_dbName);
						partCluster_1.getFileHeader().setServer(httpSrcHost);
			} else {
				// otherwise log in with the host and credentials of the
				// partition definition
				remoteConn = Login(T_srcName, remoteUser, remotePwd, T_appName, T_dbName);
			}

			DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionGet : Login Completed");

			// set the remote database active

			try {
			// Activation, the remote read and the remote search run inside the try, so the
			// connection is logged out even when one of them throws.
			SetActive(remoteConn, T_appName, T_dbName);

			partcluster_2 = ReadPartitionFile(remoteConn, T_appName,
					T_dbName, false);
			if (partcluster_2 == null) {
				throw new EssMAPIException(new EssMessage(
						1241128, 4,
						"can't open remote partition definition file", null));
			}

			// Find the matching partition on the remote system

			partdef_2 = findPartition(remoteConn, partcluster_2, connectInfo);
			// The remote half is searched with connectInfo, which names this database and the
			// reversed direction.
			if (partdef_2 == null) {
				throw new EssMAPIException(
						new EssMessage(
								1241128,
								4,
								"can't be found in remote partition definition file",
								null));
			}

			} finally {
			try {
				Logout(remoteConn);
			} catch (EssMAPIException ignore) {
			}
			}
		} else {
			// in case of federated/lazy
			DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionGet : Getting federated / Lazy partition");
			
			// Federated and lazy partitions need no remote login. The remote half is built in
			// memory from the T_ fields, the stored credentials and the local definition's serial
			// number, shape and type data, with a header that names only the server.
			EssPartDefConnect partDef_connect = new EssPartDefConnect(T_srcName,
					T_appName, T_dbName, remoteUser, remotePwd);
			partdef_2 = new EssPartDef();

			partdef_2.setConnection(partDef_connect);
			partdef_2.setSerialno(partdef_1.getSerialno());
			partdef_2.setShapeDefn(partdef_1.getShapeDefn());
			partdef_2.setTypedata(partdef_1.getTypedata());
			EssPartHeader fileheader = new EssPartHeader(
					T_srcName , null, null, null, 0L);
			partcluster_2 = new EssPart();
			partcluster_2.setFileHeader(fileheader);
			// The remote cluster takes the local file's maximum serial number, because no remote
			// file is read.
			partcluster_2.setMaxSerialNo(partCluster_1.getMaxSerialNo());
			EssPartDef[] parts_2 = new EssPartDef[1];
			parts_2[0] = partdef_2;
			partcluster_2.setParts(parts_2);
			partcluster_2.setPartCount((short) parts_2.length);
		}

		DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : Checkpoint-3 (Task completed: 1-Host matching 2-Successful Login)");

		// Keep only the matching remote partition definition

		EssPartDef[] partdef2 = new EssPartDef[1];
		// Both branches end with partcluster_2 reduced to the single definition partdef_2.
		partdef2[0] = partdef_2;
		partcluster_2.setParts(partdef2);
		partcluster_2.setPartCount((short) 1);

		// Supply the connect fields if they are not present.

		if (partdef_2.getConnection().getAppName() == null
				|| partdef_2.getConnection().getAppName().length() == 0) {
			// A null or empty application or database name in the remote half falls back to this
			// side's names.
			partdef_2.getConnection().setAppName(S_appName);
		}
		if (partdef_2.getConnection().getDbName() == null
				|| partdef_2.getConnection().getDbName().length() == 0) {
			partdef_2.getConnection().setDbName(S_dbName);
		}

		/* Create the Partitions array and return it */
		EssPart[] partitions = new EssPart[2];
		// Index 0 always holds the local half and index 1 the remote half.
		partitions[0] = partCluster_1;
		partitions[1] = partcluster_2;

		return partitions;
	}

	/**
	 * Builds a one-entry replication request that names partInfo's server, application and
	 * database, passing fOverwrite through unchanged. Data direction 1 puts replicated cells, 2
	 * gets them, and any other direction does nothing.
	 */
	public static void refreshReplicatedPartition(Connection connection,
			EssPartitionInfo partInfo, boolean fOverwrite)
			throws com.ralnetia.services.olap.main.EssMAPIException,
			com.ralnetia.api.base.EssException {
		String targetHost = partInfo.getSvrName();
		String targetApp = partInfo.getAppName();
		String targetDb = partInfo.getDbName();
		short partDirection = partInfo.getDataDirection();

		EssPARTCONNECTINFO connectInfo = new EssPARTCONNECTINFO(targetHost,
				targetApp, targetDb);
		EssPARTREPL partReplInfo = new EssPARTREPL(1L, fOverwrite,
				new EssPARTCONNECTINFO[] { connectInfo });

		if (partDirection == 1) {
			EssAPIMCube.PartitionPutReplCells(connection, partReplInfo);
		} else if (partDirection == 2) {
			EssAPIMCube.PartitionGetReplCells(connection, partReplInfo);
		}
	}

	/**
	 * Fetches the remote partition info and connection, then compares the last metadata update
	 * times of both sides. When the local time is greater (after a swap for metadata direction 2),
	 * outline change files are pulled from one side and applied there, and the method waits until
	 * the process state reads 0. Equal or smaller times change nothing.
	 */
	public static void syncPartition(Connection connection,
			EssPartitionInfo partInfo, int fullReplId, int fullUserId,
			int fullChangeFiles) throws EssMAPIException, EssException {

		short partMetaDirection = partInfo.getMetaDirection();
		short partDirection = partInfo.getDataDirection();

		// A one-element array lets getRemotePartitionInfo hand back the connection it opens, which
		// the finally block then logs out.
		Connection tmpConnection[] = new Connection[1];
		Connection remoteConnection = null;

		try {
			EssPartitionInfo remoteInfo = getRemotePartitionInfo(connection,
					partInfo, tmpConnection);
			remoteConnection = tmpConnection[0];

			long localTimeStamp, remoteTimeStamp;

			boolean swapUserNReplIds = false;
			localTimeStamp = partInfo.getLastMetaUpdateTime();
			remoteTimeStamp = remoteInfo.getLastMetaUpdateTime();

			// Example: local time 100, remote 200 and metadata direction 2 swap to local 200 and
			// remote 100, so the changes are applied through the caller's connection.
			if (partMetaDirection == 2) {
				long tmp;
				tmp = localTimeStamp;
				localTimeStamp = remoteTimeStamp;
				remoteTimeStamp = tmp;
				swapUserNReplIds = true;

			}

			// Data direction 1 keeps reverseData false; any other value sets it to true.
			boolean reverseData;
			if (partDirection == 1)
				reverseData = false;
			else
				reverseData = true;

			if (localTimeStamp > remoteTimeStamp) {
				// the outline changed since the last sync: apply its changes

				EssPARTOTLQUERY otlquery = new EssPARTOTLQUERY();
				String lServer, lApp, lDb;
				String rServer;
				short operationType;

				lServer = partInfo.getSvrName();
				lApp = partInfo.getAppName();
				lDb = partInfo.getDbName();
				rServer = remoteInfo.getSvrName();
				operationType = partInfo.getOperationType();

				EssPARTOTLCHGFILE otlchgfile;

				// Without the swap, the query names rServer with the caller's application and
				// database and runs on remoteConnection. With the swap, it names the local server,
				// application and database and runs on connection.
				if (!swapUserNReplIds) {
					otlquery.setHostDatabase(new EssPARTCONNECTINFO(rServer,
							connection.getAppName(), connection.getDbName()));
					otlquery.setOperationType(operationType);
					// The filter receives remoteTimeStamp, the smaller of the two times compared
					// above, together with the three full-sync arguments unchanged.
					otlquery.setMetaFilter(new EssPARTOTLQRYFILTER(
							remoteTimeStamp, fullReplId, fullUserId,
							fullChangeFiles));

					// Here reverseData selects direction 1 and otherwise 2; the swapped branch
					// uses the opposite mapping.
					if (reverseData)
						otlquery
								.setDataDirectionType((short) 1);
					else
						otlquery
								.setDataDirectionType((short) 2);

					// Get the outline changes since the last sync
					otlchgfile = EssAPIMCube.PartitionGetOtlChanges(
							remoteConnection, otlquery);

					short numFiles = otlchgfile.getFileNum();
					// Every change file is tagged with the same direction as the query.
					short[] partDirectionTypes = new short[numFiles];
					for (short ind = 0; ind < numFiles; ind++)
						partDirectionTypes[ind] = otlquery
								.getDataDirectionType();

					EssAPIMCube
							.PartitionApplyOtlChangeFileEx(remoteConnection,
									numFiles, otlchgfile.getFileNames(),
									partDirectionTypes);

					// waiting for the process completion.
					EssPROCSTATE processState = null;
					// Reads the process state of remoteConnection's context repeatedly and leaves
					// only once it reads 0.
					do {
						processState = EssOlapMainService.GetProcessState(remoteConnection.getContextHandle());
						DsfLoggingService.sm_logDebug("state in syncPartition.getprocessstate = "+processState.getState());

					} while (processState.getState() != 0);
				} else {
					otlquery.setHostDatabase(new EssPARTCONNECTINFO(lServer,
							lApp, lDb));
					otlquery.setOperationType(operationType);
					otlquery.setMetaFilter(new EssPARTOTLQRYFILTER(
							remoteTimeStamp, fullReplId, fullUserId,
							fullChangeFiles));

					if (reverseData)
						otlquery
								.setDataDirectionType((short) 2);
					else
						otlquery
								.setDataDirectionType((short) 1);

					// Get the outline changes since the last sync
					otlchgfile = EssAPIMCube.PartitionGetOtlChanges(connection,
							otlquery);

					short numFiles = otlchgfile.getFileNum();
					short[] partDirectionTypes = new short[numFiles];
					for (short ind = 0; ind < numFiles; ind++)
						partDirectionTypes[ind] = otlquery
								.getDataDirectionType();

					// Applies the change files on the caller's connection, the side the query ran
					// against in this branch.
					EssAPIMCube.PartitionApplyOtlChangeFileEx(connection,
							numFiles, otlchgfile.getFileNames(),
							partDirectionTypes);

					// waiting for the process completion.
					EssPROCSTATE processState = null;
					// Same wait as in the first branch, on the caller's context.
					do {
						processState = EssOlapMainService
								.GetProcessState(connection.getContextHandle());
						DsfLoggingService.sm_logDebug("state in syncPartition.getprocessstate = "+processState.getState());
					} while (processState.getState() != 0);
				}
			}
		} catch (EssMAPIException ex) {
			// Only the message of the caught exception is carried into the new one thrown.
			throw new EssMAPIException(ex.getMessage());
		} finally {
			try {
				Logout(remoteConnection);

			} catch (EssMAPIException ignore) {
			}

		}

	}

}
