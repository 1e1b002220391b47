/*
 * Starts apps holding FC kit components and checks what they send to and read from fcAccess_n. Its
 * blocks record registration, values and links, and put supplies output values.
 * fcPlatformService_n counts restarts and takes stop requests. A typical test starts an app, reads
 * a block's values, puts an output, scans twice and reads the component's slot back.
 */
package teltaria.vm.easyioFC;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

/** The FC kits' blocks and services, each on an app file started as Jsvm starts it, against the controller stand-in. */
class FcJobsTest
{
  @TempDir Path dir;

  /**
   * Splits the path at its last dot, so /plat.restart invokes slot restart on /plat. A path
   * without a dot makes substring throw.
   */
  static void invoke(App app, String path)
  {
    int dot = path.lastIndexOf('.');
    Component c = app.lookupPath(path.substring(0, dot));
    c.invoke(c.type.findSlot(StrRef.of(path.substring(dot + 1))));
  }

  @Test
  void platformServiceReportsIdAndRestartsAndReboots() throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"plat\" type=\"easyioFC::fcPlatformService\"/>");
    assertEquals("fc-standin", AppRunner.get(app, "/plat.platformId"));
    assertEquals("0.0", ((fcPlatformService)app.lookupPath("/plat")).platformVer.toString());

    // The static counter is read first, so the check holds whatever value earlier starts left in
    // it.
    int restarts = fcPlatformService_n.restarts;
    invoke(app, "/plat.restart");
    assertEquals(restarts + 1, fcPlatformService_n.restarts);
    assertEquals(App.RESTART, app.stopReason);

    // Reloads from dir/app.xml, which the earlier start left behind, because restart stopped that
    // app.
    app = AppRunner.start(dir.resolve("app.xml"));
    invoke(app, "/plat.reboot");
    assertEquals(App.REBOOT, app.stopReason);

    // the controller's own quit code stops the app on the service's next work
    app = AppRunner.start(dir.resolve("app.xml"));
    // The stop shows only after one scan has let the service do its work.
    fcPlatformService_n.requestStop(1437226410);
    AppRunner.scan(app, 1);
    assertEquals(App.QUIT, app.stopReason);
  }

  @Test
  void blockRegistersSendsInputsAndLinksAndTakesOutputs() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"ceilA\" type=\"easyioFCMath::ceiling\"><prop name=\"in\" val=\"2.5\"/></comp>"
      + "<comp name=\"ceilB\" type=\"easyioFCMath::ceiling\"/>"
      + "<link from=\"/ceilA.out\" to=\"/ceilB.in\"/>");
    // The in value of 2.5 for ceilA has already reached its block by the time start returns.
    fcAccess_n.Block a = fcAccess_n.block("ceiling", "ceilA");
    assertTrue(a.registered);
    assertEquals(2.5f, a.values.get("in"));

    fcAccess_n.put("ceiling", "ceilA", "out", 3.0f);
    // Two scans let the value reach ceilA.out and then pass over the link to ceilB's block.
    AppRunner.scan(app, 2);
    assertEquals(3.0f, AppRunner.getFloat(app, "/ceilA.out"));
    assertEquals(1, a.links.size());
    // the link carried the output into B, which sent it on as its input
    assertEquals(3.0f, fcAccess_n.block("ceiling", "ceilB").values.get("in"));

    // Removing the component unregisters its block.
    app.remove(app.lookupPath("/ceilA"));
    assertNull(fcAccess_n.block("ceiling", "ceilA"));
  }

  @Test
  void fc20RegisterPointAndPulseAccumulatorGoThroughController() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"fw\" type=\"easyioFC20Regs::FloatWr\"/>"
      + "<comp name=\"pa\" type=\"easyioFC20::PulseAccum1\"><prop name=\"unitPerPulse\" val=\"0.5\"/></comp>");
    Component fw = app.lookupPath("/fw");
    fw.setFloat(fw.type.findSlot(StrRef.of("in")), 7.5f);
    fcAccess_n.Block f = fcAccess_n.block("FloatWr", "fw");
    assertEquals(7.5f, f.values.get("in"));
    // The casts matter: values holds boxed numbers, and assertEquals(Object, Object) finds a Short
    // 1 unequal to an Integer 1. The same applies to the Long and byte values below. An addr of 1
    // is the point's value when no prop sets it.
    assertEquals((short)1, f.values.get("addr"));
    fcAccess_n.put("FloatWr", "fw", "out", 7.25f);

    assertEquals(0.5f, fcAccess_n.block("PulseAccum1", "pa").values.get("unitPerPulse"));
    fcAccess_n.put("PulseAccum1", "pa", "count", 42L);
    AppRunner.scan(app, 2);
    assertEquals(7.25f, AppRunner.getFloat(app, "/fw.out"));
    assertEquals("42", AppRunner.get(app, "/pa.count"));
  }

  @Test
  void fc20AnalogInputSendsItsOnLevelAboveItsOffLevel() throws Exception
  {
    AppRunner.start(dir, "<comp name=\"ai\" type=\"easyioFC20::AnalogInput\"/>");
    fcAccess_n.Block ai = fcAccess_n.block("AnalogInput", "ai");
    // Only defaults are checked, straight after start, so no app variable is kept.
    assertEquals(55f, ai.values.get("digitalOnLevel"));
    assertEquals(-45f, ai.values.get("digitalOffLevel"));
  }

  @Test
  void scheduleAndThermostatSendConfigurationAndReadState() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"sch\" type=\"easyioFCSchedule::DailyScheduleBool\">"
      + "<prop name=\"startHour1\" val=\"8\"/><prop name=\"val1\" val=\"true\"/></comp>"
      + "<comp name=\"tt\" type=\"easyioFCTempTable::TempTable\"/>"
      + "<comp name=\"ntrc\" type=\"easyioFCThermostat::NTRC\"><prop name=\"slaveId\" val=\"3\"/></comp>");
    fcAccess_n.Block s = fcAccess_n.block("DailyScheduleBool", "sch");
    // startHour1 and the boolean val1 arrive as bytes, with true sent as 1.
    assertEquals((byte)8, s.values.get("startHour1"));
    assertEquals((byte)1, s.values.get("val1"));
    fcAccess_n.put("DailyScheduleBool", "sch", "out", (byte)1);

    fcAccess_n.Block t = fcAccess_n.block("NTRC", "ntrc");
    assertNotNull(t);
    assertEquals((byte)3, t.values.get("slaveId"));
    fcAccess_n.put("NTRC", "ntrc", "onlineSts", (byte)1);
    AppRunner.scan(app, 2);
    assertEquals("true", AppRunner.get(app, "/sch.out"));
    assertEquals("true", AppRunner.get(app, "/ntrc.onlineSts"));
    assertNotNull(app.lookupPath("/tt"));
  }

  @Test
  void serviceRemovesASecondSingleInstanceBlockAndKeepsOutputsWithoutControllerData() throws Exception
  {
    // Two TempTable blocks run under one fcService, and after 150 ms only the first remains. lone
    // is unregistered from the controller first, so its out of 4.0 from the app file must survive
    // the scans with no controller data behind it.
    App app = AppRunner.start(dir,
      "<comp name=\"fc\" type=\"easyioFC::fcService\"/>"
      + "<comp name=\"tt1\" type=\"easyioFCTempTable::TempTable\"/>"
      + "<comp name=\"tt2\" type=\"easyioFCTempTable::TempTable\"/>"
      + "<comp name=\"lone\" type=\"easyioFCMath::fabs\"><prop name=\"out\" val=\"4.0\"/></comp>");
    fcAccess_n.unregister(StrRef.of("fabs"), ((teltaria.vm.easyioFCMath.fabs)app.lookupPath("/lone")).data, null);
    AppRunner.run(app, 150);
    assertNotNull(app.lookupPath("/tt1"));
    assertNull(app.lookupPath("/tt2"));
    assertEquals(4.0f, AppRunner.getFloat(app, "/lone.out"));
  }
}
