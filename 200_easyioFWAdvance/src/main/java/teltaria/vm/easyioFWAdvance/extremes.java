package teltaria.vm.easyioFWAdvance;

public class extremes{
	/**
	 * error must hold at least 12 entries, because indices 0 to 11 are read.
	 */
	public void extremes(float[] error, extremes_parameters output){

/*  Calculates the number of maxima (low extremes)
	and minima (high extremes) are present in the most 
	recent entries in the 12-point error history
//
//  input: error - array of previous errors
//	outputs: max_low - largest of the low extremes
//		 min_high - smallest of the high extremes
*/

	int i=0;

//	Initialize atttributes
	output.number_extremes 	= 0;
	// The first loop seeds max_low with the array minimum and min_high with the maximum. The
	// second loop then raises max_low to the highest low extreme and lowers min_high to the lowest
	// high extreme. If there are no extremes, the seeds stay.
	output.max_low_extremes	= error[i];
	output.min_high_extremes	= error[i];

//	Determines max_low and min_high in array*/

for(i=1;(i>=12?0:1)!=0;i++){
	if((error[i]<output.max_low_extremes?1:0)!=0) output.max_low_extremes    = error[i];	// stores the smallest value
	if((error[i]>output.min_high_extremes?1:0)!=0) output.min_high_extremes   = error[i];	// stores the largest value
}

//	Determines number of extremes in array/
for(i=0;(i>=10?0:1)!=0;i++){
	// Only the interior points 1 to 10 are tested, so there are at most 10 extremes. A flat run
	// counts once, at its first point, because the later-neighbour test allows equality.
	if ((error[i+1] < error[i]?1:0)!=0 && (error[i+1] <= error[i+2]?1:0)!=0){
	output.number_extremes++; 							// a low extreme
	output.max_low_extremes=pid_math.max(output.max_low_extremes,error[i+1]);	// track the highest low extreme
   
}
	else if ((error[i+1] > error[i]?1:0)!=0 && (error[i+1] >= error[i+2]?1:0)!=0) {
	output.number_extremes++;							// a high extreme
	output.min_high_extremes=			// track the lowest high extreme
	pid_math.min(output.min_high_extremes,error[i+1]);
}
    
}
}
public void _iInit()				// Initialize / constructor
  {
  }
}
