package teltaria.vm.easyioFWAdvance;

public class extremes {
	/*
	 * This algorithm detects the number of extremes a signal contains.
	 * An extreme is an obvious switch/swoop of the signal value.
	 * The signal contains normally twelve values. 
	 * This code works with a triple moving window.
	 *
	 */

	//input data is twelve values, fixed
	public void extremes(float[] input, extremes_parameters params)
	{
		// find the lowest and the highest value
		int i = 0;
		// Both start at input[0] and the loop below turns them into the overall minimum and
		// maximum. These act as neutral seeds, so the second pass can only raise the low bound or
		// lower the high bound.
		params.max_low_extremes = input[0];
		params.min_high_extremes = input[0];
		for (i=1; i<12; i++)
		{
			if (input[i] < params.max_low_extremes)
			{
				params.max_low_extremes = input[i];
			}
			if (input[i] > params.min_high_extremes)
			{
				params.min_high_extremes = input[i];
			}
		}
		
		// find cumulative triple moving window extremes
		// each group of three positions is evaluated and
		// the higher of the lows and the lower of the highs is stored
		params.number_extremes = 0;
		// Window i..i+2 ends at index 11, so input needs at least 12 values. The first and last
		// values are never counted as extremes.
		for (i=0; i<10; i++)
		{
			// Strict on the left and non-strict on the right, so a flat bottom counts once:
			// 5,3,3,4 gives one low.
			if (input[i + 1] < input[i] && input[i + 1] <= input[i + 2])
			{
				// It is a low extreme
				params.number_extremes++;
				// track the highest low
				params.max_low_extremes = advanced_math.max(params.max_low_extremes, input[i + 1]);
			}
			else if (input[i + 1] > input[i] && input[i + 1] >= input[i + 2])
			{
				// It is a high extreme
				params.number_extremes++;
				// track the lowest peak
				params.min_high_extremes = advanced_math.min(params.min_high_extremes, input[i + 1]);
			}
		}
	}

	public void _iInit() {}
}
