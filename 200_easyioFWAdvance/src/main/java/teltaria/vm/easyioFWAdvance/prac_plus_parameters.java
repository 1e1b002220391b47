/*
 * Gain, integral time and status shared with prac_plus; _iInit leaves integral_time unchanged.
 */
package teltaria.vm.easyioFWAdvance;

public class prac_plus_parameters
{
	public float gain;
	public float integral_time;
	public int prac_status;

	public void _iInit()
	{
		gain = 0.0f;
		prac_status = 1;
	}

}
