package teltaria.vm.easyioComponent;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.time.LocalDateTime;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

/** Job 1: the PID loops, day zone and holiday blocks compute in a running app. */
class LoopsAndCalendarJobTest
{
  @TempDir Path dir;

  @Test
  void loopsAndCalendarBlocksCompute() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"sl\" type=\"easyioComponent::SingleLoop\"><prop name=\"enable\" val=\"1\"/><prop name=\"occupied\" val=\"1\"/>"
      + "<prop name=\"processValue\" val=\"26.0\"/><prop name=\"throttlingRange\" val=\"10.0\"/></comp>"
      + "<comp name=\"sq\" type=\"easyioComponent::SequenceLoop\"><prop name=\"enable\" val=\"1\"/><prop name=\"occupied\" val=\"1\"/>"
      + "<prop name=\"processValue\" val=\"22.0\"/><prop name=\"auxThrottlingRange\" val=\"10.0\"/></comp>"
      + "<comp name=\"cl\" type=\"easyioCommon::singleLoop\"><prop name=\"enable\" val=\"1\"/><prop name=\"occupied\" val=\"1\"/>"
      + "<prop name=\"processValue\" val=\"26.0\"/><prop name=\"setPoint\" val=\"25.0\"/><prop name=\"throttlingRange\" val=\"10.0\"/><prop name=\"scanTime\" val=\"1\"/></comp>"
      + "<comp name=\"hol\" type=\"easyioComponent::Holiday\"/>"
      + "<comp name=\"dz\" type=\"easyioComponent::DayZone\"/>");
    LocalDateTime now = LocalDateTime.now();
    set(app, "/hol", "month1", now.getMonthValue());
    set(app, "/hol", "day1", now.getDayOfMonth());
    // a zone from an hour before now to an hour after (over midnight where it must)
    int from = (now.getHour() * 60 + now.getMinute() + 1380) % 1440, to = (now.getHour() * 60 + now.getMinute() + 60) % 1440;
    set(app, "/dz", "startHour1", from / 60);
    set(app, "/dz", "startMin1", from % 60);
    set(app, "/dz", "stopHour1", to / 60);
    set(app, "/dz", "stopMin1", to % 60);
    AppRunner.run(app, 1400);
    // cooling loop 1 over its set point: gain 100/10 on an error of 1, plus half range
    assertEquals(60f, AppRunner.getFloat(app, "/sl.out"), 0.01f);
    // 1 below the low (aux) set point: the reverse side drives
    assertEquals(10f, AppRunner.getFloat(app, "/sq.reverseOut"), 0.01f);
    assertEquals(0f, AppRunner.getFloat(app, "/sq.out"));
    assertEquals(60f, AppRunner.getFloat(app, "/cl.out"), 0.01f);
    assertEquals("true", AppRunner.get(app, "/hol.out"));
    assertEquals("true", AppRunner.get(app, "/dz.out"));
  }

  static void set(App app, String path, String slot, int v)
  {
    Component c = app.lookupPath(path);
    c.setInt(c.type.findSlot(StrRef.of(slot)), v);
  }
}
