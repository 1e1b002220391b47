/*
 * Holds the constants for the easyioFWSql kit: one Kit handle, ten Type handles, a set of Slot
 * handles, and StrRef text built once through VmUtil.strConst. The static block calls initReflect
 * with this class and then fills tests. Java runs static initializers in source order, so both
 * calls happen before any string field below gets its value. No statement here assigns the Kit,
 * Type or Slot fields, so they read null until other code sets them. Most strings are SQLite
 * statement pieces, status labels or error messages, and several only form complete SQL when
 * placed in sequence.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Every member is static, so callers reach each field as KitConst.name, and the static block runs
 * once, when the JVM first initializes the class.
 */
public class KitConst {

  static { initReflect(); initTests(); }
  
  /**
   * Hands the Class object to VmUtil.initReflect. Because this runs inside the static initializer,
   * an exception here becomes an ExceptionInInitializerError, and later uses of KitConst then fail
   * with NoClassDefFoundError.
   */
  static void initReflect() {
  VmUtil.initReflect(KitConst.class);
}
  
  static void initTests() 
  {   
    // tests has no initializer where it is declared, so this assignment is the value that stays.
    // Adding "= ..." to that declaration would replace this array once the later initializers run.
    // The array is empty, so a loop over tests runs zero times.
    tests = new String[]{};
  }
  
  /**
   * Declared without a value, so it is null until assigned.
   */
  public static Kit kit;   // easyioFWSql
    
  /**
   * The nine Type handles here, plus typeFuncStartStop further down, start as null. The trailing
   * comment on each gives the kit::type pair it refers to.
   */
  public static Type typesqlBase;   // easyioFWSql::sqlBase
  public static Type typesqlBool;   // easyioFWSql::sqlBool
  public static Type typesqlColumn;   // easyioFWSql::sqlColumn
  public static Type typesqlFloat;   // easyioFWSql::sqlFloat
  public static Type typesqlFunc;   // easyioFWSql::sqlFunc
  public static Type typesqlInt;   // easyioFWSql::sqlInt
  public static Type typesqlRead;   // easyioFWSql::sqlRead
  public static Type typesqlTable;   // easyioFWSql::sqlTable
  public static Type typesqlite3Service;   // easyioFWSql::sqlite3Service

  public static StrRef str14 = VmUtil.strConst("");

  /**
   * str207 through str218 hold "01" to "12" in two-digit, zero-padded form. They are scattered
   * among the other fields, and the number in a field name follows neither the value nor the
   * position, so always look a string up by its text.
   */
  public static StrRef str207 = VmUtil.strConst("01");

  public static StrRef str208 = VmUtil.strConst("02");

  public static StrRef str209 = VmUtil.strConst("03");

  /**
   * "SyncTable :", "UPDATE RECORD :" and "UPDATE STRUCTURE :" texts are upper-case step labels,
   * with one label for each SQL stage such as BEGIN TRANSACTION, COMMITING or ROW COUNT.
   */
  public static StrRef str118 = VmUtil.strConst("SyncTable : DROP INDEX");

  public static StrRef str210 = VmUtil.strConst("04");

  public static StrRef str211 = VmUtil.strConst("05");

  public static StrRef str212 = VmUtil.strConst("06");

  public static StrRef str213 = VmUtil.strConst("07");

  /**
   * str18 " (" and str34 "(" differ only by the leading space; str224 " )" and str74 ")" differ
   * the same way, so swapping one for the other changes the spacing of the output.
   */
  public static StrRef str18 = VmUtil.strConst(" (");

  public static StrRef str214 = VmUtil.strConst("08");

  public static StrRef str215 = VmUtil.strConst("09");

  public static StrRef str224 = VmUtil.strConst(" )");

  public static StrRef str190 = VmUtil.strConst(" ON ");

  public static StrRef str10 = VmUtil.strConst("0000");

  /**
   * str28 "SELECT ", str40 "SELECT" and str39 "select" differ in case and in the trailing space,
   * so they are not interchangeable wherever exact text is compared or concatenated.
   */
  public static StrRef str28 = VmUtil.strConst("SELECT ");

  public static StrRef str91 = VmUtil.strConst("table : ");

  /**
   * In SQLite, journal_mode=memory keeps the rollback journal in RAM instead of a file, and
   * str37's synchronous=OFF skips waiting for writes to reach disk.
   */
  public static StrRef str38 = VmUtil.strConst("PRAGMA journal_mode=memory;");

  public static StrRef str55 = VmUtil.strConst("stopTimeStr failed!");

  public static StrRef str155 = VmUtil.strConst("\nSyncTableStructure::updateRowCount");

  public static StrRef str216 = VmUtil.strConst("10");

  public static StrRef str48 = VmUtil.strConst(" ");

  public static StrRef str217 = VmUtil.strConst("11");

  public static StrRef str218 = VmUtil.strConst("12");

  public static StrRef str166 = VmUtil.strConst("\"");

  public static StrRef str59 = VmUtil.strConst("Error : Please drop this object under sqlite3Service object.");

  /**
   * min( is one of five aggregate openers, alongside str69 total(, str70 avg(, str71 count( and
   * str73 max(. str74 supplies the matching ")". In SQLite, total() returns 0.0 over no rows,
   * where sum() would return NULL.
   */
  public static StrRef str72 = VmUtil.strConst("min(");

  public static StrRef str51 = VmUtil.strConst("'");

  public static StrRef str34 = VmUtil.strConst("(");

  public static StrRef str74 = VmUtil.strConst(")");

  public static StrRef str170 = VmUtil.strConst(",");

  public static StrRef str47 = VmUtil.strConst("-");

  public static StrRef str8 = VmUtil.strConst("/");

  public static StrRef str7 = VmUtil.strConst("0");

  public static StrRef str24 = VmUtil.strConst("1");

  /**
   * Parenthesis count for this trio: str63 opens three, str66 closes one and str67 closes five.
   * The statement therefore balances only if three more are opened between them, for example by
   * str34.
   */
  public static StrRef str63 = VmUtil.strConst("((rowid in (SELECT rowid FROM ");

  public static StrRef str23 = VmUtil.strConst("2");

  public static StrRef str5 = VmUtil.strConst("stopDateStr");

  /**
   * Debug labels that begin with "\n" start on a fresh line when printed. The openDB labels str92,
   * str111 and str141 have no leading newline.
   */
  public static StrRef str117 = VmUtil.strConst("\nSyncTableStructure::dropIndex");

  public static StrRef str58 = VmUtil.strConst(" s)");

  public static StrRef str11 = VmUtil.strConst("31/12/99");

  public static StrRef str188 = VmUtil.strConst("CREATE INDEX ");

  public static StrRef str56 = VmUtil.strConst("Invalid time range!");

  public static StrRef str49 = VmUtil.strConst(":");

  public static StrRef str32 = VmUtil.strConst(";");

  public static StrRef str116 = VmUtil.strConst("UPDATE STRUCTURE : UPDATE COLUMNS");

  public static StrRef str98 = VmUtil.strConst("UPDATE RECORD : ROW COUNT");

  public static StrRef str65 = VmUtil.strConst(" IS NOT NULL");

  /**
   * Placed around two values, str46, str50 and str51 give a closed range. With a = "2024" and b =
   * "2025" the result is " WHERE dt >= '2024' AND dt <= '2025'", and the comparison is on dt as
   * text.
   */
  public static StrRef str50 = VmUtil.strConst("' AND dt <= '");

  public static StrRef str108 = VmUtil.strConst("UPDATE RECORD : COMMITING");

  public static StrRef str109 = VmUtil.strConst("\nUpdateRecord::closeDB");

  public static StrRef str145 = VmUtil.strConst("\nSyncTableStructure::updateColumn");

  /**
   * The trailing comma means column names must follow directly, as in "SELECT dt," + "c1" giving
   * "SELECT dt,c1".
   */
  public static StrRef str61 = VmUtil.strConst("SELECT dt,");

  public static StrRef str233 = VmUtil.strConst(" validation failed!");

  public static StrRef str31 = VmUtil.strConst("[");

  public static StrRef str162 = VmUtil.strConst("\nSyncTableStructure::closeDB");

  public static StrRef str17 = VmUtil.strConst("Error: Duplicate columnName!");

  public static StrRef str179 = VmUtil.strConst(" SELECT ");

  public static StrRef str29 = VmUtil.strConst("]");

  public static StrRef str66 = VmUtil.strConst(" ORDER BY dt DESC LIMIT 1) OR ");

  public static StrRef str92 = VmUtil.strConst("UpdateRecord::openDB");

  /**
   * The limit of 20 columns is fixed inside the message text, as is the limit of 10 in str60.
   * Changing a limit means editing these strings as well.
   */
  public static StrRef str22 = VmUtil.strConst("Error: Exceeding maximum limit of 20 columns");

  public static StrRef str106 = VmUtil.strConst("committed");

  public static StrRef str191 = VmUtil.strConst("(dt)");

  public static StrRef str133 = VmUtil.strConst("old table exist done");

  public static StrRef str161 = VmUtil.strConst("SyncTable : BEGIN TRANSACTION");

  public static StrRef str35 = VmUtil.strConst(") : ");

  public static StrRef str101 = VmUtil.strConst("UPDATE RECORD : DELETE");

  /**
   * " hour(s))" opens one parenthesis and closes two, and str58 " s)" closes one. Each therefore
   * ends a bracket opened by earlier text, such as str34.
   */
  public static StrRef str57 = VmUtil.strConst(" hour(s))");

  public static StrRef str171 = VmUtil.strConst(" OR ");

  /**
   * The message text states that a maxRecord of zero is rejected. "maxRecord" is also the text of
   * str84 and the name of the sqlTable slot.
   */
  public static StrRef str202 = VmUtil.strConst("Error: Please set maxRecord to non-zero value");

  public static StrRef str128 = VmUtil.strConst("UPDATE STRUCTURE : OPEN DATABASE");

  public static StrRef str97 = VmUtil.strConst("\nUpdateRecord::checkMaxRecord");

  /**
   * str9 "01/01/00" and str11 "31/12/99" use a two-digit year in day/month/year order. str10
   * "0000" and str12 "2359" are four-digit texts.
   */
  public static StrRef str9 = VmUtil.strConst("01/01/00");

  public static StrRef str113 = VmUtil.strConst("\nUpdateTableStructure::updateTableName");

  public static StrRef str19 = VmUtil.strConst("}");

  public static StrRef str182 = VmUtil.strConst(" VALUES");

  public static StrRef str64 = VmUtil.strConst(" AND ");

  public static StrRef str142 = VmUtil.strConst("\nSyncTableStructure::beginTrans");

  public static StrRef str60 = VmUtil.strConst("Error: Exceeding maximum limit of 10 sqlTable+sqlFunc");

  public static StrRef str169 = VmUtil.strConst("dt");

  public static StrRef str0 = VmUtil.strConst("ref");

  /**
   * str95, str105 and str99 are complete SQLite transaction statements, each ending with its own
   * ";", so nothing needs to be appended after them.
   */
  public static StrRef str105 = VmUtil.strConst("COMMIT;");

  public static StrRef str153 = VmUtil.strConst("\nSyncTableStructure::copyTable");

  public static StrRef str147 = VmUtil.strConst("\nSyncTableStructure::renameTable");

  public static StrRef str197 = VmUtil.strConst("Error : No tableName is provided!");

  public static StrRef str21 = VmUtil.strConst("Error: Parent is not sqlTable");

  public static StrRef str125 = VmUtil.strConst("UPDATE STRUCTURE : COMMITING");

  public static StrRef str231 = VmUtil.strConst("No Err MSG\n");

  public static StrRef str137 = VmUtil.strConst("rename end ");

  public static StrRef str141 = VmUtil.strConst("SyncTableStructure::openDB");

  public static StrRef str154 = VmUtil.strConst("SyncTable : COPY TABLE");

  public static StrRef str75 = VmUtil.strConst("INTEGER");

  public static StrRef str183 = VmUtil.strConst("DELETE FROM ");

  public static StrRef str110 = VmUtil.strConst("\n\nUpdateTableStructure");

  public static StrRef str121 = VmUtil.strConst("\nUpdateTableStructure::updateRowCount");

  public static StrRef str81 = VmUtil.strConst("sqlite");

  public static StrRef str173 = VmUtil.strConst("CREATE TABLE ");

  public static StrRef str185 = VmUtil.strConst(" LIMIT ");

  public static StrRef str46 = VmUtil.strConst(" WHERE dt >= '");

  public static StrRef str164 = VmUtil.strConst("COUNT(rowid)");

  public static StrRef str222 = VmUtil.strConst("closeDB : OK");

  /**
   * Several strings equal slot names: str2 timeOption, str15 in, str16 columnName, str76 enable,
   * str77 recordType, str78 recordInterval, str79 tableNameBuf, str84 maxRecord, str85 trigger and
   * str219 dbfileName. Renaming a slot leaves these texts unchanged.
   */
  public static StrRef str78 = VmUtil.strConst("recordInterval");

  public static StrRef str25 = VmUtil.strConst("BOOLEAN");

  public static StrRef str134 = VmUtil.strConst("rename start");

  /**
   * str178 ends with two spaces and str181 with one. SQL ignores the extra space, but the two Java
   * strings are not equal.
   */
  public static StrRef str178 = VmUtil.strConst("INSERT INTO  ");

  public static StrRef str12 = VmUtil.strConst("2359");

  /**
   * Joined with str173, this opens a column list whose first column is dt of type TEXT, as in
   * "CREATE TABLE " + "t1" + "('dt' TEXT".
   */
  public static StrRef str172 = VmUtil.strConst("('dt' TEXT");

  public static StrRef str225 = VmUtil.strConst("sendQuery : OK");

  public static StrRef str94 = VmUtil.strConst("\nUpdateRecord::beginTrans");

  public static StrRef str234 = VmUtil.strConst("easyio.db");

  public static StrRef str168 = VmUtil.strConst("(dt");

  public static StrRef str146 = VmUtil.strConst("SyncTable : UPDATE COLUMNS");

  public static StrRef str20 = VmUtil.strConst("Error: No columnName is provided!");

  public static StrRef str4 = VmUtil.strConst("startTimeStr");

  public static StrRef str53 = VmUtil.strConst("startTimeStr failed!");

  public static StrRef str205 = VmUtil.strConst("SQLITE_MISUSE");

  public static StrRef str223 = VmUtil.strConst("closeDB : Failed (");

  public static StrRef str6 = VmUtil.strConst("stopTimeStr");

  public static StrRef str37 = VmUtil.strConst("PRAGMA synchronous=OFF;");

  public static StrRef str143 = VmUtil.strConst("\nSyncTableStructure::updateTableName");

  public static StrRef str3 = VmUtil.strConst("startDateStr");

  public static StrRef str192 = VmUtil.strConst("DROP INDEX IF EXISTS ");

  public static StrRef str77 = VmUtil.strConst("recordType");

  public static StrRef str123 = VmUtil.strConst("UPDATE STRUCTURE : ROW COUNT");

  public static StrRef str228 = VmUtil.strConst("resetData : Failed (");

  public static StrRef str43 = VmUtil.strConst("false");

  public static StrRef str204 = VmUtil.strConst("SQLITE Error: ");

  public static StrRef str220 = VmUtil.strConst("openDB : OK");

  /**
   * SQLite's NOCASE collation folds only ASCII letters, so non-ASCII letters still compare by
   * case. The text ends in ";", which makes it the last piece of its statement.
   */
  public static StrRef str167 = VmUtil.strConst(" COLLATE NOCASE;");

  public static StrRef str67 = VmUtil.strConst(" ORDER BY dt ASC LIMIT 1)))))");

  public static StrRef str88 = VmUtil.strConst("updateable clearQueue");

  public static StrRef str180 = VmUtil.strConst("('");

  public static StrRef str112 = VmUtil.strConst("\nUpdateTableStructure::beginTrans");

  public static StrRef str122 = VmUtil.strConst("rowCount = ");

  public static StrRef str39 = VmUtil.strConst("select");

  public static StrRef str230 = VmUtil.strConst("nextDataAvailable : NO (");

  public static StrRef str206 = VmUtil.strConst("error : ");

  public static StrRef str187 = VmUtil.strConst("_dt_idx");

  public static StrRef str30 = VmUtil.strConst(" FROM ");

  public static StrRef str62 = VmUtil.strConst(" WHERE ");

  public static StrRef str136 = VmUtil.strConst("UPDATE TABLE NAME : RENAME TABLE");

  public static StrRef str226 = VmUtil.strConst("sendQuery : failed (");

  public static StrRef str76 = VmUtil.strConst("enable");

  public static StrRef str150 = VmUtil.strConst("SyncTable : CREATE TABLE");

  public static StrRef str201 = VmUtil.strConst("Error: Exceeding total maximum records");

  public static StrRef str127 = VmUtil.strConst("UPDATE STRUCTURE : BEGIN TRANSACTION");

  public static StrRef str69 = VmUtil.strConst("total(");

  public static StrRef str131 = VmUtil.strConst("old table not exist done");

  public static StrRef str90 = VmUtil.strConst("\n\nUpdateRecord");

  public static StrRef str15 = VmUtil.strConst("in");

  public static StrRef str130 = VmUtil.strConst("old table not exist");

  public static StrRef str144 = VmUtil.strConst("SyncTable : UPDATE TABLE NAME");

  public static StrRef str140 = VmUtil.strConst("\n\nSyncTableStructure");

  public static StrRef str13 = VmUtil.strConst("sendQuery : \n");

  public static StrRef str176 = VmUtil.strConst("DROP TABLE IF EXISTS ");

  public static StrRef str111 = VmUtil.strConst("UpdateTableStructure::openDB");

  public static StrRef str186 = VmUtil.strConst(");");

  public static StrRef str151 = VmUtil.strConst("\nSyncTableStructure::createIndex");

  public static StrRef str82 = VmUtil.strConst("sqlite_old");

  public static StrRef str195 = VmUtil.strConst("Error : Column no name! (");

  /**
   * VACUUM rebuilds the whole SQLite file to reclaim free pages. It cannot run inside an open
   * transaction.
   */
  public static StrRef str100 = VmUtil.strConst("VACUUM;");

  public static StrRef str107 = VmUtil.strConst("committing failed");

  public static StrRef str138 = VmUtil.strConst("_old");

  public static StrRef str175 = VmUtil.strConst(" ADD COLUMN ");

  /**
   * The quotes make 'nan' a SQL text literal rather than a number. str36 NULL, by contrast, is
   * unquoted.
   */
  public static StrRef str26 = VmUtil.strConst("'nan'");

  public static StrRef str229 = VmUtil.strConst("nextDataAvailable : YES");

  public static StrRef str232 = VmUtil.strConst("Error : ");

  /**
   * Worked example of the index pieces: str189 + "t1" + str187 + str190 + "t1" + str191 gives
   * "CREATE INDEX IF NOT EXISTS t1_dt_idx ON t1(dt)". str188 is the form without IF NOT EXISTS,
   * and str192 drops an index only if it exists.
   */
  public static StrRef str189 = VmUtil.strConst("CREATE INDEX IF NOT EXISTS ");

  public static StrRef str227 = VmUtil.strConst("resetData : OK");

  public static StrRef str152 = VmUtil.strConst("SyncTable : CREATE INDEX");

  public static StrRef str132 = VmUtil.strConst("old table exist");

  public static StrRef str149 = VmUtil.strConst("\nSyncTableStructure::recreateTable");

  public static StrRef str83 = VmUtil.strConst("table");

  public static StrRef str85 = VmUtil.strConst("trigger");

  public static StrRef str200 = VmUtil.strConst("Error: No DateTimeServiceStd is found!");

  public static StrRef str40 = VmUtil.strConst("SELECT");

  public static StrRef str87 = VmUtil.strConst("synctable clearQueue done");

  public static StrRef str199 = VmUtil.strConst("Error: Duplicate tableNameBuf!");

  /**
   * str164 repeats the COUNT(rowid) expression on its own, without the "SELECT " and " FROM "
   * around it.
   */
  public static StrRef str163 = VmUtil.strConst("SELECT COUNT(rowid) FROM ");

  public static StrRef str159 = VmUtil.strConst("\nSyncTableStructure::commit");

  public static StrRef str73 = VmUtil.strConst("max(");

  public static StrRef str198 = VmUtil.strConst("Error : Parent not sqlite3Service!");

  public static StrRef str16 = VmUtil.strConst("columnName");

  public static StrRef str95 = VmUtil.strConst("BEGIN TRANSACTION;");

  public static StrRef str129 = VmUtil.strConst("UPDATE TABLE NAME : CREATE TABLE");

  public static StrRef str44 = VmUtil.strConst("integer");

  public static StrRef str45 = VmUtil.strConst("float");

  public static StrRef str119 = VmUtil.strConst("\nUpdateTableStructure::createIndex");

  public static StrRef str194 = VmUtil.strConst("Error : No Column is found!");

  public static StrRef str54 = VmUtil.strConst("stopDateStr failed!");

  public static StrRef str181 = VmUtil.strConst("INSERT INTO ");

  public static StrRef str41 = VmUtil.strConst("Reading data......");

  public static StrRef str126 = VmUtil.strConst("\nUpdateTableStructure::closeDB");

  public static StrRef str96 = VmUtil.strConst("UPDATE RECORD : BEGIN TRANSACTION");

  public static StrRef str156 = VmUtil.strConst("SyncTable : ROW COUNT");

  public static StrRef str139 = VmUtil.strConst("UPDATE COMLUMN : ADD COLUMN");

  /**
   * This opens a subquery that str186 ");" closes, for instance "DELETE FROM t" + this + "t" +
   * str185 + "5" + str186.
   */
  public static StrRef str184 = VmUtil.strConst(" WHERE rowid in (SELECT rowid FROM ");

  public static StrRef str160 = VmUtil.strConst("SyncTable : COMMITING");

  public static StrRef str148 = VmUtil.strConst("SyncTable : RENAME TABLE");

  /**
   * Sorting by rowid DESC after dt DESC breaks ties between rows that share the same dt value, so
   * the row order is fixed.
   */
  public static StrRef str68 = VmUtil.strConst(" ORDER BY dt DESC, rowid DESC");

  public static StrRef str196 = VmUtil.strConst("Error : Column duplicate name! (");

  public static StrRef str2 = VmUtil.strConst("timeOption");

  public static StrRef str103 = VmUtil.strConst("UPDATE RECORD : UPDATING");

  public static StrRef str36 = VmUtil.strConst("NULL");

  public static StrRef str104 = VmUtil.strConst("\nUpdateRecord::commit");

  public static StrRef str177 = VmUtil.strConst(" RENAME TO ");

  public static StrRef str89 = VmUtil.strConst("updateable clearQueue done");

  public static StrRef str157 = VmUtil.strConst("\nSyncTableStructure::dropTable");

  public static StrRef str114 = VmUtil.strConst("UPDATE STRUCTURE : UPDATE TABLE NAME");

  public static StrRef str219 = VmUtil.strConst("dbfileName");

  public static StrRef str124 = VmUtil.strConst("\nUpdateTableStructure::commit");

  public static StrRef str102 = VmUtil.strConst("\nUpdateRecord::updateRecord");

  public static StrRef str158 = VmUtil.strConst("SyncTable : DROP TABLE");

  public static StrRef str42 = VmUtil.strConst("true");

  public static StrRef str70 = VmUtil.strConst("avg(");

  public static StrRef str71 = VmUtil.strConst("count(");

  public static StrRef str1 = VmUtil.strConst("option");

  public static StrRef str52 = VmUtil.strConst("startDateStr failed!");

  public static StrRef str115 = VmUtil.strConst("\nUpdateTableStructure::updateColumn");

  /**
   * The table type and name are in double quotes. str166 supplies the closing quote after the
   * name, for instance "...name=\"" + "t1" + "\"".
   */
  public static StrRef str165 = VmUtil.strConst("SELECT * FROM sqlite_master WHERE type=\"table\" AND name=\"");

  public static StrRef str27 = VmUtil.strConst("FLOAT");

  public static StrRef str93 = VmUtil.strConst("UPDATE RECORD : OPEN DATABASE");

  public static StrRef str86 = VmUtil.strConst("synctable clearQueue");

  public static StrRef str80 = VmUtil.strConst("sql");

  public static StrRef str84 = VmUtil.strConst("maxRecord");

  public static StrRef str120 = VmUtil.strConst("UPDATE STRUCTURE : CREATE INDEX");

  public static StrRef str193 = VmUtil.strConst("Error : Column(s) validation failed!");

  public static StrRef str174 = VmUtil.strConst("ALTER TABLE ");

  public static StrRef str99 = VmUtil.strConst("ROLLBACK;");

  public static StrRef str79 = VmUtil.strConst("tableNameBuf");

  public static StrRef str135 = VmUtil.strConst("rename begin");

  public static StrRef str33 = VmUtil.strConst("Type : ");

  public static StrRef str203 = VmUtil.strConst(" failed!\n");

  /**
   * These "Failed (" texts, along with str195, str196, str223, str226, str228 and str230, end with
   * an open parenthesis that the string itself does not close.
   */
  public static StrRef str221 = VmUtil.strConst("openDB : Failed (");

  // The text that sqlRead (ported from easyioFGSql) prints before its query in debug mode.
  public static StrRef str235 = VmUtil.strConst("query : \n");

    
  /**
   * Like the other Type handles, it has no initializer and is null until assigned.
   */
  public static Type typeFuncStartStop;   // easyioFWSql::FuncStartStop
  
  // Slots on Type easyioFWSql::FuncStartStop
  public static Slot slotFuncStartStop_startDateStr;   // startDateStr
  /**
   * The four date and time slot names on this type recur as slots on sqlRead and as the texts of
   * str3 to str6. str52 to str55 hold a "failed!" message for each of them.
   */
  public static Slot slotFuncStartStop_startTimeStr;   // startTimeStr
  public static Slot slotFuncStartStop_stopDateStr;   // stopDateStr
  public static Slot slotFuncStartStop_stopTimeStr;   // stopTimeStr
  public static Slot slotFuncStartStop_refYear;   // refYear
  public static Slot slotFuncStartStop_refMonth;   // refMonth
  public static Slot slotFuncStartStop_refDay;   // refDay
  public static Slot slotFuncStartStop_refHour;   // refHour
  public static Slot slotFuncStartStop_refMins;   // refMins
  public static Slot slotFuncStartStop_timeOption;   // timeOption
  public static Slot slotFuncStartStop_optionDays;   // optionDays
  public static Slot slotFuncStartStop_optionHours;   // optionHours
  public static Slot slotFuncStartStop_optionMins;   // optionMins
  /**
   * From here on, the slots belong to other types. The prefix slot<type>_ names the owner, so
   * status appears as three separate fields, for sqlBase, sqlColumn and sqlite3Service.
   */
  public static Slot slotsqlBase_status;   // status
  public static Slot slotsqlBase_enable;   // enable
  public static Slot slotsqlBase_debug;   // debug
  public static Slot slotsqlColumn_status;   // status
  public static Slot slotsqlColumn_columnReady;   // columnReady
  public static Slot slotsqlColumn_columnName;   // columnName
  /**
   * lastRecordedValue and in exist on sqlBool, sqlFloat and sqlInt. lastIn, covDif and trendDelta
   * exist only on sqlFloat and sqlInt.
   */
  public static Slot slotsqlBool_lastRecordedValue;   // lastRecordedValue
  public static Slot slotsqlBool_in;   // in
  public static Slot slotsqlFloat_lastRecordedValue;   // lastRecordedValue
  public static Slot slotsqlFloat_in;   // in
  public static Slot slotsqlFloat_lastIn;   // lastIn
  public static Slot slotsqlFloat_covDif;   // covDif
  public static Slot slotsqlFloat_trendDelta;   // trendDelta
  /**
   * isReady, trigger and weekStartDay appear on both sqlRead and sqlTable, each as its own Slot
   * field, so pick the field whose prefix matches the type.
   */
  public static Slot slotsqlRead_isReady;   // isReady
  public static Slot slotsqlRead_tableName;   // tableName
  public static Slot slotsqlRead_columnName;   // columnName
  public static Slot slotsqlRead_trigger;   // trigger
  public static Slot slotsqlRead_lastRead;   // lastRead
  public static Slot slotsqlRead_finishedRead;   // finishedRead
  public static Slot slotsqlRead_queryType;   // queryType
  public static Slot slotsqlRead_interval;   // interval
  public static Slot slotsqlRead_timeRange;   // timeRange
  public static Slot slotsqlRead_weekStartDay;   // weekStartDay
  public static Slot slotsqlRead_startDateStr;   // startDateStr
  public static Slot slotsqlRead_startTimeStr;   // startTimeStr
  public static Slot slotsqlRead_stopDateStr;   // stopDateStr
  public static Slot slotsqlRead_stopTimeStr;   // stopTimeStr
  public static Slot slotsqlRead_request;   // request
  public static Slot slotsqlFunc_out;   // out
  public static Slot slotsqlFunc_func;   // func
  public static Slot slotsqlInt_lastRecordedValue;   // lastRecordedValue
  public static Slot slotsqlInt_in;   // in
  public static Slot slotsqlInt_lastIn;   // lastIn
  public static Slot slotsqlInt_covDif;   // covDif
  public static Slot slotsqlInt_trendDelta;   // trendDelta
  public static Slot slotsqlTable_isReady;   // isReady
  public static Slot slotsqlTable_trigger;   // trigger
  public static Slot slotsqlTable_lastRecorded;   // lastRecorded
  public static Slot slotsqlTable_recordUpdated;   // recordUpdated
  public static Slot slotsqlTable_weekStartDay;   // weekStartDay
  public static Slot slotsqlTable_recordType;   // recordType
  public static Slot slotsqlTable_recordInterval;   // recordInterval
  public static Slot slotsqlTable_maxRecord;   // maxRecord
  public static Slot slotsqlTable_currentRecord;   // currentRecord
  public static Slot slotsqlTable_queueSize;   // queueSize
  public static Slot slotsqlTable_tableName;   // tableName
  public static Slot slotsqlTable_tableNameBuf;   // tableNameBuf
  public static Slot slotsqlTable_lastIndex;   // lastIndex
  public static Slot slotsqlTable_newIndex;   // newIndex
  public static Slot slotsqlTable_retryInterval;   // retryInterval
  public static Slot slotsqlTable_updateStructure;   // updateStructure
  public static Slot slotsqlTable_syncStructure;   // syncStructure
  public static Slot slotsqlTable_resetQueue;   // resetQueue
  /**
   * The dbfileName slot has the same text as str219. str234 "easyio.db" is a file name.
   */
  public static Slot slotsqlite3Service_status;   // status
  public static Slot slotsqlite3Service_dbfileName;   // dbfileName
  public static Slot slotsqlite3Service_totalMaxRecords;   // totalMaxRecords
  public static Slot slotsqlite3Service_totalLimitOccupied;   // totalLimitOccupied

  /**
   * Assigned only in initTests, and it holds no entries.
   */
  public static String[] tests;



}
