/*
 * Holds six byte flags, two shorts and five floats as public fields on an fcData subclass.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.easyioFC.fcData;

public class IOTotaliser extends fcData
{
    public byte enable;
    public byte resetValue;
    public byte alarmEnable;
    public byte resetAlarm;
    public byte alarmResetType;
    public byte alarm;

    public short inputSelection;
    public short timebase;

    public float value;
    public float input;
    public float scaleFactor;
    public float alarmValue;
    public float lowCutOff;

    public @Override void _iInit()
    {
        // Only defers to fcData; no field is set here.
        super._iInit();
    }

}
