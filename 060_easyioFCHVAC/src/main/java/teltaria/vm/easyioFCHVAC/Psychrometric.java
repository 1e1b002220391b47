/*
 * Passes ambient temperature, relative humidity and a temperature scale to fcAccess_n and reads
 * five moist-air properties back. start registers a PsychrometricData record under the type name
 * and sends the three inputs. changed re-sends them when one of three watched slots changes.
 * execute pushes the links first and, only when getData returns 1, copies dew point, vapor
 * pressure, saturation pressure, enthalpy and wet bulb into their slots.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;

/**
 **************************************************************************************************
 ** Psychrometric properties of moist air
 **************************************************************************************************
 */
public class Psychrometric extends Component
{
   public static Log log;
   public static StrRef  tempScaleRange;       

    public float ambientTemp;
    public float relHumidity;
    public int tempScale;
    public float dewPoint;
    public float vaporPressure;
    public float satPressure;
    public float enthalpy;
    public float wetBulb;


   ////////////////////////////////////////////////////////////////
   // Methods
   ////////////////////////////////////////////////////////////////

   public void writeData()
   {
       // upper 16 bits keep the component meta, lower 16 bits carry the component id
       ((fcData)(Object)data).compName.copyFromStr(this.name);
       ((fcData)(Object)data).meta = (this.meta & 0xFFFF0000) | (this.id & 0xFFFF) ;

        // Only the three inputs are sent; tempScale narrows from int to short, keeping its low
        // sixteen bits.
        data.TempScale = (short)tempScale; 
        data.AmbientTemperature = ambientTemp; 
        data.relHumidity = relHumidity; 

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

      // stop refreshes only the name, leaving meta as last written, and unregisters the record.
      fcAccess_n.unregister(type.name, data, teltaria.vm.sys.Sys.context) ;
   }

   public void changed(Slot slot)
   {
      super.changed(slot);

    // Identity comparison: only these three constant objects trigger a resend; any other slot goes
    // only through super.changed.
    if ((slot.name == KitConst.str24) ||
         (slot.name == KitConst.str25) ||
         (slot.name == KitConst.str26) 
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

       // On any other result the five output slots keep their previous values.
       if (fcAccess_n.getData(type.name, data, teltaria.vm.sys.Sys.context) == 1)
        {
              setFloat(KitConst.slotPsychrometric_dewPoint,data.dewPoint);
              setFloat(KitConst.slotPsychrometric_vaporPressure,data.vaporPressure);
              setFloat(KitConst.slotPsychrometric_satPressure,data.satPressure);
              setFloat(KitConst.slotPsychrometric_enthalpy,data.enthalpy);
              setFloat(KitConst.slotPsychrometric_wetBulb,data.wetBulb);
        }
    }
   ////////////////////////////////////////////////////////////////

   public PsychrometricData data = new PsychrometricData();
   public linkData links = new linkData();

   public void _iInit()
   {
      super._iInit();
      // Unlike ReSet and LSeq, no input defaults are set here; only the type and the two records
      // are initialised.
      type = KitConst.typePsychrometric;

    data._iInit();
    links._iInit();
   }

   
}
