/*
 * Runs a sequenced PID loop with a forward and a reverse output, paced by a registered 1 ms timer.
 * start registers the timer, clears loop history and copies every configuration slot into
 * loopData. changed keeps loopData current one slot at a time. execute feeds processValue to
 * Util_n.PIDSequenceLoop once every scanTime units of 1000 timer counts and publishes the results
 * to slots. stop unregisters the timer.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.easyio.Lib_n;
import teltaria.vm.easyio.SDTimer;
import teltaria.vm.easyio.Timer_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class SequenceLoop extends Component{
	
	  public float out;
	  public float reverseOut;
	  public float processValue;
	  public float accumulatedIntegral;
	  public byte   enable;
	  public byte   occupied;
	  public float setPoint;
	  public float throttlingRange;
	  public float auxSetPoint;
	  public float auxThrottlingRange;
	  public float deadband;
	  public float integral;
	  public float differential;
	  public float unoccupiedHeatSetPoint;
	  public float unoccupiedCoolSetPoint;
	  public float unoccupiedHysterisis;
	  public short scanTime;
	  public short rampTime;
	  
	  /**
	   * Working state owned by this component and shared with the native PID routine across calls,
	   * so its history persists between scans.
	   */
	  public SDPIDData loopData = new SDPIDData(); 
	  public SDTimer timer = new SDTimer(); 
	  /**
	   * Counts consumed 1000-count timer units since the last PID run and is compared against
	   * scanTime.
	   */
	  public short curTime; 
	  
	  /**
	   * Zeroes only the integral term kept in loopData; the accumulatedIntegral slot keeps its
	   * last value until the next PID run writes it again.
	   */
	  public void resetIntegral()
	  {
		  loopData.accumulatedIntegral = 0.0f; 
	  }
	  
	  @Override
	  public void execute()
	  {
		// do not run the pid loop if our process value is not valid
	    if (Lib_n.isnan(processValue,Sys.context) != 0)
	    {
	      // The early return skips the timer check, so timer counts are not consumed while the
	      // input is NaN.
	      setFloat(KitConst.slotSequenceLoop_out,0.0f);
	      return; 
	    }
	    
	    // At most one unit of 1000 counts is consumed per execute call, even when uTimer holds
	    // more.
	    if (timer.uTimer < 1000)
	      return;
	    
	    //  delay executation until reaching scan time
	    curTime++;
	    timer.uTimer -= 1000;
	    // Both sides are masked to unsigned, so with scanTime 5 the PID runs when curTime reaches
	    // 5 and then restarts from 0; a negative short scanTime reads as up to 65535.
	    if((curTime & 0xFFFF) < (scanTime & 0xFFFF))
	    	return;
	    curTime = 0;
	    
	    // The process value is copied in just before the native call because changed does not
	    // track this input slot.
	    loopData.input = processValue; 
	        
	    Util_n.PIDSequenceLoop(loopData,Sys.context);

	    setFloat(KitConst.slotSequenceLoop_out,loopData.output);
	    setFloat(KitConst.slotSequenceLoop_reverseOut,loopData.reverseOutput);
	    setFloat(KitConst.slotSequenceLoop_accumulatedIntegral,loopData.accumulatedIntegral);
	  }
	  
	  @Override
	  public void changed(Slot slot)
	  {
		  super.changed(slot);
		  
		  // Slot names are compared by reference against the KitConst strings, and each branch
		  // copies one configuration field into loopData so the next scan uses it.
		  if(slot.name == KitConst.str40) loopData.enable = enable;
		  else if(slot.name == KitConst.str41) loopData.occupied = occupied;
		  else if(slot.name == KitConst.str42) loopData.setPoint = setPoint;
		  else if(slot.name == KitConst.str43) loopData.deadBandLimit = deadband;
		  else if(slot.name == KitConst.str44) loopData.throttlingRange = throttlingRange;
		  else if(slot.name == KitConst.str45) loopData.auxSetPoint = auxSetPoint;
		  else if(slot.name == KitConst.str46) loopData.auxThrottlingRange = auxThrottlingRange; 
		  else if(slot.name == KitConst.str47) loopData.integral = integral; 
		  else if(slot.name == KitConst.str48) loopData.differential = differential;
		  else if(slot.name == KitConst.str49) loopData.unoccupiedHeatSetPoint = unoccupiedHeatSetPoint;
		  else if(slot.name == KitConst.str50) loopData.unoccupiedCoolSetPoint = unoccupiedCoolSetPoint;
		  else if(slot.name == KitConst.str51) loopData.unoccupiedHysterisis = unoccupiedHysterisis; 
		  else if(slot.name == KitConst.str52) 
		  {
			  // A scanTime of zero is raised to 1 through the slot setter, so the scan counter
			  // always has a positive target.
			  if((scanTime & 0xFFFF) < 1) setInt(KitConst.slotSequenceLoop_scanTime,1);
			  loopData.scanTime = scanTime; 
		  }
		  else if(slot.name == KitConst.str53) loopData.rampTime = rampTime;
	  }

	  @Override
	  public void start()
	  {
		// register our timer
	    Timer_n.reg1msTimer(timer, Sys.context);
	    
	    // Clearing the stored inputs, errors, integral and previous flags makes each start begin a
	    // new PID run with no history.
	    loopData.prevIn1 = 0.0f; 
	    loopData.prevIn2 = 0.0f;
	    loopData.prevIn3 = 0.0f;
	    loopData.error1 = 0.0f;
	    loopData.error2 = 0.0f;
	    loopData.accumulatedIntegral = 0.0f;
	    loopData.prevReverse = 0;
	    loopData.prevEnable = 0;
	    loopData.output = 0.0f; 
	    
	    // Every configuration field is copied here because changed only updates the one field
	    // whose slot changed.
	    loopData.enable = enable;
	    loopData.occupied = occupied;  
	    loopData.setPoint = setPoint;
	    loopData.deadBandLimit = deadband; 
	    loopData.throttlingRange = throttlingRange;
	    loopData.auxSetPoint = auxSetPoint;
	    loopData.auxThrottlingRange = auxThrottlingRange;
	    loopData.integral = integral;
	    loopData.differential = differential; 
	    // The output limits are fixed at 0 to 100 and no slot changes them.
	    loopData.maxOutput = 100;
	    loopData.minOutput = 0.0f;
	    loopData.unoccupiedHeatSetPoint = unoccupiedHeatSetPoint;
	    loopData.unoccupiedCoolSetPoint = unoccupiedCoolSetPoint;
	    loopData.unoccupiedHysterisis = unoccupiedHysterisis; 
	    loopData.scanTime = scanTime; 
	    loopData.rampTime = rampTime; 
	    
	    setFloat(KitConst.slotSequenceLoop_out,0.0f);
	    setFloat(KitConst.slotSequenceLoop_reverseOut,0.0f);
	  }
	  
	  @Override
	  public void stop()
	  {
		  // Unregisters the timer that start registered, so uTimer stops being served while the
		  // component is stopped.
		  Timer_n.unreg1msTimer(timer, Sys.context); 
	  }

	  @Override
	  public void _iInit() {
		 super._iInit();
		 super.type = KitConst.typeSequenceLoop; 
		 // Defaults: setpoint 25 with aux setpoint 23, both throttling ranges 1, and a scan and
		 // ramp time of 1 unit.
		 this.setPoint = 25; 
		 this.throttlingRange = 1.0f; 
		 this.auxSetPoint = 23.0f; 
		 this.auxThrottlingRange = 1.0f;
		 this.scanTime = 1; 
		 this.rampTime = 1; 
		 this.loopData._iInit();
		 this.timer._iInit();
		 this.curTime = 0;
	  }
}
