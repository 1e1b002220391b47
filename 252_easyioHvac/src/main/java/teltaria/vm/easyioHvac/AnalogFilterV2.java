/*
 * Smooths in into out with a first-order exponential filter once start has run, stepping at most
 * once per samplingRate seconds of the tick clock. Inputs outside minIn..maxIn, or not valid
 * floats, force out to -500 and set isInInvalid. The next valid input re-runs initFilter, so
 * filtering restarts either from zero or, when zeroInit is clear, from the raw input copied on the
 * first step.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/*
- out = out(k-1) +  (in(k) - out(k-1) ) x (1- e^(-tInterval/tau))
*/
public class AnalogFilterV2 extends Component
{
    public float out;
    public float in;

    public byte zeroInit;
    public int tauMultipler;     // filter time constant, in seconds
    public int samplingRate;     // sampling interval, in seconds

    public float minIn;
    public float maxIn;

    public static int MATH_EXP;
    public Param_Floats_Float params;
    public byte started;
	public long counter;
	public byte firstValid;
    public byte isInInvalid;

    public AnalogFilterV2()
    {
        params = new Param_Floats_Float();
    }

    /**
     * If a component needs initialization after all links have been resolved
     * you should override start().  This method is called prior to execute().
     */
    public void start()
    {
        initFilter();
		counter = Sys_n.ticks(Sys.context);
		started = 1;
    }

    public void execute()
    {
		if (started != 0)
		{
			// Invalid inputs
			if (in < minIn || in > maxIn || !Sys.isFloatValid(in))
				invalidInit();
			else
			{
				if (isInInvalid != 0)
				{
					initFilter();
					isInInvalid = 0;
				}

				long g = samplingRate * 1000000000L;
				long time = Sys_n.ticks(Sys.context) - counter;

				if (time >= g)
				{
					if (firstValid != 0)
					{
						setFloat(KitConst.slotAnalogFilterV2_out, in);
						firstValid = 0;
					}
					else
					{
						// With samplingRate 1 and tauMultipler 2 the gain is 1 - e^-0.5, about
						// 0.393, so out 20 and in 30 give about 23.9; the float cast keeps the
						// ratio from truncating to zero.
						float filtered = out + (in - out) * (1 - exp( (-samplingRate / (float) tauMultipler)));
						setFloat(KitConst.slotAnalogFilterV2_out, filtered);
					}
					// Restarting the counter from now, rather than adding g, means a late
					// execution delays later steps instead of letting them catch up.
					counter = Sys_n.ticks(Sys.context);
				}
			}
		}
    }

    public void initFilter()
    {
        if (zeroInit != 0)
        {
            setFloat(KitConst.slotAnalogFilterV2_out, 0);
            firstValid = 0;
        }
        else
            firstValid = 1;
    }

    public void invalidInit()
    {
        setFloat(KitConst.slotAnalogFilterV2_out, -500);
        isInInvalid = 1;
    }

    public float exp(float v1)
    {
        params.f1 = v1;

        // 28 selects the native exponential function
        Lib_n.CallFunc(28, params, Sys.context);
        return params.f3;
    }

    /**
     * Sets the slot defaults.
     */
    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeAnalogFilterV2;

        out = -500;
        zeroInit = 1;
        tauMultipler = 2;
        samplingRate = 1;
        minIn = 0;
        maxIn = 100;
        params._iInit();
        started = 0;
    	counter = 0;
    	firstValid = 1;
    	isInInvalid = 0;
    }
}
