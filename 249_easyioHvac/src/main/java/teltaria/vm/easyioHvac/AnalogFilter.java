/*
 * Smooths the in value. Every samplingTime ticks, execute either adds in to a running sum or, once
 * samplePerSecond samples are summed, sets out to the mean of its old value and the sum's average
 * and then clears the sum. start, and a change to the KitConst.str0 slot, recompute the interval
 * and rearm the timeout.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/* 
 * Analog input filter: averages samplePerSecond samples of "in" and
 * blends that average with the previous output.
 */
public class AnalogFilter extends Component {

            // out   
    public float out;  
    public float in; 
	public int samplePerSecond;
	
	public float avg;  
	public int samplePerSecondCount;  
	public long samplingTime;
	public long samplingTimeout;

    
// event 
   public void start() 
   {    	    	                         
        // The interval is 1000000000 divided by samplePerSecond; the default of 10 gives 100000000
        // ticks. samplePerSecond must not be zero, or this integer division throws.
        this.samplingTime = 1000000000L / samplePerSecond;
        updateSamplingTimeout();
   }
   
   // restart sampling when the watched slot changes
   public void changed(Slot slot) 
   {       
		super.changed(slot);
       // Only a slot whose name is the same object as KitConst.str0 restarts sampling.
       boolean filterSteading       = slot.name == KitConst.str0;       
        
        if (filterSteading) {
            this.samplingTime = 1000000000L / samplePerSecond;
            updateSamplingTimeout();
            this.samplePerSecondCount = 0;
            this.avg=0;
        }
   }
   
   // execute
   public void execute() 
   {
        // Returns until the timeout has passed, so at most one sample or flush happens per
        // interval.
        if (Sys_n.ticks(Sys.context) <= this.samplingTimeout){
            return;
        }
		
		if (this.samplePerSecondCount >= this.samplePerSecond) {
			
			AnalogFilter s = this; 
            // avg holds a sum, not a mean. With out 4, a sum of 50 and 10 samples, out becomes (4
            // + 5) / 2 = 4.5.
            this.setFloat(KitConst.slotAnalogFilter_out, (s.out + this.avg / this.samplePerSecond) / 2);
            this.avg = 0;
            this.samplePerSecondCount = 0;
        }
        else {
            this.avg+=in;
            this.samplePerSecondCount ++;
        }
        updateSamplingTimeout();    
   }
   
   public void updateSamplingTimeout() {
        this.samplingTimeout = Sys_n.ticks(Sys.context) + this.samplingTime;
    }

// initialization 
   public void _iInit() 
   {        
        super._iInit();
        super.type = KitConst.typeAnalogFilter;

		
		//default values
		samplePerSecond = 10;
		avg = 0;
		samplePerSecondCount = 0;
		samplingTime =  0 ;
        samplingTimeout = 0  ;

    }
   
}
