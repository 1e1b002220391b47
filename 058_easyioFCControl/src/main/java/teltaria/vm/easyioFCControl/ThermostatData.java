package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

/**
 * FC record for Thermostat. execute copies every field back into the slots, and bAction is the
 * mode slot.
 */
public class ThermostatData extends fcData {

// Ouput slot value
public byte out;

// Ouput slot value
public byte enable;			// @ summary Thermostat Enable

// Ouput slot value
public byte bAction;

// Ouput slot value
public float cv;

// Ouput slot value
public float sp;

// Ouput slot value
public float cutIn;		// @ summary CutIn

// Ouput slot value
public float cutOut;		// @ summary CutOut

    public void _iInit()
    {
        super._iInit();
    }


}
