/*
 * Mirrors one thermostat device through fcAccess_n, keyed by the component's type name and full
 * name. start registers the entry and pushes the configuration. changed pushes it again whenever
 * enable, slaveId, baudRate, parity or stopBit changes, and stop unregisters the entry. Each
 * execute first sends the component's incoming links, then reads the device status back into
 * NTRCData and copies it into slots only when getData returns 1. One NTRCData and one linkData are
 * created in the constructor and reused by every call.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class NTRC
  extends LCDThermostatComponent
{
  public static Log log;
  public byte enable;       // boolean  Enable=false
  public byte slaveId;      // int  SlaveId=1
  public static StrRef baudrateRange;
  public short baudRate;    // enum  BaudRate=1
  public static StrRef parityRange;
  public short parity;      // enum  Parity=2
  public static StrRef stopbitRange;
  public short stopBit;     // enum  StopBit=0

  public byte onlineSts;    // boolean  OnlineSts=false
  public float status;      // float  Status
  public float overrideSts; // float  OverrideSts
  public float fanSpeed;    // float  FanSpeed
  public float humidValue;  // float  HumidValue
  public float tempValue;   // float  TempValue
  public float setpoint;    // float  Setpoint

  public NTRCData data;
  public linkData links;

  public NTRC(){
  	data = new NTRCData();
  	links = new linkData();
  }

  /**
   * A nonzero duplicate result only sets bAutoDelete. The component is not removed here.
   */
  public void loaded()
  {
    //Check duplicate
    if(super.Check(this)!=0){
        super.bAutoDelete = (byte)1;
    } 
  }

  public void writeData()
  {
    this.GetFullName(data);
    // Keeps the high 16 bits of meta and puts the id's low 16 bits below them. For example, meta
    // 0x00030007 with id 42 gives 0x0003002A.
    data.meta = (this.meta & (~0xFFFF)) + ( this.id & 0xFFFF );

    data.enable = enable;
    data.slaveId = (byte)(slaveId & 0xff);
    // NTRCData holds bytes, so only the low 8 bits of each short arrive. A baudRate of 300 is sent
    // as 44.
    data.baudRate = (byte)(baudRate & 0xffff);
    data.parity = (byte)(parity & 0xffff);
    data.stopBit = (byte)(stopBit & 0xffff);
    fcAccess_n.setData(this.type.name, data, Sys.context);
  }

  public void start()
  {
    this.GetFullName(data);
    data.meta = (this.meta & (~0xFFFF)) + ( this.id & 0xFFFF );
    // Registration comes before writeData, so the first setData is issued for an entry that is
    // already registered.
    fcAccess_n.register(this.type.name,data, Sys.context);
    writeData();
  }

  public void stop()
  {
    // Only the name is refreshed before unregistering. data.meta keeps the value set by the last
    // start, writeData or execute.
    this.GetFullName(data);
    fcAccess_n.unregister(this.type.name,data, Sys.context);
  }

  public void changed(Slot slot)
  {
    // super.changed runs for every slot. Only the five configuration slots trigger a new setData,
    // and status slots written by execute do not.
    super.changed(slot);

    if(slot.name==KitConst.str0 ||
       slot.name==KitConst.str1 ||
       slot.name==KitConst.str2 ||
       slot.name==KitConst.str3 ||
       slot.name==KitConst.str4)
      writeData();
  }

  public void execute()
  {
    this.GetFullName(links);
    // Same meta formula as for data, so links and data carry the same meta.
    links.meta = (this.meta & (~0xFFFF)) + ( this.id & 0xFFFF );
    links.linksFrom = this.linksFrom;
    fcAccess_n.updateLinks(this.type.name,links, Sys.context);
    this.GetFullName(data);
    data.meta = (this.meta & (~0xFFFF)) + ( this.id & 0xFFFF );
    // getData fills data in place. Any result other than 1 leaves the status slots holding the
    // last values read.
    if(fcAccess_n.getData(this.type.name,data, Sys.context) == 1)
    {
      this.setBool(KitConst.slotNTRC_onlineSts,data.onlineSts);
      this.setFloat(KitConst.slotNTRC_status,data.status);
      this.setFloat(KitConst.slotNTRC_overrideSts,data.overrideSts);
      this.setFloat(KitConst.slotNTRC_fanSpeed,data.fanSpeed);
      this.setFloat(KitConst.slotNTRC_humidValue,data.humidValue);
      this.setFloat(KitConst.slotNTRC_tempValue,data.tempValue);
      this.setFloat(KitConst.slotNTRC_setpoint,data.setpoint);
    }
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeNTRC;
    // Default configuration: slaveId 1, baudRate 1, parity 2 and stopBit 0. onlineSts is cleared,
    // and enable is not touched here.
    slaveId = (byte)1;
    this.onlineSts = (byte)0;
    this.baudRate = (short)1;
    this.parity = (short)2;
    this.stopBit = (short)0;

    // Resets the reused data and links objects along with the component.
    data._iInit();
    links._iInit();
  }
}
