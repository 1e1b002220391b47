package teltaria.vm.easyioFCPriority;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class PriorityBinary extends fcComponent
{
    public byte out ;
    public byte in ;
    public byte enable ;
    public PriorityBinaryData data = new PriorityBinaryData() ;
    public linkData links = new linkData() ;
    public static Log log ;
    /**
     * Commit the data values of this component to the 
     * corresponding native side fcData structure.
     */
    public void writeData()
    {
    /* 0 */
        this.GetFullName( data ) ;
        // Keeps the top 16 bits of meta and puts the low 16 bits of id below them, e.g. meta
        // 0x00030005 with id 7 gives 0x00030007.
        data.meta = ( this.meta & ( 0xffffffff<<16 ) ) + ( this.id & 0xffff ) ;
    /* 1 */
        data.in = this.in ;
        // out is not sent; it only comes back from the native side in execute.
        data.enable = this.enable ;
        fcAccess_n.setData( this.type.name, data, Sys.context ) ;
    //-- end writeData ---
    }
    /**
     * Registers before the first writeData, so the initial values follow registration.
     */
    public void start()
    {
    /* 0 */
        this.GetFullName(data);
        data.meta = ( this.meta & ( 0xffffffff<<16 ) ) + ( this.id & 0xffff ) ;
        //add this component to the NATIVE side fcData structure list
        fcAccess_n.register(this.type.name, data, Sys.context);
        //write all initial values and options to the native side.
        this.writeData() ;
    //-- end start ---
    }
    public void stop()
    {
    /* 0 */
        this.GetFullName(data);
        //delete this component from the NATIVE side fcData structure list
        fcAccess_n.unregister(this.type.name, data, Sys.context);
    //-- end stop ---
    }
    public void changed(Slot slot)
    {
        super.changed( slot ) ;
    /* 0 */
        boolean inChanged ;
        // Reference comparison: this matches only when slot.name is the same StrRef object as
        // KitConst.str0.
        inChanged = slot.name == KitConst.str0 ;
    /* 1 */
        boolean enableChanged ;
        enableChanged = slot.name == KitConst.str1 ;
    /* 2 */
        if ( inChanged || enableChanged )
        {
        /* 3 */
            writeData() ;
        }
    //-- end changed ---
    }
    public void execute()
    {
    /* 0 */
        this.GetFullName(links);
        links.meta = ( this.meta & ( 0xffffffff<<16 ) ) + ( this.id & 0xffff ) ;
        // Links are pushed before data is read on each cycle.
        links.linksFrom = this.linksFrom ;
        fcAccess_n.updateLinks( this.type.name, links, Sys.context);
    /* 1 */
        this.GetFullName(data);
        data.meta = ( this.meta & ( 0xffffffff<<16 ) ) + ( this.id & 0xffff ) ;
        boolean hasChanged ;
        // Slots are copied back only when getData returns 1; any other value leaves them
        // unchanged.
        hasChanged = ( fcAccess_n.getData( this.type.name, data, Sys.context ) == 1 ) ;
    /* 2 */
        if ( hasChanged )
        {
        /* 3 */
            this.setBool( KitConst.slotPriorityBinary_out, data.out ) ;
        /* 4 */
            this.setBool( KitConst.slotPriorityBinary_in, data.in ) ;
        /* 5 */
            this.setBool( KitConst.slotPriorityBinary_enable, data.enable ) ;
        }
    //-- end execute ---
    }
    public void _iInit()
    {
        super._iInit() ;
    /* 0 */
        this.type = KitConst.typePriorityBinary ;
    /* 1 */
        this.data._iInit() ;
        this.links._iInit() ;
    //-- end _iInit ---
    }
}
