package teltaria.vm.easyioFWAdvance;

public class ewma_parameters{
	/**
	 * A negative index delays averaging. The index stops increasing once index*smoothing_constant
	 * reaches 1.
	 */
	public int index;
// the new output of the ewma
	public float ewma_new;

public void _iInit()		// Initialize / constructor
  {
  }
}
