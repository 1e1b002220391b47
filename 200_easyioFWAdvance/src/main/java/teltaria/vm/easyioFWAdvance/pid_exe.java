package teltaria.vm.easyioFWAdvance;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Sys;

public class pid_exe
{		
////////////////////////////////////////////////////////////
//:	Compile Time Constants
////////////////////////////////////////////////////////////
	public float 		DAY_SECONDS; 						/*86400.0 number of seconds in day for timers*/
	public float 		PID_PI;							/* a pi value to avoid constant recalculation*/
	public float 		PID_P; 								/* intermediate value to avoid recalculation */

	public float 		DEFAULT_PRAC_PROP_BAND_VALUE; 		/* PRAC default proportional band value*/
	public float 		DEFAULT_PRAC_INT_TIME_VALUE; 		/* PRAC default integral time value*/
	public float 		DEFAULT_HARDWARE_PERIOD_VALUE; 		/* default PRAC hardware period*/
	public int	DEFAULT_INTERVAL_FACTOR_VALUE; 		/* default PRAC interval factor*/
	public int	DEFAULT_TUNING_UPDATED_VALUE; 		/* PRAC Tuning updated parameter default value*/

////////////////////////////////////////////////////////////
//:	Enumeration Type Definitions
////////////////////////////////////////////////////////////
	
	public int PRAC_NORMAL;							/* PRAC Normal Operational State*/
	public int PRAC_INITIALIZE; 						/* PRAC Initialization State*/
	public int PRAC_RESTART; 							/* PRAC Restart State */
	
	public int INPUT_OUT_OF_RANGE; 					/*74$x Input out of range for PID Algorithm*/
	public int INPUT_UNRELIABLE; 					    /*75$x Unreliable Input to the PID Algorithm*/
	public int RELIABLE;
	
	public int CS_NORMAL_STATUS; 						/* NORMAL_STATUS has to be set to zero */
	public int CS_LOW;          
	public int CS_TIMING_LOW; 
	public int CS_HIGH; 
	public int CS_TIMING_HIGH; 
	
	public int PS_NORMAL; 							/* PS_NORMAL has to be set to zero */
	public int MATH_OVERFLOW; 
	public int MATH_UNDERFLOW; 
	public int DIVIDE_BY_ZERO; 
	public int MATH_ERROR; 
	public int MATH_NOT_A_NUMBER; 
	
////////////////////////////////////////////////////////////
//:	Structure Type Definitions
////////////////////////////////////////////////////////////

//: Structure to hold all structure data elements to be recalled on a subsequent call to
//: the pid algorithm

	public pid_saved pPid_Saved = new pid_saved();
	public Prac_persistent_data pPersist = new Prac_persistent_data();
	public prac_plus pPrac_plus = new prac_plus();
	public ewma pid_ewma = new ewma();
	public calculate_ewma_parameters ewma_params = new calculate_ewma_parameters();
	public prac_plus_parameters prac_plus_params = new prac_plus_parameters();

	////////////////////////////////////////////////////////////
	//:	Function Definitions
	////////////////////////////////////////////////////////////
	
	public void pid_calc( 
	float pidLastPeriod, 								/* PID Algorithm last execution period.*/
	float pidIntegralTimeOld, 							/* Pid integral term or reset parameter. This input contains the old value of integral term.*/
	float pidSatTimeOld, 								/* Time that output is allowed to saturate before alarming, Past Value.*/
	float pidDerivativeTimeOld, 						/* The old value of derivative term.*/
	float pidProcessVariableOld, 								/* Input of the PID represents the system process value.*/
	float pidSetpointOld, 								/* Input of the PID that describe the desired value for the process; dependent on control strategy.*/
	float pidEffLowLimit, 								/* Minimum value or lower limit of the feedback signal.*/
	float pidEffHighLimit, 								/* The maximum value or upper limit of the feed back signal.*/
	byte pidReverseAction, 							/* To decide whether the output of the PID is direct or reverse Boolean*/
	byte pidPracEnable, 								/*Boolean flag that enables PRAC:
                                                     o 0 = PRAC Disabled
                                                     o 1 = PRAC Enabled. */
	float pidProcessRangeOld, 							/*Range of PV; PRAC runs only if range is > zero.*/
	float pidSetpointLimit, 							/*An input that describes maximum set-point change PRAC Limit.*/
	float pidPropBandOld, 								/*Old proportional band value used for PRAC.*/
	float pidProcessDeadTimeOld, 						/* PRAC Process Dead Time Old */
	float pidTimeConstantOld, 							/*PRAC time constant old (Tau).*/
	
	float pidEffDeadband, 								/* Effective Dead band - Range in which the output of PID is inhibited.*/
	float pidPresentValueOld, 							/*Old Value of the Present Value.*/
	float pidFeedforward, 								/*Feed forward added to the pid output.*/
	byte pidResetTuningOld, 							/*Reset Old Tuning: a change of this input triggers re-initialization of the loop.*/
	float pidManualSetpointLimit, 						/* Setpoint change above which the algorithm runs at once in manual tuning.*/
	byte pidManualTuningOld, 							/* Manual Tuning flag (used for PRAC).*/
	pid_output_parameters pidOutputParams,				/* Output Structure holding the calculated PID Values.
																pidPresentValueOutput 								PID Algorithm Calculated Output.
																pidErrorOutput 								Error term.
																pidSatStatusOutput 								Saturation status which can be HIGH, LOW etc.
																pidPracStatusOutput 								Status of PRAC*/
	pid_diagnostic pidDiagnostic,						/*Actual Period. P_term, I_term, Reliability, Interval Factor.*/
	float pidEwmaFactor        							/* The EWMA (exponentially weighted moving average) factor used for the EWMA diagnostic calculations.*/
	)   
	{
////////////////////////////////////////////////////////////
//:	Variable Declarations
////////////////////////////////////////////////////////////
		float		I_term			= 0;
		float		D_term			= 0;
		float		pidScratch1 		= 0;
		float  		pidScratch3 		= 0;
		float 		pidScratch4 		= 0;
		float 		pidPresentValue 		= 0;
		float 		pidError 			= 0;
		float 		pidPropConst 		= 0;
		int  		pidPriority 		= 0;
		int  		pidPracStatus 		= 0;
		int  		pidScratchInt1 		= 0;
		int  		pidScratchInt2 		= 0;
		int  		pidDayElapsed 		= 0;
		int  		pidParamChanged 		= 0;
		int  		pidPracUpdated 		= 0;

		int pidNeedsUpdate = 0;
		int pidSkipOutput = 0;
		int pidSatMode = 5;
		// Every check below can only downgrade this from RELIABLE.
		int pidReliability = RELIABLE;

	  float pidScratch10				= 0;
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//:	Set up Timers
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////	
								
		pPid_Saved.pidElapsedTime   = pPid_Saved.pidElapsedTime + pidLastPeriod;
		pPid_Saved.pidElapsedTimeDayCounter = pPid_Saved.pidElapsedTimeDayCounter + pidLastPeriod;
		pPid_Saved.pidTimer = pPid_Saved.pidTimer + pidLastPeriod;
		if(pPid_Saved.pidTimer >= pidLastPeriod)
		{
		    pPid_Saved.pidRunAlgorithm = 1; // pid runs
			pPid_Saved.pidTimer = 0;
		}
		// The day counter wraps every 86400 s and sets pidDayElapsed for this call only.
		if(pPid_Saved.pidElapsedTimeDayCounter >= DAY_SECONDS)
		{
			pidDayElapsed = 1;
			pPid_Saved.pidElapsedTimeDayCounter = 0;
		}
		
		// Update the saved saturation time when it differs from the input
		if(VmUtil.floatNE(pidSatTimeOld,pPid_Saved.pidSatTimeOld))
		{
			 pPid_Saved.pidSatTimeOld = pidSatTimeOld; 
		} 
		
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//:	Check For Tuning Parameter Change
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////			

		pidParamChanged = 0;	
		if(VmUtil.floatNE(pidProcessRangeOld,pPid_Saved.pidProcessRangeOld))
		{
			pidParamChanged = 1;
			pPid_Saved.pidProcessRangeOld = pidProcessRangeOld;
		}
		if(VmUtil.floatNE(pidTimeConstantOld,pPid_Saved.pidTimeConstantOld))
		{
			pidParamChanged = 1;
			pPid_Saved.pidTimeConstantOld = pidTimeConstantOld ;
		}
		if(VmUtil.floatNE(pidPropBandOld,pPid_Saved.pidPropBandOld))
		{
			pidParamChanged = 1;
			pPid_Saved.pidPropBandOld = pidPropBandOld ;
		}
		if(VmUtil.floatNE(pidProcessDeadTimeOld,pPid_Saved.pidProcessDeadTimeOld))
		{
			pidParamChanged = 1;
			pPid_Saved.pidProcessDeadTimeOld = pidProcessDeadTimeOld ;
		}
		if (pidResetTuningOld != pPid_Saved.pidResetTuningOld)
		{ 
			pidParamChanged = 1;
			pPid_Saved.pidResetTuningOld = pidResetTuningOld;
		
			// Only a change to nonzero forces interval factor 1 and restarts the counter.
			if(pidResetTuningOld != 0)
			{
				pPid_Saved.pidIntervalFactor = 1;
				pPid_Saved.pidExe = 1;
				pidNeedsUpdate = 1; 
			}
		}
		if(VmUtil.floatNE(pidIntegralTimeOld,pPid_Saved.pidIntegralTimeOld))
		{
			pidParamChanged = 1;
			pPid_Saved.pidIntegralTimeOld = pidIntegralTimeOld;
		}
		
		//tuning parameters changed?
		if(pidParamChanged != 0)
		{									
			pPid_Saved.pidRunAlgorithm = 1; // pid runs			
			((OutStream) Sys.out).print(KitConst.str23);
			
            pid_reset_EWMA(pPid_Saved);
			
			// XOR with 1 is nonzero for every value except 1, so only exactly 1 counts as manual
			// in these tests, while line 217 treats any nonzero value as manual.
			if((pidManualTuningOld ^ 1) != 0 && pidPracEnable != 0)
				pPid_Saved.PracFlag = PRAC_INITIALIZE;
			
			// Makes the next reliable run recompute effective tuning in the block at line 345.
			pPid_Saved.Tuning_Parameter_Written = 1; //Tuning_Parameter_Written parameters have been written.
            pPid_Saved.pidTimer = 0; // pid timer is reset
		
		}
		 		
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//:	Manual Tuning Selection
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
				
		if((pPid_Saved.pidManualTuningOld == pidManualTuningOld ? 0 : 1) != 0)
		{
			pPid_Saved.pidManualTuningOld = pidManualTuningOld;
			pPid_Saved.Tuning_Parameter_Written = 1;			
			
			if ((pidManualTuningOld) != 0)    //if in manual mode.
			{
				pPid_Saved.pidIntervalFactor = 1;
				pPid_Saved.pidExe = 1; //next iteration will have intervalfactor = 1
				pidNeedsUpdate = 1;
			}
		}							

		// A changed execution period restarts with interval factor 1
		if(VmUtil.floatNE(pPid_Saved.pidLastPeriod, pidLastPeriod))
		{
			pPid_Saved.pidIntervalFactor = 1;
			pPid_Saved.pidExe = 1;
			pPid_Saved.pidLastPeriod = pidLastPeriod;
			pidNeedsUpdate = 1;
		}

		if(VmUtil.floatNE(pPid_Saved.pidDerivativeTimeOld, pidDerivativeTimeOld))
		{
			pPid_Saved.pidDerivativeTimeOld = pidDerivativeTimeOld;
			if(pidManualTuningOld != 0)
				pPid_Saved.Tuning_Parameter_Written = 1;
			// A nonzero derivative time needs interval factor 1.
			if(VmUtil.floatNE(pidDerivativeTimeOld, 0.0F) && pPid_Saved.pidIntervalFactor != 1)
			{
				pPid_Saved.pidIntervalFactor = 1;
				pPid_Saved.pidExe = 1;
				pidNeedsUpdate = 1;
			}
		}

		// A large setpoint change makes the algorithm run at once
		if(VmUtil.floatNE(pidSetpointOld, pPid_Saved.pidSetpointOld) && (pPid_Saved.ifFirstExec ^ 1) != 0)
		{
			if((pidManualTuningOld ^ 1) != 0)
			{
				if(teltaria.vm.easyioFWMath.Math.fabs(pidSetpointOld - pPid_Saved.pidSetpointOld) > 2 * pidSetpointLimit)
					pPid_Saved.pidRunAlgorithm = 1;
			}
			else if(teltaria.vm.easyioFWMath.Math.fabs(pidSetpointOld - pPid_Saved.pidSetpointOld) > pidManualSetpointLimit)
				pPid_Saved.pidRunAlgorithm = 1;
			pPid_Saved.pidSetpointOld = pidSetpointOld;
		}

//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
////:	Update Execution Period and Recalculate Parameters and locals  pidIntervalFactor  a n d  pidNeedsUpdate
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

		if(pidNeedsUpdate != 0)
		{
			float pidScratchFactor = pPid_Saved.pidIntervalFactor; 
			pidParamChanged = 0; 
		} 

		// The sub-sample counter starts at 1, never 0.
		if(pPid_Saved.pidExe == 0)
			pPid_Saved.pidExe = 1;		
		
///////////////////////////////////////////////////////////////////////////////////////////////////////////////
//: RUN ALGORITHM ONLY IF INPUT ALGORITHM IS TRUE
///////////////////////////////////////////////////////////////////////////////////////////////////////////////		

		if ((pPid_Saved.pidRunAlgorithm ^ 1) != 0)
		{	
			((OutStream) Sys.out).print(KitConst.str24);
			return;
		}

		// Range and setpoint-limit checks apply only in automatic.
		if((pidManualTuningOld ^ 1) != 0)
		{
			//NOT manual tuning
			if(pidProcessRangeOld <= 0)
			{
				pidReliability = INPUT_OUT_OF_RANGE;
				((OutStream) Sys.out).print(KitConst.str25); // The Range is negative or zero.
			}
			// The setpoint limit must be at least 1% of the range, so range 100 needs a limit of
			// at least 1.
			if((pidPracEnable == 1) && (pidSetpointLimit < 0.01F * pidProcessRangeOld))
			{
				pidReliability = INPUT_OUT_OF_RANGE;
				((OutStream) Sys.out).print(KitConst.str26); // the setpoint limit is less than 1% of the range.
			}
		}
			
		if (VmUtil.floatEQ(pidProcessVariableOld,Float.NaN))
		{
			pidReliability = INPUT_UNRELIABLE;
			((OutStream) Sys.out).print(KitConst.str27); 	//The present value is bad
		}
		else if(((pidIntegralTimeOld < 2 * pidLastPeriod) || ((pidIntegralTimeOld > 30 * pidLastPeriod) 
					&& pidPracEnable == 1 && (pidManualTuningOld ^ 1) != 0)) && 
					VmUtil.floatNE(pidIntegralTimeOld, 0.0F))
		{
			pidReliability = INPUT_OUT_OF_RANGE;
			((OutStream) Sys.out).print(KitConst.str28); 	//Integral Time is out of range of (30*period or 2*period)

		}
		else	if ((pidSatTimeOld <= pidLastPeriod))
			 { pidReliability = INPUT_OUT_OF_RANGE;	
			((OutStream) Sys.out).print(KitConst.str29); // The Saturation Time is under 1 execution period
			}
		else if (((pidDerivativeTimeOld < 10*pidLastPeriod)) && VmUtil.floatNE(pidDerivativeTimeOld, 0.0F))	
			 { pidReliability = INPUT_OUT_OF_RANGE; 
			 if((pidDerivativeTimeOld < 10 * pidLastPeriod))
			 {
			//The Derivative Time is under 10 execution periods
				((OutStream) Sys.out).print(KitConst.str30);
			 }
			}
		
		// Provisional; overwritten at line 437 when the full run executes.
		pPid_Saved.pidActualPeriod = pPid_Saved.pidIntervalFactor * pidLastPeriod;

		// Cleared after passing the gate. The timer, a tuning change, a setpoint step or pid_reset
		// sets it again.
		pPid_Saved.pidRunAlgorithm = 0;  //PID and autotuning algorithm have run once,  pidRunAlgorithm will reset to 0.

		if ( pidReliability == RELIABLE )
		{
			// Equal limits are accepted here and handled at the end of this block; only high below
			// low is unreliable.
			if(pidEffHighLimit < pidEffLowLimit)
			{	
				pidReliability = INPUT_OUT_OF_RANGE;
							
				((OutStream) Sys.out).print(KitConst.str31); 	// The High Limit is less than the Low Limit
			}
			
			else{
				pPid_Saved.pidEffHighLimit = pidEffHighLimit;
				pPid_Saved.pidEffLowLimit = pidEffLowLimit;
			}
					
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//:	Calc New Tuning Terms
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
			if(pPid_Saved.Tuning_Parameter_Written != 0) 
			{		
				
				if((pidManualTuningOld ^ 1) != 0)  // Be aware that pidManualTuningOld changed
				{
					pPid_Saved.pidEffDerivativeTime = 0;

					    // PRAC-learned tuning is reused only on a first execution after PRAC has
					    // updated it; otherwise the inputs are taken and the learned flag is
					    // cleared.
					    if (pPid_Saved.pidTunningUpdated != 0 & pPid_Saved.ifFirstExec != 0)
					    {  
					    	pPid_Saved.pidEffPropBand_Saved = pPid_Saved.pidPRACPropBand;
					    	pPid_Saved.pidEffIntegralTime_Saved = pPid_Saved.pidPRACIntTime;
					    } 
					    else  
					    {
					    		pPid_Saved.pidEffPropBand_Saved = pidPropBandOld;
					    		pPid_Saved.pidEffIntegralTime_Saved = pidIntegralTimeOld;	
					    		pPid_Saved.pidTunningUpdated = 0;
					    		pidParamChanged = 1;
					    }
				}
				else // IF MANUAL TUNING IS ACTIVE
				{			
					((OutStream) Sys.out).print(KitConst.str32);  //Using Manual tuning parameters
					pPid_Saved.pidEffDerivativeTime = pidDerivativeTimeOld; 
					pPid_Saved.pidEffIntegralTime_Saved = pidIntegralTimeOld;
					pPid_Saved.pidEffPropBand_Saved = pidPropBandOld; 
							pPid_Saved.pidTunningUpdated = 0;
							pidParamChanged = 1;
				}	//end of checking if auto-tuning are on						
									
					pPid_Saved.Tuning_Parameter_Written = 0;
			}		

///////////////////////////////////////////////////////////////////////////////////////////////////////////////	
//:		Calc Effective Deadband
///////////////////////////////////////////////////////////////////////////////////////////////////////////////			
		
			pPid_Saved.pidEffDeadband = pidEffDeadband;
			pPid_Saved.pidEffSaturationTime = pidSatTimeOld;
			
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//:	Adjust Effective Values For First Time Execution
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////				
			if (pPid_Saved.ifFirstExec != 0  || pPid_Saved.ifFirstExecAfterEnable != 0)
	     	{
			    ((OutStream) Sys.out).print(KitConst.str33); // First Execution of PID Block.  	
				pPid_Saved.pidExe = pPid_Saved.pidIntervalFactor;
				// filtering of Process Variable is done only when interval factor > 1;
				pPid_Saved.pidProcessVariableOld = pidProcessVariableOld;
				pPid_Saved.pidProcessVariableOld_2 = pidProcessVariableOld;
				pPid_Saved.pidFilteredProcessVarOld = pidProcessVariableOld;
				pPid_Saved.pidFilteredProcessVarOld_2 = pidProcessVariableOld;
				pPid_Saved.pidFilteredProcessVar = pidProcessVariableOld;
				
			}
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//:		Implementation of second order filter on Process Variable
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

            if (pPid_Saved.pidIntervalFactor > 1)
            {
            // Second-order low-pass on PV, used only when the interval factor exceeds 1; with a
            // factor of 1, tan(PID_PI/2) would be unbounded. For factor 10: tan(pi/20) ≈ 0.1584,
            // PID_P/tan ≈ 33.65, squared ≈ 1132.5, so A0 ≈ 3 + 100.96 + 1132.5 ≈ 1236.4.
            float tanScratch = teltaria.vm.easyioFWMath.Math.tan(PID_PI/(2* pPid_Saved.pidIntervalFactor));
            
            // leading denominator coefficient, used to normalize the others
            float A0 = 3 + 3 * PID_P/tanScratch  +     teltaria.vm.easyioFWMath.Math.pow(PID_P,2)/teltaria.vm.easyioFWMath.Math.pow(tanScratch,2);
            float A1 = (6 -  2 * teltaria.vm.easyioFWMath.Math.pow(PID_P,2)/teltaria.vm.easyioFWMath.Math.pow(tanScratch,2))/A0;
            float A2 = (3 - 3 * PID_P/tanScratch  +      teltaria.vm.easyioFWMath.Math.pow(PID_P,2)/teltaria.vm.easyioFWMath.Math.pow(tanScratch,2))/A0;
            // The input weights 3, 6 and 3 sum to 12, and A0·(1 + A1 + A2) also equals 12, so DC
            // gain is exactly 1: a constant PV passes through unchanged.
            pPid_Saved.pidFilteredProcessVar =  3/A0 * pidProcessVariableOld + 6/A0 * pPid_Saved.pidProcessVariableOld  + 3/A0 * pPid_Saved.pidProcessVariableOld_2 - A1 * pPid_Saved.pidFilteredProcessVarOld - A2 * pPid_Saved.pidFilteredProcessVarOld_2;
           
            ((OutStream) Sys.out).print(KitConst.str34).printFloat(pPid_Saved.pidFilteredProcessVar).print(KitConst.str35); // Filtered PV
			}
            else
            {
            	//no filtering needed when the interval factor is 1
            	pPid_Saved.pidFilteredProcessVar = pidProcessVariableOld;
            }
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//: Executes the algorithm only when the factor has been reached (Interval Factor times during the exe time)
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
			if(pPid_Saved.pidExe < pPid_Saved.pidIntervalFactor)
			{			pPid_Saved.pidExe = pPid_Saved.pidExe + 1;
			    // The _2 history must take the old value before the old value is overwritten;
			    // reversing these lines would lose one sample.
			    pPid_Saved.pidProcessVariableOld_2 = pPid_Saved.pidProcessVariableOld;                //update present value
			    pPid_Saved.pidProcessVariableOld = pidProcessVariableOld;
			    
                pPid_Saved.pidFilteredProcessVarOld_2 = pPid_Saved.pidFilteredProcessVarOld;
           	 	pPid_Saved.pidFilteredProcessVarOld = pPid_Saved.pidFilteredProcessVar;
				return;   
				
			}
			else														//then do the task
			{
				pPid_Saved.pidExe = 1;
				// The actual period is the time accumulated since the last full run, not a nominal
				// factor × period.
				pPid_Saved.pidActualPeriod = pPid_Saved.pidElapsedTime;  //we need the actual value
				pPid_Saved.pidElapsedTime = 0;							//clean timing for the next run
			} 
			//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////                                                                                           
			//			: Recalculation of proportional band and integral constant if  pidEffPropBand_Saved < 5e-6 										 
			//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

			if((pidManualTuningOld ^ 1) != 0 && pidPracEnable != 0 && pPid_Saved.pidEffPropBand_Saved < 5e-6F)	
			{   pPid_Saved.pidEffPropBand_Saved   = 5e-6F; 
				if ( pPid_Saved.pidIntervalFactor < 10 ) 
				{
				    //Change the Interval Factor
					pPid_Saved.pidIntervalFactor = pPid_Saved.pidIntervalFactor * 10;
					pidParamChanged = 1;
					//Update the Process Range, Time Constant, Process
					//Dead Time, Proportional Band, Integral Time
					pPid_Saved.pidProcessRangeOld = pidProcessRangeOld; 
					pPid_Saved.pidTimeConstantOld = pidTimeConstantOld;
					pPid_Saved.pidProcessDeadTimeOld = pidProcessDeadTimeOld;
					pPid_Saved.Tuning_Parameter_Written = 1;
					pPid_Saved.pidPropBandOld = pidPropBandOld;
					pPid_Saved.pidIntegralTimeOld = pidIntegralTimeOld;
				
					pid_reset_EWMA(pPid_Saved);
					
					pPid_Saved.PracFlag =  PRAC_INITIALIZE;
				}
			}
						
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//:  Calculate P Term
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

				if(pidReverseAction != 0)
					pidPriority = 1;
				else
					pidPriority = 0;
				
				if(pidPriority == 1)
				{
					// Gain = output span / PB, negative for reverse action. For example, low 0,
					// high 100 and PB 20 give 5 direct or −5 reverse.
					pidScratch3 = pPid_Saved.pidEffLowLimit - pPid_Saved.pidEffHighLimit;
					pidPropConst = pidScratch3/pPid_Saved.pidEffPropBand_Saved;
				}
				else
				{
					pidScratch3 = pPid_Saved.pidEffHighLimit - pPid_Saved.pidEffLowLimit;
					pidPropConst = pidScratch3/pPid_Saved.pidEffPropBand_Saved;
				}
									
				pidError = pidSetpointOld - pPid_Saved.pidFilteredProcessVar;						 //Using Filtered Process Variable		

				// Apply the deadband to the error
				pidScratch3 =  pPid_Saved.pidEffDeadband/2;
				pidScratch4 =  teltaria.vm.easyioFWMath.Math.fabs(pidError);
				if( pidScratch4 <= pidScratch3 )
					pidError = 0;
				else if(pidError > 0)
							pidError = pidError - pidScratch3;
						else
						  pidError = pidError + pidScratch3;
				/************************************************************************
				 *		Reset first execution variables
				 ************************************************************************/
				if((pPid_Saved.ifFirstExec != 0) || (pPid_Saved.ifFirstExecAfterEnable != 0))
				{
					pPid_Saved.pidActualPeriod 		= pPid_Saved.pidIntervalFactor * pidLastPeriod;
					pPid_Saved.pidPresentValueOld 	= pidPresentValueOld;
					pPid_Saved.VV_old 				= pidPresentValueOld;
					pPid_Saved.pidErrorOld = pidError;
					pPid_Saved.pidSetpointOld 		= pidSetpointOld;
					pPid_Saved.pidProcessVariableOld 	= pidProcessVariableOld;
					pPid_Saved.pidIntegralTermOld	 	= 0;
					pPid_Saved.pidDerivativeTermOld 	= 0;
					pPid_Saved.pidPropConstOld 		= pidPropConst;
					
					pPid_Saved.pidSatStatus_Saved 	= CS_NORMAL_STATUS;
					// The EWMA iteration counters reset only on the very first execution, not
					// after pid_reset.
					if (pPid_Saved.ifFirstExec != 0)
					{
						pPid_Saved.pidIterationsErrorEWMA = 0;
						pPid_Saved.pidIterationsEffortEWMA = 0;
						pPid_Saved.pidItersPresentValueEWMA = 0;					
					}
				}
				pPid_Saved.propTerm = pidPropConst * pidError;

//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//:  Calculate D Term
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////			
				//  Filtered derivative on the (filtered) process variable

				  if((pPid_Saved.pidEffDerivativeTime > 0.0))
				  {    
					   //D_term is to be calculated with filtered PV
					   pidScratch3 = (pPid_Saved.pidEffDerivativeTime / (pPid_Saved.pidEffDerivativeTime + 8 * pPid_Saved.pidActualPeriod));		
					   pidScratch4 = pidPropConst * 8 * pPid_Saved.pidEffDerivativeTime /
							   (pPid_Saved.pidEffDerivativeTime+8*pPid_Saved.pidActualPeriod);			
					   D_term = pidScratch3 * pPid_Saved.pidDerivativeTermOld - (pidScratch4)*(pPid_Saved.pidFilteredProcessVar - pPid_Saved.pidProcessVariableOld);
				   }
				   else
					   D_term = 0.0F;

//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//: Calculate I Term
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
				pidScratch3 = pPid_Saved.pidEffIntegralTime_Saved;
				if(pPid_Saved.pidEffIntegralTime_Saved > 0.0)
				{
					if ( pPid_Saved.ifFirstExec == 0  && pPid_Saved.ifFirstExecAfterEnable == 0)
					{
						pPid_Saved.pidIntegralTermOld = pPid_Saved.pidIntegralTermOld + (pPid_Saved.pidPropConstOld - pidPropConst)*pidError;	
						// Trapezoidal integration over the actual period, plus a back-calculation
						// term h/(2·Ti)·(last applied output − last unclamped output) that bleeds
						// off windup. Here pidScratch3 still holds the integral time.
						I_term = pPid_Saved.pidIntegralTermOld + (pidError+pPid_Saved.pidErrorOld) * 
								( (pidPropConst * pPid_Saved.pidActualPeriod) /(2* pPid_Saved.pidEffIntegralTime_Saved))
								+ ( (pPid_Saved.pidActualPeriod) / (2* pidScratch3)) * (pPid_Saved.pidPresentValueOld  -  pPid_Saved.VV_old);
					}
					else
					{
						// Bumpless start: initialize the integrator from the present value
						float pidScratch;
						// Bumpless start weight w = clamp(3 − tau/300, 0, 1). For example tau 600
						// gives 1, tau 750 gives 0.5, and tau ≥ 900 gives 0. Manual tuning always
						// uses 1.
						if( (pidManualTuningOld ^ 1) != 0)
							pidScratch = pid_math.min(pid_math.max(3 - pidTimeConstantOld/300, 0.0F), 1.0F);
						else
							pidScratch = 1.0F;

						// The integrator is seeded so that w·P + I + D + feedforward equals the
						// previous output.
						I_term = pidPresentValueOld -
						(pidScratch*pPid_Saved.propTerm + D_term + pidFeedforward);
						pPid_Saved.pidIntegralTermOld = I_term;
					}
				}
				else
				I_term = 0;
				pidPresentValue = pPid_Saved.propTerm + I_term + D_term + pidFeedforward;
		         
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
 // Anti-Windup scheme
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
				if (pPid_Saved.pidEffIntegralTime_Saved > 0.0)
				{
		     		  // Anti-windup solves the back-calculation step for the clamped output, which
		     		  // is why it divides by (1 + h/(2·Ti)). pidScratch3 is h/(2·Ti) and
		     		  // pidScratch4 is gain·h/(2·Ti).
		     		  pidScratch3 = pPid_Saved.pidActualPeriod / (2 * pidScratch3);
		   			  pidScratch4 = pPid_Saved.pidActualPeriod * pidPropConst / (2 * pPid_Saved.pidEffIntegralTime_Saved);
					  // high side   
					  if(pidPresentValue > pPid_Saved.pidEffHighLimit)
					  {
						  			I_term =   (pPid_Saved.pidIntegralTermOld + (pidError + pPid_Saved.pidErrorOld)*pidScratch4
							  			- pidScratch3*(pidPropConst * pidError + D_term+ pidFeedforward)
							  			+ pidScratch3*(pPid_Saved.pidPresentValueOld - pPid_Saved.VV_old)
							  			+ pidScratch3*pPid_Saved.pidEffHighLimit
										)
							  			/(1 + pidScratch3);
							  			// VV_old keeps the unclamped sum, so the next integral
							  			// step sees the gap between it and the clamped output.
							  			pPid_Saved.VV_old = pPid_Saved.propTerm + I_term + D_term + pidFeedforward;
							  			pidPresentValue = pPid_Saved.pidEffHighLimit;
					  }
					  else if (pidPresentValue < pPid_Saved.pidEffLowLimit)
					  {
														  
						  			I_term =(pPid_Saved.pidIntegralTermOld + (pidError+pPid_Saved.pidErrorOld)*pidScratch4
							  			-  pidScratch3*(pidPropConst * pidError + D_term+ pidFeedforward)
							  			+ pidScratch3*(pPid_Saved.pidPresentValueOld  -  pPid_Saved.VV_old)
							  			+ pidScratch3 * pPid_Saved.pidEffLowLimit
						  				) 
							  			/(1 + pidScratch3);
							  			pPid_Saved.VV_old = pPid_Saved.propTerm + I_term + D_term + pidFeedforward;
							  			pidPresentValue   = pPid_Saved.pidEffLowLimit;
							  
					  }
					  else
							  pPid_Saved.VV_old = pidPresentValue;
				}
				else
				{
					// high side
					if(pidPresentValue >= pPid_Saved.pidEffHighLimit)
				{
				   pidPresentValue = pPid_Saved.pidEffHighLimit;
				}
					//low side
				else if(pidPresentValue <= pPid_Saved.pidEffLowLimit)
  {
						  
						pidPresentValue = pPid_Saved.pidEffLowLimit;
  }
				// Without an integral term the output is only clamped, and VV_old is kept at 0.
				pPid_Saved.VV_old = 0;
				}

///////////////////////////////////////////////////////////////////////////////////////////////////////////////
//: Monitor and updates the saturation status and sat timer for the output
///////////////////////////////////////////////////////////////////////////////////////////////////////////////

	          if(pidEffHighLimit > pidEffLowLimit)  //HighLimit has bigger value than LowLimit
	          {
	          	 // First runs always restart the state machine at normal.
	          	 if( (pPid_Saved.ifFirstExec != 0) || (pPid_Saved.ifFirstExecAfterEnable != 0))
	          	 { 
	          		pPid_Saved.pidSatStatus_Saved = CS_NORMAL_STATUS;  // CS_NORMAL_STATUS is 0
				 }
				else if((pPid_Saved.pidSatStatus_Saved == CS_NORMAL_STATUS) )   //ordinal is 0
		        {
					 pPid_Saved.saturationTimer = 0;

					 if(pidPresentValue >= pPid_Saved.pidEffHighLimit )
							pPid_Saved.pidSatStatus_Saved = CS_TIMING_HIGH;  //CS_TIMING_HIGH is 4
					else if(pidPresentValue <=pPid_Saved.pidEffLowLimit )
							pPid_Saved.pidSatStatus_Saved = CS_TIMING_LOW;    //CS_TIMING_LOW is 2
				 }
				else if((pPid_Saved.pidSatStatus_Saved == CS_TIMING_HIGH))  // CS_TIMING_HIGH is 4
		        {
					 if (pidPresentValue < pPid_Saved.pidEffHighLimit)
						pPid_Saved.pidSatStatus_Saved = CS_NORMAL_STATUS; 
					 else 
					 { 
						pPid_Saved.saturationTimer = pPid_Saved.saturationTimer + pPid_Saved.pidActualPeriod;
						if( pPid_Saved.saturationTimer >= pPid_Saved.pidEffSaturationTime * pPid_Saved.pidIntervalFactor) 
							pPid_Saved.pidSatStatus_Saved = CS_HIGH;    //CS_HIGH is 3
					 }       
				 }
					else if ((pPid_Saved.pidSatStatus_Saved == CS_HIGH))  //CS_HIGH is 3
				{ if (pidPresentValue < pPid_Saved.pidEffHighLimit)
					 pPid_Saved.pidSatStatus_Saved = CS_NORMAL_STATUS; 
				}  
			  else if ((pPid_Saved.pidSatStatus_Saved == CS_TIMING_LOW) )     //CS_TIMING_LOW is 2
				{ if(pidPresentValue > pPid_Saved.pidEffLowLimit)
					pPid_Saved.pidSatStatus_Saved = CS_NORMAL_STATUS;
				  else 
				   {
					  pPid_Saved.saturationTimer = pPid_Saved.saturationTimer + pPid_Saved.pidActualPeriod;
					if(pPid_Saved.saturationTimer >= pPid_Saved.pidEffSaturationTime * pPid_Saved.pidIntervalFactor)
					  pPid_Saved.pidSatStatus_Saved = CS_LOW;  //CS_LOW is 1
				   }
				}
				  else if ((pPid_Saved.pidSatStatus_Saved == CS_LOW))   //CS_LOW is 1
				{
					if (pidPresentValue > pPid_Saved.pidEffLowLimit)
					  pPid_Saved.pidSatStatus_Saved = CS_NORMAL_STATUS; 
				}
	          }
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//: PRAC adaptive tuning
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
			
			if((pidManualTuningOld ^ 1) != 0 && pidPracEnable != 0)
			{
				// pidPRACInitialized is compared with PRAC_INITIALIZE, which is 1, and set to 1
				// below, so PRAC re-initializes only on its first pass or when the period changes.
				if ( ( pPid_Saved.pidPRACInitialized == PRAC_INITIALIZE ) && VmUtil.floatEQ(pidLastPeriod, pPid_Saved.pidEffPeriodOld))
				{
						if(pPid_Saved.ifFirstExecAfterEnable!= 0)
						pPid_Saved.PracFlag = PRAC_RESTART;
				}
				 else
				{
				   		 pPid_Saved.PracFlag = PRAC_INITIALIZE;
				   		 pPid_Saved.pidPRACInitialized = 1;
				   		 pPid_Saved.pidEffPeriodOld = pidLastPeriod;
				   		
				} 
				
						// tuning before PRAC, to detect changes
						pidScratch3 = pidPropConst;
						pidScratch4 = pPid_Saved.pidEffIntegralTime_Saved;

					if ( (pidEffHighLimit > pidEffLowLimit))  //only run PRAC when high limit higher than low limit
					{ 
						if (pPid_Saved.PracFlag == PRAC_INITIALIZE)
							pPid_Saved.pidActualPeriod = pidLastPeriod;
						
						prac_plus_params.gain = pidPropConst;
						prac_plus_params.integral_time = pPid_Saved.pidEffIntegralTime_Saved;
						prac_plus_params.prac_status = pidPracStatus;
		
						pPrac_plus.prac_plus( pPid_Saved.pidFilteredProcessVar,pidSetpointOld, pidPresentValue,
								pidEffLowLimit, pidEffHighLimit, pPid_Saved.pidActualPeriod , pidSetpointLimit, pPid_Saved.PracFlag, prac_plus_params,pPersist);
						
						pidPropConst = prac_plus_params.gain;                             
						pPid_Saved.pidEffIntegralTime_Saved = prac_plus_params.integral_time;
		
						// The reported status is one less than the value prac_plus leaves.
						pidPracStatus = prac_plus_params.prac_status  -1;
						((OutStream) Sys.out).print(KitConst.str36).printInt(pidPracStatus).print(KitConst.str35);

				}  
				else //if lowlimit is equal to highlimit
				{
						pidPracStatus = PS_NORMAL;
				}
				pPid_Saved.pidPracStatusOld		= pidPracStatus;

				if (VmUtil.floatNE(pidScratch3, pidPropConst))
				{					
					if(pidReverseAction != 0)
						pidPriority = 1;
					else
						pidPriority = 0;
					
					if(pidPriority == 1){
						// Inverse of the gain formula above: PB = span / gain, sign-matched to the
						// action.
						pPid_Saved.pidEffPropBand_Saved = (pPid_Saved.pidEffLowLimit-pPid_Saved.pidEffHighLimit)/pidPropConst;
					}else{
						 pPid_Saved.pidEffPropBand_Saved = (pPid_Saved.pidEffHighLimit - pPid_Saved.pidEffLowLimit)/pidPropConst;
					}
				}
	
				// Learned values are saved so line 354 can reuse them after a later tuning write.
				if (VmUtil.floatNE(pidScratch3, pidPropConst) || VmUtil.floatNE(pidScratch4, pPid_Saved.pidEffIntegralTime_Saved))
				{
					pPid_Saved.pidTunningUpdated = 1;
					pPid_Saved.pidPRACPropBand = pPid_Saved.pidEffPropBand_Saved;
					pPid_Saved.pidPRACIntTime = pPid_Saved.pidEffIntegralTime_Saved;
					pidParamChanged = 1;
					 pidPracUpdated = 1;
				}
				
				// After each pass PRAC returns to normal, so initialize or restart lasts one run.
				pPid_Saved.PracFlag = PRAC_NORMAL;
			}
			else  //keeps initializing while auto tuning is off or/and pidPracEnable is off
			{
				pPid_Saved.PracFlag = PRAC_RESTART;
			}

//////////////////////////////////////////////////////////////////////////////////////////////////////////////////			
			if ((pidEffHighLimit > pidEffLowLimit))
			{ 
			 	pidScratch3 = 0;
			 	pidScratch4 = 0;

			 	ewma_params.iterations = pPid_Saved.pidIterationsErrorEWMA;
			 	ewma_params.ewma = pPid_Saved.pidErrorEWMA_Saved;
			 	ewma_params.ewma_abs = pPid_Saved.pidError_ABS_EWMA_Saved;
			 	pid_ewma.calculate_ewma(pidSetpointOld, pPid_Saved.pidFilteredProcessVar, pidEwmaFactor, ewma_params); 
			 	pPid_Saved.pidIterationsErrorEWMA = ewma_params.iterations;
			 	pPid_Saved.pidErrorEWMA_Saved = ewma_params.ewma;
			 	pPid_Saved.pidError_ABS_EWMA_Saved = ewma_params.ewma_abs; 
			 
			 	// output effort as percent of the output range
			 	pidScratch1 = 100 * (teltaria.vm.easyioFWMath.Math.fabs(pidPresentValue - pPid_Saved.pidEffLowLimit)/(pPid_Saved.pidEffHighLimit-pPid_Saved.pidEffLowLimit)); 

				ewma_params.iterations = pPid_Saved.pidIterationsEffortEWMA;
			 	ewma_params.ewma = pidScratch3;
			 	ewma_params.ewma_abs = pPid_Saved.pidEffort_ABS_EWMA_Saved;
			 	pid_ewma.calculate_ewma(pidScratch1,pPid_Saved.tempPercentPVOld, pidEwmaFactor, ewma_params);
			 	pPid_Saved.pidIterationsEffortEWMA = ewma_params.iterations;
			 	pidScratch3 = ewma_params.ewma;
			 	pPid_Saved.pidEffort_ABS_EWMA_Saved = ewma_params.ewma_abs;
			 	pPid_Saved.tempPercentPVOld = pidScratch1;

			 	ewma_params.iterations = pPid_Saved.pidItersPresentValueEWMA;
			 	ewma_params.ewma = pPid_Saved.pidPresentValueEWMA_Saved;
			 	ewma_params.ewma_abs = pidScratch3;
			 	pid_ewma.calculate_ewma(pidScratch1,0.0f, pidEwmaFactor, ewma_params);
			 	pPid_Saved.pidItersPresentValueEWMA = ewma_params.iterations;
			 	pPid_Saved.pidPresentValueEWMA_Saved = ewma_params.ewma;
			 	pidScratch3 = ewma_params.ewma_abs;
			 
			}
			
			// not sure what to do with the following if statements when low limit is 
			//greater than high limit
			if((pidEffHighLimit <= pidEffLowLimit))
			{
				pidPresentValue = pidEffLowLimit;

				if(pidReverseAction == 1) //REV 
				{
					if(pidProcessVariableOld < pidSetpointOld)
						pPid_Saved.pidSatStatus_Saved = CS_LOW;    //pSatStatus_Saved = 1
				else
						if(pidProcessVariableOld > pidSetpointOld)
							pPid_Saved.pidSatStatus_Saved = CS_HIGH;    //pSatStatus_Saved = 3
				else 
					pPid_Saved.pidSatStatus_Saved = CS_NORMAL_STATUS;   //pSatStatus_Saved = 0
				}
				else										 //DIR 
				{
					if(pidProcessVariableOld < pidSetpointOld)
						pPid_Saved.pidSatStatus_Saved = CS_HIGH; //pSatStatus_Saved = 3						
					else
						if(pidProcessVariableOld > pidSetpointOld)
							pPid_Saved.pidSatStatus_Saved = CS_LOW;    //pSatStatus_Saved = 1
						else 
							pPid_Saved.pidSatStatus_Saved = CS_NORMAL_STATUS;   //pSatStatus_Saved = 0
					}
			}
////////////////::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
//:Performance Monitor
////::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
		
			pPid_Saved.pidPresentValueOld = pidPresentValue;				//Used for diagnostics
			pPid_Saved.pidErrorOld		  = pidError;					//Used for diagnostics
			pPid_Saved.pidIntegralTermOld = I_term;							//Used for diagnostics
			pPid_Saved.pidDerivativeTermOld = D_term;						//Used for integrator and diagnostics
			pPid_Saved.pidPropConstOld = pidPropConst;			//Used for diagnostics
			
			// Shift order matters here too: _2 takes the old value before it is overwritten.
			pPid_Saved.pidProcessVariableOld_2 = pPid_Saved.pidProcessVariableOld ;                //update present value				 

			pPid_Saved.pidProcessVariableOld = pidProcessVariableOld;			//Used for integrator and diagnostics
			
			pPid_Saved.pidFilteredProcessVarOld_2 = pPid_Saved.pidFilteredProcessVarOld ;            
	 	 	pPid_Saved.pidFilteredProcessVarOld = pPid_Saved.pidFilteredProcessVar;     //Used for PRAC and  Integrator
	 		
	 		// First-execution flags clear only after a full reliable run reaches here, so seeding
	 		// repeats until then.
	 		pPid_Saved.ifFirstExec = 0;
			pPid_Saved.ifFirstExecAfterEnable = 0;
//////////////////////////////////////////////////////											
			pPid_Saved.pidExeCountOutputOld =  pPid_Saved.pidExeCountOutputOld + 1;						
		 
			switch(pidSatMode)  //Post_PID_Codes
			{
			  case 0:
			  case 1:
			  case 2:
			  case 3:
			  case 4: pidReliability = pidSatMode;
			  pidSkipOutput = 1;
					break;
			}
		} // end  if(pidReliability == RELIABLE)
	
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//:  Set Up Outputs
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		pidDiagnostic.actualPeriod =  pPid_Saved.pidActualPeriod ;
		pidDiagnostic.dTerm =  pPid_Saved.pidDerivativeTermOld;
		pidDiagnostic.intervalFactor =  pPid_Saved.pidIntervalFactor;
		pidDiagnostic.iTerm =  pPid_Saved.pidIntegralTermOld ;
		// pTerm reports the saved gain, not the proportional contribution.
		pidDiagnostic.pTerm =  pPid_Saved.pidPropConstOld ;
		pidDiagnostic.reliability =  pidReliability ;
	
		if ( pidSkipOutput == 0 )
		{
					// Unreliable results give NaN for values, while status, execution count and
					// reliability are still reported.
					pidOutputParams.pidPresentValueOutput	    = (pidReliability == RELIABLE)?pidPresentValue:rtGetNaNF();
					pidOutputParams.pidErrorOutput	= (pidReliability == RELIABLE)?pidError:rtGetNaNF();									// Used for diagnostics
					pidOutputParams.pidSatStatusOutput		= pPid_Saved.pidSatStatus_Saved;						// Used for diagnostics
					pidOutputParams.pidPracStatusOutput		= pidPracStatus;
					pidOutputParams.pidEffPropBandOutput	= (pidReliability == RELIABLE)?pPid_Saved.pidEffPropBand_Saved:rtGetNaNF();			// Used for diagnostics
					pidOutputParams.pidEffIntegralTimeOutput	= (pidReliability == RELIABLE)?pPid_Saved.pidEffIntegralTime_Saved:rtGetNaNF();
					pidOutputParams.pidExeCountOutput = pPid_Saved.pidExeCountOutputOld;
					// 1 means reliable, 2 means any other reliability code.
					pidOutputParams.pidReliable  = ((pidReliability == RELIABLE) ? 1 : 2 );
					
					// EWMA outputs are written only when high > low, otherwise the previous values
					// stay in the output structure.
					if( (pidEffHighLimit > pidEffLowLimit))
					{
						pidOutputParams.pidErrorEWMA_Output 	= (pidReliability == RELIABLE)?pPid_Saved.pidErrorEWMA_Saved:rtGetNaNF();
						pidOutputParams.pidError_ABS_EWMA_Output 	= (pidReliability == RELIABLE)?pPid_Saved.pidError_ABS_EWMA_Saved:rtGetNaNF();
						pidOutputParams.pidEffort_ABS_EWMA_Output 	= (pidReliability == RELIABLE)?pPid_Saved.pidEffort_ABS_EWMA_Saved:rtGetNaNF();
						pidOutputParams.pidPresentValueEWMA_Output 	= (pidReliability == RELIABLE)?pPid_Saved.pidPresentValueEWMA_Saved:rtGetNaNF();	
					}
					pPid_Saved.primitiveRel_Saved = pidReliability;
  		}// ending bracket for skipOutput
	} // ending bracket pid_calc()
		
		
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//:		SUBROUTINE	TO Process Algorithm_Reset
//
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		
	public void pid_reset(  )
	{
				// Forces re-seeding of filters and integrator and a run on the next call;
				// ifFirstExec is untouched.
				pPid_Saved.ifFirstExecAfterEnable = 1;
				pPid_Saved.pidRunAlgorithm = 1;

				pPid_Saved.pidElapsedTime = 0;	
				pPid_Saved.pidTimer	= 0;
	}
	
	/**
	 * Clears all EWMA accumulators and counters, so averaging restarts from the next sample.
	 */
	public void pid_reset_EWMA(pid_saved pidSavedData)
	{
		pidSavedData.pidErrorEWMA_Saved			= 0.0f;
		pidSavedData.pidError_ABS_EWMA_Saved		= 0.0f;
		pidSavedData.pidEffort_ABS_EWMA_Saved	= 0.0f;
		pidSavedData.pidPresentValueEWMA_Saved	= 0.0f;
		pidSavedData.pidIterationsErrorEWMA	= 0;
		pidSavedData.pidIterationsEffortEWMA	= 0;
		pidSavedData.pidItersPresentValueEWMA	= 0;
	}

	
	public float rtGetNaNF() {
		return Float.NaN;
    }
	
	/**
	 * Must run before pid_calc: until then every constant is 0, so out-of-range would equal
	 * RELIABLE.
	 */
	public void _iInit()
	{
	
	/****************
	 * Float Constants
	 ****************/
	DAY_SECONDS = 24.0f * 60 * 60;
	PID_PI = 3.1415926535897932384626433832795f;
	PID_P   = 5.33f;

	DEFAULT_PRAC_PROP_BAND_VALUE = 16f;
	DEFAULT_PRAC_INT_TIME_VALUE = 729f;
	DEFAULT_HARDWARE_PERIOD_VALUE = -1f;
	DEFAULT_INTERVAL_FACTOR_VALUE = 1;
	DEFAULT_TUNING_UPDATED_VALUE = 0;
		
		
	/*************************
	 * Int Constants
	 ************************/
	PRAC_NORMAL = 0;
	PRAC_INITIALIZE = 1;
	PRAC_RESTART = 2;

	// These codes are reported through pidReliability and the diagnostics.
	INPUT_OUT_OF_RANGE = 74;
	INPUT_UNRELIABLE = 75;
	// RELIABLE and CS_NORMAL_STATUS must stay 0, as the field comments require.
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

	pPid_Saved._iInit();
	pPersist._iInit(); 
	pPrac_plus._iInit();
		
	pid_ewma._iInit();
	ewma_params._iInit();
	prac_plus_params._iInit();
	
	}
}
