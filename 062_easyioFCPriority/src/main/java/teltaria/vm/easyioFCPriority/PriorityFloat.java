/*
 * Mirrors a float priority component to a native-side fcData record and copies native results back
 * into its slots. start registers the record and pushes initial values. changed pushes again when
 * in or enable changes. execute sends the link list, then pulls data and updates out, in and
 * enable only when getData reports a change. stop unregisters the record, and each of these steps
 * first refreshes the record's name and packed meta.
 */
package teltaria.vm.easyioFCPriority;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class PriorityFloat extends fcComponent
{
    public float out ;
    public float in ;
    public byte enable ;
    public PriorityFloatData data = new PriorityFloatData() ;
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
        // Keeps the upper 16 bits of meta and places the low 16 bits of id under them; for
        // example, meta 0x00030005 and id 0x12345 give 0x00032345.
        data.meta = ( this.meta & ( 0xffffffff<<16 ) ) + ( this.id & 0xffff ) ;
    /* 1 */
        data.in = this.in ;
        data.enable = this.enable ;
        fcAccess_n.setData( this.type.name, data, Sys.context ) ;
    //-- end writeData ---
    }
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
        // Names are compared by reference to the KitConst constants, so a change to out never
        // triggers writeData.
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
        links.linksFrom = this.linksFrom ;
        fcAccess_n.updateLinks( this.type.name, links, Sys.context);
    /* 1 */
        this.GetFullName(data);
        data.meta = ( this.meta & ( 0xffffffff<<16 ) ) + ( this.id & 0xffff ) ;
        boolean hasChanged ;
        // Only a return of exactly 1 counts as new data; any other value leaves all three slots
        // untouched.
        hasChanged = ( fcAccess_n.getData( this.type.name, data, Sys.context ) == 1 ) ;
    /* 2 */
        if ( hasChanged )
        {
        /* 3 */
            this.setFloat( KitConst.slotPriorityFloat_out, data.out ) ;
        /* 4 */
            this.setFloat( KitConst.slotPriorityFloat_in, data.in ) ;
        /* 5 */
            this.setBool( KitConst.slotPriorityFloat_enable, data.enable ) ;
        }
    //-- end execute ---
    }
    public void _iInit()
    {
        super._iInit() ;
    /* 0 */
        this.type = KitConst.typePriorityFloat ;
        // in and enable are reset here, while out keeps its field default.
        this.in = 0.0f ;
        this.enable = 0 ;
    /* 1 */
        this.data._iInit() ;
        this.links._iInit() ;
    //-- end _iInit ---
    }
}
