/*
 * Logs bool, int and float columns of an sqlTable into a SQLite file through sqlite3Service, and
 * reads them back both directly over JDBC and through sqlFunc components named max and delta over
 * the temp column. The same app holds a second table with an empty name, which must stay not ready
 * and report a status. Every wait polls for up to 60 s, because rows and function results appear
 * only after the app has run for a while.
 */
package teltaria.vm.easyioFGSql;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

public class SqlLoggingTest
{
  static String app(String table)
  {
    // The app holds a date-time service, a table of pump, count and temp columns, a table with no
    // name, and two sqlFunc components over the temp column of the named table.
    return "<comp name=\"time\" type=\"datetimeStd::DateTimeServiceStd\"/>"
      + "<comp name=\"sql\" type=\"easyioFGSql::sqlite3Service\">"
      + "<prop name=\"dbfileName\" val=\"log.db\"/>"
      + "<comp name=\"t\" type=\"easyioFGSql::sqlTable\">"
      + "<prop name=\"enable\" val=\"true\"/><prop name=\"tableName\" val=\"" + table + "\"/>"
      + "<prop name=\"recordType\" val=\"0\"/><prop name=\"maxRecord\" val=\"100\"/>"
      // a failed insert would wait 19 years; the first one still goes at once, however long the machine has run
      + "<prop name=\"retryInterval\" val=\"10000000\"/>"
      + "<comp name=\"b\" type=\"easyioFGSql::sqlBool\"><prop name=\"columnName\" val=\"pump\"/><prop name=\"in\" val=\"true\"/></comp>"
      + "<comp name=\"i\" type=\"easyioFGSql::sqlInt\"><prop name=\"columnName\" val=\"count\"/><prop name=\"in\" val=\"7\"/></comp>"
      + "<comp name=\"f\" type=\"easyioFGSql::sqlFloat\"><prop name=\"columnName\" val=\"temp\"/><prop name=\"in\" val=\"21.5\"/></comp>"
      + "</comp>"
      + "<comp name=\"t2\" type=\"easyioFGSql::sqlTable\"><prop name=\"enable\" val=\"true\"/><prop name=\"tableName\" val=\"\"/>"
      + "<comp name=\"i\" type=\"easyioFGSql::sqlInt\"><prop name=\"columnName\" val=\"n\"/></comp></comp>"
      + "<comp name=\"max\" type=\"easyioFGSql::sqlFunc\">"
      + "<prop name=\"tableName\" val=\"" + table + "\"/><prop name=\"columnName\" val=\"temp\"/><prop name=\"func\" val=\"4\"/>"
      + "<prop name=\"enable\" val=\"true\"/><prop name=\"interval\" val=\"0\"/>"
      + "<prop name=\"startDate\" val=\"20000101\"/><prop name=\"stopDate\" val=\"20991231\"/><prop name=\"stopTime\" val=\"235959\"/>"
      + "</comp>"
      + "<comp name=\"delta\" type=\"easyioFGSql::sqlFunc\">"
      + "<prop name=\"tableName\" val=\"" + table + "\"/><prop name=\"columnName\" val=\"temp\"/><prop name=\"func\" val=\"5\"/>"
      + "<prop name=\"enable\" val=\"true\"/><prop name=\"interval\" val=\"0\"/></comp>"
      + "</comp>";
  }

  /** The temp column of the plant table, empty while it isn't made. */
  public static java.util.List<Float> temps(Path db)
  {
    // Builds a new list on each call and opens a new connection, so every poll sees the rows
    // written so far.
    java.util.List<Float> t = new java.util.ArrayList<>();
    try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db);
         ResultSet rs = c.createStatement().executeQuery("SELECT temp FROM plant"))
    {
      while (rs.next()) t.add(rs.getFloat(1));
    }
    catch (java.sql.SQLException e) { }
    // A missing file or table raises SQLException, which is ignored, so callers get an empty list
    // and keep polling.
    return t;
  }

  @Test
  void tableLogsColumnsAndFuncReadsThemBack(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir, app("plant"));
    // The test expects dbfileName log.db to be created in the app's folder.
    Path db = dir.resolve("log.db");
    // the table holds off for its start-up delay, then makes the table and logs
    assertTrue(AppRunner.until(app, 60000, () -> AppRunner.get(app, "/sql/t.isReady").equals("true")), "table not ready");
    sqlFloat f = (sqlFloat)app.lookupPath("/sql/t/f");
    // 30.25 and 25 are exact in float, so contains and == compare exactly.
    f.setFloat(KitConst.slotsqlFloat_in, 30.25f);
    assertTrue(AppRunner.until(app, 60000, () -> temps(db).contains(30.25f)), "no row logged");
    // The second value is set only after the first has a row, so the two values are logged as
    // separate rows.
    f.setFloat(KitConst.slotsqlFloat_in, 25f);
    assertTrue(AppRunner.until(app, 60000, () -> temps(db).contains(25f)), "no row logged");
    try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db);
         ResultSet rs = c.createStatement().executeQuery("SELECT pump, count FROM plant"))
    {
      // The first row's bool pump reads back as integer 1, and count as 7.
      assertTrue(rs.next(), "no row logged");
      assertEquals(1, rs.getInt(1));
      assertEquals(7, rs.getInt(2));
    }
    // 30.25 is the largest temp set, so max must reach it whether or not the starting 21.5 was
    // logged.
    assertTrue(AppRunner.until(app, 60000, () -> AppRunner.getFloat(app, "/sql/max.out") == 30.25f),
      () -> "max " + AppRunner.get(app, "/sql/max.out") + " of " + temps(db));
    // delta, read anew each time: the last row of the range less the first
    java.util.List<Float> all = temps(db);
    // With rows 21.5, 30.25 and 25, the expected value is 25 − 21.5 = 3.5.
    float want = all.get(all.size() - 1) - all.get(0);
    assertTrue(AppRunner.until(app, 60000, () -> AppRunner.getFloat(app, "/sql/delta.out") == want),
      () -> "delta " + AppRunner.get(app, "/sql/delta.out") + " of " + temps(db));
    // a table without a name is not made and says so
    assertEquals("false", AppRunner.get(app, "/sql/t2.isReady"));
    // Only the fact that the status text is not empty is checked, not its wording.
    assertFalse(AppRunner.get(app, "/sql/t2.status").isEmpty());
  }
}
