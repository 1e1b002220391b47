/*
 * Runs a sqlite3 service with a table named plant holding bool, int and float columns, plus a
 * second table with no name. It changes the float input and reads the database file back over
 * JDBC. SqlLoggingTest.temps is polled until the new temp shows up. Every logged row must hold
 * pump 1 and count 7, and the last one a temp of 30.25. The unnamed table must stay not ready and
 * report a status.
 */
package teltaria.vm.easyioFWSql;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

class FwSqlLoggingTest
{
  static final String APP = "<comp name=\"time\" type=\"datetimeStd::DateTimeServiceStd\"/>"
    + "<comp name=\"sql\" type=\"easyioFWSql::sqlite3Service\"><prop name=\"dbfileName\" val=\"fw.db\"/>"
    + "<comp name=\"t\" type=\"easyioFWSql::sqlTable\">"
    + "<prop name=\"enable\" val=\"true\"/><prop name=\"tableNameBuf\" val=\"plant\"/>"
    + "<prop name=\"recordType\" val=\"0\"/><prop name=\"maxRecord\" val=\"100\"/>"
    // a failed insert would wait 19 years; the first one still goes at once, however long the machine has run
    + "<prop name=\"retryInterval\" val=\"10000000\"/>"
    + "<comp name=\"b\" type=\"easyioFWSql::sqlBool\"><prop name=\"columnName\" val=\"pump\"/><prop name=\"in\" val=\"true\"/></comp>"
    + "<comp name=\"i\" type=\"easyioFWSql::sqlInt\"><prop name=\"columnName\" val=\"count\"/><prop name=\"in\" val=\"7\"/></comp>"
    + "<comp name=\"f\" type=\"easyioFWSql::sqlFloat\"><prop name=\"columnName\" val=\"temp\"/><prop name=\"in\" val=\"21.5\"/></comp>"
    + "</comp>"
    + "<comp name=\"t2\" type=\"easyioFWSql::sqlTable\"><prop name=\"enable\" val=\"true\"/>"
    + "<comp name=\"i\" type=\"easyioFWSql::sqlInt\"><prop name=\"columnName\" val=\"n\"/></comp></comp>"
    + "</comp>";

  @Test
  void tableLogsItsColumnsOnChangeAndAMissingNameIsReported(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir, APP);
    // The input changes only after isReady, so the change is logged into a table that already
    // exists.
    assertTrue(AppRunner.until(app, 60000, () -> AppRunner.get(app, "/sql/t.isReady").equals("true")), "table not ready");
    // The slot comes from KitConst rather than a name lookup.
    app.lookupPath("/sql/t/f").setFloat(KitConst.slotsqlFloat_in, 30.25f);
    Path db = dir.resolve("fw.db");
    assertTrue(AppRunner.until(app, 60000, () -> teltaria.vm.easyioFGSql.SqlLoggingTest.temps(db).contains(30.25f)), "no row logged");
    float last = Float.NaN;
    try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db);
         ResultSet rs = c.createStatement().executeQuery("SELECT pump, count, temp FROM plant"))
    {
      assertTrue(rs.next(), "no row logged");
      // Every row must match, including any row logged at startup with temp 21.5, because pump and
      // count never change.
      do
      {
        assertEquals(1, rs.getInt(1));
        assertEquals(7, rs.getInt(2));
        last = rs.getFloat(3);
      }
      while (rs.next());
    }
    // last holds the temp of the final row the query returned.
    assertEquals(30.25f, last);
    // a table without a name is not made and says so
    assertEquals("false", AppRunner.get(app, "/sql/t2.isReady"));
    assertFalse(AppRunner.get(app, "/sql/t2.status").isEmpty());
    // Stops the app, which is left running until the assertions are done.
    app.stopApp();
  }
}
