/*
 * Runs a one-sided PID loop whose direction setting comes from isHeating, copied into
 * loopData.Action. start() registers a 1 ms timer, zeroes the loop's stored state and copies the
 * configuration into loopData, and changed() keeps that copy in step field by field. execute()
 * waits for 1000-tick passes of the timer, runs Util_n.PIDSingleLoop once curTime reaches scanTime
 * and writes its output and accumulated integral to slots. A NaN processValue forces out to 0.
 * Unlike SequenceLoop there is no reverse output and no auxiliary set point.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.easyio.Lib_n;
import teltaria.vm.easyio.SDTimer;
import teltaria.vm.easyio.Timer_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

//
//  class: singleLoop
//  doc: This component implements a single sided loop that can be configured as 
//  the loop action to Heat or Cool.
//

public class SingleLoop extends Component {

  /**
   * Zeroes only loopData's accumulator; the accumulatedIntegral slot shows the old value until the
   * next PID run publishes it.
   */
  public void resetIntegral(){

  loopData.accumulatedIntegral = 0;
  }



  public void execute() {

        // Returning here skips the uTimer subtraction and curTime count, so while the input is NaN
        // no passes are counted and the accumulatedIntegral slot is left unchanged.
        if ((Lib_n.isnan(processValue, Sys.context) != 0 ? 1 : 0) 
          != 0) {
          
            // if processValue is not a number, output 0
            setFloat(KitConst.slotSingleLoop_out, 0);
        
            return;
          }


          // work runs once per 1000 ticks of the 1ms timer
          if ((((timer.uTimer) >= (short) 1000 ? 1 : 0) 
          == 0 ? 1 : 0) != 0) {
          return;
        }
    
    // Each pass takes 1000 off uTimer rather than clearing it, so uTimer at 1250 leaves 250 toward
    // the next pass; curTime counts these passes.
    curTime = (short)(((int) ((curTime )) 
          + 1));
        
          // decrement execution timer
                timer.uTimer -= 1000;

        
              // check to see if time to run PID 
        if ((((curTime & 0xffff) 
          >= 
          (scanTime & 0xffff) ? 1 : 0) == 0 ? 1 : 0) != 0) {
            // Unsigned comparison via the 0xffff masks; with scanTime 3, passes one and two return
            // here and the third runs the PID.
            return;
          }
          // reset execution timer
          curTime = (short) 0;

                // step in the process 
                loopData.input = processValue;
    
                // run it 

        Util_n.PIDSingleLoop (loopData,  Sys.context);

                // 1 - sided normal operation  
              setFloat(KitConst.slotSingleLoop_out,loopData.output);
              // No reverse output is written for this loop.
              setFloat(KitConst.slotSingleLoop_accumulatedIntegral,loopData.accumulatedIntegral);


  }
/**
 * Runs the base handler, then mirrors only the named slot that changed into loopData; slots with
 * no branch here leave loopData untouched.
 */
public void changed(Slot slot) {
    super.changed(slot);
        if ((slot.name == KitConst.str40 ? 1 : 0) 
            != 0) {
                loopData.enable = enable;
                    

            } else if ((slot.name == KitConst.str41 ? 1 : 0) 
                          != 0) {
                loopData.occupied = occupied;
                    

            } else if ((slot.name == KitConst.str55 ? 1 : 0) 
                          != 0) {
                // The byte is copied unchanged into Action, as start() also does; how its values
                // select loop direction is decided inside Util_n.PIDSingleLoop.
                loopData.Action = isHeating;
                    

            } else if ((slot.name == KitConst.str42 ? 1 : 0) 
                          != 0) {
                loopData.setPoint = setPoint;
                    

            } else if ((slot.name == KitConst.str43 ? 1 : 0) 
                          != 0) {
                loopData.deadBandLimit = deadband;
                    

            } else if ((slot.name == KitConst.str44 ? 1 : 0) 
                          != 0) {
                loopData.throttlingRange = throttlingRange;
                    

            } else if ((slot.name == KitConst.str47 ? 1 : 0) 
                          != 0) {
                loopData.integral = integral;
                    

            } else if ((slot.name == KitConst.str48 ? 1 : 0) 
                          != 0) {
                loopData.differential = differential;
                    

            } else if ((slot.name == KitConst.str49 ? 1 : 0) 
                          != 0) {
                loopData.unoccupiedHeatSetPoint = unoccupiedHeatSetPoint;
                    

             } else if ((slot.name == KitConst.str50 ? 1 : 0) 
                          != 0) {
                loopData.unoccupiedCoolSetPoint = unoccupiedCoolSetPoint;
                    

            } else if ((slot.name == KitConst.str51 ? 1 : 0) 
                          != 0) {
                loopData.unoccupiedHysterisis = unoccupiedHysterisis;
                    

            } else if ((slot.name == KitConst.str52 ? 1 : 0) 
                          != 0) {
                // Only a negative factor is reset to 1 through the slot setter, zero passes
                // through; loopData.AELFactor then reads the field after that write.
                if (((accumulatedIntegralLimitFactor < 0 ? 1 : 0) 
                    != 0 ? 1 : 0) 
                    != 0) {
                            setFloat(KitConst.slotSingleLoop_accumulatedIntegralLimitFactor,1);
                } 
                    loopData.AELFactor = accumulatedIntegralLimitFactor;
                    

            } else if ((slot.name == KitConst.str53 ? 1 : 0) 
                          != 0) {
                // A scanTime whose unsigned value is 0 is rewritten as 1; any other value,
                // including a negative short, is copied as is.
                if ((((scanTime & 0xffff) 
                    >= 1 ? 1 : 0) 
                    == 0 ? 1 : 0) 
                    != 0) {
                      setInt(KitConst.slotSingleLoop_scanTime,1);
                }
                  loopData.scanTime = scanTime;
                  

            } else if ((slot.name == KitConst.str54 ? 1 : 0) 
                          != 0) {
                loopData.rampTime = rampTime;
                  

            }
  }
/**
 * Registers the timer first, then zeroes loopData's previous inputs, errors, integral and output
 * before copying in the configuration.
 */
public void start() {
    
    Timer_n.reg1msTimer(timer,  Sys.context);
    
    loopData.Version = (short) 1762;
    loopData.prevIn1 = 0;
    loopData.prevIn2 = 0;
    loopData.prevIn3 = 0;
    loopData.error1 = 0;
    loopData.error2 = 0;
    loopData.accumulatedIntegral = 0;
    loopData.prevReverse = 0;
    loopData.prevEnable = (byte) 0;
    loopData.output = 0;

        
    // set the initial values on the PID Loops
    loopData.enable = enable;
    loopData.occupied = occupied;
    loopData.Action = isHeating;
    loopData.setPoint = setPoint;
    loopData.deadBandLimit = deadband;
    loopData.throttlingRange = throttlingRange;
    loopData.integral = integral;
    loopData.differential = differential;
    // The 0 to 100 output limits are set only here; no slot or changed() branch alters them.
    loopData.maxOutput = (byte) 100;
    loopData.minOutput = (float) 0.0;
    loopData.unoccupiedHeatSetPoint = unoccupiedHeatSetPoint;
    loopData.unoccupiedCoolSetPoint = unoccupiedCoolSetPoint;
    loopData.unoccupiedHysterisis = unoccupiedHysterisis;
    loopData.scanTime = scanTime; 
    loopData.rampTime = rampTime;
    loopData.AELFactor = accumulatedIntegralLimitFactor;
        
        
      //This is a single sided loop so only update the output value
      setFloat(KitConst.slotSingleLoop_out, 0);

  }
/**
 * Pairs with reg1msTimer in start(); curTime keeps its count.
 */
public void stop() {
      Timer_n.unreg1msTimer(timer,  Sys.context);

  }
/**
 * Defaults: throttlingRange 3 and setPoint 25, while isHeating, deadband, integral, differential
 * and the unoccupied settings keep their zero defaults; scanTime 1 runs the PID on each pass.
 */
public void _iInit() {
    super._iInit();
    super.type = KitConst.typeSingleLoop;


    setPoint = (float) 25;
    throttlingRange = (float) 3;
    accumulatedIntegralLimitFactor = (float) 1.0 ;

    scanTime = (short) 1;

    rampTime = (short) 1;


    loopData._iInit();
    timer._iInit();
    curTime = (short) 0;
    

  }
public  float   out;
/**
 * Read on each execute() call; copied into loopData.input only when the PID runs.
 */
public  float   processValue;
public  float   accumulatedIntegral;
public  byte   enable;
public  byte   occupied;
public  byte   isHeating;
public  float   setPoint;
public  float deadband;
public  float throttlingRange;
public float integral;

public float differential;
public float accumulatedIntegralLimitFactor;

public float unoccupiedHeatSetPoint;
public float unoccupiedCoolSetPoint;
public float unoccupiedHysterisis;
public short scanTime;
public short rampTime;

/**
 * Settings and PID running state, shared by start(), changed(), resetIntegral() and execute().
 */
public SDPIDData loopData = new SDPIDData();
 public SDTimer timer = new SDTimer();
/**
 * Passes since the last PID run; execute() resets it to 0 when the PID runs.
 */
public short curTime;
}
