/*
 * Builds a user's report pages from configuration held in a Store. The constructor looks up the
 * user's Profile. buildHTML follows its report name to a ReportConf, whose frame and table names
 * fetch a FrameConf and a TableConf. It then runs the head, table, tail and frame builders for
 * that user in that order. Any lookup that finds nothing prints a message and builds nothing.
 */
package com.ralnetia.services.message.email;

public class HTMLBuilder  {
    // takes the name of user and builds the frames, head, tail, table, report etc

    private Profile profile;
    private Store store;

    /**
     * A null userID or store throws BuilderException.
     */
    public HTMLBuilder(String userID, Store store) throws BuilderException {
        if ( userID !=null && store != null) {
            // If no profile is stored for userID, profile stays null and buildHTML builds
            // nothing.
            if ( store.retrive( userID) != null) {
                this.profile = (Profile) store.retrive( userID);
            }
            else {
                System.out.println ( "Profile of " + userID + "not stored" );
            }
            this.store = store;
        }
        else {
            throw new BuilderException("Exception from HTMLBuilder");
        }
    }

    public void buildHTML(){
        if ( this.profile == null) {
            System.out.println("Profile is null in HTML Builder");
            return;
        }
        String reportName = this.profile.getReportName();
        if ( reportName != null) buildReport(reportName);
        else {
            System.out.println("Report Name is null in HTML Builder");
        }
    }

    private void buildReport(String reportName) {
        if ( reportName != null) {
            // The casts assume the store keeps a ReportConf under the report name and the named
            // FrameConf and TableConf under their names; any other type stored there throws
            // ClassCastException.
            ReportConf conf = (ReportConf) getStore().retrive( reportName);
            if ( conf == null) {
                System.out.println("Report " + reportName + " not stored");
                return;
            }
            String reportTitle = conf.getReportTitle();
            FrameConf frameConf = (FrameConf) getStore().retrive( conf.getFrameName());
            TableConf tableConf =  (TableConf) getStore().retrive(conf.getTableName());
            buildReportPage(frameConf, tableConf, reportTitle);
        }
        else {
            System.out.println("Report Name is null in HTML Builder");
        }
    }

    private void buildReportPage(FrameConf frameConf, TableConf tableConf, String title){
        if ( frameConf!= null && tableConf != null) {
            if ( title == null) {
                title = "Report Title";
            }
            // A BuilderException from any builder skips the builders after it. The frame page
            // receives the table name as its report name, so with three rows its middle frame file
            // is userID, then the table name, then ".htm".
            try {
                new HeadBuilder().prepareHead(getProfile().getUserID(), title);
                new TableBuilder().prepareTable( getProfile().getUserID(), tableConf);
                new TailBuilder().prepareTail(getProfile().getUserID());
                new com.ralnetia.services.message.email.FrameBuilder().prepareFrame(getProfile().getUserID(), tableConf. getTableName(), frameConf);
           } catch ( BuilderException be) {
                System.out.println ( "Builder Exception in HTMLBuilder" +  be.getMessage());
           }
        }
        else {
           System.out.println ( "null object in HTLMBuilder");
        }
    }

    public Profile getProfile() {
        return this.profile;
    }

    public Store getStore() {
        return this.store;
    }

    public static void main(String[] args) throws Exception {
    }
}
