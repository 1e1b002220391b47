/*
 * Runs one periodic step of a PID loop whose proportional band and integral time can be retuned by
 * prac_plus. All history lives in a pid_saved record that the caller passes back on every call.
 * pid_calc compares incoming tuning with saved copies and validates the inputs. It can low-pass
 * filter the process variable over several base periods, then computes proportional, derivative
 * and clamped integral terms, tracks output saturation and feeds three EWMA statistics through
 * ewma_calc into pid_output_parameters and pid_diagnostic. Every constant and status code is an
 * instance field set by _iInit, so _iInit must run after construction and before pid_calc; until
 * then they all read zero.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Sys;

public class pid_exe {
	/**
	 * One day in seconds (86400 after _iInit); pid_calc zeroes its day counter on reaching it.
	 */
	public float DAY_SECONDS;
	/**
	 * PID_PI and PID_P feed only the low-pass filter coefficients that pid_calc uses when the
	 * interval factor exceeds 1.
	 */
	public float PID_PI;
	public float PID_P;
	public float DEFAULT_PRAC_PROP_BAND_VALUE ;

	public float DEFAULT_PRAC_INT_TIME_VALUE;
	public float DEFAULT_HARDWARE_PERIOD_VALUE ;

  
	public int DEFAULT_INTERVAL_FACTOR_VALUE ;

	public int DEFAULT_TUNING_UPDATED_VALUE ;

    /**
     * Tuner state kept by this instance and handed to prac_plus on every pid_calc call, whereas
     * all other loop state arrives in the caller's pid_saved.
     */
    public Prac_persistent_data pPersist;
    public prac_plus pPrac_plus;
    public ewma_calc pid_ewma;

    /**
     * In/out holders reused on each call: pid_calc loads them from pid_saved, calls the
     * calculator, then copies the results back into pid_saved.
     */
    public calculate_ewma_parameters ewma_params;
    public prac_plus_parameters prac_plus_params;      
    
	/**
	 * Only builds the helpers; their _iInit runs when this class's _iInit is called.
	 */
	public pid_exe () {
		pPersist = new Prac_persistent_data();
		pPrac_plus = new prac_plus();
		pid_ewma = new ewma_calc();
		ewma_params = new calculate_ewma_parameters();
		prac_plus_params = new prac_plus_parameters();
	}

	//pid_exe parameters
	public int PRAC_NORMAL ;
	/**
	 * Values of pidSaved.PracFlag passed to prac_plus: 0 normal, 1 start tuning over, 2 restart
	 * after enable or manual mode.
	 */
	public int PRAC_INITIALIZE ;
	  public int PRAC_RESTART   ;

	/**
	 * Reliability codes; RELIABLE is 0 and is the only code that lets the control law run and
	 * numeric outputs be published.
	 */
	public int INPUT_OUT_OF_RANGE;
	public int INPUT_UNRELIABLE;
	public int RELIABLE;

	//Constants
	public int CS_NORMAL_STATUS ;
	/**
	 * States of the output saturation machine in pid_calc, 0 to 4 after _iInit.
	 */
	public int CS_LOW           ;
	public int CS_TIMING_LOW    ;
	public int CS_HIGH          ;
	public int CS_TIMING_HIGH   ;



	/**
	 * Tuner status reported when the output limits leave no span for prac_plus to work with.
	 */
	public int PS_NORMAL        ;

//	 Math errors
	public int MATH_OVERFLOW         ;
	/**
	 * Error codes set by _iInit; written as octal literals, but 00 to 04 equal decimal 0 to 4.
	 */
	public int MATH_UNDERFLOW        ;
	public int DIVIDE_BY_ZERO        ;
	public int MATH_ERROR            ;
	public int MATH_NOT_A_NUMBER     ;

	/**
	 * Call once per base period of pidLastPeriod seconds. pidSaved is modified in place and must
	 * be the same record on every call for one loop; results go into pidOutputParameters and
	 * pidDiagnostic. Byte flags act as true when nonzero, though reverseAction and pracEnable are
	 * also compared with 1 in some checks.
	 */
	public void pid_calc   	(
							float pidLastPeriod,
							float pidIntegralTimeOld,
							float pidSatTimeOld,
							float pidDerivativeTimeOld,
							float pidProcessVariableOld,
							float pidSetpointOld,
							float pidEffLowLimit,
							float pidEffHighLimit,
							byte reverseAction ,
							byte pracEnable,
							float pidProcessRangeOld,
							float pracMinimum,
							float pidPropBandOld,
							float pidProcessDeadTimeOld,
							float pidTimeConstantOld,
							float pidEffDeadband,
							float pidPresentValueOld,
							float feedForward,
							byte pidResetTuningOld,
							float manualSetpointDeadband,
							byte pidManualTuningOld,
							pid_output_parameters pidOutputParameters,
							pid_diagnostic pidDiagnostic,
	                        float ewmaFactor ,
							pid_saved pidSaved)
	 {
		 int allEwma = 0;

		 float setpoint;
		 float PVError = 0;
		 float propTerm;
		 float derivativeTerm = 0;
		 float integralTerm = 0;
		 float VV_temp1 = 0;
		 float temp1;
		 float presentValueOUTPUT = 0;
		 float tempPercentPV;
		 float errorAbs = 0;
		 int primitiveRel = 0;       
		 int pracStatus =  0;
		 int tuningChanged = 0;
		 int firstRun = 0;
		 int runAlgorithm = 0;
		 int intervalChange = 0;
		 int outputValue = 0;
		 int reliable = 5;
		 // Starts RELIABLE and is downgraded by the first failing input check; anything else makes
		 // the numeric outputs NaN.
		 int pracFlag = RELIABLE;
		 int skipOutput = 0;
		 float sum = 0;
		        
		 // pidElapsedTime gathers the real time since the last full control step and later becomes
		 // pidActualPeriod; pidTimer decides whether this call runs the algorithm.
		 pidSaved.pidElapsedTime += pidLastPeriod;
		        
		pidSaved.pidElapsedTimeDayCounter += pidLastPeriod;

		pidSaved.pidTimer += pidLastPeriod;
		      
		
		 
		// Once the timer has covered a period, request a run and restart the timer.
		if (pidSaved.pidTimer >= pidLastPeriod) {
			pidSaved.pidRunAlgorithm = 1;
			pidSaved.pidTimer = 0.0F;
		}
		         
		if (pidSaved.pidElapsedTimeDayCounter >= DAY_SECONDS) {
			int timeElapsed = 1;
			pidSaved.pidElapsedTimeDayCounter = 0.0F;
		}

		// A new saturation time is just stored; unlike the tuning values below it forces no rerun.
		if (VmUtil.floatNE(pidSatTimeOld, pidSaved.pidSatTimeOld)) {
			pidSaved.pidSatTimeOld = pidSatTimeOld;
		}
		
		
		// Each tuning input is compared with its saved copy. A change to range, time constant,
		// band, dead time, reset flag or integral time sets outputValue, which forces a run,
		// clears the EWMA statistics and reinitialises the tuner.
		if (VmUtil.floatNE(pidProcessRangeOld, pidSaved.pidProcessRangeOld)) {
				pidSaved.pidProcessRangeOld = pidProcessRangeOld;
				outputValue = 1;
		}
		
		
		if (VmUtil.floatNE(pidTimeConstantOld, pidSaved.pidTimeConstantOld)) {
				pidSaved.pidTimeConstantOld = pidTimeConstantOld;
				outputValue = 1;
		}
		
		
		if (VmUtil.floatNE(pidPropBandOld, pidSaved.pidPropBandOld)) {
				pidSaved.pidPropBandOld = pidPropBandOld;
				outputValue = 1;
		}
		
		
		if (VmUtil.floatNE(pidProcessDeadTimeOld, pidSaved.pidProcessDeadTimeOld)) {
				pidSaved.pidProcessDeadTimeOld = pidProcessDeadTimeOld;
				outputValue = 1;
		}
		
		
		if (pidResetTuningOld != pidSaved.pidResetTuningOld) {
				pidSaved.pidResetTuningOld = pidResetTuningOld;
				outputValue = 1;
				
				// Turning reset on also drops the interval factor to 1 and restarts the execution
				// counter, so filtering resumes at the base period.
				if (pidResetTuningOld != 0) {
					pidSaved.pidIntervalFactor = 1;
					pidSaved.pidExe = 1;
					intervalChange = 1;
				
				}
		}
		
		
		if (VmUtil.floatNE(pidIntegralTimeOld, pidSaved.pidIntegralTimeOld)) {
				pidSaved.pidIntegralTimeOld = pidIntegralTimeOld;
				outputValue = 1;
		}


		
		// Tuning_Parameter_Written makes the main task reload the effective band and integral
		// time. PracFlag is left alone in manual mode or with PRAC off; otherwise PRAC_INITIALIZE
		// makes the next prac_plus call start over.
		if (outputValue != 0) {
		       pidSaved.pidRunAlgorithm = 1;
		       Sys.out.print(KitConst.str239); // DEBUG
		       pid_reset_EWMA(pidSaved);

		       if (pidManualTuningOld!= 0 || pracEnable == 0) {
		       } else {
		          pidSaved.PracFlag = PRAC_INITIALIZE;
		       }
		          
		       pidSaved.Tuning_Parameter_Written = 1;
		       pidSaved.pidTimer = 0.0F;
		}
		      

		
		// Toggling manual tuning always reloads the tuning; switching into manual also returns to
		// the base period.
		if (pidSaved.pidManualTuningOld != pidManualTuningOld) {
		         pidSaved.pidManualTuningOld = pidManualTuningOld;
		         pidSaved.Tuning_Parameter_Written = 1;
		         if (pidManualTuningOld != 0) {
		        	 pidSaved.pidIntervalFactor = 1;
		        	 pidSaved.pidExe = 1;
		        	 intervalChange = 1;
		         }
		}
		         
		         
		// A new base period invalidates the interval factor, so it is reset to 1.
		if (VmUtil.floatNE(pidSaved.pidLastPeriod , pidLastPeriod)) {
			 	pidSaved.pidIntervalFactor = 1;
			 	pidSaved.pidExe = 1;
			 	pidSaved.pidLastPeriod = pidLastPeriod;
			 	intervalChange = 1;
		}
		         

		// A nonzero derivative time forces the base period, so filtering over several periods is
		// never combined with derivative action.
		if (VmUtil.floatNE(pidSaved.pidDerivativeTimeOld, pidDerivativeTimeOld)) {
			pidSaved.pidDerivativeTimeOld = pidDerivativeTimeOld;
			
			if (pidManualTuningOld != 0) {
				pidSaved.Tuning_Parameter_Written = 1;
			}
			
			if (VmUtil.floatNE(pidDerivativeTimeOld, 0.0F) ) {
				if (pidSaved.pidIntervalFactor != 1) {
					pidSaved.pidIntervalFactor = 1;
					pidSaved.pidExe = 1;
					intervalChange = 1;
				}
			}
		}
		         
		// After the first step, a setpoint change forces an immediate run only beyond a deadband:
		// twice pracMinimum in automatic mode, manualSetpointDeadband in manual. With pracMinimum
		// 0.5, a step from 20 to 20.8 is within 1.0 and forces nothing, but the saved setpoint is
		// still updated.
		if (VmUtil.floatNE(pidSetpointOld, pidSaved.pidSetpointOld)) {
			 if (pidSaved.ifFirstExec == 0) {
		           if (pidManualTuningOld == 0) {
		        	 if (teltaria.vm.easyioFWMath.Math.fabs(pidSetpointOld - pidSaved.pidSetpointOld) > 2 * pracMinimum) {
		              pidSaved.pidRunAlgorithm = 1;
		        	 }
		           } else {
		        	 if (teltaria.vm.easyioFWMath.Math.fabs(pidSetpointOld - pidSaved.pidSetpointOld) > manualSetpointDeadband) {
		 				pidSaved.pidRunAlgorithm = 1;
		        	 }
		          }

		          pidSaved.pidSetpointOld = pidSetpointOld;
		     }
		}
		         
		if (intervalChange != 0) {
		          float intervalFactor = pidSaved.pidIntervalFactor;
		          firstRun = 0;
		}
		        
		// Keeps the execution counter at least 1 so the decimation test below counts from 1.
		if (pidSaved.pidExe == 0) {
			     pidSaved.pidExe = 1;
		}
		         
		// Everything below runs only on calls flagged for a run; other calls leave the outputs
		// untouched.
		if (pidSaved.pidRunAlgorithm != 0) {

			if (pidManualTuningOld == 0) {
			      if (pidProcessRangeOld <= 0.0F) {
			    	  pracFlag = INPUT_OUT_OF_RANGE;
			      Sys.out.print(KitConst.str241); //debug
			      }
					
			      // With PRAC on, pracMinimum must be at least 1% of the process range, e.g. range
			      // 100 needs pracMinimum of at least 1.
			      if (pracEnable == 1 && pracMinimum < 0.01F * pidProcessRangeOld) {
			    	  pracFlag = INPUT_OUT_OF_RANGE;
			        Sys.out.print(KitConst.str242); //debug
			      }
			}

			// The checks form an else-if chain, so only the first failure is recorded.
			if (VmUtil.floatEQ (pidProcessVariableOld, Float.NaN)) {
				pracFlag = INPUT_UNRELIABLE;
				Sys.out.print(KitConst.str243); //debug
			} else if ((pidIntegralTimeOld < 2 * pidLastPeriod || pidIntegralTimeOld > 30 * pidLastPeriod && pracEnable == 1 && pidManualTuningOld == 0) && VmUtil.floatNE (pidIntegralTimeOld, 0.0F)) {
				pracFlag = INPUT_OUT_OF_RANGE;
				Sys.out.print(KitConst.str244); //debug
			} else if (pidSatTimeOld <= pidLastPeriod) {
				pracFlag = INPUT_OUT_OF_RANGE;
				Sys.out.print(KitConst.str245); //debug
			} else if (pidDerivativeTimeOld < 10 * pidLastPeriod && VmUtil.floatNE(pidDerivativeTimeOld, 0.0F)) {
				pracFlag = INPUT_OUT_OF_RANGE;
				Sys.out.print(KitConst.str246); //debug
			}

			// Provisional value, replaced by the measured elapsed time when the full control step
			// runs.
			pidSaved.pidActualPeriod = pidSaved.pidIntervalFactor * pidLastPeriod;
			pidSaved.pidRunAlgorithm = 0;
			// START OF MAIN TASK
			if (pracFlag == RELIABLE) {
				// Inverted limits mark the step unreliable without leaving this block, so the
				// computation still runs but its outputs are published as NaN.
				if (pidEffHighLimit < pidEffLowLimit) {
					pracFlag = INPUT_OUT_OF_RANGE;
					Sys.out.print(KitConst.str247); // Debug
				}
				else {
					pidSaved.pidEffHighLimit = pidEffHighLimit;
					pidSaved.pidEffLowLimit = pidEffLowLimit;
				}
				
				// In automatic mode derivative action is off. Band and integral time come from
				// PRAC's last result once it has produced one and this is not the first step;
				// otherwise they come from the configured values. Manual mode always takes the
				// configured values, derivative included.
				if (pidSaved.Tuning_Parameter_Written != 0) {
					if (pidManualTuningOld == 0) {
						pidSaved.pidEffDerivativeTime = 0.0F;
						if (pidSaved.pidTunningUpdated != 0 && pidSaved.ifFirstExec != 0) {
							pidSaved.pidEffPropBand_Saved = pidSaved.pidPRACPropBand;
							pidSaved.pidEffIntegralTime_Saved = pidSaved.pidPRACIntTime;
						} else {
							pidSaved.pidEffPropBand_Saved = pidPropBandOld;
					
							pidSaved.pidEffIntegralTime_Saved = pidIntegralTimeOld;
							pidSaved.pidTunningUpdated = 0;
							firstRun = 1;
						}
					} else {
						Sys.out.print(KitConst.str248); // debug
						pidSaved.pidEffDerivativeTime = pidDerivativeTimeOld;
						pidSaved.pidEffIntegralTime_Saved = pidIntegralTimeOld;
						pidSaved.pidEffPropBand_Saved = pidPropBandOld;
						pidSaved.pidTunningUpdated = 0;
						firstRun = 1;
					}
					
					pidSaved.Tuning_Parameter_Written = 0;
				}
				
				pidSaved.pidEffDeadband = pidEffDeadband;
				pidSaved.pidEffSaturationTime = pidSatTimeOld;
				// On a first step, seed every filter history with the current sample so the filter
				// starts without a step. Setting pidExe to the interval factor makes the control
				// law run on this same call.
				if (pidSaved.ifFirstExec != 0 || pidSaved.ifFirstExecAfterEnable != 0) {
					Sys.out.print(KitConst.str249); // debug
					pidSaved.pidExe = pidSaved.pidIntervalFactor;
					pidSaved.pidProcessVariableOld = pidProcessVariableOld;
					pidSaved.pidProcessVariableOld_2 = pidProcessVariableOld;
					pidSaved.pidFilteredProcessVarOld = pidProcessVariableOld;
					pidSaved.pidFilteredProcessVarOld_2 = pidProcessVariableOld;
					pidSaved.pidFilteredProcessVar = pidProcessVariableOld;
				}
				
				
				// Second-order low-pass filter with input weights 3, 6, 3 over LPFactor and two
				// feedback terms. Substituting shows LPFactor + LPFnum1 + LPFnum2 = 12, so a
				// constant input passes with gain 1. With factor 10, T is about 0.157, and
				// PID_P/tan(T) is about 33.7.
				if (pidSaved.pidIntervalFactor > 1) {
					float T = PID_PI / ((float) 2 * pidSaved.pidIntervalFactor);
					float tanResult = teltaria.vm.easyioFWMath.Math.tan(T);
					float LPFactor = 3 + 3 * PID_P / tanResult + teltaria.vm.easyioFWMath.Math.pow(PID_P, 2) / teltaria.vm.easyioFWMath.Math.pow(tanResult, 2);
					float LPFnum1 = 6 - 2 * teltaria.vm.easyioFWMath.Math.pow(PID_P, 2) / teltaria.vm.easyioFWMath.Math.pow(tanResult, 2);
					float LPFden1 = LPFnum1 / LPFactor;
					float LPFnum2 = 3 - 3 * PID_P / tanResult + teltaria.vm.easyioFWMath.Math.pow(PID_P, 2) / teltaria.vm.easyioFWMath.Math.pow(tanResult, 2);
					float LPFden2 = LPFnum2 / LPFactor;
					pidSaved.pidFilteredProcessVar = 3 / LPFactor * pidProcessVariableOld 
							+ 6 / LPFactor * pidSaved.pidProcessVariableOld
							+ 3 / LPFactor * pidSaved.pidProcessVariableOld_2 
							- LPFden1 * pidSaved.pidFilteredProcessVarOld
							- LPFden2 * pidSaved.pidFilteredProcessVarOld_2;
					
					Sys.out.print(KitConst.str250); //debug
					Sys.out.printFloat(pidSaved.pidFilteredProcessVar);
					Sys.out.print(KitConst.str251);
				} else {
					pidSaved.pidFilteredProcessVar = pidProcessVariableOld;
				}
				
				
				
				// Until pidExe reaches the interval factor, only shift the filter histories and
				// return, skipping outputs and diagnostics; with factor 10 the control law runs on
				// every tenth run.
				if (pidSaved.pidExe < pidSaved.pidIntervalFactor) {
					pidSaved.pidExe = pidSaved.pidExe + 1;
					pidSaved.pidProcessVariableOld_2 = pidSaved.pidProcessVariableOld;
					pidSaved.pidProcessVariableOld = pidProcessVariableOld;
					pidSaved.pidFilteredProcessVarOld_2 = pidSaved.pidFilteredProcessVarOld;
					pidSaved.pidFilteredProcessVarOld = pidSaved.pidFilteredProcessVar;				
					return;
				}
				
				else {
					pidSaved.pidExe = 1;
					// The real time accumulated since the last control step becomes the period
					// used by the integral, derivative and saturation timer.
					pidSaved.pidActualPeriod = pidSaved.pidElapsedTime;
					pidSaved.pidElapsedTime = 0.0F;
					
					if (pidManualTuningOld == 0 && pracEnable != 0) {
						// The band is floored at 0.000005. While the interval factor is below 10,
						// hitting the floor multiplies it by 10 (1 becomes 10, then no further
						// rise) and restarts tuning from the configured values with cleared
						// statistics.
						if (pidSaved.pidEffPropBand_Saved < 0.000005F)	{
							pidSaved.pidEffPropBand_Saved = 0.000005F;
							if (pidSaved.pidIntervalFactor < 10) {
								pidSaved.pidIntervalFactor *= 10;
								outputValue = 1;
								pidSaved.pidProcessRangeOld = pidProcessRangeOld;
								pidSaved.pidTimeConstantOld = pidTimeConstantOld;
								pidSaved.pidProcessDeadTimeOld = pidProcessDeadTimeOld;
								pidSaved.Tuning_Parameter_Written = 1;
								pidSaved.pidPropBandOld = pidPropBandOld;
								pidSaved.pidIntegralTimeOld = pidIntegralTimeOld;
								pid_reset_EWMA(pidSaved);
								pidSaved.PracFlag = PRAC_INITIALIZE;
							}
						}
					}
				
					float PropConst1;
					// Gain is output span over proportional band, negated for reverse action:
					// limits 0 to 100 with band 20 give 5, or -5 reversed.
					if (reverseAction != 0)	{
						PropConst1 = (pidSaved.pidEffLowLimit - pidSaved.pidEffHighLimit) / pidSaved.pidEffPropBand_Saved;
					} else {
						PropConst1 = (pidSaved.pidEffHighLimit - pidSaved.pidEffLowLimit) / pidSaved.pidEffPropBand_Saved;
					}
					
					
					PVError = pidSetpointOld - pidSaved.pidFilteredProcessVar;
					// Errors within half the deadband count as zero, and larger ones shrink by
					// that half so the error stays continuous at the edge. Deadband 2 turns an
					// error of 3 into 2 and 0.8 into 0.
					float halfDeadBand = pidSaved.pidEffDeadband / 2;
					if (teltaria.vm.easyioFWMath.Math.fabs(PVError) <= halfDeadBand) {
						PVError = 0.0F;
					} else if (PVError > 0.0F) {
						PVError = PVError - halfDeadBand;
					} else {
						PVError = PVError + halfDeadBand;
					}
					
					// First step after start or enable: load history from the incoming present
					// value, zero the integral and derivative history and use interval factor
					// times base period instead of the measured interval.
					if (pidSaved.ifFirstExec != 0 || pidSaved.ifFirstExecAfterEnable != 0) {
						Sys.out.print(KitConst.str252); //debug
						Sys.out.nl();
						pidSaved.pidActualPeriod = pidSaved.pidIntervalFactor * pidLastPeriod;
						pidSaved.pidPresentValueOld = pidPresentValueOld;
						pidSaved.VV_old = pidPresentValueOld;
						pidSaved.pidErrorOld = PVError;
						pidSaved.pidSetpointOld = pidSetpointOld;
						pidSaved.pidProcessVariableOld = pidProcessVariableOld;
						pidSaved.pidIntegralTermOld = 0.0F;
						pidSaved.pidDerivativeTermOld = 0.0F;
						pidSaved.pidPropConstOld = PropConst1;
						pidSaved.pidSatStatus_Saved = CS_NORMAL_STATUS;
						// Only the very first step zeroes the EWMA counters; a restart after
						// pid_reset keeps them.
						if (pidSaved.ifFirstExec != 0) {
					
							pidSaved.pidIterationsErrorEWMA = 0;
							pidSaved.pidIterationsEffortEWMA = 0;
							pidSaved.pidItersPresentValueEWMA = 0;
						}
					}
					pidSaved.propTerm = PropConst1 * PVError;
					
					float ffValue;
					
					// Filtered derivative on the measurement, not the error, with smoothing Td/(Td
					// + 8*period). Td 80 with period 10 gives constants 0.5 and 4 times the gain.
					// It differences the current filtered value against the previous raw sample.
					if (pidSaved.pidEffDerivativeTime > 0.0F) {
						float  Derivative_CONSTANT_1 = pidSaved.pidEffDerivativeTime / (pidSaved.pidEffDerivativeTime + 8 * pidSaved.pidActualPeriod);
						float Derivative_CONSTANT_2 = PropConst1 * 8 * pidSaved.pidEffDerivativeTime / (pidSaved.pidEffDerivativeTime + 8 * pidSaved.pidActualPeriod);
						derivativeTerm = Derivative_CONSTANT_1 * pidSaved.pidDerivativeTermOld 
								- Derivative_CONSTANT_2 * (pidSaved.pidFilteredProcessVar - pidSaved.pidProcessVariableOld);
					} else {
						derivativeTerm = 0.0F;
					}
					
					float  integralTimeValue = pidSaved.pidEffIntegralTime_Saved;
					if (pidSaved.pidEffIntegralTime_Saved > 0.0F) {
						if (pidSaved.ifFirstExec == 0 && pidSaved.ifFirstExecAfterEnable == 0) { 
							pidSaved.pidIntegralTermOld = pidSaved.pidIntegralTermOld + (pidSaved.pidPropConstOld - PropConst1) * PVError;
							integralTerm = pidSaved.pidIntegralTermOld 
									+ (PVError + pidSaved.pidErrorOld) * (PropConst1 * pidSaved.pidActualPeriod / (2 * pidSaved.pidEffIntegralTime_Saved))
									+ (pidSaved.pidActualPeriod / (2 * integralTimeValue)) * (pidSaved.pidPresentValueOld - pidSaved.VV_old);
						} else {
							// On a first step the integral is chosen so the unclamped output
							// equals the incoming present value, with the proportional share
							// scaled by kEff.
							float kEff;
							
							if (pidManualTuningOld == 0) {
								// kEff is 3 - timeConstant/300 clamped to 0..1: 600 gives 1, 750
								// gives 0.5 and 900 or more gives 0.
								kEff = advanced_math.min(advanced_math.max(3 - (pidTimeConstantOld / 300), 0.0F), 1.0F);
							} else {
								kEff = 1.0F;
							}
							integralTerm = pidPresentValueOld - (kEff * pidSaved.propTerm + derivativeTerm + feedForward);
							pidSaved.pidIntegralTermOld = integralTerm;
						}
					} else {
						integralTerm = 0.0F;
					}
					
					// Unclamped sum of all terms; it is published only if it lies within the
					// limits.
					ffValue = pidSaved.propTerm + integralTerm + derivativeTerm + feedForward;
					presentValueOUTPUT = ffValue; // Initialize Presentvalue Output to ffValue.
					Sys.out.print(KitConst.str253); // debug
					Sys.out.printInt(pidSaved.pidExeCountOutputOld);
					Sys.out.print(KitConst.str254);
					Sys.out.printFloat(ffValue);
					Sys.out.nl();
					
					// If the sum leaves the limits, the integral is solved again with the output
					// pinned at the limit, hence the division by 1 + constantOne. VV_old keeps the
					// unclamped sum, so the next step's pidPresentValueOld - VV_old term pulls the
					// integral back.
					if (pidSaved.pidEffIntegralTime_Saved > 0.0F) {
						float  integralTermConstantOne = pidSaved.pidActualPeriod / (2 * integralTimeValue);
						float integralTermConstantTwo = PropConst1 * pidSaved.pidActualPeriod / (2 * pidSaved.pidEffIntegralTime_Saved);
							
						if (ffValue > pidSaved.pidEffHighLimit) {
							float offSetFactor = pidSaved.pidEffHighLimit;
							integralTerm = (pidSaved.pidIntegralTermOld 
									+ (PVError + pidSaved.pidErrorOld) * integralTermConstantTwo 
									- integralTermConstantOne * (PropConst1 * PVError + derivativeTerm + feedForward) 
									+ integralTermConstantOne * (pidSaved.pidPresentValueOld - pidSaved.VV_old) 
									+ integralTermConstantOne * offSetFactor) / (1 + integralTermConstantOne);
							pidSaved.VV_old = pidSaved.propTerm + integralTerm + derivativeTerm + feedForward;
							presentValueOUTPUT = offSetFactor;
						} else if (ffValue < pidSaved.pidEffLowLimit) {
							float offSetFactor = pidSaved.pidEffLowLimit;
							integralTerm = (pidSaved.pidIntegralTermOld 
									+ (PVError + pidSaved.pidErrorOld) * integralTermConstantTwo
									- integralTermConstantOne * (PropConst1 * PVError + derivativeTerm + feedForward)
									+ integralTermConstantOne * (pidSaved.pidPresentValueOld - pidSaved.VV_old) 
									+ integralTermConstantOne * offSetFactor) / (1 + integralTermConstantOne);
							pidSaved.VV_old = pidSaved.propTerm + integralTerm + derivativeTerm + feedForward;
							presentValueOUTPUT = offSetFactor;
						} else {
							pidSaved.VV_old = presentValueOUTPUT;
						}
					} else {
						// Without an integral term the sum is simply clamped, and VV_old is zeroed
						// so the feedback term has nothing to add.
						if (ffValue >= pidSaved.pidEffHighLimit) {
							presentValueOUTPUT = pidSaved.pidEffHighLimit;
						} else if (ffValue <= pidSaved.pidEffLowLimit) {
							presentValueOUTPUT = pidSaved.pidEffLowLimit;
						} 
						
						pidSaved.VV_old = 0.0F;
					}
					
					// Saturation machine: reaching a limit moves NORMAL to TIMING and zeroes the
					// timer. Each further saturated step adds the actual period until the timer
					// reaches saturation time times interval factor, giving HIGH or LOW; leaving
					// the limit returns to NORMAL. With 60 s and 10 s steps, HIGH comes six steps
					// after timing starts.
					if (pidEffHighLimit > pidEffLowLimit) {
						if (pidSaved.ifFirstExec != 0 || pidSaved.ifFirstExecAfterEnable != 0) {
							pidSaved.pidSatStatus_Saved = CS_NORMAL_STATUS;
						} else {
							if (pidSaved.pidSatStatus_Saved == CS_NORMAL_STATUS) {
									pidSaved.saturationTimer = 0.0F;
									if (presentValueOUTPUT >= pidSaved.pidEffHighLimit) {
										pidSaved.pidSatStatus_Saved = CS_TIMING_HIGH;
									} else if (presentValueOUTPUT <= pidSaved.pidEffLowLimit) {
										pidSaved.pidSatStatus_Saved = CS_TIMING_LOW;
									}
							} else if (pidSaved.pidSatStatus_Saved == CS_TIMING_HIGH) {
									if (presentValueOUTPUT >= pidSaved.pidEffHighLimit) {
										pidSaved.saturationTimer += pidSaved.pidActualPeriod;
										if (pidSaved.saturationTimer >= pidSaved.pidEffSaturationTime * pidSaved.pidIntervalFactor) {
											pidSaved.pidSatStatus_Saved = CS_HIGH;
										}
									}
									else {
										pidSaved.pidSatStatus_Saved = CS_NORMAL_STATUS;
									}
							} else if (pidSaved.pidSatStatus_Saved == CS_TIMING_LOW) {
									if (presentValueOUTPUT <= pidSaved.pidEffLowLimit) {
										pidSaved.saturationTimer += pidSaved.pidActualPeriod;
										if (pidSaved.saturationTimer >= pidSaved.pidEffSaturationTime * pidSaved.pidIntervalFactor) {
											pidSaved.pidSatStatus_Saved = CS_LOW;
										}
									} else {
										pidSaved.pidSatStatus_Saved = CS_NORMAL_STATUS;
									}
							} else if (pidSaved.pidSatStatus_Saved == CS_HIGH) {
									if (presentValueOUTPUT < pidSaved.pidEffHighLimit) {
										pidSaved.pidSatStatus_Saved = CS_NORMAL_STATUS;
									}
							} else if (pidSaved.pidSatStatus_Saved == CS_LOW) {
									if (presentValueOUTPUT > pidSaved.pidEffLowLimit){
										pidSaved.pidSatStatus_Saved = CS_NORMAL_STATUS;
									}
							}
						}
					}
					
					if (pidManualTuningOld == 0 && pracEnable != 0) {
						// The tuner starts over the first time it runs and whenever the base
						// period changes; pidPRACInitialized is set to 1, which equals
						// PRAC_INITIALIZE after _iInit.
						if (pidSaved.pidPRACInitialized != PRAC_INITIALIZE || !VmUtil.floatEQ(pidLastPeriod, pidSaved.pidEffPeriodOld)) {
							pidSaved.PracFlag = PRAC_INITIALIZE;
							pidSaved.pidPRACInitialized = 1;
							pidSaved.pidEffPeriodOld = pidLastPeriod;
						} else {
							if (pidSaved.ifFirstExecAfterEnable != 0) {
								pidSaved.PracFlag = PRAC_RESTART;
							}
						}
						
						// Gain and integral time are kept from before the tuner call to detect
						// whether it changed them.
						float PropConstTemp = PropConst1;
						float algorithmTermValue = pidSaved.pidEffIntegralTime_Saved;
						if (pidEffHighLimit > pidEffLowLimit) {
							if (pidSaved.PracFlag == PRAC_INITIALIZE) {
								// An initializing tuner works with the base period rather than the
								// measured interval.
								pidSaved.pidActualPeriod = pidLastPeriod;
							}
							prac_plus_params.gain = PropConst1;
							prac_plus_params.integral_time = pidSaved.pidEffIntegralTime_Saved;
							prac_plus_params.prac_status = pracStatus;
	
							Sys.out.print(KitConst.str255); //debug
							Sys.out.printFloat(presentValueOUTPUT);
							Sys.out.nl();

							pPrac_plus.prac_plus(pidSaved.pidFilteredProcessVar, pidSetpointOld, presentValueOUTPUT, pidEffLowLimit, pidEffHighLimit,
									pidSaved.pidActualPeriod, pracMinimum, pidSaved.PracFlag, prac_plus_params, pPersist );

							PropConst1 = prac_plus_params.gain;
							pidSaved.pidEffIntegralTime_Saved = prac_plus_params.integral_time;
							// The tuner's status is shifted down by one before it is reported.
							pracStatus = (prac_plus_params.prac_status) - 1;
							Sys.out.print(KitConst.str256); //debug
							Sys.out.printInt(pracStatus);
							Sys.out.print(KitConst.str251);
						
						} else {
							pracStatus = PS_NORMAL;
						}
						
						pidSaved.pidPracStatusOld = pracStatus;
						// A new gain from the tuner is turned back into a band with the same span
						// and sign rule used to derive the gain.
						if (VmUtil.floatNE(PropConstTemp, PropConst1)) {
							if (reverseAction != 0) {
								pidSaved.pidEffPropBand_Saved = (pidSaved.pidEffLowLimit - pidSaved.pidEffHighLimit) / PropConst1;
							} else {
								pidSaved.pidEffPropBand_Saved = (pidSaved.pidEffHighLimit - pidSaved.pidEffLowLimit) / PropConst1;						 
							}
						}

						// Any tuner change is stored as the PRAC band and integral time, which the
						// tuning reload prefers on later parameter writes.
						if (VmUtil.floatNE(PropConstTemp, PropConst1) || VmUtil.floatNE(algorithmTermValue, pidSaved.pidEffIntegralTime_Saved)) {
							pidSaved.pidTunningUpdated = 1;
							pidSaved.pidPRACPropBand = pidSaved.pidEffPropBand_Saved;
							pidSaved.pidPRACIntTime = pidSaved.pidEffIntegralTime_Saved;
							outputValue = 1; 
						}
						
						// After each tuner call the flag returns to normal. In manual mode or with
						// PRAC off it is held at restart, so re-enabling resumes the tuner unless
						// initialization is due.
						pidSaved.PracFlag = PRAC_NORMAL;
					}
					
					else {
						pidSaved.PracFlag = PRAC_RESTART;
					}
					
					// Three EWMA updates, each loading its saved counter and sums into ewma_params
					// and copying them back. The first tracks setpoint against the filtered value.
					if (pidEffHighLimit > pidEffLowLimit) {
						float avgVal = 0.0F;
						float avgEffort = 0.0F;

						ewma_params.iterations = pidSaved.pidIterationsErrorEWMA;
						ewma_params.ewma = pidSaved.pidErrorEWMA_Saved;
						ewma_params.ewma_abs = pidSaved.pidError_ABS_EWMA_Saved;
						
						pid_ewma.calculate_ewma(pidSetpointOld, pidSaved.pidFilteredProcessVar, ewmaFactor, ewma_params);

						pidSaved.pidIterationsErrorEWMA = ewma_params.iterations;
						pidSaved.pidErrorEWMA_Saved = ewma_params.ewma;
						pidSaved.pidError_ABS_EWMA_Saved = ewma_params.ewma_abs;

						// Effort as a percentage of span: limits 20 to 80 with output 50 give 50%.
						// This call always starts from an ewma of 0 and compares against the
						// previous percentage.
						float tempPercentPV2 = 100 * (teltaria.vm.easyioFWMath.Math.fabs(presentValueOUTPUT - pidSaved.pidEffLowLimit) / (pidSaved.pidEffHighLimit - pidSaved.pidEffLowLimit));
						ewma_params.iterations = pidSaved.pidIterationsEffortEWMA;
						ewma_params.ewma = avgEffort;
						ewma_params.ewma_abs = pidSaved.pidEffort_ABS_EWMA_Saved;					
						pid_ewma.calculate_ewma(tempPercentPV2, pidSaved.tempPercentPVOld, ewmaFactor, ewma_params );

						pidSaved.pidIterationsEffortEWMA = ewma_params.iterations;
						avgVal = ewma_params.ewma;
						pidSaved.pidEffort_ABS_EWMA_Saved = ewma_params.ewma_abs;
						pidSaved.tempPercentPVOld = tempPercentPV2;
						
						// The present-value EWMA compares the percentage with 0 and is seeded with
						// the effort result as its absolute sum.
						ewma_params.iterations = pidSaved.pidItersPresentValueEWMA;
						ewma_params.ewma = pidSaved.pidPresentValueEWMA_Saved;
						ewma_params.ewma_abs = avgVal;
						pid_ewma.calculate_ewma(tempPercentPV2, 0.0F, ewmaFactor, ewma_params);
						
						pidSaved.pidItersPresentValueEWMA = ewma_params.iterations;
						pidSaved.pidPresentValueEWMA_Saved = ewma_params.ewma;
						avgVal = ewma_params.ewma_abs;
					}

					// With no span between the limits the output sits at the low limit. The status
					// then comes from comparing the measurement with the setpoint: PV below
					// setpoint gives HIGH for direct action and LOW for reverse.
					if (pidEffHighLimit <= pidEffLowLimit) {
						presentValueOUTPUT = pidEffLowLimit;
						if (reverseAction == 1) {
							if (pidProcessVariableOld < pidSetpointOld) {
								pidSaved.pidSatStatus_Saved = CS_LOW;
							} else if (pidProcessVariableOld > pidSetpointOld) {
								pidSaved.pidSatStatus_Saved = CS_HIGH;
							} else {
								pidSaved.pidSatStatus_Saved = CS_NORMAL_STATUS; 
							}
						} else  {
							if (pidProcessVariableOld < pidSetpointOld) {
								pidSaved.pidSatStatus_Saved = CS_HIGH;
							} else if (pidProcessVariableOld > pidSetpointOld) {
								pidSaved.pidSatStatus_Saved = CS_LOW;
							} else {
								pidSaved.pidSatStatus_Saved = CS_NORMAL_STATUS;  
							}
						}                           
					}
					
					// Update Past Variable States
					pidSaved.pidPresentValueOld = presentValueOUTPUT;
					// History shift; each _2 value must take the previous sample before that
					// sample is overwritten.
					pidSaved.pidErrorOld = PVError;
					pidSaved.pidIntegralTermOld = integralTerm;
					pidSaved.pidDerivativeTermOld = derivativeTerm;
					pidSaved.pidPropConstOld = PropConst1;
					pidSaved.pidProcessVariableOld_2 = pidSaved.pidProcessVariableOld;
					pidSaved.pidProcessVariableOld = pidProcessVariableOld;
					pidSaved.pidFilteredProcessVarOld_2 = pidSaved.pidFilteredProcessVarOld;
					pidSaved.pidFilteredProcessVarOld = pidSaved.pidFilteredProcessVar;					
					// Clearing both first-step flags makes later steps use the incremental
					// integral and the saturation machine.
					pidSaved.ifFirstExec = 0;
					pidSaved.ifFirstExecAfterEnable = 0;
					pidSaved.pidExeCountOutputOld += 1;
					switch (reliable) {
						case 0:
						case 1:
						case 2:
						case 3:
						case 4:
							pracFlag = reliable;
							skipOutput = 1;
					break;
				
					default:
					break;
					}
				}
			}
			
			// Update the tuner diagnostic regardless of the input reliability
			pidDiagnostic.actualPeriod = pidSaved.pidActualPeriod;	
			pidDiagnostic.dTerm = pidSaved.pidDerivativeTermOld;
			pidDiagnostic.intervalFactor = pidSaved.pidIntervalFactor;
			pidDiagnostic.iTerm = pidSaved.pidIntegralTermOld;
			pidDiagnostic.pTerm = pidSaved.pidPropConstOld;

			pidDiagnostic.reliability = pracFlag;

			// *** Make sure our skip output isn't set ! //
			if (!(skipOutput != 0)) {
				pidOutputParameters.pidPresentValueOutput = pracFlag == RELIABLE ? presentValueOUTPUT : rtGetNaNF();
				pidOutputParameters.pidErrorOutput = pracFlag == RELIABLE ? PVError : rtGetNaNF();
				pidOutputParameters.pidSatStatusOutput = pidSaved.pidSatStatus_Saved;
			
				pidOutputParameters.pidPracStatusOutput = pracStatus;
				pidOutputParameters.pidEffPropBandOutput = pracFlag == RELIABLE ? pidSaved.pidEffPropBand_Saved : rtGetNaNF();
				pidOutputParameters.pidEffIntegralTimeOutput = pracFlag == RELIABLE ? pidSaved.pidEffIntegralTime_Saved : rtGetNaNF();
				pidOutputParameters.pidExeCountOutput = pidSaved.pidExeCountOutputOld;
				pidOutputParameters.pidReliable = (pracFlag == RELIABLE) ? 1 : 2;
				
				// With no span the EWMA outputs are not written and keep whatever the caller's
				// structure already held.
				if (pidEffHighLimit > pidEffLowLimit) {
					pidOutputParameters.pidErrorEWMA_Output = pracFlag == RELIABLE ? pidSaved.pidErrorEWMA_Saved : rtGetNaNF();
					pidOutputParameters.pidError_ABS_EWMA_Output = pracFlag == RELIABLE ? pidSaved.pidError_ABS_EWMA_Saved : rtGetNaNF();
					pidOutputParameters.pidEffort_ABS_EWMA_Output = pracFlag == RELIABLE ? pidSaved.pidEffort_ABS_EWMA_Saved : rtGetNaNF();
					pidOutputParameters.pidPresentValueEWMA_Output = pracFlag == RELIABLE ? pidSaved.pidPresentValueEWMA_Saved : rtGetNaNF();
				}

				pidSaved.primitiveRel_Saved = pracFlag; 
			}
	  	} // if pidSaved.pidRunAlgorithm!=0
		
	  	else {
	  		// Calls that skip the algorithm only print and leave every output as it was.
	  		Sys.out.print(KitConst.str240);
	  	}
	}



	/**
	 * Makes the next pid_calc run the algorithm and reseed its histories as after an enable, with
	 * both timers zeroed; EWMA counters survive.
	 */
	public void pid_reset  (pid_saved pidSaved) {    
		 Sys.out.print(KitConst.str257);
		 Sys.out.nl();
		 pidSaved.ifFirstExecAfterEnable = 1;
		 pidSaved.pidRunAlgorithm = 1;
		 pidSaved.pidElapsedTime = 0.0F;
		 pidSaved.pidTimer = 0.0F;
	}

	/**
	 * Zeroes every EWMA sum and counter; pid_calc calls it whenever tuning parameters change.
	 */
	public void pid_reset_EWMA (pid_saved pidSaved) {
		 pidSaved.pidErrorEWMA_Saved = 0.0F;
		 pidSaved.pidError_ABS_EWMA_Saved = 0.0F;
		 pidSaved.pidEffort_ABS_EWMA_Saved = 0.0F;
		 pidSaved.pidPresentValueEWMA_Saved = 0.0F;
		 pidSaved.pidIterationsErrorEWMA = 0;
		 pidSaved.pidIterationsEffortEWMA = 0;
		 pidSaved.pidItersPresentValueEWMA = 0;
	}

	/**
	 * Marker written to value outputs when the step is unreliable.
	 */
	public float rtGetNaNF(){
		return Float.NaN;
	}

	/**
	 * Must run before pid_calc, since every constant below is an instance field; it also
	 * initializes the tuner, EWMA helper and parameter holders.
	 */
	public void _iInit() {
		//Constants
		DAY_SECONDS = 24.0F * 60.0F * 60.0F;
		// Float literal of pi, used only to form the filter angle pi/(2*factor).
		PID_PI = 3.1415926535897932F;
		PID_P = 5.330F;
		DEFAULT_PRAC_PROP_BAND_VALUE  = 16;

		DEFAULT_PRAC_INT_TIME_VALUE = 729;
		DEFAULT_HARDWARE_PERIOD_VALUE = -1;

		DEFAULT_INTERVAL_FACTOR_VALUE = 1;

		DEFAULT_TUNING_UPDATED_VALUE = 0;

		//pid_exe parameters
		 PRAC_NORMAL = 0;
		 // PRAC_INITIALIZE must stay 1, because pid_calc also writes 1 to pidPRACInitialized and
		 // compares it with this field.
		 PRAC_INITIALIZE = 1;
		  PRAC_RESTART   = 2;

		 INPUT_OUT_OF_RANGE = 74;
		 INPUT_UNRELIABLE = 75;
		 RELIABLE = 0;


		//Constants
		CS_NORMAL_STATUS = 0;
		// The saturation machine relies only on these five being distinct.
		CS_LOW           = 1;
		CS_TIMING_LOW    = 2;
		CS_HIGH          = 3;
		CS_TIMING_HIGH   = 4;


		PS_NORMAL        = 0;

//		Math errors
		MATH_OVERFLOW         = 00;
		// Leading zeros make these octal literals, with the same values 0 to 4 as decimal.
		MATH_UNDERFLOW        = 01;
		DIVIDE_BY_ZERO        = 02;
		MATH_ERROR            = 03;
		MATH_NOT_A_NUMBER     = 04;
	
		pPersist._iInit();

		pPrac_plus._iInit();
		pid_ewma._iInit();
		ewma_params._iInit();
		prac_plus_params._iInit();
	}
}
