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
    assertEquals(50f, AppRunner.getFloat(app, "/ai.out"));
    assertEquals("true", AppRunner.get(app, "/di.out"));
    assertEquals(7f, AppRunner.getFloat(app, "/ao.out"));
    AnalogOutput ao = (AnalogOutput)app.lookupPath("/ao");
    ao.Override(40f);
    ao.emergencyOverride(90f);
    AppRunner.scan(app, 1);
    assertEquals(90f, AppRunner.getFloat(app, "/ao.out"));
    ao.emergencyAuto();
    AppRunner.scan(app, 1);
    assertEquals(40f, AppRunner.getFloat(app, "/ao.out"));
    ao.auto();
    AppRunner.scan(app, 1);
    assertEquals(7f, AppRunner.getFloat(app, "/ao.out"));
  }

  @Test
  void analogAlarmWaitsForItsDelayAndClearsPastTheDeadband() throws Exception
  {
    Path board = dir.resolve("board.properties");
    Files.writeString(board, "in.6=95\n");
    App app = AppRunner.start(dir,
        "<comp name=\"al\" type=\"easyio30p::AnalogInputAlarm\"><prop name=\"highEnable\" val=\"true\"/>"
      + "<prop name=\"highLimit\" val=\"90.0\"/><prop name=\"deadband\" val=\"2.0\"/><prop name=\"delay\" val=\"1\"/></comp>");
    app.lookupPath("/al").setInt(KitConst.slotAnalogInputAlarm_channel, 6);
    AppRunner.scan(app, 1);
    assertEquals("false", AppRunner.get(app, "/al.high"));
    AppRunner.run(app, 1100);
    assertEquals("true", AppRunner.get(app, "/al.high"));
    Files.writeString(board, "in.6=89\n");
    AppRunner.scan(app, 1);
    assertEquals("true", AppRunner.get(app, "/al.high"));
    Files.writeString(board, "in.6=87.5\n");
    AppRunner.scan(app, 1);
    assertEquals("false", AppRunner.get(app, "/al.alarm"));
  }
}
