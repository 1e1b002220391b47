package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * Sends in and its limits to the FC record and reads out back on each execute.
 */
public class ReSet extends Component {

// Slots:
    public float out;          
    public float in;			// @ summary In 
    public float inMin;			// @ summary In Min 
    public float inMax;			// @ summary In Max 
    public float outMin;		// @ summary Out Min 
    public float outMax;		// @ summary Out Max 

    public ResetData data = new ResetData();
    public linkData links = new linkData();

/**
* writeData write data to FC
**/
public void writeData()
{
    	
    data.compName.copyFromStr(name);
        // Upper 16 bits come from meta and lower 16 from id. With id 0x12345, only 0x2345 is kept.
        data.meta = (meta & ~0xFFFF) | (id & 0x0000FFFF);
            
    data.in = in;
    data.inMin = inMin;
    data.inMax = inMax;
    data.outMin = outMin;
    data.outMax = outMax;
    fcAccess_n.setData(type.name, data, Sys.context);         
}

/**
* start
**/
public void start()
{
    data.compName.copyFromStr(name);
    data.meta = (meta & ~0xFFFF) | (id & 0x0000FFFF);
    // Register must come before writeData so the first setData finds the record.
    fcAccess_n.register(type.name, data, Sys.context);        
    writeData(); 
}

/**
* stop
**/
public void stop()
{
    data.compName.copyFromStr(name);
    // Only the name is refreshed here. meta stays as it was last written.
    fcAccess_n.unregister(type.name, data, Sys.context);      
}

/**
* changed make interface to FC from the App
**/
public void changed(Slot slot)
{
    super.changed(slot);
    if(slot.name == KitConst.str0 ||
    slot.name == KitConst.str45 ||
    slot.name == KitConst.str46 ||
    slot.name == KitConst.str91 || 
    slot.name == KitConst.str92)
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
    // out is left unchanged unless getData returns 1.
    setFloat(KitConst.slotReSet_out, data.out);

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
    type = KitConst.typeReSet;


    
/**
* inMin
**/
    inMin = (float)0.0;


    
/**
* inMax
**/
    inMax = 4095;


    
/**
* outMin
**/
    outMin = (float)0.0;


    
/**
* outMax
**/
    outMax = 100;


    

    data._iInit();
    links._iInit();
}

}
