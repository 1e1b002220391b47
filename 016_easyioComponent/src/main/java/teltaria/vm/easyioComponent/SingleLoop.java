/*
 * Runs a single-output PID loop whose direction comes from isHeating, paced by a registered 1 ms
 * timer. start registers the timer, clears loop history and copies every configuration slot into
 * loopData. changed updates one loopData field per slot change. execute passes processValue to
 * Util_n.PIDSingleLoop once every scanTime units of 1000 timer counts and publishes the output and
 * integral. stop unregisters the timer.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.easyio.Lib_n;
import teltaria.vm.easyio.SDTimer;
import teltaria.vm.easyio.Timer_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class SingleLoop extends Component{
	
	  public float out;
	  public float processValue;
	  public float accumulatedIntegral;
	  public byte   enable;
	  public byte   occupied;
	  public byte isHeating;
	  public float setPoint; 
	  public float deadband;
	  public float throttlingRange; 
	  public float integral;
	  public float differential;
	  public float unoccupiedHeatSetPoint;
	  public float unoccupiedCoolSetPoint;
	  public float unoccupiedHysterisis;
	  public short scanTime; 
	  public short rampTime;
	  
	  public SDPIDData loopData = new SDPIDData(); 
	  public SDTimer timer = new SDTimer(); 
	  /**
	   * Counts consumed 1000-count timer units since the last PID run; it is reset to zero when it
	   * reaches scanTime.
	   */
	  public short curTime; 
	  
	  /**
	   * Clears only loopData's integral; the published accumulatedIntegral slot changes at the
	   * next PID run.
	   */
	  public void resetIntegral()
	  {
		  loopData.accumulatedIntegral = 0; 
	  }
	  
	  @Override
	  public void execute()
	  {
		// do not run the pid loop if our process value is not valid
	    if (Lib_n.isnan(processValue,Sys.context) != 0)
	    {
	      // With a NaN input the output is forced to 0 and the timer is left unconsumed.
	      setFloat(KitConst.slotSingleLoop_out,0.0f);
	      return; 
	    }

	    // At most 1000 counts are consumed per call, so a backlog drains one unit per execute.
	    if(timer.uTimer < 1000) return; 
	    
	    //  delay executation until reaching scan time
	    curTime++;
	    timer.uTimer -= 1000;
	    // Unsigned comparison: with scanTime 3 the PID runs on every third consumed unit.
	    if((curTime & 0xFFFF) < (scanTime & 0xFFFF)) return;
	    curTime = 0; 
	    
	    loopData.input = processValue; 
	    // Input is set right before the native call, which reads loopData and writes output and
	    // accumulatedIntegral back into it.
	    Util_n.PIDSingleLoop(loopData,Sys.context);

	    setFloat(KitConst.slotSingleLoop_out,loopData.output);
	    setFloat(KitConst.slotSingleLoop_accumulatedIntegral,loopData.accumulatedIntegral);
	  }
	  
	  @Override
	  public void changed(Slot slot)
	  {
		  super.changed(slot); 
		  
		  // Reference comparison on slot names; the str54 branch maps isHeating onto
		  // loopData.Action, which selects the loop's direction.
		  if(slot.name == KitConst.str40) loopData.enable = enable;
		  else if(slot.name == KitConst.str41) loopData.occupied = occupied;
		  else if(slot.name == KitConst.str54) loopData.Action = isHeating;
		  else if(slot.name == KitConst.str42) loopData.setPoint = setPoint;
		  else if(slot.name == KitConst.str43) loopData.deadBandLimit = deadband;
		  else if(slot.name == KitConst.str44) loopData.throttlingRange = throttlingRange;
		  else if(slot.name == KitConst.str47) loopData.integral = integral; 
		  else if(slot.name == KitConst.str48) loopData.differential = differential;
		  else if(slot.name == KitConst.str49) loopData.unoccupiedHeatSetPoint = unoccupiedHeatSetPoint;
		  else if(slot.name == KitConst.str50) loopData.unoccupiedCoolSetPoint = unoccupiedCoolSetPoint;
		  else if(slot.name == KitConst.str51) loopData.unoccupiedHysterisis = unoccupiedHysterisis; 
		  else if(slot.name == KitConst.str52) 
		  {
			  // A zero scanTime is raised to 1 through the slot setter before it is copied into
			  // loopData.
			  if((scanTime & 0xFFFF) < 1) setInt(KitConst.slotSingleLoop_scanTime,1);
			  loopData.scanTime = scanTime; 
		  }
		  else if(slot.name == KitConst.str53) loopData.rampTime = rampTime;
	  }

	  @Override
	  public void start()
	  {
		// register our timer
	    Timer_n.reg1msTimer(timer, Sys.context);
	    
	    // Resetting the history makes each start begin the loop from zero output and zero
	    // integral.
	    loopData.prevIn1 = 0.0f; 
	    loopData.prevIn2 = 0.0f;
	    loopData.prevIn3 = 0.0f;
	    loopData.error1 = 0.0f;
	    loopData.error2 = 0.0f;
	    loopData.accumulatedIntegral = 0.0f;
	    loopData.prevReverse = 0;
	    loopData.prevEnable = 0;
	    loopData.output = 0.0f; 
	    
	    // All configuration is copied here, since changed only updates fields whose slots change
	    // later.
	    loopData.enable = enable;
	    loopData.occupied = occupied;  
	    loopData.Action = isHeating; 
	    loopData.setPoint = setPoint;
	    loopData.deadBandLimit = deadband; 
	    loopData.throttlingRange = throttlingRange;
	    loopData.integral = integral;
	    loopData.differential = differential; 
	    // Output is limited to 0 to 100 regardless of slot values.
	    loopData.maxOutput = 100;
	    loopData.minOutput = 0.0f;
	    loopData.unoccupiedHeatSetPoint = unoccupiedHeatSetPoint;
	    loopData.unoccupiedCoolSetPoint = unoccupiedCoolSetPoint;
	    loopData.unoccupiedHysterisis = unoccupiedHysterisis; 
	    loopData.scanTime = scanTime; 
	    loopData.rampTime = rampTime;
	    
	    setFloat(KitConst.slotSingleLoop_out,0.0f);
	  }

	  @Override
	  public void stop()
	  {
		  // Unregisters the timer registered in start.
		  Timer_n.unreg1msTimer(timer, Sys.context);
	  }

	  @Override
	  public void _iInit() {
		 super._iInit();
		 super.type = KitConst.typeSingleLoop; 
		 // Defaults are setpoint 25, throttling range 3, and a scan and ramp time of 1 unit.
		 this.setPoint = 25; 
		 this.throttlingRange = 3; 
		 this.scanTime = 1; 
		 this.rampTime = 1; 
		 this.loopData._iInit();
		 this.timer._iInit();
		 this.curTime = 0;
	  }
}
