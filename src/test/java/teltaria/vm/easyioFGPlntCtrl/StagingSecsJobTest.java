/*
 * Starts one kWRWStagingSecs and one RWStagingSecs with three stages and an input above the
 * stage-up set point, and checks that each adds a stage only after its delay, measured in
 * wall-clock time with nanoTime. The second half drops the input to end the running timer, sets a
 * 3 s delay through the slot and raises the input again, then times the next stage from that
 * moment.
 */
package teltaria.vm.easyioFGPlntCtrl;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

/** kWRWStagingSecs and RWStagingSecs stage by their set points after their delays, counted in seconds. */
class StagingSecsJobTest
{
  @TempDir Path dir;

  @Test
  void stagesUpAfterItsDelayInSeconds() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"kw\" type=\"easyioFGPlntCtrl::kWRWStagingSecs\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"noOfStages\" val=\"3\"/><prop name=\"in1\" val=\"20\"/><prop name=\"stgUpDlyIn1\" val=\"1\"/></comp>"
      + "<comp name=\"rw\" type=\"easyioFGPlntCtrl::RWStagingSecs\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"noOfStages\" val=\"3\"/><prop name=\"tempIn\" val=\"20\"/><prop name=\"stgUpDly\" val=\"1\"/></comp>");
    long t0 = System.nanoTime();
    AppRunner.run(app, 100);
    // in1 20 is above stgUpSpIn1 15: the one-second delay runs
    assertEquals("0", AppRunner.get(app, "/kw.stages"));
    assertEquals("0", AppRunner.get(app, "/rw.stages"));
    // While the delay is still running, the remaining-time slot still reads 0.
    assertEquals("0", AppRunner.get(app, "/kw.stgUpTimeRemSIn1"));
    assertTrue(AppRunner.until(app, 10000, () -> AppRunner.get(app, "/kw.stages").equals("1")));
    // 900 ms leaves 0.1 s of slack below the one-second delay.
    assertTrue(System.nanoTime() - t0 >= 900000000L);
    assertTrue(AppRunner.until(app, 10000, () -> AppRunner.get(app, "/rw.stages").equals("1")));

    // a delay set on its slot counts for the next timer: 3 s
    Component kw = app.lookupPath("/kw");
    // 14 sits below the set point, so the 100 ms run ends the running timer before the input rises
    // again.
    kw.setFloat(kw.type.findSlot(StrRef.of("in1")), 14f);
    kw.setInt(kw.type.findSlot(StrRef.of("stgUpDlyIn1")), 3);
    AppRunner.run(app, 100);
    kw.setFloat(kw.type.findSlot(StrRef.of("in1")), 20f);
    long t1 = System.nanoTime();
    // After 1.2 s of the 3 s delay the stage count is unchanged and at least 1 s remains (3 − 1.2
    // = 1.8).
    AppRunner.run(app, 1200);
    assertEquals("1", AppRunner.get(app, "/kw.stages"));
    assertTrue(AppRunner.getFloat(app, "/kw.stgUpTimeRemSIn1") >= 1);
    assertTrue(AppRunner.until(app, 10000, () -> AppRunner.get(app, "/kw.stages").equals("2")));
    // 2.9 s allows the same 0.1 s slack as the first check.
    assertTrue(System.nanoTime() - t1 >= 2900000000L);
  }
}
