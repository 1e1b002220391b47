/*
 * Smooths the in slot into out with a first-order step toward the input, run at most once per
 * sampling period once start has set started. Each execute rejects readings outside minIn..maxIn
 * or failing Sys.isFloatValid, forcing out to -500 and raising isInInvalid. The next valid reading
 * re-runs initFilter, which either zeroes out or sets firstValid so that sample is copied straight
 * to out. The exp helper passes its argument through the shared params object to a library call
 * and returns the result field.
 */
package teltaria.vm.easyioFTHvac;

import teltaria.vm.easyioFGMathConversion.Param_Floats_Float;

import teltaria.vm.easyioFT.Lib_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class AnalogFilter extends Component
{
    public float out;
    public float in;
    public byte zeroInit;
    public int tauMultipler;
    public int samplingRate;
    public float minIn;
    public float maxIn;
    
    /**
     * Reused by every exp call: the argument goes into f1 and the result is read back from f3.
     */
    public Param_Floats_Float params = new Param_Floats_Float();
    public static int MATH_EXP;
    public byte started;
    public long counter;
    public byte firstValid;
    public byte isInInvalid;

    public void execute()
    {
        // Nothing runs until start sets started; until then out keeps the -500 set in _iInit.
        if (this.started != 0)
        {
            boolean inInvalid;

            // Check if invalid Input is present
            if (this.in < this.minIn || !(this.in <= this.maxIn) || Sys.isFloatValid(this.in) != 1)
            {
                inInvalid = true;
                this.invalidInit();
            }
            else
            {
                inInvalid = false;
            }

            if (!inInvalid)
            {
                // The first valid reading after an invalid stretch re-initializes, so the filter
                // restarts instead of blending from the -500 marker.
                if (this.isInInvalid != 0)
                {
                    this.initFilter();
                    this.isInInvalid = 0;
                }

                // The period is samplingRate times 1,000,000,000 ticks, computed in long because
                // of the L literal; the default of 1 gives 1,000,000,000 ticks.
                if (Sys_n.ticks(Sys.context) - this.counter >= (this.samplingRate * 1000000000L))
                {
                    if (this.firstValid != 0)
                    {
                        this.setFloat(KitConst.slotAnalogFilter_out, this.in);
                        this.firstValid = 0;
                    }
                    else
                    {
                        // Moves out toward in by the factor 1 - exp(-samplingRate / tauMultipler);
                        // the float cast stops integer division, so the defaults pass -0.5 instead
                        // of 0.
                        float out = this.out + (this.in - this.out) * (1.0F - exp((float) (-this.samplingRate) / this.tauMultipler));
                        this.setFloat(KitConst.slotAnalogFilter_out, out);
                    }

                    // Restarted only after an update, so each period is measured from the last
                    // sample taken.
                    this.counter = Sys_n.ticks(Sys.context);
                }
            }
        }
    }

    public void initFilter()
    {
        if (this.zeroInit != 0)
        {
            this.setFloat(KitConst.slotAnalogFilter_out, 0.0F);
            this.firstValid = 0;
        }
        else
        {
            this.firstValid = 1;
        }
    }

    public void invalidInit()
    {
        // Uses the same -500 that _iInit puts in out as the output for invalid input.
        this.setFloat(KitConst.slotAnalogFilter_out, -500.0F);
        this.isInInvalid = 1;
    }
    
    public void start()
    {
    	this.initFilter();
    	this.counter = Sys_n.ticks(Sys.context);
    	started = 1;  	
    }

    public float exp(float power)
    {
        this.params.f1 = power;
        
        Lib_n.CallFunc(88, this.params, Sys.context);
        
        return this.params.f3;
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeAnalogFilter;
        out = -500.0F;
        zeroInit = 1;
        tauMultipler = 2;
        samplingRate = 1;
        minIn = 0.0F;
        maxIn = 100.0F;
        params._iInit();
        started = 0;
        counter = 0L;
        firstValid = 1;
        isInInvalid = 0;
    }
}
