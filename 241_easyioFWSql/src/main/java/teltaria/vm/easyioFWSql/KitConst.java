/*
 * Holds the kit's shared static metadata: a Kit handle, Type handles for the component types, Slot
 * handles for their reflected properties, a test-name registry, and a pool of StrRef string
 * constants made by VmUtil.strConst. Every member is static, so all users share one copy, which is
 * set up when the class is first initialized. The static block calls initReflect and then
 * initTests. Because Java runs static initializers in textual order, the str constant initializers
 * below run only after that block. The strings are SQL keywords and fragments, quote and bracket
 * characters, property names, and log and error messages.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

//////////////////////////////////////////////////////////////////////////
// KitConst : EasyioFWSql
//////////////////////////////////////////////////////////////////////////

/// Kit metadata and reflected constants for easyioFWSql
public class KitConst
{
  /// Kit instance
  public static Kit kit;
  /// Type metadata for FuncStartStop
  public static Type typeFuncStartStop;
  /// Type metadata for sqlBase
  public static Type typesqlBase;
  /// Type metadata for sqlColumn
  public static Type typesqlColumn;
  /// Type metadata for sqlBool
  public static Type typesqlBool;
  /// Type metadata for sqlFloat
  public static Type typesqlFloat;
  /// Type metadata for sqlRead
  public static Type typesqlRead;
  /// Type metadata for sqlFunc
  public static Type typesqlFunc;
  /// Type metadata for sqlInt
  public static Type typesqlInt;
  /// Type metadata for sqlTable
  public static Type typesqlTable;
  /// Type metadata for sqlite3Service
  public static Type typesqlite3Service;
  /// Reflected property slot for startDateStr
  public static Slot slotFuncStartStop_startDateStr;
  /// Reflected property slot for startTimeStr
  public static Slot slotFuncStartStop_startTimeStr;
  /// Reflected property slot for stopDateStr
  public static Slot slotFuncStartStop_stopDateStr;
  /// Reflected property slot for stopTimeStr
  public static Slot slotFuncStartStop_stopTimeStr;
  /// Reflected property slot for refYear
  public static Slot slotFuncStartStop_refYear;
  /// Reflected property slot for refMonth
  public static Slot slotFuncStartStop_refMonth;
  /// Reflected property slot for refDay
  public static Slot slotFuncStartStop_refDay;
  /// Reflected property slot for refHour
  public static Slot slotFuncStartStop_refHour;
  /// Reflected property slot for refMins
  public static Slot slotFuncStartStop_refMins;
  /// Reflected property slot for timeOption
  public static Slot slotFuncStartStop_timeOption;
  /// Reflected property slot for optionDays
  public static Slot slotFuncStartStop_optionDays;
  /// Reflected property slot for optionHours
  public static Slot slotFuncStartStop_optionHours;
  /// Reflected property slot for optionMins
  public static Slot slotFuncStartStop_optionMins;
  /// Reflected property slot for status
  public static Slot slotsqlBase_status;
  /// Reflected property slot for enable
  public static Slot slotsqlBase_enable;
  /// Reflected property slot for debug
  public static Slot slotsqlBase_debug;
  /// Reflected property slot for status
  public static Slot slotsqlColumn_status;
  /// Reflected property slot for columnReady
  public static Slot slotsqlColumn_columnReady;
  /// Reflected property slot for columnName
  public static Slot slotsqlColumn_columnName;
  /// Reflected property slot for lastRecordedValue
  public static Slot slotsqlBool_lastRecordedValue;
  /// Reflected property slot for in
  public static Slot slotsqlBool_in;
  /// Reflected property slot for lastRecordedValue
  public static Slot slotsqlFloat_lastRecordedValue;
  /// Reflected property slot for in
  public static Slot slotsqlFloat_in;
  /// Reflected property slot for lastIn
  public static Slot slotsqlFloat_lastIn;
  /// Reflected property slot for covDif
  public static Slot slotsqlFloat_covDif;
  /// Reflected property slot for trendDelta
  public static Slot slotsqlFloat_trendDelta;
  /// Reflected property slot for isReady
  public static Slot slotsqlRead_isReady;
  /// Reflected property slot for tableName
  public static Slot slotsqlRead_tableName;
  /// Reflected property slot for columnName
  public static Slot slotsqlRead_columnName;
  /// Reflected property slot for trigger
  public static Slot slotsqlRead_trigger;
  /// Reflected property slot for lastRead
  public static Slot slotsqlRead_lastRead;
  /// Reflected property slot for finishedRead
  public static Slot slotsqlRead_finishedRead;
  /// Reflected property slot for queryType
  public static Slot slotsqlRead_queryType;
  /// Reflected property slot for interval
  public static Slot slotsqlRead_interval;
  /// Reflected property slot for timeRange
  public static Slot slotsqlRead_timeRange;
  /// Reflected property slot for weekStartDay
  public static Slot slotsqlRead_weekStartDay;
  /// Reflected property slot for startDateStr
  public static Slot slotsqlRead_startDateStr;
  /// Reflected property slot for startTimeStr
  public static Slot slotsqlRead_startTimeStr;
  /// Reflected property slot for stopDateStr
  public static Slot slotsqlRead_stopDateStr;
  /// Reflected property slot for stopTimeStr
  public static Slot slotsqlRead_stopTimeStr;
  /// Reflected property slot for request
  public static Slot slotsqlRead_request;
  /// Reflected property slot for out
  public static Slot slotsqlFunc_out;
  /// Reflected property slot for func
  public static Slot slotsqlFunc_func;
  /// Reflected property slot for lastRecordedValue
  public static Slot slotsqlInt_lastRecordedValue;
  /// Reflected property slot for in
  public static Slot slotsqlInt_in;
  /// Reflected property slot for lastIn
  public static Slot slotsqlInt_lastIn;
  /// Reflected property slot for covDif
  public static Slot slotsqlInt_covDif;
  /// Reflected property slot for trendDelta
  public static Slot slotsqlInt_trendDelta;
  /// Reflected property slot for isReady
  public static Slot slotsqlTable_isReady;
  /// Reflected property slot for trigger
  public static Slot slotsqlTable_trigger;
  /// Reflected property slot for lastRecorded
  public static Slot slotsqlTable_lastRecorded;
  /// Reflected property slot for recordUpdated
  public static Slot slotsqlTable_recordUpdated;
  /// Reflected property slot for weekStartDay
  public static Slot slotsqlTable_weekStartDay;
  /// Reflected property slot for recordType
  public static Slot slotsqlTable_recordType;
  /// Reflected property slot for recordInterval
  public static Slot slotsqlTable_recordInterval;
  /// Reflected property slot for maxRecord
  public static Slot slotsqlTable_maxRecord;
  /// Reflected property slot for currentRecord
  public static Slot slotsqlTable_currentRecord;
  /// Reflected property slot for queueSize
  public static Slot slotsqlTable_queueSize;
  /// Reflected property slot for tableName
  public static Slot slotsqlTable_tableName;
  /// Reflected property slot for tableNameBuf
  public static Slot slotsqlTable_tableNameBuf;
  /// Reflected property slot for lastIndex
  public static Slot slotsqlTable_lastIndex;
  /// Reflected property slot for newIndex
  public static Slot slotsqlTable_newIndex;
  /// Reflected property slot for retryInterval
  public static Slot slotsqlTable_retryInterval;
  /// Reflected property slot for updateStructure
  public static Slot slotsqlTable_updateStructure;
  /// Reflected property slot for syncStructure
  public static Slot slotsqlTable_syncStructure;
  /// Reflected property slot for resetQueue
  public static Slot slotsqlTable_resetQueue;
  /// Reflected property slot for status
  public static Slot slotsqlite3Service_status;
  /// Reflected property slot for dbfileName
  public static Slot slotsqlite3Service_dbfileName;
  /// Reflected property slot for totalMaxRecords
  public static Slot slotsqlite3Service_totalMaxRecords;
  /// Reflected property slot for totalLimitOccupied
  public static Slot slotsqlite3Service_totalLimitOccupied;
  /**
   * Runs first from the static initializer, before initTests, while every str constant below is
   * still unassigned.
   */
  static void initReflect()
  {
  }

  /// Test method registry
  public static String[] tests;

  /// Static initializer: run reflection and test setup
  static
  {
    // Java runs static initializers in textual order. This block therefore runs after tests is
    // declared but before any str field below is assigned, so code reached from here would read
    // those StrRef fields as null.
    KitConst.initReflect();
    // Runs second. tests has no initializer of its own, so this call is what makes it non-null
    // once class initialization finishes.
    KitConst.initTests();
  }

  /// Initialize test method registry
  static void initTests()
  {
    // The array has zero length, so a loop over tests runs no iterations; length checks see 0, not
    // a null reference.
    tests = new String[0];
  }

  /// Static string constants
  public static StrRef str14 = VmUtil.strConst("");
  /**
   * This is the first of twelve zero-padded two-digit constants, "01" to "12". Field numbers rise
   * with the text, str204 for "01" up to str215 for "12", though other strings are declared
   * between them.
   */
  public static StrRef str204 = VmUtil.strConst("01");
  public static StrRef str205 = VmUtil.strConst("02");
  public static StrRef str206 = VmUtil.strConst("03");
  /**
   * This is a step label. The other "SyncTable : " labels (str141 to str158) share the same prefix
   * and spacing, so log lines stay aligned.
   */
  public static StrRef str115 = VmUtil.strConst("SyncTable : DROP INDEX");
  public static StrRef str207 = VmUtil.strConst("04");
  public static StrRef str208 = VmUtil.strConst("05");
  public static StrRef str209 = VmUtil.strConst("06");
  public static StrRef str210 = VmUtil.strConst("07");
  /**
   * The leading space lets this be joined straight after a name without adding a separator. str221
   * (" )") is its closing partner and also has a leading space.
   */
  public static StrRef str18 = VmUtil.strConst(" (");
  public static StrRef str211 = VmUtil.strConst("08");
  public static StrRef str212 = VmUtil.strConst("09");
  public static StrRef str221 = VmUtil.strConst(" )");
  /**
   * The spaces on both sides make joining safe. For example, str186 + name + str184 + str187 +
   * name + str188 gives "CREATE INDEX IF NOT EXISTS t_dt_idx ON t(dt)" when the name is t.
   */
  public static StrRef str187 = VmUtil.strConst(" ON ");
  /**
   * Four digits, the same width as str12 ("2359"), so either can stand in the same place in a
   * fixed-width text.
   */
  public static StrRef str10 = VmUtil.strConst("0000");
  public static StrRef str28 = VmUtil.strConst("SELECT ");
  /**
   * The trailing space separates the label from whatever value is appended after it.
   */
  public static StrRef str89 = VmUtil.strConst("table : ");
  /**
   * This is one of four "... failed!" messages. Their prefixes equal the text of str3 to str6, the
   * property names they refer to.
   */
  public static StrRef str53 = VmUtil.strConst("stopTimeStr failed!");
  /**
   * A leading newline starts each such label on a fresh line. Labels starting with two newlines
   * (str88, str107, str137) also leave a blank line before them.
   */
  public static StrRef str152 = VmUtil.strConst("\nSyncTableStructure::updateRowCount");
  public static StrRef str213 = VmUtil.strConst("10");
  public static StrRef str46 = VmUtil.strConst(" ");
  public static StrRef str214 = VmUtil.strConst("11");
  public static StrRef str215 = VmUtil.strConst("12");
  /**
   * Closes the double-quoted name that str162 leaves open at its end.
   */
  public static StrRef str163 = VmUtil.strConst("\"");
  /**
   * The parent type named in the message has its Type handle in typesqlite3Service.
   */
  public static StrRef str57 = VmUtil.strConst("Error : Please drop this object under sqlite3Service object.");
  /**
   * This is one of five aggregate prefixes (total, avg, count, min, max). Each ends with an open
   * parenthesis that str72 (")") has to close.
   */
  public static StrRef str70 = VmUtil.strConst("min(");
  /**
   * A lone single quote. str44 ends with one and str48 starts and ends with one, so " WHERE dt >=
   * '" + a + "' AND dt <= '" + b + "'" needs this constant to close the last value.
   */
  public static StrRef str49 = VmUtil.strConst("'");
  public static StrRef str34 = VmUtil.strConst("(");
  public static StrRef str72 = VmUtil.strConst(")");
  public static StrRef str167 = VmUtil.strConst(",");
  public static StrRef str45 = VmUtil.strConst("-");
  public static StrRef str8 = VmUtil.strConst("/");
  public static StrRef str7 = VmUtil.strConst("0");
  public static StrRef str24 = VmUtil.strConst("1");
  /**
   * Opens three parentheses. str64 closes one and str65 closes five, so the fragments balance only
   * together with other opening parentheses, and editing one needs matching changes where they are
   * joined.
   */
  public static StrRef str61 = VmUtil.strConst("((rowid in (SELECT rowid FROM ");
  public static StrRef str23 = VmUtil.strConst("2");
  /**
   * The text equals the property name behind slotsqlRead_stopDateStr and
   * slotFuncStartStop_stopDateStr.
   */
  public static StrRef str5 = VmUtil.strConst("stopDateStr");
  public static StrRef str114 = VmUtil.strConst("\nSyncTableStructure::dropIndex");
  public static StrRef str56 = VmUtil.strConst(" s)");
  /**
   * Has the same two-digit, slash-separated layout as str9 ("01/01/00").
   */
  public static StrRef str11 = VmUtil.strConst("31/12/99");
  public static StrRef str185 = VmUtil.strConst("CREATE INDEX ");
  public static StrRef str54 = VmUtil.strConst("Invalid time range!");
  public static StrRef str47 = VmUtil.strConst(":");
  /**
   * A bare statement terminator, kept apart from the fragments that carry their own (str183,
   * str164).
   */
  public static StrRef str32 = VmUtil.strConst(";");
  public static StrRef str113 = VmUtil.strConst("UPDATE STRUCTURE : UPDATE COLUMNS");
  public static StrRef str96 = VmUtil.strConst("UPDATE RECORD : ROW COUNT");
  /**
   * The leading space lets this follow a column name directly.
   */
  public static StrRef str63 = VmUtil.strConst(" IS NOT NULL");
  /**
   * Closes the first quoted value and opens the second. A caller must still append a closing quote
   * (str49) after the second value.
   */
  public static StrRef str48 = VmUtil.strConst("' AND dt <= '");
  public static StrRef str105 = VmUtil.strConst("UPDATE RECORD : COMMITING");
  public static StrRef str106 = VmUtil.strConst("\nUpdateRecord::closeDB");
  public static StrRef str142 = VmUtil.strConst("\nSyncTableStructure::updateColumn");
  /**
   * There is no space after the comma, so the next column name follows it directly; SQL accepts
   * this.
   */
  public static StrRef str59 = VmUtil.strConst("SELECT dt,");
  /**
   * The leading space lets this be appended straight after a name.
   */
  public static StrRef str230 = VmUtil.strConst(" validation failed!");
  public static StrRef str31 = VmUtil.strConst("[");
  public static StrRef str159 = VmUtil.strConst("\nSyncTableStructure::closeDB");
  /**
   * Two messages use the wording "Error: " with no space before the colon (str17, str20–str22).
   * Others use "Error : ", so the two spellings coexist.
   */
  public static StrRef str17 = VmUtil.strConst("Error: Duplicate columnName!");
  public static StrRef str176 = VmUtil.strConst(" SELECT ");
  public static StrRef str29 = VmUtil.strConst("]");
  /**
   * Closes one parenthesis and then joins the next condition with OR.
   */
  public static StrRef str64 = VmUtil.strConst(" ORDER BY dt DESC LIMIT 1) OR ");
  public static StrRef str90 = VmUtil.strConst("UpdateRecord::openDB");
  public static StrRef str103 = VmUtil.strConst("committed");
  public static StrRef str188 = VmUtil.strConst("(dt)");
  public static StrRef str130 = VmUtil.strConst("old table exist done");
  /**
   * Labels the step that issues str93.
   */
  public static StrRef str158 = VmUtil.strConst("SyncTable : BEGIN TRANSACTION");
  public static StrRef str35 = VmUtil.strConst(") : ");
  public static StrRef str98 = VmUtil.strConst("UPDATE RECORD : DELETE");
  /**
   * Holds two closing parentheses: one ends "(s)" and the other closes a parenthesis opened
   * earlier in the message.
   */
  public static StrRef str55 = VmUtil.strConst(" hour(s))");
  public static StrRef str168 = VmUtil.strConst(" OR ");
  /**
   * The text names maxRecord, the property behind slotsqlTable_maxRecord.
   */
  public static StrRef str199 = VmUtil.strConst("Error: Please set maxRecord to non-zero value");
  public static StrRef str125 = VmUtil.strConst("UPDATE STRUCTURE : OPEN DATABASE");
  public static StrRef str95 = VmUtil.strConst("\nUpdateRecord::checkMaxRecord");
  /**
   * Same layout as str11 ("31/12/99").
   */
  public static StrRef str9 = VmUtil.strConst("01/01/00");
  public static StrRef str110 = VmUtil.strConst("\nUpdateTableStructure::updateTableName");
  public static StrRef str19 = VmUtil.strConst("}");
  /**
   * There is no trailing space, so str177 ("('") can follow directly and open a row whose first
   * value is quoted.
   */
  public static StrRef str179 = VmUtil.strConst(" VALUES");
  public static StrRef str62 = VmUtil.strConst(" AND ");
  public static StrRef str139 = VmUtil.strConst("\nSyncTableStructure::beginTrans");
  public static StrRef str166 = VmUtil.strConst("dt");
  public static StrRef str0 = VmUtil.strConst("ref");
  /**
   * A complete statement with its own semicolon. str93 and str97 follow the same form.
   */
  public static StrRef str102 = VmUtil.strConst("COMMIT;");
  public static StrRef str150 = VmUtil.strConst("\nSyncTableStructure::copyTable");
  public static StrRef str144 = VmUtil.strConst("\nSyncTableStructure::renameTable");
  public static StrRef str194 = VmUtil.strConst("Error : No tableName is provided!");
  /**
   * The parent type named here has its Type handle in typesqlTable.
   */
  public static StrRef str21 = VmUtil.strConst("Error: Parent is not sqlTable");
  public static StrRef str122 = VmUtil.strConst("UPDATE STRUCTURE : COMMITING");
  /**
   * The trailing newline ends the line, so following output starts fresh.
   */
  public static StrRef str228 = VmUtil.strConst("No Err MSG\n");
  public static StrRef str134 = VmUtil.strConst("rename end ");
  public static StrRef str138 = VmUtil.strConst("SyncTableStructure::openDB");
  public static StrRef str151 = VmUtil.strConst("SyncTable : COPY TABLE");
  /**
   * SQLite accepts any type name and derives a column affinity from it. With str25 (BOOLEAN) and
   * str27 (FLOAT), this gives INTEGER, NUMERIC and REAL affinity respectively.
   */
  public static StrRef str73 = VmUtil.strConst("INTEGER");
  /**
   * With str181, str182 and str183 this can form "DELETE FROM t WHERE rowid in (SELECT rowid FROM
   * t ... LIMIT n);". str181 opens the subquery parenthesis and str183 closes it.
   */
  public static StrRef str180 = VmUtil.strConst("DELETE FROM ");
  public static StrRef str107 = VmUtil.strConst("\n\nUpdateTableStructure");
  public static StrRef str118 = VmUtil.strConst("\nUpdateTableStructure::updateRowCount");
  /**
   * str80 ("sqlite_old") is this text followed by str135's "_old".
   */
  public static StrRef str79 = VmUtil.strConst("sqlite");
  public static StrRef str170 = VmUtil.strConst("CREATE TABLE ");
  public static StrRef str182 = VmUtil.strConst(" LIMIT ");
  /**
   * Ends inside an opened single-quoted SQL value, so the appended text must not contain an
   * unescaped single quote.
   */
  public static StrRef str44 = VmUtil.strConst(" WHERE dt >= '");
  /**
   * str161 repeats the aggregate expression from str160 on its own.
   */
  public static StrRef str161 = VmUtil.strConst("COUNT(rowid)");
  public static StrRef str219 = VmUtil.strConst("closeDB : OK");
  public static StrRef str76 = VmUtil.strConst("recordInterval");
  public static StrRef str25 = VmUtil.strConst("BOOLEAN");
  public static StrRef str131 = VmUtil.strConst("rename start");
  /**
   * This differs from str178 only by a second trailing space. SQL ignores the extra whitespace, so
   * both start the same statement.
   */
  public static StrRef str175 = VmUtil.strConst("INSERT INTO  ");
  public static StrRef str12 = VmUtil.strConst("2359");
  /**
   * Opens the column list with dt declared as TEXT but leaves it open. More columns follow, and
   * the closing parenthesis must come from another constant.
   */
  public static StrRef str169 = VmUtil.strConst("('dt' TEXT");
  /**
   * The limit appears only as text inside the message.
   */
  public static StrRef str22 = VmUtil.strConst("Error: Exceeding maximum limit of 10 columns");
  public static StrRef str222 = VmUtil.strConst("sendQuery : OK");
  public static StrRef str92 = VmUtil.strConst("\nUpdateRecord::beginTrans");
  /**
   * The text is a file name ending in ".db". str216 spells the property name dbfileName behind
   * slotsqlite3Service_dbfileName.
   */
  public static StrRef str231 = VmUtil.strConst("easyio.db");
  /**
   * Opens a column list whose first entry is dt; a later ")" must close it.
   */
  public static StrRef str165 = VmUtil.strConst("(dt");
  public static StrRef str143 = VmUtil.strConst("SyncTable : UPDATE COLUMNS");
  public static StrRef str20 = VmUtil.strConst("Error: No columnName is provided!");
  public static StrRef str4 = VmUtil.strConst("startTimeStr");
  public static StrRef str51 = VmUtil.strConst("startTimeStr failed!");
  /**
   * This is the name of SQLite's result code for using the library in an unsupported way.
   */
  public static StrRef str202 = VmUtil.strConst("SQLITE_MISUSE");
  /**
   * Ends with an open parenthesis. The same holds for str192, str193, str218, str223, str225 and
   * str227; str72 or str35 supply a closing one.
   */
  public static StrRef str220 = VmUtil.strConst("closeDB : Failed (");
  public static StrRef str6 = VmUtil.strConst("stopTimeStr");
  public static StrRef str140 = VmUtil.strConst("\nSyncTableStructure::updateTableName");
  public static StrRef str3 = VmUtil.strConst("startDateStr");
  /**
   * IF EXISTS makes SQLite skip the drop without error when no such index exists.
   */
  public static StrRef str189 = VmUtil.strConst("DROP INDEX IF EXISTS ");
  public static StrRef str75 = VmUtil.strConst("recordType");
  public static StrRef str120 = VmUtil.strConst("UPDATE STRUCTURE : ROW COUNT");
  public static StrRef str225 = VmUtil.strConst("resetData : Failed (");
  public static StrRef str41 = VmUtil.strConst("false");
  public static StrRef str201 = VmUtil.strConst("SQLITE Error: ");
  public static StrRef str217 = VmUtil.strConst("openDB : OK");
  /**
   * NOCASE is SQLite's built-in collation that compares ASCII letters without regard to case. The
   * constant ends the statement with its own semicolon.
   */
  public static StrRef str164 = VmUtil.strConst(" COLLATE NOCASE;");
  /**
   * Closes five parentheses at once, the deepest nesting among these fragments.
   */
  public static StrRef str65 = VmUtil.strConst(" ORDER BY dt ASC LIMIT 1)))))");
  public static StrRef str86 = VmUtil.strConst("updateable clearQueue");
  public static StrRef str177 = VmUtil.strConst("('");
  public static StrRef str109 = VmUtil.strConst("\nUpdateTableStructure::beginTrans");
  public static StrRef str119 = VmUtil.strConst("rowCount = ");
  public static StrRef str37 = VmUtil.strConst("select");
  public static StrRef str227 = VmUtil.strConst("nextDataAvailable : NO (");
  public static StrRef str203 = VmUtil.strConst("error : ");
  /**
   * A suffix appended to a table name to build an index name, as in the str187 example.
   */
  public static StrRef str184 = VmUtil.strConst("_dt_idx");
  /**
   * With spaces on both sides it can sit between a select list and a table name, e.g. str28 + "dt"
   * + str30 + "t".
   */
  public static StrRef str30 = VmUtil.strConst(" FROM ");
  public static StrRef str60 = VmUtil.strConst(" WHERE ");
  public static StrRef str133 = VmUtil.strConst("UPDATE TABLE NAME : RENAME TABLE");
  public static StrRef str223 = VmUtil.strConst("sendQuery : failed (");
  public static StrRef str74 = VmUtil.strConst("enable");
  public static StrRef str147 = VmUtil.strConst("SyncTable : CREATE TABLE");
  public static StrRef str198 = VmUtil.strConst("Error: Exceeding total maximum records");
  public static StrRef str124 = VmUtil.strConst("UPDATE STRUCTURE : BEGIN TRANSACTION");
  public static StrRef str67 = VmUtil.strConst("total(");
  public static StrRef str128 = VmUtil.strConst("old table not exist done");
  public static StrRef str88 = VmUtil.strConst("\n\nUpdateRecord");
  public static StrRef str15 = VmUtil.strConst("in");
  public static StrRef str127 = VmUtil.strConst("old table not exist");
  public static StrRef str141 = VmUtil.strConst("SyncTable : UPDATE TABLE NAME");
  public static StrRef str137 = VmUtil.strConst("\n\nSyncTableStructure");
  public static StrRef str13 = VmUtil.strConst("sendQuery : \n");
  /**
   * IF EXISTS makes SQLite skip the drop without error when the table is absent.
   */
  public static StrRef str173 = VmUtil.strConst("DROP TABLE IF EXISTS ");
  public static StrRef str108 = VmUtil.strConst("UpdateTableStructure::openDB");
  /**
   * Closes one parenthesis and terminates the statement in one fragment.
   */
  public static StrRef str183 = VmUtil.strConst(");");
  public static StrRef str148 = VmUtil.strConst("\nSyncTableStructure::createIndex");
  public static StrRef str80 = VmUtil.strConst("sqlite_old");
  public static StrRef str192 = VmUtil.strConst("Error : Column no name! (");
  /**
   * As with str22, the number is only part of the message text.
   */
  public static StrRef str58 = VmUtil.strConst("Error: Exceeding maximum limit of 50 sqlTable+sqlFunc");
  public static StrRef str104 = VmUtil.strConst("committing failed");
  public static StrRef str135 = VmUtil.strConst("_old");
  /**
   * Combines with str171 ("ALTER TABLE ") to give "ALTER TABLE t ADD COLUMN c", and with str174
   * for " RENAME TO ".
   */
  public static StrRef str172 = VmUtil.strConst(" ADD COLUMN ");
  /**
   * Includes its own single quotes, so inserting it into SQL yields a quoted text value, not a
   * number.
   */
  public static StrRef str26 = VmUtil.strConst("'nan'");
  public static StrRef str226 = VmUtil.strConst("nextDataAvailable : YES");
  public static StrRef str229 = VmUtil.strConst("Error : ");
  /**
   * Unlike str185 ("CREATE INDEX "), this form is a no-op in SQLite when the index already exists,
   * so it does not fail on repeated runs.
   */
  public static StrRef str186 = VmUtil.strConst("CREATE INDEX IF NOT EXISTS ");
  public static StrRef str224 = VmUtil.strConst("resetData : OK");
  public static StrRef str149 = VmUtil.strConst("SyncTable : CREATE INDEX");
  public static StrRef str129 = VmUtil.strConst("old table exist");
  public static StrRef str146 = VmUtil.strConst("\nSyncTableStructure::recreateTable");
  public static StrRef str81 = VmUtil.strConst("table");
  public static StrRef str83 = VmUtil.strConst("trigger");
  public static StrRef str197 = VmUtil.strConst("Error: No DateTimeServiceStd is found!");
  public static StrRef str38 = VmUtil.strConst("SELECT");
  public static StrRef str85 = VmUtil.strConst("synctable clearQueue done");
  public static StrRef str196 = VmUtil.strConst("Error: Duplicate tableNameBuf!");
  /**
   * str161 holds the expression from this query on its own.
   */
  public static StrRef str160 = VmUtil.strConst("SELECT COUNT(rowid) FROM ");
  public static StrRef str156 = VmUtil.strConst("\nSyncTableStructure::commit");
  public static StrRef str71 = VmUtil.strConst("max(");
  public static StrRef str195 = VmUtil.strConst("Error : Parent not sqlite3Service!");
  public static StrRef str16 = VmUtil.strConst("columnName");
  /**
   * SQLite groups the statements up to str102 (COMMIT;) or str97 (ROLLBACK;) into one transaction.
   */
  public static StrRef str93 = VmUtil.strConst("BEGIN TRANSACTION;");
  public static StrRef str126 = VmUtil.strConst("UPDATE TABLE NAME : CREATE TABLE");
  public static StrRef str42 = VmUtil.strConst("integer");
  public static StrRef str43 = VmUtil.strConst("float");
  public static StrRef str116 = VmUtil.strConst("\nUpdateTableStructure::createIndex");
  public static StrRef str191 = VmUtil.strConst("Error : No Column is found!");
  public static StrRef str52 = VmUtil.strConst("stopDateStr failed!");
  public static StrRef str178 = VmUtil.strConst("INSERT INTO ");
  public static StrRef str39 = VmUtil.strConst("Reading data......");
  public static StrRef str123 = VmUtil.strConst("\nUpdateTableStructure::closeDB");
  public static StrRef str94 = VmUtil.strConst("UPDATE RECORD : BEGIN TRANSACTION");
  public static StrRef str153 = VmUtil.strConst("SyncTable : ROW COUNT");
  public static StrRef str136 = VmUtil.strConst("UPDATE COMLUMN : ADD COLUMN");
  public static StrRef str181 = VmUtil.strConst(" WHERE rowid in (SELECT rowid FROM ");
  public static StrRef str157 = VmUtil.strConst("SyncTable : COMMITING");
  public static StrRef str145 = VmUtil.strConst("SyncTable : RENAME TABLE");
  /**
   * rowid acts as the second sort key, giving a fixed order to rows that share the same dt.
   */
  public static StrRef str66 = VmUtil.strConst(" ORDER BY dt DESC, rowid DESC");
  public static StrRef str193 = VmUtil.strConst("Error : Column duplicate name! (");
  public static StrRef str2 = VmUtil.strConst("timeOption");
  public static StrRef str100 = VmUtil.strConst("UPDATE RECORD : UPDATING");
  /**
   * Unquoted, so SQL reads it as the NULL value rather than as text.
   */
  public static StrRef str36 = VmUtil.strConst("NULL");
  public static StrRef str101 = VmUtil.strConst("\nUpdateRecord::commit");
  public static StrRef str174 = VmUtil.strConst(" RENAME TO ");
  public static StrRef str87 = VmUtil.strConst("updateable clearQueue done");
  public static StrRef str154 = VmUtil.strConst("\nSyncTableStructure::dropTable");
  public static StrRef str111 = VmUtil.strConst("UPDATE STRUCTURE : UPDATE TABLE NAME");
  public static StrRef str216 = VmUtil.strConst("dbfileName");
  public static StrRef str121 = VmUtil.strConst("\nUpdateTableStructure::commit");
  public static StrRef str99 = VmUtil.strConst("\nUpdateRecord::updateRecord");
  public static StrRef str155 = VmUtil.strConst("SyncTable : DROP TABLE");
  /**
   * These are lower-case words, separate from the SQL type names in upper case.
   */
  public static StrRef str40 = VmUtil.strConst("true");
  public static StrRef str68 = VmUtil.strConst("avg(");
  public static StrRef str69 = VmUtil.strConst("count(");
  public static StrRef str1 = VmUtil.strConst("option");
  public static StrRef str50 = VmUtil.strConst("startDateStr failed!");
  public static StrRef str112 = VmUtil.strConst("\nUpdateTableStructure::updateColumn");
  /**
   * Looks up a table by name in SQLite's catalog table sqlite_master. The name is left inside an
   * open double quote, which str163 closes.
   */
  public static StrRef str162 = VmUtil.strConst("SELECT * FROM sqlite_master WHERE type=\"table\" AND name=\"");
  public static StrRef str27 = VmUtil.strConst("FLOAT");
  public static StrRef str91 = VmUtil.strConst("UPDATE RECORD : OPEN DATABASE");
  public static StrRef str84 = VmUtil.strConst("synctable clearQueue");
  public static StrRef str78 = VmUtil.strConst("sql");
  public static StrRef str82 = VmUtil.strConst("maxRecord");
  public static StrRef str117 = VmUtil.strConst("UPDATE STRUCTURE : CREATE INDEX");
  public static StrRef str190 = VmUtil.strConst("Error : Column(s) validation failed!");
  public static StrRef str171 = VmUtil.strConst("ALTER TABLE ");
  /**
   * A complete statement that ends the transaction started with str93 and discards its changes.
   */
  public static StrRef str97 = VmUtil.strConst("ROLLBACK;");
  public static StrRef str77 = VmUtil.strConst("tableNameBuf");
  public static StrRef str132 = VmUtil.strConst("rename begin");
  public static StrRef str33 = VmUtil.strConst("Type : ");
  public static StrRef str200 = VmUtil.strConst(" failed!\n");
  /**
   * Belongs to the same open-parenthesis message family as str220, str223, str225 and str227,
   * which need a closing ")" after the appended detail.
   */
  public static StrRef str218 = VmUtil.strConst("openDB : Failed (");
}
