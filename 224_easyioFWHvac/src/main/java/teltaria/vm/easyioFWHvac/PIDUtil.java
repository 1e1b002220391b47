package teltaria.vm.easyioFWHvac;

import teltaria.vm.easyioComponent.SDPIDData;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Sys;

/**
 * A single sPID record is reused by every call. Each loop entry point overwrites the range and the
 * fields it needs before calling TeltariaPID.
 */
public class PIDUtil {

	public sPID pid = new sPID();

// ===============================================================================
//             Interpreted teltaria code piece to replace 
// ===============================================================================

	// PID Loop for slot based loop
	public void TeltariaPID(SDPIDData loopData, sPID pid)
	{
		//Record previous inputs
		loopData.prevIn3 = loopData.prevIn2;
		loopData.prevIn2 = loopData.prevIn1;
		loopData.prevIn1 = pid.x;
		// error1 is stored as x - sp before the action sign is applied. The history shift above
		// has already happened, even when the deadband test below returns early.
		loopData.error2 = loopData.error1;
		loopData.error1 = pid.x - pid.sp;

		// Check if the error is greater than deadband limit/2, then only generate the control output
		float sPIDSPIDerror;
		sPIDSPIDerror = loopData.error1;
		boolean ked;
		ked = sPIDSPIDerror < 0.0f;
		if(ked == true)
			sPIDSPIDerror = -sPIDSPIDerror;

		// Inside the deadband the method returns without touching pid.y, so the caller's previous
		// output stands. For example, with deadBandLimit 1.0, an error of 0.4 is below 0.5 and
		// changes nothing.
		ked = sPIDSPIDerror < (loopData.deadBandLimit / 2);
		if(ked == true)
			return;

		// Now reverse the error signals
		loopData.error1 *= pid.actionVal;

		float product = pid.ymax - pid.ymin;

		// Proportional gain is the output span per throttling range. For example, 100 / 3 gives
		// about 33.3 per unit of error.
		float SPIDerrorScale = product / pid.tr;
		/* Calculate the new output */

		// Accumulate the integral error within the error band
		ked = pid.y >= pid.ymax;
		// At a limit, only errors that move the output back into range are accumulated. Here
		// error1 already carries the action sign.
		if(ked == true)
		{
			ked =  loopData.error1 < 0.0f;
			if(ked == true)
				loopData.accumulatedIntegral += loopData.error1;
		}
		else
		{
			ked = pid.y <= pid.ymin;
			if(ked == true)
			{
				ked = loopData.error1 > 0.0f;
				if(ked == true)
					loopData.accumulatedIntegral += loopData.error1;
			}
			else
				loopData.accumulatedIntegral += loopData.error1;
		}

		// An integral gain of zero clears the sum, so later enabling the integral starts from
		// nothing.
		if(VmUtil.floatEQ(loopData.integral,0.0f))
			loopData.accumulatedIntegral = 0.0f;

		if((VmUtil.floatEQ(loopData.Version,((float)(1762)))))
		{
			// the following implements Accumulated Integral Limiting, only active on version 1762
			float accInteg = loopData.throttlingRange*loopData.AELFactor*(float)100;
			// Limits the sum to ±throttlingRange * AELFactor * 100. For example, tr 3 and factor 1
			// give ±300.
			if(loopData.accumulatedIntegral >=0) {
				if(loopData.accumulatedIntegral >accInteg)
					loopData.accumulatedIntegral = accInteg; }
			else {// loopData.accumulatedIntegral <0
				if(- loopData.accumulatedIntegral >accInteg)
					loopData.accumulatedIntegral = -accInteg; }
		}

		// A NaN or infinite sum is dropped here so it cannot reach the output.
		if ((Sys.isFloatValid(loopData.accumulatedIntegral) ^ 1) != 0)
		{
			loopData.accumulatedIntegral = 0.0f;
		}

		// Output is P + I + D, with scanTime read as unsigned. The D term uses the change in
		// input, not in error, so a setpoint step adds no derivative kick. For example, a span of
		// 100, tr 3 and error 1.5 give a P term of 50.
		pid.y = (SPIDerrorScale * loopData.error1) +
				(loopData.integral * (loopData.scanTime & 0xFFFF)* loopData.accumulatedIntegral) +
				((loopData.differential / (loopData.scanTime & 0xFFFF))* (loopData.prevIn1 - loopData.prevIn2) * pid.actionVal);

		// limit the output
		pid.y = pid.y + pid.feedforward;
		// Feedforward is added before clamping, so the final output always lies within ymin..ymax.
		ked = pid.y > pid.ymax;
		if(ked == true)
			pid.y = pid.ymax;
		ked = pid.y < pid.ymin;
		if(ked == true)
			pid.y = pid.ymin;

		return;
	}

	// TeltariaPIDStartRamp
	public float TeltariaPIDStartRamp(SDPIDData loopData, float output, byte reverseOutput)
	{
		float newOutput;
		newOutput = output;

		float  diff = output - ((reverseOutput != 0) ? loopData.reverseOutput : loopData.output);
		// Ramp step in output units per scan. For example, scanTime 1 and rampTime 20 give 5 per
		// call. The ramp block below runs only when rampTime > 0.
		float rate = (float)100 * (loopData.scanTime & 0xFFFF) / (float)(loopData.rampTime & 0xFFFF);

		// ramp the output only right after the loop gets enabled
		if((loopData.enable != 0) && ((loopData.prevEnable ^ 1) != 0) && ((loopData.rampTime & 0xFFFF)> 0))
		{
			// Steps by at most rate toward the target, starting from reverseOutput on the reverse
			// channel. Once the remaining gap fits in one step, prevEnable is set to 1, which ends
			// the ramp.
			if ( abs(diff) > rate)
			{
				if ( diff > 0.0f )
				{
					if(reverseOutput != 0)
						newOutput = loopData.reverseOutput + rate;
					else
						newOutput = loopData.output + rate;
				}
				else
				{
					if(reverseOutput != 0)
						newOutput = loopData.reverseOutput - rate;
					else
						newOutput = loopData.output - rate;
				}
			}
			else
				loopData.prevEnable = 1;
		}

		return newOutput;
	}

	// TeltariaPIDDisabled
	public byte TeltariaPIDDisabled(SDPIDData loopData,float outputValue)
	{ 
		// Returns 1 while disabled and 0 while enabled. Only on the enabled-to-disabled edge are
		// both outputs set to outputValue.
		byte state = 0;

		// If the loop is just disabled
		if (((loopData.enable ^ 1) != 0) &&
				(loopData.prevEnable != 0))
		{
			loopData.prevEnable = 0;
			loopData.output = outputValue;

			// save this output for reverse loop
			loopData.reverseOutput = outputValue;
			loopData.accumulatedIntegral = 0.0f;

			state = 1;
		}
		else if(
				((loopData.enable ^ 1) != 0) &&
				((loopData.prevEnable ^ 1) != 0))
		{
			// loop stays disabled, keep the integral cleared
			loopData.accumulatedIntegral = 0.0f;

			state = 1;
		}
		return(state);
	}

	// TeltariaPIDSingleLoop
	public void TeltariaPIDSingleLoop(SDPIDData loopData)
	{
		// fixed output range
		pid.ymax = 100;
		pid.ymin = 0.0f;

		// if hit disabled state just return
		if(1 == TeltariaPIDDisabled(loopData, 0.0f))
		{
			loopData.output = 0.0f;
			return;
		}

		// Outside version 1762 the limit factor is forced to 1.
		if(VmUtil.floatNE(loopData.Version,((float)(1762))))
			loopData.AELFactor = 1.0f;

		// if the loop is not occupied use the unoccupied setpoints with hysteresis for heating or cooling
		if ((loopData.occupied ^ 1) != 0)
		{
			// Unoccupied mode is on/off with hysteresis. Between the two thresholds the previous
			// output is kept. For example, heat setpoint 18 with hysteresis 2 turns on below 18
			// and off at 20 or above.
			pid.x = loopData.input;
			loopData.accumulatedIntegral = 0.0f;

			//if the loop is heating
			if (loopData.Action != 0)
			{
				if(pid.x < loopData.unoccupiedHeatSetPoint)
					loopData.output = pid.ymax;

				if(pid.x >= (loopData.unoccupiedHeatSetPoint + loopData.unoccupiedHysterisis))
					loopData.output = pid.ymin;
			}
			//else the loop is cooling
			else
			{
				if(pid.x > (loopData.unoccupiedCoolSetPoint))
					loopData.output = pid.ymax;

				if(pid.x <= (loopData.unoccupiedCoolSetPoint - loopData.unoccupiedHysterisis))
					loopData.output = pid.ymin;
			}

			return;
		}

		pid.x = loopData.input;
		// Feedforward is half the span (50), so zero error settles at mid output.
		pid.feedforward =  (pid.ymax -  pid.ymin) / (float)2 ;
		pid.sp = loopData.setPoint;
		pid.tr = loopData.throttlingRange;

		// Heating flips the sign so that an input below setpoint raises the output.
		if(loopData.Action != 0)
			pid.actionVal = -1;
		else
			pid.actionVal = 1.0f;

		// call TeltariaPID function
		pid.y = loopData.output;
		// pid.y is preloaded with the last output so the deadband return keeps it and the windup
		// checks use it.
		TeltariaPID(loopData, pid);
		pid.y =  TeltariaPIDStartRamp(loopData, pid.y, (byte)0);

		loopData.output = pid.y;

		if(loopData.output > loopData.maxOutput)
			loopData.output = loopData.maxOutput;
		if(loopData.output < loopData.minOutput)
			loopData.output = loopData.minOutput;

		// The single loop has no reverse channel.
		loopData.reverseOutput=0.0f;

		if ((Sys.isFloatValid(loopData.output) ^ 1) != 0)
		{
			loopData.output = loopData.minOutput;
			loopData.accumulatedIntegral = 0.0f;
		}
		return;
	}

	// TeltariaPIDSequenceLoop
	public void TeltariaPIDSequenceLoop(SDPIDData loopData)
	{
		// fixed output range
		pid.ymax = 100;
		pid.ymin = 0.0f;

		if (VmUtil.floatNE(loopData.Version,((float)(1762))))
			loopData.AELFactor = 1.0f;
		// if hit disabled state just return
		if(1 == TeltariaPIDDisabled(loopData, 0.0f))
		{
			loopData.output = 0.0f;
			loopData.reverseOutput = 0.0f;
			return;
		}
		// if the loop is not occupied use the unoccupied setpoints with hysteresis for heating or cooling
		if ((loopData.occupied ^ 1) != 0)
		{
			pid.x = loopData.input;
			loopData.accumulatedIntegral = 0.0f;

			// heating on the reverse output
			if(pid.x < loopData.unoccupiedHeatSetPoint)
				loopData.reverseOutput = pid.ymax;

			if(pid.x >= (loopData.unoccupiedHeatSetPoint + loopData.unoccupiedHysterisis))
				loopData.reverseOutput = pid.ymin;

			// cooling on the forward output
			if(pid.x > (loopData.unoccupiedCoolSetPoint))
				loopData.output = pid.ymax;

			if(pid.x <= (loopData.unoccupiedCoolSetPoint - loopData.unoccupiedHysterisis))
				loopData.output = pid.ymin;

			return;
		}

		//here is where I need to steer the control between primary and secondary setpoint
		float lowSetPoint, highSetPoint;

		// Orders the setpoints so either one may be the higher.
		if (loopData.auxSetPoint <= loopData.setPoint)
		{
			lowSetPoint = loopData.auxSetPoint;
			highSetPoint = loopData.setPoint;
		}
		else
		{
			lowSetPoint = loopData.setPoint;
			highSetPoint = loopData.auxSetPoint;
		}

		//if we are close to target don't issue any commands
		pid.x = loopData.input;
		// No feedforward here, so zero error on either channel gives 0.
		pid.feedforward = 0.0f;
		pid.ymax = 100;
		pid.ymin = 0.0f;

		// Between the setpoints both outputs are 0 and the integral is cleared.
		if(pid.x >= lowSetPoint && pid.x <= highSetPoint) {
			{
				loopData.output = pid.ymin;
				loopData.reverseOutput = pid.ymin;
				loopData.accumulatedIntegral = 0.0f;
			}
		}
		else
			if( pid.x > highSetPoint)//**********Now this is the code that does the heavy lifting.  The above is preamble afterall*********
			{
				// Switching channel clears the integral and error history and seeds the input
				// history with the current input, so terms from the other channel do not carry
				// over. prevReverse records which channel ran last.
				if( loopData.prevReverse != 0) { // need to reset the accumulated integral
					loopData.accumulatedIntegral = 0.0f;
					loopData.error1 = 0.0f;
					loopData.error2 = 0.0f;
					loopData.prevIn1 = pid.x;
					loopData.prevIn2 = pid.x;
					loopData.prevIn3 = pid.x;
				}
				loopData.prevReverse = 0; //we need to take action now
				pid.y  = loopData.output;
				pid.tr = loopData.throttlingRange;
				pid.sp = highSetPoint;
				pid.actionVal = 1.0f;
				TeltariaPID(loopData, pid);//call the PID algorithm itself
				pid.y = TeltariaPIDStartRamp(loopData, pid.y, (byte)0);
				loopData.output = pid.y;
				loopData.reverseOutput = pid.ymin;
			}
			else
				if( pid.x < lowSetPoint)//**********Now this is the code that does the heavy lifting.  The above is preamble afterall*********
				{
					if( (loopData.prevReverse ^ 1) != 0) { // need to reset the accumulated integral
						loopData.accumulatedIntegral = 0.0f;
						loopData.error1 = 0.0f;
						loopData.error2 = 0.0f;
						loopData.prevIn1 = pid.x;
						loopData.prevIn2 = pid.x;
						loopData.prevIn3 = pid.x;
					}
					loopData.prevReverse = 1; //we need to take action now
					pid.y = loopData.reverseOutput;
					// The reverse channel uses its own throttling range and acts toward
					// lowSetPoint with the sign flipped.
					pid.tr = loopData.auxThrottlingRange;
					pid.sp = lowSetPoint;
					pid.actionVal = -1;
					TeltariaPID(loopData, pid);//call the PID algorithm itself
					pid.y = TeltariaPIDStartRamp(loopData, pid.y, (byte)1);
					loopData.output = pid.ymin;
					loopData.reverseOutput = pid.y;
				}

		// limit the output, we need to do this now for both forward and reverse channel
		// forward
		if(loopData.output > loopData.maxOutput)
			loopData.output = loopData.maxOutput;
		if(loopData.output < loopData.minOutput)
			loopData.output = loopData.minOutput;

		// reverse
		if(loopData.reverseOutput > loopData.maxOutput)
			loopData.reverseOutput = loopData.maxOutput;
		if(loopData.reverseOutput < loopData.minOutput)
			loopData.reverseOutput = loopData.minOutput;

		if ((Sys.isFloatValid(loopData.output) ^ 1) != 0)
		{
			loopData.output = loopData.minOutput;
			loopData.accumulatedIntegral = 0.0f;
		}

		if ((Sys.isFloatValid(loopData.reverseOutput) ^ 1) != 0)
		{
			loopData.reverseOutput = loopData.minOutput;
			loopData.accumulatedIntegral = 0.0f;
		}

		return;
	}

    public float abs(float arg) {
    	if (VmUtil.floatEQ(arg, Float.NaN)) return Float.NaN;
    	if (arg < 0.0f) return -arg;
    	return arg;
    }
    
	// ***************************************************************************

	public void _iInit() {
		pid._iInit();
	}

}
