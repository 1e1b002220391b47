/*
 * Holds float in and out values on top of fcData; _iInit only runs the base initialisation.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.easyioFC.fcData;

public class Log10Data extends fcData
{

    public float out;
    public float in;

    public void _iInit()
    {
        super._iInit();
    }

    public Log10Data()
    {
    }
}
