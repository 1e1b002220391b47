/*
 * Wraps the pvdc_exe algorithm as a component fed from the Flow, FlowSetpoint and tuning slots.
 * While SystemEnable is nonzero, each execute checks a one-second tick gate and, once it opens,
 * runs the algorithm and copies its results from pvdc_out_parameters and pSaved into the output
 * slots through setFloat and setInt. pSaved carries the algorithm state between runs and is
 * reseeded from PresentValue on each enabling edge, while start arms the first gate one second
 * ahead.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PVDC extends Component  {

 public byte SystemEnable;          // slot:1
  public float StartupValue;        // slot:2
  public float MinPulseWidth;       // slot:3
  public float Flow;                // slot:4
  public float MaximumFlow;         // slot:5
  public float EffectiveStrokeTime; // slot:6
  public float SmoothFactor;        // slot:7
  public float FlowSetpoint;        // slot:8
  public float PresentValue;        // slot:9
  public int SaturationSatus;       // slot:10
  public float AbsoluteEffortEWMA;  // slot:11
  public float AbsoluteErrorEWMA;   // slot:12
  public float ErrorEWMA;           // slot:13
  public float PresentValueEWMA;    // slot:14
  public int Reliability;           // slot:15
  public float DynamicDeadBand;     // slot:16
  public float ActualPeriod;        // slot:17


     /**
      * SystemEnable as seen on the previous execute, used to spot the scan where the component
      * becomes enabled.
      */
     public     byte SystemEnableOld; 
    public     long Time; 
    /**
     * Tick value before which the algorithm must not run.
     */
    public     long delay; 
    
    public pvdc_output_parameters pvdc_out_parameters = new pvdc_output_parameters();		
		
	 public PVDC_SAVED pSaved = new PVDC_SAVED();
	 
     public pvdc_exe vpvdc_exe = new pvdc_exe();
		
	 /**
	  * Tick of the last completed run, the base for ActualPeriod.
	  */
	 public long lastrun;





  public void start() 
    { 
	  Time = Sys_n.ticks(Sys.context);
      // Holds off the first run for one second, taking ticks as nanoseconds.
      delay = Time + 1000L*1000L*1000L;  //1sec 
    } 
  public void stop() {}
  public void changed(Slot slot)  
  {     
    super.changed(slot);
  }
    
	  public void execute()
	{
		    	    	
			    	
			    	if (SystemEnable != 0) {  // feature enabled
			  
			  Time = Sys_n.ticks(Sys.context);
			  // Nonzero whenever the previous SystemEnable was not exactly 1, e.g. 0 ^ 1 = 1 on
			  // the first enabled scan, so output restarts from the current PresentValue.
			  if (((SystemEnableOld ^ 1) != 0)) {
			   pSaved.output=PresentValue; 
			   pSaved.firstExecution=1;
			   // Backdating lastrun makes the first ActualPeriod after enabling read exactly 1.0.
			   lastrun = Time - 1000L*1000L*1000L;

			  }
			  // /////////////////
			  // Delay Dont run before certain time
			  // /////////////////
			  if (((delay > Time) ? 0 : 1) != 0) {

			  		// Seconds since the last run; ticks 1,050,000,000 apart give 1.05.
			  		setFloat( KitConst.slotPVDC_ActualPeriod, (Time-lastrun) /1000000000f);
					
				
					// Fills pvdc_out_parameters and updates pSaved, so the slot copies below must
					// follow this call.
					vpvdc_exe.pvdc_execute(Flow, FlowSetpoint, MaximumFlow, EffectiveStrokeTime,
							SmoothFactor, MinPulseWidth, StartupValue, pvdc_out_parameters, pSaved,
							1f);
			   
					setFloat(KitConst.slotPVDC_PresentValue, pvdc_out_parameters.pPresentValue);
					
		      
		            setFloat(KitConst.slotPVDC_AbsoluteEffortEWMA, pvdc_out_parameters.pEffortAbsEWMA);
					
		
				    setFloat(KitConst.slotPVDC_AbsoluteErrorEWMA, pvdc_out_parameters.pErrorAbsEWMA);	
					
								
		            setFloat(KitConst.slotPVDC_ErrorEWMA, pvdc_out_parameters.pErrorEWMA);				
					
			
		            setFloat(KitConst.slotPVDC_PresentValueEWMA, pvdc_out_parameters.pPresentValueEWMA);
						
					
		            setInt(KitConst.slotPVDC_SaturationSatus, pvdc_out_parameters.pSaturationStatus);
					
					
		            setInt(KitConst.slotPVDC_Reliability, pvdc_out_parameters.pErrorReliability);
					
					
		            // The dead band comes from the saved state, not the output parameters.
		            setFloat(KitConst.slotPVDC_DynamicDeadBand, pSaved.dynamic_deadband);
	
	
					
				// Re-reads the clock so the next one-second gate counts from the end of this run.
				lastrun = Sys_n.ticks(Sys.context);
				delay = lastrun + 1000L*1000L*1000L; //In order to use nanoseconds
			  }//: Delay	
		  	
		}

		  // Updated even while disabled, so a later 0 to 1 change is caught as an enabling edge.
		  SystemEnableOld = SystemEnable;
	}
	  

  public void _iInit()
  {
    super._iInit();

    super.type = KitConst.typePVDC;

    SystemEnable = 0;
    SmoothFactor = 0.015f;
    PresentValue = 0.0f;

       SystemEnableOld = 0;
       Time = 0;
       delay = 0;
       
       pvdc_out_parameters._iInit();
       pSaved._iInit();
       vpvdc_exe._iInit();

  }



}
