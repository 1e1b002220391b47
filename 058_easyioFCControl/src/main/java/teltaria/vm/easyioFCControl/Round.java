package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * Sends in and decimalPlaces to the FC record and reads the rounded out back.
 */
public class Round extends Component {

// Slots:
    public float out;          
    public float in;			// @ summary Value In 
    public int decimalPlaces;	// @ summary Decimal Places 

    public RoundData data = new RoundData();
    public linkData links = new linkData();

/**
* writeData write data to FC
**/
public void writeData()
{
    	
    data.compName.copyFromStr(name);
        // meta keeps its upper 16 bits, and the low 16 bits of id replace its lower half.
        data.meta = (meta & ~0xFFFF) | (id & 0x0000FFFF);
            
    data.in = in;
    data.decimalPlaces = decimalPlaces;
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
    // Sends the first in and decimalPlaces right after registering, before any execute.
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
    // Only in and decimalPlaces changes lead here. out is never sent.
    if(slot.name == KitConst.str0 ||
    slot.name == KitConst.str98)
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
    // out is written only when getData returns 1, and is otherwise left as before.
    setFloat(KitConst.slotRound_out, data.out);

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
    type = KitConst.typeRound;


    
/**
* decimalPlaces, Number specifying how many decimal places.
**/
    decimalPlaces = 0;


    

    data._iInit();
    links._iInit();
}

}
