/*
 * State block passed to the native PID routines in Util_n. SequenceLoop and SingleLoop copy their
 * configuration slots into it, and their start methods clear its history fields (previous inputs,
 * errors, integral, previous flags). They set input before each run and read output, reverseOutput
 * and accumulatedIntegral back afterwards.
 */
package teltaria.vm.easyioComponent;

public class SDPIDData
{
	public float prevIn1;
	public float prevIn2;
	public float prevIn3;
	public float error1;
	public float error2;
	public float accumulatedIntegral;
	public float input;
	public float output;
	public float reverseOutput;
	public byte prevReverse;
	public byte prevEnable;
	public float setPoint;
	public float auxSetPoint; 
	public float throttlingRange; 
	public float auxThrottlingRange;
	public float integral;
	public float differential;
	public float maxOutput;
	public float minOutput;
	public float unoccupiedHeatSetPoint;
	public float unoccupiedCoolSetPoint;
	public float unoccupiedHysterisis;
	public float deadBandLimit;  
	public short scanTime; 
	public short rampTime;
	public byte enable;
	public byte Action;
	public byte occupied;

	 public void _iInit()
	 {
		 
	 }
}
