package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

/**
 * FC record for RunTime. prevState and timer are never set from the slots, except that start
 * clears prevState.
 */
public class RunTimeData extends fcData {

//Ouput slot value
public byte state;

// Slot value
public byte prevState;

//Ouput slot value
public int time;

//Ouput slot value
public int timer;

    public void _iInit()
    {
        super._iInit();
    }


}
