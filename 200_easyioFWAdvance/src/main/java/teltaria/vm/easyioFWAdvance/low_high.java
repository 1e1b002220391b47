package teltaria.vm.easyioFWAdvance;

public class low_high{		

	/**
	 * Values update only when strictly exceeded, so ties keep the earlier time. The caller must
	 * seed y_low and y_high, and the check is not an else, so one input can set both.
	 */
	public void low_high(float input, int t,low_high_parameters output){

//	Description
//	------------------
//	updates low and high parameters with present time and present value
//
//	Input is new y, present value
//	 y_low, y_high, time_y_low, time_y_high are outputs, low, high, and times at these points
/**********************************************************/
	if ((input<output.y_low?1:0)!=0	) {
		output.y_low 		= input;				// y
		output.time_y_low  = t;					// t
}

		if ((input>output.y_high?1:0)!=0)	{
			output.y_high      = input;
			output.time_y_high = t;
}
}
public void _iInit()				// Initialize / constructor
  {
  }
}
