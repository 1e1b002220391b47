/*
 * Drives four outputs from an analog input through fcAccess_n. start registers a ReheatSeqData
 * record under the type name and sends in, enable, hysteresis and four thresholds. changed
 * re-sends them when one of seven watched slots changes. execute pushes the current links first
 * and, only when getData returns 1, copies four output flags and dOn back into slots. The record's
 * name and meta are restamped before every call, keeping it tied to this component's name and id.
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
 ** Reheat Sequence
 ** 
 ** File:         ReheatSeq.java
 **************************************************************************************************
 */
public class ReheatSeq extends Component
{
   public static Log log;

    public byte out1;
    public byte out2;
    public byte out3;
    public byte out4;
    public float in;
    public byte enable;
    public byte dOn;
    public float hysteresis;
    public float threshold1;
    public float threshold2;
    public float threshold3;
    public float threshold4;


   ////////////////////////////////////////////////////////////////
   // Methods
   ////////////////////////////////////////////////////////////////

   public void writeData()
   {
       // upper 16 bits keep the component meta, lower 16 bits carry the component id
       ((fcData)(Object)data).compName.copyFromStr(this.name);
       ((fcData)(Object)data).meta = (this.meta & 0xFFFF0000) | (this.id & 0xFFFF) ;

    data.in = in; 
    data.enable = enable; 
    data.hysteresis = hysteresis; 
    // threshold1..threshold4 fill data.threshold[0]..[3] in order, so the array needs at least
    // four elements.
    data.threshold[0] = threshold1; 
    data.threshold[1] = threshold2; 
    data.threshold[2] = threshold3; 
    data.threshold[3] = threshold4; 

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

      // stop refreshes only the name before unregistering; meta stays as last written.
      fcAccess_n.unregister(type.name, data, teltaria.vm.sys.Sys.context) ;
   }

   public void changed(Slot slot)
   {
      super.changed(slot);

    // Seven slot names trigger a resend, compared by reference; str2 is shared with LSeq and
    // ReSet, str10 with Loop.
    if ((slot.name == KitConst.str2) ||
         (slot.name == KitConst.str10) ||
         (slot.name == KitConst.str29) ||
         (slot.name == KitConst.str30) ||
         (slot.name == KitConst.str31) ||
         (slot.name == KitConst.str32) ||
         (slot.name == KitConst.str33) 
      ) { writeData(); }
   }

    public void execute () {
       // push current links to the native side, then read back the computed outputs
       ((fcData)(Object)links).compName.copyFromStr(this.name);
       ((fcData)(Object)links).meta = (this.meta & 0xFFFF0000) | (this.id & 0xFFFF) ;
       links.linksFrom = this.linksFrom ;
       fcAccess_n.updateLinks (type.name, links, teltaria.vm.sys.Sys.context) ;

       ((fcData)(Object)data).compName.copyFromStr(this.name);
       ((fcData)(Object)data).meta = (this.meta & 0xFFFF0000) | (this.id & 0xFFFF) ;

       if (fcAccess_n.getData(type.name, data, teltaria.vm.sys.Sys.context) == 1)
        {
            // out[0]..out[3] map one to one onto out1..out4.
            setBool(KitConst.slotReheatSeq_out1,data.out[0]);
            setBool(KitConst.slotReheatSeq_out2,data.out[1]);
            setBool(KitConst.slotReheatSeq_out3,data.out[2]);
            setBool(KitConst.slotReheatSeq_out4,data.out[3]);
            // dOn is masked to 0..255, so a byte of -1 reads as 255 in the slot.
            setInt(KitConst.slotReheatSeq_dOn,data.dOn & 0xFF);
        }
    }
   ////////////////////////////////////////////////////////////////

   public ReheatSeqData data = new ReheatSeqData();
   public linkData links = new linkData();

   public void _iInit()
   {
      super._iInit();
      type = KitConst.typeReheatSeq;

      // The dOn field starts at 0, but execute overwrites the slot after each successful read.
      dOn = 0;

    data._iInit();
    links._iInit();

   }

   
}
