/*
 * Runs a PID control loop on the in and setPoint slots and writes the result to out, clamped to
 * minOut..maxOut. execute throttles calls to executeLoop by executeFrequency milliseconds. changed
 * rescales the stored integral errSum when a gain changes, and on the str113 slot either re-runs
 * the loop or applies the disable action. executeLoop first computes a trial output from a local
 * copy of errSum to decide whether to integrate, then updates errSum, recomputes the final output
 * and limits how fast it moves during the ramp window. lastExecute is shared: 0 makes the next
 * executeLoop only record the time.
 */
package teltaria.vm.easyioCommon;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PID extends Component
{
    public byte enable; // //0: not enable, 1: enable
    public byte debug; // //0: not enable, 1: enable
    public float out;
    public float in;
    public float setPoint;
    /**
     * Integral of error over time, in error-seconds. Its share of the output is
     * proportionalGain*integralGain*errSum/60, negated in direct mode.
     */
    public float errSum;
    /**
     * Minimum gap in milliseconds between loop runs from execute; the default of 500 allows at
     * most about two runs per second.
     */
    public int executeFrequency;
    public int rampTime; //unit is second.
    public byte directLoop; // //1: direct loop, 0: reserve loop
    public static StrRef onDisableStr;
    public byte onDisable;
    public float maxOut;
    public float minOut;
    public float proportionalGain;
    public float integralGain;
    public float derivativeGain;
    public float offset_bias;
    /**
     * Gains last applied. changed compares them with the edited gain to rescale errSum.
     */
    public float kpCur;
    public float kiCur;
    /**
     * proportionalGain*integralGain/60, the factor that turns errSum into output. resetIntegral
     * and doOnDisabled also use it to preset errSum.
     */
    public float kpkiConst;
    /**
     * Full output span |maxOut-minOut|, the distance a ramp covers over rampTime seconds.
     */
    public float rampConst;
    /**
     * Ramp window in milliseconds. Rate limiting applies only while the current time is before
     * rampEnd, so rampTime 0 turns it off.
     */
    public long rampStart;
    public long rampEnd;
    public float err;
    public float lastErr;
    /**
     * Time of the last loop run in ms. When it is 0, the next executeLoop takes the current time
     * as its base.
     */
    public long lastExecute;
    public long currentTime;
    public long currentRuntime;
    public static int onDisable_MAX;
    public static int onDisable_Min;
    public static int onDisable_HOLD;
    public static int onDisable_ZERO;
    public float lastErrSum;

    // //----------------------------------------------------------------------------
    // //Kit Code
    // //----------------------------------------------------------------------------
    public void start()
    {
        // Caches the current gains so changed can rescale errSum against them, and opens a ramp
        // window of rampTime seconds starting now.
        lastExecute = this.getMillis();
        kpCur = proportionalGain;
        kiCur = integralGain;
        kpkiConst = kpCur * kiCur / 60;
        float f = maxOut - minOut;
        f = f < 0.0F?-f: f;
        rampConst = f;
        rampStart = this.getMillis();
        // rampTime is widened to long before multiplying, so large second counts cannot overflow
        // int.
        rampEnd = rampStart + (long)rampTime * 1000;
    }

    public void stop()
    {
    }

    public void changed(teltaria.vm.sys.Slot c)
    {
        super.changed(c);
        // Slot names are compared by reference against KitConst strings.
        boolean flag = (c.name == teltaria.vm.easyioCommon.KitConst.str111);
        if(flag)
        {
            // Rescales errSum so that gain times errSum stays the same and the integral term does
            // not jump: kpCur 2, errSum 10 and a new gain of 4 give errSum 5. A new gain of 0
            // leaves errSum as it is, which avoids a division by zero.
            if(VmUtil.floatNE(proportionalGain , 0.0F))
            this.setFloat(teltaria.vm.easyioCommon.KitConst.slotPID_errSum, (errSum * kpCur) / proportionalGain);
            kpCur = proportionalGain;
        } else
        {
            flag = (c.name == teltaria.vm.easyioCommon.KitConst.str112);
            if(flag)
            {
                // Same rescaling for the integral gain, keeping integralGain*errSum unchanged.
                if(VmUtil.floatNE(integralGain , 0.0F))
                this.setFloat(teltaria.vm.easyioCommon.KitConst.slotPID_errSum, (errSum * kiCur) / integralGain);
                kiCur = integralGain;
            } else
            {
                flag = (c.name == teltaria.vm.easyioCommon.KitConst.str113);
                // When the str113 slot changes, a nonzero enable restarts the ramp window and runs
                // the loop at once; a zero enable applies the onDisable action.
                if(flag)
                    if(enable != 0)
                    {
                        rampConst = maxOut - minOut;
                        rampConst = rampConst >= 0.0F? rampConst: -rampConst;
                        rampStart = this.getMillis();
                        rampEnd = rampStart + (long)rampTime * 1000;
                        executeLoop();
                    } else
                        doOnDisabled();
            }
        }
    }

    public void execute()
    {
        // Runs the loop only when strictly more than executeFrequency ms have passed. After
        // lastExecute is set to 0, the gap is the whole clock value, so the next call runs the
        // loop.
        long l = this.getMillis() - lastExecute;
        boolean flag = l > executeFrequency;
        if(flag)
        {
            executeLoop();
            lastExecute = this.getMillis();
        }
    }

    public void resetIntegral()
    {
        // Presets errSum so the integral term alone yields maxOut in direct mode (after the sign
        // flip) or minOut in reverse mode.
        lastExecute = 0; // //force execute
        // //reset integral sum
        if(directLoop != 0)
        {
            this.setFloat(teltaria.vm.easyioCommon.KitConst.slotPID_errSum, -(maxOut / kpkiConst));
        } else
        {
            this.setFloat(teltaria.vm.easyioCommon.KitConst.slotPID_errSum, minOut / kpkiConst);
        }
        // Falls back to 0 when the preset is not a valid float, for example 0/0 when minOut and
        // kpkiConst are both 0.
        if(isNanF(errSum) != 0)
        {
            this.setFloat(teltaria.vm.easyioCommon.KitConst.slotPID_errSum, 0.0F);
        }
    }

    public void executeLoop()
    {
        // // calculus var
        float kpCalculu;
        float derivativeCal;
        float kpkiCur;
        float newOutput;
        float prevOutput;
        float rampStep;

        currentTime = this.getMillis();
        // After lastExecute is set to 0, the first call only sets the base time. currentRuntime
        // becomes 0, so an enabled loop returns at the next check.
        if(lastExecute == 0)
        lastExecute = currentTime;
        currentRuntime = currentTime - lastExecute;
        rampConst = maxOut - minOut;
        rampConst = rampConst >= 0.0F? rampConst: -rampConst;
        if(enable != 0)
        {
            // Returning on zero elapsed time also keeps the derivative term from dividing by zero.
            if (currentRuntime == 0)
            return;
            if(isNanF(setPoint) != 0 || isNanF(in) != 0)
            return;
            // //calculate value
            err  = setPoint - in;
            // first pass: trial output computed from a local copy of the integral sum
            float errSum = this.errSum;

            // Integrates err over the elapsed seconds, then clamps so the integral term stays
            // within minOut..maxOut. With kp 2 and ki 3, kpkiCur is 0.1, so maxOut 100 caps errSum
            // at 1000; in direct mode the bounds apply to -errSum.
            if(VmUtil.floatNE(integralGain , 0.0F))
            {
                errSum += ((float)currentRuntime / 1000.0F) * err;
                kpkiCur = proportionalGain * integralGain / 60;
                if (directLoop != 0) {
                    if (!(-errSum <= (maxOut / kpkiCur))) {
                        errSum = -(maxOut / kpkiCur);
                    } else if (-errSum < (minOut / kpkiCur)) {
                        errSum = -(minOut / kpkiCur);
                    }
                }else{
                    if (!(errSum <= (maxOut / kpkiCur))) {
                        errSum = (maxOut / kpkiCur);
                    } else if (errSum < (minOut / kpkiCur)) {
                        errSum = (minOut / kpkiCur);
                    }
                }
            }

            // A local sum that is not a valid float falls back to the same preset that
            // resetIntegral uses.
            if(isNanF(errSum) != 0)
                if(directLoop != 0)
                    errSum = -(maxOut / kpkiConst);
                else {
                    errSum = minOut / kpkiConst;
                }

            kpCalculu = err * proportionalGain;
            // Derivative term: the change in error per elapsed second, scaled by both gains.
            derivativeCal = proportionalGain * derivativeGain * (err - lastErr) / ((float)currentRuntime / 1000.0F);
            newOutput = kpCalculu + proportionalGain * integralGain * errSum / 60 + derivativeCal;
            if(directLoop != 0)
                newOutput = -newOutput;
            // offset_bias is added only when there is no integral action, that is, when
            // integralGain is 0 or not a valid float.
            if(isNanF(integralGain) != 0 || VmUtil.floatEQ(integralGain , 0))
                newOutput += offset_bias;
            if(!(newOutput <= maxOut))
                newOutput = maxOut;
            else if(newOutput < minOut)
                newOutput = minOut;

            // Rate limit during the ramp window: the output may move at most rampStep away from
            // out per run. A span of 100, rampTime 10 s and 500 ms elapsed give a step of 5.
            if(currentTime < rampEnd)
            {
                rampStep = rampConst * (float)currentRuntime / ((float)rampTime * 1000.0F);
                if(!(out <= newOutput))
                {
                    prevOutput = out - rampStep;
                    if(newOutput < prevOutput)
                    {
                        errSum = (errSum * prevOutput) / newOutput;
                        newOutput = prevOutput;
                    }
                } else
                {
                    prevOutput = out + rampStep;
                    if(!(newOutput <= prevOutput))
                    {
                        errSum = (errSum * prevOutput) / newOutput;
                        newOutput = prevOutput;
                    }
                }
            }

            // accumulate the integral only while the output is not held at a limit
            if(VmUtil.floatNE(integralGain , 0.0F) && !(!(out < maxOut) && !(newOutput < maxOut)) && !(out <= minOut && newOutput <= minOut))
            {
                // The stored sum grows only when out and the trial output are not both at or above
                // maxOut, and not both at or below minOut. It is then clamped with the same bounds
                // as the first pass.
                this.setFloat(teltaria.vm.easyioCommon.KitConst.slotPID_errSum, this.errSum + ((float)currentRuntime / 1000.0F) * err);
                kpkiConst = proportionalGain * integralGain / 60;
                if(directLoop != 0)
                {
                    if(!(-this.errSum <= maxOut / kpkiConst))
                        this.setFloat(teltaria.vm.easyioCommon.KitConst.slotPID_errSum, -(maxOut / kpkiConst));
                    else
                    if(-this.errSum < minOut / kpkiConst)
                        this.setFloat(teltaria.vm.easyioCommon.KitConst.slotPID_errSum, -(minOut / kpkiConst));
                } else if(!(this.errSum <= maxOut / kpkiConst))
                    this.setFloat(teltaria.vm.easyioCommon.KitConst.slotPID_errSum, maxOut / kpkiConst);
                else
                if(this.errSum < minOut / kpkiConst)
                    this.setFloat(teltaria.vm.easyioCommon.KitConst.slotPID_errSum, minOut / kpkiConst);
            }
            // A stored sum that is not a valid float is replaced by resetIntegral's preset.
            if(isNanF(this.errSum) != 0)
                resetIntegral();

            kpCalculu = err * proportionalGain;
            kpkiCur = proportionalGain * integralGain;
            derivativeCal = proportionalGain * derivativeGain * (err - lastErr) / ((float)currentRuntime / 1000.0F);
            // lastErr is updated only here, after both passes have used the previous value.
            lastErr = err;
            newOutput = kpCalculu + (kpkiCur * this.errSum / 60) + derivativeCal;
            if(directLoop != 0)
                newOutput = -newOutput;
            if(isNanF(integralGain) != 0 || VmUtil.floatEQ(integralGain , 0))
                newOutput += offset_bias;
            if(newOutput > maxOut)
                newOutput = maxOut;
            else if(newOutput < minOut)
                newOutput = minOut;

            // Same ramp limit as the trial pass, but now the stored errSum is scaled by the ratio
            // of the limited output to the unlimited one. The falling branch skips this scaling
            // when the unlimited output is 0.
            if(currentTime < rampEnd)
            {
                rampStep = rampConst * (float)currentRuntime / ((float)rampTime * 1000.0F);
                if(!(out <= newOutput))
                {
                    prevOutput = out - rampStep;
                    if(newOutput < prevOutput)
                    {
                        if(VmUtil.floatNE(newOutput , 0.0F))
                        this.setFloat(teltaria.vm.easyioCommon.KitConst.slotPID_errSum, this.errSum * prevOutput / newOutput);
                        newOutput = prevOutput;
                    }
                } else
                {
                    prevOutput = out + rampStep;
                    if(!(newOutput <= prevOutput))
                    {
                        this.setFloat(teltaria.vm.easyioCommon.KitConst.slotPID_errSum, this.errSum * prevOutput / newOutput);

                        newOutput = prevOutput;
                    }
                }
            }

            // An output that is not a valid float drives out to minOut and resets the integral.
            if(isNanF(newOutput) != 0)
            {
                this.setFloat(teltaria.vm.easyioCommon.KitConst.slotPID_out, minOut);
                this.resetIntegral();
            } else
            {
                this.setFloat(teltaria.vm.easyioCommon.KitConst.slotPID_out, newOutput);
            }
            // Stamps this run's time, which overrides the 0 that resetIntegral may have just
            // stored.
            lastExecute = currentTime;

            // With debug set, prints out, in, setPoint, errSum, kpkiConst and the elapsed ms
            // whenever one of the checked values is not a valid float.
            if(debug != 0 && (isNanF(in) != 0 || isNanF(setPoint) != 0 || isNanF(this.errSum) != 0 || isNanF(out) != 0))
            {
                Sys.out.print(teltaria.vm.easyioCommon.KitConst.str114).nl();

                Sys.out.print(teltaria.vm.easyioCommon.KitConst.str115).printFloat(out).nl();
                Sys.out.print(teltaria.vm.easyioCommon.KitConst.str116).printFloat(in).nl();
                Sys.out.print(teltaria.vm.easyioCommon.KitConst.str117).printFloat(setPoint).nl();
                Sys.out.print(teltaria.vm.easyioCommon.KitConst.str118).printFloat(this.errSum).nl();
                Sys.out.print(teltaria.vm.easyioCommon.KitConst.str119).printFloat(kpkiConst).nl();
                Sys.out.print(teltaria.vm.easyioCommon.KitConst.str120).printLong(currentRuntime).nl();
                Sys.out.nl();
            }
        } else
        {
            doOnDisabled();
        }
    }

    public long getMillis()
    {
        // Converts ticks to milliseconds by dividing by 1,000,000, matching the ms-based
        // executeFrequency and rampTime*1000.
        return Sys_n.ticks(Sys.context) / 1000000L;
    }

    public void doOnDisabled()
    {
        float disableVal = 0.0F;
        // onDisable codes: 0 gives maxOut, 1 gives minOut, 2 holds the current out, and 3 or any
        // other value gives 0. Masking keeps byte values above 127 from turning negative.
        switch((int)onDisable & 0xFF)
        {
        case 0:
            disableVal = maxOut;
            break;
        case 1:
            disableVal = minOut;
            break;
        case 3:
            disableVal = 0.0F;
            break;
        case 2:
            break; 
        default:
            disableVal = 0.0F;
            break;
        }

        // Except in hold mode, writes the disable value and presets errSum so the integral term
        // reproduces it, letting the loop resume near that output.
        if((onDisable & 0xFF)!= 2)//not hold
        {
            this.setFloat(teltaria.vm.easyioCommon.KitConst.slotPID_out, disableVal);
            // //reset integral sum
            if(directLoop != 0)
            {
                this.setFloat(teltaria.vm.easyioCommon.KitConst.slotPID_errSum, -(disableVal / kpkiConst));
            }
            else
                this.setFloat(teltaria.vm.easyioCommon.KitConst.slotPID_errSum, disableVal / kpkiConst);
        }
        // Makes the next executeLoop only take a new base time.
        lastExecute = 0;// //force execute
    }

    public byte isNanF(float a)
    {
        // Returns 1 when Sys.isFloatValid reports 0, and 0 when it reports 1.
        return (byte)(teltaria.vm.sys.Sys.isFloatValid(a) ^ 1);
    }
    public void _iInit()
    {
        super._iInit();
        super.type = teltaria.vm.easyioCommon.KitConst.typePID;
        // Defaults: enabled, a run every 500 ms, no ramp, direct action, output 0 when disabled,
        // and a range of 0..100.
        enable = 1;
        debug = 0;
        executeFrequency = 500;
        rampTime = 0;
        directLoop = 1;
        onDisable = 3;
        maxOut = 100.0F;
        minOut = 0.0F;
        err = 0.0F;
        lastErr = 0.0F;
        lastExecute = 0L;
        currentTime = 0L;
        currentRuntime = 0L;
        lastErrSum = 0.0F;
    }
}
