package teltaria.vm.easyioFSAdvance;

/**
 * State kept between runs. PVDC passes the same instance on every call and sets output and
 * firstExecution each time enabling starts.
 */
public class PVDC_SAVED {

	 public float index;           	//saved index (between 0 and 1) for the calculation of the final output
	 public float output;          	//present value output (between 0 and 1) calculated by the present value
	 public float saturationTimeStamp;    //saved time stamp for the saturation output calculation
	 public float effortEWMA;        	//saved value of the absolute effort EWMA calculation
	 public float errorEWMA;            //saved value of the error EWMA calculation
	 public float errorAbsEWMA;         //saved value of the absolute error EWMA calculation
	 public float presentValueEWMA;   	//saved value of the present value EWMA calculation
	 public float rawError;         	//saved value of the present error (demand - flow)
	 public float noiseEstimate;       	//estimated value of the noise
	 public float dynamic_deadband;    //current value of the dynamic deadband
	 public int iterationsErrorEWMA;   	//saved number of iterations required to reach the count limit for the EWMA transition
	 public int iterationsEffortEWMA;  	//saved number of iterations required to reach the count limit for the EWMA transition
	 public int itersPresentValueEWMA; 	//saved number of iterations required to reach the count limit for the EWMA transition
	 public float prevFlowSetpoint;  	//saved value of the previous flow setpoint
	
	 public float prev1_flow;        	//saved value of the previous iteration flow
	 public float prev2_flow;        	//saved value of the second previous iteration flow
	 public int mode;                 //saved mode value
	 public int previousSaturationStatus;  //saved value of the previous saturation of the output
	 public byte firstExecution;           //flag for the first execution of the algorithm

	 public byte periodExpired;			//flag to determine whether sufficient time has elapsed since the last run
	    



	 /**
	  * Does nothing, so every field starts at the Java default of zero.
	  */
	 public void _iInit()
	  {
	  }
}
