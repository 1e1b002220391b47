/*
 * Runs a sequencing PID control block. Configuration slots are mirrored into a shared SDPIDData
 * record, and PIDUtil.TeltariaPIDSequenceLoop computes out, reverseOut and accumulatedIntegral
 * from processValue. start() seeds loopData from every setting and clears its history, and
 * changed() keeps single fields in sync afterwards. execute() throttles how often the PID step
 * runs. loopData and pidutil are created once in the constructor and reused for every calculation,
 * so the history stored in loopData carries over between calls.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class SequenceLoop
  extends Component
{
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
   * Working record passed to PIDUtil. It holds copies of the slot values plus the loop's history,
   * and only start() and changed() write the copied settings.
   */
  public SDPIDData loopData;
  /**
   * Tick count at the last pass through the throttle in execute; start() seeds it.
   */
  public long timeTicks;
  /**
   * Counts throttled passes since the last PID run and is compared with scanTime as an unsigned
   * value.
   */
  public short curTime;
  public PIDUtil pidutil;
  
  public SequenceLoop()
  {
    loopData = new SDPIDData();
    pidutil = new PIDUtil();
  }
  
  public void resetIntegral()
  {
    // Clears only loopData's copy; the accumulatedIntegral slot updates at the next PID run in
    // execute.
    this.loopData.accumulatedIntegral = 0.0F;
  }
  
  public void execute()
  {
    // When VmUtil.floatEQ reports processValue equal to NaN, out is set to 0 and the PID step is
    // skipped, leaving reverseOut, timeTicks and curTime unchanged.
    if (VmUtil.floatEQ(this.processValue, (0.0F / 0.0F))) {
      setFloat(KitConst.slotSequenceLoop_out, 0.0F);
      return;
    } else if (Sys_n.ticks(Sys.context) - this.timeTicks < 1000000000L) {
      return;
    }
    this.timeTicks = Sys_n.ticks(Sys.context);
    this.curTime = ((short)(this.curTime + 1));
    // curTime and scanTime are unsigned
    if ((this.curTime & 0xffff) < (this.scanTime & 0xffff)) {
      return;
    }
    // The PID step runs once curTime reaches scanTime. With scanTime 3, the first and second
    // counted passes return, and the third resets curTime to 0 and computes.
    this.curTime = ((short)0);
    this.loopData.input = this.processValue;
    // The input must be stored in loopData before this call, because the result comes back only
    // through that record; the three results are then published to their slots.
    this.pidutil.TeltariaPIDSequenceLoop(this.loopData);
    setFloat(KitConst.slotSequenceLoop_out, this.loopData.output);
    setFloat(KitConst.slotSequenceLoop_reverseOut, this.loopData.reverseOutput);
    setFloat(KitConst.slotSequenceLoop_accumulatedIntegral, this.loopData.accumulatedIntegral);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Slot names are compared by reference against KitConst strings, and each branch copies one
    // changed setting into loopData so the next PID run sees it.
    if (slot.name == KitConst.str7) {
      this.loopData.enable = this.enable;
    } else if (slot.name == KitConst.str8) {
      this.loopData.occupied = this.occupied;
    } else if (slot.name == KitConst.str9) {
      this.loopData.setPoint = this.setPoint;
    } else if (slot.name == KitConst.str10) {
      this.loopData.deadBandLimit = this.deadband;
    } else if (slot.name == KitConst.str11) {
      this.loopData.throttlingRange = this.throttlingRange;
    } else if (slot.name == KitConst.str12) {
      this.loopData.auxSetPoint = this.auxSetPoint;
    } else if (slot.name == KitConst.str13) {
      this.loopData.auxThrottlingRange = this.auxThrottlingRange;
    } else if (slot.name == KitConst.str14) {
      this.loopData.integral = this.integral;
    } else if (slot.name == KitConst.str15) {
      this.loopData.differential = this.differential;
    } else if (slot.name == KitConst.str16) {
      this.loopData.unoccupiedHeatSetPoint = this.unoccupiedHeatSetPoint;
    } else if (slot.name == KitConst.str17) {
      this.loopData.unoccupiedCoolSetPoint = this.unoccupiedCoolSetPoint;
    } else if (slot.name == KitConst.str18) {
      this.loopData.unoccupiedHysterisis = this.unoccupiedHysterisis;
    } else if (slot.name == KitConst.str19) {
      // A negative factor is replaced by 1 through setFloat before the value is copied.
      if (this.accumulatedIntegralLimitFactor < 0.0F) {
        setFloat(KitConst.slotSequenceLoop_accumulatedIntegralLimitFactor, 1.0F);
      }
      this.loopData.AELFactor = this.accumulatedIntegralLimitFactor;
    } else if (slot.name == KitConst.str20) {
      // Under the unsigned mask, only a scanTime of 0 is below 1, and it is raised to 1.
      if ((this.scanTime & 0xffff) < 1) {
        setInt(KitConst.slotSequenceLoop_scanTime, 1);
      }
      this.loopData.scanTime = this.scanTime;
    } else if (slot.name == KitConst.str21) {
      this.loopData.rampTime = this.rampTime;
    }
  }
  
  public void start()
  {
    // Restarting clears the input and error history, the integral and the output, then copies
    // every setting, so the loop begins without earlier history.
    this.timeTicks = Sys_n.ticks(Sys.context);
    this.loopData.Version = 1762;
    this.loopData.prevIn1 = 0.0F;
    this.loopData.prevIn2 = 0.0F;
    this.loopData.prevIn3 = 0.0F;
    this.loopData.error1 = 0.0F;
    this.loopData.error2 = 0.0F;
    this.loopData.accumulatedIntegral = 0.0F;
    this.loopData.prevReverse = 0;
    this.loopData.prevEnable = 0;
    this.loopData.output = 0.0F;
    this.loopData.enable = this.enable;
    this.loopData.occupied = this.occupied;
    this.loopData.setPoint = this.setPoint;
    this.loopData.deadBandLimit = this.deadband;
    this.loopData.throttlingRange = this.throttlingRange;
    this.loopData.auxSetPoint = this.auxSetPoint;
    this.loopData.auxThrottlingRange = this.auxThrottlingRange;
    this.loopData.integral = this.integral;
    this.loopData.differential = this.differential;
    // The output bounds in the PID record are fixed at 0 and 100 here rather than read from slots.
    this.loopData.maxOutput = 100;
    this.loopData.minOutput = 0.0F;
    this.loopData.unoccupiedHeatSetPoint = this.unoccupiedHeatSetPoint;
    this.loopData.unoccupiedCoolSetPoint = this.unoccupiedCoolSetPoint;
    this.loopData.unoccupiedHysterisis = this.unoccupiedHysterisis;
    this.loopData.scanTime = this.scanTime;
    this.loopData.rampTime = this.rampTime;
    this.loopData.AELFactor = this.accumulatedIntegralLimitFactor;
    setFloat(KitConst.slotSequenceLoop_out, 0.0F);
    setFloat(KitConst.slotSequenceLoop_reverseOut, 0.0F);
  }
  
  public void stop() {}
  
  public void _iInit()
  {
    super._iInit();
    // These defaults set only the slot fields; loopData receives them when start() runs.
    super.type = KitConst.typeSequenceLoop;
    
    this.setPoint = 25;
    this.throttlingRange = 1.0F;
    this.auxSetPoint = 23;
    this.auxThrottlingRange = 1.0F;
    this.accumulatedIntegralLimitFactor = 1.0F;
    this.scanTime = ((short)1);
    this.rampTime = ((short)1);
    this.loopData._iInit();
    this.timeTicks = 0;
    this.curTime = 0;
    this.pidutil._iInit();
  }
}
