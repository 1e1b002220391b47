/*
 * Holds a float out value and x and y inputs on top of fcData; _iInit only runs the base
 * initialisation.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.easyioFC.fcData;

public class PowData extends fcData
{

    public float out;
    public float x;
    public float y;

    public void _iInit()
    {
        super._iInit();
    }

    public PowData()
    {
    }
}
