package teltaria.vm.easyioFWAdvance;

public class low_high_parameters{
	
	// extreme values and their times
	public float y_low;
	/**
	 * _iInit leaves the extremes at 0, so the caller must seed them before using low_high.
	 */
	public float y_high;
	public int time_y_low;
	public int time_y_high;

  public void _iInit()				// Initialize / constructor
  {
  }
}
