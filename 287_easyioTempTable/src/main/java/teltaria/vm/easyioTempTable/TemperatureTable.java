/*
 * Mirrors one channel's 22-point temperature and resistance table between float properties and
 * native table calls. findProp prints a prefix and an entry number into a shared buffer and then
 * searches the component type's slots for that name. GetTableEntry and SetTableEntry use findProp
 * to move one entry through the shared static TableEntry. GetAllTable and SetAllTable loop over
 * all entries, and the action and lifecycle methods wrap them with native load, save and restore
 * calls. All instances share ttable and the name buffer, so each call fills them and uses them up
 * before the next call.
 */
package teltaria.vm.easyioTempTable;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class TemperatureTable
  extends Component
{

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeTemperatureTable;
  }

  /**
   * Must run before findProp is used, because it sizes the buffer to 16 bytes and binds the stream
   * to it. "Temperature22" plus its terminator needs 14 bytes.
   */
  public static void _sInit()
  {
    ttable._iInit();
    bufSlotName._iInit(16);
    slotName._iInit(bufSlotName);
  }

  // builds a slot name such as "Temperature5" and looks it up on this type
  public Slot findProp(StrRef propName, int entry)
  {
    // Clears the buffer so that each lookup builds its name from an empty buffer.
    bufSlotName.clear();
    slotName.print(propName);
    slotName.printInt(entry);
    // Writes a terminating zero byte, which ends the string that toStr reads.
    slotName.write(0);
    StrRef str = Buf_n.toStr(bufSlotName, Sys.context);
    Slot[] slots = super.type.slots;
    // Masks slotsLen with 0xFF, so the slot count is read as unsigned, from 0 to 255.
    int ni = 0xFF & super.type.slotsLen;
    // Starting at -1 and pre-incrementing visits indexes 0 to ni-1. If no name matches, as with
    // entry 23, the method returns null.
    for (int i = -1; ni > ++i;)
    {
      Slot slot = slots[i];
      if (Str_n.equals(slot.name, str, Sys.context) != 0) return slot;
    }
    return null;
  }

  public void GetTableEntry(int entry)
  {
    // Entry and channel are 1-based on the component but 0-based in native calls. For example,
    // channel 3 and entry 5 reach native as 2 and 4, and the results land in Temperature5 and
    // Resistance5.
    ttable.entry = (entry - 1);
    TemperatureTable_n.GetTable(
        channel - 1, 
        ttable, 
        Sys.context);
    Slot temperatureslot = findProp(
        KitConst.str0, 
        entry);
    if (temperatureslot != null) setFloat(
        temperatureslot, 
        ttable.temp);
    Slot resistanceslot = findProp(
        KitConst.str1, 
        entry);
    if (resistanceslot != null) setFloat(
        resistanceslot, 
        ttable.res);
  }

  public void SetTableEntry(int entry)
  {
    ttable.entry = (entry - 1);
    Slot temperatureslot = findProp(
        KitConst.str0, 
        entry);
    // Returns before the native write if either slot is missing. By then ttable.temp may already
    // hold the new value, but SetTable is not called.
    if (temperatureslot == null) return;
    ttable.temp = Component_n.getFloat(
        this, 
        temperatureslot, 
        Sys.context);
    Slot resistanceslot = findProp(
        KitConst.str1, 
        entry);
    if (resistanceslot == null) return;
    ttable.res = Component_n.getFloat(
        this, 
        resistanceslot, 
        Sys.context);
    TemperatureTable_n.SetTable(
        channel - 1, 
        ttable, 
        Sys.context);
  }

  public void GetAllTable()
  {
    // Returns for channel 0 or for any channel above 8.
    if ((channel == 0) || (channel > 8)) return;
    for (int entry = 1; entry < 23; entry++)
    {
      GetTableEntry(entry);
    }
  }

  public void SetAllTable()
  {
    if ((channel == 0) || (channel > 8)) return;
    for (int entry = 1; entry < 23; entry++)
    {
      SetTableEntry(entry);
    }
  }

  public void Reload()
  {
    GetAllTable();
  }

  public void Update()
  {
    SetAllTable();
  }

  public void LoadFromTable(int table)
  {
    if ((channel == 0) || (channel > 8)) return;
    // Table numbers 1 to 16 map to native indexes 0 to 15.
    if ((table == 0) || (table > 16)) return;
    TemperatureTable_n.LoadTable(
        channel - 1, 
        table - 1, 
        Sys.context);
    // Reads every entry back, so the properties show the table that was just loaded.
    GetAllTable();
  }

  public void SaveToTable()
  {
    if ((channel == 0) || (channel > 8)) return;
    // Pushes the properties to native first, so the saved table includes their current values.
    SetAllTable();
    TemperatureTable_n.SaveTable
      (channel - 1, Sys.context);
  }

  public void start()
  {
    SetAllTable();
  }

  public void stop()
  {
    if ((channel == 0) || (channel > 8)) return;
    // Asks native to restore this channel's table when the component stops.
    TemperatureTable_n.RestoreTable(channel - 1, Sys.context);
  }

  public static TableEntry ttable = new TableEntry();
  public static Buf bufSlotName = new Buf();
  public static BufOutStream slotName = new BufOutStream();
  public int channel;
  public float Temperature1;
  public float Resistance1;
  public float Temperature2;
  public float Resistance2;
  public float Temperature3;
  public float Resistance3;
  public float Temperature4;
  public float Resistance4;
  public float Temperature5;
  public float Resistance5;
  public float Temperature6;
  public float Resistance6;
  public float Temperature7;
  public float Resistance7;
  public float Temperature8;
  public float Resistance8;
  public float Temperature9;
  public float Resistance9;
  public float Temperature10;
  public float Resistance10;
  public float Temperature11;
  public float Resistance11;
  public float Temperature12;
  public float Resistance12;
  public float Temperature13;
  public float Resistance13;
  public float Temperature14;
  public float Resistance14;
  public float Temperature15;
  public float Resistance15;
  public float Temperature16;
  public float Resistance16;
  public float Temperature17;
  public float Resistance17;
  public float Temperature18;
  public float Resistance18;
  public float Temperature19;
  public float Resistance19;
  public float Temperature20;
  public float Resistance20;
  public float Temperature21;
  public float Resistance21;
  public float Temperature22;
  public float Resistance22;
  public static StrRef channelRange;
}
