/*
 * Runs the lead/lag runtime block, the stage sequencer and blocks from several HVAC kits, one
 * small app per test, stepping the app scan by scan and reading outputs by path. Delays and hold
 * times are mostly set to 0, so a change shows within a scan or two. Where a real delay remains, a
 * loop polls against a 60-second deadline. Runtime counters are written straight into slots to
 * stand for elapsed run time.
 */
package teltaria.vm.easyioHvac;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.KitConst;
import teltaria.vm.sys.Slot;

/** LeadLagRuntime, sequencer, and the blocks joined into easyioFWHvac, easyioFTHvac and easyioCommon. */
class StagingJobTest
{
  @TempDir Path dir;

  /**
   * Picks the setter from the slot's type: a bool gets 1 for any nonzero v, a float gets v as a
   * float, and anything else gets v cast to int, so 2.9 would become 2.
   */
  static void set(App app, String path, double v)
  {
    int dot = path.lastIndexOf('.');
    Component c = app.lookupPath(path.substring(0, dot));
    Slot s = c.type.findSlot(StrRef.of(path.substring(dot + 1)));
    if (s.type == KitConst.typebool) c.setBool(s, (byte)(v != 0 ? 1 : 0));
    else if (s.type == KitConst.typefloat) c.setFloat(s, (float)v);
    else c.setInt(s, (int)v);
  }

  /**
   * Active pump number, both pump outputs and the fault flag, read as "1 true false false".
   */
  static String pumps(App app)
  {
    return AppRunner.get(app, "/ll.activePump") + " " + AppRunner.get(app, "/ll.pump1Out") + " " + AppRunner.get(app, "/ll.pump2Out")
      + " " + AppRunner.get(app, "/ll.faultOut");
  }

  /** The lead rotates once it has run its rotation time, and the other pump runs when one trips. */
  @Test
  void leadLagRuntimeRotatesAndRunsTheOtherPumpOnTrip() throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"ll\" type=\"easyioFWHvac::LeadLagRuntime\">"
      + "<prop name=\"pumpsEnable\" val=\"true\"/><prop name=\"rotationTime\" val=\"60\"/><prop name=\"tripHoldTime\" val=\"0\"/></comp>");
    // With no trips and no run time yet, pump 1 leads alone.
    AppRunner.scan(app, 2);
    assertEquals("1 true false false", pumps(app));
    // the lead's run minutes reach the rotation time (as kept by the app across a restart)
    set(app, "/ll.currentMins", 60);
    // The lead passes to pump 2 on this scan, and the counter starts again at 0.
    AppRunner.scan(app, 1);
    assertEquals("2 false true false", pumps(app));
    assertEquals("0", AppRunner.get(app, "/ll.currentMins"));
    set(app, "/ll.pump2Trip", 1);
    // With tripHoldTime 0 the trip hands running to pump 1 at once and raises faultOut.
    AppRunner.scan(app, 2);
    assertEquals("1 true false true", pumps(app));
    // no rotation onto the failed pump; a fault reset gives it back
    set(app, "/ll.currentMins", 60);
    AppRunner.scan(app, 1);
    assertEquals("1 true false true", pumps(app));
    set(app, "/ll.pump2Trip", 0);
    set(app, "/ll.faultReset", 1);
    AppRunner.scan(app, 1);
    // pump 1 has run its rotation time: the lead goes over at once
    assertEquals("2 false true false", pumps(app));
  }

  /** Flow not proven: the other pump is tried; after numOfRetry retries both stop; both tripped stops both. */
  @Test
  void leadLagRuntimeGivesUpAfterItsRetries() throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"ll\" type=\"easyioFWHvac::LeadLagRuntime\">"
      + "<prop name=\"pumpsEnable\" val=\"true\"/><prop name=\"pressureDiff\" val=\"false\"/><prop name=\"dpsDelay\" val=\"0\"/>"
      + "<prop name=\"numOfRetry\" val=\"1\"/><prop name=\"tripHoldTime\" val=\"0\"/></comp>");
    // pressureDiff false leaves flow unproven, and with dpsDelay 0 the block moves to pump 2 after
    // one scan; check counts that one retry.
    AppRunner.scan(app, 1);
    assertEquals("2 false true false", pumps(app));
    assertEquals("1", AppRunner.get(app, "/ll.check"));
    // numOfRetry 1 is spent, so the next failure stops both pumps and sets faultOut and
    // maxTryFailed.
    AppRunner.scan(app, 1);
    assertEquals("2 false false true", pumps(app));
    assertEquals("true", AppRunner.get(app, "/ll.maxTryFailed"));
    set(app, "/ll.pressureDiff", 1);
    set(app, "/ll.faultReset", 1);
    // With flow proven and the fault reset, pump 2 runs again and check is back to 0.
    AppRunner.scan(app, 1);
    assertEquals("2 false true false", pumps(app));
    assertEquals("0", AppRunner.get(app, "/ll.check"));
    set(app, "/ll.pump1Trip", 1);
    set(app, "/ll.pump2Trip", 1);
    AppRunner.scan(app, 2);
    // substring(2) drops the active pump number and its space, which are not asserted when both
    // pumps trip; it assumes that number is one digit.
    assertEquals("false false true", pumps(app).substring(2));
  }

  static String stages(App app)
  {
    StringBuilder b = new StringBuilder();
    // Stage 1 comes first; a '1' appears only where stageNState reads "1".
    for (int i = 1; i <= 4; i++) b.append(AppRunner.get(app, "/seq.stage" + i + "State").equals("1") ? '1' : '0');
    return b.toString();
  }

  /**
   * Every delay, minimum time and cyclesPerHour is 0, so stages follow the input within scans; the
   * comp tag is left open for each test to add its props and close.
   */
  static final String SEQ = "<comp name=\"seq\" type=\"easyioHvac::sequencer\"><prop name=\"firstStageDelayOn\" val=\"0\"/>"
    + "<prop name=\"interStageDelayOn\" val=\"0\"/><prop name=\"interStageDelayOff\" val=\"0\"/><prop name=\"lastStageDelayOff\" val=\"0\"/>"
    + "<prop name=\"minimumOnTime\" val=\"0\"/><prop name=\"minimumOffTime\" val=\"0\"/><prop name=\"cyclesPerHour\" val=\"0\"/>";

  /** The sequencer stages up and down with its input. */
  @Test
  void sequencerStagesUpAndDownWithItsInput() throws Exception
  {
    App app = AppRunner.start(dir, SEQ + "</comp>");
    set(app, "/seq.input", 60);
    AppRunner.scan(app, 6);
    assertEquals("1110", stages(app));
    // Each of the four stages counts for 25, so three on give 75 and leave 25; countStage3 shows
    // stage 3 started once.
    assertEquals(75f, AppRunner.getFloat(app, "/seq.effectiveOutput"));
    assertEquals(25f, AppRunner.getFloat(app, "/seq.remainingOutput"));
    assertEquals("1", AppRunner.get(app, "/seq.solenoidValve"));
    assertEquals("1", AppRunner.get(app, "/seq.countStage3"));
    set(app, "/seq.input", 20);
    AppRunner.scan(app, 6);
    assertEquals("1000", stages(app));
    set(app, "/seq.input", 0);
    AppRunner.scan(app, 2);
    assertEquals("0000", stages(app));
    // With no stage on, both the valve output and the effective output are 0.
    assertEquals("0", AppRunner.get(app, "/seq.solenoidValve"));
    assertEquals(0f, AppRunner.getFloat(app, "/seq.effectiveOutput"));
  }

  /** Rules: by runtime, a disabled stage is skipped, the starts per hour are capped, low pressure stops all, a stage waits its delay. */
  @Test
  void sequencerRules() throws Exception
  {
    // Here input is read as a count of stages, so 2 brings on two; stage 1 starts at 30 runtime
    // minutes and stage 3 at 10.
    App app = AppRunner.start(dir, SEQ + "<prop name=\"strategy\" val=\"1\"/><prop name=\"controlType\" val=\"1\"/>"
      + "<prop name=\"runtimeStage1\" val=\"30\"/><prop name=\"runtimeStage3\" val=\"10\"/><prop name=\"stage2Disable\" val=\"1\"/></comp>");
    set(app, "/seq.input", 2);
    AppRunner.scan(app, 4);
    // least runtime first: stage 4 (0 min), then stage 3 (10); stage 2 is disabled
    assertEquals("0011", stages(app));
    // Three usable stages out of four give 3 × 25 = 75.
    assertEquals(75f, AppRunner.getFloat(app, "/seq.availableCapacity"));
    set(app, "/seq.input", 1);
    AppRunner.scan(app, 2);
    // the most runtime stops first
    assertEquals("0001", stages(app));
    set(app, "/seq.lowPressure", 1);
    AppRunner.scan(app, 2);
    // Low pressure stops every stage, whatever the input.
    assertEquals("0000", stages(app));
    set(app, "/seq.lowPressure", 0);
    set(app, "/seq.cyclesPerHour", 1);
    set(app, "/seq.input", 3);
    AppRunner.scan(app, 4);
    // stages 3 and 4 have started once this hour; stage 1 may still start
    assertEquals("1000", stages(app));
    set(app, "/seq.lastStageDelayOff", 2);
    set(app, "/seq.input", 0);
    // lastStageDelayOff 2 keeps stage 1 on through the two scans just after input falls to 0.
    AppRunner.scan(app, 2);
    assertEquals("1000", stages(app));
    // Polls in 100 ms runs, up to 60 s, until the off delay has passed.
    long end = System.nanoTime() + 60_000_000_000L;
    while (!stages(app).equals("0000") && System.nanoTime() < end) AppRunner.run(app, 100);
    assertEquals("0000", stages(app));
  }

  /** easyioFWHvac's singleLoop takes a change of isHeating at run time (it compared the name "input"). */
  @Test
  void fwSingleLoopFollowsIsHeating() throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"sl\" type=\"easyioFWHvac::singleLoop\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"occupied\" val=\"1\"/><prop name=\"setPoint\" val=\"22.0\"/><prop name=\"processValue\" val=\"40.0\"/></comp>");
    // One deadline covers both waits below.
    long end = System.nanoTime() + 60_000_000_000L;
    while (AppRunner.getFloat(app, "/sl.out") != 100f && System.nanoTime() < end) AppRunner.run(app, 100);
    // 40 is far above set point 22, so the cooling loop settles at 100.
    assertEquals(100f, AppRunner.getFloat(app, "/sl.out"));
    set(app, "/sl.isHeating", 1);
    while (AppRunner.getFloat(app, "/sl.out") != 0f && System.nanoTime() < end) AppRunner.run(app, 100);
    // The same error under isHeating drives the output to 0.
    assertEquals(0f, AppRunner.getFloat(app, "/sl.out"));
  }

  /** The joined blocks compute under their own kit's type. */
  @Test
  void joinedBlocksComputeUnderTheirOwnKit() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"pid\" type=\"easyioFWHvac::PID\"><prop name=\"setPoint\" val=\"20.0\"/><prop name=\"in\" val=\"25.0\"/>"
      + "<prop name=\"proportionalGain\" val=\"10.0\"/><prop name=\"integralGain\" val=\"0.0\"/><prop name=\"executeFrequency\" val=\"100\"/></comp>"
      + "<comp name=\"ft\" type=\"easyioFTHvac::Thermostat\"><prop name=\"enable\" val=\"1\"/><prop name=\"setPoint\" val=\"22.0\"/></comp>"
      + "<comp name=\"sl\" type=\"easyioFTHvac::singleLoop\"><prop name=\"enable\" val=\"1\"/><prop name=\"occupied\" val=\"true\"/>"
      + "<prop name=\"setPoint\" val=\"22.0\"/><prop name=\"throttlingRange\" val=\"4.0\"/><prop name=\"processValue\" val=\"40.0\"/></comp>"
      + "<comp name=\"af\" type=\"easyioCommon::AnalogFilterV2\"><prop name=\"in\" val=\"30.0\"/><prop name=\"zeroInit\" val=\"0\"/></comp>"
      + "<comp name=\"llc\" type=\"easyioFWHvac::LeadLagCycles\"><prop name=\"statusFeedbackDelay\" val=\"100\"/></comp>"
      + "<link from=\"/pid.out\" to=\"/ft.processValue\"/>");
    // Each block reports the kit named in its type string.
    assertEquals("easyioFWHvac", app.lookupPath("/pid").type.kit.name.toString());
    assertEquals("easyioFTHvac", app.lookupPath("/sl").type.kit.name.toString());
    set(app, "/llc.in", 1);
    AppRunner.scan(app, 1);
    // With in on, the block runs its first pair, outputs 1 and 2.
    assertEquals("1 1 0", AppRunner.get(app, "/llc.out1") + " " + AppRunner.get(app, "/llc.out2") + " " + AppRunner.get(app, "/llc.out3"));
    long end = System.nanoTime() + 60_000_000_000L;
    // Polls for up to 60 s until the filter reaches 30 and the loop reaches 100.
    while ((AppRunner.getFloat(app, "/af.out") != 30f || AppRunner.getFloat(app, "/sl.out") != 100f) && System.nanoTime() < end)
      AppRunner.run(app, 100);
    assertEquals(30f, AppRunner.getFloat(app, "/af.out"));
    assertEquals(100f, AppRunner.getFloat(app, "/sl.out"));
    // direct loop, proportional only: -(10 x (20 - 25)); 50 is over 22 + 1, the thermostat cuts in
    assertEquals(50f, AppRunner.getFloat(app, "/pid.out"));
    assertEquals("1", AppRunner.get(app, "/ft.out"));
    // reverse loop: -50, held at minOut; 0 is under 22 - 1, it cuts out
    set(app, "/pid.directLoop", 0);
    // 300 ms lets the PID output, and the thermostat linked to it, follow the change.
    AppRunner.run(app, 300);
    assertEquals(0f, AppRunner.getFloat(app, "/pid.out"));
    assertEquals("0", AppRunner.get(app, "/ft.out"));
  }
}
