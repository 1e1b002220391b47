/*
 * Collects the constants the rest of the package reads: one Kit, Type handles for ten component
 * types, Slot handles for those types' properties, and fixed texts for SQLite statements and
 * status or error messages. Every member is public and static, so all callers share one copy and
 * no instance is needed. The StrRef constants are made through VmUtil.strConst while the class
 * initializes. Only after all of them does the static block call initReflect and then initTests,
 * which leaves tests as a zero-length array rather than null.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * No member depends on an instance. The first use of any static member triggers class
 * initialization, which the JVM runs once per class loader, and every initializer below has run
 * before that access completes.
 */
public class KitConst
{
    /**
     * It is public and not final, so any code that can see KitConst may overwrite it, and every
     * reader then sees the new value; Java holds it at null until a Kit is stored.
     */
    public static Kit kit;
    /**
     * The text after "type" in each name matches the prefix on that type's Slot fields below, so
     * typesqlRead pairs with the slotsqlRead_ group and typeFuncStartStop with slotFuncStartStop_.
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
     * Slot fields are named slot<type>_<property>. This group of thirteen covers FuncStartStop's
     * four start and stop date and time texts, refYear to refMins, and timeOption with optionDays,
     * optionHours and optionMins.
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
     * sqlBool has two slots. sqlFloat and sqlInt below each carry the same five property names,
     * lastRecordedValue, in, lastIn, covDif and trendDelta, and the first two of these match
     * sqlBool's pair.
     */
    public static Slot slotsqlBool_lastRecordedValue;
    public static Slot slotsqlBool_in;
    public static Slot slotsqlFloat_lastRecordedValue;
    public static Slot slotsqlFloat_in;
    public static Slot slotsqlFloat_lastIn;
    public static Slot slotsqlFloat_covDif;
    public static Slot slotsqlFloat_trendDelta;
    /**
     * The fifteen sqlRead slots reuse FuncStartStop's four names startDateStr to stopTimeStr and
     * share weekStartDay with sqlTable, yet each is a field of its own.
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
     * Eighteen slots for sqlTable, from isReady down to resetQueue; tableName and tableNameBuf are
     * separate slots.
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
    public static Slot slotsqlite3Service_status;
    public static Slot slotsqlite3Service_dbfileName;
    public static Slot slotsqlite3Service_totalMaxRecords;
    public static Slot slotsqlite3Service_totalLimitOccupied;
    public static String[] tests;
    /**
     * Each StrRef is made once by VmUtil.strConst, in the order written. The number in a name
     * follows neither its position nor its text, so look a constant up by its text. None is final,
     * so any code that can see the class may replace one.
     */
    public static  teltaria.vm.StrRef str14 = teltaria.vm.VmUtil.strConst("");
    /**
     * str199 to str210 hold the zero-padded texts "01" to "12", and the number in each name rises
     * with its value: str199 is "01", str208 is "10" and str210 is "12". The unpadded "0", "1" and
     * "2" are str7, str24 and str23.
     */
    public static  teltaria.vm.StrRef str199 = teltaria.vm.VmUtil.strConst("01");
    public static  teltaria.vm.StrRef str200 = teltaria.vm.VmUtil.strConst("02");
    public static  teltaria.vm.StrRef str201 = teltaria.vm.VmUtil.strConst("03");
    /**
     * Progress labels take a "PHASE : STEP" form with fixed prefixes such as "SyncTable : ",
     * "UPDATE RECORD : " and "UPDATE STRUCTURE : ", so a search on one prefix finds every label in
     * that family.
     */
    public static  teltaria.vm.StrRef str111 = teltaria.vm.VmUtil.strConst("SyncTable : DROP INDEX");
    public static  teltaria.vm.StrRef str202 = teltaria.vm.VmUtil.strConst("04");
    public static  teltaria.vm.StrRef str203 = teltaria.vm.VmUtil.strConst("05");
    public static  teltaria.vm.StrRef str204 = teltaria.vm.VmUtil.strConst("06");
    public static  teltaria.vm.StrRef str205 = teltaria.vm.VmUtil.strConst("07");
    /**
     * str18 " (" and str216 " )" carry a leading space and str34 "(" and str72 ")" carry none, so
     * swapping one for the other changes the spacing of any text built from it.
     */
    public static  teltaria.vm.StrRef str18 = teltaria.vm.VmUtil.strConst(" (");
    public static  teltaria.vm.StrRef str206 = teltaria.vm.VmUtil.strConst("08");
    public static  teltaria.vm.StrRef str207 = teltaria.vm.VmUtil.strConst("09");
    public static  teltaria.vm.StrRef str216 = teltaria.vm.VmUtil.strConst(" )");
    public static  teltaria.vm.StrRef str183 = teltaria.vm.VmUtil.strConst(" ON ");
    /**
     * str10 "0000" and str12 "2359" are four-digit times with no separator, the first and last
     * minute of a day read as HHMM. str9 "01/01/00" and str11 "31/12/99" are the first day of year
     * 00 and the last day of year 99 in day/month/year order.
     */
    public static  teltaria.vm.StrRef str10 = teltaria.vm.VmUtil.strConst("0000");
    /**
     * Keyword fragments carry the spaces they need, so a name can be joined straight onto them:
     * str28 + "a" + str30 + "t" reads "SELECT a FROM t". Dropping one of those spaces would run
     * the keyword into the name beside it.
     */
    public static  teltaria.vm.StrRef str28 = teltaria.vm.VmUtil.strConst("SELECT ");
    public static  teltaria.vm.StrRef str85 = teltaria.vm.VmUtil.strConst("table : ");
    /**
     * The four "<field> failed!" messages str50 to str53 name the same fields as str3 to str6.
     * str225 " validation failed!" and str196 " failed!\n" start with a space so they read
     * correctly after a name, and str196 also ends the line.
     */
    public static  teltaria.vm.StrRef str53 = teltaria.vm.VmUtil.strConst("stopTimeStr failed!");
    /**
     * Texts that open with "\n" start a new line when appended to a log. str84, str103 and str133
     * open with two, which leaves a blank line before the UpdateRecord, UpdateTableStructure and
     * SyncTableStructure headings.
     */
    public static  teltaria.vm.StrRef str148 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::updateRowCount");
    public static  teltaria.vm.StrRef str208 = teltaria.vm.VmUtil.strConst("10");
    public static  teltaria.vm.StrRef str46 = teltaria.vm.VmUtil.strConst(" ");
    public static  teltaria.vm.StrRef str209 = teltaria.vm.VmUtil.strConst("11");
    public static  teltaria.vm.StrRef str210 = teltaria.vm.VmUtil.strConst("12");
    public static  teltaria.vm.StrRef str159 = teltaria.vm.VmUtil.strConst("\"");
    /**
     * The numbers 10 and 50 in str22 and str58 are only text. Nothing in this class holds or
     * checks those limits, so if a limit changes, the message does not change with it.
     */
    public static  teltaria.vm.StrRef str57 = teltaria.vm.VmUtil.strConst("Error : Please drop this object under sqlite3Service object.");
    /**
     * str67 to str71 open an SQLite aggregate call and leave it open for a column name, which
     * str72 closes: str70 + "v" + str72 reads "min(v)". Over no rows, total() gives 0.0, count()
     * gives 0, and avg(), min() and max() give NULL.
     */
    public static  teltaria.vm.StrRef str70 = teltaria.vm.VmUtil.strConst("min(");
    public static  teltaria.vm.StrRef str49 = teltaria.vm.VmUtil.strConst("'");
    public static  teltaria.vm.StrRef str34 = teltaria.vm.VmUtil.strConst("(");
    public static  teltaria.vm.StrRef str72 = teltaria.vm.VmUtil.strConst(")");
    public static  teltaria.vm.StrRef str163 = teltaria.vm.VmUtil.strConst(",");
    public static  teltaria.vm.StrRef str45 = teltaria.vm.VmUtil.strConst("-");
    public static  teltaria.vm.StrRef str8 = teltaria.vm.VmUtil.strConst("/");
    public static  teltaria.vm.StrRef str7 = teltaria.vm.VmUtil.strConst("0");
    public static  teltaria.vm.StrRef str24 = teltaria.vm.VmUtil.strConst("1");
    /**
     * Parenthesis counts matter here. str61 opens three, str64 closes one and str65 closes five,
     * so a statement built from them balances only if the text between them makes up the
     * difference.
     */
    public static  teltaria.vm.StrRef str61 = teltaria.vm.VmUtil.strConst("((rowid in (SELECT rowid FROM ");
    public static  teltaria.vm.StrRef str23 = teltaria.vm.VmUtil.strConst("2");
    /**
     * str0 to str6, str15, str16, str74 to str77, str81 to str83 and str211 are bare words, and
     * several equal a property part of a Slot name above: "stopDateStr" matches
     * slotFuncStartStop_stopDateStr and "maxRecord" matches slotsqlTable_maxRecord.
     */
    public static  teltaria.vm.StrRef str5 = teltaria.vm.VmUtil.strConst("stopDateStr");
    public static  teltaria.vm.StrRef str110 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::dropIndex");
    public static  teltaria.vm.StrRef str56 = teltaria.vm.VmUtil.strConst(" s)");
    public static  teltaria.vm.StrRef str11 = teltaria.vm.VmUtil.strConst("31/12/99");
    /**
     * str182 + "t" + str180 + str183 + "t" + str184 reads "CREATE INDEX IF NOT EXISTS t_dt_idx ON
     * t(dt)". In SQLite the plain str181 form fails if that index already exists, and str185's
     * DROP INDEX IF EXISTS succeeds when the index is absent.
     */
    public static  teltaria.vm.StrRef str181 = teltaria.vm.VmUtil.strConst("CREATE INDEX ");
    public static  teltaria.vm.StrRef str54 = teltaria.vm.VmUtil.strConst("Invalid time range!");
    public static  teltaria.vm.StrRef str47 = teltaria.vm.VmUtil.strConst(":");
    public static  teltaria.vm.StrRef str32 = teltaria.vm.VmUtil.strConst(";");
    public static  teltaria.vm.StrRef str109 = teltaria.vm.VmUtil.strConst("UPDATE STRUCTURE : UPDATE COLUMNS");
    public static  teltaria.vm.StrRef str92 = teltaria.vm.VmUtil.strConst("UPDATE RECORD : ROW COUNT");
    public static  teltaria.vm.StrRef str63 = teltaria.vm.VmUtil.strConst(" IS NOT NULL");
    /**
     * str44 + "A" + str48 + "B" + str49 reads " WHERE dt >= 'A' AND dt <= 'B'", so both ends are
     * included. Because str165 declares dt as TEXT, SQLite compares the bounds as text, so they
     * must be written in the same form as the stored dt values.
     */
    public static  teltaria.vm.StrRef str48 = teltaria.vm.VmUtil.strConst("' AND dt <= '");
    public static  teltaria.vm.StrRef str101 = teltaria.vm.VmUtil.strConst("UPDATE RECORD : COMMITING");
    public static  teltaria.vm.StrRef str102 = teltaria.vm.VmUtil.strConst("\nUpdateRecord::closeDB");
    public static  teltaria.vm.StrRef str138 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::updateColumn");
    public static  teltaria.vm.StrRef str59 = teltaria.vm.VmUtil.strConst("SELECT dt,");
    public static  teltaria.vm.StrRef str225 = teltaria.vm.VmUtil.strConst(" validation failed!");
    public static  teltaria.vm.StrRef str31 = teltaria.vm.VmUtil.strConst("[");
    public static  teltaria.vm.StrRef str155 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::closeDB");
    public static  teltaria.vm.StrRef str17 = teltaria.vm.VmUtil.strConst("Error: Duplicate columnName!");
    public static  teltaria.vm.StrRef str172 = teltaria.vm.VmUtil.strConst(" SELECT ");
    public static  teltaria.vm.StrRef str29 = teltaria.vm.VmUtil.strConst("]");
    public static  teltaria.vm.StrRef str64 = teltaria.vm.VmUtil.strConst(" ORDER BY dt DESC LIMIT 1) OR ");
    public static  teltaria.vm.StrRef str86 = teltaria.vm.VmUtil.strConst("UpdateRecord::openDB");
    public static  teltaria.vm.StrRef str99 = teltaria.vm.VmUtil.strConst("committed");
    public static  teltaria.vm.StrRef str184 = teltaria.vm.VmUtil.strConst("(dt)");
    public static  teltaria.vm.StrRef str126 = teltaria.vm.VmUtil.strConst("old table exist done");
    public static  teltaria.vm.StrRef str154 = teltaria.vm.VmUtil.strConst("SyncTable : BEGIN TRANSACTION");
    public static  teltaria.vm.StrRef str35 = teltaria.vm.VmUtil.strConst(") : ");
    public static  teltaria.vm.StrRef str94 = teltaria.vm.VmUtil.strConst("UPDATE RECORD : DELETE");
    public static  teltaria.vm.StrRef str55 = teltaria.vm.VmUtil.strConst(" hour(s))");
    public static  teltaria.vm.StrRef str164 = teltaria.vm.VmUtil.strConst(" OR ");
    public static  teltaria.vm.StrRef str195 = teltaria.vm.VmUtil.strConst("Error: Please set maxRecord to non-zero value");
    public static  teltaria.vm.StrRef str121 = teltaria.vm.VmUtil.strConst("UPDATE STRUCTURE : OPEN DATABASE");
    public static  teltaria.vm.StrRef str91 = teltaria.vm.VmUtil.strConst("\nUpdateRecord::checkMaxRecord");
    public static  teltaria.vm.StrRef str9 = teltaria.vm.VmUtil.strConst("01/01/00");
    public static  teltaria.vm.StrRef str106 = teltaria.vm.VmUtil.strConst("\nUpdateTableStructure::updateTableName");
    public static  teltaria.vm.StrRef str19 = teltaria.vm.VmUtil.strConst("}");
    /**
     * str175 " VALUES" and str172 " SELECT " give the two INSERT forms: rows from literals and
     * rows from a query. str173 "('" opens a value list together with its first quoted value.
     */
    public static  teltaria.vm.StrRef str175 = teltaria.vm.VmUtil.strConst(" VALUES");
    public static  teltaria.vm.StrRef str62 = teltaria.vm.VmUtil.strConst(" AND ");
    public static  teltaria.vm.StrRef str135 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::beginTrans");
    public static  teltaria.vm.StrRef str162 = teltaria.vm.VmUtil.strConst("dt");
    public static  teltaria.vm.StrRef str0 = teltaria.vm.VmUtil.strConst("ref");
    /**
     * str89, str98 and str93 are whole statements ending in ";". In SQLite, once BEGIN TRANSACTION
     * has run, COMMIT keeps every change made since then and ROLLBACK discards them.
     */
    public static  teltaria.vm.StrRef str98 = teltaria.vm.VmUtil.strConst("COMMIT;");
    public static  teltaria.vm.StrRef str146 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::copyTable");
    public static  teltaria.vm.StrRef str140 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::renameTable");
    public static  teltaria.vm.StrRef str190 = teltaria.vm.VmUtil.strConst("Error : No tableName is provided!");
    public static  teltaria.vm.StrRef str21 = teltaria.vm.VmUtil.strConst("Error: Parent is not sqlTable");
    public static  teltaria.vm.StrRef str118 = teltaria.vm.VmUtil.strConst("UPDATE STRUCTURE : COMMITING");
    public static  teltaria.vm.StrRef str223 = teltaria.vm.VmUtil.strConst("No Err MSG\n");
    public static  teltaria.vm.StrRef str130 = teltaria.vm.VmUtil.strConst("rename end ");
    public static  teltaria.vm.StrRef str134 = teltaria.vm.VmUtil.strConst("SyncTableStructure::openDB");
    public static  teltaria.vm.StrRef str147 = teltaria.vm.VmUtil.strConst("SyncTable : COPY TABLE");
    /**
     * SQLite gives these type words affinities by its naming rules: INTEGER gets INTEGER affinity,
     * FLOAT gets REAL because it contains "FLOA", and BOOLEAN matches no rule and gets NUMERIC.
     * The lowercase str42 and str43 are separate texts.
     */
    public static  teltaria.vm.StrRef str73 = teltaria.vm.VmUtil.strConst("INTEGER");
    public static  teltaria.vm.StrRef str176 = teltaria.vm.VmUtil.strConst("DELETE FROM ");
    public static  teltaria.vm.StrRef str103 = teltaria.vm.VmUtil.strConst("\n\nUpdateTableStructure");
    public static  teltaria.vm.StrRef str114 = teltaria.vm.VmUtil.strConst("\nUpdateTableStructure::updateRowCount");
    public static  teltaria.vm.StrRef str79 = teltaria.vm.VmUtil.strConst("sqlite");
    public static  teltaria.vm.StrRef str166 = teltaria.vm.VmUtil.strConst("CREATE TABLE ");
    public static  teltaria.vm.StrRef str178 = teltaria.vm.VmUtil.strConst(" LIMIT ");
    public static  teltaria.vm.StrRef str44 = teltaria.vm.VmUtil.strConst(" WHERE dt >= '");
    public static  teltaria.vm.StrRef str157 = teltaria.vm.VmUtil.strConst("COUNT(rowid)");
    public static  teltaria.vm.StrRef str214 = teltaria.vm.VmUtil.strConst("closeDB : OK");
    public static  teltaria.vm.StrRef str76 = teltaria.vm.VmUtil.strConst("recordInterval");
    public static  teltaria.vm.StrRef str25 = teltaria.vm.VmUtil.strConst("BOOLEAN");
    public static  teltaria.vm.StrRef str127 = teltaria.vm.VmUtil.strConst("rename start");
    /**
     * str171 ends in two spaces and str174 in one. SQL reads the extra space as plain whitespace,
     * but the two texts are still unequal when compared character by character.
     */
    public static  teltaria.vm.StrRef str171 = teltaria.vm.VmUtil.strConst("INSERT INTO  ");
    public static  teltaria.vm.StrRef str12 = teltaria.vm.VmUtil.strConst("2359");
    /**
     * str166 + "t" + str165 + str179 reads "CREATE TABLE t('dt' TEXT);". str165 opens the column
     * list with dt as TEXT and leaves it open, so further columns, each after str163 ",", can come
     * before the close.
     */
    public static  teltaria.vm.StrRef str165 = teltaria.vm.VmUtil.strConst("('dt' TEXT");
    public static  teltaria.vm.StrRef str22 = teltaria.vm.VmUtil.strConst("Error: Exceeding maximum limit of 10 columns");
    public static  teltaria.vm.StrRef str217 = teltaria.vm.VmUtil.strConst("sendQuery : OK");
    public static  teltaria.vm.StrRef str88 = teltaria.vm.VmUtil.strConst("\nUpdateRecord::beginTrans");
    public static  teltaria.vm.StrRef str226 = teltaria.vm.VmUtil.strConst("easyio.db");
    public static  teltaria.vm.StrRef str161 = teltaria.vm.VmUtil.strConst("(dt");
    public static  teltaria.vm.StrRef str139 = teltaria.vm.VmUtil.strConst("SyncTable : UPDATE COLUMNS");
    public static  teltaria.vm.StrRef str20 = teltaria.vm.VmUtil.strConst("Error: No columnName is provided!");
    public static  teltaria.vm.StrRef str4 = teltaria.vm.VmUtil.strConst("startTimeStr");
    public static  teltaria.vm.StrRef str51 = teltaria.vm.VmUtil.strConst("startTimeStr failed!");
    public static  teltaria.vm.StrRef str215 = teltaria.vm.VmUtil.strConst("closeDB : Failed (");
    public static  teltaria.vm.StrRef str6 = teltaria.vm.VmUtil.strConst("stopTimeStr");
    public static  teltaria.vm.StrRef str136 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::updateTableName");
    public static  teltaria.vm.StrRef str3 = teltaria.vm.VmUtil.strConst("startDateStr");
    public static  teltaria.vm.StrRef str185 = teltaria.vm.VmUtil.strConst("DROP INDEX IF EXISTS ");
    public static  teltaria.vm.StrRef str75 = teltaria.vm.VmUtil.strConst("recordType");
    public static  teltaria.vm.StrRef str116 = teltaria.vm.VmUtil.strConst("UPDATE STRUCTURE : ROW COUNT");
    public static  teltaria.vm.StrRef str220 = teltaria.vm.VmUtil.strConst("resetData : Failed (");
    public static  teltaria.vm.StrRef str41 = teltaria.vm.VmUtil.strConst("false");
    public static  teltaria.vm.StrRef str197 = teltaria.vm.VmUtil.strConst("SQLITE Error: ");
    public static  teltaria.vm.StrRef str212 = teltaria.vm.VmUtil.strConst("openDB : OK");
    public static  teltaria.vm.StrRef str160 = teltaria.vm.VmUtil.strConst(" COLLATE NOCASE;");
    public static  teltaria.vm.StrRef str65 = teltaria.vm.VmUtil.strConst(" ORDER BY dt ASC LIMIT 1)))))");
    public static  teltaria.vm.StrRef str173 = teltaria.vm.VmUtil.strConst("('");
    public static  teltaria.vm.StrRef str105 = teltaria.vm.VmUtil.strConst("\nUpdateTableStructure::beginTrans");
    public static  teltaria.vm.StrRef str115 = teltaria.vm.VmUtil.strConst("rowCount = ");
    public static  teltaria.vm.StrRef str37 = teltaria.vm.VmUtil.strConst("select");
    /**
     * Status texts come in pairs, "<step> : OK" and a failure form ending in " (", for openDB,
     * closeDB, sendQuery, resetData and nextDataAvailable. Text that closes the parenthesis, such
     * as str72, must follow a failure form for the output to balance.
     */
    public static  teltaria.vm.StrRef str222 = teltaria.vm.VmUtil.strConst("nextDataAvailable : NO (");
    public static  teltaria.vm.StrRef str198 = teltaria.vm.VmUtil.strConst("error : ");
    public static  teltaria.vm.StrRef str180 = teltaria.vm.VmUtil.strConst("_dt_idx");
    public static  teltaria.vm.StrRef str30 = teltaria.vm.VmUtil.strConst(" FROM ");
    public static  teltaria.vm.StrRef str60 = teltaria.vm.VmUtil.strConst(" WHERE ");
    public static  teltaria.vm.StrRef str129 = teltaria.vm.VmUtil.strConst("UPDATE TABLE NAME : RENAME TABLE");
    public static  teltaria.vm.StrRef str218 = teltaria.vm.VmUtil.strConst("sendQuery : failed (");
    public static  teltaria.vm.StrRef str74 = teltaria.vm.VmUtil.strConst("enable");
    public static  teltaria.vm.StrRef str143 = teltaria.vm.VmUtil.strConst("SyncTable : CREATE TABLE");
    public static  teltaria.vm.StrRef str194 = teltaria.vm.VmUtil.strConst("Error: Exceeding total maximum records");
    public static  teltaria.vm.StrRef str120 = teltaria.vm.VmUtil.strConst("UPDATE STRUCTURE : BEGIN TRANSACTION");
    public static  teltaria.vm.StrRef str67 = teltaria.vm.VmUtil.strConst("total(");
    public static  teltaria.vm.StrRef str124 = teltaria.vm.VmUtil.strConst("old table not exist done");
    public static  teltaria.vm.StrRef str84 = teltaria.vm.VmUtil.strConst("\n\nUpdateRecord");
    public static  teltaria.vm.StrRef str15 = teltaria.vm.VmUtil.strConst("in");
    public static  teltaria.vm.StrRef str123 = teltaria.vm.VmUtil.strConst("old table not exist");
    public static  teltaria.vm.StrRef str137 = teltaria.vm.VmUtil.strConst("SyncTable : UPDATE TABLE NAME");
    public static  teltaria.vm.StrRef str133 = teltaria.vm.VmUtil.strConst("\n\nSyncTableStructure");
    public static  teltaria.vm.StrRef str13 = teltaria.vm.VmUtil.strConst("sendQuery : \n");
    public static  teltaria.vm.StrRef str169 = teltaria.vm.VmUtil.strConst("DROP TABLE IF EXISTS ");
    public static  teltaria.vm.StrRef str104 = teltaria.vm.VmUtil.strConst("UpdateTableStructure::openDB");
    /**
     * str179 closes the one parenthesis that str177 opens: str176 + "t" + str177 + "t" + str178 +
     * "5" + str179 reads "DELETE FROM t WHERE rowid in (SELECT rowid FROM t LIMIT 5);".
     */
    public static  teltaria.vm.StrRef str179 = teltaria.vm.VmUtil.strConst(");");
    public static  teltaria.vm.StrRef str144 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::createIndex");
    public static  teltaria.vm.StrRef str80 = teltaria.vm.VmUtil.strConst("sqlite_old");
    public static  teltaria.vm.StrRef str188 = teltaria.vm.VmUtil.strConst("Error : Column no name! (");
    public static  teltaria.vm.StrRef str58 = teltaria.vm.VmUtil.strConst("Error: Exceeding maximum limit of 50 sqlTable+sqlFunc");
    public static  teltaria.vm.StrRef str100 = teltaria.vm.VmUtil.strConst("committing failed");
    /**
     * str167 + "t" + str170 + "t" + str131 reads "ALTER TABLE t RENAME TO t_old". Putting str168 "
     * ADD COLUMN " in place of str170 adds a column instead of renaming the table.
     */
    public static  teltaria.vm.StrRef str131 = teltaria.vm.VmUtil.strConst("_old");
    public static  teltaria.vm.StrRef str168 = teltaria.vm.VmUtil.strConst(" ADD COLUMN ");
    /**
     * str26 keeps its single quotes, so in SQL it is the text nan rather than a number. str36
     * "NULL", written without quotes, is SQL's null value.
     */
    public static  teltaria.vm.StrRef str26 = teltaria.vm.VmUtil.strConst("'nan'");
    public static  teltaria.vm.StrRef str221 = teltaria.vm.VmUtil.strConst("nextDataAvailable : YES");
    public static  teltaria.vm.StrRef str224 = teltaria.vm.VmUtil.strConst("Error : ");
    public static  teltaria.vm.StrRef str182 = teltaria.vm.VmUtil.strConst("CREATE INDEX IF NOT EXISTS ");
    public static  teltaria.vm.StrRef str219 = teltaria.vm.VmUtil.strConst("resetData : OK");
    public static  teltaria.vm.StrRef str145 = teltaria.vm.VmUtil.strConst("SyncTable : CREATE INDEX");
    public static  teltaria.vm.StrRef str125 = teltaria.vm.VmUtil.strConst("old table exist");
    public static  teltaria.vm.StrRef str142 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::recreateTable");
    public static  teltaria.vm.StrRef str81 = teltaria.vm.VmUtil.strConst("table");
    public static  teltaria.vm.StrRef str83 = teltaria.vm.VmUtil.strConst("trigger");
    public static  teltaria.vm.StrRef str193 = teltaria.vm.VmUtil.strConst("Error: No DateTimeServiceStd is found!");
    public static  teltaria.vm.StrRef str38 = teltaria.vm.VmUtil.strConst("SELECT");
    public static  teltaria.vm.StrRef str192 = teltaria.vm.VmUtil.strConst("Error: Duplicate tableNameBuf!");
    public static  teltaria.vm.StrRef str156 = teltaria.vm.VmUtil.strConst("SELECT COUNT(rowid) FROM ");
    public static  teltaria.vm.StrRef str152 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::commit");
    public static  teltaria.vm.StrRef str71 = teltaria.vm.VmUtil.strConst("max(");
    public static  teltaria.vm.StrRef str191 = teltaria.vm.VmUtil.strConst("Error : Parent not sqlite3Service!");
    public static  teltaria.vm.StrRef str16 = teltaria.vm.VmUtil.strConst("columnName");
    public static  teltaria.vm.StrRef str89 = teltaria.vm.VmUtil.strConst("BEGIN TRANSACTION;");
    public static  teltaria.vm.StrRef str122 = teltaria.vm.VmUtil.strConst("UPDATE TABLE NAME : CREATE TABLE");
    public static  teltaria.vm.StrRef str42 = teltaria.vm.VmUtil.strConst("integer");
    public static  teltaria.vm.StrRef str43 = teltaria.vm.VmUtil.strConst("float");
    public static  teltaria.vm.StrRef str112 = teltaria.vm.VmUtil.strConst("\nUpdateTableStructure::createIndex");
    public static  teltaria.vm.StrRef str187 = teltaria.vm.VmUtil.strConst("Error : No Column is found!");
    public static  teltaria.vm.StrRef str52 = teltaria.vm.VmUtil.strConst("stopDateStr failed!");
    public static  teltaria.vm.StrRef str174 = teltaria.vm.VmUtil.strConst("INSERT INTO ");
    public static  teltaria.vm.StrRef str39 = teltaria.vm.VmUtil.strConst("Reading data......");
    public static  teltaria.vm.StrRef str119 = teltaria.vm.VmUtil.strConst("\nUpdateTableStructure::closeDB");
    public static  teltaria.vm.StrRef str90 = teltaria.vm.VmUtil.strConst("UPDATE RECORD : BEGIN TRANSACTION");
    public static  teltaria.vm.StrRef str149 = teltaria.vm.VmUtil.strConst("SyncTable : ROW COUNT");
    public static  teltaria.vm.StrRef str132 = teltaria.vm.VmUtil.strConst("UPDATE COMLUMN : ADD COLUMN");
    public static  teltaria.vm.StrRef str177 = teltaria.vm.VmUtil.strConst(" WHERE rowid in (SELECT rowid FROM ");
    public static  teltaria.vm.StrRef str153 = teltaria.vm.VmUtil.strConst("SyncTable : COMMITING");
    public static  teltaria.vm.StrRef str141 = teltaria.vm.VmUtil.strConst("SyncTable : RENAME TABLE");
    /**
     * Sorting by rowid after dt orders rows that share a dt, highest rowid first, so the order
     * stays fixed even when timestamps repeat.
     */
    public static  teltaria.vm.StrRef str66 = teltaria.vm.VmUtil.strConst(" ORDER BY dt DESC, rowid DESC");
    public static  teltaria.vm.StrRef str189 = teltaria.vm.VmUtil.strConst("Error : Column duplicate name! (");
    public static  teltaria.vm.StrRef str2 = teltaria.vm.VmUtil.strConst("timeOption");
    public static  teltaria.vm.StrRef str96 = teltaria.vm.VmUtil.strConst("UPDATE RECORD : UPDATING");
    public static  teltaria.vm.StrRef str36 = teltaria.vm.VmUtil.strConst("NULL");
    public static  teltaria.vm.StrRef str97 = teltaria.vm.VmUtil.strConst("\nUpdateRecord::commit");
    public static  teltaria.vm.StrRef str170 = teltaria.vm.VmUtil.strConst(" RENAME TO ");
    public static  teltaria.vm.StrRef str150 = teltaria.vm.VmUtil.strConst("\nSyncTableStructure::dropTable");
    public static  teltaria.vm.StrRef str107 = teltaria.vm.VmUtil.strConst("UPDATE STRUCTURE : UPDATE TABLE NAME");
    public static  teltaria.vm.StrRef str211 = teltaria.vm.VmUtil.strConst("dbfileName");
    public static  teltaria.vm.StrRef str117 = teltaria.vm.VmUtil.strConst("\nUpdateTableStructure::commit");
    public static  teltaria.vm.StrRef str95 = teltaria.vm.VmUtil.strConst("\nUpdateRecord::updateRecord");
    public static  teltaria.vm.StrRef str151 = teltaria.vm.VmUtil.strConst("SyncTable : DROP TABLE");
    public static  teltaria.vm.StrRef str40 = teltaria.vm.VmUtil.strConst("true");
    public static  teltaria.vm.StrRef str68 = teltaria.vm.VmUtil.strConst("avg(");
    public static  teltaria.vm.StrRef str69 = teltaria.vm.VmUtil.strConst("count(");
    public static  teltaria.vm.StrRef str1 = teltaria.vm.VmUtil.strConst("option");
    public static  teltaria.vm.StrRef str50 = teltaria.vm.VmUtil.strConst("startDateStr failed!");
    public static  teltaria.vm.StrRef str108 = teltaria.vm.VmUtil.strConst("\nUpdateTableStructure::updateColumn");
    /**
     * str158 ends inside an open double quote after name=, so str158 + "t" + str159 ends in
     * name="t". sqlite_master is SQLite's catalog, holding one row per table, index, view or
     * trigger.
     */
    public static  teltaria.vm.StrRef str158 = teltaria.vm.VmUtil.strConst("SELECT * FROM sqlite_master WHERE type=\"table\" AND name=\"");
    public static  teltaria.vm.StrRef str27 = teltaria.vm.VmUtil.strConst("FLOAT");
    public static  teltaria.vm.StrRef str87 = teltaria.vm.VmUtil.strConst("UPDATE RECORD : OPEN DATABASE");
    public static  teltaria.vm.StrRef str78 = teltaria.vm.VmUtil.strConst("sql");
    public static  teltaria.vm.StrRef str82 = teltaria.vm.VmUtil.strConst("maxRecord");
    public static  teltaria.vm.StrRef str113 = teltaria.vm.VmUtil.strConst("UPDATE STRUCTURE : CREATE INDEX");
    public static  teltaria.vm.StrRef str186 = teltaria.vm.VmUtil.strConst("Error : Column(s) validation failed!");
    public static  teltaria.vm.StrRef str167 = teltaria.vm.VmUtil.strConst("ALTER TABLE ");
    public static  teltaria.vm.StrRef str93 = teltaria.vm.VmUtil.strConst("ROLLBACK;");
    public static  teltaria.vm.StrRef str77 = teltaria.vm.VmUtil.strConst("tableNameBuf");
    public static  teltaria.vm.StrRef str128 = teltaria.vm.VmUtil.strConst("rename begin");
    public static  teltaria.vm.StrRef str33 = teltaria.vm.VmUtil.strConst("Type : ");
    public static  teltaria.vm.StrRef str196 = teltaria.vm.VmUtil.strConst(" failed!\n");
    public static  teltaria.vm.StrRef str213 = teltaria.vm.VmUtil.strConst("openDB : Failed (");

    static {
        initReflect();
        initTests();
    }

    static void initReflect() {}
    /**
     * A zero-length array rather than null, so tests.length is 0 and a loop over tests runs no
     * times.
     */
    static void initTests() { tests = new String[0]; }
}
