/*
 * Each execute call is one control cycle: it advances the device timers and sinceChange by the
 * elapsed time, checks the inputs, rebuilds the order with makeOrder, moves stages by at most one
 * step, then follow switches the outputs and publish copies the results to the status slots.
 * stages is only the target; follow closes the gap under the minimum on and off times, so the
 * outputs can lag it. sinceChange is shared by execute and follow, reset by stageChange and by
 * paced rotation switches. _iInit must run before execute, since it creates the timers.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Stages up to eight devices on and off, one at a time, from one Input.
 *
 * The order is the enabled devices of the first NumberOfDevices, by Rank (lower first, then by
 * device number), turned by one place on each rising edge of RotateNow. The stage count steps up
 * while Input is above the make limit of the next device of the order, and down while it is below
 * the break limit of the last one on. A step from or to no stage is taken at once; other steps wait
 * InterStageOnDly (up) or InterStageOffDly (down) seconds, counted from the last stage change with
 * Proactive, else from when the input crossed the limit. The outputs follow the first devices of
 * the order: once switched, a device stays on MinOnTime and off MinOffTime seconds. After a
 * rotation the outputs move to the new order at once, or with InterStageDlyOnRotate one device at
 * a time (the new one on, then the old one off) with the inter-stage delays.
 *
 * SystemEnable off stages all down with the delays, or at once with InstantShutdown. A device that
 * is not enabled, or beyond NumberOfDevices, is off. Status: 0 disabled, 1 running, 2 error in the
 * inputs (Input not a number, NumberOfDevices out of 1 to 8), which holds the outputs as they are.
 */
public class Sequencer extends Component
{
  // OperatingState beside seq_def.OS_NORMAL: a stage change waits its delay, or the system is off
  public static final int OS_STAGING_UP = 1;
  public static final int OS_STAGING_DOWN = 2;
  public static final int OS_DISABLED = 3;

  /**
   * Published through the Status slot; STATUS_INPUT_ERROR also makes execute return before the
   * outputs are touched.
   */
  public static final int STATUS_DISABLED = 0;
  public static final int STATUS_RUNNING = 1;
  public static final int STATUS_INPUT_ERROR = 2;

  // TimerStruct.timerType; timerIndex counts the seconds since the device was switched
  public static final int TIMER_NONE = 0;
  public static final int TIMER_ON = 1;
  public static final int TIMER_OFF = 2;

  public byte SystemEnable;
  public float Input;
  public byte InstantShutdown;
  public byte RotateNow;
  public float MinOnTime;
  public float MinOffTime;
  public float InterStageOnDly;
  public float InterStageOffDly;
  public byte Device1Enable, Device2Enable, Device3Enable, Device4Enable, Device5Enable, Device6Enable, Device7Enable, Device8Enable;
  public int Device1Rank, Device2Rank, Device3Rank, Device4Rank, Device5Rank, Device6Rank, Device7Rank, Device8Rank;
  public float Device1mkLimit, Device2mkLimit, Device3mkLimit, Device4mkLimit, Device5mkLimit, Device6mkLimit, Device7mkLimit, Device8mkLimit;
  public float Device1brkLimit, Device2brkLimit, Device3brkLimit, Device4brkLimit, Device5brkLimit, Device6brkLimit, Device7brkLimit, Device8brkLimit;
  public byte Proactive;
  public byte InterStageDlyOnRotate;
  public int NumberOfDevices;
  /**
   * The outputs are read and written through outSlots, index 0 for Device1 up to 7 for Device8.
   */
  public byte Device1Out, Device2Out, Device3Out, Device4Out, Device5Out, Device6Out, Device7Out, Device8Out;
  /**
   * Written by publish through their slots; CurrentStage counts the outputs actually on, not
   * stages.
   */
  public int CurrentStage;
  public int OperatingState;
  public byte InterstageTiming;
  public int Status;

  /**
   * Holds the values publish writes; pStatus carries over between cycles, so the input error
   * message prints only on entry to the error state.
   */
  public seq_outputs outputs = new seq_outputs();
  /**
   * One per device, indexed like outSlots, and created in _iInit.
   */
  public TimerStruct[] timers = new TimerStruct[8];
  /** The devices (0-based) in staging order; the first orderCount count. */
  public int[] order = new int[8];
  /**
   * 0 when no device of the first NumberOfDevices is enabled; stages is clamped to it each cycle.
   */
  public int orderCount;
  /** Stages wanted: the first stages of the order are to be on. */
  public int stages;
  /**
   * Counts rising edges of RotateNow; makeOrder takes it modulo the enabled count, so with 3
   * enabled devices a rotation of 4 acts like 1.
   */
  public int rotation;
  /**
   * Set on each rotation and cleared by follow once no device is left waiting to switch, including
   * devices held by their minimum times.
   */
  public byte rotating;
  public byte rotateOld;
  public byte enableOld;
  /**
   * 0 means no cycle has run yet, so the first cycle gets a dt of 0.
   */
  public long lastTicks;
  /** Seconds since the last stage change, and since the up or down condition arose. */
  public float sinceChange;
  public float upTime;
  public float downTime;

  /**
   * Shared by all instances and filled on the first execute; index 0 is Device1.
   */
  static Slot[] enableSlots, rankSlots, mkSlots, brkSlots, outSlots;

  public void start()
  {
    Sys.out.print(KitConst.str263).nl();
  }

  public void execute()
  {
    if (outSlots == null) initSlots();
    long now = Sys_n.ticks(Sys.context);
    // The tick difference divided by 1e9 gives seconds, the unit of MinOnTime and the delays.
    float dt = lastTicks == 0L ? 0.0F : (now - lastTicks) / 1.0E9F;
    lastTicks = now;
    for (int i = 0; i < 8; i++) timers[i].timerIndex += dt;
    sinceChange += dt;

    byte enabled = SystemEnable;
    // Comparing against enableOld prints a message once per change, not every cycle.
    if (enabled != 0 && enableOld == 0) Sys.out.print(KitConst.str265).nl();
    if (enabled == 0 && enableOld != 0) Sys.out.print(KitConst.str262).nl();
    enableOld = enabled;

    // Checked only while enabled. On error the timers have still advanced, but order, stages and
    // outputs stay as they were, and publish reports the error.
    if (enabled != 0 && (NumberOfDevices < 1 || NumberOfDevices > seq_def.MAX_SEQUENCER_DEVICE_COUNT || Sys.isFloatValid(Input) == 0))
    {
      if (outputs.pStatus != STATUS_INPUT_ERROR) Sys.out.print(KitConst.str130).nl();
      outputs.pStatus = STATUS_INPUT_ERROR;
      publish();
      return;
    }
    outputs.pStatus = enabled != 0 ? STATUS_RUNNING : STATUS_DISABLED;

    // Rebuilt every cycle so changes to enables, ranks or NumberOfDevices apply at once, and again
    // after a rotation so the new offset applies in this same cycle.
    makeOrder();
    if (RotateNow != 0 && rotateOld == 0)
    {
      rotation++;
      rotating = 1;
      makeOrder();
    }
    rotateOld = RotateNow;
    // Disabling a device can shorten the order below the stage count; the clamp keeps order[stages
    // - 1] in range below.
    if (stages > orderCount) stages = orderCount;

    // the stage change the input asks for, or the shutdown's
    boolean up = false, down = false;
    if (enabled != 0)
    {
      // The check on stages < orderCount runs first, keeping order[stages] in range. Down is
      // tested only when up is false, so if Input is above the next make limit and below the last
      // break limit, up wins.
      up = stages < orderCount && Input > getFloat(mkSlots[order[stages]]);
      down = !up && stages > 0 && Input < getFloat(brkSlots[order[stages - 1]]);
    }
    else down = stages > 0;
    // Only an unbroken run of the condition counts; one cycle without it restarts the count at 0.
    upTime = up ? upTime + dt : 0.0F;
    downTime = down ? downTime + dt : 0.0F;
    // With InterStageOnDly 60 and Proactive off, a step up comes 60 s after Input first rose above
    // the make limit; with Proactive on, it comes at once if the last stage change was 60 s or
    // more ago.
    float upWait = Proactive != 0 ? sinceChange : upTime;
    float downWait = Proactive != 0 ? sinceChange : downTime;
    boolean instant = enabled == 0 && InstantShutdown != 0;
    byte waiting = 0;
    if (up)
    {
      // From stage 0 the first step is taken at once, whatever the delay.
      if (stages == 0 || upWait >= InterStageOnDly) stageChange(1, KitConst.str266, order[stages]);
      else waiting = 1;
    }
    else if (down)
    {
      // Drops every stage in one cycle without the message stageChange prints; follow then turns
      // the outputs off even within MinOnTime.
      if (instant) { stages = 0; sinceChange = 0.0F; }
      else if (stages == 1 || downWait >= InterStageOffDly) stageChange(-1, KitConst.str267, order[stages - 1]);
      else waiting = 1;
    }
    outputs.pInterstageTiming = waiting;
    // The staging states show only while a step is held by its delay; a step taken this cycle
    // reports seq_def.OS_NORMAL.
    outputs.pOperatingState = enabled == 0 ? OS_DISABLED : waiting == 0 ? seq_def.OS_NORMAL : up ? OS_STAGING_UP : OS_STAGING_DOWN;

    follow(instant);
    publish();
  }

  /** Turns the stage count by step (+1, -1) and says which device's limit asked for it. */
  public void stageChange(int step, teltaria.vm.StrRef why, int device)
  {
    stages += step;
    sinceChange = 0.0F;
    upTime = 0.0F;
    downTime = 0.0F;
    // The device is printed 1-based, as in the slot names.
    Sys.out.print(why).printInt(device + 1).nl();
  }

  /** The enabled devices of the first NumberOfDevices by rank and number, turned by rotation. */
  public void makeOrder()
  {
    // Values above the maximum are clamped; a value below 1 leaves the loop, and so the order,
    // empty.
    int n = NumberOfDevices < seq_def.MAX_SEQUENCER_DEVICE_COUNT ? NumberOfDevices : seq_def.MAX_SEQUENCER_DEVICE_COUNT;
    int[] sorted = new int[8];
    int count = 0;
    for (int i = 0; i < n; i++)
    {
      if (getBool(enableSlots[i]) == 0) continue;
      int p = count++;
      // Insertion sort on the rank slots; the strict greater-than keeps equal ranks in device
      // order, so ranks 2, 1, 1 for devices 1 to 3 sort to devices 2, 3, 1.
      while (p > 0 && getInt(rankSlots[sorted[p - 1]]) > getInt(rankSlots[i])) { sorted[p] = sorted[p - 1]; p--; }
      sorted[p] = i;
    }
    // Turns the sorted list left: sorted 0, 1, 2 with rotation 1 gives order 1, 2, 0. With count 0
    // the loop does not run, so the modulo never divides by zero.
    for (int p = 0; p < count; p++) order[p] = sorted[(p + rotation) % count];
    orderCount = count;
  }

  /**
   * Switches the outputs toward the first stages of the order, within each device's minimum on
   * and off times; instant (shutdown) turns them off regardless. While a rotation moves with the
   * inter-stage delays, one device switches per delay, the new one on before the old one off.
   */
  public void follow(boolean instant)
  {
    boolean[] wanted = new boolean[8];
    boolean[] listed = new boolean[8];
    for (int p = 0; p < orderCount; p++) { listed[order[p]] = true; wanted[order[p]] = p < stages; }
    // Devices outside the order, disabled or beyond NumberOfDevices, go off at once without
    // waiting for MinOnTime.
    for (int i = 0; i < 8; i++)
      if (!listed[i] && getBool(outSlots[i]) != 0) switchDevice(i, (byte)0);

    // Only a rotation with InterStageDlyOnRotate paces the outputs; otherwise each device switches
    // as soon as its minimum time allows.
    boolean gated = rotating != 0 && InterStageDlyOnRotate != 0;
    boolean pending = false;
    for (int p = 0; p < stages; p++)
    {
      int i = order[p];
      if (getBool(outSlots[i]) != 0) continue;
      pending = true;
      // A device switched off less than MinOffTime ago is skipped, and the next one in the order
      // is tried.
      if (timers[i].timerType == TIMER_OFF && timers[i].timerIndex < MinOffTime) continue;
      // While paced, a switch-on waits InterStageOnDly since the last change, and the reset of
      // sinceChange after it spaces the next switch by the same delay.
      if (gated && sinceChange < InterStageOnDly) break;
      switchDevice(i, (byte)1);
      if (gated) { sinceChange = 0.0F; break; }
    }
    // Remembers whether any device still has to come on, so a paced rotation turns no old device
    // off before its replacement is on.
    boolean joining = pending;
    // Walks from the end of the order, so the device last in line goes off first.
    for (int p = orderCount - 1; p >= stages; p--)
    {
      int i = order[p];
      if (getBool(outSlots[i]) == 0) continue;
      pending = true;
      if (instant) { switchDevice(i, (byte)0); continue; }
      if (timers[i].timerType == TIMER_ON && timers[i].timerIndex < MinOnTime) continue;
      if (gated && (joining || sinceChange < InterStageOffDly)) break;
      switchDevice(i, (byte)0);
      if (gated) { sinceChange = 0.0F; break; }
    }
    // pending also counts devices held by their minimum times, so rotating stays set until every
    // output matches the order.
    if (!pending) rotating = 0;
  }

  public void switchDevice(int i, byte on)
  {
    setBool(outSlots[i], on);
    timers[i].timerType = on != 0 ? TIMER_ON : TIMER_OFF;
    // Every switch restarts this device's timer, which the minimum-time checks in follow read.
    timers[i].timerIndex = 0.0F;
  }

  public void publish()
  {
    int on = 0;
    // Counts the outputs on, which can differ from stages while devices wait on their minimum
    // times or a paced rotation.
    for (int i = 0; i < 8; i++) if (getBool(outSlots[i]) != 0) on++;
    outputs.currentStage = on;
    setInt(KitConst.slotSequencer_CurrentStage, outputs.currentStage);
    setInt(KitConst.slotSequencer_Status, outputs.pStatus);
    setBool(KitConst.slotSequencer_InterstageTiming, outputs.pInterstageTiming);
    setInt(KitConst.slotSequencer_OperatingState, outputs.pOperatingState);
  }

  static void initSlots()
  {
    enableSlots = new Slot[] { KitConst.slotSequencer_Device1Enable, KitConst.slotSequencer_Device2Enable, KitConst.slotSequencer_Device3Enable, KitConst.slotSequencer_Device4Enable,
      KitConst.slotSequencer_Device5Enable, KitConst.slotSequencer_Device6Enable, KitConst.slotSequencer_Device7Enable, KitConst.slotSequencer_Device8Enable };
    rankSlots = new Slot[] { KitConst.slotSequencer_Device1Rank, KitConst.slotSequencer_Device2Rank, KitConst.slotSequencer_Device3Rank, KitConst.slotSequencer_Device4Rank,
      KitConst.slotSequencer_Device5Rank, KitConst.slotSequencer_Device6Rank, KitConst.slotSequencer_Device7Rank, KitConst.slotSequencer_Device8Rank };
    mkSlots = new Slot[] { KitConst.slotSequencer_Device1mkLimit, KitConst.slotSequencer_Device2mkLimit, KitConst.slotSequencer_Device3mkLimit, KitConst.slotSequencer_Device4mkLimit,
      KitConst.slotSequencer_Device5mkLimit, KitConst.slotSequencer_Device6mkLimit, KitConst.slotSequencer_Device7mkLimit, KitConst.slotSequencer_Device8mkLimit };
    brkSlots = new Slot[] { KitConst.slotSequencer_Device1brkLimit, KitConst.slotSequencer_Device2brkLimit, KitConst.slotSequencer_Device3brkLimit, KitConst.slotSequencer_Device4brkLimit,
      KitConst.slotSequencer_Device5brkLimit, KitConst.slotSequencer_Device6brkLimit, KitConst.slotSequencer_Device7brkLimit, KitConst.slotSequencer_Device8brkLimit };
    outSlots = new Slot[] { KitConst.slotSequencer_Device1Out, KitConst.slotSequencer_Device2Out, KitConst.slotSequencer_Device3Out, KitConst.slotSequencer_Device4Out,
      KitConst.slotSequencer_Device5Out, KitConst.slotSequencer_Device6Out, KitConst.slotSequencer_Device7Out, KitConst.slotSequencer_Device8Out };
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeSequencer;
    // Static fields on seq_def, so every instance writes the same values; execute reads them.
    seq_def.MAX_SEQUENCER_DEVICE_COUNT = 8;
    seq_def.OS_NORMAL = 0;
    SystemEnable = 0;
    // Defaults: two devices, 240 s minimum on, 120 s minimum off, 60 s between stages, all
    // enabled, ranked 1 to 8 in device order.
    NumberOfDevices = 2;
    MinOnTime = 240;
    MinOffTime = 120;
    InterStageOnDly = 60;
    InterStageOffDly = 60;
    Device1Enable = Device2Enable = Device3Enable = Device4Enable = Device5Enable = Device6Enable = Device7Enable = Device8Enable = 1;
    Device1Rank = 1; Device2Rank = 2; Device3Rank = 3; Device4Rank = 4;
    Device5Rank = 5; Device6Rank = 6; Device7Rank = 7; Device8Rank = 8;
    outputs._iInit();
    // execute and follow use these without null checks.
    for (int i = 0; i < 8; i++) { timers[i] = new TimerStruct(); timers[i]._iInit(); }
  }
}
