/*
 * Stores a contact name with the phone number reduced to a long.
 */
package com.ixnezo.clib;

import java.io.Serializable;

public class HpPhoneUser implements Serializable{
    public String name;
    public long phome_number;
    public HpPhoneUser(){
        
    }
    
    public HpPhoneUser(String name, String phoneNumber){
        this.name = name;
        this.phome_number = parseNumber(phoneNumber);
    }
    
    public static long parseNumber(String phoneNumber) {
    	 long phoneNum = 0L;       
    	 try {
    		  // Drops every non-digit, so "(012) 345-6789" becomes 0123456789 and parses to
    		  // 123456789; input left empty or too long throws and yields 0.
    		  String number = phoneNumber.replaceAll("\\D", "");
    		  phoneNum = Long.valueOf(number).longValue();      
    		 } catch (NumberFormatException nfe) {    
    			 nfe.printStackTrace();
    		 }   
    	 return phoneNum; 
    	}

}
