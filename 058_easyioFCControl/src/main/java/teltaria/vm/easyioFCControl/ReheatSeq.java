/*
 * Mirrors a four-stage reheat sequencer between the App's slots and a native FC block reached
 * through fcAccess_n. start registers the shared ReheatSeqData record under the component's type
 * name, then pushes the inputs to it. changed pushes the inputs again whenever one of seven listed
 * slots changes. execute refreshes the links, pulls the record back and, only when getData returns
 * 1, copies the four stage outputs and dOn into slots. stop unregisters the record.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ReheatSeq extends Component {

// Slots:
    public byte out1;          
    public byte out2;          
    public byte out3;          
    public byte out4;          
    public float in;			// @ summary Input 
    public byte enable;			// @ summary Turn on override switch for override control 
    public byte dOn;
    public float hysteresis;	// @ summary Hysteresis 
    public float threshold1;	// @ summary Threshold 1 Value 
    public float threshold2;	// @ summary Threshold 2 Value 
    public float threshold3;	// @ summary Threshold 3 Value 
    public float threshold4;	// @ summary Threshold 4 Value 

    public ReheatSeqData data = new ReheatSeqData();
    public linkData links = new linkData();

/**
* writeData write data to FC
**/
public void writeData()
{
    	
    data.compName.copyFromStr(name);
        // Keeps meta's upper 16 bits and puts id's low 16 bits below them: meta 0x00030005 with id
        // 0x0012 gives 0x00030012. start, writeData and execute all stamp the record this way
        // before each native call.
        data.meta = (meta & ~0xFFFF) | (id & 0x0000FFFF);
            
    data.in = in;
    data.enable = enable;
    data.hysteresis = hysteresis;
    // The four threshold slots fill indexes 0 to 3 of the record's threshold array, in order.
    data.threshold[0] = threshold1;     
    data.threshold[1] = threshold2;     
    data.threshold[2] = threshold3;     
    data.threshold[3] = threshold4;     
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
    // register comes first, so the record already exists when writeData sends its first values.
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
    // Slot names are compared by reference against the KitConst constants. A change to any other
    // slot stays on the App side and is not sent to FC.
    if(slot.name == KitConst.str0 ||
    slot.name == KitConst.str25 ||
    slot.name == KitConst.str93 ||
    slot.name == KitConst.str94 ||
    slot.name == KitConst.str95 ||
    slot.name == KitConst.str96 || 
    slot.name == KitConst.str97)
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
    // out1 to out4 and dOn are never sent to FC; they are only filled from the record here.
    setBool(KitConst.slotReheatSeq_out1, data.out[0]);
    setBool(KitConst.slotReheatSeq_out2, data.out[1]);
    setBool(KitConst.slotReheatSeq_out3, data.out[2]);
    setBool(KitConst.slotReheatSeq_out4, data.out[3]);
    // dOn is a byte, so masking with 0xFF passes a value from 0 to 255 instead of a negative int:
    // a stored -1 becomes 255.
    setInt(KitConst.slotReheatSeq_dOn, data.dOn & 0xFF);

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
    type = KitConst.typeReheatSeq;


    
/**
* dOn
**/
    dOn = (byte)0;


    

    data._iInit();
    links._iInit();
}

}
