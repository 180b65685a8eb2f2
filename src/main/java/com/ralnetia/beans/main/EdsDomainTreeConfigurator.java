/*
 * Holds seven static on/off switches, each true until a setter changes it, and pairs each one with
 * a static setter and a static reader, so the state is shared by every caller in the same class
 * loader.
 */
package com.ralnetia.beans.main;

public class EdsDomainTreeConfigurator
{

	private static boolean listUsers				=	true;
	private static boolean listGroups				=	true;
	private static boolean listEdsServers		=	true;
	private static boolean listOLAPServers		=	true;
	private static boolean listSubDomains		=	true;
	private static boolean listClusters			=	true;
	private static boolean listConnPool			=	true;

	public static void setListUsers(boolean b){
	
		EdsDomainTreeConfigurator.listUsers=b;	
	}

	public static boolean canListUser(){
		
		return EdsDomainTreeConfigurator.listUsers;
		
	}
	
	public static void setListGroups(boolean b){
		EdsDomainTreeConfigurator.listGroups = b;	
	}

	/**
	 * Writes the same field as setListGroups, so either name gives the same result.
	 */
	public static void setListGroup(boolean b){
		EdsDomainTreeConfigurator.listGroups = b;	
	}

	public static boolean canListGroup(){
		
		return EdsDomainTreeConfigurator.listGroups;
	}
	
	public static void setListEDSServers(boolean b){
		
		EdsDomainTreeConfigurator.listEdsServers = b;
			
	}
	
	public static boolean canListEDSServers(){
		
		return EdsDomainTreeConfigurator.listEdsServers;	
	}

	public static void setListOLAPServers(boolean b){
		
		EdsDomainTreeConfigurator.listOLAPServers	=b ;		
	}

	public static boolean canListOLAPServers(){
		
		return EdsDomainTreeConfigurator.listOLAPServers ;
			
	}

	public static void setListSubDomain(boolean b)	{
		
		EdsDomainTreeConfigurator.listSubDomains = b;	
	}

	public static boolean canListSubDomains(){

		return EdsDomainTreeConfigurator.listSubDomains;
	
	}

	public static boolean canListConnectionPool() {
		
		return listConnPool;
	
	}
		
	/**
	 * This overload with a boolean argument sets the flag; the no-argument form of the same name
	 * reads it.
	 */
	public static void canListConnectionPool(boolean b) {
		
		EdsDomainTreeConfigurator.listConnPool=b ;
	}

	public static boolean canListClusters(){
		return listClusters;
	}

	/**
	 * As with the connection pool pair, the boolean argument makes this overload the setter.
	 */
	public static void canListClusters(boolean b){
		
		EdsDomainTreeConfigurator.listClusters =b ;
	}
	
}
