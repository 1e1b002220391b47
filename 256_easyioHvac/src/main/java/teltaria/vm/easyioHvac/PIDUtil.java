/*
 * Runs HVAC control loops over the state kept in an SDPIDData record: TeltariaPIDSingleLoop drives
 * one output, and TeltariaPIDSequenceLoop drives output and reverseOutput from two setpoints. Each
 * loop first calls TeltariaPIDDisabled. When occupied is not 1 it does on/off control with
 * hysteresis; otherwise it loads the shared pid working record, calls TeltariaPID for one step,
 * passes the result through TeltariaPIDStartRamp and clamps it to minOutput and maxOutput. Past
 * inputs, errors, the accumulated integral, prevEnable and prevReverse all live in the SDPIDData
 * object, and the derivative and integral terms scale by scanTime, so each record is expected to
 * be stepped once per scan.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.easyioComponent.SDPIDData;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Sys;

public class PIDUtil
{
    /**
     * Working record shared by both loop methods; each call rewrites the fields it needs before
     * stepping, and pid.y is seeded from the stored output so the previous result carries in.
     */
    public sPID pid = new sPID();

    /**
     * Runs one PID step on pid, using and updating the history kept in pidData.
     */
    public void TeltariaPID(SDPIDData pidData, sPID pid)
    {
        // The history shifts before the dead band test, so a step that returns early still records
        // this input; prevIn1 minus prevIn2 is the input change used by the derivative term.
        pidData.prevIn3 = pidData.prevIn2;
        pidData.prevIn2 = pidData.prevIn1;
        pidData.prevIn1 = pid.x;

        pidData.error2 = pidData.error1;
        // Raw error is input minus setpoint; it is multiplied by actionVal only after the dead
        // band test, so a dead band step stores it unsigned by action.
        pidData.error1 = pid.x - pid.sp;

        boolean inDeadBand = false;
        float errorTmp = pidData.error1;

        if ((errorTmp < 0) == true)
        {
            errorTmp = -errorTmp;
        }

        // The dead band is centred on the setpoint: with deadBandLimit 1, an error of 0.3 (below
        // 0.5) returns here and leaves pid.y at the seeded previous output, so the output holds.
        if ((errorTmp < (pidData.deadBandLimit / 2)) == true)
        {
            inDeadBand = true;
        }

        if (inDeadBand == true)
        {
            return;
        }

        // actionVal of 1 or -1 flips the sign for reverse acting loops; the signed error is stored
        // back and feeds both the proportional and integral terms.
        pidData.error1 = pidData.error1 * pid.actionVal;

        // Proportional gain spreads the output span over the throttling range: a span of 100 with
        // tr 4 gives 25 per unit of error.
        float gain = (pid.ymax - pid.ymin) / pid.tr; //(gain = propConstant)
        // Conditional integration: when the previous output is at or above ymax only negative
        // errors accumulate, and at or below ymin only positive ones, so the sum stops growing
        // toward a limit already reached.
        if ((!(pid.y < pid.ymax)) == true)
        {
            if ((pidData.error1 < 0) == true)
            {
                pidData.accumulatedIntegral = pidData.accumulatedIntegral + pidData.error1;
            }
        }
        else if ((pid.y <= pid.ymin) == true)
        {
            if ((!(pidData.error1 <= 0)) == true)
            {
                pidData.accumulatedIntegral = pidData.accumulatedIntegral + pidData.error1;
            }
        }
        else
        {
            pidData.accumulatedIntegral = pidData.accumulatedIntegral + pidData.error1;
        }
        // An integral coefficient of zero keeps the sum at zero, so integral action that is
        // switched back on starts from an empty sum.
        if (VmUtil.floatEQ(pidData.integral, 0))
        {
            pidData.accumulatedIntegral = 0;
        }

        // Anti-windup: limit the accumulated integral to throttlingRange * AELFactor * 100
        if (VmUtil.floatEQ(pidData.Version, (float) 1762.0))
        {
            // For example, throttlingRange 4 with AELFactor 1 holds the sum within plus or minus
            // 400.
            float intequalThres1 = pidData.throttlingRange * pidData.AELFactor * 100;

            if ((!(pidData.accumulatedIntegral < 0)) == true)
            {
                if ((!(pidData.accumulatedIntegral <= intequalThres1)) == true)
                {
                    pidData.accumulatedIntegral = intequalThres1;
                }
            }
            else
            {
                if ((!(-(pidData.accumulatedIntegral) <= intequalThres1)) == true)
                {
                    pidData.accumulatedIntegral = -intequalThres1;
                }
            }
        }

        // If result of pidData.accumulatedIntegral is NaN, ignore accumulate result
        if (Sys.isFloatValid(pidData.accumulatedIntegral) == 0)
        {
            // Overflow, ignore accumulate result
            pidData.accumulatedIntegral = 0;
        }
        // P + I + D: gain times error, integral times scanTime times the sum, and differential
        // over scanTime times the input change (not the error change), signed by actionVal;
        // scanTime is truncated to int and read as unsigned 16-bit.
        pid.y = (gain * pidData.error1) + ((pidData.integral * (((int)pidData.scanTime) & 0xffff)) * pidData.accumulatedIntegral) + ((pidData.differential / (((int)pidData.scanTime) & 0xffff)) * ((pidData.prevIn1 - pidData.prevIn2) * pid.actionVal));

        // The single loop sets a mid-span feedforward of 50, so an error of 2 with gain 25 gives
        // 50 + 50 = 100 before clamping.
        pid.y = pid.y + pid.feedforward;

        // limit Output /////////////////////////////////////////////////////////////////////////////
        if ((!(pid.y <= pid.ymax)) == true)
        {
            pid.y = pid.ymax;
        }
        if ((pid.y < pid.ymin) == true)
        {
            pid.y = pid.ymin;
        }
    }


    /**
     * Limits how fast the output moves just after enabling. The maximum step per call is 100 times
     * scanTime over rampTime (both unsigned 16-bit): scanTime 1 and rampTime 50 allow 2, so a
     * stored output of 10 and a new value of 30 give 12, then 14, and so on.
     */
    public float TeltariaPIDStartRamp(SDPIDData pidData, float processVariable, byte isReverse)
    {
        float pvAdj = 0;
        float diffPoint = processVariable - ((isReverse != 0) ? pidData.reverseOutput : pidData.output);
        float rampFactor = ((float)100 * ((int)pidData.scanTime & 0xffff) / ((int)pidData.rampTime & 0xffff));

        // The ramp applies only while enabled, before prevEnable reaches 1, and with a positive
        // rampTime; a rampTime of zero skips the branch, so rampFactor is unused in that case.
        if ((pidData.enable != 0) && ((pidData.prevEnable ^ 1) != 0) && (((int)pidData.rampTime & 0xffff) > 0))
        {
            if ((!(abs(diffPoint) <= rampFactor)) != false)
            {
                if ((!(diffPoint <= 0)) == true)
                {
                    if (isReverse != 0)
                    {
                        pvAdj = pidData.reverseOutput + rampFactor;
                    }
                    else
                    {
                        pvAdj = pidData.output + rampFactor;
                    }
                }
                else
                {
                    if (isReverse != 0)
                    {
                        pvAdj = pidData.reverseOutput - rampFactor;
                    }
                    else
                    {
                        pvAdj = pidData.output - rampFactor;
                    }
                }
            }
            else
            {
                // Once the new value is within one step the ramp ends; prevEnable stays 1 until
                // TeltariaPIDDisabled clears it, so the next enable ramps again.
                pidData.prevEnable = 1;
                pvAdj = processVariable;
            }
        }
        else
        {
            pvAdj = processVariable;
        }

        // return adjusted value
        return pvAdj;
    }

    /**
     * Returns 1 after clearing the integral when enable is anything but 1; on the first disabled
     * call (prevEnable non-zero) it also loads both outputs with pvInput and clears prevEnable,
     * which re-arms the start ramp. Returns 0 and changes nothing when enabled.
     */
    public byte TeltariaPIDDisabled(SDPIDData pidData, float pvInput)
    {
        if ((pidData.enable ^ 1) != 0)
        {
            if (pidData.prevEnable != 0)
            {
                pidData.prevEnable = 0;
                pidData.output = pvInput;
                pidData.reverseOutput = pvInput;
                pidData.accumulatedIntegral = 0;
                return 1;
            }
            else
            {
                pidData.accumulatedIntegral = 0;
                return 1;
            }
        }
        return 0;
    }


    public void TeltariaPIDSingleLoop(SDPIDData pidData)
    {
        pid.ymin = 0;
        pid.ymax = 100;

        // Output is forced to 0 on every disabled call, not only the first.
        if ((TeltariaPIDDisabled(pidData, 0) == 1) != false)
        {
            pidData.output = 0;
            return;
        }

        // AELFactor is only used by version 1762
        if (VmUtil.floatNE(pidData.Version, (float) 1762))
        {
            pidData.AELFactor = 1;
        }


        // The integral is cleared during on/off control so the PID starts from an empty sum once
        // occupied returns to 1.
        if ((pidData.occupied ^ 1) != 0)   // Bang bang Cooling & Heating
        {
            pid.x = pidData.input;
            pidData.accumulatedIntegral = 0;
            // Heating with setpoint 18 and hysteresis 2: an input of 17 gives 100, 20 or more
            // gives 0, and 19 leaves the previous output, which forms the switching gap.
            if (pidData.Action != 0)
            {
                // Special Heating Bang bang loop
                if ((pid.x < pidData.unoccupiedHeatSetPoint) == true)
                {
                    pidData.output = pid.ymax;
                }
                if ((!(pid.x < (pidData.unoccupiedHeatSetPoint + pidData.unoccupiedHysterisis))) == true)
                {
                    pidData.output = pid.ymin;
                }
            }
            else
            {
                // Special Cooling Bang bang loop
                if ((!(pid.x <= pidData.unoccupiedCoolSetPoint)) == true)
                {
                    pidData.output = pid.ymax;
                }
                if ((pid.x <= (pidData.unoccupiedCoolSetPoint - pidData.unoccupiedHysterisis)) == true)
                {
                    pidData.output = pid.ymin;
                }
            }
            return;

        }


        pid.x = pidData.input;
        // With zero error and an empty integral the output sits at 50; the other terms move it
        // either way.
        pid.feedforward = (pid.ymax - pid.ymin) / 2;
        pid.sp = pidData.setPoint;
        pid.tr = pidData.throttlingRange;
        // Action non-zero is reverse acting: actionVal -1 makes an input below setpoint raise the
        // output.
        if (pidData.Action != 0)
        {
            pid.actionVal = -1;
        }
        else
        {
            pid.actionVal = 1;
        }
        // TeltariaPID reads this seed for its integral limits and leaves it unchanged inside the
        // dead band.
        pid.y = pidData.output;

        TeltariaPID (pidData, pid);

        // The ramp compares against pidData.output, which still holds the previous value at this
        // point.
        pid.y = TeltariaPIDStartRamp (pidData, pid.y, (byte)0);

        pidData.output = pid.y;

        if ((!(pidData.output <= pidData.maxOutput)) == true)
        {
            pidData.output = pidData.maxOutput;
        }
        if ((pidData.output < pidData.minOutput) == true)
        {
            pidData.output = pidData.minOutput;
        }

        // This loop does not drive reverseOutput, so it is held at 0.
        pidData.reverseOutput = 0;

        // If result of pidData.output is not valid, reset output and accumulate result
        if (Sys.isFloatValid(pidData.output) == 0)
        {
            // Overflow, ignore accumulate result
            pidData.output = pidData.minOutput;
            pidData.accumulatedIntegral = 0;
        }
    }


    /**
     * output acts when the input rises above the higher of setPoint and auxSetPoint, reverseOutput
     * when it falls below the lower, and both rest at 0 inside the band.
     */
    public void TeltariaPIDSequenceLoop(SDPIDData pidData)
    {
        float spTemp;
        float spHigh;
        float spLow;

        pid.ymin = 0;
        pid.ymax = 100;


        // AELFactor is only used by version 1762
        if (VmUtil.floatNE(pidData.Version, (float) 1762))
        {
            pidData.AELFactor = 1;
        }

        if ((TeltariaPIDDisabled(pidData, 0) == 1)  != false)
        {
            pidData.output = 0;
            pidData.reverseOutput = 0;
            return;
        }


        // Unoccupied, both sides switch independently: heating on reverseOutput and cooling on
        // output, with the same hysteresis rules as the single loop.
        if ((pidData.occupied ^ 1) != 0)   // Bang bang Cooling & Heating
        {
            pid.x = pidData.input;
            pidData.accumulatedIntegral = 0;
            if ((pid.x < pidData.unoccupiedHeatSetPoint) == true)
            {
                pidData.reverseOutput = pid.ymax;
            }
            if ((!(pid.x < (pidData.unoccupiedHeatSetPoint + pidData.unoccupiedHysterisis))) == true)
            {
                pidData.reverseOutput = pid.ymin;
            }

            if ((!(pid.x <= pidData.unoccupiedCoolSetPoint)) == true)
            {
                pidData.output = pid.ymax;
            }
            if ((pid.x <= (pidData.unoccupiedCoolSetPoint - pidData.unoccupiedHysterisis)) == true)
            {
                pidData.output = pid.ymin;
            }


            return;
        }


        spTemp = pidData.setPoint;
        float AuxTemp = pidData.auxSetPoint;

        // Ordering the setpoints lets either one be configured as the higher.
        if ((AuxTemp <= spTemp) != false)
        {
            spLow = AuxTemp;
            spHigh = spTemp;
        }
        else
        {
            spLow = spTemp;
            spHigh = AuxTemp;
        }

        pid.x = pidData.input;
        // Without feedforward each side starts from 0, driven only by error, integral and
        // derivative.
        pid.feedforward = 0;
        pid.ymax = 100;
        pid.ymin = 0;

        // process variable between low and high setPoint
        if (((!(pid.x < spLow)) != false) && ((pid.x <= spHigh) != false))
        {
            // prevReverse is kept here so the next crossing can tell which side ran last.
            pidData.output = pid.ymin;
            pidData.reverseOutput = pid.ymin;
            pidData.accumulatedIntegral = 0;
        }
        // process variable crossed above high setPoint
        else if ((!(pid.x <= spHigh)) != false)
        {

            // Switching from the reverse side clears the integral and error history and seeds the
            // input history with the current input, so its integral and derivative do not carry over.
            if (pidData.prevReverse != 0)
            {
                pidData.accumulatedIntegral = 0;
                pidData.error1 = 0;
                pidData.error2 = 0;
                pidData.prevIn1 = pid.x;
                pidData.prevIn2 = pid.x;
                pidData.prevIn3 = pid.x;
            }
            pidData.prevReverse = 0;
            pid.y = pidData.output;
            pid.tr = pidData.throttlingRange;
            // spHigh 24, throttlingRange 4 and an input of 26 give error 2 and gain 25, so a
            // proportional part of 50.
            pid.sp = spHigh;
            pid.actionVal = 1;

            TeltariaPID (pidData, pid);

            pid.y = TeltariaPIDStartRamp (pidData, pid.y, (byte)0);

            pidData.output = pid.y;

            pidData.reverseOutput = pid.ymin;
        }
        // process variable crossed below low setPoint
        else if ((pid.x < spLow) != false)
        {

            // Switching from the direct side does the same before the reverse loop runs.
            if ((pidData.prevReverse ^ 1) != 0)
            {
                pidData.accumulatedIntegral = 0;
                pidData.error1 = 0;
                pidData.error2 = 0;
                pidData.prevIn1 = pid.x;
                pidData.prevIn2 = pid.x;
                pidData.prevIn3 = pid.x;
            }
            pidData.prevReverse = 1;
            pid.y = pidData.reverseOutput;
            // The reverse side uses its own throttling range and actionVal -1, so its output grows
            // as the input falls further below spLow.
            pid.tr = pidData.auxThrottlingRange;
            pid.sp = spLow;
            pid.actionVal = -1;

            TeltariaPID (pidData, pid);

            pid.y = TeltariaPIDStartRamp (pidData, pid.y, (byte)1);

            pidData.output = pid.ymin;
            pidData.reverseOutput = pid.y;
        }

        // Both outputs share the same minOutput and maxOutput limits.
        if ((!(pidData.output <= pidData.maxOutput)) == true)
        {
            pidData.output = pidData.maxOutput;
        }
        if ((pidData.output < pidData.minOutput) == true)
        {
            pidData.output = pidData.minOutput;
        }

        if ((!(pidData.reverseOutput <= pidData.maxOutput)) == true)
        {
            pidData.reverseOutput = pidData.maxOutput;
        }
        if ((pidData.reverseOutput < pidData.minOutput) == true)
        {
            pidData.reverseOutput = pidData.minOutput;
        }

        // If result of pidData.output is not valid, reset output and accumulate result
        if (Sys.isFloatValid(pidData.output) == 0)
        {
            // Overflow, ignore accumulate result
            pidData.output = pidData.minOutput;
            pidData.accumulatedIntegral = 0;
        }

        // Both sides use the one accumulatedIntegral, so an invalid value on either side clears
        // it.
        if (Sys.isFloatValid(pidData.reverseOutput) == 0)
        {
            // Overflow, ignore accumulate result
            pidData.reverseOutput = pidData.minOutput;
            pidData.accumulatedIntegral = 0;
        }
    }

    /**
     * Magnitude helper used by the start ramp to compare the gap with one ramp step.
     */
    public float abs(float val)
    {
        if (VmUtil.floatEQ(val, Float.NaN))
        {
            return (Float.NaN) ;
        }

        if ((val < 0) == true)
        {
            return(-val);
        }
        else
        {
            return val;
        }
    }

    public void _iInit()
    {
        // Initialisation goes to the shared pid record.
        pid._iInit();
    }
}
