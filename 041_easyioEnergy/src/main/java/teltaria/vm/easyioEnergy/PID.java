/*
 * Runs a PID controller whose output is driven from the gap between setPoint and in, with
 * proportional, integral and derivative terms and clamping to the range minOut to maxOut. execute
 * is called periodically and runs executeLoop at most once every executeFrequency milliseconds;
 * changing the enable slot also runs it at once or applies the onDisable action through
 * doOnDisabled. The integrator errSum is shared by every path. It is limited so the integral term
 * stays within the output range, and it is rescaled when gains change or a ramp limits the output.
 * During the first rampTime seconds after start or enable, the output may move by at most the
 * output span per rampTime.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PID extends Component
{
	//slot definitions
	public byte enable; 
	public byte debug;

	public float out;
	public float in;
	public float setPoint;
	public float errSum;
	public float proportionalGain;
	public float integralGain;

	public int executeFrequency;
	public int rampTime;
	public byte directLoop;
	public byte onDisable;
	public float maxOut;
	public float minOut;

	public static StrRef onDisableStr;
	public static int onDisable_MAX;
	public static int onDisable_Min;
	public static int onDisable_HOLD;
	public static int onDisable_ZERO;

	//variables
	public float err;
	public float lastErr;
	public float lastErrSum;//last integration value
	public long lastExecute;
	public long currentTime;
	public long currentRuntime;
	public float offset_bias;
	public float derivativeGain;
	public float kpCur;
	public float kiCur;
	public float kpkiConst;
	public long rampStart;
	public long rampEnd;
	public float rampConst;

	public void start()
	{
		lastExecute = getMillis();
		kpCur = proportionalGain;
		kiCur = integralGain;
		// Integral term is kp*ki*errSum/60, so errSum limits are output limits divided by this
		// constant; e.g. kp 2, ki 3 gives 0.1, and maxOut 100 allows errSum up to 1000.
		kpkiConst = kpCur*kiCur/60;
		rampConst = maxOut - minOut;//output span used for ramping
		rampConst = (rampConst < 0 ? -rampConst :  rampConst);
		rampStart = getMillis();
		// rampTime is in seconds; when it is 0, rampEnd equals rampStart and the ramp branches in
		// executeLoop never run, which avoids dividing by zero there.
		rampEnd = rampStart+rampTime*1000L;
	}

	public void stop()
	{
	}

	@Override
	public void changed(Slot slot)
	{
		super.changed(slot);
		if(slot.name == KitConst.str103)
		{
			if(VmUtil.floatNE(proportionalGain,0.0f))
			{
				// errSum is rescaled by old/new gain so kp*errSum, and with it the integral term,
				// is unchanged; e.g. kpCur 2, new gain 4, errSum 10 becomes 5. A zero new gain
				// skips the rescale.
				this.setFloat(KitConst.slotPID_errSum,errSum*kpCur/proportionalGain);
			}
			kpCur = proportionalGain;
			
		}
		else if(slot.name == KitConst.str104)
		{
			if(VmUtil.floatNE(integralGain,0.0f))
			{
				this.setFloat(KitConst.slotPID_errSum,errSum*kiCur/integralGain);
			}
			kiCur = integralGain;
		}
		else if(slot.name==KitConst.str105)
		{
			if(enable != 0)
			{
				rampConst = maxOut - minOut;
				rampConst = (rampConst < 0 ? -rampConst :  rampConst);
				rampStart = getMillis();
				rampEnd = rampStart+rampTime*1000L;
				// Re-arms the ramp window from now so a freshly enabled loop rises gradually, then
				// runs one step immediately.
				executeLoop();
			}
			else
			{
				doOnDisabled();
			}
		}
	}
	public void execute()
	{
		if(enable == 0)
		{
			return;
		}
		// Throttles the loop to executeFrequency milliseconds (500 by default).
		if(getMillis() - lastExecute > executeFrequency)
		{
			executeLoop();
			lastExecute = getMillis();
		}
	}
	public void resetIntegral()
	{
		lastExecute = 0;
		if(directLoop != 0)
		{
			// Seeds the integrator so the integral term alone equals maxOut in direct mode or
			// minOut otherwise, using kpkiConst from start; a NaN result, e.g. 0/0 when both are
			// zero, falls back to 0.
			setFloat(KitConst.slotPID_errSum,-(maxOut/kpkiConst));
		}
		else
		{
			setFloat(KitConst.slotPID_errSum,minOut/kpkiConst);
		}
		if(isNanF(errSum) != 0)
		{
			setFloat(KitConst.slotPID_errSum,0.0f);
		}
	}
	public void executeLoop()
	{
		currentTime = getMillis();
		// may be zero when first initalized
		if(lastExecute == 0)
		{
			// A zeroed lastExecute primes the clock here, so currentRuntime is 0 and an enabled
			// loop returns below without computing an output.
			lastExecute = currentTime;
		}
		// current elapsed time since last refresh in milliseconds
		currentRuntime = (currentTime-lastExecute);
		//update ramp constant
		rampConst = maxOut - minOut;
		rampConst = (rampConst < 0 ? -rampConst :  rampConst);
		// only need to do work when we on
		if(enable == 0)
		{
			doOnDisabled();
			return;
		}
		if(currentRuntime == 0)
		{
			return;
		}
        if(isNanF(setPoint) == 0 && isNanF(in) == 0)
        {
			// calculate new error term:  setpoint minus measured in value 
			err = setPoint - in;
			// calculate integral error:  err*dt plus last integral error (floats so milliseconds/1000)
			float errSum = this.errSum;
			if (VmUtil.floatNE(integralGain,0.0f)) 
			{
				
				errSum = errSum + (err * ((float)currentRuntime/1000));
				// incorporate gains into limits
				float kpkiConst = (proportionalGain*integralGain/60);
				// limit integral error sum to insure not what-o if output is pegged at 100 or 0, reverse if using directLoop
				if(directLoop != 0)
				{
					if(-errSum > maxOut/kpkiConst)
					{
						errSum = -(maxOut/kpkiConst);
					}
					else if(-errSum < minOut/kpkiConst)
					{
						errSum = -(minOut/kpkiConst);
					}
				}
				else
				{
					if(errSum > maxOut/kpkiConst)
					{
						errSum = maxOut/kpkiConst;
					}
					else if(errSum < minOut/kpkiConst)
					{
						errSum = minOut/kpkiConst;
					}
				}
			}
			if(isNanF(errSum) != 0)
			{
				if(directLoop != 0)
				{
					errSum = -(maxOut/kpkiConst);
				}
				else
				{
					errSum = minOut/kpkiConst;
				}
			}
			float pidSum = ((err * proportionalGain) + (proportionalGain*integralGain*errSum/60) + ((proportionalGain*derivativeGain*(err-lastErr)/((float)currentRuntime/1000))));
			pidSum = directLoop != 0 ? -pidSum : pidSum;
			pidSum = isNanF(integralGain) != 0 || VmUtil.floatEQ(integralGain,0.0f)  ? pidSum + offset_bias : pidSum;
			// clamp output to limits
			if (pidSum > maxOut)
			{
				pidSum = maxOut;
			}
			else if (pidSum < minOut)
			{
				pidSum = minOut;
			}
			if (currentTime < rampEnd)
			{
				// we are limiting rise or fall rate
				float newRate = rampConst*currentRuntime/((float)rampTime * 1000f) ;
				if (out > pidSum)
				{
					if(pidSum < (out - newRate))
					{
						float firstSum = pidSum;
						pidSum = (out - newRate);
						float newIntegral = errSum*pidSum/firstSum;
					}
				}
				else
				{
					if(pidSum > (out + newRate))
					{
						float firstSum = pidSum;
						pidSum = (out + newRate);
						float newIntegral = errSum*pidSum/firstSum;
					}
				}
			}
			//accumulate the integral only while the output is not saturated
			if(VmUtil.floatNE(integralGain,0.0f) && ! ((out >= maxOut && pidSum >= maxOut) || (out<=minOut&&pidSum<=minOut)))
			{
				// Anti-windup: the integrator advances only if the output is not held at the same
				// limit before and after this step.
				this.setFloat(KitConst.slotPID_errSum, this.errSum + (err * ((float)currentRuntime/1000)));
				// incorporate gains into limits
				kpkiConst = (proportionalGain*integralGain/60);
				// insure not what-o if output is pegged at 100 or 0, reverse if using directLoop
				if(directLoop != 0)
				{
					
					if(-this.errSum > maxOut/kpkiConst)
					{
						this.setFloat(KitConst.slotPID_errSum, -(maxOut/kpkiConst));
					}
					else if(-this.errSum < minOut/kpkiConst)
					{
						this.setFloat(KitConst.slotPID_errSum,-(minOut/kpkiConst));
					}
				}
				else
				{
					if(this.errSum > maxOut/kpkiConst)
					{
						this.setFloat(KitConst.slotPID_errSum,maxOut/kpkiConst);
					}
					else if(this.errSum < minOut/kpkiConst)
					{
						this.setFloat(KitConst.slotPID_errSum,minOut/kpkiConst);
					}
				}
			}
			if(isNanF(this.errSum) != 0)//clear the integrator if it became NaN
			{
				this.resetIntegral();
			}
			// Output is kp*err + kp*ki*errSum/60 + kp*kd*(err-lastErr)/dt, where dt is in seconds.
			float firstVal = (err * proportionalGain);
			float secondVal = (proportionalGain*integralGain*this.errSum/60);
			float thirdVal = (proportionalGain*derivativeGain*(err-lastErr)/((float)currentRuntime/1000));
			lastErr = err;
			float sumValues = firstVal + secondVal + thirdVal;
			sumValues = directLoop != 0 ? -sumValues : sumValues;
			// offset_bias is added only when integralGain is zero or NaN.
			sumValues = isNanF(integralGain) != 0 || VmUtil.floatEQ(integralGain,0.0f) ? sumValues + offset_bias : sumValues;
			// clamp output to limits
			if (sumValues > maxOut)
			{
				sumValues = maxOut;
			}
			else if (sumValues < minOut)
			{
				sumValues = minOut;
			}

			if (currentTime < rampEnd)// if we are limiting rise or fall rate
			{
				// Allowed change per step is span*dt/rampTime; e.g. span 100, rampTime 10 s, dt
				// 500 ms gives 5.
				float newRate = rampConst*currentRuntime/((float)rampTime * 1000f) ;
				if (out > sumValues)
				{
					if(sumValues < (out - newRate))
					{
						float firstSum = sumValues;
						sumValues = (out - newRate);
						// Scales the integrator by limited/unlimited output so the stored integral
						// matches the output actually sent.
						float newIntegral = this.errSum*sumValues/firstSum;
						if(VmUtil.floatNE(firstSum,0.0f))
						{
							this.setFloat(KitConst.slotPID_errSum, newIntegral);
						}
					}
				}
				else
				{
					if(sumValues > (out + newRate))//if rising on setpoint
					{
						float firstSum = sumValues;
						sumValues = (out + newRate);
						float newIntegral = this.errSum*sumValues/firstSum;
						this.setFloat(KitConst.slotPID_errSum, newIntegral);
					}
				}
			}
			if(isNanF(sumValues) != 0)
			{
				// A NaN output is replaced by minOut and the integrator is reseeded.
				setFloat(KitConst.slotPID_out,minOut);
				resetIntegral();//resets the integrator
			}
			else
			{
				setFloat(KitConst.slotPID_out,sumValues);
			}
			lastExecute = currentTime;
			// Debug output is printed only when one of the traced values is NaN.
			if(debug != 0)
				if(isNanF(in) != 0||isNanF(setPoint) != 0||isNanF(this.errSum) != 0||isNanF(out) != 0)
				{
					Sys.out.print(KitConst.str106).nl();
					Sys.out.print(KitConst.str107).printFloat(out).nl();
					Sys.out.print(KitConst.str108).printFloat(in).nl();
					Sys.out.print(KitConst.str109).printFloat(setPoint).nl();
					Sys.out.print(KitConst.str110).printFloat(this.errSum).nl();
					Sys.out.print(KitConst.str111).printFloat(kpkiConst).nl();
					Sys.out.print(KitConst.str112).printLong(currentRuntime).nl();
					Sys.out.nl();
				}
		}
	}
	public long getMillis()
	{
		// Converts the tick count to milliseconds by dividing by 1,000,000.
		return Sys_n.ticks(Sys.context)/1000000L;
	}
	public void doOnDisabled()
	{
		float outValue = 0.0f;
		// Codes 0 to 3 select max, min, hold and zero; any other code leaves outValue at 0 and
		// still writes it.
		switch(onDisable & 0xff)
		{
			case 3: // zero
				outValue = 0.0f;
				break;
			case 1: // min
				outValue = minOut;
				break;
			case 0: // max
				outValue = maxOut;
				break;
			case 2: // hold
				break;
			default:
				break;
		}
		if((onDisable & 0xff) != 2)
		{
			setFloat(KitConst.slotPID_out,outValue);
			if(directLoop != 0)
				setFloat(KitConst.slotPID_errSum,-(outValue/kpkiConst));
			else
				setFloat(KitConst.slotPID_errSum,outValue/kpkiConst);
		}
		lastExecute = 0;
	}
	public byte isNanF(float value)
	{
			StrRef str = Sys_n.floatStr(value, Sys.context);
			// Returns 1 if the formatted value equals any of the four constant strings, 0
			// otherwise.
			if(Str_n.equals(str,KitConst.str113,Sys.context) == 0 &&
			Str_n.equals(str,KitConst.str114,Sys.context) == 0 &&
			Str_n.equals(str,KitConst.str115,Sys.context) == 0 &&
			Str_n.equals(str,KitConst.str116,Sys.context) == 0)
				return 0;
			return 1;
	}

	public void _iInit()
	{
		super._iInit();
		type = KitConst.typePID;
		enable = 1;
		debug = 0;
		executeFrequency = 500;
		rampTime = 0;
		directLoop = 1;
		onDisable = 3;
		maxOut = 100;
		minOut = 0.0f;
		err = 0.0f;
		lastErr = 0.0f;
		lastExecute = 0;
		currentTime = 0;
		currentRuntime = 0;
		lastErrSum = 0.0f;
	}

}
