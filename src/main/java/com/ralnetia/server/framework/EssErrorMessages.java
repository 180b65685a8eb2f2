/*
 * Maps an integer message code to a fixed English text, and many of those texts are printf-style
 * templates with %s or %d slots for a caller to fill. The single static method is the whole path:
 * one switch assigns a string literal to a local variable and returns it. Nothing is cached,
 * shared or changed between calls, so calls may come in any order and from any thread. Codes with
 * no case get a generic text, and several different codes map to identical wording.
 */
package com.ralnetia.server.framework;

/**
 * Static lookup table that maps numeric Ralnetia message codes to English message templates. It
 * holds no state, and every entry is a compile-time string constant.
 */
public class EssErrorMessages {
    /**
     * Empty public constructor. The only other member is static, so an instance carries nothing,
     * and a lookup works as EssErrorMessages.getOlapMessage(code) without creating an object.
     */
    public EssErrorMessages() {
    }

    /**
     * Looks up msgNo with one switch and returns the matching literal unchanged. It does no
     * formatting itself, so %s, %d and %% come back exactly as written, and filling them is left
     * to whoever receives the text. Example: getOlapMessage(1002006) returns "Ascii File [%s]
     * Loaded", and String.format of that text with "a.txt" gives "Ascii File [a.txt] Loaded".
     * Every branch assigns a constant, so the same code yields the same text on every call.
     */
    public static String getOlapMessage(int msgNo) {
        // The null start value only gives the local a value before the switch. Every case and the
        // default overwrite it before the single return statement.
        String msg = null;
        // The case labels are not in strict numeric order (1001003 comes before 1001002), which
        // does not matter because a switch matches by value, not by position. Java rejects two
        // identical case labels at compile time, so each code can map to only one text, and a new
        // case that reuses an existing code will not compile.
        switch (msgNo) {
            // Each case assigns msg and then breaks. Without a break, control would fall into the
            // next case and overwrite msg. For example, if the break under 1001000 were removed,
            // code 1001000 would return the text of 1001001.
            case 1001000:
                msg = "Unable to open report file on server";
                break;
            case 1001001:
                msg = "Unknown command in report";
                break;
            // This case sits before 1001002 in the source but is still matched only by its own
            // value. Moving cases around never changes what a code returns.
            case 1001003:
                msg = "Unknown member in report";
                break;
            case 1001002:
                msg = "Incorrect syntax for range format in report";
                break;
            case 1001004:
                msg = "Incorrect format in report";
                break;
            // Returns the same words as 1001003. Identical string literals in one class are the
            // same String instance under Java's rules, so a caller that compares the returned
            // texts cannot tell these two codes apart and has to keep the code number if the
            // difference matters.
            case 1001005:
                msg = "Unknown member in report";
                break;
            case 1001006:
                msg = "Unknown item ignored in report";
                break;
            case 1001008:
                msg = "Unknown member in reset command in report";
                break;
            case 1001009:
                msg = "Unknown member in zoom command in report";
                break;
            case 1001010:
                msg = "Unknown member in zoom in command in report";
                break;
            case 1001011:
                msg = "Currency command in report and no currency database set";
                break;
            case 1001013:
                msg = "Unknown member in dimend command in report";
                break;
            case 1001014:
                msg = "Unknown member in page command in report";
                break;
            // From here the report-command texts use title case, so a case-sensitive search for
            // "Unknown member" matches 1001003 and 1001005 but misses 1001015 and 1001016.
            case 1001015:
                msg = "Unknown Member in Row Command in Report";
                break;
            case 1001016:
                msg = "Unknown Member in Column Command in Report";
                break;
            // 1001017 and 1001018 return identical "Send" texts, and 1001019 and 1001020 return
            // identical "Read" texts. Each pair can be told apart only by its code.
            case 1001017:
                msg = "Unable to Send Data Over Pipe in Report";
                break;
            case 1001018:
                msg = "Unable to Send Data Over Pipe in Report";
                break;
            case 1001019:
                msg = "Unable to Read Data Over Pipe in Report";
                break;
            case 1001020:
                msg = "Unable to Read Data Over Pipe in Report";
                break;
            // One %s slot inside brackets, so the inserted text shows its own edges. An input of "
            // x " comes out as "Extractor debug input: [ x ]", and its leading and trailing spaces
            // stay visible.
            case 1001022:
                msg = "Extractor debug input: [%s]";
                break;
            case 1001023:
                msg = "Not Enough Memory to Complete Command";
                break;
            // Same text as 1001023, and also the same as 1010002 further down. All three return
            // one shared instance of "Not Enough Memory to Complete Command".
            case 1001025:
                msg = "Not Enough Memory to Complete Command";
                break;
            // The row, column and page syntax texts come in identical pairs: 1001026/1001027,
            // 1001028/1001029 and 1001030/1001031. Each code in a pair returns the same words.
            case 1001026:
                msg = "Incorrect Syntax in Row Command in Report";
                break;
            case 1001027:
                msg = "Incorrect Syntax in Row Command in Report";
                break;
            case 1001028:
                msg = "Incorrect Syntax in Column Command in Report";
                break;
            case 1001029:
                msg = "Incorrect Syntax in Column Command in Report";
                break;
            case 1001030:
                msg = "Incorrect Syntax in Page Command in Report";
                break;
            case 1001031:
                msg = "Incorrect Syntax in Page Command in Report";
                break;
            // The number 255 is fixed text, not a slot. The template has no % sign, so formatting
            // it with any arguments returns it unchanged.
            case 1001032:
                msg = "Column Width Exceeded 255 Columns in Report";
                break;
            case 1001033:
                msg = "Missing Closing Brace in Report";
                break;
            case 1001058:
                msg = "Incorrect Asymmetric Report";
                break;
            case 1001059:
                msg = "Unrecognized Relationship Code in DdbSelMbrs -ignored";
                break;
            case 1001060:
                msg = "Formats Too Long, Ignoring Format in Report";
                break;
            case 1001062:
                msg = "Member From Same Dimension As Previous Member";
                break;
            // 1001063 and 1001064 read exactly like 1020042 and 1020041 further down. Four codes
            // share two texts.
            case 1001063:
                msg = "You do not have sufficient access to perform a lock on this database";
                break;
            case 1001064:
                msg = "You do not have sufficient access to perform a read on this database";
                break;
            // One slot, followed by the fixed word "seconds", so the value put into it has to be a
            // number of seconds for the sentence to read correctly. The same "[%s] seconds" shape
            // recurs in 1003024, 1007067, 1007132, 1012550, 1020055 and 1021019.
            case 1001065:
                msg = "Regular Extractor Elapsed Time : [%s] seconds";
                break;
            case 1001069:
                msg = "Missing parenthesis in <Link Command.";
                break;
            case 1001070:
                msg = "Unknown Latest Member in Report";
                break;
            case 1001071:
                msg = "Unmatched parenthesis in Report";
                break;
            case 1001072:
                msg = "Syntax error in <LINK Command";
                break;
            case 1001073:
                msg = "Members from different dimensions are selected in the <LINK command.";
                break;
            case 1001074:
                msg = "Syntax error in <LINK Command.  Number of arguments exceeded the maximum.";
                break;
            case 1001075:
                msg = "The report contains an Attibute Aggregation member with no Attribute members present.";
                break;
            case 1001076:
                msg = "Member is not an attribute member.";
                break;
            case 1001077:
                msg = "Invalid date format in <Link Command";
                break;
            case 1001078:
                msg = "Cannot form a valid attribute value";
                break;
            case 1001079:
                msg = "Dimension does not have any base members";
                break;
            // The "Report parser" texts from 1001080 to 1001099 carry no slots. No case exists for
            // 1001098, so that code falls through to the default's "Unknown error." even though
            // the codes on both sides of it have texts.
            case 1001080:
                msg = "Report parser internal error. Cannot continue processing.";
                break;
            case 1001081:
                msg = "Report parser error. Not enough memory to continue processing.";
                break;
            case 1001082:
                msg = "Report scanner error. Error in Scanning command in report.";
                break;
            case 1001083:
                msg = "Report parser error. Cannot have more than one RESTRICT command per script.";
                break;
            case 1001084:
                msg = "Report parser error. Cannot have more than one ORDERBY command per script.";
                break;
            case 1001085:
                msg = "Report parser error. Cannot have more than one TOP command per script.";
                break;
            case 1001086:
                msg = "Report parser error. Cannot have more than one BOTTOM command per script.";
                break;
            case 1001087:
                msg = "Report parser error. Missing left parenthesis.";
                break;
            case 1001088:
                msg = "Report parser error. Missing right parenthesis.";
                break;
            case 1001089:
                msg = "Report parser error. should be a numeric value.";
                break;
            case 1001090:
                msg = "Report parser error. should be a positive integer value greater than zero.";
                break;
            // "[256]" looks like a filled slot but is literal text. A formatter leaves it as is,
            // and the same holds for "[256]" in 1001211 and "[1]" in 1001201.
            case 1001091:
                msg = "Report parser error. exceeds the [256] maximum number of columns allowed in a report.";
                break;
            case 1001092:
                msg = "Report parser error. should be a @DATACOL()";
                break;
            case 1001093:
                msg = "Report parser error. Syntax error.";
                break;
            case 1001094:
                msg = "Report parser error. Member not found.";
                break;
            case 1001095:
                msg = "Report parser error. Top of Stack is reached. Command too long.";
                break;
            case 1001096:
                msg = "Report parser error. Missing Comma near.";
                break;
            case 1001097:
                msg = "Report parser error. Illegal command operations. Cannot continue processing.";
                break;
            case 1001099:
                msg = "Report parser error. Unknown token.";
                break;
            case 1001200:
                msg = "Report error. Not enough memory to continue processing.";
                break;
            // One slot for the report's maximum column count. The lower bound "[1]" is fixed text,
            // so formatting with 12 gives "...between [1] and the max number of columns [12] in
            // the report."
            case 1001201:
                msg = "Report error. The DATACOL() argument in the ORDERBY command must have a value between [1] and the max number of columns [%s] in the report.";
                break;
            case 1001202:
                msg = "Report error. Member in the ORDERBY command is not a row member.";
                break;
            // Two slots in this order: the DATACOL argument that was given, then the report's
            // maximum. For example, String.format with 300 and 12 reads "argument [300] ... max
            // number of columns [12]". Swapping the arguments swaps the numbers in the sentence.
            case 1001203:
                msg = "Report error. The DATACOL() argument [%s] in the TOP or BOTTOM command must have a value between [1] and the max number of columns [%s] in the report.";
                break;
            // The slot opens the sentence after the "Report error." prefix, so the argument is the
            // member itself. For example, "Sales" gives "Report error. [Sales] in the TOP or
            // BOTTOM command is not a row member."
            case 1001204:
                msg = "Report error. [%s] in the TOP or BOTTOM command is not a row member.";
                break;
            // Two slots, the TOP column first and the BOTTOM column second, matching the order in
            // which "TOP and BOTTOM" are named in the text.
            case 1001207:
                msg = "Report error. The DATACOL() arguments [%s] and [%s] in the TOP and BOTTOM commands do not match.";
                break;
            case 1001208:
                msg = "Report error. The DATACOL() argument [%s] in the RESTRICT command must have a value between [1] and the max number of columns [%s] in the report.";
                break;
            case 1001209:
                msg = "Report error. TOP or BOTTOM returned rows argument value should be greater than 0.";
                break;
            case 1001210:
                msg = "Report error. Row Grouping member is not the same in the existing TOP, BOTTOM and ORDERBY statements.";
                break;
            // No slots. The "[256]" limit is written into the text, so the text stays the same
            // whatever the real count was.
            case 1001211:
                msg = "Report error. The number of Columns in the Report exceed the allowed maximum of [256].";
                break;
            // 1001212 and 1001213 each take one slot: the field name and the expression operand.
            // Calling String.format with no argument on either one throws
            // MissingFormatArgumentException.
            case 1001212:
                msg = "Invalid field name [%s] in <SelectMbrInfo command";
                break;
            case 1001213:
                msg = "Invalid operator or value in expression involving [%s]";
                break;
            case 1001214:
                msg = "The UDA Command Does Not Support Attribute Dimension Members.";
                break;
            case 1001250:
                msg = "Report Writer Sparse Extractor method will be executed";
                break;
            case 1001251:
                msg = "Sparse Extractor method is setting SUPMISSINGROWS on";
                break;
            case 1001252:
                msg = "No sparse row dimensions exist in the report. Optimization is not performed in Sparse extractor method";
                break;
            // One slot naming the row dimension up to which the optimization applies. The
            // neighbouring codes 1001250 to 1001252 take no arguments.
            case 1001253:
                msg = "Report Writer Sparse Optimization method will be enabled up to row dimension [%s]";
                break;
            // No slot. The codes from 1001254 to 1001300 have no cases, so any of them returns the
            // default text.
            case 1001301:
                msg = "Report execution aborted. Sort buffer limit of rows have been exceeded.";
                break;
            case 1002000:
                msg = "Unable to Open Ascii File";
                break;
            case 1002001:
                msg = "Reading Ascii Data File";
                break;
            // One slot for the token that was found in place of a section keyword. For example,
            // "FOO" gives "Expecting Section Keyword and Received [FOO] Instead".
            case 1002002:
                msg = "Expecting Section Keyword and Received [%s] Instead";
                break;
            case 1002003:
                msg = "Database Outline not Loaded for Database";
                break;
            case 1002004:
                msg = "Unable to Load Database Outline Without SETDB Command";
                break;
            case 1002005:
                msg = "Unable to Load Ascii File [%s]";
                break;
            case 1002006:
                msg = "Ascii File [%s] Loaded";
                break;
            // 1002022 and 1002023 each take two slots: the parameter name first, then the minimum
            // or maximum it was set to. For example, ("CacheSize", 1024) gives "Config Parameter
            // [CacheSize] Too Low, Setting to Minimum [1024]".
            case 1002022:
                msg = "Config Parameter [%s] Too Low, Setting to Minimum [%s]";
                break;
            case 1002023:
                msg = "Config Parameter [%s] Too High, Setting to Maximum [%s]";
                break;
            // 1002030 and 1002031 each take one slot, the database name.
            case 1002030:
                msg = "Database Name [%s] Has Invalid Characters, Name Must Be Valid File Name";
                break;
            case 1002031:
                msg = "Database [%s] Has Already Been Created";
                break;
            case 1002032:
                msg = "64K Memory Segment Limit Prevents Creation of Another Database Context";
                break;
            case 1002034:
                msg = "Unable to Create Member Locking Semaphore";
                break;
            // One slot, the application name.
            case 1002035:
                msg = "Starting Ralnetia Server - Application [%s]";
                break;
            case 1002076:
                msg = "Unable to Update Server Configuration Information";
                break;
            case 1002077:
                msg = "Error Reading Server Configuration Information";
                break;
            // 1002080 to 1002084 each take one slot, except 1002081, which also takes one: the
            // command text. Only 1002084 adds a fallback clause ("Using Internal Defaults").
            case 1002080:
                msg = "Loading System CFG File [%s]";
                break;
            case 1002081:
                msg = "Processing System Command [%s]";
                break;
            case 1002082:
                msg = "Unknown System Config item [%s] Ignored";
                break;
            case 1002083:
                msg = "System CFG File [%s] Load Completed";
                break;
            case 1002084:
                msg = "Missing System Config File [%s], Using Internal Defaults";
                break;
            case 1002086:
                msg = "Unable to Open Spreadsheet Log File [%s]";
                break;
            case 1002087:
                msg = "Unable to create Spreadsheet Log Semaphore";
                break;
            // Two slots: the log name first, then the database. Code 1002086 takes only the log
            // name.
            case 1002088:
                msg = "Starting Spreadsheet Log [%s] For Database [%s]";
                break;
            case 1002089:
                msg = "RECEIVED ABNORMAL SHUTDOWN COMMAND - APPLICATION TERMINATING";
                break;
            case 1002091:
                msg = "Must specify either session or system";
                break;
            case 1002092:
                msg = "Must specify one of enable|disable|dump|reset";
                break;
            // The entire template is a single %s, so after String.format the message is exactly
            // the argument. For example, "disk full" yields "disk full". Left unformatted, it
            // reads as the two characters "%s".
            case 1002093:
                msg = "%s";
                break;
            case 1002094:
                msg = "Unable to create Last Rpl Semaphore";
                break;
            case 1002095:
                msg = "Connection was terminated";
                break;
            case 1002096:
                msg = "Operation cancelled at user request.";
                break;
            case 1002097:
                msg = "Unable to load database.";
                break;
            case 1002098:
                msg = "Timed out waiting for request queue.";
                break;
            // One slot, for the user id only. The bracketed "xxxxxxx" after "password =" is fixed
            // text, so no password value is ever put into this template.
            case 1002099:
                msg = "Ralnetia Kernel initialization (EssSmInit) failed. (userid = [%s] password = [xxxxxxx]).";
                break;
            case 1002100:
                msg = "Application [%s] init (EssSmAppInit) failed.";
                break;
            case 1002101:
                msg = "Application [%s] creation (EssSmAppCreate) failed.";
                break;
            // Uses %d instead of %s. Under String.format the argument must be an integral type
            // such as Integer or Long. A String argument throws IllegalFormatConversionException,
            // where a %s slot would accept any object.
            case 1002102:
                msg = "Illegal combination of reset values %d";
                break;
            case 1002104:
                msg = "Unable to create Performance Statistic Mutex";
                break;
            case 1002105:
                msg = "Attempt to register database for statistics gathering failed";
                break;
            // Also %d, with no brackets around it, so 3 gives "Invalid barrier synchronization
            // type: 3". The same integral-argument rule as 1002102 applies.
            case 1002107:
                msg = "Invalid barrier synchronization type: %d";
                break;
            // Two slots: the file first, then the new owner.
            case 1002108:
                msg = "Cannot change owner for file: [%s] to [%s]";
                break;
            case 1003000:
                msg = "Unknown Item in Data Load.";
                break;
            case 1003001:
                msg = "Duplicate Members From Same Dimension On Data Record.";
                break;
            case 1003003:
                msg = "Unable to Continue Data Load.";
                break;
            // 1003004 and 1003005 take one slot each, the number of records finished so far. They
            // differ only in the words "Symmetric" and "Asymmetric".
            case 1003004:
                msg = "Incorrect Number Of Column Members In Symmetric File After [%s] Records Completed";
                break;
            case 1003005:
                msg = "Incorrect Number Of Column Members In Asymmetric File After [%s] Records Completed";
                break;
            case 1003006:
                msg = "Unknown Text File Type.";
                break;
            // Two slots: the offending data value first, then the count of completed records. For
            // example, ("abc", 12) gives "Data Value [abc] Encountered Before All Dimensions
            // Selected, [12] Records Completed".
            case 1003007:
                msg = "Data Value [%s] Encountered Before All Dimensions Selected, [%s] Records Completed";
                break;
            // Same two-slot order as 1003007: value, then record count.
            case 1003008:
                msg = "With Data Value [%s], Too Many Values In Row, [%s] Records Completed";
                break;
            // 1003010 through 1003013 all use the value-then-count order, so a single formatting
            // call shape fits all four texts.
            case 1003010:
                msg = "Data Value [%s] Does Not Match #Missing Value in Database, [%s] Records Completed";
                break;
            case 1003011:
                msg = "Data Value [%s] Does Not Match #Invalid Value in Database, [%s] Records Completed";
                break;
            case 1003012:
                msg = "Data Value [%s] is Greater Than Value in Database, [%s] Records Completed";
                break;
            case 1003013:
                msg = "Data Value [%s] is Less Than Value in Database, [%s] Records Completed";
                break;
            case 1003014:
                msg = "Unknown Member in Data Load.";
                break;
            // One slot, the record count. The member that caused it is not part of the text.
            case 1003015:
                msg = "Member is from the same dimension as members defined in Header Name, [%s] Records Completed";
                break;
            case 1003022:
                msg = "Unable to Open Data File.";
                break;
            case 1003023:
                msg = "You have insufficient access privileges to perform a lock on this database";
                break;
            // One slot, seconds, in the shape shared with 1001065.
            case 1003024:
                msg = "Data Load Elapsed Time : [%s] seconds";
                break;
            // One slot for the limit that was reached.
            case 1003025:
                msg = "DATAERRORLIMIT reached [%s]. Rejected records will no longer be logged";
                break;
            case 1003026:
                msg = "Invalid Token Encountered near EOF";
                break;
            // Identical to 1019002 and 1090027. All three return "Unable to open file.", while
            // 1003022 differs in wording and capitalization.
            case 1003027:
                msg = "Unable to open file.";
                break;
            case 1003028:
                msg = "File [%s] is password protected and could not be read";
                break;
            case 1003029:
                msg = "Encountered formatting error in spreadsheet file [%s]";
                break;
            case 1003030:
                msg = "Unable to load file [%s]; see server logfile for details";
                break;
            // One slot, the record number at which the commit happened. 1003032 uses the same
            // single record-number slot.
            case 1003031:
                msg = "Commit at record [%s] during arithmetic data load";
                break;
            case 1003032:
                msg = "Input line too long near record [%s]";
                break;
            case 1003034:
                msg = "Invalid member [%s] in data column";
                break;
            case 1003035:
                msg = "No data values modified by load of this data file";
                break;
            case 1003036:
                msg = "Cannot load data. Member name too long: [%s]";
                break;
            // One slot for the offending line. The next two codes share a text.
            case 1004000:
                msg = "Continuation Character Must Be Last Character on Line [%s]";
                break;
            // 1004001 and 1004002 return the identical text, each with one slot.
            case 1004001:
                msg = "Extra { in Invalid Combination [%s]";
                break;
            case 1004002:
                msg = "Extra { in Invalid Combination [%s]";
                break;
            case 1004003:
                msg = "Processing Invalid Combination Group: [%s]";
                break;
            case 1004004:
                msg = "Unknown Member in Invalid Combination";
                break;
            case 1004005:
                msg = "! Operator Not Implemented Yet. Ignored";
                break;
            // In a Java string literal, \' is just an apostrophe, so the text begins with '-' in
            // single quotes and no backslash appears in the result.
            case 1004006:
                msg = "\'-\' No Previous Member or Non-Matching Dimensions-Ignored";
                break;
            case 1004007:
                msg = "Unknown Item in Invalid Combination.";
                break;
            case 1004008:
                msg = "Only \'-\' Operator or Space Allowed Between Members of Same Dimension";
                break;
            // The invalid-combination texts repeat in pairs: 1004005/1004009, 1004006/1004010 and
            // 1004007/1004011 are each word-for-word identical.
            case 1004009:
                msg = "! Operator Not Implemented Yet. Ignored";
                break;
            case 1004010:
                msg = "\'-\' No Previous Member or Non-Matching Dimensions-Ignored";
                break;
            case 1004011:
                msg = "Unknown Item in Invalid Combination.";
                break;
            case 1004012:
                msg = "Internal Error: Invalid Return from GrpTok";
                break;
            // 1004013/1004015 and 1004014/1004016 are identical pairs, so "Start" and "End" each
            // have two codes.
            case 1004013:
                msg = "Start Member Out of Range in Dimension.";
                break;
            case 1004014:
                msg = "End Member Out of Range in Dimension.";
                break;
            case 1004015:
                msg = "Start Member Out of Range in Dimension.";
                break;
            case 1004016:
                msg = "End Member Out of Range in Dimension.";
                break;
            case 1005000:
                msg = "Ascii Backup: Failed to open file.";
                break;
            // Two slots: the total block count, then the elapsed time. No unit is written after
            // the time, so the unit comes only from whatever string is passed in.
            case 1005002:
                msg = "Ascii Backup Completed. Total blocks: [%s]. Elapsed time: [%s].";
                break;
            case 1005009:
                msg = "Ascii Backup: Writing block [%s].";
                break;
            case 1005017:
                msg = "Unable to write information to export file due to insufficient free space on that drive";
                break;
            case 1005018:
                msg = "I/O failure writing to export file. Check the Ralnetia server log and the system console to determine the cause of the problem";
                break;
            case 1005021:
                msg = "Unable to create error file.";
                break;
            case 1005022:
                msg = "Error writing to error file.";
                break;
            // Two slots: total errors first, then the number of blocks with errors.
            case 1005023:
                msg = "Validate: total errors found [%s], total blocks with errors [%s]";
                break;
            case 1005024:
                msg = "Validate: no errors found during validation.";
                break;
            case 1005025:
                msg = "Validate: errors were logged to file.";
                break;
            case 1006002:
                msg = "Unable to Store Information In Page File.";
                break;
            case 1006004:
                msg = "Unable to Read Information From Page File.";
                break;
            case 1006006:
                msg = "Failed to bring block into the memory. Data cache is too small. Please increase the data cache size.";
                break;
            case 1006010:
                msg = "Invalid block header: Block's numbers do not match";
                break;
            case 1006015:
                msg = "Not Enough Memory to Allocate the Data Buffer Cache.  [%s] aborted";
                break;
            case 1006016:
                msg = "Invalid block header: Illegal block type";
                break;
            case 1006023:
                msg = "Data cache is full.  Please increase the data cache size for database [%s].";
                break;
            case 1006024:
                msg = "A valid outline must already have been loaded in order to initialize the Data Block Manager component of the Ralnetia Kernel.";
                break;
            // 1006025 and 1006026 each take two slots: the size in bytes first, then the page
            // count, separated by the literal "==>".
            case 1006025:
                msg = "Data cache size ==> [%s] bytes, [%s] data pages";
                break;
            case 1006026:
                msg = "Data file cache size ==> [%s] bytes, [%s] data file pages";
                break;
            case 1006027:
                msg = "Locking the data cache pages into physical memory.";
                break;
            case 1006028:
                msg = "Turning off cache memory locking due to lack of physical memory.  Using virtual memory to allocate the remainder of the data cache.";
                break;
            case 1006029:
                msg = "Turning off cache memory locking due to insufficient privileges.  Using virtual memory to allocate the remainder of the data cache.";
                break;
            case 1006030:
                msg = "Failed to bring a data file page into cache.  Data file cache is too small.  Please increase the data file cache size.";
                break;
            case 1006031:
                msg = "Data file cache is full.  Please increase the data file cache size for database [%s].";
                break;
            case 1006032:
                msg = "Invalid stored logical data block size [%s].";
                break;
            case 1006034:
                msg = "Waiting to swap a data file cache page for database [%s].  Performance could potentially be improved by increasing the data file cache size.";
                break;
            // Two slots with the error first and the database second, the reverse of most texts
            // here that end in a database name. 1006037 and 1006039 use the same
            // error-then-database order.
            case 1006035:
                msg = "Error [%s] encountered while waiting for completion of a data file cache flush for database [%s].";
                break;
            case 1006036:
                msg = "Data cache output transfer buffer for database [%s] is unavailable.";
                break;
            case 1006037:
                msg = "Error [%s] encountered while waiting for an in-transit data page of database [%s].";
                break;
            case 1006039:
                msg = "Error [%s] encountered while waiting for an in-transit data file page of database [%s].";
                break;
            case 1006040:
                msg = "Unable to flush to disk a data block within database [%s].";
                break;
            // 1006041 through 1006044 each take two slots after "file", with no words between the
            // two bracketed values.
            case 1006041:
                msg = "A read from file [%s], [%s].";
                break;
            case 1006042:
                msg = "Completion of a read from file [%s], [%s].";
                break;
            case 1006043:
                msg = "A write to file [%s], [%s].";
                break;
            case 1006044:
                msg = "Completion of a write to file [%s], [%s].";
                break;
            case 1006045:
                msg = "Error encountered while attempting to create or extend a data file for database [%s].";
                break;
            // Identical to 1007035: "Unknown Member." with no slot.
            case 1007016:
                msg = "Unknown Member.";
                break;
            case 1007034:
                msg = "Unrecognized Token in DdbInfoRet--Ignored";
                break;
            case 1007035:
                msg = "Unknown Member.";
                break;
            // 1007042 and 1007043 each take one slot holding the whole list of sizes as a single
            // string.
            case 1007042:
                msg = "Actual Dimension Sizes = [%s]";
                break;
            case 1007043:
                msg = "Declared Dimension Sizes = [%s]";
                break;
            // 1007044 to 1007047 each take one slot, the database name, so the same argument fits
            // the start, failure, success and not-needed texts.
            case 1007044:
                msg = "Restructuring Database [%s]";
                break;
            case 1007045:
                msg = "Restructuring of Database [%s] Failed";
                break;
            case 1007046:
                msg = "Restructuring of Database [%s] Succeeded";
                break;
            case 1007047:
                msg = "Restructuring of Database [%s] is not needed";
                break;
            case 1007066:
                msg = "Database Restructuring canceled by user [%s]";
                break;
            case 1007067:
                msg = "Total Restructure Elapsed Time : [%s] seconds";
                break;
            case 1007068:
                msg = "Invalid Update Command.";
                break;
            case 1007069:
                msg = "Restoring Data for Database.";
                break;
            case 1007070:
                msg = "Data restore for database failed. Ralnetia could not restructure the database. Restore the database from archived files.";
                break;
            case 1007071:
                msg = "Restoring Data for Database Succeeded";
                break;
            case 1007072:
                msg = "Member tagged as <REFER does not have a member to refer to";
                break;
            case 1007073:
                msg = "Member may not be tagged as <LABEL";
                break;
            case 1007074:
                msg = "Invalid Member Tag (LABEL/REFER) in the Outline";
                break;
            // Two slots: the member, then the dimension number, which follows a literal "#". For
            // example, ("Qtr1", 2) gives "Member [Qtr1] tagged as <REFER must be in the dimension
            // # [2]".
            case 1007075:
                msg = "Member [%s] tagged as <REFER must be in the dimension # [%s]";
                break;
            case 1007080:
                msg = "Unable To Find Or Close [%s] For Database [%s]";
                break;
            case 1007082:
                msg = "Cannot restructure with a currency database mapping in DB.";
                break;
            case 1007083:
                msg = "Dimension build failed. There are many possible causes (for example, problem allocating memory). Check the server log file to locate the error that caused the failure.";
                break;
            case 1007084:
                msg = "Member cannot be tagged as SHARED or LABEL.";
                break;
            case 1007085:
                msg = "Internal Error: Member name and Alias Name Exceed Maximum.";
                break;
            case 1007087:
                msg = "Removing tag <LABEL from the member [%s], as it does not have any offsprings";
                break;
            // 1007088 and 1007089 take two slots each: the object first, then the database, the
            // same order as in 1007080.
            case 1007088:
                msg = "Unable to delete [%s] for database [%s]";
                break;
            case 1007089:
                msg = "Unable to open [%s] for database [%s]";
                break;
            case 1007090:
                msg = "Unknown member name in outline query.";
                break;
            case 1007100:
                msg = "Dimension name is missing in Outline Query for NamedGen/NamedLevel.";
                break;
            case 1007101:
                msg = "Generation name is missing in Outline Query.";
                break;
            case 1007102:
                msg = "Level name is missing in Outline Query";
                break;
            // No slot. The option names and the two query keywords are fixed text.
            case 1007103:
                msg = "Option (MEMBERSONLY/ALIASESONLY/MEMBERSANDALIASES) is missing in ESS_SEARCH/ESS_WILDSEARCH outline query";
                break;
            case 1007104:
                msg = "Search String missing in ESS_SEARCH/ESS_WILDSEARCH Outline Query";
                break;
            case 1007105:
                msg = "UDA String missing in Outline Query";
                break;
            case 1007106:
                msg = "Unknown query option in outline UDA query.";
                break;
            case 1007107:
                msg = "The name is not a dimension name in outline UDA query.";
                break;
            case 1007108:
                msg = "Null Wild Card Search String";
                break;
            case 1007110:
                msg = "MEMBERSONLY and ALIASESONLY are mutually exclusive in Outline Query.";
                break;
            case 1007112:
                msg = "Unable to change the permission of the file [%s] for database [%s]";
                break;
            // 1007113 and 1007117 say the same thing with different capitalization, so a
            // case-sensitive comparison treats them as different even though both take one slot.
            case 1007113:
                msg = "Cannot write the new outline file during the restructuring of [%s]";
                break;
            case 1007114:
                msg = "Cannot write the new outline change log file.";
                break;
            case 1007115:
                msg = "Dimension name or member name is required for Outline UDA query.";
                break;
            case 1007116:
                msg = "No dimension is tagged as Time dimension for virtual time series.";
                break;
            case 1007117:
                msg = "Cannot Write the New Outline File During the Restructuring of [%s]";
                break;
            case 1007118:
                msg = "Loading New Outline for Database [%s]";
                break;
            case 1007119:
                msg = "Loading New Outline for Database [%s] Failed";
                break;
            case 1007120:
                msg = "Loading New Outline for Database [%s] Succeeded";
                break;
            case 1007121:
                msg = "Error writing outline change log file for database.";
                break;
            case 1007122:
                msg = "Restructuring LRO index and catalog for Database.";
                break;
            case 1007123:
                msg = "Restructuring LRO index and catalog for Database Succeeded";
                break;
            case 1007124:
                msg = "Restructuring LRO index and catalog for Database Failed";
                break;
            // 1007125 to 1007127 each take one slot holding a count or size.
            case 1007125:
                msg = "The number of Dynamic Calc Non-Store Members = [%s]";
                break;
            case 1007126:
                msg = "The number of Dynamic Calc Store Members = [%s]";
                break;
            case 1007127:
                msg = "The logical block size is [%s]";
                break;
            case 1007128:
                msg = "Invalid attribute value type";
                break;
            case 1007129:
                msg = "Invalid attribute operation code";
                break;
            case 1007130:
                msg = "Invalid oputput structure format requested";
                break;
            case 1007132:
                msg = "Building Dimensions Elapsed Time : [%s] seconds";
                break;
            // Returns the same words as 1170010.
            case 1007133:
                msg = "Number of base members with the Attribute association is [%s]";
                break;
            case 1007134:
                msg = "Input member [%s] not found";
                break;
            case 1007135:
                msg = "Member [%s] is not an attribute member";
                break;
            case 1008001:
                msg = "Unable to Allocate Memory.";
                break;
            // Two slots in the order "for [what] in [where]". The memory-failure texts down to
            // 1008148 mostly keep this order.
            case 1008006:
                msg = "Unable to Free Memory for [%s] in [%s].";
                break;
            // 1008007 and 1008008 take two slots each, the item then the function. 1008008 ends
            // with a period and 1008007 does not.
            case 1008007:
                msg = "Unable to Allocate Huge Memory: [%s] in function [%s]. Ralnetia cannot allocate the space needed due to a shortage of virtual memory. Allocate more virtual memory and retry the operation";
                break;
            case 1008008:
                msg = "Unable to Allocate Memory: [%s] in function [%s]. Ralnetia cannot allocate the space needed due to a shortage of virtual memory. Allocate more virtual memory and retry the operation.";
                break;
            case 1008009:
                msg = "Pointer is NULL - Free Canceled: [%s] in [%s]";
                break;
            case 1008010:
                msg = "Read Failed";
                break;
            case 1008021:
                msg = "Named Pipe Create Failed";
                break;
            case 1008022:
                msg = "Pipe Create Failed";
                break;
            case 1008023:
                msg = "Named Pipe Connect Failed";
                break;
            case 1008024:
                msg = "Named Pipe Disconnect Failed";
                break;
            case 1008025:
                msg = "Named Pipe Peek Failed";
                break;
            case 1008028:
                msg = "Pipe Read Error";
                break;
            case 1008029:
                msg = "Pipe Write Error";
                break;
            case 1008030:
                msg = "Pipe Open Failed";
                break;
            case 1008031:
                msg = "Pipe Close Failed";
                break;
            case 1008036:
                msg = "Incorrect # of Bytes Written To Pipe";
                break;
            case 1008037:
                msg = "Find Next Failed";
                break;
            case 1008039:
                msg = "Find Close Failed";
                break;
            case 1008089:
                msg = "Error receiving data from Agent";
                break;
            case 1008090:
                msg = "Timed out receiving data from Agent.";
                break;
            case 1008091:
                msg = "Error sending data to Agent";
                break;
            case 1008092:
                msg = "Timed out sending data to Agent.";
                break;
            case 1008093:
                msg = "Invalid data type for conversion";
                break;
            // 1008099, 1008100 and 1008101 take two slots each in the item-then-location order.
            case 1008099:
                msg = "HALLOC: Possible duplicate memory allocation! [%s] in [%s]";
                break;
            case 1008100:
                msg = "HFREE: Pointer already freed! [%s] in [%s]";
                break;
            case 1008101:
                msg = "HFREE: Likely memory overwrite! [%s] in [%s]";
                break;
            case 1008106:
                msg = "Exception error log [%s] is being created...";
                break;
            case 1008107:
                msg = "Exception error log completed -- please contact technical support and provide them with this file";
                break;
            case 1008108:
                msg = "Ralnetia Internal Logic Error [%s]";
                break;
            // 1008109 and 1008111 differ only by the trailing "Refer to the Application Log for
            // details." Both take two slots.
            case 1008109:
                msg = "Unable to Reallocate Memory for [%s] in [%s].";
                break;
            case 1008110:
                msg = "Unable to Allocate Memory.  Refer to the Application Log for details.";
                break;
            case 1008111:
                msg = "Unable to Reallocate Memory for [%s] in [%s].  Refer to the Application Log for details.";
                break;
            // 1008112 and 1008113 take two slots each: the system error first, then the return
            // code.
            case 1008112:
                msg = "Memory Allocation error codes: O/S error = [%s], O/S return code = [%s].";
                break;
            case 1008113:
                msg = "Memory Reallocation error codes: O/S error = [%s], O/S return code = [%s].";
                break;
            // "%s%%" under String.format prints the value followed by one literal percent sign, so
            // (1048576, 42) gives "Allocation request for [1048576] bytes ... is [42%]." Printed
            // without formatting, the text shows "%%".
            case 1008114:
                msg = "Allocation request for [%s] bytes of virtual memory.  Percentage of memory in use is [%s%%].";
                break;
            // 1008115, 1008116 and 1008117 take two slots each: the total first, then the
            // available amount, both in bytes.
            case 1008115:
                msg = "Total physical memory is [%s] bytes.  Available physical memory is [%s] bytes.";
                break;
            case 1008116:
                msg = "Total swap space is [%s] bytes.  Available swap space is [%s] bytes.";
                break;
            case 1008117:
                msg = "Total virtual memory is [%s] bytes.  Available virtual memory is [%s] bytes.";
                break;
            case 1008118:
                msg = "Memory page size is [%s] bytes.  Allocation granularity is [%s] bytes.";
                break;
            // One slot, unlike 1008118, which adds a second slot for the allocation granularity.
            case 1008119:
                msg = "Memory page size is [%s] bytes.";
                break;
            // From here to 1008148 most texts take two slots (item, then location), and most come
            // in pairs where one adds "Refer to the Application Log for details."
            case 1008120:
                msg = "Unable to Allocate Physical Memory for [%s] in [%s].";
                break;
            case 1008121:
                msg = "Unable to Allocate Physical Memory for [%s] in [%s] for reallocation.";
                break;
            case 1008122:
                msg = "Unable to Lock the Allocated Memory for [%s] in [%s].";
                break;
            case 1008123:
                msg = "Unable to Lock the Allocated Memory for [%s] in [%s] for reallocation.";
                break;
            case 1008124:
                msg = "Unable to Lock the Allocated Memory [%s] in [%s], because of insufficient quota.";
                break;
            case 1008125:
                msg = "Unable to Lock the Allocated Memory [%s] in [%s], because of insufficient privilege.";
                break;
            case 1008126:
                msg = "Unable to Lock the Allocated Memory [%s] in [%s] for reallocation, because of insufficient quota.";
                break;
            case 1008127:
                msg = "Unable to Lock the Allocated Memory [%s] in [%s] for reallocation, because of insufficient privilege.";
                break;
            case 1008128:
                msg = "Unable to Allocate Physical Memory for [%s] in [%s].  Refer to the Application Log for details.";
                break;
            case 1008129:
                msg = "Unable to Allocate Physical Memory for [%s] in [%s] for reallocation.  Refer to the Application Log for details.";
                break;
            case 1008130:
                msg = "Unable to Lock the Allocated Memory for [%s] in [%s].  Refer to the Application Log for details.";
                break;
            case 1008131:
                msg = "Unable to Lock the Allocated Memory for [%s] in [%s] for reallocation.  Refer to the Application Log for details.";
                break;
            case 1008132:
                msg = "Unable to Lock the Allocated Memory [%s] in [%s], because of insufficient quota.  Refer to the Application Log for details.";
                break;
            case 1008133:
                msg = "Unable to Lock the Allocated Memory [%s] in [%s], because of insufficient privilege.  Refer to the Application Log for details.";
                break;
            case 1008134:
                msg = "Unable to Lock the Allocated Memory [%s] in [%s] for reallocation, because of insufficient quota.  Refer to the Application Log for details.";
                break;
            case 1008135:
                msg = "Unable to Lock the Allocated Memory [%s] in [%s] for reallocation, because of insufficient privilege.  Refer to the Application Log for details.";
                break;
            case 1008136:
                msg = "Unable to Free Locked Memory for [%s] in [%s].";
                break;
            case 1008137:
                msg = "Unable to Free Memory for [%s] in [%s] in reallocation.";
                break;
            case 1008138:
                msg = "Unable to Free Memory for [%s] in [%s] in reallocation.  Refer to the Application Log for details.";
                break;
            case 1008139:
                msg = "Unable to Allocate Aligned Memory for [%s] in [%s].";
                break;
            case 1008140:
                msg = "Unable to Free Aligned Memory for [%s] in [%s].";
                break;
            case 1008141:
                msg = "Unable to Allocate Aligned Memory for [%s] in [%s] for reallocation.";
                break;
            case 1008142:
                msg = "Unable to Free Aligned Memory for [%s] in [%s] in reallocation.";
                break;
            case 1008143:
                msg = "Unable to Allocate Aligned Memory for [%s] in [%s].  Refer to the Application Log for details.";
                break;
            case 1008144:
                msg = "Unable to Allocate Aligned Memory for [%s] in [%s] for reallocation.  Refer to the Application Log for details.";
                break;
            case 1008145:
                msg = "Unable to Free Aligned Memory for [%s] in [%s] in reallocation.  Refer to the Application Log for details.";
                break;
            case 1008146:
                msg = "Unable to Unlock the Allocated Memory [%s] in [%s].";
                break;
            case 1008147:
                msg = "Unable to Allocate Memory for [%s] in [%s].";
                break;
            case 1008148:
                msg = "Unable to Allocate Memory for [%s] in [%s].  Refer to the Application Log for details.";
                break;
            // Two slots: the member first, then the level.
            case 1009000:
                msg = "In NavLev, Illegal Request - Member [%s], Level [%s]";
                break;
            case 1009001:
                msg = "UNIVERSE is Not a Member of Any Dimension";
                break;
            // Same text as 1001023 and 1001025.
            case 1010002:
                msg = "Not Enough Memory to Complete Command";
                break;
            // 1010003 and 1010004 each take two slots: the database first, then the limit.
            case 1010003:
                msg = "The data block size of database [%s] exceeds the limit [%s]";
                break;
            case 1010004:
                msg = "Total possible blocks of database [%s] exceeds the limit [%s]";
                break;
            case 1010007:
                msg = "Maximum Actual Possible Blocks is [%s] with data block size of [%s]";
                break;
            case 1010008:
                msg = "Maximum Declared Blocks is [%s] with data block size of [%s]";
                break;
            case 1010011:
                msg = "Failed memory allocation using FS pool. [%s] aborted.";
                break;
            // Two slots: the size that was sent, then the maximum. 1011079 uses the same order for
            // output records.
            case 1011078:
                msg = "Client Sent Packet Larger Than Allowed Size. Sent: [%s]  Max is [%s]";
                break;
            case 1011079:
                msg = "Output Record > Allowed Size: [%s]  Max is [%s]";
                break;
            case 1011080:
                msg = "Null String Encountered During Replace--Terminating";
                break;
            // Two slots: the replacement text first, then the character limit.
            case 1011081:
                msg = "Requested String Replacement Operation With [%s] Would Exceed Max Chars : [%s]";
                break;
            case 1011082:
                msg = "Tried To Remove Column Which Does Not Exist: Terminating.";
                break;
            case 1011083:
                msg = "Tried To Insert Too Many Columns: Max is Terminating.";
                break;
            case 1011092:
                msg = "Parser: No memory to copy token";
                break;
            case 1012000:
                msg = "Invalid Syntax - Not a CALC command.";
                break;
            case 1012001:
                msg = "Invalid Calc Script syntax.";
                break;
            case 1012002:
                msg = "Could not find the named list.";
                break;
            case 1012003:
                msg = "Named list is not of STRING data type";
                break;
            case 1012004:
                msg = "Invalid member name.";
                break;
            case 1012005:
                msg = "Invalid dimension name.";
                break;
            case 1012009:
                msg = "Variable name is too long.";
                break;
            case 1012010:
                msg = "Redeclare Variable name.";
                break;
            case 1012011:
                msg = "Variable name conflicts with member name.";
                break;
            case 1012012:
                msg = "The array variable range specifier is not a dimension";
                break;
            case 1012013:
                msg = "Calc Script Error - Unexpected End of File reached";
                break;
            case 1012015:
                msg = "CALC ALL cannot be used in restricted calculation";
                break;
            case 1012016:
                msg = "Cannot calculate dimension member with restricted member.";
                break;
            case 1012017:
                msg = "Cannot calculate dimension with restricted member.";
                break;
            case 1012018:
                msg = "Redeclared dimension in AGG command";
                break;
            case 1012019:
                msg = "Calc Script block delimiter not balanced.";
                break;
            case 1012020:
                msg = "Aggregate command [AGG] cannot be used within a restricted calculation block";
                break;
            case 1012021:
                msg = "Calc Script command is incomplete.";
                break;
            case 1012022:
                msg = "The CALC command is not supported at this moment.";
                break;
            case 1012023:
                msg = "Aggregating on Dense Dimension is currently not supported.";
                break;
            case 1012024:
                msg = "Cannot aggregate dimension with restricted member.";
                break;
            case 1012025:
                msg = "No Currency Database has been set on this database.";
                break;
            case 1012026:
                msg = "Specified command can only be fixed on a CURPARTITION member";
                break;
            case 1012027:
                msg = "No dimension is tagged CURPARTITION, command cannot be fixed on any member.";
                break;
            // The slot opens the text, so the argument is the command name. For example,
            // "DATACOPY" gives "[DATACOPY] command must be fixed on a CURPARTITION member".
            case 1012028:
                msg = "[%s] command must be fixed on a CURPARTITION member";
                break;
            case 1012029:
                msg = "Invalid target range of DCOPY command";
                break;
            case 1012030:
                msg = "DATACOPY command cannot copy data to itself";
                break;
            case 1012031:
                msg = "DATACOPY command is conflict with Range Fix";
                break;
            // 1012032 and 1012033 each take one slot, the command.
            case 1012032:
                msg = "When CURPARTITION is tagged, DATACOPY command [%s] can only be used to copy a whole Currency Partition";
                break;
            case 1012033:
                msg = "Currency Conversion is not available with this server, calc command [%s] is not supported";
                break;
            case 1012034:
                msg = "Variable not declared";
                break;
            case 1012035:
                msg = "Variable must be of VAR type.";
                break;
            // Two slots: the block command first, then the keyword it should end with.
            case 1012036:
                msg = "Calc Script block command [%s] does not end with [%s]";
                break;
            // Two slots: the kind of share first, then the member.
            case 1012037:
                msg = "Custom calculation is not allowed for [%s] share member [%s]";
                break;
            // 1012038 and 1012039 take two slots each: the constant first, then the variable name.
            case 1012038:
                msg = "The constant [%s] assigned to variable [%s] is not a number";
                break;
            case 1012039:
                msg = "The constant [%s] assigned to array variable [%s] is not a number";
                break;
            case 1012040:
                msg = "Too many initial constants assigned to array variable [%s]";
                break;
            case 1012041:
                msg = "Invalid currency type member.";
                break;
            case 1012042:
                msg = "Substitution variable doesn't exist.";
                break;
            case 1012043:
                msg = "Calculation is not allowed for virtual member in the calc script.";
                break;
            case 1012044:
                msg = "Invalid fix member count when converting from Bitmap";
                break;
            case 1012045:
                msg = "Unable to convert bitmap to fix member in function.";
                break;
            case 1012046:
                msg = "Unable to conver MEMNOR to MEMNO in function.";
                break;
            case 1012047:
                msg = "Aggregating on Attribute Dimension is currently not supported";
                break;
            case 1012048:
                msg = "Calc Dim on Attribute Dimension is not supported";
                break;
            case 1012049:
                msg = "Cannot clear data from Attribute dimension member.";
                break;
            case 1012050:
                msg = "Cannot DATACOPY on Attribute dimension member.";
                break;
            case 1012051:
                msg = "Batch calc error, FIX statement cannot contain Dynamic Calc member from dimension.";
                break;
            case 1012052:
                msg = "Unable to unfix blocks after calculation encounters an error.";
                break;
            case 1012053:
                msg = "Calculation is cancelled by user.";
                break;
            case 1012054:
                msg = "Batch calc error. All members that need to be calculated in dimension [%s] are Two Pass Calc and Dynamic.";
                break;
            // \'(\' yields '(' in single quotes, with no backslashes in the returned text.
            case 1012106:
                msg = "Calc String function must be followed by \'(\'.";
                break;
            case 1012121:
                msg = "Error encountered when loading member\'s calc string.";
                break;
            case 1012122:
                msg = "Error encountered when loading member\'s last calc string.";
                break;
            case 1012123:
                msg = "Duplicate member specified on the X-Dimension variable.";
                break;
            // Two slots: the dimension of the range first, then the dimension specifier.
            case 1012129:
                msg = "The dimension of the range parameter [%s] must be the same as the dimension specifier [%s]";
                break;
            case 1012130:
                msg = "Invalid Range Specifier.";
                break;
            case 1012131:
                msg = "Calc range specifier is not supported in the function.";
                break;
            case 1012133:
                msg = "Range argument has unbalance parenthesis in function.";
                break;
            case 1012134:
                msg = "Generation number must be an integer.";
                break;
            case 1012135:
                msg = "Level number must be an integer.";
                break;
            case 1012136:
                msg = "Named generation is not defined.";
                break;
            case 1012137:
                msg = "Named Level is not defined.";
                break;
            case 1012139:
                msg = "No member found in Account dimension.";
                break;
            case 1012141:
                msg = "Illegal match string.";
                break;
            case 1012142:
                msg = "Input is not a valid gen/level name or valid gen/level number.";
                break;
            case 1012143:
                msg = "@MATCH search string should always be in double quote.";
                break;
            case 1012500:
                msg = "The requested calc script is not found.";
                break;
            case 1012501:
                msg = "Calculator internal error -- invalid input type [%s]";
                break;
            case 1012550:
                msg = "Total Calc Elapsed Time : [%s] seconds";
                break;
            // Two slots. The \' after the first slot gives "'s", so ("Sample", "USD") reads
            // "Converting database [Sample]'s currency to [USD]".
            case 1012551:
                msg = "Converting database [%s]\'s currency to [%s]";
                break;
            // From here to 1012562 the clearing and copying texts come in pairs: a one-slot form
            // with the partition or source, and a two-slot form that adds the fixed members as the
            // second value.
            case 1012552:
                msg = "Copying data from [%s]";
                break;
            case 1012553:
                msg = "Copying data from [%s] with fixed members [%s]";
                break;
            case 1012554:
                msg = "Clearing data from [%s] partition";
                break;
            case 1012555:
                msg = "Clearing data from [%s] partition with fixed members [%s]";
                break;
            case 1012556:
                msg = "Calculation canceled by user [%s]";
                break;
            case 1012557:
                msg = "Clearing all data blocks from [%s] partition";
                break;
            case 1012558:
                msg = "Clearing all data blocks from [%s] partition with fixed members [%s]";
                break;
            case 1012559:
                msg = "Clearing upper level data blocks from [%s] partition";
                break;
            case 1012560:
                msg = "Clearing upper level data blocks from [%s] partition with fixed members [%s]";
                break;
            case 1012561:
                msg = "Clearing noninput data blocks from [%s] partition";
                break;
            case 1012562:
                msg = "Clearing noninput data blocks from [%s] partition with fixed members [%s]";
                break;
            // 1012563 takes one slot for the error, and 1012564 is the same sentence without it.
            case 1012563:
                msg = "Calculation is aborted due to floating point error [%s]";
                break;
            case 1012564:
                msg = "Calculation is aborted due to floating point error";
                break;
            // 1012566 and 1012567 each take one slot, the loop count.
            case 1012566:
                msg = "Begin of LOOP -- looping following commands [%s] times";
                break;
            case 1012567:
                msg = "End of LOOP -- actually looped above commands [%s] times";
                break;
            // One slot, the member. 1012602 adds a second slot for the op code after the member.
            case 1012600:
                msg = "Member [%s] attempts to divide by Missing, Invalid, or Near Zero value (Message will not repeat)";
                break;
            case 1012602:
                msg = "Member [%s] has an illegal Calc Op Code [%s] for customized calculation";
                break;
            case 1012667:
                msg = "Your Server does not have a Currency Conversion Option, the Calc Script command [CCONV] is ignored";
                break;
            // 1012668/1012669 and 1012670/1012671 are with-members and without-members pairs: two
            // slots and one slot respectively.
            case 1012668:
                msg = "Calculating [%s] with fixed members [%s]";
                break;
            case 1012669:
                msg = "Calculating [%s]";
                break;
            case 1012670:
                msg = "Aggregating [%s] with fixed members [%s]";
                break;
            case 1012671:
                msg = "Aggregating [%s]";
                break;
            case 1012672:
                msg = "Calculator Information Message: [%s]";
                break;
            case 1012673:
                msg = "Calculator cannot handle concurrent updates of [%s] data blocks.  Please increase CalcLockBlock setting and then retry.";
                break;
            case 1012674:
                msg = "Hash memory [%s] allocated for Calc is used up, Hash Table is turned off. Please increase the CalcHashTblMemLimit in the ralnetia.cfg file.";
                break;
            case 1012675:
                msg = "Commit Blocks Interval for the calculation is [%s]";
                break;
            // One slot, the member. The numeric comparison in the text is fixed wording.
            case 1012676:
                msg = "Member [%s] attempts to execute @POWER/@FACTORIAL function. Arguments are out of range. Results may be different from versions < 6.0 (Message will not repeat)";
                break;
            case 1012700:
                msg = "Dynamic calc processor cannot allocate more than [%s] blocks from the heap. Please increase CalcLockBlock setting and then retry";
                break;
            case 1012701:
                msg = "Unknown block type during the dynamic calculation, neither an ESM block nor a heap block. Ralnetia internal error, Please report to Hyperion.";
                break;
            case 1012702:
                msg = "The block in the dynamic calc processor block array is not marked correctly. Ralnetia internal error. Please report to Hyperion.";
                break;
            case 1012703:
                msg = "Unknown calculation type [%s] during the dynamic calculation. Only default agg/formula/time balance operations are handled.";
                break;
            case 1012704:
                msg = "Dynamic Calc processor cannot lock more than [%s] ESM blocks during the calculation, please increase CalcLockBlock setting and then retry(a small data cache setting could also cause this problem, please check the data cahce size setting).";
                break;
            case 1012706:
                msg = "Need to copy to Esm block during the dynamic calculation. Esm Block not found. Ralnetia internal error, Please report to Hyperion.";
                break;
            case 1012707:
                msg = "Dynamic Calc Processor Message: [%s]";
                break;
            case 1012708:
                msg = "For virtual time series [%s] retrival, the latest time period is not set";
                break;
            case 1012709:
                msg = "For virtual time series, the latest time period setting [%s]is not a level 0 member";
                break;
            case 1012710:
                msg = "Ralnetia needs to retrieve [%s] Ralnetia Kernel blocks in order to calculate the top dynamically-calculated block.";
                break;
            case 1012711:
                msg = "Clearing dynamic calc store data blocks from [%s] partition";
                break;
            case 1012712:
                msg = "Clearing dynamic calc store data blocks from [%s] partition with fixed members [%s]";
                break;
            case 1012713:
                msg = "Two-pass Member [%s] is not tagged as Dynamic Calc.";
                break;
            // 1012714 and 1012715 take two slots each: the regular member first, then the member
            // it depends on.
            case 1012714:
                msg = "Regular member [%s] depends on dynamic-calc member [%s].";
                break;
            case 1012715:
                msg = "Regular member [%s] depends on member [%s] from transparent partition. Consider making this member Dynamic or replicating the dependents.";
                break;
            case 1012716:
                msg = "Remote region [%s] is not validated correctly yet. Cannot continue the calc.";
                break;
            case 1012717:
                msg = "Remote bitmap cache is [%s]";
                break;
            // Two slots: the latest-period setting first, then the time series member.
            case 1012718:
                msg = "For dynamic time series, the latest period [%s] setting has higher generation member than the time series member [%s].";
                break;
            case 1012719:
                msg = "Index Keys Verified: [%s], Qualified: [%s]";
                break;
            // "%s%%" again gives a value followed by one percent sign after String.format. For
            // example, (12, 87) gives "Index Scan Ranges: [12], Index Hit Rate: [87%]".
            case 1012720:
                msg = "Index Scan Ranges: [%s], Index Hit Rate: [%s%%]";
                break;
            case 1012721:
                msg = "Blocks Verified: [%s], Non-existing Virtual Blocks Verified: [%s]";
                break;
            case 1012722:
                msg = "Blocks Aggr\'d: [%s], Non-existing Virtual Blocks Aggr\'d: [%s]";
                break;
            case 1012723:
                msg = "Blocks Calc\'d: [%s], Virtual Block Search Method: [%s]";
                break;
            // 1012724 and 1012725 each take two slots, the dimension and then the bound.
            case 1012724:
                msg = "Lower Bound memno for dimension [%s] is [%s]";
                break;
            case 1012725:
                msg = "Upper Bound memno for dimension [%s] is [%s]";
                break;
            case 1013000:
                msg = "Unable to create request server thread.";
                break;
            case 1013003:
                msg = "Database Outline Is Empty.";
                break;
            case 1013009:
                msg = "Administrator has temporarily disabled user commands.";
                break;
            case 1013011:
                msg = "Invalid command received in request manager.";
                break;
            case 1013013:
                msg = "Active Database Needed To Execute This Command";
                break;
            case 1013014:
                msg = "User is Connected to Database.";
                break;
            case 1013015:
                msg = "Unable to Connect to Database.";
                break;
            // Two slots: the currency database first, then the database it was set for.
            case 1013016:
                msg = "Currency Database [%s] Has Been Set for Database [%s]";
                break;
            // Two slots: the database first, then the user.
            case 1013018:
                msg = "Cannot unload database [%s] while user [%s] is performing database operation.  Wait for the user to complete the operation, or ask the user to abort it.  Log out all users and then unload the database.";
                break;
            case 1013020:
                msg = "Cannot clear data for database [%s] while other users are connected";
                break;
            case 1013021:
                msg = "Cannot clear data for database [%s] while other user has locks on database";
                break;
            // Two slots: the database first, then the user who cleared it.
            case 1013022:
                msg = "All data of database [%s] has been cleared by User [%s]";
                break;
            case 1013025:
                msg = "Failed to create Unnamed Pipe, report request is aborted";
                break;
            case 1013026:
                msg = "Failed to start Extractor thread";
                break;
            case 1013028:
                msg = "Failed to start ReportWriter thread";
                break;
            case 1013033:
                msg = "ReportWriter canceled";
                break;
            case 1013080:
                msg = "Already Connected to Server -- The previous connected request still running, try again";
                break;
            // Two slots: the command first, then the user.
            case 1013091:
                msg = "Received Command [%s] from user [%s]";
                break;
            case 1013094:
                msg = "No commands are allowed when an asynchronous operation is in progress";
                break;
            case 1013095:
                msg = "User got logged out from olap server by olap supervisor.";
                break;
            case 1013096:
                msg = "Function Not Implemented In New Req Mgr";
                break;
            // Two slots: the user first, then the database.
            case 1013100:
                msg = "User [%s] is Active on Database [%s]";
                break;
            case 1013101:
                msg = "Cannot restructure. There are other active users on database.";
                break;
            case 1013102:
                msg = "The database is not defined in application.";
                break;
            // The same words as 1012004 and 1030102, including the period. 1200387 has the same
            // words without the period, so exact string comparison separates that one.
            case 1013104:
                msg = "Invalid member name.";
                break;
            case 1013105:
                msg = "The database has no currency database set.";
                break;
            case 1013106:
                msg = "Your Server does not have a Currency Conversion Option, Please check with your system administrator";
                break;
            case 1013107:
                msg = "Your Server does not have a SQL Connection Option, Please check with your system administrator";
                break;
            case 1013108:
                msg = "Set Currency Database [%s] failed: see server log file";
                break;
            case 1013110:
                msg = "Your active database has been stopped by supervisor";
                break;
            case 1013111:
                msg = "Asynchronous process [%s] is at final stage, cannot cancel";
                break;
            // Two slots: the database first, then the user who is calculating.
            case 1013112:
                msg = "Cannot calculate database [%s] while other user [%s] is calculating, please try again";
                break;
            case 1013113:
                msg = "Cannot unload database when it is still in use.";
                break;
            case 1013114:
                msg = "Cannot commit database when it is still in use.";
                break;
            case 1013115:
                msg = "Cannot clear data for database when it is still in use";
                break;
            case 1013116:
                msg = "Database is still in active use";
                break;
            case 1013119:
                msg = "Cannot export database when it is still in use.";
                break;
            case 1013120:
                msg = "Cannot restructure on database. Please clear all user\'s exclusive locks and try again.";
                break;
            case 1013121:
                msg = "Cannot load alias. There are other active users on database.";
                break;
            case 1013122:
                msg = "Cannot remove alias. There are other active users on database.";
                break;
            case 1013123:
                msg = "Cannot clear alias tables. There are other active users on database";
                break;
            case 1013124:
                msg = "Cannot commit database. Please clear all user\'s exclusive locks and try again.";
                break;
            case 1013125:
                msg = "Cannot export database.";
                break;
            case 1013126:
                msg = "User canceled database export.";
                break;
            case 1013128:
                msg = "Out of disk space, please free some disk space and try again";
                break;
            case 1013129:
                msg = "Error in writing to disk, please check your logfile and try again.";
                break;
            case 1013131:
                msg = "Failed to start asynchronous thread.";
                break;
            case 1013132:
                msg = "Cannot build dimensions. There are other active users on database.";
                break;
            case 1013133:
                msg = "Cannot build dimensions on database [%s]. Please clear all user\'s exclusive locks and try again";
                break;
            case 1013134:
                msg = "User canceled database validate";
                break;
            case 1013136:
                msg = "Invalid login id - please login again";
                break;
            // Two slots: the currency database first, then the referencing database.
            case 1013139:
                msg = "Cannot unload currency database [%s] when it is being referenced by database [%s]";
                break;
            // Identical to 1053023. Both take one slot for the user's message.
            case 1013140:
                msg = "User\'s log message: [%s]";
                break;
            // Two slots: the volume name first, then the database.
            case 1013141:
                msg = "Duplicate disk volume name [%s] encountered in the disk volume settings for database [%s].";
                break;
            case 1013142:
                msg = "Restructuring from update file not supported.";
                break;
            case 1013202:
                msg = "Waiting for Login Requests";
                break;
            case 1013203:
                msg = "Connected to Admin Pipe";
                break;
            case 1013204:
                msg = "Client Commands are Currently Not Being Accepted";
                break;
            case 1013205:
                msg = "Received Command [%s]";
                break;
            case 1013206:
                msg = "SetActive Commands are Currently Not Being Accepted";
                break;
            case 1013207:
                msg = "RECEIVED SHUTDOWN COMMAND - SERVER TERMINATING";
                break;
            // Two slots: the user first, then the database.
            case 1013210:
                msg = "User [%s] set active on database [%s]";
                break;
            case 1013213:
                msg = "Illegal login key in clear active - canceled";
                break;
            // Two slots: the user first, then the instance.
            case 1013214:
                msg = "Clear Active on User [%s] Instance [%s]";
                break;
            case 1013216:
                msg = "User still have a request in process - Will clear active when the request is finished";
                break;
            case 1013217:
                msg = "Cannot commit database.";
                break;
            case 1013219:
                msg = "Failed to rename file.";
                break;
            case 1013220:
                msg = "Supervisor has forced user to logout.";
                break;
            case 1013221:
                msg = "Failed to create database.";
                break;
            case 1013222:
                msg = "Cannot shutdown application.";
                break;
            case 1013223:
                msg = "Cannot shutdown application while other users are restructuring.";
                break;
            case 1013224:
                msg = "Cannot shutdown application while other users are calculating.";
                break;
            case 1013225:
                msg = "Cannot shutdown application while other users are updating or reporting.";
                break;
            case 1013227:
                msg = "Cannot copy application while other users are restructuring.";
                break;
            case 1013228:
                msg = "Cannot copy application while other users are calculating.";
                break;
            case 1013229:
                msg = "Cannot copy application while other users are updating.";
                break;
            case 1013231:
                msg = "Unable to update database while in readonly mode for backup.";
                break;
            case 1013232:
                msg = "Failed to rename application.";
                break;
            case 1013233:
                msg = "Failed to copy application/database.";
                break;
            case 1013234:
                msg = "Failed to copy application.";
                break;
            case 1013235:
                msg = "Failed to delete application/database.";
                break;
            case 1013236:
                msg = "Failed to delete application.";
                break;
            // Returns the same words as 1013221.
            case 1013237:
                msg = "Failed to create database.";
                break;
            case 1013238:
                msg = "Failed to create application.";
                break;
            // Two slots: the database first, then an activity phrase that is placed after "while".
            case 1013239:
                msg = "Cannot transition the state of database [%s] between read-write and read-only modes while [%s] on the database.";
                break;
            case 1013240:
                msg = "Failed to conclude the copying of application/database.";
                break;
            case 1013241:
                msg = "Failed to conclude the copying of application.";
                break;
            case 1013242:
                msg = "Failed to generate the list of persistent database files.";
                break;
            case 1013243:
                msg = "User has been forced off cube to clear exclusive locks";
                break;
            case 1013244:
                msg = "User has a request in progress and will be forced off upon completion";
                break;
            case 1013245:
                msg = "User does not have any locks active";
                break;
            case 1013246:
                msg = "Unable to allocate memory stack.";
                break;
            case 1013247:
                msg = "Unable to create system daemon thread.";
                break;
            case 1014004:
                msg = "Unable to update members which have not been locked.";
                break;
            case 1014018:
                msg = "Members currently locked by another transaction.";
                break;
            case 1014024:
                msg = "The data may have been modified while you were accessing it. Please retry.";
                break;
            // Returns the same words as 1013231.
            case 1014025:
                msg = "Unable to update database while in readonly mode for backup.";
                break;
            case 1014026:
                msg = "Requested lock is currently held by another transaction, and waiting is currently not allowed.";
                break;
            case 1014027:
                msg = "Transaction is deadlocked with transaction.";
                break;
            case 1014028:
                msg = "Transaction is waiting for transaction, which is deadlocked with another transaction.";
                break;
            case 1014031:
                msg = "Lock request timed out.";
                break;
            // Returns the same words as 1014031.
            case 1014032:
                msg = "Lock request timed out.";
                break;
            case 1014033:
                msg = "Failed to allocate lock manager event.";
                break;
            case 1014034:
                msg = "Failed to create lock manager event.";
                break;
            case 1014035:
                msg = "Failed to allocate lock manager waiter node.";
                break;
            case 1014036:
                msg = "Lock request would block, but waiting is not allowed.";
                break;
            // One slot, the database.
            case 1014039:
                msg = "Unable to perform a write operation to database [%s] while the database is in read-only mode.";
                break;
            case 1014040:
                msg = "Failed to get the current thread\'s handle.";
                break;
            case 1014041:
                msg = "Failed to get the current thread\'s base priority.";
                break;
            case 1014042:
                msg = "Failed to get the current thread\'s high priority.";
                break;
            case 1015000:
                msg = "Missing Alias for Member [%s]";
                break;
            case 1015001:
                msg = "Alias Already Exists.";
                break;
            // Two slots: the base member first, then the alias that was not loaded.
            case 1015002:
                msg = "Base Member Name Not Found: [%s] Alias Not Loaded: [%s]";
                break;
            case 1015003:
                msg = "Alias greater than maximum permitted length.";
                break;
            case 1015004:
                msg = "Member already has an alias.";
                break;
            case 1015008:
                msg = "Alias does not exist for cube.";
                break;
            case 1015009:
                msg = "Alias already exists for cube.";
                break;
            case 1015010:
                msg = "Alias For Database Is Active And Can Not Be Unloaded";
                break;
            case 1015011:
                msg = "Alias For User Is Active And Can Not Be Unloaded";
                break;
            case 1015012:
                msg = "List Of Alias Tables For Database Is Empty";
                break;
            case 1015013:
                msg = "Alias For Database is Empty";
                break;
            case 1015014:
                msg = "No alias table for database [%s]";
                break;
            case 1015015:
                msg = "Cannot remove alias table from database.";
                break;
            case 1015016:
                msg = "No more alias tables can be added to database.";
                break;
            case 1015017:
                msg = "Invalid Alias for Member.";
                break;
            case 1015018:
                msg = "Invalid member name in alias combination.";
                break;
            case 1015019:
                msg = "Too Many Aliases To Dump For Database.";
                break;
            case 1016001:
                msg = "Invalid FORMATCOLUMNS Value [%s]";
                break;
            case 1016002:
                msg = "Expected Numeric Character Position After SETCENTER, Not [%s]";
                break;
            // The PAGEONDIM, SKIPONDIM and UNAMEONDIM texts each come twice: 1016003/1016005,
            // 1016004/1016006, 1016007/1016009, 1016008/1016010, 1016011/1016013 and
            // 1016012/1016014 are identical pairs.
            case 1016003:
                msg = "No Member Name Following PAGEONDIM Specification";
                break;
            case 1016004:
                msg = "Unknown Dimension Member Name: [%s] Following PAGEONDIM Specification";
                break;
            case 1016005:
                msg = "No Member Name Following PAGEONDIM Specification";
                break;
            case 1016006:
                msg = "Unknown Dimension Member Name: [%s] Following PAGEONDIM Specification";
                break;
            case 1016007:
                msg = "No Member Name Following SKIPONDIM Specification";
                break;
            case 1016008:
                msg = "Unknown Dimension Member Name: [%s] Following SKIPONDIM Specification";
                break;
            case 1016009:
                msg = "No Member Name Following SKIPONDIM Specification";
                break;
            case 1016010:
                msg = "Unknown Dimension Member Name: [%s] Following SKIPONDIM Specification";
                break;
            case 1016011:
                msg = "No Member Name Following UNAMEONDIM Specification";
                break;
            case 1016012:
                msg = "Unknown Dimension Member Name: [%s] Following UNAMEONDIM Specification";
                break;
            case 1016013:
                msg = "No Member Name Following UNAMEONDIM Specification";
                break;
            case 1016014:
                msg = "Unknown Dimension Member Name: [%s] Following UNAMEONDIM Specification";
                break;
            case 1016015:
                msg = "Expected COLUMN or ROW after CALC Specification [%s]";
                break;
            case 1016016:
                msg = "Invalid Report Specification [%s]";
                break;
            case 1016019:
                msg = "Abnormal Exit From Report Writer";
                break;
            case 1016020:
                msg = "HEADING not allowed within STARTHEADING/ENDHEADING (use PAGEHEADING, COLHEADING) [%s]";
                break;
            // The limit 200 is fixed text. The one slot holds the value that was supplied.
            case 1016021:
                msg = "Max WIDTH Allowed is 200: [%s]";
                break;
            case 1016022:
                msg = "Expected Legal Decimal Value for WIDTH: [%s]";
                break;
            // 1016023 and 1016024 are identical. The range "(0 to 40)" is fixed text, and the slot
            // holds the input that was rejected.
            case 1016023:
                msg = "Expected \'Variable\' or Legal Decimal Value (0 to 40) for DECIMAL: [%s]";
                break;
            case 1016024:
                msg = "Expected \'Variable\' or Legal Decimal Value (0 to 40) for DECIMAL: [%s]";
                break;
            case 1016025:
                msg = "Expected Legal Decimal Value for SCALE: [%s]";
                break;
            // The bounds 2 and 161 are fixed text. As in 1016049 (0 and 100), only the offending
            // value goes into the slot.
            case 1016026:
                msg = "Expected Decimal Value Between 2 and 161 for NAMEWIDTH: [%s]";
                break;
            case 1016027:
                msg = "Expected Positive Decimal Value for SKIP: [%s]";
                break;
            case 1016028:
                msg = "Expected Positive Decimal Value for PAGEWIDTH: [%s]";
                break;
            case 1016029:
                msg = "Expected Quoted String for TEXT Specification after Position [%s]";
                break;
            case 1016030:
                msg = "Expected COLHDR Level for TEXT *COLHDR Specification [%s]";
                break;
            case 1016031:
                msg = "Expected Decimal Column Number for 2nd *COLHDR Specification [%s]";
                break;
            case 1016032:
                msg = "*MASK Option Not Allowed in MASK Specification [%s]";
                break;
            case 1016033:
                msg = "*MASK Option in TEXT, but no MASK Defined]";
                break;
            // 1016034, 1016036 and 1016039 take two slots each: the member first, then the column.
            case 1016034:
                msg = "Requested *DATA Column is not Valid. Mbr: [%s] Col: [%s]";
                break;
            case 1016035:
                msg = "Requested *DATA Output in TEXT, but This Member is not a Data Row [%s]";
                break;
            case 1016036:
                msg = "Requested *DATA Column is not Valid at This Point--Mbr: [%s] Col: [%s]";
                break;
            // 1016037 and 1016042 each take one slot, the maximum width.
            case 1016037:
                msg = "*DATA Command Output Too Wide--Max Width is [%s] - Truncated";
                break;
            case 1016038:
                msg = "Requested TEXT *CALC Output Column is Not a Data Column [%s]";
                break;
            case 1016039:
                msg = "Requested *CALC Data Column is not Valid at This Point--Mbr: [%s] Col: [%s]";
                break;
            case 1016040:
                msg = "*CALC Must be Followed by Calc Row Name in Double Quotes, Not: [%s]";
                break;
            case 1016041:
                msg = "*CALC Name [%s] Not Defined";
                break;
            case 1016042:
                msg = "*CALC Command Output Too Wide--Max Width is [%s] - Truncated";
                break;
            case 1016043:
                msg = "Report Output Record Too Wide--Truncated";
                break;
            case 1016045:
                msg = "No Text Followed INVALTEXT Specification: [%s]";
                break;
            case 1016046:
                msg = "No Text in Double Quotes Followed UNDERLINECHAR Specification: [%s]";
                break;
            case 1016047:
                msg = "No Text in Double Quotes Followed UNDERSCORECHAR Specification: [%s]";
                break;
            case 1016048:
                msg = "Expected Positive Decimal Value for PAGELENGTH: [%s]";
                break;
            case 1016049:
                msg = "Expected Decimal Value Between 0 and 100 for LMARGIN: [%s]";
                break;
            case 1016050:
                msg = "Max Column Header Range Exceeded: [%s]";
                break;
            case 1016051:
                msg = "Page Header Report Output Record Too Wide--Truncated";
                break;
            // 1016051 through 1016055 are five codes with one identical, slot-free text.
            case 1016052:
                msg = "Page Header Report Output Record Too Wide--Truncated";
                break;
            case 1016053:
                msg = "Page Header Report Output Record Too Wide--Truncated";
                break;
            case 1016054:
                msg = "Page Header Report Output Record Too Wide--Truncated";
                break;
            case 1016055:
                msg = "Page Header Report Output Record Too Wide--Truncated";
                break;
            case 1016056:
                msg = "Requested Column Does Not Exist.";
                break;
            // 1016057, 1016058 and 1016060 to 1016064 share one identical text, and 1016056 and
            // 1016059 share another.
            case 1016057:
                msg = "Col Header Report Output Record Too Wide--Truncated";
                break;
            case 1016058:
                msg = "Col Header Report Output Record Too Wide--Truncated";
                break;
            case 1016059:
                msg = "Requested Column Does Not Exist.";
                break;
            case 1016060:
                msg = "Col Header Report Output Record Too Wide--Truncated";
                break;
            case 1016061:
                msg = "Col Header Report Output Record Too Wide--Truncated";
                break;
            case 1016062:
                msg = "Col Header Report Output Record Too Wide--Truncated";
                break;
            case 1016063:
                msg = "Col Header Report Output Record Too Wide--Truncated";
                break;
            case 1016064:
                msg = "Col Header Report Output Record Too Wide--Truncated";
                break;
            // 1016065, 1016066, 1016068 to 1016071, 1016073 and 1016074 all return the same
            // data-record text.
            case 1016065:
                msg = "Report Output Data Record Too Wide--Truncated";
                break;
            case 1016066:
                msg = "Report Output Data Record Too Wide--Truncated";
                break;
            // Identical to 1016072, each with one slot for the column.
            case 1016067:
                msg = "Column Order Resulted in Attempt to Access an Invalid Data Column: [%s]";
                break;
            case 1016068:
                msg = "Report Output Data Record Too Wide--Truncated";
                break;
            case 1016069:
                msg = "Report Output Data Record Too Wide--Truncated";
                break;
            case 1016070:
                msg = "Report Output Data Record Too Wide--Truncated";
                break;
            case 1016071:
                msg = "Report Output Data Record Too Wide--Truncated";
                break;
            case 1016072:
                msg = "Column Order Resulted in Attempt to Access an Invalid Data Column: [%s]";
                break;
            case 1016073:
                msg = "Report Output Data Record Too Wide--Truncated";
                break;
            case 1016074:
                msg = "Report Output Data Record Too Wide--Truncated";
                break;
            case 1016075:
                msg = "Max Columns Exceeded in Report Request: [%s]";
                break;
            case 1016076:
                msg = "No Column Name Found After CALC COL in Report Specification";
                break;
            case 1016077:
                msg = "Too Many Column Calc Definitions. Max is [%s]";
                break;
            // Two slots: the calc name first, then the maximum token count.
            case 1016078:
                msg = "Column Calc [%s] Has Too Many Tokens--Max is [%s]";
                break;
            case 1016079:
                msg = "Column Calc Referenced Calculated Row Name Which Doesn\'t Exist: [%s]";
                break;
            case 1016080:
                msg = "Column Calc Reference to Row Calc [%s] Must Include Column Number, Not [%s]";
                break;
            case 1016081:
                msg = "Invalid Constant in Column Calc: [%s] [%s]";
                break;
            case 1016082:
                msg = "Maximum Constant Length in Col Calc is 50 Characters [%s] [%s]";
                break;
            // Two slots: the token first, then the position where it was found.
            case 1016083:
                msg = "Column Calc: Expected Column Number or Constant (w/Dec Point): [%s] at [%s]";
                break;
            // Two slots in the reverse order from many others: the maximum first, then the
            // constant.
            case 1016084:
                msg = "Too Many Constants in Calcs--Max is [%s] Constant: [%s]";
                break;
            case 1016085:
                msg = "Invalid CALC COL Column Number for [%s] : [%s] (Must be DATA Column in Original Order)";
                break;
            case 1016086:
                msg = "Invalid CALC COL Syntax Following Column Name [%s]";
                break;
            // 1016087, 1016088 and 1016091 are identical. Each takes two slots: the column first,
            // then the calc name.
            case 1016087:
                msg = "Requested Column [%s] in Column Calc For [%s] Doesn\'t Exist";
                break;
            case 1016088:
                msg = "Requested Column [%s] in Column Calc For [%s] Doesn\'t Exist";
                break;
            case 1016089:
                msg = "RANGE operator (:) Only Allowed as First Operator [%s] -- Set to #Invalid";
                break;
            case 1016090:
                msg = "RANGE operator (:) May Not Refer to Constants (w/Dec Points) [%s] -- Set to #Invalid";
                break;
            case 1016091:
                msg = "Requested Column [%s] in Column Calc For [%s] Doesn\'t Exist";
                break;
            case 1016092:
                msg = "Invalid Syntax on Column Calc [%s] -- Set to #Invalid";
                break;
            // Two slots: the upper bound first, then the value that was given. The lower bound 1
            // is fixed text.
            case 1016093:
                msg = "Expected Value Between 1 and [%s] for FIXCOLUMNS, Not: [%s]";
                break;
            case 1016094:
                msg = "No Row Name Found After CALC Row in Report Specification";
                break;
            case 1016095:
                msg = "Duplicate Row Calc Name: [%s] (May be Attached to Repeating Mbr)--Ignored";
                break;
            case 1016096:
                msg = "Too Many Row Calc Definitions. Max is [%s]";
                break;
            case 1016097:
                msg = "Invalid Calc Row Operator [%s] Encountered During Calc--Contact your software provider";
                break;
            case 1016098:
                msg = "No Row Name Found After PRINTROW in Report Specification";
                break;
            case 1016099:
                msg = "PRINTROW Row Calc Name: [%s] Not Defined";
                break;
            case 1016100:
                msg = "No Row Name Found After CLEARROWCALC in Report Specification";
                break;
            case 1016101:
                msg = "CLEARROWCALC Row Calc Name: [%s] Not Defined";
                break;
            case 1016102:
                msg = "No Row Name Found After SETROWOPERATION in Report Specification";
                break;
            case 1016103:
                msg = "SETROWOPERATION Row Calc Name: [%s] Not Defined";
                break;
            case 1016104:
                msg = "No Operator Found After SETROWOPERATION  Report Specification";
                break;
            case 1016105:
                msg = "SETROWOPERATION: Invalid Operation: [%s]";
                break;
            case 1016106:
                msg = "Expected Character Enclosed in Double Quotes for BEFORE character [%s]";
                break;
            case 1016107:
                msg = "Expected Character Enclosed in Double Quotes for AFTER character [%s]";
                break;
            case 1016108:
                msg = "Too Many Row Calc Definitions Already Exist for this STORE. Max is [%s]";
                break;
            case 1016109:
                msg = "Invalid ROW CALC Column Number for [%s] : [%s] (Must be DATA Column in Original Order)";
                break;
            case 1016110:
                msg = "Expected Equal Sign (\'=\') With Calc Row [%s] Not : [%s]";
                break;
            // The \n splits the text into two lines with one slot on each: the row name on the
            // first line and the column count on the second.
            case 1016111:
                msg = "Too Many Values or Missing \']\'to Right of \'[\' in Calc Row [%s] \nOnly [%s] Calc Row Data Columns are Set Up at this Point";
                break;
            case 1016112:
                msg = "If You Need This Many Values Here, use FORMATCOLUMNS to Preset The Number of Columns";
                break;
            case 1016113:
                msg = "Expected Decimal Number to Right of [ in Calc Row [%s]";
                break;
            case 1016114:
                msg = "No Row Name Found After";
                break;
            // Two slots: the column first, then the row calc name.
            case 1016116:
                msg = "Column Requested for  [%s] in Row Calc for [%s] is Not a Valid Data Column";
                break;
            case 1016118:
                msg = "Wrong {TEXT} format at [%s]";
                break;
            case 1017000:
                msg = "No active database being set, can not connect to Currency Database";
                break;
            case 1017001:
                msg = "The Application Database [%s] is not initialized";
                break;
            case 1017002:
                msg = "The requested currency cube is not loaded";
                break;
            case 1017003:
                msg = "The currency cube is not initialized";
                break;
            case 1017004:
                msg = "The cube is not properly tagged as a currency cube";
                break;
            case 1017005:
                msg = "No dimension of the Application Database [%s] is tagged as TIME";
                break;
            case 1017006:
                msg = "The tagged TIME member does not exist in Currency Database.";
                break;
            case 1017007:
                msg = "The tagged TIME member is not in Currency TIME dimension.";
                break;
            case 1017008:
                msg = "No dimension of the Application Database [%s] is tagged as COUNTRY";
                break;
            // Two slots: the member first, then the dimension. "[<CNAME]" is fixed bracketed text,
            // not a slot.
            case 1017009:
                msg = "Member [%s] of tagged COUNTRY dimension [%s] is not tagged with [<CNAME]";
                break;
            case 1017010:
                msg = "The tagged CURNAME member does not exist";
                break;
            case 1017011:
                msg = "The tagged CURNAME member is not in Currency COUNTRY dimension";
                break;
            case 1017012:
                msg = "No dimension of the Application Database is tagged as ACCOUNTS";
                break;
            case 1017013:
                msg = "No dimension of the Application Database is tagged as CURPARTITION";
                break;
            // One slot, the member. "[<CCATEGORY]" is fixed text.
            case 1017014:
                msg = "Member [%s] of tagged ACCOUNTS dimension is not tagged with [<CCATEGORY]";
                break;
            case 1017015:
                msg = "The tagged CCATEGORY member does not exist";
                break;
            case 1017016:
                msg = "The tagged CCATEGORY member is not in Currency ACCOUNTS dimension";
                break;
            case 1017018:
                msg = "Removed [%s] data blocks";
                break;
            case 1017019:
                msg = "Unknown Member in Currency Database for SETCRTYPE Command";
                break;
            // Two slots: the member first, then the currency database.
            case 1017020:
                msg = "Member [%s] is not of TYPE dimension in Currency Database [%s] for SETCRTYPE Command";
                break;
            case 1017021:
                msg = "Currency Database Not Set to Database.";
                break;
            case 1019001:
                msg = "Unable to Init Res Stack, Stack Ptr Not NULL";
                break;
            case 1019002:
                msg = "Unable to open file.";
                break;
            case 1019003:
                msg = "Unable to read information from file.";
                break;
            case 1019004:
                msg = "Unable to write information to file.";
                break;
            case 1019005:
                msg = "Unable to Read [%s], Not a Recognized Format";
                break;
            // 1019005 to 1019007 each take one slot, the object name.
            case 1019006:
                msg = "Unable to Read [%s], Created Using A Previous Version";
                break;
            case 1019007:
                msg = "Unable To Read [%s], Type Does Not Match Name";
                break;
            // Most texts from here to 1019035 follow one shape, an action followed by "For [%s]"
            // or "For Database [%s]", so they all take exactly one name.
            case 1019008:
                msg = "Reading Application Definition For [%s]";
                break;
            case 1019009:
                msg = "Reading Database Definition For [%s]";
                break;
            case 1019010:
                msg = "Writing Application Definition For [%s]";
                break;
            case 1019011:
                msg = "Writing Database Definition For [%s]";
                break;
            case 1019012:
                msg = "Reading Outline For Database [%s]";
                break;
            case 1019013:
                msg = "Writing Outline For Database [%s]";
                break;
            case 1019014:
                msg = "Unable To Write Information For Database.";
                break;
            case 1019015:
                msg = "Database Outline Already Loaded For Database [%s]";
                break;
            case 1019017:
                msg = "Reading Parameters For Database [%s]";
                break;
            case 1019018:
                msg = "Writing Parameters For Database [%s]";
                break;
            case 1019019:
                msg = "Reading Data File Free Space Information For Database [%s]...";
                break;
            case 1019020:
                msg = "Writing Free Space Information For Database [%s]";
                break;
            case 1019021:
                msg = "Reading Database Mapping For [%s]";
                break;
            case 1019022:
                msg = "Writing Database Mapping For [%s]";
                break;
            case 1019024:
                msg = "Reading Outline Transaction For Database [%s]";
                break;
            case 1019025:
                msg = "Reading Rules From Rule Object For Database [%s]";
                break;
            case 1019026:
                msg = "Unknown member found while processing string.";
                break;
            case 1019028:
                msg = "Out of disk space, Unable to write information to file.";
                break;
            case 1019029:
                msg = "Can not read data. Page file volume from the index section differs from the volume defined by ARBORPATH.";
                break;
            case 1019030:
                msg = "Checking Data Indexes For Database [%s]";
                break;
            case 1019031:
                msg = "Unable to write; database is in readonly mode for backup.";
                break;
            case 1019032:
                msg = "Unable to write; database is in readonly mode for archive.";
                break;
            case 1019034:
                msg = "Reading Outline Change Log For Database [%s]";
                break;
            case 1019035:
                msg = "Writing Outline Change Log For Database [%s]";
                break;
            case 1019036:
                msg = "Dimension number for Database is invalid.";
                break;
            case 1019037:
                msg = "Member number for Database is invalid.";
                break;
            case 1019038:
                msg = "DB file is missing.";
                break;
            case 1019039:
                msg = "Cannot write to file because object type is invalid. Make sure Ralnetia is properly installed and configured.";
                break;
            case 1019040:
                msg = "Unable to write to file because the application is shutting down";
                break;
            case 1019041:
                msg = "Unable to write information to file , adWriteObject returns [%s]. See server logfile for details.";
                break;
            // Two slots: the file first, then errno.
            case 1019042:
                msg = "Unable to move the file pointer to the location specified for file [%s], errno is [%s].";
                break;
            case 1019043:
                msg = "Error Creating Outline Pool For Database.";
                break;
            case 1019044:
                msg = "Error Allocating Mem in Outline Pool For Database [%s]";
                break;
            case 1019045:
                msg = "Reading Partition Definition File For Database [%s]";
                break;
            case 1019046:
                msg = "Outline buffer cannot handle more than [%s] hole";
                break;
            // 1019047 to 1019050 each take two slots, and the order of the two values differs by
            // text, so check each template's wording before filling it.
            case 1019047:
                msg = "Outline buffer error. Hole position [%s] does not match with [%s] in the buffer";
                break;
            case 1019048:
                msg = "Outline buffer writing error. [%s] bytes written does not match with hole size [%s]";
                break;
            case 1019049:
                msg = "Outline buffer error. Cannot flush buffer with [%s] hole to a fragmented outline file";
                break;
            case 1019050:
                msg = "Outline buffer error. File position [%s] does not match with [%s] bytes written";
                break;
            // 1019051 to 1019053 each take one slot, seconds.
            case 1019051:
                msg = "Total adReadStruct Elapsed Time using outline buffer: [%s] seconds";
                break;
            case 1019052:
                msg = "Total adOtlReadOutline Elapsed Time using outline buffer: [%s] seconds";
                break;
            case 1019053:
                msg = "Total adOtlWriteOutline Elapsed Time using outline buffer: [%s] seconds";
                break;
            case 1019054:
                msg = "Invalid Named Attribute Opcode For Member [%s]";
                break;
            case 1020001:
                msg = "Bad Binary spreadsheet table";
                break;
            case 1020002:
                msg = "Invalid Binary Spreadsheet token";
                break;
            case 1020004:
                msg = "An error [%s] occurred in Spreadsheet Extractor.";
                break;
            case 1020005:
                msg = "Report contains multiple title rows";
                break;
            case 1020006:
                msg = "Title row must be first row with member names";
                break;
            case 1020007:
                msg = "Not all dimensions represented for Update";
                break;
            case 1020008:
                msg = "Report mixes title row with multiple members from a single dimension";
                break;
            case 1020009:
                msg = "[%s] is not a valid member.";
                break;
            // Two slots: the Suppress Missing setting first, then the Zeros setting.
            case 1020010:
                msg = "No data was generated: Suppress Missing = [%s], Zeros = [%s].  Sheet not overwritten.";
                break;
            // 1020011 and 1020012 each take two slots: the limit first, then the value that
            // exceeded it.
            case 1020011:
                msg = "Maximum number of rows [%s] exceeded [%s].";
                break;
            case 1020012:
                msg = "Maximum number of columns [%s] exceeded [%s].";
                break;
            // Identical to 1020045. Both have no slot.
            case 1020013:
                msg = "The resultant report cannot be retrieved.  Your report heading cannot be interpreted.";
                break;
            case 1020014:
                msg = "Your pivot operation has no effect on this report.";
                break;
            case 1020016:
                msg = "Pivot ending point cannot be determined.";
                break;
            case 1020017:
                msg = "Datapoint could not be determined.";
                break;
            case 1020018:
                msg = "Cannot Cascade on member [%s].";
                break;
            case 1020019:
                msg = "The sheet contains an unknown member.";
                break;
            case 1020021:
                msg = "Member [%s] is out of place.";
                break;
            case 1020022:
                msg = "Member [%s] is out of place.";
                break;
            case 1020023:
                msg = "Currently, multiple reports per retrieval is not supported.";
                break;
            case 1020024:
                msg = "No valid members selected to Cascade upon.";
                break;
            case 1020025:
                msg = "Pivot starting point cannot be determined.";
                break;
            case 1020027:
                msg = "This operation would generate a nonsensical report.";
                break;
            case 1020028:
                msg = "This operation would generate a nonsensical report.";
                break;
            case 1020030:
                msg = "Token [%s] is out of place.";
                break;
            case 1020031:
                msg = "This report cannot be retrieved.";
                break;
            case 1020032:
                msg = "Data item found before member.";
                break;
            case 1020033:
                msg = "Binary spreadsheet table error.";
                break;
            case 1020034:
                msg = "Binary spreadsheet table token error.";
                break;
            case 1020035:
                msg = "Item [%s] cannot be Cascaded upon.";
                break;
            case 1020036:
                msg = "You cannot Cascade on more than one member from any dimension. [%s]";
                break;
            case 1020037:
                msg = "Currency Command in Report and No Currency Database Set";
                break;
            case 1020038:
                msg = "Member names must be present as row items to perform a pivot.";
                break;
            case 1020039:
                msg = "You are not allowed to lock blocks or update at this time.";
                break;
            case 1020040:
                msg = "Only one member per dimension is allowed. [%s]";
                break;
            // Same words as 1001064, and 1020042 matches 1001063.
            case 1020041:
                msg = "You do not have sufficient access to perform a read on this database";
                break;
            case 1020042:
                msg = "You do not have sufficient access to perform a lock on this database";
                break;
            // Identical to 1140009. Both take one slot for the operation name.
            case 1020043:
                msg = "You do not have sufficient access to perform a [%s] on this database";
                break;
            case 1020044:
                msg = "The Spreadsheet Extractor does not support one dimensional databases.";
                break;
            case 1020045:
                msg = "The resultant report cannot be retrieved.  Your report heading cannot be interpreted.";
                break;
            case 1020046:
                msg = "No valid members to pivot.";
                break;
            case 1020047:
                msg = "A column item [%s] conflicts with a row item [%s].";
                break;
            case 1020048:
                msg = "You must have a column header in order to perform this retrieval.";
                break;
            case 1020050:
                msg = "Your request cannot be performed.";
                break;
            case 1020051:
                msg = "Maximum number of rows processed [%s] exceeded [%s].";
                break;
            case 1020052:
                msg = "Spreadsheet Extractor internal error: [%s].";
                break;
            case 1020053:
                msg = "Spreadsheet Extractor internal error: Invalid input spreadsheet table.";
                break;
            case 1020054:
                msg = "Spreadsheet updates aborted.  Failed to write to update log files.";
                break;
            case 1020055:
                msg = "Spreadsheet Extractor Elapsed Time : [%s] seconds";
                break;
            case 1020056:
                msg = "Your pivot operation cannot be performed on this report.";
                break;
            // 1020058 to 1020061 each take one slot, the audit trail file.
            case 1020058:
                msg = "Unable to close audit trail file [%s]. Possible causes are file does not exist or file is in use by another system operation. Make sure the file exists or that another system operation is not using it.";
                break;
            case 1020059:
                msg = "Unable to open audit trail file [%s]. Possible causes are file does not exist or file is in use by another system operation. Make sure the file exists or that another system operation is not using it.";
                break;
            case 1020060:
                msg = "Unable to write audit trail file [%s]. You may have run out of disk space in your Ralnetia application directory. Free up some disk space in your Ralnetia application directory.";
                break;
            case 1020061:
                msg = "Unable to flush audit trail file [%s]. You may have run out of disk space in your Ralnetia application directory. Free up some disk space in your Ralnetia application directory.";
                break;
            case 1020062:
                msg = "Cannot attach Linked Reporting Objects to a range of cells.  Create a Linked Reporting Objects only for a single cell.";
                break;
            case 1020063:
                msg = "Valid Ralnetia data cell(s) must be selected prior to selecting the Linked Object Menu";
                break;
            case 1020064:
                msg = "No linked partition defined within selected cell range";
                break;
            case 1020065:
                msg = "Valid Ralnetia data cell(s) must be selected prior to performing Linked Object functions";
                break;
            case 1020067:
                msg = "Cannot perform zoom action on dynamic time series member [%s].";
                break;
            case 1020068:
                msg = "Invalid latest setting on dynamic time series member [%s].";
                break;
            case 1020069:
                msg = "Cannot pivot last row.";
                break;
            case 1020070:
                msg = "Cannot pivot last column.";
                break;
            case 1020071:
                msg = "Members locked will be released before calculation can proceed.";
                break;
            case 1020072:
                msg = "You are not allowed to perform a Lock or Send operation or be in Update mode while the Navigate without data option is selected.";
                break;
            case 1020073:
                msg = "Filter access to the database does not allow you to access this data cell.";
                break;
            case 1020074:
                msg = "Filter access to the database does not allow you to update this data cell.";
                break;
            case 1020075:
                msg = "The resultant report cannot be retrieved.  A dynamic time series member in your report cannot be interpreted";
                break;
            case 1020078:
                msg = "Report contains inner row member with ambiguous parent.";
                break;
            case 1020079:
                msg = "Codeset conversion buffer too small.";
                break;
            case 1020080:
                msg = "Your sheet contains an Attibute Aggregation member with no Attribute members present.";
                break;
            case 1020081:
                msg = "Member combinations with Attribute members are not allowed when performing Linked Object operations.";
                break;
            case 1021000:
                msg = "Connection With SQL Database Server is Established";
                break;
            case 1021001:
                msg = "Failed to Establish Connection With SQL Database Server.  See log file for more information";
                break;
            case 1021002:
                msg = "SQL Connection is Freed";
                break;
            case 1021003:
                msg = "Connection String for [%s] is generated";
                break;
            case 1021004:
                msg = "Connection String is generated";
                break;
            case 1021005:
                msg = "Failed to Generate CONNECT string";
                break;
            case 1021006:
                msg = "SELECT Statement [%s] is generated";
                break;
            case 1021007:
                msg = "Failed to Generate SELECT Statement";
                break;
            case 1021008:
                msg = "Failed to Allocate Memory for SQL Context";
                break;
            case 1021009:
                msg = "Failed to Fetch the Next Record";
                break;
            case 1021010:
                msg = "Failed to Allocate Memory for SQL Buffers";
                break;
            case 1021012:
                msg = "Row: [%s]";
                break;
            // Two slots separated by "==>". 1021014 takes a single native error code.
            case 1021013:
                msg = "ODBC Layer Error: [%s] ==> [%s]";
                break;
            case 1021014:
                msg = "ODBC Layer Error: Native Error code [%s]";
                break;
            case 1021015:
                msg = "Failed to Execute SQL Statement: [%s]";
                break;
            case 1021016:
                msg = "Executed SQL Statement: [%s]";
                break;
            case 1021017:
                msg = "Invalid SQL context";
                break;
            case 1021018:
                msg = "Execution of SQL statement canceled by user [%s]";
                break;
            case 1021019:
                msg = "Total Execution of SQL Statement Elapsed Time : [%s] seconds";
                break;
            case 1021020:
                msg = "Cannot read SQL driver name for [%s] from [%s]";
                break;
            case 1021022:
                msg = "Failed to access SQL driver";
                break;
            case 1021024:
                msg = "Failed to get the list of available SQL data sources. See server log for more information";
                break;
            case 1021025:
                msg = "SQL driver [%s] for [%s] is in use already and does not allow multiple connections. Please try later";
                break;
            case 1021027:
                msg = "Failed to get the list of SQL tables.  See log for more information";
                break;
            case 1021028:
                msg = "Failed to get the list of table [%s] columns.  See log for more information";
                break;
            case 1021030:
                msg = "List of tables is empty";
                break;
            case 1021031:
                msg = "List of table [%s] columns is empty";
                break;
            case 1021033:
                msg = "SQL data source name is not supplied for the connection string";
                break;
            case 1021034:
                msg = "Table name is not provided. Failed to get the list of columns.";
                break;
            // Two slots: the column first, then the byte length.
            case 1021035:
                msg = "Value in the column [%s] might be truncated to [%s] bytes";
                break;
            // Two slots: the connection string first, then the maximum length.
            case 1021036:
                msg = "Connection String [%s] is too long (exceeds [%s])";
                break;
            case 1021037:
                msg = "SQL Config file syntax error [%s], ignored";
                break;
            case 1021038:
                msg = "SQL driver for [%s] is in use already and does not allow multiple connections. Please try later";
                break;
            case 1022001:
                msg = "Administrator has temporarily disabled user update commands.";
                break;
            case 1022002:
                msg = "User does not have correct access for command.";
                break;
            case 1022003:
                msg = "Database outline must be loaded for this command.";
                break;
            // One slot, which holds the server, application and database together in one string,
            // since the text names three things but has room for only one value.
            case 1023001:
                msg = "No matching region defined for the specified server,app,db: [%s]";
                break;
            case 1023002:
                msg = "Remote connection loops back to current database";
                break;
            case 1023003:
                msg = "DB does not exist in current application.";
                break;
            case 1023004:
                msg = "User canceled database replication operation.";
                break;
            case 1023005:
                msg = "Update of replicated partition elapsed time : [%s] seconds";
                break;
            case 1023006:
                msg = "Partition [%s] received parse error generating definition for area [%s]";
                break;
            case 1023007:
                msg = "Parse error in partition definition line [%s]";
                break;
            case 1023008:
                msg = "Member specified in mapping does not exist";
                break;
            case 1023009:
                msg = "Area [%s]: mapping contains too many NULL->member entries";
                break;
            case 1023011:
                msg = "Unable to map remote member [%s]";
                break;
            // Many partition texts from here start with "Area [%s]" and take only that one slot.
            // 1023032 adds a second slot for the member.
            case 1023012:
                msg = "Area [%s] : unable to map sparse combination - skipping grid";
                break;
            case 1023013:
                msg = "Area [%s]: multiple NULL->MBR mapping elements map to same dimension";
                break;
            case 1023014:
                msg = "Area [%s]: multiple sparse combination members map to same dimension";
                break;
            case 1023015:
                msg = "Area [%s] : dense dim member maps to dim specified by sparse combination";
                break;
            case 1023016:
                msg = "Area [%s] : members specified for same dimension map to different ones";
                break;
            case 1023017:
                msg = "Area [%s] : not all dims specified between sparse combination and grid";
                break;
            case 1023024:
                msg = "Linked members do not have the same dimensionality";
                break;
            // Two slots: the local member first, then its remote name.
            case 1023025:
                msg = "Skipping member [%s] (remote name [%s]) not in local partition";
                break;
            case 1023026:
                msg = "Area [%s]: dimension at source does not exist at target";
                break;
            case 1023027:
                msg = "Area [%s]: unable to map grid - skipping data block";
                break;
            case 1023028:
                msg = "On-the-fly currency conversion not supported for transparent partitions";
                break;
            case 1023029:
                msg = "Internal Error: remote commit requested but no txn active";
                break;
            case 1023030:
                msg = "Unable to commit remote site participating in distributed transaction";
                break;
            case 1023031:
                msg = "Unable to commit local site participating in distributed transaction";
                break;
            case 1023032:
                msg = "Area [%s] : dynamic calc member [%s] in sparse combination - skipping grid";
                break;
            case 1023033:
                msg = "No write access to database [%s]";
                break;
            case 1023034:
                msg = "No read access to database [%s]";
                break;
            case 1023035:
                msg = "Insufficient access to perform operation";
                break;
            case 1023036:
                msg = "Current database is not defined as a replication source for any other database";
                break;
            case 1023037:
                msg = "This server is not licensed with the application partition option";
                break;
            case 1023038:
                msg = "Error [%s] received initializing connection - see server log for details";
                break;
            case 1023039:
                msg = "Error [%s] received terminating remote connection - see server log for details";
                break;
            // Two slots, nested: the second bracket pair sits inside the first. For example,
            // ("east", "3") gives "msg from remote site [east [3]]".
            case 1023040:
                msg = "msg from remote site [%s [%s]]";
                break;
            case 1023041:
                msg = "Current database is not defined as a replication target of any other database";
                break;
            case 1023042:
                msg = "No areas defined for partition [%s]";
                break;
            case 1023043:
                msg = "Replication of all data cells required since some blocks were removed since last refresh and timestamps are no longer available for these blocks";
                break;
            case 1023044:
                msg = "Processing distributed request from [%s]";
                break;
            case 1023045:
                msg = "Cached connection to remote site failed. Retrying...";
                break;
            // Two slots: the number sent first, then the number required.
            case 1023046:
                msg = "Incorrect number of dimensions in request from remote site; [%s] sent [%s] required; check member mapping between regions";
                break;
            case 1023047:
                msg = "Warnings(s) found in partition definition(s) - see server log for details";
                break;
            case 1023048:
                msg = "Error(s) found in partition definition(s) - see server log for details";
                break;
            case 1023049:
                msg = "Error(s) found in partition definition(s).  Partition changes will not take effect - see server log for details";
                break;
            case 1023050:
                msg = "Partition verification failed - see server log for details";
                break;
            case 1023051:
                msg = "Partition contains no areas.";
                break;
            case 1023052:
                msg = "Partition contains member mapping errors.";
                break;
            case 1023053:
                msg = "Partition overlaps with partition.";
                break;
            case 1023054:
                msg = "Partition contains overlapping areas.";
                break;
            case 1023055:
                msg = "Partition already exists from database.";
                break;
            case 1023056:
                msg = "unable to process transparent request from [%s] because entire request was not mappable; check area and mapping definitions";
                break;
            case 1023057:
                msg = "Cannot replace partition defn file while there are other active users on database [%s], check application log for details";
                break;
            case 1023058:
                msg = "Transparent operation involving [%s] timed out.  Retrying...";
                break;
            // Two slots: the warning count first, then the site.
            case 1023059:
                msg = "Replication operation generated [%s] warnings on [%s] - see remote server log for details";
                break;
            case 1023060:
                msg = "Replication operation [Put Updates] generated [%s] warnings - see server log for details";
                break;
            case 1023061:
                msg = "Replication operation [Get Updates] generated [%s] warnings - see server log for details";
                break;
            case 1023062:
                msg = "Replicated partition source has sparse dynamic member.";
                break;
            case 1023063:
                msg = "Unable to map remote latest time period member [%s]";
                break;
            case 1023064:
                msg = "Received RPC reqeuest [%s], Params [%s]";
                break;
            case 1023065:
                msg = "Definition of slice has only dynamic cells on the target.";
                break;
            case 1023066:
                msg = "Unable to resolve location alias.";
                break;
            case 1023067:
                msg = "Location alias not found - delete failed.";
                break;
            case 1023069:
                msg = "Location alias already exists.";
                break;
            case 1023070:
                msg = "String is too long -- location alias create failed.";
                break;
            case 1023071:
                msg = "Partition has definition using attribute members - partition will be ignored";
                break;
            case 1023072:
                msg = "Partition has definition using base dimension members.";
                break;
            case 1023073:
                msg = "One or more attribute dimensions were mapped away.";
                break;
            case 1023075:
                msg = "HashBufferContents = [%s],[%s]";
                break;
            case 1023076:
                msg = "Partitioning protocols mismatch between source and target databases.";
                break;
            case 1023077:
                msg = "Database [%s] has no dense dims - cannot store data.";
                break;
            case 1024000:
                msg = "Syntax error!  Null fixed region defined.";
                break;
            // Two slots, each followed by a literal "k": the buffer the query needs first, then
            // the suggested setting.
            case 1024001:
                msg = "Query execution aborted. This query requires a [%s]k buffer.  Set or increase the query buffer size to [%s]k.";
                break;
            case 1024003:
                msg = "You do not have sufficient access to read from this database.";
                break;
            case 1024004:
                msg = "You do not have sufficient access to write to this database.";
                break;
            case 1024005:
                msg = "You do not have sufficient access to update data values on this database.";
                break;
            case 1024007:
                msg = "All members specified along one dimension were invalid. Request cannot be satisfied";
                break;
            case 1024008:
                msg = "Grid Expansion enabled for this query.";
                break;
            case 1024009:
                msg = "Member specified for external reference formula does not exist.";
                break;
            case 1024010:
                msg = "Members added for external reference from same dimension.";
                break;
            case 1024011:
                msg = "Current period member specified for dynamic time series external reference does not exist";
                break;
            case 1024012:
                msg = "Members not in same dimension in external reference call.";
                break;
            case 1024013:
                msg = "Members in same dimension in external reference call.";
                break;
            case 1030002:
                msg = "Invalid call sequence in ESSAPI function.";
                break;
            case 1030003:
                msg = "Unable to Allocate Requested Memory.";
                break;
            case 1030005:
                msg = "Maximum allocation size exceeded.";
                break;
            case 1030006:
                msg = "You have exceeded the maximum connections for this session.";
                break;
            case 1030007:
                msg = "NULL structure pointer passed to EssInit function.";
                break;
            case 1030008:
                msg = "NULL argument is passed.";
                break;
            case 1030009:
                msg = "The name specified is too long.";
                break;
            case 1030010:
                msg = "Invalid blank character in name.";
                break;
            case 1030011:
                msg = "Invalid character in name.";
                break;
            case 1030012:
                msg = "Improper access.";
                break;
            case 1030013:
                msg = "Local operation not allowed.";
                break;
            case 1030014:
                msg = "Invalid object type passed to ESSAPI function [%s]";
                break;
            case 1030015:
                msg = "Combined object type not allowed in ESSAPI function [%s]";
                break;
            case 1030016:
                msg = "Context to delete is not local";
                break;
            case 1030017:
                msg = "ESSAPI function [%s] called while processing message";
                break;
            case 1030018:
                msg = "Cannot create client identification file.";
                break;
            // Two slots: the application's API level first, then the level of the API in use.
            case 1030019:
                msg = "The Ralnetia API version [%s] for this application is incompatible with this version of the Ralnetia API [%s].";
                break;
            case 1030021:
                msg = "Illegal structure ID.";
                break;
            case 1030100:
                msg = "Cannot open file.";
                break;
            case 1030101:
                msg = "Incorrect gen statement after member.";
                break;
            case 1030102:
                msg = "Invalid member name.";
                break;
            case 1030103:
                msg = "Invalid unary operator tagged on member.";
                break;
            case 1030104:
                msg = "Unknown ATYPE tagged on member.";
                break;
            case 1030105:
                msg = "Invalid tag command on member.";
                break;
            // The slot opens the text and holds the function name.
            case 1030106:
                msg = "[%s] function is OBSOLETE";
                break;
            case 1030200:
                msg = "Cannot access object.";
                break;
            case 1030201:
                msg = "Cannot create object.";
                break;
            case 1030202:
                msg = "Cannot delete object.";
                break;
            case 1030203:
                msg = "Cannot rename object.";
                break;
            case 1030204:
                msg = "Cannot create client directory.";
                break;
            case 1030205:
                msg = "Client directory does not exist.";
                break;
            case 1030206:
                msg = "Cannot create application directory.";
                break;
            case 1030207:
                msg = "Application directory already exists.";
                break;
            case 1030208:
                msg = "Application directory does not exist.";
                break;
            case 1030209:
                msg = "Cannot create database directory.";
                break;
            case 1030210:
                msg = "Database directory already exists.";
                break;
            case 1030211:
                msg = "Database directory does not exist.";
                break;
            case 1030212:
                msg = "Object does not exist.";
                break;
            case 1030213:
                msg = "Cannot create local file.";
                break;
            case 1030214:
                msg = "User cannot access calc script.";
                break;
            case 1030215:
                msg = "Client or server is not Version 5.0.2 or later.";
                break;
            case 1030216:
                msg = "Invalid file type specification.";
                break;
            case 1030300:
                msg = "Cannot rename application.";
                break;
            case 1030301:
                msg = "Cannot rename database.";
                break;
            case 1030302:
                msg = "Error writing database outline.";
                break;
            case 1030303:
                msg = "No application specified for server rules objec.t.";
                break;
            case 1030304:
                msg = "No application specified for server data object";
                break;
            case 1030400:
                msg = "Invalid Blank argument(s) passed to eSSAutoLogin function";
                break;
            case 1030500:
                msg = "Number of SQL columns exceeded maximum.  Extra columns have been truncated.";
                break;
            // Two slots: the limit first, then the number of users left out.
            case 1030530:
                msg = "Unable to list information for more than [%s] users due to operating system limitations.  Information for [%s] users not provided.";
                break;
            case 1030531:
                msg = "Substitution variable definition is missing the variable name.";
                break;
            // The limits (80) and (256) in 1030532 and 1030534 are fixed text, so neither template
            // takes an argument.
            case 1030532:
                msg = "Substitution variable exceeds the maximum length (80)";
                break;
            case 1030533:
                msg = "Substitution variable can only have alphanumeric characters or \'_\'.";
                break;
            case 1030534:
                msg = "Substitution variable value exceeds the maximum length (256)";
                break;
            case 1030602:
                msg = "As of V5.0, explicit defragmentation of data freespace is unnecessary because defragmentation of data freespace is performed dynamically by the Ralnetia Kernel.";
                break;
            case 1030700:
                msg = "No operation types specified for function.";
                break;
            case 1030701:
                msg = "Invalid operation type specified for function.";
                break;
            case 1030702:
                msg = "No data direction types specified for function.";
                break;
            case 1030703:
                msg = "Invalid data direction type specified for function.";
                break;
            case 1030704:
                msg = "Invalid area count.";
                break;
            case 1030705:
                msg = "Invalid area information passed to ESSAPI fn [%s]";
                break;
            case 1030706:
                msg = "Invalid file location.";
                break;
            // Two slots: the item first, then the argument it came from.
            case 1030707:
                msg = "Invalid input: [%s] from argument [%s] is NULL";
                break;
            case 1030708:
                msg = "Invalid input: 0 as argument.";
                break;
            case 1030709:
                msg = "Invalid file handle specified for function.";
                break;
            case 1030710:
                msg = "No meta data direction types specified for function.";
                break;
            case 1030711:
                msg = "Invalid meta data direction type [%s] specified for function.";
                break;
            case 1030712:
                msg = "LRO File size exceeds size limit -  [%s] K bytes";
                break;
            case 1030713:
                msg = "Invalid member count entered.";
                break;
            case 1030714:
                msg = "Invalid store object option entered.";
                break;
            case 1030715:
                msg = "Invalid object option entered.";
                break;
            case 1030717:
                msg = "Invalid object type entered.";
                break;
            case 1030718:
                msg = "Invalid object option for cell note entered.";
                break;
            case 1030719:
                msg = "Invalid object option for LRO files entered.";
                break;
            case 1030720:
                msg = "Empty cell note entered.";
                break;
            case 1030721:
                msg = "Invalid object option for URL link entered.";
                break;
            case 1030722:
                msg = "Empty URL location string entered.";
                break;
            case 1030723:
                msg = "Failed to initialize localization functions.";
                break;
            case 1030724:
                msg = "Failed to set locale information.";
                break;
            case 1030725:
                msg = "Failed to obtain locale information.";
                break;
            case 1040002:
                msg = "Too many arguments supplied for this request.";
                break;
            case 1040003:
                msg = "No length specified for data type.";
                break;
            case 1040004:
                msg = "Invalid structure type.  An application protocol error might exist between server and client processes.";
                break;
            case 1040006:
                msg = "No message database specified.";
                break;
            case 1040007:
                msg = "Cannot find message database, which is required for normal operations.  Make sure your PATH and ARBORPATH variables are pointing to the correct directories.  Make sure that it exists in the ARBORPATH\bin directory";
                break;
            case 1040008:
                msg = "Error reading message database. It could be corrupted, or it could be the wrong version.  Make sure that the file you are using is from the same Ralnetia version level as the .exe and .dll files";
                break;
            case 1040009:
                msg = "Invalid message database format.";
                break;
            case 1040010:
                msg = "Invalid data type for conversion.";
                break;
            case 1040011:
                msg = "NULL network context passed to message function";
                break;
            case 1040012:
                msg = "Invalid structure type";
                break;
            case 1040013:
                msg = "Invalid structure field type";
                break;
            case 1040014:
                msg = "RegOpenKeyEx() Failed";
                break;
            case 1040015:
                msg = "RegQueryInfoKey() Failed";
                break;
            case 1040016:
                msg = "RegEnumValue() Failed";
                break;
            case 1040017:
                msg = "Host Name Not Available";
                break;
            case 1040018:
                msg = "Bad hostname to adNetIsLocalHost()";
                break;
            // The slot sits right after "Network error" and holds the error code. Several network
            // texts below use this "error [%s]:" opening.
            case 1041000:
                msg = "Network error [%s]: Cannot Create Named Pipe";
                break;
            case 1041002:
                msg = "Network error: Timed out waiting for connection, Error Code:[%s]";
                break;
            case 1041003:
                msg = "Network error [%s]: Cannot disconnect named pipe";
                break;
            case 1041004:
                msg = "Network error [%s]: Cannot send data";
                break;
            case 1041005:
                msg = "Network error [%s]: The Network API timed out waiting to receive data from the Named Pipe.  Increase the NetRetryCount and/or NetDelay values in your RALNETIA.CFG file.  Make sure you update this file on both client and server, if they exist on different machines.  Restart the client and try again.";
                break;
            case 1041006:
                msg = "Network error: Timed out waiting to receive message";
                break;
            // Identical to 1042015.
            case 1041007:
                msg = "Make sure to set the cube active using IEssCube.setActive().";
                break;
            // Two slots: the server first, then the name used in the reachability clause.
            case 1041008:
                msg = "Network error: Cannot locate Ralnetia on server [%s].  Verify that the [%s] is accessible using the Named Pipe and that the Ralnetia Agent is running on the server";
                break;
            case 1041009:
                msg = "Network error: Cannot connect to server [%s]";
                break;
            case 1041010:
                msg = "Network error: Cannot locate server [%s]";
                break;
            case 1041011:
                msg = "Network error [%s]:InitializeSecurityDescriptor failed";
                break;
            case 1041012:
                msg = "Network error [%s]: SetSecurityDescriptorDacl failed";
                break;
            case 1041013:
                msg = "Network error: Timed out sending data";
                break;
            case 1041014:
                msg = "Network error: NodeName required in RALNETIA.CFG for Named Pipe";
                break;
            case 1042002:
                msg = "Network error [%s]: Cannot Terminate Socket";
                break;
            case 1042003:
                msg = "Unable to locate olap server.";
                break;
            case 1042004:
                msg = "Network Error [%s]: Unable To Create Local Socket";
                break;
            case 1042005:
                msg = "Network Error [%s]: Unable To Bind Local Socket";
                break;
            case 1042006:
                msg = "Timed out waiting to connect to the Ralnetia Agent/Server using TCP/IP. Check your network connections.";
                break;
            case 1042007:
                msg = "Network Error [%s]: Unable To Listen For Connections";
                break;
            case 1042008:
                msg = "Network Error [%s]: Unable to accept connections";
                break;
            case 1042009:
                msg = "Network Error [%s]: Unable to create host server socket";
                break;
            // Two slots: the error first, then the port.
            case 1042010:
                msg = "Network Error [%s]: Unable to Bind Host Server Socket On Port [%s]";
                break;
            case 1042011:
                msg = "Network error [%s]: Cannot Close Socket";
                break;
            case 1042012:
                msg = "Network error [%s]: Cannot Send Data";
                break;
            case 1042013:
                msg = "Network error [%s]: Cannot Receive Data";
                break;
            case 1042015:
                msg = "Make sure to set the cube active using IEssCube.setActive().";
                break;
            case 1042016:
                msg = "Network error [%s]: Connection has been closed";
                break;
            case 1042017:
                msg = "Network error: The client or server timed out waiting to receive data using TCP/IP.  Check network connections.  Increase the NetRetryCount and/or NetDelay values in the RALNETIA.CFG file. Update this file on both client and server.  Restart the client and try again.";
                break;
            case 1042018:
                msg = "Network error: Timed out waiting to send message";
                break;
            case 1042019:
                msg = "Network error [%s]: Cannot initialize windows sockets";
                break;
            // Identical to 1042019.
            case 1042020:
                msg = "Network error [%s]: Cannot initialize windows sockets";
                break;
            case 1042021:
                msg = "Network error [%s]: Cannot initialize IBM sockets";
                break;
            case 1042022:
                msg = "Network info [%s]: Got Host Name";
                break;
            case 1051000:
                msg = "Received login request";
                break;
            case 1051001:
                msg = "Received client request: [%s] (from user [%s])";
                break;
            case 1051002:
                msg = "Unrecognized command.";
                break;
            case 1051003:
                msg = "Error processing request - disconnecting";
                break;
            case 1051004:
                msg = "Logins are currently not permitted.";
                break;
            case 1051005:
                msg = "Incorrect password";
                break;
            case 1051006:
                msg = "Disconnecting user from application.";
                break;
            case 1051007:
                msg = "Invalid login id - request failed";
                break;
            case 1051008:
                msg = "Invalid login id - logout failed";
                break;
            // Two slots: the application first, then the user.
            case 1051009:
                msg = "Setting application [%s] active for user [%s]";
                break;
            case 1051010:
                msg = "The system is temporarily busy - please wait";
                break;
            case 1051011:
                msg = "System timed out (error [%s])";
                break;
            case 1051012:
                msg = "User does not exist";
                break;
            case 1051013:
                msg = "User/group does not exist";
                break;
            case 1051014:
                msg = "User/group already exists";
                break;
            case 1051015:
                msg = "Invalid user/group name.";
                break;
            case 1051016:
                msg = "Cannot rename yourself!";
                break;
            case 1051017:
                msg = "Cannot delete yourself!";
                break;
            case 1051018:
                msg = "Cannot rename to same name!";
                break;
            case 1051019:
                msg = "Cannot alter your own access level";
                break;
            case 1051020:
                msg = "Cannot log yourself out!";
                break;
            case 1051021:
                msg = "You have been logged out due to inactivity or explicitly by the supervisor.";
                break;
            case 1051022:
                msg = "Password too short";
                break;
            case 1051023:
                msg = "Invalid type for user/group - ignored";
                break;
            case 1051024:
                msg = "Unknown name in user/group list - ignored";
                break;
            case 1051025:
                msg = "User is not permitted to access application";
                break;
            case 1051026:
                msg = "User is not permitted to access database";
                break;
            case 1051027:
                msg = "All logins are currently in use - please try again.";
                break;
            case 1051028:
                msg = "Cannot remove last supervisor.";
                break;
            case 1051029:
                msg = "Cannot change access privileges.";
                break;
            case 1051030:
                msg = "Application does not exist.";
                break;
            case 1051031:
                msg = "Application already exists.";
                break;
            case 1051032:
                msg = "Cube does not exist.";
                break;
            case 1051033:
                msg = "Database already exists";
                break;
            case 1051034:
                msg = "Logging in user [%s]";
                break;
            case 1051035:
                msg = "Last login on [%s]";
                break;
            // The slot opens the text with no brackets, so 3 reads "3 unsuccessful attempt(s)
            // since last login".
            case 1051036:
                msg = "%s unsuccessful attempt(s) since last login";
                break;
            // Two slots: the user first, then how long they were active.
            case 1051037:
                msg = "Logging out user [%s], active for [%s]";
                break;
            case 1051038:
                msg = "Filter does not exist.";
                break;
            case 1051039:
                msg = "Filter already exists.";
                break;
            case 1051040:
                msg = "Cannot copy filter to itself.";
                break;
            case 1051041:
                msg = "Insufficient privilege for this operation";
                break;
            case 1051042:
                msg = "User has insufficient privilege.";
                break;
            case 1051043:
                msg = "Cannot delete application - object locked by user.";
                break;
            case 1051044:
                msg = "Cannot delete cube - object locked by user.";
                break;
            case 1051045:
                msg = "Cannot delete application - you are not the application creator.";
                break;
            case 1051046:
                msg = "Cannot delete cube - you are not the database creator.";
                break;
            case 1051047:
                msg = "Cannot load spreadsheet, file corrupted or password protected";
                break;
            case 1051048:
                msg = "Cannot rename a user who is currently logged in";
                break;
            case 1051049:
                msg = "Your software evaluation period has expired.  Please contact your database administrator for more information.";
                break;
            case 1051050:
                msg = "You must upgrade your client software to perform this function.";
                break;
            case 1051051:
                msg = "Hyperion Ralnetia OLAP Server - started";
                break;
            case 1051052:
                msg = "Hyperion Ralnetia OLAP Server - finished";
                break;
            case 1051053:
                msg = "*** Unauthorized access - program terminating";
                break;
            case 1051054:
                msg = "Starting autoload applications:";
                break;
            case 1051055:
                msg = "Timed out - cannot start application";
                break;
            case 1051056:
                msg = "Unknown Olap application name - ignored";
                break;
            case 1051057:
                msg = "Olap application is already loaded";
                break;
            case 1051058:
                msg = "Timed out - cannot stop application [%s]";
                break;
            case 1051059:
                msg = "Olap application is not loaded";
                break;
            case 1051060:
                msg = "System password updated";
                break;
            case 1051061:
                msg = "Application loaded - connection established";
                break;
            case 1051062:
                msg = "Security file dumped to [%s]";
                break;
            case 1051063:
                msg = "All connections for user [%s] have been logged out!";
                break;
            case 1051064:
                msg = "*** Incorrect password!";
                break;
            case 1051065:
                msg = "Creating sample currency databases";
                break;
            case 1051066:
                msg = "Creating sample application and database";
                break;
            case 1051067:
                msg = "Database is already in archive read-only mode.";
                break;
            case 1051068:
                msg = "Database is not in archive read-only mode.";
                break;
            case 1051069:
                msg = "All connections for user have automatically been logged out.";
                break;
            case 1051070:
                msg = "InactivityCheck must be less than or equal to InactivityTime ... setting InactivityCheck to [%s]";
                break;
            case 1051071:
                msg = "This version of Ralnetia is older than the version of the Ralnetia API you are using.";
                break;
            case 1051072:
                msg = "Cannot create application: name is invalid.";
                break;
            case 1051073:
                msg = "Cannot delete application: name is invalid.";
                break;
            // Two slots: the registered number first, then the number found in the security file.
            case 1051074:
                msg = "Differences found in license numbers: [%s] is registered, [%s] found in security file.";
                break;
            case 1051075:
                msg = "Creating demo application and database.";
                break;
            case 1051076:
                msg = "Database is in archive read-only mode.";
                break;
            case 1051077:
                msg = "The server you have attempted to connect to is restricted to personal use only.  Please contact your database administrator for more information.";
                break;
            case 1051078:
                msg = "Received shutdown server request.";
                break;
            case 1051079:
                msg = "Unable to shutdown server.";
                break;
            case 1051080:
                msg = "You are not allowed to select an application.";
                break;
            case 1051081:
                msg = "You do not have sufficient access to create or update this substitution variable.";
                break;
            case 1051082:
                msg = "This substitution variable already exists.";
                break;
            case 1051083:
                msg = "This substitution variable does not exist.";
                break;
            case 1051084:
                msg = "You do not have sufficient access to delete this substitution variable.";
                break;
            case 1051085:
                msg = "You do not have sufficient access to get this substitution variable.";
                break;
            case 1051088:
                msg = "Duplicate disk volume name encountered in the disk volume settings for database.";
                break;
            case 1051089:
                msg = "User name and password can not be the same.";
                break;
            case 1051090:
                msg = "User password has expired.";
                break;
            case 1051091:
                msg = "User has been locked out. Please contact your system administrator.";
                break;
            case 1051092:
                msg = "User has not login the system for more than required days. Please contact your system administrator.";
                break;
            case 1051093:
                msg = "Please change the password now.";
                break;
            case 1051094:
                msg = "The new password can not be the same as the old password.";
                break;
            // Returns the same words as 1013232.
            case 1051096:
                msg = "Failed to rename application.";
                break;
            case 1051097:
                msg = "Creating Samppart application and Company database";
                break;
            case 1051098:
                msg = "Cannot rename the only supervisor";
                break;
            case 1051099:
                msg = "Creating Sampeast application and East database";
                break;
            case 1051100:
                msg = "Failed to add application. License restricted to one application.";
                break;
            case 1051101:
                msg = "Creating East database";
                break;
            case 1051102:
                msg = "Getting lock for Olap application failed.";
                break;
            case 1051103:
                msg = "Failed to Initialize the Application Specific Concurrency Control Structure for application [%s].";
                break;
            case 1051105:
                msg = "Failed to add application.  License does not allow this data storage type. Please refer to the Ralnetia Documentation for valid settings.";
                break;
            // Starts with \n, so the text begins on a new line wherever it is printed.
            case 1051107:
                msg = "\nCannot copy database between applications with different storage types";
                break;
            case 1052001:
                msg = "Error reading from server.";
                break;
            case 1052002:
                msg = "Error writing to server.";
                break;
            case 1052003:
                msg = "Timed out reading from server.";
                break;
            case 1052004:
                msg = "Timed out writing to server.";
                break;
            case 1053001:
                msg = "Cannot open object file.";
                break;
            case 1053002:
                msg = "Cannot create application directory.";
                break;
            case 1053003:
                msg = "Application directory does not exist.";
                break;
            case 1053004:
                msg = "Cannot create database directory.";
                break;
            case 1053005:
                msg = "Database directory does not exist.";
                break;
            case 1053006:
                msg = "Invalid object type.";
                break;
            case 1053007:
                msg = "Cannot rename object.";
                break;
            case 1053008:
                msg = "Cannot create object.";
                break;
            case 1053009:
                msg = "Cannot delete object.";
                break;
            case 1053010:
                msg = "Object is already locked by user.";
                break;
            case 1053011:
                msg = "Object is not locked by user.";
                break;
            case 1053012:
                msg = "Object is locked by user.";
                break;
            case 1053013:
                msg = "Object unlocked by user.";
                break;
            case 1053014:
                msg = "Object does not exist.";
                break;
            case 1053015:
                msg = "Object already exists.";
                break;
            case 1053016:
                msg = "Cannot open temporary file.";
                break;
            case 1053017:
                msg = "Cannot open log file for application.";
                break;
            case 1053018:
                msg = "Operation not permitted on outline objects.";
                break;
            case 1053019:
                msg = "Cannot rename directory.";
                break;
            case 1053020:
                msg = "Error writing file.";
                break;
            case 1053021:
                msg = "Cannot copy object to itself.";
                break;
            case 1053022:
                msg = "Database is in read-only mode for backup.";
                break;
            case 1053023:
                msg = "User\'s log message: [%s]";
                break;
            case 1054001:
                msg = "Cannot load olap application - see server log file";
                break;
            case 1054002:
                msg = "Loading olap application is not currently permitted";
                break;
            case 1054003:
                msg = "Error loading olap application: [%s]";
                break;
            case 1054004:
                msg = "Olap application is not loaded.";
                break;
            case 1054005:
                msg = "Shutting down application.";
                break;
            case 1054006:
                msg = "Cannot terminate olap application.";
                break;
            case 1054007:
                msg = "Olap application is not responding.";
                break;
            case 1054008:
                msg = "Cannot load application - enable IOPL in CONFIG.SYS.";
                break;
            case 1054009:
                msg = "Application is currently not accepting connections.";
                break;
            case 1054010:
                msg = "Application is currently not accepting user commands.";
                break;
            case 1054011:
                msg = "Loading database is not currently permitted.";
                break;
            case 1054012:
                msg = "Invalid syntax in filter line.";
                break;
            case 1054013:
                msg = "Syntax error loading filters - operation canceled.";
                break;
            case 1054014:
                msg = "Database loaded";
                break;
            case 1054016:
                msg = "Invalid file name.";
                break;
            case 1054017:
                msg = "Cannot read from file.";
                break;
            case 1054018:
                msg = "RECEIVED ABNORMAL SHUTDOWN COMMAND - RALNETIA TERMINATING";
                break;
            case 1054019:
                msg = "Cannot modify settings for application while application is loaded and user who has modified the settings is logged in";
                break;
            case 1054020:
                msg = "*** Missing command line password! ";
                break;
            case 1054021:
                msg = "Cannot modify settings for application. See server log for more information";
                break;
            case 1054022:
                msg = "Cannot copy application while database is in archive or read only mode";
                break;
            case 1054023:
                msg = "Cannot modify settings for application while database is in archive or read only mode";
                break;
            case 1054024:
                msg = "Agent could be deadlocked. Increase number of t";
                break;
            case 1054025:
                msg = "Cannot rename application while database is in archive or read only mode";
                break;
            case 1054026:
                msg = "Cannot create a new database in application while database is in archive or read only mode";
                break;
            // Two slots: the application first, then the process id.
            case 1054027:
                msg = "Application [%s] started with process id [%s]";
                break;
            case 1054029:
                msg = "Invalid parameter values for database file information request.";
                break;
            case 1054030:
                msg = "Select for application failed.";
                break;
            // \n before and after the slot puts the text on its own line. For example, "Unlimited"
            // gives a blank-separated line reading "Unlimited login system".
            case 1055001:
                msg = "\n%s login system\n";
                break;
            case 1055002:
                msg = "\n   Welcome to the Hyperion Ralnetia OLAP Server.\n\n   Before using this product, you will need to register your personal\n   details, including the name of your company or organization, your own\n   name (which will be used to create your user id), and a secret system\n   password which you will need to use each time you run the product.\n\n   Be sure to choose a password which is easy to remember, but difficult\n   to guess (you may wish to write it down and keep it in a safe place).\n";
                break;
            // One slot for the minimum length, followed by two \n for a blank line.
            case 1055003:
                msg = "\n   The password must be at least [%s] charaters long, and it can consist\n   of any number of letters or spaces.\n\n";
                break;
            case 1055004:
                msg = "\nUser name and password can not be the same.\n\n";
                break;
            case 1055005:
                msg = "\n\nYou have entered the following details:\n";
                break;
            // 1055006, 1055007 and 1055008 use a \t and pad each label to 18 characters ("Company
            // name:" plus 5 spaces, "Your name:" plus 8, "System password:" plus 2), so the three
            // opening brackets line up in one column.
            case 1055006:
                msg = "\n\tCompany name:     [%s]";
                break;
            case 1055007:
                msg = "\n\tYour name:        [%s]";
                break;
            case 1055008:
                msg = "\n\tSystem password:  [%s]";
                break;
            case 1055009:
                msg = "\n\nThese will be used to create the initial system security information\nincluding the system supervisor.\n";
                break;
            // \n\r ends the previous line before the prompt, and no newline follows the colon, so
            // input is typed on the same line.
            case 1055010:
                msg = "\n\rAre these details correct? (y/n):";
                break;
            case 1055011:
                msg = "\n\nRe-enter your details\n\n";
                break;
            case 1055012:
                msg = "\n\nRegistering user information\n";
                break;
            case 1055013:
                msg = "\nCreating initial system security defaults...\n";
                break;
            // Two slots: the prompt label first, then the bracketed default value.
            case 1055014:
                msg = "\n\r%s [%s]:";
                break;
            // Two slots: the minimum length first, then the maximum.
            case 1055015:
                msg = "\n\rPlease re-enter (must be between [%s] and [%s] characters)";
                break;
            case 1055016:
                msg = "\nUnlimited login system\n";
                break;
            // 1055017, 1055018 and 1055019 use \r\n line endings, and 1055020 starts with one.
            case 1055017:
                msg = "\r\n*** Abnormal shutdown request entered ***\r\nShutting down all applications and exiting Ralnetia\r\n";
                break;
            case 1055018:
                msg = "\r\n*** A fatal error has happened, Ralnetia is trying to shutdown ***\r\n";
                break;
            case 1055019:
                msg = "\r\nShutdown request is aborted, Ralnetia will continue processing\r\n";
                break;
            case 1055020:
                msg = "\r\nCannot stop application [%s]";
                break;
            case 1055021:
                msg = "\nRalnetia Default Storage type is Multidimensional\n";
                break;
            case 1055022:
                msg = "\nRalnetia Default Storage type is DB2Relational\n";
                break;
            case 1055023:
                msg = "\nRalnetia Default Storage type is Oracle Relational\n";
                break;
            case 1055024:
                msg = "\nRalnetia Default Storage type is Undefined\n";
                break;
            case 1055025:
                msg = "\nHyperion Ralnetia OLAP Server - [%s]";
                break;
            case 1055026:
                msg = "\nCopyright 1991-2000 Hyperion Solutions Corporation.\nUS Patent Number 5,359,724\nAll Rights Reserved.\n";
                break;
            case 1055027:
                msg = "\nSerial number:  [%s]\n";
                break;
            // Two slots. The second line starts with 16 spaces, the width of "Registered to:  ",
            // so the two bracketed values line up.
            case 1055028:
                msg = "\r\nRegistered to:  [%s]\r\n                [%s]\r\n\n";
                break;
            case 1055029:
                msg = "Use ralnetia <password> -b to start in background";
                break;
            case 1055030:
                msg = "Error:\t*** Incorrect password!\n";
                break;
            case 1055031:
                msg = "\r\nPlease type the system password:";
                break;
            case 1055032:
                msg = "\n\nStartup sequence completed\n";
                break;
            case 1055033:
                msg = "\nSecurity is enabled";
                break;
            case 1055034:
                msg = "\nSecurity is disabled";
                break;
            case 1055035:
                msg = "\nLogins are enabled";
                break;
            case 1055036:
                msg = "\nLogins are disabled";
                break;
            case 1055037:
                msg = "\nAgent Threads - [%s]";
                break;
            case 1055038:
                msg = "\nWaiting for Client Requests...\n";
                break;
            case 1055039:
                msg = "\nError: Cannot allocate memory.";
                break;
            case 1055040:
                msg = "\nError: Cannot create thread.";
                break;
            case 1055041:
                msg = "\nError: Cannot create daemon thread.";
                break;
            // The entire text is a single newline character.
            case 1055042:
                msg = "\n";
                break;
            case 1055043:
                msg = "\nExecuting command: [%s]\n";
                break;
            case 1055044:
                msg = "\n*** Usage: START application\n";
                break;
            case 1055045:
                msg = "\n*** Usage: STOP application\n";
                break;
            case 1055046:
                msg = "\nHyperion Ralnetia by courtesy of:\n%s";
                break;
            // The second slot is a plural suffix. For example, ("3", "s") gives "3 connections in
            // use", and ("1", "") gives "1 connection in use". 1055049 and 1055051 use the same
            // count-plus-suffix pattern.
            case 1055047:
                msg = "\n\n%s connection%s in use\n";
                break;
            case 1055048:
                msg = "\nNo users connected\n";
                break;
            // Unlike 1055051, this text has no leading newline, so it continues wherever the
            // previous output stopped.
            case 1055049:
                msg = "%s port%s available\n";
                break;
            case 1055050:
                msg = "\nNo ports available\n";
                break;
            case 1055051:
                msg = "\n\n%s port%s in use\n";
                break;
            case 1055052:
                msg = "\nEnter system password:";
                break;
            // 1055053 and 1055054 are two halves of one line. The opening bracket here is only
            // closed by the "]" at the start of 1055054, so the two must be written back to back,
            // for example "\nUser [bob] is not logged in!\n".
            case 1055053:
                msg = "\nUser [%s";
                break;
            case 1055054:
                msg = "] is not logged in!\n";
                break;
            case 1055055:
                msg = "\n*** Usage: DUMP filename\n";
                break;
            case 1055056:
                msg = "\nEnter old system password:";
                break;
            case 1055057:
                msg = "Enter new system password:";
                break;
            case 1055058:
                msg = "Re-type new system password:";
                break;
            case 1055059:
                msg = "\n*** Passwords do not match!";
                break;
            case 1055060:
                msg = "\n*** Password must be less than 100 characters\n";
                break;
            case 1055061:
                msg = "\n*** Password must be at least [%s] characters\n";
                break;
            case 1055062:
                msg = "\nInvalid argument: [%s]\n";
                break;
            // The slot fills part of a word: "en" gives "Debugging [en]abled" and "dis" gives
            // "Debugging [dis]abled".
            case 1055063:
                msg = "\nDebugging [%s]abled\n";
                break;
            case 1055064:
                msg = "\n*** Unknown user!\n";
                break;
            case 1055065:
                msg = "\n*** Usage: LOGOUTUSER user\n";
                break;
            case 1055066:
                msg = "\nCommands available are:\n\n";
                break;
            case 1055067:
                msg = "START application - start an application\n";
                break;
            case 1055068:
                msg = "STOP application  - stop an application\n";
                break;
            case 1055069:
                msg = "USERS             - list all connected users\n";
                break;
            case 1055070:
                msg = "PORTS             - list port usage\n";
                break;
            case 1055071:
                msg = "LOGOUTUSER user   - forcibly logout a user\n";
                break;
            case 1055072:
                msg = "PASSWORD          - change the Ralnetia system password\n";
                break;
            case 1055073:
                msg = "DUMP filename     - dump current state of security to a file\n";
                break;
            case 1055074:
                msg = "VERSION           - display the Ralnetia version number\n";
                break;
            case 1055075:
                msg = "HELP              - display this text\n";
                break;
            case 1055076:
                msg = "QUIT/EXIT         - exit program (stop all applications)\n";
                break;
            // 1055077 to 1055082 carry their own \n, and 1055078 and 1055079 take two slots each:
            // the index first, then the variable.
            case 1055077:
                msg = "\nERROR: Could Not Initialize Application specific Concurrency Control structure for application [%s].\n";
                break;
            case 1055078:
                msg = "ERROR: Invalid application index [%s] for Substitution Variable [%s]\n";
                break;
            case 1055079:
                msg = "ERROR: Invalid database index [%s] for Substitution Variable [%s]\n";
                break;
            case 1055080:
                msg = "\nERROR: Substitution Variable(s) corrupted in security file\n";
                break;
            case 1055081:
                msg = "ACTION REQUIRED: Redefine the applications for all Substitution Variables\n";
                break;
            case 1055082:
                msg = "ACTION REQUIRED: Redefine the databases for all Substitution Variables\n";
                break;
            case 1060000:
                msg = "Invalid outline handle passed to ESSOTL function [%s]";
                break;
            // Two slots: the argument first, then the function. 1060000 takes only the function.
            case 1060001:
                msg = "NULL argument [%s] passed to ESSOTL function [%s]";
                break;
            case 1060002:
                msg = "Invalid outline type";
                break;
            case 1060003:
                msg = "Invalid sort type";
                break;
            case 1060004:
                msg = "Invalid sorting compare function";
                break;
            case 1060005:
                msg = "Too many members to sort";
                break;
            case 1060006:
                msg = "The outline is a currency outline";
                break;
            case 1060007:
                msg = "There is no accounts dimension";
                break;
            case 1060008:
                msg = "There is no time dimension";
                break;
            case 1060009:
                msg = "There is no country dimension";
                break;
            case 1060010:
                msg = "Invalid member name [%s]";
                break;
            case 1060011:
                msg = "Invalid consolidation type";
                break;
            case 1060013:
                msg = "Illegal move of member";
                break;
            case 1060014:
                msg = "Invalid input member name string";
                break;
            case 1060015:
                msg = "Illegal member name";
                break;
            case 1060016:
                msg = "Duplicate member name";
                break;
            case 1060017:
                msg = "Illegal currency member";
                break;
            case 1060018:
                msg = "Illegal default alias name";
                break;
            case 1060019:
                msg = "Illegal combinational alias name.";
                break;
            case 1060020:
                msg = "Illegal member combinational for alias.";
                break;
            case 1060021:
                msg = "Illegal dimension tag.";
                break;
            case 1060022:
                msg = "No time dimension defined.";
                break;
            case 1060023:
                msg = "Duplicate alias.";
                break;
            case 1060024:
                msg = "Illegal member formula";
                break;
            case 1060025:
                msg = "Shared member not at level 0.";
                break;
            case 1060026:
                msg = "Shared member with no actual member.";
                break;
            case 1060027:
                msg = "Accounts dimension is dense and time dimension sparse.";
                break;
            case 1060028:
                msg = "Leaf member defined as a label member.";
                break;
            case 1060030:
                msg = "Illegal time balance value.";
                break;
            case 1060031:
                msg = "Illegal time balance skip value.";
                break;
            case 1060032:
                msg = "Illegal share value.";
                break;
            case 1060033:
                msg = "Illegal dimension storage value.";
                break;
            case 1060034:
                msg = "Illegal storage category.";
                break;
            case 1060035:
                msg = "Illegal alias table.";
                break;
            case 1060036:
                msg = "Invalid user attribute.";
                break;
            case 1060037:
                msg = "Cannot find user attribute.";
                break;
            case 1060038:
                msg = "The maximum number of alias tables has been reached.";
                break;
            case 1060039:
                msg = "Illegal alias table name.";
                break;
            case 1060040:
                msg = "Alias table already exists.";
                break;
            case 1060041:
                msg = "Cannot rename the default alias table.";
                break;
            case 1060042:
                msg = "Cannot delete the default alias table.";
                break;
            case 1060043:
                msg = "Invalid object type.";
                break;
            case 1060044:
                msg = "Cannot create temporary file name.";
                break;
            case 1060045:
                msg = "Invalid transaction type.";
                break;
            case 1060046:
                msg = "Could not open file.";
                break;
            case 1060047:
                msg = "Could not read from or write to file.";
                break;
            case 1060048:
                msg = "Invalid restructure type passed to ESSAPI function.";
                break;
            case 1060049:
                msg = "Too many dimensions in a currency outline.";
                break;
            case 1060050:
                msg = "Member name already used.";
                break;
            // Identical to 1060050.
            case 1060051:
                msg = "Member name already used.";
                break;
            case 1060052:
                msg = "Too many dimensions to configure.";
                break;
            case 1060053:
                msg = "Outline has errors.";
                break;
            case 1060054:
                msg = "Cannot find gen or level name.";
                break;
            case 1060055:
                msg = "Invalid gen or level name passed to ESSAPI function.";
                break;
            case 1060056:
                msg = "Gen or level name already exists.";
                break;
            case 1060057:
                msg = "Dimension name expected.";
                break;
            case 1060058:
                msg = "Shared member cannot have a formula.";
                break;
            case 1060059:
                msg = "There is no alias combination.";
                break;
            case 1060060:
                msg = "Gen or level already has a name.";
                break;
            case 1060061:
                msg = "Illegal gen or level value.";
                break;
            case 1060062:
                msg = "There is no alias for this member.";
                break;
            case 1060063:
                msg = "There is no formula for this member.";
                break;
            case 1060064:
                msg = "A shared member cannot have user-defined attributes.";
                break;
            case 1060065:
                msg = "The generation or level name is the same as a member or alias.";
                break;
            case 1060066:
                msg = "There is a generation or level name with the same name as the member or one of its aliases";
                break;
            case 1060067:
                msg = "The source and destination alias tables are the same.";
                break;
            case 1060068:
                msg = "The file was opened in the wrong mode to make this call.";
                break;
            case 1060069:
                msg = "Illegal option.";
                break;
            case 1060070:
                msg = "Level 0 virtual members must have a formula associated with them.";
                break;
            case 1060072:
                msg = "Parent of an only child virtual member must also be virtual.";
                break;
            case 1060073:
                msg = "Virtual member has more than 100 children.";
                break;
            case 1060074:
                msg = "Dimension without children cannot be virtual.";
                break;
            case 1060075:
                msg = "Unknown DTS member.";
                break;
            case 1060076:
                msg = "Member in which to store data is type Dynamic Calc.";
                break;
            case 1060077:
                msg = "DTS member is not enabled for this generation.";
                break;
            case 1060079:
                msg = "Extended member comment exceeds maximum length.";
                break;
            case 1060080:
                msg = "Invalid Structure ID.";
                break;
            case 1060081:
                msg = "Attribute Dimension is not associated to the base dimension.";
                break;
            case 1060082:
                msg = "Base member\'s level is not matching with the association level";
                break;
            case 1060083:
                msg = "Not an Attribute member";
                break;
            case 1060084:
                msg = "Base member is invalid. It Might be Attribute or Aggregate type";
                break;
            case 1060085:
                msg = "Attribute is not level zero.";
                break;
            case 1060086:
                msg = "Attribute dimension is already associated.";
                break;
            case 1060087:
                msg = "Not a sparse dimension(s).";
                break;
            case 1060088:
                msg = "Attribute is not associated with the base member.";
                break;
            case 1060089:
                msg = "Non attribute dimension(s) exist(s) after attribute dimension.";
                break;
            case 1060090:
                msg = "Attribute association and disassociation is not allowed for shared/label only members.";
                break;
            // One slot, the member. The length limit is named in the text but is not a slot.
            case 1060091:
                msg = "Attribute longname for member [%s] is longer than ESS_MBRNAMELEN";
                break;
            case 1060092:
                msg = "NULL value for member name string";
                break;
            case 1060093:
                msg = "Invalid setting for usGenNameBy in attribute specifications.";
                break;
            case 1060094:
                msg = "Invalid setting for usUseNameOf in attribute specifications.";
                break;
            case 1060095:
                msg = "Invalid setting for delimiter in attribute specifications.";
                break;
            case 1060096:
                msg = "Invalid setting for Date Format in attribute specifications.";
                break;
            case 1060097:
                msg = "Invalid setting for usBucketingType in attribute specifications.";
                break;
            case 1060098:
                msg = "Illegal numeric attribute value.";
                break;
            case 1060099:
                msg = "Illegal boolan attribute value.";
                break;
            case 1060100:
                msg = "Illegal date value.";
                break;
            case 1060101:
                msg = "Attribute dimension can not be followed by Standard/base dimensions.";
                break;
            case 1060102:
                msg = "Illegal datatype for attribute.";
                break;
            case 1060103:
                msg = "Attribute members datatype is not matching with Attribute dimensions datatype.";
                break;
            case 1060104:
                msg = "Attribute parent-child category illegal.";
                break;
            case 1060105:
                msg = "Attributes can not have associated UDAs.";
                break;
            case 1060106:
                msg = "Refer to Error2 in ESS_OUTERROR_T.";
                break;
            case 1060107:
                msg = "Illegal operation for the member.";
                break;
            case 1060108:
                msg = "Illegal attribute value for level 0 attribute member.";
                break;
            case 1060109:
                msg = "Boolean/AttrCalc dimensions have invalid children count.";
                break;
            case 1060110:
                msg = "Illegal Attrcalc dimension/member name.";
                break;
            case 1060111:
                msg = "More than one AttrCalc dimension.";
                break;
            case 1060112:
                msg = "Invalid value being set for attribute memberinfo.";
                break;
            case 1060113:
                msg = "Invalid value being set for attrcalc dimension/member memberinfo.";
                break;
            case 1060114:
                msg = "Attribute Calculations dimension can not be created.";
                break;
            case 1060115:
                msg = "Attribute Calculations dimension/member name already used.";
                break;
            case 1060116:
                msg = "Not a member";
                break;
            case 1060118:
                msg = "The error in operation has resulted in unrecoverable outline. Please abort! do not save.";
                break;
            case 1060119:
                msg = "In the tree/subtree being traversed, Level 0 Attribute Member\'s long name [%s] already used.";
                break;
            case 1060120:
                msg = "The member is not fetched as part of the query.";
                break;
            case 1070000:
                msg = "Index cache is full.  Please increase the index cache size for database.";
                break;
            case 1070013:
                msg = "Index cache size ==> [%s] bytes, [%s] index pages.";
                break;
            case 1070014:
                msg = "Index page size ==> [%s] bytes.";
                break;
            case 1070016:
                msg = "Invalid index Context.  [%s] aborted";
                break;
            // 1070017, 1070018 and 1070019 take two slots each: the value first, then the
            // operation that was aborted.
            case 1070017:
                msg = "Invalid file id [%s].  [%s] aborted";
                break;
            case 1070018:
                msg = "Invalid file handle [%s].  [%s] aborted";
                break;
            case 1070019:
                msg = "Invalid file name [%s].  [%s] aborted";
                break;
            case 1070020:
                msg = "Out of disk space.  Cannot create a new [%s] file.  [%s] aborted";
                break;
            case 1070022:
                msg = "Cannot Get a Free Frame From the Buffer Pool.";
                break;
            case 1070024:
                msg = "Main page has not been written since [%s] file is created.  Ignored";
                break;
            case 1070026:
                msg = "Corrupted Node Page in the B+tree.";
                break;
            case 1070028:
                msg = "Chsize failed.";
                break;
            case 1070031:
                msg = "Invalid frames link, [%s] aborted";
                break;
            case 1070033:
                msg = "Failed to allocate a fixed size memory pool.  [%s] aborted";
                break;
            case 1070035:
                msg = "Recovering Database [%s] After Abnormal Termination...";
                break;
            case 1070036:
                msg = "The number of disk partitions is 0.  [%s] aborted";
                break;
            case 1070039:
                msg = "Not Enough Memory to Allocate the Index Buffer Cache.  Using default";
                break;
            case 1070041:
                msg = "Index For Database [%s] Is Corrupted, Unable To Recover Free Fragments.  [%s] aborted";
                break;
            case 1070042:
                msg = "Recovering Free Space In The Data Files For The Database [%s]...";
                break;
            case 1070043:
                msg = "Unable to determine the amount of virtual memory available on the system";
                break;
            case 1070045:
                msg = "File [%s] cannot be created because it already exists. [%s] aborted";
                break;
            // The units sit inside the brackets after the slots, so (1024, 512) gives "[1024
            // bytes]" and "[512 Kbytes]".
            case 1070049:
                msg = "Requested Cache Size + Internal Adjustment = [%s bytes]; Available Virtual Memory: [%s Kbytes].";
                break;
            // 1070051 to 1070054 join two slots with a literal dot inside one bracket pair. For
            // example, (7, 3) gives "[7.3]".
            case 1070051:
                msg = "Duplicate key [%s.%s] found in AVL-Tree.";
                break;
            case 1070052:
                msg = "Key [%s.%s] not found in AVL-Tree.";
                break;
            case 1070053:
                msg = "Attempt to delete key [%s.%s] from an empty AVL-Tree.";
                break;
            case 1070054:
                msg = "Lookup of key [%s.%s] encountered an empty AVL-Tree.";
                break;
            case 1070055:
                msg = "Invalid traversal order [%s] on AVL-Tree.";
                break;
            case 1070056:
                msg = "Invalid lookup of AVL-Tree.  [%s] aborted.";
                break;
            case 1070057:
                msg = "Database migration to the current version of Ralnetia is needed.";
                break;
            case 1070058:
                msg = "Database migration cannot be performed while the database is in read-only mode";
                break;
            case 1070059:
                msg = "Migrating the database index from V4 format to V6 format ...";
                break;
            case 1070060:
                msg = "Converted [%s] index entries";
                break;
            case 1070061:
                msg = "Index migration from V4 format to V6 format completed successfully";
                break;
            case 1070062:
                msg = "Index migration from V4 format to V6 format failed";
                break;
            case 1070063:
                msg = "Database restructuring cannot be performed while the database is in read-only mode";
                break;
            case 1070064:
                msg = "Deleted [%s] index entries";
                break;
            case 1070066:
                msg = "Cannot read from file with handle [%s], [%s] failed";
                break;
            // Identical to 1070019.
            case 1070067:
                msg = "Invalid file name [%s].  [%s] aborted";
                break;
            case 1070068:
                msg = "Recovering database [%s] during fatal error processing...";
                break;
            case 1070069:
                msg = "Expanding the index freespace cache for database [%s] to [%s] index pages.";
                break;
            case 1070070:
                msg = "Performing index file recovery for database [%s].";
                break;
            case 1070071:
                msg = "Converting index file descriptors for database [%s].";
                break;
            case 1070072:
                msg = "Migration has resulted in an empty database";
                break;
            case 1070073:
                msg = "Restructuring has resulted in an empty database";
                break;
            case 1070074:
                msg = "Database migration to an index page size of [%s] is needed.";
                break;
            case 1070075:
                msg = "Sparse incremental restructuring is not supported during migration.  Apply all changes in the outline change log before attempting to migrate.";
                break;
            case 1070076:
                msg = "Converted [%s] LRO index entries";
                break;
            case 1070077:
                msg = "Locking the index cache pages into physical memory.";
                break;
            case 1070078:
                msg = "Turning off cache memory locking due to lack of physical memory.  Using virtual memory to allocate the remainder of the index and data caches.";
                break;
            case 1070079:
                msg = "Turning off cache memory locking due to insufficient privilege.  Using virtual memory to allocate the remainder of the index and data caches.";
                break;
            case 1070080:
                msg = "Using direct I/O for the index and data files.";
                break;
            case 1070081:
                msg = "Using buffered I/O for the index and data files.";
                break;
            case 1070082:
                msg = "Using no-wait I/O for the index and data files.";
                break;
            case 1070083:
                msg = "Using waited I/O for the index and data files.";
                break;
            case 1070084:
                msg = "Migrating the database index from V5 format to V6 format ...";
                break;
            case 1070085:
                msg = "Index migration from V5 format to V6 format completed successfully";
                break;
            case 1070086:
                msg = "Index migration from V5 format to V6 format failed";
                break;
            case 1070087:
                msg = "Migrating the database index to an index page size of [%s] ...";
                break;
            case 1070088:
                msg = "Index migration to an index page size of [%s] completed successfully";
                break;
            case 1070089:
                msg = "Index migration to an index page size of [%s] failed";
                break;
            case 1070090:
                msg = "Unable to unlock physical memory allocated for the index of database [%s].";
                break;
            case 1070091:
                msg = "Not enough memory to allocate the index buffer cache.  Using the minimum size.";
                break;
            case 1070092:
                msg = "Waiting to swap an index cache page for database [%s].  Performance could potentially be improved by increasing the index cache size.";
                break;
            // 1070093 and 1070098 take two slots each: the error first, then the database.
            case 1070093:
                msg = "Error [%s] encountered while waiting for completion of an index flush for database [%s].";
                break;
            case 1070094:
                msg = "Premature end of a file descriptor page chain for database [%s] was encountered.";
                break;
            case 1070095:
                msg = "Migrating the database index from V6 Beta I format to V6 format ...";
                break;
            case 1070096:
                msg = "Index migration from V6 Beta I format to V6 format completed successfully";
                break;
            case 1070097:
                msg = "Index migration from V6 Beta I format to V6 format failed";
                break;
            case 1070098:
                msg = "Error [%s] encountered while waiting to traverse the index for database [%s].";
                break;
            case 1080001:
                msg = "Block in the transaction list has an invalid status.  [%s] aborted";
                break;
            case 1080004:
                msg = "Unable to set the transaction flag in the .ESM file.  [%s] aborted.";
                break;
            // One slot, the block count.
            case 1080007:
                msg = "Transaction Commit:  [%s] blocks will be processed";
                break;
            case 1080009:
                msg = "Fatal error encountered during transaction commit.";
                break;
            case 1080010:
                msg = "The Transaction Manager component of the Ralnetia Kernel must already have been initialized in order to begin a transaction.";
                break;
            case 1080011:
                msg = "The Transaction Manager component of the Ralnetia Kernel must already have been initialized in order to commit a transaction.";
                break;
            case 1080012:
                msg = "The Transaction Manager component of the Ralnetia Kernel must already have been initialized in order to abort a transaction.";
                break;
            case 1080013:
                msg = "Fatal error encountered during transaction abort.";
                break;
            case 1080014:
                msg = "Transaction aborted due to status [%s].";
                break;
            case 1080015:
                msg = "Unable to create Transaction Cleanup Daemon thread.";
                break;
            case 1080016:
                msg = "Error upon creating the event to stop the Transaction Cleanup Daemon.";
                break;
            case 1080017:
                msg = "Error upon setting the event to stop the Transaction Cleanup Daemon.";
                break;
            case 1080018:
                msg = "Error upon waiting for the Transaction Cleanup Daemon to stop.";
                break;
            case 1080019:
                msg = "Error upon deleting the Transaction Cleanup Daemon\'s Thread Context resources.";
                break;
            case 1080020:
                msg = "Transaction Cleanup Daemon terminating due to error.";
                break;
            case 1080021:
                msg = "Invalid transaction handle passed to the Ralnetia Kernel for database.";
                break;
            case 1080022:
                msg = "Reinitializing the Ralnetia Kernel for database [%s] due to a fatal error ...";
                break;
            case 1080023:
                msg = "Reinitializing the Ralnetia Kernel for currency database [%s] due to a fatal error ...";
                break;
            // Identical to 1080023.
            case 1080024:
                msg = "Reinitializing the Ralnetia Kernel for currency database [%s] due to a fatal error ...";
                break;
            case 1080026:
                msg = "Unable to recover database [%s] while the database is in read-only mode.";
                break;
            case 1080027:
                msg = "Performing transaction recovery for database following an abnormal termination of the server.";
                break;
            case 1080028:
                msg = "Performing transaction recovery for database during fatal error processing.";
                break;
            case 1080029:
                msg = "Transactions for database have temporarily been disabled.  Please retry your operation later.";
                break;
            case 1080030:
                msg = "The Transaction Manager component of the Ralnetia Kernel must already have been initialized in order to disable transactions.";
                break;
            // Two slots: the transaction first, then the database.
            case 1080032:
                msg = "Forcibly aborting transaction [%s] while quiescing update activity on database [%s].";
                break;
            case 1080033:
                msg = "TCT File opened (fd = [%s])";
                break;
            case 1080034:
                msg = "TCT File closed (fd = [%s])";
                break;
            case 1080035:
                msg = "TCT File read error ([%s], [%s])";
                break;
            // 1080035 and 1080036 each take two slots inside parentheses, with no label on either
            // value.
            case 1080036:
                msg = "TCT File write error ([%s], [%s])";
                break;
            case 1080037:
                msg = "Transaction [%s] aborted due to invalid transaction status [%s].";
                break;
            case 1080038:
                msg = "Terminating the Ralnetia Application Server process due to a fatal error encountered by the Ralnetia Kernel for database [%s].";
                break;
            case 1080039:
                msg = "Unable to create the Database Writer\'s thread.";
                break;
            case 1080040:
                msg = "Error [%s] upon setting the event to stop the Database Writer.";
                break;
            case 1080041:
                msg = "Error [%s] upon waiting for the Database Writer to stop.";
                break;
            case 1080042:
                msg = "Database Writer terminating due to error [%s].";
                break;
            case 1080043:
                msg = "Error [%s] upon creating the event to start the Database Writer.";
                break;
            case 1080044:
                msg = "Error [%s] upon setting the event to start the Database Writer.";
                break;
            case 1080045:
                msg = "Error [%s] upon waiting for the Database Writer to start.";
                break;
            case 1090000:
                msg = "Cannot create temporary file name";
                break;
            case 1090001:
                msg = "Column Ordering is Incorrect (Column [%s])";
                break;
            case 1090002:
                msg = "Member Missing For Add As Of Child Dimension Setting For Dimension [%s]";
                break;
            case 1090003:
                msg = "Dimension Invalid For Column [%s]";
                break;
            case 1090004:
                msg = "Unable To Open File [%s]";
                break;
            case 1090005:
                msg = "Unable To Read From File [%s]";
                break;
            case 1090006:
                msg = "Revision Invalid For From File [%s]";
                break;
            case 1090007:
                msg = "Member [%s] For Add As Of Child Dimension Is From Wrong Dimension";
                break;
            case 1090008:
                msg = "Field Label (Column [%s]) does not match build method";
                break;
            case 1090009:
                msg = "File [%s] Can Not Be Read, The File is Password Protected";
                break;
            // Two slots: the file first, then the spreadsheet type.
            case 1090010:
                msg = "Error in File [%s] Which is a [%s] Spreadsheet";
                break;
            case 1090011:
                msg = "Unable to Open Error File [%s]";
                break;
            case 1090012:
                msg = "Unable to Process Rules File [%s]";
                break;
            case 1090013:
                msg = "Cannot Open Data Source";
                break;
            case 1090014:
                msg = "Initialization failed - Memory Error";
                break;
            case 1090015:
                msg = "Error processing data file";
                break;
            case 1090016:
                msg = "Illegal DUPLEVEL (Column [%s])";
                break;
            case 1090017:
                msg = "Column Contains Invalid Generation (Column [%s])";
                break;
            case 1090018:
                msg = "Error Initializing Outline Information.";
                break;
            case 1090019:
                msg = "Error Modifying Outline Information.";
                break;
            case 1090020:
                msg = "Dynamic Reference Initialization failed.";
                break;
            case 1090021:
                msg = "Error Initializing Dimension Field Name Information.";
                break;
            case 1090022:
                msg = "Processing Terminated - No Valid Build Fields.";
                break;
            case 1090023:
                msg = "Bad string length found reading outline.";
                break;
            case 1090024:
                msg = "Bad region type found reading region defn file.";
                break;
            case 1090025:
                msg = "Invalid slice map count found reading region defn file.";
                break;
            case 1090026:
                msg = "Bad data direction found in region defn file.";
                break;
            case 1090027:
                msg = "Unable to open file.";
                break;
            case 1090028:
                msg = "File has bad type";
                break;
            case 1090029:
                msg = "Unable To Create File [%s]";
                break;
            case 1090030:
                msg = "Advanced numeric method (Column [%s]) does not match attribute dimension type";
                break;
            case 1090031:
                msg = "Range size must be greater than 0";
                break;
            case 1090032:
                msg = "Base dimension not sorted for ranges";
                break;
            case 1090033:
                msg = "Dimension is not a base dimension";
                break;
            case 1090034:
                msg = "ATTRPARENT column [%s] must precede a numeric or date/time attribute association column";
                break;
            // Two slots: the column first, then the gen value.
            case 1090035:
                msg = "ATTRPARENT column [%s] gen value [%s] must match next column gen value";
                break;
            case 1090036:
                msg = "There were errors validating the outline. Please check the error file.";
                break;
            case 1100027:
                msg = "Grid operation failed.";
                break;
            case 1120000:
                msg = "Unable to lock file.";
                break;
            case 1120001:
                msg = "Unable to unlock physical memory allocated by the Ralnetia Kernel for database [%s].";
                break;
            case 1120110:
                msg = "Could not open the DB2 OLAP Server configuration file.";
                break;
            case 1120111:
                msg = "No relational database name was supplied in the DB2 OLAP Server configuration file.";
                break;
            case 1120113:
                msg = "DB2 OLAP Server has encountered an error. [%s]";
                break;
            case 1120200:
                msg = "The cube could not be located in the Cube Catalog table.";
                break;
            case 1120201:
                msg = "The number of start-up connections is greater than the maximum pool size.";
                break;
            // One slot, the database name.
            case 1120202:
                msg = "A database with the name [%s] already exists in the relational database for this application.";
                break;
            case 1120300:
                msg = "Anchor dimension definition cannot be changed with data loaded. Outline changes rejected. Remove all data from the database and try again.";
                break;
            case 1120301:
                msg = "No anchor dimension specified. Outline changes rejected. Specify an anchor dimension and try again.";
                break;
            case 1120302:
                msg = "More than one anchor dimension specified. Outline changes rejected.";
                break;
            case 1120303:
                msg = "Anchor dimension specified is SPARSE. The anchor dimension must be DENSE. Outline changes rejected.";
                break;
            case 1120304:
                msg = "Not enough columns remain in the fact table to store the added dimensions. Outline changes rejected.";
                break;
            case 1120305:
                msg = "Not enough columns remain in the fact table to store the anchor dimension members added. Outline changes rejected.";
                break;
            case 1120306:
                msg = "A short name for the dimension could not be created. Rename the dimension and try again.";
                break;
            case 1120307:
                msg = "A relational name for a fact column could not be created.";
                break;
            case 1120308:
                msg = "DB2 OLAP Server could not select a suitable anchor dimension from those in the outline. Outline changes rejected.";
                break;
            case 1120309:
                msg = "The system selected anchor dimension [%s] cannot be replaced by a user-specified anchor dimension with data loaded. Outline changes rejected.";
                break;
            case 1120310:
                msg = "The system selected anchor dimension [%s] has been deleted with data loaded. Outline changes rejected.";
                break;
            case 1120311:
                msg = "The system selected anchor dimension [%s] has been made SPARSE with data  loaded. Outline changes rejected.";
                break;
            case 1120312:
                msg = "The system selected anchor dimension [%s] has been made SPARSE but no suitable replacement anchor dimension could be found. Outline changes rejected.";
                break;
            case 1120313:
                msg = "The system selected anchor dimension [%s] has been deleted but no suitable replacement anchor dimension can be found. Outline changes rejected.";
                break;
            case 1120314:
                msg = "The migration of database [%s] has begun.";
                break;
            case 1120315:
                msg = "The migration of database [%s] has ended successfully.";
                break;
            // Two slots: the alias table first, then the dimension.
            case 1120316:
                msg = "The addition of alias table [%s] has failed because its name is the same as a current relational attribute column name on dimension [%s]. Outline changes were rejected.";
                break;
            // Two slots: the database first, then the application. 1120501 uses the same order.
            case 1120323:
                msg = "Database [%s] in application [%s] was not started because the outline file does not match the outline stored in the relational database.";
                break;
            case 1120501:
                msg = "Some relational database commits worked and some failed.  Database [%s] in application [%s] may not be valid.";
                break;
            case 1120801:
                msg = "The outline restructure used up all the available [%s] bytes of memory. Increase the data or index cache by [%s] bytes to improve outline restructure performance.";
                break;
            case 1120900:
                msg = "The relational database environment could not be initialized.";
                break;
            case 1120901:
                msg = "An error was encountered when closing the relational database environment.";
                break;
            case 1120902:
                msg = "Using default isolation level of cursor stability. The value specified in the configuration file is not valid.";
                break;
            case 1120903:
                msg = "DB2 OLAP Server could not establish a connection to the relational database [%s].";
                break;
            // Identical to 1120903.
            case 1120904:
                msg = "DB2 OLAP Server could not establish a connection to the relational database [%s].";
                break;
            case 1120905:
                msg = "The relational database returned information when a connection was terminated.";
                break;
            case 1120906:
                msg = "The relational database returned information when a connection was established.";
                break;
            case 1120907:
                msg = "The relational database returned information when the DB2 OLAP Server disconnected.";
                break;
            case 1120908:
                msg = "Failure to set the isolation level prevented a connection to the relational database being established.";
                break;
            case 1120909:
                msg = "Failure to set the autocommit option prevented a connection to the relational database being established.";
                break;
            case 1120910:
                msg = "The relational database returned an error when the DB2 OLAP Server committed a transaction.";
                break;
            case 1120911:
                msg = "The relational database returned an error when the DB2 OLAP Server aborted a transaction.";
                break;
            case 1120912:
                msg = "An SQL statement failed to execute.";
                break;
            case 1120913:
                msg = "The relational database returned information when executing an SQL statement.";
                break;
            case 1120914:
                msg = "The relational database returned an error when the DB2 OLAP Server released an execution statement.";
                break;
            case 1120915:
                msg = "DB2 OLAP Server could not obtain an execution statement from the relational database.";
                break;
            case 1120916:
                msg = "DB2 OLAP Server encountered an error when attempting to lock a table in the relational database.";
                break;
            case 1120918:
                msg = "DB2 OLAP Server was unable to lock a table because it is already locked.";
                break;
            case 1120919:
                msg = "The relational database returned information when the DB2 OLAP Server locked a table.";
                break;
            case 1120920:
                msg = "DB2 OLAP Server encountered an error while preparing to read data.";
                break;
            case 1120921:
                msg = "DB2 OLAP Server encountered an internal error while preparing to read data.";
                break;
            case 1120922:
                msg = "DB2 OLAP Server encountered an error while preparing to run an SQL statement to read data.";
                break;
            case 1120923:
                msg = "DB2 OLAP Server detected an internal error while reading data.";
                break;
            case 1120924:
                msg = "The relational database returned information when data was read.";
                break;
            case 1120925:
                msg = "The relational database returned an error when data was read.";
                break;
            case 1120926:
                msg = "The relational database returned information following an extended read.";
                break;
            case 1120927:
                msg = "The relational database returned an error when processing an extended read.";
                break;
            case 1120928:
                msg = "The relational database returned an error when preparing an extended read.";
                break;
            case 1120929:
                msg = "The relational database returned information when the DB2 OLAP Server requested a named data cursor.";
                break;
            case 1120930:
                msg = "The relational database returned an error when the DB2 OLAP Server requested a named data cursor.";
                break;
            case 1120931:
                msg = "DB2 OLAP Server encountered a column with an unsupported data type while copying a table.";
                break;
            case 1120932:
                msg = "DB2 OLAP Server encountered a column with an unknown data type while copying a table.";
                break;
            case 1120937:
                msg = "Database error information: [%s].";
                break;
            case 1120938:
                msg = "The relational database returned an error when the DB2 OLAP Server requested a result column count.";
                break;
            case 1120939:
                msg = "The relational database returned information when the DB2 OLAP Server requested a result set description.";
                break;
            case 1120940:
                msg = "The relational database returned an error when the DB2 OLAP Server requested a result set description.";
                break;
            case 1120941:
                msg = "DB2 OLAP Server encountered an internal error while preparing an SQL string.";
                break;
            case 1120942:
                msg = "The relational database returned information when the DB2 OLAP Server prepared an SQL SELECT statement.";
                break;
            case 1120943:
                msg = "The relational database returned information when the DB2 OLAP Server read internal ID data.";
                break;
            case 1120944:
                msg = "The relational database returned an error when the DB2 OLAP Server read internal ID data.";
                break;
            case 1120945:
                msg = "DB2 OLAP Server encountered an internal error when attempting to allocate a new internal ID.";
                break;
            case 1120946:
                msg = "DB2 OLAP Server encountered an error when attempting to query configuration information for the relational database.";
                break;
            case 1120947:
                msg = "DB2 OLAP Server encountered an error because DB2 is not enabled for multiple concurrent connections.";
                break;
            case 1120952:
                msg = "The relational database has encountered an error: [%s]";
                break;
            // The texts from here to 1121043 each take two unlabeled slots and end with the same
            // fixed advice sentence.
            case 1121000:
                msg = "DB2 OLAP Server failed to open the storage manager. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121001:
                msg = "DB2 OLAP Server failed to close the storage manager. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121002:
                msg = "DB2 OLAP Server failed to open an application. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121003:
                msg = "DB2 OLAP Server failed to close an application. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121004:
                msg = "DB2 OLAP Server failed to open a database. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121005:
                msg = "DB2 OLAP Server failed to close a database. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121006:
                msg = "DB2 OLAP Server failed to open a thread. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121007:
                msg = "DB2 OLAP Server failed to close a thread. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121008:
                msg = "DB2 OLAP Server failed to open a transaction. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121009:
                msg = "DB2 OLAP Server failed to close a transaction. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121010:
                msg = "DB2 OLAP Server failed to commit a transaction. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121011:
                msg = "DB2 OLAP Server failed to abort a transaction. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121012:
                msg = "DB2 OLAP Server failed to fix a block. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121013:
                msg = "DB2 OLAP Server failed to fix the next block. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121014:
                msg = "DB2 OLAP Server failed to read a block. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121015:
                msg = "DB2 OLAP Server failed to unfix a block. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121016:
                msg = "DB2 OLAP Server failed to set the database to a read-only state. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121017:
                msg = "DB2 OLAP Server failed to set the database to a read-write state. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121018:
                msg = "DB2 OLAP Server failed to clear data from the database. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121019:
                msg = "DB2 OLAP Server failed to retrieve database information. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121020:
                msg = "DB2 OLAP Server failed to retrieve database runtime information. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121021:
                msg = "DB2 OLAP Server failed to free database information. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121022:
                msg = "DB2 OLAP Server failed to restructure a database. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121023:
                msg = "DB2 OLAP Server failed to create a new database. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121024:
                msg = "DB2 OLAP Server failed to delete a database. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121025:
                msg = "DB2 OLAP Server failed to rename a database. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121026:
                msg = "DB2 OLAP Server failed to copy a database. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121027:
                msg = "DB2 OLAP Server failed to archive a database. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121028:
                msg = "DB2 OLAP Server failed to validate a database. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121029:
                msg = "DB2 OLAP Server failed to create a new application. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121030:
                msg = "DB2 OLAP Server failed to delete an application. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121031:
                msg = "DB2 OLAP Server failed to rename an application. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121032:
                msg = "DB2 OLAP Server failed to copy an application. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121033:
                msg = "DB2 OLAP Server failed to link an object. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121034:
                msg = "DB2 OLAP Server failed to delete a linked object. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121035:
                msg = "DB2 OLAP Server failed to update a linked object. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121036:
                msg = "DB2 OLAP Server failed to get a linked object. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121037:
                msg = "DB2 OLAP Server failed to get the catalog of linked objects. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121038:
                msg = "DB2 OLAP Server failed to list the linked objects. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121039:
                msg = "DB2 OLAP Server failed to purge the linked objects. [%s] [%s]  Report this error to your system administrator.";
                break;
            // A fixed notice with no slot.
            case 1121040:
                msg = "IBM DB2 OLAP Server  5679-OLP (C) Copyright IBM Corp., 1998. All rights reserved. Licensed Materials - Property of IBM. US Government Users Restricted Rights. Use, duplication or disclosure restricted by GSA ADP Schedule contract with IBM Corp.";
                break;
            case 1121041:
                msg = "DB2 OLAP Server failed to create a list of LRO flags. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121042:
                msg = "DB2 OLAP Server failed to free LRO memory. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121043:
                msg = "DB2 OLAP Server failed to retrieve the current database settings. [%s] [%s]  Report this error to your system administrator.";
                break;
            case 1121044:
                msg = "DB2 OLAP Server internal error.";
                break;
            case 1121102:
                msg = "DB2 OLAP Server could not continue because the [%s] entry in the rsm.cfg file is not a supported parameter. Report this error to your system administrator.";
                break;
            case 1121103:
                msg = "DB2 OLAP Server could not continue because the [%s] parameter in the rsm.cfg file is not supported in the section for application [%s]. Report this error to your system administrator.";
                break;
            case 1121104:
                msg = "DB2 OLAP Server could not continue because the [%s] parameter in the rsm.cfg file is not supported in the section for database [%s]. Report this error to your system administrator.";
                break;
            // Two slots: the value first, then the parameter. 1121103 and 1121104 put the
            // parameter first.
            case 1121105:
                msg = "DB2 OLAP Server could not continue because the value [%s] specified in the rsm.cfg file for parameter [%s] is incorrect. Report this error to your system administrator.";
                break;
            case 1121200:
                msg = "The LRO object was not updated because the provided status did not match the status in the LRO table.";
                break;
            case 1121201:
                msg = "The LRO object was not updated because the provided object type did not match the object type in the LRO table.";
                break;
            case 1121202:
                msg = "The update or get LRO operation failed because the LRO object was not found in the LRO table.";
                break;
            case 1121302:
                msg = "The removal of the relational attribute column [%s] failed because relational attributes exist in the column. The column must be empty before being removed. Outline changes were rejected.";
                break;
            case 1121303:
                msg = "No relational attribute column name was found after the RELCOL keyword for dimension [%s]. Outline changes were rejected.";
                break;
            // Two slots: the column first, then the dimension.
            case 1121304:
                msg = "No data type was found after the RELCOL keyword and relational attribute column name [%s] for dimension [%s]. Outline changes were rejected.";
                break;
            case 1121305:
                msg = "The relational attribute column name [%s] specified after the RELCOL keyword for dimension [%s] is too long. Outline changes were rejected.";
                break;
            case 1121306:
                msg = "No recognized data type was found after the RELCOL keyword and relational attribute column name [%s] for dimension [%s]. Outline changes were rejected.";
                break;
            case 1121307:
                msg = "No size was found following a character data type after the RELCOL keyword and relational attribute column name [%s] for dimension [%s]. Outline changes were rejected.";
                break;
            case 1121308:
                msg = "No matching single quote was found at the end of a column name after the RELCOL keyword for dimension [%s]. Outline changes were rejected.";
                break;
            case 1121309:
                msg = "The column name [%s] after the RELCOL keyword for dimension [%s] does not conform to the naming convention for columns in the relational database. Outline changes were rejected.";
                break;
            case 1121310:
                msg = "The column name [%s] after the RELCOL keyword for dimension [%s] is the same as the name of a current relational attribute column or an attribute column being deleted. Outline changes were rejected.";
                break;
            case 1121311:
                msg = "The column name [%s] after the RELCOL keyword for dimension [%s] is the same as the name of a current alias table. Outline changes were rejected.";
                break;
            // The RELVAL texts take the member first and the dimension second, and 1121314 to
            // 1121318 use the same order.
            case 1121312:
                msg = "No relational attribute column name was found after the RELVAL keyword for member [%s] in dimension [%s]. Outline changes were rejected.";
                break;
            case 1121313:
                msg = "No data value was found after the relational attribute column name and RELVAL keyword for member [%s] in dimension [%s]. Outline changes were rejected.";
                break;
            case 1121314:
                msg = "The relational attribute column name specified after the RELVAL keyword for member [%s] in dimension [%s] is too long. Outline changes were rejected.";
                break;
            case 1121315:
                msg = "The column name specified after the RELVAL keyword for member [%s] is not recognized as an existing relational attribute column for dimension [%s]. Outline changes were rejected.";
                break;
            case 1121316:
                msg = "No quotes were found surrounding the character data after the RELVAL keyword and relational attribute column name for member [%s] in dimension [%s]. Outline changes were rejected.";
                break;
            case 1121317:
                msg = "No matching single quote was found at the end of a column name after the RELVAL keyword for member [%s] in dimension [%s]. Outline changes were rejected.";
                break;
            case 1121318:
                msg = "Character data following the RELVAL keyword is larger than the size specified for the relational attribute column for member [%s] in dimension [%s]. Outline changes were rejected.";
                break;
            // One slot, the anchor dimension. The sentence ends without the number it mentions.
            case 1121500:
                msg = "Current anchor dimension [%s] is dimension number";
                break;
            // 1121501 to 1121519 are bare labels with no slot, so the statistic's value never
            // becomes part of the returned text.
            case 1121501:
                msg = "Number of blocks currently fixed";
                break;
            case 1121502:
                msg = "High water number of blocks fixed";
                break;
            case 1121503:
                msg = "Number of blocks currently cached";
                break;
            case 1121504:
                msg = "High water number of blocks cached";
                break;
            case 1121505:
                msg = "Maximum number of cache blocks";
                break;
            case 1121506:
                msg = "Block cache hit rate";
                break;
            case 1121507:
                msg = "Number of keys currently cached";
                break;
            case 1121508:
                msg = "High water number of keys cached";
                break;
            case 1121509:
                msg = "Maximum number of cached keys";
                break;
            case 1121510:
                msg = "Key cache hit rate";
                break;
            case 1121511:
                msg = "Percent waste fact table space in unused columns";
                break;
            case 1121512:
                msg = "Number of values per row in the fact table";
                break;
            case 1121513:
                msg = "Maximum number of rows per block in the fact table";
                break;
            case 1121514:
                msg = "Current number of connections";
                break;
            case 1121515:
                msg = "High water number of connections";
                break;
            case 1121516:
                msg = "Connection pool size";
                break;
            case 1121517:
                msg = "Maximum connection pool size";
                break;
            case 1121518:
                msg = "High water block cache size";
                break;
            case 1121519:
                msg = "High water key cache size";
                break;
            case 1140000:
                msg = "Invalid LRO Context.";
                break;
            case 1140002:
                msg = "Invalid member name entered .";
                break;
            case 1140003:
                msg = "index entry for Linked Object not found.";
                break;
            case 1140004:
                msg = "mismatch linked object handle.";
                break;
            case 1140005:
                msg = "Missing member name.";
                break;
            case 1140007:
                msg = "Corrupted Node Page in the LRO B+tree.  [%s] aborted";
                break;
            case 1140008:
                msg = "Object type can not be updated.  [%s]";
                break;
            case 1140009:
                msg = "You do not have sufficient access to perform a [%s] on this database";
                break;
            case 1140011:
                msg = "This server is not licensed with the Linked Object option";
                break;
            // The slot holds a verb. For example, "delete" gives "Unable to [delete] linked
            // object".
            case 1140012:
                msg = "Unable to [%s] linked object; database is in readonly mode for archive";
                break;
            case 1140013:
                msg = "Invalid cell address entered.";
                break;
            case 1140014:
                msg = "Unable to delete LRO file -  [%s]";
                break;
            // Two slots: the count received first, then the count expected.
            case 1140015:
                msg = "Invalid member count [%s], expected [%s] members";
                break;
            case 1140017:
                msg = "Unable to add a linked object in [%s] due to object handle overflow.";
                break;
            case 1140018:
                msg = "Attribute members not allowed in LRO operations.";
                break;
            // Two slots: the file first, then the error.
            case 1150000:
                msg = "Cannot apply file [%s], error [%s] returned";
                break;
            case 1150001:
                msg = "Cannot read from file handle [%s]";
                break;
            case 1150003:
                msg = "Cannot create alias table [%s], error [%s] encountered";
                break;
            case 1150004:
                msg = "Cannot delete alias table [%s], error [%s] encountered";
                break;
            // The OUTLINE SYNC "Cannot" texts down to 1150014 each take two slots: the name first,
            // then the error.
            case 1150005:
                msg = "OUTLINE SYNC: Cannot add dimension [%s], error [%s] encountered";
                break;
            case 1150006:
                msg = "OUTLINE SYNC: Cannot delete dimension [%s], error [%s] encountered";
                break;
            case 1150007:
                msg = "OUTLINE SYNC: Cannot update dimension [%s], error [%s] encountered";
                break;
            case 1150008:
                msg = "OUTLINE SYNC: Cannot move dimension [%s], error [%s] encountered";
                break;
            case 1150009:
                msg = "OUTLINE SYNC: Cannot rename dimension [%s], error [%s] encountered";
                break;
            case 1150010:
                msg = "OUTLINE SYNC: Cannot add member [%s], error [%s] encountered";
                break;
            case 1150011:
                msg = "OUTLINE SYNC: Cannot delete member [%s], error [%s] encountered";
                break;
            case 1150012:
                msg = "OUTLINE SYNC: Cannot move member [%s], error [%s] encountered";
                break;
            case 1150013:
                msg = "OUTLINE SYNC: Cannot update member [%s], error [%s] encountered";
                break;
            case 1150014:
                msg = "OUTLINE SYNC: Cannot rename member [%s], error [%s] encountered";
                break;
            // The count 1 is fixed text here, while 1150020 carries the count in a slot. Passing 1
            // to 1150020 would give "There are [1] messages".
            case 1150019:
                msg = "There is 1 message in the application log identifying a change that was not applied during outline synchronization.";
                break;
            case 1150020:
                msg = "There are [%s] messages in the application log identifying changes that were not applied during outline synchronization.";
                break;
            case 1150021:
                msg = "OUTLINE SYNC: Cannot find location for adding member [%s]";
                break;
            case 1150022:
                msg = "OUTLINE SYNC: Cannot find member [%s] to rename";
                break;
            case 1150023:
                msg = "OUTLINE SYNC: Cannot find member [%s] to move";
                break;
            // Two slots: the member first, then the parent.
            case 1150024:
                msg = "OUTLINE SYNC: Cannot find destination for moving member [%s] with parent [%s]";
                break;
            case 1150025:
                msg = "OUTLINE SYNC: Cannot find member [%s] to update";
                break;
            case 1150026:
                msg = "OUTLINE SYNC: Cannot find dimension [%s] to rename";
                break;
            case 1150027:
                msg = "OUTLINE SYNC: Cannot find dimension [%s] to move";
                break;
            case 1150028:
                msg = "OUTLINE SYNC: Cannot find destination for moving dimension [%s]";
                break;
            case 1150029:
                msg = "OUTLINE SYNC: Cannot find dimension [%s] to update";
                break;
            case 1150030:
                msg = "OUTLINE SYNC: Cannot find location for adding dimension [%s]";
                break;
            // 1150031 and 1150032 each take two slots: the attribute first, then the dimension or
            // member.
            case 1150031:
                msg = "OUTLINE SYNC: Cannot find attribute dimension [%s] to associate with dimension [%s]";
                break;
            case 1150032:
                msg = "OUTLINE SYNC: Cannot find attribute [%s] to associate with member [%s]";
                break;
            case 1150033:
                msg = "OUTLINE SYNC: Attribute dimension [%s] deleted due to missing base dimension";
                break;
            // The OUTLINE SYNC VERIFY texts down to 1150073 take either no slot or one member
            // slot.
            case 1150034:
                msg = "OUTLINE SYNC VERIFY: Global Error -- Too many dimensions in currency outline";
                break;
            case 1150035:
                msg = "OUTLINE SYNC VERIFY: Global Error -- Attribute calculations dimension is absent";
                break;
            case 1150036:
                msg = "OUTLINE SYNC VERIFY: No Global Error";
                break;
            case 1150037:
                msg = "OUTLINE SYNC VERIFY: Unknown Global Error";
                break;
            case 1150038:
                msg = "OUTLINE SYNC VERIFY: Member errors follow";
                break;
            case 1150039:
                msg = "OUTLINE SYNC VERIFY: No errors";
                break;
            // One slot, the member.
            case 1150040:
                msg = "OUTLINE SYNC VERIFY: Member [%s] verification fails";
                break;
            case 1150041:
                msg = "OUTLINE SYNC VERIFY: Illegal member name [%s]";
                break;
            case 1150042:
                msg = "OUTLINE SYNC VERIFY: Duplicate member name [%s]";
                break;
            case 1150043:
                msg = "OUTLINE SYNC VERIFY: Illegal currency member [%s]";
                break;
            case 1150044:
                msg = "OUTLINE SYNC VERIFY: Illegal default alias for member [%s]";
                break;
            case 1150045:
                msg = "OUTLINE SYNC VERIFY: Illegal alias combination for member [%s]";
                break;
            case 1150046:
                msg = "OUTLINE SYNC VERIFY: Illegal alias string for member [%s]";
                break;
            case 1150047:
                msg = "OUTLINE SYNC VERIFY: Illegal tag for member [%s]";
                break;
            case 1150048:
                msg = "OUTLINE SYNC VERIFY: No time dimension for member [%s]";
                break;
            case 1150049:
                msg = "OUTLINE SYNC VERIFY: Duplicate alias for member [%s]";
                break;
            case 1150050:
                msg = "OUTLINE SYNC VERIFY: Illegal member formula for member [%s]";
                break;
            case 1150051:
                msg = "OUTLINE SYNC VERIFY: Shared member [%s] not at level 0";
                break;
            case 1150052:
                msg = "OUTLINE SYNC VERIFY: Shared member [%s] with no actual member";
                break;
            case 1150053:
                msg = "OUTLINE SYNC VERIFY: Accounts dimension is dense and time dimension sparse";
                break;
            case 1150054:
                msg = "OUTLINE SYNC VERIFY: Leaf member [%s] defined as a label member";
                break;
            case 1150055:
                msg = "OUTLINE SYNC VERIFY: Alias shared for member [%s]";
                break;
            case 1150056:
                msg = "OUTLINE SYNC VERIFY: Illegal time balance value for member [%s]";
                break;
            case 1150057:
                msg = "OUTLINE SYNC VERIFY: Illegal time balance skip value for member [%s]";
                break;
            case 1150058:
                msg = "OUTLINE SYNC VERIFY: Illegal share value for member [%s]";
                break;
            case 1150059:
                msg = "OUTLINE SYNC VERIFY: Illegal dimension storage value for member [%s]";
                break;
            case 1150060:
                msg = "OUTLINE SYNC VERIFY: Illegal category for member [%s]";
                break;
            case 1150061:
                msg = "OUTLINE SYNC VERIFY: Illegal storage category for member [%s]";
                break;
            case 1150062:
                msg = "OUTLINE SYNC VERIFY: Base member [%s] association level does not match base dimension association level";
                break;
            case 1150063:
                msg = "OUTLINE SYNC VERIFY: Attribute dimension can not be followed by Standard/base dimensions";
                break;
            case 1150064:
                msg = "OUTLINE SYNC VERIFY: Attribute member [%s] datatype is not matching with Attribute dimensions datatype.";
                break;
            case 1150065:
                msg = "OUTLINE SYNC VERIFY: Attribute parent-child category illegal for member [%s]";
                break;
            case 1150066:
                msg = "OUTLINE SYNC VERIFY: Attribute Dimension [%s] is not associated to the base dimension";
                break;
            case 1150067:
                msg = "OUTLINE SYNC VERIFY: Attribute member [%s] can not have associated UDAs";
                break;
            case 1150068:
                msg = "OUTLINE SYNC VERIFY: Boolean/AttrCalc dimension [%s] has invalid children count";
                break;
            case 1150069:
                msg = "OUTLINE SYNC VERIFY: Illegal Attrcalc dimension/member name [%s]";
                break;
            case 1150070:
                msg = "OUTLINE SYNC VERIFY: Invalid value being set for attribute memberinfo of member [%s]";
                break;
            case 1150071:
                msg = "OUTLINE SYNC VERIFY: Invalid value being set for attrcalc dimension/member memberinfo";
                break;
            case 1150072:
                msg = "OUTLINE SYNC VERIFY: Illegal datatype for attribute member [%s]";
                break;
            case 1150073:
                msg = "OUTLINE SYNC VERIFY: Illegal attribute value for level 0 attribute member [%s]";
                break;
            // Two slots: the size limit first, then the suggested setting.
            case 1160000:
                msg = "The size of outline change records exceeds [%s], changes are not logged.  Please increase OutlineChangeLogFileSize setting to [%s]";
                break;
            case 1170000:
                msg = "AttrTest Info [%s] [%s]";
                break;
            // Returns the same words as 1007133.
            case 1170010:
                msg = "Number of base members with the Attribute association is [%s]";
                break;
            case 1180000:
                msg = "Autodelete group [%s] is not an Ralnetia/400 group.  Autodelete disabled.";
                break;
            case 1180001:
                msg = "Cannot autodelete only supervisor!";
                break;
            case 1180002:
                msg = "OS400UsersGroup [%s] is not an OS/400 Group User Profile, OS400UsersGroup disabled";
                break;
            case 1180003:
                msg = "OS400UsersGroup [%s] is not an Ralnetia/400 group, OS400UsersGroup disabled";
                break;
            case 1180004:
                msg = "OS400CommonGroup [%s] ignored. It is not an OS/400 Group User Profile";
                break;
            case 1180005:
                msg = "OS400CommonGroup [%s] ignored. It is not an Ralnetia/400 group";
                break;
            case 1180006:
                msg = "Autodelete group [%s] has been deleted, Autodelete disabled";
                break;
            // Two slots: the user first, then the object.
            case 1180007:
                msg = "User [%s] holds lock on object [%s].  Autodelete skipped";
                break;
            case 1180008:
                msg = "OS400UsersGroup group [%s] has been deleted, OS400UsersGroup disabled";
                break;
            case 1180009:
                msg = "Attempt to rename OS400UsersGroup [%s] group disallowed";
                break;
            case 1180010:
                msg = "Attempt to rename OS400AutoDelete [%s] group disallowed";
                break;
            case 1180011:
                msg = "Attempt to rename OS400CommonGroup [%s] group disallowed";
                break;
            case 1180012:
                msg = "Attempt to rename OS400 integrated user [%s] disallowed";
                break;
            case 1180013:
                msg = "OS/400 Change Password validation error: [%s]";
                break;
            case 1180018:
                msg = "Received Get NLS Info request";
                break;
            case 1180019:
                msg = "NLS Configuration differs between client and server";
                break;
            case 1180020:
                msg = "NLS Configuration cannot be verified with non-OS/400 Ralnetia server";
                break;
            case 1180021:
                msg = "Total Calc CPU Time : [%s] seconds";
                break;
            case 1180022:
                msg = "Calc Percent CPU: [%s]";
                break;
            case 1180023:
                msg = "Free space management overflow. Sorting input data based on sparse columns before loading or using SQL ORDER BY clause to order on sparse columns in data load rule file may alleviate this problem";
                break;
            // Unbracketed leading slot. For example, 2 gives "2 error(s) logged during data load
            // operation".
            case 1180024:
                msg = "%s error(s) logged during data load operation";
                break;
            case 1180025:
                msg = "ESSCMD/400 exiting";
                break;
            // One slot, the command.
            case 1180026:
                msg = "Too few arguments for [%s] command.  Each missing argument will be substituted with <ARGUMENT-MISSING>. This may cause the command to fail.  See subsequent messages (if any) to determine if this command was successful.";
                break;
            case 1180027:
                msg = "You must login before using the [%s] command";
                break;
            case 1180028:
                msg = "You must select a Database before using the [%s] command";
                break;
            case 1180029:
                msg = "Error(s) logged during dimension build operation";
                break;
            case 1180030:
                msg = "User [%s] is managed via Integrated Security.  This change must be made via OS/400 User Profile management interfaces";
                break;
            case 1200000:
                msg = "Framework initialization failed, error code [%s]";
                break;
            // Two slots: the error first, then the macro.
            case 1200001:
                msg = "Error [%s] preprocessing macro [%s]";
                break;
            case 1200002:
                msg = "Compilation failed";
                break;
            case 1200003:
                msg = "Optimization stage error [%s]";
                break;
            case 1200004:
                msg = "Program tree rebuild error [%s]";
                break;
            case 1200005:
                msg = "Dependency checking error [%s]";
                break;
            case 1200006:
                msg = "Unable to create execution control data structure";
                break;
            case 1200008:
                msg = "Error executing function during optimization";
                break;
            case 1200314:
                msg = "Invalid array length specified";
                break;
            case 1200315:
                msg = "Invalid object type";
                break;
            case 1200316:
                msg = "Internal calculator framework error";
                break;
            case 1200317:
                msg = "Error : index out of range";
                break;
            case 1200318:
                msg = "Calculator framework error: stack full";
                break;
            case 1200319:
                msg = "Error: memory buffer full";
                break;
            case 1200320:
                msg = "Error getting function signature. Invalid function code: [%s]";
                break;
            case 1200321:
                msg = "Error: name redefinition";
                break;
            case 1200322:
                msg = "Error: bracket mismatch";
                break;
            case 1200323:
                msg = "Syntax error: expression expected after [%s]";
                break;
            case 1200324:
                msg = "Syntax error: operator expected after [%s]";
                break;
            case 1200325:
                msg = "Error: nothing to do";
                break;
            case 1200326:
                msg = "Error: semicolon missing";
                break;
            case 1200327:
                msg = "Error: identifier expected after [%s]";
                break;
            case 1200328:
                msg = "Invalid declaration";
                break;
            case 1200329:
                msg = "Invalid assignment";
                break;
            case 1200330:
                msg = "Invalid variable name";
                break;
            case 1200331:
                msg = "Invalid initializer";
                break;
            case 1200332:
                msg = "Invalid number format";
                break;
            case 1200333:
                msg = "Error: no matching quote found";
                break;
            case 1200334:
                msg = "Error: invalid argument number";
                break;
            case 1200335:
                msg = "Error: invalid argument";
                break;
            // 1200336 to 1200341 and 1200344 to 1200346 are nine codes with one identical two-slot
            // text.
            case 1200336:
                msg = "Error: [%s] without [%s]";
                break;
            case 1200337:
                msg = "Error: [%s] without [%s]";
                break;
            case 1200338:
                msg = "Error: [%s] without [%s]";
                break;
            case 1200339:
                msg = "Error: [%s] without [%s]";
                break;
            case 1200340:
                msg = "Error: [%s] without [%s]";
                break;
            case 1200341:
                msg = "Error: [%s] without [%s]";
                break;
            // 1200342 and 1200343 take one slot each and fix the word "procedure" in place of one
            // slot.
            case 1200342:
                msg = "Error: procedure without [%s]";
                break;
            case 1200343:
                msg = "Error: [%s] without procedure";
                break;
            case 1200344:
                msg = "Error: [%s] without [%s]";
                break;
            case 1200345:
                msg = "Error: [%s] without [%s]";
                break;
            case 1200346:
                msg = "Error: [%s] without [%s]";
                break;
            case 1200347:
                msg = "Error: [%s] must be function";
                break;
            case 1200348:
                msg = "Error: name is reserved";
                break;
            case 1200349:
                msg = "Expression is constant";
                break;
            case 1200350:
                msg = "Error: construction requires more points";
                break;
            case 1200351:
                msg = "Error: spline data invalid (may be repeated points)";
                break;
            case 1200352:
                msg = "Error: invalid weight";
                break;
            case 1200353:
                msg = "Error: invalid data";
                break;
            case 1200354:
                msg = "Type mismatch: argument [%s] cannot be [%s]";
                break;
            // Returns the same words as 1200321.
            case 1200355:
                msg = "Error: name redefinition";
                break;
            case 1200356:
                msg = "Error: invalid type";
                break;
            case 1200357:
                msg = "Error: invalid dimension";
                break;
            case 1200358:
                msg = "Unexpected end of expression: [%s]";
                break;
            case 1200359:
                msg = "Error: illegal procedure variable name";
                break;
            case 1200360:
                msg = "Error: illegal syntax";
                break;
            case 1200361:
                msg = "Error: unknown function: [%s]";
                break;
            case 1200362:
                msg = "Error: [%s] withour [%s]";
                break;
            case 1200363:
                msg = "Invalid array dimension";
                break;
            case 1200364:
                msg = "Arguments have different dimensions ([%s] and [%s])";
                break;
            case 1200365:
                msg = "Infinite loop suspected. Execution cancelled";
                break;
            case 1200366:
                msg = "Invalid macro argument number";
                break;
            case 1200367:
                msg = "Error: invalid moving window width";
                break;
            case 1200368:
                msg = "Error: delimiter mismatch";
                break;
            case 1200369:
                msg = "Error: cannot cross members from the same dimension";
                break;
            case 1200370:
                msg = "Error: attempt to cross a null member";
                break;
            case 1200371:
                msg = "[%s] dimension undefined. No default parameter allowed";
                break;
            case 1200372:
                msg = "Error: range not from the dimension";
                break;
            case 1200373:
                msg = "Error: argument must be a valid generation or level name or number";
                break;
            case 1200374:
                msg = "Invalid expression return type";
                break;
            case 1200375:
                msg = "Invalid procedure syntax";
                break;
            case 1200376:
                msg = "Fatal error: core function undefined";
                break;
            case 1200377:
                msg = "Invalid syntax";
                break;
            case 1200378:
                msg = "Empty block";
                break;
            case 1200379:
                msg = "Error: arrays have different sizes";
                break;
            case 1200380:
                msg = "Invalid tag";
                break;
            case 1200381:
                msg = "Invalid range";
                break;
            case 1200382:
                msg = "Invalid dimension number in projection";
                break;
            case 1200383:
                msg = "Invalid SKIP instruction";
                break;
            case 1200384:
                msg = "Invalid execution mode";
                break;
            case 1200385:
                msg = "Invalid macro syntax";
                break;
            case 1200386:
                msg = "Number of arguments in a macro must be an integer";
                break;
            // Same words as 1012004, but without the period, so an exact string comparison tells
            // them apart.
            case 1200387:
                msg = "Invalid member name";
                break;
            case 1200390:
                msg = "Basis member for allocation not supplied";
                break;
            case 1200391:
                msg = "Invalid method specified to allocate function";
                break;
            case 1200392:
                msg = "Allocation amount must include a member from every allocation range dimension. Calculation results may be unpredictable";
                break;
            case 1200393:
                msg = "Round member must include a member from every allocation range. Calculation results may be unpredictable";
                break;
            case 1200394:
                msg = "Allocation range is empty. Calculation results may be unpredictable";
                break;
            case 1200395:
                msg = "Xref connection to data source [%s] timed out.  Restoring connection...";
                break;
            case 1200396:
                msg = "Invalid argument number in argument request";
                break;
            case 1200397:
                msg = "Invalid argument type (double expected)";
                break;
            case 1200398:
                msg = "Invalid argument type (member range expected)";
                break;
            case 1200399:
                msg = "Invalid argument type (external variable or array expected)";
                break;
            case 1200400:
                msg = "Scalar double argument expected";
                break;
            case 1200401:
                msg = "Single member argument expected";
                break;
            case 1200402:
                msg = "Single string argument expected";
                break;
            case 1200403:
                msg = "Single range argument expected";
                break;
            case 1200404:
                msg = "Single numerical argument expected";
                break;
            case 1200405:
                msg = "Operands of a binary operator have different dimensions";
                break;
            case 1200406:
                msg = "Error: attempt to redefine constant [%s]";
                break;
            case 1200407:
                msg = "Error: attempt to redefine function [%s]";
                break;
            case 1200408:
                msg = "Error: attempt to redefine macro [%s]";
                break;
            case 1200409:
                msg = "Internal error: calculator stack contains a null object";
                break;
            // 1200410 and 1200411 each take two slots: the error first, then the function.
            case 1200410:
                msg = "Error [%s] getting parameters for function [%s]";
                break;
            case 1200411:
                msg = "Error [%s] executing function [%s]";
                break;
            case 1200412:
                msg = "Argument type mismatch in function [%s]";
                break;
            case 1200413:
                msg = "Argument dimension mismatch in function [%s]";
                break;
            case 1200414:
                msg = "Argument [%s] may not have length [%s]";
                break;
            case 1200415:
                msg = "Internal error: unexpected end of program code";
                break;
            case 1200416:
                msg = "Cannot assign [%s] objects of different length";
                break;
            case 1200417:
                msg = "Cannot assign objects of different types ([%s] and [%s])";
                break;
            case 1200418:
                msg = "Cannot assign objects of different length ([%s] and [%s])";
                break;
            // Two slots: the type that was given first, then the type expected.
            case 1200419:
                msg = "Attempt to assign an object of type [%s] where [%s] was expected";
                break;
            case 1200420:
                msg = "Error encountered on line [%s]";
                break;
            case 1200421:
                msg = "Error encountered on or after line [%s]";
                break;
            // The reverse order from 1200419: the expected type first, then the type found.
            case 1200422:
                msg = "Expected type [%s] found [%s]";
                break;
            case 1200423:
                msg = "Exceeded [%s] iterations in [%s]. The result may be meaningless";
                break;
            case 1200426:
                msg = "Argument missing in function [%s]";
                break;
            case 1200427:
                msg = "Invalid date format string in function [%s]";
                break;
            case 1200428:
                msg = "Arguments out of range when compiling a formula involving @POWER and constants. Returned value may be different from versions < 6.0";
                break;
            case 1200429:
                msg = "Argument [%s] is out of range when compiling a formula involving @FACTORIAL and constants. Returned value may be different from versions < 6.0";
                break;
            case 1200430:
                msg = "Division by zero occured when compiling a formula involving constants. Returned value may be different from versions < 6.0";
                break;
            case 1200431:
                msg = "Formula for member [%s] altered internally";
                break;
            // Two slots: the original formula first, then the modified one.
            case 1200432:
                msg = "Original formula [%s] Modified formula [%s]";
                break;
            case 1200434:
                msg = "Invalid operator specified in function [%s]";
                break;
            case 1200436:
                msg = "Error: procedure should return a value. [%s] operator missing";
                break;
            case 1200437:
                msg = "Error: invalid mode [%s] in function [%s]";
                break;
            case 1200438:
                msg = "Compiling formula for member [%s]";
                break;
            // Two slots: the token first, then the line.
            case 1200439:
                msg = "Reserved token [%s] encountered on line [%s] currently not supported";
                break;
            // A call the direct OLAP client does not have (EssOlapMainService.notDirect).
            case -2:
                // Fixed text with no slot, so String.format returns it unchanged.
                msg = "Not supported.";
                break;
            // Any code not listed, including zero and other negative values, lands here. The method
            // therefore never returns null and never throws for an unknown code.
            default:
                // No slot, so extra arguments passed to String.format are ignored. The text does
                // not say which code was unknown, so a caller that needs that must keep the code
                // itself.
                msg = "Unknown error.";
                break;
        }
        // Returns the literal chosen above, so each call costs one switch lookup and builds no new
        // string.
        return msg;
    }
}
