/*
 * Holds the kit's shared static handles: a Kit reference, Type and Slot references for the
 * sqlColumn, sqlBool, sqlFloat, sqlInt, sqlTable and sqlite3Service components, and a pool of
 * StrRef text constants. Other classes read these statics directly; for example, sqlite3Service
 * compares slot names with str14 and str134 and prints str135 to str148. The string constants are
 * built by their field initializers. Those initializers run when the class loads and before the
 * static block, because they appear earlier in the class. The static block then calls initReflect
 * and initTests, in that order.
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
   * Shared Kit handle. Like every field here it is public and static, so all components of the kit
   * see one value.
   */
  public static Kit kit;

  /**
   * Type handles for runtime type checks. sqlite3Service filters its children with
   * type.is(typesqlTable) and stamps itself with typesqlite3Service in _iInit.
   */
  public static Type typesqlColumn;
  public static Type typesqlBool;
  public static Type typesqlFloat;
  public static Type typesqlInt;
  public static Type typesqlTable;
  public static Type typesqlite3Service;

  /**
   * One Slot handle per named property, named slot<type>_<property>. sqlite3Service passes
   * slotsqlite3Service_status to changed() after every status update.
   */
  public static Slot slotsqlColumn_status;
  public static Slot slotsqlColumn_columnReady;
  public static Slot slotsqlColumn_columnName;
  public static Slot slotsqlBool_in;
  public static Slot slotsqlFloat_in;
  public static Slot slotsqlFloat_lastIn;
  public static Slot slotsqlFloat_covDif;
  public static Slot slotsqlInt_in;
  public static Slot slotsqlInt_lastIn;
  public static Slot slotsqlInt_covDif;
  public static Slot slotsqlTable_status;
  public static Slot slotsqlTable_enable;
  public static Slot slotsqlTable_debug;
  public static Slot slotsqlTable_isReady;
  public static Slot slotsqlTable_recordType;
  public static Slot slotsqlTable_recordInterval;
  public static Slot slotsqlTable_maxRecord;
  public static Slot slotsqlTable_currentRecord;
  public static Slot slotsqlTable_qsize;
  public static Slot slotsqlTable_tableName;
  public static Slot slotsqlTable_tableNameBuf;
  public static Slot slotsqlTable_updateStructure;
  public static Slot slotsqlTable_syncStructure;
  public static Slot slotsqlite3Service_status;
  public static Slot slotsqlite3Service_dbfileName;
  public static String[] tests;

  /**
   * The numeric suffixes are identifiers only and do not follow declaration order. str136 opens
   * the openDB failure line, which sqlite3Service completes with the error code and str88.
   */
  public static StrRef str136 = VmUtil.strConst("openDB : Failed (");
  /**
   * setOk copies this constant into status to mark the absence of an error.
   */
  public static StrRef str2 = VmUtil.strConst(""); 
  public static StrRef str98 = VmUtil.strConst(" SELECT "); 
  /**
   * Text equal to a slot name; str0, str1, str14, str15 and str134 follow the same pattern.
   * sqlite3Service matches slot.name against str14 and str134.
   */
  public static StrRef str16 = VmUtil.strConst("tableNameBuf"); 
  /**
   * Opens a column list with the dt column declared as TEXT. str85 is the same opening without a
   * type, and str86 is the bare column name.
   */
  public static StrRef str89 = VmUtil.strConst("(dt TEXT"); 
  /**
   * Trace headings start with newlines so each prints on its own line. Two newlines, as here, mark
   * a whole procedure, while most Name::step labels carry one.
   */
  public static StrRef str59 = VmUtil.strConst("\n\nSyncTableStructure"); 
  public static StrRef str71 = VmUtil.strConst("\nSyncTableStructure::copyTable"); 
  public static StrRef str69 = VmUtil.strConst("\nSyncTableStructure::recreateTable"); 
  public static StrRef str97 = VmUtil.strConst("INSERT INTO  "); 
  /**
   * Closes a double-quoted name and ends the statement. It pairs with str81, which leaves the
   * quote open so a table name can be appended between them.
   */
  public static StrRef str82 = VmUtil.strConst("\";"); 
  public static StrRef str142 = VmUtil.strConst("resetData : OK"); 
  public static StrRef str83 = VmUtil.strConst("SELECT "); 
  public static StrRef str36 = VmUtil.strConst("committing failed"); 
  public static StrRef str7 = VmUtil.strConst("Error: Parent is not sqlTable"); 
  public static StrRef str40 = VmUtil.strConst("UpdateTableStructure::openDB"); 
  public static StrRef str28 = VmUtil.strConst("UPDATE RECORD : ROW COUNT"); 
  /**
   * A complete error message. By contrast, str147 and str148 wrap a component name, and str114 and
   * str113 end in an open parenthesis that needs a closing piece.
   */
  public static StrRef str6 = VmUtil.strConst("Error: No columnName is provided!"); 
  public static StrRef str84 = VmUtil.strConst(" FROM "); 
  public static StrRef str90 = VmUtil.strConst(" "); 
  public static StrRef str145 = VmUtil.strConst("nextDataAvailable : NO ("); 
  public static StrRef str100 = VmUtil.strConst("'"); 
  /**
   * setErrorStatus writes this into status, then the component name, then str148.
   */
  public static StrRef str147 = VmUtil.strConst("Error : "); 
  public static StrRef str119 = VmUtil.strConst(" failed!\n"); 
  /**
   * Single-character punctuation used when statements and messages are assembled piece by piece.
   */
  public static StrRef str88 = VmUtil.strConst(")"); 
  public static StrRef str54 = VmUtil.strConst("/"); 
  public static StrRef str87 = VmUtil.strConst(","); 
  public static StrRef str107 = VmUtil.strConst("-"); 
  public static StrRef str8 = VmUtil.strConst("2"); 
  public static StrRef str9 = VmUtil.strConst("1"); 
  public static StrRef str10 = VmUtil.strConst("0"); 
  public static StrRef str68 = VmUtil.strConst("SyncTable : RENAME TABLE"); 
  public static StrRef str35 = VmUtil.strConst("committed"); 
  public static StrRef str91 = VmUtil.strConst("CREATE TABLE "); 
  /**
   * Transaction control in SQLite syntax: str25 begins an exclusive transaction, str34 commits and
   * str29 rolls back.
   */
  public static StrRef str34 = VmUtil.strConst("COMMIT;"); 
  public static StrRef str92 = VmUtil.strConst(";"); 
  public static StrRef str108 = VmUtil.strConst(":"); 
  public static StrRef str56 = VmUtil.strConst("UPDATE TABLE NAME : RENAME TABLE"); 
  /**
   * Opening separator that pairs with a closing piece around a value. openDB closes its failure
   * line with str88, while the other failure lines close with str139.
   */
  public static StrRef str4 = VmUtil.strConst(" ("); 
  public static StrRef str86 = VmUtil.strConst("dt"); 
  public static StrRef str139 = VmUtil.strConst(" )"); 
  public static StrRef str52 = VmUtil.strConst("UPDATE STRUCTURE : BEGIN TRANSACTION"); 
  /**
   * Counts rows by rowid; str80 holds the text of that result expression.
   */
  public static StrRef str79 = VmUtil.strConst("SELECT COUNT(rowid) FROM "); 
  public static StrRef str121 = VmUtil.strConst("error : "); 
  public static StrRef str112 = VmUtil.strConst("Error : No Column is found!"); 
  public static StrRef str109 = VmUtil.strConst("NULL"); 
  public static StrRef str73 = VmUtil.strConst("\nSyncTableStructure::dropTable"); 
  /**
   * Zero-padded two-digit texts from "01" to "12" (str122 to str133).
   */
  public static StrRef str132 = VmUtil.strConst("11"); 
  public static StrRef str133 = VmUtil.strConst("12"); 
  public static StrRef str111 = VmUtil.strConst("sendQuery : \n"); 
  /**
   * Looks up a table in SQLite's schema table sqlite_master by type and name. The name goes after
   * the open quote and str82 closes it.
   */
  public static StrRef str81 = VmUtil.strConst("SELECT * FROM sqlite_master WHERE type=\"table\" AND name=\""); 
  public static StrRef str39 = VmUtil.strConst("\n\nUpdateTableStructure"); 
  public static StrRef str1 = VmUtil.strConst("columnName"); 
  public static StrRef str31 = VmUtil.strConst("\nUpdateRecord::updateRecord"); 
  public static StrRef str140 = VmUtil.strConst("sendQuery : OK"); 
  /**
   * Default database file name, copied into dbfileName by sqlite3Service._iInit.
   */
  public static StrRef str149 = VmUtil.strConst("easyio.db"); 
  public static StrRef str70 = VmUtil.strConst("SyncTable : CREATE TABLE"); 
  /**
   * Together with str93, forms an ALTER TABLE statement that appends one column to an existing
   * table.
   */
  public static StrRef str94 = VmUtil.strConst(" ADD COLUMN "); 
  public static StrRef str129 = VmUtil.strConst("08"); 
  public static StrRef str130 = VmUtil.strConst("09"); 
  public static StrRef str105 = VmUtil.strConst(" LIMIT "); 
  public static StrRef str125 = VmUtil.strConst("04"); 
  public static StrRef str126 = VmUtil.strConst("05"); 
  public static StrRef str143 = VmUtil.strConst("resetData : Failed ("); 
  public static StrRef str127 = VmUtil.strConst("06"); 
  public static StrRef str22 = VmUtil.strConst("UpdateRecord::openDB"); 
  public static StrRef str128 = VmUtil.strConst("07"); 
  public static StrRef str106 = VmUtil.strConst(");"); 
  public static StrRef str122 = VmUtil.strConst("01"); 
  public static StrRef str123 = VmUtil.strConst("02"); 
  public static StrRef str124 = VmUtil.strConst("03"); 
  public static StrRef str30 = VmUtil.strConst("UPDATE RECORD : DELETE"); 
  public static StrRef str131 = VmUtil.strConst("10"); 
  public static StrRef str17 = VmUtil.strConst("sql"); 
  public static StrRef str50 = VmUtil.strConst("UPDATE STRUCTURE : COMMITING"); 
  public static StrRef str116 = VmUtil.strConst("Error : Parent not sqlite3Service!"); 
  public static StrRef str33 = VmUtil.strConst("\nUpdateRecord::commit"); 
  public static StrRef str38 = VmUtil.strConst("\nUpdateRecord::closeDB"); 
  public static StrRef str27 = VmUtil.strConst("\nUpdateRecord::checkMaxRecord"); 
  public static StrRef str5 = VmUtil.strConst("}"); 
  public static StrRef str75 = VmUtil.strConst("\nSyncTableStructure::commit"); 
  public static StrRef str114 = VmUtil.strConst("Error : Column duplicate name! ("); 
  public static StrRef str115 = VmUtil.strConst("Error : No tableName is provided!"); 
  public static StrRef str110 = VmUtil.strConst("Error : Column(s) validation failed!"); 
  /**
   * With str103 and str105, forms a DELETE whose rows are chosen by a rowid subquery bounded by
   * LIMIT.
   */
  public static StrRef str104 = VmUtil.strConst(" WHERE rowid in (SELECT rowid FROM "); 
  public static StrRef str41 = VmUtil.strConst("\nUpdateTableStructure::beginTrans"); 
  public static StrRef str67 = VmUtil.strConst("\nSyncTableStructure::renameTable"); 
  public static StrRef str102 = VmUtil.strConst(" VALUES"); 
  public static StrRef str76 = VmUtil.strConst("SyncTable : COMMITING"); 
  /**
   * Printed by openDB on success; str137, str140, str142 and str144 are the matching success lines
   * of closeDB, sendQuery, resetData and nextDataAval.
   */
  public static StrRef str135 = VmUtil.strConst("openDB : OK"); 
  public static StrRef str14 = VmUtil.strConst("enable"); 
  public static StrRef str118 = VmUtil.strConst("Error: No DateTimeServiceStd is found!"); 
  public static StrRef str20 = VmUtil.strConst("\n\nUpdateRecord"); 
  /**
   * Column type names; SQLite accepts FLOAT, BOOLEAN and INTEGER as declared types through its
   * type affinity rules.
   */
  public static StrRef str12 = VmUtil.strConst("FLOAT"); 
  /**
   * str57 is the suffix alone, and this is that suffix already joined to str18.
   */
  public static StrRef str19 = VmUtil.strConst("sqlite_old"); 
  public static StrRef str15 = VmUtil.strConst("recordType"); 
  public static StrRef str37 = VmUtil.strConst("UPDATE RECORD : COMMITING"); 
  public static StrRef str11 = VmUtil.strConst("BOOLEAN"); 
  /**
   * With str93, forms an ALTER TABLE ... RENAME TO statement.
   */
  public static StrRef str96 = VmUtil.strConst(" RENAME TO "); 
  public static StrRef str23 = VmUtil.strConst("UPDATE RECORD : OPEN DATABASE"); 
  public static StrRef str103 = VmUtil.strConst("DELETE FROM "); 
  public static StrRef str25 = VmUtil.strConst("BEGIN EXCLUSIVE;"); 
  public static StrRef str44 = VmUtil.strConst("\nUpdateTableStructure::updateColumn"); 
  public static StrRef str21 = VmUtil.strConst("table : "); 
  public static StrRef str61 = VmUtil.strConst("\nSyncTableStructure::beginTrans"); 
  public static StrRef str43 = VmUtil.strConst("UPDATE STRUCTURE : UPDATE TABLE NAME"); 
  /**
   * getErr returns this in place of a message when ErrMsg reports a nonzero code.
   */
  public static StrRef str146 = VmUtil.strConst("No Err MSG\n"); 
  public static StrRef str65 = VmUtil.strConst("\nSyncTableStructure::updateRowCount"); 
  public static StrRef str53 = VmUtil.strConst("UPDATE STRUCTURE : OPEN DATABASE"); 
  public static StrRef str101 = VmUtil.strConst("INSERT INTO "); 
  public static StrRef str32 = VmUtil.strConst("UPDATE RECORD : UPDATING"); 
  public static StrRef str29 = VmUtil.strConst("ROLLBACK;"); 
  public static StrRef str120 = VmUtil.strConst("SQLITE Error: "); 
  public static StrRef str144 = VmUtil.strConst("nextDataAvailable : YES"); 
  public static StrRef str62 = VmUtil.strConst("SyncTable : UPDATE TABLE NAME"); 
  public static StrRef str113 = VmUtil.strConst("Error : Column no name! ("); 
  public static StrRef str99 = VmUtil.strConst("('"); 
  public static StrRef str49 = VmUtil.strConst("\nUpdateTableStructure::commit"); 
  public static StrRef str55 = VmUtil.strConst("UPDATE TABLE NAME : CREATE TABLE"); 
  public static StrRef str13 = VmUtil.strConst("INTEGER"); 
  public static StrRef str24 = VmUtil.strConst("\nUpdateRecord::beginTrans"); 
  public static StrRef str80 = VmUtil.strConst("COUNT(rowid)"); 
  public static StrRef str46 = VmUtil.strConst("\nUpdateTableStructure::updateRowCount"); 
  public static StrRef str47 = VmUtil.strConst("rowCount = "); 
  public static StrRef str18 = VmUtil.strConst("sqlite"); 
  public static StrRef str60 = VmUtil.strConst("SyncTableStructure::openDB"); 
  public static StrRef str134 = VmUtil.strConst("dbfileName"); 
  public static StrRef str85 = VmUtil.strConst("(dt"); 
  /**
   * IF EXISTS makes the drop succeed in SQLite even when the table is absent.
   */
  public static StrRef str95 = VmUtil.strConst("DROP TABLE IF EXISTS "); 
  public static StrRef str45 = VmUtil.strConst("UPDATE STRUCTURE : UPDATE COLUMNS"); 
  public static StrRef str57 = VmUtil.strConst("_old"); 
  public static StrRef str3 = VmUtil.strConst("Error: Duplicate columnName!"); 
  public static StrRef str51 = VmUtil.strConst("\nUpdateTableStructure::closeDB"); 
  public static StrRef str77 = VmUtil.strConst("SyncTable : BEGIN TRANSACTION"); 
  public static StrRef str93 = VmUtil.strConst("ALTER TABLE "); 
  /**
   * sendQuery prints this, the return code and str139 when Exec fails. str143, str145 and str138
   * play the same part for resetData, nextDataAval and closeDB.
   */
  public static StrRef str141 = VmUtil.strConst("sendQuery : failed ("); 
  public static StrRef str0 = VmUtil.strConst("in"); 
  public static StrRef str48 = VmUtil.strConst("UPDATE STRUCTURE : ROW COUNT"); 
  public static StrRef str66 = VmUtil.strConst("SyncTable : ROW COUNT"); 
  public static StrRef str26 = VmUtil.strConst("UPDATE RECORD : BEGIN TRANSACTION"); 
  public static StrRef str63 = VmUtil.strConst("\nSyncTableStructure::updateColumn"); 
  public static StrRef str74 = VmUtil.strConst("SyncTable : DROP TABLE"); 
  public static StrRef str78 = VmUtil.strConst("\nSyncTableStructure::closeDB"); 
  public static StrRef str117 = VmUtil.strConst("Error: Duplicate tableNameBuf!"); 
  public static StrRef str64 = VmUtil.strConst("SyncTable : UPDATE COLUMNS"); 
  public static StrRef str148 = VmUtil.strConst(" validation failed!"); 
  public static StrRef str138 = VmUtil.strConst("closeDB : Failed ("); 
  public static StrRef str137 = VmUtil.strConst("closeDB : OK"); 
  public static StrRef str72 = VmUtil.strConst("SyncTable : COPY TABLE"); 
  public static StrRef str42 = VmUtil.strConst("\nUpdateTableStructure::updateTableName"); 
  public static StrRef str58 = VmUtil.strConst("UPDATE COMLUMN : ADD COLUMN"); 


  static void initReflect() {
  }

  /**
   * A zero-length array, so code reading tests sees length 0 rather than null.
   */
  static void initTests() {
    tests = new String[0];
  }

  static { initReflect(); initTests(); }

}
