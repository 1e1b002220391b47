/*
 * Runs a sequential PID control loop as a component. start() registers a 1 ms timer, zeroes the
 * loop state held in loopData and copies the configuration fields into it, and changed() then
 * copies each edited field across so loopData stays in step. execute() counts 1000-tick passes of
 * that timer in curTime. Once curTime reaches scanTime, it feeds processValue into
 * Util_n.PIDSequenceLoop and publishes the forward output, reverse output and accumulated integral
 * as slots. A NaN processValue forces the out slot to 0, and stop() undoes the timer registration.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.easyio.Lib_n;
import teltaria.vm.easyio.SDTimer;
import teltaria.vm.easyio.Timer_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

//
//  class: sequenceLoop
//  doc: Sequential PID loop implementation
//

public class SequenceLoop extends Component {

  /**
   * Clears only the accumulator inside loopData; the accumulatedIntegral slot keeps its old value
   * until the next PID run in execute() writes it out again.
   */
  public void resetIntegral(){

  loopData.accumulatedIntegral = 0;
  }

  public void execute() {

// This test comes before the timer bookkeeping, so while the value is NaN uTimer is not reduced
// and curTime does not advance; the reverseOut and accumulatedIntegral slots keep their last
// values.
if ((Lib_n.isnan(processValue, Sys.context) != 0 ? 1 : 0) 
          != 0) {
          
            // if processValue is not a number, output 0
            setFloat(KitConst.slotSequenceLoop_out, 0);
        
            return;
          }


          // work runs once per 1000 ticks of the 1ms timer
          if ((((timer.uTimer) >= (short) 1000 ? 1 : 0) 
          == 0 ? 1 : 0) != 0) {
          return;
        }
    
    // curTime counts completed passes; the uTimer subtraction below takes away 1000 instead of
    // zeroing, so excess ticks carry over: uTimer at 1003 becomes 3, which counts toward the next
    // pass.
    curTime = (short)(((int) ((curTime )) 
          + 1));
        
          // decrement execution timer
                timer.uTimer -= 1000;

              // check to see if time to run PID 
        if ((((curTime & 0xffff) 
          >= 
          (scanTime & 0xffff) ? 1 : 0) == 0 ? 1 : 0) != 0) {
            // The 0xffff masks compare both shorts as unsigned; with scanTime 5, passes one to
            // four return here and the fifth runs the PID and resets curTime to 0.
            return;
          }
          // reset execution timer
          curTime = (short) 0;
 
                // step in the process 
                loopData.input = processValue;
    
                // run it 

         Util_n.PIDSequenceLoop(loopData,  Sys.context)    ;

    // normal operation write out the loop outputs
              setFloat(KitConst.slotSequenceLoop_out,loopData.output);
              // reverseOut is written only on PID runs; the NaN path above leaves it unchanged.
              setFloat(KitConst.slotSequenceLoop_reverseOut,loopData.reverseOutput);
              setFloat(KitConst.slotSequenceLoop_accumulatedIntegral,loopData.accumulatedIntegral);






  }
/**
 * Calls the base handler first, then copies just the edited field into loopData, matched by slot
 * name against the KitConst names; processValue is not handled here because execute() reads it
 * directly on each run.
 */
public void changed(Slot slot) {
    super.changed(slot);
        if ((slot.name == KitConst.str40 ? 1 : 0) 
              != 0) {
              loopData.enable = enable;
            } else if ((slot.name == KitConst.str41 ? 1 : 0) 
                          != 0) {
              loopData.occupied = occupied;
            } else if ((slot.name == KitConst.str42 ? 1 : 0) 
                          != 0) {
              loopData.setPoint = setPoint;
            } else if ((slot.name == KitConst.str43 ? 1 : 0) 
                          != 0) {
              loopData.deadBandLimit = deadband;
            } else if ((slot.name == KitConst.str44 ? 1 : 0) 
                          != 0) {
              loopData.throttlingRange = throttlingRange;
            } else if ((slot.name == KitConst.str45 ? 1 : 0) 
                          != 0) {
              loopData.auxSetPoint = auxSetPoint;
            } else if ((slot.name == KitConst.str46 ? 1 : 0) 
                          != 0) {
              loopData.auxThrottlingRange = auxThrottlingRange;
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
              // Only negative factors are replaced, by 1, through the slot setter; zero is
              // accepted as is. The copy on the next line reads the field after that write.
              if (((accumulatedIntegralLimitFactor < 0 ? 1 : 0) 
                    != 0 ? 1 : 0) 
                    != 0) {
                setFloat(KitConst.slotSequenceLoop_accumulatedIntegralLimitFactor,1);
              }
              loopData.AELFactor = accumulatedIntegralLimitFactor;
            } else if ((slot.name == KitConst.str53 ? 1 : 0) 
                          != 0) {
              // Only an unsigned value of 0 fails this test and is rewritten as 1 before
              // loopData.scanTime is copied; negative shorts read as 32768 or more and pass.
              if ((((scanTime & 0xffff) 
                    >= 1 ? 1 : 0) 
                    == 0 ? 1 : 0) 
                    != 0) {
                setInt(KitConst.slotSequenceLoop_scanTime,1);
              }
              loopData.scanTime = scanTime;
            } else if ((slot.name == KitConst.str54 ? 1 : 0) 
                          != 0) {
              loopData.rampTime = rampTime; 
            }  
  }
/**
 * Registers the timer, then zeroes loopData's stored inputs, errors, integral and output so a
 * restart begins from zero rather than from values left by an earlier run.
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
    
    loopData.setPoint = setPoint;
    loopData.deadBandLimit = deadband;
    loopData.throttlingRange = throttlingRange;

    
    loopData.auxSetPoint = auxSetPoint;
    loopData.auxThrottlingRange = auxThrottlingRange;
  
    loopData.integral = integral;
    loopData.differential = differential;
    // Output limits are fixed at 0 to 100 here and have no slot; changed() never alters them.
    loopData.maxOutput = (byte) 100;
    loopData.minOutput = 0;
    loopData.unoccupiedHeatSetPoint = unoccupiedHeatSetPoint;
    loopData.unoccupiedCoolSetPoint = unoccupiedCoolSetPoint;
    loopData.unoccupiedHysterisis = unoccupiedHysterisis;
    
    loopData.scanTime = scanTime; 
    loopData.rampTime = rampTime;
    loopData.AELFactor = accumulatedIntegralLimitFactor;
    
    
    // Only out and reverseOut are zeroed; the accumulatedIntegral slot keeps its prior value until
    // the first PID run.
    setFloat(KitConst.slotSequenceLoop_out, 0);
    setFloat(KitConst.slotSequenceLoop_reverseOut, 0);

  }
/**
 * Pairs with the registration in start(); curTime is not reset here.
 */
public void stop() {
    Timer_n.unreg1msTimer(timer,  Sys.context);

  }
/**
 * Fields not set here, such as deadband, integral, differential, enable, occupied and the
 * unoccupied settings, keep their zero defaults; scanTime 1 makes the PID run on each 1000-tick
 * pass.
 */
public void _iInit() {
    super._iInit();
    super.type = KitConst.typeSequenceLoop;


    setPoint = (float) 25;
    throttlingRange = (float) 1.0 ;
    auxSetPoint = (float) 23;

    auxThrottlingRange = (float) 1.0 ;

    accumulatedIntegralLimitFactor = (float) 1.0 ;

    scanTime = (short) 1;

    rampTime = (short) 1;


    loopData._iInit();
    timer._iInit();
    curTime = (short) 0;
    

  }
/**
 * Output slots, written by execute() through setFloat rather than assigned directly.
 */
public  float   out;
public  float   reverseOut;
/**
 * Read on each execute() call and copied into loopData.input only when the PID runs.
 */
public  float   processValue;

public  float   accumulatedIntegral;


public  byte   enable;



public  byte   occupied;



public  float   setPoint;

public  float throttlingRange;

public  float auxSetPoint;

public  float auxThrottlingRange;

public  float deadband;

public  float integral;

public  float differential;




public  float accumulatedIntegralLimitFactor;


public  float unoccupiedHeatSetPoint;

public  float unoccupiedCoolSetPoint;

public  float unoccupiedHysterisis;


public  short   scanTime;

public  short  rampTime;


/**
 * Settings plus the PID's own running state, shared by start(), changed(), resetIntegral() and
 * execute().
 */
public SDPIDData loopData = new SDPIDData();
 public SDTimer timer = new SDTimer();
/**
 * Passes since the last PID run; compared with scanTime in execute() and reset to 0 when the PID
 * runs.
 */
public short curTime;
}
