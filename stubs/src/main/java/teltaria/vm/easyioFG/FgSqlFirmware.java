/*
 * Keeps one Handle per packet object, matched by identity, holding its connection, open statement
 * and result set, last SQL and last error. Each call works on that handle: exec stores the SQL and
 * runs it, 167 runs the stored SQL again, 169 steps through rows, and the message of any
 * SQLException becomes the error that 168 hands back.
 */
package teltaria.vm.easyioFG;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.IdentityHashMap;
import teltaria.vm.StrRef;
import teltaria.vm.easyioFGSql.SQLITE3_PACKET;
import teltaria.vm.easyioFGSql.SQLITE3_ROWDATA;
import teltaria.vm.sys.Sys;

/**
 * Stands in for the controller's firmware SQLite calls (FG CallFunc 163-169): it is not the
 * firmware. Each packet gets its own connection to the database file through sqlite-jdbc; the SQL
 * is the caller's, run as given. A relative file name is taken beside the app file.
 */
final class FgSqlFirmware
{
  static final int OK = 0, ERROR = 1, DONE = 101;

  static final class Handle
  {
    Connection conn;
    Statement stmt;
    ResultSet rs;
    String sql;
    String err;
  }

  static final IdentityHashMap<SQLITE3_PACKET, Handle> handles = new IdentityHashMap<>();

  static int call(int id, Object param)
  {
    SQLITE3_PACKET p = (SQLITE3_PACKET)param;
    Handle h = handles.computeIfAbsent(p, k -> new Handle());
    try
    {
      switch (id)
      {
        case 163: return open(h, p);
        case 164: finish(h); if (h.conn != null) h.conn.close(); h.conn = null; return OK;
        case 165: finish(h); return OK;
        case 166: return exec(h, p);
        case 167: if (h.sql == null || h.conn == null) return ERROR; return run(h, h.sql);
        case 168:
          if (h.err == null) return ERROR;
          p.errmsg = StrRef.of(h.err);
          return OK;
        case 169: return next(h, p.data);
        default: return -1;
      }
    }
    catch (SQLException e)
    {
      h.err = e.getMessage();
      return e.getErrorCode() != 0 ? e.getErrorCode() : ERROR;
    }
  }

  static int open(Handle h, SQLITE3_PACKET p) throws SQLException
  {
    if (h.conn != null) return OK;
    Path file = Path.of(p.filename.toString());
    if (!file.isAbsolute() && Sys.app != null && Sys.app.file != null && Sys.app.file.getParent() != null)
      file = Sys.app.file.getParent().resolve(file);
    h.conn = DriverManager.getConnection("jdbc:sqlite:" + file);
    h.err = null;
    return OK;
  }

  static int exec(Handle h, SQLITE3_PACKET p) throws SQLException
  {
    if (h.conn == null) { h.err = "database not open"; return ERROR; }
    finish(h);
    h.sql = p.sql.toString();
    return run(h, h.sql);
  }

  static int run(Handle h, String sql) throws SQLException
  {
    finish(h);
    h.stmt = h.conn.createStatement();
    if (h.stmt.execute(sql)) h.rs = h.stmt.getResultSet();
    h.err = null;
    return OK;
  }

  /** Steps to the next row and fills the row data; DONE when there is none. */
  static int next(Handle h, SQLITE3_ROWDATA d) throws SQLException
  {
    if (h.rs == null || !h.rs.next()) return DONE;
    ResultSetMetaData md = h.rs.getMetaData();
    int n = md.getColumnCount();
    d.numOfCol = n;
    d.colname = new StrRef[n];
    d.coltype = new int[n];
    d.coltypeStr = new StrRef[n];
    d.colval = new StrRef[n];
    for (int i = 0; i < n; i++)
    {
      d.colname[i] = StrRef.of(md.getColumnLabel(i + 1));
      String decl = md.getColumnTypeName(i + 1);
      d.coltypeStr[i] = StrRef.of(decl == null ? "" : decl);
      Object v = h.rs.getObject(i + 1);
      if (v == null) { d.coltype[i] = 5; d.colval[i] = null; continue; }
      if (v instanceof Integer || v instanceof Long) d.coltype[i] = 1;
      else if (v instanceof Double || v instanceof Float) d.coltype[i] = 2;
      else if (v instanceof byte[]) d.coltype[i] = 4;
      else d.coltype[i] = 3;
      d.colval[i] = StrRef.of(h.rs.getString(i + 1));
    }
    return OK;
  }

  static void finish(Handle h) throws SQLException
  {
    if (h.rs != null) h.rs.close();
    if (h.stmt != null) h.stmt.close();
    h.rs = null;
    h.stmt = null;
  }
}
