/*
 * Mirrors one channel's temperature/resistance table, held natively through TemperatureTable_n,
 * into 22 Temperature/Resistance float property pairs. To read, native GetTable fills the shared
 * ttable; findProp then finds the slot by building a name such as Temperature5, and setFloat
 * stores the value. Writing runs the other way. Channels 1–8 and entries 1–22 become zero-based
 * indexes for the native calls. The static scratch objects are shared by every instance and need
 * _sInit before first use.
 */
package teltaria.vm.easyioTempTable;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

/**
* Component exposing the 22 temperature/resistance pairs of a channel's table.
*/
public class TemperatureTable
  extends Component
{

  public static StrRef channelRange;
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


  /**
   * Scratch entry that every get or set call overwrites, so its contents only hold for the current
   * entry.
   */
  public static TableEntry ttable = new TableEntry();
  public static Buf bufSlotName = new Buf();
  public static BufOutStream slotName = new BufOutStream();

  /**
   * Finds the slot named prefix followed by the number n, e.g. "Temperature5".
   */
  public Slot findProp(StrRef t, int n)
  {
    bufSlotName.clear();
    ((OutStream) slotName).print(t);
    ((OutStream) slotName).printInt(n);
    // The terminating zero marks the end for toStr; with the 16-byte buffer from _sInit,
    // Temperature22 takes 13 bytes plus this one.
    slotName.write(0);
    StrRef pname = Buf_n.toStr(bufSlotName, Sys.context);

    if(log.isMessage() != 0) log.message(pname).nl();

    Slot[] slots = this.type.slots;
    // Masking reads the slot count as 0–255.
    int len = this.type.slotsLen & 0xff;
    Slot prop;

    for (int i = 0; i < len; ++i)
    {
      prop = slots[i];

      // Native equals returns nonzero on a match.
      if (Str_n.equals(prop.name, pname, Sys.context) != 0) return prop;
    }

    if(log.isMessage() != 0) log.message(KitConst.str0).nl();
    
    return null;
  }

  public void GetTableEntry(int i)
  {
    Slot pSlot;

    // Entry numbers are one-based: i = 1 gives index 0 and i = 22 gives 21; channel 3 likewise
    // becomes 2 below.
    ttable.entry = i - 1;

    TemperatureTable_n.GetTable(this.channel -1, ttable, Sys.context);

    if((pSlot = findProp( KitConst.str1, i)) != null)
    {
      this.setFloat(pSlot, ttable.temp);
    }

    if((pSlot = findProp( KitConst.str2, i )) != null)
    {
      this.setFloat(pSlot, ttable.res);
    }
  }

  public void SetTableEntry(int i)
  {
    Slot pSlot;

    ttable.entry = i - 1;

    // A missing slot returns before SetTable, so the native table never gets a partly filled
    // entry.
    if((pSlot = findProp( KitConst.str1, i)) == null) return;

    ttable.temp = Component_n.getFloat(this, pSlot, Sys.context);

    if((pSlot = findProp( KitConst.str2, i )) == null) return;

    ttable.res = Component_n.getFloat(this, pSlot, Sys.context);

    TemperatureTable_n.SetTable(this.channel -1, ttable, Sys.context);
  }

  public void GetAllTable()
  {
    // Only channels 1 to 8 pass; GetTableEntry relies on this check and has none of its own.
    if(this.channel == 0 || this.channel > 8) return;

    for(int i=1; i<23; i++)
    {
      GetTableEntry(i);
    }
  }

  public void SetAllTable()
  {
    if(this.channel == 0 || this.channel > 8) return;

    for(int i=1; i<23; i++)
    {
      SetTableEntry(i);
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

  public void LoadFromTable(int flp)
  {
    // flp must be 1 to 16 and is passed zero-based; after the load, GetAllTable copies the new
    // values into the properties.
    if(this.channel == 0  || this.channel > 8 || flp == 0 || flp > 16) return;

    TemperatureTable_n.LoadTable(this.channel -1, flp -1, Sys.context);

    GetAllTable();
  }

  public void SaveToTable()
  {
    if(this.channel == 0  || this.channel > 8) return;

    // Pushes the current property values first so that SaveTable stores them.
    SetAllTable();

    TemperatureTable_n.SaveTable(this.channel -1, Sys.context);
  }

  public void start()
  {
    // On start, the configured properties are written to the native table.
    SetAllTable();
  }

  public void stop()
  {
    if(this.channel == 0  || this.channel > 8) return;

    // Hands the channel to RestoreTable when the component stops.
    TemperatureTable_n.RestoreTable(this.channel -1, Sys.context);
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeTemperatureTable;
  }

  public static void _sInit()
  {
    ttable._iInit();
    // The buffer is initialized before slotName wraps it.
    bufSlotName._iInit(16);
    slotName._iInit(bufSlotName);
  }

  /**
   * Set by KitConst when that class loads.
   */
  public static Log log;
}
