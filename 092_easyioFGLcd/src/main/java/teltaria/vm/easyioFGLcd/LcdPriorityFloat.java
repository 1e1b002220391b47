/*
 * Float value item of a priority LCD that serializes its settings and value into display packets
 * and writes edits back through a link source. The access right decides both the packet header and
 * whether set and editLine may write. Values cross the link and the packet as raw float bits, and
 * writeSrcSlot turns them back into a float on the target slot.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class LcdPriorityFloat extends LcdPriority {
   public float min;
   public float max;
   public short precision;
   public Buf unit = new Buf();
   public static StrRef inSrcRange;
   public int writeTo;
   public float in;
   public float out;

   public void changed(Slot slot) {
      super.changed(slot);
      // When the slot named by str28 changes, the input is mirrored to out, which writePacket
      // sends.
      if(slot.name == KitConst.str28) {
         this.setFloat(KitConst.slotLcdPriorityFloat_out, this.in);
      }

   }

   public void set(float f) {
      if(super.accessRight != 0) {
         // Writes only when accessRight is nonzero, sending f as float bits to the source picked
         // by writeTo.
         this.writeLinkSrc(KitConst.str28, this.getSrcStr(this.writeTo), KitConst.slotLcdPriorityFloat_out, teltaria.vm.sys.KitConst.typefloat, Sys_n.floatToBits(f, Sys.context));
      }

   }

   public void writePacket(BufOutStream stream, byte b) {
      if(super.accessRight != 0) {
         // Header 769 (bytes 0x03, 0x01) marks the item as writable, and 768 (0x03, 0x00) as
         // read-only, high byte first.
         stream.write(769 >> 8 & 255);
         stream.write(769 & 255);
      } else {
         stream.write(768 >> 8 & 255);
         stream.write(768 & 255);
      }

      // A nonzero b adds the full descriptor: 16 title bytes, 6 unit bytes, 24 filler bytes, 2
      // precision bytes, then min and max at 4 bytes each.
      if(b != 0) {
         stream.writeBytes(this.title.bytes, 0, 16);
         stream.writeBytes(this.unit.bytes, 0, 6);
         FGUtil.writeEmptyBytes(24, stream);
         stream.write((this.precision & '\uffff') >> 8 & '\uffff');
         stream.write(this.precision & '\uffff' & '\uffff');
         FGUtil.intToByte4(Sys_n.floatToBits(this.min, Sys.context), stream);
         FGUtil.intToByte4(Sys_n.floatToBits(this.max, Sys.context), stream);
      }

      FGUtil.intToByte4(Sys_n.floatToBits(this.out, Sys.context), stream);
   }

   public byte editLine(int i) {
      // Edits are accepted only when accessRight is exactly 1, and i is passed on unchanged as
      // float bits.
      if(super.accessRight != 1) {
         return (byte)0;
      } else {
         this.writeLinkSrc(KitConst.str28, this.getSrcStr(this.writeTo), KitConst.slotLcdPriorityFloat_out, teltaria.vm.sys.KitConst.typefloat, i);
         return (byte)1;
      }
   }

   public void writeSrcSlot(Component component, Slot slot, int i) {
      component.setFloat(slot, Sys_n.bitsToFloat(i, Sys.context));
   }

   public void _iInit() {
      super._iInit();
      super.type = KitConst.typeLcdPriorityFloat;
      this.min = 0.0F;
      this.max = 100.0F;
      this.precision = (short)2;
      this.unit._iInit(6);
      this.writeTo = 0;
      this.in = 0.0F;
      this.out = 0.0F;
   }
}
