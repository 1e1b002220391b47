/*
 * Couples a run-time counter with a native FC block. start clears prevState, registers the
 * RunTimeData record and pushes state and time to it. changed pushes them again, but only for one
 * slot name. execute refreshes the links and, when getData returns 1, writes the record's state
 * and time back to the slots.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class RunTime extends Component {

// Slots:
    public int time;           
    public byte state;          

    public RunTimeData data = new RunTimeData();
    public linkData links = new linkData();

/**
* writeData write data to FC
**/
public void writeData()
{
    	
    data.compName.copyFromStr(name);
        data.meta = (meta & ~0xFFFF) | (id & 0x0000FFFF);
            
    data.state = state;
    data.time = time;
    fcAccess_n.setData(type.name, data, Sys.context);         
}

/**
* start
**/
public void start()
{
    data.compName.copyFromStr(name);
    data.meta = (meta & ~0xFFFF) | (id & 0x0000FFFF);
    // prevState is zeroed before register, so the record starts each run from a known previous
    // state.
    data.prevState = (byte)0;
    fcAccess_n.register(type.name, data, Sys.context);        
    writeData(); 
}

/**
* stop
**/
public void stop()
{
    data.compName.copyFromStr(name);
    // meta is not refreshed here, so unregister sees the value last stamped by start, writeData or
    // execute.
    fcAccess_n.unregister(type.name, data, Sys.context);      
}

/**
* changed make interface to FC from the App
**/
public void changed(Slot slot)
{
    super.changed(slot);
    if(slot.name == KitConst.str99)
    {writeData();}
}

/**
* execute update all the links from the App and from the FC.
**/
public void execute()
{
    ((fcData)links).compName.copyFromStr(name);
    ((fcData)links).meta = (meta & ~0xFFFF) | (id & 0x0000FFFF);
    links.linksFrom = linksFrom;
    fcAccess_n.updateLinks(type.name, links, Sys.context);        
         
    data.compName.copyFromStr(name);
    data.meta = (meta & ~0xFFFF) | (id & 0x0000FFFF);
    
    if(fcAccess_n.getData(type.name, data, Sys.context) == 1)
    {
    setBool(KitConst.slotRunTime_state, data.state);
    // time travels both ways: writeData sends the slot's value, and this read replaces it with
    // whatever the record holds after getData.
    setInt(KitConst.slotRunTime_time, data.time);

    }
}

/**
* static Log
**/
public static Log log;

/**
* _iInit
**/
public void _iInit()
{
    super._iInit();
       
       
/**
* type
**/
    type = KitConst.typeRunTime;


    

    data._iInit();
    links._iInit();
}

}
