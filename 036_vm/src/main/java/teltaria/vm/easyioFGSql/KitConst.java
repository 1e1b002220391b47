/*
 * Holds the shared constants of a kit that builds and runs SQLite statements, all as static
 * fields. These are a Kit handle, Type and Slot handles, a list of test names, and StrRef text
 * constants made by VmUtil.strConst. The text constants cover SQL fragments, slot names, fixed
 * value texts and status or error messages, each meant to be joined piece by piece with other
 * pieces and values. Everything is set up when the class first initializes, in source order: the
 * static block first, then each StrRef field from top to bottom.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * Nothing in this class assigns this or the Type and Slot fields below. Type fields follow the
   * pattern typeX and Slot fields the pattern slotX_name, where each slot prefix repeats one type
   * name.
   */
  public static Kit kit;

  // Types
  public static Type typesqlBase;
  public static Type typesqlColumn;
  public static Type typesqlBool;
  public static Type typesqlFloat;
  public static Type typesqlRead;
  public static Type typesqlFunc;
  public static Type typesqlInt;
  public static Type typesqlTable;
  public static Type typesqlite3Service;

  // Slots
  public static Slot slotsqlBase_status;
  public static Slot slotsqlBase_enable;
  public static Slot slotsqlBase_debug;
  public static Slot slotsqlColumn_status;
  public static Slot slotsqlColumn_columnReady;
  public static Slot slotsqlColumn_columnName;
  public static Slot slotsqlBool_in;
  public static Slot slotsqlFloat_in;
  public static Slot slotsqlFloat_lastIn;
  public static Slot slotsqlFloat_covDif;
  public static Slot slotsqlRead_tableName;
  public static Slot slotsqlRead_columnName;
  public static Slot slotsqlRead_lastRead;
  public static Slot slotsqlRead_interval;
  public static Slot slotsqlRead_startDate;
  public static Slot slotsqlRead_startTime;
  public static Slot slotsqlRead_stopDate;
  public static Slot slotsqlRead_stopTime;
  public static Slot slotsqlRead_lastStartDate;
  public static Slot slotsqlRead_lastStartTime;
  public static Slot slotsqlRead_lastStopDate;
  public static Slot slotsqlRead_lastStopTime;
  public static Slot slotsqlRead_request;
  public static Slot slotsqlFunc_out;
  public static Slot slotsqlFunc_func;
  public static Slot slotsqlInt_in;
  public static Slot slotsqlInt_lastIn;
  public static Slot slotsqlInt_covDif;
  public static Slot slotsqlTable_isReady;
  public static Slot slotsqlTable_recordType;
  public static Slot slotsqlTable_recordInterval;
  public static Slot slotsqlTable_maxRecord;
  public static Slot slotsqlTable_currentRecord;
  public static Slot slotsqlTable_queueSize;
  public static Slot slotsqlTable_tableName;
  public static Slot slotsqlTable_tableNameBuf;
  public static Slot slotsqlTable_updateStructure;
  public static Slot slotsqlTable_syncStructure;
  public static Slot slotsqlite3Service_status;
  public static Slot slotsqlite3Service_dbfileName;

  /**
   * initTests always sets this to a non-null array during class initialization.
   */
  public static String[] tests;

  /**
   * Java runs static blocks and static field initializers in textual order, so this block finishes
   * before any StrRef field below is assigned; code reached from here would see those fields as
   * null.
   */
  static
  {
    initReflect();
    initTests();
  }

  /**
   * Has no statements, so the kit, Type and Slot fields keep Java's default null after the static
   * block.
   */
  static void initReflect()

  {

  }

  static void initTests()
  {
    // A zero-length array rather than null, so tests.length reads 0 and a loop over it runs no
    // times.
    tests = new String[] {
    };
  }


  /**
   * The strN numbering does not follow the order of the lines, so find constants by name. Each one
   * is created once, after the static block has already run.
   */
  public static StrRef str160 = VmUtil.strConst("openDB : Failed (");
  public static StrRef str1 = VmUtil.strConst("");
  public static StrRef str127 = VmUtil.strConst(" SELECT ");
  public static StrRef str50 = VmUtil.strConst("tableNameBuf");
  /**
   * Opens a column list whose first column is dt declared TEXT. str117 is the same opening without
   * the type, and str118 is the bare column name.
   */
  public static StrRef str120 = VmUtil.strConst("(dt TEXT");
  public static StrRef str93 = VmUtil.strConst("\n\nSyncTableStructure");
  public static StrRef str105 = VmUtil.strConst("\nSyncTableStructure::copyTable");
  /**
   * Lower-case type names, float here and integer in str29. The upper-case FLOAT, INTEGER and
   * BOOLEAN (str13, str46, str12) are separate constants, so an exact comparison with one set
   * never matches the other.
   */
  public static StrRef str30 = VmUtil.strConst("float");
  public static StrRef str103 = VmUtil.strConst("\nSyncTableStructure::recreateTable");
  public static StrRef str26 = VmUtil.strConst("Reading data......");
  /**
   * Has two spaces after INTO, unlike str129; SQL ignores the extra whitespace, so both start the
   * same statement.
   */
  public static StrRef str126 = VmUtil.strConst("INSERT INTO  ");
  public static StrRef str116 = VmUtil.strConst("\";");
  public static StrRef str166 = VmUtil.strConst("resetData : OK");
  public static StrRef str35 = VmUtil.strConst("' AND dt <= '");
  public static StrRef str16 = VmUtil.strConst("SELECT ");
  public static StrRef str28 = VmUtil.strConst("false");
  public static StrRef str70 = VmUtil.strConst("committing failed");
  /**
   * The aggregate openers min(, avg(, max(, total( and count( each leave the parenthesis open for
   * a column name, which str45 then closes. In SQLite, total() returns 0.0 over no rows, where
   * sum() would return NULL.
   */
  public static StrRef str43 = VmUtil.strConst("min(");
  public static StrRef str8 = VmUtil.strConst("Error: Parent is not sqlTable");
  public static StrRef str7 = VmUtil.strConst("Error: No columnName is provided!");
  public static StrRef str62 = VmUtil.strConst("UPDATE RECORD : ROW COUNT");
  public static StrRef str74 = VmUtil.strConst("UpdateTableStructure::openDB");
  public static StrRef str17 = VmUtil.strConst(" FROM ");
  public static StrRef str33 = VmUtil.strConst(" ");
  public static StrRef str169 = VmUtil.strConst("nextDataAvailable : NO (");
  public static StrRef str36 = VmUtil.strConst("'");
  public static StrRef str41 = VmUtil.strConst("avg(");
  public static StrRef str171 = VmUtil.strConst("Error : ");
  public static StrRef str143 = VmUtil.strConst(" failed!\n");
  public static StrRef str20 = VmUtil.strConst("(");
  public static StrRef str45 = VmUtil.strConst(")");
  public static StrRef str88 = VmUtil.strConst("/");
  public static StrRef str119 = VmUtil.strConst(",");
  public static StrRef str23 = VmUtil.strConst("query : \n");
  public static StrRef str32 = VmUtil.strConst("-");
  /**
   * str9, str10 and str11 hold the one-digit texts 2, 1 and 0.
   */
  public static StrRef str9 = VmUtil.strConst("2");
  public static StrRef str10 = VmUtil.strConst("1");
  public static StrRef str11 = VmUtil.strConst("0");
  public static StrRef str102 = VmUtil.strConst("SyncTable : RENAME TABLE");
  public static StrRef str121 = VmUtil.strConst("CREATE TABLE ");
  public static StrRef str14 = VmUtil.strConst("start");
  public static StrRef str69 = VmUtil.strConst("committed");
  public static StrRef str68 = VmUtil.strConst("COMMIT;");
  public static StrRef str44 = VmUtil.strConst("max(");
  public static StrRef str18 = VmUtil.strConst(";");
  public static StrRef str34 = VmUtil.strConst(":");
  public static StrRef str25 = VmUtil.strConst("SELECT");
  public static StrRef str21 = VmUtil.strConst(") : ");
  public static StrRef str40 = VmUtil.strConst("total(");
  public static StrRef str90 = VmUtil.strConst("UPDATE TABLE NAME : RENAME TABLE");
  public static StrRef str118 = VmUtil.strConst("dt");
  public static StrRef str5 = VmUtil.strConst(" (");
  public static StrRef str163 = VmUtil.strConst(" )");
  public static StrRef str86 = VmUtil.strConst("UPDATE STRUCTURE : BEGIN TRANSACTION");
  public static StrRef str113 = VmUtil.strConst("SELECT COUNT(rowid) FROM ");
  /**
   * Ends with a closing parenthesis for an amount of time written inside one, as does str38 " s)".
   */
  public static StrRef str37 = VmUtil.strConst(" hour(s))");
  public static StrRef str145 = VmUtil.strConst("error : ");
  public static StrRef str136 = VmUtil.strConst("Error : No Column is found!");
  public static StrRef str107 = VmUtil.strConst("\nSyncTableStructure::dropTable");
  public static StrRef str22 = VmUtil.strConst("NULL");
  public static StrRef str156 = VmUtil.strConst("11");
  public static StrRef str157 = VmUtil.strConst("12");
  public static StrRef str0 = VmUtil.strConst("sendQuery : \n");
  public static StrRef str38 = VmUtil.strConst(" s)");
  /**
   * The name is left inside an open double quote; str116 supplies the closing quote and the
   * semicolon.
   */
  public static StrRef str115 = VmUtil.strConst("SELECT * FROM sqlite_master WHERE type=\"table\" AND name=\"");
  public static StrRef str3 = VmUtil.strConst("columnName");
  public static StrRef str73 = VmUtil.strConst("\n\nUpdateTableStructure");
  public static StrRef str65 = VmUtil.strConst("\nUpdateRecord::updateRecord");
  public static StrRef str164 = VmUtil.strConst("sendQuery : OK");
  public static StrRef str173 = VmUtil.strConst("easyio.db");
  public static StrRef str123 = VmUtil.strConst(" ADD COLUMN ");
  public static StrRef str104 = VmUtil.strConst("SyncTable : CREATE TABLE");
  public static StrRef str153 = VmUtil.strConst("08");
  public static StrRef str154 = VmUtil.strConst("09");
  public static StrRef str133 = VmUtil.strConst(" LIMIT ");
  public static StrRef str29 = VmUtil.strConst("integer");
  public static StrRef str149 = VmUtil.strConst("04");
  public static StrRef str150 = VmUtil.strConst("05");
  public static StrRef str27 = VmUtil.strConst("true");
  public static StrRef str167 = VmUtil.strConst("resetData : Failed (");
  public static StrRef str151 = VmUtil.strConst("06");
  public static StrRef str56 = VmUtil.strConst("UpdateRecord::openDB");
  public static StrRef str152 = VmUtil.strConst("07");
  public static StrRef str134 = VmUtil.strConst(");");
  /**
   * str146 through str157 hold the two-digit texts 01 to 12, with a leading zero below 10. For
   * example, str149 is 04 and str155 is 10.
   */
  public static StrRef str146 = VmUtil.strConst("01");
  public static StrRef str147 = VmUtil.strConst("02");
  public static StrRef str148 = VmUtil.strConst("03");
  public static StrRef str64 = VmUtil.strConst("UPDATE RECORD : DELETE");
  public static StrRef str155 = VmUtil.strConst("10");
  public static StrRef str19 = VmUtil.strConst("Type : ");
  public static StrRef str51 = VmUtil.strConst("sql");
  public static StrRef str84 = VmUtil.strConst("UPDATE STRUCTURE : COMMITING");
  public static StrRef str140 = VmUtil.strConst("Error : Parent not sqlite3Service!");
  public static StrRef str67 = VmUtil.strConst("\nUpdateRecord::commit");
  public static StrRef str6 = VmUtil.strConst("}");
  public static StrRef str61 = VmUtil.strConst("\nUpdateRecord::checkMaxRecord");
  public static StrRef str72 = VmUtil.strConst("\nUpdateRecord::closeDB");
  public static StrRef str109 = VmUtil.strConst("\nSyncTableStructure::commit");
  public static StrRef str138 = VmUtil.strConst("Error : Column duplicate name! (");
  public static StrRef str139 = VmUtil.strConst("Error : No tableName is provided!");
  public static StrRef str135 = VmUtil.strConst("Error : Column(s) validation failed!");
  /**
   * Read in order, DELETE FROM (str131), a table name, this text, a table name, LIMIT (str133), a
   * number and ); (str134) form a delete of at most that many rows, chosen by the inner SELECT.
   */
  public static StrRef str132 = VmUtil.strConst(" WHERE rowid in (SELECT rowid FROM ");
  public static StrRef str101 = VmUtil.strConst("\nSyncTableStructure::renameTable");
  public static StrRef str75 = VmUtil.strConst("\nUpdateTableStructure::beginTrans");
  public static StrRef str130 = VmUtil.strConst(" VALUES");
  public static StrRef str110 = VmUtil.strConst("SyncTable : COMMITING");
  public static StrRef str159 = VmUtil.strConst("openDB : OK");
  public static StrRef str47 = VmUtil.strConst("enable");
  public static StrRef str142 = VmUtil.strConst("Error: No DateTimeServiceStd is found!");
  /**
   * Section headers begin with two newlines. Step labels such as \nUpdateRecord::beginTrans begin
   * with one, so each section starts after a blank line.
   */
  public static StrRef str54 = VmUtil.strConst("\n\nUpdateRecord");
  public static StrRef str13 = VmUtil.strConst("FLOAT");
  public static StrRef str53 = VmUtil.strConst("sqlite_old");
  public static StrRef str48 = VmUtil.strConst("recordType");
  public static StrRef str42 = VmUtil.strConst("count(");
  public static StrRef str71 = VmUtil.strConst("UPDATE RECORD : COMMITING");
  public static StrRef str125 = VmUtil.strConst(" RENAME TO ");
  /**
   * SQLite has no BOOLEAN storage class, so under its type-affinity rules a column declared
   * BOOLEAN gets NUMERIC affinity.
   */
  public static StrRef str12 = VmUtil.strConst("BOOLEAN");
  public static StrRef str57 = VmUtil.strConst("UPDATE RECORD : OPEN DATABASE");
  public static StrRef str24 = VmUtil.strConst("select");
  public static StrRef str131 = VmUtil.strConst("DELETE FROM ");
  /**
   * BEGIN EXCLUSIVE takes SQLite's exclusive lock when the transaction starts instead of at the
   * first write, so the lock is held from the start. COMMIT; (str68) and ROLLBACK; (str63) end the
   * transaction.
   */
  public static StrRef str59 = VmUtil.strConst("BEGIN EXCLUSIVE;");
  public static StrRef str78 = VmUtil.strConst("\nUpdateTableStructure::updateColumn");
  public static StrRef str55 = VmUtil.strConst("table : ");
  public static StrRef str95 = VmUtil.strConst("\nSyncTableStructure::beginTrans");
  public static StrRef str77 = VmUtil.strConst("UPDATE STRUCTURE : UPDATE TABLE NAME");
  public static StrRef str170 = VmUtil.strConst("No Err MSG\n");
  public static StrRef str39 = VmUtil.strConst("Error : Please drop this object under sqlite3Service object.");
  public static StrRef str99 = VmUtil.strConst("\nSyncTableStructure::updateRowCount");
  public static StrRef str87 = VmUtil.strConst("UPDATE STRUCTURE : OPEN DATABASE");
  public static StrRef str129 = VmUtil.strConst("INSERT INTO ");
  public static StrRef str63 = VmUtil.strConst("ROLLBACK;");
  public static StrRef str66 = VmUtil.strConst("UPDATE RECORD : UPDATING");
  public static StrRef str144 = VmUtil.strConst("SQLITE Error: ");
  public static StrRef str168 = VmUtil.strConst("nextDataAvailable : YES");
  public static StrRef str96 = VmUtil.strConst("SyncTable : UPDATE TABLE NAME");
  public static StrRef str137 = VmUtil.strConst("Error : Column no name! (");
  /**
   * Opens a value list with a single quote, so the first value is a quoted SQL string. str36 and
   * str119 supply the closing quote and the comma between values.
   */
  public static StrRef str128 = VmUtil.strConst("('");
  public static StrRef str83 = VmUtil.strConst("\nUpdateTableStructure::commit");
  public static StrRef str89 = VmUtil.strConst("UPDATE TABLE NAME : CREATE TABLE");
  public static StrRef str46 = VmUtil.strConst("INTEGER");
  public static StrRef str15 = VmUtil.strConst("stop");
  public static StrRef str58 = VmUtil.strConst("\nUpdateRecord::beginTrans");
  /**
   * Same text as the expression in str113. When no alias is given, SQLite uses that text as the
   * result column's name.
   */
  public static StrRef str114 = VmUtil.strConst("COUNT(rowid)");
  /**
   * Read in order, str31, A, str35, B and str36 give WHERE dt > 'A' AND dt <= 'B'. That range
   * leaves out A and includes B, so with A equal to B it matches no rows.
   */
  public static StrRef str31 = VmUtil.strConst(" WHERE dt > '");
  public static StrRef str80 = VmUtil.strConst("\nUpdateTableStructure::updateRowCount");
  public static StrRef str52 = VmUtil.strConst("sqlite");
  public static StrRef str81 = VmUtil.strConst("rowCount = ");
  public static StrRef str94 = VmUtil.strConst("SyncTableStructure::openDB");
  public static StrRef str158 = VmUtil.strConst("dbfileName");
  public static StrRef str117 = VmUtil.strConst("(dt");
  /**
   * IF EXISTS makes the drop a no-op rather than an error when the table is absent.
   */
  public static StrRef str124 = VmUtil.strConst("DROP TABLE IF EXISTS ");
  public static StrRef str79 = VmUtil.strConst("UPDATE STRUCTURE : UPDATE COLUMNS");
  public static StrRef str91 = VmUtil.strConst("_old");
  public static StrRef str111 = VmUtil.strConst("SyncTable : BEGIN TRANSACTION");
  public static StrRef str4 = VmUtil.strConst("Error: Duplicate columnName!");
  public static StrRef str85 = VmUtil.strConst("\nUpdateTableStructure::closeDB");
  /**
   * Followed by a table name and then either RENAME TO (str125) or ADD COLUMN (str123); str91
   * holds the _old suffix text.
   */
  public static StrRef str122 = VmUtil.strConst("ALTER TABLE ");
  public static StrRef str165 = VmUtil.strConst("sendQuery : failed (");
  /**
   * The texts in, columnName (str3), enable (str47), recordType (str48), recordInterval (str49),
   * tableNameBuf (str50) and dbfileName (str158) equal the suffixes of slot fields above, e.g.
   * slotsqlite3Service_dbfileName.
   */
  public static StrRef str2 = VmUtil.strConst("in");
  public static StrRef str82 = VmUtil.strConst("UPDATE STRUCTURE : ROW COUNT");
  public static StrRef str100 = VmUtil.strConst("SyncTable : ROW COUNT");
  public static StrRef str112 = VmUtil.strConst("\nSyncTableStructure::closeDB");
  public static StrRef str108 = VmUtil.strConst("SyncTable : DROP TABLE");
  public static StrRef str97 = VmUtil.strConst("\nSyncTableStructure::updateColumn");
  public static StrRef str49 = VmUtil.strConst("recordInterval");
  public static StrRef str60 = VmUtil.strConst("UPDATE RECORD : BEGIN TRANSACTION");
  public static StrRef str141 = VmUtil.strConst("Error: Duplicate tableNameBuf!");
  public static StrRef str98 = VmUtil.strConst("SyncTable : UPDATE COLUMNS");
  public static StrRef str172 = VmUtil.strConst(" validation failed!");
  /**
   * Status texts ending in "Failed (" or "NO (" leave a parenthesis open for the detail, which
   * str45 ")" or str163 " )" can close.
   */
  public static StrRef str162 = VmUtil.strConst("closeDB : Failed (");
  public static StrRef str161 = VmUtil.strConst("closeDB : OK");
  public static StrRef str106 = VmUtil.strConst("SyncTable : COPY TABLE");
  public static StrRef str76 = VmUtil.strConst("\nUpdateTableStructure::updateTableName");
  public static StrRef str92 = VmUtil.strConst("UPDATE COMLUMN : ADD COLUMN");

}
