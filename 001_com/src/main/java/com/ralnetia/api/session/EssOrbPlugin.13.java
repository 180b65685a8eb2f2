/*
 * Fills, once at class load, a set of static lookup tables that give each operation slot a
 * description string, a numeric id and a write flag. The tables are three jagged arrays with the
 * same shape, seven rows of equal lengths across the three, so METHOD_NAMES[g][s], METHOD_ID[g][s]
 * and METHOD_WRITES[g][s] together describe one entry. Every id assigned here equals g * 65536 +
 * s, so a caller can get the group and slot back from an id by dividing by 65536. Slots the static
 * block never touches keep their defaults: null for the description and the id, false for the
 * flag. One more private array, filled at the end of the same block, holds ids taken from these
 * tables.
 */
package com.ralnetia.api.session;

/*
* The static initialization builds the method name, method id and
* write-flag tables for each method group, and the concurrent request list.
*/
public abstract class EssOrbPlugin {

    /**
     * The outer array of seven groups is created in this field initializer, and static
     * initializers run in textual order, so it exists before the static block below indexes it. If
     * this allocation were moved into or after the block, the first METHOD_NAMES[0] assignment
     * would throw NullPointerException during class initialization. The field is public, static
     * and not final, so other code can replace the array or its rows. Every index used below
     * assumes the row lengths set at the top of the block.
     */
    public static String[][] METHOD_NAMES = new String[7][];
    /**
     * Runs parallel to METHOD_NAMES: the Integer at [g][s] is the id for the description at the
     * same position. Because the element type is the boxed Integer, an unassigned slot reads null,
     * and unboxing such an entry into an int throws NullPointerException, so callers must check
     * that the slot was filled. Unlike METHOD_NAMES, the outer array is created inside the static
     * block, so the field is null until the block reaches that statement.
     */
    public static Integer[][] METHOD_ID;
    /**
     * Holds one flag per [g][s] position, matching the name and id tables. New boolean arrays
     * start as all false, so a slot reads true only when the block sets it explicitly. Every other
     * slot, whether it has a description or not, reports false. A new entry that should be flagged
     * therefore needs its own assignment of true after its id line.
     */
    public static boolean[][] METHOD_WRITES;
    /**
     * Declared final without an initializer, so the language requires the static block to assign
     * it exactly once; removing that assignment or adding a second one is a compile error. Final
     * fixes only the reference, and the elements of the array can still be changed. Because it is
     * private, only code inside this class can reach it.
     */
    private static final int[] CUNCURRENT_REQUESTS;

    static {
        // The JVM runs this block once, under its class-initialization lock, so a thread that uses
        // the class sees the arrays as the block left them; changes made later through the public
        // fields carry no such guarantee. Group 0 rows get 70 slots. An index at or past a row's
        // length throws ArrayIndexOutOfBoundsException, so new entries must stay below this
        // length. Group 0 fills slots 1 to 67.
        METHOD_NAMES[0] = new String[70];
        // Group 1 is the largest row at 400 slots, and the block fills slots 1 to 357. Every row
        // has far fewer than 65536 slots, so g * 65536 + s can never reach the next group's range
        // and no two cells share an id. Growing a group past its length means raising it in all
        // three tables together.
        METHOD_NAMES[1] = new String[400];
        // Group 2 gets 20 slots, of which the block fills 1 to 12.
        METHOD_NAMES[2] = new String[20];
        // Group 3 gets 50 slots, of which the block fills 1 to 28.
        METHOD_NAMES[3] = new String[50];
        // Group 4 gets 200 slots, of which the block fills 1 to 146.
        METHOD_NAMES[4] = new String[200];
        // Group 5 gets 20 slots, of which the block fills 1 to 7.
        METHOD_NAMES[5] = new String[20];
        METHOD_NAMES[6] = new String[50];
        // The outer METHOD_ID array must exist before any row is stored in it, so this allocation
        // has to come before the row assignments. If the order were swapped, class initialization
        // would fail with ExceptionInInitializerError, and any later use of the class would fail
        // with NoClassDefFoundError.
        METHOD_ID = new Integer[7][];
        // Each METHOD_ID row has the same length as the METHOD_NAMES row for that group: 70, 400,
        // 20, 50, 200, 20 and 50. Any slot that is valid for a description is then also valid for
        // its id. Changing one length without the other breaks that parallel indexing, and the
        // out-of-range side throws as soon as it is used.
        METHOD_ID[0] = new Integer[70];
        METHOD_ID[1] = new Integer[400];
        METHOD_ID[2] = new Integer[20];
        METHOD_ID[3] = new Integer[50];
        METHOD_ID[4] = new Integer[200];
        METHOD_ID[5] = new Integer[20];
        METHOD_ID[6] = new Integer[50];
        // The flag table has the same seven-row shape. New boolean rows start as all false, so no
        // loop is needed to clear them before the selective true assignments below.
        METHOD_WRITES = new boolean[7][];
        METHOD_WRITES[0] = new boolean[70];
        METHOD_WRITES[1] = new boolean[400];
        METHOD_WRITES[2] = new boolean[20];
        METHOD_WRITES[3] = new boolean[50];
        METHOD_WRITES[4] = new boolean[200];
        METHOD_WRITES[5] = new boolean[20];
        METHOD_WRITES[6] = new boolean[50];
        // Group 0 entries start at slot 1. Slot 0 is never assigned in this group or any other, so
        // index 0 always reads null and false. For group 0 the id formula adds 0 * 65536, so each
        // id equals its slot: here slot 1 gets id 1.
        METHOD_NAMES[0][1] = "sign on";

        // new Integer always builds a separate object, even for equal values. Comparing two ids
        // with == therefore compares object identity and can be false when the numbers match, so
        // use equals or intValue.
        METHOD_ID[0][1] = new Integer(1);
        // Each entry is two or three statements that share one slot index: the description, then
        // the id, then a flag line if there is one. That shared index is the only link between the
        // three tables. If the indexes on one entry's lines disagreed, the description would be
        // paired with a different slot's id or flag, and nothing in the code would catch it.
        METHOD_NAMES[0][2] = "sign on and connect to olap service";

        METHOD_ID[0][2] = new Integer(2);
        METHOD_NAMES[0][3] = "sign off";

        METHOD_ID[0][3] = new Integer(3);
        METHOD_NAMES[0][4] = "restore css token";

        METHOD_ID[0][4] = new Integer(4);
        METHOD_NAMES[0][5] = "get external users";

        METHOD_ID[0][5] = new Integer(5);
        METHOD_NAMES[0][6] = "change password";

        METHOD_ID[0][6] = new Integer(6);
        METHOD_NAMES[0][7] = "get sessions";

        METHOD_ID[0][7] = new Integer(7);
        METHOD_NAMES[0][8] = "get service property value";

        METHOD_ID[0][8] = new Integer(8);
        METHOD_NAMES[0][9] = "add server";

        METHOD_ID[0][9] = new Integer(9);
        METHOD_NAMES[0][10] = "remove server";

        METHOD_ID[0][10] = new Integer(10);
        METHOD_NAMES[0][11] = "get server names";

        METHOD_ID[0][11] = new Integer(11);
        METHOD_NAMES[0][12] = "add user";

        METHOD_ID[0][12] = new Integer(12);
        METHOD_NAMES[0][13] = "remove user";

        METHOD_ID[0][13] = new Integer(13);
        METHOD_NAMES[0][14] = "get user names";

        METHOD_ID[0][14] = new Integer(14);
        METHOD_NAMES[0][15] = "get user properties";

        METHOD_ID[0][15] = new Integer(15);
        METHOD_NAMES[0][16] = "set user properties";

        METHOD_ID[0][16] = new Integer(16);
        METHOD_NAMES[0][17] = "add domain";

        METHOD_ID[0][17] = new Integer(17);
        METHOD_NAMES[0][18] = "get domain properties";

        METHOD_ID[0][18] = new Integer(18);
        METHOD_NAMES[0][19] = "set domain properties";

        METHOD_ID[0][19] = new Integer(19);
        METHOD_NAMES[0][20] = "remove domain";

        METHOD_ID[0][20] = new Integer(20);
        METHOD_NAMES[0][21] = "get domain names";

        METHOD_ID[0][21] = new Integer(21);
        METHOD_NAMES[0][22] = "add service";

        METHOD_ID[0][22] = new Integer(22);
        METHOD_NAMES[0][23] = "remove service";

        METHOD_ID[0][23] = new Integer(23);
        METHOD_NAMES[0][24] = "get service names";

        METHOD_ID[0][24] = new Integer(24);
        METHOD_NAMES[0][25] = "get service properties";

        METHOD_ID[0][25] = new Integer(25);
        METHOD_NAMES[0][26] = "set service properties";

        METHOD_ID[0][26] = new Integer(26);
        METHOD_NAMES[0][27] = "add service component";

        METHOD_ID[0][27] = new Integer(27);
        METHOD_NAMES[0][28] = "remove service component";

        METHOD_ID[0][28] = new Integer(28);
        METHOD_NAMES[0][29] = "get service component names";

        METHOD_ID[0][29] = new Integer(29);
        // Descriptions are stored exactly as written, including mixed capitals such as "Names"
        // here. String.equals is case-sensitive, so any exact-text match against these values must
        // use the same casing.
        METHOD_NAMES[0][30] = "get integration service component Names";

        METHOD_ID[0][30] = new Integer(30);
        METHOD_NAMES[0][31] = "open all clusters and connection pools";

        METHOD_ID[0][31] = new Integer(31);
        METHOD_NAMES[0][32] = "close all clusters and connection pools";

        METHOD_ID[0][32] = new Integer(32);
        METHOD_NAMES[0][33] = "synchronize security stores";

        METHOD_ID[0][33] = new Integer(33);
        METHOD_NAMES[0][34] = "synchronize cube replicas";

        METHOD_ID[0][34] = new Integer(34);
        METHOD_NAMES[0][35] = "disable component connetion pool";

        METHOD_ID[0][35] = new Integer(35);
        METHOD_NAMES[0][36] = "enable component connetion pool";

        METHOD_ID[0][36] = new Integer(36);
        METHOD_NAMES[0][37] = "get server version detail";

        METHOD_ID[0][37] = new Integer(37);
        METHOD_NAMES[0][38] = "get last login id of current session";

        METHOD_ID[0][38] = new Integer(38);
        METHOD_NAMES[0][39] = "copy olap application across servers";

        METHOD_ID[0][39] = new Integer(39);
        METHOD_NAMES[0][40] = "copy cube across servers";

        METHOD_ID[0][40] = new Integer(40);
        METHOD_NAMES[0][41] = "create domain store object";

        METHOD_ID[0][41] = new Integer(41);
        METHOD_NAMES[0][42] = "delete domain store object";

        METHOD_ID[0][42] = new Integer(42);
        METHOD_NAMES[0][43] = "get domain store object names";

        METHOD_ID[0][43] = new Integer(43);
        METHOD_NAMES[0][44] = "get domain store objects";

        METHOD_ID[0][44] = new Integer(44);
        METHOD_NAMES[0][45] = "get domain store object properties";

        METHOD_ID[0][45] = new Integer(45);
        METHOD_NAMES[0][46] = "set domain store object properties";

        METHOD_ID[0][46] = new Integer(46);
        METHOD_NAMES[0][47] = "add members to domain store object";

        METHOD_ID[0][47] = new Integer(47);
        METHOD_NAMES[0][48] = "remove members from domain store object";

        METHOD_ID[0][48] = new Integer(48);
        METHOD_NAMES[0][49] = "get members from domain store object";

        METHOD_ID[0][49] = new Integer(49);
        METHOD_NAMES[0][50] = "execute report in dsf";

        METHOD_ID[0][50] = new Integer(50);
        METHOD_NAMES[0][51] = "get ralnetia property";

        METHOD_ID[0][51] = new Integer(51);
        METHOD_NAMES[0][52] = "register deployment server";

        METHOD_ID[0][52] = new Integer(52);
        METHOD_NAMES[0][53] = "set externalize";

        METHOD_ID[0][53] = new Integer(53);
        METHOD_NAMES[0][54] = "set admin roles for user";

        METHOD_ID[0][54] = new Integer(54);
        METHOD_NAMES[0][55] = "get css native groups";

        METHOD_ID[0][55] = new Integer(55);
        METHOD_NAMES[0][56] = "associate group with user";

        METHOD_ID[0][56] = new Integer(56);
        METHOD_NAMES[0][57] = "remote exec";

        METHOD_ID[0][57] = new Integer(57);
        METHOD_NAMES[0][58] = "messenger service request";

        METHOD_ID[0][58] = new Integer(58);
        METHOD_NAMES[0][59] = "set APS properties";

        METHOD_ID[0][59] = new Integer(59);
        METHOD_NAMES[0][60] = "get APS properties";

        METHOD_ID[0][60] = new Integer(60);
        METHOD_NAMES[0][61] = "set Max rows and cols for session";

        METHOD_ID[0][61] = new Integer(61);
        METHOD_NAMES[0][62] = "set message handler for session";

        METHOD_ID[0][62] = new Integer(62);
        METHOD_NAMES[0][63] = "get message handler for session";

        METHOD_ID[0][63] = new Integer(63);
        METHOD_NAMES[0][64] = "get cluster status";

        METHOD_ID[0][64] = new Integer(64);
        METHOD_NAMES[0][65] = "get session locale";

        METHOD_ID[0][65] = new Integer(65);
        METHOD_NAMES[0][66] = "set session locale";

        METHOD_ID[0][66] = new Integer(66);
        // Slot 67 is the last group 0 entry, with id 67. No group 0 slot sets a write flag, so
        // every METHOD_WRITES[0] element stays false.
        METHOD_NAMES[0][67] = "get failover clusters";

        METHOD_ID[0][67] = new Integer(67);
        // Group 5 is filled before groups 1 to 4, but the order of these sections has no effect:
        // each statement writes its own [g][s] cell and none reads another. The ids here follow 5
        // * 65536 + slot, so slot 1 gets 327680 + 1 = 327681.
        METHOD_NAMES[5][1] = "open maxl session";

        METHOD_ID[5][1] = new Integer(327681);
        METHOD_NAMES[5][2] = "execute maxl statement";

        METHOD_ID[5][2] = new Integer(327682);
        METHOD_NAMES[5][3] = "close maxl session";

        METHOD_ID[5][3] = new Integer(327683);
        METHOD_NAMES[5][4] = "next set of records from ResultSet";

        METHOD_ID[5][4] = new Integer(327684);
        METHOD_NAMES[5][5] = "additional options for maxl execution";

        METHOD_ID[5][5] = new Integer(327685);
        METHOD_NAMES[5][6] = "get messages generated during maxl execution";

        METHOD_ID[5][6] = new Integer(327686);
        // Slot 7 is the last group 5 entry, with id 327680 + 7 = 327687. Group 5 sets no write
        // flags, so slots 1 to 7 all report false.
        METHOD_NAMES[5][7] = "validate maxl script";

        METHOD_ID[5][7] = new Integer(327687);
        // Group 1 ids are 65536 + slot, so slot 1 here gets 65537. Going the other way, 65537 /
        // 65536 = 1 gives the group and the remainder 1 gives the slot, which leads back to this
        // same cell.
        METHOD_NAMES[1][1] = "connect to olap service";

        METHOD_ID[1][1] = new Integer(65537);
        METHOD_NAMES[1][2] = "set olap password";

        METHOD_ID[1][2] = new Integer(65538);
        // This is the first write flag. Group 1 slot 2, id 65538, is set true, while slots 1 and 3
        // next to it stay at the default false. In group 1 a flag line, when there is one, comes
        // right after the id line of the same slot.
        METHOD_WRITES[1][2] = true;
        METHOD_NAMES[1][3] = "disconnect from olap service";

        METHOD_ID[1][3] = new Integer(65539);
        METHOD_NAMES[1][4] = "create local context";

        METHOD_ID[1][4] = new Integer(65540);
        METHOD_NAMES[1][5] = "delete local context";

        METHOD_ID[1][5] = new Integer(65541);
        METHOD_NAMES[1][6] = "get C-API version";

        METHOD_ID[1][6] = new Integer(65542);
        METHOD_NAMES[1][7] = "get olap server version";

        METHOD_ID[1][7] = new Integer(65543);
        METHOD_NAMES[1][8] = "connect and get app/cube names";

        METHOD_ID[1][8] = new Integer(65544);
        METHOD_NAMES[1][9] = "connect and set password";

        METHOD_ID[1][9] = new Integer(65545);
        // Flags are set one slot at a time, never by range. Slot 9 is true while slots 3 to 8 stay
        // false, so each flagged entry has its own true statement.
        METHOD_WRITES[1][9] = true;
        METHOD_NAMES[1][10] = "disconnect user";

        METHOD_ID[1][10] = new Integer(65546);
        METHOD_NAMES[1][11] = "get log size";

        METHOD_ID[1][11] = new Integer(65547);
        METHOD_NAMES[1][12] = "shutdown server";

        METHOD_ID[1][12] = new Integer(65548);
        METHOD_NAMES[1][13] = "validate context";

        METHOD_ID[1][13] = new Integer(65549);
        METHOD_NAMES[1][14] = "write to log file";

        METHOD_ID[1][14] = new Integer(65550);
        METHOD_NAMES[1][15] = "list aliases";

        METHOD_ID[1][15] = new Integer(65551);
        METHOD_NAMES[1][16] = "load alias";

        METHOD_ID[1][16] = new Integer(65552);
        METHOD_WRITES[1][16] = true;
        METHOD_NAMES[1][17] = "get alias";

        METHOD_ID[1][17] = new Integer(65553);
        METHOD_NAMES[1][18] = "set alias";

        METHOD_ID[1][18] = new Integer(65554);
        METHOD_NAMES[1][19] = "display alias";

        METHOD_ID[1][19] = new Integer(65555);
        METHOD_NAMES[1][20] = "remove alias";

        METHOD_ID[1][20] = new Integer(65556);
        METHOD_WRITES[1][20] = true;
        METHOD_NAMES[1][21] = "clear aliases";

        METHOD_ID[1][21] = new Integer(65557);
        METHOD_WRITES[1][21] = true;
        METHOD_NAMES[1][22] = "get active application/cube";

        METHOD_ID[1][22] = new Integer(65558);
        METHOD_NAMES[1][23] = "set active application/cube";

        METHOD_ID[1][23] = new Integer(65559);
        METHOD_NAMES[1][24] = "clear active application/cube";

        METHOD_ID[1][24] = new Integer(65560);
        METHOD_NAMES[1][25] = "list olap applications";

        METHOD_ID[1][25] = new Integer(65561);
        METHOD_NAMES[1][26] = "create olap application";

        METHOD_ID[1][26] = new Integer(65562);
        METHOD_WRITES[1][26] = true;
        // Slots 26, 27 and later 258 all carry the same description but have different ids: 65562,
        // 65563 and 65794. A description therefore cannot serve as a unique key. Entries should be
        // found by group and slot, or by id, which the g * 65536 + s rule keeps distinct.
        METHOD_NAMES[1][27] = "create olap application";

        METHOD_ID[1][27] = new Integer(65563);
        METHOD_WRITES[1][27] = true;
        METHOD_NAMES[1][28] = "delete olap application";

        METHOD_ID[1][28] = new Integer(65564);
        METHOD_WRITES[1][28] = true;
        METHOD_NAMES[1][29] = "rename olap application";

        METHOD_ID[1][29] = new Integer(65565);
        METHOD_WRITES[1][29] = true;
        METHOD_NAMES[1][30] = "copy olap application";

        METHOD_ID[1][30] = new Integer(65566);
        METHOD_WRITES[1][30] = true;
        METHOD_NAMES[1][31] = "get olap application information Ex";

        METHOD_ID[1][31] = new Integer(65567);
        METHOD_NAMES[1][32] = "get olap application state";

        METHOD_ID[1][32] = new Integer(65568);
        METHOD_NAMES[1][33] = "set olap application state";

        METHOD_ID[1][33] = new Integer(65569);
        METHOD_WRITES[1][33] = true;
        METHOD_NAMES[1][34] = "get olap application Information";

        METHOD_ID[1][34] = new Integer(65570);
        METHOD_NAMES[1][35] = "load/start olap application";

        METHOD_ID[1][35] = new Integer(65571);
        METHOD_NAMES[1][36] = "unload/stop olap application";

        METHOD_ID[1][36] = new Integer(65572);
        METHOD_NAMES[1][37] = "check attributes";

        METHOD_ID[1][37] = new Integer(65573);
        METHOD_NAMES[1][38] = "get associated attributes information";

        METHOD_ID[1][38] = new Integer(65574);
        METHOD_NAMES[1][39] = "get attribute information";

        METHOD_ID[1][39] = new Integer(65575);
        METHOD_NAMES[1][40] = "get attribute specifications";

        METHOD_ID[1][40] = new Integer(65576);
        METHOD_NAMES[1][41] = "begin data load";

        METHOD_ID[1][41] = new Integer(65577);
        // Slots 41 to 46 are each set true one after another. Slots 47 to 54 have no flag line and
        // read false, and flagging resumes at slot 55.
        METHOD_WRITES[1][41] = true;
        METHOD_NAMES[1][42] = "clear cube data";

        METHOD_ID[1][42] = new Integer(65578);
        METHOD_WRITES[1][42] = true;
        METHOD_NAMES[1][43] = "copy cube";

        METHOD_ID[1][43] = new Integer(65579);
        METHOD_WRITES[1][43] = true;
        METHOD_NAMES[1][44] = "create cube";

        METHOD_ID[1][44] = new Integer(65580);
        METHOD_WRITES[1][44] = true;
        METHOD_NAMES[1][45] = "delete cube";

        METHOD_ID[1][45] = new Integer(65581);
        METHOD_WRITES[1][45] = true;
        METHOD_NAMES[1][46] = "end dataload";

        METHOD_ID[1][46] = new Integer(65582);
        METHOD_WRITES[1][46] = true;
        METHOD_NAMES[1][47] = "get currency rate information";

        METHOD_ID[1][47] = new Integer(65583);
        METHOD_NAMES[1][48] = "get cube information";

        METHOD_ID[1][48] = new Integer(65584);
        METHOD_NAMES[1][49] = "get cube note";

        METHOD_ID[1][49] = new Integer(65585);
        METHOD_NAMES[1][50] = "get cube state";

        METHOD_ID[1][50] = new Integer(65586);
        METHOD_NAMES[1][51] = "get cube statistics";

        METHOD_ID[1][51] = new Integer(65587);
        METHOD_NAMES[1][52] = "list currency cubes";

        METHOD_ID[1][52] = new Integer(65588);
        METHOD_NAMES[1][53] = "list cubes";

        METHOD_ID[1][53] = new Integer(65589);
        METHOD_NAMES[1][54] = "load cube";

        METHOD_ID[1][54] = new Integer(65590);
        METHOD_NAMES[1][55] = "rename cube";

        METHOD_ID[1][55] = new Integer(65591);
        METHOD_WRITES[1][55] = true;
        METHOD_NAMES[1][56] = "set cube note";

        METHOD_ID[1][56] = new Integer(65592);
        METHOD_WRITES[1][56] = true;
        METHOD_NAMES[1][57] = "set cube state";

        METHOD_ID[1][57] = new Integer(65593);
        METHOD_WRITES[1][57] = true;
        METHOD_NAMES[1][58] = "unload cube";

        METHOD_ID[1][58] = new Integer(65594);
        METHOD_NAMES[1][59] = "validate cube";

        METHOD_ID[1][59] = new Integer(65595);
        METHOD_NAMES[1][60] = "query cube members";

        METHOD_ID[1][60] = new Integer(65596);
        METHOD_NAMES[1][61] = "check member name";

        METHOD_ID[1][61] = new Integer(65597);
        METHOD_NAMES[1][62] = "get main member information";

        METHOD_ID[1][62] = new Integer(65598);
        METHOD_NAMES[1][63] = "get member calc";

        METHOD_ID[1][63] = new Integer(65599);
        METHOD_NAMES[1][64] = "get main dimension information";

        METHOD_ID[1][64] = new Integer(65600);
        METHOD_NAMES[1][65] = "set or clear span relational source";

        METHOD_ID[1][65] = new Integer(65601);
        METHOD_NAMES[1][66] = "verify formula";

        METHOD_ID[1][66] = new Integer(65602);
        METHOD_NAMES[1][67] = "get calc functions";

        METHOD_ID[1][67] = new Integer(65603);
        METHOD_NAMES[1][68] = "create cdf";

        METHOD_ID[1][68] = new Integer(65604);
        METHOD_WRITES[1][68] = true;
        METHOD_NAMES[1][69] = "delete cdf";

        METHOD_ID[1][69] = new Integer(65605);
        METHOD_WRITES[1][69] = true;
        METHOD_NAMES[1][70] = "create cdm";

        METHOD_ID[1][70] = new Integer(65606);
        METHOD_WRITES[1][70] = true;
        METHOD_NAMES[1][71] = "delete cdm";

        METHOD_ID[1][71] = new Integer(65607);
        METHOD_WRITES[1][71] = true;
        METHOD_NAMES[1][72] = "get cdf/cdm";

        METHOD_ID[1][72] = new Integer(65608);
        METHOD_NAMES[1][73] = "convert application to unicode";

        METHOD_ID[1][73] = new Integer(65609);
        METHOD_WRITES[1][73] = true;
        METHOD_NAMES[1][74] = "set server mode";

        METHOD_ID[1][74] = new Integer(65610);
        METHOD_WRITES[1][74] = true;
        METHOD_NAMES[1][75] = "get server mode";

        METHOD_ID[1][75] = new Integer(65611);
        METHOD_NAMES[1][76] = "build dimension";

        METHOD_ID[1][76] = new Integer(65612);
        METHOD_WRITES[1][76] = true;
        METHOD_NAMES[1][77] = "build dimension file";

        METHOD_ID[1][77] = new Integer(65613);
        METHOD_WRITES[1][77] = true;
        METHOD_NAMES[1][78] = "start dimension build";

        METHOD_ID[1][78] = new Integer(65614);
        METHOD_WRITES[1][78] = true;
        METHOD_NAMES[1][79] = "begin archive";

        METHOD_ID[1][79] = new Integer(65615);
        METHOD_WRITES[1][79] = true;
        METHOD_NAMES[1][80] = "end archive";

        METHOD_ID[1][80] = new Integer(65616);
        METHOD_WRITES[1][80] = true;
        METHOD_NAMES[1][81] = "calculate file";

        METHOD_ID[1][81] = new Integer(65617);
        METHOD_WRITES[1][81] = true;
        METHOD_NAMES[1][82] = "export to file";

        METHOD_ID[1][82] = new Integer(65618);
        METHOD_NAMES[1][83] = "import to cube";

        METHOD_ID[1][83] = new Integer(65619);
        METHOD_WRITES[1][83] = true;
        METHOD_NAMES[1][84] = "list cube files";

        METHOD_ID[1][84] = new Integer(65620);
        METHOD_NAMES[1][85] = "report file";

        METHOD_ID[1][85] = new Integer(65621);
        METHOD_NAMES[1][86] = "set default calc file";

        METHOD_ID[1][86] = new Integer(65622);
        METHOD_WRITES[1][86] = true;
        METHOD_NAMES[1][87] = "update file";

        METHOD_ID[1][87] = new Integer(65623);
        METHOD_WRITES[1][87] = true;
        METHOD_NAMES[1][88] = "list olap groups";

        METHOD_ID[1][88] = new Integer(65624);
        METHOD_NAMES[1][89] = "create group";

        METHOD_ID[1][89] = new Integer(65625);
        METHOD_WRITES[1][89] = true;
        METHOD_NAMES[1][90] = "delete group";

        METHOD_ID[1][90] = new Integer(65626);
        METHOD_WRITES[1][90] = true;
        METHOD_NAMES[1][91] = "rename group";

        METHOD_ID[1][91] = new Integer(65627);
        METHOD_WRITES[1][91] = true;
        METHOD_NAMES[1][92] = "get olap group properties";

        METHOD_ID[1][92] = new Integer(65628);
        METHOD_NAMES[1][93] = "set group properties";

        METHOD_ID[1][93] = new Integer(65629);
        METHOD_WRITES[1][93] = true;
        METHOD_NAMES[1][94] = "get olap group list";

        METHOD_ID[1][94] = new Integer(65630);
        METHOD_NAMES[1][95] = "set group list";

        METHOD_ID[1][95] = new Integer(65631);
        METHOD_WRITES[1][95] = true;
        METHOD_NAMES[1][96] = "add to group";

        METHOD_ID[1][96] = new Integer(65632);
        METHOD_WRITES[1][96] = true;
        METHOD_NAMES[1][97] = "delete from group";

        METHOD_ID[1][97] = new Integer(65633);
        METHOD_WRITES[1][97] = true;
        METHOD_NAMES[1][98] = "add lro object";

        METHOD_ID[1][98] = new Integer(65634);
        METHOD_WRITES[1][98] = true;
        METHOD_NAMES[1][99] = "delete lro objects";

        METHOD_ID[1][99] = new Integer(65635);
        METHOD_WRITES[1][99] = true;
        METHOD_NAMES[1][100] = "delete lro object";

        METHOD_ID[1][100] = new Integer(65636);
        METHOD_WRITES[1][100] = true;
        METHOD_NAMES[1][101] = "get lro catalog";

        METHOD_ID[1][101] = new Integer(65637);
        METHOD_NAMES[1][102] = "get lro object";

        METHOD_ID[1][102] = new Integer(65638);
        METHOD_NAMES[1][103] = "list lro objects";

        METHOD_ID[1][103] = new Integer(65639);
        METHOD_NAMES[1][104] = "purge lro objects";

        METHOD_ID[1][104] = new Integer(65640);
        METHOD_WRITES[1][104] = true;
        METHOD_NAMES[1][105] = "update lro object";

        METHOD_ID[1][105] = new Integer(65641);
        METHOD_WRITES[1][105] = true;
        METHOD_NAMES[1][106] = "create location alias";

        METHOD_ID[1][106] = new Integer(65642);
        METHOD_WRITES[1][106] = true;
        METHOD_NAMES[1][107] = "delete location alias";

        METHOD_ID[1][107] = new Integer(65643);
        METHOD_WRITES[1][107] = true;
        METHOD_NAMES[1][108] = "get location alias list";

        METHOD_ID[1][108] = new Integer(65644);
        METHOD_NAMES[1][109] = "get process state";

        METHOD_ID[1][109] = new Integer(65645);
        METHOD_NAMES[1][110] = "cancel process";

        METHOD_ID[1][110] = new Integer(65646);
        METHOD_NAMES[1][111] = "get log file";

        METHOD_ID[1][111] = new Integer(65647);
        METHOD_NAMES[1][112] = "delete log file";

        METHOD_ID[1][112] = new Integer(65648);
        METHOD_WRITES[1][112] = true;
        METHOD_NAMES[1][113] = "get global state";

        METHOD_ID[1][113] = new Integer(65649);
        METHOD_NAMES[1][114] = "set global state";

        METHOD_ID[1][114] = new Integer(65650);
        METHOD_WRITES[1][114] = true;
        METHOD_NAMES[1][115] = "set path";

        METHOD_ID[1][115] = new Integer(65651);
        METHOD_WRITES[1][115] = true;
        METHOD_NAMES[1][116] = "get local path";

        METHOD_ID[1][116] = new Integer(65652);
        METHOD_NAMES[1][117] = "list olap file objects";

        METHOD_ID[1][117] = new Integer(65653);
        METHOD_NAMES[1][118] = "get olap file object information";

        METHOD_ID[1][118] = new Integer(65654);
        METHOD_NAMES[1][119] = "get olap file object";

        METHOD_ID[1][119] = new Integer(65655);
        METHOD_NAMES[1][120] = "put olap file object";

        METHOD_ID[1][120] = new Integer(65656);
        METHOD_WRITES[1][120] = true;
        METHOD_NAMES[1][121] = "lock olap file object";

        METHOD_ID[1][121] = new Integer(65657);
        METHOD_NAMES[1][122] = "unlock olap file object";

        METHOD_ID[1][122] = new Integer(65658);
        METHOD_NAMES[1][123] = "create olap file object";

        METHOD_ID[1][123] = new Integer(65659);
        METHOD_WRITES[1][123] = true;
        METHOD_NAMES[1][124] = "delete olap file object";

        METHOD_ID[1][124] = new Integer(65660);
        METHOD_WRITES[1][124] = true;
        METHOD_NAMES[1][125] = "rename olap file object";

        METHOD_ID[1][125] = new Integer(65661);
        METHOD_WRITES[1][125] = true;
        METHOD_NAMES[1][126] = "copy olap file object";

        METHOD_ID[1][126] = new Integer(65662);
        METHOD_WRITES[1][126] = true;
        METHOD_NAMES[1][127] = "partitionApplyOtlChangeFile";

        METHOD_ID[1][127] = new Integer(65663);
        METHOD_NAMES[1][128] = "partitionCloseDefFile";

        METHOD_ID[1][128] = new Integer(65664);
        METHOD_NAMES[1][129] = "partitionFreeOtlChanges";

        METHOD_ID[1][129] = new Integer(65665);
        METHOD_NAMES[1][130] = "partitionReplaceDefFile";

        METHOD_ID[1][130] = new Integer(65666);
        METHOD_NAMES[1][131] = "partitionValidateLocal";

        METHOD_ID[1][131] = new Integer(65667);
        METHOD_NAMES[1][132] = "partitionGetAreaCellCount";

        METHOD_ID[1][132] = new Integer(65668);
        METHOD_NAMES[1][133] = "dump performance statistics";

        METHOD_ID[1][133] = new Integer(65669);
        METHOD_NAMES[1][134] = "get statistics buffer size";

        METHOD_ID[1][134] = new Integer(65670);
        METHOD_NAMES[1][135] = "reset performance statistics";

        METHOD_ID[1][135] = new Integer(65671);
        METHOD_WRITES[1][135] = true;
        METHOD_NAMES[1][136] = "execute report";

        METHOD_ID[1][136] = new Integer(65672);
        METHOD_NAMES[1][137] = "execute mdx query";

        METHOD_ID[1][137] = new Integer(65673);
        METHOD_NAMES[1][138] = "begin report";

        METHOD_ID[1][138] = new Integer(65674);
        METHOD_NAMES[1][139] = "end report";

        METHOD_ID[1][139] = new Integer(65675);
        METHOD_NAMES[1][140] = "update";

        METHOD_ID[1][140] = new Integer(65676);
        METHOD_WRITES[1][140] = true;
        METHOD_NAMES[1][141] = "begin update";

        METHOD_ID[1][141] = new Integer(65677);
        METHOD_WRITES[1][141] = true;
        METHOD_NAMES[1][142] = "end update";

        METHOD_ID[1][142] = new Integer(65678);
        METHOD_WRITES[1][142] = true;
        METHOD_NAMES[1][143] = "get result string";

        METHOD_ID[1][143] = new Integer(65679);
        METHOD_NAMES[1][144] = "send string";

        METHOD_ID[1][144] = new Integer(65680);
        METHOD_NAMES[1][145] = "calculate";

        METHOD_ID[1][145] = new Integer(65681);
        METHOD_WRITES[1][145] = true;
        METHOD_NAMES[1][146] = "begin calculation";

        METHOD_ID[1][146] = new Integer(65682);
        METHOD_WRITES[1][146] = true;
        METHOD_NAMES[1][147] = "end calculation";

        METHOD_ID[1][147] = new Integer(65683);
        METHOD_WRITES[1][147] = true;
        METHOD_NAMES[1][148] = "default calculation";

        METHOD_ID[1][148] = new Integer(65684);
        METHOD_WRITES[1][148] = true;
        METHOD_NAMES[1][149] = "get default calculation";

        METHOD_ID[1][149] = new Integer(65685);
        METHOD_NAMES[1][150] = "set default calculation";

        METHOD_ID[1][150] = new Integer(65686);
        METHOD_WRITES[1][150] = true;
        METHOD_NAMES[1][151] = "list filters";

        METHOD_ID[1][151] = new Integer(65687);
        METHOD_NAMES[1][152] = "get filter";

        METHOD_ID[1][152] = new Integer(65688);
        METHOD_NAMES[1][153] = "get filter row";

        METHOD_ID[1][153] = new Integer(65689);
        METHOD_NAMES[1][154] = "set filter";

        METHOD_ID[1][154] = new Integer(65690);
        METHOD_WRITES[1][154] = true;
        METHOD_NAMES[1][155] = "create filter";

        METHOD_ID[1][155] = new Integer(65691);
        METHOD_WRITES[1][155] = true;
        METHOD_NAMES[1][156] = "set filter row";

        METHOD_ID[1][156] = new Integer(65692);
        METHOD_WRITES[1][156] = true;
        METHOD_NAMES[1][157] = "get filter list";

        METHOD_ID[1][157] = new Integer(65693);
        METHOD_NAMES[1][158] = "set filter list";

        METHOD_ID[1][158] = new Integer(65694);
        METHOD_WRITES[1][158] = true;
        METHOD_NAMES[1][159] = "delete filter";

        METHOD_ID[1][159] = new Integer(65695);
        METHOD_WRITES[1][159] = true;
        METHOD_NAMES[1][160] = "rename filter";

        METHOD_ID[1][160] = new Integer(65696);
        METHOD_WRITES[1][160] = true;
        METHOD_NAMES[1][161] = "copy filter";

        METHOD_ID[1][161] = new Integer(65697);
        METHOD_WRITES[1][161] = true;
        METHOD_NAMES[1][162] = "verify filter";

        METHOD_ID[1][162] = new Integer(65698);
        METHOD_NAMES[1][163] = "verify filter row";

        METHOD_ID[1][163] = new Integer(65699);
        METHOD_NAMES[1][164] = "create variable";

        METHOD_ID[1][164] = new Integer(65700);
        METHOD_WRITES[1][164] = true;
        METHOD_NAMES[1][165] = "delete variable";

        METHOD_ID[1][165] = new Integer(65701);
        METHOD_WRITES[1][165] = true;
        METHOD_NAMES[1][166] = "get variable";

        METHOD_ID[1][166] = new Integer(65702);
        METHOD_NAMES[1][167] = "list variables";

        METHOD_ID[1][167] = new Integer(65703);
        METHOD_NAMES[1][168] = "list olap users";

        METHOD_ID[1][168] = new Integer(65704);
        METHOD_NAMES[1][169] = "create user";

        METHOD_ID[1][169] = new Integer(65705);
        METHOD_WRITES[1][169] = true;
        METHOD_NAMES[1][170] = "delete user";

        METHOD_ID[1][170] = new Integer(65706);
        METHOD_WRITES[1][170] = true;
        METHOD_NAMES[1][171] = "rename user";

        METHOD_ID[1][171] = new Integer(65707);
        METHOD_WRITES[1][171] = true;
        METHOD_NAMES[1][172] = "get olap user";

        METHOD_ID[1][172] = new Integer(65708);
        METHOD_NAMES[1][173] = "set user";

        METHOD_ID[1][173] = new Integer(65709);
        METHOD_WRITES[1][173] = true;
        METHOD_NAMES[1][174] = "reset user";

        METHOD_ID[1][174] = new Integer(65710);
        METHOD_WRITES[1][174] = true;
        METHOD_NAMES[1][175] = "set password";

        METHOD_ID[1][175] = new Integer(65711);
        METHOD_WRITES[1][175] = true;
        METHOD_NAMES[1][176] = "get olap application access";

        METHOD_ID[1][176] = new Integer(65712);
        METHOD_NAMES[1][177] = "set olap application access";

        METHOD_ID[1][177] = new Integer(65713);
        METHOD_WRITES[1][177] = true;
        METHOD_NAMES[1][178] = "get cube access";

        METHOD_ID[1][178] = new Integer(65714);
        METHOD_NAMES[1][179] = "set cube access";

        METHOD_ID[1][179] = new Integer(65715);
        METHOD_WRITES[1][179] = true;
        METHOD_NAMES[1][180] = "get calc list";

        METHOD_ID[1][180] = new Integer(65716);
        METHOD_NAMES[1][181] = "set calc list";

        METHOD_ID[1][181] = new Integer(65717);
        METHOD_WRITES[1][181] = true;
        METHOD_NAMES[1][182] = "list connections";

        METHOD_ID[1][182] = new Integer(65718);
        METHOD_NAMES[1][183] = "list locks";

        METHOD_ID[1][183] = new Integer(65719);
        METHOD_NAMES[1][184] = "remove locks";

        METHOD_ID[1][184] = new Integer(65720);
        METHOD_NAMES[1][185] = "list olap requests";

        METHOD_ID[1][185] = new Integer(65721);
        METHOD_NAMES[1][186] = "kill another users olap request";

        METHOD_ID[1][186] = new Integer(65722);
        METHOD_WRITES[1][186] = true;
        METHOD_NAMES[1][187] = "kill previous olap request";

        METHOD_ID[1][187] = new Integer(65723);
        METHOD_WRITES[1][187] = true;
        METHOD_NAMES[1][188] = "get olap license info";

        METHOD_ID[1][188] = new Integer(65724);
        METHOD_NAMES[1][189] = "get named sets";

        METHOD_ID[1][189] = new Integer(65725);
        METHOD_NAMES[1][190] = "set my analytics mode";

        METHOD_ID[1][190] = new Integer(65726);
        METHOD_NAMES[1][191] = "get my analytics mode";

        METHOD_ID[1][191] = new Integer(65727);
        METHOD_NAMES[1][192] = "initalize my analytics";

        METHOD_ID[1][192] = new Integer(65728);
        METHOD_NAMES[1][193] = "get locale";

        METHOD_ID[1][193] = new Integer(65729);
        METHOD_NAMES[1][194] = "set locale for my analytics";

        METHOD_ID[1][194] = new Integer(65730);
        METHOD_NAMES[1][195] = "get area block count";

        METHOD_ID[1][195] = new Integer(65731);
        METHOD_NAMES[1][196] = "begin incremental build";

        METHOD_ID[1][196] = new Integer(65732);
        METHOD_WRITES[1][196] = true;
        METHOD_NAMES[1][197] = "incremental build";

        METHOD_ID[1][197] = new Integer(65733);
        METHOD_WRITES[1][197] = true;
        METHOD_NAMES[1][198] = "end incremental build";

        METHOD_ID[1][198] = new Integer(65734);
        METHOD_WRITES[1][198] = true;
        METHOD_NAMES[1][199] = "begin stream build";

        METHOD_ID[1][199] = new Integer(65735);
        METHOD_WRITES[1][199] = true;
        METHOD_NAMES[1][200] = "end stream build";

        METHOD_ID[1][200] = new Integer(65736);
        METHOD_WRITES[1][200] = true;
        METHOD_NAMES[1][201] = "get Login ID";

        METHOD_ID[1][201] = new Integer(65737);
        METHOD_NAMES[1][202] = "Load buffer Init";

        METHOD_ID[1][202] = new Integer(65738);
        METHOD_WRITES[1][202] = true;
        METHOD_NAMES[1][203] = "Load buffer term";

        METHOD_ID[1][203] = new Integer(65739);
        METHOD_WRITES[1][203] = true;
        // Slot 204 gets id 65536 + 204 = 65740. That is the only value later stored in
        // CUNCURRENT_REQUESTS, so that array refers to this entry.
        METHOD_NAMES[1][204] = "kill own request";

        METHOD_ID[1][204] = new Integer(65740);
        METHOD_WRITES[1][204] = true;
        METHOD_NAMES[1][205] = "sync user";

        METHOD_ID[1][205] = new Integer(65741);
        METHOD_WRITES[1][205] = true;
        METHOD_NAMES[1][206] = "sync users";

        METHOD_ID[1][206] = new Integer(65742);
        METHOD_WRITES[1][206] = true;
        METHOD_NAMES[1][207] = "sync groups";

        METHOD_ID[1][207] = new Integer(65743);
        METHOD_WRITES[1][207] = true;
        METHOD_NAMES[1][208] = "sync users and groups with app";

        METHOD_ID[1][208] = new Integer(65744);
        METHOD_WRITES[1][208] = true;
        METHOD_NAMES[1][209] = "sync user with app";

        METHOD_ID[1][209] = new Integer(65745);
        METHOD_WRITES[1][209] = true;
        METHOD_NAMES[1][210] = "sync group with app";

        METHOD_ID[1][210] = new Integer(65746);
        METHOD_WRITES[1][210] = true;
        METHOD_NAMES[1][211] = "resync SS security";

        METHOD_ID[1][211] = new Integer(65747);
        METHOD_WRITES[1][211] = true;
        METHOD_NAMES[1][212] = "Merge database data";

        METHOD_ID[1][212] = new Integer(65748);
        METHOD_WRITES[1][212] = true;
        METHOD_NAMES[1][213] = "List existing load  buffers";

        METHOD_ID[1][213] = new Integer(65749);
        METHOD_WRITES[1][213] = true;
        METHOD_NAMES[1][214] = "get Ralnetia Security mode";

        METHOD_ID[1][214] = new Integer(65750);
        // This explicit false is the value the element already held, so the line behaves the same
        // as leaving it out. Slots with no flag line, such as 201 above, also read false.
        METHOD_WRITES[1][214] = false;
        METHOD_NAMES[1][215] = "Set Application front-end app type";

        METHOD_ID[1][215] = new Integer(65751);
        METHOD_WRITES[1][215] = true;
        METHOD_NAMES[1][216] = "Set application Id";

        METHOD_ID[1][216] = new Integer(65752);
        METHOD_WRITES[1][216] = true;
        METHOD_NAMES[1][217] = "ftp put olap file object";

        METHOD_ID[1][217] = new Integer(65753);
        METHOD_WRITES[1][217] = true;
        METHOD_NAMES[1][218] = "ftp get olap file object";

        METHOD_ID[1][218] = new Integer(65754);
        METHOD_WRITES[1][218] = true;
        // Slots 218 and 219 have the same description, yet 218 is set true and 219 keeps the
        // default false. The write flag has to be read by slot and cannot be inferred from the
        // description.
        METHOD_NAMES[1][219] = "ftp get olap file object";

        METHOD_ID[1][219] = new Integer(65755);
        METHOD_NAMES[1][220] = "get calc list ex";

        METHOD_ID[1][220] = new Integer(65756);
        METHOD_NAMES[1][221] = "create external user";

        METHOD_ID[1][221] = new Integer(65757);
        METHOD_WRITES[1][221] = true;
        METHOD_NAMES[1][222] = "create user with type";

        METHOD_ID[1][222] = new Integer(65758);
        METHOD_WRITES[1][222] = true;
        METHOD_NAMES[1][223] = "create extrnal user with type";

        METHOD_ID[1][223] = new Integer(65759);
        METHOD_WRITES[1][223] = true;
        METHOD_NAMES[1][224] = "set user type";

        METHOD_ID[1][224] = new Integer(65760);
        METHOD_WRITES[1][224] = true;
        METHOD_NAMES[1][225] = "get user type";

        METHOD_ID[1][225] = new Integer(65761);
        METHOD_WRITES[1][225] = true;
        METHOD_NAMES[1][226] = "create planning app with app id ";

        METHOD_ID[1][226] = new Integer(65762);
        METHOD_WRITES[1][226] = true;
        METHOD_NAMES[1][227] = "get planning app id ";

        METHOD_ID[1][227] = new Integer(65763);
        METHOD_WRITES[1][227] = true;
        METHOD_NAMES[1][228] = "create cubelet";

        METHOD_ID[1][228] = new Integer(65764);
        METHOD_WRITES[1][228] = true;
        METHOD_NAMES[1][229] = "remove cubelet";

        METHOD_ID[1][229] = new Integer(65765);
        METHOD_WRITES[1][229] = true;
        METHOD_NAMES[1][230] = "unload cubelet";

        METHOD_ID[1][230] = new Integer(65766);
        METHOD_WRITES[1][230] = true;
        METHOD_NAMES[1][231] = "load cubelet";

        METHOD_ID[1][231] = new Integer(65767);
        METHOD_WRITES[1][231] = true;
        METHOD_NAMES[1][232] = "list cubelets";

        METHOD_ID[1][232] = new Integer(65768);
        METHOD_WRITES[1][232] = true;
        METHOD_NAMES[1][233] = "list transactions";

        METHOD_ID[1][233] = new Integer(65769);
        METHOD_WRITES[1][233] = true;
        METHOD_NAMES[1][234] = "replay transactions";

        METHOD_ID[1][234] = new Integer(65770);
        METHOD_WRITES[1][234] = true;
        METHOD_NAMES[1][235] = "Archive Database";

        METHOD_ID[1][235] = new Integer(65771);
        METHOD_WRITES[1][235] = true;
        METHOD_NAMES[1][236] = "Restore Database";

        METHOD_ID[1][236] = new Integer(65772);
        METHOD_WRITES[1][236] = true;
        METHOD_NAMES[1][237] = "set UMC Data to database";

        METHOD_ID[1][237] = new Integer(65773);
        METHOD_NAMES[1][238] = "get UMC Data";

        METHOD_ID[1][238] = new Integer(65774);
        METHOD_NAMES[1][239] = "incremental build with addToBuffer";

        METHOD_ID[1][239] = new Integer(65775);
        METHOD_WRITES[1][239] = true;
        METHOD_NAMES[1][240] = "end incremental build with addToBuffer";

        METHOD_ID[1][240] = new Integer(65776);
        METHOD_WRITES[1][240] = true;
        // This description repeats the one at slot 200, and both slots are set true. Their ids,
        // 65736 and 65777, differ by 41, the same gap as between the slots, because id minus 65536
        // always equals the slot in this group.
        METHOD_NAMES[1][241] = "end stream build";

        METHOD_ID[1][241] = new Integer(65777);
        METHOD_WRITES[1][241] = true;
        METHOD_NAMES[1][242] = "ASO aggregate process";

        METHOD_ID[1][242] = new Integer(65778);
        METHOD_WRITES[1][242] = true;
        METHOD_NAMES[1][243] = "Clear Partial Data";

        METHOD_ID[1][243] = new Integer(65779);
        METHOD_WRITES[1][243] = true;
        METHOD_NAMES[1][244] = "Create Drill Through URL";

        METHOD_ID[1][244] = new Integer(65780);
        METHOD_WRITES[1][244] = true;
        METHOD_NAMES[1][245] = "Update Drill Through URL";

        METHOD_ID[1][245] = new Integer(65781);
        METHOD_WRITES[1][245] = true;
        METHOD_NAMES[1][246] = "Delete Drill Through URL";

        METHOD_ID[1][246] = new Integer(65782);
        METHOD_WRITES[1][246] = true;
        METHOD_NAMES[1][247] = "List Drill Through URLs";

        METHOD_ID[1][247] = new Integer(65783);
        METHOD_NAMES[1][248] = "Get Drill Through URL";

        METHOD_ID[1][248] = new Integer(65784);
        METHOD_NAMES[1][249] = "Get Cell Drill Through Reports";

        METHOD_ID[1][249] = new Integer(65785);
        METHOD_NAMES[1][250] = "Get Application front-end app type";

        METHOD_ID[1][250] = new Integer(65786);
        METHOD_NAMES[1][251] = "Create Application with front-end app type";

        METHOD_ID[1][251] = new Integer(65787);
        METHOD_WRITES[1][251] = true;
        METHOD_NAMES[1][252] = "Re-Register Application";

        METHOD_ID[1][252] = new Integer(65788);
        METHOD_WRITES[1][252] = true;
        METHOD_NAMES[1][253] = "Perform Allocation";

        METHOD_ID[1][253] = new Integer(65789);
        METHOD_WRITES[1][253] = true;
        METHOD_NAMES[1][254] = "Perform Custom Calc";

        METHOD_ID[1][254] = new Integer(65790);
        METHOD_WRITES[1][254] = true;
        METHOD_NAMES[1][255] = "Verify MDX Expresssion";

        METHOD_ID[1][255] = new Integer(65791);
        METHOD_NAMES[1][256] = "Begin GL allocation";

        METHOD_ID[1][256] = new Integer(65792);
        METHOD_WRITES[1][256] = true;
        METHOD_NAMES[1][257] = "End GL Allocation";

        METHOD_ID[1][257] = new Integer(65793);
        METHOD_WRITES[1][257] = true;
        METHOD_NAMES[1][258] = "create olap application";

        METHOD_ID[1][258] = new Integer(65794);
        METHOD_WRITES[1][258] = true;
        METHOD_NAMES[1][259] = "Async build dimension";

        METHOD_ID[1][259] = new Integer(65795);
        METHOD_WRITES[1][259] = true;
        METHOD_NAMES[1][260] = "get async process state";

        METHOD_ID[1][260] = new Integer(65796);
        METHOD_WRITES[1][260] = true;
        METHOD_NAMES[1][261] = "Async cancel async process";

        METHOD_ID[1][261] = new Integer(65797);
        METHOD_WRITES[1][261] = true;
        METHOD_NAMES[1][262] = "close async process";

        METHOD_ID[1][262] = new Integer(65798);
        METHOD_WRITES[1][262] = true;
        METHOD_NAMES[1][263] = "get async process log";

        METHOD_ID[1][263] = new Integer(65799);
        METHOD_WRITES[1][263] = true;
        METHOD_NAMES[1][264] = "async import to cube";

        METHOD_ID[1][264] = new Integer(65800);
        METHOD_WRITES[1][264] = true;
        METHOD_NAMES[1][265] = "async import to ASO cube";

        METHOD_ID[1][265] = new Integer(65801);
        METHOD_WRITES[1][265] = true;
        METHOD_NAMES[1][266] = "Set application Id Extended";

        METHOD_ID[1][266] = new Integer(65802);
        METHOD_WRITES[1][266] = true;
        METHOD_NAMES[1][267] = "Export Outline";

        METHOD_ID[1][267] = new Integer(65803);
        METHOD_NAMES[1][268] = "End GL Allocation Ex";

        METHOD_ID[1][268] = new Integer(65804);
        METHOD_WRITES[1][268] = true;
        METHOD_NAMES[1][269] = "get olap user info Ex";

        METHOD_ID[1][269] = new Integer(65805);
        METHOD_NAMES[1][270] = "get cube access Ex";

        METHOD_ID[1][270] = new Integer(65806);
        METHOD_NAMES[1][271] = "Is Product enabled";

        METHOD_ID[1][271] = new Integer(65807);
        METHOD_NAMES[1][272] = "Find data file";

        METHOD_ID[1][272] = new Integer(65808);
        // Slots 272 and 273 spell out false, while slot 271 just above has no flag line. All three
        // read false, so the explicit form changes nothing at runtime.
        METHOD_WRITES[1][272] = false;
        METHOD_NAMES[1][273] = "Get runtime substitution variables";

        METHOD_ID[1][273] = new Integer(65809);
        METHOD_WRITES[1][273] = false;
        METHOD_NAMES[1][274] = "Create Custom Object";

        METHOD_ID[1][274] = new Integer(65810);
        METHOD_WRITES[1][274] = true;
        METHOD_NAMES[1][275] = "Update Custom Object";

        METHOD_ID[1][275] = new Integer(65811);
        METHOD_WRITES[1][275] = true;
        METHOD_NAMES[1][276] = "Delete Custom Object";

        METHOD_ID[1][276] = new Integer(65812);
        METHOD_WRITES[1][276] = true;
        METHOD_NAMES[1][277] = "Rename Custom Object";

        METHOD_ID[1][277] = new Integer(65813);
        METHOD_WRITES[1][277] = true;
        METHOD_NAMES[1][278] = "Get Custom Object";

        METHOD_ID[1][278] = new Integer(65814);
        METHOD_NAMES[1][279] = "List Custom Objects";

        METHOD_ID[1][279] = new Integer(65815);
        METHOD_NAMES[1][280] = "Validate Custom Object";

        METHOD_ID[1][280] = new Integer(65816);
        METHOD_NAMES[1][281] = "Copy Custom Object";

        METHOD_ID[1][281] = new Integer(65817);
        METHOD_WRITES[1][281] = true;
        METHOD_NAMES[1][282] = "List Schemas";

        METHOD_ID[1][282] = new Integer(65818);
        METHOD_NAMES[1][283] = "Export Custom Objects";

        METHOD_ID[1][283] = new Integer(65819);
        METHOD_NAMES[1][284] = "Import Custom Objects";

        METHOD_ID[1][284] = new Integer(65820);
        METHOD_WRITES[1][284] = true;
        METHOD_NAMES[1][285] = "Import Custom Objects";

        METHOD_ID[1][285] = new Integer(65821);
        METHOD_WRITES[1][285] = true;
        METHOD_NAMES[1][286] = "Locate IBH";

        METHOD_ID[1][286] = new Integer(65822);
        METHOD_WRITES[1][286] = false;
        METHOD_NAMES[1][287] = "Get IBH";

        METHOD_ID[1][287] = new Integer(65823);
        METHOD_WRITES[1][287] = false;
        METHOD_NAMES[1][288] = "Save Partition";

        METHOD_ID[1][288] = new Integer(65824);
        METHOD_WRITES[1][288] = true;
        METHOD_NAMES[1][289] = "Delete Partition";

        METHOD_ID[1][289] = new Integer(65825);
        METHOD_WRITES[1][289] = true;
        METHOD_NAMES[1][290] = "Get Partition";

        METHOD_ID[1][290] = new Integer(65826);
        METHOD_WRITES[1][290] = true;
        METHOD_NAMES[1][291] = "Get Partition List";

        METHOD_ID[1][291] = new Integer(65827);
        METHOD_WRITES[1][291] = true;
        METHOD_NAMES[1][292] = "Refresh Replicated Partition";

        METHOD_ID[1][292] = new Integer(65828);
        METHOD_WRITES[1][292] = true;
        METHOD_NAMES[1][293] = "Sync Partition";

        METHOD_ID[1][293] = new Integer(65829);
        METHOD_WRITES[1][293] = true;
        METHOD_NAMES[1][294] = "Purge Partition";

        METHOD_ID[1][294] = new Integer(65830);
        METHOD_WRITES[1][294] = true;
        METHOD_NAMES[1][295] = "Validate Partition";

        METHOD_ID[1][295] = new Integer(65831);
        METHOD_WRITES[1][295] = true;
        METHOD_NAMES[1][296] = "Alter Partition";

        METHOD_ID[1][296] = new Integer(65832);
        METHOD_WRITES[1][296] = true;
        METHOD_NAMES[1][297] = "xml build dimension";

        METHOD_ID[1][297] = new Integer(65833);
        METHOD_WRITES[1][297] = true;
        METHOD_NAMES[1][298] = "set active scripting plugin";

        METHOD_ID[1][298] = new Integer(65834);
        METHOD_NAMES[1][299] = "clear active scripting plugin";

        // Slots 299 to 302 share one description, have ids 65835 to 65838 and set no flags. A scan
        // of the group 1 descriptions that stops at the first match reaches slot 299 and never
        // 300, 301 or 302.
        METHOD_ID[1][299] = new Integer(65835);
        METHOD_NAMES[1][300] = "clear active scripting plugin";

        METHOD_ID[1][300] = new Integer(65836);
        METHOD_NAMES[1][301] = "clear active scripting plugin";

        METHOD_ID[1][301] = new Integer(65837);
        METHOD_NAMES[1][302] = "clear active scripting plugin";

        METHOD_ID[1][302] = new Integer(65838);
        METHOD_NAMES[1][303] = "process request in plugin";

        METHOD_ID[1][303] = new Integer(65839);
        METHOD_NAMES[1][304] = "get status of the plugin";

        METHOD_ID[1][304] = new Integer(65840);
        // Slots 155, 305 and 306 share this description, with ids 65691, 65841 and 65842, and all
        // three are set true. Only the slot or the id tells them apart.
        METHOD_NAMES[1][305] = "create filter";

        METHOD_ID[1][305] = new Integer(65841);
        METHOD_WRITES[1][305] = true;
        METHOD_NAMES[1][306] = "create filter";

        METHOD_ID[1][306] = new Integer(65842);
        METHOD_WRITES[1][306] = true;
        METHOD_NAMES[1][307] = "get ignore cell props";

        METHOD_ID[1][307] = new Integer(65843);
        METHOD_NAMES[1][308] = "set ignore cell props";

        METHOD_ID[1][308] = new Integer(65844);
        METHOD_WRITES[1][308] = true;
        METHOD_NAMES[1][309] = "set connection parameter";

        METHOD_ID[1][309] = new Integer(65845);
        METHOD_NAMES[1][310] = "get all connection parameters";

        METHOD_ID[1][310] = new Integer(65846);
        METHOD_NAMES[1][311] = "get SM statistics";

        METHOD_ID[1][311] = new Integer(65847);
        METHOD_NAMES[1][312] = "set DB Property";

        METHOD_ID[1][312] = new Integer(65848);
        METHOD_WRITES[1][312] = true;
        METHOD_NAMES[1][313] = "get DB Property";

        METHOD_ID[1][313] = new Integer(65849);
        METHOD_NAMES[1][314] = "parallel export to file";

        METHOD_ID[1][314] = new Integer(65850);
        METHOD_WRITES[1][314] = true;
        METHOD_NAMES[1][315] = "get system config";

        METHOD_ID[1][315] = new Integer(65851);
        METHOD_NAMES[1][316] = "compact outline";

        METHOD_ID[1][316] = new Integer(65852);
        METHOD_NAMES[1][317] = "begin stream batch outline editing";

        METHOD_ID[1][317] = new Integer(65853);
        METHOD_WRITES[1][317] = true;
        METHOD_NAMES[1][318] = "end stream batch outline editing";

        METHOD_ID[1][318] = new Integer(65854);
        METHOD_WRITES[1][318] = true;
        METHOD_NAMES[1][319] = "get object internal";

        METHOD_ID[1][319] = new Integer(65855);
        METHOD_NAMES[1][320] = "put object internal";

        METHOD_ID[1][320] = new Integer(65856);
        METHOD_NAMES[1][321] = "get Application Config Entry";

        METHOD_ID[1][321] = new Integer(65857);
        METHOD_WRITES[1][321] = false;
        METHOD_NAMES[1][322] = "set Application Config Entry";

        METHOD_ID[1][322] = new Integer(65858);
        METHOD_WRITES[1][322] = true;
        METHOD_NAMES[1][323] = "delete Application Config Entry";

        METHOD_ID[1][323] = new Integer(65859);
        METHOD_WRITES[1][323] = true;
        METHOD_NAMES[1][324] = "list Application Config Entry";

        METHOD_ID[1][324] = new Integer(65860);
        METHOD_WRITES[1][324] = false;
        METHOD_NAMES[1][325] = "getSystemInfo";

        METHOD_ID[1][325] = new Integer(65861);
        METHOD_NAMES[1][326] = "Ping Agent";

        METHOD_ID[1][326] = new Integer(65862);
        METHOD_WRITES[1][326] = false;
        METHOD_NAMES[1][327] = "get User Token";

        METHOD_ID[1][327] = new Integer(65863);
        METHOD_WRITES[1][327] = false;
        METHOD_NAMES[1][328] = "eSSRead Records";

        METHOD_ID[1][328] = new Integer(65864);
        METHOD_WRITES[1][328] = false;
        METHOD_NAMES[1][329] = "import LRO";

        METHOD_ID[1][329] = new Integer(65865);
        METHOD_WRITES[1][329] = true;
        METHOD_NAMES[1][330] = "export LRO";

        METHOD_ID[1][330] = new Integer(65866);
        METHOD_WRITES[1][330] = false;
        METHOD_NAMES[1][331] = "get Ralnetia Config Value";

        METHOD_ID[1][331] = new Integer(65867);
        METHOD_WRITES[1][331] = false;
        METHOD_NAMES[1][332] = "send string extended";

        METHOD_ID[1][332] = new Integer(65868);
        METHOD_NAMES[1][333] = "get App Config Values";

        METHOD_ID[1][333] = new Integer(65869);
        METHOD_WRITES[1][333] = false;
        METHOD_NAMES[1][334] = "list olap sessions";

        METHOD_ID[1][334] = new Integer(65870);
        METHOD_NAMES[1][335] = "Get Audit Data Records";

        METHOD_ID[1][335] = new Integer(65871);
        METHOD_WRITES[1][335] = false;
        METHOD_NAMES[1][336] = "list Existing Aggregate Views ";

        METHOD_ID[1][336] = new Integer(65872);
        METHOD_WRITES[1][336] = false;
        METHOD_NAMES[1][337] = "aggregate View Selection";

        METHOD_ID[1][337] = new Integer(65873);
        METHOD_WRITES[1][337] = false;
        METHOD_NAMES[1][338] = "aggregate View Build";

        METHOD_ID[1][338] = new Integer(65874);
        METHOD_WRITES[1][338] = true;
        METHOD_NAMES[1][339] = "clear Aggregates";

        METHOD_ID[1][339] = new Integer(65875);
        METHOD_WRITES[1][339] = true;
        METHOD_NAMES[1][340] = "Delete Audit Data Records";

        METHOD_ID[1][340] = new Integer(65876);
        METHOD_WRITES[1][340] = true;
        METHOD_NAMES[1][341] = "Get Aps Server Files";

        METHOD_ID[1][341] = new Integer(65877);
        METHOD_WRITES[1][341] = false;
        METHOD_NAMES[1][342] = "Delete Aps Server Files";

        METHOD_ID[1][342] = new Integer(65878);
        METHOD_WRITES[1][342] = false;
        METHOD_NAMES[1][343] = "Export Audit Trail Records";

        METHOD_ID[1][343] = new Integer(65879);
        METHOD_WRITES[1][343] = false;
        METHOD_NAMES[1][344] = "Import Audit Trail Records";

        METHOD_ID[1][344] = new Integer(65880);
        METHOD_WRITES[1][344] = true;
        METHOD_NAMES[1][345] = "Move Cube";

        METHOD_ID[1][345] = new Integer(65881);
        METHOD_WRITES[1][345] = true;
        METHOD_NAMES[1][346] = "Move Application";

        METHOD_ID[1][346] = new Integer(65882);
        METHOD_WRITES[1][346] = true;
        METHOD_NAMES[1][347] = "Execute Mdx Script";

        METHOD_ID[1][347] = new Integer(65883);
        METHOD_WRITES[1][347] = true;
        METHOD_NAMES[1][348] = "Get Audit MetaData Records";

        METHOD_ID[1][348] = new Integer(65884);
        METHOD_WRITES[1][348] = false;
        METHOD_NAMES[1][349] = "Delete Audit MetaData Records";

        METHOD_ID[1][349] = new Integer(65885);
        METHOD_WRITES[1][349] = true;
        METHOD_NAMES[1][350] = "Copy Application with Hidden Option";

        METHOD_ID[1][350] = new Integer(65886);
        METHOD_WRITES[1][350] = true;
        METHOD_NAMES[1][351] = "List Hidden Applications";

        METHOD_ID[1][351] = new Integer(65887);
        METHOD_WRITES[1][351] = true;
        METHOD_NAMES[1][352] = "Delete Application Forcefully";

        METHOD_ID[1][352] = new Integer(65888);
        METHOD_WRITES[1][352] = true;
        METHOD_NAMES[1][353] = "Get runtime substitution variables extension";

        METHOD_ID[1][353] = new Integer(65889);
        METHOD_WRITES[1][353] = false;
        METHOD_NAMES[1][354] = "Validate Mdx Script";

        METHOD_ID[1][354] = new Integer(65890);
        METHOD_WRITES[1][354] = false;
        METHOD_NAMES[1][355] = "get load cell props";

        METHOD_ID[1][355] = new Integer(65891);
        METHOD_NAMES[1][356] = "set load cell props";

        METHOD_ID[1][356] = new Integer(65892);
        METHOD_WRITES[1][356] = true;
        METHOD_NAMES[1][357] = "Get All SmartList";

        // Slot 357 is the last group 1 entry, with id 65536 + 357 = 65893. Slots 358 to 399 in all
        // three group 1 rows keep their defaults, so a lookup there returns null for the
        // description and id and false for the flag.
        METHOD_ID[1][357] = new Integer(65893);
        METHOD_WRITES[1][357] = false;
        // Group 4 ids are 4 * 65536 + slot = 262144 + slot, so slot 1 here gets 262145. As a
        // reverse check, 262290 / 65536 = 4 with remainder 146, which is the last slot this block
        // fills in group 4. Most group 4 entries have no flag line; only a few later slots are set
        // true.
        METHOD_NAMES[4][1] = "open cube outline";

        METHOD_ID[4][1] = new Integer(262145);
        METHOD_NAMES[4][2] = "write cube outline";

        METHOD_ID[4][2] = new Integer(262146);
        METHOD_NAMES[4][3] = "restructure cube";

        METHOD_ID[4][3] = new Integer(262147);
        METHOD_NAMES[4][4] = "close cube outline";

        METHOD_ID[4][4] = new Integer(262148);
        METHOD_NAMES[4][5] = "create dimension";

        METHOD_ID[4][5] = new Integer(262149);
        METHOD_NAMES[4][6] = "get child member names";

        METHOD_ID[4][6] = new Integer(262150);
        METHOD_NAMES[4][7] = "get child members";

        METHOD_ID[4][7] = new Integer(262151);
        METHOD_NAMES[4][8] = "get shared members";

        METHOD_ID[4][8] = new Integer(262152);
        METHOD_NAMES[4][9] = "verify cube outline";

        METHOD_ID[4][9] = new Integer(262153);
        METHOD_NAMES[4][10] = "set outline information";

        METHOD_ID[4][10] = new Integer(262154);
        METHOD_NAMES[4][11] = "sort children";

        METHOD_ID[4][11] = new Integer(262155);
        METHOD_NAMES[4][12] = "generate currency outline";

        METHOD_ID[4][12] = new Integer(262156);
        METHOD_NAMES[4][13] = "add member";

        METHOD_ID[4][13] = new Integer(262157);
        METHOD_NAMES[4][14] = "add dimension";

        METHOD_ID[4][14] = new Integer(262158);
        METHOD_NAMES[4][15] = "delete member";

        METHOD_ID[4][15] = new Integer(262159);
        METHOD_NAMES[4][16] = "delete dimension";

        METHOD_ID[4][16] = new Integer(262160);
        METHOD_NAMES[4][17] = "rename member";

        METHOD_ID[4][17] = new Integer(262161);
        METHOD_NAMES[4][18] = "move member";

        // Slots 18 and 19 share a description but have consecutive ids, 262162 and 262163. Neither
        // sets a flag.
        METHOD_ID[4][18] = new Integer(262162);
        METHOD_NAMES[4][19] = "move member";

        METHOD_ID[4][19] = new Integer(262163);
        METHOD_NAMES[4][20] = "find member";

        METHOD_ID[4][20] = new Integer(262164);
        METHOD_NAMES[4][21] = "find alias";

        METHOD_ID[4][21] = new Integer(262165);
        METHOD_NAMES[4][22] = "get member information";

        METHOD_ID[4][22] = new Integer(262166);
        METHOD_NAMES[4][23] = "get related member names";

        METHOD_ID[4][23] = new Integer(262167);
        METHOD_NAMES[4][24] = "get members";

        METHOD_ID[4][24] = new Integer(262168);
        METHOD_NAMES[4][25] = "find member on id";

        METHOD_ID[4][25] = new Integer(262169);
        METHOD_NAMES[4][26] = "get attribute information";

        METHOD_ID[4][26] = new Integer(262170);
        METHOD_NAMES[4][27] = "set member information";

        METHOD_ID[4][27] = new Integer(262171);
        METHOD_NAMES[4][28] = "get first member";

        METHOD_ID[4][28] = new Integer(262172);
        METHOD_NAMES[4][29] = "get child";

        METHOD_ID[4][29] = new Integer(262173);
        METHOD_NAMES[4][30] = "get parent";

        METHOD_ID[4][30] = new Integer(262174);
        METHOD_NAMES[4][31] = "get next sibling";

        METHOD_ID[4][31] = new Integer(262175);
        METHOD_NAMES[4][32] = "get previous sibling";

        METHOD_ID[4][32] = new Integer(262176);
        METHOD_NAMES[4][33] = "get next shared member";

        METHOD_ID[4][33] = new Integer(262177);
        METHOD_NAMES[4][34] = "get member last formula";

        METHOD_ID[4][34] = new Integer(262178);
        METHOD_NAMES[4][35] = "get member formula";

        METHOD_ID[4][35] = new Integer(262179);
        METHOD_NAMES[4][36] = "set member formula";

        METHOD_ID[4][36] = new Integer(262180);
        METHOD_NAMES[4][37] = "delete member formula";

        METHOD_ID[4][37] = new Integer(262181);
        METHOD_NAMES[4][38] = "get member alias";

        METHOD_ID[4][38] = new Integer(262182);
        METHOD_NAMES[4][39] = "set member alias";

        METHOD_ID[4][39] = new Integer(262183);
        METHOD_NAMES[4][40] = "delete member alias";

        METHOD_ID[4][40] = new Integer(262184);
        METHOD_NAMES[4][41] = "get member comment";

        METHOD_ID[4][41] = new Integer(262185);
        METHOD_NAMES[4][42] = "set member comment";

        METHOD_ID[4][42] = new Integer(262186);
        METHOD_NAMES[4][43] = "get user attributes";

        METHOD_ID[4][43] = new Integer(262187);
        METHOD_NAMES[4][44] = "set user attribute";

        METHOD_ID[4][44] = new Integer(262188);
        METHOD_NAMES[4][45] = "delete user attribute";

        METHOD_ID[4][45] = new Integer(262189);
        METHOD_NAMES[4][46] = "get outline information";

        METHOD_ID[4][46] = new Integer(262190);
        METHOD_NAMES[4][47] = "get update time";

        METHOD_ID[4][47] = new Integer(262191);
        METHOD_NAMES[4][48] = "get member field";

        METHOD_ID[4][48] = new Integer(262192);
        METHOD_NAMES[4][49] = "add alias combination";

        METHOD_ID[4][49] = new Integer(262193);
        METHOD_NAMES[4][50] = "delete alias combination";

        METHOD_ID[4][50] = new Integer(262194);
        METHOD_NAMES[4][51] = "get alias combinations";

        METHOD_ID[4][51] = new Integer(262195);
        METHOD_NAMES[4][52] = "get next alias combination";

        METHOD_ID[4][52] = new Integer(262196);
        METHOD_NAMES[4][53] = "create alias table";

        METHOD_ID[4][53] = new Integer(262197);
        METHOD_NAMES[4][54] = "copy alias table";

        METHOD_ID[4][54] = new Integer(262198);
        METHOD_NAMES[4][55] = "rename alias table";

        METHOD_ID[4][55] = new Integer(262199);
        METHOD_NAMES[4][56] = "clear alias table";

        METHOD_ID[4][56] = new Integer(262200);
        METHOD_NAMES[4][57] = "delete alias table";

        METHOD_ID[4][57] = new Integer(262201);
        METHOD_NAMES[4][58] = "set generation name";

        METHOD_ID[4][58] = new Integer(262202);
        METHOD_NAMES[4][59] = "get generation name";

        METHOD_ID[4][59] = new Integer(262203);
        // The descriptions at slots 59 and 60 match, and so do those at 61 and 62, 65 and 66, and
        // 67 and 68. Each pair still has consecutive, distinct ids, such as 262203 and 262204 for
        // the first pair.
        METHOD_NAMES[4][60] = "get generation name";

        METHOD_ID[4][60] = new Integer(262204);
        METHOD_NAMES[4][61] = "get generation names";

        METHOD_ID[4][61] = new Integer(262205);
        METHOD_NAMES[4][62] = "get generation names";

        METHOD_ID[4][62] = new Integer(262206);
        METHOD_NAMES[4][63] = "delete generation name";

        METHOD_ID[4][63] = new Integer(262207);
        METHOD_NAMES[4][64] = "set level name";

        METHOD_ID[4][64] = new Integer(262208);
        METHOD_NAMES[4][65] = "get level name";

        METHOD_ID[4][65] = new Integer(262209);
        METHOD_NAMES[4][66] = "get level name";

        METHOD_ID[4][66] = new Integer(262210);
        METHOD_NAMES[4][67] = "get level names";

        METHOD_ID[4][67] = new Integer(262211);
        METHOD_NAMES[4][68] = "get level names";

        METHOD_ID[4][68] = new Integer(262212);
        METHOD_NAMES[4][69] = "delete level name";

        METHOD_ID[4][69] = new Integer(262213);
        METHOD_NAMES[4][70] = "get dimension user attributes";

        METHOD_ID[4][70] = new Integer(262214);
        METHOD_NAMES[4][71] = "get associated attributes info";

        METHOD_ID[4][71] = new Integer(262215);
        METHOD_NAMES[4][72] = "get DTS member alias";

        METHOD_ID[4][72] = new Integer(262216);
        METHOD_NAMES[4][73] = "set DTS member alias";

        METHOD_ID[4][73] = new Integer(262217);
        METHOD_NAMES[4][74] = "delete DTS member alias";

        METHOD_ID[4][74] = new Integer(262218);
        METHOD_NAMES[4][75] = "enable DTS member";

        METHOD_ID[4][75] = new Integer(262219);
        METHOD_NAMES[4][76] = "get enabled DTS members";

        METHOD_ID[4][76] = new Integer(262220);
        METHOD_NAMES[4][77] = "associate attribute member";

        METHOD_ID[4][77] = new Integer(262221);
        METHOD_NAMES[4][78] = "associate attribute member";

        METHOD_ID[4][78] = new Integer(262222);
        METHOD_NAMES[4][79] = "disassociate attribute member";

        METHOD_ID[4][79] = new Integer(262223);
        METHOD_NAMES[4][80] = "associate attribute dimension";

        METHOD_ID[4][80] = new Integer(262224);
        METHOD_NAMES[4][81] = "disassociate attribute dimension";

        METHOD_ID[4][81] = new Integer(262225);
        METHOD_NAMES[4][82] = "get associated attributes";

        METHOD_ID[4][82] = new Integer(262226);
        METHOD_NAMES[4][83] = "get attribute specifications";

        METHOD_ID[4][83] = new Integer(262227);
        METHOD_NAMES[4][84] = "set attribute specifications";

        METHOD_ID[4][84] = new Integer(262228);
        METHOD_NAMES[4][85] = "find attribute members";

        METHOD_ID[4][85] = new Integer(262229);
        METHOD_NAMES[4][86] = "set dimension name uniqueness";

        METHOD_ID[4][86] = new Integer(262230);
        METHOD_NAMES[4][87] = "get dimension name uniqueness";

        METHOD_ID[4][87] = new Integer(262231);
        METHOD_NAMES[4][88] = "get original member name";

        METHOD_ID[4][88] = new Integer(262232);
        METHOD_NAMES[4][89] = "set original member name";

        METHOD_ID[4][89] = new Integer(262233);
        METHOD_NAMES[4][90] = "set member id";

        METHOD_ID[4][90] = new Integer(262234);
        METHOD_NAMES[4][91] = "delete member id";

        METHOD_ID[4][91] = new Integer(262235);
        METHOD_NAMES[4][92] = "is member name unique within dim";

        METHOD_ID[4][92] = new Integer(262236);
        METHOD_NAMES[4][93] = "is member name unique within dim at gen level";

        METHOD_ID[4][93] = new Integer(262237);
        METHOD_NAMES[4][94] = "get count of duplicate member name in dim";

        METHOD_ID[4][94] = new Integer(262238);
        METHOD_NAMES[4][95] = "get if dimension has hybrid children";

        METHOD_ID[4][95] = new Integer(262239);
        METHOD_NAMES[4][96] = "add member and id";

        METHOD_ID[4][96] = new Integer(262240);
        METHOD_NAMES[4][97] = "wrap member names in formula";

        METHOD_ID[4][97] = new Integer(262241);
        METHOD_NAMES[4][98] = "get aggregate level usage";

        METHOD_ID[4][98] = new Integer(262242);
        METHOD_NAMES[4][99] = "set aggregate level usage";

        METHOD_ID[4][99] = new Integer(262243);
        METHOD_NAMES[4][100] = "get ASO compression dimension";

        METHOD_ID[4][100] = new Integer(262244);
        METHOD_NAMES[4][101] = "set ASO compression dimension";

        METHOD_ID[4][101] = new Integer(262245);
        METHOD_NAMES[4][102] = "get number of query hints";

        METHOD_ID[4][102] = new Integer(262246);
        METHOD_NAMES[4][103] = "get query hint size";

        METHOD_ID[4][103] = new Integer(262247);
        METHOD_NAMES[4][104] = "delete query hint";

        METHOD_ID[4][104] = new Integer(262248);
        METHOD_NAMES[4][105] = "add query hint";

        METHOD_ID[4][105] = new Integer(262249);
        METHOD_NAMES[4][106] = "get query hint";

        METHOD_ID[4][106] = new Integer(262250);
        METHOD_NAMES[4][107] = "set query hint";

        METHOD_ID[4][107] = new Integer(262251);
        METHOD_NAMES[4][108] = "create smartlist";

        METHOD_ID[4][108] = new Integer(262252);
        METHOD_NAMES[4][109] = "find smartlist";

        METHOD_ID[4][109] = new Integer(262253);
        METHOD_NAMES[4][110] = "delete smartlist";

        METHOD_ID[4][110] = new Integer(262254);
        METHOD_NAMES[4][111] = "get smartlist info";

        METHOD_ID[4][111] = new Integer(262255);
        METHOD_NAMES[4][112] = "put smartlist";

        METHOD_ID[4][112] = new Integer(262256);
        METHOD_NAMES[4][113] = "Get all smartlists";

        METHOD_ID[4][113] = new Integer(262257);
        METHOD_NAMES[4][114] = "Get member smartlist";

        METHOD_ID[4][114] = new Integer(262258);
        METHOD_NAMES[4][115] = "Set member smartlist";

        METHOD_ID[4][115] = new Integer(262259);
        METHOD_NAMES[4][116] = "Export smartlist";

        METHOD_ID[4][116] = new Integer(262260);
        METHOD_NAMES[4][117] = "Import smartlist";

        METHOD_ID[4][117] = new Integer(262261);
        METHOD_NAMES[4][118] = "Get member Type";

        METHOD_ID[4][118] = new Integer(262262);
        METHOD_NAMES[4][119] = "Set member Type";

        METHOD_ID[4][119] = new Integer(262263);
        METHOD_NAMES[4][120] = "Get format String";

        METHOD_ID[4][120] = new Integer(262264);
        METHOD_NAMES[4][121] = "Set format String";

        METHOD_ID[4][121] = new Integer(262265);
        METHOD_NAMES[4][122] = "Get SmartList reference Count";

        METHOD_ID[4][122] = new Integer(262266);
        METHOD_NAMES[4][123] = "Get SmartList references";

        METHOD_ID[4][123] = new Integer(262267);
        METHOD_NAMES[4][124] = "Get SM DateFormat String";

        METHOD_ID[4][124] = new Integer(262268);
        METHOD_NAMES[4][125] = "Set SM DateFormat String";

        METHOD_ID[4][125] = new Integer(262269);
        METHOD_NAMES[4][126] = "get member info array";

        METHOD_ID[4][126] = new Integer(262270);
        METHOD_NAMES[4][127] = "set Alias table language";

        METHOD_ID[4][127] = new Integer(262271);
        METHOD_NAMES[4][128] = "get alias table languages";

        METHOD_ID[4][128] = new Integer(262272);
        METHOD_NAMES[4][129] = "clear Alias table language";

        METHOD_ID[4][129] = new Integer(262273);
        METHOD_NAMES[4][130] = "Get Renegade member";

        METHOD_ID[4][130] = new Integer(262274);
        METHOD_NAMES[4][131] = "Set Renegade member";

        METHOD_ID[4][131] = new Integer(262275);
        // Slot 131 is the first group 4 entry set true. The other group 4 slots set true are 133,
        // 134, 139, 140, 141 and 144; every remaining group 4 slot reads false.
        METHOD_WRITES[4][131] = true;
        METHOD_NAMES[4][132] = "Get OutlineName type";

        METHOD_ID[4][132] = new Integer(262276);
        METHOD_NAMES[4][133] = "Set OutlineName type";

        METHOD_ID[4][133] = new Integer(262277);
        METHOD_WRITES[4][133] = true;
        METHOD_NAMES[4][134] = "Set ImpliedShare setting";

        METHOD_ID[4][134] = new Integer(262278);
        METHOD_WRITES[4][134] = true;
        METHOD_NAMES[4][135] = "Get Outline Version";

        METHOD_ID[4][135] = new Integer(262279);
        METHOD_NAMES[4][136] = "set altMemberId alias table";

        METHOD_ID[4][136] = new Integer(262280);
        METHOD_NAMES[4][137] = "executeQuery in edit mode";

        METHOD_ID[4][137] = new Integer(262281);
        METHOD_NAMES[4][138] = "Get OPG Version";

        METHOD_ID[4][138] = new Integer(262282);
        // This explicit false matches the default, so slot 138 reads the same as a slot with no
        // flag line, like 135 above.
        METHOD_WRITES[4][138] = false;
        METHOD_NAMES[4][139] = "Set Data Member";

        METHOD_ID[4][139] = new Integer(262283);
        METHOD_WRITES[4][139] = true;
        METHOD_NAMES[4][140] = "create property";

        METHOD_ID[4][140] = new Integer(262284);
        METHOD_WRITES[4][140] = true;
        METHOD_NAMES[4][141] = "delete property";

        METHOD_ID[4][141] = new Integer(262285);
        METHOD_WRITES[4][141] = true;
        METHOD_NAMES[4][142] = "get dimension properties";

        METHOD_ID[4][142] = new Integer(262286);
        METHOD_NAMES[4][143] = "Update dimension property";

        METHOD_ID[4][143] = new Integer(262287);
        METHOD_NAMES[4][144] = "Enable System Properties";

        METHOD_ID[4][144] = new Integer(262288);
        METHOD_WRITES[4][144] = true;
        METHOD_NAMES[4][145] = "get dimension properties by tag";

        METHOD_ID[4][145] = new Integer(262289);
        // Slot 146 closes group 4 with id 262144 + 146 = 262290. Slots 147 to 199 keep their
        // defaults.
        METHOD_NAMES[4][146] = "Get Associated Attribute Base Dimension";

        METHOD_ID[4][146] = new Integer(262290);
        // Group 3 ids are 3 * 65536 + slot = 196608 + slot, so slot 1 here gets 196609. The group
        // fills slots 1 to 28, ending at id 196636.
        METHOD_NAMES[3][1] = "open member selection";

        METHOD_ID[3][1] = new Integer(196609);
        METHOD_NAMES[3][2] = "open member selection pooled";

        METHOD_ID[3][2] = new Integer(196610);
        METHOD_NAMES[3][3] = "close member selection";

        METHOD_ID[3][3] = new Integer(196611);
        METHOD_NAMES[3][4] = "query members";

        METHOD_ID[3][4] = new Integer(196612);
        METHOD_NAMES[3][5] = "query members by name";

        METHOD_ID[3][5] = new Integer(196613);
        METHOD_NAMES[3][6] = "query members by specs";

        METHOD_ID[3][6] = new Integer(196614);
        METHOD_NAMES[3][7] = "query attributes";

        METHOD_ID[3][7] = new Integer(196615);
        METHOD_NAMES[3][8] = "free members";

        METHOD_ID[3][8] = new Integer(196616);
        METHOD_NAMES[3][9] = "get outline information (query mode)";

        METHOD_ID[3][9] = new Integer(196617);
        METHOD_NAMES[3][10] = "get DTS member alias (query mode)";

        METHOD_ID[3][10] = new Integer(196618);
        METHOD_NAMES[3][11] = "get enabled DTS members (query mode)";

        METHOD_ID[3][11] = new Integer(196619);
        METHOD_NAMES[3][12] = "get generation names (query mode)";

        METHOD_ID[3][12] = new Integer(196620);
        METHOD_NAMES[3][13] = "get level names (query mode)";

        METHOD_ID[3][13] = new Integer(196621);
        METHOD_NAMES[3][14] = "get dimension user attributes (query mode)";

        METHOD_ID[3][14] = new Integer(196622);
        METHOD_NAMES[3][15] = "get user attributes (query mode)";

        METHOD_ID[3][15] = new Integer(196623);
        METHOD_NAMES[3][16] = "get member alias (query mode)";

        METHOD_ID[3][16] = new Integer(196624);
        METHOD_NAMES[3][17] = "get member formula (query mode)";

        METHOD_ID[3][17] = new Integer(196625);
        METHOD_NAMES[3][18] = "get member last formula (query mode)";

        METHOD_ID[3][18] = new Integer(196626);
        METHOD_NAMES[3][19] = "get member comment (query mode)";

        METHOD_ID[3][19] = new Integer(196627);
        METHOD_NAMES[3][20] = "get alias table index (query mode)";

        METHOD_ID[3][20] = new Integer(196628);
        METHOD_NAMES[3][21] = "query time dimension generation info";

        METHOD_ID[3][21] = new Integer(196629);
        METHOD_NAMES[3][22] = "get smartlist info by name";

        METHOD_ID[3][22] = new Integer(196630);
        METHOD_NAMES[3][23] = "query members by specs array";

        METHOD_ID[3][23] = new Integer(196631);
        METHOD_NAMES[3][24] = "query property values";

        METHOD_ID[3][24] = new Integer(196632);
        METHOD_NAMES[3][25] = "set property values (query mode)";

        METHOD_ID[3][25] = new Integer(196633);
        // Slot 25 is the only group 3 slot set true. Slots 26 to 28 below are set false
        // explicitly, which matches the default, and slots 1 to 24 have no flag line.
        METHOD_WRITES[3][25] = true;
        METHOD_NAMES[3][26] = "query members having property value";

        METHOD_ID[3][26] = new Integer(196634);
        METHOD_WRITES[3][26] = false;
        METHOD_NAMES[3][27] = "get dimension propertyDefinations";

        METHOD_ID[3][27] = new Integer(196635);
        METHOD_WRITES[3][27] = false;
        METHOD_NAMES[3][28] = "get dimension property definitions by tag";

        METHOD_ID[3][28] = new Integer(196636);
        METHOD_WRITES[3][28] = false;
        // Group 2 ids are 2 * 65536 + slot = 131072 + slot, so slot 1 here gets 131073. No group 2
        // slot sets a write flag.
        METHOD_NAMES[2][1] = "open cube view";

        METHOD_ID[2][1] = new Integer(131073);
        // Slot 2 repeats slot 1's description with id 131074, and slots 9 and 10 further down do
        // the same. The ids stay unique where the descriptions do not.
        METHOD_NAMES[2][2] = "open cube view";

        METHOD_ID[2][2] = new Integer(131074);
        METHOD_NAMES[2][3] = "get cube view properties";

        METHOD_ID[2][3] = new Integer(131075);
        METHOD_NAMES[2][4] = "set cube view properties";

        METHOD_ID[2][4] = new Integer(131076);
        METHOD_NAMES[2][5] = "perform cube view operation";

        METHOD_ID[2][5] = new Integer(131077);
        METHOD_NAMES[2][6] = "get cube view results";

        METHOD_ID[2][6] = new Integer(131078);
        METHOD_NAMES[2][7] = "set grid";

        METHOD_ID[2][7] = new Integer(131079);
        METHOD_NAMES[2][8] = "email cube view output";

        METHOD_ID[2][8] = new Integer(131080);
        METHOD_NAMES[2][9] = "get html output";

        METHOD_ID[2][9] = new Integer(131081);
        METHOD_NAMES[2][10] = "get html output";

        METHOD_ID[2][10] = new Integer(131082);
        METHOD_NAMES[2][11] = "close cube view";

        METHOD_ID[2][11] = new Integer(131083);
        // Slot 12 is the last group 2 entry, with id 131072 + 12 = 131084. Slots 13 to 19 stay
        // null.
        METHOD_NAMES[2][12] = "set BPM Drill Through Color Coding";

        METHOD_ID[2][12] = new Integer(131084);

        // This is the one assignment the blank final field allows. The array holds a single id,
        // 65740, since Java permits the trailing comma and it adds no element. Dividing 65740 by
        // 65536 gives group 1 with remainder 204, and METHOD_ID[1][204] holds that same value, so
        // the entry points to group 1 slot 204. Comparing it with a table entry needs intValue or
        // unboxing, since this array holds plain ints while METHOD_ID holds Integer objects.
        CUNCURRENT_REQUESTS = new int[]{
                65740,
        };
    }

}
