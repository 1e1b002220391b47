/*
 * Runs one step of a flow controller that turns a flow setpoint and a sensor reading into a valve
 * position in percent, and is called repeatedly by the host. pvdc_execute measures the elapsed
 * time and lets pvdcUpdateTimerRuntime decide whether a calculation period has ended. Only then
 * does it validate inputs, estimate sensor noise, apply a deadband and step limits, run
 * calculate_Status for saturation and update three moving averages. State carried between periods
 * lives in the PVDC_SAVED object passed in, while this instance keeps only timing and EWMA
 * helpers, which _iInit must set up before the first step.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.easyioFWAdvance.calculate_ewma_parameters;
import teltaria.vm.easyioFWAdvance.ewma_calc;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class pvdc_exe {
	
	public static byte TRUE;
	public static byte FALSE;
	
	/* previous time necessary to compute the real period*/
	public long lastTime;
	/**
	 * Tick value at the last Sys.app.save() or at _iInit, used to space saves at least 900 s
	 * apart.
	 */
	public long lastTimeSaved;
	
	/* EWMA */
	public ewma_calc pvdc_ewma = new ewma_calc();
	public calculate_ewma_parameters ewma_params = new calculate_ewma_parameters(); // parameters are copied in and out for each calculation
	
	/**
	 * On calls where no period expires, only the timer advances and nothing is written. An invalid
	 * sensor, flow rate, max setpoint or filter input returns early with only pErrorReliability
	 * set, leaving SV and the other outputs as they were.
	 */
	public void pvdc_execute (float pFlowSensor,
			float pFlowSetpoint,
			float pFlowRate,
			float pFlowSetpointMax,
			float pFilterDic,
			float pFlowStepMax,
			float pValveAxis,
			pvdc_output_parameters pvdc_output_parameters,
			PVDC_SAVED SV,
			float PVIM_PERIOD)			
	{
			
		/*INPUTS
		// pFlowSensor: Present value from flow sensor [l/s]
		// pFlowSetpoint: Flow setpoint [l/s]
		// pFlowRate: Flow rate used to scale the error into valve percent [l/s]
		// pFlowSetpointMax: Maximum flow setpoint [l/s]
		// pFilterDic: Low pass filter parameter for the noise estimate [-]
		// pFlowStepMax: Flow step parameter [-]
		// pValveAxis: Initial valve position, used on the first execution only [%]
		// PVIM_PERIOD: Calculation period [s]
		*/
		int firstExecution = 0;
		
		//confidence intervals for a normal standart distribution
		float confidence_99 = 2.58f;
		
		//PVIM
		float delta_t = (float)(Sys_n.ticks(Sys.context) - lastTime)/1000000000.0f;
		
		//EWMA decay
		float decay = 0.0037037036f;
		
		//to force a fast calculation when the app is starting
		if (SV.firstExecution == 1)
		{
			// Preloading index with the full period makes the timer expire on this call, so the
			// first calculation does not wait a whole period.
			SV.index = PVIM_PERIOD;
		}
		
		//PVIM: update timer runtime
		pvdcUpdateTimerRuntime(SV, PVIM_PERIOD, delta_t);
		
		Sys.out.print(KitConst.str267).printFloat(delta_t).print(KitConst.str268).printFloat(PVIM_PERIOD).nl();
		
		//PVIM: IF COUNTER TRIGGERS THE CALC EVENT THEN DO
		
			if (SV.periodExpired == 1)
			{
				SV.periodExpired = 0;				
				
				/*INITIALIZATION: First Execution only!*/
				if (SV.firstExecution == 1)
				{
					// Seeding prevFlowSetpoint with the current setpoint makes error_adj zero on
					// the first pass, and the output starts from the reported valve position.
					SV.prevFlowSetpoint = pFlowSetpoint;
					SV.output = pValveAxis;
					SV.previousSaturationStatus = 0;
					SV.prev1_flow = 0;
					SV.prev2_flow = 0;
					SV.rawError = 0;
					SV.noiseEstimate = 0;
					SV.dynamic_deadband = 0;
					SV.mode = 0;
					firstExecution = 1;
					// Cleared before the input checks, so an early return on the first pass still
					// counts as initialized.
					SV.firstExecution = 0;							
				}
				
				int pErrorReliability = 1;	// 1: good reliability, 0/2: invalid input, 3: zero flow rate
				
				/*CHECK INPUT: Reliability*/
				if (Sys.isFloatValid(pFlowSensor) == 0)
				{
					Sys.out.print(KitConst.str269).nl();
					pvdc_output_parameters.pErrorReliability = 0;
					return;
				}		
				
				if (Sys.isFloatValid(pFlowRate) == 0)
				{
					Sys.out.print(KitConst.str270).nl();
					pvdc_output_parameters.pErrorReliability = 2;
					return;
				}
				
				if (Sys.isFloatValid(pFlowSetpointMax) == 0)
				{
					Sys.out.print(KitConst.str271).nl();
					pvdc_output_parameters.pErrorReliability = 2;
					return;
				}
				
				if (Sys.isFloatValid(pFilterDic) == 0)
				{
					Sys.out.print(KitConst.str272).nl();
					pvdc_output_parameters.pErrorReliability = 2;
					return;
				}
				
				int flow_status = SV.mode;
				
				// With pFlowStepMax 12 and pFlowSetpointMax 600, step is 2; with PVIM_PERIOD 60,
				// step_max is 10.5.
				float step = (pFlowStepMax/pFlowSetpointMax)*100;
				float step_max = (PVIM_PERIOD/pFlowSetpointMax)*105;
				float flow_scale = pFlowRate*0.0866f;
				
				/*DELTA SETPOINT BEFORE CONTROLLER*/
				float error = pFlowSetpoint - pFlowSensor;	
				
				/*MOTION STATUS PLANT*/
				float error_abs = teltaria.vm.easyioFGMathConversion.Math.fabs(0.5103f*(SV.prev2_flow - 2*SV.prev1_flow + pFlowSensor));
				// With pFilterDic 0.1, a previous estimate of 2 and error_abs 4, the estimate
				// becomes 2.2.
				float threshhold = (1-pFilterDic)*SV.noiseEstimate + pFilterDic*error_abs;	//filtered abs value (threshold base)
				
				/*DELTA SETPOINT AFTER CONTROLLER*/
				float error_adj = pFlowSetpoint - SV.prevFlowSetpoint;
				float flow_change = pFlowSensor - SV.prev1_flow;
					
				// Mode 1 is left only when the error changes sign and the sensor moved more than
				// the setpoint did. Mode 0 is left only when both the error and the setpoint
				// change exceed 2.58 times the noise estimate.
				if (SV.mode == 1)
				{	
					/*FLOW IS STABLE*/	
					if (advanced_math.sign(error) != advanced_math.sign(SV.rawError)
							&& teltaria.vm.easyioFGMathConversion.Math.fabs(flow_change) > teltaria.vm.easyioFGMathConversion.Math.fabs(error_adj))
					{
						flow_status = 0;
					}				
				}
				else
				{
					/*FLOW ISN'T STABLE*/
					if ((teltaria.vm.easyioFGMathConversion.Math.fabs(error) > (confidence_99*threshhold))
							&& (teltaria.vm.easyioFGMathConversion.Math.fabs(error_adj) > (confidence_99*threshhold)))
					{
						flow_status = 1;
					}
				}
				
				float dynamic_threshhold;
				float tolerable_desired_deviation;
				// In mode 1 the deadband is dropped. Otherwise it follows 2.58 times the noise
				// estimate through a 0.9/0.1 filter, less a fifth of step converted to flow, and
				// it never goes below zero.
				if (flow_status == 1)
				{
					dynamic_threshhold = 0;
					tolerable_desired_deviation = 0;
				}
				else
				{
					dynamic_threshhold = 0.9f*SV.dynamic_deadband + 0.1f*(threshhold*confidence_99);
					tolerable_desired_deviation = advanced_math.max(0, dynamic_threshhold - 0.20f*step*flow_scale);
				}
				
				/*RECOMMENDED SETPOINT*/
				float corrected_error = 0;
				// Shrinks the error by the deadband width; e.g. with width 0.5, an error of 0.8
				// becomes 0.3, and any error between -0.5 and 0.5 becomes 0.
				if(error >= tolerable_desired_deviation)				
				{		
					corrected_error = error - tolerable_desired_deviation;		
				}
				else
						if(error <= -tolerable_desired_deviation)
						{
							corrected_error = error + tolerable_desired_deviation;		
						}
				
				/*Conversion to valve percent*/
				float correction = 0;
				// A zero flow_scale leaves correction at 0 and sets reliability 3, which blocks
				// the write of outputs and state below.
				if (VmUtil.floatNE(flow_scale, 0))
					correction = corrected_error/flow_scale;
				else
					pErrorReliability = 3;
				
				float desired_flowrate = SV.output;		
				// step_max is tested before step. With step 2 and step_max 10.5, a correction of
				// 15 adds 10.5, a correction of 5 adds 5, and a correction of 1 leaves the output
				// unchanged; negative corrections mirror this.
				if((correction > step_max))
				{
					desired_flowrate = SV.output + step_max;
				}			
				else
						if((correction > step))
						{
							desired_flowrate = SV.output + correction;
						}
						else
							if((correction < -step_max))
							{
								desired_flowrate = SV.output - step_max;
							}
							else
								if((correction < -step))
								{
									desired_flowrate = SV.output + correction;
								}			
				
				// A value past 99.99 with a zero or negative error becomes 99.98, and one below
				// 0.01 with a zero or positive error becomes 0.02.
				if(desired_flowrate > 99.99f && error <= 0)
				{
					desired_flowrate = 99.98f;
				}
				else
							if(desired_flowrate < 0.01f && error >= 0)
							{
								desired_flowrate = 0.02f;
							}
				
				float pPresentValue = advanced_math.max(0,advanced_math.min(100,desired_flowrate));
				
				/*Saturation detector*/
				int pSaturationStatus;
				// The first pass reports 0. Later passes pass pFlowSetpointMax as the hold time
				// before a saturation counts as constant, with the current time in seconds.
				if (firstExecution != 0)
				{
					pSaturationStatus = 0;
				}
				else
				{
					pSaturationStatus = calculate_Status(0, 100, pPresentValue, SV.previousSaturationStatus, pFlowSetpointMax, SV, Sys_n.ticks(Sys.context)/1000000000.0f);
				}
										
				// Each average loads the shared ewma_params from SV and reads it back before the
				// next call; the third call seeds ewma with the second call's ewma_abs.
				float errorEWMA = SV.errorEWMA;
				float errorAbsEWMA = SV.errorAbsEWMA;
				int iterationsErrorEWMA = SV.iterationsErrorEWMA;
				ewma_params.iterations = iterationsErrorEWMA;
				ewma_params.ewma = errorEWMA;
				ewma_params.ewma_abs = errorAbsEWMA;
				pvdc_ewma.calculate_ewma(pFlowSetpoint, pFlowSensor, decay, ewma_params);
				iterationsErrorEWMA = ewma_params.iterations;
				errorEWMA = ewma_params.ewma;
				errorAbsEWMA = ewma_params.ewma_abs;
				
				float pPresentValueEWMA = SV.presentValueEWMA;
				int iterationsPresentValueEWMA = SV.itersPresentValueEWMA;
				ewma_params.iterations = iterationsPresentValueEWMA;
				ewma_params.ewma = pPresentValueEWMA;
				ewma_params.ewma_abs = 0;
				pvdc_ewma.calculate_ewma(pPresentValue, 0, decay, ewma_params);				
				iterationsPresentValueEWMA = ewma_params.iterations;
				pPresentValueEWMA = ewma_params.ewma;
				float presentValueAbsEWMA = ewma_params.ewma_abs;
				
				float effortEWMA = SV.effortEWMA; 
				int iterationsEffortEWMA = SV.iterationsEffortEWMA;
				ewma_params.iterations = iterationsEffortEWMA;
				ewma_params.ewma = presentValueAbsEWMA;
				ewma_params.ewma_abs = effortEWMA;
				// SV.output still holds the previous period's output here, because it is only
				// replaced further down.
				pvdc_ewma.calculate_ewma(pPresentValue, SV.output, decay, ewma_params);
				iterationsEffortEWMA = ewma_params.iterations;
				effortEWMA = ewma_params.ewma_abs;
				
				//Saving to Teltaria Objects
				if (pErrorReliability == 1)
				{
					pvdc_output_parameters.pPresentValue = pPresentValue;	
					pvdc_output_parameters.pSaturationStatus = pSaturationStatus;
					pvdc_output_parameters.pErrorEWMA = errorEWMA;
					pvdc_output_parameters.pErrorAbsEWMA = errorAbsEWMA;
					pvdc_output_parameters.pPresentValueEWMA = pPresentValueEWMA;			
				
					//Saving EWMA calculation
	                SV.errorEWMA = errorEWMA;
	                SV.iterationsErrorEWMA = iterationsErrorEWMA;
	                SV.effortEWMA = effortEWMA;
	                SV.iterationsEffortEWMA = iterationsEffortEWMA;
	                SV.errorAbsEWMA = errorAbsEWMA;
	                SV.presentValueEWMA = pPresentValueEWMA;
	                SV.itersPresentValueEWMA = iterationsPresentValueEWMA;
	                pvdc_output_parameters.pEffortAbsEWMA = effortEWMA;
	                
					SV.dynamic_deadband = dynamic_threshhold;
					SV.noiseEstimate = threshhold;
					SV.rawError = error;
					SV.mode = flow_status;
					// prev2_flow must take prev1_flow before prev1_flow is overwritten, or the
					// three-sample window loses its order.
					SV.prev2_flow = SV.prev1_flow;
					SV.prev1_flow = pFlowSensor;
					SV.prevFlowSetpoint = pFlowSetpoint;
					SV.output = pPresentValue;
					SV.previousSaturationStatus = pSaturationStatus;
						   
					// persist the application at most every 900 s
					if(Sys_n.ticks(Sys.context)-lastTimeSaved>900000000000L)
					{
						Sys.app.save();
				        lastTimeSaved = Sys_n.ticks(Sys.context);
					}
				}
								
				pvdc_output_parameters.pErrorReliability = pErrorReliability;	
			}
			// Refreshed on every call that reaches this point, so delta_t spans the time since the
			// last call, not since the last calculation.
			lastTime = Sys_n.ticks(Sys.context);		//PVIM: UPDATE PREVIOUS TIME FOR NEXT PERIOD - RUNNING
	}


	
	//PVIM
	public void pvdcUpdateTimerRuntime(PVDC_SAVED SV, float period , float delta_t)
	{
		// runtime
		if ( (SV.index >= (float)0) && (SV.index < period) )
		{
            // Accumulates only while index lies in [0, period); e.g. with period 60 and calls
            // every 25 s, index reaches 25, 50 and 75, expires on the third call and resets to 0,
            // dropping the extra 15 s.
            SV.index += delta_t;
		}
        
        // Period expired
        if (SV.index >= period)
        {
            SV.periodExpired = 1;
            SV.index = (float)0;            
        }        
        return;
	}
	
	/* Saturation states: 0 normal, 1 constant low, 2 low, 3 constant high, 4 high */
	public int calculate_Status(float LowPresentLimit, float HighPresentLimit, float pPresentValue, int FSM_status, float pMaxStepTime, PVDC_SAVED SaVaIn, float index)
	{
		float lpl = LowPresentLimit;
		float hpl = HighPresentLimit;

		// From 0, the state goes to 2 or 4 at a limit and the time is stamped. From 2 or 4, it
		// goes to 1 or 3 after the limit has held for pMaxStepTime, e.g. from 1600 s after
		// entering 2 at 1000 s with 600. Any state returns to 0 once the value leaves the limit;
		// unknown states come back unchanged.
		switch(FSM_status)
		{
			case 0:
				if((pPresentValue <= lpl))
				{
					FSM_status = 2;
					SaVaIn.saturationTimeStamp = index;
				}
				else
					if((pPresentValue >= hpl))
					{
						FSM_status = 4;
						SaVaIn.saturationTimeStamp = index;
					}
				break;
		
			case 2:
				if((pPresentValue > lpl))
				{
					FSM_status = 0;
				}
				else
					if((index-SaVaIn.saturationTimeStamp >= pMaxStepTime))
					{
						FSM_status = 1;
					}
				break;
			
			case 1:
				if((pPresentValue > lpl))
				{
					FSM_status = 0;
				}
				break;
			
			case 4:
				if((pPresentValue < hpl))
				{
					FSM_status = 0;
				}
				else
					if((index-SaVaIn.saturationTimeStamp >= pMaxStepTime))
					{
						FSM_status = 3;
					}
				break;
			
			case 3:
				if((pPresentValue < hpl))
				{
					FSM_status = 0;
				}
				break;
			
			default:
				break;
		}	
		
		return FSM_status;
	}
	
	/**
	 * Sets both timestamps to now, so the first delta_t is measured from here and the first save
	 * waits 900 s.
	 */
	public void _iInit()
    {
        lastTime = Sys_n.ticks(Sys.context);
        lastTimeSaved = Sys_n.ticks(Sys.context);
        
        pvdc_ewma._iInit();
        ewma_params._iInit();
        
    }
}
