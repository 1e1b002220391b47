/*
 * Starts small apps built from blocks of several kits and checks what each block visibly does:
 * outputs after scans, settings recorded by fcAccess_n, a schedule written back over a link, a
 * BACnet instance placement, and addresses read from board.properties. Files the board reads are
 * written into the temporary directory beside app.xml before the app starts. Several assertions
 * follow a slot change with no scan, so there the effect happens during the change itself.
 */
package teltaria.vm;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.easyioBacnet.BacnetStack;
import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Blocks whose slot names, levels, version prefixes and messages come from their kit's KitConst by
 * number: each does its job with the texts of the built KitConst. Grouped by kit.
 */
class KitTextsJobTest
{
  @TempDir Path dir;

  /**
   * Splits "/path.slot" at the last dot and looks the slot up on that component's type.
   */
  static Slot slot(App app, String path)
  {
    int dot = path.lastIndexOf('.');
    return app.lookupPath(path.substring(0, dot)).type.findSlot(StrRef.of(path.substring(dot + 1)));
  }

  static Component comp(App app, String path) { return app.lookupPath(path.substring(0, path.lastIndexOf('.'))); }

  static void setF(App app, String path, float v) { comp(app, path).setFloat(slot(app, path), v); }

  /**
   * v is cast to byte, so 1 means true and 0 means false.
   */
  static void setB(App app, String path, int v) { comp(app, path).setBool(slot(app, path), (byte)v); }

  /** Runs the app's scans until the state holds, at most 60 s. */
  static void await(App app, BooleanSupplier state)
  {
    assertTrue(AppRunner.until(app, 60000, state));
  }

  @Test
  void easyioControlTablesInterpolateAValueFromALink() throws Exception
  {
    // Both tables share two rows: an input of 10 gives 50 and an input of 20 gives 60.
    String rows = "<prop name=\"in1\" val=\"10\"/><prop name=\"value1\" val=\"50\"/>"
      + "<prop name=\"in2\" val=\"20\"/><prop name=\"value2\" val=\"60\"/>";
    App app = AppRunner.start(dir, "<comp name=\"src\" type=\"easyioControl::GenericTable\"/>"
      + "<comp name=\"gt\" type=\"easyioControl::GenericTable\">" + rows + "</comp>"
      + "<comp name=\"gt32\" type=\"easyioControl::GenericTable32\">" + rows + "</comp>"
      + "<link from=\"/src.out\" to=\"/gt.in\"/><link from=\"/src.out\" to=\"/gt32.in\"/>");
    setF(app, "/src.in", 1.5f);                      // default rows: out = 10 * in = 15
    AppRunner.scan(app, 2);
    // src.out of 15 reaches gt.in over the link. 15 lies halfway from 10 to 20, so out is 50 + 0.5
    // * (60 - 50) = 55.
    assertEquals(55f, AppRunner.getFloat(app, "/gt.out"));
    await(app, () -> AppRunner.getFloat(app, "/gt32.out") == 55f);   // the 32-row table starts after 5 s
  }

  @Test
  void easyioSpWritesTuesdaysScheduleBackToItsSource() throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"sch\" type=\"easyioSchedule::Schedule\"/>"
      + "<comp name=\"lw\" type=\"easyioSp::lastWriteSch\"/><link from=\"/sch.out\" to=\"/lw.in\"/>");
    Component lw = app.lookupPath("/lw");
    ((Buf)lw.getBuf(slot(app, "/lw.TueSchedule"))).copyFromStr(StrRef.of("0800-1700"));
    // Calls changed itself to run the block's reaction to the new text.
    lw.changed(slot(app, "/lw.TueSchedule"));
    // Checked without a scan, so the write-back to sch happens inside changed.
    assertEquals("0800-1700", AppRunner.get(app, "/sch.TuesSchedule1"));
  }

  @Test
  void easyioFWBacnetV3BoardTakesScheduleInstances32To63() throws Exception
  {
    // Resets the shared BacnetStack so that earlier tests don't affect which instances are taken.
    BacnetStack.reset();
    // The version in this file, in the app's directory, makes this a V3 board.
    Files.writeString(dir.resolve("board.properties"), "version=v3.0b13\n");
    App app = AppRunner.start(dir, "<comp name=\"plat\" type=\"easyioFW::EasyIOPlatform\"/>"
      + "<comp name=\"ip\" type=\"easyioFW::IPConfig\"/>"
      + "<comp name=\"bac\" type=\"easyioFWBacnet::BACnetService\"><prop name=\"ipEnabled\" val=\"1\"/>"
      + "<comp name=\"net\" type=\"easyioFWBacnet::BACServerNetwork\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"objectId\" val=\"1200\"/>"
      + "<comp name=\"sch\" type=\"easyioFWBacnet::BACSvrSchAnalog\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"instanceNumber\" val=\"40\"/></comp>"
      + "<comp name=\"low\" type=\"easyioFWBacnet::BACSvrSchAnalog\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"instanceNumber\" val=\"20\"/></comp></comp></comp>");
    Component sch = app.lookupPath("/bac/net/sch");
    // Instance 40 lands at index 8 of ScheduleA, which is 40 - 32, since a V3 board's range starts
    // at 32.
    await(app, () -> teltaria.vm.easyioFWBacnet.BACSvrSchAnalog.ScheduleA[8] == sch);
    assertEquals("", AppRunner.get(app, "/bac/net/sch.faultCause"));
    assertNotEquals("", AppRunner.get(app, "/bac/net/low.faultCause"));     // 20 is out of a V3 board's range
    // Stops the app, and with it the BACnet service started above.
    app.stopApp();
  }

  @Test
  void easyioFCControlOneShotAndRampSendChangedSettingsToTheController() throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"os\" type=\"easyioFCControl::OneShot\"/>"
      + "<comp name=\"rp\" type=\"easyioFCControl::Ramp\"/>");
    // Setting the slot is enough, because the values below are checked with no scan in between.
    setF(app, "/os.pulseWidth", 3.5f);
    setF(app, "/rp.max", 50f);
    assertEquals(3.5f, fcAccess_n.block("OneShot", "os").values.get("pulseWidth"));
    assertEquals(50f, fcAccess_n.block("Ramp", "rp").values.get("max"));
    // Puts a value on the controller's side, and the two scans that follow carry it into rp.out.
    fcAccess_n.put("Ramp", "rp", "out", 12.5f);
    AppRunner.scan(app, 2);
    assertEquals(12.5f, AppRunner.getFloat(app, "/rp.out"));
  }

  @Test
  void easyioFC20InputsSendChangedSettingsToTheController() throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"ai\" type=\"easyioFC20::AnalogInput\"/>"
      + "<comp name=\"di\" type=\"easyioFC20::DigitalInput\"/>");
    setF(app, "/ai.alarmHighLimit", 80f);
    setB(app, "/ai.outOfService", 1);
    setB(app, "/di.polarity", 1);
    assertEquals(80f, fcAccess_n.block("AnalogInput", "ai").values.get("alarmHighLimit"));
    // Booleans reach the controller as byte values, so the expected value is (byte)1.
    assertEquals((byte)1, fcAccess_n.block("AnalogInput", "ai").values.get("outOfService"));
    assertEquals((byte)1, fcAccess_n.block("DigitalInput", "di").values.get("polarity"));
  }

  @Test
  void easyioFGPriorityBlocksAndGatesFollowTheirInputs() throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"pb\" type=\"easyioFG::PriorityBool\"/>"
      + "<comp name=\"pf\" type=\"easyioFG::PriorityFloat\"/><comp name=\"or\" type=\"easyioFG::P_Or2\"/>");
    // Each priority block gets a single input, so its output comes from that input and its level
    // gives that input's number.
    setB(app, "/pb.in3", 1);
    setF(app, "/pf.in2", 7f);
    setB(app, "/or.in2", 1);
    AppRunner.scan(app, 2);
    // pb.out prints as "1" rather than "true", so get reads it through the int fallback rather
    // than as a bool.
    assertEquals("1 @3", AppRunner.get(app, "/pb.out") + " " + AppRunner.get(app, "/pb.level"));
    assertEquals("7.0 @2", AppRunner.get(app, "/pf.out") + " " + AppRunner.get(app, "/pf.level"));
    assertEquals("true", AppRunner.get(app, "/or.out"));
  }

  @Test
  void easyioEnergyPidDrivesItsOutputAndDisablesToItsMinimum() throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"pid\" type=\"easyioEnergy::PID\">"
      + "<prop name=\"setPoint\" val=\"20\"/><prop name=\"in\" val=\"25\"/><prop name=\"proportionalGain\" val=\"10\"/>"
      + "<prop name=\"integralGain\" val=\"1\"/><prop name=\"minOut\" val=\"5\"/><prop name=\"onDisable\" val=\"1\"/></comp>");
    await(app, () -> AppRunner.getFloat(app, "/pid.out") > 5f);      // in above setPoint drives a direct loop up
    setB(app, "/pid.enable", 0);
    // Checked right after disabling, with no scan: onDisable 1 puts out at minOut, which is 5.
    assertEquals(5f, AppRunner.getFloat(app, "/pid.out"));
  }

  @Test
  void easyioFWIpConfigReadsTheBoardsAddress() throws Exception
  {
    // IPConfig reads ip and mask from this file in the app's directory, and one scan fills the
    // slots.
    Files.writeString(dir.resolve("board.properties"), "ip=127.0.0.7\nmask=255.255.255.0\n");
    App app = AppRunner.start(dir, "<comp name=\"ip\" type=\"easyioFW::IPConfig\"/>");
    AppRunner.scan(app, 1);
    assertEquals("127.0.0.7 255.255.255.0", AppRunner.get(app, "/ip.IpAddress") + " " + AppRunner.get(app, "/ip.SubnetMask"));
  }
}
