/*
 * Wraps a PID sequence loop as a component that keeps its settings in slot fields and mirrors them
 * into one shared SDPIDData record. changed copies each edited slot into that record, and start
 * copies all of them, clears the loop history and zeroes both outputs. execute feeds processValue
 * into PIDUtil.TeltariaPIDSequenceLoop and publishes the resulting output, reverse output and
 * accumulated integral back to slots. Calculations are throttled twice: by a tick interval and by
 * a pass counter compared with scanTime. _iInit sets the defaults before start runs.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class SequenceLoop
    extends Component {
  public float out;

  public float reverseOut;

  public float processValue;

  public float accumulatedIntegral;

  public byte enable;

  public byte occupied;

  public float setPoint;

  public float throttlingRange;

  public float auxSetPoint;

  public float auxThrottlingRange;

  public float deadband;

  public float integral;

  public float differential;

  public float accumulatedIntegralLimitFactor;

  public float unoccupiedHeatSetPoint;

  public float unoccupiedCoolSetPoint;

  public float unoccupiedHysterisis;

  public short scanTime;

  public short rampTime;
  /**
   * The only state PIDUtil reads and writes; slot fields reach it only through the copies made in
   * changed and start.
   */
  public SDPIDData loopData = new SDPIDData();

  /**
   * Tick count of the last pass that cleared the interval gate; start seeds it with the current
   * count, so the first calculation waits a full interval.
   */
  public long timeTicks;

  /**
   * Counts gated passes since the last calculation, read as an unsigned 16-bit value.
   */
  public short curTime;

  public PIDUtil pidutil = new PIDUtil();

  /**
   * Clears only the record's accumulator; the published accumulatedIntegral slot keeps its old
   * value until the next calculation overwrites it.
   */
  public void resetIntegral() {
    loopData.accumulatedIntegral = 0.0F;
  }

  public void execute() {

    // Without a valid process value the output is forced to zero.
    if (VmUtil.floatEQ(processValue, Float.NaN)) {
      setFloat(KitConst.slotSequenceLoop_out, 0.0F);
      return;
    }

    // Run at most once per 1000000000 ticks.
    if (Sys_n.ticks(Sys.context) - timeTicks < 1000000000L) {
      return;
    }

    // Refreshed before the scan counter check, so a pass skipped by the counter still restarts the
    // interval.
    timeTicks = Sys_n.ticks(Sys.context);

    // Only execute the PID loop every "n" loops.
    curTime = (short) ((curTime & 0xffff) + 1);
    if ((curTime & 0xffff) < (scanTime & 0xffff)) {
      return;
    }

    curTime = 0;

    loopData.input = processValue;

    // Reads input and the copied settings from loopData; the output, reverseOutput and
    // accumulatedIntegral fields are read back only after it returns.
    pidutil.TeltariaPIDSequenceLoop(loopData);

    setFloat(
        KitConst.slotSequenceLoop_out,
        loopData.output);

    setFloat(
        KitConst.slotSequenceLoop_reverseOut,
        loopData.reverseOutput
        );

    setFloat(
        KitConst.slotSequenceLoop_accumulatedIntegral,
        loopData.accumulatedIntegral);
  }

  public void changed(Slot pslot) {
    super.changed(pslot);

    // Slot names are compared by reference, so a branch matches only when the slot carries that
    // exact KitConst string object. Any edit of enable, on or off, clears the integral.
    if (pslot.name == KitConst.str10) {
      loopData.enable = enable;
      resetIntegral();
    } else if (pslot.name == KitConst.str11) {
      loopData.occupied = occupied;
    } else if (pslot.name == KitConst.str12) {
      loopData.setPoint = setPoint;
    } else if (pslot.name == KitConst.str13) {
      loopData.deadBandLimit = deadband;
    } else if (pslot.name == KitConst.str14) {
      loopData.throttlingRange = throttlingRange;
    } else if (pslot.name == KitConst.str15) {
      loopData.auxSetPoint = auxSetPoint;
    } else if (pslot.name == KitConst.str16) {
      loopData.auxThrottlingRange = auxThrottlingRange;
    } else if (pslot.name == KitConst.str17) {
      loopData.integral = integral;
    } else if (pslot.name == KitConst.str18) {
      loopData.differential = differential;
    } else if (pslot.name == KitConst.str19) {
      loopData.unoccupiedHeatSetPoint = unoccupiedHeatSetPoint;
    } else if (pslot.name == KitConst.str20) {
      loopData.unoccupiedCoolSetPoint = unoccupiedCoolSetPoint;
    } else if (pslot.name == KitConst.str21) {
      loopData.unoccupiedHysterisis = unoccupiedHysterisis;
    } else if (pslot.name == KitConst.str22) {
      // A negative factor is replaced with 1.0 through the slot setter before the value is copied.
      if (accumulatedIntegralLimitFactor < 0.0F) {
        setFloat(
            KitConst.slotSequenceLoop_accumulatedIntegralLimitFactor,
            1.0F);

      }
      loopData.AELFactor = accumulatedIntegralLimitFactor;
    } else if (pslot.name == KitConst.str23) {
      // A scanTime of 0 is raised to 1, the setting at which every pass that clears the interval
      // runs the calculation.
      if ((scanTime & 0xffff) < 1) {
        setInt(
            KitConst.slotSequenceLoop_scanTime,
            1);

      }
      loopData.scanTime = (short) (scanTime);
    } else if (pslot.name == KitConst.str24) {
      loopData.rampTime = (short) (rampTime);
    }
  }

  /**
   * Clears derivative and error history and the integral, so a restart does not carry over earlier
   * state.
   */
  public void start() {

    timeTicks = Sys_n.ticks(Sys.context);

    loopData.Version = 1762;
    loopData.prevIn1 = 0.0F;
    loopData.prevIn2 = 0.0F;
    loopData.prevIn3 = 0.0F;
    loopData.error1 = 0.0F;
    loopData.error2 = 0.0F;

    loopData.accumulatedIntegral = 0.0F;
    loopData.prevReverse = 0;
    loopData.prevEnable = 0;

    loopData.output = 0.0F;

    loopData.enable = enable;
    loopData.occupied = occupied;
    loopData.setPoint = setPoint;
    loopData.deadBandLimit = deadband;
    loopData.throttlingRange = throttlingRange;
    loopData.auxSetPoint = auxSetPoint;
    loopData.auxThrottlingRange = auxThrottlingRange;
    loopData.integral = integral;
    loopData.differential = differential;
    // The output range is fixed at 0 to 100 here and is not exposed as a slot.
    loopData.maxOutput = 100;
    loopData.minOutput = 0.0F;
    loopData.unoccupiedHeatSetPoint = unoccupiedHeatSetPoint;
    loopData.unoccupiedCoolSetPoint = unoccupiedCoolSetPoint;
    loopData.unoccupiedHysterisis = unoccupiedHysterisis;
    loopData.scanTime = (short) (scanTime);
    loopData.rampTime = (short) (rampTime);
    loopData.AELFactor = accumulatedIntegralLimitFactor;

    setFloat(
        KitConst.slotSequenceLoop_out,
        0.0F);
    setFloat(KitConst.slotSequenceLoop_reverseOut, 0.0F);
  }

  public void stop() {}

  /**
   * Defaults: main set point 25 and aux 23, each with a throttling range of 1, a limit factor of
   * 1, and calculation on every gated pass.
   */
  public void _iInit() {
    super._iInit();
    super.type = KitConst.typeSequenceLoop;

    this.setPoint = 25;
    throttlingRange = 1.0F;

    this.auxSetPoint = 23;
    this.auxThrottlingRange = 1.0F;

    this.accumulatedIntegralLimitFactor = 1.0F;

    scanTime = (short) 1;
    rampTime = (short) 1;

    loopData._iInit();
    timeTicks = 0;
    curTime = 0;

    pidutil._iInit();
  }
}
