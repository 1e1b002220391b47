package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * Mirrors its slots into an FC record. Settings are sent on start and on change, and out is read
 * back on each execute.
 */
public class Ramp extends Component {

// Slots:
    public float out;          
    public float min;			// @ summary Min 
    public float max;			// @ summary Max 
    public short period;		// @ summary Period 
    public short scanPeriod;	// @ summary Scan Period in ms. 
    public byte rampType;		// @ summary Type 0=type1 - off to auto, 1=type2 - mid to auto, 2=type3 - auto to auto, 3=type4 - auto to mid, 4=type5 - auto to off. 

    public RampData data = new RampData();
    public linkData links = new linkData();

/**
* writeData write data to FC
**/
public void writeData()
{
    	
    data.compName.copyFromStr(name);
        // Keeps the upper 16 bits of meta and puts the low 16 bits of id under them. For example,
        // meta 0x00030000 with id 5 gives 0x00030005.
        data.meta = (meta & ~0xFFFF) | (id & 0x0000FFFF);
            
    data.min = min;
    data.max = max;
    data.period = (short)(period & 0xFFFF);
    data.scanPeriod = (short)(scanPeriod & 0xFFFF);
    data.rampType = rampType;
    fcAccess_n.setData(type.name, data, Sys.context);         
}

/**
* start
**/
public void start()
{
    data.compName.copyFromStr(name);
    data.meta = (meta & ~0xFFFF) | (id & 0x0000FFFF);
    // Name and meta are filled in first so the record is registered under this component, and
    // writeData then sends the first settings.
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
    // Slot names are compared by reference. Only these slots resend data, so a change to out never
    // writes back.
    if(slot.name == KitConst.str41 ||
    slot.name == KitConst.str42 ||
    slot.name == KitConst.str88 ||
    slot.name == KitConst.str89 || 
    slot.name == KitConst.str90)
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
    // out changes only when getData returns 1. Otherwise it keeps its last value.
    setFloat(KitConst.slotRamp_out, data.out);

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
    type = KitConst.typeRamp;


    
/**
* min
**/
    min = (float)0.0;


    
/**
* max
**/
    max = 100;


    
/**
* period
**/
    period = 10;


    
/**
* scanPeriod
**/
    scanPeriod = 100;


    
/**
* rampType, type1 - off to auto, type2 - mid to auto, type3 - auto to auto, type4 - auto to mid, type5 - auto to off.
**/
    rampType = (byte)1;


    

    data._iInit();
    links._iInit();
}

}
