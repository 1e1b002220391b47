/*
 * Passes a minuend and a subtrahend to a native FC block and reads a float result back into out.
 * The inputs are copied into Sub2Data and sent with setData on start and whenever one of two
 * watched slots changes. execute first sends the link sources, then reads the record and copies
 * out only when getData returns 1.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Sub2 extends Component {

// Slots:
    public float out;          
    public float minuend;		// @ summary minuend 
    public float subtrahend;	// @ summary subtrahend 

    public Sub2Data data = new Sub2Data();
    public linkData links = new linkData();

/**
* writeData write data to FC
**/
public void writeData()
{
    	
    data.compName.copyFromStr(name);
        // Same stamp as in the other methods: meta keeps its upper 16 bits, and the low 16 bits
        // are replaced by the low half of id.
        data.meta = (meta & ~0xFFFF) | (id & 0x0000FFFF);
            
    data.minuend = minuend;
    data.subtrahend = subtrahend;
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
    // Only these two names trigger setData; any other slot change stays on the App side.
    if(slot.name == KitConst.str101 ||
    slot.name == KitConst.str102)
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
    // out is never sent to FC; it is only filled from the record here.
    setFloat(KitConst.slotSub2_out, data.out);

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
    type = KitConst.typeSub2;


    

    data._iInit();
    links._iInit();
}

}
