package teltaria.vm.easyioFWAdvance;

public class pid_diagnostic{ 
		public int reliability;
	//buffered versions of terms that contribute to the final output for display during run-time
		public float pTerm; 
		public float iTerm;
		public float dTerm;
	
		/**
		 * PID.execute copies this value to the ActualPeriod slot after each calculation.
		 */
		public float actualPeriod;
	
		public int intervalFactor;
	
		public void _iInit()				// Initialize / constructor
	{
	}
}
