/*
 * Holds two byte flags, an int count and four floats as public fields on an fcData subclass.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.easyioFC.fcData;

public class IOPulseAccum extends fcData
{
    public byte resetCount;
    public byte enable;
    public int count;
    public float unitPerPulse;
    public float costPerUnit;
    public float totalUnit;
    public float totalCost;

    public @Override void _iInit()
    {
        super._iInit();
    }

}
