/*
 * Builds and sends mail with JavaMail. The two public senders first reject a sender that fails
 * Utils.validateString, or a to list that Utils.processStringArray filters down to nothing. They
 * then pass everything to sendMailImpl, which makes a session for the host, sets sender,
 * recipients, subject and body, and calls Transport.send. A null attachment array gives a single
 * text/html body; otherwise createMultiPart builds a text part plus one part per existing file,
 * using fileExists and getBodyPart. sendMail1 sends nothing and only prints its arguments.
 */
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


/**
 * Sends plain or HTML mail through SMTP; failures during sending are printed to standard output
 * and reach the caller as an EmailException.
 */
public class EmailImpl implements Email
{
	/**
	 * The to array must keep at least one entry after Utils.processStringArray, while cc and bcc
	 * are processed the same way but may end up empty. The null attachments argument makes
	 * sendMailImpl use the single text/html body.
	 */
	public void sendMail(String host, String from, String to[], 
	                     String cc[], String bcc[],
	                     String subject, String message) throws EmailException
	{
		if (Utils.validateString(from))
		{
			String validTo[] = Utils.processStringArray(to);
				
			if (validTo.length < 1)
			{
				throw new EmailException(" <to> field not specified or not valid");
			} 
		
			else
			{
				sendMailImpl(host, from, validTo, 
				             Utils.processStringArray(cc), Utils.processStringArray(bcc), 
				             subject, message, null);
			}
		} 
	
		else
		{
			throw new EmailException(" Validation Failed for <from> field");
		}
	}
	
	/**
	 * Same checks and flow as sendMail, except that the attachments array is passed on, so the
	 * body is multipart; a non-null but empty array still yields a multipart holding only the text
	 * part.
	 */
	public void sendAttachments(String host, String from, String to[], 
	                           String cc[], String bcc[],
				                  String subject, String message, String attachments[]) throws EmailException
	{
		if (Utils.validateString(from))
		{
			String validTo[] = Utils.processStringArray(to);
				
			if (validTo.length < 1)
			{
				throw new EmailException(" <to> field not specified or not valid");
			} 
		
			else
			{
				sendMailImpl(host, from, validTo, 
							      Utils.processStringArray(cc), Utils.processStringArray(bcc), 
				             subject, message, attachments);
			}
		} 
	
		else
		{
			throw new EmailException(" Validation Failed for <from> parameters");
		}
	}

	/**
	 * Steps run in a fixed order on one MimeMessage: sender, recipients, subject, body, then
	 * Transport.send. Any MessagingException from them, including an AddressException when the
	 * from string does not parse, is printed and turned into an EmailException, so nothing is sent
	 * once a step fails.
	 */
	private void sendMailImpl(String host, String from, String to[], 
							          String cc[], String bcc[],
				                 String subject, String message,
				                 String[] attachments) throws EmailException
	{
		// A fresh Properties object and session are built on every send, so each call uses the
		// host it is given.
		Properties properties = new Properties();
		// fall back to a default SMTP host when none is given
		if (host == null)
		{
			properties.put("mail.smtp.host", "mailhost.example");
		}
		else
		{
			properties.put("mail.smtp.host", host);
		}
        Session session = Session.getInstance(properties, null);
	 
		try
		{
			Message msg = new MimeMessage(session);
	
			msg.setFrom(new InternetAddress(from));
	
			// A null or empty array leaves that recipient type unset; cc and bcc below follow the
			// same rule.
			if ((to != null) && (to.length > 0))
			{
				for (int i = 0; i < to.length; i++)
				{
				}
				// getAddress skips each entry it cannot parse, so this array may be shorter than
				// the input.
				InternetAddress[] toAddress = getAddress(to);
				msg.setRecipients(Message.RecipientType.TO, toAddress);                                     
			}
			
			if ((cc != null) && (cc.length > 0))
			{
				for (int i = 0; i < cc.length; i++)
				{
				}
				InternetAddress[] ccAddress = getAddress(cc);
				msg.setRecipients(Message.RecipientType.CC, ccAddress);
			}
				
			if ((bcc != null) && (bcc.length > 0))
			{
				for (int i = 0; i < bcc.length; i++)
				{
				}
				InternetAddress[] bccAddress = getAddress(bcc);
				msg.setRecipients(Message.RecipientType.BCC, bccAddress);   
			}
	
			if (subject == null) 
			{
				subject = ""; 
			}
			
			msg.setSubject(subject); 
			
			if (attachments == null)
			{
				if (message == null)
				{
					message = "";
				}
				
				// The text goes out as text/html, whereas createMultiPart sets it with setText, so
				// the same string is typed differently with and without attachments.
				msg.setContent(message, "text/html");
			}
			
			else
			{
				msg.setContent(createMultiPart(message, attachments));
			}
				
			Transport.send(msg);
		}
		
		catch (MessagingException mEx)
		{
			System.out.println("\n--Exception handling in EmailImpl.java");
				mEx.printStackTrace();
				System.out.println();
		
						 // Walks the chain of nested exceptions; the walk stops at the first one
						 // that is not a MessagingException.
						 Exception ex = mEx;
						// The first pass inspects mEx itself, and the loop condition then moves to
						// the next chained exception. For a SendFailedException, the invalid,
						// valid-unsent and valid-sent address groups are each printed when
						// present.
						do 
						{
							 if (ex instanceof SendFailedException)
							 {
									SendFailedException sfex = (SendFailedException)ex;
					
									Address[] invalid = sfex.getInvalidAddresses();
									if (invalid != null)
					{
										System.out.println("    ** Invalid Addresses");
										if (invalid != null)
					{
							for (int i = 0; i < invalid.length; i++)
												 System.out.println("         " + invalid[i]);
										}
									}
					
							Address[] validUnsent = sfex.getValidUnsentAddresses();
							if (validUnsent != null)
					{
							   System.out.println("    ** ValidUnsent Addresses");
							   if (validUnsent != null)
					{
											for (int i = 0; i < validUnsent.length; i++)
											System.out.println("         "+validUnsent[i]);
					}
						}
					
							Address[] validSent = sfex.getValidSentAddresses();
							if (validSent != null)
							{
									System.out.println("    ** ValidSent Addresses");
							if (validSent != null)
					{
									for (int i = 0; i < validSent.length; i++)
												System.out.println("         "+validSent[i]);
					}
							}
						 }
							  System.out.println();
				} while ((ex instanceof MessagingException) && (ex = ((MessagingException)ex).getNextException()) != null);
				// Only the top-level message text reaches the caller; the chained exceptions and
				// address lists appear only in the printed output.
				throw new EmailException(mEx.getMessage());
			}
		}

	/**
	 * Converts each string on its own; an unparsable entry is skipped, so the array may be
	 * shorter than the input.
	 */
	private InternetAddress[] getAddress(String[] strMailaddress)
	{
	  	// The buffer is sized to the input, and n is both the count of parsed entries and the next
	  	// free slot, so successes are packed without gaps. Example: three strings where the second
	  	// fails leave n at 2, and the copy returns the first and third addresses in input order.
	  	InternetAddress[] address = new InternetAddress[strMailaddress.length];
	  	int n = 0;
	  	for( int i =0; i < strMailaddress.length; i++)
	  	{
	  		try {
			address[n] = new InternetAddress(strMailaddress[ i ]);
			n++;
			} catch(AddressException Ex)	  		
			{
				System.out.println("Throwing address exception from EmailImpl" + Ex.getRef());
			}
	  	}
	  	InternetAddress[] valid = new InternetAddress[n];
	  	System.arraycopy(address, 0, valid, 0, n);
	  	return valid;
  }

	/**
	 * The first body part always holds the message text, which is empty when null. Each file that
	 * fileExists accepts then follows in array order; any other file is reported and left out.
	 * files must be non-null, which holds because sendMailImpl calls this only for non-null
	 * attachments. A MessagingException is printed and the parts added so far are still returned.
	 */
	private Multipart createMultiPart(String message, String[] files) 
	{
		Multipart mp = new MimeMultipart();
	 
		try 
		{
			MimeBodyPart mbp = new MimeBodyPart();
			if (message == null)
			{
				message = "";
			}
			
			mbp.setText(message);
			mp.addBodyPart(mbp);
			for (int i = 0; i < files.length; i++)
			{
				if (fileExists(files[i]))
				{
					mp.addBodyPart(getBodyPart(files[i]));
				}

				else
				{
					System.out.println("Not existing in the current directory:" + files[i]);
				}
			}
		} 
		
		catch (MessagingException mEx)
		{
			mEx.printStackTrace();
				 Exception ex = null;
			if ((ex = mEx.getNextException()) != null) 
			{
				ex.printStackTrace();
			}
		}
		
		return mp;
	}

	private MimeBodyPart getBodyPart(String file) 
	{
		MimeBodyPart bp = new MimeBodyPart();
		try 
		{
			FileDataSource fds = new FileDataSource(file);
			bp.setDataHandler(new DataHandler(fds));
			// The attachment is named by FileDataSource's getName, which is the path's last
			// component without its directories.
			bp.setFileName(fds.getName());
		} 
	
		catch (MessagingException mEx)
		{
			mEx.printStackTrace();
				 Exception ex = null;
			if ((ex = mEx.getNextException()) != null) 
			{
				ex.printStackTrace();
			}
		}
		
		return bp;
	}

	/**
	 * True only for a non-null path that File.exists accepts, which includes directories as well
	 * as files.
	 */
	private boolean fileExists(String file) 
	{
		if ((file != null) && (file != "")) 
		{
			File f = new File(file);
			if (f.exists()) 
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Prints the sender, each to, cc and bcc entry with every array's length, the subject and the
	 * text; nothing is validated or sent. All three arrays must be non-null because their lengths
	 * are read directly.
	 */
	public void sendMail1(String from, String to[], 
	                     String cc[], String bcc[],
	                     String subject, String message) throws EmailException
	{
		System.out.println("In Test Code from Java FROM: " + from);
		
			for (int i = 0; i < to.length; i++)
				{
					System.out.println(" In java to addresses are : " + to[i]);
				}
		
		System.out.println(" In java array to sz is  : " + to.length);	
	
			for (int i = 0; i < cc.length; i++)
				{
					System.out.println(" In java cc addresses are : " + cc[i]);
				}
		
		System.out.println(" In java array cc sz is  : " + cc.length);
	
			for (int i = 0; i < bcc.length; i++)
				{
				System.out.println(" In java bcc addresses are : " + bcc[i]);
				}
		
		System.out.println(" In java array bcc sz is  : " + bcc.length);
		System.out.println("In Test Code from Java subject: " + subject);
		System.out.println("In Test Code from Java text: " + message);
	}
}
