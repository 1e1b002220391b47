/*
 * Receives the results of one pid_calc run, which PID.execute copies into its output slots.
 */
package teltaria.vm.easyioFWAdvance;

public class pid_output_parameters{

	//function outputs:
	//main PID process parameters:
		public float pidPresentValueOutput;
		public float pidErrorOutput;
		public int pidSatStatusOutput;
		public int pidPracStatusOutput;
		public float pidEffPropBandOutput;
		public float pidEffIntegralTimeOutput;
	//PRAC testing:
		public float pidEffort_ABS_EWMA_Output;
		public float pidError_ABS_EWMA_Output;
		public float pidErrorEWMA_Output;
		public float pidPresentValueEWMA_Output;
		public int pidExeCountOutput;

		/**
		 * PID takes ActualPeriod from pid_diagnostic, not from this field.
		 */
		public float pidActualPeriod;
		/**
		 * Copied into PID's PidStatus slot.
		 */
		public int pidReliable;
		
		public void _iInit()				// Initialize / constructor
	{
	}
}
