/*
 * Bundles the state and settings of one PID loop as public fields: the previous inputs and errors,
 * the accumulated integral, the outputs, the set points, ranges and gains, the output limits, the
 * unoccupied settings and the timing. It has no logic of its own, and callers read and write the
 * fields directly.
 */
package teltaria.vm.easyioComponent;

public class SDPIDData
{
    //parameters to store all PID variables
    public float prevIn1, prevIn2, prevIn3;
    public float error1, error2;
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
    public float Version;
    public float AELFactor;

    public short scanTime;
    public short rampTime;
    public byte enable;
    public byte Action;
    public byte occupied;

    /**
     * The body is empty, so every field keeps its Java default of zero after _iInit.
     */
    public void _iInit() {}
}
