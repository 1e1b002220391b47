package teltaria.vm.easyioFSAdvance;

import teltaria.vm.easyioFWAdvance.Prac_persistent_data;
import teltaria.vm.easyioFWAdvance.calculate_ewma_parameters;
import teltaria.vm.easyioFWAdvance.ewma_calc;
import teltaria.vm.easyioFWAdvance.pid_diagnostic;
import teltaria.vm.easyioFWAdvance.pid_output_parameters;
import teltaria.vm.easyioFWAdvance.pid_saved;
import teltaria.vm.easyioFWAdvance.prac_plus;
import teltaria.vm.easyioFWAdvance.prac_plus_parameters;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Sys;

/**
 * One PID step with PV pre-filter, anti-windup, saturation timing, PRAC tuning and EWMA
 * statistics. Per-loop state lives in pid_saved, which the caller owns across calls.
 */
public class pid_exe
{
	public float DAY_SECONDS;
	public float PID_PI;
	public float PID_P;
	public int PRAC_NORMAL;
	public int PRAC_INITIALIZE;
	public int PRAC_RESTART;

	public int INPUT_OUT_OF_RANGE;
	public int INPUT_UNRELIABLE;
	public int RELIABLE;

	public int CS_NORMAL_STATUS;
	public int CS_LOW;
	public int CS_TIMING_LOW;
	public int CS_HIGH;
	public int CS_TIMING_HIGH;

	public int PS_NORMAL;

	public int MATH_OVERFLOW;
	public int MATH_UNDERFLOW;
	public int DIVIDE_BY_ZERO;
	public int MATH_ERROR;
	public int MATH_NOT_A_NUMBER;
	public Prac_persistent_data pPersist = new Prac_persistent_data();
	public prac_plus pPrac_plus = new prac_plus();
	public ewma_calc pid_ewma = new ewma_calc();
	public calculate_ewma_parameters ewma_params = new calculate_ewma_parameters();
	public prac_plus_parameters prac_plus_params = new prac_plus_parameters();

   public  float DEFAULT_PRAC_PROP_BAND_VALUE;
   public  float DEFAULT_PRAC_INT_TIME_VALUE;
   public  float DEFAULT_HARDWARE_PERIOD_VALUE;
   public  int DEFAULT_INTERVAL_FACTOR_VALUE;
   public  int DEFAULT_TUNING_UPDATED_VALUE;
   

   /**
    * Marks the outputs of an unreliable pass.
    */
   public float rtGetNaNF()
   {
	   return Float.NaN;
   }

   /*
   inputs - float values:
           pidLastPeriod             = Control execution period in seconds
           pidProcessVariableOld     = Process variable in EngUnits
           pidSetpointOld            = Control setpoint in EngUnits
           pidEffLowLimit            = Lower limit for control (used for anti-reset windup)
           pidEffHighLimit           = Upper limit for control (used for anti-reset windup)
           reverseAction             = if non-zero, then reverse action is used
           pracEnabled               = if non-zero, then PRAC function is enabled
           pidProcessRangeOld        = Process variable range of values
           noiseBand                 = Noise band of process variable (in EngUnits) when PRAC_plus active
           pidPropBandOld            = Proportional band
           pidProcessDeadTimeOld     = Process deadtime in seconds
           pidTimeConstantOld        = Time constant
           pidEffDeadband            = Deadband in EngUnits
           pidPresentValueOld        = Previous final control output
           feedForward               = Feed forward term added to the control output
           pidSatTimeOld             = saturation time in seconds (a high or low output continuously for this time results in saturation)
           pidResetTuningOld         = Set non-zero to reset tuning parameters
           setpointThresholdManual   = EngUnits setpoint change threshold used with manual tuning
           pidManualTuningOld        = manual PID if non-zero, else automatic tuning
           ewmaSmoothing             = Exponential Weighted Moving Average smoothing factor

   pidOutput:
       float pidPresentValueOutput - final control effort
       float pidEffPropBandOutput - effective proportional band (user's value or adjusted by PRAC)
       float pidEffIntegralTimeOutput - effective integral time (user's value or adjusted by PRAC)
       float pidErrorOutput - final error term
       int pidSatStatusOutput - 0=normal, 1=low, 2= timing low, 3=high, 4=timing high
       int pidPracStatusOutput - PRAC status
       int pidExeCountOutput - current execution count
       int pidReliable - 1 when reliable, 2 when not reliable
       float pidErrorEWMA_Output, pidError_ABS_EWMA_Output, pidEffort_ABS_EWMA_Output, pidPresentValueEWMA_Output

   pidOutput = P-term + I-term + D-term + feedforward-term
   */
   public void pid_calc(float pidLastPeriod, float pidIntegralTimeOld, float pidSatTimeOld, float pidDerivativeTimeOld,
		   float pidProcessVariableOld, float pidSetpointOld, float pidEffLowLimit, float pidEffHighLimit, byte reverseAction,
		   byte pracEnabled, float pidProcessRangeOld, float noiseBand, float pidPropBandOld, float pidProcessDeadTimeOld,
		   float pidTimeConstantOld, float pidEffDeadband, float pidPresentValueOld, float feedForward, byte pidResetTuningOld,
		   float setpointThresholdManual, byte pidManualTuningOld, pid_output_parameters pidOutput,
		   pid_diagnostic pidDiagnostic, float ewmaSmoothing, pid_saved pidSaved)
   {
     float err_recip_sat_time = 0.0F;
     float process_delta = 0.0F;
     float checked_etp = 0.0F;
     float pracIntTimeNoSec = 0.0F;
     float presentValue = 0.0F;                     // Control Effort
     float errorValue = 0.0F;                       // error term
     int pracStatus = 0;									// return status from prac
     int d_ptr = 0;
     int beenReset = 0;
     int intervalFactorChanged = 0;					// indicate intervalFactor changed
     int manualTuningChanged = 0;
     int reset_I_and_D = 0;
     int i_ptr = 5;									// for switch/case evaluation
     int primitiveRel = RELIABLE;							// primitive reliability status
     int switchHandled = 0;
     float calcIntegralTerm = 0.0F;
     int dayElapsed = 0;
     int pidTuningChanged;						// indicate tuning parameter changed
     int resetPrac = 0;
     int PracTuningChanged = 0;						// indicate PRAC tuning param changed

   // Accumulates on every call, including skipped ones, and resets when the control law runs.
   // pidActualPeriod therefore becomes the real time since the last computation.
   pidSaved.pidElapsedTime         = pidSaved.pidElapsedTime + pidLastPeriod;		//pid local elapsed time counter
   pidSaved.pidElapsedTimeDayCounter = pidSaved.pidElapsedTimeDayCounter + pidLastPeriod;
   
   pidSaved.pidTimer         = pidSaved.pidTimer + pidLastPeriod;			
   if (!(pidSaved.pidTimer < pidLastPeriod))
   {
		pidSaved.pidRunAlgorithm = 1;				//ok to run algorithm
		pidSaved.pidTimer = 0.0F;
   }
      	
   if (!(pidSaved.pidElapsedTimeDayCounter < DAY_SECONDS))			//if one day (24 hours) has passed reset elapsed timer count
   {
		dayElapsed = 1;
		pidSaved.pidElapsedTimeDayCounter = 0.0F;
   }


   if (VmUtil.floatNE(pidSatTimeOld, pidSaved.pidSatTimeOld)) {	// this can be changed without resetting integral
            pidSaved.pidSatTimeOld = pidSatTimeOld;
   }

   pidTuningChanged = 0;
   if (VmUtil.floatNE(pidProcessRangeOld, pidSaved.pidProcessRangeOld)) {
      pidTuningChanged = 1;
      pidSaved.pidProcessRangeOld = pidProcessRangeOld;
   }
  
   if (VmUtil.floatNE(pidTimeConstantOld, pidSaved.pidTimeConstantOld)) {
      pidTuningChanged = 1;
      pidSaved.pidTimeConstantOld = pidTimeConstantOld;
   }
   
   if (VmUtil.floatNE(pidPropBandOld, pidSaved.pidPropBandOld)) {
      pidTuningChanged = 1;
      pidSaved.pidPropBandOld = pidPropBandOld;
   
   }

   if (VmUtil.floatNE(pidProcessDeadTimeOld, pidSaved.pidProcessDeadTimeOld)) {
      pidTuningChanged = 1;
      pidSaved.pidProcessDeadTimeOld = pidProcessDeadTimeOld;  	  
   }
  
   // Any change of the reset flag counts as a tuning change. Only a change to non-zero also
   // restarts the interval count at factor 1.
   if (pidResetTuningOld != pidSaved.pidResetTuningOld) {
      pidTuningChanged = 1;
      pidSaved.pidResetTuningOld = pidResetTuningOld;      
      if (pidResetTuningOld != 0) {
      	pidSaved.pidIntervalFactor        = 1;     // initialize to 1
      	pidSaved.pidExe        = 1;     // initialize to 1
      	intervalFactorChanged = 1;
      }
   }
   if (VmUtil.floatNE(pidIntegralTimeOld, pidSaved.pidIntegralTimeOld)) {      
	 pidTuningChanged = 1;
	 pidSaved.pidIntegralTimeOld = pidIntegralTimeOld;
   }

   
   // Any tuning change forces a run and clears the EWMA statistics. In automatic mode with PRAC
   // on, it also requests PRAC initialization. The next reliable pass reloads the effective band
   // and integral time.
   if (pidTuningChanged!=0)
   {
         pidSaved.pidRunAlgorithm = 1;
		 Sys.out.print(KitConst.str244);
		 pid_reset_EWMA(pidSaved);
		 if (pidManualTuningOld != 1 && pracEnabled != 0) {	// if controlling capability and PRAC is enabled
             	pidSaved.PracFlag = PRAC_INITIALIZE;					//use initialize parameters
         }

		 pidSaved.Tuning_Parameter_Written = 1;   //set parameter written flag
		 //then later effective parameters will be put into use
		   
		        	pidSaved.pidTimer = 0.0F;			// reset timing if any control parameter changes
   } //PID tuning changed

   if (pidSaved.pidManualTuningOld != pidManualTuningOld)
   {
         	pidSaved.pidManualTuningOld = pidManualTuningOld;
         	pidSaved.Tuning_Parameter_Written = 1;   //set parameter written flag
         	//then later effective parameters will be put into use
        	if (pidManualTuningOld != 0) {
        	  	pidSaved.pidIntervalFactor        = 1;      // initialize to 1
        	  	pidSaved.pidExe        = 1;      // initialize to 1
        	  	intervalFactorChanged = 1;
        	}
   }
   
       // Pre-filter and saturation timing depend on period times interval factor, so a new period
       // restarts with factor 1.
       if (VmUtil.floatNE(pidSaved.pidLastPeriod, pidLastPeriod)) {
          pidSaved.pidIntervalFactor = 1; 
          pidSaved.pidExe = 1;	    	       
       	  pidSaved.pidLastPeriod = pidLastPeriod;	
       	  intervalFactorChanged = 1;
       }

  if (VmUtil.floatNE(pidSaved.pidDerivativeTimeOld, pidDerivativeTimeOld)) 
  {
      pidSaved.pidDerivativeTimeOld = pidDerivativeTimeOld;      
      if (pidManualTuningOld != 0)
      {
    		 	pidSaved.Tuning_Parameter_Written = 1; 			//set parameter written flag
      	}
      // Changing the derivative time to a non-zero value returns the interval factor to 1, which
      // undoes the tenfold stretch applied at the band floor.
      if (VmUtil.floatNE(pidDerivativeTimeOld, 0.0F) && pidSaved.pidIntervalFactor != 1) {
      	pidSaved.pidIntervalFactor = 1;
      	pidSaved.pidExe = 1;
      	intervalFactorChanged = 1;
      }
   }

   // A setpoint move forces a run only when it exceeds 2 * noiseBand (automatic) or the manual
   // threshold. Example with noiseBand 0.5: a 0.8 step waits for the timer, while 1.2 runs now.
   // The saved setpoint updates either way, so the comparison always starts from the latest
   // setpoint.
   if (VmUtil.floatNE(pidSetpointOld, pidSaved.pidSetpointOld) && pidSaved.ifFirstExec != 1) {
      if (pidManualTuningOld != 1)
      {
      	if (!(teltaria.vm.easyioFGMathConversion.Math.fabs(pidSetpointOld-pidSaved.pidSetpointOld) <= 2*noiseBand)) {      		
      			pidSaved.pidRunAlgorithm = 1;
 
      	}
      }
      else if (!(teltaria.vm.easyioFGMathConversion.Math.fabs(pidSetpointOld-pidSaved.pidSetpointOld) <= setpointThresholdManual)) 	{	//if manual PID and setpoint changes by more than threshold
   		pidSaved.pidRunAlgorithm = 1;	   		
   		
	  }
  	  pidSaved.pidSetpointOld = pidSetpointOld;  	//save setpoint for normal execution check	  
   }

   if (intervalFactorChanged!=0)
   {
         	float nominalValue = pidSaved.pidIntervalFactor;
         	resetPrac = 0;

   }
   // pidExe counts from 1 to N. A value of 0 would delay the next computation by one call.
   if (pidSaved.pidExe == 0) {
      pidSaved.pidExe = 1;
   }


     // With no run requested, this returns before any output or diagnostic is written, so the
     // caller keeps the previous values.
     if (pidSaved.pidRunAlgorithm != 1) {
         Sys.out.print(KitConst.str245);
         return;
   	 }
   
   	  if (pidManualTuningOld != 1) 
   	  {
      	if (pidProcessRangeOld <= 0.0F) {
        primitiveRel = INPUT_OUT_OF_RANGE;
         Sys.out.print(KitConst.str246);
     }
        // The noise band must be at least 1% of the range, e.g. 1.0 for a range of 100.
        if (pracEnabled == 1 && noiseBand < 0.01F*pidProcessRangeOld) {
           primitiveRel = INPUT_OUT_OF_RANGE;
           Sys.out.print(KitConst.str247);
        }
   }
   
     if (VmUtil.floatEQ(pidProcessVariableOld, Float.NaN)) { // process Variable is NaN
        primitiveRel = INPUT_UNRELIABLE;
         Sys.out.print(KitConst.str248);
     }
     else if ((pidIntegralTimeOld < 2*pidLastPeriod
   	 	|| (!(pidIntegralTimeOld <= 30*pidLastPeriod) && pracEnabled == 1 && pidManualTuningOld != 1))
   	 	&& VmUtil.floatNE(pidIntegralTimeOld, 0.0F)) {
             // Integral time must be 0 (no reset action) or at least 2 periods. In automatic mode
             // with PRAC it must also be at most 30 periods; example: 20 to 300 s at a 10 s
             // period. Only the first failing check in this chain is reported.
             primitiveRel = INPUT_OUT_OF_RANGE;
               Sys.out.print(KitConst.str249);
      }
     else if (pidSatTimeOld <= pidLastPeriod) {
         // Saturation time must exceed one period.
         primitiveRel = INPUT_OUT_OF_RANGE;
         Sys.out.print(KitConst.str250);
      }
     else if (pidDerivativeTimeOld < 10*pidLastPeriod && VmUtil.floatNE(pidDerivativeTimeOld, 0.0F)) {
             // Derivative time must be 0 or at least 10 periods, e.g. 100 s at a 10 s period.
             primitiveRel = INPUT_OUT_OF_RANGE;
               Sys.out.print(KitConst.str251);
      }
   pidSaved.pidActualPeriod     = pidSaved.pidIntervalFactor*pidLastPeriod;
	// Cleared even when a check failed, so an unreliable pass waits for the next timer, tuning or
	// setpoint trigger.
	pidSaved.pidRunAlgorithm = 0;
  

     // Only a reliable pass runs the controller. Otherwise only diagnostics, statuses and NaN
     // outputs are written below.
     if (primitiveRel == RELIABLE) {		//continue only if everything still reliable
     	if (pidEffHighLimit < pidEffLowLimit) {
         // Inverted limits are flagged, but the rest of this block still runs on the last saved
         // limits; only the outputs turn to NaN. Equal limits stay reliable and are handled
         // further down.
         primitiveRel = INPUT_OUT_OF_RANGE;
         Sys.out.print(KitConst.str252);
     }
     else
     {
	    	pidSaved.pidEffHighLimit  	= pidEffHighLimit;
	    	pidSaved.pidEffLowLimit  	= pidEffLowLimit;
	    }


//set effective parameters when tuning parameters were written
    if (pidSaved.Tuning_Parameter_Written!=0)
    {
        if (pidManualTuningOld != 1) {
            // Automatic mode always runs without derivative action. PRAC's last band and integral
            // time are reused only when PRAC has updated them on a first execution. Otherwise the
            // user's values are taken and the updated flag is cleared.
            pidSaved.pidEffDerivativeTime = 0.0F;
       	//use last good gain and integral values from PRAC, otherwise the user's values
    	if (pidSaved.pidTunningUpdated!=0 && pidSaved.ifFirstExec != 0) {
    	     pidSaved.pidEffPropBand_Saved = pidSaved.pidPRACPropBand;
    	     pidSaved.pidEffIntegralTime_Saved = pidSaved.pidPRACIntTime;
    	 } else {
    		  pidSaved.pidEffPropBand_Saved = pidPropBandOld;
    		  pidSaved.pidEffIntegralTime_Saved = pidIntegralTimeOld;		
    		  pidSaved.pidTunningUpdated = 0;
       		  resetPrac = 1;
         }
      }
    else {       		
       		Sys.out.print(KitConst.str253);       		
       		pidSaved.pidEffDerivativeTime = pidDerivativeTimeOld;
           pidSaved.pidEffIntegralTime_Saved = pidIntegralTimeOld;
           pidSaved.pidEffPropBand_Saved = pidPropBandOld;
        	pidSaved.pidTunningUpdated = 0;
        	resetPrac = 1;
      	}
      	pidSaved.Tuning_Parameter_Written = 0;
    }

      	pidSaved.pidEffDeadband   = pidEffDeadband;                   
      	pidSaved.pidEffSaturationTime = pidSatTimeOld;

      	if (pidSaved.ifFirstExec != 0 || pidSaved.ifFirstExecAfterEnable != 0) {	//if first loop through algorithm after initialization
        Sys.out.print(KitConst.str254);  
        	// Setting pidExe to the interval factor makes the first pass compute at once instead
        	// of waiting N calls. Seeding all PV history with the current PV keeps the filter and
        	// derivative from seeing a step.
        	pidSaved.pidExe = pidSaved.pidIntervalFactor;
        	pidSaved.pidProcessVariableOld = pidProcessVariableOld;
        	pidSaved.pidProcessVariableOld_2 = pidProcessVariableOld;    	  
    	  	pidSaved.pidFilteredProcessVarOld = pidProcessVariableOld;  // for prefiltering
    	  	pidSaved.pidFilteredProcessVarOld_2 = pidProcessVariableOld;
    	  	pidSaved.pidFilteredProcessVar = pidProcessVariableOld;
   	  	}
		
        //pre-filter input				
		if (pidSaved.pidIntervalFactor > 1) {
	    	float TAN_VALUE = teltaria.vm.easyioFGMathConversion.Math.tan(PID_PI/((float)2*pidSaved.pidIntervalFactor));
	    	float F1 = 3 + 3*PID_P/TAN_VALUE + teltaria.vm.easyioFGMathConversion.Math.pow(PID_P,2)/teltaria.vm.easyioFGMathConversion.Math.pow(TAN_VALUE,2);
	    	float F2 = (6 - 2*teltaria.vm.easyioFGMathConversion.Math.pow(PID_P,2)/teltaria.vm.easyioFGMathConversion.Math.pow(TAN_VALUE,2))/ F1;
	    	float F3 = (3 - 3*PID_P/TAN_VALUE + teltaria.vm.easyioFGMathConversion.Math.pow(PID_P,2)/teltaria.vm.easyioFGMathConversion.Math.pow(TAN_VALUE,2)) / F1;
	  	  	
	  	  	// Needs the last two raw and filtered PV values. These shift on every call, including
	  	  	// the in-between calls that return at the interval check.
	  	  	pidSaved.pidFilteredProcessVar =    3/F1*pidProcessVariableOld + 6/F1*pidSaved.pidProcessVariableOld + 3/F1*pidSaved.pidProcessVariableOld_2 
	  	  								- F2*pidSaved.pidFilteredProcessVarOld - F3*pidSaved.pidFilteredProcessVarOld_2;
	  	  	Sys.out.print(KitConst.str255).printFloat(pidSaved.pidFilteredProcessVar)
	  	  			.print(KitConst.str256);  
	  	  }
	  	  else
	  	  {
	  	  	pidSaved.pidFilteredProcessVar = pidProcessVariableOld;	//otherwise no filtering			  	  	
	  	 }
	  	  	
	   // With interval factor N, the control law runs on every Nth call. Calls in between only
	   // shift PV history and return, leaving outputs unchanged. Example with N=3: pidExe 1 and 2
	   // return, and 3 computes and resets to 1.
	   if (pidSaved.pidExe < pidSaved.pidIntervalFactor) {	//check for long execution periods
        pidSaved.pidExe++;				//if not a full cycle, exit until full pass

        pidSaved.pidProcessVariableOld_2 = pidSaved.pidProcessVariableOld;	//save last 2 previous values for decay calc.
        pidSaved.pidProcessVariableOld = pidProcessVariableOld;
        pidSaved.pidFilteredProcessVarOld_2 = pidSaved.pidFilteredProcessVarOld;	//save last 2 previous values for decay calc.
        pidSaved.pidFilteredProcessVarOld = pidSaved.pidFilteredProcessVar;
        return;             	
      }
      	pidSaved.pidExe = 1;
      	pidSaved.pidActualPeriod = pidSaved.pidElapsedTime;	//save actual period
      	pidSaved.pidElapsedTime = 0.0F;		//reset for next period			
			
	// In automatic mode with PRAC, the band never goes below 5e-06. On a hit with the interval
	// factor below 10, the factor is multiplied by 10 (1 becomes 10, and 10 is not raised again)
	// and PRAC is asked to initialize.
	if (pidManualTuningOld != 1 && pracEnabled != 0 && pidSaved.pidEffPropBand_Saved < 5e-06F) {
		pidSaved.pidEffPropBand_Saved     = 5e-06F;
		if (pidSaved.pidIntervalFactor < 10)
		{
			pidSaved.pidIntervalFactor = pidSaved.pidIntervalFactor*10;
			resetPrac = 1;
			pidSaved.pidProcessRangeOld = pidProcessRangeOld;	  
     		pidSaved.pidTimeConstantOld = pidTimeConstantOld;
  	  		pidSaved.pidProcessDeadTimeOld = pidProcessDeadTimeOld;
	  		pidSaved.Tuning_Parameter_Written = 1;    			
  			pidSaved.pidPropBandOld		= pidPropBandOld;       
	  		pidSaved.pidIntegralTimeOld	= pidIntegralTimeOld;	  		
			pid_reset_EWMA(pidSaved);			
			pidSaved.PracFlag = PRAC_INITIALIZE;					//use initialize parameters			
    	}
    	}
    	
    	float effPropGain;
    	if (reverseAction != 0)	{
        			// Gain = (high - low) / band, negative for reverse action. Example with limits
        			// 0..100 and band 20: gain 5, or -5 when reversed.
        			effPropGain = (pidSaved.pidEffLowLimit - pidSaved.pidEffHighLimit)/pidSaved.pidEffPropBand_Saved;
      	}
      	else
      	{
     			effPropGain = (pidSaved.pidEffHighLimit - pidSaved.pidEffLowLimit)/pidSaved.pidEffPropBand_Saved;
    	}
		
		float errTemp = pidSetpointOld - pidSaved.pidFilteredProcessVar;
		// Half the deadband is removed from each side. Example with deadband 2: raw error 3 gives
		// 2, and raw error -0.5 gives 0.
		float rtb_B_13_39_0 = pidSaved.pidEffDeadband / 2;
		if (teltaria.vm.easyioFGMathConversion.Math.fabs(errTemp) <= rtb_B_13_39_0) {
     	errorValue = 0.0F;//within deadband, so error value is zero
     } else if (!(errTemp <= 0.0F)) {
         errorValue = errTemp - rtb_B_13_39_0;
     } else {
         errorValue = errTemp + rtb_B_13_39_0;
    }    	    

      	
      	if (pidSaved.ifFirstExec != 0 || pidSaved.ifFirstExecAfterEnable != 0) {
      	Sys.out.print(KitConst.str257).nl();  
          // On the first pass after init or enable, integral and derivative history start at 0.
          // The old gain is set to the current gain, so the gain-change correction adds nothing.
          pidSaved.pidActualPeriod	= pidSaved.pidIntervalFactor*pidLastPeriod;
          pidSaved.pidPresentValueOld    = pidPresentValueOld;
          pidSaved.VV_old  = pidPresentValueOld;
      	  pidSaved.pidErrorOld        = errorValue;
      	  
      	  pidSaved.pidSetpointOld     = pidSetpointOld;
      	  pidSaved.pidProcessVariableOld     = pidProcessVariableOld;
          pidSaved.pidIntegralTermOld    = 0.0F;
          pidSaved.pidDerivativeTermOld  = 0.0F;
      	  pidSaved.pidPropConstOld    = effPropGain;
      	  pidSaved.pidSatStatus_Saved   = CS_NORMAL_STATUS;

			if (pidSaved.ifFirstExec != 0)
			{
				pidSaved.pidIterationsErrorEWMA = 0;
				pidSaved.pidIterationsEffortEWMA = 0;
				pidSaved.pidItersPresentValueEWMA = 0;
			}
      	}
      	pidSaved.propTerm    		   = effPropGain*errorValue;     	
     //Conditional calculation of derivative term output:
      	float derivativeTerm;
      	if (!(pidSaved.pidEffDerivativeTime <= 0.0F)) {
          float rtb_B_13_79_0;
          float rtb_B_13_81_0;
          // Derivative on the filtered PV with a first-order lag of Td/8. Example with Td 80 s and
          // period 10 s: the old term has weight 80/160 = 0.5 and the PV change has weight
          // gain*8*80/160 = 4*gain. The minus sign makes the term oppose PV movement, and setpoint
          // steps do not enter it.
          rtb_B_13_79_0 = pidSaved.pidEffDerivativeTime / (pidSaved.pidEffDerivativeTime + 8*pidSaved.pidActualPeriod);
          rtb_B_13_81_0 = effPropGain*8*pidSaved.pidEffDerivativeTime / (pidSaved.pidEffDerivativeTime + 8*pidSaved.pidActualPeriod);
       
	 		derivativeTerm = (rtb_B_13_79_0*pidSaved.pidDerivativeTermOld) 
	 						 - (rtb_B_13_81_0*(pidSaved.pidFilteredProcessVar - pidSaved.pidProcessVariableOld)); //D always on PV, use pre-filtered
     	}
     	else
     	{
          derivativeTerm = 0.0F;
       } 

        
        //Conditional calculation of integral term output:
     	float pidEffIntegralTime_Saved = pidSaved.pidEffIntegralTime_Saved;
     	float integralTerm;
     	if (!(pidSaved.pidEffIntegralTime_Saved <= 0.0F)) {
         if (pidSaved.ifFirstExec == 0 && pidSaved.ifFirstExecAfterEnable == 0)
         {
        	 pidSaved.pidIntegralTermOld = pidSaved.pidIntegralTermOld + (pidSaved.pidPropConstOld - effPropGain)*errorValue;
        	 // Trapezoidal integration over the actual period: (error + last error) * gain *
        	 // period / (2 * integral time). The last term uses the gap between the clamped last
        	 // output and the unclamped VV_old. It pulls the integral back after a limited pass
        	 // and is zero otherwise.
        	 integralTerm = pidSaved.pidIntegralTermOld + (errorValue + pidSaved.pidErrorOld)
        	 		* (effPropGain*pidSaved.pidActualPeriod/(2*pidSaved.pidEffIntegralTime_Saved))
        	 		+ pidSaved.pidActualPeriod/(pidEffIntegralTime_Saved*2)
        	 		* (pidSaved.pidPresentValueOld - pidSaved.VV_old);
     	}
     	else
     	{
					 //set base term for bumpless start
					 float bumplessFactor;
					 if (pidManualTuningOld != 1) {
						 // Automatic tuning scales the P part of the seed by 3 - timeConstant/300,
						 // clamped to 0..1. A time constant of 600 s or less gives 1, 750 s gives
						 // 0.5, and 900 s or more gives 0.
						 bumplessFactor = advanced_math.min(advanced_math.max(3 - pidTimeConstantOld/300, 0.0F), 1.0F);
					 } else {
						 bumplessFactor = 1.0F;
					 }
					 // Seeds the integral so the first output equals pidPresentValueOld plus (1 -
					 // bumplessFactor) times the P term. With a factor of 1 the output starts
					 // exactly at the previous output.
					 integralTerm = pidPresentValueOld 
					 		- (bumplessFactor*pidSaved.propTerm + derivativeTerm + feedForward);
                    pidSaved.pidIntegralTermOld = integralTerm;                    
	 	}
	 }	 	
	 else{
        integralTerm = 0.0F;		//no reset action
	 }

       		presentValue = pidSaved.propTerm + integralTerm + derivativeTerm + feedForward;

	 Sys.out.print(KitConst.str258).printInt(pidSaved.pidExeCountOutputOld)
	 		.print(KitConst.str259).printFloat(presentValue).nl();
	 
	if (!(pidSaved.pidEffIntegralTime_Saved <= 0.0F))
	{
		//anti-reset windup 
		float windupFactor = pidSaved.pidActualPeriod/(pidEffIntegralTime_Saved*2);					//for easy reference
		float gainFactor = effPropGain*pidSaved.pidActualPeriod/(pidSaved.pidEffIntegralTime_Saved*2);
		 
		 if (!(presentValue <= pidSaved.pidEffHighLimit))
		 {
	    	// The limit enters with weight windupFactor and the sum is divided by 1 +
	    	// windupFactor, so the integral is pulled toward holding the output at the limit
	    	// instead of growing. VV_old keeps the unclamped sum for the next pass's
	    	// back-calculation.
	    	integralTerm = (pidSaved.pidIntegralTermOld + (errorValue+pidSaved.pidErrorOld)*gainFactor
	    		- windupFactor * (effPropGain*errorValue + derivativeTerm + feedForward)
	    		+ windupFactor * (pidSaved.pidPresentValueOld - pidSaved.VV_old)
	    		+ windupFactor * pidSaved.pidEffHighLimit) / (1.0F + windupFactor);
		 	pidSaved.VV_old = pidSaved.propTerm + integralTerm + derivativeTerm + feedForward;
		 	presentValue = pidSaved.pidEffHighLimit;	//set to high limit
		}
		else 
		if (presentValue < pidSaved.pidEffLowLimit)
		{
	    	integralTerm = (pidSaved.pidIntegralTermOld + (errorValue+pidSaved.pidErrorOld)*gainFactor
		    		- windupFactor * (effPropGain*errorValue + derivativeTerm + feedForward)
		    		+ windupFactor * (pidSaved.pidPresentValueOld - pidSaved.VV_old)
		    		+ windupFactor * pidSaved.pidEffLowLimit) / (1.0F + windupFactor);
		   pidSaved.VV_old = pidSaved.propTerm + integralTerm + derivativeTerm + feedForward;
		   presentValue = pidSaved.pidEffLowLimit;	//set to low limit
		}
		else
		{
			pidSaved.VV_old = presentValue;		//update to present value as-is (no overrides)
			
		}
	}
	else
	{	  
		// Without integral action the output is only clamped, and VV_old is zeroed.
		if (!(presentValue < pidSaved.pidEffHighLimit))		//range limit value, no anti-windup here
    	{  	    	
        	presentValue = pidSaved.pidEffHighLimit;     
     	}
     	else       	
	    if (presentValue <= pidSaved.pidEffLowLimit)
     	{
        	presentValue = pidSaved.pidEffLowLimit;
	    }
	    pidSaved.VV_old    = 0.0F;
	}


      //saturation status
      if (!(pidEffHighLimit <= pidEffLowLimit)) {
        if (pidSaved.ifFirstExec == 0 && pidSaved.ifFirstExecAfterEnable == 0) {
          // Saturation states: NORMAL moves to TIMING_HIGH or TIMING_LOW on reaching a limit.
          // Staying at the limit for the saturation time gives HIGH or LOW. Leaving the limit from
          // any of these returns to NORMAL.
          if (pidSaved.pidSatStatus_Saved == CS_NORMAL_STATUS) {               //normal conditions, so check for new saturation timing
              // The pass that starts timing adds no time; accumulation begins on the next pass.
              pidSaved.saturationTimer = 0.0F;     //reset timer
              if (!(presentValue < pidSaved.pidEffHighLimit)) {
                 pidSaved.pidSatStatus_Saved      = CS_TIMING_HIGH;
               }            
              else if (presentValue <= pidSaved.pidEffLowLimit) {
                 pidSaved.pidSatStatus_Saved      = CS_TIMING_LOW;
              }
             }
          else if (pidSaved.pidSatStatus_Saved == CS_TIMING_HIGH) {    //currently timing at high limit
                if (presentValue < pidSaved.pidEffHighLimit) { 
                   pidSaved.pidSatStatus_Saved = CS_NORMAL_STATUS;
                 }
                else 
				{                	
                	pidSaved.saturationTimer = pidSaved.saturationTimer + pidSaved.pidActualPeriod;
                   // The timer grows by the actual period, which spans N calls, and the limit is
                   // scaled by the interval factor. Example with period 1 s, factor 10 and
                   // saturation time 60 s: each computation adds 10 s, and HIGH is reached after
                   // 600 s at the limit.
                   if (!(pidSaved.saturationTimer < pidSaved.pidEffSaturationTime*pidSaved.pidIntervalFactor)) {
                      pidSaved.pidSatStatus_Saved = CS_HIGH;
                   }
                 }
               }
          else if (pidSaved.pidSatStatus_Saved == CS_HIGH && presentValue < pidSaved.pidEffHighLimit) {    //currently set high but no longer
      					 pidSaved.pidSatStatus_Saved = CS_NORMAL_STATUS;
                 }
          else if (pidSaved.pidSatStatus_Saved == CS_TIMING_LOW) {   //currently timing at low limit
                    if (!(presentValue <= pidSaved.pidEffLowLimit)) {
                      pidSaved.pidSatStatus_Saved = CS_NORMAL_STATUS;
                  }
                  else
    		{
                      pidSaved.saturationTimer = pidSaved.saturationTimer + pidSaved.pidActualPeriod;
                      if (!(pidSaved.saturationTimer < pidSaved.pidEffSaturationTime*pidSaved.pidIntervalFactor)) {
                        pidSaved.pidSatStatus_Saved = CS_LOW;
                        }
                      }
                   }
          else if (pidSaved.pidSatStatus_Saved == CS_LOW && !(presentValue <= pidSaved.pidEffLowLimit)) {  //currently set low but no longer
                          pidSaved.pidSatStatus_Saved = CS_NORMAL_STATUS;                            
                          }
           }
        else
    	 {
          pidSaved.pidSatStatus_Saved = CS_NORMAL_STATUS;
          }
       }
      
      if (pidManualTuningOld != 1 && pracEnabled != 0) {	// if controlling capability and PRAC is enabled
      	// PRAC initializes when it never has, or when the period differs from the one it was
      	// initialized with. After a re-enable it restarts instead.
      	if (pidSaved.pidPRACInitialized == PRAC_INITIALIZE && VmUtil.floatEQ(pidLastPeriod, pidSaved.pidEffPeriodOld)) {			// PRAC previously initialized
     		if (pidSaved.ifFirstExecAfterEnable != 0) {
     			pidSaved.PracFlag = PRAC_RESTART;							// use restart settings
  			}
  		} else {            				// otherwise
    	   		pidSaved.PracFlag       = PRAC_INITIALIZE;				// initialize PRAC operation
     	   		pidSaved.pidPRACInitialized        = 1;     // 0 means no, 1 means yes
     	   		pidSaved.pidEffPeriodOld		  = pidLastPeriod;
     	}
     	
			float tmp_gain=effPropGain;
			float tmp_ti=pidSaved.pidEffIntegralTime_Saved;
				
		    	if (!(pidEffHighLimit <= pidEffLowLimit)) {
            
	     		if (pidSaved.PracFlag == PRAC_INITIALIZE) {
     	    		pidSaved.pidActualPeriod			= pidLastPeriod;	//actual period initialized
        		}
	     		prac_plus_params.gain = effPropGain;                   
	     		prac_plus_params.integral_time = pidSaved.pidEffIntegralTime_Saved;                      
   	     		prac_plus_params.prac_status = pracStatus;
   	     		Sys.out.print(KitConst.str260).printFloat(presentValue).nl();
   	     		
     	  		// Gain, integral time and status travel through prac_plus_params. PRAC history is
     	  		// kept in pPersist on this object, not in pidSaved, so it is shared by every loop
     	  		// run through this instance.
     	  		pPrac_plus.prac_plus(pidSaved.pidFilteredProcessVar,pidSetpointOld,presentValue
     										,pidEffLowLimit,pidEffHighLimit
     										,pidSaved.pidActualPeriod,noiseBand,pidSaved.PracFlag
    										,prac_plus_params,pPersist);        
			
    			effPropGain                        = prac_plus_params.gain;
   				pidSaved.pidEffIntegralTime_Saved                  = prac_plus_params.integral_time;
   				// The returned status is stored one lower.
   				pracStatus = prac_plus_params.prac_status - 1;
   				Sys.out.print(KitConst.str261).printInt(pracStatus).print(KitConst.str256);
	         }else                   		
    		{
    		   pracStatus = PS_NORMAL;
     		}
     		
    		pidSaved.pidPracStatusOld = pracStatus;
              
       		// Conversion: Proportional Band = (Hi - Lo) / Prop Gain
    		if (VmUtil.floatNE(tmp_gain, effPropGain)) 
    		{
      			// Converts the new gain back to a band with the same sign rule; limits 0..100 and
      			// gain 4 give 25.
      			if (reverseAction != 0) {			// if reverse action
        			pidSaved.pidEffPropBand_Saved = (pidSaved.pidEffLowLimit - pidSaved.pidEffHighLimit) / effPropGain;
      			} else {			// if direct action
        			pidSaved.pidEffPropBand_Saved = (pidSaved.pidEffHighLimit - pidSaved.pidEffLowLimit) / effPropGain;
      			}			
      		}
      				
     		if (VmUtil.floatNE(tmp_gain, effPropGain) || VmUtil.floatNE(tmp_ti, pidSaved.pidEffIntegralTime_Saved)) {
        	
        		// These PRAC values are what a later tuning write reuses on a first execution.
        		pidSaved.pidTunningUpdated = 1;				  // saved Tuning updated flag
	     		pidSaved.pidPRACPropBand=pidSaved.pidEffPropBand_Saved;// saved Proportional Band
     	   		pidSaved.pidPRACIntTime=pidSaved.pidEffIntegralTime_Saved;// saved Integral Time
     			resetPrac = 1;
     			PracTuningChanged = 1;
     		}
         // An initialize or restart request lasts for one PRAC call only.
         pidSaved.PracFlag = PRAC_NORMAL;		// reset PRAC state
			
	}  //PRAC enabled loop
			else {			// PRAC is disabled (if controlling capability)
          	pidSaved.PracFlag = PRAC_RESTART;	//if PRAC is disabled, then always set param to PRAC Restart state
      }

      //EWMA of error, effort and present value
      if (!(pidEffHighLimit <= pidEffLowLimit)) {
    	  float effortEwma = 0.0F;
    	  float presentValueEwmaAbs = 0.0F;
    	  // ewma_params is shared by the three averages, so its fields must be loaded before each
    	  // call and read back right after.
    	  ewma_params.iterations = pidSaved.pidIterationsErrorEWMA;
    	  ewma_params.ewma = pidSaved.pidErrorEWMA_Saved;
    	  ewma_params.ewma_abs = pidSaved.pidError_ABS_EWMA_Saved;
    	  pid_ewma.calculate_ewma(pidSetpointOld, pidSaved.pidFilteredProcessVar, ewmaSmoothing, ewma_params);
    	  pidSaved.pidIterationsErrorEWMA = ewma_params.iterations;
    	  pidSaved.pidErrorEWMA_Saved = ewma_params.ewma;
    	  pidSaved.pidError_ABS_EWMA_Saved = ewma_params.ewma_abs;
    	  // Effort as a percent of the limit span; limits 0..100 and output 25 give 25. The span
    	  // is positive inside this block, so it never divides by zero.
    	  float effortPercent = 100 * (teltaria.vm.easyioFGMathConversion.Math.fabs(presentValue - pidSaved.pidEffLowLimit)
    			  / (pidSaved.pidEffHighLimit - pidSaved.pidEffLowLimit));
    	  ewma_params.iterations = pidSaved.pidIterationsEffortEWMA;
    	  ewma_params.ewma = effortEwma;
    	  ewma_params.ewma_abs = pidSaved.pidEffort_ABS_EWMA_Saved;
    	  pid_ewma.calculate_ewma(effortPercent, pidSaved.tempPercentPVOld, ewmaSmoothing, ewma_params);
    	  pidSaved.pidIterationsEffortEWMA = ewma_params.iterations;
    	  effortEwma = ewma_params.ewma;
    	  pidSaved.pidEffort_ABS_EWMA_Saved = ewma_params.ewma_abs;
    	  pidSaved.tempPercentPVOld = effortPercent;
    	  ewma_params.iterations = pidSaved.pidItersPresentValueEWMA;
    	  ewma_params.ewma = pidSaved.pidPresentValueEWMA_Saved;
    	  ewma_params.ewma_abs = effortEwma;
    	  pid_ewma.calculate_ewma(effortPercent, 0.0F, ewmaSmoothing, ewma_params);
    	  pidSaved.pidItersPresentValueEWMA = ewma_params.iterations;
    	  pidSaved.pidPresentValueEWMA_Saved = ewma_params.ewma;
    	  presentValueEwmaAbs = ewma_params.ewma_abs;
      }

      //high limit not above low limit: output low limit, status from PV against setpoint
      if (pidEffHighLimit <= pidEffLowLimit) {
    	  // With equal limits the output is the low limit and the status follows PV against
    	  // setpoint. Under direct action, PV below setpoint reports HIGH; under reverse action it
    	  // reports LOW.
    	  presentValue = pidEffLowLimit;
    	  if (reverseAction == 1) {
    		  if (pidProcessVariableOld < pidSetpointOld) {
    			  pidSaved.pidSatStatus_Saved = CS_LOW;
    		  } else if (!(pidProcessVariableOld <= pidSetpointOld)) {
    			  pidSaved.pidSatStatus_Saved = CS_HIGH;
    		  } else {
    			  pidSaved.pidSatStatus_Saved = CS_NORMAL_STATUS;
    		  }
    	  } else if (pidProcessVariableOld < pidSetpointOld) {
    		  pidSaved.pidSatStatus_Saved = CS_HIGH;
    	  } else if (!(pidProcessVariableOld <= pidSetpointOld)) {
    		  pidSaved.pidSatStatus_Saved = CS_LOW;
    	  } else {
    		  pidSaved.pidSatStatus_Saved = CS_NORMAL_STATUS;
    	  }
      }
 
		pidSaved.pidPresentValueOld = presentValue;
		pidSaved.pidErrorOld = errorValue;
		pidSaved.pidIntegralTermOld = integralTerm;
		pidSaved.pidDerivativeTermOld = derivativeTerm;
		pidSaved.pidPropConstOld = effPropGain;
		
		//save for pre-filter
    	pidSaved.pidProcessVariableOld_2 = pidSaved.pidProcessVariableOld;	//save last 2 previous values for decay calc.
    	pidSaved.pidProcessVariableOld = pidProcessVariableOld;
    	pidSaved.pidFilteredProcessVarOld_2 = pidSaved.pidFilteredProcessVarOld;	//save last 2 previous values for decay calc.
    	pidSaved.pidFilteredProcessVarOld = pidSaved.pidFilteredProcessVar;
        
    	pidSaved.ifFirstExec		=0;           // first execution clear
		pidSaved.ifFirstExecAfterEnable = 0;	//initialized clear
		pidSaved.pidExeCountOutputOld		++;                							// count up executions
       switch (i_ptr) {
       case 0:
       case 1:
       case 2:
       case 3:
       case 4:
           primitiveRel = i_ptr;
           switchHandled = 1;
         	break;
       default:
           break;
       }

	}  //primitiveRel==RELIABLE loop end  
	pidDiagnostic.actualPeriod = pidSaved.pidActualPeriod;
	pidDiagnostic.dTerm = pidSaved.pidDerivativeTermOld;
	pidDiagnostic.intervalFactor = pidSaved.pidIntervalFactor;
	pidDiagnostic.iTerm = pidSaved.pidIntegralTermOld;
   // pTerm receives the saved gain, not the P contribution.
   pidDiagnostic.pTerm = pidSaved.pidPropConstOld;
	pidDiagnostic.reliability = primitiveRel;
                       
	if (switchHandled != 1) 
	{
            // NaN marks every float output of an unreliable pass. Saturation status, PRAC status
            // and the execution count are always written. EWMA outputs change only when high
            // exceeds low.
            pidOutput.pidPresentValueOutput = (primitiveRel == RELIABLE)? presentValue : rtGetNaNF();  
            pidOutput.pidErrorOutput  		= (primitiveRel == RELIABLE)? errorValue : rtGetNaNF();
            pidOutput.pidSatStatusOutput = pidSaved.pidSatStatus_Saved;   // and saturation status (ALWAYS use latest status)
  			pidOutput.pidPracStatusOutput = pracStatus;
  			pidOutput.pidEffPropBandOutput	= (primitiveRel == RELIABLE)? pidSaved.pidEffPropBand_Saved : rtGetNaNF();       			// output current value
  			pidOutput.pidEffIntegralTimeOutput   = (primitiveRel == RELIABLE)? pidSaved.pidEffIntegralTime_Saved : rtGetNaNF();
			pidOutput.pidExeCountOutput = pidSaved.pidExeCountOutputOld;
  			pidOutput.pidReliable			 = (primitiveRel == RELIABLE)? 1 : 2;	//1 means reliable, 2 means not reliable
     		if (!(pidEffHighLimit <= pidEffLowLimit)) {
      			pidOutput.pidErrorEWMA_Output 	= (primitiveRel == RELIABLE)? pidSaved.pidErrorEWMA_Saved : rtGetNaNF();     
      			pidOutput.pidError_ABS_EWMA_Output 	= (primitiveRel == RELIABLE)? pidSaved.pidError_ABS_EWMA_Saved : rtGetNaNF();     
      			pidOutput.pidEffort_ABS_EWMA_Output 	= (primitiveRel == RELIABLE)? pidSaved.pidEffort_ABS_EWMA_Saved : rtGetNaNF();     
      			pidOutput.pidPresentValueEWMA_Output 	= (primitiveRel == RELIABLE)? pidSaved.pidPresentValueEWMA_Saved : rtGetNaNF();     
      	}
		pidSaved.primitiveRel_Saved = primitiveRel;
	}
     
   }

	public void pid_reset(pid_saved pid_ele) 
	{
        Sys.out.print(KitConst.str262).nl(); 
        // The next pass re-seeds history and the bumpless integral and runs without waiting for
        // the timer.
        pid_ele.ifFirstExecAfterEnable = 1;        
	    pid_ele.pidRunAlgorithm = 1;
		pid_ele.pidElapsedTime         = 0.0F;  		//pid local elapsed time counter
		pid_ele.pidTimer		   = 0.0F;
	}
	
	/**
	 * Clears the averages and counts so every EWMA restarts from the next sample.
	 */
	public void pid_reset_EWMA(pid_saved u)
	{
		 u.pidErrorEWMA_Saved = 0.0f;
		 u.pidError_ABS_EWMA_Saved = 0.0f;
		 u.pidEffort_ABS_EWMA_Saved = 0.0f;
		 u.pidPresentValueEWMA_Saved = 0.0f;
		 u.pidIterationsErrorEWMA = 0;
		 u.pidIterationsEffortEWMA = 0;
		 u.pidItersPresentValueEWMA = 0;
	}
	 /**
	  * Must run before pid_calc, since all limits, status codes and filter constants stay zero
	  * until then. It also initializes the PRAC and EWMA helpers.
	  */
	 public void _iInit()
   {
        DAY_SECONDS = 86400.0f;
        PID_PI = 3.1415927f;
        PID_P = 5.33f;
        
        
        PRAC_NORMAL = 0;
        PRAC_INITIALIZE = 1;
        PRAC_RESTART = 2;
        
        INPUT_OUT_OF_RANGE = 74;
        INPUT_UNRELIABLE = 75;
        RELIABLE = 0;
        
        
        CS_NORMAL_STATUS = 0;
        CS_LOW = 1;
        CS_TIMING_LOW = 2;
        CS_HIGH = 3;
        CS_TIMING_HIGH = 4;
        PS_NORMAL = 0;
        MATH_OVERFLOW = 0;
        MATH_UNDERFLOW = 1;
        DIVIDE_BY_ZERO = 2;
        MATH_ERROR = 3;
        MATH_NOT_A_NUMBER = 4;
        DEFAULT_PRAC_PROP_BAND_VALUE=(float)16;
        DEFAULT_PRAC_INT_TIME_VALUE=(float)729;
        DEFAULT_HARDWARE_PERIOD_VALUE=(float)-1;
        DEFAULT_INTERVAL_FACTOR_VALUE=1;
        DEFAULT_TUNING_UPDATED_VALUE=0;
		pPersist._iInit();
		pPrac_plus._iInit();
		pid_ewma._iInit(); 
		ewma_params._iInit(); 
		prac_plus_params._iInit();
   }
}
