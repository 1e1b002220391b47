/*
 * Holds per-instance state as public float, long, int and byte fields that keep their values
 * between calls; _iInit sets nSettlingTime to 180 and mscTimer to 1, and every other field keeps
 * Java's default of zero.
 */
package teltaria.vm.easyioFWAdvance;

public class msc_pre_proc_saved 
{
	public float processVariableOld;
	public float timeConstantOld;
	public float processRangeOld;
	public float minTuneBandOld;
	public float minOnTimeOld;
	public float minOffTimeOld;
	public float maxCapacityFractionOld;
	
	public float presentValue;
	
	public float effMinOnTime;
	public float effMinOffTime;
	public float effTimeConstant;
	public float effMinTuneBand;
	public float nSettlingTime;
	public long mscTimer;
	
	public float fTC1;
	public float fTC2;
	public int nEwmaIterations;
	
	public byte bNextTimeSequence;
	public byte bInputChanged;

	public void _iInit()
	{
		nSettlingTime = 180;
		mscTimer = 1;
	}	
}
