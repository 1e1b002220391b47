/*
 * Feeds a fixed resistance through an AnalogLimit into the steinhart block and checks the
 * resulting temperature. It then saves one temperature table to its channel and loads that channel
 * into a second table, comparing the first and twenty-second entries.
 */
package teltaria.vm.easyioTempTable;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

/** Sensor blocks turn raw readings into engineering values; a saved table loads back the same. */
class SensorTableJobTest
{
  @TempDir Path dir;

  @Test
  void sensorAndSavedTable() throws Exception
  {
    // highLimit is raised to 100000 so the 5000 reading reaches ntc.inRes over the link.
    App app = AppRunner.start(dir,
      "<comp name=\"raw\" type=\"easyioLib::AnalogLimit\"><prop name=\"in\" val=\"5000.0\"/><prop name=\"highLimit\" val=\"100000.0\"/></comp>"
      + "<comp name=\"ntc\" type=\"easyioFTSensor::steinhart\"/><link from=\"/raw.out\" to=\"/ntc.inRes\"/>"
      + "<comp name=\"t1\" type=\"easyioTempTable::TemperatureTable\"><prop name=\"channel\" val=\"1\"/>"
      + "<prop name=\"Temperature1\" val=\"-10.0\"/><prop name=\"Resistance1\" val=\"55000.0\"/>"
      + "<prop name=\"Temperature22\" val=\"80.0\"/><prop name=\"Resistance22\" val=\"1200.0\"/></comp>"
      + "<comp name=\"t2\" type=\"easyioTempTable::TemperatureTable\"><prop name=\"channel\" val=\"2\"/></comp>");
    AppRunner.scan(app, 2);
    // beta 3950 at 25 C / 10k: half the resistance is about 41.5 C
    assertEquals(41.5f, AppRunner.getFloat(app, "/ntc.out"), 0.1f);

    ((TemperatureTable)app.lookupPath("/t1")).SaveToTable();
    ((TemperatureTable)app.lookupPath("/t2")).LoadFromTable(1);
    assertEquals(-10f, AppRunner.getFloat(app, "/t2.Temperature1"));
    assertEquals(55000f, AppRunner.getFloat(app, "/t2.Resistance1"));
    assertEquals(80f, AppRunner.getFloat(app, "/t2.Temperature22"));
    assertEquals(1200f, AppRunner.getFloat(app, "/t2.Resistance22"));
  }
}
