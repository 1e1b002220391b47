package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

/**
 * FC record for ReSet. out is filled by the FC, and the other fields are copied from the slots.
 */
public class ResetData extends fcData {

//Ouput slot value
public float out;

//Input slot Value
public float in;

// Input slot Value
public float inMin;

// Input slot Value
public float inMax;

// Input slot Value
public float outMin;

// Input slot Value
public float outMax;

    public void _iInit()
    {
        super._iInit();
    }


}
