/*
 * Mirrors the component's input slots into an UpDnData record and exchanges it with the native
 * layer through fcAccess_n, keyed by type name and Sys.context. start registers the record and
 * pushes the inputs once, changed pushes them again when one of five named slots changes, and stop
 * unregisters it. Each execute first sends the current links, then reads the record back and
 * copies out to its slot only when getData returns 1.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class UpDn extends fcComponent {
    
    
    
    public float out;
    
    
    public byte ovr;
    
    
    public byte in;
    
    
    public byte rst;
    
    
    public byte cDwn;
    
    
    public float limit;
    
    
    public byte holdAtLimit;
    
    
    public byte lastIn;
    
    
    public UpDnData data = new UpDnData();
    public linkData links = new linkData();
    
    public void writeData()
    {
        this.GetFullName(data);
        // Keeps meta's upper bits and puts id's low 16 bits below them: meta 0x30000 and id
        // 0x12345 give 0x32345.
        data.meta = (this.meta & (~0xFFFF)) + (this.id & 0xFFFF);
        data.in= this.in;
        data.rst= this.rst;
        data.cDwn= this.cDwn;
        data.limit= this.limit;
        data.holdAtLimit= this.holdAtLimit;
        
        fcAccess_n.setData(this.type.name, data, Sys.context);
    }
    
    public void start()
    {  
        this.GetFullName(data);
        data.meta = (this.meta & (~0xFFFF)) + (this.id & 0xFFFF); // re apply meta here, not sure why it needs it
        fcAccess_n.register(this.type.name, data, Sys.context);
        writeData();
        
    }
    
    
    public void stop()
    {
        this.GetFullName(data);
        fcAccess_n.unregister(this.type.name, data, Sys.context);
    }
    
    public void changed(Slot slot)
    {
        super.changed(slot);
        // Names are compared by reference, so a change triggers a write only when slot.name is the
        // same object as one of these constants.
        if( (slot.name == KitConst.str0) || (slot.name == KitConst.str73) || (slot.name == KitConst.str74)|| (slot.name == KitConst.str75) || (slot.name == KitConst.str76) )
        {
            writeData();
        }
    }
    
    public void execute()
    {     
        
        
        this.GetFullName(links);
        links.meta = (this.meta & (~0xFFFF)) + (this.id & 0xFFFF); // re apply meta here, not sure why it needs it
        links.linksFrom = this.linksFrom;
        fcAccess_n.updateLinks(this.type.name, links, Sys.context);
        
        
        
        this.GetFullName(data);
        data.meta = (this.meta & (~0xFFFF)) + (this.id & 0xFFFF); // re apply meta here, not sure why it needs it
        // Any other result leaves the out slot at its previous value.
        boolean gotOut =  (fcAccess_n.getData(this.type.name, data, Sys.context) == 1)? true:false;
        if(gotOut)
        {
            
            this.setFloat(KitConst.slotUpDn_out, data.out);
        }
               
    }
    
    public void _iInit() 
    { 
        super._iInit();
        this.type = KitConst.typeUpDn;
        data._iInit();
        links._iInit();
        
    }
   
    
    /** static log field. */
    public static Log log;
}
