/*
 * Connects a serial-linked thermostat component to a native process through fcAccess_n with an
 * SMT131Data record. writeData sends the serial settings plus enable, occupancySts, hvacSts,
 * fanSts, the unoccupied mode and setpoint bytes, and setpoint. execute reads those fields back
 * together with onlineSts, diSts, tempValue and remoteSensorValue. start registers and then
 * writes, changed re-sends on twelve listed slots, and stop unregisters. Several slots go both
 * ways, so whatever the native record returns on a change replaces the slot value.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

//SMT131
public class SMT131 extends LCDThermostatComponent
{
  //////////////////////////////////////////////////////////////////////////
  // Slots
  //////////////////////////////////////////////////////////////////////////
  

  //@Config
  public byte enable;
  //@Config
  public byte slaveId;
  //@Status
  public byte onlineSts;
  //@Config
  //@range = baudrateRange
  public short baudRate;
  //@Config
  //@range = parityRange
  public short parity;
  //@Config
  //@range = stopbitRange
  public short stopBit;
  //@Status
  public byte occupancySts;
  //@Status
  public byte hvacSts;
  //@Status
  public byte fanSts;
  //@Status
  public byte unoccupiedFanMode;
  //@Status
  public byte unoccupiedHeatSetpoint;
  //@Status
  public byte unoccupiedColdSetpoint;
  //@Status
  public byte diSts;
  //@Output
  public float setpoint;
  //@Output
  public float tempValue;
  //@Output
  public float remoteSensorValue;

  //////////////////////////////////////////////////////////////////////////
  // Fields
  //////////////////////////////////////////////////////////////////////////
  public SMT131Data data = new SMT131Data();
  public linkData links = new linkData();
  @Override
  public void loaded()
  {
    // A nonzero result from Check flags the component for automatic deletion; a zero result leaves
    // bAutoDelete as it was.
    if (Check(this) != 0) bAutoDelete = 1;
  }

  //////////////////////////////////////////////////////////////////////////
  // fcComponent Callbacks
  //////////////////////////////////////////////////////////////////////////
  @Override
  public void writeData()
  {
    GetFullName(data);
    // Keeps meta's upper 16 bits and puts id's low 16 bits below them; e.g. meta 0x00020003 with
    // id 0x40 gives 0x00020040.
    data.meta = meta &~ 0xFFFF | id    & 0xFFFF;
    data.enable = enable;
    data.slaveId = (byte) (slaveId & 0xFF);
    // The byte cast keeps only the low 8 bits of these short range indexes; e.g. 258 would arrive
    // as 2.
    data.baudRate = (byte) (baudRate & 0xFFFF);
    data.parity = (byte) (parity & 0xFFFF);
    data.stopBit = (byte) (stopBit & 0xFFFF);
    // For byte slots the mask and cast give back the same bits; e.g. -56 stays -56.
    data.occupancySts = (byte) (occupancySts & 0xFF);
    data.hvacSts = (byte) (hvacSts & 0xFF);
    data.fanSts = (byte) (fanSts & 0xFF);
    data.unoccupiedFanMode = (byte) (unoccupiedFanMode & 0xFF);
    data.unoccupiedHeatSetpoint = (byte) (unoccupiedHeatSetpoint & 0xFF);
    data.unoccupiedColdSetpoint = (byte) (unoccupiedColdSetpoint & 0xFF);
    // setpoint is sent here and also read back in execute, so a native change overwrites the slot
    // on the next changed cycle.
    data.setpoint = setpoint;
    fcAccess_n.setData(type.name,data,Sys.context);
  }
  @Override
  public void  start()
  {
    GetFullName(data);
    data.meta = meta &~ 0xFFFF | id    & 0xFFFF;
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
    // Twelve names trigger a write, compared by reference with the KitConst objects; every write
    // sends all the configured fields at once.
    if (slot.name  == KitConst.str10 
      || slot.name  == KitConst.str24 
      || slot.name  == KitConst.str25 
      || slot.name  == KitConst.str26 
      || slot.name  == KitConst.str27 
      || slot.name  == KitConst.str39 
      || slot.name  == KitConst.str40
      || slot.name  == KitConst.str41
      || slot.name  == KitConst.str42
      || slot.name  == KitConst.str43 
      || slot.name  == KitConst.str44 
      || slot.name  == KitConst.str45 ) 
    {
      writeData();
    }
  }
  @Override
  public void  execute()
  {
    // check for link updates
    GetFullName(links);
    links.meta = meta &~ 0xFFFF | id    & 0xFFFF;
    links.linksFrom = linksFrom;
    // Links are pushed before the read, so a link change is sent ahead of this cycle's values.
    fcAccess_n.updateLinks(type.name,links,Sys.context);

    // get data from native process
    GetFullName(data);
    data.meta = meta &~ 0xFFFF | id    & 0xFFFF;
    // Only a return of 1 refreshes the slots; any other value leaves all of them as they were.
    boolean bChanged = (fcAccess_n.getData(type.name,data,Sys.context)) == 1;
    if (bChanged) {
          setBool(KitConst.slotSMT131_onlineSts , data.onlineSts);
          // &0xFF reports each byte as 0–255; e.g. a raw 0x96 (-106) becomes 150.
          setInt(KitConst.slotSMT131_occupancySts , data.occupancySts &0xFF);
          setInt(KitConst.slotSMT131_hvacSts , data.hvacSts &0xFF);
          setInt(KitConst.slotSMT131_fanSts , data.fanSts &0xFF);
          setInt(KitConst.slotSMT131_unoccupiedFanMode , data.unoccupiedFanMode &0xFF);
          setInt(KitConst.slotSMT131_unoccupiedHeatSetpoint , data.unoccupiedHeatSetpoint &0xFF);
          setInt(KitConst.slotSMT131_unoccupiedColdSetpoint , data.unoccupiedColdSetpoint &0xFF);
          // diSts, onlineSts, tempValue and remoteSensorValue are only read back, since writeData
          // never sends them.
          setInt(KitConst.slotSMT131_diSts , data.diSts &0xFF);
          setFloat(KitConst.slotSMT131_tempValue , data.tempValue);
          setFloat(KitConst.slotSMT131_setpoint , data.setpoint);
          setFloat(KitConst.slotSMT131_remoteSensorValue , data.remoteSensorValue);
    }

  }

  @Override
  public void _iInit()
  {
    super._iInit();
    type      = KitConst.typeSMT131;
   // Defaults are slave 1 and range indexes 1, 2 and 0, while enable keeps Java's default 0.
   slaveId        = 0x01;        
   onlineSts      = 0;        
   baudRate       = 1;        
   parity         = 2;        
   stopBit        = 0;        
    data._iInit();
    links._iInit();
  }
  
  //////////////////////////////////////////////////////////////////////////
  // Ranges
  //////////////////////////////////////////////////////////////////////////
  public static StrRef baudrateRange;
  public static StrRef parityRange;
  public static StrRef stopbitRange;
  
  //////////////////////////////////////////////////////////////////////////
  // Logging
  //////////////////////////////////////////////////////////////////////////
   public static Log log;
}
