package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssApplicationState;
import com.ralnetia.api.metadata.EssiAttributeInfo;
import com.ralnetia.api.metadata.EssiAttributeSpecs;
import com.ralnetia.api.metadata.EssiOtlAttributeQuery;
import com.ralnetia.api.metadata.EssiOtlDTSMemberInfo;
import com.ralnetia.api.metadata.EssiOtlGenLevelName;
import com.ralnetia.api.metadata.EssiOtlPredicate;
import com.ralnetia.api.session.EssAccessToken;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.services.olap.main.EssActiveInfo;
import com.ralnetia.services.olap.main.EssINIT;
import com.ralnetia.services.olap.main.EssLOGIN;
import com.ralnetia.services.olap.main.EssMAPI;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMBRALT;
import com.ralnetia.services.olap.main.EssVERSION;

// In-process ORB plugin: outline calls are forwarded to the engine's metadata service,
// main API calls go to the OLAP server, with failures mapped to EssException.
public class EssOrbPluginDirect extends EssOrbPlugin{

    /**
     * Static state shared by every instance. _$225035 supplies mdSvc and the olap admin
     * credentials, and _$258382 is the shared Init handle used for logins.
     */
    private static EssEngineContext _$225035; // Class Variable
    private static int _$258382;

    private static boolean _$258389;
    private static boolean _$258413;


    /**
     * The outline methods below forward their arguments unchanged to mdSvc. Any EssException it
     * throws reaches the caller as is, without wrapping.
     */
    public Object[] essOtlQueryMembersByName( int context, String dimName, int ddqType,
        int qualifier, String pattern, String uda, String alias) throws EssException
    {
        return _$225035.mdSvc.essOtlQueryMembersByName( context, dimName, ddqType,
                                               qualifier, pattern, uda, alias);
    }

    public int[] essOtlQueryAttributes(int context,
                                             EssiOtlAttributeQuery query)
                                             throws EssException {
        return _$225035.mdSvc.essOtlQueryAttributes( context, query);
    }


    public void essOtlFreeMembers(int context,
                                        int[] memberID) throws EssException {
        _$225035.mdSvc.essOtlFreeMembers( context, memberID);
    }


    public Object[] essOtlQueryMembersEx( int context, String dimName, String pattern)
                                throws EssException
    {
        return _$225035.mdSvc.essOtlQueryMembersEx( context, dimName, pattern);
    }



    public Object essOtlGetMemberField(
         int context,
         int memberID,
         int property ) throws EssException {
        return _$225035.mdSvc.essOtlGetMemberField(
                                            context,
                                            memberID,
                                            property );
    }

        public void essOtlAddAliasCombination(int context,
                                               int table,
                                               String member,
                                               String alias,
                                               String memberAlias) throws EssException
        {
        _$225035.mdSvc.essOtlAddAliasCombination(
                        context, table, member, alias, memberAlias);
        }


        public void essOtlDeleteAliasCombination(int context,
                                                  int table,
                                                  String member,
                                                  String memberAlias) throws EssException
        {
        _$225035.mdSvc.essOtlDeleteAliasCombination(
                        context, table, member, memberAlias);
        }


        public String[] essOtlGetAliasCombinations(int context,
                                                   int table,
                                                   String member) throws EssException
        {
        return _$225035.mdSvc.essOtlGetAliasCombinations(
                        context, table, member);
        }



        public String[] essOtlGetNextAliasCombination(int context,
                                                      int table,
                                                      String lastMemberWithCombination,
                                                      String alias) throws EssException
        {
        return _$225035.mdSvc.essOtlGetNextAliasCombination(
                        context, table, lastMemberWithCombination, alias);
        }


        public void essOtlCreateAliasTable(int context,
                                            String table) throws EssException
        {
        _$225035.mdSvc.essOtlCreateAliasTable(context, table);
        }


        public void essOtlCopyAliasTable(int context,
                                          String srcTable,
                                          String dstTable,
                                          boolean overwrite) throws EssException
        {
        _$225035.mdSvc.essOtlCopyAliasTable(
                        context, srcTable, dstTable, overwrite);
        }

        public void essOtlRenameAliasTable(int context,
                                            String oldTable,
                                            String newTable) throws EssException
        {
        _$225035.mdSvc.essOtlRenameAliasTable(context, oldTable, newTable);
        }


        public void essOtlClearAliasTable(int context,
                                           String table) throws EssException
        {
        _$225035.mdSvc.essOtlClearAliasTable(context, table);
        }


        public void essOtlDeleteAliasTable(int context,
                                            String table) throws EssException
        {
        _$225035.mdSvc.essOtlDeleteAliasTable(context, table);
        }


        public void essOtlSetGenName(int context,
                                      String dimension,
                                      short genLevel,
                                      String name) throws EssException
        {
        _$225035.mdSvc.essOtlSetGenName(context, dimension, genLevel, name);
        }


        public String essOtlGetGenName(int context,
                                     String dimension,
                                     short genLevel) throws EssException
        {
        return _$225035.mdSvc.essOtlGetGenName(
                        context, dimension, genLevel);
        }


        /**
         * This overload takes an alias table and returns EssiOtlGenLevelName entries; the
         * two-argument form returns plain names.
         */
        public EssiOtlGenLevelName[] essOtlGetGenNames(int context,
                                                       String dimension,
                                                       int table) throws EssException
        {
        return _$225035.mdSvc.essOtlGetGenNames( context, dimension, table);
        }
        public String[] essOtlGetGenNames(int context, String dimension)
                        throws EssException
        {
        return _$225035.mdSvc.essOtlGetGenNames( context, dimension);
        }


        public void essOtlDeleteGenName(int context,
                                         String dimension,
                                         short genLevel) throws EssException
        {
        _$225035.mdSvc.essOtlDeleteGenName(context, dimension, genLevel);
        }


        public void essOtlSetLevelName(int context,
                                        String dimension,
                                        short level,
                                        String name) throws EssException
        {
        _$225035.mdSvc.essOtlSetLevelName(context, dimension, level, name);
        }


        public String essOtlGetLevelName(int context,
                                      String dimension,
                                      short level) throws EssException
        {
        return _$225035.mdSvc.essOtlGetLevelName(
                        context, dimension, level);
        }


        /**
         * Same split as the generation names: the table overload returns structured entries, the
         * other returns strings.
         */
        public EssiOtlGenLevelName[] essOtlGetLevelNames(int context,
                                                         String dimension,
                                                         int table) throws EssException
        {
        return _$225035.mdSvc.essOtlGetLevelNames(
                        context, dimension, table);
        }



        public String[] essOtlGetLevelNames(int context, String dimension)
                        throws EssException
        {
        return _$225035.mdSvc.essOtlGetLevelNames(context, dimension);
        }


        public void essOtlDeleteLevelName(int context, String dimension, short level)
                        throws EssException
        {
        _$225035.mdSvc.essOtlDeleteLevelName(context, dimension, level);
        }



        public String[] essOtlGetDimensionUserAttributes(
                       int context,
                       EssiOtlPredicate predicate,
                       int[] properties) throws EssException
        {
        return _$225035.mdSvc.essOtlGetDimensionUserAttributes(
                                context, predicate, properties);
        }


        public EssiAttributeInfo[] essOtlGetAssociatedAttributesInfo(int context,
                                                                    int memberID)
                                                    throws EssException
        {
        return _$225035.mdSvc.essOtlGetAssociatedAttributesInfo(context, memberID);
        }




        public String essOtlGetDTSMemberAlias(int context,
                                                String dimension,
                                                String dtsMember) throws EssException
        {
        return _$225035.mdSvc.essOtlGetDTSMemberAlias(
                        context, dimension, dtsMember);
        }


        public void essOtlSetDTSMemberAlias(int context,
                                          String dimension,
                                          String dtsMember,
                                          String alias) throws EssException
        {
        _$225035.mdSvc.essOtlSetDTSMemberAlias(context, dimension, dtsMember, alias);
        }


        public void essOtlDeleteDTSMemberAlias(int context,
                                             String dimension,
                                             String dtsMember) throws EssException
        {
        _$225035.mdSvc.essOtlDeleteDTSMemberAlias(context, dimension, dtsMember);
        }


        public void essOtlEnableDTSMember(int context,
                                            String dimension,
                                            short dtsMember,
                                            boolean enable) throws EssException
        {
        _$225035.mdSvc.essOtlEnableDTSMember(context, dimension, dtsMember, enable);
        }


        public EssiOtlDTSMemberInfo[] essOtlGetEnabledDTSMembers( int context)
                                throws EssException
        {
        return _$225035.mdSvc.essOtlGetEnabledDTSMembers( context);
        }


        public void essOtlAssociateAttributeMember( int context,
                                      int attrMember,
                                      int baseMember) throws EssException
        {
        _$225035.mdSvc.essOtlAssociateAttributeMember( context, attrMember, baseMember);
        }

        /**
         * Name-based variant of the id-based association above. Both go to the same mdSvc method
         * name.
         */
        public void essOtlAssociateAttributeMember( int context,
                                            String attrMember,
                                            String baseMember
                                    ) throws EssException
        {
            _$225035.mdSvc.essOtlAssociateAttributeMember(
                                        context,
                                        attrMember,
                                        baseMember );
    }
        public void essOtlDisassociateAttributeMember( int context,
                                            int attrMember,
                                            int baseMember) throws EssException
        {
        _$225035.mdSvc.essOtlDisassociateAttributeMember( context, attrMember, baseMember);
        }

        public void essOtlAssociateAttributeDimension( int context,
                                            int attrDim,
                                            int baseDim) throws EssException
        {
        _$225035.mdSvc.essOtlAssociateAttributeDimension( context, attrDim, baseDim);
        }

        public void essOtlDisassociateAttributeDimension( int context,
                                            int attrDim,
                                            int baseDim) throws EssException
        {
        _$225035.mdSvc.essOtlDisassociateAttributeDimension( context, attrDim, baseDim);
        }

        public int[] essOtlGetAssociatedAttributes(int context, int baseMember)
                                                    throws EssException
        {
        return _$225035.mdSvc.essOtlGetAssociatedAttributes(context, baseMember);
        }


        public EssiAttributeSpecs essOtlGetAttributeSpecifications( int context)
                                                            throws EssException
        {
        return _$225035.mdSvc.essOtlGetAttributeSpecifications(context);
    }

        public void essOtlSetAttributeSpecifications( int context,
                                           EssiAttributeSpecs specs) throws EssException
        {
        _$225035.mdSvc.essOtlSetAttributeSpecifications( context, specs);
        }


        public int[] essOtlFindAttributeMembers(int context,
                                               String attrDimName,
                                               String attrMemberName) throws EssException
        {
        return _$225035.mdSvc.essOtlFindAttributeMembers( context,
                                                    attrDimName,
                                                    attrMemberName);
        }

       public long[] essMainLogin( String olapSvrName,
                                        EssAccessToken token) throws EssException
    {
       // The add-user and overwrite-password permissions come from the static flags, not from the
       // token. Callers cannot turn them on per login.
       return _$48691(olapSvrName, token.userName, token.password,
                            _$258389, _$258413);
    }


    /**
     * Returns {init handle, user context}. Every failure path throws EssException, and a handle
     * created before the failure is terminated first.
     */
    private long[] _$48691(String olapSvrName, String userName, String pwd,
                                boolean addUserOnLogin, boolean overwritePwdOnLogin)
                                    throws EssException
    {
        // Slot 0 holds the Init handle the login ran on and slot 1 the user's context. Both stay 0
        // until the steps that fill them succeed.
        long[] retArr = new long[2] ;

        retArr[0] = 0 ;
        retArr[1] = 0 ;
        boolean retryLogin = true ;
        try
        {
            // When s_useAKsFixForConcurrency is set, each login gets its own Init handle, which
            // the caller must later end through essMainLogout. Otherwise all logins share
            // _$258382.
            if( EssOlapMetaDataService.s_useAKsFixForConcurrency )
                retArr[0] = EssOlapMainService.Init( new EssINIT());
            else
                retArr[0] = _$258382 ;

            EssLOGIN esl = null ;

            esl = EssOlapMainService.Login(
                    retArr[0], olapSvrName,
                    userName, pwd );

            retArr[1] = ( esl ).getHCtx();

        }
        catch(Exception e)
        {
            // Only a handle this call created is terminated here. Zero means Init never returned,
            // and the shared handle _$258382 must stay alive for other sessions, so neither of
            // those is passed to Term.
            if( retArr[0] != 0 && retArr[0] != _$258382 )
            {
              try
              {
                  EssOlapMainService.Term( retArr[0] );
              }
              catch( Exception e1 )
              {
                  System.out.println("Error: " + e1.getMessage() );
              }
            }
            // From here on retArr[0] is the shared handle, because every recovery login below runs
            // on _$258382. essMainLogout then sees the shared handle and skips Term for it.
            retArr[0] = _$258382 ;
            if( e instanceof EssMAPIException )
            {
                // For error 1042006 the method always ends in the EssException thrown just below,
                // carrying the server name and the text from _$259244.
                retryLogin = ((EssMAPIException)e).getErrorNo() == 1042006 ;
                if(retryLogin)
                {
                    // Starting the olap server from here is switched off
                    int autoStartServer = 0;
                    if( autoStartServer == 0 )
                    {
                        throw new EssException("Cannot connect to olap server at " +
                                olapSvrName + ". " + _$259244(e));
                    }
                    try
                    {
                        System.out.println( "Starting ralnetia olap server...hard code ??" );
                        EssMAPI.Activate(
                                olapSvrName,
                                "",
                                "d:\\devuser\\aimdev\\release\\bin\\startOlapServer.cmd" );

                        EssLOGIN startedEsl = EssOlapMainService.Login(
                                            _$258382, olapSvrName,
                                            userName, pwd );
                        retArr[1] = startedEsl.getHCtx();
                    }
                    catch(Exception e1)
                    {
                        throw new EssException( e1.getMessage());
                    }
                }
                else if( ((EssMAPIException)e).getErrorNo() == 1051012 ||
                         ((EssMAPIException)e).getErrorNo() == 1051005 )
                {
                    // Recovery runs only when the matching permission is on. 1051012 needs
                    // addUserOnLogin and 1051005 needs overwritePwdOnLogin; without it the method
                    // stops here with an explanatory message.
                    if( ((EssMAPIException)e).getErrorNo() == 1051012 && !addUserOnLogin )
                    {
                        StringBuffer errSb = new StringBuffer();
                        errSb.append("Cannot connect to olap server. ");
                        errSb.append( "User '" + userName +
                                      "' does not exist in the olap server" );
                        // From essMainLogin the parameter equals this static flag, so this
                        // sentence is appended whenever this branch is reached from there.
                        if( !_$258389 )
                        {
                            errSb.append(" and your administrator has not enabled " +
                                         "the option to add the user to the olap server " +
                                         "and reconnect automatically, in case this error occurs");
                        }
                        errSb.append(".");
                        throw new EssException(errSb.toString());
                    }
                    else if( ((EssMAPIException)e).getErrorNo() == 1051005 &&
                             !overwritePwdOnLogin )
                    {
                        StringBuffer errSb = new StringBuffer();
                        errSb.append("Cannot connect to olap server. ");
                        errSb.append( "The password for user '" + userName +
                                      "' in Ralnetia security file is different " +
                                      "than the one in enterprise store" );
                        // Same pattern as the add-user branch: the extra sentence depends on the
                        // static flag, not on the parameter.
                        if( !_$258413 )
                        {
                            errSb.append(" and your admininistrator has not enabled " +
                                         "" +
                                         "the option to overwrite the password in " +
                                         "" +
                                         "Ralnetia security file with the one in " +
                                         "enterprise store automatically, in case " +
                                         "this error occurs");
                        }
                        errSb.append(".");
                        throw new EssException(errSb.toString());
                    }

                    // Create the user or reset the password as the olap administrator
                    String olapAdminName = _$225035.olapAdminName ;
                    String olapAdminPwd = _$225035.olapAdminPwd ;
                    // The verb in the message is picked from the same error number that later
                    // decides between CreateUser and SetPassword.
                    String errMsg =
                        "Cannot connect to olap server and attempt to " +
                        ( ((EssMAPIException)e).getErrorNo() == 1051012 ?
                                "add user to " : "change password in " ) +
                        "the olap server, by logging in as administrator '" +
                        olapAdminName + "' resulted in the following error." ;

                    //Login as the olap administrator
                    try
                    {
                        // The admin login uses the shared handle, not retArr[0], so nothing
                        // created by this recovery has to be terminated later.
                        EssLOGIN esl = EssOlapMainService.Login(
                                            _$258382, olapSvrName,
                                            olapAdminName, olapAdminPwd );
                        long adminHCtx = esl.getHCtx();
                        try
                        {
                            //Add user to the olap server
                        if( ((EssMAPIException)e).getErrorNo() == 1051012 )
                            {
                                EssMAPI.CreateUser(adminHCtx, userName, pwd );
                                EssLoggingService.logMsg("User '" + userName +
                                    "' did not exist in the " +
                                    "olap server and is now " +
                                    "created there.");
                            }
                            else //changing the password in ralnetia security file
                            {
                                EssMAPI.SetPassword(adminHCtx, userName, pwd );
                                EssLoggingService.logMsg("Password for" +
                                    " the user '" + userName +
                        "' in the olap server did not match that in the " +
                                    "enterprise security store. Hence the password " +
                                    "in the olap server has been changed " +
                                    "to match the one in the enterprise " +
                                    "security store.");
                            }
                        }
                        catch(EssMAPIException ein)
                        {
                        // A failed create or password change is only recorded in errMsg here and
                        // does not end the recovery. The retry login below still runs.
                        errMsg += (
                            (((EssMAPIException)e).getErrorNo() == 1051012 ?
                                "Cannot create user." : "Cannot change password.") +
                            ein.getMessage()  );
                        }
                        finally
                        {
                           // The admin context is logged out whether or not the create or password
                           // change worked. The user's login is then retried either way, so a
                           // failed change surfaces as the retried login's error, appended to
                           // errMsg.
                           EssMAPI.Logout( adminHCtx );
                        }

                        //after the user is added to olap server, try to login again
                        EssLOGIN esl1 = EssMAPI.Login(
                                            _$258382, olapSvrName,
                                            userName, pwd );
                        retArr[1] = esl1.getHCtx();
                    }
                    catch(Exception en)
                    {
                        // errMsg now holds the admin-step text plus the latest failure (admin
                        // login, change, or retried user login). It is logged and thrown as one
                        // message.
                        errMsg += en.getMessage();
                        EssLoggingService.logErrMsg( errMsg );
                        throw new EssException(errMsg);
                    }
                }
                else
                {
                    // Any other OLAP API error number is reported without a recovery attempt.
                    throw new EssException( "Cannot connect to olap server. Error:" +
                    _$67237((EssMAPIException)e ));
                }
            }
            else
            {
                // Failures that are not EssMAPIException, such as a null EssLOGIN, end here with
                // the server name and the raw message.
                throw new EssException("Cannot connect to olap server \"" +
                            olapSvrName + "\". " + e.getMessage() );
            }

        }
        // Reached only on success, with retArr[1] set either by the first login or by the retry
        // after recovery.
        return retArr ;
    }

    
    public void essMainLogout(long baseHCtx, long userHCtx) throws EssException
    {
        try
        {
         EssOlapMainService.Logout(userHCtx);
         // Pairs with the login: Term is called only for a per-login Init handle. The user context
         // is logged out first so it is not left on a terminated handle.
         if (baseHCtx != _$258382)
             EssOlapMainService.Term(baseHCtx);
         return;

        }
        catch(Throwable t) {
            String msg = "disconnect from olap service";
            // Any Throwable, including errors, is passed to _$67237 with the action text and the
            // result is thrown. The same pattern follows in the main-API methods below.
            throw _$67237(msg,t);

        }

    }

    public long essMainCreateLocalContext(String userName, String password)
        throws EssException {
        try {
         // Local contexts are always created on the shared handle, never on a per-login Init
         // handle.
         return EssMAPI.CreateLocalContext(_$258382, userName, password);

        }
        catch(Throwable t) {
               String msg = "create local context";
               throw _$67237(msg,t);
        }
    }

    public void essMainDeleteLocalContext(long hCtx) throws EssException {
        try {
            EssMAPI.DeleteLocalContext(hCtx);
            return;
        }
        catch (Throwable t) {
            String msg = "delete local context";
            throw _$67237(msg, t);
        }
    }

    public int essMainGetAPIVersion() throws EssException {
        try {
            // The API version is narrowed to int before returning.
            return (int) EssMAPI.GetAPIVersion();
        }
        catch (Throwable t) {
            String msg = "get C-API version";
            throw _$67237(msg, t);
        }
    }

    public short[] essMainGetVersion(long hCtx) throws EssException
    {
        try
        {
            EssVERSION ver = EssMAPI.GetVersion(hCtx);
            // Order is release, version, revision.
            return new short[] {ver.getRelease(),
                                      ver.getVersion(),
                                      ver.getRevision()};
        }
        catch(Throwable t) {
            String msg = "get olap server version";
            throw _$67237(msg,t);
        }
    }

 /**
  * Logs in on the shared handle and returns the EssLOGIN result unchanged. The caller owns the
  * context and must log it out.
  */
 public EssLOGIN essMainLoginAndGetAppCubeNames(
                                        String serverName,
                                        String userName,
                                        String pwd) throws EssException
    {
                try
                {
                    EssLOGIN esl = EssMAPI.Login(
                                        _$258382,
                                        serverName,
                                        userName,
                                        pwd);
                    return esl;
                }
                catch(Throwable t) {
                    String msg = "connect and get app/cube names";
                    throw _$67237(msg,t);
                }

    }

    public EssLOGIN essMainLoginSetPassword(String serverName,
                            String userName,
                            String pwd,
                            String newPassword) throws EssException
    {
        try
        {
            EssLOGIN esl = EssMAPI.LoginSetPassword(
                                        _$258382,
                                        serverName,
                                        userName,
                                        pwd,
                                        newPassword);
            return esl;
        }
        catch( EssMAPIException e )
        {
            // Only EssMAPIException is converted, keeping its error number in the new exception.
            // Other runtime failures propagate unwrapped.
            String errString =
                    "Cannot set password. OLAP error " + e.getErrorNo() + ".";
            throw new EssException(
                            4,
                            errString,
                            e.getErrorNo(),
                            "");
        }
    }

    public void essMainLogoutUser(long hCtx, int userID) throws EssException {
        try {
            EssMAPI.LogoutUser(hCtx, userID);
            return;
        }
        catch (Throwable t) {
            String msg = "disconnect user";
            throw _$67237(msg, t);
        }
    }

    public int essMainLogSize(long hCtx, boolean clearLog, String category)
                throws EssException {
        try {
            // The log size is narrowed to int. clearLog is passed through to LogSize unchanged.
            return (int) EssMAPI.LogSize(hCtx, clearLog, category);

        }
        catch (Throwable t) {
            String msg = "get log size";
            throw _$67237(msg, t);
        }
    }

    public void essMainShutdownServer(String olapSvrName, String user, String pwd) throws EssException {
        try {
            // Shutdown works from the shared handle plus credentials, so it needs no existing user
            // context.
            EssMAPI.ShutdownServer(_$258382, olapSvrName, user, pwd);
        }
        catch (Throwable t) {
            String msg = "shutdown server";
            throw _$67237(msg,t);
        }
    }

    public void essMainValidateHCtx(long hCtx) throws EssException
 	{
        try
        {
            EssMAPI.ValidateHCtx(hCtx);
        }
        catch( Throwable t )
        {
            String msg = "validate context";
            throw _$67237(msg, t);
        }
    }

 	public void essMainWriteToLogFile(long hCtx, boolean clientLog, String message) throws EssException{
 	    try{
 	       EssMAPI.WriteToLogFile(hCtx, clientLog, message);
 	    } catch (Throwable t){
 	       String msg = "write to log file";
            throw _$67237(msg, t);
 	    }
 	}

    public String[] essMainListAliases(long hCtx) throws EssException {
        try {
            return EssMAPI.ListAliases(hCtx);
        }
        catch (Throwable t) {
            String msg = "list aliases";
            throw _$67237(msg, t);
        }
    }

    public void essMainLoadAlias(long hCtx, String srcFileName, String aliasTableName) throws EssException{
        try {
            EssMAPI.LoadAlias(hCtx, srcFileName, aliasTableName);
        } catch (Throwable t){
            String msg = "load alias";
            throw _$67237(msg, t);
        }
    }

    public String essMainGetAlias(long hCtx) throws EssException{
        try {
            return EssMAPI.GetAlias(hCtx);
        } catch (Throwable t){
            String msg = "get alias";
            throw _$67237(msg, t);
        }
    }

    public void essMainSetAlias(long hCtx, String srcFileName) throws EssException{
        try {
            EssMAPI.SetAlias(hCtx, srcFileName);
        } catch (Throwable t){
            String msg = "set alias";
            throw _$67237(msg, t);
        }
    }

    public String[][] essMainDisplayAlias(long hCtx, String tableName) throws EssException
    {
        try {
            EssMBRALT[] mbr = EssMAPI.DisplayAlias(hCtx, tableName);
            // One row per entry returned: column 0 is the member name and column 1 its alias. An
            // empty result gives a zero-row array.
            int size = mbr.length;
            String[][] result = new String[size][2];

            for (int i = 0; i < size; i++) {
                result[i][0] = mbr[i].getMbrName();
                result[i][1] = mbr[i].getAltName();
            }

                return result;
            } catch (Throwable t){
                String msg = "display alias";
                throw _$67237(msg, t);
            }
    }

    public void essMainRemoveAlias(long hCtx, String tableName) throws EssException{
        try {
            EssMAPI.RemoveAlias(hCtx, tableName);
        } catch (Throwable t) {
            String msg = "remove alias";
            throw _$67237(msg, t);
        }
    }

    public void essMainClearAliases(long hCtx) throws EssException{
        try {
            EssMAPI.ClearAliases(hCtx);
        } catch (Throwable t){
            String msg = "clear aliases";
            throw _$67237(msg, t);
        }
    }

    public Object[] essMainGetActive(long hCtx) throws EssException
 	{
 	    try{
 	        EssActiveInfo info = EssMAPI.GetActive(hCtx);
            // A null from GetActive is returned as null rather than an empty array.
            if(info == null){
                return null;
            }
            Object[] actInfo = new Object[3];
            actInfo[0] = info.getAppName(); //Application name
            actInfo[1] = info.getDbName();  // Cube name
            // The array is {application, cube, access rights}. The access rights are narrowed to
            // int and boxed.
            actInfo[2] = new Integer( (int)info.getAccessRights());
 	        return actInfo;
 	    } catch (Throwable t){
 	        String msg = "get active application/cube";
            throw _$67237(msg, t);
 	    }
 	}

    public void essMainSetActive(long hCtx, String appName, String cubeName) throws EssException
 	{
 	    try{
 	        EssOlapMainService.SetActive(hCtx, appName, cubeName);
 	    } catch(Throwable t) {
 	        String msg = "set active application/cube";
            throw _$67237(msg, t);
 	    }
 	}

 	public void essMainClearActive(long hCtx) throws EssException
 	{
 	    try{
 	        EssMAPI.ClearActive(hCtx);
 	    } catch(Throwable t) {
 	        String msg = "clear active application/cube";
            throw _$67237(msg, t);
 	    }
 	}

    public String[] essMainListApplications(long hCtx) throws EssException 	{
 	    try{
 	        return EssOlapMainService.ListApplications(hCtx);

 	    } catch(Throwable t) {
 	        String msg = "list olap applications";
            throw _$67237(msg, t);
 	    }
 	}



    public void essMainCreateApplication(long hCtx, String appName, EssApplicationState state) throws EssException {
    	_$49787(hCtx, appName);
        // State is applied only after creation succeeds, and only when one is given. If setting it
        // fails, the application already exists.
        if (null != state) {
        	essMainSetApplicationState(hCtx, appName, state);
        }
    }
    
    private void _$49787(long hCtx, String appName)
            throws EssException {
           try{
                EssMAPI.CreateApplication(hCtx, appName);
           } catch(Throwable t) {
               String msg = "create olap application";
               throw _$67237(msg, t);
           }
   }     

    public void essMainDeleteApplication(long hCtx, String appName) throws EssException {
        try{
            EssMAPI.DeleteApplication(hCtx, appName);
        } catch(Throwable t) {
            String msg = "delete olap application";
            throw _$67237(msg, t);
        }
    }




}
