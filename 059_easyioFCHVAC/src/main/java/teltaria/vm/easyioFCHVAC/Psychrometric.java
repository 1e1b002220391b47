/*
 * Sends ambient temperature, relative humidity and a temperature scale to a native process and
 * reads back dew point, vapor pressure, saturation pressure, enthalpy and wet bulb, all through a
 * PsychrometricData record. start registers the record and writes the inputs, and changed re-sends
 * them when one of three listed slots changes. Each execute refreshes links, then copies the five
 * results into output slots only when getData reports a change. stop unregisters the record.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Psychrometric extends fcComponent
{
  //////////////////////////////////////////////////////////////////////////
  // Slots
  //////////////////////////////////////////////////////////////////////////
  //@Input
  public float ambientTemp;
  //@Input
  public float relHumidity;
  //@Init
  //@range = tempScaleRange
  public int tempScale;
  //@Output
  public float dewPoint;
  //@Output
  public float vaporPressure;
  //@Output
  public float satPressure;
  //@Output
  public float enthalpy;
  //@Output
  public float wetBulb;

  //////////////////////////////////////////////////////////////////////////
  // Fields
  //////////////////////////////////////////////////////////////////////////
  public PsychrometricData data = new PsychrometricData();
  public linkData links = new linkData();
  //////////////////////////////////////////////////////////////////////////
  // fcComponent Callbacks
  //////////////////////////////////////////////////////////////////////////
  @Override
  public void writeData()
  {
    GetFullName(data);
    // For an int, masking with 0xFFFF0000 equals masking with ~0xFFFF; e.g. meta 0x00070001 and id
    // 0x0205 give 0x00070205.
    data.meta = meta &0xFFFF0000 | id    & 0xFFFF;;
    // The cast keeps only the low 16 bits of tempScale, so its range values must fit in a short.
    data.TempScale = (short)tempScale ;
    data.AmbientTemperature = ambientTemp ;
    data.relHumidity = relHumidity ;
    fcAccess_n.setData(type.name,data,Sys.context);
  }
  @Override
  public void  start()
  {
    GetFullName(data);
    data.meta = meta &0xFFFF0000 | id    & 0xFFFF;
    // Registration comes before writeData, so the first inputs are sent only once the record is
    // registered.
    fcAccess_n.register(type.name,data,Sys.context);
    writeData();
  }
  @Override
  public void  stop()
  {
    GetFullName(data);
    fcAccess_n.unregister(type.name,data,Sys.context);
  }

  @Override
  public void  changed(Slot slot)
  {
    super.changed(slot);
    // Only these three names trigger a write, matched by reference against the KitConst objects;
    // each write sends all three inputs at once.
    if (slot.name  == KitConst.str28 
      || slot.name  == KitConst.str29
      || slot.name  == KitConst.str30 )
      {
        writeData();
      }
  }

  @Override
  public void  execute()
  {
    // check for link updates
    GetFullName(links);
    links.meta = meta &0xFFFF0000 | id    & 0xFFFF;
    links.linksFrom = linksFrom;
    // Links are pushed before the read, so a link change is sent ahead of this cycle's results.
    fcAccess_n.updateLinks(type.name,links,Sys.context);

    // get data from native process
    GetFullName(data);
    data.meta = meta &0xFFFF0000 | id    & 0xFFFF;
    // Only a return of 1 rewrites the outputs, so each output slot keeps its last value between
    // changes.
    boolean bChanged = (fcAccess_n.getData(type.name,data,Sys.context)) == 1;
 
    // if data changed update output slots
    if (bChanged) {
          setFloat(KitConst.slotPsychrometric_dewPoint , data.dewPoint);
          setFloat(KitConst.slotPsychrometric_vaporPressure , data.vaporPressure);
          setFloat(KitConst.slotPsychrometric_satPressure , data.satPressure);
          setFloat(KitConst.slotPsychrometric_enthalpy , data.enthalpy);
          setFloat(KitConst.slotPsychrometric_wetBulb , data.wetBulb);
    }
  }
  @Override
  public void _iInit()
  {
    super._iInit();
    // type must be set here, since every native call passes type.name.
    type = KitConst.typePsychrometric;
    data._iInit();
    links._iInit();
  }
  
  //////////////////////////////////////////////////////////////////////////
  // Ranges
  //////////////////////////////////////////////////////////////////////////
  public static StrRef tempScaleRange;
  
  
  //////////////////////////////////////////////////////////////////////////
  // Logging
  //////////////////////////////////////////////////////////////////////////
   public static Log log;
}
