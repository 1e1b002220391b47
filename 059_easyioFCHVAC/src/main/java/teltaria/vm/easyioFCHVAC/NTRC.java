/*
 * Connects a serial-linked thermostat component to a native process through fcAccess_n.
 * Configuration slots (enable, slave id, baud rate, parity, stop bit) are copied into an NTRCData
 * record and pushed with setData. Each execute pulls the record back with getData and copies the
 * readings into status and output slots. start registers the record under the type name and then
 * writes it, stop unregisters it, and changed re-sends the configuration when one of five listed
 * slots changes. The data and links fields are reused on every call, with meta rebuilt before each
 * one.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

//NTRC
public class NTRC extends LCDThermostatComponent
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
  public byte status;
  //@Status
  public byte overrideSts;
  //@Status
  public byte fanSpeed;
  //@Status
  public byte humidValue;
  //@Status
  public float tempValue;
  //@Output
  public float setpoint;

  //////////////////////////////////////////////////////////////////////////
  // Fields
  //////////////////////////////////////////////////////////////////////////
  public NTRCData data = new NTRCData();
  /**
   * Carries linksFrom to the native side in execute, kept apart from data so link updates and
   * value exchange use different records.
   */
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
    // & binds tighter than |, so meta keeps its upper 16 bits and id fills the lower 16; e.g. meta
    // 0x00030005 with id 0x12 gives 0x00030012.
    data.meta = meta &~ 0xFFFF | id    & 0xFFFF;
    data.enable = enable;
    data.slaveId = (byte) (slaveId & 0xFF);
    // Masking with 0xFFFF and then casting to byte keeps only the low 8 bits, so range indexes
    // must stay within a byte; e.g. 300 would arrive as 44.
    data.baudRate = (byte) (baudRate & 0xFFFF);
    data.parity = (byte) (parity & 0xFFFF);
    data.stopBit = (byte) (stopBit & 0xFFFF);
    fcAccess_n.setData(type.name,data,Sys.context);
  }
  @Override
  public void  start()
  {
    GetFullName(data);
    data.meta = meta &~ 0xFFFF | id    & 0xFFFF;
    // Registration comes before the first writeData, so the initial configuration is sent only
    // after the record is registered.
    fcAccess_n.register(type.name,data,Sys.context);
    writeData();
  }
  @Override
  public void  stop()
  {
    GetFullName(data);
    // Only the name is refreshed here; meta keeps whatever value the last call set.
    fcAccess_n.unregister(type.name,data,Sys.context);
  }

  @Override
  public void  changed(Slot slot)
  {
    // The base handling runs first, whichever slot changed.
    super.changed(slot);
    // == compares references, so a slot matches only if its name is that same KitConst object;
    // each write sends all configuration, so other changes go out with the next matching one.
    if (slot.name  == KitConst.str10 
      || slot.name  == KitConst.str24 
      || slot.name  == KitConst.str25 
      || slot.name  == KitConst.str26 
      || slot.name  == KitConst.str27 ) 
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
    // Links are pushed before values are read, so any link change is sent ahead of this cycle's
    // read.
    fcAccess_n.updateLinks(type.name,links,Sys.context);

    // get data from native process
    GetFullName(data);
    data.meta = meta &~ 0xFFFF | id    & 0xFFFF;
    // Only a return of 1 counts as a change; any other value leaves every slot as it was this
    // cycle.
    boolean bChanged = (fcAccess_n.getData(type.name,data,Sys.context)) == 1;


    if (bChanged) {
          setBool(KitConst.slotNTRC_onlineSts , data.onlineSts);
          // &0xFF turns the signed byte into 0–255; e.g. a raw 0xC8 (-56) becomes 200.
          setInt(KitConst.slotNTRC_status , data.status &0xFF);
          setInt(KitConst.slotNTRC_overrideSts , data.overrideSts &0xFF);
          setInt(KitConst.slotNTRC_fanSpeed , data.fanSpeed &0xFF);
          setInt(KitConst.slotNTRC_humidValue , data.humidValue &0xFF);
          setFloat(KitConst.slotNTRC_tempValue , data.tempValue);
          // setpoint is never sent by writeData, so this slot only shows what the native record
          // returns.
          setFloat(KitConst.slotNTRC_setpoint , data.setpoint);
        }

  }

  @Override
  public void _iInit()
  {
    super._iInit();
    type      = KitConst.typeNTRC;
   // Defaults are slave 1 and range indexes 1, 2 and 0, while enable keeps Java's default 0.
   slaveId        = 0x01;        
   onlineSts      = 0;        
   baudRate       = 1;        
   parity         = 2;        
   stopBit        = 0;        
    // Both records are initialised after the slot defaults, each through its own _iInit.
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
