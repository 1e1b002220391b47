package teltaria.vm.easyioFWAdvance;

/**
 * Holds fast_oscillation's result: detection flag and gain ratio.
 */
public class fast_oscillation_parameters{
	public byte fast_osc;
	public float gain_ratio;
	

	public void _iInit()				// Initialize / constructor
	{
	fast_osc=0;
	gain_ratio=1;
	}
}
