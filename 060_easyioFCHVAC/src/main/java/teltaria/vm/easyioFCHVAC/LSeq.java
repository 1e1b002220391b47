/*
 * Mirrors an analog-input output sequencer onto a per-component record kept behind fcAccess_n.
 * start registers the record under the type name and pushes the configuration. changed re-sends it
 * when one of four watched slots changes. execute first pushes the current links and then, only
 * when getData returns 1, copies out1..out16, dOn, ovfl and delta back into slots. Every call
 * first stamps data with the component name and a meta word, so the record is addressed by name
 * and id, and stop unregisters it.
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
 ** Sequences up to 16 outputs from an analog input
 **************************************************************************************************
 */
public class LSeq extends Component
{
   public static Log log;

    public float in;
    public float inMin;
    public float inMax;
    public byte numOuts;
    public float delta;
    public byte dOn;
    public byte out1;
    public byte out2;
    public byte out3;
    public byte out4;
    public byte out5;
    public byte out6;
    public byte out7;
    public byte out8;
    public byte out9;
    public byte out10;
    public byte out11;
    public byte out12;
    public byte out13;
    public byte out14;
    public byte out15;
    public byte out16;
    public byte ovfl;


   ////////////////////////////////////////////////////////////////
   // Methods
   ////////////////////////////////////////////////////////////////

   public void writeData()
   {
       // upper 16 bits keep the component meta, lower 16 bits carry the component id
       ((fcData)data).compName.copyFromStr(this.name);
       ((fcData)data).meta = (this.meta & 0xFFFF0000) | (this.id & 0xFFFF) ;

       // Only in, inMin, inMax and numOuts are sent; the output fields are filled from the other
       // side and read back in execute.
       data.in = in; 
       data.inMin = inMin; 
       data.inMax = inMax; 
       // The mask and cast leave the byte value unchanged, so the default of 16 goes out as 16.
       data.numOuts = (byte)(numOuts & 0xFF); 

        fcAccess_n.setData(type.name, data, teltaria.vm.sys.Sys.context) ;
   }

   public void start()
   {
       ((fcData)data).compName.copyFromStr(this.name);
       ((fcData)data).meta = (this.meta & 0xFFFF0000) | (this.id & 0xFFFF) ;

    /////////////////////////////////////////////////////////////////////////
    // Register component with the program queue
    fcAccess_n.register(type.name, data, teltaria.vm.sys.Sys.context) ;

    // Registration comes first, so the first setData call for this name always follows register.
    writeData();
   }

   public void stop()
   {
       ((fcData)data).compName.copyFromStr(this.name);

      fcAccess_n.unregister(type.name, data, teltaria.vm.sys.Sys.context) ;
   }

   public void changed(Slot slot)
   {
      super.changed(slot);

    // Slot names are compared with ==, so only the identical constant object matches; any other
    // slot change is handled by super.changed alone.
    if ((slot.name == KitConst.str2) ||
         (slot.name == KitConst.str7) ||
         (slot.name == KitConst.str8) ||
         (slot.name == KitConst.str9) 
      ) { writeData(); }
   }

    public void execute () 
    {
       // push current links to the native side, then read back the computed outputs
       ((fcData)links).compName.copyFromStr(this.name);
       ((fcData)links).meta = (this.meta & 0xFFFF0000) | (this.id & 0xFFFF) ;
       links.linksFrom = this.linksFrom ;
       fcAccess_n.updateLinks (type.name, links, teltaria.vm.sys.Sys.context) ;

       ((fcData)data).compName.copyFromStr(this.name);
       ((fcData)data).meta = (this.meta & 0xFFFF0000) | (this.id & 0xFFFF) ;

       if (fcAccess_n.getData(type.name, data, teltaria.vm.sys.Sys.context) == 1)
        {
            // out1..out16 are consecutive slots
            for (int i = 0; i < 16; i++)
            {
                // The index assumes out1..out16 occupy sixteen adjacent entries in type.slots: if
                // out1's id were 5, i = 15 would address type.slots[20]. All sixteen are written
                // whatever numOuts holds.
                setBool(type.slots[(KitConst.slotLSeq_out1.id & 0xff) + i], data.out[i]);
                }
                setInt(KitConst.slotLSeq_dOn,data.dOn & 0xFF);
                setBool(KitConst.slotLSeq_ovfl,data.ovfl);                                    
                setFloat(KitConst.slotLSeq_delta,data.delta);               
        }
    }
   ////////////////////////////////////////////////////////////////

   public LSeqData data = new LSeqData();
   public linkData links = new linkData();

   public void _iInit()
   {
      super._iInit();
      type = KitConst.typeLSeq;

      inMin = 0.0f;
      inMax = 100;
      numOuts = 16;

    data._iInit();
    links._iInit();
   }

   
}
