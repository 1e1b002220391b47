/*
 * Holds the kit-wide constants: a Kit reference, one Type field per kit type, one Slot field per
 * slot, string constants, and an empty test list. The string constants are pieces of SQL
 * statements, log labels, and status and error messages. The Kit, Type and Slot fields have no
 * initializer, and initReflect assigns nothing, so they read null unless code outside this class
 * sets them. Java runs static initializers in textual order, so VmUtil.strConst builds every
 * StrRef field before the static block calls initReflect and then initTests.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.VmUtil;

/**
 * Constants
 */
public class KitConst 
{
//////////////////////////////////////////////////////////////////////////
// Types
//////////////////////////////////////////////////////////////////////////

  public static teltaria.vm.sys.Kit kit;
  /**
   * Each Type field is named type followed by the type name, and that name is also the prefix of
   * its Slot fields below, so renaming a type means renaming both groups together.
   */
  public static teltaria.vm.sys.Type typeFuncStartStop;
  public static teltaria.vm.sys.Type typesqlBase;
  public static teltaria.vm.sys.Type typesqlColumn;
  public static teltaria.vm.sys.Type typesqlBool;
  public static teltaria.vm.sys.Type typesqlFloat;
  public static teltaria.vm.sys.Type typesqlRead;
  public static teltaria.vm.sys.Type typesqlFunc;
  public static teltaria.vm.sys.Type typesqlInt;
  /**
   * sqlTable is the class that the Acc_sqlTable_* accessors cast to: they read its lastIndex and
   * newIndex fields and call its resetQueue method.
   */
  public static teltaria.vm.sys.Type typesqlTable;
  public static teltaria.vm.sys.Type typesqlite3Service;

//////////////////////////////////////////////////////////////////////////
// Slots
//////////////////////////////////////////////////////////////////////////

  public static teltaria.vm.sys.Slot slotFuncStartStop_startDateStr;
  /**
   * Slot fields are named slot, then the type name, an underscore and the slot name. The
   * FuncStartStop group holds four date and time strings, five ref parts and three option counts.
   */
  public static teltaria.vm.sys.Slot slotFuncStartStop_startTimeStr;
  public static teltaria.vm.sys.Slot slotFuncStartStop_stopDateStr;
  public static teltaria.vm.sys.Slot slotFuncStartStop_stopTimeStr;
  public static teltaria.vm.sys.Slot slotFuncStartStop_refYear;
  public static teltaria.vm.sys.Slot slotFuncStartStop_refMonth;
  public static teltaria.vm.sys.Slot slotFuncStartStop_refDay;
  public static teltaria.vm.sys.Slot slotFuncStartStop_refHour;
  public static teltaria.vm.sys.Slot slotFuncStartStop_refMins;
  public static teltaria.vm.sys.Slot slotFuncStartStop_timeOption;
  public static teltaria.vm.sys.Slot slotFuncStartStop_optionDays;
  public static teltaria.vm.sys.Slot slotFuncStartStop_optionHours;
  public static teltaria.vm.sys.Slot slotFuncStartStop_optionMins;
  public static teltaria.vm.sys.Slot slotsqlBase_status;
  public static teltaria.vm.sys.Slot slotsqlBase_enable;
  public static teltaria.vm.sys.Slot slotsqlBase_debug;
  public static teltaria.vm.sys.Slot slotsqlColumn_status;
  public static teltaria.vm.sys.Slot slotsqlColumn_columnReady;
  public static teltaria.vm.sys.Slot slotsqlColumn_columnName;
  /**
   * sqlBool, sqlFloat and sqlInt each have lastRecordedValue and in. sqlFloat and sqlInt also
   * share lastIn, covDif and trendDelta under the same names, so a change to one group usually
   * needs a mirror in the other.
   */
  public static teltaria.vm.sys.Slot slotsqlBool_lastRecordedValue;
  public static teltaria.vm.sys.Slot slotsqlBool_in;
  public static teltaria.vm.sys.Slot slotsqlFloat_lastRecordedValue;
  public static teltaria.vm.sys.Slot slotsqlFloat_in;
  public static teltaria.vm.sys.Slot slotsqlFloat_lastIn;
  public static teltaria.vm.sys.Slot slotsqlFloat_covDif;
  public static teltaria.vm.sys.Slot slotsqlFloat_trendDelta;
  public static teltaria.vm.sys.Slot slotsqlRead_isReady;
  public static teltaria.vm.sys.Slot slotsqlRead_tableName;
  public static teltaria.vm.sys.Slot slotsqlRead_columnName;
  public static teltaria.vm.sys.Slot slotsqlRead_trigger;
  public static teltaria.vm.sys.Slot slotsqlRead_lastRead;
  public static teltaria.vm.sys.Slot slotsqlRead_finishedRead;
  public static teltaria.vm.sys.Slot slotsqlRead_queryType;
  public static teltaria.vm.sys.Slot slotsqlRead_interval;
  public static teltaria.vm.sys.Slot slotsqlRead_timeRange;
  public static teltaria.vm.sys.Slot slotsqlRead_weekStartDay;
  /**
   * sqlRead repeats the four startDateStr to stopTimeStr slot names of FuncStartStop, and str3 to
   * str6 hold the same four texts.
   */
  public static teltaria.vm.sys.Slot slotsqlRead_startDateStr;
  public static teltaria.vm.sys.Slot slotsqlRead_startTimeStr;
  public static teltaria.vm.sys.Slot slotsqlRead_stopDateStr;
  public static teltaria.vm.sys.Slot slotsqlRead_stopTimeStr;
  public static teltaria.vm.sys.Slot slotsqlRead_request;
  public static teltaria.vm.sys.Slot slotsqlFunc_out;
  public static teltaria.vm.sys.Slot slotsqlFunc_func;
  public static teltaria.vm.sys.Slot slotsqlInt_lastRecordedValue;
  public static teltaria.vm.sys.Slot slotsqlInt_in;
  public static teltaria.vm.sys.Slot slotsqlInt_lastIn;
  public static teltaria.vm.sys.Slot slotsqlInt_covDif;
  public static teltaria.vm.sys.Slot slotsqlInt_trendDelta;
  public static teltaria.vm.sys.Slot slotsqlTable_isReady;
  public static teltaria.vm.sys.Slot slotsqlTable_trigger;
  public static teltaria.vm.sys.Slot slotsqlTable_lastRecorded;
  public static teltaria.vm.sys.Slot slotsqlTable_recordUpdated;
  public static teltaria.vm.sys.Slot slotsqlTable_weekStartDay;
  public static teltaria.vm.sys.Slot slotsqlTable_recordType;
  public static teltaria.vm.sys.Slot slotsqlTable_recordInterval;
  public static teltaria.vm.sys.Slot slotsqlTable_maxRecord;
  public static teltaria.vm.sys.Slot slotsqlTable_currentRecord;
  public static teltaria.vm.sys.Slot slotsqlTable_queueSize;
  public static teltaria.vm.sys.Slot slotsqlTable_tableName;
  public static teltaria.vm.sys.Slot slotsqlTable_tableNameBuf;
  /**
   * slotsqlTable_lastIndex, slotsqlTable_newIndex and slotsqlTable_resetQueue have matching
   * accessor classes in this package, Acc_sqlTable_lastIndex, Acc_sqlTable_newIndex and
   * Acc_sqlTable_resetQueue.
   */
  public static teltaria.vm.sys.Slot slotsqlTable_lastIndex;
  public static teltaria.vm.sys.Slot slotsqlTable_newIndex;
  public static teltaria.vm.sys.Slot slotsqlTable_updateStructure;
  public static teltaria.vm.sys.Slot slotsqlTable_syncStructure;
  public static teltaria.vm.sys.Slot slotsqlTable_resetQueue;
  public static teltaria.vm.sys.Slot slotsqlite3Service_status;
  /**
   * str198 holds the same text as this slot's name, dbfileName.
   */
  public static teltaria.vm.sys.Slot slotsqlite3Service_dbfileName;

//////////////////////////////////////////////////////////////////////////
// Str Consts
//////////////////////////////////////////////////////////////////////////

  public static teltaria.vm.StrRef str14 = VmUtil.strConst("");
  /**
   * str186 to str197 hold the two-digit texts 01 through 12. They are declared out of order among
   * the other constants, but their field numbers rise with their values: str186 is 01 and str197
   * is 12.
   */
  public static teltaria.vm.StrRef str186 = VmUtil.strConst("01");
  public static teltaria.vm.StrRef str187 = VmUtil.strConst("02");
  public static teltaria.vm.StrRef str188 = VmUtil.strConst("03");
  /**
   * Stage labels that begin with SyncTable, UPDATE RECORD, UPDATE STRUCTURE or UPDATE TABLE NAME
   * share their wording with the newline-prefixed Class::method strings, such as str107 next to
   * this one.
   */
  public static teltaria.vm.StrRef str108 = VmUtil.strConst("SyncTable : DROP INDEX");
  public static teltaria.vm.StrRef str189 = VmUtil.strConst("04");
  public static teltaria.vm.StrRef str190 = VmUtil.strConst("05");
  public static teltaria.vm.StrRef str191 = VmUtil.strConst("06");
  public static teltaria.vm.StrRef str192 = VmUtil.strConst("07");
  /**
   * str18 and str203 put a space before the opening and the closing parenthesis, so text joined
   * between them reads as ( x ) with spaces.
   */
  public static teltaria.vm.StrRef str18 = VmUtil.strConst(" (");
  public static teltaria.vm.StrRef str193 = VmUtil.strConst("08");
  public static teltaria.vm.StrRef str194 = VmUtil.strConst("09");
  public static teltaria.vm.StrRef str203 = VmUtil.strConst(" )");
  public static teltaria.vm.StrRef str172 = VmUtil.strConst(" ON ");
  /**
   * str10 (0000) and str12 (2359) are four-digit hour-minute texts for the start and end of a day.
   * str9 (01/01/00) and str11 (31/12/99) match them for dates, read as day/month/two-digit year.
   */
  public static teltaria.vm.StrRef str10 = VmUtil.strConst("0000");
  /**
   * str26 ends in a space and str28 has spaces on both sides, so SELECT, a column list and FROM
   * can be joined with no separators of their own.
   */
  public static teltaria.vm.StrRef str26 = VmUtil.strConst("SELECT ");
  public static teltaria.vm.StrRef str82 = VmUtil.strConst("table : ");
  /**
   * The failure messages str48 to str51 each name one of the four date and time strings whose
   * names are held in str3 to str6.
   */
  public static teltaria.vm.StrRef str51 = VmUtil.strConst("stopTimeStr failed!");
  /**
   * Step labels start with one newline so each begins on its own log line. The group headers
   * str81, str100 and str123 start with two newlines so a blank line comes before them.
   */
  public static teltaria.vm.StrRef str138 = VmUtil.strConst("\nSyncTableStructure::updateRowCount");
  public static teltaria.vm.StrRef str195 = VmUtil.strConst("10");
  public static teltaria.vm.StrRef str44 = VmUtil.strConst(" ");
  public static teltaria.vm.StrRef str196 = VmUtil.strConst("11");
  public static teltaria.vm.StrRef str197 = VmUtil.strConst("12");
  /**
   * A user-facing error shown when an object does not sit under a sqlite3Service. str180 is the
   * shorter form of the same condition.
   */
  public static teltaria.vm.StrRef str55 = VmUtil.strConst("Error : Please drop this object under sqlite3Service object.");
  public static teltaria.vm.StrRef str68 = VmUtil.strConst("min(");
  /**
   * A lone single quote that closes the last bound of the dt range opened by str42 and carried on
   * by str46.
   */
  public static teltaria.vm.StrRef str47 = VmUtil.strConst("'");
  public static teltaria.vm.StrRef str32 = VmUtil.strConst("(");
  public static teltaria.vm.StrRef str70 = VmUtil.strConst(")");
  public static teltaria.vm.StrRef str152 = VmUtil.strConst(",");
  public static teltaria.vm.StrRef str43 = VmUtil.strConst("-");
  public static teltaria.vm.StrRef str8 = VmUtil.strConst("/");
  public static teltaria.vm.StrRef str7 = VmUtil.strConst("0");
  public static teltaria.vm.StrRef str23 = VmUtil.strConst("1");
  /**
   * The parentheses here balance only across fragments. str59 opens three, str62 closes one and
   * str63 closes five, so the text joined between them must open two more. Editing any one of the
   * three means re-counting all of them.
   */
  public static teltaria.vm.StrRef str59 = VmUtil.strConst("((rowid in (SELECT rowid FROM ");
  public static teltaria.vm.StrRef str22 = VmUtil.strConst("2");
  public static teltaria.vm.StrRef str5 = VmUtil.strConst("stopDateStr");
  public static teltaria.vm.StrRef str107 = VmUtil.strConst("\nSyncTableStructure::dropIndex");
  public static teltaria.vm.StrRef str54 = VmUtil.strConst(" s)");
  public static teltaria.vm.StrRef str11 = VmUtil.strConst("31/12/99");
  /**
   * str170 fails if the index already exists. str171 adds IF NOT EXISTS, which SQLite treats as a
   * no-op when the index is already present.
   */
  public static teltaria.vm.StrRef str170 = VmUtil.strConst("CREATE INDEX ");
  public static teltaria.vm.StrRef str52 = VmUtil.strConst("Invalid time range!");
  public static teltaria.vm.StrRef str45 = VmUtil.strConst(":");
  public static teltaria.vm.StrRef str30 = VmUtil.strConst(";");
  public static teltaria.vm.StrRef str106 = VmUtil.strConst("UPDATE STRUCTURE : UPDATE COLUMNS");
  public static teltaria.vm.StrRef str89 = VmUtil.strConst("UPDATE RECORD : ROW COUNT");
  /**
   * Appended after a column name to keep only rows whose value in that column is not NULL.
   */
  public static teltaria.vm.StrRef str61 = VmUtil.strConst(" IS NOT NULL");
  /**
   * Closes the lower bound quote from str42 and opens the upper bound quote. Together they give
   * WHERE dt >= 'a' AND dt <= 'b', and str47 closes the last quote.
   */
  public static teltaria.vm.StrRef str46 = VmUtil.strConst("' AND dt <= '");
  public static teltaria.vm.StrRef str98 = VmUtil.strConst("UPDATE RECORD : COMMITING");
  public static teltaria.vm.StrRef str99 = VmUtil.strConst("\nUpdateRecord::closeDB");
  public static teltaria.vm.StrRef str128 = VmUtil.strConst("\nSyncTableStructure::updateColumn");
  /**
   * Unlike str26, this has no space after the comma, so the column name must follow it directly.
   */
  public static teltaria.vm.StrRef str57 = VmUtil.strConst("SELECT dt,");
  public static teltaria.vm.StrRef str212 = VmUtil.strConst(" validation failed!");
  /**
   * Closes the double-quoted table name that str148 leaves open and ends the statement.
   */
  public static teltaria.vm.StrRef str149 = VmUtil.strConst("\";");
  public static teltaria.vm.StrRef str29 = VmUtil.strConst("[");
  public static teltaria.vm.StrRef str145 = VmUtil.strConst("\nSyncTableStructure::closeDB");
  public static teltaria.vm.StrRef str17 = VmUtil.strConst("Error: Duplicate columnName!");
  public static teltaria.vm.StrRef str161 = VmUtil.strConst(" SELECT ");
  public static teltaria.vm.StrRef str27 = VmUtil.strConst("]");
  /**
   * Picks the newest row by dt inside the rowid subquery, then adds OR so a second condition can
   * follow.
   */
  public static teltaria.vm.StrRef str62 = VmUtil.strConst(" ORDER BY dt DESC LIMIT 1) OR ");
  public static teltaria.vm.StrRef str83 = VmUtil.strConst("UpdateRecord::openDB");
  public static teltaria.vm.StrRef str96 = VmUtil.strConst("committed");
  /**
   * str173 is the column list for the index that CREATE INDEX, str172 and a name ending in str169
   * build on the dt column.
   */
  public static teltaria.vm.StrRef str173 = VmUtil.strConst("(dt)");
  public static teltaria.vm.StrRef str144 = VmUtil.strConst("SyncTable : BEGIN TRANSACTION");
  /**
   * Closes a parenthesis that a status message such as str200, str202 or str205 left open, then
   * adds a separator before more text.
   */
  public static teltaria.vm.StrRef str33 = VmUtil.strConst(") : ");
  public static teltaria.vm.StrRef str91 = VmUtil.strConst("UPDATE RECORD : DELETE");
  public static teltaria.vm.StrRef str53 = VmUtil.strConst(" hour(s))");
  public static teltaria.vm.StrRef str153 = VmUtil.strConst(" OR ");
  public static teltaria.vm.StrRef str118 = VmUtil.strConst("UPDATE STRUCTURE : OPEN DATABASE");
  public static teltaria.vm.StrRef str88 = VmUtil.strConst("\nUpdateRecord::checkMaxRecord");
  public static teltaria.vm.StrRef str9 = VmUtil.strConst("01/01/00");
  public static teltaria.vm.StrRef str103 = VmUtil.strConst("\nUpdateTableStructure::updateTableName");
  public static teltaria.vm.StrRef str19 = VmUtil.strConst("}");
  public static teltaria.vm.StrRef str164 = VmUtil.strConst(" VALUES");
  public static teltaria.vm.StrRef str60 = VmUtil.strConst(" AND ");
  public static teltaria.vm.StrRef str125 = VmUtil.strConst("\nSyncTableStructure::beginTrans");
  /**
   * dt is declared TEXT in str154, so SQLite compares dt values as text. The >= and <= range in
   * str42 and str46 and the ORDER BY dt in str62, str63 and str64 follow time order only when the
   * stored strings sort the same way as the times.
   */
  public static teltaria.vm.StrRef str151 = VmUtil.strConst("dt");
  public static teltaria.vm.StrRef str0 = VmUtil.strConst("ref");
  public static teltaria.vm.StrRef str95 = VmUtil.strConst("COMMIT;");
  public static teltaria.vm.StrRef str136 = VmUtil.strConst("\nSyncTableStructure::copyTable");
  public static teltaria.vm.StrRef str130 = VmUtil.strConst("\nSyncTableStructure::renameTable");
  public static teltaria.vm.StrRef str179 = VmUtil.strConst("Error : No tableName is provided!");
  public static teltaria.vm.StrRef str21 = VmUtil.strConst("Error: Parent is not sqlTable");
  public static teltaria.vm.StrRef str115 = VmUtil.strConst("UPDATE STRUCTURE : COMMITING");
  /**
   * Ends in a newline, like str13, so the next log text starts on a fresh line.
   */
  public static teltaria.vm.StrRef str210 = VmUtil.strConst("No Err MSG\n");
  public static teltaria.vm.StrRef str124 = VmUtil.strConst("SyncTableStructure::openDB");
  public static teltaria.vm.StrRef str137 = VmUtil.strConst("SyncTable : COPY TABLE");
  public static teltaria.vm.StrRef str71 = VmUtil.strConst("INTEGER");
  /**
   * With str166, str167 and str168 this forms DELETE FROM t WHERE rowid in (SELECT rowid FROM t
   * ... LIMIT n); the one parenthesis opened in str166 is closed by str168.
   */
  public static teltaria.vm.StrRef str165 = VmUtil.strConst("DELETE FROM ");
  public static teltaria.vm.StrRef str100 = VmUtil.strConst("\n\nUpdateTableStructure");
  public static teltaria.vm.StrRef str111 = VmUtil.strConst("\nUpdateTableStructure::updateRowCount");
  public static teltaria.vm.StrRef str77 = VmUtil.strConst("sqlite");
  public static teltaria.vm.StrRef str155 = VmUtil.strConst("CREATE TABLE ");
  public static teltaria.vm.StrRef str167 = VmUtil.strConst(" LIMIT ");
  public static teltaria.vm.StrRef str42 = VmUtil.strConst(" WHERE dt >= '");
  public static teltaria.vm.StrRef str147 = VmUtil.strConst("COUNT(rowid)");
  public static teltaria.vm.StrRef str201 = VmUtil.strConst("closeDB : OK");
  public static teltaria.vm.StrRef str74 = VmUtil.strConst("recordInterval");
  public static teltaria.vm.StrRef str24 = VmUtil.strConst("BOOLEAN");
  /**
   * str160 and str163 differ only by one extra space after INTO; both give valid SQL.
   */
  public static teltaria.vm.StrRef str160 = VmUtil.strConst("INSERT INTO  ");
  public static teltaria.vm.StrRef str12 = VmUtil.strConst("2359");
  /**
   * Opens the column list of a CREATE TABLE with a first column dt of type TEXT. The parenthesis
   * stays open until later column text closes it.
   */
  public static teltaria.vm.StrRef str154 = VmUtil.strConst("('dt' TEXT");
  public static teltaria.vm.StrRef str204 = VmUtil.strConst("sendQuery : OK");
  public static teltaria.vm.StrRef str85 = VmUtil.strConst("\nUpdateRecord::beginTrans");
  public static teltaria.vm.StrRef str213 = VmUtil.strConst("easyio.db");
  /**
   * Opens a column list that starts with dt and is left open for more names, as used after INSERT
   * INTO and before str161 SELECT.
   */
  public static teltaria.vm.StrRef str150 = VmUtil.strConst("(dt");
  public static teltaria.vm.StrRef str129 = VmUtil.strConst("SyncTable : UPDATE COLUMNS");
  public static teltaria.vm.StrRef str20 = VmUtil.strConst("Error: No columnName is provided!");
  public static teltaria.vm.StrRef str4 = VmUtil.strConst("startTimeStr");
  public static teltaria.vm.StrRef str49 = VmUtil.strConst("startTimeStr failed!");
  /**
   * Status messages ending in an open parenthesis (str177, str178, str200, str202, str205, str207,
   * str209) expect a detail and a closing parenthesis to be joined after them.
   */
  public static teltaria.vm.StrRef str202 = VmUtil.strConst("closeDB : Failed (");
  public static teltaria.vm.StrRef str6 = VmUtil.strConst("stopTimeStr");
  /**
   * In SQLite, BEGIN EXCLUSIVE takes the write lock at once. Other connections then wait or get a
   * busy error until str95 COMMIT or str90 ROLLBACK ends the transaction.
   */
  public static teltaria.vm.StrRef str86 = VmUtil.strConst("BEGIN EXCLUSIVE;");
  public static teltaria.vm.StrRef str126 = VmUtil.strConst("\nSyncTableStructure::updateTableName");
  public static teltaria.vm.StrRef str3 = VmUtil.strConst("startDateStr");
  /**
   * IF EXISTS makes SQLite skip the drop without an error when the index is absent. str158 does
   * the same for tables.
   */
  public static teltaria.vm.StrRef str174 = VmUtil.strConst("DROP INDEX IF EXISTS ");
  public static teltaria.vm.StrRef str73 = VmUtil.strConst("recordType");
  public static teltaria.vm.StrRef str113 = VmUtil.strConst("UPDATE STRUCTURE : ROW COUNT");
  public static teltaria.vm.StrRef str207 = VmUtil.strConst("resetData : Failed (");
  public static teltaria.vm.StrRef str39 = VmUtil.strConst("false");
  public static teltaria.vm.StrRef str184 = VmUtil.strConst("SQLITE Error: ");
  public static teltaria.vm.StrRef str199 = VmUtil.strConst("openDB : OK");
  /**
   * Picks the oldest row by dt and closes the five parentheses left open by str59 and the text
   * joined after it.
   */
  public static teltaria.vm.StrRef str63 = VmUtil.strConst(" ORDER BY dt ASC LIMIT 1)))))");
  /**
   * Opens a VALUES tuple whose first value is single-quoted, so the value must be followed by a
   * closing quote.
   */
  public static teltaria.vm.StrRef str162 = VmUtil.strConst("('");
  public static teltaria.vm.StrRef str102 = VmUtil.strConst("\nUpdateTableStructure::beginTrans");
  public static teltaria.vm.StrRef str112 = VmUtil.strConst("rowCount = ");
  public static teltaria.vm.StrRef str35 = VmUtil.strConst("select");
  public static teltaria.vm.StrRef str209 = VmUtil.strConst("nextDataAvailable : NO (");
  public static teltaria.vm.StrRef str185 = VmUtil.strConst("error : ");
  /**
   * Suffix joined to a table name to name that table's dt index, so each table gets its own index
   * name.
   */
  public static teltaria.vm.StrRef str169 = VmUtil.strConst("_dt_idx");
  public static teltaria.vm.StrRef str28 = VmUtil.strConst(" FROM ");
  public static teltaria.vm.StrRef str58 = VmUtil.strConst(" WHERE ");
  public static teltaria.vm.StrRef str120 = VmUtil.strConst("UPDATE TABLE NAME : RENAME TABLE");
  public static teltaria.vm.StrRef str205 = VmUtil.strConst("sendQuery : failed (");
  public static teltaria.vm.StrRef str72 = VmUtil.strConst("enable");
  public static teltaria.vm.StrRef str133 = VmUtil.strConst("SyncTable : CREATE TABLE");
  public static teltaria.vm.StrRef str117 = VmUtil.strConst("UPDATE STRUCTURE : BEGIN TRANSACTION");
  /**
   * str65 to str69 each leave a parenthesis open for a column name that str70 closes. SQLite's
   * total returns 0.0 over no non-NULL values, where sum would return NULL.
   */
  public static teltaria.vm.StrRef str65 = VmUtil.strConst("total(");
  public static teltaria.vm.StrRef str81 = VmUtil.strConst("\n\nUpdateRecord");
  public static teltaria.vm.StrRef str15 = VmUtil.strConst("in");
  public static teltaria.vm.StrRef str127 = VmUtil.strConst("SyncTable : UPDATE TABLE NAME");
  public static teltaria.vm.StrRef str123 = VmUtil.strConst("\n\nSyncTableStructure");
  public static teltaria.vm.StrRef str13 = VmUtil.strConst("sendQuery : \n");
  public static teltaria.vm.StrRef str158 = VmUtil.strConst("DROP TABLE IF EXISTS ");
  public static teltaria.vm.StrRef str101 = VmUtil.strConst("UpdateTableStructure::openDB");
  public static teltaria.vm.StrRef str168 = VmUtil.strConst(");");
  public static teltaria.vm.StrRef str134 = VmUtil.strConst("\nSyncTableStructure::createIndex");
  public static teltaria.vm.StrRef str78 = VmUtil.strConst("sqlite_old");
  public static teltaria.vm.StrRef str177 = VmUtil.strConst("Error : Column no name! (");
  /**
   * The limit of 50 appears only in this message text; nothing in this class checks it.
   */
  public static teltaria.vm.StrRef str56 = VmUtil.strConst("Error: Exceeding maximum limit of 50 sqlTable+sqlFunc");
  public static teltaria.vm.StrRef str97 = VmUtil.strConst("committing failed");
  /**
   * Suffix joined to a table name. With str156 and str159 it forms ALTER TABLE t RENAME TO t_old,
   * so a table can be renamed aside before it is rebuilt.
   */
  public static teltaria.vm.StrRef str121 = VmUtil.strConst("_old");
  public static teltaria.vm.StrRef str157 = VmUtil.strConst(" ADD COLUMN ");
  public static teltaria.vm.StrRef str208 = VmUtil.strConst("nextDataAvailable : YES");
  public static teltaria.vm.StrRef str211 = VmUtil.strConst("Error : ");
  public static teltaria.vm.StrRef str171 = VmUtil.strConst("CREATE INDEX IF NOT EXISTS ");
  public static teltaria.vm.StrRef str206 = VmUtil.strConst("resetData : OK");
  public static teltaria.vm.StrRef str135 = VmUtil.strConst("SyncTable : CREATE INDEX");
  public static teltaria.vm.StrRef str132 = VmUtil.strConst("\nSyncTableStructure::recreateTable");
  public static teltaria.vm.StrRef str79 = VmUtil.strConst("table");
  public static teltaria.vm.StrRef str80 = VmUtil.strConst("trigger");
  public static teltaria.vm.StrRef str182 = VmUtil.strConst("Error: No DateTimeServiceStd is found!");
  public static teltaria.vm.StrRef str36 = VmUtil.strConst("SELECT");
  public static teltaria.vm.StrRef str181 = VmUtil.strConst("Error: Duplicate tableNameBuf!");
  /**
   * Counts rows by rowid with the table name joined after it. str147 holds the same COUNT(rowid)
   * text alone, as the result column name.
   */
  public static teltaria.vm.StrRef str146 = VmUtil.strConst("SELECT COUNT(rowid) FROM ");
  public static teltaria.vm.StrRef str142 = VmUtil.strConst("\nSyncTableStructure::commit");
  public static teltaria.vm.StrRef str69 = VmUtil.strConst("max(");
  public static teltaria.vm.StrRef str180 = VmUtil.strConst("Error : Parent not sqlite3Service!");
  public static teltaria.vm.StrRef str16 = VmUtil.strConst("columnName");
  public static teltaria.vm.StrRef str119 = VmUtil.strConst("UPDATE TABLE NAME : CREATE TABLE");
  public static teltaria.vm.StrRef str40 = VmUtil.strConst("integer");
  public static teltaria.vm.StrRef str41 = VmUtil.strConst("float");
  public static teltaria.vm.StrRef str109 = VmUtil.strConst("\nUpdateTableStructure::createIndex");
  public static teltaria.vm.StrRef str176 = VmUtil.strConst("Error : No Column is found!");
  public static teltaria.vm.StrRef str50 = VmUtil.strConst("stopDateStr failed!");
  public static teltaria.vm.StrRef str163 = VmUtil.strConst("INSERT INTO ");
  public static teltaria.vm.StrRef str37 = VmUtil.strConst("Reading data......");
  public static teltaria.vm.StrRef str116 = VmUtil.strConst("\nUpdateTableStructure::closeDB");
  public static teltaria.vm.StrRef str87 = VmUtil.strConst("UPDATE RECORD : BEGIN TRANSACTION");
  public static teltaria.vm.StrRef str139 = VmUtil.strConst("SyncTable : ROW COUNT");
  public static teltaria.vm.StrRef str122 = VmUtil.strConst("UPDATE COMLUMN : ADD COLUMN");
  /**
   * Limits a DELETE to the rowids returned by an inner SELECT. SQLite's DELETE takes no LIMIT of
   * its own by default, so the limit goes in the subquery through str167.
   */
  public static teltaria.vm.StrRef str166 = VmUtil.strConst(" WHERE rowid in (SELECT rowid FROM ");
  public static teltaria.vm.StrRef str143 = VmUtil.strConst("SyncTable : COMMITING");
  public static teltaria.vm.StrRef str131 = VmUtil.strConst("SyncTable : RENAME TABLE");
  /**
   * Rows with equal dt are then sorted by rowid descending, so ties come out in a fixed order
   * instead of whatever order SQLite returns.
   */
  public static teltaria.vm.StrRef str64 = VmUtil.strConst(" ORDER BY dt DESC, rowid DESC");
  public static teltaria.vm.StrRef str178 = VmUtil.strConst("Error : Column duplicate name! (");
  public static teltaria.vm.StrRef str2 = VmUtil.strConst("timeOption");
  public static teltaria.vm.StrRef str93 = VmUtil.strConst("UPDATE RECORD : UPDATING");
  /**
   * SQL NULL as unquoted text, as distinct from str14 and the quoted values opened by str162.
   */
  public static teltaria.vm.StrRef str34 = VmUtil.strConst("NULL");
  public static teltaria.vm.StrRef str94 = VmUtil.strConst("\nUpdateRecord::commit");
  public static teltaria.vm.StrRef str159 = VmUtil.strConst(" RENAME TO ");
  public static teltaria.vm.StrRef str140 = VmUtil.strConst("\nSyncTableStructure::dropTable");
  public static teltaria.vm.StrRef str104 = VmUtil.strConst("UPDATE STRUCTURE : UPDATE TABLE NAME");
  public static teltaria.vm.StrRef str198 = VmUtil.strConst("dbfileName");
  public static teltaria.vm.StrRef str114 = VmUtil.strConst("\nUpdateTableStructure::commit");
  public static teltaria.vm.StrRef str92 = VmUtil.strConst("\nUpdateRecord::updateRecord");
  public static teltaria.vm.StrRef str141 = VmUtil.strConst("SyncTable : DROP TABLE");
  /**
   * Lowercase true and false (str38, str39), like integer and float (str40, str41), are separate
   * constants from the uppercase type names BOOLEAN, FLOAT and INTEGER (str24, str25, str71).
   */
  public static teltaria.vm.StrRef str38 = VmUtil.strConst("true");
  public static teltaria.vm.StrRef str66 = VmUtil.strConst("avg(");
  public static teltaria.vm.StrRef str67 = VmUtil.strConst("count(");
  public static teltaria.vm.StrRef str1 = VmUtil.strConst("option");
  public static teltaria.vm.StrRef str48 = VmUtil.strConst("startDateStr failed!");
  public static teltaria.vm.StrRef str105 = VmUtil.strConst("\nUpdateTableStructure::updateColumn");
  /**
   * Queries sqlite_master for a table with the name that follows. The name goes between double
   * quotes, and str149 closes the quote, so a name that contains a double quote would break the
   * statement.
   */
  public static teltaria.vm.StrRef str148 = VmUtil.strConst("SELECT * FROM sqlite_master WHERE type=\"table\" AND name=\"");
  public static teltaria.vm.StrRef str25 = VmUtil.strConst("FLOAT");
  public static teltaria.vm.StrRef str84 = VmUtil.strConst("UPDATE RECORD : OPEN DATABASE");
  public static teltaria.vm.StrRef str76 = VmUtil.strConst("sql");
  public static teltaria.vm.StrRef str110 = VmUtil.strConst("UPDATE STRUCTURE : CREATE INDEX");
  public static teltaria.vm.StrRef str175 = VmUtil.strConst("Error : Column(s) validation failed!");
  public static teltaria.vm.StrRef str156 = VmUtil.strConst("ALTER TABLE ");
  /**
   * Undoes the transaction opened by str86. It pairs with str95 COMMIT as the other way to end it.
   */
  public static teltaria.vm.StrRef str90 = VmUtil.strConst("ROLLBACK;");
  public static teltaria.vm.StrRef str75 = VmUtil.strConst("tableNameBuf");
  public static teltaria.vm.StrRef str31 = VmUtil.strConst("Type : ");
  public static teltaria.vm.StrRef str183 = VmUtil.strConst(" failed!\n");
  /**
   * The open parenthesis expects the failure detail and a closing ) after it, as with str202 and
   * str205.
   */
  public static teltaria.vm.StrRef str200 = VmUtil.strConst("openDB : Failed (");

//////////////////////////////////////////////////////////////////////////
// Tests
//////////////////////////////////////////////////////////////////////////

  public static String[] tests;

  /**
   * Runs once when the class is first initialized, after every StrRef field above has been built.
   */
  static
  {
    initReflect();
    initTests();
  }
  
  /**
   * Has an empty body, so the Kit, Type and Slot fields keep their default null.
   */
  static void initReflect()
  {
  }
  
  static void initTests()
  {
    // A zero-length array, not null, so code that loops over tests runs no iterations.
    tests = new String[0];
  }
}
