/*
 * Gathers this kit's shared static handles and string constants in one place: a Kit field, nine
 * Type fields and 42 Slot fields, none of which has an initializer here, and a large pool of
 * StrRef constants built through VmUtil.strConst. The strings are SQL keywords and fragments,
 * SQLite transaction statements, column type names, slot names, step labels, and status or error
 * messages. Java runs the field initializers top to bottom and then the static block, so every
 * StrRef already exists when initReflect and initTests run.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

@SuppressWarnings({"unchecked", "rawtypes"})
public class KitConst
{
  // Has no initializer and initReflect assigns nothing, so it stays null until code outside this
  // class sets it.
  public static Kit kit;

  // Nine Type handles, each named 'type' plus a type name; like kit, they remain null unless
  // assigned from elsewhere.
  public static Type typesqlBase;
  public static Type typesqlColumn;
  public static Type typesqlBool;
  public static Type typesqlFloat;
  public static Type typesqlRead;
  public static Type typesqlFunc;
  public static Type typesqlInt;
  public static Type typesqlTable;
  public static Type typesqlite3Service;

  // Slot handles named 'slot', then a type name, an underscore and a slot name; for example,
  // slotsqlRead_timeRange names the timeRange slot of sqlRead, the same pair Acc_sqlRead_timeRange
  // uses. All of them start null.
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
  public static Slot slotsqlFloat_trendDelta;
  public static Slot slotsqlRead_isReady;
  public static Slot slotsqlRead_tableName;
  public static Slot slotsqlRead_columnName;
  public static Slot slotsqlRead_trigger;
  public static Slot slotsqlRead_lastRead;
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
  public static Slot slotsqlInt_in;
  public static Slot slotsqlInt_lastIn;
  public static Slot slotsqlInt_covDif;
  public static Slot slotsqlInt_trendDelta;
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

  // StrRef constants built once through VmUtil.strConst during class initialization; the numeric
  // suffixes do not follow declaration order, so refer to each constant by its field name.
  public static StrRef str178 = VmUtil.strConst("openDB : Failed (");
  public static StrRef str1 = VmUtil.strConst("");
  // Padded with a space on both sides, unlike str14 and str22, so it can sit between other
  // fragments without extra separators.
  public static StrRef str145 = VmUtil.strConst(" SELECT ");
  // Matches the slot name in slotsqlTable_tableNameBuf; str3, str63, str64, str65, str176 and str2
  // likewise match slot names declared above.
  public static StrRef str66 = VmUtil.strConst("tableNameBuf");
  // Opens a column list whose first column is dt declared as TEXT; str134 has the same opening
  // without a type.
  public static StrRef str138 = VmUtil.strConst("(dt TEXT");
  // Closes five parentheses at once, so the text placed before it must leave exactly five open;
  // ORDER BY dt ASC LIMIT 1 selects the single earliest row by dt.
  public static StrRef str52 = VmUtil.strConst(" ORDER BY dt ASC LIMIT 1)))))");
  // Labels in this pool that start with \n or \n\n carry their own line breaks, so each begins on
  // a new line when placed after other text.
  public static StrRef str109 = VmUtil.strConst("\n\nSyncTableStructure");
  // Leaves three parentheses open: two for grouping and one for the rowid subquery.
  public static StrRef str48 = VmUtil.strConst("((rowid in (SELECT rowid FROM ");
  public static StrRef str120 = VmUtil.strConst("\nSyncTableStructure::copyTable");
  public static StrRef str27 = VmUtil.strConst("float");
  public static StrRef str118 = VmUtil.strConst("\nSyncTableStructure::recreateTable");
  public static StrRef str42 = VmUtil.strConst("01/01/00");
  public static StrRef str23 = VmUtil.strConst("Reading data......");
  // Has two trailing spaces where str147 has one; SQL treats both the same, so either can come
  // before a table name.
  public static StrRef str144 = VmUtil.strConst("INSERT INTO  ");
  public static StrRef str137 = VmUtil.strConst(" OR ");
  // Ends the double-quoted name that str132 opens and terminates the statement.
  public static StrRef str133 = VmUtil.strConst("\";");
  public static StrRef str184 = VmUtil.strConst("resetData : OK");
  // Closes the quoted lower bound that str28 opens and starts an upper bound that str33 closes.
  // For bounds X and Y, the joined text reads WHERE dt >= 'X' AND dt <= 'Y', so rows equal to
  // either bound are kept. Because dt is declared TEXT, the bounds are compared as strings.
  public static StrRef str32 = VmUtil.strConst("' AND dt <= '");
  public static StrRef str14 = VmUtil.strConst("SELECT ");
  // Lowercase true and false texts, kept separate from the uppercase column type names str12,
  // str13 and str62.
  public static StrRef str25 = VmUtil.strConst("false");
  public static StrRef str86 = VmUtil.strConst("committing failed");
  public static StrRef str8 = VmUtil.strConst("Error: Parent is not sqlTable");
  // Opens an aggregate call; str55, str58, str54 and str56 open avg, max, total and count in the
  // same way, and str59 supplies the closing parenthesis. In SQLite, total returns 0.0 over zero
  // rows, while avg, min and max return NULL.
  public static StrRef str57 = VmUtil.strConst("min(");
  public static StrRef str7 = VmUtil.strConst("Error: No columnName is provided!");
  public static StrRef str78 = VmUtil.strConst("UPDATE RECORD : ROW COUNT");
  public static StrRef str90 = VmUtil.strConst("UpdateTableStructure::openDB");
  public static StrRef str15 = VmUtil.strConst(" FROM ");
  public static StrRef str30 = VmUtil.strConst(" ");
  public static StrRef str187 = VmUtil.strConst("nextDataAvailable : NO (");
  public static StrRef str33 = VmUtil.strConst("'");
  public static StrRef str55 = VmUtil.strConst("avg(");
  public static StrRef str189 = VmUtil.strConst("Error : ");
  public static StrRef str161 = VmUtil.strConst(" failed!\n");
  public static StrRef str18 = VmUtil.strConst("(");
  public static StrRef str59 = VmUtil.strConst(")");
  public static StrRef str104 = VmUtil.strConst("/");
  public static StrRef str136 = VmUtil.strConst(",");
  public static StrRef str29 = VmUtil.strConst("-");
  public static StrRef str9 = VmUtil.strConst("2");
  public static StrRef str10 = VmUtil.strConst("1");
  public static StrRef str11 = VmUtil.strConst("0");
  public static StrRef str117 = VmUtil.strConst("SyncTable : RENAME TABLE");
  public static StrRef str139 = VmUtil.strConst("CREATE TABLE ");
  public static StrRef str85 = VmUtil.strConst("committed");
  public static StrRef str84 = VmUtil.strConst("COMMIT;");
  public static StrRef str16 = VmUtil.strConst(";");
  public static StrRef str58 = VmUtil.strConst("max(");
  public static StrRef str31 = VmUtil.strConst(":");
  public static StrRef str22 = VmUtil.strConst("SELECT");
  public static StrRef str19 = VmUtil.strConst(") : ");
  public static StrRef str112 = VmUtil.strConst("\nSyncTableStructure::updateTableName");
  public static StrRef str106 = VmUtil.strConst("UPDATE TABLE NAME : RENAME TABLE");
  public static StrRef str54 = VmUtil.strConst("total(");
  public static StrRef str47 = VmUtil.strConst(" WHERE ");
  public static StrRef str50 = VmUtil.strConst(" IS NOT NULL");
  // Name of the dt column that str138 and str134 declare and that the WHERE and ORDER BY fragments
  // compare.
  public static StrRef str135 = VmUtil.strConst("dt");
  public static StrRef str5 = VmUtil.strConst(" (");
  public static StrRef str181 = VmUtil.strConst(" )");
  // Step labels are grouped by prefix: UPDATE RECORD, UPDATE STRUCTURE, UPDATE TABLE NAME, UPDATE
  // COMLUMN and SyncTable, each followed by the name of the step.
  public static StrRef str102 = VmUtil.strConst("UPDATE STRUCTURE : BEGIN TRANSACTION");
  // Counts rows by rowid; str131 holds the same COUNT(rowid) text, which SQLite uses as the result
  // column name when no alias is given.
  public static StrRef str130 = VmUtil.strConst("SELECT COUNT(rowid) FROM ");
  public static StrRef str39 = VmUtil.strConst(" hour(s))");
  public static StrRef str163 = VmUtil.strConst("error : ");
  public static StrRef str60 = VmUtil.strConst("col : ");
  public static StrRef str154 = VmUtil.strConst("Error : No Column is found!");
  public static StrRef str124 = VmUtil.strConst("\nSyncTableStructure::dropTable");
  // Unquoted NULL keyword; wrapping it in quotes would instead store the four-letter text.
  public static StrRef str20 = VmUtil.strConst("NULL");
  public static StrRef str174 = VmUtil.strConst("11");
  public static StrRef str175 = VmUtil.strConst("12");
  public static StrRef str34 = VmUtil.strConst("startDateStr failed!");
  public static StrRef str0 = VmUtil.strConst("sendQuery : \n");
  public static StrRef str40 = VmUtil.strConst(" s)");
  // Looks up a table by name in sqlite_master; the name goes between this string's trailing double
  // quote and the one that str133 supplies.
  public static StrRef str132 = VmUtil.strConst("SELECT * FROM sqlite_master WHERE type=\"table\" AND name=\"");
  public static StrRef str3 = VmUtil.strConst("columnName");
  public static StrRef str89 = VmUtil.strConst("\n\nUpdateTableStructure");
  public static StrRef str81 = VmUtil.strConst("\nUpdateRecord::updateRecord");
  // Status texts come in pairs of success and failure, such as str182/str183, str177/str178,
  // str179/str180, str184/str185 and str186/str187; each failure text ends with an open
  // parenthesis that the text itself never closes.
  public static StrRef str182 = VmUtil.strConst("sendQuery : OK");
  public static StrRef str191 = VmUtil.strConst("easyio.db");
  public static StrRef str141 = VmUtil.strConst(" ADD COLUMN ");
  public static StrRef str119 = VmUtil.strConst("SyncTable : CREATE TABLE");
  public static StrRef str51 = VmUtil.strConst(" ORDER BY dt DESC LIMIT 1) OR ");
  public static StrRef str171 = VmUtil.strConst("08");
  public static StrRef str37 = VmUtil.strConst("stopTimeStr failed!");
  public static StrRef str172 = VmUtil.strConst("09");
  public static StrRef str151 = VmUtil.strConst(" LIMIT ");
  public static StrRef str26 = VmUtil.strConst("integer");
  public static StrRef str167 = VmUtil.strConst("04");
  public static StrRef str168 = VmUtil.strConst("05");
  public static StrRef str24 = VmUtil.strConst("true");
  public static StrRef str185 = VmUtil.strConst("resetData : Failed (");
  public static StrRef str169 = VmUtil.strConst("06");
  public static StrRef str72 = VmUtil.strConst("UpdateRecord::openDB");
  public static StrRef str170 = VmUtil.strConst("07");
  public static StrRef str152 = VmUtil.strConst(");");
  // str164 through str175 hold 01 to 12 as two-digit zero-padded text, so str172 holds 09; they
  // follow suffix order but are scattered through the declarations.
  public static StrRef str164 = VmUtil.strConst("01");
  public static StrRef str165 = VmUtil.strConst("02");
  public static StrRef str166 = VmUtil.strConst("03");
  public static StrRef str80 = VmUtil.strConst("UPDATE RECORD : DELETE");
  public static StrRef str173 = VmUtil.strConst("10");
  public static StrRef str17 = VmUtil.strConst("Type : ");
  public static StrRef str67 = VmUtil.strConst("sql");
  public static StrRef str100 = VmUtil.strConst("UPDATE STRUCTURE : COMMITING");
  public static StrRef str49 = VmUtil.strConst(" AND ");
  public static StrRef str158 = VmUtil.strConst("Error : Parent not sqlite3Service!");
  public static StrRef str83 = VmUtil.strConst("\nUpdateRecord::commit");
  public static StrRef str6 = VmUtil.strConst("}");
  public static StrRef str77 = VmUtil.strConst("\nUpdateRecord::checkMaxRecord");
  public static StrRef str88 = VmUtil.strConst("\nUpdateRecord::closeDB");
  public static StrRef str126 = VmUtil.strConst("\nSyncTableStructure::commit");
  public static StrRef str44 = VmUtil.strConst("31/12/99");
  public static StrRef str156 = VmUtil.strConst("Error : Column duplicate name! (");
  public static StrRef str157 = VmUtil.strConst("Error : No tableName is provided!");
  public static StrRef str153 = VmUtil.strConst("Error : Column(s) validation failed!");
  // Sorts by dt, newest first, and breaks ties between equal dt values by descending rowid.
  public static StrRef str53 = VmUtil.strConst(" ORDER BY dt DESC, rowid DESC");
  // Opens a rowid subquery that a LIMIT such as str151 and the parenthesis and semicolon in str152
  // can finish.
  public static StrRef str150 = VmUtil.strConst(" WHERE rowid in (SELECT rowid FROM ");
  public static StrRef str116 = VmUtil.strConst("\nSyncTableStructure::renameTable");
  public static StrRef str91 = VmUtil.strConst("\nUpdateTableStructure::beginTrans");
  public static StrRef str148 = VmUtil.strConst(" VALUES");
  public static StrRef str127 = VmUtil.strConst("SyncTable : COMMITING");
  public static StrRef str177 = VmUtil.strConst("openDB : OK");
  public static StrRef str63 = VmUtil.strConst("enable");
  public static StrRef str160 = VmUtil.strConst("Error: No DateTimeServiceStd is found!");
  public static StrRef str70 = VmUtil.strConst("\n\nUpdateRecord");
  public static StrRef str13 = VmUtil.strConst("FLOAT");
  public static StrRef str69 = VmUtil.strConst("sqlite_old");
  public static StrRef str64 = VmUtil.strConst("recordType");
  public static StrRef str56 = VmUtil.strConst("count(");
  public static StrRef str87 = VmUtil.strConst("UPDATE RECORD : COMMITING");
  public static StrRef str143 = VmUtil.strConst(" RENAME TO ");
  public static StrRef str12 = VmUtil.strConst("BOOLEAN");
  public static StrRef str43 = VmUtil.strConst("0000");
  public static StrRef str73 = VmUtil.strConst("UPDATE RECORD : OPEN DATABASE");
  public static StrRef str35 = VmUtil.strConst("startTimeStr failed!");
  public static StrRef str21 = VmUtil.strConst("select");
  public static StrRef str149 = VmUtil.strConst("DELETE FROM ");
  // BEGIN EXCLUSIVE makes SQLite take its exclusive lock at the start instead of at the first
  // write; str84 commits and str79 rolls back a transaction begun this way.
  public static StrRef str75 = VmUtil.strConst("BEGIN EXCLUSIVE;");
  public static StrRef str94 = VmUtil.strConst("\nUpdateTableStructure::updateColumn");
  public static StrRef str111 = VmUtil.strConst("\nSyncTableStructure::beginTrans");
  public static StrRef str71 = VmUtil.strConst("table : ");
  public static StrRef str93 = VmUtil.strConst("UPDATE STRUCTURE : UPDATE TABLE NAME");
  public static StrRef str188 = VmUtil.strConst("No Err MSG\n");
  public static StrRef str41 = VmUtil.strConst("Error : Please drop this object under sqlite3Service object.");
  public static StrRef str122 = VmUtil.strConst("\nSyncTableStructure::updateRowCount");
  public static StrRef str103 = VmUtil.strConst("UPDATE STRUCTURE : OPEN DATABASE");
  public static StrRef str46 = VmUtil.strConst("SELECT dt,");
  public static StrRef str147 = VmUtil.strConst("INSERT INTO ");
  public static StrRef str79 = VmUtil.strConst("ROLLBACK;");
  public static StrRef str82 = VmUtil.strConst("UPDATE RECORD : UPDATING");
  public static StrRef str162 = VmUtil.strConst("SQLITE Error: ");
  public static StrRef str186 = VmUtil.strConst("nextDataAvailable : YES");
  public static StrRef str113 = VmUtil.strConst("SyncTable : UPDATE TABLE NAME");
  public static StrRef str155 = VmUtil.strConst("Error : Column no name! (");
  public static StrRef str146 = VmUtil.strConst("('");
  public static StrRef str99 = VmUtil.strConst("\nUpdateTableStructure::commit");
  public static StrRef str105 = VmUtil.strConst("UPDATE TABLE NAME : CREATE TABLE");
  public static StrRef str62 = VmUtil.strConst("INTEGER");
  public static StrRef str28 = VmUtil.strConst(" WHERE dt >= '");
  public static StrRef str74 = VmUtil.strConst("\nUpdateRecord::beginTrans");
  public static StrRef str45 = VmUtil.strConst("2359");
  public static StrRef str36 = VmUtil.strConst("stopDateStr failed!");
  public static StrRef str131 = VmUtil.strConst("COUNT(rowid)");
  public static StrRef str96 = VmUtil.strConst("\nUpdateTableStructure::updateRowCount");
  public static StrRef str97 = VmUtil.strConst("rowCount = ");
  public static StrRef str68 = VmUtil.strConst("sqlite");
  public static StrRef str38 = VmUtil.strConst("Invalid time range!");
  public static StrRef str110 = VmUtil.strConst("SyncTableStructure::openDB");
  public static StrRef str176 = VmUtil.strConst("dbfileName");
  public static StrRef str134 = VmUtil.strConst("(dt");
  // IF EXISTS lets the drop succeed without error when the table is absent.
  public static StrRef str142 = VmUtil.strConst("DROP TABLE IF EXISTS ");
  public static StrRef str95 = VmUtil.strConst("UPDATE STRUCTURE : UPDATE COLUMNS");
  // Table-name suffix; str69 equals str68 followed by this same suffix.
  public static StrRef str107 = VmUtil.strConst("_old");
  public static StrRef str128 = VmUtil.strConst("SyncTable : BEGIN TRANSACTION");
  public static StrRef str101 = VmUtil.strConst("\nUpdateTableStructure::closeDB");
  public static StrRef str4 = VmUtil.strConst("Error: Duplicate columnName!");
  // Prefix for the ADD COLUMN (str141) and RENAME TO (str143) forms of ALTER TABLE.
  public static StrRef str140 = VmUtil.strConst("ALTER TABLE ");
  public static StrRef str183 = VmUtil.strConst("sendQuery : failed (");
  public static StrRef str2 = VmUtil.strConst("in");
  public static StrRef str98 = VmUtil.strConst("UPDATE STRUCTURE : ROW COUNT");
  public static StrRef str123 = VmUtil.strConst("SyncTable : ROW COUNT");
  public static StrRef str129 = VmUtil.strConst("\nSyncTableStructure::closeDB");
  public static StrRef str125 = VmUtil.strConst("SyncTable : DROP TABLE");
  public static StrRef str114 = VmUtil.strConst("\nSyncTableStructure::updateColumn");
  public static StrRef str65 = VmUtil.strConst("recordInterval");
  public static StrRef str76 = VmUtil.strConst("UPDATE RECORD : BEGIN TRANSACTION");
  public static StrRef str159 = VmUtil.strConst("Error: Duplicate tableNameBuf!");
  public static StrRef str115 = VmUtil.strConst("SyncTable : UPDATE COLUMNS");
  public static StrRef str61 = VmUtil.strConst("val : ");
  // Begins with a space so it reads as a continuation of the name placed before it.
  public static StrRef str190 = VmUtil.strConst(" validation failed!");
  public static StrRef str180 = VmUtil.strConst("closeDB : Failed (");
  public static StrRef str179 = VmUtil.strConst("closeDB : OK");
  public static StrRef str121 = VmUtil.strConst("SyncTable : COPY TABLE");
  public static StrRef str92 = VmUtil.strConst("\nUpdateTableStructure::updateTableName");
  public static StrRef str108 = VmUtil.strConst("UPDATE COMLUMN : ADD COLUMN");

  static { initReflect(); initTests(); }

  // Runs first in the static block, after every field initializer above, and assigns nothing.
  static void initReflect() {}

  // Runs second and sets tests to an empty array rather than null, so callers can take its length.
  static void initTests() { tests = new String[] {  }; }

  // Declared after the static block and without an initializer, so the array set in initTests is
  // kept; an initializer here would overwrite it, because Java runs static initializers in textual
  // order.
  public static String[] tests;
}
