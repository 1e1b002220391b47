package teltaria.vm.easyioHvac;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class AnalogFilter extends Component
{
    public float out;
    public float in;

    public int samplePerSecond;
    public float avg;
    public int samplePerSecondCount;
    public long samplingTime;
    public long samplingTimeout;

    /**
     * If a component needs initialization after all links have been resolved
     * you should override start().  This method is called prior to execute().
     */
    public void start()
    {
        // Guard avoids division by zero. With no sampling, samplingTime stays 0, so every execute
        // passes in straight to out.
        if (samplePerSecond > 0)
            samplingTime = 1000000000L / samplePerSecond;
        updateSamplingTimeout();
    }

    /**
     * Callback when a property is edited and/or
	 * when {@link Component#setFloat} is called by code.
     */
    public void changed(Slot slot)
    {
        super.changed(slot);

        // slot.name is compared by reference with KitConst.str0. Only that string instance
        // triggers the restart of sampling.
        if (slot.name == KitConst.str0 && samplePerSecond > 0)
        {
            samplingTime = 1000000000L / samplePerSecond;
            updateSamplingTimeout();
            samplePerSecondCount = 0;
            avg = 0.0f;
        }
    }

    public void execute()
    {
        if (Sys_n.ticks(Sys.context) > samplingTimeout)
        {
            if (samplePerSecond <= 0) // not sampling, so forward in->out
            {
                setFloat(KitConst.slotAnalogFilter_out, in);
            }
            else
            {
				// After samplePerSecond samples, or on an invalid input, the next tick flushes. At
				// 10 per second that is a sample every 100 ms.
				if (samplePerSecondCount >= samplePerSecond || (!Sys.isFloatValid(in)))
				{	
					// No samples gathered, for example when the first input is invalid, leaves out
					// unchanged.
					if (samplePerSecondCount > 0)
                    {
                        // compute sampling average, balance with current out,
                        // and write back to our output
                        float sampleAverage = avg / samplePerSecondCount;
                        // The result is half the old output and half the new mean. With out 20 and
                        // a mean of 30, out becomes 25.
                        float filtered = (out + sampleAverage) / 2.0f;
                        setFloat(KitConst.slotAnalogFilter_out, filtered);
                    }

                    // reset sampling
                    avg = 0.0f;
                    samplePerSecondCount = 0;
                }
				else if (Sys.isFloatValid(in))
				{
					// avg holds a running sum, not a mean, until it is divided at flush.
					avg += in;
					samplePerSecondCount = samplePerSecondCount + 1;	
				}

                updateSamplingTimeout();
            }
        }
    }

    public void updateSamplingTimeout()
    {
        samplingTimeout = Sys_n.ticks(Sys.context) + samplingTime;
    }

	/**
     * Sets the slot defaults.
     */
    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeAnalogFilter;

        samplePerSecond = 10;
        avg = 0.0f;
        samplePerSecondCount = 0;
        samplingTime = 0;
        samplingTimeout = 0;
    }
}
