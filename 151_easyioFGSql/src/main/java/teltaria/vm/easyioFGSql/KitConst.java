/*
 * Holds shared text and runtime handles for a family of SQL-backed component types. It keeps SQL
 * statement fragments, keywords, column and property names, progress tags, status lines and error
 * messages as string constants. It also holds static Type and Slot references named by component
 * type and property. Every member is static, so all code in the program shares one copy. The
 * string fields are set in declaration order when the class is first initialized, before the
 * static block calls its two init helpers; the Kit, Type and Slot fields have no initializer here.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Field numbers do not follow declaration order (str14 comes first, str0 sits near the middle), so
 * look a constant up by its name or its text, never by its position in the file.
 */
public class KitConst
{
  public static StrRef str14 = VmUtil.strConst("");
  /**
   * str187 to str198 are spread through the file, mixed with unrelated constants such as str108
   * and str18; together they give one to twelve as two-character text with a leading zero below
   * ten.
   */
  public static StrRef str187 = VmUtil.strConst("01");
  public static StrRef str188 = VmUtil.strConst("02");
  public static StrRef str189 = VmUtil.strConst("03");
  /**
   * Lines of the form "SyncTable : <STEP>" name the phases of the table-synchronisation routine.
   * They parallel the "UPDATE RECORD :" and "UPDATE STRUCTURE :" families further down.
   */
  public static StrRef str108 = VmUtil.strConst("SyncTable : DROP INDEX");
  public static StrRef str190 = VmUtil.strConst("04");
  public static StrRef str191 = VmUtil.strConst("05");
  public static StrRef str192 = VmUtil.strConst("06");
  public static StrRef str193 = VmUtil.strConst("07");
  public static StrRef str18 = VmUtil.strConst(" (");
  public static StrRef str194 = VmUtil.strConst("08");
  public static StrRef str195 = VmUtil.strConst("09");
  public static StrRef str204 = VmUtil.strConst(" )");
  public static StrRef str172 = VmUtil.strConst(" ON ");
  public static StrRef str10 = VmUtil.strConst("0000");
  /**
   * The keyword exists in three spellings: str26 has a trailing space for building statements,
   * while str36 and str35 have none and differ in case.
   */
  public static StrRef str26 = VmUtil.strConst("SELECT ");
  public static StrRef str82 = VmUtil.strConst("table : ");
  public static StrRef str51 = VmUtil.strConst("stopTimeStr failed!");

  /**
   * Tags that begin with "\n" start a new line when appended to a log buffer, and each is named in
   * Class::method form after the step it marks.
   */
  public static StrRef str138 = VmUtil.strConst("\nSyncTableStructure::updateRowCount");
  public static StrRef str196 = VmUtil.strConst("10");
  public static StrRef str44 = VmUtil.strConst(" ");
  public static StrRef str197 = VmUtil.strConst("11");
  public static StrRef str198 = VmUtil.strConst("12");
  public static StrRef str173 = VmUtil.strConst("\"");
  public static StrRef str55 = VmUtil.strConst("Error : Please drop this object under sqlite3Service object.");
  /**
   * str65 to str69 open the SQL aggregates total, avg, count, min and max, and each needs str70
   * ")" after the column name. For example, str66 + "temp" + str70 gives avg(temp). In SQLite,
   * total() returns 0.0 over no rows where sum() would return NULL.
   */
  public static StrRef str68 = VmUtil.strConst("min(");
  public static StrRef str47 = VmUtil.strConst("'");
  public static StrRef str32 = VmUtil.strConst("(");
  public static StrRef str70 = VmUtil.strConst(")");
  public static StrRef str152 = VmUtil.strConst(",");
  public static StrRef str43 = VmUtil.strConst("-");
  public static StrRef str8 = VmUtil.strConst("/");
  public static StrRef str7 = VmUtil.strConst("0");
  public static StrRef str23 = VmUtil.strConst("1");
  /**
   * Read in sequence with a table name and a column name between them, str59, str60, str61, str62
   * and str63 select rowids of the newest row (ORDER BY dt DESC LIMIT 1) or the oldest row (ORDER
   * BY dt ASC LIMIT 1) where that column IS NOT NULL. str63 ends with five closing parentheses, so
   * changing the parentheses of any piece unbalances the statement.
   */
  public static StrRef str59 = VmUtil.strConst("((rowid in (SELECT rowid FROM ");
  public static StrRef str22 = VmUtil.strConst("2");
  public static StrRef str5 = VmUtil.strConst("stopDateStr");
  public static StrRef str107 = VmUtil.strConst("\nSyncTableStructure::dropIndex");
  public static StrRef str54 = VmUtil.strConst(" s)");
  public static StrRef str11 = VmUtil.strConst("31/12/99");
  public static StrRef str170 = VmUtil.strConst("CREATE INDEX ");
  /**
   * str48 to str51 name which of the four range inputs was rejected; str3 to str6 hold those input
   * names. This message carries no input name.
   */
  public static StrRef str52 = VmUtil.strConst("Invalid time range!");
  public static StrRef str45 = VmUtil.strConst(":");
  public static StrRef str30 = VmUtil.strConst(";");
  public static StrRef str106 = VmUtil.strConst("UPDATE STRUCTURE : UPDATE COLUMNS");
  public static StrRef str89 = VmUtil.strConst("UPDATE RECORD : ROW COUNT");
  public static StrRef str61 = VmUtil.strConst(" IS NOT NULL");
  /**
   * With str42 before it and str47 after, this builds " WHERE dt >= '<start>' AND dt <= '<stop>'".
   * dt is declared TEXT by str154, so the comparison is by text and both bounds must sort the same
   * way as the stored values.
   */
  public static StrRef str46 = VmUtil.strConst("' AND dt <= '");
  public static StrRef str98 = VmUtil.strConst("UPDATE RECORD : COMMITING");
  public static StrRef str99 = VmUtil.strConst("\nUpdateRecord::closeDB");
  public static StrRef str128 = VmUtil.strConst("\nSyncTableStructure::updateColumn");
  /**
   * dt is selected first, so in rows read with this prefix the timestamp is column 0 and the
   * requested column follows it.
   */
  public static StrRef str57 = VmUtil.strConst("SELECT dt,");
  public static StrRef str213 = VmUtil.strConst(" validation failed!");
  public static StrRef str149 = VmUtil.strConst("\";");
  public static StrRef str29 = VmUtil.strConst("[");
  public static StrRef str145 = VmUtil.strConst("\nSyncTableStructure::closeDB");
  public static StrRef str17 = VmUtil.strConst("Error: Duplicate columnName!");
  public static StrRef str161 = VmUtil.strConst(" SELECT ");
  public static StrRef str27 = VmUtil.strConst("]");
  public static StrRef str62 = VmUtil.strConst(" ORDER BY dt DESC LIMIT 1) OR ");
  public static StrRef str83 = VmUtil.strConst("UpdateRecord::openDB");
  public static StrRef str96 = VmUtil.strConst("committed");
  public static StrRef str174 = VmUtil.strConst("(dt)");
  public static StrRef str144 = VmUtil.strConst("SyncTable : BEGIN TRANSACTION");
  public static StrRef str33 = VmUtil.strConst(") : ");
  public static StrRef str91 = VmUtil.strConst("UPDATE RECORD : DELETE");
  public static StrRef str53 = VmUtil.strConst(" hour(s))");
  public static StrRef str153 = VmUtil.strConst(" OR ");
  public static StrRef str118 = VmUtil.strConst("UPDATE STRUCTURE : OPEN DATABASE");
  public static StrRef str88 = VmUtil.strConst("\nUpdateRecord::checkMaxRecord");
  public static StrRef str9 = VmUtil.strConst("01/01/00");
  public static StrRef str103 = VmUtil.strConst("\nUpdateTableStructure::updateTableName");
  public static StrRef str19 = VmUtil.strConst("}");
  public static StrRef str164 = VmUtil.strConst(" VALUES");
  public static StrRef str60 = VmUtil.strConst(" AND ");
  public static StrRef str125 = VmUtil.strConst("\nSyncTableStructure::beginTrans");
  /**
   * str151 is the timestamp column name used throughout these fragments. str150 opens a column
   * list that starts with dt, and str162 opens a first quoted value, so an INSERT built from
   * str163, a table, str150, str164 and str162 puts dt first.
   */
  public static StrRef str151 = VmUtil.strConst("dt");
  public static StrRef str0 = VmUtil.strConst("ref");
  public static StrRef str95 = VmUtil.strConst("COMMIT;");
  public static StrRef str136 = VmUtil.strConst("\nSyncTableStructure::copyTable");
  public static StrRef str130 = VmUtil.strConst("\nSyncTableStructure::renameTable");
  public static StrRef str180 = VmUtil.strConst("Error : No tableName is provided!");
  public static StrRef str21 = VmUtil.strConst("Error: Parent is not sqlTable");
  public static StrRef str115 = VmUtil.strConst("UPDATE STRUCTURE : COMMITING");
  public static StrRef str211 = VmUtil.strConst("No Err MSG\n");
  public static StrRef str124 = VmUtil.strConst("SyncTableStructure::openDB");
  public static StrRef str137 = VmUtil.strConst("SyncTable : COPY TABLE");
  public static StrRef str71 = VmUtil.strConst("INTEGER");
  public static StrRef str165 = VmUtil.strConst("DELETE FROM ");
  public static StrRef str100 = VmUtil.strConst("\n\nUpdateTableStructure");
  public static StrRef str111 = VmUtil.strConst("\nUpdateTableStructure::updateRowCount");
  public static StrRef str77 = VmUtil.strConst("sqlite");
  /**
   * str155 starts a table definition, and str154 declares 'dt' TEXT as its first column while
   * leaving the parenthesis open. Further columns follow after str152 ",", and a closing such as
   * str70 or str168 finishes the statement.
   */
  public static StrRef str155 = VmUtil.strConst("CREATE TABLE ");
  public static StrRef str167 = VmUtil.strConst(" LIMIT ");
  public static StrRef str42 = VmUtil.strConst(" WHERE dt >= '");
  public static StrRef str147 = VmUtil.strConst("COUNT(rowid)");
  public static StrRef str202 = VmUtil.strConst("closeDB : OK");
  public static StrRef str74 = VmUtil.strConst("recordInterval");
  public static StrRef str24 = VmUtil.strConst("BOOLEAN");
  public static StrRef str160 = VmUtil.strConst("INSERT INTO  ");
  public static StrRef str12 = VmUtil.strConst("2359");
  public static StrRef str154 = VmUtil.strConst("('dt' TEXT");
  public static StrRef str205 = VmUtil.strConst("sendQuery : OK");
  public static StrRef str85 = VmUtil.strConst("\nUpdateRecord::beginTrans");
  public static StrRef str214 = VmUtil.strConst("easyio.db");
  public static StrRef str150 = VmUtil.strConst("(dt");
  public static StrRef str129 = VmUtil.strConst("SyncTable : UPDATE COLUMNS");
  public static StrRef str20 = VmUtil.strConst("Error: No columnName is provided!");
  public static StrRef str4 = VmUtil.strConst("startTimeStr");
  public static StrRef str49 = VmUtil.strConst("startTimeStr failed!");
  /**
   * Status lines ending in "(" (str201, str203, str206, str208, str210) leave a parenthesis open
   * for the detail that follows. Their ": OK" and "YES" counterparts are complete as they stand.
   */
  public static StrRef str203 = VmUtil.strConst("closeDB : Failed (");
  public static StrRef str6 = VmUtil.strConst("stopTimeStr");
  public static StrRef str126 = VmUtil.strConst("\nSyncTableStructure::updateTableName");
  public static StrRef str3 = VmUtil.strConst("startDateStr");
  /**
   * str175 and str158 use IF EXISTS, so in SQLite dropping an index or table that is absent is not
   * an error.
   */
  public static StrRef str175 = VmUtil.strConst("DROP INDEX IF EXISTS ");
  public static StrRef str73 = VmUtil.strConst("recordType");
  public static StrRef str113 = VmUtil.strConst("UPDATE STRUCTURE : ROW COUNT");
  public static StrRef str208 = VmUtil.strConst("resetData : Failed (");
  public static StrRef str39 = VmUtil.strConst("false");
  public static StrRef str185 = VmUtil.strConst("SQLITE Error: ");
  public static StrRef str200 = VmUtil.strConst("openDB : OK");
  public static StrRef str63 = VmUtil.strConst(" ORDER BY dt ASC LIMIT 1)))))");
  public static StrRef str162 = VmUtil.strConst("('");
  public static StrRef str102 = VmUtil.strConst("\nUpdateTableStructure::beginTrans");
  public static StrRef str112 = VmUtil.strConst("rowCount = ");
  public static StrRef str35 = VmUtil.strConst("select");
  public static StrRef str210 = VmUtil.strConst("nextDataAvailable : NO (");
  public static StrRef str186 = VmUtil.strConst("error : ");
  /**
   * For a table named t1, str171 + "t1" + str169 + str172 + "t1" + str174 spells CREATE INDEX IF
   * NOT EXISTS t1_dt_idx ON t1(dt). That form can be rerun without error, whereas the str170 form
   * fails if the index already exists.
   */
  public static StrRef str169 = VmUtil.strConst("_dt_idx");
  public static StrRef str28 = VmUtil.strConst(" FROM ");
  public static StrRef str58 = VmUtil.strConst(" WHERE ");
  public static StrRef str120 = VmUtil.strConst("UPDATE TABLE NAME : RENAME TABLE");
  public static StrRef str206 = VmUtil.strConst("sendQuery : failed (");
  public static StrRef str72 = VmUtil.strConst("enable");
  public static StrRef str133 = VmUtil.strConst("SyncTable : CREATE TABLE");
  public static StrRef str117 = VmUtil.strConst("UPDATE STRUCTURE : BEGIN TRANSACTION");
  public static StrRef str65 = VmUtil.strConst("total(");
  public static StrRef str81 = VmUtil.strConst("\n\nUpdateRecord");
  public static StrRef str15 = VmUtil.strConst("in");
  public static StrRef str127 = VmUtil.strConst("SyncTable : UPDATE TABLE NAME");
  public static StrRef str123 = VmUtil.strConst("\n\nSyncTableStructure");
  public static StrRef str13 = VmUtil.strConst("sendQuery : \n");
  public static StrRef str158 = VmUtil.strConst("DROP TABLE IF EXISTS ");
  public static StrRef str101 = VmUtil.strConst("UpdateTableStructure::openDB");
  public static StrRef str168 = VmUtil.strConst(");");
  public static StrRef str134 = VmUtil.strConst("\nSyncTableStructure::createIndex");
  public static StrRef str78 = VmUtil.strConst("sqlite_old");
  public static StrRef str178 = VmUtil.strConst("Error : Column no name! (");
  public static StrRef str56 = VmUtil.strConst("Error: Exceeding maximum limit of 50 sqlTable+sqlFunc");
  public static StrRef str97 = VmUtil.strConst("committing failed");
  /**
   * Appended to a table name it gives a second name, for example t1 becomes t1_old, and that name
   * fits between str156 ALTER TABLE and str159 RENAME TO.
   */
  public static StrRef str121 = VmUtil.strConst("_old");
  /**
   * In SQLite, ALTER TABLE ... ADD COLUMN appends the column at the end of the table, and rows
   * that already exist read NULL there unless a default is given.
   */
  public static StrRef str157 = VmUtil.strConst(" ADD COLUMN ");
  public static StrRef str209 = VmUtil.strConst("nextDataAvailable : YES");
  public static StrRef str212 = VmUtil.strConst("Error : ");
  public static StrRef str171 = VmUtil.strConst("CREATE INDEX IF NOT EXISTS ");
  public static StrRef str207 = VmUtil.strConst("resetData : OK");
  public static StrRef str135 = VmUtil.strConst("SyncTable : CREATE INDEX");
  public static StrRef str132 = VmUtil.strConst("\nSyncTableStructure::recreateTable");
  public static StrRef str79 = VmUtil.strConst("table");
  public static StrRef str80 = VmUtil.strConst("trigger");
  public static StrRef str183 = VmUtil.strConst("Error: No DateTimeServiceStd is found!");
  public static StrRef str36 = VmUtil.strConst("SELECT");
  public static StrRef str182 = VmUtil.strConst("Error: Duplicate tableNameBuf!");
  public static StrRef str146 = VmUtil.strConst("SELECT COUNT(rowid) FROM ");
  public static StrRef str142 = VmUtil.strConst("\nSyncTableStructure::commit");
  public static StrRef str69 = VmUtil.strConst("max(");
  public static StrRef str181 = VmUtil.strConst("Error : Parent not sqlite3Service!");
  public static StrRef str16 = VmUtil.strConst("columnName");
  /**
   * str86, str95 and str90 are complete statements that carry their own semicolons. SQLite rejects
   * a second BEGIN while a transaction is open, so each str86 needs a COMMIT (str95) or a ROLLBACK
   * (str90) before the next one.
   */
  public static StrRef str86 = VmUtil.strConst("BEGIN TRANSACTION;");
  public static StrRef str119 = VmUtil.strConst("UPDATE TABLE NAME : CREATE TABLE");
  public static StrRef str40 = VmUtil.strConst("integer");
  public static StrRef str41 = VmUtil.strConst("float");
  public static StrRef str109 = VmUtil.strConst("\nUpdateTableStructure::createIndex");
  public static StrRef str177 = VmUtil.strConst("Error : No Column is found!");
  public static StrRef str50 = VmUtil.strConst("stopDateStr failed!");
  public static StrRef str163 = VmUtil.strConst("INSERT INTO ");
  public static StrRef str37 = VmUtil.strConst("Reading data......");
  public static StrRef str116 = VmUtil.strConst("\nUpdateTableStructure::closeDB");
  public static StrRef str87 = VmUtil.strConst("UPDATE RECORD : BEGIN TRANSACTION");
  public static StrRef str139 = VmUtil.strConst("SyncTable : ROW COUNT");
  public static StrRef str122 = VmUtil.strConst("UPDATE COMLUMN : ADD COLUMN");
  /**
   * With str165 before it and str167 later, the DELETE removes only rows whose rowid appears in
   * the inner SELECT, so the LIMIT value caps how many rows go.
   */
  public static StrRef str166 = VmUtil.strConst(" WHERE rowid in (SELECT rowid FROM ");
  public static StrRef str143 = VmUtil.strConst("SyncTable : COMMITING");
  public static StrRef str131 = VmUtil.strConst("SyncTable : RENAME TABLE");
  /**
   * rowid breaks ties between rows that share the same dt, so the order stays fixed even when
   * timestamps repeat.
   */
  public static StrRef str64 = VmUtil.strConst(" ORDER BY dt DESC, rowid DESC");
  public static StrRef str179 = VmUtil.strConst("Error : Column duplicate name! (");
  public static StrRef str2 = VmUtil.strConst("timeOption");
  public static StrRef str93 = VmUtil.strConst("UPDATE RECORD : UPDATING");
  public static StrRef str34 = VmUtil.strConst("NULL");
  public static StrRef str94 = VmUtil.strConst("\nUpdateRecord::commit");
  public static StrRef str159 = VmUtil.strConst(" RENAME TO ");
  public static StrRef str140 = VmUtil.strConst("\nSyncTableStructure::dropTable");
  public static StrRef str104 = VmUtil.strConst("UPDATE STRUCTURE : UPDATE TABLE NAME");
  public static StrRef str199 = VmUtil.strConst("dbfileName");
  public static StrRef str114 = VmUtil.strConst("\nUpdateTableStructure::commit");
  public static StrRef str92 = VmUtil.strConst("\nUpdateRecord::updateRecord");
  public static StrRef str141 = VmUtil.strConst("SyncTable : DROP TABLE");
  public static StrRef str38 = VmUtil.strConst("true");
  public static StrRef str66 = VmUtil.strConst("avg(");
  public static StrRef str67 = VmUtil.strConst("count(");
  public static StrRef str1 = VmUtil.strConst("option");
  public static StrRef str48 = VmUtil.strConst("startDateStr failed!");
  public static StrRef str105 = VmUtil.strConst("\nUpdateTableStructure::updateColumn");
  /**
   * sqlite_master is SQLite's schema table. The query matches a table entry whose name follows,
   * and str149 closes the double-quoted name and the statement.
   */
  public static StrRef str148 = VmUtil.strConst("SELECT * FROM sqlite_master WHERE type=\"table\" AND name=\"");
  public static StrRef str25 = VmUtil.strConst("FLOAT");
  public static StrRef str84 = VmUtil.strConst("UPDATE RECORD : OPEN DATABASE");
  public static StrRef str76 = VmUtil.strConst("sql");
  public static StrRef str110 = VmUtil.strConst("UPDATE STRUCTURE : CREATE INDEX");
  public static StrRef str176 = VmUtil.strConst("Error : Column(s) validation failed!");
  public static StrRef str156 = VmUtil.strConst("ALTER TABLE ");
  public static StrRef str90 = VmUtil.strConst("ROLLBACK;");
  public static StrRef str75 = VmUtil.strConst("tableNameBuf");
  public static StrRef str31 = VmUtil.strConst("Type : ");
  public static StrRef str184 = VmUtil.strConst(" failed!\n");
  public static StrRef str201 = VmUtil.strConst("openDB : Failed (");
  /**
   * Declared without an initializer, so kit and each Type and Slot field below hold null until
   * assigned, and dereferencing one before then throws NullPointerException.
   */
  public static Kit kit;
  /**
   * There are ten Type handles, one per component type. The Slot fields below are named
   * type_property after them; for example, slotsqlTable_maxRecord carries the sqlTable prefix.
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
   * These slot names line up with the text constants str3 to str6 and str2, so the same property
   * names appear both as slot handles and as strings.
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
  public static Slot slotsqlBase_status;
  public static Slot slotsqlBase_enable;
  public static Slot slotsqlBase_debug;
  public static Slot slotsqlColumn_status;
  public static Slot slotsqlColumn_columnReady;
  public static Slot slotsqlColumn_columnName;
  /**
   * sqlFloat and sqlInt share the same five slot names (lastRecordedValue, in, lastIn, covDif,
   * trendDelta), while sqlBool has only the first two.
   */
  public static Slot slotsqlBool_lastRecordedValue;
  public static Slot slotsqlBool_in;
  public static Slot slotsqlFloat_lastRecordedValue;
  public static Slot slotsqlFloat_in;
  public static Slot slotsqlFloat_lastIn;
  public static Slot slotsqlFloat_covDif;
  public static Slot slotsqlFloat_trendDelta;
  /**
   * The fifteen sqlRead slots repeat the four date and time slot names of FuncStartStop, and they
   * share isReady, trigger and weekStartDay with sqlTable.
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
  /**
   * Of the seventeen sqlTable slots, recordType, recordInterval and tableNameBuf also exist as
   * text in str73, str74 and str75.
   */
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
  public static Slot slotsqlTable_updateStructure;
  public static Slot slotsqlTable_syncStructure;
  public static Slot slotsqlTable_resetQueue;
  /**
   * str199 spells dbfileName, the same property as the slot below, and str214 holds a database
   * file name.
   */
  public static Slot slotsqlite3Service_status;
  public static Slot slotsqlite3Service_dbfileName;

  /**
   * Sets tests to an empty array rather than leaving it null, so a caller reading tests.length
   * gets zero and a loop over it runs no iterations.
   */
  static void initTests()
  {
    tests = new String[0];
  }

  static void initReflect()
  {
  }

  /**
   * Runs once, when the class is first initialized, and after the field initializers above it.
   * Every str constant therefore exists before initReflect and then initTests are called, in that
   * order.
   */
  static
  {
    initReflect();
    initTests();
  }

  /**
   * Declared after the static block with no initializer. Java runs static initializers in textual
   * order, so an initializer here, even = null, would run after initTests and overwrite the empty
   * array it set.
   */
  public static String[] tests;
}
