/*
 * Rebuilds delimited records, held as rows of string fields (String[][]), one field operation at a
 * time: move, split, join, insert, case and text changes, find and replace, and removal, plus BPM
 * variants that build extra columns. Each instance keeps its parameters (opField, opIndex,
 * beginIndex, newField, isBPM) as text and parses them on every use. Each transform returns a new
 * array with the same number of rows. Each row goes through a fresh list, and quoted values are
 * cleaned by parseField along the way. The static preview methods create one instance per rule,
 * run it on the rules file's raw records and pass each result on to the next step. They record
 * every instance in the caller's operations list.
 */
package com.ralnetia.api.rulefile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class  EssRFOperation {

	public static final String DOUBLE_QUOTES = "\"" ;
	/**
	 * Code given by the caller. None of the transform methods read it; the caller chooses which
	 * method to run.
	 */
	private short operation;
	/**
	 * 1-based field number as text, or a space-separated list of numbers for the join methods;
	 * addDummyField and bpmTransOp read it as a 0-based column index instead.
	 */
	private String opField;
	/**
	 * Its meaning depends on the method: target position in moveField, end character position in
	 * splitField, join position, literal text in createFieldUsingTxt and bpmStaticOp, or substring
	 * length in bpmParentSubstr.
	 */
	private String opIndex;
	/**
	 * Set through the private setter by the transforms.
	 */
	private boolean isSuccess;


	public static final short TRIM_CASE = 0xb;  //11
    public static final short CONVERT_SPACE_TO_UNDERSCORE_CASE = 0xc;  //12
    /**
     * Switches splitField and createFieldUsingJoin to their alternative paths; joinField does not
     * read it.
     */
    private boolean isBPM;
    /**
     * 1-based start character for the BPM substrings; splitField and bpmParentSubstr subtract one
     * before use.
     */
    private String beginIndex;
    /**
     * 1-based output position at which BPM splitField writes its substring.
     */
    private String newField;


	public String getNewField() {
		return newField;
	}

	public void setNewField(String newField) {
		this.newField = newField;
	}

	public String getBeginIndex() {
		return beginIndex;
	}

	public void setBeginIndex(String beginIndex) {
		this.beginIndex = beginIndex;
	}

	public boolean isBPM() {
		return isBPM;
	}

	public void setBPM(boolean isBPM) {
		this.isBPM = isBPM;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	private void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public String getOpField() {
		return opField;
	}
	public void setOpField(String opField) {
		this.opField = opField;
	}
	public String getOpIndex() {
		return opIndex;
	}
	public void setOpIndex(String opIndex) {
		this.opIndex = opIndex;
	}
	/**
	 * Full form used for BPM splits; every value is kept as text and parsed only when a transform
	 * runs.
	 */
	public EssRFOperation(short operation, String opField, String newField, String beginIndex,  String opIndex)
	{
		this.operation = operation;
		this.opField =opField;
		this.newField = newField;
		this.beginIndex = beginIndex;
		this.opIndex = opIndex;
	}

	/**
	 * newField and beginIndex stay null here, so this form suits only paths that don't read them.
	 */
	public EssRFOperation(short operation, String opField, String opIndex)
	{
		this.operation = operation;
		this.opField =opField;
		this.opIndex = opIndex;

	}

	/**
	 * opIndex stays null; joinField and createFieldUsingJoin then choose the position themselves,
	 * and bpmStaticOp fills its column with null.
	 */
	public EssRFOperation(short operation, String opField)
	{
		this.operation = operation;
		this.opField =opField;
	}
	public short getOperation() {
		return operation;
	}

	public void setOperation(short operation) {
		this.operation = operation;
	}

	/**
	 * Moves field opField to position opIndex, both 1-based, in every record. Records too short
	 * for either value are copied unchanged. Every output value passes through parseField.
	 */
	public String[][] moveField(String[][] records)
	{

		List<String> parsedRecords=new ArrayList<String>();
		String fieldValue[][]=new String[records.length][];
		for(int i=0; i < records.length; i++)
		{
			String[] field = records[i];
			String fieldString="";
			int firstVal=0;
			int secondVal=0;
			boolean movesForward=false;

			// Both values must be at least 1, since index opField-1 is read directly.
			if(Integer.parseInt(this.getOpField()) <= field.length && Integer.parseInt(this.getOpIndex()) <= field.length )
			{
				fieldString =field[Integer.parseInt(this.getOpField())-1] ;

				// movesForward records the direction of the move. When moving forward, fields inside
				// the range take their right-hand neighbour and the moved field lands at
				// secondVal. When moving backward, it is inserted at firstVal and the field at
				// secondVal is dropped from its old place.
				if(Integer.parseInt(this.getOpField()) < Integer.parseInt(this.getOpIndex()) )
				{
					firstVal = Integer.parseInt(this.getOpField());
					secondVal = Integer.parseInt(this.getOpIndex());
					movesForward = true;
				}
				else
				{
					firstVal = Integer.parseInt(this.getOpIndex());
					secondVal = Integer.parseInt(this.getOpField());

				}

				// Forward example: [a,b,c,d] with opField 1 and opIndex 3 gives b and c from their
				// right-hand neighbours, then a at j=2, then d, so [b,c,a,d]. Backward with
				// opField 3 and opIndex 1 gives [c,a,b,d], and the old c at j=2 is skipped.
				for(int j=0; j< field.length; j++)
				{
					if(j >= firstVal -1 && j < secondVal -1)
					{
						if(movesForward)
						{
							parsedRecords.add(parseField(field[j+1]));
						}
						else
						{
							if(j == firstVal -1)
							{
								parsedRecords.add(parseField(fieldString));
							}
							parsedRecords.add(parseField(field[j]));
						}
					}
					else
					{
						if(j == secondVal - 1)
						{
							// When both positions are equal the range above is empty, so the value
							// is written back at its own place and the record is unchanged.
							if(movesForward || firstVal == secondVal)
							{
								parsedRecords.add(parseField(fieldString));
							}
						}
						else
						{
							parsedRecords.add(parseField(field[j]));
						}
					}

				}
			}
			else
			{
				setSuccess(false);
				fieldValue[i]=records[i];
			}
			if(parsedRecords.size() > 0)
			{
				fieldValue[i]= parsedRecords.toArray(new String[parsedRecords.size()]);
			}
			else
			{
				fieldValue[i]=records[i];
			}
			parsedRecords= new ArrayList<String>();
		}
		setSuccess(true);
		return fieldValue;
	}

	/**
	 * True for a quote at any position, unlike doubleQuoteCheck, which looks only at the first
	 * character.
	 */
	private boolean containsQuoteCheck(String value)
	{
		if (value.contains(DOUBLE_QUOTES))
		{
			return true;
		}
		return false;
	}

	private boolean doubleQuoteCheck(String value)
	{
		if (value.startsWith(DOUBLE_QUOTES))
		{
			return true;
		}
		return false;
	}

	/**
	 * Removes every double quote, line feed and carriage return, then rewraps the value in quotes
	 * only if it began with one. For example "\"a\nb\"" becomes "\"ab\"", and a quote in the
	 * middle of an unquoted value is dropped. The regex patterns are single plain characters, so
	 * replaceAll acts literally here.
	 */
	private String parseField(String value)
	{
		boolean isQuote = false;
		if(doubleQuoteCheck(value))
		{
			isQuote=true;
		}

		if(value.contains(DOUBLE_QUOTES)) { value=value.replaceAll(DOUBLE_QUOTES, ""); }
		if(value.contains("\n")){ value=value.replaceAll("\n", "");}
		if(value.contains("\r")) { value =value.replaceAll("\r",""); }
		if(isQuote){ value= DOUBLE_QUOTES+ value +DOUBLE_QUOTES; }
		return value;
	}

	/**
	 * Same clean-up as parseField without rewrapping; the split and join code measures and cuts
	 * this bare text.
	 */
	private String trimDoubleQuote(String value)
	{
		if(value.contains(DOUBLE_QUOTES)) { value=value.replaceAll(DOUBLE_QUOTES, ""); }
		if(value.contains("\n")){ value=value.replaceAll("\n", "");}
		if(value.contains("\r")) { value =value.replaceAll("\r",""); }
		return value;
	}

	/**
	 * Splits field opField at character opIndex into two fields (for example "abcdef" at 2 gives
	 * "ab" and "cdef"). In BPM mode, the substring from beginIndex to opIndex of field opField is
	 * placed at position newField instead. A record whose field count is less than opField
	 * aborts the whole call and returns the input unchanged.
	 */
	public String[][] splitField(String[][] records)
	{
		String[][] fieldValue = new String[records.length][];
		List<String> parsedRecords= new ArrayList<String>();

		String piece="";
		int targetIndex=0;
		int opIdx=0;
		boolean rulewithbpm=false;
		// In BPM mode the substring runs from beginIndex-1 to opIndex, exclusive. For "abcdef"
		// with beginIndex 2 and opIndex 4 that is substring(1,4) = "bcd".
		if(isBPM())
		{
			opIdx=Integer.parseInt(getBeginIndex())-1;
			targetIndex =Integer.parseInt(getOpIndex());
		}
		else
		{
			opIdx=0;
			targetIndex = Integer.parseInt(this.getOpIndex());
		}

		for(int i=0; i < records.length; i++)
		{
			String[] field = records[i];
			piece="";
			rulewithbpm=false;
			targetIndex = Integer.parseInt(this.getOpIndex());
			// opField is used 1-based, so it may equal the field count.
			if(Integer.parseInt(this.getOpField()) > field.length )
			{
				setSuccess(false);
				return records;
			}
			else
			{
				String transformedField="";
				String tempField = "";
				for(int j=0; j < field.length; j++)
				{

					if(isBPM())
					{
						// The field at position newField is not written here. If opField lies at
						// or before it, the substring takes its place; otherwise nothing is
						// written and the block after the loop appends the substring.
						if( Integer.parseInt(getNewField()) == (j+1))
						{
							if( Integer.parseInt(this.getOpField()) <= (j+1) )
							{
								tempField = trimDoubleQuote(field[Integer.parseInt(this.getOpField())-1]);
								if(!(opIdx < 0 || opIdx >= tempField.length()))
								{
									rulewithbpm = true;
									// targetIndex is clamped here and reset at the start of
									// each record.
									if(targetIndex > tempField.length())
									{
										targetIndex = tempField.length();
									}
									if ( doubleQuoteCheck(field[Integer.parseInt(this.getOpField())-1]))
									{
										piece = DOUBLE_QUOTES + tempField.substring(opIdx, targetIndex);
										parsedRecords.add( piece + DOUBLE_QUOTES );
									}
									else
									{
										parsedRecords.add(tempField.substring(opIdx,targetIndex));
									}
								}
								else
								{
									setSuccess(false);
									return records;
								}
							}
						}
						else {
							parsedRecords.add(parseField(field[j]));
						}
					}
					else
					{
						// Non-BPM: opIdx is 0, so the value is cut at opIndex into a head and a
						// tail. Each keeps the surrounding quotes when the original began with
						// one.
						if(Integer.parseInt(this.getOpField()) == (j+1))
						{
							tempField = trimDoubleQuote(field[j]);
							if( targetIndex <= tempField.length()) {
								if(doubleQuoteCheck(field[j]))
								{
									piece  = DOUBLE_QUOTES + tempField.substring(opIdx, targetIndex) + DOUBLE_QUOTES;
								}
								else
								{
									piece  = tempField.substring(opIdx, targetIndex);
								}
								parsedRecords.add(piece);
							}
							// A quoted tail is added only when text remains after the cut. The
							// unquoted branch always adds a tail, which may be empty, and Math.min
							// keeps the start index in range.
							if(doubleQuoteCheck(field[j]))
							{
								if(tempField.length() > targetIndex)
								{
									piece = DOUBLE_QUOTES + tempField.substring(targetIndex,tempField.length());
									parsedRecords.add( piece + DOUBLE_QUOTES);
								}
							}
							else
							{
								parsedRecords.add(tempField.substring(Math.min(targetIndex, tempField.length()),tempField.length()));
							}
						}
						else
						{
							parsedRecords.add(parseField(field[j]));
						}

					}

				}

				// Runs when position newField was never reached, for example when newField exceeds
				// the field count or opField lies after it, so the substring is appended as the
				// last field. An out-of-range start simply adds nothing here.
				if(isBPM() && !rulewithbpm)
				{
					tempField = trimDoubleQuote(field[Integer.parseInt(this.getOpField())-1]);
					if(!(opIdx < 0 || opIdx >= tempField.length()))
					{
						if(targetIndex > tempField.length())
						{
							targetIndex = tempField.length();
						}
						if ( doubleQuoteCheck(field[Integer.parseInt(this.getOpField())-1]))
						{
							piece = DOUBLE_QUOTES + tempField.substring(opIdx, targetIndex);
							parsedRecords.add( piece + DOUBLE_QUOTES );
						}
						else
						{
							parsedRecords.add(tempField.substring(opIdx,targetIndex));
						}
					}
					rulewithbpm =false;
				}
			}
			if(parsedRecords.size() > 0)
			{
				fieldValue[i]= parsedRecords.toArray(new String[parsedRecords.size()]);
			}
			else
			{
				fieldValue[i]=records[i];
			}
			parsedRecords= new ArrayList<String>();
		}
		setSuccess(true);
		return fieldValue;
	}

	/**
	 * Joins the fields listed in opField into one field and removes the originals. Example:
	 * [a,b,c,d] with opField "3 1" and no opIndex gives firstVal 1, text "ca", and the result
	 * [ca,b,d]. The values are joined in list order, not field order.
	 */
	public String[][] joinField(String[][] records)
	{
		String[][] fieldValue = new String[records.length][];
		List<String> parsedRecords= new ArrayList<String>();
		for(int i=0; i < records.length; i++)
		{
			boolean isQuote=false;
			String[] field = records[i];
			String fieldTxt="";
			int firstVal=-1;
			boolean isIndexForFieldJoin=false;

			// A non-empty opIndex that parses to 0 or more fixes the output position; otherwise
			// the smallest listed field within range is used.
			if(getOpIndex()!=null && getOpIndex().length() > 0)
			{
				firstVal= Integer.parseInt(getOpIndex());
				if(firstVal >= 0)
				{
					isIndexForFieldJoin=true;
				}
			}

			if(getOpField()!=null && getOpField().length() > 0)
			{
				// Listed numbers beyond the record are marked -1 in addnFields, so they match no
				// position, and they add no text. The numbers must be at least 1.
				String tempFields[] = getOpField().split(" ");
				int addnFields[]=new int[tempFields.length];
				if(!isIndexForFieldJoin)
				{
					firstVal = Integer.parseInt(tempFields[0]);
				}

				for(int k=0; k<tempFields.length; k++)
				{
					int temp= Integer.parseInt(tempFields[k]);
					if(temp <= field.length)
					{
						addnFields[k]=temp;
						if(!isIndexForFieldJoin && firstVal > temp)
						{
							firstVal = temp;
						}
					}
					else
					{
						addnFields[k]=-1;
					}
					if(temp <= field.length)
					{
						if(doubleQuoteCheck(field[temp-1]))
						{
							isQuote=true;
						}
						String value=trimDoubleQuote(field[temp-1]);
						fieldTxt =fieldTxt + value ;
					}
					else
					{
						setSuccess(false);
					}
				}

				// One listed value that began with a quote is enough to quote the whole joined
				// text.
				if(isQuote) { fieldTxt = DOUBLE_QUOTES +fieldTxt+ DOUBLE_QUOTES; }

				if(!(firstVal > field.length))
				{
					// Positions count in the original record. Listed fields are skipped, and the
					// joined text goes in at firstVal, before the field at that place when that
					// field is not listed. If firstVal is past the end, nothing is written and the
					// record is copied unchanged.
					for(int j=0; j< field.length; j++)
					{
						boolean isOP = false;
						for(int l=0; l< addnFields.length; l++)
						{
							if((j+1) == addnFields[l])
							{
								if( j == firstVal -1)
								{
									parsedRecords.add(fieldTxt);
									isOP = true;
								}
								else
								{
									isOP = true;
									break;
								}
							}
						}
						if(!isOP)
						{
							if(j == firstVal -1)
							{
								parsedRecords.add(fieldTxt);
							}
							parsedRecords.add(parseField(field[j]));
						}
					}
				}
			}
			if(parsedRecords.size() > 0)
			{
				fieldValue[i]= parsedRecords.toArray(new String[parsedRecords.size()]);
			}
			else
			{
				fieldValue[i]=records[i];
			}
			parsedRecords= new ArrayList<String>();
		}
		setSuccess(true);
		return fieldValue;
	}

	/**
	 * Like joinField but keeps the source fields and inserts the joined text as a new field before
	 * position firstVal. Example: [a,b,c] with opField "1 3" and no opIndex gives [ac,a,b,c].
	 */
	public String[][] createFieldUsingJoin(String[][] records) {

		String[][] fieldValue = new String[records.length][];
		List<String> parsedRecords = new ArrayList<String>();
		for (int i = 0; i < records.length; i++)
		{
			boolean isQuote = false;
			String[] field = records[i];
			String fieldTxt = "";
			int firstVal = -1;
			boolean isIndexForFieldJoin = false;

			if (getOpIndex() != null && getOpIndex().length() > 0)
			{
				firstVal = Integer.parseInt(getOpIndex());
				if (firstVal >= 0)
				{
					isIndexForFieldJoin = true;
				}
			}


			// Non-BPM: firstVal comes from opIndex if given, otherwise from the smallest listed
			// field within range, as in joinField.
			if (!isBPM())
			{

				if (getOpField() != null && getOpField().length() > 0)
				{
					String tempFields[] = getOpField().split(" ");
					if (!isIndexForFieldJoin) {
						firstVal = Integer.parseInt(tempFields[0]);
					}
					for (int k = 0; k < tempFields.length; k++)
					{

						int temp = Integer.parseInt(tempFields[k]);
						if (temp <= field.length)
						{
							if (!isIndexForFieldJoin && firstVal > temp) {
								firstVal = temp;
							}
						}
						if (temp <= field.length)
						{
							if (doubleQuoteCheck(field[temp-1])) { isQuote = true; }
							String value = trimDoubleQuote(field[temp-1]);
							fieldTxt = fieldTxt + value;
						}
						else {
							setSuccess(false);							
						}
					}
					if (isQuote) { fieldTxt = DOUBLE_QUOTES + fieldTxt + DOUBLE_QUOTES; }
				}
			}
			else
			{
				// BPM: opField is the insert position and opIndex names one field whose raw text,
				// quotes included, is copied as is.
				if (getOpField() != null && getOpField().length() > 0 && getOpIndex() != null && getOpIndex().length() > 0)
				{
					firstVal = Integer.parseInt(getOpField());
					fieldTxt = field[Integer.parseInt(getOpIndex())-1];
				}
			}

			String fieldValueStr = "";

			// Outside BPM mode, a position more than one past the end leaves the list empty, so
			// the record is copied unchanged.
			if(firstVal-1 <= field.length || isBPM()) {
				for (int j = 0; j < field.length; j++)
				{
					fieldValueStr = parseField(field[j]);

					if (j == firstVal-1)
					{
						parsedRecords.add(fieldTxt);
						parsedRecords.add(fieldValueStr);
					}
					else {
						parsedRecords.add(fieldValueStr);
					}
				}
				// firstVal equal to the field count plus one matches no loop index, so the new
				// field is appended.
				if ((firstVal-1) == field.length)
				{
					parsedRecords.add(fieldTxt);
				}
			}
			// In BPM mode, a position past the end appends the text. When firstVal equals
			// field.length+1, the block above appends it instead.
			if (isBPM() && firstVal-1 > field.length)
			{
				parsedRecords.add(fieldTxt);
			}
			if (parsedRecords.size() > 0)
			{
				fieldValue[i] = parsedRecords.toArray(new String[parsedRecords.size()]);
			}
			else
			{
				fieldValue[i] = records[i];
			}
			parsedRecords = new ArrayList<String>();
		}
		setSuccess(true);
		return fieldValue;
	}



	/**
	 * Inserts the text held in opIndex, cleaned by parseField, as a new field before 1-based
	 * position opField. Example: [a,b] with opField 2 and opIndex "x" gives [a,x,b]. A null or
	 * empty opIndex inserts an empty field.
	 */
	public String[][] createFieldUsingTxt(String[][] records)
	{
		String[][] fieldValue = new String[records.length][];
		List<String> parsedRecords= new ArrayList<String>();

		for(int i=0; i < records.length; i++)
		{
			boolean isQuote=false;
			String[] field = records[i];
			String fieldTxt="";
			String fieldValueStr="";
			// Position field count plus one means append; anything further leaves the record
			// unchanged.
			if(Integer.parseInt(this.getOpField()) <= field.length +1)
			{
				int prevLen = field.length;
				for(int j=0; j< field.length; j++)
				{
					fieldValueStr=parseField(field[j]);

					if( j == Integer.parseInt(this.getOpField()) -1)
					{
						String newValue="";
						if(getOpIndex()!=null && getOpIndex().length() > 0)
						{
							newValue = newValue + parseField(getOpIndex());
						}

						parsedRecords.add(newValue);
						parsedRecords.add(fieldValueStr);
					}
					else
					{
						parsedRecords.add(fieldValueStr);
					}
				}
				// The loop cannot reach index prevLen, so appending after the last field is
				// handled here.
				if( (prevLen+1) == Integer.parseInt(this.getOpField()))
				{
					String newValue="";
					if(getOpIndex()!=null && getOpIndex().length() > 0)
					{
						newValue= parseField(getOpIndex());
					}
					parsedRecords.add(newValue);
				}

			}
			else
			{
				setSuccess(false);
			}
			if(parsedRecords.size() > 0)
			{
				fieldValue[i]= parsedRecords.toArray(new String[parsedRecords.size()]);
			}
			else
			{
				fieldValue[i]=records[i];
			}
			parsedRecords= new ArrayList<String>();
		}
		setSuccess(true);
		return fieldValue;
	}


	/**
	 * Applies one value transform to field opField of every record; fieldOperation picks the
	 * transform. Codes 11 and 12 also need the matching flag on the EssRFField, and 4 and 5 need
	 * its prefix or suffix to be non-null. Fields beyond the record length leave the record
	 * unchanged.
	 */
	public String[][] _executeFieldOperation(String[][] records, EssRFField field, short fieldOperation)
	{
		String[][] fieldValue = new String[records.length][];
		List<String> parsedRecords= new ArrayList<String>();

		for(int i=0; i < records.length; i++)
		{
			String[] recordField = records[i];
			String fieldString = "";

			if(Integer.parseInt(this.getOpField()) <= recordField.length)
			{
				String fieldTxt="";
				for(int j=0; j< recordField.length; j++)
				{
					fieldString=parseField(recordField[j]);
					// The branches are separate ifs, so the code and the EssRFField settings
					// together decide how many values are written here.
					if( j == Integer.parseInt(this.getOpField()) -1)
					{
						if(field.getDropEnclosingSpaces() && fieldOperation==TRIM_CASE)
						{
							parsedRecords.add(fieldString.trim());
						}
						if(field.getConvertSpacesToUnderscore() && fieldOperation==CONVERT_SPACE_TO_UNDERSCORE_CASE)
						{
							parsedRecords.add(fieldString.replaceAll(" ", "_"));
						}
						// 4 = prefix, 5 = suffix, 1 = lower, 2 = upper, 3 = proper case
						if(field.getPrefix()!=null && fieldOperation==4)
						{
							parsedRecords.add(field.getPrefix() + fieldString);
						}

						if(field.getSuffix()!=null && fieldOperation==5)
						{
							parsedRecords.add(fieldString +field.getSuffix());
						}

						if( fieldOperation==1)
						{
							parsedRecords.add(fieldString.toLowerCase());
						}
						else if( fieldOperation==2)
						{
							parsedRecords.add(fieldString.toUpperCase());
						}
						else if( fieldOperation==3)
						{
							// An empty value is kept as it is, because substring(0, 1) needs at
							// least one character.
							parsedRecords.add(fieldString.isEmpty() ? fieldString : fieldString.substring(0, 1).toUpperCase() + fieldString.substring(1, fieldString.length()));
						}

					}
					else
					{
						parsedRecords.add(fieldString);
					}
				}

			}
			else
			{
				setSuccess(false);
			}
			if(parsedRecords.size() > 0)
			{
				fieldValue[i]= parsedRecords.toArray(new String[parsedRecords.size()]);
			}
			else
			{
				fieldValue[i]=records[i];
			}
			parsedRecords= new ArrayList<String>();
		}

		setSuccess(true);
		return fieldValue;
	}

	/**
	 * Find and replace on field opField. With whole-word matching the entire value must be equal;
	 * otherwise every occurrence is replaced. In case-insensitive partial mode the matches are
	 * found regardless of case, and the text outside them is kept.
	 */
	public String[][] replaceWith(String[][] records, EssRFReplaceInfo replaceInfo)
	{
		String[][] fieldValue = new String[records.length][];
		List<String> parsedRecords=new ArrayList<String>();

		String fieldString="";
		if(getOpIndex()==null)
		{
			setSuccess(false);
		}
		for(int i=0; i < records.length; i++)
		{
			String[] field = records[i];
			if(Integer.parseInt(this.getOpField()) <= field.length)
			{
				String fieldTxt="";
				for(int j=0; j< field.length; j++)
				{

					if( j == Integer.parseInt(this.getOpField()) -1)
					{
						// Only values that begin with a quote are cleaned by parseField; others
						// keep their line breaks and inner quotes.
						if (doubleQuoteCheck(field[j])) {
							fieldString=parseField(field[j]);
						}
						else {
							fieldString=field[j];
						}

						// case sensitive and match whole word selected
						if (replaceInfo.getCaseSensitiveSearch()) {
							if (replaceInfo.getMatchWholeWord()) {
								if (fieldString.equals(replaceInfo.getFindString()))  {
									parsedRecords.add(replaceInfo.getReplaceString());
								} else {
									parsedRecords.add(fieldString);
								}
							// case sensitive
							} else {
								if (fieldString.contains(replaceInfo.getFindString()) )
								{
									parsedRecords.add(fieldString.replace(replaceInfo.getFindString(), replaceInfo.getReplaceString()));
								}
								else
								{
									parsedRecords.add(fieldString);
								}
							}
						// case in-sensitive
						} else {
							// match whole word
							if (replaceInfo.getMatchWholeWord()) {
								if (fieldString.equalsIgnoreCase(replaceInfo.getFindString()))  {
									parsedRecords.add(replaceInfo.getReplaceString());
								} else {
									parsedRecords.add(fieldString);
								}
							} else {
								if (fieldString.toLowerCase().contains(replaceInfo.getFindString().toLowerCase()) )
								{
									// Pattern.quote makes the find text literal and
									// Matcher.quoteReplacement stops $ and backslash in the
									// replacement from being read as group references. "Foo food"
									// with find "foo" and replace "bar" gives "bar bard".
									parsedRecords.add(Pattern.compile(Pattern.quote(replaceInfo.getFindString()), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(fieldString).replaceAll(Matcher.quoteReplacement(replaceInfo.getReplaceString())));
								}
								else
								{
									parsedRecords.add(fieldString);
								}
							}
						}
					}
					else
					{
						if (doubleQuoteCheck(field[j])) {
							parsedRecords.add(parseField(field[j]));
						} else {
							parsedRecords.add(field[j]);
						}
					}

				}

			}
			else
			{
				setSuccess(false);
			}
			if(parsedRecords.size() > 0)
			{
				fieldValue[i]= parsedRecords.toArray(new String[parsedRecords.size()]);
			}
			else
			{
				fieldValue[i]=records[i];
			}
			parsedRecords= new ArrayList<String>();
		}
		setSuccess(true);
		return fieldValue;
	}

	/**
	 * Returns one column rather than rows: the value at 0-based index opField of each record, or a
	 * single space when the record is shorter. A null opField reads column 0.
	 */
	public String[] addDummyField(String[][] records)
	{
		int fieldVal=0;
		if(getOpField()!=null)
		{
			fieldVal = Integer.parseInt(getOpField());
		}
		String[] fieldValue = null;

		// records[0] is read, so at least one record is needed.
		if(records != null && records[0] != null)
		{
			fieldValue = new String[records.length];

			for(int i=0; i < records.length; i++)
			{
				String[] field = records[i];


				if(fieldVal < field.length)
				{
					fieldValue[i] = field[fieldVal];
				}
				else
				{
					fieldValue[i] =" ";
				}
			}
		}
		setSuccess(true);
		return fieldValue;
	}


	/**
	 * Removes field opField, 1-based, from each record, so [a,b,c] with opField 2 gives [a,c].
	 * Quoted values are cleaned by parseField and the others are copied as they are. Records
	 * shorter than opField are copied unchanged.
	 */
	public String[][] ignoreField(String[][] records)
	{
		String[][] fieldValue = new String[records.length][];
		List<String> parsedRecords=new ArrayList<String>();

		String fieldString="";
		if(getOpField()==null)
		{
			setSuccess(false);
		}

		for(int i=0; i < records.length; i++)
		{
			String[] field = records[i];
			if(Integer.parseInt(this.getOpField()) <= field.length)
			{
				String fieldTxt="";
				for(int j=0; j< field.length; j++)
				{
					if( j != Integer.parseInt(this.getOpField()) -1)
					{
						if (doubleQuoteCheck(field[j])) {
							parsedRecords.add(parseField(field[j]));
						} else {
							parsedRecords.add(field[j]);
						}
					}
				}
			}
			else
			{
				setSuccess(false);
			}
			if(parsedRecords.size() > 0)
			{
				fieldValue[i]= parsedRecords.toArray(new String[parsedRecords.size()]);
			}
			else
			{
				fieldValue[i]=records[i];
			}
			parsedRecords= new ArrayList<String>();
		}
		setSuccess(true);
		return fieldValue;
	}



	//BPM operations

	public String[][] bpmjoinFieldOp(String[][] records)
	{

		// joinField does not read isBPM, so this behaves exactly like a plain join.
		return joinField(records);
	}

	/**
	 * Copies the column at 0-based index opField from every record into one array. A null opField
	 * selects column 0.
	 */
	public String[] bpmTransOp(String[][] records)
	{

		int fintNum=0;
		if(getOpField()!=null)
		{
			fintNum=Integer.parseInt(getOpField());
		}
		String[] fieldVal=null;

		if(records != null)
		{
			fieldVal = new String[records.length];
			for(int i=0; i < records.length; i++)
			{
				// No bounds check: every record must have more fields than the index.
				fieldVal[i] = records[i][fintNum];
			}
		}

		return fieldVal;
	}

	/**
	 * Builds a column that repeats opIndex once per record. The preview uses this to add the
	 * repeating group name as a flat column.
	 */
	public String[] bpmStaticOp(String[][] records)
	{
		String[] fieldVal=null;

		if(records != null)
		{
			fieldVal = new String[records.length];{
				for(int i=0; i < records.length; i++)
					fieldVal[i] = getOpIndex();
			}
		}
		return fieldVal;
	}



	/**
	 * Replaces the row under key size-1 of flatRecords with substrings of its bare values. The
	 * keys must run 0 to size-1 so that this key is the last row.
	 */
	public  Map<Integer, String[]> bpmParentSubstr(Map<Integer, String[]> flatRecords)
	{
		String fieldValue[][]= null;
		int srt=Integer.parseInt(getBeginIndex())-1;

		if(srt<0)
		{
			srt=0;
		}
		// Here opIndex is a length, not an end position. "abcdef" with beginIndex 2 and opIndex 3
		// gives substring(1,4) = "bcd". Values shorter than the start become empty, and a short
		// tail is cut at the end.
		int end=Integer.parseInt(getOpIndex());
		String[] field = flatRecords.get(flatRecords.size() -1);
		String[] value=new String[field.length];
		boolean isDoubleQuote=false;
		// A quote anywhere in any value makes every result quoted.
		for(int i=0; i < value.length; i++)
		{
			if(!isDoubleQuote)
			{
				isDoubleQuote = containsQuoteCheck(field[i]);
			}
			value[i]=new String();
			String temp =trimDoubleQuote(field[i]);

			if(srt >= temp.length())
			{
				value[i]= "";
			}
			else if((srt + end) > temp.length())
			{
				value[i]=temp.substring(srt,temp.length());
			}
			else
			{
				value[i]=temp.substring(srt,srt+end);
			}
		}

		if(isDoubleQuote)
		{
			for(int i=0; i< value.length; i++)
			{
				value[i] =DOUBLE_QUOTES +value[i]+DOUBLE_QUOTES;
			}
		}
		// After the removal, size() equals the removed key, so the new row goes back under the
		// same key.
		flatRecords.remove(flatRecords.size()-1);
		flatRecords.put(flatRecords.size(), value);

		return flatRecords;
	}

	/**
	 * Merges the last originalVal rows of flatRecords into one row. Each column is the
	 * concatenation of those rows' bare values in key order. With keys 0 to 2 and originalVal 2,
	 * rows 1 and 2 become one row under key 1.
	 */
	public  Map<Integer, String[]> bpmParentConcat(Map<Integer, String[]> flatRecords, int originalVal)
	{

		String fieldValue[][]= null;
		String[] newRow;
		boolean isFirst=false;
		boolean isDoubleQuote=false;
		int flatformSize = flatRecords.size();
		int removeCount = originalVal;

		int start = flatformSize - removeCount;
		newRow =  new String[flatRecords.size()];
		// Column count is taken from row 0, so each merged row needs at least that many values.
		String tempString[] = new String[flatRecords.get(0).length];

		for(int i=start; i< flatRecords.size(); i++)
		{
			if(!isDoubleQuote)
			{
				isDoubleQuote = containsQuoteCheck(flatRecords.get(i)[0]);

			}
			String tempVal[]=flatRecords.get(i);
			for(int j=0; j< tempString.length; j++)
			{
				if(!isFirst)
				{
					tempString[j] = new String();
				}
				tempString[j]= tempString[j] + trimDoubleQuote(tempVal[j]);

			}
			isFirst=true;
		}

		if(isDoubleQuote)
		{
			for(int i=0; i< tempString.length; i++)
			{
				tempString[i] =DOUBLE_QUOTES+ tempString[i]+ DOUBLE_QUOTES;
			}
		}
		flatformSize = flatRecords.size();

		// Removes the merged keys from the highest down; the combined row then goes under the
		// first removed key, which equals the new size.
		for(int i=flatformSize-1; i>= flatformSize-removeCount; i--)
		{
			flatRecords.remove(i);
		}
		flatRecords.put(flatRecords.size(), tempString);


		return flatRecords;
	}


	public String[][] bpmSplitOp(String[][] records)
	{

		// splitField reads isBPM, so the caller must set it before this call to get the BPM
		// substring path.
		return splitField(records);
	}

	// Applies one repeating group or parent preview operation to the raw and flat records
	public static void runPreviewTransformOperation(EssRFRulesFile rulesFile, Integer repeatinggroupPreview[], List<EssRFOperation> operations, int count2,int detailOps, String repeatingGroupName, Map<Integer, String[]> flatRecords)
	{
		// repeatinggroupPreview[0] chooses the mode: 0 for a repeating group and 1 for a parent
		// level. [1] chooses the step, and [2] to [5] hold its numbers. New columns are appended
		// to flatRecords under key size(), and split or join results replace the raw records.
		EssRFOperation operation;
		String[] fieldValue;
		String[][] rulePreviewRecord = rulesFile.getRawRecords2D();
		if(repeatinggroupPreview[0]==	//Check if it is a Flat operation  or repeating group operations test
				0)
		{ // This if block is for Repeating Group //
			int checkDetailOffset = 0;      
			// The offset is detailOps when that is above 1 and 0 otherwise, so detailOps counts
			// twice in the split position below. With [2] = 3 and detailOps = 2 the split reads
			// field 3+1+2+2 = 8.
			if(detailOps > 1)
			{
				checkDetailOffset = detailOps;
			}
			if (repeatinggroupPreview[1] == 0)      // Copy a field as Repeating Group
			{

				operation = new EssRFOperation((short) 7,repeatinggroupPreview[2].toString());
				operation.setBPM(true);
				fieldValue = operation.bpmTransOp(rulePreviewRecord);
				flatRecords.put(flatRecords.size(), fieldValue);
				operations.add(operation);
			}
			else if(repeatinggroupPreview[1] == 1)      //Split field as Repeating Group
			{
				// Writes the substring from [3] to [4] at position count2+1 of each raw record,
				// through the BPM path of splitField.
				operation = new EssRFOperation((short) 5,(repeatinggroupPreview[2].intValue()+1+detailOps+checkDetailOffset)+"",(count2+1)+"",String.valueOf(repeatinggroupPreview[3]),String.valueOf(repeatinggroupPreview[4]));
				operation.setBPM(true);
				rulePreviewRecord = operation.bpmSplitOp(rulePreviewRecord);
				operations.add(operation);
			}
			else if(repeatinggroupPreview[1] == 2)      //Text  as Repeating Group
			{ // Do nothing //
			}
			else if(repeatinggroupPreview[1] == 3)
			{
				operation = new EssRFOperation((short) 25, ((count2+1)+""), repeatingGroupName );
				operation.setBPM(true);
				fieldValue = operation.bpmStaticOp(rulePreviewRecord);
				flatRecords.put(flatRecords.size(), fieldValue);
				operations.add(operation);
			}
		} // End of if block for Repeating Group //
		else if(repeatinggroupPreview[0] == 1) // If it is Repeating/Parent type
		{
			if(repeatinggroupPreview[1] == 1)           // Charachter substtring Merge at the end of parent level
			{
				String mergeColumns = "";
				int offset = repeatinggroupPreview[3];
				int start = repeatinggroupPreview[2];
				// Builds the list of 1-based fields to join. With start 2 and offset 3 it yields
				// "3 4 5".
				for(int i =0; i<offset; i++)
				{
					mergeColumns = mergeColumns + (start+1+i);
					if(i != offset -1) { mergeColumns = mergeColumns + " "; }
				}
				operation = new EssRFOperation((short) 6,mergeColumns);
				operation.setBPM(true);

				rulePreviewRecord = operation.bpmjoinFieldOp(rulePreviewRecord);
				operations.add(operation);
				int subareaStart = repeatinggroupPreview[4];
				int subareaLen = repeatinggroupPreview[5];
				// The substring is taken from the last flat row, not from the joined raw records;
				// [4] is its start and [5] its length.
				operation = new EssRFOperation((short) 5,(count2+1)+"",(count2+1+1)+"",subareaStart+"",subareaLen+"");
				operation.setBPM(true);
				operation.bpmParentSubstr(flatRecords);
				operations.add(operation);

			}
			else if(repeatinggroupPreview[1] ==2)
			{
				int offset = repeatinggroupPreview[3];
				// Merging needs at least two flat rows, so smaller offsets add no operation.
				if(offset > 1)
				{
					operation = new EssRFOperation((short) 6, offset+"" );
					operation.setBPM(true);
					operation.bpmParentConcat(flatRecords, offset);
					operations.add(operation);

				}
			}
			else if(repeatinggroupPreview[1] == 0)      //Copy a field into the flat records
			{
				int offset = repeatinggroupPreview[2];
				operation = new EssRFOperation((short) 7, (offset+""));
				operation.setBPM(true);
				fieldValue = operation.bpmTransOp(rulePreviewRecord);
				flatRecords.put(flatRecords.size(), fieldValue);
				operations.add(operation);
			}
		}
		// Written back in every case, so unchanged records are stored again too.
		rulesFile.setRawRecords2D(rulePreviewRecord);
	}


	/**
	 * Runs each rule in list order on the running record array, so each rule sees the result of
	 * the one before. Rule types 6, 7, 5, 22 and 25 map to join, create field by join, split, move
	 * and insert text. Other types are skipped. Each operation created is added to operations.
	 */
	public static void runPreviewRulesRecords(List<EssRFRulesFile.Rule> listRules,EssRFRulesFile rulesFile, List<EssRFOperation> operations)
	{
		EssRFOperation operation;
		String[][] rulePreviewRecord = rulesFile.getRawRecords2D();
		if(listRules != null && listRules.size() >0)
		{
			short col;
			String limit="";
			for(int i=0; i < listRules.size(); i++)
			{
				EssRFRulesFile.Rule rule = listRules.get(i);

				// _oldPos and _newpos are passed on as the 1-based positions that the transforms
				// expect, and _colSize is the split point.
				switch(rule.getRuleType())
				{
				case 6:
					String joinFields="";
					if(rule._columnList !=null && rule._columnList.length > 0)
					{
						for(col=0; col< rule._columnList.length; col++)
						{
							joinFields = joinFields + String.valueOf(rule._columnList[col]);
							if(col != rule._columnList.length -1)
							{
								joinFields =joinFields + " ";
							}
						}
					}
					operation = new EssRFOperation((short) 6, joinFields, String.valueOf(rule._oldPos) );
					rulePreviewRecord = operation.joinField(rulePreviewRecord);
					operations.add(operation);
					break;
				case 7:
					String creJoinField="";
					if(rule._columnList !=null && rule._columnList.length > 0)
					{
						for(col=0; col< rule._columnList.length; col++)
						{
							creJoinField = creJoinField + String.valueOf(rule._columnList[col]);
							if(col != rule._columnList.length -1)
							{
								creJoinField = creJoinField + " ";
							}
						}
					}
					operation = new EssRFOperation((short) 7, creJoinField, String.valueOf(rule._oldPos));
					rulePreviewRecord = operation.createFieldUsingJoin(rulePreviewRecord);
					operations.add(operation);
					break;
				case 5 :
					operation = new EssRFOperation((short) 5, String.valueOf(rule._oldPos), String.valueOf(rule._colSize));
					rulePreviewRecord = operation.splitField(rulePreviewRecord);
					operations.add(operation);
					break;
				case 22 :
					operation = new EssRFOperation((short) 22, String.valueOf(rule._oldPos), String.valueOf(rule._newpos));
					rulePreviewRecord = operation.moveField(rulePreviewRecord);
					operations.add(operation);
					break;
				case 25 :
					operation = new EssRFOperation((short) 25, String.valueOf(rule._oldPos),rule._columnText);
					rulePreviewRecord = operation.createFieldUsingTxt(rulePreviewRecord);
					operations.add(operation);
					break;
				}
			}

			// Stored only when at least one rule was given.
			rulesFile.setRawRecords2D(rulePreviewRecord);
		}
	}
}
