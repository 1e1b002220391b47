/*
 * Sends an input and its input and output ranges to fcAccess_n and reads the mapped value back
 * into out. start registers a ResetData record under the type name and sends the five values.
 * changed re-sends them when one of five watched slots changes. execute pushes the current links
 * first and, only when getData returns 1, copies data.out into the out slot.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;

/**
 **************************************************************************************************
 ** Reset: maps an input range onto an output range
 **************************************************************************************************
 */
public class ReSet extends Component
{
   public static Log log;

    public float out;
    public float in;
    public float inMin;
    public float inMax;
    public float outMin;
    public float outMax;


   ////////////////////////////////////////////////////////////////
   // Methods
   ////////////////////////////////////////////////////////////////

   public void writeData()
   {
       // upper 16 bits keep the component meta, lower 16 bits carry the component id
       ((fcData)(Object)data).compName.copyFromStr(this.name);
       ((fcData)(Object)data).meta = (this.meta & 0xFFFF0000) | (this.id & 0xFFFF) ;

    // out is not sent; it is only filled in the record and read back in execute.
    data.in = in; 
    data.inMin = inMin; 
    data.inMax = inMax; 
    data.outMin = outMin;
    data.outMax = outMax; 

        fcAccess_n.setData(type.name, data, teltaria.vm.sys.Sys.context) ;
   }

   public void start()
   {
       ((fcData)(Object)data).compName.copyFromStr(this.name);
       ((fcData)(Object)data).meta = (this.meta & 0xFFFF0000) | (this.id & 0xFFFF) ;

    /////////////////////////////////////////////////////////////////////////
    // Register component with the program queue
    fcAccess_n.register(type.name, data, teltaria.vm.sys.Sys.context) ;

    writeData();
   }

   public void stop()
   {
       ((fcData)(Object)data).compName.copyFromStr(this.name);

      // Only the name is refreshed before unregistering.
      fcAccess_n.unregister(type.name, data, teltaria.vm.sys.Sys.context) ;
   }

   public void changed(Slot slot)
   {
      super.changed(slot);

    // str2, str7 and str8 are also watched by LSeq; matching is by reference, so only those
    // constant objects trigger a resend.
    if ((slot.name == KitConst.str2) ||
         (slot.name == KitConst.str7) ||
         (slot.name == KitConst.str8) ||
         (slot.name == KitConst.str27) ||
         (slot.name == KitConst.str28) 
      ) { writeData(); }
   }

    public void execute () {
       // push current links to the native side, then read back the computed output
       ((fcData)(Object)links).compName.copyFromStr(this.name);
       ((fcData)(Object)links).meta = (this.meta & 0xFFFF0000) | (this.id & 0xFFFF) ;
       links.linksFrom = this.linksFrom ;
       fcAccess_n.updateLinks (type.name, links, teltaria.vm.sys.Sys.context) ;

       ((fcData)(Object)data).compName.copyFromStr(this.name);
       ((fcData)(Object)data).meta = (this.meta & 0xFFFF0000) | (this.id & 0xFFFF) ;

       if (fcAccess_n.getData(type.name, data, teltaria.vm.sys.Sys.context) == 1)
        {
            // On any other getData result out keeps its previous value.
            setFloat(KitConst.slotReSet_out,data.out);
        }
    }
   ////////////////////////////////////////////////////////////////

   public ResetData data = new ResetData();
   public linkData links = new linkData();

   public void _iInit()
   {
      super._iInit();
      type = KitConst.typeReSet;

      // Default ranges are 0..4095 in and 0..100 out; they stay in the fields until start or a
      // watched change sends them.
      inMin = 0.0f;
      inMax = 4095;
      outMin = 0.0f;
      outMax = 100;

    data._iInit();
    links._iInit();
   }

   
}
