/*
 * Holds shared lookup values for this kit: a static Kit handle, one Type handle per type, one Slot
 * handle per property, a tests list, and a pool of StrRef text constants built with
 * VmUtil.strConst. Java runs static initializers in textual order, so the static block runs before
 * any StrRef field is set, and initReflect and initTests see every strN as null. The Kit, Type and
 * Slot fields have no initializer and initReflect has an empty body, so they stay null after class
 * loading until other code assigns them. The string constants are SQL fragments, slot names,
 * two-digit numbers and status or error texts.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst {
  /**
   * Called first from the static block; its body is empty, so it assigns none of the Kit, Type or
   * Slot fields below.
   */
  static void initReflect() {
  }

  /**
   * Sets tests to a zero-length array rather than null, so callers can read tests.length, which is
   * 0, or loop over it without a null check.
   */
  static void initTests() {
    tests = new String[0];
  }

  /**
   * Has no initializer, so it holds null after class initialization until some code assigns it;
   * the same holds for every Type and Slot field below.
   */
  public static Kit kit;
  /**
   * Type handles, one per kit type, each named type followed by the type name.
   */
  public static Type typeFuncStartStop;
  public static Type typesqlBase;
  public static Type typesqlColumn;
  public static Type typesqlBool;
  public static Type typesqlFloat;
  public static Type typesqlRead;
  public static Type typesqlFunc;
  public static Type typesqlInt;
  public static Type typesqlTable;
  public static Type typesqlite3Service;
  /**
   * Slots of FuncStartStop: start and stop date and time strings, reference date parts, and a time
   * option with day, hour and minute amounts.
   */
  public static Slot slotFuncStartStop_startDateStr;
  public static Slot slotFuncStartStop_startTimeStr;
  public static Slot slotFuncStartStop_stopDateStr;
  public static Slot slotFuncStartStop_stopTimeStr;
  public static Slot slotFuncStartStop_refYear;
  public static Slot slotFuncStartStop_refMonth;
  public static Slot slotFuncStartStop_refDay;
  public static Slot slotFuncStartStop_refHour;
  public static Slot slotFuncStartStop_refMins;
  public static Slot slotFuncStartStop_timeOption;
  public static Slot slotFuncStartStop_optionDays;
  public static Slot slotFuncStartStop_optionHours;
  public static Slot slotFuncStartStop_optionMins;
  /**
   * sqlColumn below has its own status slot; it is a separate field with its own handle, not the
   * one declared here.
   */
  public static Slot slotsqlBase_status;
  public static Slot slotsqlBase_enable;
  public static Slot slotsqlBase_debug;
  public static Slot slotsqlColumn_status;
  public static Slot slotsqlColumn_columnReady;
  public static Slot slotsqlColumn_columnName;
  /**
   * sqlBool has only lastRecordedValue and in, while sqlFloat and sqlInt each also have lastIn,
   * covDif and trendDelta under matching names.
   */
  public static Slot slotsqlBool_lastRecordedValue;
  public static Slot slotsqlBool_in;
  public static Slot slotsqlFloat_lastRecordedValue;
  public static Slot slotsqlFloat_in;
  public static Slot slotsqlFloat_lastIn;
  public static Slot slotsqlFloat_covDif;
  public static Slot slotsqlFloat_trendDelta;
  /**
   * Four of these date and time string slots share names with FuncStartStop's slots but are
   * separate Slot fields, so use the one for the right type.
   */
  public static Slot slotsqlRead_isReady;
  public static Slot slotsqlRead_tableName;
  public static Slot slotsqlRead_columnName;
  public static Slot slotsqlRead_trigger;
  public static Slot slotsqlRead_lastRead;
  public static Slot slotsqlRead_finishedRead;
  public static Slot slotsqlRead_queryType;
  public static Slot slotsqlRead_interval;
  public static Slot slotsqlRead_timeRange;
  public static Slot slotsqlRead_weekStartDay;
  public static Slot slotsqlRead_startDateStr;
  public static Slot slotsqlRead_startTimeStr;
  public static Slot slotsqlRead_stopDateStr;
  public static Slot slotsqlRead_stopTimeStr;
  public static Slot slotsqlRead_request;
  public static Slot slotsqlFunc_out;
  public static Slot slotsqlFunc_func;
  public static Slot slotsqlInt_lastRecordedValue;
  public static Slot slotsqlInt_in;
  public static Slot slotsqlInt_lastIn;
  public static Slot slotsqlInt_covDif;
  public static Slot slotsqlInt_trendDelta;
  public static Slot slotsqlTable_isReady;
  public static Slot slotsqlTable_trigger;
  public static Slot slotsqlTable_lastRecorded;
  public static Slot slotsqlTable_recordUpdated;
  public static Slot slotsqlTable_weekStartDay;
  public static Slot slotsqlTable_recordType;
  public static Slot slotsqlTable_recordInterval;
  public static Slot slotsqlTable_maxRecord;
  public static Slot slotsqlTable_currentRecord;
  public static Slot slotsqlTable_queueSize;
  public static Slot slotsqlTable_tableName;
  public static Slot slotsqlTable_tableNameBuf;
  public static Slot slotsqlTable_lastIndex;
  public static Slot slotsqlTable_newIndex;
  public static Slot slotsqlTable_retryInterval;
  public static Slot slotsqlTable_updateStructure;
  public static Slot slotsqlTable_syncStructure;
  public static Slot slotsqlTable_resetQueue;
  /**
   * str211 spells the same word as the suffix of slotsqlite3Service_dbfileName.
   */
  public static Slot slotsqlite3Service_status;
  public static Slot slotsqlite3Service_dbfileName;
  public static Slot slotsqlite3Service_totalMaxRecords;
  public static Slot slotsqlite3Service_totalLimitOccupied;
  /**
   * Has no initializer, so the array set by initTests in the static block is the value that stays;
   * an initializer written below that block would run later and replace it.
   */
  public static String[] tests;

  static {
    initReflect();
    initTests();
  }

  /**
   * Each StrRef from here on is built once during class initialization by VmUtil.strConst; the
   * numeric suffixes do not follow declaration order, so find constants by name.
   */
  public static StrRef str14 = VmUtil.strConst("");
  public static StrRef str77 = VmUtil.strConst("tableNameBuf");
  public static StrRef str43 = VmUtil.strConst("float");
  /**
   * Texts that start with a newline begin on a fresh line when printed; those that start with two
   * newlines, such as str103, leave a blank line first.
   */
  public static StrRef str142 = VmUtil.strConst("\nSyncTableStructure::recreateTable");
  public static StrRef str164 = VmUtil.strConst(" OR ");
  /**
   * Ends with two spaces where str174 ends with one; SQL treats both as the same separator.
   */
  public static StrRef str171 = VmUtil.strConst("INSERT INTO  ");
  public static StrRef str219 = VmUtil.strConst("resetData : OK");
  public static StrRef str110 = VmUtil.strConst("\nSyncTableStructure::dropIndex");
  public static StrRef str100 = VmUtil.strConst("committing failed");
  /**
   * Suffix text for an index name; joined after a table name t it would give t_dt_idx.
   */
  public static StrRef str180 = VmUtil.strConst("_dt_idx");
  public static StrRef str21 = VmUtil.strConst("Error: Parent is not sqlTable");
  public static StrRef str20 = VmUtil.strConst("Error: No columnName is provided!");
  public static StrRef str1 = VmUtil.strConst("option");
  public static StrRef str30 = VmUtil.strConst(" FROM ");
  /**
   * A single double quote, the character that str158 leaves open after name=.
   */
  public static StrRef str159 = VmUtil.strConst("\"");
  public static StrRef str46 = VmUtil.strConst(" ");
  public static StrRef str222 = VmUtil.strConst("nextDataAvailable : NO (");
  public static StrRef str49 = VmUtil.strConst("'");
  public static StrRef str130 = VmUtil.strConst("rename end ");
  public static StrRef str224 = VmUtil.strConst("Error : ");
  public static StrRef str196 = VmUtil.strConst(" failed!\n");
  public static StrRef str34 = VmUtil.strConst("(");
  public static StrRef str72 = VmUtil.strConst(")");
  public static StrRef str8 = VmUtil.strConst("/");
  public static StrRef str163 = VmUtil.strConst(",");
  public static StrRef str45 = VmUtil.strConst("-");
  public static StrRef str23 = VmUtil.strConst("2");
  public static StrRef str24 = VmUtil.strConst("1");
  public static StrRef str7 = VmUtil.strConst("0");
  public static StrRef str98 = VmUtil.strConst("COMMIT;");
  public static StrRef str71 = VmUtil.strConst("max(");
  public static StrRef str32 = VmUtil.strConst(";");
  public static StrRef str47 = VmUtil.strConst(":");
  public static StrRef str63 = VmUtil.strConst(" IS NOT NULL");
  public static StrRef str60 = VmUtil.strConst(" WHERE ");
  /**
   * The 50 is message text only; nothing in this class checks such a limit, and the same is true
   * of the 10 in str22.
   */
  public static StrRef str58 = VmUtil.strConst("Error: Exceeding maximum limit of 50 sqlTable+sqlFunc");
  public static StrRef str18 = VmUtil.strConst(" (");
  public static StrRef str162 = VmUtil.strConst("dt");
  public static StrRef str216 = VmUtil.strConst(" )");
  public static StrRef str156 = VmUtil.strConst("SELECT COUNT(rowid) FROM ");
  public static StrRef str198 = VmUtil.strConst("error : ");
  public static StrRef str187 = VmUtil.strConst("Error : No Column is found!");
  public static StrRef str150 = VmUtil.strConst("\nSyncTableStructure::dropTable");
  /**
   * Together with str210 and the run from str199 to str208, these cover every two-digit value from
   * 01 to 12, with a leading zero so that 4 appears as 04.
   */
  public static StrRef str209 = VmUtil.strConst("11");
  public static StrRef str210 = VmUtil.strConst("12");
  public static StrRef str29 = VmUtil.strConst("]");
  public static StrRef str16 = VmUtil.strConst("columnName");
  /**
   * A quoted SQL string literal, so a statement that uses it passes text rather than a number.
   */
  public static StrRef str26 = VmUtil.strConst("'nan'");
  public static StrRef str103 = VmUtil.strConst("\n\nUpdateTableStructure");
  public static StrRef str31 = VmUtil.strConst("[");
  public static StrRef str217 = VmUtil.strConst("sendQuery : OK");
  public static StrRef str226 = VmUtil.strConst("easyio.db");
  public static StrRef str206 = VmUtil.strConst("08");
  public static StrRef str207 = VmUtil.strConst("09");
  public static StrRef str42 = VmUtil.strConst("integer");
  public static StrRef str202 = VmUtil.strConst("04");
  public static StrRef str183 = VmUtil.strConst(" ON ");
  public static StrRef str203 = VmUtil.strConst("05");
  public static StrRef str124 = VmUtil.strConst("old table not exist done");
  public static StrRef str220 = VmUtil.strConst("resetData : Failed (");
  public static StrRef str204 = VmUtil.strConst("06");
  public static StrRef str205 = VmUtil.strConst("07");
  public static StrRef str199 = VmUtil.strConst("01");
  public static StrRef str200 = VmUtil.strConst("02");
  public static StrRef str201 = VmUtil.strConst("03");
  public static StrRef str94 = VmUtil.strConst("UPDATE RECORD : DELETE");
  public static StrRef str0 = VmUtil.strConst("ref");
  public static StrRef str208 = VmUtil.strConst("10");
  public static StrRef str33 = VmUtil.strConst("Type : ");
  public static StrRef str118 = VmUtil.strConst("UPDATE STRUCTURE : COMMITING");
  /**
   * Ends the statement with a semicolon; SQLite's NOCASE folds only ASCII letters, so Table1
   * matches table1 but non-ASCII letters that differ only in case do not match.
   */
  public static StrRef str160 = VmUtil.strConst(" COLLATE NOCASE;");
  public static StrRef str91 = VmUtil.strConst("\nUpdateRecord::checkMaxRecord");
  public static StrRef str19 = VmUtil.strConst("}");
  /**
   * The first field holds 31, which only a day can be, so these dates read
   * day/month/two-digit-year; with str9 they run from 01/01/00 to 31/12/99.
   */
  public static StrRef str11 = VmUtil.strConst("31/12/99");
  public static StrRef str152 = VmUtil.strConst("\nSyncTableStructure::commit");
  public static StrRef str189 = VmUtil.strConst("Error : Column duplicate name! (");
  public static StrRef str186 = VmUtil.strConst("Error : Column(s) validation failed!");
  /**
   * Opens one parenthesis, which a later closing text such as str179 must close.
   */
  public static StrRef str177 = VmUtil.strConst(" WHERE rowid in (SELECT rowid FROM ");
  public static StrRef str175 = VmUtil.strConst(" VALUES");
  public static StrRef str145 = VmUtil.strConst("SyncTable : CREATE INDEX");
  public static StrRef str111 = VmUtil.strConst("SyncTable : DROP INDEX");
  public static StrRef str84 = VmUtil.strConst("\n\nUpdateRecord");
  public static StrRef str27 = VmUtil.strConst("FLOAT");
  /**
   * SQLite reserves object names that begin with sqlite_ and refuses to create a table with such a
   * name.
   */
  public static StrRef str80 = VmUtil.strConst("sqlite_old");
  public static StrRef str69 = VmUtil.strConst("count(");
  public static StrRef str22 = VmUtil.strConst("Error: Exceeding maximum limit of 10 columns");
  public static StrRef str87 = VmUtil.strConst("UPDATE RECORD : OPEN DATABASE");
  /**
   * Four-digit hour-and-minute text; 0000 and str12's 2359 are the first and last minutes of a
   * day.
   */
  public static StrRef str10 = VmUtil.strConst("0000");
  public static StrRef str51 = VmUtil.strConst("startTimeStr failed!");
  public static StrRef str37 = VmUtil.strConst("select");
  public static StrRef str6 = VmUtil.strConst("stopTimeStr");
  public static StrRef str176 = VmUtil.strConst("DELETE FROM ");
  public static StrRef str108 = VmUtil.strConst("\nUpdateTableStructure::updateColumn");
  public static StrRef str135 = VmUtil.strConst("\nSyncTableStructure::beginTrans");
  public static StrRef str107 = VmUtil.strConst("UPDATE STRUCTURE : UPDATE TABLE NAME");
  public static StrRef str223 = VmUtil.strConst("No Err MSG\n");
  public static StrRef str57 = VmUtil.strConst("Error : Please drop this object under sqlite3Service object.");
  public static StrRef str127 = VmUtil.strConst("rename start");
  public static StrRef str221 = VmUtil.strConst("nextDataAvailable : YES");
  public static StrRef str137 = VmUtil.strConst("SyncTable : UPDATE TABLE NAME");
  public static StrRef str173 = VmUtil.strConst("('");
  public static StrRef str188 = VmUtil.strConst("Error : Column no name! (");
  public static StrRef str117 = VmUtil.strConst("\nUpdateTableStructure::commit");
  public static StrRef str73 = VmUtil.strConst("INTEGER");
  public static StrRef str88 = VmUtil.strConst("\nUpdateRecord::beginTrans");
  /**
   * Leaves a quote open, so a dt value and then str48 must follow; str48 closes that quote and
   * opens the upper bound, which needs its own closing quote.
   */
  public static StrRef str44 = VmUtil.strConst(" WHERE dt >= '");
  public static StrRef str52 = VmUtil.strConst("stopDateStr failed!");
  public static StrRef str12 = VmUtil.strConst("2359");
  /**
   * Same text as the count expression in str156; SQLite names a result column that has no alias
   * after its expression text, so a lookup under this name finds that count.
   */
  public static StrRef str157 = VmUtil.strConst("COUNT(rowid)");
  public static StrRef str5 = VmUtil.strConst("stopDateStr");
  public static StrRef str115 = VmUtil.strConst("rowCount = ");
  public static StrRef str211 = VmUtil.strConst("dbfileName");
  public static StrRef str17 = VmUtil.strConst("Error: Duplicate columnName!");
  public static StrRef str119 = VmUtil.strConst("\nUpdateTableStructure::closeDB");
  /**
   * Ends with an open parenthesis, as do str220, str213, str215, str222, str188 and str189; a
   * closing text such as str72 keeps the printed message balanced.
   */
  public static StrRef str218 = VmUtil.strConst("sendQuery : failed (");
  public static StrRef str128 = VmUtil.strConst("rename begin");
  public static StrRef str149 = VmUtil.strConst("SyncTable : ROW COUNT");
  /**
   * str76, str77, str82, str74, str75, str83, str15 and str16 spell the same words as suffixes of
   * the Slot fields above, such as slotsqlTable_recordInterval.
   */
  public static StrRef str76 = VmUtil.strConst("recordInterval");
  public static StrRef str138 = VmUtil.strConst("\nSyncTableStructure::updateColumn");
  public static StrRef str151 = VmUtil.strConst("SyncTable : DROP TABLE");
  public static StrRef str155 = VmUtil.strConst("\nSyncTableStructure::closeDB");
  public static StrRef str192 = VmUtil.strConst("Error: Duplicate tableNameBuf!");
  public static StrRef str139 = VmUtil.strConst("SyncTable : UPDATE COLUMNS");
  public static StrRef str225 = VmUtil.strConst(" validation failed!");
  public static StrRef str215 = VmUtil.strConst("closeDB : Failed (");
  public static StrRef str106 = VmUtil.strConst("\nUpdateTableStructure::updateTableName");
  public static StrRef str213 = VmUtil.strConst("openDB : Failed (");
  public static StrRef str172 = VmUtil.strConst(" SELECT ");
  public static StrRef str2 = VmUtil.strConst("timeOption");
  public static StrRef str65 = VmUtil.strConst(" ORDER BY dt ASC LIMIT 1)))))");
  public static StrRef str133 = VmUtil.strConst("\n\nSyncTableStructure");
  /**
   * Opens three parentheses; str64 closes one and str65 closes five, so text joined between them
   * must open three more for the statement to balance.
   */
  public static StrRef str61 = VmUtil.strConst("((rowid in (SELECT rowid FROM ");
  /**
   * With str98 COMMIT; and str93 ROLLBACK;, this brackets a group of statements, so SQLite applies
   * all of them or, after ROLLBACK, none.
   */
  public static StrRef str89 = VmUtil.strConst("BEGIN TRANSACTION;");
  public static StrRef str146 = VmUtil.strConst("\nSyncTableStructure::copyTable");
  public static StrRef str194 = VmUtil.strConst("Error: Exceeding total maximum records");
  public static StrRef str9 = VmUtil.strConst("01/01/00");
  public static StrRef str39 = VmUtil.strConst("Reading data......");
  public static StrRef str48 = VmUtil.strConst("' AND dt <= '");
  public static StrRef str28 = VmUtil.strConst("SELECT ");
  public static StrRef str41 = VmUtil.strConst("false");
  public static StrRef str70 = VmUtil.strConst("min(");
  public static StrRef str92 = VmUtil.strConst("UPDATE RECORD : ROW COUNT");
  public static StrRef str104 = VmUtil.strConst("UpdateTableStructure::openDB");
  /**
   * Opens the column list with a dt column of TEXT type, so further column definitions and a
   * closing parenthesis must follow.
   */
  public static StrRef str165 = VmUtil.strConst("('dt' TEXT");
  /**
   * avg(, count(, min(, max( and total( each need a column name and then str72 to close the call.
   */
  public static StrRef str68 = VmUtil.strConst("avg(");
  public static StrRef str81 = VmUtil.strConst("table");
  public static StrRef str181 = VmUtil.strConst("CREATE INDEX ");
  public static StrRef str141 = VmUtil.strConst("SyncTable : RENAME TABLE");
  public static StrRef str99 = VmUtil.strConst("committed");
  public static StrRef str166 = VmUtil.strConst("CREATE TABLE ");
  public static StrRef str38 = VmUtil.strConst("SELECT");
  public static StrRef str35 = VmUtil.strConst(") : ");
  /**
   * In SQLite, total() gives 0.0 when there are no non-null values, where sum() would give NULL,
   * and its result is always a floating-point value.
   */
  public static StrRef str67 = VmUtil.strConst("total(");
  public static StrRef str129 = VmUtil.strConst("UPDATE TABLE NAME : RENAME TABLE");
  public static StrRef str136 = VmUtil.strConst("\nSyncTableStructure::updateTableName");
  public static StrRef str120 = VmUtil.strConst("UPDATE STRUCTURE : BEGIN TRANSACTION");
  public static StrRef str55 = VmUtil.strConst(" hour(s))");
  public static StrRef str112 = VmUtil.strConst("\nUpdateTableStructure::createIndex");
  public static StrRef str36 = VmUtil.strConst("NULL");
  public static StrRef str50 = VmUtil.strConst("startDateStr failed!");
  public static StrRef str13 = VmUtil.strConst("sendQuery : \n");
  public static StrRef str56 = VmUtil.strConst(" s)");
  /**
   * Ends with an open double quote after name=, so a table name and str159 must follow; a row
   * comes back only when sqlite_master lists a table with that name.
   */
  public static StrRef str158 = VmUtil.strConst("SELECT * FROM sqlite_master WHERE type=\"table\" AND name=\"");
  public static StrRef str95 = VmUtil.strConst("\nUpdateRecord::updateRecord");
  public static StrRef str83 = VmUtil.strConst("trigger");
  public static StrRef str143 = VmUtil.strConst("SyncTable : CREATE TABLE");
  public static StrRef str168 = VmUtil.strConst(" ADD COLUMN ");
  public static StrRef str64 = VmUtil.strConst(" ORDER BY dt DESC LIMIT 1) OR ");
  public static StrRef str53 = VmUtil.strConst("stopTimeStr failed!");
  public static StrRef str178 = VmUtil.strConst(" LIMIT ");
  public static StrRef str40 = VmUtil.strConst("true");
  public static StrRef str86 = VmUtil.strConst("UpdateRecord::openDB");
  public static StrRef str179 = VmUtil.strConst(");");
  public static StrRef str78 = VmUtil.strConst("sql");
  public static StrRef str62 = VmUtil.strConst(" AND ");
  public static StrRef str184 = VmUtil.strConst("(dt)");
  public static StrRef str191 = VmUtil.strConst("Error : Parent not sqlite3Service!");
  public static StrRef str97 = VmUtil.strConst("\nUpdateRecord::commit");
  public static StrRef str102 = VmUtil.strConst("\nUpdateRecord::closeDB");
  public static StrRef str190 = VmUtil.strConst("Error : No tableName is provided!");
  /**
   * Ordering by rowid as a second key sorts rows that share the same dt, higher rowid first, so
   * the order does not change between runs.
   */
  public static StrRef str66 = VmUtil.strConst(" ORDER BY dt DESC, rowid DESC");
  /**
   * With IF EXISTS, SQLite skips a missing index instead of failing; str169 does the same for
   * tables.
   */
  public static StrRef str185 = VmUtil.strConst("DROP INDEX IF EXISTS ");
  public static StrRef str125 = VmUtil.strConst("old table exist");
  public static StrRef str105 = VmUtil.strConst("\nUpdateTableStructure::beginTrans");
  public static StrRef str140 = VmUtil.strConst("\nSyncTableStructure::renameTable");
  public static StrRef str153 = VmUtil.strConst("SyncTable : COMMITING");
  public static StrRef str212 = VmUtil.strConst("openDB : OK");
  public static StrRef str74 = VmUtil.strConst("enable");
  public static StrRef str193 = VmUtil.strConst("Error: No DateTimeServiceStd is found!");
  /**
   * str3 to str6 spell the four start and stop date and time slot names used by FuncStartStop and
   * sqlRead; str50 to str53 are the matching failure texts.
   */
  public static StrRef str3 = VmUtil.strConst("startDateStr");
  public static StrRef str144 = VmUtil.strConst("\nSyncTableStructure::createIndex");
  public static StrRef str113 = VmUtil.strConst("UPDATE STRUCTURE : CREATE INDEX");
  public static StrRef str75 = VmUtil.strConst("recordType");
  public static StrRef str101 = VmUtil.strConst("UPDATE RECORD : COMMITING");
  /**
   * In SQLite a declared type containing INT gives integer affinity, FLOAT gives real affinity and
   * BOOLEAN gives numeric affinity, so str73, str27 and this one store inserted values
   * differently.
   */
  public static StrRef str25 = VmUtil.strConst("BOOLEAN");
  /**
   * In SQLite, ALTER TABLE with RENAME TO changes only the table's name; its columns and rows stay
   * as they were.
   */
  public static StrRef str170 = VmUtil.strConst(" RENAME TO ");
  public static StrRef str85 = VmUtil.strConst("table : ");
  public static StrRef str148 = VmUtil.strConst("\nSyncTableStructure::updateRowCount");
  public static StrRef str121 = VmUtil.strConst("UPDATE STRUCTURE : OPEN DATABASE");
  public static StrRef str195 = VmUtil.strConst("Error: Please set maxRecord to non-zero value");
  public static StrRef str59 = VmUtil.strConst("SELECT dt,");
  public static StrRef str96 = VmUtil.strConst("UPDATE RECORD : UPDATING");
  public static StrRef str93 = VmUtil.strConst("ROLLBACK;");
  public static StrRef str174 = VmUtil.strConst("INSERT INTO ");
  public static StrRef str197 = VmUtil.strConst("SQLITE Error: ");
  public static StrRef str126 = VmUtil.strConst("old table exist done");
  public static StrRef str122 = VmUtil.strConst("UPDATE TABLE NAME : CREATE TABLE");
  /**
   * With IF NOT EXISTS, SQLite skips an index that already exists; str181 leaves this out, so
   * running that form a second time fails.
   */
  public static StrRef str182 = VmUtil.strConst("CREATE INDEX IF NOT EXISTS ");
  public static StrRef str114 = VmUtil.strConst("\nUpdateTableStructure::updateRowCount");
  public static StrRef str79 = VmUtil.strConst("sqlite");
  public static StrRef str54 = VmUtil.strConst("Invalid time range!");
  public static StrRef str123 = VmUtil.strConst("old table not exist");
  public static StrRef str134 = VmUtil.strConst("SyncTableStructure::openDB");
  public static StrRef str161 = VmUtil.strConst("(dt");
  public static StrRef str169 = VmUtil.strConst("DROP TABLE IF EXISTS ");
  public static StrRef str109 = VmUtil.strConst("UPDATE STRUCTURE : UPDATE COLUMNS");
  /**
   * Suffix text; joined after a table name it gives a second name, for example data followed by
   * _old gives data_old.
   */
  public static StrRef str131 = VmUtil.strConst("_old");
  public static StrRef str82 = VmUtil.strConst("maxRecord");
  public static StrRef str154 = VmUtil.strConst("SyncTable : BEGIN TRANSACTION");
  /**
   * When joined around a table name, str167 and str168 form SQLite's ALTER TABLE name ADD COLUMN
   * clause, which then needs a column definition.
   */
  public static StrRef str167 = VmUtil.strConst("ALTER TABLE ");
  public static StrRef str15 = VmUtil.strConst("in");
  public static StrRef str4 = VmUtil.strConst("startTimeStr");
  public static StrRef str116 = VmUtil.strConst("UPDATE STRUCTURE : ROW COUNT");
  public static StrRef str90 = VmUtil.strConst("UPDATE RECORD : BEGIN TRANSACTION");
  public static StrRef str214 = VmUtil.strConst("closeDB : OK");
  public static StrRef str147 = VmUtil.strConst("SyncTable : COPY TABLE");
  /**
   * Status text in the same upper-case AREA : STEP form as the other progress constants above.
   */
  public static StrRef str132 = VmUtil.strConst("UPDATE COMLUMN : ADD COLUMN");
}
