package teltaria.vm.easyioFWAdvance;

public class extremes_parameters{
	/**
	 * Every extremes call overwrites these, so the _iInit values only matter before the first
	 * call.
	 */
	public int number_extremes;
	public float max_low_extremes;
	public float min_high_extremes;

  public void _iInit()				// Initialize / constructor
	{
	  number_extremes		=	0;	// number of extremes detected in c[last 11 errors]/
	  max_low_extremes		=	0.0F;	// maximum of low extremes/
	  min_high_extremes	=	0.0F;	// minimum of high extremes/
  }


}
