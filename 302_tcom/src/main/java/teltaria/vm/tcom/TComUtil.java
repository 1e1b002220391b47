/*
 * Reads slot flag bits and writes a component's property values, either as printed text or in a
 * binary form of name, type id and value. printProp picks a text printer by type id; saveProps
 * walks the component type's slots, keeps those matching a mask, and writes each through saveProp,
 * which uses a fixed width for each type id.
 */
package teltaria.vm.tcom;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

//
//  Utilities shared across tcom components
//

public class TComUtil {  

///////////////////////////////////////////////////////////////////////////
// Tags
///////////////////////////////////////////////////////////////////////////

  public static byte isConfig(Slot s)
  {
    // A slot counts as config only if it is not an action and has flag bit 2 set.
    return (byte) ((isAction(s) ^ 1) != 0 && (s.flags & 0xff & 2) != 0 ? 1 : 0);
  }

  public static byte isAction(Slot s)
  {
    return (byte) ((s.flags & 0xff & 1) == 0 ? 0 : 1);
  }

///////////////////////////////////////////////////////////////////////////
// Print
///////////////////////////////////////////////////////////////////////////

  public static void printProp(OutStream out, Component comp, Slot prop)
  {
    switch(prop.type.id & 0xff)
    {
      case 1:  out.printBool(Component_n.getBool(comp, prop, Sys.context)); break;
      case 2:  out.printInt(Component_n.getInt(comp, prop, Sys.context)); break;
      // Type ids 2, 3 and 4 are all read with getInt and print the same way.
      case 3:  out.printInt(Component_n.getInt(comp, prop, Sys.context)); break;
      case 4:  out.printInt(Component_n.getInt(comp, prop, Sys.context)); break;
      case 5:  out.printLong(Component_n.getLong(comp, prop, Sys.context)); break;
      case 6:  out.printFloat(Component_n.getFloat(comp, prop, Sys.context)); break;
      case 7:  out.printDouble(Component_n.getDouble(comp, prop, Sys.context)); break;
      case 8:
        Buf buf = Component_n.getBuf(comp, prop, Sys.context);
        // Buffers flagged as strings print as text; otherwise KitConst.str51 is printed, then each
        // byte in hex.
        if (prop.isAsStr() != 0)
        {
          out.print(Buf_n.toStr(buf, Sys.context));
        }
        else
        {
          out.print(KitConst.str51);
          for (int i=0; i < (buf.size & 0xffff); ++i)
          {
            int b = buf.get(i);
            // Values below 16 have a one-digit hex form, so KitConst.str52 is printed before them.
            if (b < 16) out.print(KitConst.str52);
            out.print(Sys_n.hexStr(b, Sys.context));
          }
        }
        break;
      // Unknown type ids print KitConst.str50 in place of a value.
      default: out.print(KitConst.str50);
    }
  }

///////////////////////////////////////////////////////////////////////////
// Properties
///////////////////////////////////////////////////////////////////////////

  public static void saveProps(OutStream out, Component comp, int mask)
  {
    Slot[] slots = comp.type.slots;
    int slotsLen = comp.type.slotsLen & 0xff;

    // Starting at -1 with a pre-increment visits indexes 0 to slotsLen - 1; slotsLen is masked to
    // read the byte count as unsigned.
    for (int i=-1; slotsLen > ++i;)
    {
      Slot slot = slots[i];
      if ((slot.matchProp(mask) != 0))
      {
        out.writeStr(slot.name);
        // The type id byte tells a reader how many bytes the value that follows takes.
        out.write(slot.type.id & 0xff);
        saveProp(out, comp, slot);
        out.print(KitConst.str29);
      }
    }
  }

  public static void saveProp(OutStream out, Component comp, Slot prop)
  {
    // Widths: 1 bool, 2 one byte, 3 two bytes, 4 four, 5 eight, 6 and 7 float and double, 8 a
    // two-byte length followed by that many bytes. Unknown type ids write nothing, so saveProps
    // emits the name and type with no value.
    switch(prop.type.id & 0xff)
    {
      case 1:  out.writeBool(Component_n.getBool(comp, prop, Sys.context)); break;
      case 2:  out.write(Component_n.getInt(comp, prop, Sys.context)); break;
      case 3:  out.writeI2(Component_n.getInt(comp, prop, Sys.context)); break;
      case 4:  out.writeI4(Component_n.getInt(comp, prop, Sys.context)); break;
      case 5:  out.writeI8(Component_n.getLong(comp, prop, Sys.context)); break;
      case 6:  out.writeF4(Component_n.getFloat(comp, prop, Sys.context)); break;
      case 7:  out.writeF8(Component_n.getDouble(comp, prop, Sys.context)); break;
      case 8:
        Buf buf = Component_n.getBuf(comp, prop, Sys.context);
        out.writeI2(buf.size & 0xffff);
        out.writeBytes(buf.bytes, 0, buf.size & 0xffff);
        break;
    }
  }

  public void _iInit()
  {
  }
  
}
