/*
 * Wraps a single-direction PID loop as a component. Slot settings, including the isHeating action
 * flag, are mirrored into an SDPIDData record by changed and start. execute passes processValue to
 * PIDUtil.TeltariaPIDSingleLoop and publishes the output and accumulated integral. The same tick
 * interval and scanTime counter throttle the calculation.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class singleLoop
    extends Component {
  public float out;

  public float processValue;

  public float accumulatedIntegral;

  public byte enable;

  public byte occupied;

  public byte isHeating;

  public float setPoint;

  public float deadband;

  public float throttlingRange;

  public float integral;

  public float differential;

  public float accumulatedIntegralLimitFactor;

  public float unoccupiedHeatSetPoint;

  public float unoccupiedCoolSetPoint;

  public float unoccupiedHysterisis;

  public short scanTime;

  public short rampTime;
  /**
   * Shared record between this component and PIDUtil; it holds the settings, history and results
   * of the loop.
   */
  public SDPIDData loopData = new SDPIDData();


  /**
   * Tick count of the last pass that cleared the interval; start sets it to the current count.
   */
  public long timeTicks;
  public short curTime;

  public PIDUtil pidutil = new PIDUtil();
  /**
   * Only the record is cleared; the published accumulatedIntegral slot changes on the next
   * calculation.
   */
  public void resetIntegral() {
    loopData.accumulatedIntegral = 0.0F;
  }

  public void execute() {
    // Without a valid process value the output is forced to zero.
    if (VmUtil.floatEQ(processValue, Float.NaN)) {

      setFloat(KitConst.slotsingleLoop_out, 0.0F);

      return;
    }

    // Run at most once per 1000000000 ticks.
    if (Sys_n.ticks(Sys.context) - timeTicks < 1000000000L) {
      return;
    }
    // Taken before the counter test, so every pass that clears the interval restarts it.
    timeTicks = Sys_n.ticks(Sys.context);
    // Only execute the PID loop every "n" loops.
    curTime = (short) ((curTime & 0xffff) + 1);
    if ((curTime & 0xffff) < (scanTime & 0xffff)) {
      return;
    }

    curTime = 0;

    loopData.input = processValue;

    // Results are read from loopData after this call; unlike the sequence loop, there is no
    // reverse output to publish.
    pidutil.TeltariaPIDSingleLoop(loopData);

    setFloat(KitConst.slotsingleLoop_out, loopData.output);

    setFloat(
        KitConst.slotsingleLoop_accumulatedIntegral,
        loopData.accumulatedIntegral);
  }

  public void changed(Slot pslot) {
    super.changed(pslot);

    if (pslot.name == KitConst.str10) {
      loopData.enable = enable;
      // (enable ^ 1) is nonzero for any value other than 1, so disabling clears the integral but
      // enabling keeps it. For example, enable 0 gives 1 and resets, while enable 1 gives 0 and
      // keeps it.
      if ((enable ^ 1) != 0) {
        resetIntegral();
      }
    } else if (pslot.name == KitConst.str11) {
      loopData.occupied = occupied;
    } else if (pslot.name == KitConst.str39) {
      // isHeating is stored as the loop's Action flag.
      loopData.Action = isHeating;
    } else if (pslot.name == KitConst.str12) {
      loopData.setPoint = setPoint;
    } else if (pslot.name == KitConst.str13) {
      loopData.deadBandLimit = deadband;
    } else if (pslot.name == KitConst.str14) {
      loopData.throttlingRange = throttlingRange;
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
      // Negative limit factors are forced to 1.0 via the slot setter.
      if (accumulatedIntegralLimitFactor < 0.0F) {
        setFloat(
            KitConst.slotsingleLoop_accumulatedIntegralLimitFactor,
            1.0F);
      }
      loopData.AELFactor = accumulatedIntegralLimitFactor;
    } else if (pslot.name == KitConst.str23) {
      // Keeps scanTime at least 1 before it is copied into the record.
      if ((scanTime & 0xffff) < 1) {
        setInt(
            KitConst.slotsingleLoop_scanTime,
            1);
      }
      loopData.scanTime = (short) (scanTime);
    } else if (pslot.name == KitConst.str24) {
      loopData.rampTime = (short) (rampTime);
    }
  }

  /**
   * Clears the history fields and copies every setting, including Action, so the first calculation
   * starts from a known state.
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
    loopData.Action = isHeating;
    loopData.setPoint = setPoint;
    loopData.deadBandLimit = deadband;
    loopData.throttlingRange = throttlingRange;
    loopData.integral = integral;
    loopData.differential = differential;
    // The output range is fixed at 0 to 100.
    loopData.maxOutput = 100;
    loopData.minOutput = 0.0F;
    loopData.unoccupiedHeatSetPoint = unoccupiedHeatSetPoint;
    loopData.unoccupiedCoolSetPoint = unoccupiedCoolSetPoint;
    loopData.unoccupiedHysterisis = unoccupiedHysterisis;
    loopData.scanTime = (short) (scanTime);
    loopData.rampTime = (short) (rampTime);
    loopData.AELFactor = accumulatedIntegralLimitFactor;

    setFloat(KitConst.slotsingleLoop_out, 0.0F);
  }

  public void stop() {}

  /**
   * Defaults: set point 25 with a throttling range of 3, a limit factor of 1, and scan and ramp
   * counts of 1.
   */
  public void _iInit() {
    super._iInit();
    super.type = KitConst.typesingleLoop;

    this.setPoint = 25;
    throttlingRange = 3;

    this.accumulatedIntegralLimitFactor = 1.0F;

    scanTime = (short) 1;
    rampTime = (short) 1;
    loopData._iInit();


    timeTicks = 0;
    curTime = 0;

    pidutil._iInit();
  }
}
