package com.ralnetia.services.message.email;

import java.io.File;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class EmailImpl implements com.ralnetia.services.message.email.Email{

    public void sendMail( String host, String from, String[] to, String[] cc, String[] bcc, String subject, String msgtext) throws EmailException{
        // A from address that fails validation throws before any recipient is checked.
        if ( Utils.validateString(from)){
            String[] toArr = Utils.processStringArray(to);
            // At least one to address must remain after processStringArray, or EmailException is
            // thrown.
            if (toArr.length< 1) {
                throw new EmailException(" <to> field not specified or not valid");
            }
            else {
                sendMessage( host, from, toArr, Utils.processStringArray(cc), Utils.processStringArray(bcc), subject, msgtext, null);
            }
        }
        else {
            throw new EmailException(" Validation Failed for <from> field");
        }
    }

    public void sendAttachments(String host, String from, String[] to, String[] cc, String[] bcc, String subject, String msgText, String[] fileNames) throws EmailException{
        if ( Utils.validateString(from)){
                String[] toArr = Utils.processStringArray(to);
            if (toArr.length< 1) {
                throw new EmailException(" <to> field not specified or not valid");
            }
            else {
                sendMessage( host, from, toArr, Utils.processStringArray(cc), Utils.processStringArray(bcc), subject, msgText, fileNames);
            }
        }
        else {
            throw new EmailException(" Validation Failed for <from> parameters");
        }
    }


    private void sendMessage( String host, String from, String[] to, String[] cc, String[] bcc, String subject, String msgtext, String[] attachments) throws EmailException{
        Properties props = new Properties();

        // With no host given, the SMTP host falls back to the fixed value here.
        if ( host == null) props.put("mail.smtp.host", "mailhost.example");
        else props.put( "mail.smtp.host", host);
        // A fresh session is built on every send, so each call uses the host it is given.
        Session s = Session.getInstance( props, null);

        try {
            Message msg = new MimeMessage(s);
            msg.setFrom( new InternetAddress( from));

            if ( to != null && to.length > 0){
                for ( int i = 0; i < to.length; i++) {
                }
                // An address that fails to parse is dropped from the array.
                InternetAddress[] toAd = toInternetAddresses(to);
                msg.setRecipients( Message.RecipientType.TO, toAd);
            }
            if ( cc != null && cc.length > 0) {
                for ( int i = 0; i < cc.length; i++) {
                }
                InternetAddress[] toAd = toInternetAddresses(cc);
                msg.setRecipients( Message.RecipientType.CC, toAd);
            }
            if ( bcc != null && bcc.length > 0) {
                for ( int i = 0; i < bcc.length; i++) {
                }
                InternetAddress[] toAd = toInternetAddresses(bcc);
                msg.setRecipients( Message.RecipientType.BCC, toAd);
            }
            if ( subject == null) subject = "";
            msg.setSubject( subject );
            // Without attachments the body is sent as text/html; with attachments it is plain text
            // in the first body part.
            if ( attachments == null) {
                if ( msgtext == null) msgtext = "";
                msg.setContent( msgtext, "text/html");
            }
            else{
                msg.setContent( buildMultipart( msgtext, attachments));
            }
            Transport.send( msg);
        } catch ( MessagingException mex) {
            System.out.println ("\n--Exception handling in EmailImpl.java");
            mex.printStackTrace();
            System.out.println ();
            Exception ex = mex;
            // Walks the chain of next exceptions, printing invalid, valid-unsent and valid-sent
            // addresses for each SendFailedException.
            do {
                if ( ex instanceof SendFailedException ) {
                    SendFailedException sfex = (SendFailedException) ex ;
                    Address [] invalid = sfex.getInvalidAddresses () ;
                    if ( invalid != null ) {
                        System.out.println ("    ** Invalid Addresses" ) ;
                        if ( invalid != null ) {
                            for ( int i = 0; i < invalid.length; i++ ){
                                System.out.println ("         " + invalid [ i ]);
                            }
                        }
                    }
                    Address [] validUnsent = sfex.getValidUnsentAddresses () ;
                    if ( validUnsent != null ) {
                        System.out.println ("    ** ValidUnsent Addresses" ) ;
                        if ( validUnsent != null ){
                            for ( int i = 0; i < validUnsent.length; i++ ) {
                                System.out.println ("         "+ validUnsent [ i ]);
                            }
                        }
                    }
                    Address [] validSent = sfex.getValidSentAddresses () ;
                    if ( validSent != null ) {
                        System.out.println ("    ** ValidSent Addresses" ) ;
                        if ( validSent != null ) {
                            for ( int i = 0; i < validSent.length; i++ ) {
                                System.out.println ("         "+ validSent [ i ]);
                            }
                        }
                    }
                }
                System.out.println();

            } while (( ex = ( ex instanceof MessagingException) ? ((MessagingException)ex).getNextException() : null) != null );
            throw new EmailException(mex.getMessage());
        }
    }

    private InternetAddress[] toInternetAddresses(String[] arr){
        // An entry that fails to parse is skipped, so the result may be shorter than the input.
        InternetAddress[] ta = new InternetAddress[ arr.length];
        int n = 0;
        for ( int i = 0; i< arr.length; i++){
             try {
                  ta[n] = new InternetAddress(arr[i]);
                  n++;
             }
             catch (AddressException ae) {
                 System.out.println("Throwing address exception from EmailImpl"+ae.getRef());
             }
        }
        InternetAddress[] valid = new InternetAddress[ n];
        System.arraycopy( ta, 0, valid, 0, n);
        return valid;
    }

    private Multipart buildMultipart(String msgText, String[] fileNames){
        Multipart multiPart = new MimeMultipart();

        try {
        MimeBodyPart bodyText = new MimeBodyPart();
        if ( msgText == null) msgText ="";
        bodyText.setText( msgText );
        multiPart.addBodyPart( bodyText );

        // Files that do not exist are logged and left out; the message is still sent with the
        // rest.
        for( int i =0 ; i< fileNames.length; i++) {
            if ( fileExists( fileNames[i]) ) {
                multiPart.addBodyPart(createAttachment( fileNames[i] ) );
            }
            else {
                System.out.println("Not existing in the current directory:" + fileNames[i]);
            }
        }
        } catch ( MessagingException me) {
         me.printStackTrace();
         Exception e = null;
         if ( ( e = me.getNextException()) != null ){
             e.printStackTrace();
         }
        }
        return multiPart;
    }

    private MimeBodyPart createAttachment( String fileName){
        MimeBodyPart bp = new MimeBodyPart();

        try {
        FileDataSource fds = new FileDataSource( fileName );
        bp.setDataHandler( new DataHandler( fds ) );
        bp.setFileName( fds.getName() );
        } catch ( MessagingException me) {
         me.printStackTrace();
         Exception e = null;
         if ( ( e = me.getNextException()) != null ){
             e.printStackTrace();
         }
        }

        return bp;
    }

    private boolean fileExists(String str){
        // == compares references, so only the literal empty string is caught here; other empty
        // strings reach File and exists() returns false.
        if ( str == null || str =="" ) return false;
        File f = new File(str);
        if (f.exists()) {
            return true;
        }
        return false;
    }


    /**
     * Only prints its arguments and sends nothing; null arrays throw NullPointerException.
     */
    public void sendMail1( String from, String[] to, String[] cc, String[] bcc, String subject, String msgtext) throws EmailException{
        System.out.println( "In Test Code from Java FROM: " + from);
        for ( int i =0; i< to.length; i++){
            System.out.println( " In java to addresses are : " + to[i]);
        }
        System.out.println( " In java array to sz is  : " + to.length);
        for ( int i =0; i< cc.length; i++){
            System.out.println( " In java cc addresses are : " + cc[i]);
        }
        System.out.println( " In java array cc sz is  : " + cc.length);
        for ( int i =0; i< bcc.length; i++){
            System.out.println( " In java bcc addresses are : " + bcc[i]);
        }
        System.out.println( " In java array bcc sz is  : " + bcc.length);
        System.out.println( "In Test Code from Java subject: " + subject);
        System.out.println( "In Test Code from Java text: " + msgtext);
    }

}
