/*
 * Holds one set of result values as public fields; _iInit changes nothing, so every field starts
 * at Java's default of zero.
 */
package teltaria.vm.easyioFWAdvance;

public class msc_out_vals 
{
	public float pPercentRequest;
	public float pOn_capacity;
	public int pPulsedDevice;
	public int pActiveStageCount;
	public float pPercentCapacityEnabled;
	public float pVernier;
	public float pMaxCapacityFraction;
	public float pDeadZone;
	public int pStatus;
	
	public void _iInit()
	{
	}
}
