/*
 * Orders EssLRODESC entries by the numeric handle inside the EssLROHANDLE each returns, ascending;
 * equal handles compare as 0, and other element types fail their casts.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;

import java.util.Comparator;

class adLROSortObjHandle implements Comparator{

	public int compare(Object o1, Object o2) {
		EssLRODESC lroDesc1 = (EssLRODESC) o1;
		EssLRODESC lroDesc2 = (EssLRODESC) o2;
		EssLROHANDLE lroHandleObject1 = lroDesc1.getHObject();
		EssLROHANDLE lroHandleObject2 = lroDesc2.getHObject();
		
		if(lroHandleObject1.getHObject() < lroHandleObject2.getHObject()) {
			return -1;
		} else if(lroHandleObject1.getHObject() > lroHandleObject2.getHObject()) {
			return 1;
		} else {
			return 0;
		}
	}
	
}
