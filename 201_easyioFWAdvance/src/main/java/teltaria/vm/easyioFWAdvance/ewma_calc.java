package teltaria.vm.easyioFWAdvance;

public class ewma_calc {
	
	//Exponential moving average calculator
	public void ewma(float input, float previous_ewma, float ewma_alpha, ewma_parameters params )
	{
		
		// A negative index acts as a hold-off: the output stays at previous_ewma and the input is
		// ignored until the index counts up to zero.
		if (params.index < 0)
		{
			// calculate the straight average until the equivalent interval
			// is reached
			params.index++;
			params.ewma_new = previous_ewma;
		}
		else if (params.index*ewma_alpha < 1)
		{
			// update the average
			params.index++;
			params.ewma_new = previous_ewma;
			// Dividing by the sample count gives each sample equal weight: index 4, previous 10,
			// input 14 gives 11.
			params.ewma_new += (input - previous_ewma)/params.index;
		}
		else
		{
			// calculate the exponential moving average
			params.ewma_new = previous_ewma + ewma_alpha*(input - previous_ewma);
		}
	}

	public void calculate_ewma(float input, float setpoint, float ewma_alpha, calculate_ewma_parameters params)
	{
		float error;
		
		error = input - setpoint;
		// Same switch point as in ewma: with alpha 0.25, the first 4 samples are averaged
		// straight. ewma keeps the signed error and ewma_abs the mean size of the error.
		if (params.iterations < 1/ewma_alpha)
		{
			// calculate the straight average until the equivalent interval
			// is reached
			params.iterations++;
			params.ewma += (error - params.ewma)/params.iterations;
			params.ewma_abs += (teltaria.vm.easyioFWMath.Math.fabs(error) - params.ewma_abs)/params.iterations;
		}
		else
		{
			// calculate the exponential moving average
			params.ewma += ewma_alpha*(error - params.ewma);
			params.ewma_abs += ewma_alpha*(teltaria.vm.easyioFWMath.Math.fabs(error) - params.ewma_abs);
		}
	}

	public void _iInit() {}
}
