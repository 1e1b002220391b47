/*
 * Runs HVAC PID control on an SDPIDData record. TeltariaPIDSingleLoop drives one output;
 * TeltariaPIDSequenceLoop drives output above a high setpoint and reverseOutput below a low one.
 * Both loops first check TeltariaPIDDisabled. When unoccupied, they switch on or off with
 * hysteresis. Otherwise they load the shared pid record, call TeltariaPID and then
 * TeltariaPIDStartRamp, and clamp the result to minOutput and maxOutput. Because the pid field is
 * overwritten on every loop call, calls on one instance must not overlap.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.VmUtil;

public class PIDUtil {
    /**
     * Working record shared by every loop method. Its x, sp, tr, actionVal, feedforward and y are
     * set by the caller before TeltariaPID, which writes the new y back into it.
     */
    public sPID pid = new sPID();

    public void TeltariaPID(SDPIDData pidData, sPID pid) {
        // Shifts the input and error history by one scan before the new error is computed, so the
        // derivative term uses the last two inputs.
        pidData.prevIn3 = pidData.prevIn2;
        pidData.prevIn2 = pidData.prevIn1;
        pidData.prevIn1 = pid.x;
        pidData.error2 = pidData.error1;
        pidData.error1 = pid.x - pid.sp;

        float absError = (pidData.error1 < 0) ? (-pidData.error1) : (pidData.error1);
        // Errors inside half the deadband return before pid.y is recomputed, so the caller's
        // output is kept unchanged. The history shift above has already happened.
        if (absError < pidData.deadBandLimit / 2)
            return;

        pidData.error1 = pidData.error1 * pid.actionVal;    // Positive value for Direct, negative for Reverse
        // Proportional gain over the 0–100 span: with ymax 100, ymin 0 and tr 4, each unit of
        // error gives 25.
        float xmax = (pid.ymax - pid.ymin) / (pid.tr);        // tr = throttlingRange
        // scanTime is masked to its low 16 bits, so it is read as an unsigned value from 0 to
        // 65535. The same mask is used in the derivative divisor below, which expects it to be
        // nonzero.
        float Integrated = pidData.integral * (pidData.scanTime & 0xFFFF);

        // Anti-windup: at the upper limit only negative errors accumulate, and at the lower limit
        // only positive ones, so the integral cannot keep pushing past a clamp.
        if (pid.y >= pid.ymax) {
            if ((pidData.error1) < 0)
                pidData.accumulatedIntegral = pidData.accumulatedIntegral + pidData.error1;
        } else if (pid.y <= pid.ymin) {
            if (pidData.error1 > 0)
                pidData.accumulatedIntegral = pidData.accumulatedIntegral + pidData.error1;
        } else {
            pidData.accumulatedIntegral = pidData.accumulatedIntegral + pidData.error1;
        }

        if (VmUtil.floatEQ(pidData.integral, 0))
            pidData.accumulatedIntegral = 0;

        // limit the accumulated integral to +/- throttlingRange * AELFactor * 100
        if (VmUtil.floatEQ(pidData.Version, 1762)) {
            // Limit for the integral's size; for example, throttlingRange 2 and AELFactor 1 clamp
            // accumulatedIntegral to the range -200 to 200.
            float AIM = pidData.throttlingRange * pidData.AELFactor * 100;

            if (pidData.accumulatedIntegral >= 0) {
                if (pidData.accumulatedIntegral > AIM)
                    pidData.accumulatedIntegral = AIM;
            } else {
                if (-pidData.accumulatedIntegral > AIM)
                    pidData.accumulatedIntegral = -AIM;
            }
        }

        // Proportional, integral and derivative terms are summed, then feedforward is added. For
        // example, error 2, gain 25, integral 0, no input change and feedforward 50 give 100,
        // which the clamp keeps at ymax.
        pid.y = xmax * (pidData.error1) +
                Integrated * (pidData.accumulatedIntegral) +
                (pidData.differential / (pidData.scanTime & 0xFFFF)) * (pidData.prevIn1 - pidData.prevIn2) * pid.actionVal;
        pid.y = pid.y + (pid.feedforward);

        if ((pid.y > pid.ymax))
            pid.y = pid.ymax;
        if ((pid.y < pid.ymin))
            pid.y = pid.ymin;
    }


    public float TeltariaPIDStartRamp(SDPIDData pidData, float y, byte Reverse
    ) {
        // Distance from the current output (or reverseOutput when Reverse is nonzero) to the new
        // target y.
        float diff = y - ((Reverse != 0) ? pidData.reverseOutput : pidData.output);
        // Largest step allowed per call while ramping: scanTime 1 and rampTime 50 give 2 per call.
        float localScanTime = (float) 100 * (pidData.scanTime & 0xFFFF) / (pidData.rampTime & 0xFFFF);

        // Ramping applies only while enable is set and prevEnable is still 0. Once the remaining
        // distance fits in one step, prevEnable becomes 1 and later calls return y unchanged. For
        // example, output 10 and target 30 with a step of 2 returns 12.
        if ((pidData.enable != 0) && (pidData.prevEnable == 0)) {
            if ((pidData.rampTime & 0xFFFF) > 0) {
                if (abs(diff) > localScanTime) {
                    if (diff > 0) {
                        if (Reverse != 0)
                            y = pidData.reverseOutput + localScanTime;
                        else
                            y = pidData.output + localScanTime;

                    } else {
                        if (Reverse != 0)
                            y = pidData.reverseOutput - localScanTime;
                        else
                            y = pidData.output - localScanTime;
                    }
                } else
                    pidData.prevEnable = 1;
            }
        }
        return y;
    }

    /**
     * Returns 1 whenever enable is 0, so the caller skips control. On the first disabled call
     * after running, it also clears prevEnable and seeds both outputs with actual. Both disabled
     * cases clear the integral so it cannot carry over to re-enable.
     */
    public byte TeltariaPIDDisabled(SDPIDData pidData, float actual) {
        if ((pidData.enable == 0) && (pidData.prevEnable != 0)) {
            pidData.prevEnable = 0;
            pidData.output = actual;
            pidData.reverseOutput = actual;
            pidData.accumulatedIntegral = 0;
            return 1;
        } else if ((pidData.enable == 0) && (pidData.prevEnable == 0)) {
            pidData.accumulatedIntegral = 0;
            return 1;
        }
        return 0;
    }

    /**
     * One-output loop with a fixed 0–100 range; a disabled loop forces output to 0.
     */
    public void TeltariaPIDSingleLoop(SDPIDData pidData) {
        pid.ymax = 100;
        pid.ymin = 0;

        if (TeltariaPIDDisabled(pidData, 0) == 1) {
            pidData.output = 0;
            return;
        }

        if (VmUtil.floatNE(pidData.Version, 1762))
            pidData.AELFactor = 1;

        // Unoccupied control is on/off with hysteresis; values inside the band keep the previous
        // output. For example, a heat setpoint of 18 with hysteresis 1 gives 100 at 17.5, no
        // change at 18.5, and 0 at 19.
        if (pidData.occupied == 0) {
            pid.x = pidData.input;
            pidData.accumulatedIntegral = 0;

            if (pidData.Action != 0) {
                if (pid.x < (pidData.unoccupiedHeatSetPoint)) {
                    pidData.output = pid.ymax;
                }
                if (pid.x >= (pidData.unoccupiedHeatSetPoint) + (pidData.unoccupiedHysterisis)) {
                    pidData.output = pid.ymin;
                }
            } else {
                if (pid.x > (pidData.unoccupiedCoolSetPoint)) {
                    pidData.output = pid.ymax;
                }
                if (pid.x <= (pidData.unoccupiedCoolSetPoint) - (pidData.unoccupiedHysterisis)) {
                    pidData.output = pid.ymin;
                }
            }
            return;
        }

        pid.x = pidData.input;
        // Feedforward at mid-span (50) centers the output, so zero error yields 50 before
        // clamping.
        pid.feedforward = (pid.ymax - pid.ymin) / 2;
        pid.sp = pidData.setPoint;
        pid.tr = pidData.throttlingRange;
        if (pidData.Action != 0) {
            pid.actionVal = -1;    //Set the direct/reverse action
        } else {
            pid.actionVal = 1;
        }

        // The previous output is fed in as pid.y so that the anti-windup test in TeltariaPID sees
        // whether the output was already at a limit.
        pid.y = pidData.output;
        TeltariaPID(pidData, pid);
        pid.y = TeltariaPIDStartRamp(pidData, pid.y, (byte) 0x00
        );
        pidData.output = pid.y;

        if (pidData.output > pidData.maxOutput)
            pidData.output = pidData.maxOutput;

        if (pidData.output < pidData.minOutput)
            pidData.output = pidData.minOutput;

        // The single loop never uses reverseOutput, so it is held at 0.
        pidData.reverseOutput = 0;
    }

    /**
     * Two-setpoint loop. Inside the band between the lower and higher setpoints, both outputs are
     * 0. Above the band, output runs with direct action and throttlingRange. Below it,
     * reverseOutput runs with reverse action and auxThrottlingRange.
     */
    public void TeltariaPIDSequenceLoop(SDPIDData pidData) {
        pid.ymax = 100;
        pid.ymin = 0;

        if (VmUtil.floatNE(pidData.Version, 1762))
            pidData.AELFactor = 1;

        byte disabled = TeltariaPIDDisabled(pidData, 0);
        if (disabled != 0) {
            pidData.output = 0;
            pidData.reverseOutput = 0;
            return;
        }


        if (pidData.occupied == 0) {
            pid.x = pidData.input;
            pidData.accumulatedIntegral = 0;

            if (pid.x < (pidData.unoccupiedHeatSetPoint)) {
                pidData.reverseOutput = pid.ymax;
            }
            if (pid.x >= (pidData.unoccupiedHeatSetPoint) + (pidData.unoccupiedHysterisis)) {
                pidData.reverseOutput = pid.ymin;
            }

            if (pid.x > (pidData.unoccupiedCoolSetPoint)) {
                pidData.output = pid.ymax;
            }
            if (pid.x <= (pidData.unoccupiedCoolSetPoint) - (pidData.unoccupiedHysterisis)) {
                pidData.output = pid.ymin;
            }
            return;
        }
        float startingSetpoint = pidData.setPoint;
        float startingAuxSetpoint = pidData.auxSetPoint;
        float actualLowSP, actualHighSP;

        // The two setpoints are ordered, so either may be the higher one: setPoint 22 with
        // auxSetPoint 20 gives a band from 20 to 22.
        if (startingAuxSetpoint <= startingSetpoint) {
            actualLowSP = startingAuxSetpoint;
            actualHighSP = startingSetpoint;
        } else {
            actualLowSP = startingSetpoint;
            actualHighSP = startingAuxSetpoint;
        }

        pid.x = pidData.input;
        pid.feedforward = 0;
        pid.ymax = 100;
        pid.ymin = 0;
        byte localPrevReverse = pidData.prevReverse;

        // Both ends are inclusive: an input equal to either setpoint counts as inside the band.
        if ((pid.x >= actualLowSP) && (pid.x <= actualHighSP)) {
            pidData.output = pid.ymin;
            pidData.reverseOutput = pid.ymin;
        } /*	direct action */
        else if ((pid.x > actualHighSP)) {
            // Switching from the reverse side clears the integral and error history and seeds the
            // input history with the current input, so they do not leak into the direct loop.
            if (localPrevReverse != 0) {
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
            pid.sp = actualHighSP;
            pid.actionVal = 1;
            TeltariaPID(pidData, pid);
            pid.y = TeltariaPIDStartRamp(pidData, pid.y, (byte) 0x00
            );
            pidData.output = pid.y;
            pidData.reverseOutput = pid.ymin;
        } /*	reverse action 	*/
        else if ((pid.x < actualLowSP)) {
            // Switching from the direct side clears the integral and error history and seeds the
            // input history with the current input before the reverse loop runs.
            if (localPrevReverse == 0) {
                pidData.accumulatedIntegral = 0;
                pidData.error1 = 0;
                pidData.error2 = 0;
                pidData.prevIn1 = pid.x;
                pidData.prevIn2 = pid.x;
                pidData.prevIn3 = pid.x;
            }

            pidData.prevReverse = 1;
            pid.y = pidData.reverseOutput;
            pid.tr = pidData.auxThrottlingRange;
            pid.sp = actualLowSP;
            pid.actionVal = -1;    //Set the direct/reverse action
            TeltariaPID(pidData, pid);
            pid.y = TeltariaPIDStartRamp(pidData, pid.y, (byte) 0x01
            );
            pidData.output = pid.ymin;
            pidData.reverseOutput = pid.y;
        }

        // The same minOutput and maxOutput bounds apply to both outputs, including the ymin values
        // set for the idle side.
        if (pidData.output > pidData.maxOutput)
            pidData.output = pidData.maxOutput;

        if (pidData.output < pidData.minOutput)
            pidData.output = pidData.minOutput;

        if (pidData.reverseOutput > pidData.maxOutput)
            pidData.reverseOutput = pidData.maxOutput;

        if (pidData.reverseOutput < pidData.minOutput)
            pidData.reverseOutput = pidData.minOutput;
    }


    /**
     * Used by the ramp to compare the distance against the step size; negatives are negated and
     * other values are returned as they are.
     */
    public float abs(float val) {
        if (VmUtil.floatEQ(val, Float.NaN))
            return Float.NaN;
        else if (val < 0)
            return -val;
        else
            return val;
    }

    /**
     * Delegates initialization to the shared pid record.
     */
    public void _iInit() {
        pid._iInit();
    }
}
