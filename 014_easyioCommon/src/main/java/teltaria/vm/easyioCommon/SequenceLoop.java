/*
 * Runs a PID sequence loop at a fixed cadence. execute acts only while processValue and setPoint
 * are valid floats, advances one step per 10^9 ticks, and calls the algorithm on every scanTime-th
 * step. Each run copies processValue into loopData.input, then writes loopData's output,
 * reverseOutput and accumulatedIntegral back to the out, reverseOut and accumulatedIntegral slots.
 * start clears loopData's history and zeroes both outputs before the first run.
 */
package teltaria.vm.easyioCommon;

import teltaria.vm.easyioComponent.SDPIDData;
import teltaria.vm.easyioHvac.PIDUtil;
import teltaria.vm.sys.Component;

/**
 * Drives PIDUtil.TeltariaPIDSequenceLoop with loopData. Slot values are mirrored into loopData by
 * start and changed, not on each scan.
 */
public class SequenceLoop extends Component
{
  public float out;
  public float reverseOut;
  public float processValue;
  public float accumulatedIntegral;
  public byte enable;
  public byte occupied; // //0:Unoccupied, 1:Occupied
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
   * Holds the algorithm's settings and its run-to-run history. execute writes only input here;
   * start and changed write the rest.
   */
  public SDPIDData loopData = new SDPIDData();
  /**
   * Tick value at the last one-second step.
   */
  public long timeTicks;
  /**
   * One-second steps counted since the algorithm last ran.
   */
  public short curTime;
  public PIDUtil pidutil = new PIDUtil();

  public void resetIntegral()
  {
    this.loopData.accumulatedIntegral = 0.0F;
  }

  public void execute()
  {
    // If either value is not a valid float, the call returns without touching timeTicks or the
    // outputs, so the last outputs stay in place.
    if(teltaria.vm.sys.Sys.isFloatValid(this.processValue) != 0)
      if(teltaria.vm.sys.Sys.isFloatValid(this.setPoint) != 0)
      {
        long time;

        //check time
        time = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) - timeTicks;
        // Fewer than 10^9 ticks since the last step means there is nothing to do. timeTicks
        // advances only on a step, so calling execute more often does not speed the loop up.
        if(time < 1000000000L)
        {
          return;
        }
        timeTicks = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);

        //check scan time
        curTime += 1;
        // Compares as unsigned 16-bit values: scanTime 1 runs on every step, and scanTime 5 runs
        // once every 5 steps, when curTime reaches 5.
        if((0xFFFF & (int)curTime) < (0xFFFF & (int)scanTime))
          return;

        //clear scan time
        curTime = 0;

        //copy in
        this.loopData.input = this.processValue;

        //execute algorithm
        this.pidutil.TeltariaPIDSequenceLoop(this.loopData);

        //get out
        this.setFloat(teltaria.vm.easyioCommon.KitConst.slotSequenceLoop_out, this.loopData.output);
        this.setFloat(teltaria.vm.easyioCommon.KitConst.slotSequenceLoop_reverseOut, this.loopData.reverseOutput);
        this.setFloat(teltaria.vm.easyioCommon.KitConst.slotSequenceLoop_accumulatedIntegral, this.loopData.accumulatedIntegral);
      }
  }

  public void changed(teltaria.vm.sys.Slot c)
  {
    super.changed(c);
    if(c.name == teltaria.vm.easyioCommon.KitConst.str113) //enable
    {
      // Clears loopData's integral. The accumulatedIntegral slot keeps its old value until the
      // next run writes it.
      this.loopData.enable = enable;
      this.resetIntegral();
    }
    else if(c.name == teltaria.vm.easyioCommon.KitConst.str121)
      this.loopData.occupied = occupied;
    else if(c.name == teltaria.vm.easyioCommon.KitConst.str122)
      this.loopData.setPoint = setPoint;
    else if(c.name == teltaria.vm.easyioCommon.KitConst.str123)
      this.loopData.deadBandLimit = deadband;
    else if(c.name == teltaria.vm.easyioCommon.KitConst.str124)
      this.loopData.throttlingRange = throttlingRange;
    else if(c.name == teltaria.vm.easyioCommon.KitConst.str125)
      this.loopData.auxSetPoint = auxSetPoint;
    else if(c.name == teltaria.vm.easyioCommon.KitConst.str126)
      this.loopData.auxThrottlingRange = auxThrottlingRange;
    else if(c.name == teltaria.vm.easyioCommon.KitConst.str127)
      this.loopData.integral = integral;
    else if(c.name == teltaria.vm.easyioCommon.KitConst.str128)
      this.loopData.differential = differential;
    else if(c.name == teltaria.vm.easyioCommon.KitConst.str129)
      this.loopData.unoccupiedHeatSetPoint = unoccupiedHeatSetPoint;
    else if(c.name == teltaria.vm.easyioCommon.KitConst.str130)
      this.loopData.unoccupiedCoolSetPoint = unoccupiedCoolSetPoint;
    else if(c.name == teltaria.vm.easyioCommon.KitConst.str131)
      this.loopData.unoccupiedHysterisis = unoccupiedHysterisis;
    else if(c.name == teltaria.vm.easyioCommon.KitConst.str132)
    {
      // A negative limit factor is replaced by 1 before being copied.
      if(accumulatedIntegralLimitFactor < 0.0F)
        this.setFloat(teltaria.vm.easyioCommon.KitConst.slotSequenceLoop_accumulatedIntegralLimitFactor, 1.0F);
      this.loopData.AELFactor = accumulatedIntegralLimitFactor;
    }
    else if(c.name == teltaria.vm.easyioCommon.KitConst.str133)
    {
      // A scan time of 0 is raised to 1.
      if((0xFFFF & (int)scanTime) < 1)
        this.setInt(teltaria.vm.easyioCommon.KitConst.slotSequenceLoop_scanTime, 1);
      this.loopData.scanTime = (short)(0xFFFF & (int)scanTime);
    }
    else if(c.name == teltaria.vm.easyioCommon.KitConst.str134)
      this.loopData.rampTime = (short)(0xFFFF & (int)rampTime);
  }

  public void start()
  {
    this.timeTicks = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
    this.loopData.Version = 1762;
    // Clears previous inputs, errors, the integral and the output, so a restart does not carry
    // history over.
    this.loopData.prevIn1 = 0.0F;
    this.loopData.prevIn2 = 0.0F;
    this.loopData.prevIn3 = 0.0F;
    this.loopData.error1 = 0.0F;
    this.loopData.error2 = 0.0F;
    this.loopData.accumulatedIntegral = 0.0F;
    this.loopData.prevReverse = 0;
    this.loopData.prevEnable = 0;
    this.loopData.output = 0.0F;
    this.loopData.enable = enable;
    this.loopData.occupied = occupied;
    this.loopData.setPoint = setPoint;
    this.loopData.deadBandLimit = deadband;
    this.loopData.throttlingRange = throttlingRange;
    this.loopData.auxSetPoint = auxSetPoint;
    this.loopData.auxThrottlingRange = auxThrottlingRange;
    this.loopData.integral = integral;
    this.loopData.differential = differential;
    // The output range is fixed at 0..100; no slot sets it.
    this.loopData.maxOutput = 100;
    this.loopData.minOutput = 0;
    this.loopData.unoccupiedHeatSetPoint = unoccupiedHeatSetPoint;
    this.loopData.unoccupiedCoolSetPoint = unoccupiedCoolSetPoint;
    this.loopData.unoccupiedHysterisis = unoccupiedHysterisis;
    this.loopData.scanTime = (short)(0xFFFF & (int)scanTime);
    this.loopData.rampTime = (short)(0xFFFF & (int)rampTime);
    this.loopData.AELFactor = accumulatedIntegralLimitFactor;

    // Both outputs read 0 until the first algorithm run.
    this.setFloat(teltaria.vm.easyioCommon.KitConst.slotSequenceLoop_out, 0.0F);
    this.setFloat(teltaria.vm.easyioCommon.KitConst.slotSequenceLoop_reverseOut, 0.0F);
  }

  public void stop()
  {
  }

  public void _iInit()
  {
    super._iInit();
    this.type = teltaria.vm.easyioCommon.KitConst.typeSequenceLoop;
    // Defaults: setPoint 25 with auxSetPoint 23, throttling ranges and limit factor of 1, and scan
    // and ramp times of 1.
    this.setPoint = 25;
    this.throttlingRange = 1.0F;
    this.auxSetPoint = 23;
    this.auxThrottlingRange = 1.0F;
    this.accumulatedIntegralLimitFactor = 1.0F;
    this.scanTime = 1;
    this.rampTime = 1;
    this.loopData._iInit();
    this.timeTicks = 0L;
    this.curTime = 0;
    this.pidutil._iInit();
  }
}
