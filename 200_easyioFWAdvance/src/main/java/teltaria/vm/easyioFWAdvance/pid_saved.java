package teltaria.vm.easyioFWAdvance;

//contains all parameters that must persist from one execution to the next.
public class pid_saved{
	
	//here are inputs that could change in between execute loops:
	//these are all copies of inputs to check if they have changed at the next Execute cycle
		public float pidIntegralTimeOld;
		public float pidSatTimeOld;
		public float pidDerivativeTimeOld;
		public float pidProcessRangeOld;
		public float pidTimeConstantOld;
		public float pidProcessDeadTimeOld;
		public byte pidManualTuningOld;
		public float pidSetpointOld;/// aka final control user setpoint
		public float pidPropBandOld;
		public byte pidResetTuningOld;
	//below are for user convenience once Enable has been changed (copies of inputs)

	//used as initial value for pidPresentValue
		public float pidPresentValueOld;;
	//initial values for pidError
		public float pidErrorOld;
	//counter of times sent to calculation function
		public int pidExeCountOutputOld;
	//for displaying status word
		public int pidSatStatus_Saved; //0: not saturated, 1: saturated
		public int pidPracStatusOld;
		public float pidEffPropBand_Saved;
		public float pidEffIntegralTime_Saved;

	//PRAC
		public float pidEffort_ABS_EWMA_Saved;
		public float pidError_ABS_EWMA_Saved;
		public float pidErrorEWMA_Saved;
		public float pidPresentValueEWMA_Saved;
		public int primitiveRel_Saved;

		public float pidEffHighLimit;
		public float pidEffLowLimit;
		public float pidPRACPropBand;
		public float pidPRACIntTime;
		public float pidEffDerivativeTime; // these parameters are utilized if the user wants to adjust area desired given the tuning found by praccompute
		public float pidEffSaturationTime; // ""          
		public float pidEffDeadband;       // ""          


		public float pidProcessVariableOld;
		public float pidProcessVariableOld_2;

		public float pidPropConstOld;
		public float pidIntegralTermOld;
		public float pidDerivativeTermOld;
		public float pidEffPeriodOld;

		public float pidActualPeriod;

		public float saturationTimer;
		public float tempPercentPVOld;

		public float propTerm;
		public float VV_old;

		public float pidFilteredProcessVar;
		public float pidFilteredProcessVarOld;
		public float pidFilteredProcessVarOld_2;

		public float pidLastPeriod;
		public float pidElapsedTime;
		public float pidElapsedTimeDayCounter;
		public float pidTimer; // keeps track of time between calculations;

		public int pidIterationsErrorEWMA;

		public int pidIterationsEffortEWMA;

		public int pidItersPresentValueEWMA;

		public int pidIntervalFactor;

		public int pidExe; //  incremented as code goes through execute

		public int propBandOID;
		public int intTimeOID;
		public int intFactorOID;
		public int tuneUpdatedOID;
		public int lastPeriodOID;

	//PRAC Functionality
		public byte Tuning_Parameter_Written;
		/**
		 * These two flags start at 1 from _iInit. All other fields start at the Java defaults.
		 */
		public byte ifFirstExec;
		public byte ifFirstExecAfterEnable;

		public int pidPRACInitialized; // used to indicate that PRAC Settings should be based on the persistent tuning parameters
		public int PracFlag;   // should start at 1 after initializing


	// Flags for tuning and algorithm initialization
		public byte pidTunningUpdated ;
		/**
		 * Byte flags are used as booleans, with 0 for false and 1 for true.
		 */
		public byte pidRunAlgorithm ;

		public byte restore_persist;
	
		/**
		 * Only three fields are set here: ifFirstExec, ifFirstExecAfterEnable and PracFlag, each
		 * to 1. Every other saved value, including the timers and EWMA iteration counts, starts at
		 * 0.
		 */
		public void _iInit()				// Initialize / constructor
	  {
		  ifFirstExec=1;
		  ifFirstExecAfterEnable=1;
		  PracFlag=1;
	  }
		
	
	
	
}
