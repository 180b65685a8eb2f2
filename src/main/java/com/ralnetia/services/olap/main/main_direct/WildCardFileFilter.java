/*
 * Accepts files whose lowercased name matches a wildcard spec in which only '*' and '?' are
 * special.
 */
package com.ralnetia.services.olap.main.main_direct;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

class WildCardFileFilter implements FileFilter {

	@Override
	public boolean accept(File file) {
		String fileName = file.getName().toLowerCase(); 
		return _pattern.matcher( fileName ).find();
			
		
	}
	
	private Pattern _pattern;

	
	public WildCardFileFilter(String wildCardFilterSpec){
		String s_filter = wildCardFilterSpec.toLowerCase();
		// quote the literal parts, only '*' and '?' act as wildcards
		String s_replacement = Pattern.quote(s_filter).replace("*",  "\\E.*\\Q");
		s_replacement = s_replacement.replace("?", "\\E.\\Q");
		// "*.txt" becomes ^\Q\E.*\Q.txt\E$, which matches "report.txt"; the anchors make find()
		// test the whole name.
		_pattern = Pattern.compile("^" + s_replacement + "$");
	}
	
}
