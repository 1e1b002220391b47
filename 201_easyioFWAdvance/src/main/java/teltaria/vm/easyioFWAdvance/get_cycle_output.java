package teltaria.vm.easyioFWAdvance;

public class get_cycle_output {
	
	// cycle time, pump on time and pump off time
	public float Cycle, OnTime, OffTime;
	
	/**
	 * All three read zero until a caller stores values.
	 */
	public void _iInit()
	{
		Cycle = 0.0F;
		OnTime = 0.0F;
		OffTime = 0.0F;
	}
	
}
