/*
 * Logs temp values to a plant table and reads them back with two sqlFunc blocks, max (func 4) and
 * delta (func 5). A FuncStartStop block's start and stop date texts are linked to max's range. The
 * first test logs 30.25 then 25 and expects max 30.25 and delta 25 - 30.25 = -5.25. The second
 * sets max's range texts directly and checks that a text that is no date, or a range that runs
 * backwards, sets a status and clears isReady.
 */
package teltaria.vm.easyioFWSql;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;

class FwSqlReadTest
{
  /**
   * Builds a sqlFunc on table plant, column temp, enabled, with an interval of 0.
   */
  static String func(String name, int func)
  {
    return "<comp name=\"" + name + "\" type=\"easyioFWSql::sqlFunc\">"
      + "<prop name=\"tableName\" val=\"plant\"/><prop name=\"columnName\" val=\"temp\"/><prop name=\"func\" val=\"" + func + "\"/>"
      + "<prop name=\"enable\" val=\"true\"/><prop name=\"interval\" val=\"0\"/></comp>";
  }

  static final String APP = "<comp name=\"time\" type=\"datetimeStd::DateTimeServiceStd\"/>"
    + "<comp name=\"sql\" type=\"easyioFWSql::sqlite3Service\"><prop name=\"dbfileName\" val=\"fw.db\"/>"
    + "<comp name=\"t\" type=\"easyioFWSql::sqlTable\">"
    + "<prop name=\"enable\" val=\"true\"/><prop name=\"tableNameBuf\" val=\"plant\"/>"
    + "<prop name=\"recordType\" val=\"0\"/><prop name=\"maxRecord\" val=\"100\"/>"
    + "<comp name=\"f\" type=\"easyioFWSql::sqlFloat\"><prop name=\"columnName\" val=\"temp\"/><prop name=\"in\" val=\"21.5\"/></comp>"
    + "</comp>" + func("max", 4) + func("delta", 5) + "</comp>"
    // the range: from 1 Jan 2020 00:00, 30 years on
    + "<comp name=\"range\" type=\"easyioFWSql::FuncStartStop\"><prop name=\"refMonth\" val=\"1\"/>"
    + "<prop name=\"refDay\" val=\"1\"/><prop name=\"timeOption\" val=\"1\"/><prop name=\"optionDays\" val=\"10958\"/></comp>"
    + "<link from=\"/range.startDateStr\" to=\"/sql/max.startDateStr\"/><link from=\"/range.stopDateStr\" to=\"/sql/max.stopDateStr\"/>";

  /**
   * Copies the text into the slot's buffer and then calls changed, so the block reacts at once.
   * The status is asserted right after, with no scan in between.
   */
  static void setText(Component c, String slot, String v)
  {
    var s = c.type.findSlot(StrRef.of(slot));
    ((Buf)c.getBuf(s)).copyFromStr(StrRef.of(v));
    c.changed(s);
  }

  @Test
  void funcReadsBackTheLoggedRowsOverTheRangeItIsLinkedTo(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir, APP);
    Component range = app.lookupPath("/range");
    // refYear is set after start, and the range texts are only checked after the waits below, so
    // the year has time to reach them through the links.
    range.setInt(range.type.findSlot(StrRef.of("refYear")), 2020);
    assertTrue(AppRunner.until(app, 60000, () -> AppRunner.get(app, "/sql/t.isReady").equals("true")), "table not ready");
    Path db = dir.resolve("fw.db");
    Component f = app.lookupPath("/sql/t/f");
    f.setFloat(KitConst.slotsqlFloat_in, 30.25f);
    assertTrue(AppRunner.until(app, 60000, () -> teltaria.vm.easyioFGSql.SqlLoggingTest.temps(db).contains(30.25f)), "no row logged");
    // Logs 30.25 first, then the lower 25, so max and delta give different results from the last
    // row alone.
    f.setFloat(KitConst.slotsqlFloat_in, 25f);
    assertTrue(AppRunner.until(app, 60000, () -> teltaria.vm.easyioFGSql.SqlLoggingTest.temps(db).contains(25f)), "no row logged");
    assertEquals("01/01/20", AppRunner.get(app, "/sql/max.startDateStr"));
    assertEquals("01/01/50", AppRunner.get(app, "/sql/max.stopDateStr"));
    // The wait's failure text includes max's status, so a read error shows up.
    assertTrue(AppRunner.until(app, 60000, () -> AppRunner.getFloat(app, "/sql/max.out") == 30.25f),
      () -> "max " + AppRunner.get(app, "/sql/max.out") + " " + AppRunner.get(app, "/sql/max.status"));
    assertEquals("true", AppRunner.get(app, "/sql/max.finishedRead"));
    assertFalse(AppRunner.get(app, "/sql/max.lastRead").isEmpty());
    // delta: the last row less the first of the range
    assertTrue(AppRunner.until(app, 60000, () -> AppRunner.getFloat(app, "/sql/delta.out") == 25f - 30.25f),
      () -> "delta " + AppRunner.get(app, "/sql/delta.out") + " of " + teltaria.vm.easyioFGSql.SqlLoggingTest.temps(db));
    app.stopApp();
  }

  @Test
  void aRangeTextThatIsNoDateOrRunsBackwardsStopsTheReads(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir, APP);
    AppRunner.scan(app, 3);
    Component max = app.lookupPath("/sql/max");
    assertEquals("true", AppRunner.get(app, "/sql/max.isReady"));
    // A start time the block rejects sets "startTimeStr failed!" and clears isReady.
    setText(max, "startTimeStr", "2460");
    assertEquals("startTimeStr failed!", AppRunner.get(app, "/sql/max.status"));
    assertEquals("false", AppRunner.get(app, "/sql/max.isReady"));
    setText(max, "startTimeStr", "0000");
    // A stop date the block rejects sets the status for that slot, and a valid one clears it
    // again.
    setText(max, "stopDateStr", "29/02/19");
    assertEquals("stopDateStr failed!", AppRunner.get(app, "/sql/max.status"));
    setText(max, "stopDateStr", "31/12/19");
    assertEquals("", AppRunner.get(app, "/sql/max.status"));
    // A start after the stop gives "Invalid time range!" and clears isReady. Moving the start back
    // before the stop clears the status and sets isReady again.
    setText(max, "startDateStr", "01/06/20");
    assertEquals("Invalid time range!", AppRunner.get(app, "/sql/max.status"));
    assertEquals("false", AppRunner.get(app, "/sql/max.isReady"));
    setText(max, "startDateStr", "01/01/19");
    assertEquals("", AppRunner.get(app, "/sql/max.status"));
    assertEquals("true", AppRunner.get(app, "/sql/max.isReady"));
    app.stopApp();
  }
}
