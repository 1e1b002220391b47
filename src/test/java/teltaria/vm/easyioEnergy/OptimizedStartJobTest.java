/*
 * Runs the energy kit's optimised start/stop block beside a UTC clock. The first test writes a
 * heating case and the next occupancy event straight into the block's slots, forces it to
 * calculate again, and checks the computed command time. The second test starts an
 * easyioCommon-typed block with a saved nextEventSecond and reads it back by path after one scan.
 */
package teltaria.vm.easyioEnergy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.App;

/** Optimised start brings the start forward by the space temperature's distance from comfort. */
class OptimizedStartJobTest
{
  /**
   * Builds one property element for the app XML; name and value are pasted in as they are, so a
   * value holding a quote would break the XML.
   */
  static String prop(String n, String v) { return "<prop name=\"" + n + "\" val=\"" + v + "\"/>"; }

  @Test
  void startTimeFromSpaceTemperatureAndOccupancy(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir,
        "<comp name=\"clock\" type=\"datetimeStd::DateTimeServiceStd\">" + prop("tz", "UTC") + "</comp>"
      + "<comp name=\"oss\" type=\"easyioEnergy::OptimizedStartStop\">" + prop("startEnable", "true")
      + prop("heatCoolMode", "0") + prop("spaceTemp", "15.0") + prop("outsideTemp", "5.0")
      + prop("lowerComfortLimit", "20.0") + prop("upperComfortLimit", "24.0")
      + prop("runtimePerDegreeHeating", "10.0") + prop("maxStartPerDay", "1") + "</comp>");
    AppRunner.scan(app, 2);
    // now() is divided by 1000000000 to get whole seconds, so all the event arithmetic below is in
    // epoch seconds.
    long now = ((DateTimeServiceStd)app.lookupPath("/clock")).now() / 1000000000L;
    // occupancy begins in 2 hours, unless that is tomorrow: then in the last minute of today
    long event = now % 86400 < 79200 ? now + 7200 : now - now % 86400 + 86340;
    OptimizedStartStop oss = (OptimizedStartStop)app.lookupPath("/oss");
    oss.setLong(KitConst.slotOptimizedStartStop_nextEventSecond, event);
    oss.setBool(KitConst.slotOptimizedStartStop_nextEventValue, (byte)1);
    // lastmins is set to -1, which matches no minute, so the scans that follow calculate again
    // with the new event.
    oss.lastmins = -1;
    AppRunner.scan(app, 2);
    // 5 degrees below comfort at 10 minutes a degree, plus one minute
    assertEquals(event - 51 * 60, oss.calculatedCommandTimeSecond);
  }

  /** A saved easyioCommon block, its event time set, loads again before the clock service is found. */
  @Test
  void savedEventTimeLoads(@TempDir Path dir) throws Exception
  {
    // nextEventSecond is given as a saved property; one scan later the slot still reads 800000000,
    // so looking up the clock has not overwritten it.
    App app = AppRunner.start(dir,
        "<comp name=\"clock\" type=\"datetimeStd::DateTimeServiceStd\">" + prop("tz", "UTC") + "</comp>"
      + "<comp name=\"oss\" type=\"easyioCommon::OptimizedStartStop\">" + prop("nextEventSecond", "800000000") + "</comp>");
    AppRunner.scan(app, 1);
    assertEquals("800000000", AppRunner.get(app, "/oss.nextEventSecond"));
  }
}
