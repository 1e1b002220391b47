package teltaria.vm.easyioFWAdvance;

import teltaria.vm.easyioFWMath.Math;

public class ewma{	
	/**
	 * This is an ordinary method that returns void, not a constructor, even though it shares the
	 * class name.
	 */
	public void ewma(float x_new, float ewma_old, float smoothing_constant, ewma_parameters output){
		
/*
//  Calculate EWMA of the x value provided.
//
//  Calculation is always performed in an "adstart"
//  mode, meaning that the number of iterations used
//  for an exponential weighted moving average starts
//  at 1 and increments until the smoothing constant's
//  equivalent # of iterations is reached, after which
//  all runs are based on the steady-state filter.
//
//	OUTPUT: ewma value calculated using new and last point
// 
//	FIRST-ORDER EXPONENTIALLY WEIGHTED MOVING AVERAGE (EWMA)
// 
// 	ewma(i) = ewma(i-1) + alpha(x(i) - ewma(i-1))
//	where i = iteration number
//	alpha = smoothing constant
// 
//	This equation can also be written as:
//	ewma(i) = alpha*x(i) + (1-alpha)*ewma(i-1)
// 
//	If initialized with ewma(0) = x(1) and ewma(1) = x(1),
//	then n data points gives:
//	ewma(n) = alpha*x(n) + alpha(1-alpha)^(n-1)*x(n-1)
//	+ alpha(1-alpha)^(n-2)*x(n-2) + ... + alpha(1-a)^1*x(2)+ (1-a)^(n-1)*x(1)
//
// 	Also note that 1/alpha is the number of 
//	observations in the subinterval we average over
//
//	VARIABLES
//	ewma = Our exponential weighted moving average
//	x_new = New data point
//	alpha = ewma smoothing constant
//	i = iteration 
*/

//	a negative index only counts up and passes the old value through
  if ((output.index<0?1:0)!=0){
		// A negative index delays averaging: each call counts up by one and returns ewma_old
		// unchanged, so -3 passes the old value through three calls.
		output.index+=1;
		output.ewma_new=ewma_old;
	}
//	1/alpha iterations.
  else if ((output.index*smoothing_constant<1.0F?1:0)!=0){			
		output.index+=1;
		// Warm-up uses a plain running mean. From index 0, the first call sets index to 1 and
		// ewma_new equals x_new, fully replacing ewma_old.
		output.ewma_new=ewma_old+(x_new-ewma_old)/output.index;
	} else {
		// In the steady state index no longer increments, so it cannot grow without bound here.
		output.ewma_new=ewma_old + smoothing_constant*(x_new - ewma_old);  
	}
}


	public void calculate_ewma(float x_new,float ewma_old,float smoothing_constant,calculate_ewma_parameters output){
	
  // This averages the difference from ewma_old, not x_new itself.
  float	diff=x_new-ewma_old;					 

//	1/ alpha iterations.
  if ((output.iterations<1.0F/smoothing_constant?1:0)!=0){		
	output.iterations+=1;
	// The first call, with iterations going from 0 to 1, sets ewma to diff and ewma_abs to |diff|.
	output.ewma	+=	(diff-output.ewma)/output.iterations;
	output.ewma_abs+=	(Math.fabs(diff)-output.ewma_abs)/output.iterations;
} else {
	output.ewma += smoothing_constant*(diff - output.ewma);
	output.ewma_abs += smoothing_constant*(Math.fabs(diff) - output.ewma_abs);
}
}
public void _iInit()				// Initialize / constructor
  {
  }

}
