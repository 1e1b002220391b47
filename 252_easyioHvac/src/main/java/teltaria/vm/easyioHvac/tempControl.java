/*
 * Steps a float output toward its limits, using time-based hysteresis. When enable is nonzero and
 * the startup delay has run, execute compares stageIn with two setpoints. If stageIn stays above
 * stageUpSp for a full pulse delay, effOut drops by incrementStep; if it stays below stageDnSp,
 * effOut rises. Every write to effOut goes through setEffOut, which clamps it to
 * lowLimit..highLimit.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class tempControl extends Component {

  public  float  effOut;
  public  byte     enable;
  public  float  stageIn;
  public  float  stageUpSp;
  public  float  stageDnSp;
  public  int      startupDelay;
  public  int      pulseDelay;
  public  float  highLimit;
  public  float  lowLimit;
  public  float  incrementStep;
  public  byte     presetStart;
  public  float  presetSp;
  /**
   * These timers hold tick values in nanoseconds. Each is reset to the current tick while its
   * condition is false, so the elapsed time measures how long the condition has held without a
   * break.
   */
  public  long     startupTimer;
  public  long     stageUpTimer;
  public  long     stageDnTimer;


  public   void start() {
  }


  public   void stop() {
  }


  public   void changed(Slot slot) {
    super.changed(slot);
    // The preset is applied only when the presetStart slot changes to a nonzero value, and it is
    // clamped like any other output.
    if (slot == KitConst.slottempControl_presetStart) if ((presetStart!=0)) setEffOut(presetSp);
  }


  public   void execute() {
    // While disabled, startupTimer follows the current tick, so a full startupDelay must pass
    // after enabling. For example, a startupDelay of 5 gives 300,000,000,000 ns.
    if ((enable!=0)) 
      {
       /* Delays are in minutes, ticks in nanoseconds */
       if ( (Sys_n.ticks(Sys.context)-startupTimer) >=  ((((long) startupDelay)*60)*1000000000L)) 
        runTrimResponse();
      }
     else startupTimer=Sys_n.ticks(Sys.context);
  }


  public   void runTrimResponse() {
  /* Check for stage up */
    if ((stageIn>stageUpSp)) 
      { 
      /* Determine if pulse delay elapsed between stage actions */
       if ( (Sys_n.ticks(Sys.context)-stageUpTimer) >=  ((((long) pulseDelay)*60)*1000000000L)) 
        {
        runStageUp();
        // Restarting the timer after a step means the next step needs another full pulseDelay.
        stageUpTimer=Sys_n.ticks(Sys.context);
        }
      }
     else stageUpTimer=Sys_n.ticks(Sys.context);
  /* Check for stage down */
    if ((stageIn<stageDnSp)) 
      { 
      /* Determine if pulse delay elapsed between stage actions */
       if ( (Sys_n.ticks(Sys.context)-stageDnTimer) >=  ((((long) pulseDelay)*60)*1000000000L)) 
        {
        runStageDown();
        stageDnTimer=Sys_n.ticks(Sys.context);
        }
      }
     else stageDnTimer=Sys_n.ticks(Sys.context);
  }


  public   void runStageUp() {
    // The comparison is strict. With lowLimit 10 and step 1, an effOut of 11 stays unchanged,
    // while 11.5 becomes 10.5.
    if ((effOut>(lowLimit+incrementStep))) 
      { 
      setEffOut((effOut-incrementStep));
      }
  }


  public   void runStageDown() {
    if ((effOut<(highLimit-incrementStep))) 
      { 
      setEffOut((effOut+incrementStep));
      }
  }


  public   void setEffOut(float val) {
     if((val > highLimit)) 
       ((teltaria.vm.sys.Component) this).setFloat(KitConst.slottempControl_effOut, highLimit);
     else if((val < lowLimit))
       ((teltaria.vm.sys.Component) this).setFloat(KitConst.slottempControl_effOut, lowLimit);
     else
       ((teltaria.vm.sys.Component) this).setFloat(KitConst.slottempControl_effOut, val);
  }


  public   void _iInit() {
    super._iInit();
    super.type= KitConst.typetempControl;
    startupTimer=0L;
    stageUpTimer=0L;
    stageDnTimer=0L;
  }


}
