/*
 * Keeps a state flag and a time count in a RunTimeData record handled through fcAccess_n. start
 * zeroes prevState, registers the record under the type name and sends state and time. changed
 * re-sends them only for one watched slot. execute pushes the current links first and, when
 * getData returns 1, copies state and time back into their slots, so the record's values replace
 * those in the fields.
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
 ** Run Time
 ** 
 ** File:         RunTime.java
 **************************************************************************************************
 */
public class RunTime extends Component
{
   public static Log log;

    public int time;
    public byte state;


   ////////////////////////////////////////////////////////////////
   // Methods
   ////////////////////////////////////////////////////////////////

   public void writeData()
   {
       // upper 16 bits keep the component meta, lower 16 bits carry the component id
       ((fcData)(Object)data).compName.copyFromStr(this.name);
       ((fcData)(Object)data).meta = (this.meta & 0xFFFF0000) | (this.id & 0xFFFF) ;

    data.state = state; 
    data.time = time; 

        fcAccess_n.setData(type.name, data, teltaria.vm.sys.Sys.context) ;
   }

   public void start()
   {
       ((fcData)(Object)data).compName.copyFromStr(this.name);
       ((fcData)(Object)data).meta = (this.meta & 0xFFFF0000) | (this.id & 0xFFFF) ;
     // prevState is cleared before registration, so the record starts from a prevState of 0 each
     // time the component is started.
     data.prevState = 0;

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

    // Only this one constant triggers a resend, compared by reference, although writeData sends
    // both state and time.
    if ((slot.name == KitConst.str34) 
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
            setBool(KitConst.slotRunTime_state,data.state);
            // On any other getData result both slots keep their previous values.
            setInt(KitConst.slotRunTime_time,data.time);
        }
    }
   ////////////////////////////////////////////////////////////////

   public RunTimeData data = new RunTimeData();
   public linkData links = new linkData();

   public void _iInit()
   {
      super._iInit();
      type = KitConst.typeRunTime;

    data._iInit();
    links._iInit();

   }

   
}
