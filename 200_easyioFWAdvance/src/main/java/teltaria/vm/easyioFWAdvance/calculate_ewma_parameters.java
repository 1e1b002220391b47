package teltaria.vm.easyioFWAdvance;

/**
 * iterations must start at 0, so the first calculate_ewma call divides by 1.
 */
public class calculate_ewma_parameters{
	
	public int iterations;

	// previous value of ewma - output
	public float ewma;

	// previous value of the absolute ewma - output
	public float ewma_abs;

	public void _iInit()
	{
	
	}
}
