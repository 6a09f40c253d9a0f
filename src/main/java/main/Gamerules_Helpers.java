package main;

import java.util.List;

public class Gamerules_Helpers {
	// Helper Method 
	// Returns True or False if a list contains a string or if one item is the "all" keyword
	public static Boolean ListContainsString(List<String> list, String str){
		boolean returnValue = false;
		
		for(String entry : list){
			if(entry.equalsIgnoreCase("all") || str.equalsIgnoreCase(entry)){
				returnValue = true;
				break;
			}
		}
		
		return returnValue;
	}
}
