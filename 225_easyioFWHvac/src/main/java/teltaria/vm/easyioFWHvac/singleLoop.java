package teltaria.vm.easyioFWHvac;

import teltaria.vm.easyioComponent.SDPIDData;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * singleLoop applies the mathematical PID algorithm to obtain a control
 * output "out" based on the difference between a primary/reference input
 * "processValue" and the primary/reference "setPoint".
 */
public class singleLoop
    extends Component
    
{
    
    /** The output of the control loop */
    public float out;
  
    /** The process feedback variable used by the control loop */
    public float processValue;
    
    /** The accumulated integral of control error reported by the loop */
    public float accumulatedIntegral;
    
    /** Enables the loop; disabling it resets the accumulated integral */
    public byte enable;
    
    /** Occupancy state passed to the loop */
    public byte occupied;

    /** Selects the heating action of the loop */
    public byte isHeating;
       
    /** The target value of the feedback control loop, shown in the units of the process value */
    public float setPoint;
    
    /** Dead band passed to the loop */
    public float deadband;
    /** Throttling range for the set point */
    public float throttlingRange;
       
    /** Integral term of the loop */
    public float integral;
    
   /** Differential term of the loop */
    public float differential;
   
   /** Limit factor for the accumulated integral; negative values are reset to 1 */
    public float accumulatedIntegralLimitFactor;

    /** Heating set point while the space is in unoccupied mode. */
    public float unoccupiedHeatSetPoint;
    
    /** Cooling set point while the space is in unoccupied mode. */
    public float unoccupiedCoolSetPoint;
    
    /** A specific hysterisis parameter that will be used in the unoccupied mode */
    public float unoccupiedHysterisis;
    
   /** Number of seconds between loop calculations (at least 1) */
    public short scanTime;
    
    /** Ramp time passed to the loop */
	public short rampTime;

    // variable not visible in manifest
    public SDPIDData loopData      = new SDPIDData();
    public long timeTicks;
	public short curTime;
	public PIDUtil pidutil = new PIDUtil();
    
    /**
     * Clears only the copy in loopData; the accumulatedIntegral slot updates after the next loop
     * calculation.
     */
    public void resetIntegral() {
    	
    	loopData.accumulatedIntegral = 0;
		
        return;
	}
 
    /**
     * Execute the compute cycle.
     */
    public void execute()
    {	
    	
    	// Nothing runs while either input is invalid, not even the one-second count, so out keeps
    	// its last value.
    	if(Sys.isFloatValid(processValue) != 1 || Sys.isFloatValid(setPoint) != 1){
        	return;
        }
       	
    	
    	// count curTime up once per second (ticks are nanoseconds)
    	if(Sys_n.ticks(Sys.context)-timeTicks<1000000000L)
		{
			// Less than one second since the last counted step.
			return;
		}
    	
		timeTicks = Sys_n.ticks(Sys.context);
		
		curTime +=1;
		// Both sides are read unsigned. With scanTime = 3, a calculation happens on every third
		// counted second.
		if((curTime & 0xffff)<(scanTime & 0xffff))
		{
			return;
		}
		// Restart the count so the next calculation comes scanTime seconds from now.
		curTime = 0;
		
		// Only the input is copied here; other parameters reach loopData through changed() or
		// start().
		loopData.input = processValue;
		pidutil.TeltariaPIDSingleLoop(loopData);
       
        setFloat(KitConst.slotsingleLoop_out, loopData.output);
        
       
       setFloat(KitConst.slotsingleLoop_accumulatedIntegral, loopData.accumulatedIntegral);
       
    }
    
    public void changed( Slot slot ) 
    {
        super.changed( slot );
        
        // Slot names are compared by identity with the KitConst strings, not by content.
        if(slot.name==KitConst.str13){
        	loopData.enable = enable;
        	// The integral is cleared only when enable becomes something other than 1; switching
        	// it back on keeps the integral at zero until the loop builds it up again.
        	if(enable != 1){
        		resetIntegral();
        	}		
		}
		else if(slot.name==KitConst.str21){
			loopData.occupied = occupied;
		}
		else if(slot.name==KitConst.str52){
			// The isHeating slot is passed to the loop as its Action.
			loopData.Action = isHeating;
		}	
		else if(slot.name==KitConst.str22){
			loopData.setPoint = setPoint;
		}
		else if(slot.name==KitConst.str23){
			loopData.deadBandLimit = deadband;
		}
		else if(slot.name==KitConst.str24){
			loopData.throttlingRange = throttlingRange;
		}
		else if(slot.name==KitConst.str27){
			loopData.integral = integral;
		}	
		else if(slot.name==KitConst.str28){
			loopData.differential = differential;
		}
		else if(slot.name==KitConst.str29){
			loopData.unoccupiedHeatSetPoint = unoccupiedHeatSetPoint;
		}
		else if(slot.name==KitConst.str30){
			loopData.unoccupiedCoolSetPoint = unoccupiedCoolSetPoint;
		}
		else if(slot.name==KitConst.str31){
			loopData.unoccupiedHysterisis = unoccupiedHysterisis;
		}
		else if(slot.name==KitConst.str32){
			// A negative factor is replaced by 1 through the slot setter before it is copied into
			// the loop data.
			if(accumulatedIntegralLimitFactor < 0 ) {
				setFloat(KitConst.slotsingleLoop_accumulatedIntegralLimitFactor,1);
			}
			loopData.AELFactor = accumulatedIntegralLimitFactor;	
		}
		else if(slot.name==KitConst.str33){
			// Read unsigned, so only 0 falls below 1 and is raised to 1.
			if((scanTime & 0xffff) < 1){
				setInt(KitConst.slotsingleLoop_scanTime,1);			
			}
			loopData.scanTime = scanTime;
		}
		else if(slot.name==KitConst.str34){
			loopData.rampTime = rampTime;
		}
    }
    
    /**
     * Clears all loop history and copies every parameter into loopData, since changed() only
     * updates one field per slot change.
     */
    public void start() { 
		timeTicks = Sys_n.ticks(Sys.context);
		loopData.Version = 1762;
		loopData.prevIn1 = 0;
		loopData.prevIn2 = 0;
		loopData.prevIn3 = 0;	
		loopData.error1 = 0;
		loopData.error2 = 0;
		loopData.accumulatedIntegral = 0;
		loopData.prevReverse = 0;
		loopData.prevEnable = 0;
		loopData.output = 0;
		
        loopData.enable = enable;		
        loopData.occupied = occupied;
        loopData.Action = isHeating;
		loopData.setPoint = setPoint;
		loopData.deadBandLimit = deadband;
		loopData.throttlingRange = throttlingRange;
		loopData.integral = integral;
		loopData.differential = differential;		
		// The output range is fixed at 0 to 100 and cannot be set from a slot.
		loopData.maxOutput = 100;
		loopData.minOutput = 0;		
		loopData.unoccupiedHeatSetPoint = unoccupiedHeatSetPoint;
		loopData.unoccupiedCoolSetPoint = unoccupiedCoolSetPoint;
		loopData.unoccupiedHysterisis = unoccupiedHysterisis;		
		loopData.scanTime = scanTime;		
		loopData.rampTime = rampTime;
		loopData.AELFactor = accumulatedIntegralLimitFactor;
		// out stays at 0 until the first calculation, at least scanTime seconds after start.
		setFloat(KitConst.slotsingleLoop_out,0);
      
    }
    
    /**
    * Nothing to do on stop.
    */
    public void stop()
    {
    }

//PID控制初始化

    public void _iInit() 
    {
    	super._iInit();
    	    	
		type = KitConst.typesingleLoop;
		setPoint = 25;
		// This default throttling range is 3, not the 1 used by SequenceLoop.
		throttlingRange = 3;
		accumulatedIntegralLimitFactor = 1;		
		scanTime = 1;
		rampTime = 1;			
		loopData._iInit();
		
		timeTicks = 0;
		curTime = 0;		
		pidutil._iInit();
		
    }


}
