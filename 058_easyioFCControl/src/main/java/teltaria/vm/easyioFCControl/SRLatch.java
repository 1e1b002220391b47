/*
 * Bridges a set/reset latch to a native FC block. The set and reset slots are copied into
 * SRLatchData and sent with setData at start and when either watched slot changes. execute
 * refreshes the links, then reads back the latched out bit. start registers the record before its
 * first setData, and stop unregisters the same record.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class SRLatch extends Component {

// Slots:
    public byte out;           
    public byte set;           
    public byte reset;         

    public SRLatchData data = new SRLatchData();
    public linkData links = new linkData();

/**
* writeData write data to FC
**/
public void writeData()
{
    	
    data.compName.copyFromStr(name);
        data.meta = (meta & ~0xFFFF) | (id & 0x0000FFFF);
            
    data.set = set;
    data.reset = reset;
    fcAccess_n.setData(type.name, data, Sys.context);         
}

/**
* start
**/
public void start()
{
    data.compName.copyFromStr(name);
    data.meta = (meta & ~0xFFFF) | (id & 0x0000FFFF);
    // Registering first means the record exists before writeData pushes the initial set and reset
    // values.
    fcAccess_n.register(type.name, data, Sys.context);        
    writeData(); 
}

/**
* stop
**/
public void stop()
{
    data.compName.copyFromStr(name);
    fcAccess_n.unregister(type.name, data, Sys.context);      
}

/**
* changed make interface to FC from the App
**/
public void changed(Slot slot)
{
    super.changed(slot);
    if(slot.name == KitConst.str100 ||
    slot.name == KitConst.str24)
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
    // Each cycle sends the link sources before reading data, so both calls carry the same name and
    // meta stamp.
    fcAccess_n.updateLinks(type.name, links, Sys.context);        
         
    data.compName.copyFromStr(name);
    data.meta = (meta & ~0xFFFF) | (id & 0x0000FFFF);
    
    if(fcAccess_n.getData(type.name, data, Sys.context) == 1)
    {
    // out is updated only when getData returns 1; otherwise the slot keeps its last value.
    setBool(KitConst.slotSRLatch_out, data.out);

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
    type = KitConst.typeSRLatch;


    

    data._iInit();
    links._iInit();
}

}
