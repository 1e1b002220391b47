/*
 * Holds the kit's shared static constants, and no instances are ever made. It declares Kit, Type
 * and Slot handles for the kit's component classes, and a long run of StrRef strings made once
 * through VmUtil.strConst: SQL fragments, column-type names, progress labels, trace headers and
 * error texts. Component classes read these fields directly. sqlFloat, for example, stores
 * typesqlFloat as its type, writes its fields through the sqlFloat slots and returns nanStr or
 * floatType as text. Class initialization builds the StrRef fields in declaration order, then runs
 * the static block, which calls initReflect and then initTests.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

//
// Kit constants
//
public class KitConst
{

//////////////////////////////////////////////////////////////////////////
// Kit
//////////////////////////////////////////////////////////////////////////
                
  static void initReflect()
  {
  }

//////////////////////////////////////////////////////////////////////////
// Tests
//////////////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // The static block makes this call during class initialization. It leaves tests non-null with
    // length zero, so a loop over it runs no iterations.
    tests = new String[] 
    {    
    };
  }
  
//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

  public static Kit kit;
  /**
   * Type handles, one per component class, named "type" plus the class name. sqlFloat._iInit, for
   * instance, assigns typesqlFloat to its type field after running the superclass init.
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
   * Slot handles are named "slot", then the owning type's name, an underscore and the slot name.
   * Components pass them to setters such as setFloat so a value is written through its slot. This
   * group belongs to FuncStartStop: start and stop date/time strings, reference year through
   * minutes, and a time option with day, hour and minute amounts.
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
   * Three sqlBase slots: status, enable and debug.
   */
  public static Slot slotsqlBase_status;
  public static Slot slotsqlBase_enable;
  public static Slot slotsqlBase_debug;
  /**
   * sqlColumn slots, inherited by sqlFloat because it extends sqlColumn.
   */
  public static Slot slotsqlColumn_status;
  public static Slot slotsqlColumn_columnReady;
  public static Slot slotsqlColumn_columnName;
  /**
   * sqlBool has only lastRecordedValue and in, with none of the COV or trend slots that the float
   * and int columns carry.
   */
  public static Slot slotsqlBool_lastRecordedValue;
  public static Slot slotsqlBool_in;
  /**
   * These five match the five fields sqlFloat declares, in the same order. getInStr writes lastIn
   * through slotsqlFloat_lastIn, and setLastRecordedValue writes through
   * slotsqlFloat_lastRecordedValue. The recorded value is the delta when trendDelta is nonzero and
   * the raw input otherwise.
   */
  public static Slot slotsqlFloat_lastRecordedValue;
  public static Slot slotsqlFloat_in;
  public static Slot slotsqlFloat_lastIn;
  /**
   * sqlFloat.callUpdateRecord asks its parent sqlTable to update when either lastIn - in or in -
   * lastIn is not below covDif. With the default 1.0, going from lastIn 2.0 to in 3.5 gives 1.5,
   * so it updates. A NaN on either side also triggers it, since a comparison with NaN is false and
   * is then negated.
   */
  public static Slot slotsqlFloat_covDif;
  /**
   * A nonzero value makes getInStr emit in - lastIn. For example, lastIn 10.0 and in 12.5 yield
   * 2.5, and lastIn then becomes 12.5. When in is not a valid float in this mode, nanStr is
   * returned before lastIn is written, so the next delta still starts from the older value.
   */
  public static Slot slotsqlFloat_trendDelta;
  /**
   * sqlRead slots: readiness, table and column names, trigger and read flags, query type,
   * interval, time range, week start day, start/stop date and time strings, and request.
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
  /**
   * sqlFunc has two slots, out and func.
   */
  public static Slot slotsqlFunc_out;
  public static Slot slotsqlFunc_func;
  /**
   * sqlInt carries the same five slot names as sqlFloat, so COV and trend handling have matching
   * slots for both numeric column types.
   */
  public static Slot slotsqlInt_lastRecordedValue;
  public static Slot slotsqlInt_in;
  public static Slot slotsqlInt_lastIn;
  public static Slot slotsqlInt_covDif;
  public static Slot slotsqlInt_trendDelta;
  /**
   * sqlTable slots. sqlFloat casts its parent to sqlTable and calls isCov and callUpdateRecord on
   * it.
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
  public static Slot slotsqlTable_retryInterval;
  public static Slot slotsqlTable_updateStructure;
  public static Slot slotsqlTable_syncStructure;
  public static Slot slotsqlTable_resetQueue;
  /**
   * sqlite3Service exposes status and dbfileName. The strings below include both "dbfileName" and
   * "easyio.db".
   */
  public static Slot slotsqlite3Service_status;
  public static Slot slotsqlite3Service_dbfileName;
  /**
   * Set by initTests to an empty array.
   */
  public static String[] tests;
  
//////////////////////////////////////////////////////////////////////////
// StrRef
//////////////////////////////////////////////////////////////////////////

  public static StrRef emptyStr = VmUtil.strConst("");
  /**
   * The two-digit strings "01" to "12" are scattered through this list. Like every StrRef here,
   * each is built once by VmUtil.strConst during class initialization, in declaration order.
   */
  public static StrRef code01 = VmUtil.strConst("01");
  public static StrRef code02 = VmUtil.strConst("02");
  public static StrRef code03 = VmUtil.strConst("03");
  /**
   * Progress labels come in families that share a prefix: "SyncTable : ", "UPDATE STRUCTURE : ",
   * "UPDATE RECORD : " and "UPDATE TABLE NAME : ". Each label names one step of that operation.
   */
  public static StrRef syncTableDropIndexMsg = VmUtil.strConst("SyncTable : DROP INDEX");
  public static StrRef code04 = VmUtil.strConst("04");
  public static StrRef code05 = VmUtil.strConst("05");
  public static StrRef code06 = VmUtil.strConst("06");
  public static StrRef code07 = VmUtil.strConst("07");
  public static StrRef spaceParen = VmUtil.strConst(" (");
  public static StrRef code08 = VmUtil.strConst("08");
  public static StrRef code09 = VmUtil.strConst("09");
  public static StrRef spaceCloseParen = VmUtil.strConst(" )");
  public static StrRef onClause = VmUtil.strConst(" ON ");
  public static StrRef code0000 = VmUtil.strConst("0000");
  public static StrRef selectKeywordSpace = VmUtil.strConst("SELECT ");
  public static StrRef tableLabel = VmUtil.strConst("table : ");
  public static StrRef stopTimeStrFailed = VmUtil.strConst("stopTimeStr failed!");
  /**
   * Per-step trace strings begin with one newline. The headers for SyncTableStructure,
   * UpdateRecord and UpdateTableStructure begin with two, so each run is set off by a blank line.
   */
  public static StrRef syncStructUpdateRowCountTrace = VmUtil.strConst("\nSyncTableStructure::updateRowCount");
  public static StrRef code10 = VmUtil.strConst("10");
  public static StrRef space = VmUtil.strConst(" ");
  public static StrRef code11 = VmUtil.strConst("11");
  public static StrRef code12 = VmUtil.strConst("12");
  public static StrRef doubleQuote = VmUtil.strConst("\"");
  public static StrRef errDropUnderService = VmUtil.strConst("Error : Please drop this object under sqlite3Service object.");
  public static StrRef minFunc = VmUtil.strConst("min(");
  public static StrRef singleQuote = VmUtil.strConst("'");
  public static StrRef openParen = VmUtil.strConst("(");
  public static StrRef closeParen = VmUtil.strConst(")");
  public static StrRef comma = VmUtil.strConst(",");
  public static StrRef dash = VmUtil.strConst("-");
  public static StrRef slash = VmUtil.strConst("/");
  /**
   * Single-digit strings "0", "1" and "2", kept as StrRef so they can be concatenated without
   * formatting.
   */
  public static StrRef zero = VmUtil.strConst("0");
  public static StrRef one = VmUtil.strConst("1");
  /**
   * Opens three parentheses. orderDescLimitOr closes one and orderAscLimitClose closes five, so
   * any clause built from these must balance the count across the fragments joined between them.
   */
  public static StrRef rowidInSubqueryPrefix = VmUtil.strConst("((rowid in (SELECT rowid FROM ");
  public static StrRef two = VmUtil.strConst("2");
  public static StrRef stopDateStrName = VmUtil.strConst("stopDateStr");
  public static StrRef syncDropIndexTrace = VmUtil.strConst("\nSyncTableStructure::dropIndex");
  /**
   * secondsSuffix and hoursSuffix each end with a closing parenthesis, and hoursSuffix closes two.
   * They finish text that already opened a parenthesis, such as spaceParen.
   */
  public static StrRef secondsSuffix = VmUtil.strConst(" s)");
  /**
   * The slash-separated bounds "31/12/99" here and "01/01/00" in minDateStr use two-digit years.
   */
  public static StrRef maxDateStr = VmUtil.strConst("31/12/99");
  public static StrRef createIndexPrefix = VmUtil.strConst("CREATE INDEX ");
  public static StrRef invalidTimeRange = VmUtil.strConst("Invalid time range!");
  public static StrRef colon = VmUtil.strConst(":");
  public static StrRef semicolon = VmUtil.strConst(";");
  public static StrRef updStructUpdateColumnsMsg = VmUtil.strConst("UPDATE STRUCTURE : UPDATE COLUMNS");
  public static StrRef updRecordRowCountMsg = VmUtil.strConst("UPDATE RECORD : ROW COUNT");
  public static StrRef isNotNullSuffix = VmUtil.strConst(" IS NOT NULL");
  /**
   * Closes the quote opened by whereDtGreaterEqual and opens another. Joining " WHERE dt >= '", A,
   * "' AND dt <= '", B and singleQuote gives " WHERE dt >= 'A' AND dt <= 'B'".
   */
  public static StrRef andDtLessEqual = VmUtil.strConst("' AND dt <= '");
  public static StrRef updRecordCommittingMsg = VmUtil.strConst("UPDATE RECORD : COMMITING");
  public static StrRef updateRecordCloseDbTrace = VmUtil.strConst("\nUpdateRecord::closeDB");
  public static StrRef syncUpdateColumnTrace = VmUtil.strConst("\nSyncTableStructure::updateColumn");
  /**
   * Leads a SELECT with the dt column first. Columns appended after the comma follow it in the
   * result.
   */
  public static StrRef selectDtComma = VmUtil.strConst("SELECT dt,");
  public static StrRef validationFailedSuffix = VmUtil.strConst(" validation failed!");
  public static StrRef openBracket = VmUtil.strConst("[");
  public static StrRef syncCloseDbTrace = VmUtil.strConst("\nSyncTableStructure::closeDB");
  public static StrRef errDuplicateColumnName = VmUtil.strConst("Error: Duplicate columnName!");
  public static StrRef spaceSelect = VmUtil.strConst(" SELECT ");
  public static StrRef closeBracket = VmUtil.strConst("]");
  public static StrRef orderDescLimitOr = VmUtil.strConst(" ORDER BY dt DESC LIMIT 1) OR ");
  /**
   * Unlike the trace strings, the openDB names (here, syncOpenDbName and updTblOpenDbName) carry
   * no leading newline.
   */
  public static StrRef updateRecordOpenDb = VmUtil.strConst("UpdateRecord::openDB");
  public static StrRef committedMsg = VmUtil.strConst("committed");
  /**
   * dtInParens and openParenDt differ only in the closing parenthesis. openParenDt leaves the list
   * open for further ", column" parts.
   */
  public static StrRef dtInParens = VmUtil.strConst("(dt)");
  public static StrRef syncBeginTransMsg = VmUtil.strConst("SyncTable : BEGIN TRANSACTION");
  public static StrRef closeParenColon = VmUtil.strConst(") : ");
  public static StrRef updRecordDeleteMsg = VmUtil.strConst("UPDATE RECORD : DELETE");
  public static StrRef hoursSuffix = VmUtil.strConst(" hour(s))");
  public static StrRef orKeyword = VmUtil.strConst(" OR ");
  public static StrRef updStructOpenDbMsg = VmUtil.strConst("UPDATE STRUCTURE : OPEN DATABASE");
  public static StrRef updateRecordCheckMaxTrace = VmUtil.strConst("\nUpdateRecord::checkMaxRecord");
  public static StrRef minDateStr = VmUtil.strConst("01/01/00");
  public static StrRef updTblStructUpdateNameTrace = VmUtil.strConst("\nUpdateTableStructure::updateTableName");
  public static StrRef closeBrace = VmUtil.strConst("}");
  public static StrRef valuesKeyword = VmUtil.strConst(" VALUES");
  public static StrRef andKeyword = VmUtil.strConst(" AND ");
  public static StrRef syncBeginTransTrace = VmUtil.strConst("\nSyncTableStructure::beginTrans");
  public static StrRef dtName = VmUtil.strConst("dt");
  public static StrRef refName = VmUtil.strConst("ref");
  /**
   * The transaction statements (BEGIN TRANSACTION;, COMMIT; and ROLLBACK;) each end in a
   * semicolon, so they are complete statements without further text.
   */
  public static StrRef commitStatement = VmUtil.strConst("COMMIT;");
  public static StrRef syncCopyTableTrace = VmUtil.strConst("\nSyncTableStructure::copyTable");
  public static StrRef syncRenameTableTrace = VmUtil.strConst("\nSyncTableStructure::renameTable");
  public static StrRef errNoTableName = VmUtil.strConst("Error : No tableName is provided!");
  public static StrRef errParentNotSqlTable = VmUtil.strConst("Error: Parent is not sqlTable");
  public static StrRef updStructCommittingMsg = VmUtil.strConst("UPDATE STRUCTURE : COMMITING");
  public static StrRef noErrMsg = VmUtil.strConst("No Err MSG\n");
  public static StrRef syncOpenDbName = VmUtil.strConst("SyncTableStructure::openDB");
  public static StrRef syncCopyTableMsg = VmUtil.strConst("SyncTable : COPY TABLE");
  /**
   * Upper-case column type names used in table definitions. sqlFloat.getTypeStr returns floatType,
   * and integerLower and floatLower hold lower-case spellings.
   */
  public static StrRef integerType = VmUtil.strConst("INTEGER");
  public static StrRef deleteFromPrefix = VmUtil.strConst("DELETE FROM ");
  public static StrRef updTblStructureTrace = VmUtil.strConst("\n\nUpdateTableStructure");
  public static StrRef updTblStructUpdateRowCountTrace = VmUtil.strConst("\nUpdateTableStructure::updateRowCount");
  public static StrRef sqliteName = VmUtil.strConst("sqlite");
  public static StrRef createTablePrefix = VmUtil.strConst("CREATE TABLE ");
  public static StrRef limitKeyword = VmUtil.strConst(" LIMIT ");
  public static StrRef whereDtGreaterEqual = VmUtil.strConst(" WHERE dt >= '");
  public static StrRef countRowid = VmUtil.strConst("COUNT(rowid)");
  public static StrRef closeDbOkMsg = VmUtil.strConst("closeDB : OK");
  public static StrRef recordIntervalName = VmUtil.strConst("recordInterval");
  public static StrRef booleanType = VmUtil.strConst("BOOLEAN");
  /**
   * Differs from insertIntoPrefix only by a second trailing space, which SQL treats the same as
   * one.
   */
  public static StrRef insertIntoDoubleSpace = VmUtil.strConst("INSERT INTO  ");
  public static StrRef time2359 = VmUtil.strConst("2359");
  /**
   * Starts a CREATE TABLE column list with dt declared as TEXT, leaving the parenthesis open for
   * further columns.
   */
  public static StrRef dtTextColumnDef = VmUtil.strConst("('dt' TEXT");
  public static StrRef sendQueryOkMsg = VmUtil.strConst("sendQuery : OK");
  public static StrRef updateRecordBeginTransTrace = VmUtil.strConst("\nUpdateRecord::beginTrans");
  public static StrRef easyioDbFile = VmUtil.strConst("easyio.db");
  public static StrRef openParenDt = VmUtil.strConst("(dt");
  public static StrRef syncUpdateColumnsMsg = VmUtil.strConst("SyncTable : UPDATE COLUMNS");
  public static StrRef errNoColumnName = VmUtil.strConst("Error: No columnName is provided!");
  public static StrRef startTimeStrName = VmUtil.strConst("startTimeStr");
  public static StrRef startTimeStrFailed = VmUtil.strConst("startTimeStr failed!");
  /**
   * Several failure messages end with an open parenthesis. The detail appended after them needs a
   * closing parenthesis, such as closeParen, to balance.
   */
  public static StrRef closeDbFailedMsg = VmUtil.strConst("closeDB : Failed (");
  public static StrRef stopTimeStrName = VmUtil.strConst("stopTimeStr");
  public static StrRef syncUpdateTableNameTrace = VmUtil.strConst("\nSyncTableStructure::updateTableName");
  public static StrRef startDateStrName = VmUtil.strConst("startDateStr");
  public static StrRef dropIndexIfExists = VmUtil.strConst("DROP INDEX IF EXISTS ");
  public static StrRef recordTypeName = VmUtil.strConst("recordType");
  public static StrRef updStructRowCountMsg = VmUtil.strConst("UPDATE STRUCTURE : ROW COUNT");
  public static StrRef resetDataFailedMsg = VmUtil.strConst("resetData : Failed (");
  public static StrRef falseLiteral = VmUtil.strConst("false");
  public static StrRef sqliteErrorPrefix = VmUtil.strConst("SQLITE Error: ");
  public static StrRef openDbOkMsg = VmUtil.strConst("openDB : OK");
  /**
   * Adds case-insensitive collation and ends the statement with a semicolon.
   */
  public static StrRef collateNoCase = VmUtil.strConst(" COLLATE NOCASE;");
  /**
   * Ends with five closing parentheses after LIMIT 1, matching the opening ones of a nested rowid
   * subquery.
   */
  public static StrRef orderAscLimitClose = VmUtil.strConst(" ORDER BY dt ASC LIMIT 1)))))");
  public static StrRef openParenQuote = VmUtil.strConst("('");
  public static StrRef updTblBeginTransTrace = VmUtil.strConst("\nUpdateTableStructure::beginTrans");
  public static StrRef rowCountAssign = VmUtil.strConst("rowCount = ");
  public static StrRef selectLower = VmUtil.strConst("select");
  public static StrRef nextDataNoMsg = VmUtil.strConst("nextDataAvailable : NO (");
  public static StrRef errorPrefix = VmUtil.strConst("error : ");
  public static StrRef dtIdxSuffix = VmUtil.strConst("_dt_idx");
  public static StrRef fromKeyword = VmUtil.strConst(" FROM ");
  public static StrRef whereKeyword = VmUtil.strConst(" WHERE ");
  public static StrRef updTblNameRenameMsg = VmUtil.strConst("UPDATE TABLE NAME : RENAME TABLE");
  public static StrRef sendQueryFailedMsg = VmUtil.strConst("sendQuery : failed (");
  public static StrRef enableName = VmUtil.strConst("enable");
  public static StrRef syncCreateTableMsg = VmUtil.strConst("SyncTable : CREATE TABLE");
  public static StrRef updStructBeginTransMsg = VmUtil.strConst("UPDATE STRUCTURE : BEGIN TRANSACTION");
  /**
   * The aggregate names min(, max(, avg(, count( and total( all end with an open parenthesis for a
   * column name and a closing parenthesis to follow.
   */
  public static StrRef totalFunc = VmUtil.strConst("total(");
  public static StrRef updateRecordTrace = VmUtil.strConst("\n\nUpdateRecord");
  public static StrRef inName = VmUtil.strConst("in");
  public static StrRef syncUpdateTableNameMsg = VmUtil.strConst("SyncTable : UPDATE TABLE NAME");
  public static StrRef syncStructureTrace = VmUtil.strConst("\n\nSyncTableStructure");
  public static StrRef sendQueryNewline = VmUtil.strConst("sendQuery : \n");
  public static StrRef dropTableIfExists = VmUtil.strConst("DROP TABLE IF EXISTS ");
  public static StrRef updTblOpenDbName = VmUtil.strConst("UpdateTableStructure::openDB");
  public static StrRef closeParenSemicolon = VmUtil.strConst(");");
  public static StrRef syncCreateIndexTrace = VmUtil.strConst("\nSyncTableStructure::createIndex");
  public static StrRef sqliteOldName = VmUtil.strConst("sqlite_old");
  public static StrRef errColumnNoName = VmUtil.strConst("Error : Column no name! (");
  /**
   * The limit appears only in this message text; no numeric constant in this class holds it.
   */
  public static StrRef errExceedingLimit = VmUtil.strConst("Error: Exceeding maximum limit of 50 sqlTable+sqlFunc");
  public static StrRef committingFailed = VmUtil.strConst("committing failed");
  public static StrRef oldSuffix = VmUtil.strConst("_old");
  public static StrRef addColumnKeyword = VmUtil.strConst(" ADD COLUMN ");
  /**
   * Includes the single quotes, so it goes into SQL as a text literal. sqlFloat.getInStr returns
   * it when in is not a valid float, while valid values come from Sys_n.floatStr without quotes.
   */
  public static StrRef nanStr = VmUtil.strConst("'nan'");
  public static StrRef nextDataYesMsg = VmUtil.strConst("nextDataAvailable : YES");
  public static StrRef errorSpacePrefix = VmUtil.strConst("Error : ");
  public static StrRef createIndexIfNotExists = VmUtil.strConst("CREATE INDEX IF NOT EXISTS ");
  public static StrRef resetDataOkMsg = VmUtil.strConst("resetData : OK");
  public static StrRef syncCreateIndexMsg = VmUtil.strConst("SyncTable : CREATE INDEX");
  public static StrRef syncRecreateTableTrace = VmUtil.strConst("\nSyncTableStructure::recreateTable");
  public static StrRef tableName = VmUtil.strConst("table");
  public static StrRef triggerName = VmUtil.strConst("trigger");
  public static StrRef errNoDateTimeService = VmUtil.strConst("Error: No DateTimeServiceStd is found!");
  public static StrRef selectWord = VmUtil.strConst("SELECT");
  public static StrRef errDuplicateTableNameBuf = VmUtil.strConst("Error: Duplicate tableNameBuf!");
  /**
   * Counts rows by rowid. A table name must be appended, and the statement has no terminating
   * semicolon.
   */
  public static StrRef selectCountRowidFrom = VmUtil.strConst("SELECT COUNT(rowid) FROM ");
  public static StrRef syncCommitTrace = VmUtil.strConst("\nSyncTableStructure::commit");
  public static StrRef maxFunc = VmUtil.strConst("max(");
  public static StrRef errParentNotSqlite3Service = VmUtil.strConst("Error : Parent not sqlite3Service!");
  public static StrRef columnNameName = VmUtil.strConst("columnName");
  public static StrRef beginTransactionStatement = VmUtil.strConst("BEGIN TRANSACTION;");
  public static StrRef updTblNameCreateTableMsg = VmUtil.strConst("UPDATE TABLE NAME : CREATE TABLE");
  public static StrRef integerLower = VmUtil.strConst("integer");
  public static StrRef floatLower = VmUtil.strConst("float");
  public static StrRef updTblCreateIndexTrace = VmUtil.strConst("\nUpdateTableStructure::createIndex");
  public static StrRef errNoColumnFound = VmUtil.strConst("Error : No Column is found!");
  public static StrRef stopDateStrFailed = VmUtil.strConst("stopDateStr failed!");
  public static StrRef insertIntoPrefix = VmUtil.strConst("INSERT INTO ");
  public static StrRef readingDataMsg = VmUtil.strConst("Reading data......");
  public static StrRef updTblCloseDbTrace = VmUtil.strConst("\nUpdateTableStructure::closeDB");
  public static StrRef updRecordBeginTransMsg = VmUtil.strConst("UPDATE RECORD : BEGIN TRANSACTION");
  public static StrRef syncRowCountMsg = VmUtil.strConst("SyncTable : ROW COUNT");
  public static StrRef updColumnAddColumnMsg = VmUtil.strConst("UPDATE COMLUMN : ADD COLUMN");
  /**
   * Opens one parenthesis for a rowid subquery, which must be closed by a later fragment.
   */
  public static StrRef whereRowidInSubquery = VmUtil.strConst(" WHERE rowid in (SELECT rowid FROM ");
  public static StrRef syncCommittingMsg = VmUtil.strConst("SyncTable : COMMITING");
  public static StrRef syncRenameTableMsg = VmUtil.strConst("SyncTable : RENAME TABLE");
  /**
   * Sorting by rowid after dt orders rows deterministically when several share the same dt.
   */
  public static StrRef orderDescRowidDesc = VmUtil.strConst(" ORDER BY dt DESC, rowid DESC");
  public static StrRef errColumnDuplicateName = VmUtil.strConst("Error : Column duplicate name! (");
  public static StrRef timeOptionName = VmUtil.strConst("timeOption");
  public static StrRef updRecordUpdatingMsg = VmUtil.strConst("UPDATE RECORD : UPDATING");
  /**
   * Unquoted SQL NULL, unlike nanStr, which is a quoted string.
   */
  public static StrRef nullLiteral = VmUtil.strConst("NULL");
  public static StrRef updateRecordCommitTrace = VmUtil.strConst("\nUpdateRecord::commit");
  public static StrRef renameToKeyword = VmUtil.strConst(" RENAME TO ");
  public static StrRef syncDropTableTrace = VmUtil.strConst("\nSyncTableStructure::dropTable");
  public static StrRef updStructUpdateTableNameMsg = VmUtil.strConst("UPDATE STRUCTURE : UPDATE TABLE NAME");
  public static StrRef dbfileNameName = VmUtil.strConst("dbfileName");
  public static StrRef updTblCommitTrace = VmUtil.strConst("\nUpdateTableStructure::commit");
  public static StrRef updateRecordUpdateTrace = VmUtil.strConst("\nUpdateRecord::updateRecord");
  public static StrRef syncDropTableMsg = VmUtil.strConst("SyncTable : DROP TABLE");
  public static StrRef trueLiteral = VmUtil.strConst("true");
  public static StrRef avgFunc = VmUtil.strConst("avg(");
  public static StrRef countFunc = VmUtil.strConst("count(");
  public static StrRef optionName = VmUtil.strConst("option");
  public static StrRef startDateStrFailed = VmUtil.strConst("startDateStr failed!");
  public static StrRef updTblUpdateColumnTrace = VmUtil.strConst("\nUpdateTableStructure::updateColumn");
  /**
   * Ends inside an open double-quoted name, so the table name appended must be followed by
   * doubleQuote for the query to parse.
   */
  public static StrRef selectSqliteMasterTable = VmUtil.strConst("SELECT * FROM sqlite_master WHERE type=\"table\" AND name=\"");
  public static StrRef floatType = VmUtil.strConst("FLOAT");
  public static StrRef updRecordOpenDbMsg = VmUtil.strConst("UPDATE RECORD : OPEN DATABASE");
  public static StrRef sqlName = VmUtil.strConst("sql");
  public static StrRef updStructCreateIndexMsg = VmUtil.strConst("UPDATE STRUCTURE : CREATE INDEX");
  public static StrRef errColumnsValidationFailed = VmUtil.strConst("Error : Column(s) validation failed!");
  public static StrRef alterTablePrefix = VmUtil.strConst("ALTER TABLE ");
  public static StrRef rollbackStatement = VmUtil.strConst("ROLLBACK;");
  public static StrRef tableNameBufName = VmUtil.strConst("tableNameBuf");
  public static StrRef typeLabel = VmUtil.strConst("Type : ");
  public static StrRef failedNewline = VmUtil.strConst(" failed!\n");
  public static StrRef openDbFailedMsg = VmUtil.strConst("openDB : Failed (");
  
//////////////////////////////////////////////////////////////////////////
// Static Initializer
//////////////////////////////////////////////////////////////////////////

  static
  {
    // Runs after every StrRef above has been built, because Java runs static initializers and
    // static blocks in textual order. The body of initReflect is empty.
    initReflect();
    // Runs second, assigning tests its empty array.
    initTests();
  }

}
