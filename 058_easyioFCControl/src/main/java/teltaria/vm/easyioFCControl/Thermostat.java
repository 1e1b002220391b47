/*
 * Mirrors an on/off thermostat between App slots and a native FC block through a shared
 * ThermostatData record. start registers the record, then sends enable, mode, cv, sp, cutIn and
 * cutOut. changed sends them again for six watched slot names. When getData returns 1, execute
 * copies all seven record fields back, so values held by FC overwrite the App's input slots as
 * well as out.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Thermostat extends Component {

// Slots:
    public byte out;           
    public byte enable;			// @ summary Thermostat Enable
    /**
     * Stored in the record as bAction, both when it is sent and when it is read back.
     */
    public byte mode;          
    public float cv;           
    public float sp;           
    public float cutIn;		// @ summary CutIn
    public float cutOut;		// @ summary CutOut 

    public ThermostatData data = new ThermostatData();
    public linkData links = new linkData();

/**
* writeData write data to FC
**/
public void writeData()
{
    	
    data.compName.copyFromStr(name);
        data.meta = (meta & ~0xFFFF) | (id & 0x0000FFFF);
            
    data.enable = enable;
    data.bAction = mode;
    data.cv = cv;
    data.sp = sp;
    data.cutIn = cutIn;
    data.cutOut = cutOut;
    fcAccess_n.setData(type.name, data, Sys.context);         
}

/**
* start
**/
public void start()
{
    data.compName.copyFromStr(name);
    data.meta = (meta & ~0xFFFF) | (id & 0x0000FFFF);
    fcAccess_n.register(type.name, data, Sys.context);        
    // writeData runs after register, so the first setData targets a record that is already
    // registered.
    writeData(); 
}

/**
* stop
**/
public void stop()
{
    data.compName.copyFromStr(name);
    // meta is not restamped before unregister; the record still carries the value set by the last
    // start, writeData or execute.
    fcAccess_n.unregister(type.name, data, Sys.context);      
}

/**
* changed make interface to FC from the App
**/
public void changed(Slot slot)
{
    super.changed(slot);
    if(slot.name == KitConst.str25 ||
    slot.name == KitConst.str103 ||
    slot.name == KitConst.str104 ||
    slot.name == KitConst.str105 ||
    slot.name == KitConst.str106 || 
    slot.name == KitConst.str107)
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
    // The byte fields out, enable and bAction go through setBool, while the float fields cv, sp,
    // cutIn and cutOut go through setFloat.
    setBool(KitConst.slotThermostat_out, data.out);
    // Because the inputs are read back too, a value set in the App can be replaced by the record's
    // copy on the next execute.
    setBool(KitConst.slotThermostat_enable, data.enable);
    setBool(KitConst.slotThermostat_mode, data.bAction);
    setFloat(KitConst.slotThermostat_cv, data.cv);
    setFloat(KitConst.slotThermostat_sp, data.sp);
    setFloat(KitConst.slotThermostat_cutIn, data.cutIn);
    setFloat(KitConst.slotThermostat_cutOut, data.cutOut);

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
    type = KitConst.typeThermostat;


    

    data._iInit();
    links._iInit();
}

}
