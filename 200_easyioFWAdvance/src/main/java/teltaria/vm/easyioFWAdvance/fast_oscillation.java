package teltaria.vm.easyioFWAdvance;

public class fast_oscillation{
	
	//instance of extremes_parameters
	public extremes_parameters extremes_params = new extremes_parameters();
	
	public extremes extreme = new extremes();
	
	/**
	 * operation_mode 0 stores and analyzes the new values, and 1 fills the history. Any other
	 * value changes nothing, including output.
	 */
	public void fast_oscillation(Prac_persistent_data prac_persist,float error_data, float u_signal,float lower,float upper,int operation_mode,fast_oscillation_parameters output){
		
	//Detects a fast oscillation, which is
 // 4 or more extremes in both u and e, and if:
 // 1) The extremes in e are of different signs, and 2) The amplitude of u exceeds 
 // 10% of output range
 // If a fast oscillation has been detected, the previous error
 // measurements in e[i] (history i = 1 to n-1) are
 // cleared to reduce the instability to following
 // errors and a more nearly monotonic response will be 
 // generated. Also, the gain ratio will be calculated
 // and output to decrease the gain
 // for (possible) following reduced amplitude oscillations.
//
//	PARAMETERS
//	Inputs:  int operation_mode - operation control flag
//	               operation_mode = 0 update and analyze
//	                 	   = 1 initialize
//	         float u_signal/error_data - value of controller output and error
//		 float lower, upper - controller min and max output values
//	outputs: gain_ratio -  specifies how to reduce effective amount of process gain to 
//			compensate for width effects
//******************************************************************/
  
   int number_extremes_u=0;  	/// number of extremes detected in u_signal
   int number_extremes_e=0;  	/// number of extremes detected in error
   float max_low_extremes_u=0;  	/// largest low extreme of u_signal
   float max_low_extremes_e=0;			/// largest low extreme of error
   float min_high_extremes_u=0;  	/// smallest high extreme of u_signal
   float min_high_extremes_e=0;			/// smallest high extreme of error
   int i=0;

  // Slot 0 of both histories is overwritten with the newest values before the analysis.
  switch(operation_mode){

    case 0:      // operation_mode 0 is used to store new values of u_signal and e 

//	error history - e[0] is real-time value
		prac_persist.error[0] = error_data;

//  u history - u[0] is real-time value
		prac_persist.u[0] = u_signal; 

	// update latest extreme information
		extreme.extremes(prac_persist.error,extremes_params);
		number_extremes_e  =extremes_params.number_extremes;
		max_low_extremes_e =extremes_params.max_low_extremes;
		min_high_extremes_e=extremes_params.min_high_extremes;

		// extremes_params is reused, so the error results are copied out before this call
		// overwrites them.
		extreme.extremes(prac_persist.u,extremes_params);
		number_extremes_u  =extremes_params.number_extremes;
		max_low_extremes_u =extremes_params.max_low_extremes;
		min_high_extremes_u=extremes_params.min_high_extremes;

  
		// All of these must hold: at least four extremes in both histories, error extremes on both
		// sides of zero, and an output swing above 10% of the output range.
		if (((number_extremes_e >= 4)?1:0)!=0 && ((number_extremes_u >= 4)?1:0)!=0		    /// at least four extremes in u_signal and error histories
			&& ((max_low_extremes_e < 0)?1:0)!=0				    /// error extremes on both sides of zero
			&& ((min_high_extremes_e > 0)?1:0)!=0
			&& ((min_high_extremes_u - max_low_extremes_u > 0.1F*(upper-lower))?1:0)!=0) {

				output.fast_osc = 1;																		// fast oscillation detected
				// For example, a range of 0..100 with a u swing of 40 gives 1 - 0.5*40/100 = 0.8.
				// If u stays within its limits, the ratio lies between 0.5 and 0.95.
				output.gain_ratio = 1.0f - 0.5f*(min_high_extremes_u - max_low_extremes_u)/(upper-lower);

//  clear last 11 entries of error history to damp it out

		for(i=1;(i>=12?0:1)!=0;i++){
			// Only error[1..11] is cleared. The u history is neither cleared nor shifted on this
			// cycle.
			prac_persist.error[i] = 0;	
}

}
		else {
	//  fast_osc not detected
			output.fast_osc = 0;
			output.gain_ratio	= 1.0f;		

//  shift u and error histories by one element

			for(i=11;(i<=0?0:1)!=0;i--) 
		{
				// Copying from the top down moves each entry before it is overwritten. The oldest
				// entry is dropped, and slot 1 repeats slot 0 until the next write.
				prac_persist.u[i] = prac_persist.u[i-1];
				prac_persist.error[i] = prac_persist.error[i-1];
		}
} 
		break;

		case 1: // operation_mode 1 is used to initialize all values of u_signal and e to
//   specify u_signal and error  

		output.fast_osc = 0;
  		output.gain_ratio = 1.0f;		
  
			// Slot 0 is not written here; the next mode 0 call fills it. A flat history gives zero
			// extremes.
			for(i=1;(i>=12?0:1)!=0;i++){
				prac_persist.u[i] = u_signal;   
				prac_persist.error[i] = error_data;
			}
		break;
		}
}
public void _iInit(){
	extremes_params._iInit();
	extreme._iInit();
}
}
