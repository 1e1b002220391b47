package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Xor extends fcComponent {
    
    /** simple positive 0/1 */
    public  byte out = 0;
    
    public   byte in1 = 0;
    
    
    public  byte in2 = 0;
    
       
    public XorData data = new XorData();  // used for fc read and write
    public linkData links = new linkData(); // used for fc read and link update

    
    /**
     * Only in1 and in2 are sent; out comes back through execute.
     */
    public void writeData()
    {
        this.GetFullName(data);
        // Low 16 bits come from id and the rest from meta, e.g. meta 0x00020000 and id 0x1234 give
        // 0x00021234.
        data.meta = (this.meta & (~0xFFFF)) + (this.id & 0xFFFF);
        data.in1= this.in1;
        data.in2= this.in2;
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
        // Slot names are compared by reference; changes to any other slot send nothing.
        if( (slot.name == KitConst.str2) || (slot.name == KitConst.str3) )
        {
            writeData();
        }
    }
    
    public void execute()
    {     
        
        
        
        
        this.GetFullName(links);
        links.meta = (this.meta & (~0xFFFF)) + (this.id & 0xFFFF); // re apply meta here, not sure why it needs it
        links.linksFrom = this.linksFrom;
        // The link list is refreshed on every execute, before the data is read.
        fcAccess_n.updateLinks(this.type.name, links, Sys.context);
        
        
        
        this.GetFullName(data);
        data.meta = (this.meta & (~0xFFFF)) + (this.id & 0xFFFF); // re apply meta here, not sure why it needs it
        // On any result other than 1, out keeps its last value.
        boolean gotOut =  fcAccess_n.getData(this.type.name, data, Sys.context) == 1;
        if(gotOut)
        {
            
            this.setBool(KitConst.slotXor_out, data.out);
        }
        
        
        
        
    }
    
    public void _iInit() 
    { 
        super._iInit();
        this.type = KitConst.typeXor;
        data._iInit();
        links._iInit();
        
    }
   
    
    /** static log field. */
    public static Log log;
}
