/*
 * Holds the kit's static lookup fields in one class: a Kit handle, ten Type handles, Slot handles
 * named slot<type>_<slot>, an empty test list, and string constants made by VmUtil.strConst.
 * Loading the class runs the static block, which calls initReflect and then initTests. Java runs
 * static initializers in text order, so that block runs after the null initializers of kit, types,
 * slots and tests but before any strN constant is set. Apart from those null initializers, no
 * statement here assigns the kit, type or slot fields.
 */
package teltaria.vm.easyioFGSql;

public class KitConst
{

  /**
   * Hands KitConst.class to VmUtil.initReflect. The static block calls it before any strN constant
   * is initialized, so a strN field read during this call is still null.
   */
  static void initReflect()
  {
    teltaria.vm.VmUtil.initReflect(KitConst.class);
  }

///////////////////////////////////////////////////////////////////////////
// Constants
///////////////////////////////////////////////////////////////////////////

  public static teltaria.vm.sys.Kit kit = null;

  /**
   * Type handles, ten in all, named "type" plus the type name; they start null like kit, and their
   * order matches the order of the slot groups below.
   */
  public static teltaria.vm.sys.Type typeFuncStartStop = null;
  public static teltaria.vm.sys.Type typesqlBase = null;
  public static teltaria.vm.sys.Type typesqlColumn = null;
  public static teltaria.vm.sys.Type typesqlBool = null;
  public static teltaria.vm.sys.Type typesqlFloat = null;
  public static teltaria.vm.sys.Type typesqlRead = null;
  public static teltaria.vm.sys.Type typesqlFunc = null;
  public static teltaria.vm.sys.Type typesqlInt = null;
  public static teltaria.vm.sys.Type typesqlTable = null;
  public static teltaria.vm.sys.Type typesqlite3Service = null;

  /**
   * Slot handles are named slot<type>_<slot name> and grouped by owning type, in the same order as
   * the Type fields above; each starts null.
   */
  public static teltaria.vm.sys.Slot slotFuncStartStop_startDateStr = null;
  public static teltaria.vm.sys.Slot slotFuncStartStop_startTimeStr = null;
  public static teltaria.vm.sys.Slot slotFuncStartStop_stopDateStr = null;
  public static teltaria.vm.sys.Slot slotFuncStartStop_stopTimeStr = null;
  /**
   * The five ref slots (refYear through refMins) share the "ref" prefix that str0 holds as text.
   */
  public static teltaria.vm.sys.Slot slotFuncStartStop_refYear = null;
  public static teltaria.vm.sys.Slot slotFuncStartStop_refMonth = null;
  public static teltaria.vm.sys.Slot slotFuncStartStop_refDay = null;
  public static teltaria.vm.sys.Slot slotFuncStartStop_refHour = null;
  public static teltaria.vm.sys.Slot slotFuncStartStop_refMins = null;
  /**
   * timeOption and the three option slots that follow share names with str2 "timeOption" and str1
   * "option".
   */
  public static teltaria.vm.sys.Slot slotFuncStartStop_timeOption = null;
  public static teltaria.vm.sys.Slot slotFuncStartStop_optionDays = null;
  public static teltaria.vm.sys.Slot slotFuncStartStop_optionHours = null;
  public static teltaria.vm.sys.Slot slotFuncStartStop_optionMins = null;
  /**
   * sqlBase, sqlColumn and sqlite3Service each have a slot called status, so only the type prefix
   * in the field name tells these handles apart.
   */
  public static teltaria.vm.sys.Slot slotsqlBase_status = null;
  public static teltaria.vm.sys.Slot slotsqlBase_enable = null;
  public static teltaria.vm.sys.Slot slotsqlBase_debug = null;
  public static teltaria.vm.sys.Slot slotsqlColumn_status = null;
  public static teltaria.vm.sys.Slot slotsqlColumn_columnReady = null;
  public static teltaria.vm.sys.Slot slotsqlColumn_columnName = null;
  public static teltaria.vm.sys.Slot slotsqlBool_lastRecordedValue = null;
  public static teltaria.vm.sys.Slot slotsqlBool_in = null;
  /**
   * sqlFloat and sqlInt declare the same five slot names (lastRecordedValue, in, lastIn, covDif,
   * trendDelta), while sqlBool has only the first two of them.
   */
  public static teltaria.vm.sys.Slot slotsqlFloat_lastRecordedValue = null;
  public static teltaria.vm.sys.Slot slotsqlFloat_in = null;
  public static teltaria.vm.sys.Slot slotsqlFloat_lastIn = null;
  public static teltaria.vm.sys.Slot slotsqlFloat_covDif = null;
  public static teltaria.vm.sys.Slot slotsqlFloat_trendDelta = null;
  /**
   * sqlRead has the largest group, with three parallel sets of start and stop slots: the ...Str
   * ones, the plain ones and the last... ones, each with its own handle.
   */
  public static teltaria.vm.sys.Slot slotsqlRead_isReady = null;
  public static teltaria.vm.sys.Slot slotsqlRead_tableName = null;
  public static teltaria.vm.sys.Slot slotsqlRead_columnName = null;
  public static teltaria.vm.sys.Slot slotsqlRead_trigger = null;
  public static teltaria.vm.sys.Slot slotsqlRead_lastRead = null;
  public static teltaria.vm.sys.Slot slotsqlRead_finishedRead = null;
  public static teltaria.vm.sys.Slot slotsqlRead_queryType = null;
  public static teltaria.vm.sys.Slot slotsqlRead_interval = null;
  public static teltaria.vm.sys.Slot slotsqlRead_timeRange = null;
  public static teltaria.vm.sys.Slot slotsqlRead_weekStartDay = null;
  public static teltaria.vm.sys.Slot slotsqlRead_startDateStr = null;
  public static teltaria.vm.sys.Slot slotsqlRead_startTimeStr = null;
  public static teltaria.vm.sys.Slot slotsqlRead_stopDateStr = null;
  public static teltaria.vm.sys.Slot slotsqlRead_stopTimeStr = null;
  public static teltaria.vm.sys.Slot slotsqlRead_request = null;
  public static teltaria.vm.sys.Slot slotsqlRead_startDate = null;
  public static teltaria.vm.sys.Slot slotsqlRead_startTime = null;
  public static teltaria.vm.sys.Slot slotsqlRead_stopDate = null;
  public static teltaria.vm.sys.Slot slotsqlRead_stopTime = null;
  public static teltaria.vm.sys.Slot slotsqlRead_lastStartDate = null;
  public static teltaria.vm.sys.Slot slotsqlRead_lastStartTime = null;
  public static teltaria.vm.sys.Slot slotsqlRead_lastStopDate = null;
  public static teltaria.vm.sys.Slot slotsqlRead_lastStopTime = null;
  public static teltaria.vm.sys.Slot slotsqlFunc_out = null;
  public static teltaria.vm.sys.Slot slotsqlFunc_func = null;
  public static teltaria.vm.sys.Slot slotsqlInt_lastRecordedValue = null;
  public static teltaria.vm.sys.Slot slotsqlInt_in = null;
  public static teltaria.vm.sys.Slot slotsqlInt_lastIn = null;
  public static teltaria.vm.sys.Slot slotsqlInt_covDif = null;
  public static teltaria.vm.sys.Slot slotsqlInt_trendDelta = null;
  /**
   * The retryInterval slot in this group matches the int field that Acc_sqlTable_retryInterval
   * reads and writes directly on a sqlTable.
   */
  public static teltaria.vm.sys.Slot slotsqlTable_isReady = null;
  public static teltaria.vm.sys.Slot slotsqlTable_trigger = null;
  public static teltaria.vm.sys.Slot slotsqlTable_lastRecorded = null;
  public static teltaria.vm.sys.Slot slotsqlTable_recordUpdated = null;
  public static teltaria.vm.sys.Slot slotsqlTable_weekStartDay = null;
  public static teltaria.vm.sys.Slot slotsqlTable_recordType = null;
  public static teltaria.vm.sys.Slot slotsqlTable_recordInterval = null;
  public static teltaria.vm.sys.Slot slotsqlTable_maxRecord = null;
  public static teltaria.vm.sys.Slot slotsqlTable_currentRecord = null;
  public static teltaria.vm.sys.Slot slotsqlTable_queueSize = null;
  public static teltaria.vm.sys.Slot slotsqlTable_tableName = null;
  /**
   * tableName and tableNameBuf are separate slots with separate handles; str78 holds the text
   * "tableNameBuf" and str185 is the message naming a duplicate tableNameBuf.
   */
  public static teltaria.vm.sys.Slot slotsqlTable_tableNameBuf = null;
  public static teltaria.vm.sys.Slot slotsqlTable_lastIndex = null;
  public static teltaria.vm.sys.Slot slotsqlTable_newIndex = null;
  public static teltaria.vm.sys.Slot slotsqlTable_retryInterval = null;
  public static teltaria.vm.sys.Slot slotsqlTable_updateStructure = null;
  public static teltaria.vm.sys.Slot slotsqlTable_syncStructure = null;
  public static teltaria.vm.sys.Slot slotsqlTable_resetQueue = null;
  public static teltaria.vm.sys.Slot slotsqlite3Service_status = null;
  public static teltaria.vm.sys.Slot slotsqlite3Service_dbfileName = null;

  /**
   * Null from its declaration until initTests replaces it during class load.
   */
  public static java.lang.String[] tests = null;

///////////////////////////////////////////////////////////////////////////
// Initialization
///////////////////////////////////////////////////////////////////////////

  static
  {
    // Keep this block below the kit, type, slot and tests declarations. If it moved above them,
    // their "= null" initializers would run afterwards and undo anything assigned during these
    // calls.
    initReflect();
    // initTests runs second, so tests changes from null to an empty array only after initReflect
    // returns; a read of tests during initReflect sees null.
    initTests();
  }

  static void initTests()
  {
    // A zero-length array, not null, so after class load tests.length is 0 and a loop over tests
    // runs zero times.
    tests = new java.lang.String[0];
  }

///////////////////////////////////////////////////////////////////////////
// String Constants
///////////////////////////////////////////////////////////////////////////

  public static teltaria.vm.StrRef str14 = teltaria.vm.VmUtil.strConst("");
  /**
   * Each strN is built once, at class load, by VmUtil.strConst. The number in a name follows
   * neither line order nor the text: str22 holds "2" while str23 holds "1".
   */
  public static teltaria.vm.StrRef str78 = teltaria.vm.VmUtil.strConst("tableNameBuf");
  /**
   * Lower-case type words (str44 "float", str43 "integer") and upper-case ones (str28 "FLOAT",
   * str74 "INTEGER", str24 "BOOLEAN") are separate constants with different values, so one cannot
   * stand in for another.
   */
  public static teltaria.vm.StrRef str44 = teltaria.vm.VmUtil.strConst("float");
  /**
   * Step texts like this begin with one newline and name a step as Owner::step. str103, str84 and
   * str126 begin with two newlines and give only the owner, while str104, str86 and str127 (the
   * openDB steps) carry no newline.
   */
  public static teltaria.vm.StrRef str135 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::recreateTable");
  /**
   * The spaces on both sides belong to the value, as in str63 " AND ". Trimming them would join
   * neighbouring words in any text built from them.
   */
  public static teltaria.vm.StrRef str157 = teltaria.vm.VmUtil.strConst(" OR ");
  /**
   * str164 ends in two spaces and str167 in one, so the two INSERT INTO constants are not equal
   * strings.
   */
  public static teltaria.vm.StrRef str164 = teltaria.vm.VmUtil.strConst("INSERT INTO  ");
  /**
   * Status texts come in OK/failure pairs: resetData (str210, str211), sendQuery (str208, str209),
   * openDB (str203, str204), closeDB (str205, str206) and nextDataAvailable (str212, str213). Each
   * failure text ends with an open "(".
   */
  public static teltaria.vm.StrRef str210 = teltaria.vm.VmUtil.strConst("resetData : OK");
  public static teltaria.vm.StrRef str110 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::dropIndex");
  /**
   * Pairs with str99 "committed", which holds the success wording.
   */
  public static teltaria.vm.StrRef str100 = teltaria.vm.VmUtil.strConst("committing failed");
  /**
   * Begins with an underscore, so appending it to a name yields name_dt_idx with no separator
   * added.
   */
  public static teltaria.vm.StrRef str173 = teltaria.vm.VmUtil.strConst("_dt_idx");
  /**
   * Error texts differ in spacing and case: "Error:" here, "Error : " in str215 and str180, and
   * lower-case "error : " in str189. A lookup by exact text must use the exact form.
   */
  public static teltaria.vm.StrRef str21 = teltaria.vm.VmUtil.strConst("Error: Parent is not sqlTable");
  public static teltaria.vm.StrRef str20 = teltaria.vm.VmUtil.strConst("Error: No columnName is provided!");
  public static teltaria.vm.StrRef str1 = teltaria.vm.VmUtil.strConst("option");
  public static teltaria.vm.StrRef str31 = teltaria.vm.VmUtil.strConst(" FROM ");
  /**
   * A lone double quote; str151 ends right after an opening double quote, and this is the matching
   * closing character.
   */
  public static teltaria.vm.StrRef str152 = teltaria.vm.VmUtil.strConst("\"");
  public static teltaria.vm.StrRef str47 = teltaria.vm.VmUtil.strConst(" ");
  public static teltaria.vm.StrRef str213 = teltaria.vm.VmUtil.strConst("nextDataAvailable : NO (");
  /**
   * A lone single quote. str45, str49 and str221 each end with an open single quote, and str166
   * "('" also ends with one.
   */
  public static teltaria.vm.StrRef str50 = teltaria.vm.VmUtil.strConst("'");
  public static teltaria.vm.StrRef str215 = teltaria.vm.VmUtil.strConst("Error : ");
  public static teltaria.vm.StrRef str35 = teltaria.vm.VmUtil.strConst("(");
  public static teltaria.vm.StrRef str187 = teltaria.vm.VmUtil.strConst(" failed!\n");
  /**
   * Parenthesis pieces also come with spacing or punctuation attached: str35 "(", str18 " (",
   * str73 ")", str207 " )", str172 ");" and str36 ") : ".
   */
  public static teltaria.vm.StrRef str73 = teltaria.vm.VmUtil.strConst(")");
  public static teltaria.vm.StrRef str8 = teltaria.vm.VmUtil.strConst("/");
  public static teltaria.vm.StrRef str156 = teltaria.vm.VmUtil.strConst(",");
  public static teltaria.vm.StrRef str46 = teltaria.vm.VmUtil.strConst("-");
  /**
   * The single-digit texts "2", "1" and "0" are str22, str23 and str7, so their numbers give no
   * hint of their values.
   */
  public static teltaria.vm.StrRef str22 = teltaria.vm.VmUtil.strConst("2");
  public static teltaria.vm.StrRef str23 = teltaria.vm.VmUtil.strConst("1");
  public static teltaria.vm.StrRef str7 = teltaria.vm.VmUtil.strConst("0");
  /**
   * str89 "BEGIN TRANSACTION;" and str93 "ROLLBACK;" also carry their own closing semicolon, as
   * this one does.
   */
  public static teltaria.vm.StrRef str98 = teltaria.vm.VmUtil.strConst("COMMIT;");
  /**
   * SQL aggregate openers max(, min(, avg(, total( and count( (str72, str71, str69, str68, str70)
   * lack a closing parenthesis. In SQLite, total() gives 0.0 over no rows, where sum() gives NULL.
   */
  public static teltaria.vm.StrRef str72 = teltaria.vm.VmUtil.strConst("max(");
  public static teltaria.vm.StrRef str33 = teltaria.vm.VmUtil.strConst(";");
  public static teltaria.vm.StrRef str48 = teltaria.vm.VmUtil.strConst(":");
  public static teltaria.vm.StrRef str64 = teltaria.vm.VmUtil.strConst(" IS NOT NULL");
  public static teltaria.vm.StrRef str61 = teltaria.vm.VmUtil.strConst(" WHERE ");
  /**
   * The limit of 50 appears here only inside message text; no constant in this class holds that
   * number as a value.
   */
  public static teltaria.vm.StrRef str59 = teltaria.vm.VmUtil.strConst("Error: Exceeding maximum limit of 50 sqlTable+sqlFunc");
  public static teltaria.vm.StrRef str18 = teltaria.vm.VmUtil.strConst(" (");
  public static teltaria.vm.StrRef str155 = teltaria.vm.VmUtil.strConst("dt");
  public static teltaria.vm.StrRef str207 = teltaria.vm.VmUtil.strConst(" )");
  /**
   * str150 "COUNT(rowid)" is the same expression text. With no alias, SQLite names the result
   * column after that expression text.
   */
  public static teltaria.vm.StrRef str149 = teltaria.vm.VmUtil.strConst("SELECT COUNT(rowid) FROM ");
  public static teltaria.vm.StrRef str189 = teltaria.vm.VmUtil.strConst("error : ");
  public static teltaria.vm.StrRef str180 = teltaria.vm.VmUtil.strConst("Error : No Column is found!");
  public static teltaria.vm.StrRef str143 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::dropTable");
  /**
   * "11" and "12" close the zero-padded run from str190 "01" to str201 "12".
   */
  public static teltaria.vm.StrRef str200 = teltaria.vm.VmUtil.strConst("11");
  public static teltaria.vm.StrRef str201 = teltaria.vm.VmUtil.strConst("12");
  public static teltaria.vm.StrRef str30 = teltaria.vm.VmUtil.strConst("]");
  public static teltaria.vm.StrRef str16 = teltaria.vm.VmUtil.strConst("columnName");
  /**
   * The value already includes its single quotes, so it is a complete SQL string literal by
   * itself.
   */
  public static teltaria.vm.StrRef str25 = teltaria.vm.VmUtil.strConst("'nan'");
  public static teltaria.vm.StrRef str103 = teltaria.vm.VmUtil.strConst("\n\nUpdateTableStructure");
  public static teltaria.vm.StrRef str32 = teltaria.vm.VmUtil.strConst("[");
  public static teltaria.vm.StrRef str208 = teltaria.vm.VmUtil.strConst("sendQuery : OK");
  public static teltaria.vm.StrRef str217 = teltaria.vm.VmUtil.strConst("easyio.db");
  public static teltaria.vm.StrRef str197 = teltaria.vm.VmUtil.strConst("08");
  public static teltaria.vm.StrRef str198 = teltaria.vm.VmUtil.strConst("09");
  public static teltaria.vm.StrRef str43 = teltaria.vm.VmUtil.strConst("integer");
  public static teltaria.vm.StrRef str193 = teltaria.vm.VmUtil.strConst("04");
  public static teltaria.vm.StrRef str176 = teltaria.vm.VmUtil.strConst(" ON ");
  public static teltaria.vm.StrRef str194 = teltaria.vm.VmUtil.strConst("05");
  public static teltaria.vm.StrRef str211 = teltaria.vm.VmUtil.strConst("resetData : Failed (");
  public static teltaria.vm.StrRef str195 = teltaria.vm.VmUtil.strConst("06");
  public static teltaria.vm.StrRef str196 = teltaria.vm.VmUtil.strConst("07");
  /**
   * In str190 to str201 each constant holds its own number minus 189, zero-padded to two digits.
   * For example, str195 holds 195 − 189 = 6 as "06", and str199 holds "10".
   */
  public static teltaria.vm.StrRef str190 = teltaria.vm.VmUtil.strConst("01");
  public static teltaria.vm.StrRef str191 = teltaria.vm.VmUtil.strConst("02");
  public static teltaria.vm.StrRef str192 = teltaria.vm.VmUtil.strConst("03");
  public static teltaria.vm.StrRef str94 = teltaria.vm.VmUtil.strConst("UPDATE RECORD : DELETE");
  /**
   * Matches the "ref" prefix of the slotFuncStartStop_ref... slot names.
   */
  public static teltaria.vm.StrRef str0 = teltaria.vm.VmUtil.strConst("ref");
  public static teltaria.vm.StrRef str199 = teltaria.vm.VmUtil.strConst("10");
  public static teltaria.vm.StrRef str34 = teltaria.vm.VmUtil.strConst("Type : ");
  public static teltaria.vm.StrRef str118 = teltaria.vm.VmUtil.strConst("UPDATE STRUCTURE : COMMITING");
  public static teltaria.vm.StrRef str153 = teltaria.vm.VmUtil.strConst(" COLLATE NOCASE;");
  public static teltaria.vm.StrRef str91 = teltaria.vm.VmUtil.strConst("\nUpdateRecord::checkMaxRecord");
  public static teltaria.vm.StrRef str19 = teltaria.vm.VmUtil.strConst("}");
  /**
   * Holds the same digits as str26 with a leading minus sign.
   */
  public static teltaria.vm.StrRef str27 = teltaria.vm.VmUtil.strConst("-99999999999999999999.0");
  /**
   * str9 and str11 share a layout of three two-digit fields split by "/", as str10 "0000" and
   * str12 "2359" share a four-digit layout.
   */
  public static teltaria.vm.StrRef str11 = teltaria.vm.VmUtil.strConst("31/12/99");
  public static teltaria.vm.StrRef str145 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::commit");
  public static teltaria.vm.StrRef str182 = teltaria.vm.VmUtil.strConst("Error : Column duplicate name! (");
  public static teltaria.vm.StrRef str179 = teltaria.vm.VmUtil.strConst("Error : Column(s) validation failed!");
  /**
   * Opens one parenthesis that this text leaves unclosed.
   */
  public static teltaria.vm.StrRef str170 = teltaria.vm.VmUtil.strConst(" WHERE rowid in (SELECT rowid FROM ");
  public static teltaria.vm.StrRef str168 = teltaria.vm.VmUtil.strConst(" VALUES");
  public static teltaria.vm.StrRef str138 = teltaria.vm.VmUtil.strConst("SyncTable : CREATE INDEX");
  public static teltaria.vm.StrRef str111 = teltaria.vm.VmUtil.strConst("SyncTable : DROP INDEX");
  public static teltaria.vm.StrRef str84 = teltaria.vm.VmUtil.strConst("\n\nUpdateRecord");
  public static teltaria.vm.StrRef str28 = teltaria.vm.VmUtil.strConst("FLOAT");
  /**
   * str124 is the bare suffix "_old", and str80 is "sqlite" without it, so these three values
   * differ.
   */
  public static teltaria.vm.StrRef str81 = teltaria.vm.VmUtil.strConst("sqlite_old");
  public static teltaria.vm.StrRef str70 = teltaria.vm.VmUtil.strConst("count(");
  public static teltaria.vm.StrRef str87 = teltaria.vm.VmUtil.strConst("UPDATE RECORD : OPEN DATABASE");
  public static teltaria.vm.StrRef str10 = teltaria.vm.VmUtil.strConst("0000");
  public static teltaria.vm.StrRef str52 = teltaria.vm.VmUtil.strConst("startTimeStr failed!");
  public static teltaria.vm.StrRef str38 = teltaria.vm.VmUtil.strConst("select");
  /**
   * Slot-name texts str3 to str6 spell the same names as the ...Str slots of FuncStartStop and
   * sqlRead.
   */
  public static teltaria.vm.StrRef str6 = teltaria.vm.VmUtil.strConst("stopTimeStr");
  public static teltaria.vm.StrRef str169 = teltaria.vm.VmUtil.strConst("DELETE FROM ");
  public static teltaria.vm.StrRef str108 = teltaria.vm.VmUtil.strConst("\nUpdateTableStructure::updateColumn");
  public static teltaria.vm.StrRef str128 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::beginTrans");
  public static teltaria.vm.StrRef str107 = teltaria.vm.VmUtil.strConst("UPDATE STRUCTURE : UPDATE TABLE NAME");
  public static teltaria.vm.StrRef str214 = teltaria.vm.VmUtil.strConst("No Err MSG\n");
  public static teltaria.vm.StrRef str58 = teltaria.vm.VmUtil.strConst("Error : Please drop this object under sqlite3Service object.");
  public static teltaria.vm.StrRef str212 = teltaria.vm.VmUtil.strConst("nextDataAvailable : YES");
  public static teltaria.vm.StrRef str130 = teltaria.vm.VmUtil.strConst("SyncTable : UPDATE TABLE NAME");
  public static teltaria.vm.StrRef str166 = teltaria.vm.VmUtil.strConst("('");
  public static teltaria.vm.StrRef str181 = teltaria.vm.VmUtil.strConst("Error : Column no name! (");
  public static teltaria.vm.StrRef str117 = teltaria.vm.VmUtil.strConst("\nUpdateTableStructure::commit");
  public static teltaria.vm.StrRef str74 = teltaria.vm.VmUtil.strConst("INTEGER");
  public static teltaria.vm.StrRef str88 = teltaria.vm.VmUtil.strConst("\nUpdateRecord::beginTrans");
  /**
   * Uses ">=", while str221 uses a strict ">". Swapping them changes whether a row whose dt equals
   * the bound is matched.
   */
  public static teltaria.vm.StrRef str45 = teltaria.vm.VmUtil.strConst(" WHERE dt >= '");
  public static teltaria.vm.StrRef str53 = teltaria.vm.VmUtil.strConst("stopDateStr failed!");
  public static teltaria.vm.StrRef str12 = teltaria.vm.VmUtil.strConst("2359");
  public static teltaria.vm.StrRef str150 = teltaria.vm.VmUtil.strConst("COUNT(rowid)");
  public static teltaria.vm.StrRef str5 = teltaria.vm.VmUtil.strConst("stopDateStr");
  public static teltaria.vm.StrRef str115 = teltaria.vm.VmUtil.strConst("rowCount = ");
  public static teltaria.vm.StrRef str202 = teltaria.vm.VmUtil.strConst("dbfileName");
  public static teltaria.vm.StrRef str17 = teltaria.vm.VmUtil.strConst("Error: Duplicate columnName!");
  public static teltaria.vm.StrRef str119 = teltaria.vm.VmUtil.strConst("\nUpdateTableStructure::closeDB");
  public static teltaria.vm.StrRef str209 = teltaria.vm.VmUtil.strConst("sendQuery : failed (");
  public static teltaria.vm.StrRef str142 = teltaria.vm.VmUtil.strConst("SyncTable : ROW COUNT");
  public static teltaria.vm.StrRef str77 = teltaria.vm.VmUtil.strConst("recordInterval");
  public static teltaria.vm.StrRef str131 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::updateColumn");
  public static teltaria.vm.StrRef str144 = teltaria.vm.VmUtil.strConst("SyncTable : DROP TABLE");
  public static teltaria.vm.StrRef str148 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::closeDB");
  public static teltaria.vm.StrRef str185 = teltaria.vm.VmUtil.strConst("Error: Duplicate tableNameBuf!");
  public static teltaria.vm.StrRef str132 = teltaria.vm.VmUtil.strConst("SyncTable : UPDATE COLUMNS");
  public static teltaria.vm.StrRef str216 = teltaria.vm.VmUtil.strConst(" validation failed!");
  public static teltaria.vm.StrRef str206 = teltaria.vm.VmUtil.strConst("closeDB : Failed (");
  public static teltaria.vm.StrRef str106 = teltaria.vm.VmUtil.strConst("\nUpdateTableStructure::updateTableName");
  public static teltaria.vm.StrRef str204 = teltaria.vm.VmUtil.strConst("openDB : Failed (");
  public static teltaria.vm.StrRef str165 = teltaria.vm.VmUtil.strConst(" SELECT ");
  public static teltaria.vm.StrRef str2 = teltaria.vm.VmUtil.strConst("timeOption");
  /**
   * Closes five parentheses, while str62 opens three and str65 closes one. Editing any of these
   * counts changes the nesting of a statement joined from them.
   */
  public static teltaria.vm.StrRef str66 = teltaria.vm.VmUtil.strConst(" ORDER BY dt ASC LIMIT 1)))))");
  public static teltaria.vm.StrRef str126 = teltaria.vm.VmUtil.strConst("\n\nSyncTableStructure");
  /**
   * Opens three parentheses: two before "rowid" and one before SELECT.
   */
  public static teltaria.vm.StrRef str62 = teltaria.vm.VmUtil.strConst("((rowid in (SELECT rowid FROM ");
  public static teltaria.vm.StrRef str89 = teltaria.vm.VmUtil.strConst("BEGIN TRANSACTION;");
  public static teltaria.vm.StrRef str139 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::copyTable");
  public static teltaria.vm.StrRef str9 = teltaria.vm.VmUtil.strConst("01/01/00");
  public static teltaria.vm.StrRef str40 = teltaria.vm.VmUtil.strConst("Reading data......");
  public static teltaria.vm.StrRef str49 = teltaria.vm.VmUtil.strConst("' AND dt <= '");
  public static teltaria.vm.StrRef str29 = teltaria.vm.VmUtil.strConst("SELECT ");
  public static teltaria.vm.StrRef str42 = teltaria.vm.VmUtil.strConst("false");
  public static teltaria.vm.StrRef str71 = teltaria.vm.VmUtil.strConst("min(");
  public static teltaria.vm.StrRef str92 = teltaria.vm.VmUtil.strConst("UPDATE RECORD : ROW COUNT");
  public static teltaria.vm.StrRef str104 = teltaria.vm.VmUtil.strConst("UpdateTableStructure::openDB");
  /**
   * Gives the dt column the SQLite TEXT type and leaves the column list open.
   */
  public static teltaria.vm.StrRef str158 = teltaria.vm.VmUtil.strConst("('dt' TEXT");
  public static teltaria.vm.StrRef str69 = teltaria.vm.VmUtil.strConst("avg(");
  public static teltaria.vm.StrRef str82 = teltaria.vm.VmUtil.strConst("table");
  public static teltaria.vm.StrRef str26 = teltaria.vm.VmUtil.strConst("99999999999999999999.0");
  public static teltaria.vm.StrRef str174 = teltaria.vm.VmUtil.strConst("CREATE INDEX ");
  public static teltaria.vm.StrRef str134 = teltaria.vm.VmUtil.strConst("SyncTable : RENAME TABLE");
  public static teltaria.vm.StrRef str99 = teltaria.vm.VmUtil.strConst("committed");
  public static teltaria.vm.StrRef str159 = teltaria.vm.VmUtil.strConst("CREATE TABLE ");
  public static teltaria.vm.StrRef str39 = teltaria.vm.VmUtil.strConst("SELECT");
  public static teltaria.vm.StrRef str36 = teltaria.vm.VmUtil.strConst(") : ");
  public static teltaria.vm.StrRef str68 = teltaria.vm.VmUtil.strConst("total(");
  public static teltaria.vm.StrRef str123 = teltaria.vm.VmUtil.strConst("UPDATE TABLE NAME : RENAME TABLE");
  public static teltaria.vm.StrRef str129 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::updateTableName");
  public static teltaria.vm.StrRef str120 = teltaria.vm.VmUtil.strConst("UPDATE STRUCTURE : BEGIN TRANSACTION");
  public static teltaria.vm.StrRef str56 = teltaria.vm.VmUtil.strConst(" hour(s))");
  public static teltaria.vm.StrRef str112 = teltaria.vm.VmUtil.strConst("\nUpdateTableStructure::createIndex");
  public static teltaria.vm.StrRef str37 = teltaria.vm.VmUtil.strConst("NULL");
  public static teltaria.vm.StrRef str51 = teltaria.vm.VmUtil.strConst("startDateStr failed!");
  public static teltaria.vm.StrRef str13 = teltaria.vm.VmUtil.strConst("sendQuery : \n");
  public static teltaria.vm.StrRef str57 = teltaria.vm.VmUtil.strConst(" s)");
  /**
   * The name value ends right after an opening double quote, which str152 closes; sqlite_master is
   * SQLite's schema table.
   */
  public static teltaria.vm.StrRef str151 = teltaria.vm.VmUtil.strConst("SELECT * FROM sqlite_master WHERE type=\"table\" AND name=\"");
  public static teltaria.vm.StrRef str95 = teltaria.vm.VmUtil.strConst("\nUpdateRecord::updateRecord");
  public static teltaria.vm.StrRef str83 = teltaria.vm.VmUtil.strConst("trigger");
  public static teltaria.vm.StrRef str136 = teltaria.vm.VmUtil.strConst("SyncTable : CREATE TABLE");
  public static teltaria.vm.StrRef str161 = teltaria.vm.VmUtil.strConst(" ADD COLUMN ");
  public static teltaria.vm.StrRef str65 = teltaria.vm.VmUtil.strConst(" ORDER BY dt DESC LIMIT 1) OR ");
  public static teltaria.vm.StrRef str54 = teltaria.vm.VmUtil.strConst("stopTimeStr failed!");
  public static teltaria.vm.StrRef str171 = teltaria.vm.VmUtil.strConst(" LIMIT ");
  public static teltaria.vm.StrRef str41 = teltaria.vm.VmUtil.strConst("true");
  public static teltaria.vm.StrRef str86 = teltaria.vm.VmUtil.strConst("UpdateRecord::openDB");
  public static teltaria.vm.StrRef str172 = teltaria.vm.VmUtil.strConst(");");
  public static teltaria.vm.StrRef str79 = teltaria.vm.VmUtil.strConst("sql");
  public static teltaria.vm.StrRef str63 = teltaria.vm.VmUtil.strConst(" AND ");
  public static teltaria.vm.StrRef str177 = teltaria.vm.VmUtil.strConst("(dt)");
  public static teltaria.vm.StrRef str184 = teltaria.vm.VmUtil.strConst("Error : Parent not sqlite3Service!");
  public static teltaria.vm.StrRef str97 = teltaria.vm.VmUtil.strConst("\nUpdateRecord::commit");
  public static teltaria.vm.StrRef str102 = teltaria.vm.VmUtil.strConst("\nUpdateRecord::closeDB");
  public static teltaria.vm.StrRef str183 = teltaria.vm.VmUtil.strConst("Error : No tableName is provided!");
  /**
   * rowid DESC breaks ties between rows with equal dt, so the newest-inserted of those rows comes
   * first.
   */
  public static teltaria.vm.StrRef str67 = teltaria.vm.VmUtil.strConst(" ORDER BY dt DESC, rowid DESC");
  /**
   * The IF EXISTS and IF NOT EXISTS forms here, in str162 and in str175 make SQLite skip the step
   * instead of failing. The plain str174 "CREATE INDEX " fails if the index already exists.
   */
  public static teltaria.vm.StrRef str178 = teltaria.vm.VmUtil.strConst("DROP INDEX IF EXISTS ");
  public static teltaria.vm.StrRef str105 = teltaria.vm.VmUtil.strConst("\nUpdateTableStructure::beginTrans");
  public static teltaria.vm.StrRef str133 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::renameTable");
  public static teltaria.vm.StrRef str146 = teltaria.vm.VmUtil.strConst("SyncTable : COMMITING");
  public static teltaria.vm.StrRef str203 = teltaria.vm.VmUtil.strConst("openDB : OK");
  public static teltaria.vm.StrRef str75 = teltaria.vm.VmUtil.strConst("enable");
  /**
   * Fixed message text; str58 and str184 are the other messages that name a required object.
   */
  public static teltaria.vm.StrRef str186 = teltaria.vm.VmUtil.strConst("Error: No DateTimeServiceStd is found!");
  public static teltaria.vm.StrRef str3 = teltaria.vm.VmUtil.strConst("startDateStr");
  public static teltaria.vm.StrRef str137 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::createIndex");
  public static teltaria.vm.StrRef str113 = teltaria.vm.VmUtil.strConst("UPDATE STRUCTURE : CREATE INDEX");
  public static teltaria.vm.StrRef str76 = teltaria.vm.VmUtil.strConst("recordType");
  public static teltaria.vm.StrRef str101 = teltaria.vm.VmUtil.strConst("UPDATE RECORD : COMMITING");
  public static teltaria.vm.StrRef str24 = teltaria.vm.VmUtil.strConst("BOOLEAN");
  public static teltaria.vm.StrRef str163 = teltaria.vm.VmUtil.strConst(" RENAME TO ");
  public static teltaria.vm.StrRef str85 = teltaria.vm.VmUtil.strConst("table : ");
  public static teltaria.vm.StrRef str141 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::updateRowCount");
  public static teltaria.vm.StrRef str121 = teltaria.vm.VmUtil.strConst("UPDATE STRUCTURE : OPEN DATABASE");
  public static teltaria.vm.StrRef str60 = teltaria.vm.VmUtil.strConst("SELECT dt,");
  public static teltaria.vm.StrRef str96 = teltaria.vm.VmUtil.strConst("UPDATE RECORD : UPDATING");
  public static teltaria.vm.StrRef str93 = teltaria.vm.VmUtil.strConst("ROLLBACK;");
  public static teltaria.vm.StrRef str167 = teltaria.vm.VmUtil.strConst("INSERT INTO ");
  public static teltaria.vm.StrRef str188 = teltaria.vm.VmUtil.strConst("SQLITE Error: ");
  public static teltaria.vm.StrRef str122 = teltaria.vm.VmUtil.strConst("UPDATE TABLE NAME : CREATE TABLE");
  public static teltaria.vm.StrRef str175 = teltaria.vm.VmUtil.strConst("CREATE INDEX IF NOT EXISTS ");
  public static teltaria.vm.StrRef str114 = teltaria.vm.VmUtil.strConst("\nUpdateTableStructure::updateRowCount");
  /**
   * str79 "sql", str80 "sqlite" and str81 "sqlite_old" are distinct values; none is a trimmed copy
   * of another.
   */
  public static teltaria.vm.StrRef str80 = teltaria.vm.VmUtil.strConst("sqlite");
  public static teltaria.vm.StrRef str55 = teltaria.vm.VmUtil.strConst("Invalid time range!");
  public static teltaria.vm.StrRef str127 = teltaria.vm.VmUtil.strConst("SyncTableStructure::openDB");
  public static teltaria.vm.StrRef str154 = teltaria.vm.VmUtil.strConst("(dt");
  public static teltaria.vm.StrRef str162 = teltaria.vm.VmUtil.strConst("DROP TABLE IF EXISTS ");
  public static teltaria.vm.StrRef str109 = teltaria.vm.VmUtil.strConst("UPDATE STRUCTURE : UPDATE COLUMNS");
  public static teltaria.vm.StrRef str124 = teltaria.vm.VmUtil.strConst("_old");
  public static teltaria.vm.StrRef str147 = teltaria.vm.VmUtil.strConst("SyncTable : BEGIN TRANSACTION");
  public static teltaria.vm.StrRef str160 = teltaria.vm.VmUtil.strConst("ALTER TABLE ");
  /**
   * Matches the "in" slot name shared by sqlBool, sqlFloat and sqlInt.
   */
  public static teltaria.vm.StrRef str15 = teltaria.vm.VmUtil.strConst("in");
  public static teltaria.vm.StrRef str4 = teltaria.vm.VmUtil.strConst("startTimeStr");
  public static teltaria.vm.StrRef str116 = teltaria.vm.VmUtil.strConst("UPDATE STRUCTURE : ROW COUNT");
  public static teltaria.vm.StrRef str90 = teltaria.vm.VmUtil.strConst("UPDATE RECORD : BEGIN TRANSACTION");
  public static teltaria.vm.StrRef str205 = teltaria.vm.VmUtil.strConst("closeDB : OK");
  public static teltaria.vm.StrRef str140 = teltaria.vm.VmUtil.strConst("SyncTable : COPY TABLE");
  public static teltaria.vm.StrRef str125 = teltaria.vm.VmUtil.strConst("UPDATE COMLUMN : ADD COLUMN");
  /**
   * str218 "start" and str219 "stop" are plain lower-case words, distinct from the
   * startDateStr-style texts str3 to str6.
   */
  public static teltaria.vm.StrRef str218 = teltaria.vm.VmUtil.strConst("start");
  public static teltaria.vm.StrRef str219 = teltaria.vm.VmUtil.strConst("stop");
  public static teltaria.vm.StrRef str220 = teltaria.vm.VmUtil.strConst("query : \n");
  /**
   * Ends with an open single quote, like str45 and str49, so the text after it must close the
   * quote.
   */
  public static teltaria.vm.StrRef str221 = teltaria.vm.VmUtil.strConst(" WHERE dt > '");
}
