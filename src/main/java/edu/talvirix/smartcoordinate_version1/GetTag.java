/*
 * Copies one item's three attributes from Global.topsMap or Global.bottomsMap into attrList, with
 * the third stored value first; any clothType other than "top" uses the bottoms map, and an
 * unknown itemName yields null, so itemLine.get throws.
 */
package edu.talvirix.smartcoordinate_version1;

import java.io.IOException;
import java.util.List;

public class GetTag {
	public static void getTag(String clothType, String itemName, List<String> attrList) throws IOException
	{
		
			if(clothType.equals("top"))
			{
				List<String> itemLine = Global.topsMap.get(itemName);
				System.out.println("GetTag:itemLine? "+itemLine);
				attrList.add(itemLine.get(2));
				attrList.add(itemLine.get(0));
				attrList.add(itemLine.get(1));
			}
			else{
				List<String> itemLine = Global.bottomsMap.get(itemName);
				System.out.println("GetTag:itemLine? "+itemLine);
				attrList.add(itemLine.get(2));
				attrList.add(itemLine.get(0));
				attrList.add(itemLine.get(1));
			}
	}
	
	
}
