/*
 * Tests the 30-point board's I/O components against a board read from board.properties in the app
 * directory, where entries such as in.N, di.N and pulse.N give each channel's raw value. Channel
 * and scale settings are written with setInt or setFloat after start, because the components pick
 * up a setting when it changes. Tests rewrite the file between scans to change what the board
 * reports, then check outputs, alarms, counters and command priorities.
 */
package teltaria.vm.easyio30p;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

class Board30pTest
{
  @TempDir Path dir;

  @Test
  void inputsScaleAndOutputsFollowPriorities() throws Exception
  {
    // Analog channel 3 reads 25 and digital channel 4 reads 1.
    Files.writeString(dir.resolve("board.properties"), "in.3=25\ndi.4=1\n");
    App app = AppRunner.start(dir,
        "<comp name=\"ai\" type=\"easyio30p::AnalogInput\"/>"
      + "<comp name=\"ao\" type=\"easyio30p::AnalogOutput\"/>"
      + "<comp name=\"di\" type=\"easyio30p::DigitalInput\"/>");
    // settings reach the board when they change, as an editor writes them
    Component ai = app.lookupPath("/ai");
    ai.setFloat(KitConst.slotAnalogInput_scaleHigh, 200f);
    ai.setInt(KitConst.slotAnalogInput_channel, 3);
    Component aoc = app.lookupPath("/ao");
    aoc.setInt(KitConst.slotAnalogOutput_channel, 5);
    aoc.setFloat(KitConst.slotAnalogOutput_relinquishDefault, 7f);
    app.lookupPath("/di").setInt(KitConst.slotDigitalInput_channel, 4);
    AppRunner.scan(app, 2);
    // The test expects the raw 25 to scale to 50 once scaleHigh is 200, as 25 on a 0–100 input
    // range maps to 0–200.
    assertEquals(50f, AppRunner.getFloat(app, "/ai.out"));
    assertEquals("true", AppRunner.get(app, "/di.out"));
    // With no command written, out falls back to relinquishDefault, 7.
    assertEquals(7f, AppRunner.getFloat(app, "/ao.out"));
    AnalogOutput ao = (AnalogOutput)app.lookupPath("/ao");
    ao.Override(40f);
    ao.emergencyOverride(90f);
    AppRunner.scan(app, 1);
    // The emergency override of 90 outranks the override of 40 given just before it.
    assertEquals(90f, AppRunner.getFloat(app, "/ao.out"));
    ao.emergencyAuto();
    AppRunner.scan(app, 1);
    // Releasing the emergency level uncovers the override of 40 still held beneath it.
    assertEquals(40f, AppRunner.getFloat(app, "/ao.out"));
    ao.auto();
    AppRunner.scan(app, 1);
    // Releasing the override leaves only the relinquish default, 7.
    assertEquals(7f, AppRunner.getFloat(app, "/ao.out"));
  }

  @Test
  void analogAlarmWaitsForItsDelayAndClearsPastTheDeadband() throws Exception
  {
    Path board = dir.resolve("board.properties");
    // Channel 6 starts at 95, above the high limit of 90.
    Files.writeString(board, "in.6=95\n");
    App app = AppRunner.start(dir,
        "<comp name=\"al\" type=\"easyio30p::AnalogInputAlarm\"><prop name=\"highEnable\" val=\"true\"/>"
      + "<prop name=\"highLimit\" val=\"90.0\"/><prop name=\"deadband\" val=\"2.0\"/><prop name=\"delay\" val=\"1\"/></comp>");
    app.lookupPath("/al").setInt(KitConst.slotAnalogInputAlarm_channel, 6);
    AppRunner.scan(app, 1);
    // The value has been over the limit for less than the one-second delay, so high is not yet
    // set.
    assertEquals("false", AppRunner.get(app, "/al.high"));
    // Running for 1100 ms outlasts the delay, so the high alarm sets.
    AppRunner.run(app, 1100);
    assertEquals("true", AppRunner.get(app, "/al.high"));
    // 89 is under the limit but above 90 − 2 = 88, inside the deadband, so high holds.
    Files.writeString(board, "in.6=89\n");
    AppRunner.scan(app, 1);
    assertEquals("true", AppRunner.get(app, "/al.high"));
    // 87.5 falls below 88, which clears the alarm.
    Files.writeString(board, "in.6=87.5\n");
    AppRunner.scan(app, 1);
    assertEquals("false", AppRunner.get(app, "/al.alarm"));
  }

  @Test
  void countersPulsesPwmAndTotaliser() throws Exception
  {
    Path board = dir.resolve("board.properties");
    // Digital channel 20 starts at 0 and pulse channel 21 starts at a count of 100.
    Files.writeString(board, "di.20=0\npulse.21=100\n");
    App app = AppRunner.start(dir,
        "<comp name=\"dis\" type=\"easyio30p::DigitalInputStatus\"><prop name=\"channel\" val=\"20\"/></comp>"
      + "<comp name=\"pa\" type=\"easyio30p::PulseAccumulator\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"unitPerPulse\" val=\"0.5\"/><prop name=\"costPerUnit\" val=\"2.0\"/></comp>"
      + "<comp name=\"pwm\" type=\"easyio30p::PWM\"><prop name=\"enable\" val=\"true\"/><prop name=\"scaleHigh\" val=\"200.0\"/></comp>"
      + "<comp name=\"tt\" type=\"easyio30p::Totaliser\"><prop name=\"enable\" val=\"true\"/><prop name=\"input\" val=\"10.0\"/>"
      + "<prop name=\"scaleFactor\" val=\"2.0\"/><prop name=\"alarmEnable\" val=\"true\"/><prop name=\"alarmValue\" val=\"5.0\"/></comp>");
    app.lookupPath("/pa").setInt(KitConst.slotPulseAccumulator_channel, 21);
    app.lookupPath("/pwm").setInt(KitConst.slotPWM_channel, 22);
    app.lookupPath("/tt").setInt(KitConst.slotTotaliser_channel, 23);
    // The first scan reads the starting pulse count of 100.
    AppRunner.scan(app, 1);
    Files.writeString(board, "di.20=1\npulse.21=130\n");
    long t0 = System.nanoTime();
    AppRunner.run(app, 500);
    // Channel 20 has now gone 0 to 1 to 0, one on edge and one off edge. The pulse count has risen
    // by 1130 − 100 = 1030 since the first scan.
    Files.writeString(board, "di.20=0\npulse.21=1130\n");
    AppRunner.scan(app, 1);
    assertEquals("1", AppRunner.get(app, "/dis.onCounter"));
    assertEquals("1", AppRunner.get(app, "/dis.offCounter"));
    assertEquals("true", AppRunner.get(app, "/dis.onLatch"));
    // pulses counted while enabled, in units and cost
    assertEquals("1030", AppRunner.get(app, "/pa.totalCount"));
    // 1030 pulses × 0.5 units per pulse gives 515 units, and 515 × 2.0 cost per unit gives 1030.
    assertEquals(515f, AppRunner.getFloat(app, "/pa.totalUnit"));
    assertEquals(1030f, AppRunner.getFloat(app, "/pa.totalCost"));
    // the set duty cycle's place on the input scale
    assertEquals(25f, AppRunner.getFloat(app, "/pwm.dutyCycle"));
    // 10/s x 2 over the half second or more that passed, past the alarm value
    float total = AppRunner.getFloat(app, "/tt.totalValue");
    // The upper bound is the totaliser's rate of 10 × 2 per second times the time since t0, plus 1
    // for the time totalised before t0. The lower bound of 8 leaves some room below the 10
    // expected for half a second.
    float most = 20f * (System.nanoTime() - t0) / 1e9f + 1f;
    assertTrue(total > 8f && total < most, "total " + total + ", at most " + most);
    assertEquals("true", AppRunner.get(app, "/tt.alarm"));
    ((Totaliser)app.lookupPath("/tt")).ResetTotalValue();
    ((PulseAccumulator)app.lookupPath("/pa")).resetTotalCount();
    // A single scan applies both resets, so the alarm clears and the count is back to 0.
    AppRunner.scan(app, 1);
    assertEquals("false", AppRunner.get(app, "/tt.alarm"));
    assertEquals("0", AppRunner.get(app, "/pa.totalCount"));
  }
}
